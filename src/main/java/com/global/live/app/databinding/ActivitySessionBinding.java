/*
 * Binds the activity_session layout, whose ConstraintLayout root holds one required FrameLayout
 * child, fl_container; both inflate methods pass the inflated root to bind, which looks up that
 * child and throws if it is absent.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class ActivitySessionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySessionBinding(@NonNull ConstraintLayout rootView2, @NonNull FrameLayout flContainer2) {
        this.rootView = rootView2;
        this.flContainer = flContainer2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionBinding bind(@NonNull View rootView2) {
        // With a single lookup, id never changes, so a failure always reports fl_container; a root
        // that is not a ConstraintLayout throws ClassCastException at the constructor call
        // instead.
        int id = R.id.fl_container;
        FrameLayout flContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
        if (flContainer2 != null) {
            return new ActivitySessionBinding((ConstraintLayout) rootView2, flContainer2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
