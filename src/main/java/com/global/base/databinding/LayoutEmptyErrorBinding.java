/*
 * Binds the error-state layout whose root is a LinearLayout, exposing an image, an error text, a
 * refresh view, and the root again as llError. The inflate overloads create the view unattached
 * and optionally add it to the given parent before calling bind. bind looks up three children and
 * fails on the first missing one, naming its ID.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.fillet.FilletTextView;

public final class LayoutEmptyErrorBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivEmptyNoNet;

    public final LinearLayout llError;

    public final TextView tvError;

    public final FilletTextView tvRefresh;

    private LayoutEmptyErrorBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2,
            TextView textView, FilletTextView filletTextView) {
        this.rootView = linearLayout;
        this.ivEmptyNoNet = imageView;
        this.llError = linearLayout2;
        this.tvError = textView;
        this.tvRefresh = filletTextView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEmptyErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutEmptyErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching with attachToParent true and a null viewGroup throws a NullPointerException at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.layout_empty_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEmptyErrorBinding bind(View view) {
        int id = R.id.iv_empty_no_net;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // llError is not looked up: it is the root view itself, cast here, so rootView and
            // llError refer to the same object. The cast throws ClassCastException if the root is
            // not a LinearLayout, but only after iv_empty_no_net was found.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tv_error;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_refresh;
                FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(view, id);
                if (filletTextView != null) {
                    // linearLayout is passed twice, once as the root and once as llError.
                    return new LayoutEmptyErrorBinding(linearLayout, imageView, linearLayout, textView, filletTextView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
