/*
 * Holds typed references to the views of the activity_live_chat_group_room layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads inflate that layout and pass the
 * result to bind. bind looks up all 25 child ids in a fixed order and, only when every one is
 * found, passes them with the root to the private constructor. The first id that resolves to
 * nothing stops the search and is named in a NullPointerException, so a returned binding never
 * holds a null field. All fields are final and set once, and getRoot returns the same root view
 * that bind was given.
 */
package com.global.live.room.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.base.refresh.BaseSmartRefreshLoadLayout;
import com.global.live.room.R;
import com.global.live.ui.live.groupchat.view.InputRoomGroupChatBottomView;
import com.global.live.ui.live.groupchat.view.LiveRoomGroupChatMicrophoneParentView;
import com.global.live.ui.live.groupchat.view.PrizeNoticeBannerView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLinearLayout;

/**
 * Each public field is assigned only by the constructor, from a lookup result that bind has
 * already checked for null, so code using the binding need not null-check it.
 */
public final class ActivityLiveChatGroupRoomBinding implements ViewBinding {
    /**
     * Found below the root by R.id.cl_chat_top. The cast in bind requires the layout's view at
     * that id to be a ConstraintLayout or a subclass; any other class makes bind throw
     * ClassCastException instead of the missing-view error.
     */
    public final ConstraintLayout clChatTop;

    public final FrameLayout flTopContainer;

    /**
     * Declared with the InputRoomGroupChatBottomView type, so the layout must use that class or a
     * subclass at input_chat_view, or the cast in bind fails.
     */
    public final InputRoomGroupChatBottomView inputChatView;

    public final RtlImageView ivBack;

    public final AppCompatImageView ivFingerTop;

    public final AppCompatImageView ivMore;

    public final AppCompatImageView ivMoreMenuClear;

    public final AppCompatImageView ivMoreMenuDnd;

    public final AppCompatImageView ivMoreMenuVisitors;

    public final RtlImageView ivTopDisturbIcon;

    /**
     * llMoreMenu and the llMoreMenu*, ivMoreMenu* and tvMoreMenu* fields are each found by their
     * own id. The binding does not record how they nest; only the layout decides that.
     */
    public final FilletLinearLayout llMoreMenu;

    public final LinearLayout llMoreMenuClear;

    public final LinearLayout llMoreMenuDnd;

    public final LinearLayout llMoreMenuVisitors;

    public final LinearLayout llTopNew;

    public final LinearLayoutCompat llUsername;

    public final LiveRoomGroupChatMicrophoneParentView micParentView;

    public final PrizeNoticeBannerView prizeNoticeBanner;

    public final BaseSmartRefreshLoadLayout refreshLayout;

    public final TextView tvMessages;

    public final FakeBoldTextView tvMoreMenuClear;

    public final FakeBoldTextView tvMoreMenuDnd;

    public final FakeBoldTextView tvMoreMenuVisitors;

    public final FakeBoldTextView tvTopName;

    public final TextView tvUnread;

