/*
 * Wraps the image row of the group chat layout: a LinearLayout root containing a CardView around
 * the image, avatar and image AppCompatImageViews, and a FakeBoldTextView for the name. The
 * inflate overloads inflate the layout and hand its root to bind. bind checks the four children in
 * a fixed order and throws at the first one it cannot find; only when all are present does it call
 * the private constructor, so every field of a returned holder is set.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class RoomChatGroupImageLayoutBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Separate handle on the card container as well as the image inside it, so the frame and the
     * picture can be handled independently.
     */
    @NonNull
    public final CardView cardImage;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final FakeBoldTextView tvName;

    private RoomChatGroupImageLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull CardView cardImage, @NonNull AppCompatImageView ivAvatar,
                                            @NonNull AppCompatImageView ivImage, @NonNull FakeBoldTextView tvName) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomChatGroupImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomChatGroupImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's root and the parent only
        // provides layout params; addView below attaches it when asked and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.room_chat_group_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatGroupImageLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId:
        {
            // Checked in order card, avatar, image, name; e.g. a layout lacking both iv_image and
            // tv_name is reported as missing iv_image, since the search stops there.
            id = R.id.card_image;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All four children exist; the cast needs a LinearLayout root and throws
            // ClassCastException otherwise.
            return new RoomChatGroupImageLayoutBinding((LinearLayout) rootView, cardImage, ivAvatar, ivImage, tvName);
        }
        // Looks up the full package:type/entry name of the id left in id, so the message names the
        // first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
