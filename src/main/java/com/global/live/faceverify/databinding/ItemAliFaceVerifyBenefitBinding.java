/*
 * Holds typed references to the icon, title and description views of one benefit row, whose root
 * is a FilletLinearLayout. Inflating or binding checks all three children in order and throws a
 * NullPointerException naming the first missing one, so every instance has all of its views
 * present.
 */
package com.global.live.faceverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.faceverify.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class ItemAliFaceVerifyBenefitBinding implements ViewBinding {
    private final FilletLinearLayout rootView;

    public final RtlImageView ivIcon;

    public final TextView tvBenefitDesc;

    public final FakeBoldTextView tvBenefitTitle;

    private ItemAliFaceVerifyBenefitBinding(FilletLinearLayout rootView, RtlImageView ivIcon,
            TextView tvBenefitDesc, FakeBoldTextView tvBenefitTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBenefitDesc = tvBenefitDesc;
        this.tvBenefitTitle = tvBenefitTitle;
    }

    @Override
    public FilletLinearLayout getRoot() {
        return rootView;
    }

    public static ItemAliFaceVerifyBenefitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAliFaceVerifyBenefitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and then adds the row to parent explicitly, so bind receives
        // the row root rather than the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_ali_face_verify_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is the row itself and lookups search only its subtree, so several rows on one
     * screen each bind their own children; a root that is not a FilletLinearLayout fails at the
     * cast.
     */
    public static ItemAliFaceVerifyBenefitBinding bind(View rootView) {

        int id;
        id = R.id.iv_icon;
        RtlImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tv_benefit_desc;
            TextView tvBenefitDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitDesc != null) {
                id = R.id.tv_benefit_title;
                FakeBoldTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvBenefitTitle != null) {
                    return new ItemAliFaceVerifyBenefitBinding((FilletLinearLayout) rootView, ivIcon,
                            tvBenefitDesc, tvBenefitTitle);
                }
            }
        }
        // Example: if iv_icon is found but tv_benefit_desc is not, id still holds
        // R.id.tv_benefit_desc, and that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
