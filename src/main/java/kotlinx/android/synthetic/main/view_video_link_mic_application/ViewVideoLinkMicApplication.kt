/*
 * Lets an Activity or Fragment read seven views as properties: two pending-count texts, a
 * BaseLoadLayout, an empty-state image and title, and a LinearLayout with a ProtoTextView. Each
 * public getter casts the host to AndroidExtensionsBase and calls findViewByIdCached with an R.id
 * and Class, so reading any property from a host without that interface throws ClassCastException.
 * Ids here come from com.global.live.room.R rather than the com.global.live.app.R used by the
 * accessors above.
 */
package kotlinx.android.synthetic.main.view_video_link_mic_application

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.room.R
import com.global.live.widget.ProtoTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_pending_count_tip: TextView
  get() = this.findViewByIdCached(this, R.id.tv_pending_count_tip, TextView::class.java)

public val Activity.tv_pending_count_tip: TextView
  get() {
    // The cast fails for any Activity that does not implement AndroidExtensionsBase, and every
    // Activity getter below shares that precondition.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_pending_count_tip, TextView::class.java)
  }

public val Fragment.tv_pending_count_tip: TextView
  get() {
    // Here the Fragment object itself is cast, not its hosting Activity, so the Fragment class
    // must implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_pending_count_tip, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_pending_count: TextView
  get() = this.findViewByIdCached(this, R.id.tv_pending_count, TextView::class.java)

public val Activity.tv_pending_count: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_pending_count, TextView::class.java)
  }

public val Fragment.tv_pending_count: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_pending_count, TextView::class.java)
  }

private val AndroidExtensionsBase.rv_applications: BaseLoadLayout
  get() = this.findViewByIdCached(this, R.id.rv_applications, BaseLoadLayout::class.java)

/**
 * The property type is BaseLoadLayout, fixed by the class passed to findViewByIdCached.
 */
public val Activity.rv_applications: BaseLoadLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_applications, BaseLoadLayout::class.java)
  }

public val Fragment.rv_applications: BaseLoadLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_applications, BaseLoadLayout::class.java)
  }

private val AndroidExtensionsBase.iv_empty: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_empty, ImageView::class.java)

/**
 * iv_empty and tv_empty_title are looked up independently, each by its own R.id, like every other
 * getter in this file.
 */
public val Activity.iv_empty: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_empty, ImageView::class.java)
  }

public val Fragment.iv_empty: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_empty, ImageView::class.java)
  }

private val AndroidExtensionsBase.tv_empty_title: TextView
  get() = this.findViewByIdCached(this, R.id.tv_empty_title, TextView::class.java)

public val Activity.tv_empty_title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_empty_title, TextView::class.java)
  }

public val Fragment.tv_empty_title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_empty_title, TextView::class.java)
  }

private val AndroidExtensionsBase.ll_open_mic_link: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_open_mic_link, LinearLayout::class.java)

public val Activity.ll_open_mic_link: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_open_mic_link, LinearLayout::class.java)
  }

public val Fragment.ll_open_mic_link: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_open_mic_link, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.tv_open_mic_link: ProtoTextView
  get() = this.findViewByIdCached(this, R.id.tv_open_mic_link, ProtoTextView::class.java)

public val Activity.tv_open_mic_link: ProtoTextView
  get() {
    // ProtoTextView::class.java sets the return type; keep it in step with the widget in the
    // layout and with the Fragment getter below.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_open_mic_link, ProtoTextView::class.java)
  }

public val Fragment.tv_open_mic_link: ProtoTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_open_mic_link, ProtoTextView::class.java)
  }
