/*
 * Offers View-receiver getters for the chat input layout, covering the quick-message strip, the
 * text entry and send button, the action icons, and the bottom area with voice, emoji pager and
 * more-options panels. Every getter calls KaceViewUtils.findViewById with the receiver as the
 * search root, an id from com.global.live.app.R, and the expected class, so each result comes back
 * already typed. There is no Activity or Fragment form, so callers need a View that contains this
 * layout.
 */
package kotlinx.android.synthetic.main.view_chat_input.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.global.live.app.R
import com.global.live.widget.FlowLayout
import com.global.live.widget.RtlEditText
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.pag.MyPAGView
import com.kanyun.kace.KaceViewUtils

/**
 * root and container are generic extension names on View. Importing another package that declares
 * the same names makes the calls ambiguous, so import these selectively or with aliases.
 */
val View.root: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.root, LinearLayout::class.java)
val View.ll_quick_message_hi: FrameLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_quick_message_hi, FrameLayout::class.java)
val View.iv_quick_message_hi: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_quick_message_hi, ImageView::class.java)
/**
 * tv_red_point and tv_game_red_dot both resolve as FilletTextView rather than as a plain TextView.
 */
val View.tv_red_point: FilletTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_red_point, FilletTextView::class.java)
val View.ll_quick_message: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_quick_message, LinearLayout::class.java)
val View.iv_quick_message_close: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_quick_message_close, ImageView::class.java)
val View.rv_quick_message: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.rv_quick_message, RecyclerView::class.java)
val View.container: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.container, LinearLayout::class.java)
val View.etInput: RtlEditText
        get() = KaceViewUtils.findViewById(this, R.id.etInput, RtlEditText::class.java)
/**
 * iv_send is typed MyPAGView despite its iv_ prefix, so ImageView-specific calls do not apply to
 * it.
 */
val View.iv_send: MyPAGView
        get() = KaceViewUtils.findViewById(this, R.id.iv_send, MyPAGView::class.java)
val View.ll_action: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_action, LinearLayout::class.java)
val View.iv_voice: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_voice, ImageView::class.java)
val View.iv_photo: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_photo, ImageView::class.java)
val View.iv_gift: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_gift, ImageView::class.java)
val View.fl_shop: FrameLayout
        get() = KaceViewUtils.findViewById(this, R.id.fl_shop, FrameLayout::class.java)
val View.iv_shop: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_shop, ImageView::class.java)
val View.iv_emoji: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_emoji, ImageView::class.java)
/**
 * view_game and voice_pannel are typed only as View, so widget-specific calls on them need a
 * further cast.
 */
val View.view_game: View
        get() = KaceViewUtils.findViewById(this, R.id.view_game, View::class.java)
val View.fl_game: FrameLayout
        get() = KaceViewUtils.findViewById(this, R.id.fl_game, FrameLayout::class.java)
val View.iv_game: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_game, ImageView::class.java)
val View.tv_game_red_dot: FilletTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_game_red_dot, FilletTextView::class.java)
val View.bottom_view: FrameLayout
        get() = KaceViewUtils.findViewById(this, R.id.bottom_view, FrameLayout::class.java)
val View.voice_pannel: View
        get() = KaceViewUtils.findViewById(this, R.id.voice_pannel, View::class.java)
val View.emoji_view: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.emoji_view, LinearLayout::class.java)
/**
 * emoji_pager is the androidx.viewpager ViewPager, not ViewPager2.
 */
val View.emoji_pager: ViewPager
        get() = KaceViewUtils.findViewById(this, R.id.emoji_pager, ViewPager::class.java)
val View.ll_index: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_index, LinearLayout::class.java)
val View.iv_delete: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)
/**
 * Each access calls KaceViewUtils.findViewById again, because these getters keep no field of their
 * own.
 */
val View.flow_chat_more_container: FlowLayout
        get() = KaceViewUtils.findViewById(this, R.id.flow_chat_more_container, FlowLayout::class.java)
