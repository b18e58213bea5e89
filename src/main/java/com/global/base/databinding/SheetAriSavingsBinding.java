/*
 * Binds the savings sheet layout rooted at a FrameLayout. It exposes a plain dim view, four
 * images, a FilletLabelLinearLayout container, three FakeBoldTextView texts and a
 * FilletLabelTextView confirm view. inflate builds the view unattached and adds it to the parent
 * only on request, and both inflate paths end in bind. bind searches for all ten children in a
 * fixed order and returns a binding only when every one exists. The first missing ID stops the
 * search and is reported by name.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLabelTextView;

public final class SheetAriSavingsBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * dimView is typed as plain View, so a view of any class with that ID binds without a cast.
     */
    public final View dimView;

    public final ImageView ivAri;

    public final ImageView ivClose;

    public final ImageView ivTopic;

    public final ImageView ivTopicMes;

    public final FilletLabelLinearLayout layoutSheetDialog;

    public final FakeBoldTextView tvCoinCount;

    public final FilletLabelTextView tvConfirm;

    public final FakeBoldTextView tvLastTime;

    public final FakeBoldTextView tvSavings;

    /**
     * Same-typed parameters sit next to each other (four ImageViews, three FakeBoldTextViews). The
     * call in bind must keep this order, or the fields silently point at the wrong views.
     */
    private SheetAriSavingsBinding(FrameLayout frameLayout, View view, ImageView imageView, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, FilletLabelLinearLayout filletLabelLinearLayout,
            FakeBoldTextView fakeBoldTextView, FilletLabelTextView filletLabelTextView, FakeBoldTextView fakeBoldTextView2,
            FakeBoldTextView fakeBoldTextView3) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.ivAri = imageView;
        this.ivClose = imageView2;
        this.ivTopic = imageView3;
        this.ivTopicMes = imageView4;
        this.layoutSheetDialog = filletLabelLinearLayout;
        this.tvCoinCount = fakeBoldTextView;
        this.tvConfirm = filletLabelTextView;
        this.tvLastTime = fakeBoldTextView2;
        this.tvSavings = fakeBoldTextView3;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is null and attachToParent is false, so the view is created unattached.
     */
    public static SheetAriSavingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static SheetAriSavingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here; the explicit addView below does that. It throws a
        // NullPointerException when viewGroup is null and attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.sheet_ari_savings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SheetAriSavingsBinding bind(View view) {
        // Each step overwrites id before looking it up, so after a failure id holds the ID that
        // was missing. Example: with dim_view and iv_ari present but iv_close absent, the message
        // names iv_close.
        int id = R.id.dim_view;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.iv_ari;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_close;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.iv_topic;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.iv_topic_mes;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView4 != null) {
                            id = R.id.layout_sheet_dialog;
                            FilletLabelLinearLayout filletLabelLinearLayout = (FilletLabelLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (filletLabelLinearLayout != null) {
                                id = R.id.tv_coin_count;
                                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                if (fakeBoldTextView != null) {
                                    id = R.id.tv_confirm;
                                    FilletLabelTextView filletLabelTextView = (FilletLabelTextView) ViewBindings.findChildViewById(view, id);
                                    if (filletLabelTextView != null) {
                                        id = R.id.tv_last_time;
                                        FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                        if (fakeBoldTextView2 != null) {
                                            id = R.id.tv_savings;
                                            FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                            if (fakeBoldTextView3 != null) {
                                                // The root cast happens only after all ten children
                                                // are found. A root that is not a FrameLayout then
                                                // throws ClassCastException instead of the
                                                // missing-view exception.
                                                return new SheetAriSavingsBinding((FrameLayout) view, findChildViewById, imageView, imageView2, imageView3, imageView4, filletLabelLinearLayout, fakeBoldTextView, filletLabelTextView, fakeBoldTextView2, fakeBoldTextView3);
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
        // getResourceName converts the integer ID into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
