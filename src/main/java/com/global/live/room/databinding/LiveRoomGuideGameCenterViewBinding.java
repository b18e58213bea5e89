/*
 * Wraps the game-center guide layout: a ConstraintLayout root holding an arrow ImageView and a
 * FilletLabelTextView. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves both children by id, stops with an exception naming the first one absent, and otherwise
 * returns a holder whose fields are all set.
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

public final class LiveRoomGuideGameCenterViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final FilletLabelTextView tvContent;

    private LiveRoomGuideGameCenterViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull FilletLabelTextView tvContent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGuideGameCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and carries no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomGuideGameCenterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the parent's layout
        // params on the root while adding it only once; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.live_room_guide_game_center_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomGuideGameCenterViewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId: {
            // The arrow is checked before the text; if both are absent, only the arrow's id is
            // reported because the block is left at the first miss.
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            FilletLabelTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the inflated or
            // supplied root is some other view type.
            return new LiveRoomGuideGameCenterViewBinding((ConstraintLayout) rootView, ivArrow,
                    tvContent);
        }
        // Resolves the id still held in id to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
