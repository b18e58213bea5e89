/*
 * Wraps an inflated view_live_room_group_chat_bottom_view tree, whose root is a LinearLayout, and
 * exposes seven of its descendants as non-null typed fields. inflate builds the tree and passes it
 * to bind. bind looks up each child by id in field order and either constructs the instance or
 * throws naming the first id it could not find.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlEditText;
import com.global.live.widget.pag.RtlPAGView;

public final class ViewLiveRoomGroupChatBottomViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout bottomView;

    @NonNull
    public final RtlEditText etInput;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final RtlPAGView pagSend;

    @NonNull
    public final FakeBoldTextView tvOpenRoom;

    /**
     * Returned by getRoot; every public field is a descendant of it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the only callers are bind's success path, where every argument has already
     * passed a null check.
     */
    private ViewLiveRoomGroupChatBottomViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomView, @NonNull RtlEditText etInput, @NonNull ImageView ivGift, @NonNull ImageView ivSound, @NonNull LinearLayout llBottomContainer, @NonNull RtlPAGView pagSend, @NonNull FakeBoldTextView tvOpenRoom) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.etInput = etInput;
        this.ivGift = ivGift;
        this.ivSound = ivSound;
        this.llBottomContainer = llBottomContainer;
        this.pagSend = pagSend;
        this.tvOpenRoom = tvOpenRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLiveRoomGroupChatBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveRoomGroupChatBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation, and attaching is done below by
        // hand. A true attachToParent needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.view_live_room_group_chat_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveRoomGroupChatBottomViewBinding bind(@NonNull View rootView) {
        int id = R.id.bottom_view;
        FrameLayout bottomView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomView != null) {
            id = R.id.etInput;
            RtlEditText etInput = (RtlEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInput != null) {
                id = R.id.iv_gift;
                ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivGift != null) {
                    id = R.id.iv_sound;
                    ImageView ivSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivSound != null) {
                        id = R.id.ll_bottom_container;
                        LinearLayout llBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llBottomContainer != null) {
                            id = R.id.pag_send;
                            // Cast to RtlPAGView, so pag_send must be that class or a subclass.
                            RtlPAGView pagSend = (RtlPAGView) ViewBindings.findChildViewById(rootView, id);
                            if (pagSend != null) {
                                id = R.id.tv_open_room;
                                FakeBoldTextView tvOpenRoom = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvOpenRoom != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // lookups succeed, so a root of another class fails here with
                                    // ClassCastException.
                                    return new ViewLiveRoomGroupChatBottomViewBinding((LinearLayout) rootView, bottomView, etInput, ivGift, ivSound, llBottomContainer, pagSend, tvOpenRoom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the last id tried to its full resource name for the exception message, so the error
        // names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
