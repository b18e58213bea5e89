/*
 * Binds the sheet_cross_room_pk_rule layout: inflate builds the view tree and hands it to bind,
 * which looks up five required children by id and passes them, with the FrameLayout root, to the
 * private constructor. A layout lacking any of them yields no binding; bind throws instead, naming
 * the first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.RoundClipFrameLayout;

public final class SheetCrossRoomPkRuleBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View dimView;
    public final RtlImageView ivBack;
    public final RoundClipFrameLayout layoutSheetDialog;
    public final TextView tvRule;
    public final FakeBoldTextView tvTitle;

    private SheetCrossRoomPkRuleBinding(FrameLayout frameLayout, View view, RtlImageView rtlImageView, RoundClipFrameLayout roundClipFrameLayout, TextView textView, FakeBoldTextView fakeBoldTextView) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.ivBack = rtlImageView;
        this.layoutSheetDialog = roundClipFrameLayout;
        this.tvRule = textView;
        this.tvTitle = fakeBoldTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SheetCrossRoomPkRuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because addView is called on it; the
     * inflater itself never attaches, so bind always receives the rule sheet's own root.
     */
    public static SheetCrossRoomPkRuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.sheet_cross_room_pk_rule, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the order dim_view, iv_back, layout_sheet_dialog, tv_rule, tv_title, each
     * only after the previous one succeeded, so at most one missing id is ever reported.
     */
    public static SheetCrossRoomPkRuleBinding bind(View view) {
        int missingId = R.id.dim_view;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dim_view);
        if (findChildViewById != null) {
            missingId = R.id.iv_back;
            RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (rtlImageView != null) {
                missingId = R.id.layout_sheet_dialog;
                RoundClipFrameLayout roundClipFrameLayout = (RoundClipFrameLayout) ViewBindings.findChildViewById(view, R.id.layout_sheet_dialog);
                if (roundClipFrameLayout != null) {
                    missingId = R.id.tv_rule;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rule);
                    if (textView != null) {
                        missingId = R.id.tv_title;
                        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (fakeBoldTextView != null) {
                            // Casting view to FrameLayout requires the layout's root to be a
                            // FrameLayout; the child casts likewise require RtlImageView,
                            // RoundClipFrameLayout, TextView and FakeBoldTextView at their ids, or
                            // ClassCastException is thrown.
                            return new SheetCrossRoomPkRuleBinding((FrameLayout) view, findChildViewById, rtlImageView, roundClipFrameLayout, textView, fakeBoldTextView);
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup returned null, so the message carries that
        // child's full resource name, e.g. one ending in id/tv_rule if only the rule text is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
