/*
 * Builds one tappable label per mode from a mode list and highlights the room's current mode.
 * setData rebuilds the labels and reapplies the highlight, using the last mode set here or, before
 * that, the mode in the room detail. A tap on a label that is not selected asks the server to
 * switch; on success it moves the highlight and refreshes the room detail.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.LiveModeListJson
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.dp

/**
 * The room mode row of the room info edit screen: one choice per mode of RoomApi.getModeList;
 * a tap sets that mode through RoomApi.setMode and reloads the room detail.
 */
class RoomEditModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Once non-null, this takes priority over the room detail when setData rebuilds the labels.
     */
    private var currentMode: Long? = null

    init {
        orientation = HORIZONTAL
    }

    fun setData(json: LiveModeListJson?) {
        removeAllViews()
        json?.list?.forEach { item ->
            val modeId = item.mode_id
            addView(TextView(context).apply {
                // The tag carries the mode id so setCurrentMode can match labels by equality with
                // the mode it is given.
                tag = modeId
                text = modeName(modeId)
                textSize = 13f
                gravity = Gravity.CENTER
                setPadding(12.dp.toInt(), 6.dp.toInt(), 12.dp.toInt(), 6.dp.toInt())
                setOnClickListener { if (modeId != currentMode) setMode(modeId) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = 8.dp.toInt()
            })
        }
        // Must run after the labels are added, since setCurrentMode only styles children that
        // already exist.
        setCurrentMode(currentMode ?: RoomInstance.instance.roomDetailJson?.room_info?.mode_id)
    }

    /** Marks the room's current mode. */
    fun setCurrentMode(modeId: Long?) {
        currentMode = modeId
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? TextView ?: continue
            // A null modeId selects only labels whose tag is also null.
            val selected = child.tag == modeId
            child.setTextColor(if (selected) Color.WHITE else Color.parseColor("#FF333333"))
            child.background = GradientDrawable().apply {
                cornerRadius = 14.dp
                setColor(Color.parseColor(if (selected) "#FF7B5CFF" else "#FFEEEEEE"))
            }
        }
    }

    private fun setMode(modeId: Long?) {
        RoomApi().setMode(RoomInstance.instance.roomId, modeId, null)
            .mainThread()
            .progressSubscribe({
                // The highlight moves only in the success callback, so a call that does not
                // succeed leaves the old mode marked.
                setCurrentMode(modeId)
                RoomHeartManager.getInstance().refreshDetail()
            }, context)
    }

    /** The names LiveDetailProfileView shows for the modes 0-3. */
    private fun modeName(modeId: Long?): String = resources.getString(
        when (modeId) {
            1L -> com.global.resource.R.string.friend_mode
            2L -> com.global.resource.R.string.family_mode
            3L -> com.global.resource.R.string.lock_mode
            else -> com.global.resource.R.string.publish_mode
        }
    )
}
