/*
 * Adds six properties on any View that resolve ids from com.global.live.room.R, not
 * com.global.live.R, through KaceViewUtils.findViewById with each expected class.
 */
package kotlinx.android.synthetic.main.dialog_song_agree.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.tv_title: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_title, android.widget.TextView::class.java)

public val android.view.View.tv_content: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_content, android.widget.TextView::class.java)

public val android.view.View.ll_agree: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_agree, android.widget.LinearLayout::class.java)

public val android.view.View.iv_select: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_select, android.widget.ImageView::class.java)

public val android.view.View.tv_agree: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_agree, android.widget.TextView::class.java)

/**
 * dialog_confirm is also declared in the dialog_song_upload_success view package with the same id
 * and type, so only one of the two packages can be imported by name in a file.
 */
public val android.view.View.dialog_confirm: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.dialog_confirm, android.widget.TextView::class.java)
