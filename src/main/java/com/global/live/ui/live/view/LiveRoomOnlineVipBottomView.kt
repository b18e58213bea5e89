/*
 * Bottom card of the online list that always shows the logged-in user's own profile: avatar,
 * pendant frame, name, badges, one level icon and signature. setData replaces the member inside
 * the given data with the current user, so any member the caller passed in is ignored. The gift
 * icon opens the gift sheet for the current room, logs a "present" event and closes the online
 * sheet.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.json.live.MemberDataJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.room.utils.GiftUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.UserNameGendeLayout
import com.global.live.ui.live.view.LiveAvatarView

class LiveRoomOnlineVipBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_room_online_vip_bottom_layout, this)
        findViewById<ImageView>(R.id.iv_gift).setOnClickListener {
            // The gift sheet is opened before the online sheet is closed, and both calls need no
            // reference to the sheet instance.
            openGift()
            RoomOnline2Sheet.closeSheet()
        }
    }

    private fun openGift() {
        val id = RoomInstance.getInstance().roomId
        // A null room id is passed on as 0L.
        GiftUtils.openGiftSheet(0, id ?: 0L, context, "useronline_list")
        val bundle = HashMap<String, Any?>()
        bundle["from"] = "useronline_list"
        // host_id is null when the room has no host member; the map accepts null values.
        bundle["host_id"] = RoomInstance.getInstance().host?.member?.id
        // The "from" tag matches the source string passed to openGiftSheet, so the event and the
        // sheet report the same entry point.
        liveEvent(context, "live_show", "present", bundle)
    }

    fun setData(data: MemberDataJson?) {
        // This overwrites the caller's member with the logged-in user. When data is null, nothing
        // is replaced and every setter below receives null.
        data?.member = HiyaBase.getUser()
        //设置头像
        val avatarView = findViewById<LiveAvatarView>(R.id.avatar_view)
        avatarView.setAvatar(data?.member)

        //设置展示头像外圈挂件
        val wavIcon = data?.member?.live_privilege?.avatar?.icon
        // The frame view is set GONE when there is no icon URL, so a frame from an earlier setData
        // call does not linger.
        if (!wavIcon.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.wiv_avatar_ext).visibility = View.VISIBLE
            GlideLoader.loadWebP(findViewById<ImageView>(R.id.wiv_avatar_ext), data?.member?.live_privilege?.avatar?.icon)
        } else {
            findViewById<ImageView>(R.id.wiv_avatar_ext).visibility = View.GONE
        }

        //用户昵称
        findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setData(
            user = data?.member,
            textColor = com.global.resource.R.color.CT_1,
        )
        // When the logged-in user has open_mystery == 1, the group role and joined icons are
        // cleared by passing nulls.
        if (HiyaBase.getUser()?.open_mystery == 1) {
            findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setIvFangzhuImg(null, null)
        } else {
            findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setIvFangzhuImg(
                data?.group_role,
                data?.joined
            )
        }

        //贵族、勋章与等级
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setMaxLine(1)
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setAristocracy(data?.member?.live_privilege)
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setRaXunzhangContainer(data?.member?.live_privilege)
        // A missing active_value is shown as 0.
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setUserActiveValue((data?.active_value ?: 0).toDouble())
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setVipXunzhangContainer(data?.member?.live_privilege)
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setXunzhangContainer(data?.member?.live_privilege)
        //财富等级与魅力等级只显示较高的一个
        val wealthLevelIcon = data?.member?.wealth_level?.id ?: 0L
        // Missing level ids count as 0, and a tie goes to wealth. For example, wealth 12 against
        // charm 15 shows charm and clears wealth. When both levels are null, 0 >= 0 picks wealth
        // with a null value.
        val charmLevelIcon = data?.member?.charm_level?.id ?: 0L
        if (wealthLevelIcon >= charmLevelIcon) {
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setWealthLevel(data?.member?.wealth_level)
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCharmLevel(null)
        } else {
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCharmLevel(data?.member?.charm_level)
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setWealthLevel(null)
        }
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCampaignTag(data?.member?.live_privilege?.campaign_tags)
        // This applies all the values set above, so it must stay after every setter.
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).updateView()

        //设置个性签名
        data?.message?.let { msg ->
            findViewById<TextView>(R.id.tv_content).text = msg
        }
    }
}
