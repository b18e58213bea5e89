/*
 * Shows a centered guide sheet whose arrow points at an anchor view, and closes it by itself after
 * three seconds. When the sheet is attached, it logs a show event, sets the text, places the arrow
 * from the anchor's screen position, and posts a delayed dismiss. When it is detached, it removes
 * that pending runnable so dismiss cannot run after the view has left the window.
 */
package com.global.live.ui.live.groupchat.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetLiveRoomGroupChatSoundGuideBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class LiveRoomGroupChatSoundGuideSheet(
    activity: Activity,
    private val anchorView: View,
    private val roomId: Long,
) : BaseCenterSheet(activity) {

    private val binding: SheetLiveRoomGroupChatSoundGuideBinding = SheetLiveRoomGroupChatSoundGuideBinding.inflate(LayoutInflater.from(context), this, true)
    private var dismissRunnable: Runnable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // track
        liveEvent(context, "show", "room_chat_audio_guide", buildTrackMap())

        // content
        binding.tvSoundGuideContent.text = resources.getString(R.string.md5_50a0dcb6a5a8498f08a721bc9edf0ab7)

        // arrow location
        // 3 is 3dp
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val layoutParams = binding.ivSoundGuideArrow.layoutParams as ViewGroup.MarginLayoutParams
        // The arrow sits 15dp (3dp plus 12dp) above the anchor's top edge.
        layoutParams.topMargin = location[1] - UIUtils.dpToPx(3 + 12f)
        // The arrow's start margin lines it up with the anchor's horizontal center minus 8dp. For
        // example, with the anchor at x 100, width 40 and 8dp equal to 24px, the margin is 100 +
        // 20 - 24 = 96. In RTL the same distance is measured from the right edge of the screen.
        layoutParams.marginStart = when {
            Language2Util.isRtl() -> UIUtils.getScreenWidth() - location[0] - anchorView.width / 2 - UIUtils.dpToPx(8f)
            else -> location[0] + anchorView.width / 2 - UIUtils.dpToPx(8f)
        }
        binding.ivSoundGuideArrow.layoutParams = layoutParams

        // auto dismiss after 3s
        dismissRunnable = Runnable {
            dismiss()
            // Clearing the field means onDetachedFromWindow will not try to remove a runnable that
            // has already run.
            dismissRunnable = null
        }.also {
            postDelayed(it, 3 * 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        dismissRunnable?.let { removeCallbacks(it) }
        dismissRunnable = null
        super.onDetachedFromWindow()
    }

    /**
     * Each show event carries the room id and the group-chat room type from RoomInstance.
     */
    private fun buildTrackMap(): HashMap<String, Any> {
        return hashMapOf(
            "room_id" to roomId,
            "room_type" to RoomInstance.getInstance().groupChatTrackRoomType()
        )
    }

    companion object {
        private const val DISMISS_DELAY_MS = 3 * 1000L
    }
}
