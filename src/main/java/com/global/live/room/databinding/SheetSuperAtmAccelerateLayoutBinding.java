/*
 * Connects the sheet_super_atm_accelerate_layout view tree to twelve typed fields: a dim view, two
 * FrameLayouts, an ImageView, an AppCompatImageView, the dialog LinearLayout, four
 * FakeBoldTextViews and two AppCompatTextViews. Both inflate overloads end in bind, which walks
 * the IDs in a fixed order, keeps the current ID for error reporting, and calls the private
 * constructor once all twelve resolve. The binding holds references only and sets no text, images
 * or listeners, so callers fill the views after obtaining it.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class SheetSuperAtmAccelerateLayoutBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flAtmAccelerateGo;
    @NonNull
    public final FrameLayout flValue;
    @NonNull
    public final ImageView ivAtmAccelerateLightBg;
    @NonNull
    public final AppCompatImageView ivStar;
    @NonNull
    public final LinearLayout layoutSheetDialog;
    /**
     * The root is stored separately from the twelve children and is returned by getRoot as a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * tvAtmAccelerateCountDown, its hint, tvContent and tvTitle must all be FakeBoldTextView in
     * the layout. A plain TextView under any of these IDs fails the cast in bind.
     */
    @NonNull
    public final FakeBoldTextView tvAtmAccelerateCountDown;
    @NonNull
    public final FakeBoldTextView tvAtmAccelerateCountDownHint;
    @NonNull
    public final FakeBoldTextView tvContent;
    @NonNull
    public final FakeBoldTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTokens;
    @NonNull
    public final AppCompatTextView tvValue;

    /**
     * Same-typed parameters, such as the four FakeBoldTextViews, are told apart only by position,
     * so this list and the call in bind must stay in the same order.
     */
    private SheetSuperAtmAccelerateLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull FakeBoldTextView fakeBoldTextView, @NonNull FakeBoldTextView fakeBoldTextView2, @NonNull FakeBoldTextView fakeBoldTextView3, @NonNull FakeBoldTextView fakeBoldTextView4, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.flAtmAccelerateGo = frameLayout2;
        this.flValue = frameLayout3;
        this.ivAtmAccelerateLightBg = imageView;
        this.ivStar = appCompatImageView;
        this.layoutSheetDialog = linearLayout;
        this.tvAtmAccelerateCountDown = fakeBoldTextView;
        this.tvAtmAccelerateCountDownHint = fakeBoldTextView2;
        this.tvContent = fakeBoldTextView3;
        this.tvTitle = fakeBoldTextView4;
        this.tvTokens = appCompatTextView;
        this.tvValue = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetSuperAtmAccelerateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Short form that produces a detached root: it passes a null parent and never attaches.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SheetSuperAtmAccelerateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive layout params for
        // the root while leaving attachment to the check below. If attachToParent is true, the
        // parent must not be null, as addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.sheet_super_atm_accelerate_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetSuperAtmAccelerateLayoutBinding bind(@NonNull View view) {
        // Each step assigns id before searching, so id always names the lookup that ran last. For
        // example, if tv_tokens is missing, the ten views before it resolve, tv_value is never
        // searched, and the exception reports tv_tokens.
        int id = R.id.dim_view;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.fl_atm_accelerate_go;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.fl_value;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout2 != null) {
                    id = R.id.iv_atm_accelerate_light_bg;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.iv_star;
                        // The star image must be an AppCompatImageView, while the light background
                        // is cast to plain ImageView. Each cast has to match the class declared in
                        // the layout.
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView != null) {
                            id = R.id.layout_sheet_dialog;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.tv_atm_accelerate_count_down;
                                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                if (fakeBoldTextView != null) {
                                    id = R.id.tv_atm_accelerate_count_down_hint;
                                    FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                    if (fakeBoldTextView2 != null) {
                                        id = R.id.tv_content;
                                        FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                        if (fakeBoldTextView3 != null) {
                                            id = R.id.tv_title;
                                            FakeBoldTextView fakeBoldTextView4 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                            if (fakeBoldTextView4 != null) {
                                                id = R.id.tv_tokens;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView != null) {
                                                    id = R.id.tv_value;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (appCompatTextView2 != null) {
                                                        // Only reached after all twelve lookups return
                                                        // non-null, which is what allows every field to be
                                                        // @NonNull.
                                                        return new SheetSuperAtmAccelerateLayoutBinding((FrameLayout) view, findChildViewById, frameLayout, frameLayout2, imageView, appCompatImageView, linearLayout, fakeBoldTextView, fakeBoldTextView2, fakeBoldTextView3, fakeBoldTextView4, appCompatTextView, appCompatTextView2);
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
        // Resolves the failing numeric id to its resource name for the message.
        // NullPointerException is unchecked, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
