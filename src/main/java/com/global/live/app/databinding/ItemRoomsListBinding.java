/*
 * Binds one item_rooms_list view tree and exposes its child views as final public fields. The two
 * inflate methods inflate the layout, optionally add it to a parent, and delegate to bind; bind
 * can also be called directly on an existing root. bind resolves every child by id in a fixed
 * order and stops at the first one that is absent. A binding is returned only with all fields set;
 * otherwise a NullPointerException names the absent id. Each field is assigned once in the private
 * constructor, so an instance stays tied to the root it was bound from.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ImgCardView;
import com.global.live.widget.LevelTextView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.ani.ThreePillarsView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Instances come only from bind, which calls the private constructor after confirming each
 * required child exists.
 */
public final class ItemRoomsListBinding implements ViewBinding {
    /**
     * Every public view field below is non-null in any instance; their declared classes must match
     * the views under the matching ids, or bind fails with ClassCastException at that lookup.
     */
    public final FrameLayout flCover;
    public final FrameLayout flRegion;
    public final ImageView ivGender;
    public final FilletImageView ivLock;
    public final StretchedImageView ivPkRoomBg;
    public final ImgCardView ivRightTag;
    public final ImageView ivRocketStatus;
    public final ThreePillarsView ivVoice;
    public final ImageView ivWheel;
    public final LinearLayout llName;
    public final LinearLayout llRoomStatus;
    public final LinearLayout llTag;
    /**
     * The item root, kept private and returned by getRoot; its type relies on the cast in bind.
     */
    private final ConstraintLayout rootView;
    public final CardView tagCardView;
    public final TextView tvCount;
    public final LevelTextView tvLevel;
    public final FilletTextView tvMarkInfo;
    public final TextView tvName;
    public final FakeBoldTextView tvTitle;
    public final TextView tvUserTheme;
    public final ImgCardView wivCover;
    public final ImageView wivCoverExt;
    public final ImgCardView wivRegion;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores its arguments without checks, relying on bind having rejected every null lookup.
     */
    private ItemRoomsListBinding(ConstraintLayout rootView, FrameLayout flCover, FrameLayout flRegion, ImageView ivGender, FilletImageView ivLock, StretchedImageView ivPkRoomBg, ImgCardView ivRightTag, ImageView ivRocketStatus, ThreePillarsView ivVoice, ImageView ivWheel, LinearLayout llName, LinearLayout llRoomStatus, LinearLayout llTag, CardView tagCardView, TextView tvCount, LevelTextView tvLevel, FilletTextView tvMarkInfo, TextView tvName, FakeBoldTextView tvTitle, TextView tvUserTheme, ImgCardView wivCover, ImageView wivCoverExt, ImgCardView wivRegion) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.flRegion = flRegion;
        this.ivGender = ivGender;
        this.ivLock = ivLock;
        this.ivPkRoomBg = ivPkRoomBg;
        this.ivRightTag = ivRightTag;
        this.ivRocketStatus = ivRocketStatus;
        this.ivVoice = ivVoice;
        this.ivWheel = ivWheel;
        this.llName = llName;
        this.llRoomStatus = llRoomStatus;
        this.llTag = llTag;
        this.tagCardView = tagCardView;
        this.tvCount = tvCount;
        this.tvLevel = tvLevel;
        this.tvMarkInfo = tvMarkInfo;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvUserTheme = tvUserTheme;
        this.wivCover = wivCover;
        this.wivCoverExt = wivCoverExt;
        this.wivRegion = wivRegion;
    }

    /**
     * Delegates with a null parent and no attaching; the inflated root then carries no layout
     * params taken from a container.
     */
    public static ItemRoomsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it after
     * inflation.
     */
    public static ItemRoomsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets LayoutInflater create layout params
        // for parent yet return the item root, which is what bind must receive.
        View root = inflater.inflate(R.layout.item_rooms_list, parent, false);
        // Adding the view here rather than inside inflate keeps the returned value the item root
        // in both cases; addView places it after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any required child makes this call throw instead of returning.
        return bind(root);
    }

    /**
     * Each lookup first sets id, then searches below rootView; on null the nested ifs unwind to
     * the throw with id still set to the failed lookup. Example: if everything up to iv_lock is
     * found and iv_pk_room_bg is absent, id is R.id.iv_pk_room_bg, the message names it, and
     * iv_right_tag and later ids are not examined.
     */
    public static ItemRoomsListBinding bind(View rootView) {
        int id = R.id.fl_cover;
        // A view under this id whose class is not FrameLayout throws ClassCastException here,
        // before the null check, so that error differs from the missing-view case.
        FrameLayout flCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flCover != null) {
            id = R.id.fl_region;
            FrameLayout flRegion = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flRegion != null) {
                id = R.id.iv_gender;
                ImageView ivGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivGender != null) {
                    id = R.id.iv_lock;
                    FilletImageView ivLock = (FilletImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivLock != null) {
                        id = R.id.iv_pk_room_bg;
                        StretchedImageView ivPkRoomBg = (StretchedImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivPkRoomBg != null) {
                            id = R.id.iv_right_tag;
                            ImgCardView ivRightTag = (ImgCardView) ViewBindings.findChildViewById(rootView, id);
                            if (ivRightTag != null) {
                                id = R.id.iv_rocket_status;
                                ImageView ivRocketStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivRocketStatus != null) {
                                    id = R.id.iv_voice;
                                    // The cast requires the view under this id to be a
                                    // ThreePillarsView; any other class fails here with
                                    // ClassCastException.
                                    ThreePillarsView ivVoice = (ThreePillarsView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivVoice != null) {
                                        id = R.id.iv_wheel;
                                        ImageView ivWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivWheel != null) {
                                            id = R.id.ll_name;
                                            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llName != null) {
                                                id = R.id.ll_room_status;
                                                LinearLayout llRoomStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llRoomStatus != null) {
                                                    id = R.id.ll_tag;
                                                    LinearLayout llTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llTag != null) {
                                                        id = R.id.tag_card_view;
                                                        CardView tagCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tagCardView != null) {
                                                            id = R.id.tv_count;
                                                            TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCount != null) {
                                                                id = R.id.tv_level;
                                                                LevelTextView tvLevel = (LevelTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvLevel != null) {
                                                                    id = R.id.tv_mark_info;
                                                                    FilletTextView tvMarkInfo = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvMarkInfo != null) {
                                                                        id = R.id.tv_name;
                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvName != null) {
                                                                            id = R.id.tv_title;
                                                                            FakeBoldTextView tvTitle = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTitle != null) {
                                                                                id = R.id.tv_user_theme;
                                                                                TextView tvUserTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvUserTheme != null) {
                                                                                    id = R.id.wiv_cover;
                                                                                    ImgCardView wivCover = (ImgCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (wivCover != null) {
                                                                                        id = R.id.wiv_cover_ext;
                                                                                        ImageView wivCoverExt = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (wivCoverExt != null) {
                                                                                            id = R.id.wiv_region;
                                                                                            ImgCardView wivRegion = (ImgCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                            // Only reached when every earlier lookup also
                                                                                            // returned non-null.
                                                                                            if (wivRegion != null) {
                                                                                                // The root itself is cast to ConstraintLayout last,
                                                                                                // so a root of another class is detected only after
                                                                                                // every child lookup has succeeded.
                                                                                                return new ItemRoomsListBinding((ConstraintLayout) rootView, flCover, flRegion, ivGender, ivLock, ivPkRoomBg, ivRightTag, ivRocketStatus, ivVoice, ivWheel, llName, llRoomStatus, llTag, tagCardView, tvCount, tvLevel, tvMarkInfo, tvName, tvTitle, tvUserTheme, wivCover, wivCoverExt, wivRegion);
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
        // Reached only after a failed lookup; getResourceName converts id to its full
        // package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException so the failure shows during inflate or bind rather than
        // later, when a field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
