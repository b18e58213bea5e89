/*
 * Binds the activity_user_details2 layout to typed, final references so callers reach its views
 * without repeated findViewById calls. Control flows from either inflate overload into bind. Bind
 * looks up each required id under the given root in a fixed order, and only when every one is
 * found does it pass them all to the private constructor. The first absent id stops the lookup,
 * and bind throws a NullPointerException naming that resource, so an instance exists only with
 * every field non-null. The instance holds no other state: its fields are never reassigned after
 * construction, and the views stay owned by the hierarchy they were found in.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.live.app.R;
import com.global.live.ui.live.view.LiveEnterView;
import com.global.live.ui.user.view.UserDetailsTopMainLayout;
import com.global.live.ui.user.view.UserDetailsTopVisitorLayout;
import com.global.live.widget.EmptyView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.UserGenderAndVipLayout2;
import com.global.live.widget.UserNameGendeLayout;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.FilletWebImageView;
import com.global.live.widget.fillet.RatioConstraintLayout;
import com.global.live.widget.indicator.MagicIndicator;
import com.global.live.widget.pag.MyPAGView;
import com.global.live.widget.user.AvatarExtView;
import com.global.live.ui.live.view.AvatarView;
import com.global.live.widget.user.GendeLinearLayout2;
import com.global.live.widget.user.SpecialIdView;
import com.global.live.widget.user.UserGradeTextLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Meets the ViewBinding contract, whose one method getRoot returns the stored rootView. Every
 * other reference is a public final field, so callers read views directly, for example
 * binding.viewpager, with no getter in between.
 */
public final class ActivityUserDetails2Binding implements ViewBinding {
  /**
   * The outermost view that bind received, held as a ConstraintLayout. It stays private and is
   * reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout campaignTagsContainer;

  /**
   * Held as a plain View, so bind checks only that R.id.classicsHeader exists, never its class.
   * Callers that need subtype methods must cast it themselves.
   */
  @NonNull
  public final View classicsHeader;

  @NonNull
  public final FilletLinearLayout flBottomPost;

  @NonNull
  public final FilletLinearLayout flChat;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flCoverCp;

  @NonNull
  public final FrameLayout flCp1;

  @NonNull
  public final FrameLayout flCpContainer;

  /**
   * A plain View, unlike flCpContainer just above, which must be a FrameLayout. A class change in
   * the layout under this id therefore never fails at bind time.
   */
  @NonNull
  public final View flCpContainer2;

  @NonNull
  public final FilletLinearLayout flFollow;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final FilletConstraintLayout flInformation;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTitleNav;

  @NonNull
  public final FilletLinearLayout fllOnline;

  @NonNull
  public final FilletLinearLayout fllUserStatus;

  /**
   * Each suffixed field here and below, such as fllUserStatus2, ivUserAddStatus2, tvUserStatus2
   * and wivUserStatus2, is a separate view with its own id, not an alias of the unsuffixed one.
   * The layout must contain both ids of every such pair.
   */
  @NonNull
  public final FilletLinearLayout fllUserStatus2;

  @NonNull
  public final FilletLabelTextView fltHeaderBg;

  @NonNull
  public final EmptyView forbiddenEmptyView;

  @NonNull
  public final GendeLinearLayout2 gendeLinearLayout2;

  @NonNull
  public final RtlImageView icArrowLeft;

  @NonNull
  public final RtlImageView icNavEdit;

  /**
   * Looked up separately from icNavEdit under R.id.ic_nav_edit2, so the two fields refer to two
   * distinct views.
   */
  @NonNull
  public final RtlImageView icNavEdit2;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivCp1;

  @NonNull
  public final ImageView ivCp2;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final MyPAGView ivLottieLiveroom;

  @NonNull
  public final ImageView ivPostCreate;

  @NonNull
  public final ImageView ivUserAddStatus;

  @NonNull
  public final ImageView ivUserAddStatus2;

  @NonNull
  public final FilletWebImageView ivUserCountry;

  @NonNull
  public final StretchedImageView ivUserOfficial;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final AppCompatImageView ivVipBg;

  @NonNull
  public final AppCompatImageView ivVipHeader;

