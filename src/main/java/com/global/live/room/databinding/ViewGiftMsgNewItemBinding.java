/*
 * Holds typed references to the thirteen child views of the view_gift_msg_new_item layout, whose
 * root is a ConstraintLayout. The children are an avatar view, image views, three linear layouts,
 * text views and one plain view. inflate loads the layout and hands its root to bind; bind can
 * also be called on a tree built from the same layout elsewhere. bind checks the ids one after
 * another and creates the binding only when every one resolves. Otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final, so the references are
 * fixed once bind returns.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.ui.live.view.LiveAvatarView;

public final class ViewGiftMsgNewItemBinding implements ViewBinding {
    public final LiveAvatarView avatarViewFrom;
    public final RtlImageView ivBg;
    public final ImageView ivComboCoinBg;
    public final ImageView ivGift;
    public final ImageView ivNameGift;
    public final ImageView ivNumX;
    public final LinearLayout llCount;
    public final LinearLayout llGiftLayout;
    public final LinearLayout llGiftNum;
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvComboCoin;
    public final FakeBoldTextView tvNickFrom;
    public final FakeBoldTextView tvNickTo;
    /**
     * Typed as plain View because its lookup in bind has no cast, so any view class at that id is
     * accepted.
     */
    public final View viewGiftPlaceHolder;

    public static ViewGiftMsgNewItemBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root is inflated detached and without parent layout params; it
        // must be added to a container by the caller.
        return inflate(layoutInflater, null, false);
    }

    public static ViewGiftMsgNewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root, not viewGroup,
        // which is what bind expects; attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.view_gift_msg_new_item, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true; null here throws a
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewGiftMsgNewItemBinding bind(View view) {
        // id always holds the id currently being looked up, so if any check below fails, the throw
        // after the nesting reports exactly that id. Only descendants of view are searched, not
        // view itself.
        int id = R.id.avatar_view_from;
        LiveAvatarView liveAvatarView = (LiveAvatarView) ViewBindings.findChildViewById(view, id);
        if (liveAvatarView != null) {
            id = R.id.iv_bg;
            RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, id);
            if (rtlImageView != null) {
                id = R.id.iv_combo_coin_bg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.iv_gift;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.iv_name_gift;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.iv_num_x;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView4 != null) {
                                id = R.id.ll_count;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.ll_gift_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.ll_gift_num;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.tv_combo_coin;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.tv_nick_from;
                                                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                if (fakeBoldTextView != null) {
                                                    id = R.id.tv_nick_to;
                                                    FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                    if (fakeBoldTextView2 != null) {
                                                        id = R.id.view_gift_place_holder;
                                                        // Unlike the other lookups this result is not cast,
                                                        // which matches the plain View type of
                                                        // viewGiftPlaceHolder.
                                                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                        if (findChildViewById != null) {
                                                            // The root comes first in the constructor, so each
                                                            // local shifts one parameter position. imageView
                                                            // arrives as the constructor's imageView, which is
                                                            // stored in ivComboCoinBg, and findChildViewById
                                                            // becomes viewGiftPlaceHolder. A root that is not a
                                                            // ConstraintLayout makes this cast throw
                                                            // ClassCastException.
                                                            return new ViewGiftMsgNewItemBinding((ConstraintLayout) view, liveAvatarView, rtlImageView, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, textView, fakeBoldTextView, fakeBoldTextView2, findChildViewById);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, only tv_nick_to is missing, eleven lookups succeed, id is left as
        // R.id.tv_nick_to, and the message ends with that resource's full name as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, and only after all thirteen lookups returned non-null views, so none
     * of the public fields is null.
     */
    private ViewGiftMsgNewItemBinding(ConstraintLayout constraintLayout, LiveAvatarView liveAvatarView, RtlImageView rtlImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, FakeBoldTextView fakeBoldTextView, FakeBoldTextView fakeBoldTextView2, View view) {
        this.rootView = constraintLayout;
        this.avatarViewFrom = liveAvatarView;
        this.ivBg = rtlImageView;
        this.ivComboCoinBg = imageView;
        this.ivGift = imageView2;
        this.ivNameGift = imageView3;
        this.ivNumX = imageView4;
        this.llCount = linearLayout;
        this.llGiftLayout = linearLayout2;
        this.llGiftNum = linearLayout3;
        this.tvComboCoin = textView;
        this.tvNickFrom = fakeBoldTextView;
        this.tvNickTo = fakeBoldTextView2;
        this.viewGiftPlaceHolder = view;
    }
}
