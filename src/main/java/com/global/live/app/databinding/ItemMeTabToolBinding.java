/*
 * Binds the item_me_tab_tool layout, rooted in a LinearLayout, to typed references for a tool
 * entry's icon, name, task count, red point and savings badge. Inflation runs through the
 * three-argument inflate into bind. bind looks up the five children in a fixed order and returns a
 * holder only when every one is found, so no public field is null.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletCropTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemMeTabToolBinding implements ViewBinding {
    public final FilletTextView ftvRedPoint;
    public final AppCompatImageView ivSavingsSubscript;
    public final ImageView ivToolIcon;
    private final LinearLayout rootView;
    public final FilletCropTextView tvTaskNum;
    public final TextView tvToolName;

    private ItemMeTabToolBinding(LinearLayout rootView, FilletTextView ftvRedPoint, AppCompatImageView ivSavingsSubscript, ImageView ivToolIcon, FilletCropTextView tvTaskNum, TextView tvToolName) {
        this.rootView = rootView;
        this.ftvRedPoint = ftvRedPoint;
        this.ivSavingsSubscript = ivSavingsSubscript;
        this.ivToolIcon = ivToolIcon;
        this.tvTaskNum = tvTaskNum;
        this.tvToolName = tvToolName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMeTabToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMeTabToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the explicit addView below does, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_me_tab_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMeTabToolBinding bind(View rootView) {
        // Each lookup first stores its id here so that, on a miss, the thrown message names
        // exactly that view; if ftv_red_point is found but iv_savings_subscript is not, the
        // message names iv_savings_subscript and the remaining views are not searched.
        int id = R.id.ftv_red_point;
        FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
        if (filletTextView != null) {
            id = R.id.iv_savings_subscript;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = R.id.iv_tool_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.tv_task_num;
                    FilletCropTextView filletCropTextView = (FilletCropTextView) ViewBindings.findChildViewById(rootView, id);
                    if (filletCropTextView != null) {
                        id = R.id.tv_tool_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // Throws ClassCastException instead of building the holder if the root
                            // is not a LinearLayout.
                            return new ItemMeTabToolBinding((LinearLayout) rootView, filletTextView, appCompatImageView, imageView, filletCropTextView, textView);
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