  @NonNull
  public final LiveEnterView liveEnterView;

  @NonNull
  public final FilletLabelLinearLayout llBottom;

  @NonNull
  public final FilletLabelLinearLayout llBottomMe;

  @NonNull
  public final LinearLayout llCompleteMaterial;

  /**
   * Typed ConstraintLayout, the same class as rootView, but this is a different view found beneath
   * the root under R.id.ll_header.
   */
  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final FilletLinearLayout llHeaderContent;

  @NonNull
  public final LinearLayout llMedalContainer;

  @NonNull
  public final LinearLayout llMedalTitle;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final RecyclerView rclSuperMedal;

  /**
   * A CoordinatorLayout found under R.id.root beneath the outermost view. It is a different object
   * from rootView and from what getRoot returns, because bind searches only below the view it is
   * given.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SpecialIdView specialIdView;

  @NonNull
  public final FakeBoldTextView tvCompleteMaterial;

  @NonNull
  public final FilletTextView tvCompleteMaterialRed;

  @NonNull
  public final TextView tvCpName;

  @NonNull
  public final TextView tvCpScore;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final AppCompatTextView tvInformationPro;

  @NonNull
  public final FakeBoldTextView tvMedalCnt;

  @NonNull
  public final FakeBoldTextView tvOnlineDesc;

  @NonNull
  public final FilletTextView tvOnlineRed;

  @NonNull
  public final FakeBoldTextView tvUserCountry;

  @NonNull
  public final FakeBoldTextView tvUserId;

  @NonNull
  public final FakeBoldTextView tvUserStatus;

  @NonNull
  public final FakeBoldTextView tvUserStatus2;

  /**
   * Declared as UserGradeTextLayout, not as one of the TextView types its neighbours use. Its
   * methods come from that class, and the lookup casts to it.
   */
  @NonNull
  public final UserGradeTextLayout tvUsername;

  @NonNull
  public final FakeBoldTextView tvUsername2;

  @NonNull
  public final FakeBoldTextView tvYouHavenWonAMedalYet;

  @NonNull
  public final UserDetailsTopMainLayout userDetailsTopMainLayout;

  @NonNull
  public final UserDetailsTopVisitorLayout userDetailsTopVisitorLayout;

  @NonNull
  public final UserGenderAndVipLayout2 userGenderAndVipLayout;

  @NonNull
  public final UserNameGendeLayout userNameGendeLayout;

  @NonNull
  public final RatioConstraintLayout viewAppbarTop;

  /**
   * Another plain View, so the view under R.id.view_dress can be any class without breaking bind.
   */
  @NonNull
  public final View viewDress;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final WebImageView winHeaderBg;

  /**
   * AvatarExtView is imported from the widget.user package. AvatarView, used for wivCoverCp below,
   * comes from com.global.live.ui.live.view, so a class change in the layout for either id needs
   * its own import updated.
   */
  @NonNull
  public final AvatarExtView wivCover;

  @NonNull
  public final AvatarView wivCoverCp;

  @NonNull
  public final AppCompatImageView wivCoverExtCp;

