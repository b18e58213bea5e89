/*
 * Gives any View typed, read-only properties that each fetch one widget of the live video content
 * layout by resource id. Every getter calls KaceViewUtils.findViewById with the receiver as the
 * starting view, an id from the room module's R class and the class the property is typed as.
 * Nothing is stored in this file, so each read makes the lookup call again. The receiver has to be
 * a view whose hierarchy holds that layout, and the properties may be read in any order.
 */
package kotlinx.android.synthetic.main.layout_live_video_content.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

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
import com.kanyun.kace.KaceViewUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * Only the R.id argument picks the widget, so the property name matches the id by convention
 * alone. Each getter passes as its class argument the same type the property declares, which lets
 * callers use the result without a cast.
 */
public val View.touchClearLayout: TouchClearLayout
    get() = KaceViewUtils.findViewById(this, R.id.touchClearLayout, TouchClearLayout::class.java)

public val View.cl_content: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_content, ConstraintLayout::class.java)

/**
 * Typed as plain View, so the lookup accepts whatever widget the layout puts under this id;
 * view_bg_bottom below works the same way.
 */
public val View.view_bg_top: View
    get() = KaceViewUtils.findViewById(this, R.id.view_bg_top, View::class.java)

public val View.view_bg_bottom: View
    get() = KaceViewUtils.findViewById(this, R.id.view_bg_bottom, View::class.java)

/**
 * The income lookups come as a pair: the FilletLinearLayout container here and the TextView
 * tv_live_income just below.
 */
public val View.fll_live_income: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fll_live_income, FilletLinearLayout::class.java)

public val View.tv_live_income: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_live_income, TextView::class.java)

/**
 * The arguments are only wrapped across lines for length; the call is the same three-argument
 * lookup as the others.
 */
public val View.live_partyroom_user_view: LiveUserPartyRoomView
    get() = KaceViewUtils.findViewById(this, R.id.live_partyroom_user_view,
        LiveUserPartyRoomView::class.java)

public val View.fl_party_ranking_layout_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_party_ranking_layout_container,
        FrameLayout::class.java)

public val View.ll_extend_function: LiveExtendFunctionLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_extend_function,
        LiveExtendFunctionLayout::class.java)

public val View.live_bullet_view: LiveBulletView
    get() = KaceViewUtils.findViewById(this, R.id.live_bullet_view, LiveBulletView::class.java)

public val View.fl_video_pk_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_video_pk_container, FrameLayout::class.java)

public val View.fl_banner1: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_banner1, FrameLayout::class.java)

/**
 * Banner::class.java is a class literal without type arguments, so the property can only promise
 * Banner<*, *>. Code that sets an adapter or data has to cast to the concrete type arguments
 * itself.
 */
public val View.banner1: Banner<*, *>
    get() = KaceViewUtils.findViewById(this, R.id.banner1, Banner::class.java)

public val View.indicator1: CircleIndicator
    get() = KaceViewUtils.findViewById(this, R.id.indicator1, CircleIndicator::class.java)

/**
 * fl_banner1, banner1, indicator1 and iv_close1 share the suffix 1, but each is still a separate
 * lookup with no link between them in this file.
 */
public val View.iv_close1: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_close1, ImageView::class.java)

public val View.ll_banners: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_banners, LinearLayout::class.java)

public val View.fl_banner5: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_banner5, FrameLayout::class.java)

/**
 * The four banner5 bubble lookups mix a ConstraintLayout, a LinearLayout and AppCompat widgets.
 * Changing a widget's class in the layout means changing both the class argument and the property
 * type together.
 */
public val View.fl_banner5_bubble: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_banner5_bubble, ConstraintLayout::class.java)

public val View.ll_banner5_bubble_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_banner5_bubble_content, LinearLayout::class.java)

/**
 * The property type and class argument are both AppCompatImageView, so callers get the AppCompat
 * subclass directly rather than a plain ImageView.
 */
