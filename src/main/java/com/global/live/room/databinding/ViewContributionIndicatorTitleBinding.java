/*
 * Binds the view_contribution_indicator_title layout, whose root must be a FrameLayout, and
 * exposes a FakeBoldTextView and an AppCompatTextView as required fields. Both inflate overloads
 * end in bind, which checks title first and tv_new second. bind throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class ViewContributionIndicatorTitleBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FakeBoldTextView title;
    public final AppCompatTextView tvNew;

    private ViewContributionIndicatorTitleBinding(FrameLayout rootView, FakeBoldTextView title, AppCompatTextView tvNew) {
        this.rootView = rootView;
        this.title = title;
        this.tvNew = tvNew;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewContributionIndicatorTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the root is inflated but left detached, and parent, if given,
     * only supplies layout params. With true, the root is added to parent before binding.
     */
    public static ViewContributionIndicatorTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_contribution_indicator_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewContributionIndicatorTitleBinding bind(View rootView) {
        View view = rootView;
        int id = R.id.title;
        FakeBoldTextView title = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tv_new;
            AppCompatTextView tvNew = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvNew != null) {
                // The FrameLayout cast runs only after both children are found, so a root of
                // another type fails with ClassCastException rather than the missing-view error.
                return new ViewContributionIndicatorTitleBinding((FrameLayout) view, title, tvNew);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
