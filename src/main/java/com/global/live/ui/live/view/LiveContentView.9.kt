package com.global.live.ui.live.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.json.live.GuizuMsgJson
import com.global.base.json.live.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.NewLucklyJson
import com.global.base.json.live.PkResultJson
import com.global.base.json.live.PkSongMapJson
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RocketPushJson
import com.global.base.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.event.PkSpecialCardCloseEvent
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.mic.BirthdayMicrophoneParentView
import com.global.live.ui.live.mic.view.DatingHoldHandsAvatarView
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPkPickSongSheet
import com.global.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LiveContentView : BaseLiveContentView {

    private lateinit var ll_extend_function: LiveExtendFunctionLayout
    private var live_user_view: LiveUserView? = null
    private var live_partyroom_user_view: LiveUserPartyRoomView? = null
    private var liveGuideMicApplyView: LiveGuideMicApplyView? = null
    private var birthday_anim_view: LiveAnimView? = null
    private var birthday_anim_view_desc: FrameLayout? = null

    fun birthdayAnim(url: String?, avatar: ArrayList<Map<String, String>>?) {
        birthday_anim_view?.anim(
            2, url,
            from = "LiveContentView.birthdayAnim",
        )
        if ((avatar?.size ?: 0) > 1) {
            if (birthday_anim_view_desc == null) {
                birthday_anim_view_desc = FrameLayout(context)
                // The container is created lazily on the first call with two or more avatars and
                // then kept for later calls.
                findViewById<FrameLayout>(R.id.fl_base_anim_view).addView(
                    birthday_anim_view_desc, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
            birthday_anim_view_desc?.visibility = View.VISIBLE
            // Reuse the two avatar views if present, otherwise rebuild them
            var view1 = if ((birthday_anim_view_desc?.childCount ?: 0) > 1
                && birthday_anim_view_desc?.getChildAt(0) is DatingHoldHandsAvatarView
                && birthday_anim_view_desc?.getChildAt(1) is DatingHoldHandsAvatarView
            ) {
                birthday_anim_view_desc?.getChildAt(0) as DatingHoldHandsAvatarView
            } else {
                birthday_anim_view_desc?.removeAllViews()
                DatingHoldHandsAvatarView(context).apply {
                    val layoutParams = FrameLayout.LayoutParams(
                        sw122,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.START
                    layoutParams.topMargin = sw106
                    layoutParams.marginStart = sw62
                    birthday_anim_view_desc?.addView(this, layoutParams)
                }
            }
            view1.setImageURI(
                avatar?.get(0)?.get("avatar"),
                avatar?.get(0)?.get("name")
            )
            // Order matters: when the branch above rebuilt the container it now holds one child,
            // so this check fails and a fresh end-aligned view is added. Both views are reused
            // only when two avatar views already exist.
            var view2 = if ((birthday_anim_view_desc?.childCount ?: 0) > 1
                && birthday_anim_view_desc?.getChildAt(0) is DatingHoldHandsAvatarView
                && birthday_anim_view_desc?.getChildAt(1) is DatingHoldHandsAvatarView
            ) {
                birthday_anim_view_desc?.getChildAt(1) as DatingHoldHandsAvatarView
            } else {
                DatingHoldHandsAvatarView(context).apply {
                    val layoutParams = FrameLayout.LayoutParams(
                        sw122,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.END
                    layoutParams.topMargin = sw106
                    layoutParams.marginEnd = sw62
                    birthday_anim_view_desc?.addView(this, layoutParams)
                }
            }
            view2.setImageURI(
                avatar?.get(1)?.get("avatar"),
                avatar?.get(1)?.get("name")
            )
        } else {
            birthday_anim_view_desc?.visibility = View.INVISIBLE
            birthday_anim_view_desc?.removeAllViews()
        }
    }

    /**
     * Malformed content throws to the caller. A payload without a "result" object shows no victory
     * animation.
     */
    @Throws(JSONException::class)
    private fun onPkResult(content: String) {
        val jsonObject = JSONObject(content)
        val jsonObject1 = jsonObject.optJSONObject("result")
        if (jsonObject1 != null) {
            val json = jsonObject1.toString()
            MoshiUtils.parseAsync(json, PkResultJson::class.java) { data ->
                findViewById<PkVictoryAnimView>(R.id.fl_pk_victory_anim)
                    .showPkResultWithVictoryAnim(data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPkSpecialCardCloseEvent(event: PkSpecialCardCloseEvent) {
        // A null payload counts as zero, so the card is hidden.
        val countDown = event.data?.count_down ?: 0
        if (countDown > 0) {
            ll_extend_function.showItemView(
                LiveExtendFunctionLayout.VIEW_PK_COIN_BOOST_CARD,
                event.data
            )
        } else {
            ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_COIN_BOOST_CARD)
        }
    }

    private fun onRocketUpdate(content: String) {
        // Rush rooms skip rocket updates entirely.
        if (RoomInstance.instance.isRushRoom()) return

        MoshiUtils.parseAsync(content, RocketPushJson::class.java) { rocketPush ->
            val rocket = rocketPush.rocket
            // The rocket animation plays only for status 2. The activity sheet below is updated
            // for every status.
            if (rocket?.status == 2) {
                playRock(rocketPush.rocket)
            }
            // The cast needs this view to be hosted directly by an Activity.
            val liveBottomActivitySheet2 = BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_live_bottom_activity_sheet
            ) as LiveBottomActivitySheet2?
            liveBottomActivitySheet2?.changeAciData(3, rocketPush.rocket)
        }
    }

    private fun onLucklyGame(content: String) {
        MoshiUtils.parseAsync(content, NewLucklyJson::class.java) { data ->
            val pushMsgJson = PushMsgJson()
            pushMsgJson.newLuckJson = data
            live_push_view?.onWheelPush(pushMsgJson)
        }
    }

    private fun onRocketWorld(data: String) {
        MoshiUtils.parseAsync(data, RocketPushJson::class.java) { rocketPush ->
            val pushMsgJson = PushMsgJson()
            pushMsgJson.rocketPushJson = rocketPush
            live_push_view?.onWheelPush(pushMsgJson)
        }
    }

    private fun onGiftRemain(data: String) {
        MoshiUtils.parseAsync(data, MsgJson::class.java) { msgJson ->
            msgJson.type = LiveAction.ACTION_GIFT_REMAIN
            liveBulletView.addMsg(msgJson)
            val map = HashMap<String, Any>()
            // 1 means the user is currently on a mic, 0 means they are not.
            map["user_position"] = if (RoomInstance.instance.isInMic()) 1 else 0
            context.liveEvent(
                "live_show",
                "live_danmaku_remind_new",
                map
            )
        }
    }

    private fun onGuizu(data: String) {
        MoshiUtils.parseAsync(data, GuizuMsgJson::class.java) { guizu ->
            if (!HiyaBase.isSelf(guizu.member?.id)) {
                live_guizu_view.onEnter(guizu)
            }
        }
    }

    private fun onFlyBullet(data: String, type: Int) {
        MoshiUtils.parseAsync(data, MsgJson::class.java) { msgJson ->
            msgJson.type = type
            live_fly_view.onEnter(msgJson)
        }
    }

    private fun onRoomIn(type: Int, data: String) {
        // A pending gift message is replayed once and then cleared, so later calls do nothing
        // until a new one is stored.
        if (RoomViewInstance.instance.giftMsgJson != null) {
            val giftMsgJson = RoomViewInstance.instance.giftMsgJson!!.deepCopy()
            EffectManager.instance.addGiftMsg(giftMsgJson)
            live_gift_new_view?.onGiftMsg(giftMsgJson)
            RoomViewInstance.instance.giftMsgJson = null
        }
    }

    fun updateMic(micJson: MicJson) {
        microphone?.updateMic(micJson)
        updateMicGuide(micJson)
        // Birthday mic layouts recompute mic positions after every mic change.
        if (microphone != null && microphone is BirthdayMicrophoneParentView) {
            initMicLocation()
        }
        // The song-pick sheet is offered only to the current user, while the PK song round has
        // status 1, for positions 2 to 99, and only when no song has been chosen for that
        // position.
        if (HiyaBase.isSelf(micJson.member?.id)) {
            val songConfig: PkSongMapJson? =
                RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map?.get(micJson.pos)
            if ((RoomInstance.instance.roomDetailJson?.pk_song_info?.status == 1)
                && micJson.pos > 1 && micJson.pos < 100
                && (songConfig?.is_choice != true)
            ) {
                // Users with the egypt_user flag get the special pick sheet instead of the regular
                // one.
                if (LiveConfig.liveConfig.song_config?.egypt_user == true) {
                    LiveBottomSpecialPkPickSongSheet(context as Activity).showOption()
                } else {
                    LiveBottomPkPickSongSheet(context as Activity).showOption()
                }
            }
        }
        // Runs for every mic update, whether or not the sheet was shown.
        updateBottomVoiceState()
    }

    fun voiceChange(micJson: MicJson) {
        microphone?.voiceChange(micJson)
        updateVoice()
        updateBottomVoiceState()
    }

    fun onApplyMic() {
        // A guide that is already visible is left as it is.
        if (liveGuideMicApplyView?.visibility == View.VISIBLE) return

        // Any earlier, hidden guide is detached first, so at most one guide view is attached at a
        // time.
        if (liveGuideMicApplyView != null) {
            removeView(liveGuideMicApplyView)
            liveGuideMicApplyView = null
        }
        val location = IntArray(2)
        liveGuideMicApplyView =
            LiveGuideMicApplyView.showGuide(location[0], location[1], this)?.apply {
                // A tap dismisses the guide and detaches it, so the next apply request builds a
                // new one.
                setOnClickListener {
                    liveGuideMicApplyView?.dismissGuide()
                    this@LiveContentView.removeView(liveGuideMicApplyView)
                    liveGuideMicApplyView = null
                }
            }
    }

    fun updateJoinGroup() {
        live_user_view?.updateJoinGroup()
        live_partyroom_user_view?.updateJoinGroup()
    }

    fun updateFollowGroup() {
        live_user_view?.updateFollowGroup()
        live_partyroom_user_view?.updateFollowGroup()
    }

    fun getIvGameRoomGame(): View? {
        // When both user views exist, the party-room view takes precedence.
        if (live_partyroom_user_view != null) {
            return live_partyroom_user_view?.ivGameRoomGame
        }
        return live_user_view?.ivGameRoomGame
    }

}
