/*
 * Binds the sheet_video_link_mic_settings layout: a back button, a title, a separator, an
 * AppSwitch with its label, a scope title, and three image-and-text pairs. bind checks the
 * thirteen children in the same order the fields are declared and records the ID being checked. It
 * then either builds the binding from all thirteen or throws, naming the first one that is absent.
 * Both inflate overloads reach bind, the shorter one with no parent and no attaching.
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

import com.global.live.room.R;
import com.global.live.widget.AppSwitch;
import com.global.live.widget.RtlImageView;

public final class SheetVideoLinkMicSettingsBinding implements ViewBinding {
    public final ImageView ivAgencyMembers;
    public final ImageView ivAllAudiences;
    /**
     * Typed as RtlImageView, so the layout's iv_back element must be that class or a subclass for
     * the cast in bind to succeed.
     */
    public final RtlImageView ivBack;
    public final ImageView ivFansOnly;
    /**
     * A child of the root found by ID, not the root itself; getRoot() returns the enclosing
     * FrameLayout instead.
     */
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    /**
     * bind casts the view to AppSwitch, so the layout must use that widget for switch_allow_apply.
     */
    public final AppSwitch switchAllowApply;
    public final TextView tvAgencyMembers;
    public final TextView tvAllAudiences;
    public final TextView tvAllowApply;
    public final TextView tvFansOnly;
    public final TextView tvScopeTitle;
    public final TextView tvTitle;
    /**
     * Kept as a plain View, so bind applies no cast and accepts any view class with this ID.
     */
    public final View viewTitleSeparator;

    private SheetVideoLinkMicSettingsBinding(FrameLayout rootView, ImageView ivAgencyMembers, ImageView ivAllAudiences, RtlImageView ivBack, ImageView ivFansOnly, ConstraintLayout layoutSheetDialog, AppSwitch switchAllowApply, TextView tvAgencyMembers, TextView tvAllAudiences, TextView tvAllowApply, TextView tvFansOnly, TextView tvScopeTitle, TextView tvTitle, View viewTitleSeparator) {
        this.rootView = rootView;
        this.ivAgencyMembers = ivAgencyMembers;
        this.ivAllAudiences = ivAllAudiences;
        this.ivBack = ivBack;
        this.ivFansOnly = ivFansOnly;
        this.layoutSheetDialog = layoutSheetDialog;
        this.switchAllowApply = switchAllowApply;
        this.tvAgencyMembers = tvAgencyMembers;
        this.tvAllAudiences = tvAllAudiences;
        this.tvAllowApply = tvAllowApply;
        this.tvFansOnly = tvFansOnly;
        this.tvScopeTitle = tvScopeTitle;
        this.tvTitle = tvTitle;
        this.viewTitleSeparator = viewTitleSeparator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * For callers with no container: inflation uses a null parent, so the root has no
     * parent-derived layout params until the caller adds it somewhere.
     */
    public static SheetVideoLinkMicSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SheetVideoLinkMicSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the inflater create layout params matching viewGroup's
        // type. The explicit addView below decides whether the view is attached.
        View inflate = layoutInflater.inflate(R.layout.sheet_video_link_mic_settings, viewGroup, false);
        // Requires a non-null viewGroup when true. The add happens before bind, so the view stays
        // attached even if bind then throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SheetVideoLinkMicSettingsBinding bind(View view) {
        // The reassignment of id before every lookup is what lets the final throw name the right
        // resource. Dropping one would make a miss report the previous ID.
        int id = R.id.iv_agency_members;
        ImageView ivAgencyMembers = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAgencyMembers != null) {
            id = R.id.iv_all_audiences;
            ImageView ivAllAudiences = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAllAudiences != null) {
                id = R.id.iv_back;
                RtlImageView ivBack = (RtlImageView) ViewBindings.findChildViewById(view, id);
                if (ivBack != null) {
                    id = R.id.iv_fans_only;
                    ImageView ivFansOnly = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivFansOnly != null) {
                        id = R.id.layout_sheet_dialog;
                        ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutSheetDialog != null) {
                            id = R.id.switch_allow_apply;
                            AppSwitch switchAllowApply = (AppSwitch) ViewBindings.findChildViewById(view, id);
                            if (switchAllowApply != null) {
                                id = R.id.tv_agency_members;
                                TextView tvAgencyMembers = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvAgencyMembers != null) {
                                    id = R.id.tv_all_audiences;
                                    TextView tvAllAudiences = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvAllAudiences != null) {
                                        id = R.id.tv_allow_apply;
                                        TextView tvAllowApply = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvAllowApply != null) {
                                            id = R.id.tv_fans_only;
                                            TextView tvFansOnly = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvFansOnly != null) {
                                                id = R.id.tv_scope_title;
                                                TextView tvScopeTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvScopeTitle != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTitle != null) {
                                                        id = R.id.view_title_separator;
                                                        // No cast here, matching the field's plain View
                                                        // type.
                                                        View viewTitleSeparator = ViewBindings.findChildViewById(view, id);
                                                        if (viewTitleSeparator != null) {
                                                            // Reached only on the innermost path, after all
                                                            // thirteen null checks pass. The root is cast to
                                                            // FrameLayout here, so a different root type fails
                                                            // at this point.
                                                            return new SheetVideoLinkMicSettingsBinding((FrameLayout) view, ivAgencyMembers, ivAllAudiences, ivBack, ivFansOnly, layoutSheetDialog, switchAllowApply, tvAgencyMembers, tvAllAudiences, tvAllowApply, tvFansOnly, tvScopeTitle, tvTitle, viewTitleSeparator);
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
        // Any failed check falls through every enclosing if to this single throw. For example, a
        // missing tv_fans_only leaves id set to that ID, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
