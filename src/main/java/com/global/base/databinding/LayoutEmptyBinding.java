/*
 * Binds the empty/loading layout, which is inflated straight into a parent the caller supplies, so
 * the parent itself becomes the binding's root. Only the two-argument inflate exists, and it
 * rejects a null parent. bind then requires a progress bar and two view stubs below the root.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;

public final class LayoutEmptyBinding implements ViewBinding {
    private final View rootView;

    public final ProgressBar loadingProgressBar;

    public final ViewStub stubEmpty;

    public final ViewStub stubError;

    private LayoutEmptyBinding(View view, ProgressBar progressBar, ViewStub viewStub, ViewStub viewStub2) {
        this.rootView = view;
        this.loadingProgressBar = progressBar;
        this.stubEmpty = viewStub;
        this.stubError = viewStub2;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This overload attaches the inflated views to the parent. bind therefore runs on the
            // parent rather than on a returned view, and getRoot returns that parent.
            layoutInflater.inflate(R.layout.layout_empty, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static LayoutEmptyBinding bind(View view) {
        int id = R.id.loadingProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.stub_empty;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                id = R.id.stub_error;
                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub2 != null) {
                    // No cast is applied to the root, so any view type works as long as all three
                    // children are found beneath it.
                    return new LayoutEmptyBinding(view, progressBar, viewStub, viewStub2);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
