/*
 * Adds three properties on any View that fetch children by id from com.global.live.R through
 * KaceViewUtils.findViewById, passing each expected class so results are typed; no
 * AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.dialog_room_upgrade.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.level_view: com.global.live.widget.user.LevelLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.level_view, com.global.live.widget.user.LevelLayout::class.java)

public val android.view.View.tv_text: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_text, android.widget.TextView::class.java)
