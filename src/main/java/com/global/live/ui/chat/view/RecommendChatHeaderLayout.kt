/*
 * Header for the chat list that holds a horizontal list of recommended rooms and four top official
 * session slots. Setting data passes the rooms to the adapter. updateTopOfficialMids clears all
 * four slots and then puts each configured official id into the slot for its type. update
 * refreshes the slots and sets the padding by whether all four are visible. The views come from
 * synthetic accessors for layout_recommend_chat_header, so they can be used only after the
 * inflation in init.
 */
package com.global.live.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RoomJson
import com.global.base.utils.OfficialUtils
import com.global.base.utils.UIPxUtils
import com.global.live.app.R
import com.global.live.ui.live.adapter.RecommendRoomHeaderAdapter
import com.global.live.ui.live.utils.LiveConfig
import kotlinx.android.synthetic.main.layout_recommend_chat_header.view.*

class RecommendChatHeaderLayout @JvmOverloads constructor(
    val from: String, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val adapter = RecommendRoomHeaderAdapter(context, from)

    var data: List<RoomJson>? = null
        set(value) {
            field = value
            // The setter is the only path to the adapter, and setting the same list again still
            // calls adapter.setData.
            adapter.setData(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_chat_header, this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvRecommend.layoutManager = layoutManager
        rvRecommend.adapter = adapter
        rvRecommend.overScrollMode = View.OVER_SCROLL_NEVER
        // Disabled so the horizontal list does not pass its scrolling to an enclosing scrolling
        // parent.
        rvRecommend.isNestedScrollingEnabled = false
    }

    /**
     * 根据配置更新置顶的官方会话
     */
    fun updateTopOfficialMids() {
        // All four slots are reset first, so a slot whose id has left the config does not keep its
        // old member.
        chatTopSessionLayout1?.setMember(
            null
        )
        chatTopSessionLayout2?.setMember(
            null
        )
        chatTopSessionLayout3?.setMember(
            null
        )
        chatTopSessionLayout4?.setMember(
            null
        )
        var list = LiveConfig.liveConfig.top_official_mids
        if (list != null) {
            // 置顶官方会话
            for (json in list) {
                // The checks run in order and the first match wins. Ids that match no type are
                // ignored, and if two ids match the same type, the later one replaces the earlier.
                if (OfficialUtils.isSystemMessage(json.id)) {
                    chatTopSessionLayout1?.setMember(
                        json
                    )
                } else if (OfficialUtils.isActivityReward(json.id)) {
                    chatTopSessionLayout2?.setMember(
                        json
                    )
                } else if (OfficialUtils.isActivityOffice(json.id)) {
                    chatTopSessionLayout3?.setMember(
                        json
                    )
                } else if (OfficialUtils.isEarningsHelper(json.id)) {
                    chatTopSessionLayout4?.setMember(
                        json
                    )
                }
            }
        }
    }

    fun update() {
        chatTopSessionLayout1?.update()
        chatTopSessionLayout2?.update()
        chatTopSessionLayout3?.update()
        chatTopSessionLayout4?.update(true)
        // This runs after the four update calls, so it sees any visibility those calls set.
        if (chatTopSessionLayout1.visibility == View.VISIBLE && chatTopSessionLayout2.visibility == View.VISIBLE && chatTopSessionLayout3.visibility == View.VISIBLE && chatTopSessionLayout4.visibility == View.VISIBLE) {
            // 四个置顶会话都显示时左右间距 10dp，否则 3dp
            ll_top.setPaddingRelative(UIPxUtils.getDp10(), 0, UIPxUtils.getDp10(), 0)
        } else {
            ll_top.setPaddingRelative(UIPxUtils.getDp3(), 0, UIPxUtils.getDp3(), 0)
        }
    }

}
