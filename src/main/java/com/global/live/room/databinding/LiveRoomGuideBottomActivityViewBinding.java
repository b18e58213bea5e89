/*
 * Holds typed references to the root ConstraintLayout of the bottom-activity guide layout and to
 * its two children, an arrow ImageView and a FilletLabelTextView for the content text. Both
 * inflate overloads build the view tree from the layout resource and pass the root to bind. bind
 * looks up each child by id and throws if one is absent; otherwise it creates the holder through
 * the private constructor, so a returned instance has every field filled.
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

public final class LiveRoomGuideBottomActivityViewBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBottomActivityGuideArrowView;

    @NonNull
    public final FilletLabelTextView tvBottomActivityContent;

    private LiveRoomGuideBottomActivityViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBottomActivityGuideArrowView,
            @NonNull FilletLabelTextView tvBottomActivityContent) {
        this.rootView = rootView;
        this.ivBottomActivityGuideArrowView = ivBottomActivityGuideArrowView;
        this.tvBottomActivityContent = tvBottomActivityContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGuideBottomActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomGuideBottomActivityViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // is left false and done by addView below, so the root is added exactly once; with
        // attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.live_room_guide_bottom_activity_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomGuideBottomActivityViewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId: {
            // Children are checked in this fixed order and the first absent one ends the search;
            // e.g. if the arrow is found but the content text is not, id still holds
            // R.id.tv_bottom_activity_content when the block is left.
            id = R.id.iv_bottom_activity_guide_arrow_view;
            ImageView ivBottomActivityGuideArrowView = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomActivityGuideArrowView == null) {
                break missingId;
            }

            id = R.id.tv_bottom_activity_content;
            FilletLabelTextView tvBottomActivityContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomActivityContent == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even when both children were found.
            return new LiveRoomGuideBottomActivityViewBinding((ConstraintLayout) rootView,
                    ivBottomActivityGuideArrowView, tvBottomActivityContent);
        }
        // getResourceName turns the id left in id into its full package:type/entry name, so the
        // message names the exact child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
