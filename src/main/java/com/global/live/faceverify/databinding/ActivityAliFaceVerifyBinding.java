/*
 * Wraps the inflated face-verify screen layout and keeps a typed reference to each required view,
 * so callers reach views through fields instead of repeated lookups. Both inflate paths create the
 * layout and hand its root to bind. bind looks up every view in a fixed order, builds a nested
 * item binding for each of the four benefit slots, and only then calls the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the missing resource, so a
 * half-filled binding never exists.
 */
package com.global.live.faceverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.faceverify.R;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;

public final class ActivityAliFaceVerifyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot with its concrete
     * ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    /**
     * The four benefit fields each wrap a separate child built from the same item layout; each
     * item binding searches only its own subtree, so the repeated child ids inside them do not
     * clash.
     */
    public final ItemAliFaceVerifyBenefitBinding benefitExposure;

    public final ItemAliFaceVerifyBenefitBinding benefitGift;

    public final ItemAliFaceVerifyBenefitBinding benefitLive;

    public final ItemAliFaceVerifyBenefitBinding benefitTrust;

    public final AvatarView ivAvatar;

    public final RtlImageView ivNoticeIcon;

    public final CommonTitleView titleView;

    public final TextView tvNoticeContent;

    public final FakeBoldTextView tvNoticeTitle;

    public final TextView tvPrivacy;

    public final TextView tvTipDesc;

    public final FakeBoldTextView tvTipTitle;

    public final FakeBoldTextView tvTitle;

    public final FilletTextView tvVerify;

    /**
     * Private so instances come only from bind, which passes only references it has already
     * checked as non-null.
     */
    private ActivityAliFaceVerifyBinding(ConstraintLayout rootView,
            ItemAliFaceVerifyBenefitBinding benefitExposure,
            ItemAliFaceVerifyBenefitBinding benefitGift, ItemAliFaceVerifyBenefitBinding benefitLive,
            ItemAliFaceVerifyBenefitBinding benefitTrust, AvatarView ivAvatar,
            RtlImageView ivNoticeIcon, CommonTitleView titleView, TextView tvNoticeContent,
            FakeBoldTextView tvNoticeTitle, TextView tvPrivacy, TextView tvTipDesc,
            FakeBoldTextView tvTipTitle, FakeBoldTextView tvTitle, FilletTextView tvVerify) {
        this.rootView = rootView;
        this.benefitExposure = benefitExposure;
        this.benefitGift = benefitGift;
        this.benefitLive = benefitLive;
        this.benefitTrust = benefitTrust;
        this.ivAvatar = ivAvatar;
        this.ivNoticeIcon = ivNoticeIcon;
        this.titleView = titleView;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeTitle = tvNoticeTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvTipDesc = tvTipDesc;
        this.tvTipTitle = tvTipTitle;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
    }

    /**
     * The covariant return type lets callers use ConstraintLayout methods on the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout params are not resolved against any
     * container.
     */
    public static ActivityAliFaceVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    public static ActivityAliFaceVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while still
        // returning the layout's own root; attaching here would return the parent instead, which
        // bind cannot use.
        View root = inflater.inflate(R.layout.activity_ali_face_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root containing every listed id; any other
     * root type fails with ClassCastException at the constructor call.
     */
    public static ActivityAliFaceVerifyBinding bind(View rootView) {

        // id always holds the id of the most recent lookup, so when a check fails and control
        // falls through to the end, it names the first missing view.
        int id;
        id = R.id.benefit_exposure;
        // findChildViewById searches rootView's descendants and returns null when no view has the
        // id.
        View benefitExposure = ViewBindings.findChildViewById(rootView, id);
        if (benefitExposure != null) {
            // The nested bind checks the item's own children at once and throws its own exception,
            // naming the missing item id, before any of the remaining lookups here run.
            ItemAliFaceVerifyBenefitBinding benefitExposureBinding = ItemAliFaceVerifyBenefitBinding.bind(benefitExposure);
            id = R.id.benefit_gift;
            View benefitGift = ViewBindings.findChildViewById(rootView, id);
            if (benefitGift != null) {
                ItemAliFaceVerifyBenefitBinding benefitGiftBinding = ItemAliFaceVerifyBenefitBinding.bind(benefitGift);
                id = R.id.benefit_live;
                View benefitLive = ViewBindings.findChildViewById(rootView, id);
                if (benefitLive != null) {
                    ItemAliFaceVerifyBenefitBinding benefitLiveBinding = ItemAliFaceVerifyBenefitBinding.bind(benefitLive);
                    id = R.id.benefit_trust;
                    View benefitTrust = ViewBindings.findChildViewById(rootView, id);
                    if (benefitTrust != null) {
                        ItemAliFaceVerifyBenefitBinding benefitTrustBinding = ItemAliFaceVerifyBenefitBinding.bind(benefitTrust);
                        id = R.id.iv_avatar;
                        // The target type is inferred from the variable, so a view with this id
                        // but of another class throws ClassCastException here rather than
                        // returning null.
                        AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
                        if (ivAvatar != null) {
                            id = R.id.iv_notice_icon;
                            RtlImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (ivNoticeIcon != null) {
                                id = R.id.titleView;
                                CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    id = R.id.tv_notice_content;
                                    TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNoticeContent != null) {
                                        id = R.id.tv_notice_title;
                                        FakeBoldTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNoticeTitle != null) {
                                            id = R.id.tv_privacy;
                                            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPrivacy != null) {
                                                id = R.id.tv_tip_desc;
                                                TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTipDesc != null) {
                                                    id = R.id.tv_tip_title;
                                                    FakeBoldTextView tvTipTitle = ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (tvTipTitle != null) {
                                                        id = R.id.tv_title;
                                                        FakeBoldTextView tvTitle = ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (tvTitle != null) {
                                                            id = R.id.tv_verify;
                                                            FilletTextView tvVerify = ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (tvVerify != null) {
                                                                // Reached only when all fourteen lookups have
                                                                // succeeded.
                                                                return new ActivityAliFaceVerifyBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        benefitExposureBinding,
                                                                        benefitGiftBinding, benefitLiveBinding,
                                                                        benefitTrustBinding, ivAvatar,
                                                                        ivNoticeIcon, titleView, tvNoticeContent,
                                                                        tvNoticeTitle, tvPrivacy, tvTipDesc,
                                                                        tvTipTitle, tvTitle, tvVerify);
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
        // Example: if benefit_exposure, benefit_gift and benefit_live are found but benefit_trust
        // is not, id was last set to R.id.benefit_trust, and getResourceName returns its full name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
