/*
 * Gives typed, ready-cast access to every view the fragment_my_tab layout must contain. inflate
 * turns the layout resource into a view tree, adds it to a parent only when asked, and passes the
 * tree's root to bind. bind then finds each required child by id, one after another, casts it to
 * its declared type and hands the whole set to the private constructor, which copies them into
 * final fields. The first id that finds nothing ends the search with a NullPointerException naming
 * that id, so no instance ever holds a null view. getRoot returns the top FrameLayout.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MenuItemView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.UserGenderAndVipLayout2;
import com.global.live.widget.UserNameGendeLayout;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.user.AvatarExtView;
import com.global.live.widget.user.GendeLinearLayout;
import com.global.live.widget.user.GradientVerticalTextView;
import com.global.live.widget.user.SpecialIdView;
import com.global.live.widget.user.UserGradeTextLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every public field is final and set exactly once, in the constructor, so a field read from an
 * instance points at the same view for that instance's whole life. The constructor is private, so
 * the only way to get an instance is bind, either called on an existing tree or reached through
 * one of the inflate overloads. Holding an instance keeps the whole view tree reachable, since it
 * stores references to the root and to many of its descendants.
 */
public final class FragmentMyTabBinding implements ViewBinding {
    /**
     * Found by R.id.cl_status_achievement, the very first id bind looks up; if the tree lacks it,
     * bind throws at once and no other id is searched for.
     */
    public final FilletConstraintLayout clStatusAchievement;
    /**
     * Found by R.id.fl_achievement_guide_container. It is declared as FrameLayout, so the view
     * under that id may be a FrameLayout or any subclass; the cast in bind accepts either.
     */
    public final FrameLayout flAchievementGuideContainer;
    /**
     * Found by R.id.fl_cp_container, the third lookup. Like flAchievementGuideContainer it is a
     * FrameLayout, and the constructor tells the two apart only by argument position
     * (frameLayout2, then frameLayout3), so the compiler would not notice if they were swapped.
     */
    public final FrameLayout flCpContainer;
    /**
     * Found by R.id.fl_header and typed LinearLayout. It is the first of eight LinearLayout
     * fields, all of which reach the constructor as linearLayout, linearLayout2 and so on, in the
     * order bind finds them.
     */
    public final LinearLayout flHeader;
    /**
     * Found by R.id.fl_svip. It is one of five plain ConstraintLayout fields (with
     * flVipLimitMission, llFollowers, llRoom and llVisitors), which the constructor takes as
     * constraintLayout through constraintLayout5 in that order.
     */
    public final ConstraintLayout flSvip;
    /**
     * Found by R.id.fl_tools. It is one of two FilletLayout fields, the other being rlMeBanner,
     * and they arrive as filletLayout and filletLayout2.
     */
    public final FilletLayout flTools;
    public final ConstraintLayout flVipLimitMission;
    /**
     * Found by R.id.fl_vip_privilege, the eighth lookup. It arrives as linearLayout2, directly
     * after the ConstraintLayout found by fl_vip_limit_mission.
     */
    public final LinearLayout flVipPrivilege;
    /**
     * Found by R.id.gendeLinearLayout, an id spelled exactly like the field. The layout must use
     * that same spelling, or bind stops at this ninth check.
     */
    public final GendeLinearLayout gendeLinearLayout;
    /**
     * First of three RtlImageView fields. ivCp, ivMeTabBg and ivVipBg arrive as rtlImageView,
     * rtlImageView2 and rtlImageView3, matching the order in which bind finds iv_cp, iv_me_tab_bg
     * and iv_vip_bg.
     */
    public final RtlImageView ivCp;
    /**
     * Found by R.id.iv_gender and typed as the platform ImageView, so any image view subclass in
     * the layout satisfies the cast. The same holds for wivNoSpecialId, the only other plain
     * ImageView.
     */
    public final ImageView ivGender;
    /**
     * One of three AppCompatImageView fields, with ivTaskIcon and ivVipLimitGift, which the
     * constructor takes as appCompatImageView, appCompatImageView2 and appCompatImageView3.
     */
    public final AppCompatImageView ivGo;
    public final RtlImageView ivMeTabBg;
    public final AppCompatImageView ivTaskIcon;
    /**
     * Found by R.id.iv_user_official. It is the only StretchedImageView, so a view of another
     * class at that id fails the cast in bind rather than being stored.
     */
    public final StretchedImageView ivUserOfficial;
    public final RtlImageView ivVipBg;
    public final AppCompatImageView ivVipLimitGift;
    /**
     * Found by R.id.ll_followers and typed ConstraintLayout, while llFollowing, found right after
     * it, is a LinearLayout. Each field's type follows the cast in bind.
     */
    public final ConstraintLayout llFollowers;
    public final LinearLayout llFollowing;
    /**
     * Not looked up by id. bind casts the root it was given to FrameLayout and passes that same
     * object for both llMyRoot and rootView, so llMyRoot and getRoot() return one object for every
     * instance.
     */
    public final FrameLayout llMyRoot;
    public final ConstraintLayout llRoom;
    /**
     * Found by R.id.ll_svip_time. With llTopEntriesContainer, llUserId, llUserSpecialId and
     * llVipLevel it forms the run linearLayout4 through linearLayout8, which bind finds one after
     * another.
     */
    public final LinearLayout llSvipTime;
    public final LinearLayout llTopEntriesContainer;
    public final LinearLayout llUserId;
    public final LinearLayout llUserSpecialId;
    public final LinearLayout llVipLevel;
    public final ConstraintLayout llVisitors;
    /**
     * A Banner from the com.youth.banner library, found by R.id.me_banner; it is the only field of
     * that type.
     */
    public final Banner meBanner;
    /**
     * First of eight MenuItemView fields, found by the menu_ ids from menu_about to
     * menu_user_invite_friends. All eight are required, so whichever version of fragment_my_tab
     * the resources supply must contain every one, R.id.menu_test included, or bind throws.
     */
    public final MenuItemView menuAbout;
    public final MenuItemView menuBlockedList;
    public final MenuItemView menuFeedback;
    public final MenuItemView menuSetings;
    public final MenuItemView menuTest;
    public final MenuItemView menuTitle;
    /**
     * Found by R.id.menu_user_intive_code, spelled as shown. It is looked up just before
     * menu_user_invite_friends because bind takes the ids in alphabetical order.
     */
    public final MenuItemView menuUserIntiveCode;
    public final MenuItemView menuUserInviteFriends;
    /**
     * Found by R.id.rl_me_banner. It is the second FilletLayout, reaching the constructor as
     * filletLayout2 after flTools's filletLayout.
     */
    public final FilletLayout rlMeBanner;
    /**
     * Found by R.id.rv_achievement. rvAchievement and ryTools are both RecyclerView, passed as
     * recyclerView and then recyclerView2, so their constructor positions must not be swapped.
     */
    public final RecyclerView rvAchievement;
    public final RecyclerView ryTools;
    /**
     * A NestedScrollView found by R.id.scrollView. bind only checks that a view of this type
     * exists somewhere under the root, not where it sits relative to smartRefreshLayout or any
     * other field.
     */
    public final NestedScrollView scrollView;
    /**
     * A SmartRefreshLayout from the com.scwang.smart.refresh.layout library, found by
     * R.id.smartRefreshLayout.
     */
    public final SmartRefreshLayout smartRefreshLayout;
    public final SpecialIdView specialIdView;
    /**
     * First of two FilletTextView fields; it and tvVisitorsCount arrive as filletTextView and
     * filletTextView2.
     */
    public final FilletTextView tvFanMsgNum;
    /**
     * One of six FakeBoldTextView fields (tvFollowers, tvFollowing, tvRoom, tvStatusAchievement,
     * tvUserId, tvVisitors), numbered fakeBoldTextView through fakeBoldTextView6 in that order in
     * the constructor.
     */
    public final FakeBoldTextView tvFollowers;
    /**
     * Typed as a plain TextView, like tvGender, tvRoomName and tvVisitorsName; these four arrive
     * as textView through textView4.
     */
    public final TextView tvFollowersName;
    public final FakeBoldTextView tvFollowing;
    public final TextView tvGender;
    /**
     * First of thirteen AppCompatTextView fields, the largest group of one type. The constructor
     * takes them as appCompatTextView through appCompatTextView13 in the alphabetical order of
     * their ids. The compiler cannot tell any two of them apart, so that order alone keeps each
     * field on its own view.
     */
    public final AppCompatTextView tvMyPrivilege;
    public final FakeBoldTextView tvRoom;
    public final TextView tvRoomName;
    public final FakeBoldTextView tvStatusAchievement;
    /**
     * Found by R.id.tv_svip_hour. tvSvipHour, tvSvipMin and tvSvipSec are found one after another
     * and passed as appCompatTextView2, 3 and 4.
     */
    public final AppCompatTextView tvSvipHour;
    public final AppCompatTextView tvSvipMin;
    public final AppCompatTextView tvSvipSec;
    public final AppCompatTextView tvTaskRemind;
    public final FakeBoldTextView tvUserId;
    /**
     * Typed UserGradeTextLayout and found by R.id.tv_username. The cast in bind requires that
     * class or a subclass at that id.
     */
    public final UserGradeTextLayout tvUsername;
    public final AppCompatTextView tvVipConversionHint;
    public final AppCompatTextView tvVipGo;
    /**
     * The only GradientVerticalTextView, found by R.id.tv_vip_level. The constructor parameter
     * that carries it is named gradientVerticalTextView3 even though there is just one.
     */
    public final GradientVerticalTextView tvVipLevel;
    public final AppCompatTextView tvVipLimitContent;
    /**
     * Found by R.id.tv_vip_point_1; it and tvVipPoint2 sit at appCompatTextView9 and
     * appCompatTextView10.
     */
    public final AppCompatTextView tvVipPoint1;
    public final AppCompatTextView tvVipPoint2;
    public final AppCompatTextView tvVipPrivilege;
    public final AppCompatTextView tvVipTop;
    public final AppCompatTextView tvVipUpgrade;
    public final FakeBoldTextView tvVisitors;
    public final FilletTextView tvVisitorsCount;
    public final TextView tvVisitorsName;
    /**
     * Found by R.id.userGenderAndVipLayout and typed UserGenderAndVipLayout2. It is looked up just
     * before userNameGendeLayout.
     */
    public final UserGenderAndVipLayout2 userGenderAndVipLayout;
    public final UserNameGendeLayout userNameGendeLayout;
    /**
     * Held as a bare View. bind stores whatever object sits at R.id.v_vip_progress without any
     * cast, so a view of any class there is accepted; vVipProgressBg works the same way.
     */
    public final View vVipProgress;
    public final View vVipProgressBg;
    /**
     * An AvatarExtView found by R.id.wiv_cover, the second-to-last lookup.
     */
    public final AvatarExtView wivCover;
    /**
     * Found by R.id.wiv_no_special_id, the last id bind checks. Reaching that lookup means every
     * earlier one already succeeded.
     */
    public final ImageView wivNoSpecialId;
    /**
     * The top of the inflated tree, typed FrameLayout because bind casts it to that type. It is
     * private, read through getRoot, and is the same object as llMyRoot.
     */
    private final FrameLayout rootView;

