/*
 * Binds the views of the view_chat_input layout to typed public fields. bind makes 27 lookups by
 * id, reuses the root view itself as one field, and wraps the voice_pannel child in its own nested
 * ViewChatVoicePannelBinding. The inflate overloads build the view tree and always finish by
 * calling bind. The lookups are chained so that each one runs only after the previous one
 * succeeded; the first missing view stops the chain and raises an exception naming it. A returned
 * binding therefore has every field set, and all fields are final.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.live.app.R;
import com.global.live.widget.FlowLayout;
import com.global.live.widget.RtlEditText;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.pag.MyPAGView;

public final class ViewChatInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bottomView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ViewPager emojiPager;
    @NonNull
    public final LinearLayout emojiView;
    @NonNull
    public final RtlEditText etInput;
    @NonNull
    public final FrameLayout flGame;
    @NonNull
    public final FrameLayout flShop;
    @NonNull
    public final FlowLayout flowChatMoreContainer;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView ivQuickMessageClose;
    @NonNull
    public final ImageView ivQuickMessageHi;
    /**
     * Typed as MyPAGView, so the iv_send element in the layout must be that class or a subclass,
     * or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final MyPAGView ivSend;
    @NonNull
    public final ImageView ivShop;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final LinearLayout llIndex;
    @NonNull
    public final LinearLayout llQuickMessage;
    /**
     * Declared as a FrameLayout, so the element at ll_quick_message_hi must be a FrameLayout for
     * the cast in bind to succeed.
     */
    @NonNull
    public final FrameLayout llQuickMessageHi;
    /**
     * Not looked up by id: bind sets it by casting the root view, so it is the same object getRoot
     * returns, and no null check guards it.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Private copy of the root, returned by getRoot as the ViewBinding interface requires; it is
     * the same object as the public root field.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvQuickMessage;
    @NonNull
    public final FilletTextView tvGameRedDot;
    @NonNull
    public final FilletTextView tvRedPoint;
    /**
     * Typed as plain View, so bind applies no cast and any view class at view_game is accepted.
     */
    @NonNull
    public final View viewGame;
    /**
     * Holds the binding built from the voice_pannel child, not the child view itself; the view
     * found for that id is not kept as a separate field here.
     */
    @NonNull
    public final ViewChatVoicePannelBinding voicePannel;

    /**
     * Private, so instances come only from bind. bind passes every argument only after its null
     * check has passed, and each field is assigned once here.
     */
    private ViewChatInputBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomView, @NonNull LinearLayout container, @NonNull ViewPager emojiPager, @NonNull LinearLayout emojiView, @NonNull RtlEditText etInput, @NonNull FrameLayout flGame, @NonNull FrameLayout flShop, @NonNull FlowLayout flowChatMoreContainer, @NonNull ImageView ivDelete, @NonNull ImageView ivEmoji, @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivPhoto, @NonNull ImageView ivQuickMessageClose, @NonNull ImageView ivQuickMessageHi, @NonNull MyPAGView ivSend, @NonNull ImageView ivShop, @NonNull ImageView ivVoice, @NonNull LinearLayout llAction, @NonNull LinearLayout llIndex, @NonNull LinearLayout llQuickMessage, @NonNull FrameLayout llQuickMessageHi, @NonNull LinearLayout root, @NonNull RecyclerView rvQuickMessage, @NonNull FilletTextView tvGameRedDot, @NonNull FilletTextView tvRedPoint, @NonNull View viewGame, @NonNull ViewChatVoicePannelBinding voicePannel) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.container = container;
        this.emojiPager = emojiPager;
        this.emojiView = emojiView;
        this.etInput = etInput;
        this.flGame = flGame;
        this.flShop = flShop;
        this.flowChatMoreContainer = flowChatMoreContainer;
        this.ivDelete = ivDelete;
        this.ivEmoji = ivEmoji;
        this.ivGame = ivGame;
        this.ivGift = ivGift;
        this.ivPhoto = ivPhoto;
        this.ivQuickMessageClose = ivQuickMessageClose;
        this.ivQuickMessageHi = ivQuickMessageHi;
        this.ivSend = ivSend;
        this.ivShop = ivShop;
        this.ivVoice = ivVoice;
        this.llAction = llAction;
        this.llIndex = llIndex;
        this.llQuickMessage = llQuickMessage;
        this.llQuickMessageHi = llQuickMessageHi;
        this.root = root;
        this.rvQuickMessage = rvQuickMessage;
        this.tvGameRedDot = tvGameRedDot;
        this.tvRedPoint = tvRedPoint;
        this.viewGame = viewGame;
        this.voicePannel = voicePannel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewChatInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the root's layout_ attributes have no parent to build
        // layout params from, and the caller must add the returned root to a hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent with attach false, so the parent only supplies layout
        // params; attaching is done by hand below. attachToParent true with a null viewGroup fails
        // at addView with a NullPointerException.
        View view = inflater.inflate(R.layout.view_chat_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup runs only inside the success branch of the previous one, so the order of the
     * checks decides which missing view is reported. At most one view is named per call, even if
     * several are missing.
     */
    @NonNull
    public static ViewChatInputBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up and is read again by the throw at the
        // end. For example, if the layout lacks iv_gift, the lookups from bottom_view through
        // iv_game succeed and id becomes R.id.iv_gift. Its null check then fails, every nested
        // branch is skipped, and the exception names iv_gift.
        int id = R.id.bottom_view;
        FrameLayout bottomView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomView != null) {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.emoji_pager;
                ViewPager emojiPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (emojiPager != null) {
                    id = R.id.emoji_view;
                    LinearLayout emojiView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (emojiView != null) {
                        id = R.id.etInput;
                        RtlEditText etInput = (RtlEditText) ViewBindings.findChildViewById(rootView, id);
                        if (etInput != null) {
                            id = R.id.fl_game;
                            FrameLayout flGame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (flGame != null) {
                                id = R.id.fl_shop;
                                FrameLayout flShop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (flShop != null) {
                                    id = R.id.flow_chat_more_container;
                                    FlowLayout flowChatMoreContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (flowChatMoreContainer != null) {
                                        id = R.id.iv_delete;
                                        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivDelete != null) {
                                            id = R.id.iv_emoji;
                                            ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivEmoji != null) {
                                                id = R.id.iv_game;
                                                ImageView ivGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivGame != null) {
                                                    id = R.id.iv_gift;
                                                    ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivGift != null) {
                                                        id = R.id.iv_photo;
                                                        ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivPhoto != null) {
                                                            id = R.id.iv_quick_message_close;
                                                            ImageView ivQuickMessageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivQuickMessageClose != null) {
                                                                id = R.id.iv_quick_message_hi;
                                                                ImageView ivQuickMessageHi = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivQuickMessageHi != null) {
                                                                    id = R.id.iv_send;
                                                                    MyPAGView ivSend = (MyPAGView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivSend != null) {
                                                                        id = R.id.iv_shop;
                                                                        ImageView ivShop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivShop != null) {
                                                                            id = R.id.iv_voice;
                                                                            ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivVoice != null) {
                                                                                id = R.id.ll_action;
                                                                                LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (llAction != null) {
                                                                                    id = R.id.ll_index;
                                                                                    LinearLayout llIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llIndex != null) {
                                                                                        id = R.id.ll_quick_message;
                                                                                        LinearLayout llQuickMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (llQuickMessage != null) {
                                                                                            id = R.id.ll_quick_message_hi;
                                                                                            FrameLayout llQuickMessageHi = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (llQuickMessageHi != null) {
                                                                                                // The root is cast rather than looked up, after the
                                                                                                // llQuickMessageHi check and before the
                                                                                                // rv_quick_message lookup. If the layout root is not
                                                                                                // a LinearLayout, a ClassCastException is thrown
                                                                                                // here, and the remaining lookups never run.
                                                                                                LinearLayout root = (LinearLayout) rootView;
                                                                                                id = R.id.rv_quick_message;
                                                                                                RecyclerView rvQuickMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rvQuickMessage != null) {
                                                                                                id = R.id.tv_game_red_dot;
                                                                                                FilletTextView tvGameRedDot = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvGameRedDot != null) {
                                                                                                id = R.id.tv_red_point;
                                                                                                FilletTextView tvRedPoint = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRedPoint != null) {
                                                                                                id = R.id.view_game;
                                                                                                View viewGame = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewGame != null) {
                                                                                                id = R.id.voice_pannel;
                                                                                                // Looked up as a plain View first, because the field
                                                                                                // stores a nested binding rather than a typed view.
                                                                                                View voicePannel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (voicePannel != null) {
                                                                                                // The found voice_pannel view goes to
                                                                                                // ViewChatVoicePannelBinding.bind, and the returned
                                                                                                // binding, not the raw view, is what the constructor
                                                                                                // receives. There is no try/catch here, so any
                                                                                                // exception from that call propagates out of this
                                                                                                // bind unchanged.
                                                                                                ViewChatVoicePannelBinding voicePannelBinding = ViewChatVoicePannelBinding.bind(voicePannel);
                                                                                                // Reached only after all 27 lookups returned
                                                                                                // non-null. rootView is cast again for the
                                                                                                // constructor's first parameter, so both the private
                                                                                                // rootView and the public root refer to the same
                                                                                                // LinearLayout.
                                                                                                return new ViewChatInputBinding((LinearLayout) rootView, bottomView, container, emojiPager, emojiView, etInput, flGame, flShop, flowChatMoreContainer, ivDelete, ivEmoji, ivGame, ivGift, ivPhoto, ivQuickMessageClose, ivQuickMessageHi, ivSend, ivShop, ivVoice, llAction, llIndex, llQuickMessage, llQuickMessageHi, root, rvQuickMessage, tvGameRedDot, tvRedPoint, viewGame, voicePannelBinding);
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
        // getResourceName converts the int id left by the last lookup into its full resource name,
        // so the message identifies the missing view by name instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
