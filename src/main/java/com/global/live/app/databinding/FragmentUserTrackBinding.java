/*
 * Holds typed references to the views of the fragment_user_track layout so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource and hands it
 * to bind. bind finds each required child by id and throws a NullPointerException naming the first
 * id it cannot find; only after every check passes does it call the private constructor. Because
 * that constructor is reached only through bind, every public field of a returned instance refers
 * to a view that was found. The layout root is a NestedScrollView, exposed both by getRoot and by
 * the scrollView field.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.family.width.RecFamilyEntLayout;
import com.global.live.ui.user.view.UserSpecialCpView;
import com.global.live.widget.CustomRecylerScrollView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot, while callers that know
 * this type use the final public fields directly.
 */
public final class FragmentUserTrackBinding implements ViewBinding {
    public final ConstraintLayout clGuild;
    public final UserSpecialCpView clUserSpecialCp;
    public final AppCompatImageView ivGuildPeople;
    public final AppCompatImageView ivGuildPic;
    public final ImageView ivUserSpecial;
    public final LinearLayout llFamily;
    public final LinearLayout llGuildRank;
    public final LinearLayout llSpecial;
    public final LinearLayout llSpecialTitle;
    public final LinearLayout llSupporterTitle;
    public final RecFamilyEntLayout recFamilyEntLayout;
    public final RecyclerView rvSpecialFriendList;
    public final CustomRecylerScrollView rvSupporterList;
    /**
     * The layout root, kept private and reached through getRoot, which narrows the ViewBinding
     * return type to NestedScrollView.
     */
    private final NestedScrollView rootView;
    /**
     * Refers to the same NestedScrollView object as rootView, because bind passes the cast root
     * for both, so scrolling calls on either act on one view.
     */
    public final NestedScrollView scrollView;
    public final ProtoTextView tvGuildDes;
    public final AppCompatTextView tvGuildName;
    public final AppCompatTextView tvGuildPeopleCount;
    public final AppCompatTextView tvGuildRank;
    public final FakeBoldTextView tvSpecialEmpty;
    public final View vGuideLine;
    public final View vGuildBg;
    public final View viewSpecialBottom;

