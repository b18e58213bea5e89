/*
 * Binds the fragment_media_gif layout, whose top element is itself a DragZoomLayout, to typed
 * fields. inflate produces the tree, and bind casts the root and then finds four required children
 * by ID, throwing with the first missing ID. The root is both returned by getRoot and exposed as
 * dragZoomLayout.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.live.app.R;
import com.global.live.ui.mediabrowse.dragzoom.DragZoomLayout;
import com.global.live.widget.RoundProgressBar;

public final class FragmentMediaGifBinding implements ViewBinding {
    @NonNull
    private final DragZoomLayout rootDragZoomLayout;
    /**
     * The same object as the private root field, because bind passes the cast root for both
     * constructor parameters.
     */
    @NonNull
    public final DragZoomLayout dragZoomLayout;
    @NonNull
    public final ImageView ivGif;
    @NonNull
    public final SimpleDraweeView ivThumb;
    @NonNull
    public final RoundProgressBar progressView;
    /**
     * Not getRoot's view. This is a FrameLayout child found under R.id.rootView inside the
     * DragZoomLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    private FragmentMediaGifBinding(@NonNull DragZoomLayout rootDragZoomLayout2, @NonNull DragZoomLayout dragZoomLayout2, @NonNull ImageView ivGif2, @NonNull SimpleDraweeView ivThumb2, @NonNull RoundProgressBar progressView2, @NonNull FrameLayout rootView2) {
        this.rootDragZoomLayout = rootDragZoomLayout2;
        this.dragZoomLayout = dragZoomLayout2;
        this.ivGif = ivGif2;
        this.ivThumb = ivThumb2;
        this.progressView = progressView2;
        this.rootView = rootView2;
    }

    @NonNull
    public DragZoomLayout getRoot() {
        return this.rootDragZoomLayout;
    }

    @NonNull
    public static FragmentMediaGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The view is inflated detached and then
     * added, so the root keeps its parent-derived layout params.
     */
    @NonNull
    public static FragmentMediaGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_media_gif, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMediaGifBinding bind(@NonNull View rootView2) {
        // The root is cast first, before any lookup, so a root of another class fails with
        // ClassCastException even if every child exists.
        DragZoomLayout dragZoomLayout2 = (DragZoomLayout) rootView2;
        int id = R.id.ivGif;
        ImageView ivGif2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivGif2 != null) {
            id = R.id.ivThumb;
            SimpleDraweeView ivThumb2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView2, id);
            if (ivThumb2 != null) {
                id = R.id.progressView;
                RoundProgressBar progressView2 = (RoundProgressBar) ViewBindings.findChildViewById(rootView2, id);
                if (progressView2 != null) {
                    // R.id.rootView is looked up among descendants, so it always resolves to a
                    // child, never to rootView2.
                    id = R.id.rootView;
                    FrameLayout rootView3 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (rootView3 != null) {
                        return new FragmentMediaGifBinding(dragZoomLayout2, dragZoomLayout2, ivGif2, ivThumb2, progressView2, rootView3);
                    }
                }
            }
        }
        // id holds the last ID tried. For example, if ivGif and ivThumb are found but progressView
        // is missing, the message names progressView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
