/*
 * Renders a room's online member list, with title rows and member rows chosen by the item's
 * titleType, and lets the viewer follow a member, invite them to the mic or a game, or take them
 * off the mic. Member rows register themselves in holderList while attached to the window. The two
 * room listeners registered in init walk that list, so mic changes pushed by RoomInstance update
 * the visible icons in place without rebinding. Each row's mic_invite_status is 0 for invitable, 1
 * for invited and pending, or 2 for on the mic, and 3 is turned back into 0 when shown. The mic
 * listeners and updateMicInviteStatus read and write that value on the shared MemberDataJson item.
 * destroy must be called to undo the registration done in init.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.EmptyJson
import com.global.live.json.game.InviteEnterGameJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.MemberDataJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.game.GameApi
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.UserNameGendeLayout
import com.global.live.widget.fillet.FilletLabelLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.user.AvatarExtView
import com.xl.basic.coreutils.log.XLLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.Observer

/**
 * pos is passed unchanged to liveInviteMicV2. needGameInvite and needMicInvite gate the game
 * invite label and the mic button. isOnlineSheet2 selects the "_2" drawable variants for the mic
 * icons.
 */
class RoomOnlineAdapter(context: Context, var pos: Int = -1, var needGameInvite: Boolean = false, var needMicInvite: Boolean = false, var isOnlineSheet2: Boolean = false,) :
    HeaderAdapter<MemberDataJson>(context) {
    /**
     * Holds only the member rows now attached to the window, added and removed by the holders'
     * attach callbacks; title rows never enter it.
     */
    var holderList = arrayListOf<RoomOnlineHolder>()
    val roomApi: RoomApi by lazy { RoomApi() }
    /**
     * When room detail changes and the viewer is a manager, re-derives each visible row's mic
     * status. A row keeps 1 only while still pending, and a row whose member is no longer on a mic
     * drops to 0.
     */
    private val onRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun updateDetail(newsDetailJson: RoomDetailJson) {
            super.updateDetail(newsDetailJson)
            val isManager: Boolean = RoomInstance.instance.isManager()
            if (isManager) {//自己是管理员才走这边
                holderList.forEach { holder ->
                    val isManager: Boolean = holder.isManager()
                    if (isManager) { //自己是管理员才走这边
                        val onlineMemberJson = holder.onlineMemberJson
                        // Example: a row at 2 whose member has left the mic gets 0, while a row at
                        // 1 stays 1 until the member takes a seat (2) or refuses.
                        val mic_invite_status = if (RoomInstance.instance.isInMic(onlineMemberJson?.member?.id)) {
                            2
                        } else if (onlineMemberJson?.mic_invite_status == 1) {
                            1
                        } else {
                            0
                        }
                        // Refreshes the icon only when the status really changed, which avoids
                        // redrawing every visible row on each detail update.
                        if (onlineMemberJson?.mic_invite_status != mic_invite_status) {
                            onlineMemberJson?.mic_invite_status = mic_invite_status
                            holder.updateMicInviteStatus()
                        }
                    }
                }
            }
        }

    }
    private val onRoomExpandListener = object : RoomInstance.OnRoomExpandListener() {

        // Clears the pending invite of the one visible row whose member refused, so its icon
        // returns to the invite image.
        override fun refuseInvite(mid: Long?) {
            super.refuseInvite(mid)
            val manager = RoomInstance.instance.isManager()

            if (manager) {//自己是管理员才走这边
                for (i in holderList.indices) {
                    val holder = holderList[i]
                    val onlineMemberJson = holder.onlineMemberJson
                    // Rows of other members are skipped; the loop stops at the first row matching
                    // mid whatever happens next.
                    if (onlineMemberJson?.member?.id != mid) {
                        continue
                    }
                    val isManager: Boolean = holder.isManager()
                    if (isManager) { //自己是管理员才走这边
                        // A row already at 0 needs no redraw, so the search just ends.
                        if (onlineMemberJson?.mic_invite_status != 0) {
                            onlineMemberJson?.mic_invite_status = 0
                            holder.updateMicInviteStatus()
                        } else {
                            break
                        }
                    }
                    break
                }
            }
        }


    }

    /**
     * Registration happens once per adapter instance and is paired with destroy.
     */
    init {
        RoomInstance.instance.registerOnChangedListener(onRoomChangedListener)
        RoomInstance.instance.registerOnExpandListener(onRoomExpandListener)
    }

    fun destroy() {
        RoomInstance.instance.unregisterOnChangedListener(onRoomChangedListener)
        RoomInstance.instance.unregisterOnExpandListener(onRoomExpandListener)
    }


    /**
     * View type 0 is a member row; any other type gets the title layout.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberDataJson> {
        if (viewType == 0) {
            return RoomOnlineHolder(parent, R.layout.item_live_online)
        }
        return TitleHolder(parent, R.layout.item_live_online_title)
    }

    /**
     * A null titleType counts as 0, so only items with a positive titleType become title rows.
     */
    override fun getViewType(position: Int): Int {
        if (getData()[position]?.titleType ?: 0 > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Rows are bound from mDataList by adapter position, with the position passed through to the
     * holder.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberDataJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Member row holder: keeps the bound item so click handlers and the room listeners read its
     * current state, including mic_invite_status changed after binding.
     */
    inner class RoomOnlineHolder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder<MemberDataJson>(parent, layoutRes), View.OnClickListener {
        var onlineMemberJson: MemberDataJson? = null
        /**
         * End padding last applied to the name row; it is cached so a recycled holder only calls
         * setPaddingRelative when the value differs.
         */
        var oldPadding = 0

        init {
            itemView.setOnClickListener(this)
            // Status 0 sends an invite and status 2 takes the member off the mic; 1 (pending), 3
            // or a null item ignore the tap.
            itemView.findViewById<ImageView>(R.id.iv_invite_up).setOnClickListener {
                when (onlineMemberJson?.mic_invite_status) {
                    0 -> {
                        inviteUpMic()
                    }
                    2 -> {
                        onlineMemberJson?.member?.let { userOff(it.id) }
                    }
                }
            }
            // Installed before any item is bound, so it sees a null game_status; bind installs it
            // again for each item that shows the invite label.
            setTv_inviteClick()
            setUserFollowListener()

        }


        /**
         * Follow tap: if the row has a member id it calls attentionAdd, and on success it marks
         * the item as followed, hides the button and shows a toast. A failure only shows the error
         * toast.
         */
        private fun setUserFollowListener() {
            val viewById = itemView.findViewById<ImageView>(R.id.iv_follow)
            viewById.setOnClickListener {
                val id = onlineMemberJson?.member?.id
                if (id != null) {
                    roomApi.attentionAdd(id).mainThread().subscribe({
                        onlineMemberJson?.member?.atted = 1
                        itemView.findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
                        ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.followed_successfully)
                    }, {
                        ToastUtil.showLENGTH_LONG(it)
                    })
                }
            }
        }

        /**
         * Binding order matters: the mic button's visibility is set before the follow button and
         * the padding, because both are derived from it.
         */
        override fun bind(item: MemberDataJson?, position: Int) {
            onlineMemberJson = item

            itemView.findViewById<AvatarExtView>(R.id.avatar_view).setAvatar(item?.member)
            itemView.findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setData(item?.member, com.global.resource.R.color.CT_1)
            // When the viewer's open_mystery is 1, the group role and joined badge is hidden by
            // passing nulls.
            if (HiyaBase.getUser()?.open_mystery == 1) {
                itemView.findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setIvFangzhuImg(
                    null, null
                )
            } else {
                itemView.findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setIvFangzhuImg(
                    item?.group_role, item?.joined
                )
            }
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setMaxLine(1)

            // In video rooms the medal container, outfit level and title plate are cleared by
            // passing null.
            val isVideoRoom: Boolean = RoomInstance.instance.isVideoRoom()
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setAristocracy(item?.member?.live_privilege)
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setRaXunzhangContainer(if (isVideoRoom) null else item?.member?.live_privilege)
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setOutfitLevel(if (isVideoRoom) null else item?.member?.collection_level)
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setUserActiveValue((item?.active_value ?: 0).toDouble())
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setVipXunzhangContainer(item?.member?.live_privilege)
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setXunzhangContainer(item?.member?.live_privilege)
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setInfluenceTitleCard(if (isVideoRoom) null else item?.member?.live_privilege?.title_plate)
            //财富等级和闪靓值等级
            val wealth = item?.member?.wealth_level?.id ?: 0L
            val charm = item?.member?.charm_level?.id ?: 0L
            // Only the higher of the wealth and charm levels is shown, and a missing level counts
            // as 0. Example: wealth 5 and charm 7 shows charm only; 5 and 5 shows wealth, since
            // ties go to wealth.
            if (wealth >= charm) {
                itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setWealthLevel(item?.member?.wealth_level)
                itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCharmLevel(null)
            } else {
                itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCharmLevel(item?.member?.charm_level)
                itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setWealthLevel(null)
            }

            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCampaignTag(item?.member?.live_privilege?.campaign_tags)
            itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).updateView()
            //是否展示精选标识
            if (item?.show_info?.is_show == true) {
                // The featured tag is added only when show_info.is_show is true.
                itemView.findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).showFeaturedTag(UIUtils.dpToPx(2f))
            }
            val onlineColors = item?.member?.aristocracy?.online_colors
            // The legacy pair of left and right colors wins when both are non-empty; otherwise the
            // newer online_colors list is used if it passes isNNNEmpty.
            if (!item?.member?.aristocracy?.online_left_color.isNullOrEmpty() && !item?.member?.aristocracy?.online_right_color.isNullOrEmpty()) {
                //老的左右渐变色
                val online_right_color = item?.member?.aristocracy?.online_right_color
                val online_left_color = item?.member?.aristocracy?.online_left_color
                // In RTL the pair is swapped, so the left color stays at the visual start of the
                // row.
                val intArray = if (Language2Util.isRtl()) {
                    intArrayOf(ColorUtils.parseColor(online_right_color), ColorUtils.parseColor(online_left_color))
                } else {
                    intArrayOf(ColorUtils.parseColor(online_left_color), ColorUtils.parseColor(online_right_color))
                }
                itemView.findViewById<FilletLabelLayout>(R.id.fll_online_bg).getFilletViewModel().setColors(*intArray)
                itemView.findViewById<FilletLabelLayout>(R.id.fll_online_bg).visibility = View.VISIBLE
                itemView.findViewById<RtlImageView>(R.id.win_online_aristocracy_bg).glideLoad(item?.member?.aristocracy?.online_bg_icon)
            } else if (onlineColors != null && onlineColors.isNNNEmpty()) {
                //最新的贵族渐变色
                val colors = onlineColors.map { ColorUtils.parseColor(it) }
                // The parsed list is used as-is in RTL and reversed otherwise, the opposite order
                // handling from the legacy pair above.
                val colorList = if (Language2Util.isRtl()) colors else colors.reversed()
                itemView.findViewById<FilletLabelLayout>(R.id.fll_online_bg).getFilletViewModel().setColors(*colorList.toIntArray())
                itemView.findViewById<FilletLabelLayout>(R.id.fll_online_bg).visibility = View.VISIBLE
                itemView.findViewById<RtlImageView>(R.id.win_online_aristocracy_bg).glideLoad(item?.member?.aristocracy?.online_bg_icon)
            } else {
                // With no colors, the background is hidden and its icon cleared, but only if it
                // was not already gone.
                if (itemView.findViewById<FilletLabelLayout>(R.id.fll_online_bg).visibility != View.GONE) {
                    itemView.findViewById<FilletLabelLayout>(R.id.fll_online_bg).visibility = View.GONE
                    itemView.findViewById<RtlImageView>(R.id.win_online_aristocracy_bg).setImageDrawable(null)
                }
            }

            // The game invite label needs all four conditions: a game_status on the item, a game
            // room, a member other than the viewer, and needGameInvite.
            if (item?.game_status != null && RoomInstance.instance.isGameRoom() && !HiyaBase.isSelf(item.member?.id) && needGameInvite) {
                itemView.findViewById<FilletTextView>(R.id.tv_invite).visibility = View.VISIBLE
                setTv_inviteText()
                setTv_inviteClick()
            } else {
                itemView.findViewById<FilletTextView>(R.id.tv_invite).visibility = View.GONE
            }
            //显示是否在 麦上
            if (!RoomInstance.instance.isVideoRoom() && !RoomInstance.instance.isFangzhu(onlineMemberJson?.member?.id)) {
                // Reached only outside video rooms and for members other than the room owner by
                // isFangzhu. The mic button then needs a member who is not the viewer, a viewer
                // who is a manager, and needMicInvite.
                if (!HiyaBase.isSelf(onlineMemberJson?.member?.id) && RoomInstance.instance.isManager() && needMicInvite) {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up).visibility = View.VISIBLE
                    // A member seen on a mic is forced to 2 here. Other values are kept as they
                    // are, and the room listeners later move them back to 0.
                    if (RoomInstance.instance.isInMic(item?.member?.id)) {
                        onlineMemberJson?.mic_invite_status = 2
                    }
                    updateMicInviteStatus()
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up).visibility = View.GONE
                }
            } else {
                itemView.findViewById<ImageView>(R.id.iv_invite_up).visibility = View.GONE
            }
            // The follow button is shown only to non-managers, for members other than the viewer
            // who have atted equal to 0.
            if (!RoomInstance.instance.isManager() && !HiyaBase.isSelf(onlineMemberJson?.member?.id) && onlineMemberJson?.member?.atted == 0) {
                if (itemView.findViewById<ImageView>(R.id.iv_invite_up).visibility != View.VISIBLE) {
                    itemView.findViewById<ImageView>(R.id.iv_follow).visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
            }

            // End padding leaves room for the visible action views: getDp29 for the mic button
            // plus getDp80 for the game invite label, so both shown add up to their sum.
            var newPadding = if (itemView.findViewById<ImageView>(R.id.iv_invite_up).visibility == View.VISIBLE) {
                UIPxUtils.getDp29()
            } else {
                0
            }
            if (itemView.findViewById<FilletTextView>(R.id.tv_invite).visibility == View.VISIBLE) {
                newPadding += UIPxUtils.getDp80()
            }
            if (oldPadding != newPadding) {
                oldPadding = newPadding
                itemView.findViewById<LinearLayout>(R.id.ll_user_name_root).setPaddingRelative(0, 0, newPadding, 0)
            }

        }

        override fun onClick(v: View?) {

            // Mystery members open the configured mystery homepage with from set to online_list
            // instead of posting a ClickUserEvent with the member id.
            if (onlineMemberJson?.member?.is_mystery() == true) {
                val jsonObject = JSONObject()
                jsonObject.put("from", "online_list")
                HiyaBase.openActivityByUrl(itemView.context, LiveConfig.liveConfig.web_url_config?.mystery_homepage_url, null, null, jsonObject)
            } else {
                onlineMemberJson?.member?.let {
                    EventBus.getDefault().post(ClickUserEvent(it.id, "online_users"))
                }
            }
        }

        /**
         * 返回 true表示是管理员
         */
        fun isManager(): Boolean {
            // Reports the mic button's visibility as set by the last bind, so it is true only for
            // rows where the viewer was a manager and mic invites were enabled.
            return itemView.findViewById<ImageView>(R.id.iv_invite_up) != null && itemView.findViewById<ImageView>(R.id.iv_invite_up).visibility == View.VISIBLE
        }

        /**
         * 刷新麦克风的状态
         */
        fun updateMicInviteStatus() {
            // Maps the status to the invite, pending or on-mic icon, with the _2 variants when
            // isOnlineSheet2; a null or unknown status leaves the icon unchanged.
            when (onlineMemberJson?.mic_invite_status) {
                0 -> {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up)?.setImageResource(if (isOnlineSheet2) com.global.resource.R.drawable.ic_invite_up_mic_2 else com.global.resource.R.drawable.ic_invite_up_mic)
                }
                1 -> {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up)?.setImageResource(if (isOnlineSheet2) com.global.resource.R.drawable.ic_live_user_mic_up_2 else com.global.resource.R.drawable.ic_live_user_mic_up)
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up)?.setImageResource(if (isOnlineSheet2) com.global.resource.R.drawable.ic_live_user_mic_down_2 else com.global.resource.R.drawable.ic_live_user_mic_down)
                }
                // Status 3 is normalised to 0 here, so the next tap on the button sends a new
                // invite.
                3 -> {
                    onlineMemberJson?.mic_invite_status = 0
                    itemView.findViewById<ImageView>(R.id.iv_invite_up)?.setImageResource(if (isOnlineSheet2) com.global.resource.R.drawable.ic_invite_up_mic_2 else com.global.resource.R.drawable.ic_invite_up_mic)
                }
            }
        }

        fun setTv_inviteClick() {
            // A member with game_status 2 gets a click listener that does nothing, replacing any
            // earlier one on this recycled view.
            if (onlineMemberJson?.game_status == 2) {
                itemView.findViewById<FilletTextView>(R.id.tv_invite).setOnClickListener { }
            } else {
                itemView.findViewById<FilletTextView>(R.id.tv_invite).setOnClickListener {
                    val infoMap = hashMapOf<String, Any>()
                    // The analytics type is 1 for the room owner by isFangzhu, 2 for an admin and
                    // 0 for anyone else, and a missing id is checked as 0.
                    if (RoomInstance.instance.isFangzhu(onlineMemberJson?.member?.id ?: 0)) {
                        infoMap["type"] = 1
                    } else if (RoomInstance.instance.isAdmin(onlineMemberJson?.member?.id ?: 0)) {
                        infoMap["type"] = 2
                    } else {
                        infoMap["type"] = 0

                    }
                    mContext.liveEvent("click", "game_invite_user", infoMap)

                    // Room, game and round ids fall back to 0 when absent; the invitee is this
                    // row's member.
                    val inviteGameInfo = InviteEnterGameJson()
                    inviteGameInfo.room_id = RoomInstance.instance.roomId ?: 0
                    inviteGameInfo.game_id = RoomViewInstance.instance.gameInfo?.game_id ?: 0
                    inviteGameInfo.round_id = RoomViewInstance.instance.gameInfo?.round_id ?: 0
                    inviteGameInfo.type = 0
                    inviteGameInfo.invite_id = onlineMemberJson?.member?.id ?: 0
                    // The request is bound to mContext's lifecycle with
                    // RxLifecycleUtil.bindUntilEvent, and its result is observed on the main
                    // thread.
                    GameApi().invite_inter_game(inviteGameInfo).compose(RxLifecycleUtil.bindUntilEvent(mContext)).mainThread().subscribe(object : Observer<EmptyJson> {
                        override fun onCompleted() {
                            // onCompleted runs only after a successful call; it marks the label as
                            // invited, dims it and disables further taps.
                            itemView.findViewById<FilletTextView>(R.id.tv_invite).text = itemView.context.getString(com.global.resource.R.string.Invited)
                            itemView.findViewById<FilletTextView>(R.id.tv_invite).alpha = 0.7f
                            itemView.findViewById<FilletTextView>(R.id.tv_invite).setOnClickListener { }
                        }

                        // A failure is only logged, so the label keeps its Invite text and can be
                        // tapped again.
                        override fun onError(e: Throwable) {
                            XLLog.i("invite_inter_game", "serverce problem")
                        }

                        override fun onNext(t: EmptyJson?) {

                        }


                    })



                }


            }


        }

        fun setTv_inviteText() {
            // Joined is shown dimmed to 0.7; any other status resets the text to Invite at full
            // alpha, which undoes a dimmed state left on a recycled view.
            if (onlineMemberJson?.game_status == 2) {
                itemView.findViewById<FilletTextView>(R.id.tv_invite).text = itemView.context.getString(com.global.resource.R.string.Joined)
                itemView.findViewById<FilletTextView>(R.id.tv_invite).alpha = 0.7f

            } else {
                itemView.findViewById<FilletTextView>(R.id.tv_invite).text = itemView.context.getString(com.global.resource.R.string.Invite)
                itemView.findViewById<FilletTextView>(R.id.tv_invite).alpha = 1f
            }
        }

        /**
         * 抱下去不让说话
         */

        private fun userOff(mid: Long) {
            // getMicIndex returns -1 when the member holds no mic seat, and then nothing is done.
            val signIndex = RoomInstance.instance.getMicIndex(mid)
            if (signIndex == -1) {
                return
            }

            // Outside birthday rooms, a member who is not the host is blocked from the mic seat
            // through liveBlockMic. Only a birthday room, or the host, goes on to roomDownMic.
            val type = RoomInstance.instance.type
            val typeBirthday: Int = RoomInstance.TYPE_BIRTHDAY
            if (typeBirthday != type) {
                if (!RoomInstance.instance.isHost(mid)) {
                    RoomHeartManager.instance.liveBlockMic(signIndex, "block", mContext, mid, 1)
                    return
                }
            }


            // On success, if the member is the viewer, the viewer leaves the room by onLeave; room
            // detail is then refreshed, which feeds the updateDetail listener.
            roomApi.roomDownMic(mid, "anchor", RoomInstance.instance.roomId ?: 0, signIndex).mainThread().progressSubscribe({
                if (HiyaBase.isSelf(mid)) {
                    RoomInstance.instance.onLeave()
                }
                RoomHeartManager.instance.refreshDetail(false)
            }, mContext)


        }

        private fun inviteUpMic() {
            // Sends a single-member invite list, with 0 when the id is missing, along with the
            // adapter's pos.
            roomApi.liveInviteMicV2(RoomInstance.instance.roomId ?: 0, arrayListOf(onlineMemberJson?.member?.id ?: 0L), pos).mainThread().progressSubscribe({
                if (isOnlineSheet2) {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up).setImageResource(com.global.resource.R.drawable.ic_live_user_mic_up_2)
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_invite_up).setImageResource(com.global.resource.R.drawable.ic_live_user_mic_up)
                }
                // The status becomes 1 (pending) only after the server accepts the invite, so a
                // failed request leaves the button invitable.
                onlineMemberJson?.mic_invite_status = 1
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Invited_successfully)
            }, mContext)

        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // Registering on attach limits the room listeners to rows that can be seen; a detached
            // holder stops receiving updates until it is attached again.
            holderList.add(this)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            holderList.remove(this)

        }


    }

    /**
     * Title row: titleType 1 shows the Aristocracy header and 2 the Audience header, each followed
     * by member_cnt in full-width brackets.
     */
    inner class TitleHolder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder<MemberDataJson>(parent, layoutRes) {
        private var onlineMemberJson: MemberDataJson? = null
        override fun bind(item: MemberDataJson?, position: Int) {
            onlineMemberJson = item
            // Example: titleType 2 with member_cnt 12 shows the Audience string followed by （12）.
            // A null count shows （0）, and any other titleType leaves the old text.
            if (onlineMemberJson?.titleType == 1) {
                itemView.findViewById<FakeBoldTextView>(R.id.tv_online_title).text = itemView.context.getString(com.global.resource.R.string.Aristocracy) + "（" + (item?.member_cnt ?: 0) + "）"
            } else if (onlineMemberJson?.titleType == 2) {
                itemView.findViewById<FakeBoldTextView>(R.id.tv_online_title).text = itemView.context.getString(com.global.resource.R.string.Audience) + "（" + (item?.member_cnt ?: 0) + "）"
            }
        }

    }


}
