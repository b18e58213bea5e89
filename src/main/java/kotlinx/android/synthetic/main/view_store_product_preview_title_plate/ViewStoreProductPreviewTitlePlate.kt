/*
 * Lets an Activity or Fragment read four views: a plain card view and a blank view, a
 * LiveAvatarView and an InfluenceTitleCardView. Every public getter casts its host to
 * AndroidExtensionsBase and calls findViewByIdCached on it with an R.id and a Class. The Class
 * sets the property's type, and a host lacking that interface fails with ClassCastException on the
 * first read.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_title_plate

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.InfluenceTitleCardView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.v_card: View
  get() = this.findViewByIdCached(this, R.id.v_card, View::class.java)

public val Activity.v_card: View
  get() {
    // v_card and v_blank ask for View::class.java, so callers get only the View API and must cast
    // for anything more specific.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.v_card, View::class.java)
  }

public val Fragment.v_card: View
  get() {
    // Same lookup as the Activity version; the Fragment object itself, not its activity, is cast
    // to AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.v_card, View::class.java)
  }

private val AndroidExtensionsBase.iv_avatar: LiveAvatarView
  get() = this.findViewByIdCached(this, R.id.iv_avatar, LiveAvatarView::class.java)

public val Activity.iv_avatar: LiveAvatarView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_avatar, LiveAvatarView::class.java)
  }

public val Fragment.iv_avatar: LiveAvatarView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_avatar, LiveAvatarView::class.java)
  }

private val AndroidExtensionsBase.title_plate_view: InfluenceTitleCardView
  get() = this.findViewByIdCached(this, R.id.title_plate_view, InfluenceTitleCardView::class.java)

public val Activity.title_plate_view: InfluenceTitleCardView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.title_plate_view, InfluenceTitleCardView::class.java)
  }

public val Fragment.title_plate_view: InfluenceTitleCardView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.title_plate_view, InfluenceTitleCardView::class.java)
  }

private val AndroidExtensionsBase.v_blank: View
  get() = this.findViewByIdCached(this, R.id.v_blank, View::class.java)

public val Activity.v_blank: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.v_blank, View::class.java)
  }

public val Fragment.v_blank: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.v_blank, View::class.java)
  }