public val View.iv_banner5_bubble_icon: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_banner5_bubble_icon,
        AppCompatImageView::class.java)

public val View.tv_banner5_bubble_text: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_banner5_bubble_text,
        AppCompatTextView::class.java)

/**
 * Declared as Banner<*, *> for the same reason as banner1, and it has the same need to cast before
 * setting typed data.
 */
public val View.banner5: Banner<*, *>
    get() = KaceViewUtils.findViewById(this, R.id.banner5, Banner::class.java)

public val View.indicator5: CircleIndicator
    get() = KaceViewUtils.findViewById(this, R.id.indicator5, CircleIndicator::class.java)

/**
 * Returns the module's own UserLpBannerView type. It is a separate lookup from the banner1 and
 * banner5 widgets above.
 */
public val View.user_lp_banner: UserLpBannerView
    get() = KaceViewUtils.findViewById(this, R.id.user_lp_banner, UserLpBannerView::class.java)

/**
 * Typed as LiveRoomPendantWeightContainer from the pendant package, so the layout must declare
 * that exact class under this id.
 */
public val View.fl_pendant_weight_container: LiveRoomPendantWeightContainer
    get() = KaceViewUtils.findViewById(this, R.id.fl_pendant_weight_container,
        LiveRoomPendantWeightContainer::class.java)

public val View.cl_first_refill_pendant: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_first_refill_pendant,
        ConstraintLayout::class.java)

public val View.fl_video_link_mic_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_video_link_mic_container,
        FrameLayout::class.java)

public val View.fl_sale_message_passage: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_sale_message_passage, FrameLayout::class.java)

public val View.video_bottom_bar: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.video_bottom_bar, LinearLayout::class.java)

/**
 * The id keeps the spelling clear_screes, and the property name mirrors it. Renaming only the
 * property leaves the lookup unchanged.
 */
public val View.iv_clear_screes: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_clear_screes, ImageView::class.java)

public val View.fl_base_anim_view: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_base_anim_view, FrameLayout::class.java)

public val View.fl_drag: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_drag, FrameLayout::class.java)

/**
 * The property type is LiveFlyDmkView2, so the layout entry for live_fly_view must be that class
 * for the declared type to hold.
 */
public val View.live_fly_view: LiveFlyDmkView2
    get() = KaceViewUtils.findViewById(this, R.id.live_fly_view, LiveFlyDmkView2::class.java)

public val View.live_gift_new_view: LiveGiftNewView
    get() = KaceViewUtils.findViewById(this, R.id.live_gift_new_view, LiveGiftNewView::class.java)

public val View.live_enter_view: RoomEnterView
    get() = KaceViewUtils.findViewById(this, R.id.live_enter_view, RoomEnterView::class.java)

public val View.live_blind_gift_view: LiveBlindGiftMsgView
    get() = KaceViewUtils.findViewById(this, R.id.live_blind_gift_view,
        LiveBlindGiftMsgView::class.java)

public val View.live_guizu_view: LiveGuizuView
    get() = KaceViewUtils.findViewById(this, R.id.live_guizu_view, LiveGuizuView::class.java)

public val View.live_push_view: LiveWheelPushView
    get() = KaceViewUtils.findViewById(this, R.id.live_push_view, LiveWheelPushView::class.java)

public val View.live_props_view: LivePropsMsgView
    get() = KaceViewUtils.findViewById(this, R.id.live_props_view, LivePropsMsgView::class.java)

public val View.fl_content_guide: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_content_guide, FrameLayout::class.java)

/**
 * InputBulletView and InputEmojiView come from the width package rather than the view package used
 * by the other live widgets. Both are looked up in the same way as the rest.
 */
public val View.input_bullet_view: InputBulletView
    get() = KaceViewUtils.findViewById(this, R.id.input_bullet_view, InputBulletView::class.java)

public val View.input_emoji_view: InputEmojiView
    get() = KaceViewUtils.findViewById(this, R.id.input_emoji_view, InputEmojiView::class.java)
