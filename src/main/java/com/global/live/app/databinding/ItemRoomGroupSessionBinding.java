/*
 * Binds one item_room_group_session view tree, keeping final references to its child views so
 * callers can set them directly. inflate inflates the layout, attaches it to a parent only on
 * request, and passes the root to bind. bind looks up each child by id in a fixed order and either
 * returns a binding with every field non-null or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Created only by bind through the private constructor, so each instance refers to one fully
 * resolved view tree.
 */
public final class ItemRoomGroupSessionBinding implements ViewBinding {
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivNoRemind;
    public final LinearLayout llContent;
    public final LinearLayout llNick;
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout before it is stored here.
     */
    private final ConstraintLayout rootView;
    public final FakeBoldTextView tvContent;
    public final FilletTextView tvCount;
    public final FilletTextView tvLabel;
    public final FakeBoldTextView tvNick;
    public final FakeBoldTextView tvTag;
    public final TextView tvTime;
    public final View viewBadge;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemRoomGroupSessionBinding(ConstraintLayout rootView, AppCompatImageView ivCover, AppCompatImageView ivNoRemind, LinearLayout llContent, LinearLayout llNick, FakeBoldTextView tvContent, FilletTextView tvCount, FilletTextView tvLabel, FakeBoldTextView tvNick, FakeBoldTextView tvTag, TextView tvTime, View viewBadge) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivNoRemind = ivNoRemind;
        this.llContent = llContent;
        this.llNick = llNick;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
        this.tvNick = tvNick;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.viewBadge = viewBadge;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no
     * parent-derived layout params.
     */
    public static ItemRoomGroupSessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the layout is always inflated with
     * attachToRoot false so the returned root is the item view, which is then added to parent by
     * hand.
     */
    public static ItemRoomGroupSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_group_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so after a null result it still names the view that was
     * missing. Example: if iv_cover and iv_no_remind resolve but ll_content does not, id equals
     * R.id.ll_content and the remaining ids are never looked up.
     */
    public static ItemRoomGroupSessionBinding bind(View rootView) {
        int id = R.id.iv_cover;
        AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCover != null) {
            id = R.id.iv_no_remind;
            AppCompatImageView ivNoRemind = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNoRemind != null) {
                id = R.id.ll_content;
                LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llContent != null) {
                    id = R.id.ll_nick;
                    LinearLayout llNick = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llNick != null) {
                        id = R.id.tv_content;
                        FakeBoldTextView tvContent = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvContent != null) {
                            id = R.id.tv_count;
                            FilletTextView tvCount = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCount != null) {
                                id = R.id.tv_label;
                                FilletTextView tvLabel = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvLabel != null) {
                                    id = R.id.tv_nick;
                                    FakeBoldTextView tvNick = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvNick != null) {
                                        id = R.id.tv_tag;
                                        FakeBoldTextView tvTag = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTag != null) {
                                            id = R.id.tv_time;
                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTime != null) {
                                                id = R.id.view_badge;
                                                // Typed as plain View, so this lookup has no cast
                                                // and accepts any view class under the id.
                                                View viewBadge = ViewBindings.findChildViewById(rootView, id);
                                                if (viewBadge != null) {
                                                    // Reached only after all lookups returned non-null;
                                                    // a root that is not a ConstraintLayout fails here
                                                    // with ClassCastException.
                                                    return new ItemRoomGroupSessionBinding((ConstraintLayout) rootView, ivCover, ivNoRemind, llContent, llNick, tvContent, tvCount, tvLabel, tvNick, tvTag, tvTime, viewBadge);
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
        // Turns the numeric id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
