package com.global.live.ui.live.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.BlindCriticalMesJson
import com.global.base.json.live.BlindOpenBigGiftJson
import com.global.base.json.live.BossSeatInfoJson
import com.global.base.json.live.GalaCompleteNoticeJson
import com.global.base.json.live.GalaEntryInfoJson
import com.global.base.json.live.GameStatusJson
import com.global.base.json.live.GeneralPushJson
import com.global.base.json.live.GiftFomoComboJson
import com.global.base.json.live.HuntTreasurePendantMsgJson
import com.global.base.json.live.JoinGameJson
import com.global.base.json.live.KtvScoreJson
import com.global.base.json.live.KtvScoreSettleJson
import com.global.base.json.live.KtvSingerUpOrDownJson
import com.global.base.json.live.LiveBlindCardGiftBulletMesJson
import com.global.base.json.live.LiveBroadCastBulletMesJson
import com.global.base.json.live.LiveBroadCastShowMesJson
import com.global.base.json.live.LiveEmojiAndTextProfileJson
import com.global.base.json.live.LivePush1061Json
import com.global.base.json.live.LiveReplaceSendNoCostGiftJson
import com.global.base.json.live.LiveRoomUnionJoinJson
import com.global.base.json.live.LuckGiftJson
import com.global.base.json.live.MicJson
import com.global.base.json.live.MoveDateInfoJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.MusicAmbientPlayJson
import com.global.base.json.live.PKEffectTypeJson
import com.global.base.json.live.PKSendGiftGainBuffJson
import com.global.base.json.live.PKTypeJson
import com.global.base.json.live.PkCoinBoostJson
import com.global.base.json.live.PkFristBloodJson
import com.global.base.json.live.PkFristBloodMesJson
import com.global.base.json.live.PkMedicalBoxStartJson
import com.global.base.json.live.PkPrizeDetailsJson
import com.global.base.json.live.PkRefuseJson
import com.global.base.json.live.PkRoomAdRequestJson
import com.global.base.json.live.PkRoomBombJson
import com.global.base.json.live.PkRoomDrinksJson
import com.global.base.json.live.PkRoomMedicalBoxResJson
import com.global.base.json.live.PkRoomResJson
import com.global.base.json.live.PkVipUpdateJson
import com.global.base.json.live.PrizePopopJson
import com.global.base.json.live.PushBannerStyle1055Bean
import com.global.base.json.live.PushBannerStyle1062Bean
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RoomFto1071Json
import com.global.base.json.live.RoomPartyGalaBottomDialogJson
import com.global.base.json.live.RoomVoteBulletJson
import com.global.base.json.live.RoomVoteStartEndJson
import com.global.base.json.live.RushPickPickPickJson
import com.global.base.json.live.RushResultJson
import com.global.base.json.live.SongNumChangeJson
import com.global.base.json.live.SongPickPickJson
import com.global.base.json.live.WorldBulletJson
import com.global.base.utils.Language2Util
import com.global.base.utils.RxLifecycleUtil
import com.global.base.utils.ToastUtil
import com.global.base.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.event.GameActionEvent
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.gift.LiveGiftBatterSheet
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomMusicAmbientManager
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.event.RefreshLuckyGiftEvent
import com.global.live.ui.live.mic.DatingMicrophoneParentView
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.ui.live.mic.TwoMicrophoneParentView
import com.global.live.ui.live.mic.sheet.KtvPkStartSheet
import com.global.live.ui.live.mic.sheet.KtvScoringSettleSheet
import com.global.live.ui.live.mic.sheet.RequestASeatSwapSheet
import com.global.live.ui.live.sheet.BirthdayAwardSheet
import com.global.live.ui.live.sheet.KtvRoomSingerDownSheet
import com.global.live.ui.live.sheet.LiveBottomAdRequestPKSheet
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.LiveBottomPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomSongListSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPickSongSheet
import com.global.live.ui.live.sheet.LivePickPickPickSheet
import com.global.live.ui.live.sheet.LiveRushSongResultSheet
import com.global.live.ui.live.sheet.PkGoldCoinBoostSheet
import com.global.live.ui.live.sheet.PkRoomReslutSheet
import com.global.live.ui.live.sheet.PkRoomReslutSheet2
import com.global.live.ui.live.sheet.PkRoomResultCompetitionSheet
import com.global.live.ui.live.sheet.PkVipUpdateSheet
import com.global.live.ui.live.sheet.PrizeAwardSheet
import com.global.live.ui.live.sheet.RoomCriticalShowSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftAdminSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftNormalSheet
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.live.sheet.union.LiveUnionJoinSheet
import com.global.live.ui.live.width.world.LiveWorldPKView
import com.global.live.ui.sheet.ExpenseVoteSheet
import com.global.live.ui.sheet.RoomPkAnimSheet
import com.global.live.ui.sheet.SingerUpAnimSheet
import com.global.live.utils.LiveConfig
import com.global.live.utils.MsgFilter
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.xl.basic.coreutils.log.XLLog
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LiveContentView : BaseLiveContentView {
    private var birthday_anim_view: LiveAnimView? = null
    private var birthday_anim_view_desc: FrameLayout? = null
    private var cure_finish: PkCureTaskFinishView? = null
    private var cure_start: PkCureTaskView? = null
    private var delayedMsg: MsgJson? = null
    private var frist_blood_view: PkFristBloodView? = null
    private var live_partyroom_user_view: LiveUserPartyRoomView? = null
    private var live_user_view: LiveUserView? = null
    private var pkRoomView: PkRoomView? = null
    private var pk_cure_task: LinearLayout? = null
    private var timer: MyTimer? = null
    private lateinit var ll_extend_function: LiveExtendFunctionLayout

    // Routes each incoming room message type to its sheet, animation or view.
    override fun onMsg(type: Int, data: String) {
        // Filtered types return before super.onMsg, so neither the base class nor any branch below
        // sees them.
        if (MsgFilter.filterMsg(type)) {
            return
        }
        // Base handling always runs before the type-specific branch below.
        super.onMsg(type, data)
        if (type == LiveAction.ACTION_ROOM_IN) {
            onRoomIn(type, data)
        } else if (type == LiveAction.ACTION_GAME_TOUZI) {
            microphone?.onTouzi(data)
        } else if (type == LiveAction.ACTION_BULLET_THANK_EMOJI
            || type == LiveAction.ACTION_EMOJI
        ) {
            microphone?.onEmoji(data)
        } else if (type == LiveAction.ACTION_FLY_BULLET
            || type == LiveAction.ACTION_FLY_GENER_BULLET
        ) {
            onFlyBullet(data, type)
        } else if (type == LiveAction.ACTION_GUIZU_NOTIFT) {
            onGuizu(data)
        } else if (type == LiveAction.ACTION_GIFT_REMAIN) {
            onGiftRemain(data)
        } else if (type == LiveAction.ACTION_PK_RESULT) {
            onPkResult(data)
        } else if (type == LiveAction.ACTION_ROCKET_BOX) {
            onRocketWorld(data)
        } else if (type == LiveAction.ACTION_ROCKET_UPDATE) {
            onRocketUpdate(data)
        } else if (type == LiveAction.关注消息) {
            MoshiUtils.parseAsync(data, MsgJson::class.java) { msg ->
                val member = msg.member
                val kind = msg.kind
                // Follow messages from ourselves or without a member are ignored. Kind 1 goes into
                // the list, kind 2 into the bullet view, and any other kind is dropped.
                if (!HiyaBase.isSelf(member?.id) && member != null) {
                    if (kind != null && kind == 1) {
                        insertDataInList(msg)
                    } else if (kind != null && kind == 2) {
                        msg.type = type
                        liveBulletView.addFollowHost(msg)
                        liveEvent(context, "live_show", "follow_damaku")
                    }
                }
            }
        } else if (type == LiveAction.SHARE_ROOM_GROUP) {
            // Only the latest parsed message is kept in the single delayedMsg field. Each arrival
            // posts delayedMsgRun again for 60000 ms (60 s), so a later message overwrites an
            // earlier one before its delay runs out.
            MoshiUtils.parseAsync(data, MsgJson::class.java) { delayedMsg ->
                delayedMsg.type = type
                this@LiveContentView.delayedMsg = delayedMsg

                postDelayed(
                    delayedMsgRun,
                    60000
                )
            }
        } else if (type == LiveAction.LUDO_GAME_MESSAGE) {
            // The raw text is posted to EventBus before parsing, so subscribers receive it
            // whatever the parse yields.
            XLLog.d("GameActionEvent(data)", data)
            EventBus.getDefault().post(GameActionEvent(data))
            MoshiUtils.parseAsync(data, JoinGameJson::class.java) {
                // Actions 301 and 307 replace gamingUser with the players, or an empty list when
                // players is absent. Action 305 sets it to null. Other actions leave it unchanged.
                when (it.action) {
                    301 -> {
                        RoomViewInstance.getInstance().gamingUser =
                            it.data?.players ?: ArrayList<Long>()
                    }
                    305 -> {
                        RoomViewInstance.getInstance().gamingUser = null
                    }
                    307 -> {
                        RoomViewInstance.getInstance().gamingUser =
                            it.data?.players ?: ArrayList<Long>()
                    }
                }
            }

        } else if (type == LiveAction.ACTION_WEB_MESSAGE) {
            HiyaBase.webMessage(data)
        } else if (type == LiveAction.UPDATA_GAME_STATUS) {
            // gameId is stored before the status is checked, so even an unknown status updates it.
            // Status 1 or 2 is copied as is. Status 3 is kept only when turn_to_mid is our own
            // mid; otherwise it is stored as 2. Status 4 resets to 0. Any other status returns
            // early and skips refreshWheel.
            MoshiUtils.parseAsync(data, GameStatusJson::class.java) { dataStatusJson ->
                val instance = RoomInstance.getInstance()
                instance.gameId = dataStatusJson.game_id
                when (dataStatusJson.status) {
                    1, 2 -> {
                        RoomInstance.getInstance().gameStatus = dataStatusJson.status
                    }
                    3 -> {
                        if (HiyaBase.mid == dataStatusJson.turn_to_mid) {
                            RoomInstance.getInstance().gameStatus = dataStatusJson.status
                        } else {
                            RoomInstance.getInstance().gameStatus = 2
                        }
                    }
                    4 -> {
                        RoomInstance.getInstance().gameStatus = 0
                    }
                    else -> {
                        return@parseAsync
                    }
                }
                refreshWheel()
            }
        } else if (type == LiveAction.ACTION_OPEN_CENTER_WEB) {
            MoshiUtils.parseAsync(data, MsgJson::class.java) { msg ->
                HiyaBase.openActivityByUrl(context, msg.url)
            }
        } else if (type == LiveAction.ACTION_PK_ROOM_RESULT) {
            MoshiUtils.parseAsync(data, PkRoomResJson::class.java) {

                // Type 1 and type 4 have their own sheets; every other type, including null, uses
                // PkRoomReslutSheet. The result is also added to the bullet list.
                when (it.type) {
                    1 -> PkRoomReslutSheet2(context as Activity, it).showOption()
                    4 -> PkRoomResultCompetitionSheet(
                        context as Activity,
                        it
                    ).showOption()
                    else -> PkRoomReslutSheet(context as Activity, it).showOption()
                }

                val msgJson = MsgJson()
                msgJson.type = LiveAction.ACTION_PK_ROOM_RESULT
                msgJson.pkRoomResJson = it
                liveBulletView.addMsg(msgJson)
            }

        } else if (type == LiveAction.ACTION_INVITE_SUCCESSED) {
            // The bullet message and the first-blood view are created only after a 5000 ms (5 s)
            // delay. The wait-sheet dismissal, timer removal, start animation and fold view below
            // all run at once, so the PK start animation shows well before the first-blood banner.
            MoshiUtils.parseAsync(data, PkFristBloodMesJson::class.java) { it ->
                val msgJson = MsgJson()
                postDelayed({
                    msgJson.type = LiveAction.ACTION_INVITE_SUCCESSED
                    msgJson.pkFristBloodMesJson = it
                    liveBulletView.addMsg(msgJson)

                    // When invoked, the content callback clears PkFirstBloodView children from the
                    // anim container and shows the first-blood item in ll_extend_function.
                    val pkFirstBloodView = PkFirstBloodView(context, content = {
                        val anim_view = findViewById<FrameLayout>(R.id.fl_base_anim_view)
                        anim_view?.let { anim_view ->
                            val size = anim_view.childCount
                            for (i in 0 until size) {
                                val view = anim_view.getChildAt(i)
                                if (view is PkFirstBloodView) {
                                    anim_view.removeView(anim_view.getChildAt(i))
                                }
                            }
                        }
                        ll_extend_function.showItemView(
                            LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD,
                            it
                        )
                    })
                    findViewById<FrameLayout>(R.id.fl_base_anim_view)
                        ?.addView(pkFirstBloodView, FrameLayout.LayoutParams(-1, -1))
                    pkFirstBloodView.setData(
                        Language2Util.getStrByLanguage(it.first_blood),
                        { ll_extend_function })

                }, 5000)

                //等待页面关闭
                val sheet = BaseParentSheet.getSheetView(
                    context as Activity,
                    R.id.id_wait_invite_sheet
                )
                // removeCallbacks must run before timer is set to null; otherwise the posted
                // countdown could not be cancelled. The wait lottie is then hidden and the PK icon
                // shown again.
                removeCallbacks(timer)
                timer = null
                findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time)?.let { waitTime ->
                    waitTime.visibility = View.GONE
                }
                findViewById<ImageView>(R.id.iv_pk)?.let { img ->
                    img.visibility = View.VISIBLE
                }
                sheet?.dismiss()
                //显示PK开始动画
                RoomPkAnimSheet(context as Activity, it.type, true).showOption()

                addPkFoldView()
            }

        } else if (type == LiveAction.ACTION_PK_FIRST_BLOOD) {
            // First-blood, medical-box start and medical-box result messages are dropped entirely
            // while initTime is not positive.
            if (initTime > 0) {
                //关闭二级按钮首刀按钮
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
                MoshiUtils.parseAsync(data, PkFristBloodJson::class.java) { it ->
                    if (frist_blood_view == null) {
                        frist_blood_view = PkFristBloodView(context)
                        findViewById<FrameLayout>(R.id.fl_base_anim_view)
                            ?.addView(frist_blood_view, FrameLayout.LayoutParams(-1, -1))
                    }
                    // The fly target is read lazily through the lambda, so it reflects pkRoomView
                    // at the time it is used.
                    frist_blood_view?.setData(it, { pkRoomView as PkFlyTargetProvider? })
                    frist_blood_view?.visibility = View.VISIBLE

                    val msgJson = MsgJson()
                    msgJson.type = LiveAction.ACTION_PK_FIRST_BLOOD
                    msgJson.pkFristBloodJson = it
                    liveBulletView.addMsg(msgJson)
                }
            }
        } else if (type == LiveAction.ACTION_PK_MEDICALBOX_START) {
            if (initTime > 0) {
                // Medical-box start hides the first-blood item (VIEW_PK_FIRST_BLOOD), not the cure
                // item.
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
                MoshiUtils.parseAsync(data, PkMedicalBoxStartJson::class.java) { it ->
                    if (cure_start == null) {
                        cure_start = PkCureTaskView(context)
                        findViewById<FrameLayout>(R.id.fl_base_anim_view)
                            ?.addView(cure_start, FrameLayout.LayoutParams(-1, -1))
                    }

                    cure_start?.setData(it, { ll_extend_function }) { time ->
                        if (RoomInstance.getInstance().type != 1001) {
                            setCureStart(it.medical_desc, time.toInt())
                        }
                    }

                    cure_start?.visibility = View.VISIBLE

                }
            }
        } else if (type == LiveAction.ACTION_PK_BOMB) {
            MoshiUtils.parseAsync(data, PkRoomBombJson::class.java) {
                val msgJson = MsgJson()
                msgJson.type = LiveAction.ACTION_PK_BOMB
                msgJson.pkRoomBombJson = it
                liveBulletView.addMsg(msgJson)

                // A missing is_me is treated as false.
                pkRoomView?.showBomb(it.is_me ?: false)
            }

        } else if (type == LiveAction.ACTION_PK_DRINKS) {
            MoshiUtils.parseAsync(data, PkRoomDrinksJson::class.java) {
                val msgJson = MsgJson()
                msgJson.type = LiveAction.ACTION_PK_DRINKS
                msgJson.pkRoomDrinksJson = it
                liveBulletView.addMsg(msgJson)

                pkRoomView?.showDrinks(it.is_me ?: false)
            }

        } else if (type == LiveAction.ACTION_PK_MEDICALBOX_RES) {
            if (initTime > 0) {
                MoshiUtils.parseAsync(data, PkRoomMedicalBoxResJson::class.java) {
                    val msgJson = MsgJson()
                    msgJson.type = LiveAction.ACTION_PK_MEDICALBOX_RES
                    msgJson.pkRoomMedicalBoxResJson = it
                    liveBulletView.addMsg(msgJson)

                    // INVISIBLE keeps the task bar's layout space. The bar and cure item are
                    // hidden for every result, but the finish view appears only when medical_user
                    // is present.
                    pk_cure_task?.visibility = View.INVISIBLE
                    ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_CURE)
                    if (it.medical_user != null) {
                        if (cure_finish == null) {
                            cure_finish = PkCureTaskFinishView(context)
                            findViewById<FrameLayout>(R.id.fl_base_anim_view)
                                ?.addView(cure_finish, FrameLayout.LayoutParams(-1, -1))
                        }
                        cure_finish?.setData(it, { pkRoomView as PkFlyTargetProvider? })
                        cure_finish?.visibility = View.VISIBLE

                    }
                }
            }
        } else if (type == LiveAction.ACTION_PK_ACCEPT_OTHER) {
            // The toast is shown only to managers, but dismissPkRankSheets runs for every user and
            // at once, without waiting for the parse.
            if (RoomInstance.getInstance().isManager()) {
                MoshiUtils.parseAsync(data, PkFristBloodMesJson::class.java) {
                    ToastUtil.showLENGTH_SHORT(Language2Util.getStrByLanguage(it.content))
                }
            }
            dismissPkRankSheets()
        } else if (type == LiveAction.ACTION_PK_REFUSE_OTHER) {
            MoshiUtils.parseAsync(data, PkRefuseJson::class.java) {
                ToastUtil.showLENGTH_SHORT(Language2Util.getStrByLanguage(it.content))
                dismissPkRankSheets()
            }
        } else if (type == LiveAction.ACTION_PK_SEND_REQUEST) {
            MoshiUtils.parseAsync(data, PkRoomAdRequestJson::class.java) {

                LiveBottomAdRequestPKSheet(context as Activity, it).showOption()

                // The rank sheets are dismissed after the request sheet opens, inside the parse
                // callback.
                dismissPkRankSheets()
            }
        } else if (type == LiveAction.ACTION_PK_CANCEL) {
            if (RoomInstance.getInstance().isManager()) {
                cancelRankPk()
            }
        } else if (type == LiveAction.ACTION_PK_NO_DISPOSE) {
            MoshiUtils.parseAsync(data, PkFristBloodMesJson::class.java) {
                ToastUtil.showLENGTH_SHORT(Language2Util.getStrByLanguage(it.content))
            }
        } else if (type == LiveAction.ACTION_PK_MATCH) {
            MoshiUtils.parseAsync(data, PKTypeJson::class.java) {
                // isFangzhu is tested first, so an owner who is also a manager always takes the
                // sheet path. A null PK type is passed as 0. The PK sheets below are dismissed for
                // every role.
                if (RoomInstance.getInstance().isFangzhu()) {
                    startRandomPk(it.type ?: 0)
                } else if (RoomInstance.getInstance().isManager()) {
                    startRandomPkNoSheet(it.type ?: 0)
                }
                //关闭pk主题面板
                for (item in BaseParentSheet.getSheetViews(context as Activity)) {
                    if (item is LiveBottomPKSheet) {
                        item.dismiss()
                    }
                    if (item is RoomPkSheet) {
                        item.dismiss()
                    }
                }
            }
        } else if (type == LiveAction.ACTION_PK_VIP_UP) {//VIP房升级
            MoshiUtils.parseAsync(data, PkVipUpdateJson::class.java) {
                PkVipUpdateSheet(context as Activity, it).showOption()
            }
        } else if (type == LiveAction.ACTION_PICK_SONG_NUM_CHANGE) {
            MoshiUtils.parseAsync(data, SongNumChangeJson::class.java) {
                val choose_count = it.choose_count
                // The new count reaches the KTV song view, the song list, the pick sheet and the
                // special sheet. The special sheet shows "0" when the count is null.
                if (microphone != null && microphone is KTVMicrophoneParentView) {
                    (microphone as KTVMicrophoneParentView).ktvSongView?.song?.choose_count =
                        choose_count
                    (microphone as KTVMicrophoneParentView).ktvSongView?.updateChooseCount()
                }
                (BaseParentSheet.getSheetView(context as Activity, R.id.id_song_list_sheet) as LiveBottomSongListSheet?)
                    ?.getData(true)
                (BaseParentSheet.getSheetView(context as Activity, R.id.id_pick_song_sheet) as LiveBottomPickSongSheet?)
                    ?.let {
                        it.fragmentDataChange()//点唱区域拉丝刷新
                        it.setTvSingText(choose_count)//歌曲点播数
                    }
                (BaseParentSheet.getSheetView(context as Activity, R.id.id_song_special_sheet) as LiveBottomSpecialPickSongSheet?)
                    ?.let {
                        it.setNumChange(choose_count?.toString() ?: "0")
                    }
            }
        } else if (type == LiveAction.ACTION_SONG_TOP) {
            (BaseParentSheet.getSheetView(context as Activity, R.id.id_song_list_sheet) as LiveBottomSongListSheet?)
                ?.getData(true)
        } else if (type == LiveAction.ACTION_SHOW_PICK_ANIMATION) {
            MoshiUtils.parseAsync(data, SongPickPickJson::class.java) {

                // The pick view is created once, centred at wrap size on this view, and reused for
                // later animations.
                if (pickpickView == null) {
                    pickpickView = LivePickSongView(context)
                    val layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER
                    addView(pickpickView, layoutParams)
                }
                pickpickView?.addPickAnimation(it)
            }
        } else if (type == LiveAction.ACIONT_PROFILE_GUIDE) {
            MoshiUtils.parseAsync(data, MsgJson::class.java) {
                it.type = type
                liveBulletView.addMsg(it)
            }
        } else if (type == LiveAction.ACIONT_BROADCAST_BUBBLE) {
            MoshiUtils.parseAsync(data, LiveBroadCastBulletMesJson::class.java) {
                val msg = MsgJson()
                msg.liveBroadCastBulletMesJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        } else if (type == 2022) {
            MoshiUtils.parseAsync(data, MsgJson::class.java) {
                it.type = type
                liveBulletView.addMsg(it)
            }
        } else if (type == 2015) {
            MoshiUtils.parseAsync(data, LiveBroadCastShowMesJson::class.java) {
                // Action 0 shows the publish state with its content; any other action hides it in
                // both user views.
                if (it.action == 0) {
                    live_user_view?.showInPublish(true, it.content)
                    live_partyroom_user_view?.showInPublish(true, it.content)
                } else {
                    live_user_view?.showInPublish(false)
                    live_partyroom_user_view?.showInPublish(false)
                }
            }
        } else if (type == 2016) {
            MoshiUtils.parseAsync(data, LiveEmojiAndTextProfileJson::class.java) {
                // Missing frequencies are stored as 0.
                RoomInstance.getInstance().emoji_fre = it.emoji_fre ?: 0
                RoomInstance.getInstance().text_fre = it.text_fre ?: 0
            }
        } else if (type == LiveAction.ACTION_LUCKLY_GAME_BANNER) {
            onLucklyGame(data)
        }else if (type == LiveAction.BIRTHDAY_ROOM_LIKE) {
            // With effects closed, like messages are dropped before parsing.
            if(!RoomInstance.getInstance().isEffectClose){
                MoshiUtils.parseAsync(data, BirthdayLikeMsgJson::class.java) {
                    updateBirthdayMsg(it)
                }
            }
        } else if (type == LiveAction.ROOM_AVARD_DIALOG) {
            MoshiUtils.parseAsync(data, BirthdayLikeMsgJson::class.java) {
                //若toast不为空，则用toast
                if (it.toast?.isNotEmpty() == true) {
                    ToastUtil.showLENGTH_LONG_CENTER(it.toast)
                } else {
                    BirthdayAwardSheet(
                        context as Activity, it.title,
                        it.desc,
                        it.img_url
                    ).showOption()
                }
            }
        } else if (type == LiveAction.TWO_ROOM_TASK) {
            MoshiUtils.parseAsync(data, BirthdayLikeMsgJson::class.java) {
                // double_task_info is changed in place; a null duration overwrites the stored one
                // too. Only a TwoMicrophoneParentView receives it.
                val double = roomDetailJson?.template_room_info?.double_task_info
                double?.duration = it.duration
                if (microphone != null && microphone is TwoMicrophoneParentView) {
                    (microphone as TwoMicrophoneParentView).setData(double)
                }
            }
        } else if (type == LiveAction.UPDATE_BOSS_SEAT) {
            // The microphone type is checked before parsing, so non-base microphones never touch
            // the boss seat data. The seat is updated in place when present and appended when
            // missing. The list is recreated when it is null or empty. on_call is always reset to
            // 0.
            if (microphone != null && microphone is MicrophoneParentBaseView) {
                MoshiUtils.parseAsync(data, BossSeatInfoJson::class.java) { bossSeatInfoJson ->
                    roomDetailJson?.template_room_info?.apply {
                        vip_mic_info = bossSeatInfoJson
                    }

                    // pos 6000 is the boss seat
                    if (roomDetailJson?.mic_room_info?.special_mic_list.isNullOrEmpty().not()) {
                        val bossSeat = roomDetailJson?.mic_room_info?.special_mic_list!!.firstOrNull { it.pos == 6000 }
                        if (bossSeat != null) {
                            bossSeat.on_call = 0
                            bossSeat.member = bossSeatInfoJson.member
                        } else {
                            val jsonVipSeat = MicJson(6000)
                            jsonVipSeat.on_call = 0
                            jsonVipSeat.member = bossSeatInfoJson.member

                            roomDetailJson?.mic_room_info?.special_mic_list!!.add(jsonVipSeat)
                        }
                    } else {
                        // Reached both when the list is null and when it is empty; an existing
                        // empty list is replaced by a new one.
                        roomDetailJson?.mic_room_info?.special_mic_list = arrayListOf()
                        val jsonVipSeat = MicJson(6000)
                        jsonVipSeat.on_call = 0
                        jsonVipSeat.member = bossSeatInfoJson.member

                        roomDetailJson?.mic_room_info?.special_mic_list?.add(jsonVipSeat)
                    }

                    updateBossSeat(true)
                }
            }
        }else if (type == LiveAction.DATING_STATUS_UPDATE) {
            MoshiUtils.parseAsync(data, MoveDateInfoJson::class.java) {
                // is_finish_choice and enable are copied from the current info onto the incoming
                // one before it replaces it. This update therefore never changes those two fields.
                it.is_finish_choice = roomDetailJson?.template_room_info?.move_date_info?.is_finish_choice
                it.enable = roomDetailJson?.template_room_info?.move_date_info?.enable
                roomDetailJson?.template_room_info?.move_date_info = it
                if (microphone != null && microphone is DatingMicrophoneParentView) {
                    (microphone as DatingMicrophoneParentView).setMoveDateInfo(roomDetailJson?.template_room_info?.move_date_info)
                    (microphone as DatingMicrophoneParentView).updateDating()

                    // The reward is looked up under our own mid. Non-empty pair avatars start the
                    // avatar animation chain and hand the reward to the listener. Only when there
                    // are no avatars does a non-empty reward open the prize sheet directly.
                    val reward = it.move_date_reward_info?.rewards_map?.get(HiyaBase.mid)
                    if(it.pair_member_avatar.isNullOrEmpty().not()){
                        addBirthdayAnimView()
                        birthday_anim_view?.release()
                        birthday_anim_view_desc?.removeAllViews()
                        birthday_anim_view?.visibility = View.VISIBLE
                        // IntRef starts at 0 and is shared with the listener, so the listener can
                        // step through pair_member_avatar. Index 0 is safe because the list was
                        // checked non-empty above.
                        val index = Ref.IntRef()
                        it.pair_member_avatar?.let{pair_member_avatar->
                            birthday_anim_view?.setOnAnimListener(OnBirthdayAnimListener(this,index, pair_member_avatar,reward))
                            pair_member_avatar[index.element].let{
                                birthdayAnim(it.url,it.pair_user_info)
                            }
                        }
                    }else if(reward!=null && reward.rewards.isNullOrEmpty().not()){
                        PrizeAwardSheet(context as Activity, reward).showOption()
                    }
                }
            }
        }else if (type == LiveAction.DATING_SWITCH_TARGET) {
            MoshiUtils.parseAsync(data, MoveDateInfoJson::class.java) {
                // Only is_finish_choice is taken from this message.
                roomDetailJson?.template_room_info?.move_date_info?.is_finish_choice = it.is_finish_choice
                if (microphone != null && microphone is DatingMicrophoneParentView) {
                    (microphone as DatingMicrophoneParentView).setMoveDateInfo(roomDetailJson?.template_room_info?.move_date_info)
                    (microphone as DatingMicrophoneParentView).updateDating()
                }
            }
        }else if (type == LiveAction.DATING_FUNCTION_SWITCH) {
            // A missing is_open key reads as false.
            val isOpen = JSONObject(data).optBoolean("is_open")
            if (microphone != null && microphone is DatingMicrophoneParentView) {
                (microphone as DatingMicrophoneParentView).moveDateInfo?.enable = isOpen
                (microphone as DatingMicrophoneParentView).setMoveDateInfo((microphone as DatingMicrophoneParentView).moveDateInfo)
            }
        }else if (type == LiveAction.REWARD_POPUP) {
            MoshiUtils.parseAsync(data, PrizePopopJson::class.java) {
                // Null or empty rewards open no sheet.
                if (it.rewards.isNullOrEmpty()) {
                    return@parseAsync
                }
                PrizeAwardSheet(context as Activity, it).showOption()
            }
        } else if (type == 1029) {
            //幸运礼物
            MoshiUtils.parseAsync(data, LuckGiftJson::class.java) {
                var msg = PushMsgJson()
                msg.luckGiftJson = it
                msg.setFrequencyLimitJson( it.freq_limit, it.priority,it.no_limit_mid,it.no_limit_room_id)//频控
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == 1032) {
            //一般推送
            MoshiUtils.parseAsync(data, GeneralPushJson::class.java) {
                var msg = PushMsgJson()
                // is_new_ui true maps the push to the 1061 banner form; false or null keeps the
                // general form.
                if (it.is_new_ui == true) {
                    msg.pushBanner1061Json = PushMapManager.push1032MapTo1061(it)
                } else {
                    msg.generalPushJson = it
                }
                msg.setFrequencyLimitJson( it.freq_limit, it.priority,it.no_limit_mid,it.no_limit_room_id)//频控
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == 1034) {
            MoshiUtils.parseAsync(data, BlindCriticalMesJson::class.java) {
                // The critical sheet is not shown to the user it belongs to.
                if (!HiyaBase.isSelf(it.mid)) {
                    RoomCriticalShowSheet(context as Activity, it).showOption()
                }
            }
        } else if (type == 1031) {
            //开大礼物
            MoshiUtils.parseAsync(data, BlindOpenBigGiftJson::class.java) {
                var msg = PushMsgJson()
                msg.blindOpenBigGiftJson = it
                msg.setFrequencyLimitJson( it.freq_limit, it.priority,it.no_limit_mid,it.no_limit_room_id)//频控
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == LiveAction.ACTION_SUPER_RED_PUSH_BANNER || type == 1055) {
            MoshiUtils.parseAsync(data, PushBannerStyle1055Bean::class.java) {
                var msg = PushMsgJson()
                msg.pushBannerStyle1055Bean = it
                // Only this action clears the url, and only when the banner points at the current
                // room. msg holds the same object, so the change reaches the pushed banner.
                if(type == LiveAction.ACTION_SUPER_RED_PUSH_BANNER){
                    if (it.room_id != null && it.room_id == RoomInstance.getInstance().roomId) {
                        it.url = null
                    }
                }
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == 1062) {
            MoshiUtils.parseAsync(data, PushBannerStyle1062Bean::class.java) {
                var msg = PushMsgJson()
                msg.pushBannerStyle1062Bean = it
                live_push_view?.onWheelPush(msg)
            }
        }else if (type == 1028) {
            MoshiUtils.parseAsync(data, LiveBlindCardGiftBulletMesJson::class.java) {
                val msg = MsgJson()
                msg.liveBlindCardGiftBulletMesJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        }else if (type == 1042) {
            MoshiUtils.parseAsync(data, LiveReplaceSendNoCostGiftJson::class.java) {
                val msg = MsgJson()
                msg.liveReplaceSendFreeGiftJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        }else if (type == 1047) {
            MoshiUtils.parseAsync(data, HuntTreasurePendantMsgJson::class.java) {
                val msg = MsgJson()
                msg.huntTreasurePendantMsgJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        }else if (type == 2023) {
            onSongScoreChange(data)
        }else if (type == 2025) {
            onSongList(data)
        }else if (type == 2026) {
            onSongPk(data)
        }else if (type == 2028) {
            // The start sheet opens only when it is not already flagged and the cached
            // pk_song_info status is 1.
            if(!RoomSongInstance.instance.isKtvStartSheet){
                roomDetailJson?.pk_song_info?.status?.let {
                    if (it == 1){
                        KtvPkStartSheet(context as Activity).showOption()
                    }
                }
            }
        }else if (type == 2029) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                // A missing is_start reads as false and stops the progress.
                if (JSONObject(data).optBoolean("is_start")){
                    (microphone as KTVMicrophoneParentView).ktvSongView?.startPkProgress()
                }else{
                    (microphone as KTVMicrophoneParentView).ktvSongView?.stopPkProgress()
                }
            }
        }else if (type == 2030) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                val json = JSONObject(data)
                // optString yields an empty string for a missing key, so no toast is shown. The
                // switch mic mid is still cleared.
                val toast = json.optString("toast")
                if(toast.isNotEmpty()) ToastUtil.showLENGTH_LONG_CENTER(toast)
                (microphone as KTVMicrophoneParentView).setSwitchMicMid(null)
            }
        }else if (type == 2031) {
            // The raw text is passed on unparsed.
            RequestASeatSwapSheet(context as Activity,data).showOption()
        }else if (type == 2032) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                MoshiUtils.parseAsync(data, KtvScoreJson::class.java) {
                    // The KTV type is checked again when the parsed result arrives, because
                    // microphone can change in the meantime.
                    if (microphone != null && microphone is KTVMicrophoneParentView) {
                        (microphone as KTVMicrophoneParentView).ktvSongView?.showScoreLottie(it)
                    }
                }
            }
        }else if (type == 2033) {
            //高歌名列
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                MoshiUtils.parseAsync(data, KtvScoreSettleJson::class.java) {
                    KtvScoringSettleSheet(context as Activity,it).showOption()
                }
            }
        }else if (type == 2034) {
            MoshiUtils.parseAsync(data, KtvSingerUpOrDownJson::class.java) {
                when(it.type){
                    1 ->{//上歌手
                        SingerUpAnimSheet(context as Activity,it).showOption()
                    }
                    2 ->{//下歌手
                        KtvRoomSingerDownSheet(context as Activity,it).showOption()
                    }
                }
            }
        }else if (type == 2035) {
            // Handled only in sing rooms.
            if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_SING){
                checkMissionEnter()
            }
        }else if (type == 2039) {
            MoshiUtils.parseAsync(data, RushResultJson::class.java) {
                LiveRushSongResultSheet(context as Activity,it.result).showOption()
            }
        }else if (type == 2041) {
            MoshiUtils.parseAsync(data, RushPickPickPickJson::class.java) {
                // The singer's own client does not show the sheet.
                if(!HiyaBase.isSelf(it.singer_mid)){
                    LivePickPickPickSheet(context as Activity,it, null).showOption()
                }
            }
        }else if (type == 2042) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                // A missing is_start stops the rush progress.
                if (JSONObject(data).optBoolean("is_start")) (microphone as KTVMicrophoneParentView).startRushProgress()
                else (microphone as KTVMicrophoneParentView).stopRushProgress()
            }
        }else if (type == 2040) {
            JSONObject(data).let {
                // A missing rush_id reads as 0 and a missing res_url as an empty string.
                val rushId = it.optLong("rush_id")
                val resUrl = it.optString("res_url")
                HiyaBase.openActivityByUrl(context, resUrl,null,null, JSONObject().apply {
                    put("rushId",rushId)
                })
            }
        }else if (type == 2043) {
            // Shown only when egypt_user is not true (null counts as false) and rush is not open.
            if (LiveConfig.liveConfig.song_config?.egypt_user != true && !RoomSongInstance.instance.isOpenRush){
                MoshiUtils.parseAsync(data, MsgJson::class.java) {
                    it.type = type
                    liveBulletView.addMsg(it)
                }
            }
        }else if (type == 2049) {
            MoshiUtils.parseAsync(data, PKSendGiftGainBuffJson::class.java) {
                // showPKGiftGainBuff does not run here; it runs only when EffectManager calls the
                // callback.
                EffectManager.getInstance().setGainBuffCallback {
                    showPKGiftGainBuff(it)
                }
            }
        }else if (type == 2052) {
            MoshiUtils.parseAsync(data, PkPrizeDetailsJson::class.java) {
                showPkPrizeDetailsSheet(it)
            }
        }else if (type == 2053) {
            showPKInviteFriendView()
        }else if (type == 2054) {
            MoshiUtils.parseAsync(data, PKEffectTypeJson::class.java) {
                RoomPkAnimSheet(context as Activity,it.type,false).showOption()
            }
        }else if (type == 2055) {
            MoshiUtils.parseAsync(data, LiveRoomUnionJoinJson::class.java) {
                // No union sheet is shown while roomId is null.
                RoomInstance.getInstance().roomId?.let{ roomId->
                    LiveUnionJoinSheet.showSheetWithLimit(roomId,it,context as Activity)
                }
            }
        }else if (type == 2058) {
            onGetNewWealthLevelGuideAction(data)
        }else if (type == 2059) {
            onGetSignUpDialogAction(data)
        }else if (type == 1056) {
            onGetSuperAtmDialogAction(data)
        }else if (type == 1059) {
            onGetSuperAtmAccelerate(data)
        }else if (type == 1061) {
            MoshiUtils.parseAsync(data, LivePush1061Json::class.java) {
                var msg = PushMsgJson()
                msg.pushBanner1061Json = it
                live_push_view?.onWheelPush(msg)
            }
        }else if (type == 2057) {
            if(LiveConfig.PKCompetitionEnabled){
                MoshiUtils.parseAsync(data, PkCoinBoostJson::class.java) {
                    // setData is called after showOption, with mode 1.
                    val sheet = PkGoldCoinBoostSheet(context as Activity)
                    sheet.showOption()
                    //pk金币加速
                    sheet.setData(it,1)
                }
            }
        }else if (type == 1064) {
            MoshiUtils.parseAsync(data, RoomPartyGalaBottomDialogJson::class.java) {
                // A false or null is_finished shows the gala dialog.
                if(it.is_finished == true){
                    removePartyGalaTrafficSummonView()
                }else{
                    showPartyGalaDialog(it)
                }
            }
        }else if (type == 1065) {
            MoshiUtils.parseAsync(data, GalaEntryInfoJson::class.java) {
                setPartyGalaProgrammeListData(it)
            }
        }else if (type == LiveAction.ACTION_REMIND_ANCHOR_INVITE_JOIN_UNION) {
            onGetRemindAnchorInviteJoinUnion(data)
        }else if (type == LiveAction.ACTION_USER_GET_INVITE_JOIN_UNION) {
            onUserGetInviteJoinUnion(data)
        }else if (type == LiveAction.ACTION_SEND_GIFT_BATTER_GENERAL_BANNER) {
            LiveGiftBatterSheet.setGeneralBannerViewData(data)
        }else if (type == LiveAction.ACTION_SUPER_ATM_MISSION_GUIDE) {
            onGetSuperAtmMissionGuide(data)
        }else if (type == LiveAction.ACTION_LIVE_VIP_LIMIT_MISSION) {
            onGetLiveVipLimitMission(data)
        }else if (type == LiveAction.ACTION_MUSIC_AMBIENT) {
            // Muted ambient music returns before parsing; the player's own messages are skipped
            // below.
            if(RoomInstance.getInstance().roomDetailJson?.ambient_music_mute == true) return
            MoshiUtils.parseAsync(data, MusicAmbientPlayJson::class.java) {
                if(!HiyaBase.isSelf(it.mid)){
                    RoomMusicAmbientManager.playMusicAmbient(context,it)
                }
            }
        } else if (type == LiveAction.ACTION_GIFT_FOMO_COMBO) {
            MoshiUtils.parseAsync(data, GiftFomoComboJson::class.java) {
                LiveGiftBatterSheet.setLuckyGiftWinPrizeViewData(it)
                EventBus.getDefault().post(RefreshLuckyGiftEvent(it))
            }
        } else if (type == 3101) {
            MoshiUtils.parseAsync(data, RoomVoteStartEndJson::class.java) { dataStartEndJson ->
                if ((dataStartEndJson.end_timestamp ?: 0L) - System.currentTimeMillis() / 1000 > 0) {
                    ll_extend_function.showItemView(
                        LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END,
                        dataStartEndJson
                    )
                } else {
                    ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END)
                }
                // Existing vote sheets are dismissed first so only the new one stays open.
                dismissAllExpenseVoteSheets()
                ExpenseVoteSheet(context as Activity).showOption()

            }
        } else if (type == 3102) {
            MoshiUtils.parseAsync(data, RoomVoteBulletJson::class.java) { dataBulletJson ->
                val msgJson = MsgJson()
                msgJson.msgObject = dataBulletJson
                msgJson.type = type
                liveBulletView.addMsg(msgJson)
            }

        }else if (type == 2076) {
            MoshiUtils.parseAsync(data, GalaCompleteNoticeJson::class.java) {
                // 0: room owner, 1: admin, 2: ordinary user
                val job = if (RoomInstance.getInstance().isFangzhu()) {
                    0
                } else if (RoomInstance.getInstance().isAdmin()) {
                    1
                } else {
                    2
                }

                // The request carries the job code and is bound to the context lifecycle. Ordinary
                // users get a sheet only for a non-empty common_user_reward. Owners and admins get
                // one only for a non-empty admin_reward_list, and it receives the whole
                // admin_show_info.
                roomLiveApi.galaCompleteNotice(it.gala_id, job, roomId).mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({ json ->
                        json?.let{
                            if (job == 2) {
                                it.common_user_reward?.takeIf { it.isNotEmpty() }?.let { rewardList ->
                                    val sheet = RoomPartyGalaEndGiftNormalSheet(context as Activity)
                                    sheet.showOption()
                                    sheet.setData(rewardList,json.jump_url)
                                }
                            } else {
                                it.admin_show_info?.admin_reward_list?.takeIf { it.isNotEmpty() }?.let {
                                    val sheet = RoomPartyGalaEndGiftAdminSheet(context as Activity)
                                    sheet.showOption()
                                    sheet.setData(json.admin_show_info,json.jump_url)
                                }
                            }
                        }
                    })
            }
        }else if (type==1072){
            //跨房推送飘屏
            MoshiUtils.parseAsync(data, WorldBulletJson::class.java) { bullet ->
                bullet.list?.forEach { msg ->
                    live_fly_view.onEnter(msg)
                }
            }
        }else if (type==1071){
            MoshiUtils.parseAsync(data, RoomFto1071Json::class.java) {
                LiveWorldPKView.updateFtoData(it)
            }
        }
    }
}