    /**
     * Not looked up by id. It is the view bind received, cast to ConstraintLayout, and it is what
     * getRoot returns.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, either directly or through inflate. It stores its
     * arguments as given, without checks, and relies on bind having rejected nulls.
     */
    private ActivityLiveChatGroupRoomBinding(ConstraintLayout rootView, ConstraintLayout clChatTop, FrameLayout flTopContainer, InputRoomGroupChatBottomView inputChatView, RtlImageView ivBack, AppCompatImageView ivFingerTop, AppCompatImageView ivMore, AppCompatImageView ivMoreMenuClear, AppCompatImageView ivMoreMenuDnd, AppCompatImageView ivMoreMenuVisitors, RtlImageView ivTopDisturbIcon, FilletLinearLayout llMoreMenu, LinearLayout llMoreMenuClear, LinearLayout llMoreMenuDnd, LinearLayout llMoreMenuVisitors, LinearLayout llTopNew, LinearLayoutCompat llUsername, LiveRoomGroupChatMicrophoneParentView micParentView, PrizeNoticeBannerView prizeNoticeBanner, BaseSmartRefreshLoadLayout refreshLayout, TextView tvMessages, FakeBoldTextView tvMoreMenuClear, FakeBoldTextView tvMoreMenuDnd, FakeBoldTextView tvMoreMenuVisitors, FakeBoldTextView tvTopName, TextView tvUnread) {
        this.rootView = rootView;
        this.clChatTop = clChatTop;
        this.flTopContainer = flTopContainer;
        this.inputChatView = inputChatView;
        this.ivBack = ivBack;
        this.ivFingerTop = ivFingerTop;
        this.ivMore = ivMore;
        this.ivMoreMenuClear = ivMoreMenuClear;
        this.ivMoreMenuDnd = ivMoreMenuDnd;
        this.ivMoreMenuVisitors = ivMoreMenuVisitors;
        this.ivTopDisturbIcon = ivTopDisturbIcon;
        this.llMoreMenu = llMoreMenu;
        this.llMoreMenuClear = llMoreMenuClear;
        this.llMoreMenuDnd = llMoreMenuDnd;
        this.llMoreMenuVisitors = llMoreMenuVisitors;
        this.llTopNew = llTopNew;
        this.llUsername = llUsername;
        this.micParentView = micParentView;
        this.prizeNoticeBanner = prizeNoticeBanner;
        this.refreshLayout = refreshLayout;
        this.tvMessages = tvMessages;
        this.tvMoreMenuClear = tvMoreMenuClear;
        this.tvMoreMenuDnd = tvMoreMenuDnd;
        this.tvMoreMenuVisitors = tvMoreMenuVisitors;
        this.tvTopName = tvTopName;
        this.tvUnread = tvUnread;
    }

