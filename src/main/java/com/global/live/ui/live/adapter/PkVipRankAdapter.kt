/*
 * Shows PK VIP ranking entries, one row each with rank, member name, avatar, PK score and level
 * icon. All rows use one layout and one view type. Each holder keeps the member from its last
 * bind, and a tap on the row uses it: it opens the room the member is in when a positive room id
 * is set, otherwise the member's profile.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.PkVipPersonDataJson
import com.global.base.utils.FastClickUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.WebImageView
import com.global.live.ui.live.view.AvatarView

class PkVipRankAdapter(context: Context?) :
    HeaderAdapter<PkVipPersonDataJson>(context) {

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<PkVipPersonDataJson> {
        return ApplyMemberHolder(
            parent, R.layout.item_vip_rank
        )
    }

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<PkVipPersonDataJson>?, position: Int
    ) {
        holder?.let {
            it.bind(mDataList[position], position)
        }
    }


    override fun getViewType(position: Int): Int {
        // Always 0, so every row is inflated from item_vip_rank.
        return 0
    }


    inner class ApplyMemberHolder(parent: ViewGroup?, layoutId: Int) :
        BaseViewHolder<PkVipPersonDataJson>(parent, layoutId) {

        /**
         * Written in bind and read by the click listener registered once in init, so a tap acts on
         * whichever item the holder currently shows.
         */
        private var memberJson: MemberJson? = null
        val tv_index:TextView = itemView.findViewById(R.id.tv_index)
        val tv_name:TextView = itemView.findViewById(R.id.tv_name)
        val iv_avatar:AvatarView = itemView.findViewById(R.id.iv_avatar)
        val tv_coin:TextView = itemView.findViewById(R.id.tv_coin)
        val wiv_level:WebImageView = itemView.findViewById(R.id.wiv_level)

        init {
            itemView.setOnClickListener {
                // Navigation runs only when FastClickUtils.isFastClick() returns true.
                if (FastClickUtils.isFastClick()) { // 防止快速点击
                    // A null member or room id counts as 0; only a positive room id opens the room
                    // instead of the profile.
                    if ((if (memberJson?.user_status_room_id == null) 0L else memberJson?.user_status_room_id!!) > 0) {
                        OpenRoomUtils.openRoom(
                            mContext,
                            if (memberJson == null || memberJson?.user_status_room_id == null
                            ) 0 else memberJson?.user_status_room_id!!
                        )
                    } else {
                        // Profile fallback; a null member passes id 0.
                        HiyaBase.openUserActivity(
                            mContext,
                            if (memberJson == null) 0 else memberJson?.id!!,
                            19
                        )
                    }
                }
            }
        }

        override fun bind(item: PkVipPersonDataJson?, position: Int) {
            this.memberJson = item?.member
            // Values go through toString on nullable fields, so a missing item, rank or score
            // shows the text "null".
            tv_index.setText(item?.rank.toString())
            tv_name.setText(memberJson?.name)
            iv_avatar.setAvatar(memberJson)
            tv_coin.setText(item?.pk_score.toString())
            wiv_level.setImageURI(item?.level_icon)
        }
    }

}
