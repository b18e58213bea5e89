/*
 * Holds typed references to the root FrameLayout and fourteen child views of the
 * sheet_sound_manager_layout sheet: four ImageViews, a RatioImageView, four LinearLayouts, three
 * TextViews, a FilletLinearLayout and a plain dim view. Construction always goes through bind,
 * either directly or via one of the inflate overloads. bind searches the given root for each ID in
 * a fixed sequence and builds the binding in one step once all fourteen are found. Because every
 * field is final and set only there, the binding either exists with all views present or is not
 * created at all.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.RatioImageView;

public final class SheetSoundManagerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final ImageView ivMutation;
    @NonNull
    public final ImageView ivNoiseReductionSwitch;
    @NonNull
    public final ImageView ivOpenMicrophone;
    /**
     * ivSelect is the only image field typed as RatioImageView. bind casts to that type, so the
     * layout must declare the view with that class.
     */
    @NonNull
    public final RatioImageView ivSelect;
    @NonNull
    public final ImageView ivSoundEnable;
    @NonNull
    public final FilletLinearLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llMutation;
    @NonNull
    public final LinearLayout llNoiseReduction;
    @NonNull
    public final LinearLayout llOpenTheMicrophone;
    @NonNull
    public final LinearLayout llSoundEnable;
    @NonNull
    public final TextView tvMicrophone;
    @NonNull
    public final TextView tvNoiseReduction;
    @NonNull
    public final TextView tvSound;

    /**
     * Parameters arrive in the same order in which bind looks the views up. Several share a type
     * (four ImageViews, four LinearLayouts, three TextViews), so swapping two of the same type
     * would still compile yet bind the wrong views.
     */
    private SheetSoundManagerLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RatioImageView ratioImageView, @NonNull ImageView imageView4, @NonNull FilletLinearLayout filletLinearLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.ivMutation = imageView;
        this.ivNoiseReductionSwitch = imageView2;
        this.ivOpenMicrophone = imageView3;
        this.ivSelect = ratioImageView;
        this.ivSoundEnable = imageView4;
        this.layoutSheetDialog = filletLinearLayout;
        this.llMutation = linearLayout;
        this.llNoiseReduction = linearLayout2;
        this.llOpenTheMicrophone = linearLayout3;
        this.llSoundEnable = linearLayout4;
        this.tvMicrophone = textView;
        this.tvNoiseReduction = textView2;
        this.tvSound = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetSoundManagerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned detached
        // and no parent-derived layout params are applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SheetSoundManagerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params for the
        // root. The explicit addView below is the only place where the root gets attached.
        View inflate = layoutInflater.inflate(R.layout.sheet_sound_manager_layout, viewGroup, false);
        // Calling with attachToParent true requires a non-null parent, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetSoundManagerLayoutBinding bind(@NonNull View view) {
        // The lookup chain nests fourteen checks, and id always holds the ID of the most recent
        // lookup, so the exception after the chain reports the first missing view. For example, if
        // ll_noise_reduction is absent, the eight views before it are found, the chain stops
        // there, and ll_open_the_microphone and the later IDs are never searched.
        int id = R.id.dim_view;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.iv_mutation;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_noise_reduction_switch;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.iv_open_microphone;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.iv_select;
                        RatioImageView ratioImageView = (RatioImageView) ViewBindings.findChildViewById(view, id);
                        if (ratioImageView != null) {
                            id = R.id.iv_sound_enable;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView4 != null) {
                                id = R.id.layout_sheet_dialog;
                                FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(view, id);
                                if (filletLinearLayout != null) {
                                    id = R.id.ll_mutation;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.ll_noise_reduction;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.ll_open_the_microphone;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout3 != null) {
                                                id = R.id.ll_sound_enable;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.tv_microphone;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView != null) {
                                                        id = R.id.tv_noise_reduction;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = R.id.tv_sound;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The root itself is cast to FrameLayout, so a
                                                                // layout with another root type fails here with
                                                                // ClassCastException.
                                                                return new SheetSoundManagerLayoutBinding((FrameLayout) view, findChildViewById, imageView, imageView2, imageView3, ratioImageView, imageView4, filletLinearLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException, so callers catching other exception types will not
        // intercept it. The message is the literal prefix followed by the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