    /**
     * Private, so an instance can only come from bind after its null checks; it stores the
     * arguments as given, without checking them.
     */
    private FragmentUserTrackBinding(NestedScrollView rootView, ConstraintLayout clGuild, UserSpecialCpView clUserSpecialCp, AppCompatImageView ivGuildPeople, AppCompatImageView ivGuildPic, ImageView ivUserSpecial, LinearLayout llFamily, LinearLayout llGuildRank, LinearLayout llSpecial, LinearLayout llSpecialTitle, LinearLayout llSupporterTitle, RecFamilyEntLayout recFamilyEntLayout, RecyclerView rvSpecialFriendList, CustomRecylerScrollView rvSupporterList, NestedScrollView scrollView, ProtoTextView tvGuildDes, AppCompatTextView tvGuildName, AppCompatTextView tvGuildPeopleCount, AppCompatTextView tvGuildRank, FakeBoldTextView tvSpecialEmpty, View vGuideLine, View vGuildBg, View viewSpecialBottom) {
        this.rootView = rootView;
        this.clGuild = clGuild;
        this.clUserSpecialCp = clUserSpecialCp;
        this.ivGuildPeople = ivGuildPeople;
        this.ivGuildPic = ivGuildPic;
        this.ivUserSpecial = ivUserSpecial;
        this.llFamily = llFamily;
        this.llGuildRank = llGuildRank;
        this.llSpecial = llSpecial;
        this.llSpecialTitle = llSpecialTitle;
        this.llSupporterTitle = llSupporterTitle;
        this.recFamilyEntLayout = recFamilyEntLayout;
        this.rvSpecialFriendList = rvSpecialFriendList;
        this.rvSupporterList = rvSupporterList;
        this.scrollView = scrollView;
        this.tvGuildDes = tvGuildDes;
        this.tvGuildName = tvGuildName;
        this.tvGuildPeopleCount = tvGuildPeopleCount;
        this.tvGuildRank = tvGuildRank;
        this.tvSpecialEmpty = tvSpecialEmpty;
        this.vGuideLine = vGuideLine;
        this.vGuildBg = vGuildBg;
        this.viewSpecialBottom = viewSpecialBottom;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the inflater has no parent from
     * which to build its layout params.
     */
    public static FragmentUserTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because parent.addView is called on
     * it directly.
     */
    public static FragmentUserTrackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given, so the parent only
        // supplies layout params; attaching, when asked, is done by addView before binding.
        View root = inflater.inflate(R.layout.fragment_user_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one from inflate, but rootView must be this
     * layout's NestedScrollView root or the cast below throws ClassCastException.
     */
    public static FragmentUserTrackBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and landing on the
        // throw, so the lookups run in field order and stop at the first missing view.
        missingId:
        {
            // findChildViewById searches below rootView, so the root itself cannot be matched by
            // these lookups; it is obtained by the cast further down instead.
            id = R.id.cl_guild;
            ConstraintLayout clGuild = ViewBindings.findChildViewById(rootView, id);
            if (clGuild == null) {
                break missingId;
            }
            id = R.id.cl_user_special_cp;
            UserSpecialCpView clUserSpecialCp = ViewBindings.findChildViewById(rootView, id);
            if (clUserSpecialCp == null) {
                break missingId;
            }
            id = R.id.iv_guild_people;
            AppCompatImageView ivGuildPeople = ViewBindings.findChildViewById(rootView, id);
            if (ivGuildPeople == null) {
                break missingId;
            }
            id = R.id.iv_guild_pic;
            AppCompatImageView ivGuildPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGuildPic == null) {
                break missingId;
            }
            id = R.id.iv_user_special;
            ImageView ivUserSpecial = ViewBindings.findChildViewById(rootView, id);
            if (ivUserSpecial == null) {
                break missingId;
            }
            id = R.id.ll_family;
            LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
            if (llFamily == null) {
                break missingId;
            }
            id = R.id.ll_guild_rank;
            LinearLayout llGuildRank = ViewBindings.findChildViewById(rootView, id);
            if (llGuildRank == null) {
                break missingId;
            }
            id = R.id.ll_special;
            LinearLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
            if (llSpecial == null) {
                break missingId;
            }
            id = R.id.ll_special_title;
            LinearLayout llSpecialTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSpecialTitle == null) {
                break missingId;
            }
            id = R.id.ll_supporter_title;
            LinearLayout llSupporterTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSupporterTitle == null) {
                break missingId;
            }
            id = R.id.recFamilyEntLayout;
            RecFamilyEntLayout recFamilyEntLayout = ViewBindings.findChildViewById(rootView, id);
            if (recFamilyEntLayout == null) {
                break missingId;
            }
            id = R.id.rv_special_friend_list;
            RecyclerView rvSpecialFriendList = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecialFriendList == null) {
                break missingId;
            }
            id = R.id.rvSupporterList;
            CustomRecylerScrollView rvSupporterList = ViewBindings.findChildViewById(rootView, id);
            if (rvSupporterList == null) {
                break missingId;
            }
            // The root is taken by cast rather than by id. Because the cast sits among the
            // lookups, a root of the wrong type throws ClassCastException only after the first
            // thirteen views were found.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            id = R.id.tv_guild_des;
            ProtoTextView tvGuildDes = ViewBindings.findChildViewById(rootView, id);
            if (tvGuildDes == null) {
                break missingId;
            }
            id = R.id.tv_guild_name;
            AppCompatTextView tvGuildName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuildName == null) {
                break missingId;
            }
            id = R.id.tv_guild_people_count;
            AppCompatTextView tvGuildPeopleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGuildPeopleCount == null) {
                break missingId;
            }
            id = R.id.tv_guild_rank;
            AppCompatTextView tvGuildRank = ViewBindings.findChildViewById(rootView, id);
            if (tvGuildRank == null) {
                break missingId;
            }
            id = R.id.tv_special_empty;
            FakeBoldTextView tvSpecialEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialEmpty == null) {
                break missingId;
            }
            id = R.id.v_guide_line;
            View vGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (vGuideLine == null) {
                break missingId;
            }
            id = R.id.v_guild_bg;
            View vGuildBg = ViewBindings.findChildViewById(rootView, id);
            if (vGuildBg == null) {
                break missingId;
            }
            id = R.id.view_special_bottom;
            View viewSpecialBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewSpecialBottom == null) {
                break missingId;
            }
            // scrollView is passed twice, once as rootView and once for the scrollView field,
            // which is why both fields refer to one object.
            return new FragmentUserTrackBinding(scrollView, clGuild, clUserSpecialCp, ivGuildPeople, ivGuildPic, ivUserSpecial, llFamily, llGuildRank, llSpecial, llSpecialTitle, llSupporterTitle, recFamilyEntLayout, rvSpecialFriendList, rvSupporterList, scrollView, tvGuildDes, tvGuildName, tvGuildPeopleCount, tvGuildRank, tvSpecialEmpty, vGuideLine, vGuildBg, viewSpecialBottom);
        }
        // Reached only through a break, so id holds the failed lookup's id. For example, if
        // tv_guild_name is absent, the first sixteen lookups succeed and the message ends with
        // that id's full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
