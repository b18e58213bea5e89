/*
 * Binds a bullet item whose root is a LinearLayout. The binding holds that root and six required
 * descendants: a fillet-shaped linear layout, an image view, a LiveMsgView, an icon container and
 * two text views. inflate produces the tree, and bind resolves each id in order, so a binding
 * exists only when every view is present. Callers work through getRoot and the public fields.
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
import com.global.live.ui.live.view.LiveMsgView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewLiveBulletItemRoomInJoinBinding implements ViewBinding {
    public final FilletLinearLayout flGiftSend;
    public final ImageView ivNocostGift;
    public final LiveMsgView liveMsgView;
    /**
     * Not a child view: bind casts the root itself into this field, so it is the same object that
     * getRoot returns.
     */
    public final LinearLayout llBulletRoomInRootLayout;
    public final LinearLayout llIconContainer;
    private final LinearLayout rootView;
    public final FilletTextView tvBulletEnterWelcome;
    public final FakeBoldTextView tvOpenAristocracy;

    private ViewLiveBulletItemRoomInJoinBinding(LinearLayout rootView, FilletLinearLayout flGiftSend, ImageView ivNocostGift, LiveMsgView liveMsgView, LinearLayout llBulletRoomInRootLayout, LinearLayout llIconContainer, FilletTextView tvBulletEnterWelcome, FakeBoldTextView tvOpenAristocracy) {
        this.rootView = rootView;
        this.flGiftSend = flGiftSend;
        this.ivNocostGift = ivNocostGift;
        this.liveMsgView = liveMsgView;
        this.llBulletRoomInRootLayout = llBulletRoomInRootLayout;
        this.llIconContainer = llIconContainer;
        this.tvBulletEnterWelcome = tvBulletEnterWelcome;
        this.tvOpenAristocracy = tvOpenAristocracy;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveBulletItemRoomInJoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveBulletItemRoomInJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns the item root with layout params based on
        // the parent. The root is added by hand only when attachToParent is true, and then parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_live_bullet_item_room_in_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveBulletItemRoomInJoinBinding bind(View rootView) {
        // i tracks the id under lookup, so a failed check reaches the throw with the first missing
        // id; every lookup after it is skipped.
        int i = R.id.fl_gift_send;
        FilletLinearLayout fl_gift_send = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (fl_gift_send != null) {
            i = R.id.iv_nocost_gift;
            ImageView iv_nocost_gift = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iv_nocost_gift != null) {
                i = R.id.live_msg_view;
                LiveMsgView live_msg_view = (LiveMsgView) ViewBindings.findChildViewById(rootView, i);
                if (live_msg_view != null) {
                    // The root is cast here, after the first three lookups. A root that is not a
                    // LinearLayout therefore raises ClassCastException only once fl_gift_send,
                    // iv_nocost_gift and live_msg_view have been found.
                    LinearLayout ll_bullet_room_in_root_layout = (LinearLayout) rootView;
                    i = R.id.ll_icon_container;
                    LinearLayout ll_icon_container = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (ll_icon_container != null) {
                        i = R.id.tv_bullet_enter_welcome;
                        FilletTextView tv_bullet_enter_welcome = (FilletTextView) ViewBindings.findChildViewById(rootView, i);
                        if (tv_bullet_enter_welcome != null) {
                            i = R.id.tv_open_aristocracy;
                            FakeBoldTextView tv_open_aristocracy = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tv_open_aristocracy != null) {
                                return new ViewLiveBulletItemRoomInJoinBinding(ll_bullet_room_in_root_layout, fl_gift_send, iv_nocost_gift, live_msg_view, ll_bullet_room_in_root_layout, ll_icon_container, tv_bullet_enter_welcome, tv_open_aristocracy);
                            }
                        }
                    }
                }
            }
        }
        // Example: if live_msg_view is absent, the root cast above is never reached, and the
        // message names a resource of the form package:id/live_msg_view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
