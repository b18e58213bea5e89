package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView

/**
 * The seats of a game room (LiveGameActivity), six across under the host, with the room's cover
 * over the game area until the game reports its first scene (hideImageView).
 */
class GameMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeatGridMicrophoneParentView(context, attrs, defStyleAttr) {

    private val ivCover = WebImageView(context)

    init {
        extraContainer.addView(ivCover, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(120f)))
        ivCover.setImageURI(RoomInstance.getInstance().roomJson?.cover)
    }

    override fun seatsPerRow(): Int = 6

    fun hideImageView() {
        ivCover.visibility = View.GONE
    }
}
