/*
 * Binds the item_live_tool layout. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds ten required child views by id and stores them, with the
 * LinearLayout root, in public final fields. Callers either inflate a fresh tree or call bind on
 * one they already hold. bind checks the ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it, so a returned binding never holds a null
 * view.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.game.GameCountDownTextView;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemLiveToolBinding implements ViewBinding {
    /**
     * The root is kept private and returned by getRoot; the child views below are public so
     * callers can use them directly after binding.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cvRocket;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ImageView ivProgress;
    @NonNull
    public final FilletTextView ivRed;
    @NonNull
    public final FilletLinearLayout llViewMask;
    @NonNull
    public final AutoResizeTextView toolName;
    @NonNull
    public final GameCountDownTextView tvCountdown;
    @NonNull
    public final FilletTextView tvRedIcon;
    @NonNull
    public final FakeBoldTextView tvVipLockLevel;
    @NonNull
    public final TextView tvWheelCount;

    /**
     * Private, so instances come only from bind, which calls this only once every lookup has
     * returned a view; the fields never change afterwards.
     */
    private ItemLiveToolBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRocket,
            @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivProgress,
            @NonNull FilletTextView ivRed, @NonNull FilletLinearLayout llViewMask,
            @NonNull AutoResizeTextView toolName, @NonNull GameCountDownTextView tvCountdown,
            @NonNull FilletTextView tvRedIcon, @NonNull FakeBoldTextView tvVipLockLevel,
            @NonNull TextView tvWheelCount) {
        this.rootView = rootView;
        this.cvRocket = cvRocket;
        this.ivIcon = ivIcon;
        this.ivProgress = ivProgress;
        this.ivRed = ivRed;
        this.llViewMask = llViewMask;
        this.toolName = toolName;
        this.tvCountdown = tvCountdown;
        this.tvRedIcon = tvRedIcon;
        this.tvVipLockLevel = tvVipLockLevel;
        this.tvWheelCount = tvWheelCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, already cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ItemLiveToolBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere; the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.item_live_tool, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveToolBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check falls out of the nested ifs to the break below, leaving id set to
        // the view that was missing; only a full set of ten views returns from inside the block.
        missingId: {
            // id is set before each lookup so that, on failure, it names that view. Checks run in
            // this order, so if iv_icon and tv_countdown were both missing, only iv_icon would be
            // reported.
            id = R.id.cv_rocket;
            CardView cvRocket = ViewBindings.findChildViewById(rootView, id);
            if (cvRocket != null) {
                id = R.id.iv_icon;
                AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    id = R.id.iv_progress;
                    ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
                    if (ivProgress != null) {
                        id = R.id.iv_red;
                        FilletTextView ivRed = ViewBindings.findChildViewById(rootView, id);
                        if (ivRed != null) {
                            id = R.id.ll_view_mask;
                            FilletLinearLayout llViewMask = ViewBindings.findChildViewById(rootView, id);
                            if (llViewMask != null) {
                                id = R.id.tool_name;
                                AutoResizeTextView toolName = ViewBindings.findChildViewById(rootView, id);
                                if (toolName != null) {
                                    id = R.id.tv_countdown;
                                    GameCountDownTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCountdown != null) {
                                        id = R.id.tv_red_icon;
                                        FilletTextView tvRedIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRedIcon != null) {
                                            id = R.id.tv_vip_lock_level;
                                            FakeBoldTextView tvVipLockLevel = ViewBindings.findChildViewById(rootView, id);
                                            if (tvVipLockLevel != null) {
                                                id = R.id.tv_wheel_count;
                                                TextView tvWheelCount = ViewBindings.findChildViewById(rootView, id);
                                                if (tvWheelCount != null) {
                                                    // The cast assumes the layout's root is a
                                                    // LinearLayout; any other root type throws a
                                                    // ClassCastException here.
                                                    return new ItemLiveToolBinding((LinearLayout) rootView, cvRocket, ivIcon, ivProgress, ivRed, llViewMask, toolName, tvCountdown, tvRedIcon, tvVipLockLevel, tvWheelCount);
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
            break missingId;
        }
        // getResourceName turns the numeric id back into its full resource name, so the message
        // points at the layout entry rather than at a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