    /**
     * Stores each argument in its field and does nothing else: no null checks and no lookups. The
     * 76 arguments are positional and many share a type, so the compiler catches a misplaced
     * argument only when the types differ. bind's single call is the one place that fixes the
     * order, and it must match this signature exactly.
     */
    private FragmentMyTabBinding(FrameLayout rootView2, FilletConstraintLayout filletConstraintLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LinearLayout linearLayout, ConstraintLayout constraintLayout, FilletLayout filletLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, GendeLinearLayout gendeLinearLayout2, RtlImageView rtlImageView, ImageView imageView, AppCompatImageView appCompatImageView, RtlImageView rtlImageView2, AppCompatImageView appCompatImageView2, StretchedImageView stretchedImageView, RtlImageView rtlImageView3, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout3, LinearLayout linearLayout3, FrameLayout frameLayout, ConstraintLayout constraintLayout4, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, ConstraintLayout constraintLayout5, Banner banner, MenuItemView menuItemView, MenuItemView menuItemView2, MenuItemView menuItemView3, MenuItemView menuItemView4, MenuItemView menuItemView5, MenuItemView menuItemView6, MenuItemView menuItemView7, MenuItemView menuItemView8, FilletLayout filletLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, SmartRefreshLayout smartRefreshLayout2, SpecialIdView specialIdView2, FilletTextView filletTextView, FakeBoldTextView fakeBoldTextView, TextView textView, FakeBoldTextView fakeBoldTextView2, TextView textView2, AppCompatTextView appCompatTextView, FakeBoldTextView fakeBoldTextView3, TextView textView3, FakeBoldTextView fakeBoldTextView4, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, FakeBoldTextView fakeBoldTextView5, UserGradeTextLayout userGradeTextLayout, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, GradientVerticalTextView gradientVerticalTextView3, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, FakeBoldTextView fakeBoldTextView6, FilletTextView filletTextView2, TextView textView4, UserGenderAndVipLayout2 userGenderAndVipLayout2, UserNameGendeLayout userNameGendeLayout2, View view, View view2, AvatarExtView avatarExtView, ImageView imageView2) {
        // When called from bind, rootView2 and the frameLayout argument stored below in llMyRoot
        // are the same object.
        this.rootView = rootView2;
        this.clStatusAchievement = filletConstraintLayout;
        this.flAchievementGuideContainer = frameLayout2;
        this.flCpContainer = frameLayout3;
        this.flHeader = linearLayout;
        this.flSvip = constraintLayout;
        this.flTools = filletLayout;
        this.flVipLimitMission = constraintLayout2;
        this.flVipPrivilege = linearLayout2;
        this.gendeLinearLayout = gendeLinearLayout2;
        this.ivCp = rtlImageView;
        this.ivGender = imageView;
        this.ivGo = appCompatImageView;
        this.ivMeTabBg = rtlImageView2;
        this.ivTaskIcon = appCompatImageView2;
        this.ivUserOfficial = stretchedImageView;
        this.ivVipBg = rtlImageView3;
        this.ivVipLimitGift = appCompatImageView3;
        this.llFollowers = constraintLayout3;
        this.llFollowing = linearLayout3;
        // llMyRoot receives the unsuffixed frameLayout parameter, which bind fills with the root
        // itself rather than a looked-up child.
        this.llMyRoot = frameLayout;
        this.llRoom = constraintLayout4;
        this.llSvipTime = linearLayout4;
        this.llTopEntriesContainer = linearLayout5;
        this.llUserId = linearLayout6;
        this.llUserSpecialId = linearLayout7;
        this.llVipLevel = linearLayout8;
        this.llVisitors = constraintLayout5;
        this.meBanner = banner;
        this.menuAbout = menuItemView;
        this.menuBlockedList = menuItemView2;
        this.menuFeedback = menuItemView3;
        this.menuSetings = menuItemView4;
        this.menuTest = menuItemView5;
        this.menuTitle = menuItemView6;
        this.menuUserIntiveCode = menuItemView7;
        this.menuUserInviteFriends = menuItemView8;
        this.rlMeBanner = filletLayout2;
        this.rvAchievement = recyclerView;
        this.ryTools = recyclerView2;
        this.scrollView = nestedScrollView;
        this.smartRefreshLayout = smartRefreshLayout2;
        this.specialIdView = specialIdView2;
        this.tvFanMsgNum = filletTextView;
        this.tvFollowers = fakeBoldTextView;
        this.tvFollowersName = textView;
        this.tvFollowing = fakeBoldTextView2;
        this.tvGender = textView2;
        this.tvMyPrivilege = appCompatTextView;
        this.tvRoom = fakeBoldTextView3;
        this.tvRoomName = textView3;
        this.tvStatusAchievement = fakeBoldTextView4;
        // The three svip fields are assigned from consecutive parameters. Keeping this order in
        // step with bind keeps tv_svip_hour, tv_svip_min and tv_svip_sec each on its own field.
        this.tvSvipHour = appCompatTextView2;
        this.tvSvipMin = appCompatTextView3;
        this.tvSvipSec = appCompatTextView4;
        this.tvTaskRemind = appCompatTextView5;
        this.tvUserId = fakeBoldTextView5;
        this.tvUsername = userGradeTextLayout;
        this.tvVipConversionHint = appCompatTextView6;
        this.tvVipGo = appCompatTextView7;
        this.tvVipLevel = gradientVerticalTextView3;
        this.tvVipLimitContent = appCompatTextView8;
        this.tvVipPoint1 = appCompatTextView9;
        this.tvVipPoint2 = appCompatTextView10;
        this.tvVipPrivilege = appCompatTextView11;
        this.tvVipTop = appCompatTextView12;
        this.tvVipUpgrade = appCompatTextView13;
        this.tvVisitors = fakeBoldTextView6;
        this.tvVisitorsCount = filletTextView2;
        this.tvVisitorsName = textView4;
        this.userGenderAndVipLayout = userGenderAndVipLayout2;
        this.userNameGendeLayout = userNameGendeLayout2;
        // vVipProgress and vVipProgressBg are plain View parameters, the least constrained by
        // type, so only their position separates them.
        this.vVipProgress = view;
        this.vVipProgressBg = view2;
        this.wivCover = avatarExtView;
        this.wivNoSpecialId = imageView2;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to FrameLayout, which Java allows
     * as a covariant override, so callers get the FrameLayout without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        // Returns the same FrameLayout on every call; it is also the view held in llMyRoot.
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching. With no parent, LayoutInflater has nothing
     * to build LayoutParams from, so the layout_width, layout_height and other layout_ attributes
     * on the root tag are dropped. Use the three-argument form with a parent to keep them.
     */
    public static FragmentMyTabBinding inflate(LayoutInflater inflater) {
        // Passing null together with false keeps the call away from the attach branch below, which
        // would call addView on the parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_my_tab, optionally attaches it, and binds. The parent is given to the
     * inflater even when not attaching, so the root's layout_ attributes become LayoutParams
     * suited to that parent's type.
     */
    public static FragmentMyTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, whatever attachToParent says. LayoutInflater.inflate
        // returns the parent instead of the layout root when it attaches, and bind needs the
        // layout root both to search its children and to cast it to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_my_tab, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null when attachToParent
        // is true, since addView is called on it directly. The root is added before bind runs, so
        // if bind throws, the inflated view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root returned by inflate, never the parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree whose root is a FrameLayout and which holds every
     * required id below it. Each lookup nests inside the previous one's null check, so the method
     * either reaches the innermost return with all views found, or drops out of the nest to the
     * throw at the end, with id set to the lookup that failed. No partial binding is ever
     * returned.
     */
    public static FragmentMyTabBinding bind(View rootView2) {
        // id is reassigned before every lookup and read only by the final throw, so when the nest
        // is left it holds the id whose lookup returned null. For a tree lacking fl_header, the
        // first three lookups succeed, id becomes R.id.fl_header, the fourth lookup returns null,
        // and the message names fl_header.
        int id = R.id.cl_status_achievement;
        // ViewBindings.findChildViewById searches the views under rootView2 rather than rootView2
        // itself, and yields null when nothing carries the id. Casting null succeeds, so an absent
        // view reaches the null check below, while a view of an unrelated class under the id
        // throws ClassCastException here instead of the missing-view exception.
        FilletConstraintLayout filletConstraintLayout = (FilletConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
        // Ids are checked in alphabetical order of their names, from cl_status_achievement to
        // wiv_no_special_id, not in layout order. When several are absent, only the alphabetically
        // first is reported. For example, a tree lacking both tv_room and fl_tools reports
        // fl_tools, the sixth check, and tv_room is never searched.
        if (filletConstraintLayout != null) {
            id = R.id.fl_achievement_guide_container;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
            if (frameLayout2 != null) {
                id = R.id.fl_cp_container;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                if (frameLayout3 != null) {
                    id = R.id.fl_header;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (linearLayout != null) {
                        id = R.id.fl_svip;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (constraintLayout != null) {
                            id = R.id.fl_tools;
                            FilletLayout filletLayout = (FilletLayout) ViewBindings.findChildViewById(rootView2, id);
                            if (filletLayout != null) {
                                id = R.id.fl_vip_limit_mission;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                if (constraintLayout2 != null) {
                                    id = R.id.fl_vip_privilege;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.gendeLinearLayout;
                                        GendeLinearLayout gendeLinearLayout2 = (GendeLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                        if (gendeLinearLayout2 != null) {
                                            id = R.id.iv_cp;
                                            // Each lookup searches the whole subtree again from
                                            // rootView2, and no result narrows a later search, so
                                            // the views may be nested at any depth and inside any
                                            // container.
                                            RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(rootView2, id);
                                            if (rtlImageView != null) {
                                                id = R.id.iv_gender;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                if (imageView != null) {
                                                    id = R.id.iv_go;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (appCompatImageView != null) {
                                                        id = R.id.iv_me_tab_bg;
                                                        RtlImageView rtlImageView2 = (RtlImageView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (rtlImageView2 != null) {
                                                            id = R.id.iv_task_icon;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (appCompatImageView2 != null) {
                                                                id = R.id.iv_user_official;
                                                                StretchedImageView stretchedImageView = (StretchedImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (stretchedImageView != null) {
                                                                    id = R.id.iv_vip_bg;
                                                                    RtlImageView rtlImageView3 = (RtlImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (rtlImageView3 != null) {
                                                                        id = R.id.iv_vip_limit_gift;
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (appCompatImageView3 != null) {
                                                                            id = R.id.ll_followers;
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (constraintLayout3 != null) {
                                                                                id = R.id.ll_following;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (linearLayout3 != null) {
                                                                                    // The root is cast rather than looked up, and only
                                                                                    // after the first nineteen lookups succeed. A root
                                                                                    // that is not a FrameLayout therefore passes those
                                                                                    // checks and then throws ClassCastException here. id
                                                                                    // is not changed, so this cast never appears in the
                                                                                    // missing-view message.
                                                                                    FrameLayout frameLayout = (FrameLayout) rootView2;
                                                                                    id = R.id.ll_room;
                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (constraintLayout4 != null) {
                                                                                        id = R.id.ll_svip_time;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (linearLayout4 != null) {
                                                                                            id = R.id.ll_top_entries_container;
                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (linearLayout5 != null) {
                                                                                                id = R.id.ll_user_id;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (linearLayout6 != null) {
                                                                                                    id = R.id.ll_user_special_id;
                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (linearLayout7 != null) {
                                                                                                        id = R.id.ll_vip_level;
                                                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (linearLayout8 != null) {
                                                                                                            id = R.id.ll_visitors;
                                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                            if (constraintLayout5 != null) {
                                                                                                                id = R.id.me_banner;
                                                                                                                // The Banner is found like any other view. This
                                                                                                                // class does not configure it, so adapters,
                                                                                                                // indicators and listeners are left to the code that
                                                                                                                // uses meBanner.
                                                                                                                Banner banner = (Banner) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                if (banner != null) {
                                                                                                                    id = R.id.menu_about;
                                                                                                                    // Start of the eight MenuItemView lookups, from
                                                                                                                    // menu_about through menu_user_invite_friends. The
                                                                                                                    // menuItemView numbering follows this order, and the
                                                                                                                    // constructor call uses it to place each one.
                                                                                                                    MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                    if (menuItemView != null) {
                                                                                                                        id = R.id.menu_blocked_list;
                                                                                                                        MenuItemView menuItemView2 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                        if (menuItemView2 != null) {
                                                                                                                            id = R.id.menu_feedback;
                                                                                                                            MenuItemView menuItemView3 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                            if (menuItemView3 != null) {
                                                                                                                                id = R.id.menu_setings;
                                                                                                                                MenuItemView menuItemView4 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                if (menuItemView4 != null) {
                                                                                                                                    id = R.id.menu_test;
                                                                                                                                    // menu_test is required exactly like the others;
                                                                                                                                    // nothing in bind skips it, so a layout must include
                                                                                                                                    // it for a binding to be created.
                                                                                                                                    MenuItemView menuItemView5 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                    if (menuItemView5 != null) {
                                                                                                                                        id = R.id.menu_title;
                                                                                                                                        MenuItemView menuItemView6 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                        if (menuItemView6 != null) {
                                                                                                                                            id = R.id.menu_user_intive_code;
                                                                                                                                            MenuItemView menuItemView7 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                            if (menuItemView7 != null) {
                                                                                                                                                id = R.id.menu_user_invite_friends;
                                                                                                                                                // Last of the menu lookups. A tree that has every
                                                                                                                                                // other menu_ id but not this one gets a message
                                                                                                                                                // naming menu_user_invite_friends after the seven
                                                                                                                                                // others were found.
                                                                                                                                                MenuItemView menuItemView8 = (MenuItemView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                if (menuItemView8 != null) {
                                                                                                                                                    id = R.id.rl_me_banner;
                                                                                                                                                    FilletLayout filletLayout2 = (FilletLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                    if (filletLayout2 != null) {
                                                                                                                                                        id = R.id.rv_achievement;
                                                                                                                                                        // rvAchievement and ryTools come back with no
                                                                                                                                                        // adapter or layout manager attached by this class;
                                                                                                                                                        // those are set by the code that uses the binding.
                                                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                        if (recyclerView != null) {
                                                                                                                                                            id = R.id.ry_tools;
                                                                                                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                            if (recyclerView2 != null) {
                                                                                                                                                                id = R.id.scrollView;
                                                                                                                                                                // scrollView and smartRefreshLayout are only found,
                                                                                                                                                                // not linked. Any relationship between them comes
                                                                                                                                                                // from the layout and from the code using the
                                                                                                                                                                // fields.
                                                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                                                    id = R.id.smartRefreshLayout;
                                                                                                                                                                    SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                    if (smartRefreshLayout2 != null) {
                                                                                                                                                                        id = R.id.specialIdView;
                                                                                                                                                                        SpecialIdView specialIdView2 = (SpecialIdView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                        if (specialIdView2 != null) {
                                                                                                                                                                            id = R.id.tv_fan_msg_num;
                                                                                                                                                                            // tv_fan_msg_num opens the run of tv_ ids, which
                                                                                                                                                                            // makes up 27 of the 74 lookups.
                                                                                                                                                                            FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                            if (filletTextView != null) {
                                                                                                                                                                                id = R.id.tv_followers;
                                                                                                                                                                                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                if (fakeBoldTextView != null) {
                                                                                                                                                                                    id = R.id.tv_followers_name;
                                                                                                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                    if (textView != null) {
                                                                                                                                                                                        id = R.id.tv_following;
                                                                                                                                                                                        FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                        if (fakeBoldTextView2 != null) {
                                                                                                                                                                                            id = R.id.tv_gender;
                                                                                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                                                id = R.id.tv_my_privilege;
                                                                                                                                                                                                // First of the thirteen AppCompatTextView lookups;
                                                                                                                                                                                                // they are numbered appCompatTextView through
                                                                                                                                                                                                // appCompatTextView13 in the order found here.
                                                                                                                                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                if (appCompatTextView != null) {
                                                                                                                                                                                                    id = R.id.tv_room;
                                                                                                                                                                                                    FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                    if (fakeBoldTextView3 != null) {
                                                                                                                                                                                                        id = R.id.tv_room_name;
                                                                                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                                                            id = R.id.tv_status_achievement;
                                                                                                                                                                                                            FakeBoldTextView fakeBoldTextView4 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                            if (fakeBoldTextView4 != null) {
                                                                                                                                                                                                                id = R.id.tv_svip_hour;
                                                                                                                                                                                                                // tv_svip_hour, tv_svip_min and tv_svip_sec are
                                                                                                                                                                                                                // found back to back and land in appCompatTextView2
                                                                                                                                                                                                                // to appCompatTextView4.
                                                                                                                                                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                if (appCompatTextView2 != null) {
                                                                                                                                                                                                                    id = R.id.tv_svip_min;
                                                                                                                                                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                    if (appCompatTextView3 != null) {
                                                                                                                                                                                                                        id = R.id.tv_svip_sec;
                                                                                                                                                                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                        if (appCompatTextView4 != null) {
                                                                                                                                                                                                                            id = R.id.tv_task_remind;
                                                                                                                                                                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                            if (appCompatTextView5 != null) {
                                                                                                                                                                                                                                id = R.id.tv_user_id;
                                                                                                                                                                                                                                FakeBoldTextView fakeBoldTextView5 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                if (fakeBoldTextView5 != null) {
                                                                                                                                                                                                                                    id = R.id.tv_username;
                                                                                                                                                                                                                                    // tv_username must hold a UserGradeTextLayout; a
                                                                                                                                                                                                                                    // view of an unrelated class at that id satisfies
                                                                                                                                                                                                                                    // the lookup but fails this cast.
                                                                                                                                                                                                                                    UserGradeTextLayout userGradeTextLayout = (UserGradeTextLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                    if (userGradeTextLayout != null) {
                                                                                                                                                                                                                                        id = R.id.tv_vip_conversion_hint;
                                                                                                                                                                                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                        if (appCompatTextView6 != null) {
                                                                                                                                                                                                                                            id = R.id.tv_vip_go;
                                                                                                                                                                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                            if (appCompatTextView7 != null) {
                                                                                                                                                                                                                                                id = R.id.tv_vip_level;
                                                                                                                                                                                                                                                // The only GradientVerticalTextView lookup; the 3
                                                                                                                                                                                                                                                // suffix on its local variable does not mean other
                                                                                                                                                                                                                                                // views of that type are searched.
                                                                                                                                                                                                                                                GradientVerticalTextView gradientVerticalTextView3 = (GradientVerticalTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                if (gradientVerticalTextView3 != null) {
                                                                                                                                                                                                                                                    id = R.id.tv_vip_limit_content;
                                                                                                                                                                                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                    if (appCompatTextView8 != null) {
                                                                                                                                                                                                                                                        id = R.id.tv_vip_point_1;
                                                                                                                                                                                                                                                        // tv_vip_point_1 and tv_vip_point_2 are separate
                                                                                                                                                                                                                                                        // required ids, numbered appCompatTextView9 and
                                                                                                                                                                                                                                                        // appCompatTextView10.
                                                                                                                                                                                                                                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                        if (appCompatTextView9 != null) {
                                                                                                                                                                                                                                                            id = R.id.tv_vip_point_2;
                                                                                                                                                                                                                                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                            if (appCompatTextView10 != null) {
                                                                                                                                                                                                                                                                id = R.id.tv_vip_privilege;
                                                                                                                                                                                                                                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                if (appCompatTextView11 != null) {
                                                                                                                                                                                                                                                                    id = R.id.tv_vip_top;
                                                                                                                                                                                                                                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                    if (appCompatTextView12 != null) {
                                                                                                                                                                                                                                                                        id = R.id.tv_vip_upgrade;
                                                                                                                                                                                                                                                                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                        if (appCompatTextView13 != null) {
                                                                                                                                                                                                                                                                            id = R.id.tv_visitors;
                                                                                                                                                                                                                                                                            FakeBoldTextView fakeBoldTextView6 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                            if (fakeBoldTextView6 != null) {
                                                                                                                                                                                                                                                                                id = R.id.tv_visitors_count;
                                                                                                                                                                                                                                                                                FilletTextView filletTextView2 = (FilletTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                if (filletTextView2 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.tv_visitors_name;
                                                                                                                                                                                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.userGenderAndVipLayout;
                                                                                                                                                                                                                                                                                        // The two user layouts are found by their camel-case
                                                                                                                                                                                                                                                                                        // ids userGenderAndVipLayout and
                                                                                                                                                                                                                                                                                        // userNameGendeLayout, which sort after every tv_ id
                                                                                                                                                                                                                                                                                        // and before v_vip_progress.
                                                                                                                                                                                                                                                                                        UserGenderAndVipLayout2 userGenderAndVipLayout2 = (UserGenderAndVipLayout2) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                        if (userGenderAndVipLayout2 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.userNameGendeLayout;
                                                                                                                                                                                                                                                                                            UserNameGendeLayout userNameGendeLayout2 = (UserNameGendeLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                            if (userNameGendeLayout2 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.v_vip_progress;
                                                                                                                                                                                                                                                                                                // No cast is applied. The result is stored as a
                                                                                                                                                                                                                                                                                                // View, so this lookup can fail only by returning
                                                                                                                                                                                                                                                                                                // null, never by a type mismatch.
                                                                                                                                                                                                                                                                                                View findChildViewById = ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                                if (findChildViewById != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.v_vip_progress_bg;
                                                                                                                                                                                                                                                                                                    // v_vip_progress_bg is handled the same way and
                                                                                                                                                                                                                                                                                                    // passed as the second of the two plain View
                                                                                                                                                                                                                                                                                                    // arguments.
                                                                                                                                                                                                                                                                                                    View findChildViewById2 = ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                                    if (findChildViewById2 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.wiv_cover;
                                                                                                                                                                                                                                                                                                        AvatarExtView avatarExtView = (AvatarExtView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                                        if (avatarExtView != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.wiv_no_special_id;
                                                                                                                                                                                                                                                                                                            // The seventy-fourth and last lookup; a non-null
                                                                                                                                                                                                                                                                                                            // result here means every field has a view and the
                                                                                                                                                                                                                                                                                                            // constructor can be called.
                                                                                                                                                                                                                                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                                            if (imageView2 != null) {
                                                                                                                                                                                                                                                                                                                // frameLayout appears twice in the argument list,
                                                                                                                                                                                                                                                                                                                // first as the root and again in the twenty-first
                                                                                                                                                                                                                                                                                                                // slot for llMyRoot, so both fields share one
                                                                                                                                                                                                                                                                                                                // object. Every other argument is a view found
                                                                                                                                                                                                                                                                                                                // above, placed in the order the constructor
                                                                                                                                                                                                                                                                                                                // signature lists them.
                                                                                                                                                                                                                                                                                                                return new FragmentMyTabBinding(frameLayout, filletConstraintLayout, frameLayout2, frameLayout3, linearLayout, constraintLayout, filletLayout, constraintLayout2, linearLayout2, gendeLinearLayout2, rtlImageView, imageView, appCompatImageView, rtlImageView2, appCompatImageView2, stretchedImageView, rtlImageView3, appCompatImageView3, constraintLayout3, linearLayout3, frameLayout, constraintLayout4, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, constraintLayout5, banner, menuItemView, menuItemView2, menuItemView3, menuItemView4, menuItemView5, menuItemView6, menuItemView7, menuItemView8, filletLayout2, recyclerView, recyclerView2, nestedScrollView, smartRefreshLayout2, specialIdView2, filletTextView, fakeBoldTextView, textView, fakeBoldTextView2, textView2, appCompatTextView, fakeBoldTextView3, textView3, fakeBoldTextView4, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, fakeBoldTextView5, userGradeTextLayout, appCompatTextView6, appCompatTextView7, gradientVerticalTextView3, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, fakeBoldTextView6, filletTextView2, textView4, userGenderAndVipLayout2, userNameGendeLayout2, findChildViewById, findChildViewById2, avatarExtView, imageView2);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a lookup that returned null. getResourceName gives the full
        // package:type/entry name, so a tree lacking tv_vip_go produces a message ending in
        // :id/tv_vip_go. The exception is an explicitly thrown, unchecked NullPointerException,
        // not one caused by dereferencing a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
