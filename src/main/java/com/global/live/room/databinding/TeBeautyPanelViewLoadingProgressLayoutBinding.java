/*
 * Binds the te_beauty_panel_view_loading_progress_layout layout, whose root is a LinearLayout, to
 * typed fields for its progress image, its message view and its root. The inflate overloads
 * inflate the layout and pass the root to bind, which looks up the two children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.beauty.view.TEDownloadProgressTextView;

public final class TeBeautyPanelViewLoadingProgressLayoutBinding implements ViewBinding {
    public final ImageView beautyIvProgressImg;
    public final LinearLayout beautyLlProgress;
    public final TEDownloadProgressTextView beautyTvMsg;
    private final LinearLayout rootView;

    private TeBeautyPanelViewLoadingProgressLayoutBinding(LinearLayout rootView, ImageView beautyIvProgressImg, LinearLayout beautyLlProgress, TEDownloadProgressTextView beautyTvMsg) {
        this.rootView = rootView;
        this.beautyIvProgressImg = beautyIvProgressImg;
        this.beautyLlProgress = beautyLlProgress;
        this.beautyTvMsg = beautyTvMsg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TeBeautyPanelViewLoadingProgressLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TeBeautyPanelViewLoadingProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root LayoutParams
        // suited to parent without attaching it.
        View root = inflater.inflate(R.layout.te_beauty_panel_view_loading_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TeBeautyPanelViewLoadingProgressLayoutBinding bind(View rootView) {
        int id = R.id.beauty_iv_progress_img;
        ImageView beautyIvProgressImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (beautyIvProgressImg != null) {
            // beautyLlProgress is the root itself, not a looked-up child, so it needs no null
            // check and is the same object getRoot returns; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout beautyLlProgress = (LinearLayout) rootView;
            id = R.id.beauty_tv_msg;
            TEDownloadProgressTextView beautyTvMsg = (TEDownloadProgressTextView) ViewBindings.findChildViewById(rootView, id);
            if (beautyTvMsg != null) {
                return new TeBeautyPanelViewLoadingProgressLayoutBinding((LinearLayout) rootView, beautyIvProgressImg, beautyLlProgress, beautyTvMsg);
            }
        }
        // Example: with beauty_iv_progress_img present but beauty_tv_msg absent, id is
        // R.id.beauty_tv_msg when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
