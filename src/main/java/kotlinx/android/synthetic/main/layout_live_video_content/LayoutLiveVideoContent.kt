/*
 * Exposes views from this module's R.id set as typed extension properties on Activity and on
 * androidx Fragment. Every view uses the same three declarations. A private inline getter on
 * AndroidExtensionsBase passes the receiver, the id and the expected Java class to
 * findViewByIdCached. Two public getters cast an Activity or a Fragment to AndroidExtensionsBase
 * and read that private getter. Nothing here holds state: the properties have no backing fields,
 * so each read goes through the lookup again. The only precondition the code itself imposes is
 * that the host implements AndroidExtensionsBase, because the cast throws otherwise.
 */
package kotlinx.android.synthetic.main.layout_live_video_content

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.ui.live.view.LiveBlindGiftMsgView
import com.global.live.ui.live.view.LiveBulletView
import com.global.live.ui.live.view.LiveExtendFunctionLayout
import com.global.live.ui.live.view.LiveFlyDmkView2
import com.global.live.ui.live.view.LiveGiftNewView
import com.global.live.ui.live.view.LiveGuizuView
import com.global.live.ui.live.view.LivePropsMsgView
import com.global.live.ui.live.view.LiveUserPartyRoomView
import com.global.live.ui.live.view.LiveWheelPushView
import com.global.live.ui.live.view.RoomEnterView
import com.global.live.ui.live.view.UserLpBannerView
import com.global.live.ui.live.view.pendant.LiveRoomPendantWeightContainer
import com.global.live.ui.live.width.InputBulletView
import com.global.live.ui.live.width.InputEmojiView
import com.global.live.ui.live.width.TouchClearLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * Shared lookup for the touchClearLayout id. It hands the receiver, R.id.touchClearLayout and
 * TouchClearLayout's Java class to findViewByIdCached, and returns that result typed as
 * TouchClearLayout. Being private, it is reachable only through the Activity and Fragment getters
 * below. Being inline, its body is copied into them rather than called. With no backing field it
 * runs the lookup on every read, and any reuse of an earlier result depends on findViewByIdCached
 * alone.
 */
private inline val AndroidExtensionsBase.touchClearLayout: TouchClearLayout
    get() = findViewByIdCached(this, R.id.touchClearLayout, TouchClearLayout::class.java)

/**
 * Casts the Activity with an unchecked as, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException before any lookup happens. The same cast guards
 * every Activity getter in this file.
 */
public val Activity.touchClearLayout: TouchClearLayout
    get() = (this as AndroidExtensionsBase).touchClearLayout

/**
 * The receiver is the androidx Fragment, so platform android.app.Fragment subclasses do not get
 * this property. The cast rule matches the Activity getter, and both resolve through the one
 * private getter, so they always query the same id and class.
 */
public val Fragment.touchClearLayout: TouchClearLayout
    get() = (this as AndroidExtensionsBase).touchClearLayout

/**
 * Typed as the androidx ConstraintLayout, so callers get its constraint-specific API without
 * casting.
 */
private inline val AndroidExtensionsBase.cl_content: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

public val Activity.cl_content: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_content

public val Fragment.cl_content: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_content

/**
 * Declared only as View, so any widget placed at view_bg_top fits the type. Callers that need a
 * subclass's members must cast the result themselves.
 */
private inline val AndroidExtensionsBase.view_bg_top: View
    get() = findViewByIdCached(this, R.id.view_bg_top, View::class.java)

public val Activity.view_bg_top: View
    get() = (this as AndroidExtensionsBase).view_bg_top

public val Fragment.view_bg_top: View
    get() = (this as AndroidExtensionsBase).view_bg_top

/**
 * Same plain-View typing as view_bg_top; the two lookups differ only in the id they pass.
 */
private inline val AndroidExtensionsBase.view_bg_bottom: View
    get() = findViewByIdCached(this, R.id.view_bg_bottom, View::class.java)

public val Activity.view_bg_bottom: View
    get() = (this as AndroidExtensionsBase).view_bg_bottom

