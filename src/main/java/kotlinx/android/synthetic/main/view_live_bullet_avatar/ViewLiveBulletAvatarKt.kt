/*
 * Exposes the avatar layout's two views, fl_avatar and avatar_view, as properties on Activity and
 * Fragment. Each property resolves its view through the AndroidExtensionsBase lookup, passing a
 * view ID and the expected class.
 */
package kotlinx.android.synthetic.main.view_live_bullet_avatar

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.user.AvatarExtView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Reachable only inside this file; the receiver is already an AndroidExtensionsBase, so the lookup
 * needs no cast.
 */
private val AndroidExtensionsBase.fl_avatar: FrameLayout
  get() {
    return findViewByIdCached(this, R.id.fl_avatar, FrameLayout::class.java)
  }

val Activity.fl_avatar: FrameLayout
  get() {
    // The cast throws ClassCastException when this Activity does not implement
    // AndroidExtensionsBase; the Fragment getters below depend on the same cast.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_avatar, FrameLayout::class.java)
  }

val Fragment.fl_avatar: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_avatar, FrameLayout::class.java)
  }

private val AndroidExtensionsBase.avatar_view: AvatarExtView
  get() {
    return findViewByIdCached(this, R.id.avatar_view, AvatarExtView::class.java)
  }

val Activity.avatar_view: AvatarExtView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.avatar_view, AvatarExtView::class.java)
  }

val Fragment.avatar_view: AvatarExtView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.avatar_view, AvatarExtView::class.java)
  }
