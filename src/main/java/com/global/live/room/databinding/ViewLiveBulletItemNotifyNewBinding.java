/*
 * Binds the notify-new bullet item layout. inflate turns the layout resource into a view tree and
 * passes its root to bind, which finds nine required child views by id and stores them, plus the
 * root, in final fields. Callers place the item through getRoot and fill it through the public
 * fields. The binding keeps only these references and no other state. If a child is missing, bind
 * throws instead of returning a half-filled object.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ViewLiveBulletItemNotifyNewBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both arguments. This field is
     * public, while rootView stays private behind getRoot.
     */
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivBg;
    public final AppCompatImageView ivSubscribe;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvPeopleCountdown;
    public final AppCompatTextView tvPeopleNum;
    public final AppCompatTextView tvPeopleTime;
    public final AppCompatTextView tvTag;
    public final AppCompatTextView tvTitle;
    public final View vShadow;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ViewLiveBulletItemNotifyNewBinding(ConstraintLayout rootView, ConstraintLayout clRoot, AppCompatImageView ivBg, AppCompatImageView ivSubscribe, AppCompatTextView tvContent, AppCompatTextView tvPeopleCountdown, AppCompatTextView tvPeopleNum, AppCompatTextView tvPeopleTime, AppCompatTextView tvTag, AppCompatTextView tvTitle, View vShadow) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBg = ivBg;
        this.ivSubscribe = ivSubscribe;
        this.tvContent = tvContent;
        this.tvPeopleCountdown = tvPeopleCountdown;
        this.tvPeopleNum = tvPeopleNum;
        this.tvPeopleTime = tvPeopleTime;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.vShadow = vShadow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot to a container itself.
     */
    public static ViewLiveBulletItemNotifyNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveBulletItemNotifyNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it.
        // attachToRoot stays false so the call returns the inflated root rather than the parent,
        // and attaching is done by hand below. With attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_live_bullet_item_notify_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveBulletItemNotifyNewBinding bind(View rootView) {
        // The root itself must be a ConstraintLayout; otherwise this cast throws
        // ClassCastException before any child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // Each step writes its id to i before the lookup, so when a null check fails, control
        // falls through to the throw with i naming that view. Lookups run in this fixed order, so
        // only the first missing id is reported even if several are absent. A view found under an
        // id but of another class makes its cast throw ClassCastException instead.
        int i = R.id.iv_bg;
        AppCompatImageView iv_bg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (iv_bg != null) {
            i = R.id.iv_subscribe;
            AppCompatImageView iv_subscribe = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (iv_subscribe != null) {
                i = R.id.tv_content;
                AppCompatTextView tv_content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (tv_content != null) {
                    i = R.id.tv_people_countdown;
                    AppCompatTextView tv_people_countdown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (tv_people_countdown != null) {
                        i = R.id.tv_people_num;
                        AppCompatTextView tv_people_num = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (tv_people_num != null) {
                            i = R.id.tv_people_time;
                            AppCompatTextView tv_people_time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tv_people_time != null) {
                                i = R.id.tv_tag;
                                AppCompatTextView tv_tag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tv_tag != null) {
                                    i = R.id.tv_title;
                                    AppCompatTextView tv_title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tv_title != null) {
                                        i = R.id.v_shadow;
                                        View v_shadow = ViewBindings.findChildViewById(rootView, i);
                                        if (v_shadow != null) {
                                            return new ViewLiveBulletItemNotifyNewBinding(constraintLayout, constraintLayout, iv_bg, iv_subscribe, tv_content, tv_people_countdown, tv_people_num, tv_people_time, tv_tag, tv_title, v_shadow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_bg is found but iv_subscribe is not, i is still R.id.iv_subscribe here.
        // The message then ends with its full resource name, of the form package:id/iv_subscribe.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
