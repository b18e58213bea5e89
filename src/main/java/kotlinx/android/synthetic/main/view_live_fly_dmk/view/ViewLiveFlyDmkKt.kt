/*
 * Reaches the parts of the live fly dmk view by ids from com.global.live.R on the receiver View.
 * These are an AvatarView, its ConstraintLayout container, a UrlSpanTextView message, a
 * UserGradeTextLayout nickname and a UserGenderAndVipLayout.
 */
package kotlinx.android.synthetic.main.view_live_fly_dmk.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.avatar_view: com.global.live.ui.live.view.AvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar_view, com.global.live.ui.live.view.AvatarView::class.java)

public val android.view.View.fl_fly: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.fl_fly, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.tv_msg: com.global.live.widget.common.UrlSpanTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_msg, com.global.live.widget.common.UrlSpanTextView::class.java)

/**
 * tv_nick is declared as UserGradeTextLayout from the user widget package, so callers get that
 * class's members rather than a plain TextView's.
 */
public val android.view.View.tv_nick: com.global.live.widget.user.UserGradeTextLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_nick, com.global.live.widget.user.UserGradeTextLayout::class.java)

public val android.view.View.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.userGenderAndVipLayout, com.global.live.widget.UserGenderAndVipLayout::class.java)
