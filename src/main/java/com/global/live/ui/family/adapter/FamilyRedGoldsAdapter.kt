package com.global.live.ui.family.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.RedPacketMemberJson
import com.global.live.ui.user.UserDetailsActivity
import com.global.base.utils.DateUtils
import kotlinx.android.synthetic.main.item_live_red_golds.view.*

class FamilyRedGoldsAdapter constructor(context: Context) : HeaderAdapter<RedPacketMemberJson>(context) {

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RedPacketMemberJson> = MemberListHolder(parent, R.layout.item_live_red_golds)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RedPacketMemberJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int) = 0

    inner class MemberListHolder(parent: ViewGroup, layout: Int) :
            BaseViewHolder<RedPacketMemberJson>(parent, layout) {
        override fun bind(item: RedPacketMemberJson?, position: Int) {
            itemView.avatar_view.setAvatar(item?.avatar_urls)
            itemView.avatar_view.setOnClickListener {
                // A null item opens the details screen with id 0.
                UserDetailsActivity.open(itemView.context, item?.id?:0L,
                    20)
            }
            itemView.tv_name.setOnClickListener {
                UserDetailsActivity.open(itemView.context, item?.id?:0L,
                    20)
            }
            itemView.tv_name.text=item?.name
            // recv_time is multiplied by 1000 to get milliseconds, so 90 becomes 90000; a missing
            // time formats as 0.
            itemView.tv_time.text= DateUtils.getTimeFormat(
                (item?.recv_time ?: 0L)*1000)
            itemView.tv_coins.text=item?.recv_coins.toString()
            // Both branches set the visibility because recycled rows would otherwise keep the
            // badge state of an earlier member.
            if(item?.is_best == true){
                itemView.ll_lucky.visibility=View.VISIBLE
            }else{
                // INVISIBLE still reserves the badge's space, unlike GONE.
                itemView.ll_lucky.visibility=View.INVISIBLE
            }
        }
    }
}
