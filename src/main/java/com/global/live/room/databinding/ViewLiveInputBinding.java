/*
 * Holds typed references to the views of the view_live_input layout, so callers can reach its edit
 * layout, icon views, frame containers and guide view without repeated lookups. Both inflate
 * overloads create the layout and hand its new root to bind. bind can also be called directly on a
 * root that is already inflated. bind resolves every required child by id in a fixed order and
 * builds the binding only when all are found; otherwise it throws, naming the first missing id.
 * All fields are final and set once in the private constructor, so one binding always reflects one
 * view tree.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveRoomSVIPGuideView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlEditTextLayout;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.pag.MyPAGFrameLayout;

public final class ViewLiveInputBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public root field, because bind fills both
     * by casting the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RtlEditTextLayout etInputLayout;

    @NonNull
    public final FrameLayout flBottomView;

    @NonNull
    public final FrameLayout flWorldFly;

    @NonNull
    public final FrameLayout flWorldTapContainer;

    @NonNull
    public final RtlImageView ivAriPush;

    @NonNull
    public final RtlImageView ivBroadcast;

    @NonNull
    public final RtlImageView ivFly;

    @NonNull
    public final RtlImageView ivKeyboard;

    @NonNull
    public final RtlImageView ivNormal;

    @NonNull
    public final RtlImageView ivPic;

    @NonNull
    public final RtlImageView ivRushEmoji;

    /**
     * Typed as MyPAGFrameLayout, not an image view. The generic lookup in bind assigns it to this
     * type, so the layout must declare this class for iv_send or the assignment fails with
     * ClassCastException.
     */
    @NonNull
    public final MyPAGFrameLayout ivSend;

    @NonNull
    public final RtlImageView ivWorldFly;

    @NonNull
    public final LinearLayout llSayType;

    /**
     * Not found by a child lookup. bind sets it by casting the root view itself, so it is
     * identical to rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LiveRoomSVIPGuideView svipGuide;

    @NonNull
    public final FakeBoldTextView tvWorldFree;

    @NonNull
    public final View viewBg;

    private ViewLiveInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull RtlEditTextLayout etInputLayout, @NonNull FrameLayout flBottomView,
            @NonNull FrameLayout flWorldFly, @NonNull FrameLayout flWorldTapContainer,
            @NonNull RtlImageView ivAriPush, @NonNull RtlImageView ivBroadcast,
            @NonNull RtlImageView ivFly, @NonNull RtlImageView ivKeyboard, @NonNull RtlImageView ivNormal,
            @NonNull RtlImageView ivPic, @NonNull RtlImageView ivRushEmoji, @NonNull MyPAGFrameLayout ivSend,
            @NonNull RtlImageView ivWorldFly, @NonNull LinearLayout llSayType, @NonNull LinearLayout root,
            @NonNull LiveRoomSVIPGuideView svipGuide, @NonNull FakeBoldTextView tvWorldFree,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.container = container;
        this.etInputLayout = etInputLayout;
        this.flBottomView = flBottomView;
        this.flWorldFly = flWorldFly;
        this.flWorldTapContainer = flWorldTapContainer;
        this.ivAriPush = ivAriPush;
        this.ivBroadcast = ivBroadcast;
        this.ivFly = ivFly;
        this.ivKeyboard = ivKeyboard;
        this.ivNormal = ivNormal;
        this.ivPic = ivPic;
        this.ivRushEmoji = ivRushEmoji;
        this.ivSend = ivSend;
        this.ivWorldFly = ivWorldFly;
        this.llSayType = llSayType;
        this.root = root;
        this.svipGuide = svipGuide;
        this.tvWorldFree = tvWorldFree;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters are not resolved against any container, and
     * nothing gets attached.
     */
    @NonNull
    public static ViewLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent then only supplies
        // layout parameters, and inflate returns the layout's own root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.view_live_input, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this fixed order. If both iv_fly and iv_pic were absent, id would
            // hold iv_fly's id at the break, so the exception names iv_fly.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.etInputLayout;
            RtlEditTextLayout etInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (etInputLayout == null) {
                break missingId;
            }

            id = R.id.fl_bottom_view;
            FrameLayout flBottomView = ViewBindings.findChildViewById(rootView, id);
            if (flBottomView == null) {
                break missingId;
            }

            id = R.id.fl_world_fly;
            FrameLayout flWorldFly = ViewBindings.findChildViewById(rootView, id);
            if (flWorldFly == null) {
                break missingId;
            }

            id = R.id.fl_world_tap_container;
            FrameLayout flWorldTapContainer = ViewBindings.findChildViewById(rootView, id);
            if (flWorldTapContainer == null) {
                break missingId;
            }

            id = R.id.iv_ari_push;
            RtlImageView ivAriPush = ViewBindings.findChildViewById(rootView, id);
            if (ivAriPush == null) {
                break missingId;
            }

            id = R.id.iv_broadcast;
            RtlImageView ivBroadcast = ViewBindings.findChildViewById(rootView, id);
            if (ivBroadcast == null) {
                break missingId;
            }

            id = R.id.iv_fly;
            RtlImageView ivFly = ViewBindings.findChildViewById(rootView, id);
            if (ivFly == null) {
                break missingId;
            }

            id = R.id.iv_keyboard;
            RtlImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivKeyboard == null) {
                break missingId;
            }

            id = R.id.iv_normal;
            RtlImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
            if (ivNormal == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            RtlImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_rush_emoji;
            RtlImageView ivRushEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivRushEmoji == null) {
                break missingId;
            }

            id = R.id.iv_send;
            MyPAGFrameLayout ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.iv_world_fly;
            RtlImageView ivWorldFly = ViewBindings.findChildViewById(rootView, id);
            if (ivWorldFly == null) {
                break missingId;
            }

            id = R.id.ll_say_type;
            LinearLayout llSayType = ViewBindings.findChildViewById(rootView, id);
            if (llSayType == null) {
                break missingId;
            }

            // The root is cast here rather than looked up. A root that is not a LinearLayout
            // throws ClassCastException at this point, after the earlier children were found and
            // before svip_guide is checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.svip_guide;
            LiveRoomSVIPGuideView svipGuide = ViewBindings.findChildViewById(rootView, id);
            if (svipGuide == null) {
                break missingId;
            }

            id = R.id.tv_world_free;
            FakeBoldTextView tvWorldFree = ViewBindings.findChildViewById(rootView, id);
            if (tvWorldFree == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the private
            // field, so rootView and root end up the same object.
            return new ViewLiveInputBinding((LinearLayout) rootView, container, etInputLayout,
                    flBottomView, flWorldFly, flWorldTapContainer, ivAriPush, ivBroadcast, ivFly,
                    ivKeyboard, ivNormal, ivPic, ivRushEmoji, ivSend, ivWorldFly, llSayType, root,
                    svipGuide, tvWorldFree, viewBg);
        }
        // Reached only through a break, with id still holding the failed lookup. The id becomes
        // its full resource name, in the form package:id/entry, so the message tells which child
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return true for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
