package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.global.base.json.live.MoveDateInfoJson
import com.global.live.ui.live.mic.view.DatingHoldHandsAvatarView

/**
 * The seats of a dating room. While the pairing round is on (move_date_info.enable), the pairs
 * that have formed are shown between the host and the seats.
 */
class DatingMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeatGridMicrophoneParentView(context, attrs, defStyleAttr) {

    @set:JvmName("putMoveDateInfo")
    var moveDateInfo: MoveDateInfoJson? = null

    private val pairRow = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        visibility = View.GONE
    }

    init {
        extraContainer.addView(pairRow)
    }

    fun setMoveDateInfo(info: MoveDateInfoJson?) {
        moveDateInfo = info
    }

    /** Shows one avatar per formed pair while the round is on; clears the row when it is off. */
    fun updateDating() {
        val info = moveDateInfo
        val pairs = info?.pair_member_avatar
        if (info?.enable != true || pairs.isNullOrEmpty()) {
            for (i in 0 until pairRow.childCount) (pairRow.getChildAt(i) as? DatingHoldHandsAvatarView)?.outStart()
            pairRow.removeAllViews()
            pairRow.visibility = View.GONE
            return
        }
        pairRow.visibility = View.VISIBLE
        pairRow.removeAllViews()
        val width = microphoneConfig.avatarWidth
        pairs.forEach { pair ->
            val names = pair.pair_user_info?.mapNotNull { it["name"] }?.joinToString(" & ")
            val view = DatingHoldHandsAvatarView(context)
            pairRow.addView(view, LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT))
            view.setImageURI(pair.url, names)
            view.inStart()
        }
    }
}
