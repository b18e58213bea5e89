/*
 * Ties the sheet_video_link_mic layout to typed fields for a page indicator, a settings icon,
 * member count and limit texts, a title text and a ViewPager2. Both inflate overloads inflate the
 * layout and pass it to bind. bind looks up seven children in a fixed order and throws on the
 * first one missing, naming its ID.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.indicator.MagicIndicator;

public final class SheetVideoLinkMicBinding implements ViewBinding {
    public final MagicIndicator indicator;
    public final ImageView ivSettings;
    /**
     * Found by ID below the root, so it is a different view from the FrameLayout that getRoot()
     * returns.
     */
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    public final TextView tvMemberCount;
    public final TextView tvMemberLimit;
    public final ProtoTextView tvMembers;
    public final ViewPager2 viewPager;

    private SheetVideoLinkMicBinding(FrameLayout rootView, MagicIndicator indicator, ImageView ivSettings, ConstraintLayout layoutSheetDialog, TextView tvMemberCount, TextView tvMemberLimit, ProtoTextView tvMembers, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivSettings = ivSettings;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvMemberCount = tvMemberCount;
        this.tvMemberLimit = tvMemberLimit;
        this.tvMembers = tvMembers;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SheetVideoLinkMicBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent, so the root's layout params are not derived from any container until
        // the caller attaches it.
        return inflate(layoutInflater, null, false);
    }

    public static SheetVideoLinkMicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true the view is
        // added to viewGroup before bind runs, so a failure in bind can leave it attached, and
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.sheet_video_link_mic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SheetVideoLinkMicBinding bind(View view) {
        // Each lookup sets id first, so the exception at the end names the missing view. A view of
        // the wrong class instead fails its cast with ClassCastException.
        int id = R.id.indicator;
        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(view, id);
        if (indicator != null) {
            id = R.id.iv_settings;
            ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSettings != null) {
                id = R.id.layout_sheet_dialog;
                ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (layoutSheetDialog != null) {
                    id = R.id.tv_member_count;
                    TextView tvMemberCount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvMemberCount != null) {
                        id = R.id.tv_member_limit;
                        TextView tvMemberLimit = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvMemberLimit != null) {
                            id = R.id.tv_members;
                            ProtoTextView tvMembers = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                            if (tvMembers != null) {
                                id = R.id.view_pager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (viewPager != null) {
                                    // The root is cast rather than looked up, because
                                    // findChildViewById searches only the root's descendants.
                                    return new SheetVideoLinkMicBinding((FrameLayout) view, indicator, ivSettings, layoutSheetDialog, tvMemberCount, tvMemberLimit, tvMembers, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