public val Fragment.view_bg_bottom: View
    get() = (this as AndroidExtensionsBase).view_bg_bottom

/**
 * Typed as the project's FilletLinearLayout rather than LinearLayout, and that class object is
 * what goes to findViewByIdCached. A change to the widget class used at fll_live_income therefore
 * has to be mirrored in all three declarations.
 */
private inline val AndroidExtensionsBase.fll_live_income: FilletLinearLayout
    get() = findViewByIdCached(this, R.id.fll_live_income, FilletLinearLayout::class.java)

public val Activity.fll_live_income: FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_live_income

public val Fragment.fll_live_income: FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_live_income

/**
 * Uses the platform TextView type, so an AppCompatTextView at this id still satisfies it, because
 * AppCompatTextView extends TextView.
 */
private inline val AndroidExtensionsBase.tv_live_income: TextView
    get() = findViewByIdCached(this, R.id.tv_live_income, TextView::class.java)

public val Activity.tv_live_income: TextView
    get() = (this as AndroidExtensionsBase).tv_live_income

public val Fragment.tv_live_income: TextView
    get() = (this as AndroidExtensionsBase).tv_live_income

private inline val AndroidExtensionsBase.live_partyroom_user_view: LiveUserPartyRoomView
    get() = findViewByIdCached(this, R.id.live_partyroom_user_view, LiveUserPartyRoomView::class.java)

public val Activity.live_partyroom_user_view: LiveUserPartyRoomView
    get() = (this as AndroidExtensionsBase).live_partyroom_user_view

public val Fragment.live_partyroom_user_view: LiveUserPartyRoomView
    get() = (this as AndroidExtensionsBase).live_partyroom_user_view

private inline val AndroidExtensionsBase.fl_party_ranking_layout_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_party_ranking_layout_container, FrameLayout::class.java)

public val Activity.fl_party_ranking_layout_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_party_ranking_layout_container

public val Fragment.fl_party_ranking_layout_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_party_ranking_layout_container

/**
 * The declared type is LiveExtendFunctionLayout, whatever container its id prefix might suggest,
 * so callers get that class's members directly.
 */
private inline val AndroidExtensionsBase.ll_extend_function: LiveExtendFunctionLayout
    get() = findViewByIdCached(this, R.id.ll_extend_function, LiveExtendFunctionLayout::class.java)

public val Activity.ll_extend_function: LiveExtendFunctionLayout
    get() = (this as AndroidExtensionsBase).ll_extend_function

public val Fragment.ll_extend_function: LiveExtendFunctionLayout
    get() = (this as AndroidExtensionsBase).ll_extend_function

private inline val AndroidExtensionsBase.live_bullet_view: LiveBulletView
    get() = findViewByIdCached(this, R.id.live_bullet_view, LiveBulletView::class.java)

public val Activity.live_bullet_view: LiveBulletView
    get() = (this as AndroidExtensionsBase).live_bullet_view

public val Fragment.live_bullet_view: LiveBulletView
    get() = (this as AndroidExtensionsBase).live_bullet_view

private inline val AndroidExtensionsBase.fl_video_pk_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_video_pk_container, FrameLayout::class.java)

public val Activity.fl_video_pk_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_video_pk_container

public val Fragment.fl_video_pk_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_video_pk_container

private inline val AndroidExtensionsBase.fl_banner1: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_banner1, FrameLayout::class.java)

public val Activity.fl_banner1: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_banner1

public val Fragment.fl_banner1: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_banner1

/**
 * Banner is generic, but a Java class literal carries no type arguments, so Banner::class.java is
 * passed and the property is star-projected as Banner<*, *>. Callers can read from it freely, but
 * any call that takes a value of the type parameters needs a cast to concrete arguments first.
 */
private inline val AndroidExtensionsBase.banner1: Banner<*, *>
    get() = findViewByIdCached(this, R.id.banner1, Banner::class.java)

public val Activity.banner1: Banner<*, *>
    get() = (this as AndroidExtensionsBase).banner1

public val Fragment.banner1: Banner<*, *>
    get() = (this as AndroidExtensionsBase).banner1

