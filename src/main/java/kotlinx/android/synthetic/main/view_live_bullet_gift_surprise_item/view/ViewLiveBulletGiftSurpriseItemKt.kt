/*
 * Lets code holding a View find the gift surprise bullet item's seven views beneath it, calling
 * KaceViewUtils.findViewById with each ID and expected class. These getters share names with the
 * Activity and Fragment ones in the parent package; the View receiver decides which one applies.
 */
package kotlinx.android.synthetic.main.view_live_bullet_gift_surprise_item.view

import android.view.View
import android.widget.ImageView
import com.global.live.room.R
import com.global.live.widget.BgBubbleLayout
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

val View.fl_msg: BgBubbleLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.fl_msg, BgBubbleLayout::class.java)
  }

val View.iv_live_bullet: RtlImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.iv_live_bullet, RtlImageView::class.java)
  }

/**
 * The four win_ getters differ only in ID, and each read makes a separate findViewById call from
 * this View.
 */
val View.win_left_up: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.win_left_up, ImageView::class.java)
  }

val View.win_right_up: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.win_right_up, ImageView::class.java)
  }

val View.win_right_down: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.win_right_down, ImageView::class.java)
  }

val View.win_left_down: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.win_left_down, ImageView::class.java)
  }

val View.tv_msg: FakeBoldTextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.tv_msg, FakeBoldTextView::class.java)
  }
