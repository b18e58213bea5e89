/*
 * Holds typed references to the views of the fragment_chat layout, so callers reach them without
 * repeated ID lookups. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated tree to bind. Both paths end in bind, which looks up each required
 * child by ID, casts it, and hands all of them to the private constructor. If any of the
 * thirty-four child lookups fails, no binding is created and bind throws, naming the missing ID.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.base.refresh.BaseLoadLayout;
import com.global.live.ui.live.widget.ChatJobSwitchLayout;
import com.global.live.ui.live.widget.ChatReceptionHeaderLayout;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.indicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can call getRoot to get the top view of the inflated
 * tree. Instances come only from bind, because the constructor is private.
 */
public final class FragmentChatBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout, kept private and exposed through getRoot. bind
     * casts it to FrameLayout, so a layout whose top element is another type fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Found under R.id.appbar. It is the first lookup in bind, so when it is absent the exception
     * names appbar, whatever else is also missing.
     */
    @NonNull
    public final AppBarLayout appbar;
    /**
     * ChatJobSwitchLayout, like ChatReceptionHeaderLayout below, comes from the ui.live.widget
     * package. The element under its ID must be that class or a subclass for the cast in bind to
     * pass.
     */
    @NonNull
    public final ChatJobSwitchLayout chatJobSwitchLayout;
    @NonNull
    public final ClassicsHeader classicsHeader;
    /**
     * flAll, flIng, flReceived, flReply and flSoon are all cast to LinearLayout. Changing any of
     * these elements in the XML to another view class makes bind fail with ClassCastException at
     * that lookup.
     */
    @NonNull
    public final LinearLayout flAll;
    @NonNull
    public final LinearLayout flIng;
    /**
     * flPushOpen is cast to FrameLayout, unlike the LinearLayout entries around it, so its element
     * cannot be changed to a LinearLayout without changing this type too.
     */
    @NonNull
    public final FrameLayout flPushOpen;
    @NonNull
    public final LinearLayout flReceived;
    @NonNull
    public final LinearLayout flReply;
    @NonNull
    public final LinearLayout flSoon;
    /**
     * flTitle and flWebContainer are FrameLayouts as well. bind resolves them back to back,
     * flTitle first.
     */
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final FrameLayout flWebContainer;
    /**
     * MagicIndicator comes from this project's widget.indicator package. bind casts to it
     * directly, so the element in fragment_chat must be this class or a subclass.
     */
    @NonNull
    public final MagicIndicator indicatorChatTitle;
    /**
     * The six ImageView fields are each looked up on their own in bind. Any ImageView subclass in
     * the layout satisfies the cast.
     */
    @NonNull
    public final ImageView ivAll;
    @NonNull
    public final ImageView ivIng;
    @NonNull
    public final ImageView ivPushTipClose;
    @NonNull
    public final ImageView ivReceived;
    @NonNull
    public final ImageView ivReply;
    @NonNull
    public final ImageView ivSoon;
    @NonNull
    public final LinearLayout llBottomContainer;
    /**
     * Typed FrameLayout, not LinearLayout like the other ll fields. bind casts R.id.ll_chat_root
     * to FrameLayout, and the layout element must match.
     */
    @NonNull
    public final FrameLayout llChatRoot;
    @NonNull
    public final LinearLayout llJobTab;
    @NonNull
    public final LinearLayout llLvEnter;
    /**
     * BaseLoadLayout is this project's type under base.refresh. It is a separate field from
     * smartRefresh, and each is found under its own ID, so both IDs must exist.
     */
    @NonNull
    public final BaseLoadLayout refreshLayout;
    /**
     * Not the binding's root. This is a CoordinatorLayout child found under R.id.root, while
     * getRoot returns the private FrameLayout rootView, so the two are different objects.
     */
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tvAll;
    /**
     * tvChatServiceRed and tvNotificationsOpen use FilletTextView, tvIng and tvReply use
     * ProtoTextView, and the rest are plain TextView. Each cast in bind must match its element's
     * class in the layout.
     */
    @NonNull
    public final FilletTextView tvChatServiceRed;
    @NonNull
    public final ProtoTextView tvIng;
    @NonNull
    public final FilletTextView tvNotificationsOpen;
    @NonNull
    public final TextView tvReceived;
    @NonNull
    public final ProtoTextView tvReply;
    @NonNull
    public final TextView tvSoon;
    /**
     * Declared as plain View, so bind applies no cast and accepts any view type under
     * R.id.view_main_bottom.
     */
    @NonNull
    public final View viewMainBottom;
    /**
     * The last lookup in bind. Only once it succeeds does bind reach the constructor.
     */
    @NonNull
    public final ChatReceptionHeaderLayout viewReceptionHeader;

    /**
     * Private, so only bind creates instances. Its arguments follow the field order and are stored
     * without checks, because bind has already rejected null for each of them.
     */
    private FragmentChatBinding(@NonNull FrameLayout rootView2, @NonNull AppBarLayout appbar2, @NonNull ChatJobSwitchLayout chatJobSwitchLayout2, @NonNull ClassicsHeader classicsHeader2, @NonNull LinearLayout flAll2, @NonNull LinearLayout flIng2, @NonNull FrameLayout flPushOpen2, @NonNull LinearLayout flReceived2, @NonNull LinearLayout flReply2, @NonNull LinearLayout flSoon2, @NonNull FrameLayout flTitle2, @NonNull FrameLayout flWebContainer2, @NonNull MagicIndicator indicatorChatTitle2, @NonNull ImageView ivAll2, @NonNull ImageView ivIng2, @NonNull ImageView ivPushTipClose2, @NonNull ImageView ivReceived2, @NonNull ImageView ivReply2, @NonNull ImageView ivSoon2, @NonNull LinearLayout llBottomContainer2, @NonNull FrameLayout llChatRoot2, @NonNull LinearLayout llJobTab2, @NonNull LinearLayout llLvEnter2, @NonNull BaseLoadLayout refreshLayout2, @NonNull CoordinatorLayout root2, @NonNull SmartRefreshLayout smartRefresh2, @NonNull TextView tvAll2, @NonNull FilletTextView tvChatServiceRed2, @NonNull ProtoTextView tvIng2, @NonNull FilletTextView tvNotificationsOpen2, @NonNull TextView tvReceived2, @NonNull ProtoTextView tvReply2, @NonNull TextView tvSoon2, @NonNull View viewMainBottom2, @NonNull ChatReceptionHeaderLayout viewReceptionHeader2) {
        this.rootView = rootView2;
        this.appbar = appbar2;
        this.chatJobSwitchLayout = chatJobSwitchLayout2;
        this.classicsHeader = classicsHeader2;
        this.flAll = flAll2;
        this.flIng = flIng2;
        this.flPushOpen = flPushOpen2;
        this.flReceived = flReceived2;
        this.flReply = flReply2;
        this.flSoon = flSoon2;
        this.flTitle = flTitle2;
        this.flWebContainer = flWebContainer2;
        this.indicatorChatTitle = indicatorChatTitle2;
        this.ivAll = ivAll2;
        this.ivIng = ivIng2;
        this.ivPushTipClose = ivPushTipClose2;
        this.ivReceived = ivReceived2;
        this.ivReply = ivReply2;
        this.ivSoon = ivSoon2;
        this.llBottomContainer = llBottomContainer2;
        this.llChatRoot = llChatRoot2;
        this.llJobTab = llJobTab2;
        this.llLvEnter = llLvEnter2;
        this.refreshLayout = refreshLayout2;
        this.root = root2;
        this.smartRefresh = smartRefresh2;
        this.tvAll = tvAll2;
        this.tvChatServiceRed = tvChatServiceRed2;
        this.tvIng = tvIng2;
        this.tvNotificationsOpen = tvNotificationsOpen2;
        this.tvReceived = tvReceived2;
        this.tvReply = tvReply2;
        this.tvSoon = tvSoon2;
        this.viewMainBottom = viewMainBottom2;
        this.viewReceptionHeader = viewReceptionHeader2;
    }

    /**
     * Returns the top view of the tree that bind received, typed as FrameLayout. This is the view
     * to add to a hierarchy, while the public fields point below it.
     */
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached. The caller adds getRoot where it is needed.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the view itself when attachToParent is
     * true, so the inflated root, not the parent, is what reaches bind. Passing parent still lets
     * the inflater build layout params for the root. attachToParent true requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child, using the layout params the
            // inflater built from that parent.
            parent.addView(root2);
        }
        // Both inflate paths end here, so the same lookups and null checks apply whether the
        // layout was just inflated or supplied by the caller.
        return bind(root2);
    }

    /**
     * Looks up each required child in a fixed order, with one nested null check per view. The
     * first lookup that returns null drops out of the nesting to the throw, with id still holding
     * that view's ID. ViewBindings.findChildViewById searches only the root's descendants, never
     * the root itself, which is why the root is cast rather than looked up.
     */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView2) {
        // id is reassigned before every lookup and not after a failure, so at the throw it names
        // the view that was not found. Example: if appbar and chatJobSwitchLayout are found but
        // classicsHeader is missing, id stays R.id.classicsHeader and the message names
        // classicsHeader.
        int id = R.id.appbar;
        // Each cast trusts the layout. A view that exists under the ID but has another class
        // throws ClassCastException here instead of the missing-view exception.
        AppBarLayout appbar2 = (AppBarLayout) ViewBindings.findChildViewById(rootView2, id);
        if (appbar2 != null) {
            id = R.id.chatJobSwitchLayout;
            ChatJobSwitchLayout chatJobSwitchLayout2 = (ChatJobSwitchLayout) ViewBindings.findChildViewById(rootView2, id);
            if (chatJobSwitchLayout2 != null) {
                id = R.id.classicsHeader;
                ClassicsHeader classicsHeader2 = (ClassicsHeader) ViewBindings.findChildViewById(rootView2, id);
                if (classicsHeader2 != null) {
                    id = R.id.fl_all;
                    LinearLayout flAll2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (flAll2 != null) {
                        id = R.id.fl_ing;
                        LinearLayout flIng2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (flIng2 != null) {
                            id = R.id.fl_push_open;
                            FrameLayout flPushOpen2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                            if (flPushOpen2 != null) {
                                id = R.id.fl_received;
                                LinearLayout flReceived2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                if (flReceived2 != null) {
                                    id = R.id.fl_reply;
                                    LinearLayout flReply2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                    if (flReply2 != null) {
                                        id = R.id.fl_soon;
                                        LinearLayout flSoon2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                        if (flSoon2 != null) {
                                            id = R.id.fl_title;
                                            FrameLayout flTitle2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                            if (flTitle2 != null) {
                                                id = R.id.fl_web_container;
                                                FrameLayout flWebContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                                if (flWebContainer2 != null) {
                                                    id = R.id.indicator_chat_title;
                                                    MagicIndicator indicatorChatTitle2 = (MagicIndicator) ViewBindings.findChildViewById(rootView2, id);
                                                    if (indicatorChatTitle2 != null) {
                                                        id = R.id.iv_all;
                                                        ImageView ivAll2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (ivAll2 != null) {
                                                            id = R.id.iv_ing;
                                                            ImageView ivIng2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (ivIng2 != null) {
                                                                id = R.id.iv_push_tip_close;
                                                                ImageView ivPushTipClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (ivPushTipClose2 != null) {
                                                                    id = R.id.iv_received;
                                                                    ImageView ivReceived2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (ivReceived2 != null) {
                                                                        id = R.id.iv_reply;
                                                                        ImageView ivReply2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (ivReply2 != null) {
                                                                            id = R.id.iv_soon;
                                                                            ImageView ivSoon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (ivSoon2 != null) {
                                                                                id = R.id.ll_bottom_container;
                                                                                LinearLayout llBottomContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (llBottomContainer2 != null) {
                                                                                    id = R.id.ll_chat_root;
                                                                                    // Cast to FrameLayout, matching the field type. This
                                                                                    // is the one ll_ ID in this method not cast to
                                                                                    // LinearLayout.
                                                                                    FrameLayout llChatRoot2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (llChatRoot2 != null) {
                                                                                        id = R.id.ll_job_tab;
                                                                                        LinearLayout llJobTab2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (llJobTab2 != null) {
                                                                                            id = R.id.ll_lv_enter;
                                                                                            LinearLayout llLvEnter2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (llLvEnter2 != null) {
                                                                                                id = R.id.refreshLayout;
                                                                                                BaseLoadLayout refreshLayout2 = (BaseLoadLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (refreshLayout2 != null) {
                                                                                                    id = R.id.root;
                                                                                                    // R.id.root names a child inside the tree. rootView2
                                                                                                    // itself is never matched by this lookup, so this
                                                                                                    // finds a separate CoordinatorLayout.
                                                                                                    CoordinatorLayout root2 = (CoordinatorLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (root2 != null) {
                                                                                                        id = R.id.smartRefresh;
                                                                                                        SmartRefreshLayout smartRefresh2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (smartRefresh2 != null) {
                                                                                                            id = R.id.tv_all;
                                                                                                            TextView tvAll2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                            if (tvAll2 != null) {
                                                                                                                id = R.id.tv_chat_service_red;
                                                                                                                // FilletTextView cast, the same type required for
                                                                                                                // tv_notifications_open further down.
                                                                                                                FilletTextView tvChatServiceRed2 = (FilletTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                if (tvChatServiceRed2 != null) {
                                                                                                                    id = R.id.tv_ing;
                                                                                                                    // ProtoTextView cast. tv_ing and tv_reply need this
                                                                                                                    // class, while tv_all, tv_received and tv_soon need
                                                                                                                    // only TextView.
                                                                                                                    ProtoTextView tvIng2 = (ProtoTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                    if (tvIng2 != null) {
                                                                                                                        id = R.id.tv_notifications_open;
                                                                                                                        FilletTextView tvNotificationsOpen2 = (FilletTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                        if (tvNotificationsOpen2 != null) {
                                                                                                                            id = R.id.tv_received;
                                                                                                                            TextView tvReceived2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                            if (tvReceived2 != null) {
                                                                                                                                id = R.id.tv_reply;
                                                                                                                                ProtoTextView tvReply2 = (ProtoTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                if (tvReply2 != null) {
                                                                                                                                    id = R.id.tv_soon;
                                                                                                                                    TextView tvSoon2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                    if (tvSoon2 != null) {
                                                                                                                                        id = R.id.view_main_bottom;
                                                                                                                                        // No cast, matching the View field, so only a
                                                                                                                                        // missing ID can fail this step.
                                                                                                                                        View viewMainBottom2 = ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                        if (viewMainBottom2 != null) {
                                                                                                                                            id = R.id.view_reception_header;
                                                                                                                                            ChatReceptionHeaderLayout viewReceptionHeader2 = (ChatReceptionHeaderLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                            if (viewReceptionHeader2 != null) {
                                                                                                                                                // Reached only after all thirty-four lookups
                                                                                                                                                // succeed. The cast of rootView2 to FrameLayout
                                                                                                                                                // happens here, last, so a wrong root type shows up
                                                                                                                                                // only when every child exists.
                                                                                                                                                return new FragmentChatBinding((FrameLayout) rootView2, appbar2, chatJobSwitchLayout2, classicsHeader2, flAll2, flIng2, flPushOpen2, flReceived2, flReply2, flSoon2, flTitle2, flWebContainer2, indicatorChatTitle2, ivAll2, ivIng2, ivPushTipClose2, ivReceived2, ivReply2, ivSoon2, llBottomContainer2, llChatRoot2, llJobTab2, llLvEnter2, refreshLayout2, root2, smartRefresh2, tvAll2, tvChatServiceRed2, tvIng2, tvNotificationsOpen2, tvReceived2, tvReply2, tvSoon2, viewMainBottom2, viewReceptionHeader2);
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
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // NullPointerException is the type thrown for every missing view in this class.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
