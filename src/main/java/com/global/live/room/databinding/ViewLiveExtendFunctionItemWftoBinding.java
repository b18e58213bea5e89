/*
 * Binds a layout whose root is a single ImageView. The binding does no child lookups, and its one
 * public field is the root itself.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.global.live.room.R;

public final class ViewLiveExtendFunctionItemWftoBinding implements ViewBinding {
    public final ImageView ivWorldFootballTag;
    private final ImageView rootView;

    private ViewLiveExtendFunctionItemWftoBinding(ImageView rootView, ImageView ivWorldFootballTag) {
        this.rootView = rootView;
        // Holds the same ImageView as rootView, because bind passes one object for both arguments.
        this.ivWorldFootballTag = ivWorldFootballTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.rootView;
    }

    public static ViewLiveExtendFunctionItemWftoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveExtendFunctionItemWftoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_extend_function_item_wfto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveExtendFunctionItemWftoBinding bind(View rootView) {
        // With no child lookups, nothing else would reject a null root first. A null root throws
        // here with the message "rootView", and a root that is not an ImageView throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView imageView = (ImageView) rootView;
        return new ViewLiveExtendFunctionItemWftoBinding(imageView, imageView);
    }
}
