/*
 * Exposes the views of the vote bullet item layout (a frame root, an avatar, a name layout, a
 * message container and a message view) as typed extension properties, so callers read them by id
 * without calling findViewById themselves. Each of the five ids gets three getters: one on
 * Activity, one on Fragment and a private one on AndroidExtensionsBase. All three resolve the view
 * through findViewByIdCached, passing the id and the expected view class. The Activity and
 * Fragment getters first cast their receiver to AndroidExtensionsBase, so they work only on hosts
 * that implement it.
 */
package kotlinx.android.synthetic.main.item_room_vote_bullet

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.ui.live.view.LiveMsgView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.user.UserGradeTextLayout
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.fl_root: FrameLayout
  get() {
    // The cast throws ClassCastException when the activity does not implement
    // AndroidExtensionsBase, and the same activity is then passed as the first argument of the
    // lookup.
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fl_root, FrameLayout::class.java)
    return view
  }

private val AndroidExtensionsBase.fl_root: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_root, FrameLayout::class.java)

public val Fragment.fl_root: FrameLayout
  get() {
    // Same lookup as the Activity version; a Fragment that does not implement
    // AndroidExtensionsBase makes this cast throw.
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fl_root, FrameLayout::class.java)
    return view
  }

public val Activity.iv_avatar: LiveAvatarView
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_avatar, LiveAvatarView::class.java)
    return view
  }

private val AndroidExtensionsBase.iv_avatar: LiveAvatarView
  get() = findViewByIdCached(this, R.id.iv_avatar, LiveAvatarView::class.java)

public val Fragment.iv_avatar: LiveAvatarView
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_avatar, LiveAvatarView::class.java)
    return view
  }

public val Activity.tv_name: UserGradeTextLayout
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_name, UserGradeTextLayout::class.java)
    return view
  }

private val AndroidExtensionsBase.tv_name: UserGradeTextLayout
  get() = findViewByIdCached(this, R.id.tv_name, UserGradeTextLayout::class.java)

public val Fragment.tv_name: UserGradeTextLayout
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_name, UserGradeTextLayout::class.java)
    return view
  }

public val Activity.cl_msg: ConstraintLayout
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_msg, ConstraintLayout::class.java)
    return view
  }

private val AndroidExtensionsBase.cl_msg: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_msg, ConstraintLayout::class.java)

public val Fragment.cl_msg: ConstraintLayout
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_msg, ConstraintLayout::class.java)
    return view
  }

public val Activity.tv_msg: LiveMsgView
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_msg, LiveMsgView::class.java)
    return view
  }

private val AndroidExtensionsBase.tv_msg: LiveMsgView
  get() = findViewByIdCached(this, R.id.tv_msg, LiveMsgView::class.java)

public val Fragment.tv_msg: LiveMsgView
  get() {
    val view = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_msg, LiveMsgView::class.java)
    return view
  }
