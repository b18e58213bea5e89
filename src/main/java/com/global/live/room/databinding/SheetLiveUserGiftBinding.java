/*
 * Binds the sheet_live_user_gift layout to typed fields so callers reach its views without their
 * own findViewById calls. inflate builds the view tree from R.layout.sheet_live_user_gift and
 * passes its root to bind. bind looks up every required child by id, stops at the first one that
 * is absent, and otherwise hands the root and all 96 children to the private constructor. Callers
 * that already hold an inflated tree can call bind directly. The object keeps only final
 * references set once at construction and does no work afterwards, so a field read is a plain
 * reference load.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.ui.gift.view.LiveGiftBannerContainerView;
import com.global.live.ui.gift.view.LucklyGiftBannerView;
import com.global.live.ui.gift.view.LuckyGiftWinPrizeView;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.EmptyView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MarqueeTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.common.UrlSpanTextView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.indicator.MagicIndicator;
import com.global.live.ui.live.view.AvatarView;

/**
 * Holds one public final reference per required view of the layout, 96 in all besides the root,
 * declared in alphabetical order of field name. Each field's declared type is checked when bind
 * runs, so the layout element behind it must be that class or a subclass. A field therefore tells
 * you the runtime class you can rely on without casting.
 */
public final class SheetLiveUserGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View object that was passed to
   * bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is never null on a
   * constructed binding, because bind refuses to build the object while any lookup is missing.
   */
  @NonNull
  public final AvatarView avHeader;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout clNameGiftBg;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flAri;

  @NonNull
  public final FrameLayout flAriFun;

  @NonNull
  public final FrameLayout flBackpackAll;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * Declared as LiveGiftBannerContainerView rather than FrameLayout despite the fl prefix, so the
   * element with id fl_banner_container must be of that class. A plain FrameLayout there would
   * make bind throw a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LiveGiftBannerContainerView flBannerContainer;

  @NonNull
  public final FrameLayout flCount;

  @NonNull
  public final FrameLayout flGiftGuide;

  @NonNull
  public final FrameLayout flGiftRoot;

  @NonNull
  public final FrameLayout flGiftSend;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flLiveGiftInfluenceTicketContainer;

  /**
   * Another fl-prefixed field whose type is a project view, LuckyGiftWinPrizeView, not
   * FrameLayout; code that treats it as a FrameLayout must go through that class's own API.
   */
  @NonNull
  public final LuckyGiftWinPrizeView flLuckyGiftWinPrize;

  @NonNull
  public final FrameLayout flNameGiftBg;

  @NonNull
  public final FrameLayout flOthers;

  @NonNull
  public final FrameLayout flSmallTip;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final FrameLayout flTipContent;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flViewPager;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final FrameLayout flWvBanner;

  @NonNull
  public final FilletLabelTextView fltvAriJoin;

  @NonNull
  public final FilletLabelTextView fltvJoin;

  @NonNull
  public final FilletLabelTextView fltvRecyclerGiftBottom;

  @NonNull
  public final EmptyView giftEmpty;

  /**
   * Read from R.id.giftViewPager, one of the few camelCase ids in this layout, so renaming the id
   * in the layout means renaming it here too.
   */
  @NonNull
  public final ViewPager2 giftViewPager;

  @NonNull
  public final HorizontalScrollView hsvAvatar;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivAllMic;

  @NonNull
  public final ImageView ivAllRoom;

  /**
   * Typed as ConstraintLayout even though its name starts with iv, so ImageView methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final ConstraintLayout ivAri;

  @NonNull
  public final ImageView ivAriBg;

  @NonNull
  public final ImageView ivAriIcon;

  @NonNull
  public final ImageView ivBag;

  /**
   * Typed as AppCompatImageView rather than ImageView; bind casts to that exact class, so the view
   * found at iv_balance must be an AppCompatImageView or a subclass at runtime.
   */
  @NonNull
  public final AppCompatImageView ivBalance;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCountWaveBg;

  @NonNull
  public final ImageView ivGiftBagArrow;

  @NonNull
  public final ImageView ivGiftNumArrow;

  @NonNull
  public final ImageView ivGoldArrow;

  /**
   * RtlImageView is a project class; only its type, not its behaviour, is fixed by this binding.
   */
  @NonNull
  public final RtlImageView ivMore;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llAllMic;

  @NonNull
  public final LinearLayout llAllRoom;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llAvatarContainer;

  @NonNull
  public final LinearLayout llAvatarContainerOther;

  @NonNull
  public final LinearLayout llBag;

  @NonNull
  public final LinearLayout llCnt;

  @NonNull
  public final LinearLayout llCoin;

  /**
   * Both this field and llFristRefill are ConstraintLayout even though their names start with ll,
   * so LinearLayout methods such as setOrientation cannot be called on them.
   */
  @NonNull
  public final ConstraintLayout llFirstRefillBg;

  /**
   * The spelling Frist is part of the id ll_frist_refill that bind looks up, so it must match the
   * layout exactly.
   */
  @NonNull
  public final ConstraintLayout llFristRefill;

  /**
   * A FilletLinearLayout, not a plain LinearLayout; bind checks this type when it reads the id
   * ll_gift_bag_Select.
   */
  @NonNull
  public final FilletLinearLayout llGiftBagSelect;

  @NonNull
  public final LinearLayout llGiftContent;

  @NonNull
  public final LinearLayout llGiftTip;

  @NonNull
  public final LinearLayout llGiftTipMore;

  @NonNull
  public final LinearLayout llGiftTipMoreNew;

  @NonNull
  public final LinearLayout llGiftTipNew;

  @NonNull
  public final LinearLayout llGroupTip;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llMesContainer;

  @NonNull
  public final LinearLayout llSend;

  /**
   * The class name LucklyGiftBannerView is used as declared; a layout element of the similarly
   * named LuckyGiftWinPrizeView class would not satisfy this type.
   */
  @NonNull
  public final LucklyGiftBannerView luckyBannerView;

  /**
   * A Space draws nothing, so this field and the other two Space fields affect the screen only
   * through the room they take up in the layout.
   */
  @NonNull
  public final Space spaBottom;

  @NonNull
  public final Space spaInfluenceTicketContainer;

  @NonNull
  public final Space spaLucky;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllMic;

  @NonNull
  public final TextView tvAllType;

  @NonNull
  public final TextView tvAriDetail;

  @NonNull
  public final TextView tvBackpack;

  @NonNull
  public final FilletTextView tvBackpackRed;

  @NonNull
  public final TextView tvBalance;

  /**
   * Typed as AutoResizeTextView; any TextView calls still work on it because the field exposes the
   * subclass.
   */
  @NonNull
  public final AutoResizeTextView tvCount;

  @NonNull
  public final TextView tvEffectTip;

  @NonNull
  public final FakeBoldTextView tvGiftBagSelect;

  @NonNull
  public final FakeBoldTextView tvGiftBagSelectGift;

  @NonNull
  public final FakeBoldTextView tvGiftBagSelectProps;

  @NonNull
  public final TextView tvGiftTipMore;

  @NonNull
  public final TextView tvGiftTipMoreNew;

  /**
   * The tip text uses UrlSpanTextView while its counterpart tvGiftTipTextNew uses MarqueeTextView,
   * so code shared between the two must stay within TextView methods unless it checks which one it
   * has.
   */
  @NonNull
  public final UrlSpanTextView tvGiftTipText;

  @NonNull
  public final MarqueeTextView tvGiftTipTextNew;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVipDetail;

  /**
   * Declared as plain View, so any view class at v_guide_bg passes the type check; only its
   * absence can make bind fail.
   */
  @NonNull
  public final View vGuideBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMargin;

  /**
   * Last field in alphabetical order, and also the last one bind looks up, which makes it the
   * final id checked before construction succeeds.
   */
  @NonNull
  public final WebImageView wivTipNew;

  private SheetLiveUserGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avHeader,
      @NonNull ImageView banner, @NonNull ConstraintLayout clNameGiftBg, @NonNull FrameLayout flAll,
      @NonNull FrameLayout flAri, @NonNull FrameLayout flAriFun,
      @NonNull FrameLayout flBackpackAll, @NonNull FrameLayout flBanner,
      @NonNull LiveGiftBannerContainerView flBannerContainer, @NonNull FrameLayout flCount,
      @NonNull FrameLayout flGiftGuide, @NonNull FrameLayout flGiftRoot,
      @NonNull FrameLayout flGiftSend, @NonNull FrameLayout flHeader,
      @NonNull FrameLayout flLiveGiftInfluenceTicketContainer,
      @NonNull LuckyGiftWinPrizeView flLuckyGiftWinPrize, @NonNull FrameLayout flNameGiftBg,
      @NonNull FrameLayout flOthers, @NonNull FrameLayout flSmallTip,
      @NonNull FrameLayout flSwitch, @NonNull FrameLayout flTipContent, @NonNull FrameLayout flTop,
      @NonNull FrameLayout flViewPager, @NonNull FrameLayout flVip, @NonNull FrameLayout flWvBanner,
      @NonNull FilletLabelTextView fltvAriJoin, @NonNull FilletLabelTextView fltvJoin,
      @NonNull FilletLabelTextView fltvRecyclerGiftBottom, @NonNull EmptyView giftEmpty,
      @NonNull ViewPager2 giftViewPager, @NonNull HorizontalScrollView hsvAvatar,
      @NonNull ImageView ivAll, @NonNull ImageView ivAllMic, @NonNull ImageView ivAllRoom,
      @NonNull ConstraintLayout ivAri, @NonNull ImageView ivAriBg, @NonNull ImageView ivAriIcon,
      @NonNull ImageView ivBag, @NonNull AppCompatImageView ivBalance, @NonNull ImageView ivBg,
      @NonNull ImageView ivCountWaveBg, @NonNull ImageView ivGiftBagArrow,
      @NonNull ImageView ivGiftNumArrow, @NonNull ImageView ivGoldArrow, @NonNull RtlImageView ivMore,
      @NonNull ImageView ivNoble, @NonNull ImageView ivVipBg, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout llAllMic, @NonNull LinearLayout llAllRoom,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llAvatarContainer,
      @NonNull LinearLayout llAvatarContainerOther, @NonNull LinearLayout llBag,
      @NonNull LinearLayout llCnt, @NonNull LinearLayout llCoin,
      @NonNull ConstraintLayout llFirstRefillBg, @NonNull ConstraintLayout llFristRefill,
      @NonNull FilletLinearLayout llGiftBagSelect, @NonNull LinearLayout llGiftContent,
      @NonNull LinearLayout llGiftTip, @NonNull LinearLayout llGiftTipMore,
      @NonNull LinearLayout llGiftTipMoreNew, @NonNull LinearLayout llGiftTipNew,
      @NonNull LinearLayout llGroupTip, @NonNull LinearLayout llIndex,
      @NonNull LinearLayout llMesContainer, @NonNull LinearLayout llSend,
      @NonNull LucklyGiftBannerView luckyBannerView, @NonNull Space spaBottom,
      @NonNull Space spaInfluenceTicketContainer, @NonNull Space spaLucky,
      @NonNull MagicIndicator tabIndicator, @NonNull TextView tvAll, @NonNull TextView tvAllMic,
      @NonNull TextView tvAllType, @NonNull TextView tvAriDetail, @NonNull TextView tvBackpack,
      @NonNull FilletTextView tvBackpackRed, @NonNull TextView tvBalance,
      @NonNull AutoResizeTextView tvCount, @NonNull TextView tvEffectTip,
      @NonNull FakeBoldTextView tvGiftBagSelect, @NonNull FakeBoldTextView tvGiftBagSelectGift,
      @NonNull FakeBoldTextView tvGiftBagSelectProps, @NonNull TextView tvGiftTipMore,
      @NonNull TextView tvGiftTipMoreNew, @NonNull UrlSpanTextView tvGiftTipText,
      @NonNull MarqueeTextView tvGiftTipTextNew, @NonNull TextView tvSend, @NonNull TextView tvTag,
      @NonNull TextView tvVipDetail, @NonNull View vGuideBg, @NonNull View viewLine,
      @NonNull View viewMargin, @NonNull WebImageView wivTipNew) {
    // Each parameter is stored unchanged into the field of the same name. The argument order in
    // bind's constructor call must match this parameter list exactly, because many neighbouring
    // parameters share a type, such as the long runs of FrameLayout and TextView. Swapping two of
    // them would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.avHeader = avHeader;
    this.banner = banner;
    this.clNameGiftBg = clNameGiftBg;
    this.flAll = flAll;
    this.flAri = flAri;
    this.flAriFun = flAriFun;
    this.flBackpackAll = flBackpackAll;
    this.flBanner = flBanner;
    this.flBannerContainer = flBannerContainer;
    this.flCount = flCount;
    this.flGiftGuide = flGiftGuide;
    this.flGiftRoot = flGiftRoot;
    this.flGiftSend = flGiftSend;
    this.flHeader = flHeader;
    this.flLiveGiftInfluenceTicketContainer = flLiveGiftInfluenceTicketContainer;
    this.flLuckyGiftWinPrize = flLuckyGiftWinPrize;
    this.flNameGiftBg = flNameGiftBg;
    this.flOthers = flOthers;
    this.flSmallTip = flSmallTip;
    this.flSwitch = flSwitch;
    this.flTipContent = flTipContent;
    this.flTop = flTop;
    this.flViewPager = flViewPager;
    this.flVip = flVip;
    this.flWvBanner = flWvBanner;
    this.fltvAriJoin = fltvAriJoin;
    this.fltvJoin = fltvJoin;
    this.fltvRecyclerGiftBottom = fltvRecyclerGiftBottom;
    this.giftEmpty = giftEmpty;
    this.giftViewPager = giftViewPager;
    this.hsvAvatar = hsvAvatar;
    this.ivAll = ivAll;
    this.ivAllMic = ivAllMic;
    this.ivAllRoom = ivAllRoom;
    // ivAri receives the ConstraintLayout found at iv_ari, matching the field's declared type
    // rather than its prefix.
    this.ivAri = ivAri;
    this.ivAriBg = ivAriBg;
    this.ivAriIcon = ivAriIcon;
    this.ivBag = ivBag;
    this.ivBalance = ivBalance;
    this.ivBg = ivBg;
    this.ivCountWaveBg = ivCountWaveBg;
    this.ivGiftBagArrow = ivGiftBagArrow;
    this.ivGiftNumArrow = ivGiftNumArrow;
    this.ivGoldArrow = ivGoldArrow;
    this.ivMore = ivMore;
    this.ivNoble = ivNoble;
    this.ivVipBg = ivVipBg;
    this.ivVipIcon = ivVipIcon;
    this.llAllMic = llAllMic;
    this.llAllRoom = llAllRoom;
    this.llAvatar = llAvatar;
    this.llAvatarContainer = llAvatarContainer;
    this.llAvatarContainerOther = llAvatarContainerOther;
    this.llBag = llBag;
    this.llCnt = llCnt;
    this.llCoin = llCoin;
    this.llFirstRefillBg = llFirstRefillBg;
    this.llFristRefill = llFristRefill;
    this.llGiftBagSelect = llGiftBagSelect;
    this.llGiftContent = llGiftContent;
    this.llGiftTip = llGiftTip;
    this.llGiftTipMore = llGiftTipMore;
    this.llGiftTipMoreNew = llGiftTipMoreNew;
    this.llGiftTipNew = llGiftTipNew;
    this.llGroupTip = llGroupTip;
    this.llIndex = llIndex;
    this.llMesContainer = llMesContainer;
    this.llSend = llSend;
    this.luckyBannerView = luckyBannerView;
    this.spaBottom = spaBottom;
    this.spaInfluenceTicketContainer = spaInfluenceTicketContainer;
    this.spaLucky = spaLucky;
    this.tabIndicator = tabIndicator;
    this.tvAll = tvAll;
    this.tvAllMic = tvAllMic;
    this.tvAllType = tvAllType;
    this.tvAriDetail = tvAriDetail;
    this.tvBackpack = tvBackpack;
    this.tvBackpackRed = tvBackpackRed;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvEffectTip = tvEffectTip;
    this.tvGiftBagSelect = tvGiftBagSelect;
    this.tvGiftBagSelectGift = tvGiftBagSelectGift;
    this.tvGiftBagSelectProps = tvGiftBagSelectProps;
    this.tvGiftTipMore = tvGiftTipMore;
    this.tvGiftTipMoreNew = tvGiftTipMoreNew;
    this.tvGiftTipText = tvGiftTipText;
    this.tvGiftTipTextNew = tvGiftTipTextNew;
    this.tvSend = tvSend;
    this.tvTag = tvTag;
    this.tvVipDetail = tvVipDetail;
    this.vGuideBg = vGuideBg;
    this.viewLine = viewLine;
    this.viewMargin = viewMargin;
    this.wivTipNew = wivTipNew;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level view, narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; the binding never replaces its root.
    return rootView;
  }

  /**
   * Convenience form for callers that will place the view themselves, for example as a dialog or
   * sheet content view.
   */
  @NonNull
  public static SheetLiveUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes such as width and height are dropped. Whoever later adds the root to
    // a container supplies the params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static SheetLiveUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for attachment. With
    // attachToRoot true, LayoutInflater.inflate returns the parent rather than the inflated root,
    // and bind needs the root. Passing parent here still lets the inflater create layout params of
    // the parent's type for the root.
    View root = inflater.inflate(R.layout.sheet_live_user_gift, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws a
    // NullPointerException at addView before any view lookup is done.
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params the
      // inflater created from parent on the previous step.
      parent.addView(root);
    }
    // Any failure in bind surfaces from inflate unchanged, so a layout missing a required id fails
    // here with the exception described in bind.
    return bind(root);
  }

  /**
   * Checks the given tree against the layout's required ids and builds the binding only when all
   * 96 are present. Callers may pass a root they inflated elsewhere, but it must be a
   * ConstraintLayout and must contain every id below, or this method throws instead of returning.
   */
  @NonNull
  public static SheetLiveUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block keeps every lookup's local variable in scope only inside it. Leaving the
    // block by break carries out nothing but id, which still holds the id that failed, while
    // falling through to the return inside it means every view was found.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, not in layout order. When
      // several views are missing, the one reported is the first in this order; for example, if
      // both tv_send and wiv_tip_new are absent, the error names tv_send.
      id = R.id.av_header;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. In that case this first lookup fails
      // and av_header is reported. If the tree holds more than one view with the same id,
      // whichever the search finds first is bound.
      AvatarView avHeader = ViewBindings.findChildViewById(rootView, id);
      if (avHeader == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_name_gift_bg;
      ConstraintLayout clNameGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (clNameGiftBg == null) {
        break missingId;
      }

      id = R.id.fl_all;
      FrameLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_ari;
      FrameLayout flAri = ViewBindings.findChildViewById(rootView, id);
      if (flAri == null) {
        break missingId;
      }

      id = R.id.fl_ari_fun;
      FrameLayout flAriFun = ViewBindings.findChildViewById(rootView, id);
      if (flAriFun == null) {
        break missingId;
      }

      id = R.id.fl_backpack_all;
      FrameLayout flBackpackAll = ViewBindings.findChildViewById(rootView, id);
      if (flBackpackAll == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      // The search result is cast to the variable's declared type on assignment, so a view with
      // the right id but the wrong class throws a ClassCastException here. That failure is not
      // routed to the missing-view message below.
      LiveGiftBannerContainerView flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_count;
      FrameLayout flCount = ViewBindings.findChildViewById(rootView, id);
      if (flCount == null) {
        break missingId;
      }

      id = R.id.fl_gift_guide;
      FrameLayout flGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGiftGuide == null) {
        break missingId;
      }

      id = R.id.fl_gift_root;
      FrameLayout flGiftRoot = ViewBindings.findChildViewById(rootView, id);
      if (flGiftRoot == null) {
        break missingId;
      }

      id = R.id.fl_gift_send;
      FrameLayout flGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (flGiftSend == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.fl_live_gift_influence_ticket_container;
      FrameLayout flLiveGiftInfluenceTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLiveGiftInfluenceTicketContainer == null) {
        break missingId;
      }

      id = R.id.fl_lucky_gift_win_prize;
      // Same type rule as above: the element at fl_lucky_gift_win_prize must be a
      // LuckyGiftWinPrizeView, despite the fl prefix suggesting a FrameLayout.
      LuckyGiftWinPrizeView flLuckyGiftWinPrize = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyGiftWinPrize == null) {
        break missingId;
      }

      id = R.id.fl_name_gift_bg;
      FrameLayout flNameGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (flNameGiftBg == null) {
        break missingId;
      }

      id = R.id.fl_others;
      FrameLayout flOthers = ViewBindings.findChildViewById(rootView, id);
      if (flOthers == null) {
        break missingId;
      }

      id = R.id.fl_small_tip;
      FrameLayout flSmallTip = ViewBindings.findChildViewById(rootView, id);
      if (flSmallTip == null) {
        break missingId;
      }

      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.fl_tip_content;
      FrameLayout flTipContent = ViewBindings.findChildViewById(rootView, id);
      if (flTipContent == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camelCase, R.id.flViewPager, and must match the layout's
      // id spelling exactly for the lookup to succeed.
      id = R.id.flViewPager;
      FrameLayout flViewPager = ViewBindings.findChildViewById(rootView, id);
      if (flViewPager == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.fl_wv_banner;
      FrameLayout flWvBanner = ViewBindings.findChildViewById(rootView, id);
      if (flWvBanner == null) {
        break missingId;
      }

      id = R.id.fltv_ari_join;
      FilletLabelTextView fltvAriJoin = ViewBindings.findChildViewById(rootView, id);
      if (fltvAriJoin == null) {
        break missingId;
      }

      id = R.id.fltv_join;
      FilletLabelTextView fltvJoin = ViewBindings.findChildViewById(rootView, id);
      if (fltvJoin == null) {
        break missingId;
      }

      id = R.id.fltv_recycler_gift_bottom;
      FilletLabelTextView fltvRecyclerGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (fltvRecyclerGiftBottom == null) {
        break missingId;
      }

      // giftEmpty and giftViewPager also use camelCase ids; the field names match them character
      // for character.
      id = R.id.giftEmpty;
      EmptyView giftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (giftEmpty == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager2 giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.hsv_avatar;
      HorizontalScrollView hsvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hsvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_all_mic;
      ImageView ivAllMic = ViewBindings.findChildViewById(rootView, id);
      if (ivAllMic == null) {
        break missingId;
      }

      id = R.id.iv_all_room;
      ImageView ivAllRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivAllRoom == null) {
        break missingId;
      }

      // The id iv_ari must belong to a ConstraintLayout in the layout; an ImageView there would
      // fail the cast on this line.
      id = R.id.iv_ari;
      ConstraintLayout ivAri = ViewBindings.findChildViewById(rootView, id);
      if (ivAri == null) {
        break missingId;
      }

      id = R.id.iv_ari_bg;
      ImageView ivAriBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAriBg == null) {
        break missingId;
      }

      id = R.id.iv_ari_icon;
      ImageView ivAriIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAriIcon == null) {
        break missingId;
      }

      id = R.id.iv_bag;
      ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      // Only an AppCompatImageView or a subclass passes this assignment; a plain
      // android.widget.ImageView would throw a ClassCastException.
      AppCompatImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_count_wave_bg;
      ImageView ivCountWaveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountWaveBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_bag_arrow;
      ImageView ivGiftBagArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBagArrow == null) {
        break missingId;
      }

      id = R.id.iv_gift_num_arrow;
      ImageView ivGiftNumArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNumArrow == null) {
        break missingId;
      }

      id = R.id.iv_gold_arrow;
      ImageView ivGoldArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      RtlImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_all_mic;
      LinearLayout llAllMic = ViewBindings.findChildViewById(rootView, id);
      if (llAllMic == null) {
        break missingId;
      }

      id = R.id.ll_all_room;
      LinearLayout llAllRoom = ViewBindings.findChildViewById(rootView, id);
      if (llAllRoom == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar_container;
      LinearLayout llAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContainer == null) {
        break missingId;
      }

      id = R.id.ll_avatar_container_other;
      LinearLayout llAvatarContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContainerOther == null) {
        break missingId;
      }

      id = R.id.ll_bag;
      LinearLayout llBag = ViewBindings.findChildViewById(rootView, id);
      if (llBag == null) {
        break missingId;
      }

      id = R.id.ll_cnt;
      LinearLayout llCnt = ViewBindings.findChildViewById(rootView, id);
      if (llCnt == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_first_refill_bg;
      ConstraintLayout llFirstRefillBg = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRefillBg == null) {
        break missingId;
      }

      // Looks up ll_frist_refill with that exact spelling; a layout id spelled differently would
      // be reported as missing here.
      id = R.id.ll_frist_refill;
      ConstraintLayout llFristRefill = ViewBindings.findChildViewById(rootView, id);
      if (llFristRefill == null) {
        break missingId;
      }

      // The capital S in ll_gift_bag_Select is part of the resource name, so the layout's id must
      // use the same case.
      id = R.id.ll_gift_bag_Select;
      FilletLinearLayout llGiftBagSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGiftBagSelect == null) {
        break missingId;
      }

      id = R.id.ll_gift_content;
      LinearLayout llGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContent == null) {
        break missingId;
      }

      id = R.id.ll_gift_tip;
      LinearLayout llGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTip == null) {
        break missingId;
      }

      id = R.id.ll_gift_tip_more;
      LinearLayout llGiftTipMore = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTipMore == null) {
        break missingId;
      }

      id = R.id.ll_gift_tip_more_new;
      LinearLayout llGiftTipMoreNew = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTipMoreNew == null) {
        break missingId;
      }

      id = R.id.ll_gift_tip_new;
      LinearLayout llGiftTipNew = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTipNew == null) {
        break missingId;
      }

      id = R.id.ll_group_tip;
      LinearLayout llGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTip == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_mes_container;
      LinearLayout llMesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMesContainer == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.lucky_banner_view;
      // The lookup expects the LucklyGiftBannerView class exactly as named in the field's type.
      LucklyGiftBannerView luckyBannerView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBannerView == null) {
        break missingId;
      }

      id = R.id.spa_bottom;
      // The three Space lookups are as strict as the others: a missing spacer stops construction
      // just as a missing button would.
      Space spaBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaBottom == null) {
        break missingId;
      }

      id = R.id.spa_influence_ticket_container;
      Space spaInfluenceTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaInfluenceTicketContainer == null) {
        break missingId;
      }

      id = R.id.spa_lucky;
      Space spaLucky = ViewBindings.findChildViewById(rootView, id);
      if (spaLucky == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_mic;
      TextView tvAllMic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMic == null) {
        break missingId;
      }

      id = R.id.tv_all_type;
      TextView tvAllType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllType == null) {
        break missingId;
      }

      id = R.id.tv_ari_detail;
      TextView tvAriDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAriDetail == null) {
        break missingId;
      }

      id = R.id.tv_backpack;
      TextView tvBackpack = ViewBindings.findChildViewById(rootView, id);
      if (tvBackpack == null) {
        break missingId;
      }

      id = R.id.tv_backpack_red;
      FilletTextView tvBackpackRed = ViewBindings.findChildViewById(rootView, id);
      if (tvBackpackRed == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // tv_count must be an AutoResizeTextView; a plain TextView with this id fails the cast.
      AutoResizeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_effect_tip;
      TextView tvEffectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectTip == null) {
        break missingId;
      }

      id = R.id.tv_gift_bag_select;
      FakeBoldTextView tvGiftBagSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBagSelect == null) {
        break missingId;
      }

      id = R.id.tv_gift_bag_select_gift;
      FakeBoldTextView tvGiftBagSelectGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBagSelectGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_bag_select_props;
      FakeBoldTextView tvGiftBagSelectProps = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBagSelectProps == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip_more;
      TextView tvGiftTipMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTipMore == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip_more_new;
      TextView tvGiftTipMoreNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTipMoreNew == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip_text;
      // The two tip text views need different classes, UrlSpanTextView here and MarqueeTextView
      // next; exchanging them in the layout would fail both casts.
      UrlSpanTextView tvGiftTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTipText == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip_text_new;
      MarqueeTextView tvGiftTipTextNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTipTextNew == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_detail;
      TextView tvVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDetail == null) {
        break missingId;
      }

      id = R.id.v_guide_bg;
      // A plain View variable accepts any view class, so v_guide_bg, view_line and view_margin can
      // fail only by being absent.
      View vGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (vGuideBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      id = R.id.wiv_tip_new;
      // This is the 96th and last lookup; passing its check means every required id resolved to a
      // view of the expected type.
      WebImageView wivTipNew = ViewBindings.findChildViewById(rootView, id);
      if (wivTipNew == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a tree missing a view reports that
      // view first, even when its root is also not a ConstraintLayout. A wrong root type then
      // throws a ClassCastException here.
      return new SheetLiveUserGiftBinding((ConstraintLayout) rootView, avHeader, banner,
          clNameGiftBg, flAll, flAri, flAriFun, flBackpackAll, flBanner, flBannerContainer, flCount,
          flGiftGuide, flGiftRoot, flGiftSend, flHeader, flLiveGiftInfluenceTicketContainer,
          flLuckyGiftWinPrize, flNameGiftBg, flOthers, flSmallTip, flSwitch, flTipContent, flTop,
          flViewPager, flVip, flWvBanner, fltvAriJoin, fltvJoin, fltvRecyclerGiftBottom, giftEmpty,
          giftViewPager, hsvAvatar, ivAll, ivAllMic, ivAllRoom, ivAri, ivAriBg, ivAriIcon, ivBag,
          ivBalance, ivBg, ivCountWaveBg, ivGiftBagArrow, ivGiftNumArrow, ivGoldArrow, ivMore,
          ivNoble, ivVipBg, ivVipIcon, llAllMic, llAllRoom, llAvatar, llAvatarContainer,
          llAvatarContainerOther, llBag, llCnt, llCoin, llFirstRefillBg, llFristRefill,
          llGiftBagSelect, llGiftContent, llGiftTip, llGiftTipMore, llGiftTipMoreNew, llGiftTipNew,
          llGroupTip, llIndex, llMesContainer, llSend, luckyBannerView, spaBottom,
          spaInfluenceTicketContainer, spaLucky, tabIndicator, tvAll, tvAllMic, tvAllType,
          tvAriDetail, tvBackpack, tvBackpackRed, tvBalance, tvCount, tvEffectTip, tvGiftBagSelect,
          tvGiftBagSelectGift, tvGiftBagSelectProps, tvGiftTipMore, tvGiftTipMoreNew, tvGiftTipText,
          tvGiftTipTextNew, tvSend, tvTag, tvVipDetail, vGuideBg, viewLine, viewMargin, wivTipNew);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // the package:type/entry form, which makes the message name the missing view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the resource name appended. Callers
    // that catch it see the first missing view only; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
