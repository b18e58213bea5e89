/*
 * Binds the sheet_vip_limit_mission_3 layout to typed, final, non-null fields, so callers use its
 * child views through a single object. inflate builds the layout and passes its root to bind, or a
 * caller can call bind on a root it already holds. bind tries thirteen child ids in a fixed order.
 * If all are present it builds the binding through the private constructor. If any is absent it
 * throws with the name of the first id it could not find. The instance never changes its
 * references afterwards, and getRoot returns the same FrameLayout that bind was given.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.VipLimitMissionExtraBView;
import com.global.live.widget.ProtoTextView;

/**
 * As a ViewBinding, the class can be handled by code that only needs the top view returned by
 * getRoot.
 */
public final class SheetVipLimitMission3Binding implements ViewBinding {
    /**
     * bind casts the incoming root to FrameLayout, so the layout's top element has to be one or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The three VipLimitMissionExtraBView fields come from separate id lookups in bind. All are
     * present or the binding is never created.
     */
    @NonNull
    public final VipLimitMissionExtraBView cvExtrab1;
    @NonNull
    public final VipLimitMissionExtraBView cvExtrab2;
    @NonNull
    public final VipLimitMissionExtraBView cvExtrab3;
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flExtrab;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivVipLevel;
    @NonNull
    public final LinearLayout llVipLevel;
    /**
     * tvButton is typed as ProtoTextView, so the tv_button element in the layout must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ProtoTextView tvButton;
    @NonNull
    public final AppCompatTextView tvCountDown;
    @NonNull
    public final AppCompatTextView tvDes;
    @NonNull
    public final AppCompatTextView tvRefill;
    @NonNull
    public final ProtoTextView tvVipUpgrade;

    /**
     * Reachable only from bind, after every argument has passed its null check. The constructor
     * assigns references and adds no checks of its own.
     */
    private SheetVipLimitMission3Binding(@NonNull FrameLayout rootView, @NonNull VipLimitMissionExtraBView cvExtrab1, @NonNull VipLimitMissionExtraBView cvExtrab2, @NonNull VipLimitMissionExtraBView cvExtrab3, @NonNull View dimView, @NonNull FrameLayout flExtrab, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivVipLevel, @NonNull LinearLayout llVipLevel, @NonNull ProtoTextView tvButton, @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvRefill, @NonNull ProtoTextView tvVipUpgrade) {
        this.rootView = rootView;
        this.cvExtrab1 = cvExtrab1;
        this.cvExtrab2 = cvExtrab2;
        this.cvExtrab3 = cvExtrab3;
        this.dimView = dimView;
        this.flExtrab = flExtrab;
        this.ivClose = ivClose;
        this.ivVipLevel = ivVipLevel;
        this.llVipLevel = llVipLevel;
        this.tvButton = tvButton;
        this.tvCountDown = tvCountDown;
        this.tvDes = tvDes;
        this.tvRefill = tvRefill;
        this.tvVipUpgrade = tvVipUpgrade;
    }

    /**
     * Returns the root that bind was called with, the same object every time.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container-supplied layout
     * params until the caller adds it.
     */
    @NonNull
    public static SheetVipLimitMission3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise addView is invoked on a null
     * reference.
     */
    @NonNull
    public static SheetVipLimitMission3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root instead of parent, so bind
        // gets the right view. Any non-null parent still provides layout params, and the add is
        // done by hand below.
        View root = inflater.inflate(R.layout.sheet_vip_limit_mission_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that was attached above stays in parent.
        return bind(root);
    }

    /**
     * Lookups search the views under rootView. Each cast fails with ClassCastException if the
     * layout declares an incompatible class for that id.
     */
    @NonNull
    public static SheetVipLimitMission3Binding bind(@NonNull View rootView) {
        // view_id is reassigned before each lookup, so when any check fails and control drops to
        // the end, it still holds the failing id. For example, if the first nine ids are found and
        // tv_count_down is missing, the message names tv_count_down and the remaining three ids
        // are never looked up.
        int view_id = R.id.cv_extrab_1;
        VipLimitMissionExtraBView cv_extrab_1 = (VipLimitMissionExtraBView) ViewBindings.findChildViewById(rootView, view_id);
        if(cv_extrab_1 != null) {
            view_id = R.id.cv_extrab_2;
            VipLimitMissionExtraBView cv_extrab_2 = (VipLimitMissionExtraBView) ViewBindings.findChildViewById(rootView, view_id);
            if(cv_extrab_2 != null) {
                view_id = R.id.cv_extrab_3;
                VipLimitMissionExtraBView cv_extrab_3 = (VipLimitMissionExtraBView) ViewBindings.findChildViewById(rootView, view_id);
                if(cv_extrab_3 != null) {
                    view_id = R.id.dim_view;
                    View dim_view = ViewBindings.findChildViewById(rootView, view_id);
                    if(dim_view != null) {
                        view_id = R.id.fl_extrab;
                        FrameLayout fl_extrab = (FrameLayout) ViewBindings.findChildViewById(rootView, view_id);
                        if(fl_extrab != null) {
                            view_id = R.id.iv_close;
                            AppCompatImageView iv_close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, view_id);
                            if(iv_close != null) {
                                view_id = R.id.iv_vip_level;
                                AppCompatImageView iv_vip_level = (AppCompatImageView) ViewBindings.findChildViewById(rootView, view_id);
                                if(iv_vip_level != null) {
                                    view_id = R.id.ll_vip_level;
                                    LinearLayout ll_vip_level = (LinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                    if(ll_vip_level != null) {
                                        view_id = R.id.tv_button;
                                        ProtoTextView tv_button = (ProtoTextView) ViewBindings.findChildViewById(rootView, view_id);
                                        if(tv_button != null) {
                                            view_id = R.id.tv_count_down;
                                            AppCompatTextView tv_count_down = (AppCompatTextView) ViewBindings.findChildViewById(rootView, view_id);
                                            if(tv_count_down != null) {
                                                view_id = R.id.tv_des;
                                                AppCompatTextView tv_des = (AppCompatTextView) ViewBindings.findChildViewById(rootView, view_id);
                                                if(tv_des != null) {
                                                    view_id = R.id.tv_refill;
                                                    AppCompatTextView tv_refill = (AppCompatTextView) ViewBindings.findChildViewById(rootView, view_id);
                                                    if(tv_refill != null) {
                                                        view_id = R.id.tv_vip_upgrade;
                                                        ProtoTextView tv_vip_upgrade = (ProtoTextView) ViewBindings.findChildViewById(rootView, view_id);
                                                        if(tv_vip_upgrade != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // views. The root is cast to FrameLayout here.
                                                            return new SheetVipLimitMission3Binding(((FrameLayout)rootView), cv_extrab_1, cv_extrab_2, cv_extrab_3, dim_view, fl_extrab, iv_close, iv_vip_level, ll_vip_level, tv_button, tv_count_down, tv_des, tv_refill, tv_vip_upgrade);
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
        // Converts the numeric id into its resource name so the exception text identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(view_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
