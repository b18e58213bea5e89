/*
 * Binds GreedyInviteJson rows into invite list items showing avatar, name, privilege badges, the
 * higher of wealth and charm level, and the last invite time. Tapping the avatar posts a
 * ClickUserEvent for that member. Tapping the invite area calls roomApi.greedyInvite for the
 * member and the current room, then shows a toast, logs an analytics event and passes the
 * remaining invite count to updateRemainTime. A returned last invite time is written back into the
 * item so later binds show it again.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.json.live.GreedyInviteJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.UserNameGendeLayout
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

class GreedyInviteAdapter(context: Context) : HeaderAdapter<GreedyInviteJson>(context) {
    /**
     * Created lazily once per adapter and shared by every holder's invite request.
     */
    val roomApi by lazy { RoomApi() }

    /**
     * Called with remain_invite_times after an invite response that carries a count; by default it
     * does nothing.
     */
    var updateRemainTime: ((Int) -> Unit) = { }

    /**
     * Every row uses the same holder and layout, whatever the viewType.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GreedyInviteJson> = GreedInviteHolder(parent, R.layout.item_greedy_invite)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<GreedyInviteJson>?, position: Int) {
        // position is used directly as the index into mDataList.
        holder?.bind(mDataList[position], position)
    }

    inner class GreedInviteHolder(
        parent: ViewGroup, layoutId: Int
    ) : BaseViewHolder<GreedyInviteJson>(parent, layoutId) {

        /**
         * Set at the start of bind and read by both click listeners, so they act on the item bound
         * most recently. Before the first bind it is null, and an avatar tap then posts id 0.
         */
        private var onlineMemberJson: GreedyInviteJson?=null

        init {
            itemView.findViewById<LiveAvatarView>(R.id.avatar_view).setOnClickListener {
                EventBus.getDefault().post(ClickUserEvent(onlineMemberJson?.member?.id?:0, "invite_users"))
            }
        }

        override fun bind(item: GreedyInviteJson, position: Int) {
            onlineMemberJson = item
            with(itemView) {
                // All setters below run on every bind, so a recycled view cannot keep the previous
                // row's badges.
                findViewById<LiveAvatarView>(R.id.avatar_view).setAvatar(item.member)
                GlideLoader.loadWebP(findViewById<AppCompatImageView>(R.id.wiv_avatar_ext1),
                    item.member?.live_privilege?.avatar?.icon)

                findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setData(
                    item.member,
                    R.color.CT_1)

                findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                    .setAristocracy(item.member?.live_privilege)
                findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                    .setRaXunzhangContainer(item.member?.live_privilege)
                findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                    .setVipXunzhangContainer(item.member?.live_privilege)
                findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                    .setXunzhangContainer(item.member?.live_privilege)

                // Show only the higher of wealth level and charm level
                when {
                    (item.member?.wealth_level?.id ?: 0L) >= (item.member?.charm_level?.id ?: 0L) -> {
                        // A tie goes to wealth: wealth id 5 and charm id 5 show wealth. With both
                        // missing, 0 >= 0 also takes this branch. Clearing the other level keeps a
                        // recycled view from showing both.
                        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                            .setWealthLevel(item.member?.wealth_level)
                        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                            .setCharmLevel(null)
                    }
                    else -> {
                        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                            .setCharmLevel(item.member?.charm_level)
                        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                            .setWealthLevel(null)
                    }
                }

                findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout)
                    .setCampaignTag(item.member?.live_privilege?.campaign_tags)
                // Called last, after all setters have been given this row's values.
                findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout).updateView()

                // Reads onlineMemberJson, so it must come after the assignment at the start of
                // bind.
                setLastInviteText()

                // The listener is replaced on every bind, so each row has exactly one.
                this@GreedInviteHolder.itemView.findViewById<LinearLayout>(R.id.ll_invite).setOnClickListener {
                    // These analytics fields are collected before the request. "type" is added
                    // once the response arrives.
                    val map = HashMap<String, Any?>()
                    map["from_mid"] = HiyaBase.mid
                    map["to_mid"] = onlineMemberJson?.member?.id
                    map["luckyroom_id"] = RoomInstance.getInstance().roomDetailJson?.room_info?.greedy_room_tid
                    map["room_id"] = RoomInstance.getInstance().roomId

                    roomApi.greedyInvite(onlineMemberJson?.member?.id, RoomInstance.getInstance().roomId).mainThread().subscribe({
                        // Example: remain_invite_times of 0 gives tips2 and type 1. A null
                        // response or a missing count takes the else branch, where an empty or
                        // null err_msg shows the success string.
                        val showTips = if (it?.remain_invite_times == 0) {
                            map["type"] = 1
                            mContext.getString(R.string.Hiyagame_Greedyroom_invite_tips2)
                        } else {
                            map["type"] = 0
                            if (it?.err_msg.isNullOrEmpty()) {
                                mContext.getString(R.string.success)
                            } else {
                                it?.err_msg
                            }
                        }

                        // The event is logged only on the success path. A failed request only
                        // shows a toast.
                        liveEvent("click", "luckygame_invited", map)

                        ToastUtil.showLENGTH_SHORT_CENTER(showTips)
                        // updateRemainTime is skipped when the response has no count.
                        it?.remain_invite_times?.let { remainTimes ->
                            updateRemainTime.invoke(remainTimes)
                        }
                        val lastInviteTime = it?.last_invite_time
                        if (!lastInviteTime.isNullOrEmpty()) {
                            itemView.findViewById<TextView>(R.id.tv_invite_time).visibility =
                                View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_invite_time).text =
                                mContext.resources.getString(R.string.Hiyagame_Greedyroom_invite_write2,
                                    lastInviteTime)
                            // Storing the value on the item lets setLastInviteText restore it when
                            // the row is bound again.
                            item.last_invite_time = lastInviteTime
                        }
                    }, { ToastUtil.showLENGTH_SHORT(it) })
                }
            }

        }

        private fun setLastInviteText() {

            // When the check fails, the text is hidden so that a recycled row does not keep
            // another member's time.
            if (onlineMemberJson?.last_invite_time.isNNNEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_invite_time).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_invite_time).text =
                    mContext.resources.getString(R.string.Hiyagame_Greedyroom_invite_write2,
                        onlineMemberJson?.last_invite_time ?: "")
            } else {
                itemView.findViewById<TextView>(R.id.tv_invite_time).visibility = View.GONE
            }
        }
    }
}
