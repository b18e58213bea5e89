/*
 * Finds the two avatar views beneath a given View through KaceViewUtils. The View receiver
 * separates these getters from the same-named Activity and Fragment ones.
 */
package kotlinx.android.synthetic.main.view_live_bullet_avatar.view

import android.view.View
import android.widget.FrameLayout
import com.global.live.room.R
import com.global.live.widget.user.AvatarExtView
import com.kanyun.kace.KaceViewUtils

val View.fl_avatar: FrameLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.fl_avatar, FrameLayout::class.java)
  }

val View.avatar_view: AvatarExtView
  get() {
    return KaceViewUtils.findViewById(this, R.id.avatar_view, AvatarExtView::class.java)
  }
