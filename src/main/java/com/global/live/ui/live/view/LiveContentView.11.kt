package com.global.live.ui.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.MemberDataJson
import com.global.base.json.live.PkInfoJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomMic
import com.global.base.json.live.RoomVoteEnterJson
import com.global.base.json.live.RoomVoteStartEndJson
import com.global.base.utils.GlideLoader
import com.global.base.utils.UIPxUtils
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.BirthdayMicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.ui.live.mic.MicrophoneParentView
import com.global.live.ui.live.mic.PKRoomUpdateImp
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioLayout
import org.libpag.PAGFile

/**房间内容展示*/
class LiveContentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseLiveContentView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var mRoomVoteData: RoomVoteEnterJson? = null
    private var fl_birthday_like: FrameLayout? = null
    private var lottie_birthday_like: BirthdayLikeDwonView? = null
    private var tv_birthday_like_count: FilletTextView? = null
    private var fl_birthday_like_count: RatioLayout? = null
    private var birthdayLikeGuide: Int = 0
    private var live_partyroom_rank_view: LivePartyRoomRankingView? = null
    private var live_partyroom_user_view: LiveUserPartyRoomView? = null
    private var live_user_view: LiveUserView? = null
    private lateinit var ll_extend_function: LiveExtendFunctionLayout

    private fun updateVoteData(roomDetailJson: RoomDetailJson?) {
        // A detail without room_vote leaves the stored vote and the countdown view as they were.
        roomDetailJson?.room_vote ?: return
        val preEndTime = mRoomVoteData?.end_timestamp
        mRoomVoteData = roomDetailJson.room_vote
        // Nothing is redone while the end time stays the same, so a vote that simply runs out is
        // not hidden here.
        if (preEndTime != mRoomVoteData?.end_timestamp) {
            val curEndTime = mRoomVoteData?.end_timestamp ?: 0L
            // The end timestamp is in seconds, hence the milliseconds are divided by 1000. For
            // example, an end 600 s from now shows the countdown, and an end already past hides
            // it.
            if ((curEndTime - System.currentTimeMillis() / 1000) > 0) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END, RoomVoteStartEndJson(
                        endTime = mRoomVoteData?.end_timestamp
                ))
                return
            }
            ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END)
        }
    }

    private fun setGameCenterInfo() {
        // In party and sing rooms the weekly card is hidden only for managers. For other users its
        // visibility is left unchanged.
        if(RoomInstance.instance.isPartyRoom() || RoomInstance.instance.isSingRoom()) {
            if (RoomInstance.instance.isManager()) {
                findViewById<FrameLayout>(R.id.fl_pay_weekly_card)?.visibility = View.GONE
            }
        } else {
            findViewById<FrameLayout>(R.id.fl_pay_weekly_card)?.visibility = View.VISIBLE
        }
        val tvMsgCount = findViewById<AutoResizeTextView>(R.id.tv_game_center_badge)
        tvMsgCount?.run {
            val roomJson = getRoomDetailJson()
            val msgCount = roomJson?.game_center_config?.unread ?: 0
            if (msgCount > 0) {
                visibility = View.VISIBLE
                // Counts above 99 are shown as "99+", so the badge stays short.
                text = if (msgCount > 99) {
                    "99+"
                } else {
                    "$msgCount"
                }
            } else {
                visibility = View.GONE
            }
        }
        // The icon is loaded only when the container turns visible, not on every refresh.
        if (findViewById<FrameLayout>(R.id.fl_game_center)?.visibility != View.VISIBLE) {
            findViewById<FrameLayout>(R.id.fl_game_center)?.visibility = View.VISIBLE
            val iv_game_center = findViewById<AppCompatImageView>(R.id.iv_game_center)
            iv_game_center?.let {
                GlideLoader.loadWebPFitXY(
                    it,
                    com.global.resource.R.drawable.ic_game_center
                )
            }
        }
    }

    private fun hideGameCenter() {
        if (findViewById<FrameLayout>(R.id.fl_game_center)?.visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.fl_game_center)?.visibility = View.GONE
        }
    }

    /**用户列表*/
    fun setUserView(roomDetailJson: RoomDetailJson?) {
        live_user_view?.setData(roomDetailJson)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setData(roomDetailJson)
        live_partyroom_user_view?.setData(roomDetailJson)
        bindPartyRoomRankingView(roomDetailJson)
    }

    /**派对房排行榜信息展示*/
    private fun bindPartyRoomRankingView(roomDetailJson: RoomDetailJson?) {
        // Ranking data applies only to party rooms. In other rooms the call does nothing.
        if (!RoomInstance.instance.isPartyRoom()) {
            return
        }
        if (live_partyroom_rank_view != null) {
            live_partyroom_rank_view?.setData(roomDetailJson)
            return
        }
        // Creation is deferred with post, so more than one runnable can queue before the first
        // runs. The party-room check and the null check are therefore repeated inside, keeping a
        // single ranking view.
        findViewById<FrameLayout>(R.id.fl_party_ranking_layout_container).post {
            if (RoomInstance.instance.isPartyRoom()) {
                if (live_partyroom_rank_view == null) {
                    live_partyroom_rank_view = LivePartyRoomRankingView(context)
                    findViewById<FrameLayout>(R.id.fl_party_ranking_layout_container).addView(live_partyroom_rank_view)
                }
                // A null argument falls back to the room detail held by RoomInstance at run time.
                live_partyroom_rank_view?.setData(roomDetailJson ?: RoomInstance.instance.getRoomDetailJson())
            }
        }
    }

    private fun setUnionPendantData(roomDetailJson: RoomDetailJson?) {
        roomDetailJson ?: return
        // The union pendant is only toggled while the extend layout is visible. Otherwise its item
        // keeps its last state.
        if (ll_extend_function.isVisible) {
            if (roomDetailJson.union_join_rec_info?.isDataEnable == true) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_UNION, roomDetailJson.union_join_rec_info)
            } else
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_UNION)
        }
    }

    override fun setIncome(income: Long?) {
        super.setIncome(income)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setIncome(income)
    }

    override fun setMemberCnt(member_cnt: Long?) {
        super.setMemberCnt(member_cnt)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setMemberCnt(member_cnt)
        live_partyroom_user_view?.setMemberCnt(member_cnt)
    }

    override fun setOnlineMembers(online_members: ArrayList<MemberDataJson>?) {
        super.setOnlineMembers(online_members)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setOnlineMembers(online_members)
        // The party-room view is fed the avatar_list from RoomInstance, not the list passed in.
        live_partyroom_user_view?.setOnLineMembers(RoomInstance.instance.getRoomDetailJson()?.avatar_list)
    }

    override fun setMicRoomInfo(mic_room_info: RoomMic?) {
        super.setMicRoomInfo(mic_room_info)
        // The mic count is changed only for a positive max_mic_cnt, and only when the microphone
        // is a MicrophoneParentBaseView.
        if ((mic_room_info?.max_mic_cnt ?: 0) > 0) {
            if (getMicrophone() != null && getMicrophone() is MicrophoneParentBaseView) {
                updateMicCnt(mic_room_info?.max_mic_cnt)
            }
        }
        setMicData(mic_room_info)
    }

    override fun setMicData(micRoomInfo: RoomMic?) {
        super.setMicData(micRoomInfo)
        if (getMicrophone() is BirthdayMicrophoneParentView) {
            val howard =
                RoomInstance.instance.getMicPos(5000)
            if (howard != null) { // 0不在麦
                // The like entry is shown only while this seat exists and its on_call is 0. In
                // every other case it is hidden.
                if (howard.on_call == 0) {
                    // The like entry and its children are built once and added to fl_drag. Later
                    // calls only make the existing container visible again.
                    if (fl_birthday_like == null || fl_birthday_like?.isVisible != true) {
                        if (fl_birthday_like == null) {
                            fl_birthday_like = FrameLayout(context)
                            val flp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            flp.bottomMargin = UIPxUtils.dp132
                            flp.marginEnd = UIPxUtils.dp3
                            flp.gravity = Gravity.BOTTOM or Gravity.END
                            fl_birthday_like?.layoutParams = flp
                            lottie_birthday_like = BirthdayLikeDwonView(context)
                            val padding = UIPxUtils.dp9
                            lottie_birthday_like?.setPadding(padding, padding, padding, padding)
                            val flp1 = FrameLayout.LayoutParams(UIPxUtils.dp66, UIPxUtils.dp66)
                            flp1.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                            lottie_birthday_like?.layoutParams = flp1
                            lottie_birthday_like?.setComposition(PAGFile.Load(context.assets, "anim/live/birthday/点赞入口.pag"))
                            // In libpag a repeat count of 0 makes the animation loop until
                            // stopped.
                            lottie_birthday_like?.repeatCount = 0
                            lottie_birthday_like?.scaleMode = 1
                            lottie_birthday_like?.setOnClickListener(this)

                            tv_birthday_like_count = FilletTextView(context).apply {
                                gravity = Gravity.CENTER
                            }
                            tv_birthday_like_count?.includeFontPadding = false
                            tv_birthday_like_count?.setPaddingRelative(UIPxUtils.dp4, 0, UIPxUtils.dp4, 0)
                            // The size is given in pixels because the dimension is already
                            // converted.
                            tv_birthday_like_count?.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.dp9f)
                            tv_birthday_like_count?.setTextColor(Color.RED)
                            tv_birthday_like_count?.setFakeBoldText(true)
                            tv_birthday_like_count?.filletViewModel?.setRadiusMatch(true)
                            tv_birthday_like_count?.filletViewModel?.setFillColor(Color.WHITE)
                            val flp2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIPxUtils.dp14)
                            flp2.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                            flp2.bottomMargin = UIPxUtils.dp6
                            tv_birthday_like_count?.layoutParams = flp2

                            fl_birthday_like_count = RatioLayout(context).apply {
                                mRatio = 2.5f
                            }
                            val flp3 = FrameLayout.LayoutParams(UIPxUtils.dp80, ViewGroup.LayoutParams.WRAP_CONTENT)
                            flp3.bottomMargin = UIPxUtils.dp12
                            fl_birthday_like_count?.layoutParams = flp3

                            fl_birthday_like?.addView(lottie_birthday_like)
                            fl_birthday_like?.addView(tv_birthday_like_count)
                            fl_birthday_like?.addView(fl_birthday_like_count)
                            fl_drag.addView(fl_birthday_like)
                        } else {
                            fl_birthday_like?.isVisible = true
                        }
                        // The preference is read only while the cached value is below 1. The guide
                        // runs 3 * 10 * 1000 = 30000 ms, that is 30 s, later.
                        if (birthdayLikeGuide < 1) {
                            birthdayLikeGuide = AppInstances.commonPreference.getInt("key_birthday_like_guide", 0)
                            if (birthdayLikeGuide < 1) {
                                postDelayed(showBirthdayLikeGuideRun, 3 * 10 * 1000L)
                            }
                        }
                        lottie_birthday_like?.play()
                        CrashLogProxy.log("Pag_LiveContentView", "setMicData")
                    }
                } else {
                    hideBirthday(false)
                }
            } else {
                hideBirthday(false)
            }

            // Likes are refreshed on every call in a birthday room, even when the entry is hidden.
            // Missing data counts as 0.
            val roomDetailJson = getRoomDetailJson()
            val likes = roomDetailJson?.template_room_info?.birthday_like_info?.likes ?: 0L
            updateBirthdayLikes(likes)
        }
    }

    /**更新PK信息及老板位*/
    fun updateBossSeatView(pk_info: PkInfoJson?) {
        findViewById<CrossRoomPkMicView>(R.id.cross_room_pk_mic_view).updatePkInfo(pk_info)

        val microphone = getMicrophone()
        // Only a MicrophoneParentView gets the top margin and the PK overlays.
        val parent = microphone as? MicrophoneParentView
        if (parent != null) {
            updateCrossRoomPkMicTopMargin(parent)
            parent.updatePkOverlayViews(pk_info)
        }
        // Any microphone implementing PKRoomUpdateImp also gets the boss-seat update, whether or
        // not it is a MicrophoneParentView.
        if (getMicrophone() != null && getMicrophone() is PKRoomUpdateImp){
            (getMicrophone() as PKRoomUpdateImp).updateBossSeatView(pk_info)
        }
    }
}
