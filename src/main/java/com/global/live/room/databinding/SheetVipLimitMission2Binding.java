/*
 * Binds the sheet_vip_limit_mission_2 layout to typed final fields, so callers use its child views
 * without looking each one up again. Callers use an inflate overload, which builds the layout and
 * passes its root to bind, or they call bind on a root they already inflated. bind checks every
 * required child id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. A built instance keeps the same
 * view references for its whole life, and getRoot hands back the top-level FrameLayout.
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
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;

/**
 * Implementing ViewBinding lets generic code accept any binding and reach its top view through
 * getRoot.
 */
public final class SheetVipLimitMission2Binding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root it receives to FrameLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * cvExtrab1 to cvExtrab3 are children found by id under the root. Like every public field
     * here, they are final and non-null once bind returns.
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
    @NonNull
    public final AppCompatTextView tvButton;
    @NonNull
    public final AppCompatTextView tvDes;
    @NonNull
    public final FakeBoldTextView tvExt;
    @NonNull
    public final ProtoTextView tvVipUpgrade;

    /**
     * Private, so instances come only from bind, which has already confirmed that each argument
     * was found. The constructor just stores references and checks nothing.
     */
    private SheetVipLimitMission2Binding(@NonNull FrameLayout rootView, @NonNull VipLimitMissionExtraBView cvExtrab1, @NonNull VipLimitMissionExtraBView cvExtrab2, @NonNull VipLimitMissionExtraBView cvExtrab3, @NonNull View dimView, @NonNull FrameLayout flExtrab, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivVipLevel, @NonNull LinearLayout llVipLevel, @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvDes, @NonNull FakeBoldTextView tvExt, @NonNull ProtoTextView tvVipUpgrade) {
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
        this.tvDes = tvDes;
        this.tvExt = tvExt;
        this.tvVipUpgrade = tvVipUpgrade;
    }

    /**
     * Returns exactly the root passed to bind, whether it came from inflate or from the caller.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until the caller places it somewhere.
     */
    @NonNull
    public static SheetVipLimitMission2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static SheetVipLimitMission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // that root is what bind needs. A non-null parent still supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.sheet_vip_limit_mission_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If an id is missing, bind throws here, and by then the root may already have been added
        // to parent.
        return bind(root);
    }

    /**
     * Each lookup searches the views below rootView. Each cast throws ClassCastException if the
     * layout declares a different class for that id.
     */
    @NonNull
    public static SheetVipLimitMission2Binding bind(@NonNull View rootView) {
        // view_id always holds the id being tried, so when the nested checks fall through it names
        // the first lookup that returned null. For example, if cv_extrab_1 and cv_extrab_2 are
        // found but cv_extrab_3 is not, the message reports cv_extrab_3 and the nine later ids are
        // never looked up.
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
                                        AppCompatTextView tv_button = (AppCompatTextView) ViewBindings.findChildViewById(rootView, view_id);
                                        if(tv_button != null) {
                                            view_id = R.id.tv_des;
                                            AppCompatTextView tv_des = (AppCompatTextView) ViewBindings.findChildViewById(rootView, view_id);
                                            if(tv_des != null) {
                                                view_id = R.id.tv_ext;
                                                FakeBoldTextView tv_ext = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, view_id);
                                                if(tv_ext != null) {
                                                    view_id = R.id.tv_vip_upgrade;
                                                    ProtoTextView tv_vip_upgrade = (ProtoTextView) ViewBindings.findChildViewById(rootView, view_id);
                                                    if(tv_vip_upgrade != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The cast here throws ClassCastException if the
                                                        // root is not a FrameLayout.
                                                        return new SheetVipLimitMission2Binding(((FrameLayout)rootView), cv_extrab_1, cv_extrab_2, cv_extrab_3, dim_view, fl_extrab, iv_close, iv_vip_level, ll_vip_level, tv_button, tv_des, tv_ext, tv_vip_upgrade);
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
        // getResourceName turns the numeric id into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(view_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
