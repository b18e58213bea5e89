/*
 * Wraps one inflated room item layout and holds direct references to its child views, so callers
 * can fill them without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or from bind alone when the view tree already exists. bind
 * resolves every required child by resource id in a fixed order and builds the object only when
 * all of them are found, so a returned binding never has a null field. The first missing child
 * ends the process with a NullPointerException naming that id. The fields are final and set once,
 * so one binding stays tied to one view tree.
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
import com.global.live.widget.LevelTextView;
import com.global.live.widget.SafeLottieAnimationView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Holds typed, final references to the children of one item_room view tree; instances exist only
 * through bind because the constructor is private.
 */
public final class ItemRoomBinding implements ViewBinding {
    /**
     * Public view fields are filled from bind's lookups and each is non-null once the object
     * exists; their types must match the views the layout holds under each id, or the casts in
     * bind throw ClassCastException.
     */
    public final FrameLayout flCover;
    public final FrameLayout flRegion;
    public final ImageView ivGender;
    public final FilletImageView ivLock;
    public final WebImageView ivRightTag;
    public final ImageView ivRocketStatus;
    public final ImageView ivRoomType;
    public final SafeLottieAnimationView ivVoice;
    public final WebImageView ivWheel;
    public final LinearLayout llName;
    public final LinearLayout llRoomStatus;
    public final LinearLayout llTag;
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
     * root to that class.
     */
    private final ConstraintLayout rootView;
    public final CardView tagCardView;
    public final TextView tvCount;
    public final LevelTextView tvLevel;
    public final FilletTextView tvMarkInfo;
    public final TextView tvName;
    public final FakeBoldTextView tvTitle;
    public final TextView tvUserTheme;
    public final View viewMargin;
    public final WebImageView wivCover;
    public final ImageView wivCoverExt;
    public final WebImageView wivRegion;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only stores its arguments and performs no checks, because bind calls it solely after every
     * lookup returned non-null.
     */
    private ItemRoomBinding(ConstraintLayout rootView, FrameLayout flCover, FrameLayout flRegion, ImageView ivGender, FilletImageView ivLock, WebImageView ivRightTag, ImageView ivRocketStatus, ImageView ivRoomType, SafeLottieAnimationView ivVoice, WebImageView ivWheel, LinearLayout llName, LinearLayout llRoomStatus, LinearLayout llTag, CardView tagCardView, TextView tvCount, LevelTextView tvLevel, FilletTextView tvMarkInfo, TextView tvName, FakeBoldTextView tvTitle, TextView tvUserTheme, View viewMargin, WebImageView wivCover, ImageView wivCoverExt, WebImageView wivRegion) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.flRegion = flRegion;
        this.ivGender = ivGender;
        this.ivLock = ivLock;
        this.ivRightTag = ivRightTag;
        this.ivRocketStatus = ivRocketStatus;
        this.ivRoomType = ivRoomType;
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
        this.viewMargin = viewMargin;
        this.wivCover = wivCover;
        this.wivCoverExt = wivCoverExt;
        this.wivRegion = wivRegion;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the item will live inside a known ViewGroup.
     */
    public static ItemRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; it may
     * be null otherwise.
     */
    public static ItemRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
        // parent while still returning the item root itself rather than the parent, which is what
        // bind needs as its argument.
        View root = inflater.inflate(R.layout.item_room, parent, false);
        // Attaching by hand after inflation keeps the returned root the item view in both cases;
        // with true, the root is added after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child in the freshly inflated layout surfaces here as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Resolves each child by id below rootView, one after another; id always holds the id being
     * looked up, so when a lookup returns null the nested ifs fall through to the throw with that
     * id. Example: if fl_cover through tv_count are found but tv_level is absent, id is
     * R.id.tv_level when findChildViewById returns null, and the message names tv_level even
     * though later ids were never tried.
     */
    public static ItemRoomBinding bind(View rootView) {
        int id = R.id.fl_cover;
        // The cast happens before the null check, so a view of another class under this id throws
        // ClassCastException rather than the missing-view error.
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
                        id = R.id.iv_right_tag;
                        WebImageView ivRightTag = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivRightTag != null) {
                            id = R.id.iv_rocket_status;
                            ImageView ivRocketStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivRocketStatus != null) {
                                id = R.id.iv_room_type;
                                ImageView ivRoomType = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivRoomType != null) {
                                    id = R.id.iv_voice;
                                    SafeLottieAnimationView ivVoice = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivVoice != null) {
                                        id = R.id.iv_wheel;
                                        WebImageView ivWheel = (WebImageView) ViewBindings.findChildViewById(rootView, id);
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
                                                                                    id = R.id.view_margin;
                                                                                    // No cast is needed because the field is typed as
                                                                                    // plain View, so any view class under this id is
                                                                                    // accepted.
                                                                                    View viewMargin = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewMargin != null) {
                                                                                        id = R.id.wiv_cover;
                                                                                        WebImageView wivCover = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (wivCover != null) {
                                                                                            id = R.id.wiv_cover_ext;
                                                                                            ImageView wivCoverExt = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (wivCoverExt != null) {
                                                                                                id = R.id.wiv_region;
                                                                                                WebImageView wivRegion = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (wivRegion != null) {
                                                                                                    // Reached only when all lookups succeeded; the root
                                                                                                    // itself is cast to ConstraintLayout here, so a root
                                                                                                    // of another class throws ClassCastException even
                                                                                                    // though every child was found.
                                                                                                    return new ItemRoomBinding((ConstraintLayout) rootView, flCover, flRegion, ivGender, ivLock, ivRightTag, ivRocketStatus, ivRoomType, ivVoice, ivWheel, llName, llRoomStatus, llTag, tagCardView, tvCount, tvLevel, tvMarkInfo, tvName, tvTitle, tvUserTheme, viewMargin, wivCover, wivCoverExt, wivRegion);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id kept in
        // id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a caller of inflate or bind sees the failure at
        // once, instead of a later null dereference on a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
