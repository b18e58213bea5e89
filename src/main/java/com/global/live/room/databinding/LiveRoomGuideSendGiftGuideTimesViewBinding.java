/*
 * Binds the send-gift guide layout, whose ConstraintLayout root holds an arrow ImageView and a
 * FilletLabelTextView for the guide text. Each inflate overload creates the view tree and routes
 * its root through bind. bind looks up each child under the root by id, throws
 * NullPointerException naming the first one it cannot find, and only on success builds the holder.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLabelTextView;

public final class LiveRoomGuideSendGiftGuideTimesViewBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideArrowView;

    @NonNull
    public final FilletLabelTextView tvSendGiftGuideText;

    private LiveRoomGuideSendGiftGuideTimesViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGuideArrowView, @NonNull FilletLabelTextView tvSendGiftGuideText) {
        this.rootView = rootView;
        this.ivGuideArrowView = ivGuideArrowView;
        this.tvSendGiftGuideText = tvSendGiftGuideText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGuideSendGiftGuideTimesViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so the returned root has no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomGuideSendGiftGuideTimesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent; the parent only supplies layout params, and addView below attaches it when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.live_room_guide_send_gift_guide_times_view, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomGuideSendGiftGuideTimesViewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId: {
            // Lookups run arrow first, then text; e.g. with the arrow present and the text
            // missing, the block is left with id equal to R.id.tv_send_gift_guide_text.
            id = R.id.iv_guide_arrow_view;
            ImageView ivGuideArrowView = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideArrowView == null) {
                break missingId;
            }

            id = R.id.tv_send_gift_guide_text;
            FilletLabelTextView tvSendGiftGuideText = ViewBindings.findChildViewById(rootView, id);
            if (tvSendGiftGuideText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new LiveRoomGuideSendGiftGuideTimesViewBinding((ConstraintLayout) rootView,
                    ivGuideArrowView, tvSendGiftGuideText);
        }
        // Turns the id that stopped the search into its full resource name so the exception
        // message names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
