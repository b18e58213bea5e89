/*
 * Gives Activity and Fragment receivers typed access to three views. Each getter casts the
 * receiver to AndroidExtensionsBase and calls its findViewByIdCached with that receiver, an id
 * from com.global.live.room.R, and the expected class. The cast is checked only at runtime, so
 * reading these properties on an Activity or Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_te_beauty_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.kanyun.kace.AndroidExtensionsBase
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Same lookup for a receiver already typed as AndroidExtensionsBase, so no cast is needed here.
 * Being private, it can only be read inside this file.
 */
private inline val AndroidExtensionsBase.video_view: TXCloudVideoView
  get() = findViewByIdCached(this, R.id.video_view, TXCloudVideoView::class.java)

public inline val Activity.video_view: TXCloudVideoView
  get() {
    // An unchecked-at-compile-time cast: this is the line that fails when the Activity is not an
    // AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.video_view, TXCloudVideoView::class.java)
  }

/**
 * Fragment variant that matches the Activity one except for the receiver type. Both must be kept
 * in step when an id or a view class changes.
 */
public inline val Fragment.video_view: TXCloudVideoView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.video_view, TXCloudVideoView::class.java)
  }

private inline val AndroidExtensionsBase.iv_back: ImageView
  get() = findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

public inline val Activity.iv_back: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_back, ImageView::class.java)
  }

public inline val Fragment.iv_back: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_back, ImageView::class.java)
  }

private inline val AndroidExtensionsBase.tv_beauty: TextView
  get() = findViewByIdCached(this, R.id.tv_beauty, TextView::class.java)

public inline val Activity.tv_beauty: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_beauty, TextView::class.java)
  }

public inline val Fragment.tv_beauty: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_beauty, TextView::class.java)
  }