/**
 * CircleIndicator comes from the same banner library as Banner, but no link between this indicator
 * and any banner is made here.
 */
private inline val AndroidExtensionsBase.indicator1: CircleIndicator
    get() = findViewByIdCached(this, R.id.indicator1, CircleIndicator::class.java)

public val Activity.indicator1: CircleIndicator
    get() = (this as AndroidExtensionsBase).indicator1

public val Fragment.indicator1: CircleIndicator
    get() = (this as AndroidExtensionsBase).indicator1

private inline val AndroidExtensionsBase.iv_close1: ImageView
    get() = findViewByIdCached(this, R.id.iv_close1, ImageView::class.java)

public val Activity.iv_close1: ImageView
    get() = (this as AndroidExtensionsBase).iv_close1

public val Fragment.iv_close1: ImageView
    get() = (this as AndroidExtensionsBase).iv_close1

private inline val AndroidExtensionsBase.ll_banners: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_banners, LinearLayout::class.java)

public val Activity.ll_banners: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_banners

public val Fragment.ll_banners: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_banners

private inline val AndroidExtensionsBase.fl_banner5: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_banner5, FrameLayout::class.java)

public val Activity.fl_banner5: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_banner5

public val Fragment.fl_banner5: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_banner5

/**
 * Prefixed fl but typed ConstraintLayout; the class passed to the lookup, not the prefix, decides
 * the type callers see.
 */
private inline val AndroidExtensionsBase.fl_banner5_bubble: ConstraintLayout
    get() = findViewByIdCached(this, R.id.fl_banner5_bubble, ConstraintLayout::class.java)

public val Activity.fl_banner5_bubble: ConstraintLayout
    get() = (this as AndroidExtensionsBase).fl_banner5_bubble

public val Fragment.fl_banner5_bubble: ConstraintLayout
    get() = (this as AndroidExtensionsBase).fl_banner5_bubble

private inline val AndroidExtensionsBase.ll_banner5_bubble_content: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_banner5_bubble_content, LinearLayout::class.java)

public val Activity.ll_banner5_bubble_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_banner5_bubble_content

public val Fragment.ll_banner5_bubble_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_banner5_bubble_content

/**
 * Declared as AppCompatImageView instead of ImageView, so AppCompat-only members reach callers
 * without a cast. The declared type and the class literal must change together with the widget at
 * this id.
 */
private inline val AndroidExtensionsBase.iv_banner5_bubble_icon: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_banner5_bubble_icon, AppCompatImageView::class.java)

public val Activity.iv_banner5_bubble_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_banner5_bubble_icon

public val Fragment.iv_banner5_bubble_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_banner5_bubble_icon

/**
 * Likewise typed as AppCompatTextView, unlike tv_live_income above, which accepts any TextView.
 */
private inline val AndroidExtensionsBase.tv_banner5_bubble_text: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_banner5_bubble_text, AppCompatTextView::class.java)

public val Activity.tv_banner5_bubble_text: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_banner5_bubble_text

public val Fragment.tv_banner5_bubble_text: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_banner5_bubble_text

/**
 * Second Banner property; it passes the same raw class literal as banner1, so only R.id.banner5
 * tells the two lookups apart.
 */
private inline val AndroidExtensionsBase.banner5: Banner<*, *>
    get() = findViewByIdCached(this, R.id.banner5, Banner::class.java)

public val Activity.banner5: Banner<*, *>
    get() = (this as AndroidExtensionsBase).banner5

public val Fragment.banner5: Banner<*, *>
    get() = (this as AndroidExtensionsBase).banner5

/**
 * indicator1 and indicator5 likewise share a class and differ only by id.
 */
private inline val AndroidExtensionsBase.indicator5: CircleIndicator
    get() = findViewByIdCached(this, R.id.indicator5, CircleIndicator::class.java)

public val Activity.indicator5: CircleIndicator
    get() = (this as AndroidExtensionsBase).indicator5

public val Fragment.indicator5: CircleIndicator
    get() = (this as AndroidExtensionsBase).indicator5

