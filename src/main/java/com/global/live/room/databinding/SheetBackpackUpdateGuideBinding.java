/*
 * Holds typed references to the views of the sheet_backpack_update_guide layout: a
 * ConstraintLayout root with two guide content blocks, tag and arrow images, "got" labels and an
 * outfit image area. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so every instance has all fourteen child references plus the root set. bind
 * resolves the children in a fixed order and throws on the first missing one, so removing or
 * renaming any of these ids breaks binding at runtime rather than at compile time.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletCropLinearLayout;
import com.global.live.widget.fillet.FilletCropTextView;
import com.global.live.widget.fillet.RatioImageView;

public final class SheetBackpackUpdateGuideBinding implements ViewBinding {
    @NonNull
    public final FilletCropLinearLayout clGuideContent1;
    @NonNull
    public final ConstraintLayout flOutfit;
    @NonNull
    public final RtlImageView ivArrow;
    @NonNull
    public final AppCompatImageView ivArrow2;
    @NonNull
    public final AppCompatImageView ivGuideTag1;
    @NonNull
    public final AppCompatImageView ivGuideTag2;
    @NonNull
    public final RatioImageView ivOutfit;
    @NonNull
    public final AppCompatImageView ivOutfitArrow;
    @NonNull
    public final FilletCropLinearLayout llGuideContent2;
    /**
     * Kept private and exposed only through getRoot, which is what the ViewBinding contract
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FilletCropTextView tvGot1;
    @NonNull
    public final FilletCropTextView tvGot2;
    @NonNull
    public final ProtoTextView tvGuideContent1;
    @NonNull
    public final AppCompatTextView tvGuideContent2;
    @NonNull
    public final FilletCropTextView tvGuideRoot2;

    private SheetBackpackUpdateGuideBinding(@NonNull ConstraintLayout rootView, @NonNull FilletCropLinearLayout clGuideContent1, @NonNull ConstraintLayout flOutfit, @NonNull RtlImageView ivArrow, @NonNull AppCompatImageView ivArrow2, @NonNull AppCompatImageView ivGuideTag1, @NonNull AppCompatImageView ivGuideTag2, @NonNull RatioImageView ivOutfit, @NonNull AppCompatImageView ivOutfitArrow, @NonNull FilletCropLinearLayout llGuideContent2, @NonNull FilletCropTextView tvGot1, @NonNull FilletCropTextView tvGot2, @NonNull ProtoTextView tvGuideContent1, @NonNull AppCompatTextView tvGuideContent2, @NonNull FilletCropTextView tvGuideRoot2) {
        this.rootView = rootView;
        this.clGuideContent1 = clGuideContent1;
        this.flOutfit = flOutfit;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.ivGuideTag1 = ivGuideTag1;
        this.ivGuideTag2 = ivGuideTag2;
        this.ivOutfit = ivOutfit;
        this.ivOutfitArrow = ivOutfitArrow;
        this.llGuideContent2 = llGuideContent2;
        this.tvGot1 = tvGot1;
        this.tvGot2 = tvGot2;
        this.tvGuideContent1 = tvGuideContent1;
        this.tvGuideContent2 = tvGuideContent2;
        this.tvGuideRoot2 = tvGuideRoot2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach, so LayoutInflater does not turn the root's
     * layout_width and layout_height into LayoutParams until the caller adds the view to a
     * container.
     */
    @NonNull
    public static SheetBackpackUpdateGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent goes to the inflater only so it can build LayoutParams for the root; attaching is
     * done here by addView and only when attachToParent is true, in which case parent must be
     * non-null or addView throws NullPointerException.
     */
    @NonNull
    public static SheetBackpackUpdateGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_backpack_update_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each step overwrites id before its lookup, so when a lookup returns null the nested chain
     * falls through to the throw with id naming that view; for example, if iv_arrow_2 is absent,
     * clGuideContent1, flOutfit and ivArrow are found, id is left at R.id.iv_arrow_2 and the
     * message names it.
     */
    @NonNull
    public static SheetBackpackUpdateGuideBinding bind(@NonNull View rootView) {
        int id = R.id.cl_guide_content_1;
        // findChildViewById searches the root's descendants but not the root itself; its generic
        // return type assigns straight to the field type, so a view of another class under this id
        // throws ClassCastException instead of the missing-view error.
        FilletCropLinearLayout clGuideContent1 = ViewBindings.findChildViewById(rootView, id);
        if (clGuideContent1 != null) {
            id = R.id.fl_outfit;
            ConstraintLayout flOutfit = ViewBindings.findChildViewById(rootView, id);
            if (flOutfit != null) {
                id = R.id.iv_arrow;
                RtlImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
                if (ivArrow != null) {
                    id = R.id.iv_arrow_2;
                    AppCompatImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivArrow2 != null) {
                        id = R.id.iv_guide_tag_1;
                        AppCompatImageView ivGuideTag1 = ViewBindings.findChildViewById(rootView, id);
                        if (ivGuideTag1 != null) {
                            id = R.id.iv_guide_tag_2;
                            AppCompatImageView ivGuideTag2 = ViewBindings.findChildViewById(rootView, id);
                            if (ivGuideTag2 != null) {
                                id = R.id.iv_outfit;
                                RatioImageView ivOutfit = ViewBindings.findChildViewById(rootView, id);
                                if (ivOutfit != null) {
                                    id = R.id.iv_outfit_arrow;
                                    AppCompatImageView ivOutfitArrow = ViewBindings.findChildViewById(rootView, id);
                                    if (ivOutfitArrow != null) {
                                        id = R.id.ll_guide_content_2;
                                        FilletCropLinearLayout llGuideContent2 = ViewBindings.findChildViewById(rootView, id);
                                        if (llGuideContent2 != null) {
                                            id = R.id.tv_got_1;
                                            FilletCropTextView tvGot1 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvGot1 != null) {
                                                id = R.id.tv_got_2;
                                                FilletCropTextView tvGot2 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvGot2 != null) {
                                                    id = R.id.tv_guide_content_1;
                                                    ProtoTextView tvGuideContent1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvGuideContent1 != null) {
                                                        id = R.id.tv_guide_content_2;
                                                        AppCompatTextView tvGuideContent2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvGuideContent2 != null) {
                                                            id = R.id.tv_guide_root_2;
                                                            FilletCropTextView tvGuideRoot2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvGuideRoot2 != null) {
                                                                // The root cast runs only after all fourteen lookups
                                                                // succeed, so a root that is not a ConstraintLayout
                                                                // fails here with ClassCastException.
                                                                return new SheetBackpackUpdateGuideBinding((ConstraintLayout)rootView, clGuideContent1, flOutfit, ivArrow, ivArrow2, ivGuideTag1, ivGuideTag2, ivOutfit, ivOutfitArrow, llGuideContent2, tvGot1, tvGot2, tvGuideContent1, tvGuideContent2, tvGuideRoot2);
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

        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the layout id rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
