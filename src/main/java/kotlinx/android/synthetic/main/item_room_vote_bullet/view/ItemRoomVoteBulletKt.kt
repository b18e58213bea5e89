/*
 * Gives any View typed access to the same five children of the vote bullet item layout. Each
 * getter searches under that view through KaceViewUtils.findViewById, passing the id and its
 * expected class. It needs no Activity or Fragment that implements AndroidExtensionsBase, only the
 * view that holds the layout.
 */
package kotlinx.android.synthetic.main.item_room_vote_bullet.view

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.room.R
import com.global.live.ui.live.view.LiveMsgView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.user.UserGradeTextLayout
import com.kanyun.kace.KaceViewUtils

public val View.fl_root: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_root, FrameLayout::class.java)

public val View.iv_avatar: LiveAvatarView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, LiveAvatarView::class.java)

public val View.tv_name: UserGradeTextLayout
  get() = KaceViewUtils.findViewById(this, R.id.tv_name, UserGradeTextLayout::class.java)

public val View.cl_msg: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_msg, ConstraintLayout::class.java)

public val View.tv_msg: LiveMsgView
  get() = KaceViewUtils.findViewById(this, R.id.tv_msg, LiveMsgView::class.java)
