/*
 * Displays one row per member who received from a red packet: name, avatar, receive time, amount
 * and an optional lucky badge. Every row uses one view type and one MemberListHolder, which reads
 * the adapter's shared mRedPacketInfoJson while binding. That field must be set before rows bind,
 * because it decides whether each row shows a reward count with the reward's own icon or a coin
 * amount with the fixed gold icon. Tapping the avatar or the name opens the member's user page.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.json.live.RedPacketInfoJson
import com.global.base.json.live.RedPacketMemberJson
import com.global.base.utils.DateUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.ui.live.view.AvatarView

/**
 * 红包金币记录
 */
class RedGoldsAdapter(mContext: Context) : HeaderAdapter<RedPacketMemberJson>(mContext) {

    /**
     * Shared by every row. When kind is 1, rows show once_cnt with reward_icon. Any other kind, or
     * null, makes rows show recv_coins with the gold drawable.
     */
    var mRedPacketInfoJson: RedPacketInfoJson? = null

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RedPacketMemberJson> {
        return MemberListHolder(parent, R.layout.item_live_red_golds)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RedPacketMemberJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int {
        // There is only one row layout, so every position reports type 0.
        return 0
    }

    inner class MemberListHolder(parent: ViewGroup?, id: Int) :
        BaseViewHolder<RedPacketMemberJson>(parent, id) {
        override fun bind(item: RedPacketMemberJson?, position: Int) {
            val component = itemView
            if (mRedPacketInfoJson?.kind == 1){
                // A once_cnt of 3 shows as "x3".
                component.findViewById<FakeBoldTextView>(R.id.tv_coins).text = "x"+item?.once_cnt
                val goldIcon = component.findViewById<ImageView>(R.id.iv_gold_icon)
                goldIcon.glideLoad(item?.reward_icon)
            }else{
                component.findViewById<FakeBoldTextView>(R.id.tv_coins).text = item?.recv_coins.toString()
                val goldIcon = component.findViewById<ImageView>(R.id.iv_gold_icon)
                goldIcon.glideLoad(com.global.resource.R.drawable.ic_gold)
            }
            component.findViewById<AvatarView>(R.id.avatar_view).setAvatar(item?.avatar_urls)
            component.findViewById<AvatarView>(R.id.avatar_view).setOnClickListener {
                // A missing member id is passed as 0. The name click below opens the same page.
                HiyaBase.openUserActivity(component.context, item?.id?:0,8)
            }
            component.findViewById<FakeBoldTextView>(R.id.tv_name).setOnClickListener {
                HiyaBase.openUserActivity(component.context, item?.id?:0,8)
            }
            component.findViewById<FakeBoldTextView>(R.id.tv_name).text = item?.name
            // recv_time is multiplied by 1000, so it is treated as seconds and turned into
            // milliseconds. A missing time becomes 0.
            component.findViewById<FakeBoldTextView>(R.id.tv_time).text = DateUtils.getTimeFormat((item?.recv_time?:0) * 1000)
            val llLucky = component.findViewById<LinearLayout>(R.id.ll_lucky)
            if (item?.is_best == true){
                llLucky.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the badge's space, so names and times line up
                // in rows with and without it.
                llLucky.visibility = View.INVISIBLE
            }
        }
    }
}