private inline val AndroidExtensionsBase.user_lp_banner: UserLpBannerView
    get() = findViewByIdCached(this, R.id.user_lp_banner, UserLpBannerView::class.java)

public val Activity.user_lp_banner: UserLpBannerView
    get() = (this as AndroidExtensionsBase).user_lp_banner

public val Fragment.user_lp_banner: UserLpBannerView
    get() = (this as AndroidExtensionsBase).user_lp_banner

/**
 * The container type comes from the pendant subpackage. The import path, not just the simple name,
 * picks which LiveRoomPendantWeightContainer class is requested.
 */
private inline val AndroidExtensionsBase.fl_pendant_weight_container: LiveRoomPendantWeightContainer
    get() = findViewByIdCached(this, R.id.fl_pendant_weight_container, LiveRoomPendantWeightContainer::class.java)

public val Activity.fl_pendant_weight_container: LiveRoomPendantWeightContainer
    get() = (this as AndroidExtensionsBase).fl_pendant_weight_container

public val Fragment.fl_pendant_weight_container: LiveRoomPendantWeightContainer
    get() = (this as AndroidExtensionsBase).fl_pendant_weight_container

private inline val AndroidExtensionsBase.cl_first_refill_pendant: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_first_refill_pendant, ConstraintLayout::class.java)

public val Activity.cl_first_refill_pendant: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_first_refill_pendant

public val Fragment.cl_first_refill_pendant: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_first_refill_pendant

private inline val AndroidExtensionsBase.fl_video_link_mic_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_video_link_mic_container, FrameLayout::class.java)

public val Activity.fl_video_link_mic_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_video_link_mic_container

public val Fragment.fl_video_link_mic_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_video_link_mic_container

private inline val AndroidExtensionsBase.fl_sale_message_passage: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_sale_message_passage, FrameLayout::class.java)

public val Activity.fl_sale_message_passage: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_sale_message_passage

public val Fragment.fl_sale_message_passage: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_sale_message_passage

private inline val AndroidExtensionsBase.video_bottom_bar: LinearLayout
    get() = findViewByIdCached(this, R.id.video_bottom_bar, LinearLayout::class.java)

public val Activity.video_bottom_bar: LinearLayout
    get() = (this as AndroidExtensionsBase).video_bottom_bar

public val Fragment.video_bottom_bar: LinearLayout
    get() = (this as AndroidExtensionsBase).video_bottom_bar

/**
 * Property and id carry the same spelling, as everywhere here. Renaming the property breaks its
 * callers, while renaming only the layout id breaks this R.id reference at compile time.
 */
private inline val AndroidExtensionsBase.iv_clear_screes: ImageView
    get() = findViewByIdCached(this, R.id.iv_clear_screes, ImageView::class.java)

public val Activity.iv_clear_screes: ImageView
    get() = (this as AndroidExtensionsBase).iv_clear_screes

public val Fragment.iv_clear_screes: ImageView
    get() = (this as AndroidExtensionsBase).iv_clear_screes

private inline val AndroidExtensionsBase.fl_base_anim_view: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_base_anim_view, FrameLayout::class.java)

public val Activity.fl_base_anim_view: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_base_anim_view

public val Fragment.fl_base_anim_view: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_base_anim_view

private inline val AndroidExtensionsBase.fl_drag: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_drag, FrameLayout::class.java)

public val Activity.fl_drag: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_drag

public val Fragment.fl_drag: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_drag

private inline val AndroidExtensionsBase.live_fly_view: LiveFlyDmkView2
    get() = findViewByIdCached(this, R.id.live_fly_view, LiveFlyDmkView2::class.java)

public val Activity.live_fly_view: LiveFlyDmkView2
    get() = (this as AndroidExtensionsBase).live_fly_view

public val Fragment.live_fly_view: LiveFlyDmkView2
    get() = (this as AndroidExtensionsBase).live_fly_view

private inline val AndroidExtensionsBase.live_gift_new_view: LiveGiftNewView
    get() = findViewByIdCached(this, R.id.live_gift_new_view, LiveGiftNewView::class.java)

