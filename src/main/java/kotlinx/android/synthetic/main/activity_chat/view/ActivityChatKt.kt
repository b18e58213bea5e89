/*
 * Defines extension properties on View, one for each child of a chat screen layout, that look the
 * child up by its R.id through KaceViewUtils.findViewById and return it as the class passed in.
 * None of them stores anything: an extension property has no backing field, so every read runs the
 * getter and repeats the lookup from the View it is called on. Each property's name matches its
 * id, and its type comes only from the class argument.
 */
package kotlinx.android.synthetic.main.activity_chat.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.app.R
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.ui.chat.ChatTaskDoneView
import com.global.live.ui.live.view.ChatGiftMsgView
import com.global.live.ui.live.widget.InputChatView
import com.global.live.ui.live.widget.record.ChatRecordLayout
import com.global.live.ui.user.view.FeelingLayout
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RearFirstLinearlayout
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.StretchedImageView
import com.global.live.widget.ani.ThreePillarsView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

import org.libpag.PAGView

/**
 * The lookup starts from the receiver, so the result depends on which View this is read on.
 */
val View.iv_chat_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_chat_bg, AppCompatImageView::class.java)

val View.ll_chat_top: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_chat_top, LinearLayout::class.java)

val View.cl_chat_top: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_chat_top, ConstraintLayout::class.java)

/**
 * Typed as plain ImageView while iv_chat_bg uses AppCompatImageView; each class argument has to
 * fit the view actually inflated for that id.
 */
val View.iv_back: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)

val View.tv_unread: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_unread, TextView::class.java)

val View.fl_intimate_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_intimate_container, FrameLayout::class.java)

/**
 * Several properties return the app's own widget classes, so the layout's element for this id must
 * be a RearFirstLinearlayout or a subclass.
 */
val View.rfll_username: RearFirstLinearlayout
    get() = KaceViewUtils.findViewById(this, R.id.rfll_username, RearFirstLinearlayout::class.java)

val View.iv_user_official: StretchedImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_user_official, StretchedImageView::class.java)

val View.tv_username: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_username, FakeBoldTextView::class.java)

val View.iv_user: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_user, ImageView::class.java)

val View.iv_follow: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_follow, ImageView::class.java)

val View.ll_online: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_online, LinearLayout::class.java)

/**
 * Unlike its neighbours, this id is camel case; the property keeps the id's exact spelling.
 */
val View.feelingLayout: FeelingLayout
    get() = KaceViewUtils.findViewById(this, R.id.feelingLayout, FeelingLayout::class.java)

val View.fl_online: FilletLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_online, FilletLayout::class.java)

val View.tv_online: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_online, TextView::class.java)

/**
 * Returned as a bare View, so callers get only View members without a cast.
 */
val View.view_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_line, View::class.java)

val View.fl_top_view_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_top_view_container, FrameLayout::class.java)

val View.ll_in_room: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_in_room, LinearLayout::class.java)

/**
 * iv_lottie_liveroom is typed ThreePillarsView, not an image view; the type follows the class
 * argument rather than the name prefix.
 */
val View.iv_lottie_liveroom: ThreePillarsView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lottie_liveroom, ThreePillarsView::class.java)

val View.tv_playing_in: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_playing_in, FakeBoldTextView::class.java)

val View.tv_room_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_name, FakeBoldTextView::class.java)

/**
 * Each read repeats the lookup, so code touching refreshLayout many times can keep the result in a
 * local val.
 */
val View.refreshLayout: BaseSmartRefreshLoadLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, BaseSmartRefreshLoadLayout::class.java)

val View.input_chat_view: InputChatView
    get() = KaceViewUtils.findViewById(this, R.id.input_chat_view, InputChatView::class.java)

val View.ll_cover: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_cover, LinearLayout::class.java)

/**
 * ll_weatherglass returns a FrameLayout even though other ll_ names return LinearLayout.
 */
val View.ll_weatherglass: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_weatherglass, FrameLayout::class.java)

val View.im_weatherglass_lock: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.im_weatherglass_lock, ImageView::class.java)

val View.ll_count: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_count, LinearLayout::class.java)

/**
 * AutoResizeTextView and the FilletTextView properties below are app widgets, so their own methods
 * are reachable through these getters without casting.
 */
val View.tv_weatherglass_level: AutoResizeTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_weatherglass_level, AutoResizeTextView::class.java)

val View.lottie_weatherglass: SafeLottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.lottie_weatherglass, SafeLottieAnimationView::class.java)

/**
 * fl_task is a LinearLayout, the reverse of ll_weatherglass above.
 */
val View.fl_task: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_task, LinearLayout::class.java)

val View.tv_get: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_get, FilletTextView::class.java)

val View.ll_reception: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_reception, LinearLayout::class.java)

val View.tv_reception_text: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_reception_text, FilletTextView::class.java)

val View.tv_reception_red: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_reception_red, FilletTextView::class.java)

val View.fl_content_guide: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_content_guide, FrameLayout::class.java)

/**
 * chat_gift_view, task_done_view and record_status_layout return chat-specific view classes from
 * the app's ui packages.
 */
val View.chat_gift_view: ChatGiftMsgView
    get() = KaceViewUtils.findViewById(this, R.id.chat_gift_view, ChatGiftMsgView::class.java)

val View.task_done_view: ChatTaskDoneView
    get() = KaceViewUtils.findViewById(this, R.id.task_done_view, ChatTaskDoneView::class.java)

val View.record_status_layout: ChatRecordLayout
    get() = KaceViewUtils.findViewById(this, R.id.record_status_layout, ChatRecordLayout::class.java)

/**
 * PAGView comes from the org.libpag library rather than from Android or the app.
 */
val View.pag_treasure_chest: PAGView
    get() = KaceViewUtils.findViewById(this, R.id.pag_treasure_chest, PAGView::class.java)

val View.fl_guild: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_guild, FrameLayout::class.java)

val View.iv_guild_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_guild_bg, AppCompatImageView::class.java)

/**
 * The last property, tv_button, uses AppCompatTextView, as iv_guild_bg uses AppCompatImageView.
 */
val View.tv_button: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_button, AppCompatTextView::class.java)