  /**
   * The last field in declaration, lookup and constructor order. All three lists run in the same
   * sequence, which keeps the long constructor call in bind easy to check.
   */
  @NonNull
  public final WebImageView wivUserStatus2;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameters follow the field order, and several adjacent ones share a type, such as the
   * FrameLayout, FilletLinearLayout and FakeBoldTextView runs. A reordered call would still
   * compile while wiring views to the wrong fields.
   */
  private ActivityUserDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout campaignTagsContainer,
      @NonNull View classicsHeader, @NonNull FilletLinearLayout flBottomPost,
      @NonNull FilletLinearLayout flChat, @NonNull FrameLayout flCover,
      @NonNull FrameLayout flCoverCp, @NonNull FrameLayout flCp1,
      @NonNull FrameLayout flCpContainer, @NonNull View flCpContainer2,
      @NonNull FilletLinearLayout flFollow, @NonNull FrameLayout flIndicator,
      @NonNull FilletConstraintLayout flInformation, @NonNull FrameLayout flTitle,
      @NonNull FrameLayout flTitleNav, @NonNull FilletLinearLayout fllOnline,
      @NonNull FilletLinearLayout fllUserStatus, @NonNull FilletLinearLayout fllUserStatus2,
      @NonNull FilletLabelTextView fltHeaderBg, @NonNull EmptyView forbiddenEmptyView,
      @NonNull GendeLinearLayout2 gendeLinearLayout2, @NonNull RtlImageView icArrowLeft,
      @NonNull RtlImageView icNavEdit, @NonNull RtlImageView icNavEdit2,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivCp1, @NonNull ImageView ivCp2,
      @NonNull ImageView ivFollow, @NonNull ImageView ivGender,
      @NonNull MyPAGView ivLottieLiveroom, @NonNull ImageView ivPostCreate,
      @NonNull ImageView ivUserAddStatus, @NonNull ImageView ivUserAddStatus2,
      @NonNull FilletWebImageView ivUserCountry, @NonNull StretchedImageView ivUserOfficial,
      @NonNull ImageView ivUserStatus, @NonNull AppCompatImageView ivVipBg,
      @NonNull AppCompatImageView ivVipHeader, @NonNull LiveEnterView liveEnterView,
      @NonNull FilletLabelLinearLayout llBottom, @NonNull FilletLabelLinearLayout llBottomMe,
      @NonNull LinearLayout llCompleteMaterial, @NonNull ConstraintLayout llHeader,
      @NonNull FilletLinearLayout llHeaderContent, @NonNull LinearLayout llMedalContainer,
      @NonNull LinearLayout llMedalTitle, @NonNull LinearLayout llUserId,
      @NonNull RecyclerView rclSuperMedal, @NonNull CoordinatorLayout root,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull SpecialIdView specialIdView,
      @NonNull FakeBoldTextView tvCompleteMaterial,
      @NonNull FilletTextView tvCompleteMaterialRed, @NonNull TextView tvCpName,
      @NonNull TextView tvCpScore, @NonNull AppCompatTextView tvFollow, @NonNull TextView tvGender,
      @NonNull AppCompatTextView tvInformationPro, @NonNull FakeBoldTextView tvMedalCnt,
      @NonNull FakeBoldTextView tvOnlineDesc, @NonNull FilletTextView tvOnlineRed,
      @NonNull FakeBoldTextView tvUserCountry, @NonNull FakeBoldTextView tvUserId,
      @NonNull FakeBoldTextView tvUserStatus, @NonNull FakeBoldTextView tvUserStatus2,
      @NonNull UserGradeTextLayout tvUsername, @NonNull FakeBoldTextView tvUsername2,
      @NonNull FakeBoldTextView tvYouHavenWonAMedalYet,
      @NonNull UserDetailsTopMainLayout userDetailsTopMainLayout,
      @NonNull UserDetailsTopVisitorLayout userDetailsTopVisitorLayout,
      @NonNull UserGenderAndVipLayout2 userGenderAndVipLayout,
      @NonNull UserNameGendeLayout userNameGendeLayout,
      @NonNull RatioConstraintLayout viewAppbarTop, @NonNull View viewDress,
      @NonNull ViewPager viewpager, @NonNull WebImageView winHeaderBg,
      @NonNull AvatarExtView wivCover, @NonNull AvatarView wivCoverCp,
      @NonNull AppCompatImageView wivCoverExtCp, @NonNull WebImageView wivUserStatus2) {
    // Each argument goes into its matching final field once. Only references are assigned, so each
    // field and the view in the live hierarchy are the same object, and changes made through a
    // field show on screen.
    this.rootView = rootView;
    this.appbar = appbar;
    this.campaignTagsContainer = campaignTagsContainer;
    this.classicsHeader = classicsHeader;
    this.flBottomPost = flBottomPost;
    this.flChat = flChat;
    this.flCover = flCover;
    this.flCoverCp = flCoverCp;
    this.flCp1 = flCp1;
    this.flCpContainer = flCpContainer;
    this.flCpContainer2 = flCpContainer2;
    this.flFollow = flFollow;
    this.flIndicator = flIndicator;
    this.flInformation = flInformation;
    this.flTitle = flTitle;
    this.flTitleNav = flTitleNav;
    this.fllOnline = fllOnline;
    this.fllUserStatus = fllUserStatus;
    this.fllUserStatus2 = fllUserStatus2;
    this.fltHeaderBg = fltHeaderBg;
    this.forbiddenEmptyView = forbiddenEmptyView;
    this.gendeLinearLayout2 = gendeLinearLayout2;
    this.icArrowLeft = icArrowLeft;
    this.icNavEdit = icNavEdit;
    this.icNavEdit2 = icNavEdit2;
    this.indicator = indicator;
    this.ivCp1 = ivCp1;
    this.ivCp2 = ivCp2;
    this.ivFollow = ivFollow;
    this.ivGender = ivGender;
    this.ivLottieLiveroom = ivLottieLiveroom;
    this.ivPostCreate = ivPostCreate;
    this.ivUserAddStatus = ivUserAddStatus;
    this.ivUserAddStatus2 = ivUserAddStatus2;
    this.ivUserCountry = ivUserCountry;
    this.ivUserOfficial = ivUserOfficial;
    this.ivUserStatus = ivUserStatus;
    this.ivVipBg = ivVipBg;
    this.ivVipHeader = ivVipHeader;
    this.liveEnterView = liveEnterView;
    this.llBottom = llBottom;
    this.llBottomMe = llBottomMe;
    this.llCompleteMaterial = llCompleteMaterial;
    this.llHeader = llHeader;
    this.llHeaderContent = llHeaderContent;
    this.llMedalContainer = llMedalContainer;
    this.llMedalTitle = llMedalTitle;
    this.llUserId = llUserId;
    this.rclSuperMedal = rclSuperMedal;
    this.root = root;
    this.smartRefresh = smartRefresh;
    this.specialIdView = specialIdView;
    this.tvCompleteMaterial = tvCompleteMaterial;
    this.tvCompleteMaterialRed = tvCompleteMaterialRed;
    this.tvCpName = tvCpName;
    this.tvCpScore = tvCpScore;
    this.tvFollow = tvFollow;
    this.tvGender = tvGender;
    this.tvInformationPro = tvInformationPro;
    this.tvMedalCnt = tvMedalCnt;
    this.tvOnlineDesc = tvOnlineDesc;
    this.tvOnlineRed = tvOnlineRed;
    this.tvUserCountry = tvUserCountry;
    this.tvUserId = tvUserId;
    this.tvUserStatus = tvUserStatus;
    this.tvUserStatus2 = tvUserStatus2;
    this.tvUsername = tvUsername;
    this.tvUsername2 = tvUsername2;
    this.tvYouHavenWonAMedalYet = tvYouHavenWonAMedalYet;
    this.userDetailsTopMainLayout = userDetailsTopMainLayout;
    this.userDetailsTopVisitorLayout = userDetailsTopVisitorLayout;
    this.userGenderAndVipLayout = userGenderAndVipLayout;
    this.userNameGendeLayout = userNameGendeLayout;
    this.viewAppbarTop = viewAppbarTop;
    this.viewDress = viewDress;
    this.viewpager = viewpager;
    this.winHeaderBg = winHeaderBg;
    this.wivCover = wivCover;
    this.wivCoverCp = wivCoverCp;
    this.wivCoverExtCp = wivCoverExtCp;
    this.wivUserStatus2 = wivUserStatus2;
  }

  /**
   * Returns exactly the view passed to bind. When the binding comes from inflate, this is the
   * freshly inflated layout root, which is already inside the parent only if attachToParent was
   * true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and the root's
   * layout_ attributes in the XML are not applied until some parent supplies its own. The returned
   * root is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityUserDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that LayoutParams for the root are built from it, and
   * always inflates with attachToRoot false. With attachToRoot true the inflater would return
   * parent, and bind would then search and cast the parent instead of the layout root.
   */
  @NonNull
  public static ActivityUserDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_details2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, whether or not it was just added to parent, so the
    // lookups search the layout's own subtree.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, not only one made by inflate. The
   * view must also be a ConstraintLayout, or the constructor call at the end throws
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityUserDetails2Binding bind(@NonNull View rootView) {
    // Every lookup breaks out with the id of the first missing view still held in id.
    int id;
    // The labeled block turns every failed lookup into a jump to the single throw after it. The
    // block otherwise ends in a return, so breaking out is the only way to reach the lines below.
    missingId: {
      // Example: if R.id.appbar is absent, id keeps that value and the break skips every later
      // lookup. The exception then names appbar even when other ids are missing too, so fixing one
      // id can reveal the next.
      id = R.id.appbar;
      // findChildViewById returns null at once if rootView is not a ViewGroup, which would break
      // out here on appbar. Otherwise it calls findViewById on each direct child in index order
      // and returns the first match, so with duplicate ids the earliest child's subtree wins and
      // rootView itself is never matched. The generic result is cast at this assignment, so a view
      // of another class under this id throws ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.campaign_tags_container;
      LinearLayout campaignTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (campaignTagsContainer == null) {
        break missingId;
      }

      // Looked up as a plain View, so only a missing id, never a class mismatch, can stop bind at
      // this step.
      id = R.id.classicsHeader;
      View classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.fl_bottom_post;
      FilletLinearLayout flBottomPost = ViewBindings.findChildViewById(rootView, id);
      if (flBottomPost == null) {
        break missingId;
      }

      // Trace: if only R.id.fl_chat is missing, the four lookups above succeed. id is then set to
      // R.id.fl_chat, the null result breaks out, and the exception message ends with the resource
      // name for id/fl_chat.
      id = R.id.fl_chat;
      FilletLinearLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_cover_cp;
      FrameLayout flCoverCp = ViewBindings.findChildViewById(rootView, id);
      if (flCoverCp == null) {
        break missingId;
      }

      id = R.id.fl_cp_1;
      FrameLayout flCp1 = ViewBindings.findChildViewById(rootView, id);
      if (flCp1 == null) {
        break missingId;
      }

      id = R.id.fl_cp_container;
      FrameLayout flCpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCpContainer == null) {
        break missingId;
      }

      // Unlike fl_cp_container above, this id is read as a plain View, so any class is accepted.
      id = R.id.fl_cp_container2;
      View flCpContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flCpContainer2 == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FilletLinearLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.fl_information;
      FilletConstraintLayout flInformation = ViewBindings.findChildViewById(rootView, id);
      if (flInformation == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_title_nav;
      FrameLayout flTitleNav = ViewBindings.findChildViewById(rootView, id);
      if (flTitleNav == null) {
        break missingId;
      }

      id = R.id.fll_online;
      FilletLinearLayout fllOnline = ViewBindings.findChildViewById(rootView, id);
      if (fllOnline == null) {
        break missingId;
      }

      id = R.id.fll_user_status;
      FilletLinearLayout fllUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (fllUserStatus == null) {
        break missingId;
      }

      id = R.id.fll_user_status2;
      FilletLinearLayout fllUserStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (fllUserStatus2 == null) {
        break missingId;
      }

      id = R.id.flt_header_bg;
      FilletLabelTextView fltHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (fltHeaderBg == null) {
        break missingId;
      }

      id = R.id.forbiddenEmptyView;
      EmptyView forbiddenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenEmptyView == null) {
        break missingId;
      }

      id = R.id.gendeLinearLayout2;
      GendeLinearLayout2 gendeLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gendeLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.ic_arrow_left;
      RtlImageView icArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (icArrowLeft == null) {
        break missingId;
      }

      id = R.id.ic_nav_edit;
      RtlImageView icNavEdit = ViewBindings.findChildViewById(rootView, id);
      if (icNavEdit == null) {
        break missingId;
      }

      id = R.id.ic_nav_edit2;
      RtlImageView icNavEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (icNavEdit2 == null) {
        break missingId;
      }

      // bind only stores the MagicIndicator; it does not link it to viewpager or set it up in any
      // other way.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_cp_1;
      ImageView ivCp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCp1 == null) {
        break missingId;
      }

      id = R.id.iv_cp_2;
      ImageView ivCp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCp2 == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // The layout must declare MyPAGView or a subclass under this id. Otherwise the assignment
      // throws ClassCastException, which bind does not catch and which never reaches the missingId
      // path.
      id = R.id.iv_lottie_liveroom;
      MyPAGView ivLottieLiveroom = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieLiveroom == null) {
        break missingId;
      }

      id = R.id.iv_post_create;
      ImageView ivPostCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivPostCreate == null) {
        break missingId;
      }

      id = R.id.iv_user_add_status;
      ImageView ivUserAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAddStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_add_status2;
      ImageView ivUserAddStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAddStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_user_country;
      FilletWebImageView ivUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCountry == null) {
        break missingId;
      }

      id = R.id.iv_user_official;
      StretchedImageView ivUserOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOfficial == null) {
        break missingId;
      }

      id = R.id.iv_user_status;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      AppCompatImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_header;
      AppCompatImageView ivVipHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHeader == null) {
        break missingId;
      }

      id = R.id.live_enter_view;
      LiveEnterView liveEnterView = ViewBindings.findChildViewById(rootView, id);
      if (liveEnterView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FilletLabelLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_me;
      FilletLabelLinearLayout llBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMe == null) {
        break missingId;
      }

      id = R.id.ll_complete_material;
      LinearLayout llCompleteMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteMaterial == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_content;
      FilletLinearLayout llHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.ll_medal_container;
      LinearLayout llMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedalContainer == null) {
        break missingId;
      }

      id = R.id.ll_medal_title;
      LinearLayout llMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMedalTitle == null) {
        break missingId;
      }

      id = R.id.ll_user_id;
      LinearLayout llUserId = ViewBindings.findChildViewById(rootView, id);
      if (llUserId == null) {
        break missingId;
      }

      // bind sets no adapter or layout manager on this RecyclerView; it only keeps the reference.
      id = R.id.rcl_super_medal;
      RecyclerView rclSuperMedal = ViewBindings.findChildViewById(rootView, id);
      if (rclSuperMedal == null) {
        break missingId;
      }

      // R.id.root has to sit on a view below the outermost one. The search starts at the children,
      // so an outermost view carrying this id would not satisfy the lookup, and bind would throw
      // naming root.
      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Found like any other view. bind attaches no refresh listener or header to
      // SmartRefreshLayout.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.specialIdView;
      SpecialIdView specialIdView = ViewBindings.findChildViewById(rootView, id);
      if (specialIdView == null) {
        break missingId;
      }

      id = R.id.tv_complete_material;
      FakeBoldTextView tvCompleteMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMaterial == null) {
        break missingId;
      }

      id = R.id.tv_complete_material_red;
      FilletTextView tvCompleteMaterialRed = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMaterialRed == null) {
        break missingId;
      }

      id = R.id.tv_cp_name;
      TextView tvCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpName == null) {
        break missingId;
      }

      id = R.id.tv_cp_score;
      TextView tvCpScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCpScore == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_information_pro;
      AppCompatTextView tvInformationPro = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationPro == null) {
        break missingId;
      }

      id = R.id.tv_medal_cnt;
      FakeBoldTextView tvMedalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCnt == null) {
        break missingId;
      }

      id = R.id.tv_online_desc;
      FakeBoldTextView tvOnlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDesc == null) {
        break missingId;
      }

      id = R.id.tv_online_red;
      FilletTextView tvOnlineRed = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineRed == null) {
        break missingId;
      }

      id = R.id.tv_user_country;
      FakeBoldTextView tvUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountry == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      FakeBoldTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      FakeBoldTextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_status2;
      FakeBoldTextView tvUserStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus2 == null) {
        break missingId;
      }

      // This id must resolve to a UserGradeTextLayout, even though the ids around it resolve to
      // text view types.
      id = R.id.tv_username;
      UserGradeTextLayout tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username2;
      FakeBoldTextView tvUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername2 == null) {
        break missingId;
      }

      id = R.id.tv_you_haven_won_a_medal_yet;
      FakeBoldTextView tvYouHavenWonAMedalYet = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHavenWonAMedalYet == null) {
        break missingId;
      }

      // Both this id and userDetailsTopVisitorLayout below are required. findViewById ignores
      // visibility, so a view set to GONE in the XML is still found, but one left out of the
      // layout fails bind.
      id = R.id.userDetailsTopMainLayout;
      UserDetailsTopMainLayout userDetailsTopMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsTopMainLayout == null) {
        break missingId;
      }

      id = R.id.userDetailsTopVisitorLayout;
      UserDetailsTopVisitorLayout userDetailsTopVisitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsTopVisitorLayout == null) {
        break missingId;
      }

      id = R.id.userGenderAndVipLayout;
      UserGenderAndVipLayout2 userGenderAndVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGenderAndVipLayout == null) {
        break missingId;
      }

      id = R.id.userNameGendeLayout;
      UserNameGendeLayout userNameGendeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameGendeLayout == null) {
        break missingId;
      }

      id = R.id.view_appbar_top;
      RatioConstraintLayout viewAppbarTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAppbarTop == null) {
        break missingId;
      }

      // Read as a plain View, so the only failure possible here is an absent id.
      id = R.id.view_dress;
      View viewDress = ViewBindings.findChildViewById(rootView, id);
      if (viewDress == null) {
        break missingId;
      }

      // The ViewPager is stored without an adapter; bind does nothing else with it.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.win_header_bg;
      WebImageView winHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (winHeaderBg == null) {
        break missingId;
      }

      id = R.id.wiv_cover;
      AvatarExtView wivCover = ViewBindings.findChildViewById(rootView, id);
      if (wivCover == null) {
        break missingId;
      }

      id = R.id.wiv_cover_cp;
      AvatarView wivCoverCp = ViewBindings.findChildViewById(rootView, id);
      if (wivCoverCp == null) {
        break missingId;
      }

      id = R.id.wiv_cover_ext_cp;
      AppCompatImageView wivCoverExtCp = ViewBindings.findChildViewById(rootView, id);
      if (wivCoverExtCp == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every local above is non-null, which is what lets
      // the constructor's @NonNull parameters hold.
      id = R.id.wiv_user_status2;
      WebImageView wivUserStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (wivUserStatus2 == null) {
        break missingId;
      }

      // The cast assumes the outermost view is a ConstraintLayout. Arguments must stay in the
      // constructor's parameter order, and the compiler can check that only by type, not by name.
      return new ActivityUserDetails2Binding((ConstraintLayout) rootView, appbar,
          campaignTagsContainer, classicsHeader, flBottomPost, flChat, flCover, flCoverCp, flCp1,
          flCpContainer, flCpContainer2, flFollow, flIndicator, flInformation, flTitle, flTitleNav,
          fllOnline, fllUserStatus, fllUserStatus2, fltHeaderBg, forbiddenEmptyView,
          gendeLinearLayout2, icArrowLeft, icNavEdit, icNavEdit2, indicator, ivCp1, ivCp2, ivFollow,
          ivGender, ivLottieLiveroom, ivPostCreate, ivUserAddStatus, ivUserAddStatus2, ivUserCountry,
          ivUserOfficial, ivUserStatus, ivVipBg, ivVipHeader, liveEnterView, llBottom, llBottomMe,
          llCompleteMaterial, llHeader, llHeaderContent, llMedalContainer, llMedalTitle, llUserId,
          rclSuperMedal, root, smartRefresh, specialIdView, tvCompleteMaterial,
          tvCompleteMaterialRed, tvCpName, tvCpScore, tvFollow, tvGender, tvInformationPro,
          tvMedalCnt, tvOnlineDesc, tvOnlineRed, tvUserCountry, tvUserId, tvUserStatus,
          tvUserStatus2, tvUsername, tvUsername2, tvYouHavenWonAMedalYet, userDetailsTopMainLayout,
          userDetailsTopVisitorLayout, userGenderAndVipLayout, userNameGendeLayout, viewAppbarTop,
          viewDress, viewpager, winHeaderBg, wivCover, wivCoverCp, wivCoverExtCp, wivUserStatus2);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a package:type/entry string, for example one ending in id/fl_chat, which is more
    // readable in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught in this class. A layout without any one required
    // id therefore fails when bind is called, not later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
