/*
 * Wraps the item_live_online layout in an object that holds its FrameLayout root and sixteen child
 * views as typed final fields. There are two ways in. The inflate overloads build the view tree
 * from the layout resource, add it to a parent if asked, and pass the root to bind. Callers that
 * already have an inflated tree call bind directly. bind looks up every id in a fixed order and
 * builds the object only when all sixteen are found; otherwise it throws and names the first id
 * that was missing. The fields are set once in the private constructor, so each binding reflects
 * exactly one view tree.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.UserGenderAndVipLayout2;
import com.global.live.widget.UserNameGendeLayout;
import com.global.live.widget.fillet.FilletLabelLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.user.AvatarExtView;
import com.global.live.widget.user.GendeLinearLayout;
import com.global.live.widget.user.UserGradeTextLayout;

/**
 * The constructor is private, so instances come only from bind. bind rejects a tree with any
 * missing view before construction, which means callers can use every public field without a null
 * check.
 */
public final class ItemLiveOnlineBinding implements ViewBinding {
    public final AvatarExtView avatarView;
    public final FilletLabelLayout fllOnlineBg;
    public final GendeLinearLayout gendeLinearLayout;
    public final StretchedImageView ivFangzhu;
    public final ImageView ivFollow;
    public final ImageView ivGender;
    public final ImageView ivInviteUp;
    public final StretchedImageView ivUserOfficial;
    public final LinearLayout llOnlineRoot;
    public final LinearLayout llUserNameRoot;
    /**
     * This field is private and exposed through getRoot. bind casts the root to FrameLayout, so a
     * layout whose root is some other view type fails there with ClassCastException.
     */
    private final FrameLayout rootView;
    public final TextView tvGender;
    public final FilletTextView tvInvite;
    public final UserGradeTextLayout tvUsername;
    public final UserGenderAndVipLayout2 userGenderAndVipLayout;
    public final UserNameGendeLayout userNameGendeLayout;
    public final RtlImageView winOnlineAristocracyBg;

