/*
 * Binds the layout_world_microphone_view layout, rooted in a FrameLayout, to four typed child
 * views. inflate builds the tree and passes it to bind, which checks the IDs in order. bind either
 * returns a binding whose fields are all non-null or throws naming the first missing ID.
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
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

public final class LayoutWorldMicrophoneViewBinding implements ViewBinding {
    public final LiveAvatarView avatarView;
    public final FilletImageView ivEmpty;
    public final PAGImageView ivLottieVoice;
    /**
     * Unlike the other two microphone bindings, where iv_mic_off is cast to StretchedImageView,
     * here it is cast only to ImageView, so any ImageView subclass in the layout satisfies bind.
     */
    public final ImageView ivMicOff;
    private final FrameLayout rootView;

    private LayoutWorldMicrophoneViewBinding(FrameLayout rootView, LiveAvatarView avatarView, FilletImageView ivEmpty, PAGImageView ivLottieVoice, ImageView ivMicOff) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.ivEmpty = ivEmpty;
        this.ivLottieVoice = ivLottieVoice;
        this.ivMicOff = ivMicOff;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutWorldMicrophoneViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind receives the layout root, then adds it to parent on
     * request; parent must be non-null when attachToParent is true.
     */
    public static LayoutWorldMicrophoneViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_world_microphone_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up avatar_view, iv_empty, iv_lottie_voice and iv_mic_off in that order. If only
     * iv_lottie_voice is missing, _id holds its ID when the nest is left, and iv_mic_off is never
     * searched.
     */
    public static LayoutWorldMicrophoneViewBinding bind(View rootView) {
        int _id = R.id.avatar_view;
        LiveAvatarView liveAvatarView = (LiveAvatarView) ViewBindings.findChildViewById(rootView, _id);
        if (liveAvatarView != null) {
            _id = R.id.iv_empty;
            FilletImageView filletImageView = (FilletImageView) ViewBindings.findChildViewById(rootView, _id);
            if (filletImageView != null) {
                _id = R.id.iv_lottie_voice;
                PAGImageView pAGImageView = (PAGImageView) ViewBindings.findChildViewById(rootView, _id);
                if (pAGImageView != null) {
                    _id = R.id.iv_mic_off;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
                    if (imageView != null) {
                        // The root cast requires a FrameLayout root, and a different type throws
                        // ClassCastException here.
                        return new LayoutWorldMicrophoneViewBinding((FrameLayout) rootView, liveAvatarView, filletImageView, pAGImageView, imageView);
                    }
                }
            }
        }
        // Failure is signalled by a NullPointerException with the missing view's resource name,
        // never by a null return.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
