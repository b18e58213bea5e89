/*
 * A tap asks the server for the join window of the current room and shows the join sheet with the
 * reply, passing the room id and the Activity. setData keeps only data of the right type.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.global.base.json.live.UnionJoinRecInfo
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.union.LiveUnionJoinSheet
import com.global.live.utils.RxLifecycleUtil
import com.global.base.ext.mainThread

/**
 * 直播间扩展功能Item - 联合房: the union room recommendation; a tap loads the join window of the room
 * and shows it.
 */
class LiveExtendItemUnionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_icon) {

    private var mData: UnionJoinRecInfo? = null

    init {
        findViewById<ImageView>(R.id.iv_icon)?.setImageResource(R.drawable.icon_live_union_room_icon)
        setOnClickListener {
            // Without a current room id or an Activity context, nothing is requested.
            val roomId = RoomInstance.getInstance().roomId ?: return@setOnClickListener
            val activity = context as? Activity ?: return@setOnClickListener
            // The reply is handled on the main thread and bound to the context's lifecycle through
            // RxLifecycleUtil. The error handler is empty, so a failed request shows nothing.
            RoomApi().getJoinUnionWindowInfo(roomId)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({
                    LiveUnionJoinSheet.showSheetWithLimit(roomId, it, activity)
                }, {})
        }
    }

    override fun setData(data: Any?) {
        // Data of any other type leaves the stored value as it was.
        if (data is UnionJoinRecInfo) {
            mData = data
        }
    }
}
