/*
 * Gives any View typed getters for the same two ids, searching from that View through
 * KaceViewUtils.findViewById rather than from an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.view_avatar_ext.view

import android.view.View
import com.global.base.R
import com.global.live.widget.user.AvatarFrameView
import com.global.live.ui.live.view.AvatarView
import com.kanyun.kace.KaceViewUtils

val View.wiv_ext_cover: AvatarView
        get() = KaceViewUtils.findViewById(this, R.id.wiv_ext_cover, AvatarView::class.java)
val View.avatar_frame_view: AvatarFrameView
        get() = KaceViewUtils.findViewById(this, R.id.avatar_frame_view, AvatarFrameView::class.java)
