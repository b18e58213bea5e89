/*
 * Turns the sheet_shop_savings_confirm layout into one object holding typed references to its
 * FrameLayout root and twelve public views. The inflate overloads build the tree and call bind,
 * which looks up eleven ids in order and throws a NullPointerException naming the first one that
 * is absent. layoutSheetDialog is the one public view not looked up at all: bind stores the root
 * itself in it. As a result rootView and layoutSheetDialog are the same object.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.fillet.FilletCropTextView;

/**
 * Instances come only from bind through the private constructor, so all public fields are non-null
 * once an instance exists.
 */
public final class SheetShopSavingsConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View dimView;
    @NonNull
    public final ConstraintLayout flPriceOrigin;
    @NonNull
    public final AppCompatImageView ivSavings;
    /**
     * layoutSheetDialog holds the same FrameLayout object as rootView. Changes to its padding,
     * background or visibility therefore apply to the whole sheet root.
     */
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llCount;
    /**
     * The view given to bind, cast to FrameLayout, and exposed through getRoot.
     */
    private final FrameLayout rootView;
    @NonNull
    public final FilletCropTextView tvCancel;
    @NonNull
    public final FilletCropTextView tvConfirm;
    @NonNull
    public final AppCompatTextView tvDes;
    @NonNull
    public final AutoResizeTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvPriceOrigin;
    @NonNull
    public final AppCompatTextView tvTitle;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetShopSavingsConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static SheetShopSavingsConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root, which
        // bind expects. The parent is still used to build the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.sheet_shop_savings_confirm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetShopSavingsConfirmBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null. Each found view is cast to its
        // declared type, so a type mismatch in the layout surfaces as ClassCastException rather
        // than the missing-view message.
        int id = R.id.cl_root;
        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clRoot != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(view, id);
            if (dimView != null) {
                id = R.id.fl_price_origin;
                ConstraintLayout flPriceOrigin = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (flPriceOrigin != null) {
                    id = R.id.iv_savings;
                    AppCompatImageView ivSavings = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivSavings != null) {
                        // The root is cast here, partway through the chain. If the given view is
                        // not a FrameLayout, ClassCastException is thrown at this point even when
                        // ll_count and the later ids exist.
                        FrameLayout frameLayout = (FrameLayout) view;
                        // id is updated before each lookup, so after a null result it still names
                        // the id that failed.
                        id = R.id.ll_count;
                        LinearLayout llCount = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llCount != null) {
                            id = R.id.tv_cancel;
                            FilletCropTextView tvCancel = (FilletCropTextView) ViewBindings.findChildViewById(view, id);
                            if (tvCancel != null) {
                                id = R.id.tv_confirm;
                                FilletCropTextView tvConfirm = (FilletCropTextView) ViewBindings.findChildViewById(view, id);
                                if (tvConfirm != null) {
                                    id = R.id.tv_des;
                                    AppCompatTextView tvDes = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvDes != null) {
                                        id = R.id.tv_price;
                                        AutoResizeTextView tvPrice = (AutoResizeTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvPrice != null) {
                                            id = R.id.tv_price_origin;
                                            AppCompatTextView tvPriceOrigin = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvPriceOrigin != null) {
                                                id = R.id.tv_title;
                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvTitle != null) {
                                                    // frameLayout appears twice: once as the root and
                                                    // once as layoutSheetDialog. This is why
                                                    // layout_sheet_dialog is never looked up, since
                                                    // findChildViewById does not match the view it is
                                                    // given.
                                                    return new SheetShopSavingsConfirmBinding(frameLayout, clRoot, dimView, flPriceOrigin, ivSavings, frameLayout, llCount, tvCancel, tvConfirm, tvDes, tvPrice, tvPriceOrigin, tvTitle);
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
        // Reached only after a null lookup. For example, if tv_price is absent, id is
        // R.id.tv_price and getResourceName gives its "package:id/tv_price" form in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Arguments are stored as given. The two FilletCropTextView and three AppCompatTextView
     * parameters must stay in the same order as the call in bind, or fields would silently point
     * at the wrong views.
     */
    private SheetShopSavingsConfirmBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull View dimView, @NonNull ConstraintLayout flPriceOrigin, @NonNull AppCompatImageView ivSavings, @NonNull FrameLayout layoutSheetDialog, @NonNull LinearLayout llCount, @NonNull FilletCropTextView tvCancel, @NonNull FilletCropTextView tvConfirm, @NonNull AppCompatTextView tvDes, @NonNull AutoResizeTextView tvPrice, @NonNull AppCompatTextView tvPriceOrigin, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.dimView = dimView;
        this.flPriceOrigin = flPriceOrigin;
        this.ivSavings = ivSavings;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llCount = llCount;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
        this.tvPrice = tvPrice;
        this.tvPriceOrigin = tvPriceOrigin;
        this.tvTitle = tvTitle;
    }
}