    /**
     * Stores the references exactly as given, with no checks of its own. The non-null guarantee
     * comes entirely from the lookups in bind that run before it.
     */
    private ItemLiveOnlineBinding(FrameLayout rootView, AvatarExtView avatarView, FilletLabelLayout fllOnlineBg, GendeLinearLayout gendeLinearLayout, StretchedImageView ivFangzhu, ImageView ivFollow, ImageView ivGender, ImageView ivInviteUp, StretchedImageView ivUserOfficial, LinearLayout llOnlineRoot, LinearLayout llUserNameRoot, TextView tvGender, FilletTextView tvInvite, UserGradeTextLayout tvUsername, UserGenderAndVipLayout2 userGenderAndVipLayout, UserNameGendeLayout userNameGendeLayout, RtlImageView winOnlineAristocracyBg) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.fllOnlineBg = fllOnlineBg;
        this.gendeLinearLayout = gendeLinearLayout;
        this.ivFangzhu = ivFangzhu;
        this.ivFollow = ivFollow;
        this.ivGender = ivGender;
        this.ivInviteUp = ivInviteUp;
        this.ivUserOfficial = ivUserOfficial;
        this.llOnlineRoot = llOnlineRoot;
        this.llUserNameRoot = llUserNameRoot;
        this.tvGender = tvGender;
        this.tvInvite = tvInvite;
        this.tvUsername = tvUsername;
        this.userGenderAndVipLayout = userGenderAndVipLayout;
        this.userNameGendeLayout = userNameGendeLayout;
        this.winOnlineAristocracyBg = winOnlineAristocracyBg;
    }

    /**
     * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
     * methods on the root without casting.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent. Without a parent, the layout_* attributes on the root in the XML
     * are not turned into LayoutParams, so whoever adds the root to a container later decides its
     * sizing.
     */
    public static ItemLiveOnlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false. The parent is used only to
     * build the root's LayoutParams. Attaching is done here with addView, so the returned root is
     * the view that gets bound. Passing true with a null parent throws NullPointerException at
     * addView.
     */
    public static ItemLiveOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_online, parent, false);
        if (attachToParent) {
            // This runs before bind, so if binding then throws, the root has already been added to
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the view tree against the layout's expected ids in a fixed order and stops at the
     * first id that cannot be found. The order only decides which missing id gets reported.
     */
    public static ItemLiveOnlineBinding bind(View rootView) {
        // id always holds the id currently being looked up, and it is reassigned before each
        // lookup. When the chain falls through, it therefore names the view that failed. Example:
        // if avatar_view and fll_online_bg are found but gendeLinearLayout is not, id still equals
        // R.id.gendeLinearLayout when the exception is built.
        int id = R.id.avatar_view;
        // findChildViewById searches the views under rootView and returns null when the id is not
        // there. The cast throws ClassCastException if the id belongs to a view of an unrelated
        // type, which is separate from the missing-view path.
        AvatarExtView avatarView = (AvatarExtView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.fll_online_bg;
            FilletLabelLayout fllOnlineBg = (FilletLabelLayout) ViewBindings.findChildViewById(rootView, id);
            if (fllOnlineBg != null) {
                id = R.id.gendeLinearLayout;
                GendeLinearLayout gendeLinearLayout = (GendeLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (gendeLinearLayout != null) {
                    id = R.id.iv_fangzhu;
                    StretchedImageView ivFangzhu = (StretchedImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivFangzhu != null) {
                        id = R.id.iv_follow;
                        ImageView ivFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivFollow != null) {
                            id = R.id.iv_gender;
                            ImageView ivGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivGender != null) {
                                id = R.id.iv_invite_up;
                                ImageView ivInviteUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivInviteUp != null) {
                                    id = R.id.iv_user_official;
                                    StretchedImageView ivUserOfficial = (StretchedImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivUserOfficial != null) {
                                        id = R.id.ll_online_root;
                                        LinearLayout llOnlineRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llOnlineRoot != null) {
                                            id = R.id.ll_user_name_root;
                                            LinearLayout llUserNameRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llUserNameRoot != null) {
                                                id = R.id.tv_gender;
                                                TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvGender != null) {
                                                    id = R.id.tv_invite;
                                                    FilletTextView tvInvite = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvInvite != null) {
                                                        id = R.id.tv_username;
                                                        UserGradeTextLayout tvUsername = (UserGradeTextLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvUsername != null) {
                                                            id = R.id.userGenderAndVipLayout;
                                                            UserGenderAndVipLayout2 userGenderAndVipLayout = (UserGenderAndVipLayout2) ViewBindings.findChildViewById(rootView, id);
                                                            if (userGenderAndVipLayout != null) {
                                                                id = R.id.userNameGendeLayout;
                                                                UserNameGendeLayout userNameGendeLayout = (UserNameGendeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (userNameGendeLayout != null) {
                                                                    id = R.id.win_online_aristocracy_bg;
                                                                    // This is the last of the sixteen lookups. Only if
                                                                    // it also succeeds does control reach the
                                                                    // constructor; every earlier null skips straight
                                                                    // past all the nested blocks to the throw.
                                                                    RtlImageView winOnlineAristocracyBg = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (winOnlineAristocracyBg != null) {
                                                                        // The root is cast here rather than earlier, so a
                                                                        // missing child is reported before a wrong root type
                                                                        // would be.
                                                                        return new ItemLiveOnlineBinding((FrameLayout) rootView, avatarView, fllOnlineBg, gendeLinearLayout, ivFangzhu, ivFollow, ivGender, ivInviteUp, ivUserOfficial, llOnlineRoot, llUserNameRoot, tvGender, tvInvite, tvUsername, userGenderAndVipLayout, userNameGendeLayout, winOnlineAristocracyBg);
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
        // Reached only when some lookup returned null. getResourceName turns the stored int id
        // into its package:type/entry name for the message, and throws Resources.NotFoundException
        // instead if that id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
