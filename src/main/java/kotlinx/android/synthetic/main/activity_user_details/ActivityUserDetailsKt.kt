/*
 * Turns the views of a user details layout into typed extension properties on Activity and
 * androidx Fragment. Every view follows one pattern: a private inline getter on
 * AndroidExtensionsBase passes a com.global.live.R id and the view's class to findViewByIdCached.
 * The public Activity and Fragment getters then cast their receiver to AndroidExtensionsBase and
 * read that private getter. Nothing here stores a result, so each property read goes back through
 * findViewByIdCached. A receiver that does not implement AndroidExtensionsBase fails with
 * ClassCastException on its first read.
 */
package kotlinx.android.synthetic.main.activity_user_details

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * appbar is a Material AppBarLayout, with its id read from com.global.live.R. The appbar in
 * activity_user_details2 has the same type but takes its id from com.global.live.app.R.
 */
private inline val AndroidExtensionsBase.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewByIdCached(this, com.global.live.R.id.appbar, com.google.android.material.appbar.AppBarLayout::class.java)

/**
 * After the cast the expression's static type is AndroidExtensionsBase, so appbar resolves to the
 * private getter rather than calling this Activity getter again.
 */
public val Activity.appbar: com.google.android.material.appbar.AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

public val Fragment.appbar: com.google.android.material.appbar.AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

/**
 * If the layout's container for fl_avatar changes, both the declared FrameLayout type and the
 * FrameLayout::class.java token need updating together.
 */
private inline val AndroidExtensionsBase.fl_avatar: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_avatar, android.widget.FrameLayout::class.java)

public val Activity.fl_avatar: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_avatar

public val Fragment.fl_avatar: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_avatar

/**
 * fl_chat is a FilletLinearLayout even though fl_avatar and fl_indicator are FrameLayout. The
 * declared class, not the id's prefix, decides which API callers get.
 */
private inline val AndroidExtensionsBase.fl_chat: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_chat, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fl_chat: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_chat

/**
 * The Fragment getter works like the Activity one. A fragment that does not implement
 * AndroidExtensionsBase throws at this cast.
 */
public val Fragment.fl_chat: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_chat

/**
 * fl_follow has the same FilletLinearLayout type as fl_chat but its own id, so the two properties
 * look up different ids.
 */
private inline val AndroidExtensionsBase.fl_follow: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_follow, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fl_follow: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_follow

public val Fragment.fl_follow: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_follow

/**
 * fl_indicator and indicator below are separate ids with different types: FrameLayout here and
 * MagicIndicator there.
 */
private inline val AndroidExtensionsBase.fl_indicator: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_indicator, android.widget.FrameLayout::class.java)

public val Activity.fl_indicator: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_indicator

public val Fragment.fl_indicator: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_indicator

/**
 * fl_title is declared as a FrameLayout, so title-area code that needs more than FrameLayout's API
 * must cast the result itself.
 */
private inline val AndroidExtensionsBase.fl_title: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_title, android.widget.FrameLayout::class.java)

public val Activity.fl_title: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_title

public val Fragment.fl_title: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_title

/**
 * flt_header_bg is a FilletLabelTextView, the same type under the same name as in
 * activity_user_details2. Only the R class supplying the id differs.
 */
private inline val AndroidExtensionsBase.flt_header_bg: com.global.live.widget.fillet.FilletLabelTextView
    get() = findViewByIdCached(this, com.global.live.R.id.flt_header_bg, com.global.live.widget.fillet.FilletLabelTextView::class.java)

public val Activity.flt_header_bg: com.global.live.widget.fillet.FilletLabelTextView
    get() = (this as AndroidExtensionsBase).flt_header_bg

public val Fragment.flt_header_bg: com.global.live.widget.fillet.FilletLabelTextView
    get() = (this as AndroidExtensionsBase).flt_header_bg

/**
 * ic_arrow_left uses RtlImageView, the same class this file uses for ic_nav_edit and ic_nav_edit2.
 */
private inline val AndroidExtensionsBase.ic_arrow_left: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.ic_arrow_left, com.global.live.widget.RtlImageView::class.java)

public val Activity.ic_arrow_left: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_arrow_left

public val Fragment.ic_arrow_left: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_arrow_left

/**
 * ic_nav_edit and ic_nav_edit2 share a type and differ only in their ids. Swapping the ids would
 * silently swap which view each property returns.
 */
private inline val AndroidExtensionsBase.ic_nav_edit: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.ic_nav_edit, com.global.live.widget.RtlImageView::class.java)

public val Activity.ic_nav_edit: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit

public val Fragment.ic_nav_edit: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit

