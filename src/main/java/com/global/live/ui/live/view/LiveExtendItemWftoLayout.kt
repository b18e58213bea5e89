/*
 * Shows a room entry that reports a show event when its data arrives and, when tapped, reports a
 * click and opens the stored jump URL. A tap can only navigate after setData has stored an
 * InitExtInfoFtoJson in mData, and both events carry the room id and role map built by reportMap.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.json.live.InitExtInfoFtoJson
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.BaseRoomInstance
import java.util.HashMap

class LiveExtendItemWftoLayout(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean?
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_wfto) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, null)

    init {
        // Wraps its width, fills the parent's height and sits at the bottom of a LinearLayout
        // parent.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).also {
            it.gravity = Gravity.BOTTOM
        }
        setOnClickListener {
            liveEvent(
                "click", "entry_wc_live_entry", reportMap()
            )
            val url = mData?.jump_url
            // Navigation needs an Activity context and a non-empty jump_url; otherwise the tap is
            // only reported.
            if (context is Activity && !url.isNullOrEmpty()) {
                HiyaBase.openActivityByUrl(
                    context,
                    url
                )
            }
        }
    }

    private var mData: InitExtInfoFtoJson? = null

    /**
     * Other data types are ignored, keeping any earlier data and sending no show event.
     */
    override fun setData(data: Any?) {
        if (data is InitExtInfoFtoJson) {
            mData = data
            liveEvent(
                "show", "entry_wc_live_entry", reportMap()
            )
        }
    }

    /**
     * RoomInstance.instance must be a BaseRoomInstance for the cast; owner is checked before
     * admin, so an owner who is also admin reports 0.
     */
    private fun reportMap(): HashMap<String, Any?> {
        // role: 0 = room owner, 1 = admin, 2 = other
        val roomMode = when {
            (RoomInstance.instance as BaseRoomInstance).isFangzhu() -> 0
            (RoomInstance.instance as BaseRoomInstance).isAdmin() -> 1
            else -> 2
        }
        return hashMapOf(
            "room_id" to RoomInstance.instance.getRoomId(),
            "role" to roomMode
        )
    }
}
