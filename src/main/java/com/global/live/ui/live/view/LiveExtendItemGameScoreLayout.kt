package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.global.live.room.R
import com.global.live.ui.live.activity.LiveRoomActivity

/**
 * 直播间扩展功能Item - 游戏积分: the party room's game score entry, which opens the game score like
 * the room's standalone entry does.
 */
class LiveExtendItemGameScoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null
) : LiveExtendItemLayout(context, attrs, itemData, R.layout.view_live_extend_function_item_icon) {

    init {
        findViewById<ImageView>(R.id.iv_icon)?.setImageResource(R.drawable.ic_more_icon_game_score)
        setOnClickListener {
            (context as? LiveRoomActivity)?.getGameScore("banner")
        }
    }
}
