/*
 * Binds the my-attention room item layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads funnel into bind, which casts the root and then requires four children. A
 * missing child throws before any binding exists.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;

public final class ItemMyAttentionRoomBinding implements ViewBinding {
    public final LinearLayout clRoot;
    public final ImageView ivRoomTip;
    public final LinearLayout llFriendHead;
    private final LinearLayout rootView;
    public final FakeBoldTextView tvFriendName;
    public final FakeBoldTextView tvRoomDescribe;

    private ItemMyAttentionRoomBinding(LinearLayout rootView, LinearLayout clRoot, ImageView ivRoomTip, LinearLayout llFriendHead, FakeBoldTextView tvFriendName, FakeBoldTextView tvRoomDescribe) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivRoomTip = ivRoomTip;
        this.llFriendHead = llFriendHead;
        this.tvFriendName = tvFriendName;
        this.tvRoomDescribe = tvRoomDescribe;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyAttentionRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemMyAttentionRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_my_attention_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMyAttentionRoomBinding bind(View view) {
        // The root itself becomes clRoot, so clRoot and getRoot refer to the same LinearLayout; a
        // root of another type throws ClassCastException here.
        LinearLayout clRoot = (LinearLayout) view;
        int id = R.id.iv_room_tip;
        ImageView ivRoomTip = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivRoomTip != null) {
            id = R.id.ll_friend_head;
            LinearLayout llFriendHead = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llFriendHead != null) {
                id = R.id.tv_friend_name;
                FakeBoldTextView tvFriendName = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                if (tvFriendName != null) {
                    id = R.id.tv_room_describe;
                    FakeBoldTextView tvRoomDescribe = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                    if (tvRoomDescribe != null) {
                        // Runs only after all four lookups succeed; the root fills both the first
                        // and the second constructor argument.
                        return new ItemMyAttentionRoomBinding(clRoot, clRoot, ivRoomTip, llFriendHead, tvFriendName, tvRoomDescribe);
                    }
                }
            }
        }
        // id names the first failed lookup; for example, a missing tv_friend_name leaves id at
        // R.id.tv_friend_name, and tv_room_describe is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