private inline val AndroidExtensionsBase.ic_nav_edit2: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.ic_nav_edit2, com.global.live.widget.RtlImageView::class.java)

public val Activity.ic_nav_edit2: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit2

public val Fragment.ic_nav_edit2: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit2

/**
 * ic_voice_user_icon is typed as a plain android.widget.ImageView, unlike the RtlImageView icons
 * above.
 */
private inline val AndroidExtensionsBase.ic_voice_user_icon: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.ic_voice_user_icon, android.widget.ImageView::class.java)

public val Activity.ic_voice_user_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).ic_voice_user_icon

public val Fragment.ic_voice_user_icon: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).ic_voice_user_icon

/**
 * indicator is a MagicIndicator from com.global.live.widget.indicator, looked up by the indicator
 * id.
 */
private inline val AndroidExtensionsBase.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val Activity.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * iv_follow is an ImageView, while tv_follow below is a TextView. They are looked up by separate
 * ids.
 */
private inline val AndroidExtensionsBase.iv_follow: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_follow, android.widget.ImageView::class.java)

public val Activity.iv_follow: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_follow

public val Fragment.iv_follow: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_follow

/**
 * In this package iv_lottie_liveroom is a LottieAnimationView. In activity_user_details2 the same
 * name is declared as MyPAGView, so the import a caller chooses fixes the returned type.
 */
private inline val AndroidExtensionsBase.iv_lottie_liveroom: com.airbnb.lottie.LottieAnimationView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_lottie_liveroom, com.airbnb.lottie.LottieAnimationView::class.java)

public val Activity.iv_lottie_liveroom: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_lottie_liveroom

public val Fragment.iv_lottie_liveroom: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_lottie_liveroom

/**
 * iv_lottie_voice is also a LottieAnimationView. Like every getter here, it performs a fresh
 * findViewByIdCached call on each read.
 */
private inline val AndroidExtensionsBase.iv_lottie_voice: com.airbnb.lottie.LottieAnimationView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_lottie_voice, com.airbnb.lottie.LottieAnimationView::class.java)

public val Activity.iv_lottie_voice: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_lottie_voice

public val Fragment.iv_lottie_voice: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * iv_post_create is a plain ImageView, and its class token matches that declared type.
 */
private inline val AndroidExtensionsBase.iv_post_create: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_post_create, android.widget.ImageView::class.java)

public val Activity.iv_post_create: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_post_create

public val Fragment.iv_post_create: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_post_create

/**
 * iv_user_country is a FilletWebImageView, distinct in both id and type from tv_user_country,
 * which is a FakeBoldTextView.
 */
private inline val AndroidExtensionsBase.iv_user_country: com.global.live.widget.fillet.FilletWebImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_user_country, com.global.live.widget.fillet.FilletWebImageView::class.java)

public val Activity.iv_user_country: com.global.live.widget.fillet.FilletWebImageView
    get() = (this as AndroidExtensionsBase).iv_user_country

public val Fragment.iv_user_country: com.global.live.widget.fillet.FilletWebImageView
    get() = (this as AndroidExtensionsBase).iv_user_country

/**
 * live_enter_view is typed as LiveEnterView from com.global.live.ui.live.view, a package outside
 * the widget classes used by most views here.
 */
private inline val AndroidExtensionsBase.live_enter_view: com.global.live.ui.live.view.LiveEnterView
    get() = findViewByIdCached(this, com.global.live.R.id.live_enter_view, com.global.live.ui.live.view.LiveEnterView::class.java)

public val Activity.live_enter_view: com.global.live.ui.live.view.LiveEnterView
    get() = (this as AndroidExtensionsBase).live_enter_view

public val Fragment.live_enter_view: com.global.live.ui.live.view.LiveEnterView
    get() = (this as AndroidExtensionsBase).live_enter_view

/**
 * ll_bottom is a FrameLayout in this package but a FilletLabelLinearLayout in
 * activity_user_details2, so code moving between the two must account for the type change.
 */
private inline val AndroidExtensionsBase.ll_bottom: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_bottom, android.widget.FrameLayout::class.java)

public val Activity.ll_bottom: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

/**
 * ll_followers is a LinearLayout and tv_followers is a FakeBoldTextView; each is looked up by its
 * own id.
 */
private inline val AndroidExtensionsBase.ll_followers: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_followers, android.widget.LinearLayout::class.java)

public val Activity.ll_followers: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_followers

public val Fragment.ll_followers: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_followers

private inline val AndroidExtensionsBase.ll_following: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_following, android.widget.LinearLayout::class.java)

public val Activity.ll_following: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_following

public val Fragment.ll_following: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_following