    /**
     * The passed view is both the search root and the binding root. It is cast to ConstraintLayout
     * only after all 25 lookups succeed, so a root of another class throws ClassCastException at
     * the very end.
     */
    public static ActivityLiveChatGroupRoomBinding bind(View view) {
        // id is reassigned inside each lookup call. When a lookup yields null, id still holds that
        // id after the nested ifs fall through, and the error message below uses it.
        int id;
        // ViewBindings.findChildViewById searches below the given view, not the view itself, and
        // returns null when the id is absent or the view is not a ViewGroup. Casting null
        // succeeds, so the null check that follows is the only guard.
        ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.cl_chat_top);
        // Each nested if gates the next lookup, so views are resolved strictly in this order and
        // the first missing one decides which id is reported. For example, if only iv_more and
        // tv_unread were absent, id would end as R.id.iv_more and tv_unread would never be
        // searched.
        if (constraintLayout1 != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id = R.id.fl_top_container);
            if (frameLayout != null) {
                InputRoomGroupChatBottomView inputRoomGroupChatBottomView = (InputRoomGroupChatBottomView) ViewBindings.findChildViewById(view, id = R.id.input_chat_view);
                if (inputRoomGroupChatBottomView != null) {
                    RtlImageView rtlImageView2 = (RtlImageView) ViewBindings.findChildViewById(view, id = R.id.iv_back);
                    if (rtlImageView2 != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.iv_finger_top);
                        if (appCompatImageView2 != null) {
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.iv_more);
                            if (appCompatImageView5 != null) {
                                AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.iv_more_menu_clear);
                                if (appCompatImageView1 != null) {
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.iv_more_menu_dnd);
                                    if (appCompatImageView3 != null) {
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.iv_more_menu_visitors);
                                        if (appCompatImageView4 != null) {
                                            RtlImageView rtlImageView1 = (RtlImageView) ViewBindings.findChildViewById(view, id = R.id.iv_top_disturb_icon);
                                            if (rtlImageView1 != null) {
                                                FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_more_menu);
                                                if (filletLinearLayout != null) {
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_more_menu_clear);
                                                    if (linearLayout4 != null) {
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_more_menu_dnd);
                                                        if (linearLayout2 != null) {
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_more_menu_visitors);
                                                            if (linearLayout3 != null) {
                                                                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_top_new);
                                                                if (linearLayout1 != null) {
                                                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id = R.id.ll_username);
                                                                    if (linearLayoutCompat != null) {
                                                                        LiveRoomGroupChatMicrophoneParentView liveRoomGroupChatMicrophoneParentView = (LiveRoomGroupChatMicrophoneParentView) ViewBindings.findChildViewById(view, id = R.id.mic_parent_view);
                                                                        if (liveRoomGroupChatMicrophoneParentView != null) {
                                                                            PrizeNoticeBannerView prizeNoticeBannerView = (PrizeNoticeBannerView) ViewBindings.findChildViewById(view, id = R.id.prize_notice_banner);
                                                                            if (prizeNoticeBannerView != null) {
                                                                                // This id is written refreshLayout in camel case,
                                                                                // unlike the underscored ids around it, so the
                                                                                // layout must use exactly that spelling.
                                                                                BaseSmartRefreshLoadLayout baseSmartRefreshLoadLayout = (BaseSmartRefreshLoadLayout) ViewBindings.findChildViewById(view, id = R.id.refreshLayout);
                                                                                if (baseSmartRefreshLoadLayout != null) {
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_messages);
                                                                                    if (textView2 != null) {
                                                                                        FakeBoldTextView fakeBoldTextView1 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id = R.id.tv_more_menu_clear);
                                                                                        if (fakeBoldTextView1 != null) {
                                                                                            FakeBoldTextView fakeBoldTextView4 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id = R.id.tv_more_menu_dnd);
                                                                                            if (fakeBoldTextView4 != null) {
                                                                                                FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id = R.id.tv_more_menu_visitors);
                                                                                                if (fakeBoldTextView2 != null) {
                                                                                                    FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id = R.id.tv_top_name);
                                                                                                    if (fakeBoldTextView3 != null) {
                                                                                                        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_unread);
                                                                                                        // Reached only when all 24 earlier lookups
                                                                                                        // succeeded. The numeric suffixes of the locals do
                                                                                                        // not follow lookup order (appCompatImageView5 holds
                                                                                                        // iv_more, fakeBoldTextView4 holds
                                                                                                        // tv_more_menu_dnd). Match constructor arguments by
                                                                                                        // the id each local was found with, not by its
                                                                                                        // number.
                                                                                                        if (textView1 != null)
                                                                                                            return new ActivityLiveChatGroupRoomBinding((ConstraintLayout) view, constraintLayout1, frameLayout, inputRoomGroupChatBottomView, rtlImageView2, appCompatImageView2, appCompatImageView5, appCompatImageView1, appCompatImageView3, appCompatImageView4, rtlImageView1, filletLinearLayout, linearLayout4, linearLayout2, linearLayout3, linearLayout1, linearLayoutCompat, liveRoomGroupChatMicrophoneParentView, prizeNoticeBannerView, baseSmartRefreshLoadLayout, textView2, fakeBoldTextView1, fakeBoldTextView4, fakeBoldTextView2, fakeBoldTextView3, textView1);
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
        // Reached only after a failed lookup, because the success path returns from the innermost
        // if. getResourceName turns the int id back into its package:type/entry name.
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(id);
        // The exception type is the same for every missing id; only the message names which view
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached. The caller attaches getRoot() itself.
     */
    public static ActivityLiveChatGroupRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLiveChatGroupRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attachToRoot false lets the inflater build layout
        // params that suit parent without adding the view yet.
        View view = inflater.inflate(R.layout.activity_live_chat_group_room, parent, false);
        // Attaching here rather than in the inflater means bind always gets the inflated layout
        // root; with attachToRoot true the inflater would return parent instead. A true flag with
        // a null parent throws NullPointerException at addView.
        if (attachToParent)
            parent.addView(view);
        // Attachment happens before bind. If a view is missing, the layout is already inside
        // parent when the exception is thrown.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, not a new lookup.
        return this.rootView;
    }
}