public val Activity.live_gift_new_view: LiveGiftNewView
    get() = (this as AndroidExtensionsBase).live_gift_new_view

public val Fragment.live_gift_new_view: LiveGiftNewView
    get() = (this as AndroidExtensionsBase).live_gift_new_view

/**
 * The property name follows the id, not the class: live_enter_view returns a RoomEnterView.
 */
private inline val AndroidExtensionsBase.live_enter_view: RoomEnterView
    get() = findViewByIdCached(this, R.id.live_enter_view, RoomEnterView::class.java)

public val Activity.live_enter_view: RoomEnterView
    get() = (this as AndroidExtensionsBase).live_enter_view

public val Fragment.live_enter_view: RoomEnterView
    get() = (this as AndroidExtensionsBase).live_enter_view

private inline val AndroidExtensionsBase.live_blind_gift_view: LiveBlindGiftMsgView
    get() = findViewByIdCached(this, R.id.live_blind_gift_view, LiveBlindGiftMsgView::class.java)

public val Activity.live_blind_gift_view: LiveBlindGiftMsgView
    get() = (this as AndroidExtensionsBase).live_blind_gift_view

public val Fragment.live_blind_gift_view: LiveBlindGiftMsgView
    get() = (this as AndroidExtensionsBase).live_blind_gift_view

private inline val AndroidExtensionsBase.live_guizu_view: LiveGuizuView
    get() = findViewByIdCached(this, R.id.live_guizu_view, LiveGuizuView::class.java)

public val Activity.live_guizu_view: LiveGuizuView
    get() = (this as AndroidExtensionsBase).live_guizu_view

public val Fragment.live_guizu_view: LiveGuizuView
    get() = (this as AndroidExtensionsBase).live_guizu_view

private inline val AndroidExtensionsBase.live_push_view: LiveWheelPushView
    get() = findViewByIdCached(this, R.id.live_push_view, LiveWheelPushView::class.java)

public val Activity.live_push_view: LiveWheelPushView
    get() = (this as AndroidExtensionsBase).live_push_view

public val Fragment.live_push_view: LiveWheelPushView
    get() = (this as AndroidExtensionsBase).live_push_view

private inline val AndroidExtensionsBase.live_props_view: LivePropsMsgView
    get() = findViewByIdCached(this, R.id.live_props_view, LivePropsMsgView::class.java)

public val Activity.live_props_view: LivePropsMsgView
    get() = (this as AndroidExtensionsBase).live_props_view

public val Fragment.live_props_view: LivePropsMsgView
    get() = (this as AndroidExtensionsBase).live_props_view

private inline val AndroidExtensionsBase.fl_content_guide: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_content_guide, FrameLayout::class.java)

public val Activity.fl_content_guide: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_content_guide

public val Fragment.fl_content_guide: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_content_guide

/**
 * InputBulletView and InputEmojiView come from the width package rather than view, so moving
 * either class changes only its import here.
 */
private inline val AndroidExtensionsBase.input_bullet_view: InputBulletView
    get() = findViewByIdCached(this, R.id.input_bullet_view, InputBulletView::class.java)

/**
 * These are public top-level extensions. Code that star-imports this package together with another
 * package that declares a same-named property on the same receiver gets an ambiguity error on that
 * name.
 */
public val Activity.input_bullet_view: InputBulletView
    get() = (this as AndroidExtensionsBase).input_bullet_view

public val Fragment.input_bullet_view: InputBulletView
    get() = (this as AndroidExtensionsBase).input_bullet_view

/**
 * Last entry. Adding a view means adding a private getter plus both public getters, since each
 * public one only delegates to its private twin.
 */
private inline val AndroidExtensionsBase.input_emoji_view: InputEmojiView
    get() = findViewByIdCached(this, R.id.input_emoji_view, InputEmojiView::class.java)

public val Activity.input_emoji_view: InputEmojiView
    get() = (this as AndroidExtensionsBase).input_emoji_view

public val Fragment.input_emoji_view: InputEmojiView
    get() = (this as AndroidExtensionsBase).input_emoji_view
