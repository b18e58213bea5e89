/*
 * Binds the empty-state layout rooted at a LinearLayout: an image, a FilletLinearLayout action
 * container with its FakeBoldTextView label, a text view, and the root repeated as llEmpty.
 * inflate creates the view unattached, adds it only when attachToParent is true, then calls bind.
 * bind finds four children in a fixed order and throws on the first one missing, naming its
 * resource.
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
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class LayoutEmptyStateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivEmpty;

    public final FilletLinearLayout llAction;

    public final LinearLayout llEmpty;

    public final FakeBoldTextView tvAction;

    public final TextView tvText;

    private LayoutEmptyStateBinding(LinearLayout linearLayout, ImageView imageView, FilletLinearLayout filletLinearLayout,
            LinearLayout linearLayout2, FakeBoldTextView fakeBoldTextView, TextView textView) {
        this.rootView = linearLayout;
        this.ivEmpty = imageView;
        this.llAction = filletLinearLayout;
        this.llEmpty = linearLayout2;
        this.tvAction = fakeBoldTextView;
        this.tvText = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEmptyStateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutEmptyStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing attachToParent true with a null viewGroup fails at addView with a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_empty_state, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEmptyStateBinding bind(View view) {
        // The lookup order decides which ID an error reports. For example, if both iv_empty and
        // tv_text are absent, the message names iv_empty, because the search stops there.
        int id = R.id.iv_empty;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ll_action;
            FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(view, id);
            if (filletLinearLayout != null) {
                // llEmpty is the root itself rather than a found child. The cast happens only
                // after the first two children were found, and throws ClassCastException if the
                // root is not a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.tv_action;
                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                if (fakeBoldTextView != null) {
                    id = R.id.tv_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // linearLayout fills both the rootView and llEmpty slots.
                        return new LayoutEmptyStateBinding(linearLayout, imageView, filletLinearLayout, linearLayout,
                                fakeBoldTextView, textView);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