/**
 * ll_header is declared as a FrameLayout here, whereas activity_user_details2 declares a
 * ConstraintLayout under the same name.
 */
private inline val AndroidExtensionsBase.ll_header: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_header, android.widget.FrameLayout::class.java)

public val Activity.ll_header: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).ll_header

public val Fragment.ll_header: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).ll_header

/**
 * ll_header_content is a FilletLinearLayout in both user details packages. Importing both still
 * makes the name ambiguous, because equal types do not merge the two extensions.
 */
private inline val AndroidExtensionsBase.ll_header_content: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_header_content, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.ll_header_content: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).ll_header_content

public val Fragment.ll_header_content: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).ll_header_content

/**
 * ll_room is an androidx ConstraintLayout, the only ConstraintLayout-typed view in this file.
 */
private inline val AndroidExtensionsBase.ll_room: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_room, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val Activity.ll_room: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).ll_room

public val Fragment.ll_room: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).ll_room

/**
 * ll_user_id is a LinearLayout, separate from tv_user_id and iv_user_id, which are looked up by
 * their own ids.
 */
private inline val AndroidExtensionsBase.ll_user_id: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_user_id, android.widget.LinearLayout::class.java)

public val Activity.ll_user_id: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_user_id

public val Fragment.ll_user_id: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_user_id

private inline val AndroidExtensionsBase.ll_user_voice: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_user_voice, android.widget.LinearLayout::class.java)

public val Activity.ll_user_voice: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_user_voice

public val Fragment.ll_user_voice: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_user_voice

private inline val AndroidExtensionsBase.ll_visitors: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_visitors, android.widget.LinearLayout::class.java)

public val Activity.ll_visitors: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_visitors

public val Fragment.ll_visitors: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_visitors

/**
 * smartRefresh is typed as the library's SmartRefreshLayout, not the BaseSmartRefreshLoadLayout
 * that the refreshLayout properties in other packages use.
 */
private inline val AndroidExtensionsBase.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewByIdCached(this, com.global.live.R.id.smartRefresh, com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java)

/**
 * The Activity getter adds nothing beyond the cast. Any null handling or caching of the result is
 * left to findViewByIdCached.
 */
public val Activity.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefresh

public val Fragment.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefresh

/**
 * tv_follow is a plain android.widget.TextView, while the neighbouring tv_ views here are
 * FakeBoldTextView.
 */
private inline val AndroidExtensionsBase.tv_follow: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_follow, android.widget.TextView::class.java)

public val Activity.tv_follow: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_follow

public val Fragment.tv_follow: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_follow

/**
 * tv_followers, tv_following and tv_visitors share the FakeBoldTextView type and differ only by
 * id.
 */
private inline val AndroidExtensionsBase.tv_followers: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_followers, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_followers: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_followers

public val Fragment.tv_followers: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_followers

private inline val AndroidExtensionsBase.tv_following: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_following, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_following: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_following

public val Fragment.tv_following: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_following

private inline val AndroidExtensionsBase.tv_room: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_room, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_room: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_room

public val Fragment.tv_room: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_room

private inline val AndroidExtensionsBase.tv_user_country: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_user_country, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_user_country: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_country

public val Fragment.tv_user_country: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_country

private inline val AndroidExtensionsBase.tv_user_id: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_user_id, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_user_id: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_id

public val Fragment.tv_user_id: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_id

/**
 * tv_username2 is a FakeBoldTextView. This file declares no tv_username property, so tv_username2
 * is the only one of that name here.
 */
private inline val AndroidExtensionsBase.tv_username2: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_username2, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_username2: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_username2

public val Fragment.tv_username2: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_username2

/**
 * userTagLayoutView is a UserTagLayoutView from com.global.live.widget.user.
 */
private inline val AndroidExtensionsBase.userTagLayoutView: com.global.live.widget.user.UserTagLayoutView
    get() = findViewByIdCached(this, com.global.live.R.id.userTagLayoutView, com.global.live.widget.user.UserTagLayoutView::class.java)

public val Activity.userTagLayoutView: com.global.live.widget.user.UserTagLayoutView
    get() = (this as AndroidExtensionsBase).userTagLayoutView

public val Fragment.userTagLayoutView: com.global.live.widget.user.UserTagLayoutView
    get() = (this as AndroidExtensionsBase).userTagLayoutView

private inline val AndroidExtensionsBase.tv_visitors: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_visitors, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_visitors: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_visitors

public val Fragment.tv_visitors: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_visitors

/**
 * tv_voice_dur is a plain TextView, so only TextView's API is available on it.
 */
private inline val AndroidExtensionsBase.tv_voice_dur: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_voice_dur, android.widget.TextView::class.java)

