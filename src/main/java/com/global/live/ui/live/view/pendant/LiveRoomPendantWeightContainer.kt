package com.global.live.ui.live.view.pendant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.live.ui.live.view.LiveRoomPendantManager

/**
 * The room's single pendant slot. It holds one pendant at a time; a pendant type may replace the
 * shown one only when its weight (LiveRoomPendantManager.weightMap) is at least as high.
 */
class LiveRoomPendantWeightContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var current: IPendantWeightInterface? = null

    /** Whether a pendant of [pendantType] may take the slot now. */
    fun checkUpdatePendantView(pendantType: String): Boolean {
        val shown = current ?: return true
        val weight = LiveRoomPendantManager.weightMap[pendantType]?.weight ?: 0
        return weight >= shown.weightData.weight
    }

    /** Puts [pendant] in the slot in place of the one shown. */
    fun showPendantView(pendant: IPendantWeightInterface) {
        removeAllViews()
        current = pendant
        (pendant as? View)?.let { addView(it) }
        visibility = VISIBLE
    }

    /** Empties the slot and hides it (the pendant manager takes a visible slot for a shown pendant). */
    fun hidePendantView() {
        removeAllViews()
        current = null
        visibility = GONE
    }
}
