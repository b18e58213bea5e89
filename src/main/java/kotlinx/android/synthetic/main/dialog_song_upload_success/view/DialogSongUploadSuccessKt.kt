/*
 * Adds one View property that looks up dialog_confirm from com.global.live.room.R as a TextView
 * through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.dialog_song_upload_success.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.dialog_confirm: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.dialog_confirm, android.widget.TextView::class.java)