public val Activity.tv_voice_dur: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_voice_dur

public val Fragment.tv_voice_dur: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_voice_dur

/**
 * In this package userGenderAndVipLayout is a UserGenderAndVipLayout. activity_user_details2
 * declares UserGenderAndVipLayout2 under the same name, so the two are not interchangeable by
 * import alone.
 */
private inline val AndroidExtensionsBase.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout
    get() = findViewByIdCached(this, com.global.live.R.id.userGenderAndVipLayout, com.global.live.widget.UserGenderAndVipLayout::class.java)

public val Activity.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

public val Fragment.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

/**
 * userNameGendeLayout keeps its spelling as the id name. Renaming the property would not change
 * the R.id it reads.
 */
private inline val AndroidExtensionsBase.userNameGendeLayout: com.global.live.widget.UserNameGendeLayout
    get() = findViewByIdCached(this, com.global.live.R.id.userNameGendeLayout, com.global.live.widget.UserNameGendeLayout::class.java)

public val Activity.userNameGendeLayout: com.global.live.widget.UserNameGendeLayout
    get() = (this as AndroidExtensionsBase).userNameGendeLayout

public val Fragment.userNameGendeLayout: com.global.live.widget.UserNameGendeLayout
    get() = (this as AndroidExtensionsBase).userNameGendeLayout

/**
 * view_appbar_top is a LinearLayout here and a RatioConstraintLayout in activity_user_details2.
 */
private inline val AndroidExtensionsBase.view_appbar_top: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.view_appbar_top, android.widget.LinearLayout::class.java)

public val Activity.view_appbar_top: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).view_appbar_top

public val Fragment.view_appbar_top: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).view_appbar_top

/**
 * viewpager is typed as androidx.viewpager.widget.ViewPager, the classic ViewPager class.
 */
private inline val AndroidExtensionsBase.viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewByIdCached(this, com.global.live.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

/**
 * Like every public getter in this file, viewpager casts and delegates, so it works only on
 * activities that implement AndroidExtensionsBase.
 */
public val Activity.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

/**
 * win_header_bg is a WebImageView, the same class as iv_user_id below.
 */
private inline val AndroidExtensionsBase.win_header_bg: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.R.id.win_header_bg, com.global.live.widget.WebImageView::class.java)

public val Activity.win_header_bg: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).win_header_bg

public val Fragment.win_header_bg: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).win_header_bg

/**
 * wiv_cover1 and wiv_cover2 are both AvatarExtView with separate ids. activity_user_details2
 * instead exposes a single wiv_cover.
 */
private inline val AndroidExtensionsBase.wiv_cover1: com.global.live.widget.user.AvatarExtView
    get() = findViewByIdCached(this, com.global.live.R.id.wiv_cover1, com.global.live.widget.user.AvatarExtView::class.java)

public val Activity.wiv_cover1: com.global.live.widget.user.AvatarExtView
    get() = (this as AndroidExtensionsBase).wiv_cover1

public val Fragment.wiv_cover1: com.global.live.widget.user.AvatarExtView
    get() = (this as AndroidExtensionsBase).wiv_cover1

private inline val AndroidExtensionsBase.wiv_cover2: com.global.live.widget.user.AvatarExtView
    get() = findViewByIdCached(this, com.global.live.R.id.wiv_cover2, com.global.live.widget.user.AvatarExtView::class.java)

public val Activity.wiv_cover2: com.global.live.widget.user.AvatarExtView
    get() = (this as AndroidExtensionsBase).wiv_cover2

public val Fragment.wiv_cover2: com.global.live.widget.user.AvatarExtView
    get() = (this as AndroidExtensionsBase).wiv_cover2

/**
 * iv_user_id is typed as WebImageView rather than ImageView, so callers get WebImageView's API.
 */
private inline val AndroidExtensionsBase.iv_user_id: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_user_id, com.global.live.widget.WebImageView::class.java)

public val Activity.iv_user_id: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).iv_user_id

public val Fragment.iv_user_id: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).iv_user_id

/**
 * fl_lottie_liveroom is a FrameLayout looked up by its own id, separate from the
 * iv_lottie_liveroom animation view.
 */
private inline val AndroidExtensionsBase.fl_lottie_liveroom: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_lottie_liveroom, android.widget.FrameLayout::class.java)

public val Activity.fl_lottie_liveroom: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_lottie_liveroom

/**
 * The Fragment getter ends the file's repeated three-accessor pattern. Any new view added here
 * needs the same private getter and two public getters.
 */
public val Fragment.fl_lottie_liveroom: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_lottie_liveroom
