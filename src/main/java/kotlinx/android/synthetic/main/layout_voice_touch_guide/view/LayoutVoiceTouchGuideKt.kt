/*
 * Provides the two avatars, two text lines, the continue label and the background of the
 * voice-touch guide layout as View extension properties. Each read looks the view up again by its
 * com.global.live.R id through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.layout_voice_touch_guide.view

import com.kanyun.kace.KaceViewUtils

/**
 * avatar_left and avatar_right share the AvatarView type and differ only by id.
 */
public val android.view.View.avatar_left: com.global.live.ui.live.view.AvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar_left, com.global.live.ui.live.view.AvatarView::class.java)

public val android.view.View.avatar_right: com.global.live.ui.live.view.AvatarView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar_right, com.global.live.ui.live.view.AvatarView::class.java)

public val android.view.View.tv_continue: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_continue, android.widget.TextView::class.java)

public val android.view.View.tv_text_1: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_text_1, android.widget.TextView::class.java)

public val android.view.View.tv_text_2: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_text_2, android.widget.TextView::class.java)

public val android.view.View.view_bg: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.view_bg, android.view.View::class.java)
