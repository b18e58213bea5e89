/*
 * Binds a floating video overlay whose layout is inflated straight into a parent the caller
 * supplies, so that parent becomes the binding root. inflate adds the layout's views to the parent
 * and then calls bind on it. bind looks up seven required children in a fixed order and throws if
 * any is missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewLiveVideoFloatingBinding implements ViewBinding {
    /**
     * Typed as a plain View because it holds whatever parent the caller passed in, not a view
     * declared by this layout.
     */
    private final View rootView;
    public final FilletTextView tvNetworkTip;
    public final FilletTextView tvWaitMsg;
    public final View videoFloatingBorder;
    public final ImageView videoFloatingClose;
    public final FrameLayout videoFloatingRenderContainer;
    public final ImageView videoFloatingWaitCover;
    public final FilletTextView videoNetworkStatus;

    private ViewLiveVideoFloatingBinding(View rootView, FilletTextView tvNetworkTip, FilletTextView tvWaitMsg, View videoFloatingBorder, ImageView videoFloatingClose, FrameLayout videoFloatingRenderContainer, ImageView videoFloatingWaitCover, FilletTextView videoNetworkStatus) {
        this.rootView = rootView;
        this.tvNetworkTip = tvNetworkTip;
        this.tvWaitMsg = tvWaitMsg;
        this.videoFloatingBorder = videoFloatingBorder;
        this.videoFloatingClose = videoFloatingClose;
        this.videoFloatingRenderContainer = videoFloatingRenderContainer;
        this.videoFloatingWaitCover = videoFloatingWaitCover;
        this.videoNetworkStatus = videoNetworkStatus;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Requires a non-null parent because the layout's views are added directly into it. Calling it
     * again on the same parent adds a second set of these views.
     */
    public static ViewLiveVideoFloatingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.view_live_video_floating, parent);
            // Binds the parent rather than any inflated child, so the lookups search everything
            // under the parent, not only the views this layout added.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Uses the same id-before-lookup pattern, so id always names the view being searched for and
     * the exception reports the first one absent. videoFloatingBorder needs no cast because its
     * field is a plain View.
     */
    public static ViewLiveVideoFloatingBinding bind(View rootView) {
        int id = R.id.tv_network_tip;
        FilletTextView tvNetworkTip = (FilletTextView) ViewBindings.findChildViewById(rootView, R.id.tv_network_tip);
        if (tvNetworkTip != null) {
            id = R.id.tv_wait_msg;
            FilletTextView tvWaitMsg = (FilletTextView) ViewBindings.findChildViewById(rootView, R.id.tv_wait_msg);
            if (tvWaitMsg != null) {
                id = R.id.video_floating_border;
                View videoFloatingBorder = ViewBindings.findChildViewById(rootView, R.id.video_floating_border);
                if (videoFloatingBorder != null) {
                    id = R.id.video_floating_close;
                    ImageView videoFloatingClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.video_floating_close);
                    if (videoFloatingClose != null) {
                        id = R.id.video_floating_render_container;
                        FrameLayout videoFloatingRenderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.video_floating_render_container);
                        if (videoFloatingRenderContainer != null) {
                            id = R.id.video_floating_wait_cover;
                            ImageView videoFloatingWaitCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.video_floating_wait_cover);
                            if (videoFloatingWaitCover != null) {
                                id = R.id.video_network_status;
                                FilletTextView videoNetworkStatus = (FilletTextView) ViewBindings.findChildViewById(rootView, R.id.video_network_status);
                                if (videoNetworkStatus != null) {
                                    return new ViewLiveVideoFloatingBinding(rootView, tvNetworkTip, tvWaitMsg, videoFloatingBorder, videoFloatingClose, videoFloatingRenderContainer, videoFloatingWaitCover, videoNetworkStatus);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here; getResourceName turns the recorded id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
