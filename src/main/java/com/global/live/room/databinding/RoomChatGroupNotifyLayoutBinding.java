/*
 * Binds the notification row of the group chat layout: a ConstraintLayout root holding an
 * RtlImageView icon, an inner ConstraintLayout held as llContent, and a FakeBoldTextView for the
 * text. The inflate overloads build the tree and route its root through bind. bind resolves the
 * three children by id and either throws naming the first missing one or returns a holder with
 * every field filled.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

public final class RoomChatGroupNotifyLayoutBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RtlImageView ivIcon;

    /**
     * Despite its prefix, this field is typed ConstraintLayout, so the view found under ll_content
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final FakeBoldTextView tvContent;

    private RoomChatGroupNotifyLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull RtlImageView ivIcon, @NonNull ConstraintLayout llContent,
                                             @NonNull FakeBoldTextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomChatGroupNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomChatGroupNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root the parent's layout
        // params without attaching it; addView attaches it once when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.room_chat_group_notify_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatGroupNotifyLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId:
        {
            // Lookup order is icon, content layout, text; with the icon present and ll_content
            // absent, the block ends with id equal to R.id.ll_content and the text is never
            // searched for.
            id = R.id.iv_icon;
            RtlImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // The result is narrowed to ConstraintLayout, so a view with this id of another type
            // throws ClassCastException rather than being treated as missing.
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Every child was found; the root itself must also be a ConstraintLayout or this cast
            // throws.
            return new RoomChatGroupNotifyLayoutBinding((ConstraintLayout) rootView, ivIcon,
                    llContent, tvContent);
        }
        // Resolves the id held in id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
