/*
 * Binds the gift row of the group chat layout, rooted at a LinearLayout. The root holds avatar and
 * gift AppCompatImageViews, a content LinearLayout, FakeBoldTextViews for the name and content,
 * and a plain TextView for the count. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves all six children in a fixed order and throws at the first one absent, so a
 * returned holder never carries an unset field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class RoomChatGroupGiftLayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivGift;

    /**
     * Reference to the content container; tvContent is held as its own field, so code can reach
     * the text directly without going through this layout.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final FakeBoldTextView tvContent;

    /**
     * Declared as plain TextView, so the count view only needs to be a TextView or a subclass of
     * it.
     */
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final FakeBoldTextView tvName;

    private RoomChatGroupGiftLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivGift,
                                           @NonNull LinearLayout llContent, @NonNull FakeBoldTextView tvContent, @NonNull TextView tvCount,
                                           @NonNull FakeBoldTextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomChatGroupGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach: the returned root is detached and has no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomChatGroupGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root take that parent's layout
        // params while the inflater still returns the layout's own root; addView then attaches it
        // once, and only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.room_chat_group_gift_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatGroupGiftLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId:
        {
            // Six lookups run in this order: avatar, gift, content layout, content text, count,
            // name. The block is left at the first miss, so with both tv_count and tv_name absent
            // only tv_count is reported.
            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // The assignment narrows the found view to FakeBoldTextView; a child with this id of
            // another view type fails with ClassCastException rather than being reported as
            // missing.
            FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must itself be a LinearLayout
            // or the cast throws ClassCastException.
            return new RoomChatGroupGiftLayoutBinding((LinearLayout) rootView, ivAvatar, ivGift, llContent, tvContent, tvCount, tvName);
        }
        // Converts the id that ended the search into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
