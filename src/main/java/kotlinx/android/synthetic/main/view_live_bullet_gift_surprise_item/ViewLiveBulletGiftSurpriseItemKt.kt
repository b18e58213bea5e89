/*
 * Gives Activity and Fragment code typed access to the gift surprise bullet item's views: the
 * BgBubbleLayout fl_msg, the RtlImageView iv_live_bullet, the ImageViews win_left_up,
 * win_right_up, win_right_down and win_left_down, and the FakeBoldTextView tv_msg. Each view has
 * three getters built the same way. One is file-private on AndroidExtensionsBase. The public ones
 * on Activity and Fragment cast the receiver to AndroidExtensionsBase and call findViewByIdCached
 * with the ID and expected class. No getter keeps state of its own, so they can be read in any
 * order.
 */
package kotlinx.android.synthetic.main.view_live_bullet_gift_surprise_item

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.BgBubbleLayout
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Reachable only inside this file; the receiver is already an AndroidExtensionsBase, so it calls
 * findViewByIdCached directly without a cast.
 */
private val AndroidExtensionsBase.fl_msg: BgBubbleLayout
  get() {
    return findViewByIdCached(this, R.id.fl_msg, BgBubbleLayout::class.java)
  }

val Activity.fl_msg: BgBubbleLayout
  get() {
    // Throws ClassCastException if the Activity does not implement AndroidExtensionsBase; the cast
    // runs on every read, before any lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_msg, BgBubbleLayout::class.java)
  }

val Fragment.fl_msg: BgBubbleLayout
  get() {
    // Same cast for a Fragment: the Fragment itself, not its host Activity, must implement
    // AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_msg, BgBubbleLayout::class.java)
  }

private val AndroidExtensionsBase.iv_live_bullet: RtlImageView
  get() {
    return findViewByIdCached(this, R.id.iv_live_bullet, RtlImageView::class.java)
  }

val Activity.iv_live_bullet: RtlImageView
  get() {
    val base = this as AndroidExtensionsBase
    // The class argument fixes the result type, so a caller gets an RtlImageView without a cast of
    // its own.
    return base.findViewByIdCached(base, R.id.iv_live_bullet, RtlImageView::class.java)
  }

val Fragment.iv_live_bullet: RtlImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_live_bullet, RtlImageView::class.java)
  }

/**
 * The four win_ getters differ only in the ID they pass. Adding another view means repeating this
 * triple of getters with its own ID and type.
 */
private val AndroidExtensionsBase.win_left_up: ImageView
  get() {
    return findViewByIdCached(this, R.id.win_left_up, ImageView::class.java)
  }

val Activity.win_left_up: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_left_up, ImageView::class.java)
  }

val Fragment.win_left_up: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    // As with every Fragment getter here, each read repeats both the cast and the lookup on the
    // Fragment.
    return base.findViewByIdCached(base, R.id.win_left_up, ImageView::class.java)
  }

private val AndroidExtensionsBase.win_right_up: ImageView
  get() {
    return findViewByIdCached(this, R.id.win_right_up, ImageView::class.java)
  }

val Activity.win_right_up: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_right_up, ImageView::class.java)
  }

val Fragment.win_right_up: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_right_up, ImageView::class.java)
  }

private val AndroidExtensionsBase.win_right_down: ImageView
  get() {
    return findViewByIdCached(this, R.id.win_right_down, ImageView::class.java)
  }

val Activity.win_right_down: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_right_down, ImageView::class.java)
  }

val Fragment.win_right_down: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_right_down, ImageView::class.java)
  }

private val AndroidExtensionsBase.win_left_down: ImageView
  get() {
    return findViewByIdCached(this, R.id.win_left_down, ImageView::class.java)
  }

val Activity.win_left_down: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_left_down, ImageView::class.java)
  }

val Fragment.win_left_down: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.win_left_down, ImageView::class.java)
  }

/**
 * tv_msg is typed FakeBoldTextView, so callers reach that class's members without casting.
 */
private val AndroidExtensionsBase.tv_msg: FakeBoldTextView
  get() {
    return findViewByIdCached(this, R.id.tv_msg, FakeBoldTextView::class.java)
  }

val Activity.tv_msg: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_msg, FakeBoldTextView::class.java)
  }

val Fragment.tv_msg: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_msg, FakeBoldTextView::class.java)
  }
