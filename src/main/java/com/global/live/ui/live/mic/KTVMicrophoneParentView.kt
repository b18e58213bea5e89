package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.global.base.json.live.PkSongInfoJson
import com.global.live.room.R
import com.global.live.ui.live.RoomSongInstance

/**
 * The seats of a KTV (sing) room: the host, the KTV stage (KtvSongView) and the singers' seats,
 * with the rush (grab the song) state of the round.
 */
class KTVMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeatGridMicrophoneParentView(context, attrs, defStyleAttr) {

    var ktvSongView: KtvSongView? = KtvSongView(context)

    /** The member whose seat swap is pending; null once the swap is answered. */
    var switchMicMid: Long? = null
        private set

    private val tvRush = TextView(context).apply {
        setText(R.string.live_ktv_rush)
        setTextColor(0xFFFFDD73.toInt())
        visibility = View.GONE
    }
    private val rushProgress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ktvSongView)
            addView(tvRush)
            addView(rushProgress)
        }
        extraContainer.addView(column)
        ktvSongView?.song = RoomSongInstance.instance.song
    }

    fun setOpenRush(isOpen: Boolean) {
        tvRush.visibility = if (isOpen) View.VISIBLE else View.GONE
        if (!isOpen) stopRushProgress()
    }

    fun startRushProgress() {
        rushProgress.visibility = View.VISIBLE
    }

    fun stopRushProgress() {
        rushProgress.visibility = View.GONE
    }

    fun setSwitchMicMid(mid: Long?) {
        switchMicMid = mid
    }

    /** A PK round shows the teams' scores (status 2); any other status hides them. */
    fun setPk_song_info(pk_song_info: PkSongInfoJson?) {
        ktvSongView?.pkSongInfo = pk_song_info
        if (pk_song_info?.status == 2) ktvSongView?.startPkProgress() else ktvSongView?.stopPkProgress()
    }

    override fun updateMicLis() {
        super.updateMicLis()
        ktvSongView?.song = RoomSongInstance.instance.song
    }
}
