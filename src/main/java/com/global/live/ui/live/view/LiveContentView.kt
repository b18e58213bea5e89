/*
 * Builds and drives the live room's content layer. It picks the seat (microphone) layout for each
 * room type, sends each pushed room message in onMsg to a sheet, banner, animation or message-list
 * line, and runs the PK, cure and birthday-like counters. setRoomData is the main entry: it reads
 * a RoomDetailJson, switches the layout through updateRoomType and updateMicCnt, and then
 * refreshes the header, bottom buttons, boss seat, PK views and countdowns. Much of the state is
 * shared through the RoomInstance, RoomViewInstance and RoomSongInstance singletons.
 * initBottomView creates liveRoomBottomBarManager and initOthers creates the banner and pendant
 * managers, so calls made earlier through those null-safe references do nothing. Many tasks are
 * posted with delays, and destroy cancels the named ones and drops both timers.
 */
package com.global.live.ui.live.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.media.VoicePlayer
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.addClickScale
import com.global.live.ui.live.ext.dp
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.dress.DressQuickMsgJson
import com.global.live.ui.live.net.json.BannerItemJson
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.BlindCriticalMesJson
import com.global.base.json.live.BlindOpenBigGiftJson
import com.global.base.json.live.BossSeatInfoJson
import com.global.base.json.live.GalaCompleteNoticeJson
import com.global.base.json.live.GalaEntryInfoJson
import com.global.live.ui.live.net.json.GameStatusJson
import com.global.base.json.live.GeneralPushJson
import com.global.base.json.live.GiftFomoComboJson
import com.global.live.ui.live.net.json.GuizuMsgJson
import com.global.base.json.live.HuntTreasurePendantMsgJson
import com.global.live.ui.live.net.json.JoinGameJson
import com.global.base.json.live.KtvScoreJson
import com.global.base.json.live.KtvScoreSettleJson
import com.global.base.json.live.KtvSingerUpOrDownJson
import com.global.live.ui.live.net.json.LanguageJson
import com.global.base.json.live.LiveBannerJson
import com.global.base.json.live.LiveBlindCardGiftBulletMesJson
import com.global.base.json.live.LiveBroadCastBulletMesJson
import com.global.base.json.live.LiveBroadCastShowMesJson
import com.global.base.json.live.LiveEmojiAndTextProfileJson
import com.global.base.json.live.LivePush1061Json
import com.global.base.json.live.LiveReplaceSendNoCostGiftJson
import com.global.base.json.live.LiveRoomUnionJoinJson
import com.global.base.json.live.LiveVipLimitMissionJson
import com.global.base.json.live.LuckGiftJson
import com.global.base.json.live.MemberDataJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MoveDateInfoJson
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.event.GiftMsgEvent
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.GiftFallingJson
import com.global.base.json.live.RedPacketJson
import com.global.base.json.live.VipExchangeRemindJson
import com.global.live.ui.live.net.json.RoomUpgradeMsgJson
import com.global.base.json.live.MusicAmbientPlayJson
import com.global.base.json.live.NewLucklyJson
import com.global.base.json.live.NewWealthLevelGuideJson
import com.global.base.json.live.PKEffectTypeJson
import com.global.base.json.live.PKSendGiftGainBuffJson
import com.global.live.ui.live.net.json.PKTypeJson
import com.global.base.json.live.PkCoinBoostJson
import com.global.live.ui.live.net.json.PkFristBloodJson
import com.global.live.ui.live.net.json.PkFristBloodMesJson
import com.global.live.ui.live.net.json.PkInfoJson
import com.global.live.ui.live.net.json.PkMedicalBoxStartJson
import com.global.base.json.live.PkPrizeDetailsJson
import com.global.live.ui.live.net.json.PkRefuseJson
import com.global.base.json.live.PkRoomRefuseJson
import com.global.base.json.live.InvitePkJson
import com.global.live.accont.AccountManager
import com.global.live.ui.live.net.json.PkResultJson
import com.global.live.ui.live.net.json.PkRoomAdRequestJson
import com.global.live.ui.live.net.json.PkRoomBombJson
import com.global.live.ui.live.net.json.PkRoomDrinksJson
import com.global.base.json.live.PkRoomInfoJson
import com.global.live.ui.live.net.json.PkRoomMedicalBoxResJson
import com.global.live.ui.live.net.json.PkRoomResJson
import com.global.base.json.live.PkSongInfoJson
import com.global.base.json.live.PkSongMapJson
import com.global.base.json.live.PkSongMsgJson
import com.global.live.ui.live.net.json.PkUpdateJson
import com.global.live.ui.live.net.json.PkVipUpdateJson
import com.global.base.json.live.PrizePopopJson
import com.global.base.json.live.PushBannerStyle1055Bean
import com.global.base.json.live.PushBannerStyle1062Bean
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RemindAnchorInviteJoinUnionJson
import com.global.base.json.live.RocketPushJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomFto1071Json
import com.global.base.json.live.RoomMic
import com.global.base.json.live.RoomPartyGalaBottomDialogJson
import com.global.base.json.live.RoomVoteBulletJson
import com.global.base.json.live.RoomVoteEnterJson
import com.global.base.json.live.RoomVoteStartEndJson
import com.global.base.json.live.RushPickPickPickJson
import com.global.base.json.live.RushResultJson
import com.global.base.json.live.SignUpDialogJson
import com.global.base.json.live.SongNumChangeJson
import com.global.base.json.live.SongPickPickJson
import com.global.base.json.live.SuperAtmMissionGuideJson
import com.global.base.json.live.SuperAtmSheetAccelerateJson
import com.global.base.json.live.SuperAtmSheetJson
import com.global.base.json.live.UserGetInviteJoinGuildJson
import com.global.base.json.live.WorldBulletJson
import com.global.base.json.song.PkSongListJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.DateUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.base.utils.setMargin
import com.global.live.analytics.liveEvent
import com.global.live.api.song.SongApi
import com.global.live.background.AppInstances
import com.global.live.event.GameActionEvent
import com.global.live.event.MedalGetEvent
import com.global.live.event.RefusePKInviteEvent
import com.global.live.event.PkSpecialCardCloseEvent
import com.global.live.event.RushMsgEvent
import com.global.live.push.event.GlobalDialogEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.gift.LiveGiftBatterSheet
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomInstance.Companion.TYPE_2P
import com.global.live.ui.live.RoomInstance.Companion.TYPE_BIRTHDAY
import com.global.live.ui.live.RoomInstance.Companion.TYPE_DATING
import com.global.live.ui.live.RoomInstance.Companion.TYPE_HOUSE
import com.global.live.ui.live.RoomInstance.Companion.TYPE_HOUSE_OLD
import com.global.live.ui.live.RoomInstance.Companion.TYPE_RUSH
import com.global.live.ui.live.RoomInstance.Companion.TYPE_SING
import com.global.live.ui.live.RoomInstance.Companion.TYPE_WEDDING
import com.global.live.ui.live.RoomMusicAmbientManager
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.bean.UserLocation
import com.global.live.ui.live.event.CallGameEvent
import com.global.live.ui.live.event.ClickAssociateYouEvent
import com.global.live.ui.live.event.ClickClearScreenEvent
import com.global.live.ui.live.event.GiftRepeatMsgEvent
import com.global.live.ui.live.event.RefillSuccessToGameEvent
import com.global.live.ui.live.event.RefreshLuckyGiftEvent
import com.global.live.ui.live.event.RushActionEvent
import com.global.live.ui.live.funmanager.LiveRoomBannerManager
import com.global.live.ui.live.funmanager.LiveRoomBannerViews
import com.global.live.ui.live.funmanager.LiveRoomBottomBarConfig
import com.global.live.ui.live.funmanager.LiveRoomBottomBarManager
import com.global.live.ui.live.funmanager.LiveRoomBottomBarViews
import com.global.live.ui.live.funmanager.LiveRoomPendantViewManager
import com.global.live.ui.live.groupchat.view.LiveRoomGroupChatDndGuideView
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.mic.BirthdayMicrophoneParentView
import com.global.live.ui.live.mic.DatingMicrophoneParentView
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.ui.live.mic.MicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentView2
import com.global.live.ui.live.mic.MicrophoneParentView3
import com.global.live.ui.live.mic.PKRoomUpdateImp
import com.global.live.ui.live.mic.RushMicrophoneParentView
import com.global.live.ui.live.mic.TwoMicrophoneParentView
import com.global.live.ui.live.mic.WeddingMicrophoneParentView
import com.global.live.ui.live.mic.sheet.KtvPkStartSheet
import com.global.live.ui.live.mic.sheet.KtvScoringSettleSheet
import com.global.live.ui.live.mic.sheet.RequestASeatSwapSheet
import com.global.live.ui.live.mic.view.DatingHoldHandsAvatarView
import com.global.live.ui.live.mic.world.WorldMicrophoneParentView
import com.global.live.ui.live.sheet.BirthdayAwardSheet
import com.global.live.ui.broadcast.BroadCastCreateSheet
import com.global.live.ui.live.sheet.GetMedalSheet
import com.global.live.ui.live.sheet.KtvRoomSingerDownSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.EquityGiftSheet
import com.global.live.ui.live.sheet.LiveBottomAdRequestPKSheet
import com.global.live.ui.live.sheet.LiveBottomAcceptPKSheet
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.LiveBottomPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.LiveBottomSongListSheet
import com.global.live.ui.live.sheet.LiveBottomSongPkListSheet
import com.global.live.ui.live.sheet.LiveBottomSongScoreListSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPkPickSongSheet
import com.global.live.ui.live.sheet.LivePickPickPickSheet
import com.global.live.ui.live.sheet.LiveRushSongResultSheet
import com.global.live.ui.live.sheet.LiveRushUserAgreeSheet
import com.global.live.ui.live.sheet.PKGainBuffSheet
import com.global.live.ui.live.sheet.PkCreateSheet
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet
import com.global.live.ui.live.sheet.PkGoldCoinBoostSheet
import com.global.live.ui.live.sheet.PkPrizeDetailsSheet
import com.global.live.ui.live.sheet.PkRoomReslutSheet
import com.global.live.ui.live.sheet.PkRoomReslutSheet2
import com.global.live.ui.live.sheet.PkRoomResultCompetitionSheet
import com.global.live.ui.live.sheet.PkVipUpdateSheet
import com.global.live.ui.live.sheet.PrizeAwardSheet
import com.global.live.ui.live.sheet.RoomCriticalShowSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftAdminSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftNormalSheet
import com.global.live.ui.live.sheet.RoomCommonVipGiftGuideSheet
import com.global.base.json.live.RoomCommonVipGiftGuideJson
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.live.sheet.SingUpSheet
import com.global.live.ui.live.sheet.VipLimitMissionSheet1
import com.global.live.ui.live.sheet.rush.RushGuideManager
import com.global.live.ui.live.sheet.rush.RushGuideRecommendSheet1
import com.global.live.ui.live.sheet.union.AnchorInviteJoinUnionSheet
import com.global.live.ui.live.sheet.union.LiveUnionJoinSheet
import com.global.live.ui.live.sheet.union.UserGetInviteUnionSheet
import com.global.live.ui.live.view.rushbanner.RushBannerView
import com.global.live.ui.live.width.world.LiveWorldPKView
import com.global.live.ui.sheet.AnchorBubbleGuideSheet
import com.global.live.ui.sheet.ExpenseVoteSheet
import com.global.live.ui.sheet.LiveGiftPieceRemindSheet
import com.global.base.json.gift.LiveGiftPieceRemindJson
import com.global.live.ui.sheet.NewUserJoinUnionGuideSheet
import com.global.live.ui.sheet.RoomPkAnimSheet
import com.global.live.ui.sheet.SingerUpAnimSheet
import com.global.live.ui.sheet.SongPkResultSheet
import com.global.live.ui.sheet.SongPkVoteSheet
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.MsgFilter
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.BaseMlWebView
import com.global.live.widget.BaseWebGameSheet
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RtlImageView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.fillet.FilletCropLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioLayout
import com.global.live.widget.pag.MyPAGView
import com.kanyun.kace.KaceViewUtils
import com.xl.basic.coreutils.log.XLLog
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGView

/**房间内容展示*/
/**
 * 展示直播间界面的附加层
 */
/**
 * Content view of a live room: the birthday like counter and its guide, boss seat and song PK updates,
 * the asynchronously inflated views, and the countdown timers for cure and PK.
 */
open class LiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLiveContentView(context, attrs) {

    /**
     * Created on first use. pkSongEnableSet, rushSongEnableSet, checkMissionEnter and
     * checkIsNewDay all share this one instance, so none of them pays for setup unless a sing-room
     * feature is actually touched.
     */
    private val songApi by lazy {
        SongApi()
    }

    /**
     * Overrides the base flag to true. initOthers passes rid to initExtendLuckyBags, which is the
     * other half of this lucky bag setup.
     */
    override val supportsExtendLuckyBag: Boolean = true
    /**
     * Invoked once, at the very end of initBottomView, after the bottom bar manager and the button
     * listeners exist. When it is null nothing extra runs.
     */
    var initBottomViewCallback: (() -> Unit)? = null
    var liveGuideMicApplyView: LiveGuideMicApplyView? = null
    /**
     * Counts the random PK matching wait, and is non-null only while a match is pending.
     * setMyTimer and setRoomData replace it. cancelRankPk, the wait sheet's close callback, an
     * accepted invite and destroy set it back to null after removing its callbacks.
     */
    var timer: MyTimer? = null
    /**
     * The running PK cure countdown. ClickTimer sets this back to null by itself once its count
     * drops below zero, and setCureStart and setRoomData remove the old one before they replace
     * it.
     */
    var cureTime: ClickTimer? = null
    /**
     * Passed to initExtendLuckyBags from initOthers. It starts at 0, and nothing in this class
     * changes it.
     */
    var rid:Long? = 0L

    /** The member the user followed into the room (0: none) and whether to take a seat then. */
    private var follow_mid = 0L
    /**
     * Read together with follow_mid in setRoomData. Setting it to false stops the one-time forced
     * mic-up for a member the user followed into the room.
     */
    private var upMic = true

    /**
     * Must be set before room data arrives. setRoomData uses the value once, when the user has
     * joined and is not on a mic, and then resets it to 0 so later data updates do not repeat the
     * mic-up.
     */
    fun setFollow_mid(mid: Long) {
        follow_mid = mid
    }

    fun setUpMic(upMic: Boolean) {
        this.upMic = upMic
    }
    /**
     * The random PK type last started, or the one read from room data when a match was already
     * running. It goes to LiveBottomRandomPKSheet, and to RoomPkSheet when MyTimer gives up after
     * ten minutes.
     */
    var pkType = 0
    /**
     * The web game sheet that callGame forwards music, effect, help and task calls to. destroy
     * dismisses it.
     */
    var gameSheet: BaseWebGameSheet? = null
    /**
     * Created by addPK and cleared by romovePK, so room types without PK leave it null.
     * updatePKRoom, the bomb and drinks messages and the fly-target lambdas read it, and they
     * quietly do nothing while it is null.
     */
    var pkRoomView: PkRoomView? = null
    /**
     * Read once, when this view is constructed, from whatever room data RoomInstance holds at that
     * moment. Later room data does not refresh this list, and the quick message button shows an
     * empty list when it is null.
     */
    var quickMesData:ArrayList<DressQuickMsgJson>? = RoomInstance.getInstance().roomDetailJson?.pk_song_info?.quick_words
    /**
     * 更新生日礼物飞的动画
     */
    var birthday_anim_view: LiveAnimView? = null
    /**
     * Overlay holding the two hand-in-hand avatar views. birthdayAnim creates it lazily inside
     * fl_base_anim_view and hides and empties it when fewer than two avatars are given.
     */
    var birthday_anim_view_desc: FrameLayout? = null
    /**
     * Built in code by setMicData the first time the pos 5000 seat is on call 0. It stays null
     * until then, and hideBirthday and showBirthdayLikeAnim use that null as the sign that the
     * like entry was never shown.
     */
    var fl_birthday_like: FrameLayout? = null
    var lottie_birthday_like: BirthdayLikeDwonView? = null
    /**
     * Shows "likes/likes_config". The left side is capped at the string 9999+, for example 12000
     * likes with a config of 500 shows 9999+/500.
     */
    var tv_birthday_like_count: FilletTextView? = null
    /**
     * Host for the short cake animations that showBirthdayLikeAnim adds, one per pending like.
     * Each animation removes itself from here when it ends.
     */
    var fl_birthday_like_count: RatioLayout? = null
    /**
     * The cure countdown chip, built once by addPkCureTask and added to fl_drag. onClick matches
     * it and opens PkCureTaskInfoSheet. ClickTimer and the cure result message make it INVISIBLE
     * rather than removing it.
     */
    var pk_cure_task: LinearLayout? = null
    var pk_cure_time: TextView? = null
    var live_user_view: LiveUserView? = null
    var live_partyroom_user_view: LiveUserPartyRoomView? = null
    var live_partyroom_rank_view: LivePartyRoomRankingView? = null
    /**
     * Set by rushSongEnableSet the first time rush song is opened on this device.
     * checkRushGuideNeedShow shows the agree sheet once and clears it, and the private setter
     * keeps other classes from setting it.
     */
    var showRushGuide = false
        private set
    private var mPkFoldView:PkFoldView? = null
    /**
     * Taps not yet sent to the server. The first tap of a batch posts addBirthdayLikeRun one
     * second later. addBirthdayLike adds this count to the stored likes, sends it and resets it to
     * 0.
     */
    private var addBirthdayLikeCount = 0
    /**
     * Like animations still queued, capped at 20 by addBirthdayLikeCount. A value of 0 means no
     * animation chain is running, and the next tap starts one.
     */
    var birthdayLikeCount = 0
    /**
     * Cached value of the key_birthday_like_guide preference. A value of 1 or more means the guide
     * was shown or the user has already liked, so neither the delayed guide nor the preference
     * write happens again.
     */
    private var birthdayLikeGuide = 0
    /**
     * The URL last loaded into rushView. updateRoomType compares it with the room's rush URL to
     * tell a different rush room from the same one.
     */
    private var cRushUrl: String? = null
    private var cp_anim_view: LiveAnimAssetsView? = null
    private var cure_finish: PkCureTaskFinishView? = null
    private var cure_start: PkCureTaskView? = null
    private var delayGetGuideAnimationInfoRunnable: Runnable? = null
    private var delayNoCostRushWebRunnable: Runnable? = null
    /**
     * The share-to-group message waiting for delayedMsgRun. A newer message overwrites it, and
     * whichever post runs first shows the latest message and clears it.
     */
    private var delayedMsg: MsgJson? = null
    private var frist_blood_view: PkFristBloodView? = null
    /**
     * True after updateRoomType has taken down the rush layout for a non-rush room, which keeps
     * that teardown from repeating on every data update. The rush branch resets it to false.
     */
    private var isChangeToNormal = false
    /**
     * Set by checkIsNewDay when it opens the singer mission page. checkGuideNeedShow only shows
     * the mission guide after that has happened.
     */
    private var isOpenMission = false
    /**
     * The last vote data seen. updateVoteData only touches the vote entry when end_timestamp
     * differs from this copy.
     */
    private var mRoomVoteData: RoomVoteEnterJson? = null
    /**
     * Non-null once the rush banner list has loaded. requestRushBanner returns at once while it is
     * set, and updateRoomType clears it when the room stops being a rush room, so the next rush
     * session loads it again.
     */
    private var mRushBannerData: BannerItemJson? = null
    private var mvpWebView: BaseMlWebView? = null
    /**
     * The vote sheet that song PK stages 5 and 6 reuse while it is added. Stages 2, 4 and 7
     * dismiss it, and onSongScoreChange only updates it while it is added.
     */
    private var songPkVoteSheet: SongPkVoteSheet? = null
    //在线人数提示引导
    private var visitorGuideView: LiveRoomGroupChatDndGuideView? = null

    /**
     * Secondary function strip, bound in init. updateRoomNeedView shows it only in party rooms.
     * Many message handlers show or hide one of its items by its VIEW_ constant, and
     * setUnionPendantData skips it while it is hidden.
     */
    var ll_extend_function:LiveExtendFunctionLayout
    private var fllCommentRush: FilletLinearLayout? = null
    private var tvRushMsgCount: FilletTextView? = null
    private var tvCommentRush: TextView? = null
    private var ivRushArrow: ImageView? = null
    private var fllLiveTopUserIncome: FilletLinearLayout? = null
    private var rushView: BaseMlWebView? = null
    private var rushBulletAnim: RushBulletAnimView? = null
    /**
     * These getters call findViewById on every access instead of caching the view, so each read
     * searches the view tree again.
     */
    private val fl_song_mission: FrameLayout get() = findViewById(R.id.fl_song_mission)
    private val flPkRoomView: FrameLayout get() = findViewById(R.id.flPkRoomView)
    private val view_pk_room_top: View? get() = findViewById(R.id.view_pk_room_top)
    private val iv_gift_red: ImageView get() = findViewById(R.id.iv_gift_red)
    private val iv_rob_song: ImageView? get() = findViewById(R.id.iv_rob_song)
    private val iv_pk_song: ImageView? get() = findViewById(R.id.iv_pk_song)
    private val liveAnnouncementView: LiveAnnouncementView get() = findViewById(R.id.liveAnnouncementView)

    //延迟显示入会引导
    private val showVisitorGuideRunnable = Runnable { showVisitorGuide() }

    /**
     * Read only by initBottomView. Sizes below 360, 350 and 340 choose progressively tighter
     * bottom bar spacing.
     */
    val physicsScreenSize: Float by lazy {
        UIUtils.getPhysicsScreenSize()
    }

    /**
     * Shows delayedMsg through onRoomMsgJson and then clears it. It is posted 60 seconds after
     * each SHARE_ROOM_GROUP message, and destroy removes it.
     */
    val delayedMsgRun: Runnable by lazy {
        Runnable {
            onRoomMsgJson(delayedMsg)
            delayedMsg = null
        }
    }
    /**
     * Posted 2 seconds after init by onWealthLevelUpgrade, but only while the configured window is
     * open and the preference is still true. destroy removes it.
     */
    private val mWealthLevelUpgradeRunnable: Runnable by lazy {
        WealthLevelUpgradeRunnable(this)
    }
    /**
     * 生日操作指引
     */
    private val showBirthdayLikeGuideRun: Runnable by lazy {
        // Posted 30 seconds after the like entry first appears, only while the guide has not been
        // seen. hideBirthday and destroy cancel it.
        ShowBirthdayLikeGuideRunnable(this)
    }
    /**
     * Posted by every like tap and again 5 seconds after the guide appears. hideBirthday and
     * destroy cancel it.
     */
    private val hideBirthdayLikeGuideRun: Runnable by lazy {
        HideBirthdayLikeGuideRunnable(this)
    }

    /**
     * Reposted 160 ms after each cake animation starts, as long as the like entry is visible.
     * hideBirthday and destroy cancel it.
     */
    private val birthdayLikeAnimRun: Runnable by lazy {
        BirthdayLikeAnimRunnable(this)
    }



    /**
     * Posted 1.5 seconds after a sing room's KTV seat layout is created, to run the once-a-day
     * mission check.
     */
    private val checkIsNewDayRun = Runnable { checkIsNewDay() }

    /**
     * Posted one second after the first tap of a batch. Taps inside that second only add to
     * addBirthdayLikeCount.
     */
    private val addBirthdayLikeRun: Runnable by lazy {
        AddBirthdayLikeRunnable(this)
    }

    /**
     * Reports a daily log-in for this room 90 seconds after construction. Both the result and any
     * error are ignored, and the call is bound to the context's lifecycle.
     */
    private val mSignUpRunnable = Runnable {
        roomApi.checkUserLogInDaily(roomId).compose(
            RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({ }, { })
    }

    /**
     * Posted 8 seconds after initOthers. It only calls the server when the live config has
     * is_new_wealth_level set, and it ignores the response here.
     */
    private val mCheckNewWealthLevelGuideRunnable = Runnable {
        if (LiveConfig.getLiveConfig().func_config?.is_new_wealth_level == true) {
            roomApi.newWealthLevelPop().compose(
                RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({ }, { })
        }
    }

    /**
     * Posted 2 seconds after construction, so the seats have had time to fill before the host
     * guide looks for a non-host member.
     */
    private val mInviteUserAddGuildGuideRunnable = Runnable {
        checkInviteUserAddGuildGuide()
    }

    /**
     * Registers every view that the clear-screen gesture hides together, then sets up the first
     * header, game score entry and gala list, and schedules the delayed checks. The touch layout's
     * views are added one by one, so a missing id in the layout would throw here.
     */
    init {
        ll_extend_function = findViewById(R.id.ll_extend_function)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).onSheetShowListener = this
        touchClearLayout?.viewList?.apply {
            add(liveBulletView)
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView))
        }
        touchClearLayout?.viewList?.apply {
            add(fllLiveIncome)
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.fl_banner1))
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<LinearLayout>(R.id.ll_banners))
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.iv_game_score))
        }
        touchClearLayout?.viewList?.apply {
            add(ll_extend_function)
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.fl_rush_banner_container))
        }


        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.fl_party_ranking_layout_container))
        }

        touchClearLayout?.viewList?.apply {
            add(flSaleMessageContainer)
        }

        touchClearLayout?.viewList?.apply {
            add(findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list))
        }

        // The clear-screen button is handed to the touch layout before its click is wired, so
        // setOnClick can bind to it.
        touchClearLayout?.iv_clear_screes = iv_clear_screes
        touchClearLayout?.setOnClick()
        ((findViewById<WebImageView>(R.id.winDressWebViewStage)).layoutParams as MarginLayoutParams).bottomMargin = (UIUtils.getScreenWidth() * 0.28f).toInt()
        // The game score entry is only switched when game_score_config is present. Otherwise it
        // stays as inflated until setGameScoreEnterEnable is called elsewhere.
        roomDetailJson?.game_score_config?.let {
            if (true == it.has_banner) {
                setGameScoreEnterEnable(true)
            } else {
                setGameScoreEnterEnable(false)
            }
        }
        initGameScore(findViewById(R.id.iv_game_score))
        // Picks the party or the normal user header before any room data arrives. setRoomData
        // calls this again once the data is known.
        updateRoomNeedView()
        onWealthLevelUpgrade()
        postDelayed(mSignUpRunnable, 90000)
        // Lets the gift view ask the current seat view for a mic's view by its argument. This
        // returns null while no seat view exists.
        live_gift_new_view?.setGetMicPhoneView {
            microphone?.getMicrophone(it)
        }
        // The host invite guide waits 2 seconds, and the wealth prompt, the announcement pop-up
        // and the gala entry are set up here too.
        postDelayed(mInviteUserAddGuildGuideRunnable, 2000)
        scheduleAutoPopupAnchorAnnouncement()
        initGalaEntryInfo()
    }

    /**
     * Posted 1 second after initBottomView when the room's union info asks users to join and the
     * key_live_new_user_join_union preference is still true. destroy removes it.
     */
    private  val mShowNewUserJoinUnionRunnable: Runnable = NewUserJoinUnionGuideRunnable(context, this)

    /**
     * Clears every view in fl_content_guide, not only the mission guide. It is posted 5 seconds
     * after the mission guide appears.
     */
    private var removeGuide: Runnable = Runnable { fl_content_guide.removeAllViews() }

    /**
     * Removes every PKInviteFriendView under touchClearLayout. It is posted 60 seconds after one
     * is shown and cancelled when the user closes it first.
     */
    private val mPkInviteViewRemoveRunnable = Runnable {
        // PK 邀请好友弹窗超过60秒,自动关闭
        removePkInviteFriendView()
    }

    /**
     * Converted to pixels once, on first use. dp76 and dp4 are the message list's top margins with
     * and without the PK room view.
     */
    private val dp4: Int by lazy { UIUtils.dpToPx(4f) }
    private val dp8: Int by lazy { UIUtils.dpToPx(8f) }
    private val dp60: Int by lazy { UIUtils.dpToPx(60f) }
    private val dp76: Int by lazy { UIUtils.dpToPx(76f) }

    // Widths scaled from a 375-wide design
    private val sw62: Int by lazy { UIUtils.getScreenWidth() * 62 / 375 }
    /**
     * Integer division truncates. On a 1080 px wide screen sw62 is 178, sw122 is 351 and sw106 is
     * 305, which are the avatar overlay's start margin, width and top margin.
     */
    private val sw122: Int by lazy { UIUtils.getScreenWidth() * 122 / 375 }
    private val sw106: Int by lazy { UIUtils.getScreenWidth() * 106 / 375 }

    /**
     * Loaded into rushView 10 seconds after noCostRushUrl runs. reloadRushUrl treats this exact
     * URL as the sign that the page was blanked and must be loaded again.
     */
    private val rush_blank_url = "about:blank"

    /**
     * Posted 5 seconds after initOthers to ask the owner to write an announcement when the server
     * says so. destroy removes it.
     */
    private val broadCastRunnable = Runnable { initBroadCast() }


    /**
     * The default type comes from RoomInstance, and the pendant manager decides what that type
     * shows. This does nothing before initOthers has built the manager.
     */
    fun showBottomBanner(type: Int? = RoomInstance.instance.type ?: null) {
        liveRoomPendantViewManager?.show(type)
    }

    fun hideBottomBanner() {
        liveRoomPendantViewManager?.hide()
    }


    /**
     * Schedules the upgrade prompt only while the current time in seconds is before send_danmu_et
     * and key_wealth_level_upgrade is still true. A missing end time becomes 0, so in that case it
     * never schedules.
     */
    private fun onWealthLevelUpgrade() {
        val currentTimeSecond = System.currentTimeMillis() / 1000
        val validEt = LiveConfig.getLiveConfig().wealth_config?.send_danmu_et ?: 0L
        if (currentTimeSecond < validEt && AppInstances.getCommonPreference()
                .getBoolean("key_wealth_level_upgrade", true)
        ) {
            postDelayed(mWealthLevelUpgradeRunnable, 2000L)
        }
    }

    /**
     * Replaces the user header only when fl_live_user_container holds the wrong type for the room,
     * so repeated calls keep the existing view and its state. Each branch also moves the seat area
     * and the announcement, re-anchors the banner and drops the other style's views. Party rooms
     * show the extend strip and hide the announcement, and normal rooms do the reverse.
     */
    private fun updateRoomNeedView() {
        val flLiveUserContainer =
            KaceViewUtils.findViewById(this, R.id.fl_live_user_container, FrameLayout::class.java)
        val userContainerView = flLiveUserContainer.getChildAt(0)
        if (RoomInstance.instance.isPartyRoom()) {
            if (userContainerView !is LiveUserPartyRoomView) {
                flLiveUserContainer.removeAllViews()
                live_partyroom_user_view = LiveUserPartyRoomView(context)
                live_partyroom_user_view?.onSheetShowListener = this
                KaceViewUtils.findViewById(this, R.id.fl_live_user_container, FrameLayout::class.java)
                    .addView(
                        live_partyroom_user_view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // The room data is set only after the header reports that it was added, and it is
                // posted so that it runs after that layout pass.
                live_partyroom_user_view?.setOnAddView {

                    live_partyroom_user_view?.post {
                        RoomInstance.instance.roomDetailJson?.let { room ->
                            live_partyroom_user_view?.setData(room)
                        }
                    }
                }

                live_user_view = null

                ll_extend_function.visibility = View.VISIBLE
                // Measured after layout. bgmMarginTop is the strip's bottom on screen plus 10 dp,
                // minus the status bar. For example, top 300 + 30 px (10 dp at 3x) + height 120 −
                // status bar 72 = 378.
                val location = intArrayOf(0, 0)
                ll_extend_function.post {
                    ll_extend_function.getLocationOnScreen(location)
                    bgmMarginTop =
                        location[1] + UIUtils.dpToPx(10f) + ll_extend_function.height - UIUtils.getStatusBarHeight(
                            context as Activity
                        )
                }

                // Party layout pushes the seat area down 48 dp. The announcement is moved and made
                // INVISIBLE rather than GONE, so it still takes its place in the layout.
                val paramsFl =
                    KaceViewUtils.findViewById(this, R.id.fl_microphone, FrameLayout::class.java)
                        .layoutParams as ConstraintLayout.LayoutParams
                paramsFl.topMargin = UIUtils.dpToPx(48f)

                val paramsOd = KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                )
                    .layoutParams as ConstraintLayout.LayoutParams
                paramsOd.topMargin = UIUtils.dpToPx(58f)
                KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                ).visibility = View.INVISIBLE

                // The party banner hangs from the party spacer rather than from below the
                // announcement view.
                anchorBannerTopTo(R.id.space_party_banner1_space)

                updateBottomVoiceVisible()
                updateBottomVoiceState()
            }
            //直播收益参与计划  关闭
            if (fllLiveIncome == null || fllLiveIncome?.visibility != View.GONE)
                fllLiveIncome?.visibility = GONE
        } else {
            // Normal rooms remove the party ranking view and its reference, hide the extend strip
            // and restore the fixed seat and announcement offsets.
            if (userContainerView !is LiveUserView) {
                flLiveUserContainer.removeAllViews()
                live_user_view = LiveUserView(context)
                KaceViewUtils.findViewById(this, R.id.fl_live_user_container, FrameLayout::class.java)
                    .addView(
                        live_user_view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                live_user_view?.setOnAddView {

                    live_user_view?.post {
                        RoomInstance.instance.roomDetailJson?.let { room ->
                            live_user_view?.setData(room)
                        }
                    }
                }

                live_partyroom_user_view = null
                KaceViewUtils.findViewById(
                    this,
                    R.id.fl_party_ranking_layout_container,
                    FrameLayout::class.java
                ).removeAllViews()

                live_partyroom_rank_view = null
                ll_extend_function.visibility = View.GONE
                // Fixed background-music offset for non-party rooms, instead of the measured one
                // the party branch uses.
                bgmMarginTop = UIUtils.dpToPx(178f)
                val paramsFl =
                    KaceViewUtils.findViewById(this, R.id.fl_microphone, FrameLayout::class.java)
                        .layoutParams as ConstraintLayout.LayoutParams
                paramsFl.topMargin = 0

                val paramsOd = KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                )
                    .layoutParams as ConstraintLayout.LayoutParams
                paramsOd.topMargin = UIUtils.dpToPx(48f)
                KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                ).visibility = View.VISIBLE
                anchorBannerBelow(R.id.liveAnnouncementView)

                updateBottomVoiceVisible()
                // Registers this view as the header's bottom click handler only if none is set
                // yet, so an existing handler is not replaced.
                if (live_user_view?.onBottomClick == null) {
                    live_user_view?.onBottomClick = this
                }
            }
        }
        // Visibility of the gala programme list depends on the room type, so it is refreshed after
        // every header check.
        updatePartyGalaProgrammeListView()
    }

    /**
     * Both this and updateBottomVoiceState only refresh the bottom bar's sound button. They do
     * nothing until initBottomView has created the manager.
     */
    private fun updateBottomVoiceVisible() {
        liveRoomBottomBarManager?.refreshSound()

    }

    private fun updateBottomVoiceState() {
        liveRoomBottomBarManager?.refreshSound()

    }

    /**
     * Splits the entrance label at its midpoint so that it wraps onto two lines. For example, a
     * 7-character label breaks at index (7 + 1) / 2 = 4, giving 4 characters and then 3.
     */
    fun initGameScore(gameScoreView: FrameLayout) {
        gameScoreView.setOnClickListener {
            (context as? LiveRoomActivity?)?.getGameScore("banner")
        }
        val gameTv =
            KaceViewUtils.findViewById(
                this,
                R.id.tv_game_score_entrance,
                AutoResizeTextView::class.java
            )
        val target = gameTv.text
        if (target != null) {
            // Break the entrance label into two roughly equal lines
            val breakIndex = (target.length + 1) / 2
            gameTv.text =
                target.subSequence(0, breakIndex).toString() + "\n" + target.subSequence(
                    breakIndex,
                    target.length
                ).toString()
        }
    }

    fun getGameScoreEnterView(): View {
        return KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java)
    }

    /**
     * Shows the game score entry wherever the room type puts it: party rooms use the extend strip
     * item, birthday rooms the floating frame, and rush rooms a banner item. Other types change
     * nothing when show is true. Hiding clears the strip item and the frame, and in rush rooms the
     * banner item too.
     */
    fun setGameScoreEnterEnable(show: Boolean) {
        if (show) {
            if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_PARTY) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
                KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                    GONE
            } else if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_BIRTHDAY) {
                // Copies this content view's own visibility onto the frame instead of forcing
                // VISIBLE.
                KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                    visibility
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
            } else if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_RUSH) {
                addRushBannerGameScoreData()
                KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                    GONE
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
            }
        } else {
            ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
            KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                GONE
            if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_RUSH) {
                removeRushBannerGameScoreData()
            }
        }
    }

    /**
     * Adds the game score item only once. A second call sees isAddGameScoreItem and does nothing,
     * and no banner view exists while the rush container is hidden.
     */
    private fun addRushBannerGameScoreData() {
        getRushBannerView()?.run {
            if (!isAddGameScoreItem()) {
                addGameScoreData(
                    LiveBannerJson(
                        subID = RushBannerView.TYPE_BANNER_GAME_SCORE
                    )
                )
            }
        }
    }

    /**
     * Returns null while the rush banner container is not visible. An empty container gets a new
     * RushBannerView added and returned. A container whose first child is some other view also
     * yields null.
     */
    private fun getRushBannerView(): RushBannerView? {
        if (KaceViewUtils.findViewById(this, R.id.fl_rush_banner_container, FrameLayout::class.java)
                .visibility != VISIBLE
        ) {
            return null
        }

        return if (KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).childCount == 0
        ) {
            val rushBannerView = RushBannerView(context)
            KaceViewUtils.findViewById(this, R.id.fl_rush_banner_container, FrameLayout::class.java)
                .addView(rushBannerView)
            rushBannerView
        } else if (KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).childCount > 0
        ) {
            if (KaceViewUtils.findViewById(
                    this,
                    R.id.fl_rush_banner_container,
                    FrameLayout::class.java
                ).getChildAt(0) is RushBannerView
            ) {
                KaceViewUtils.findViewById(
                    this,
                    R.id.fl_rush_banner_container,
                    FrameLayout::class.java
                ).getChildAt(0) as RushBannerView
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Mirror of addRushBannerGameScoreData. It only removes the item when the container is
     * visible, its first child is a RushBannerView, and that view already holds the item.
     */
    private fun removeRushBannerGameScoreData() {
        if (KaceViewUtils.findViewById(this, R.id.fl_rush_banner_container, FrameLayout::class.java)
                .visibility == VISIBLE
            && KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).childCount > 0
        ) {

            val rushBannerView = KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).getChildAt(0)
            if (rushBannerView is RushBannerView) {
                if (rushBannerView.isAddGameScoreItem()) {
                    rushBannerView.removeGameScoreData()
                }
            }
        }
    }

    /**
     * 活动运营位数据
     */
    private fun addRushActivityBannerData(dataList: ArrayList<LiveBannerJson>?) {
        // Activity banners go to the rush banner view only while its container is visible.
        // Otherwise getRushBannerView returns null and the list is dropped.
        getRushBannerView()?.run {
            addActivityData(dataList)
        }
    }


    /**
     * Loads the rush banner list once per rush session, since a set mRushBannerData means it has
     * already loaded. The request is delayed 300 ms, and each banner gets resetRatio before the
     * list reaches the banner view.
     */
    private fun requestRushBanner() {
        if (mRushBannerData != null) return
        postDelayed({
            mainThread(roomApi.liveRushBannerList(RoomInstance.instance.roomId))
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .progressSubscribe({
                    mRushBannerData = it
                    it?.banners?.forEach {
                        it.resetRatio = true
                    }
                    addRushActivityBannerData(mRushBannerData?.banners)
                })
        }, 300)
    }


    //房间设置底部栏底部View
    fun initBottomView(view: View) {
        // Attaches the bottom bar layout and then builds the bottom bar manager, which other
        // methods reach through null-safe calls. Before this runs, bottom bar refreshes do
        // nothing. The config lambda lets the manager re-apply the game center state later.
        findViewById<FrameLayout>(R.id.ll_bottom).addView(view, FrameLayout.LayoutParams(-1, -1))
        liveRoomBottomBarManager =
            LiveRoomBottomBarManager(this, createBottomBarViews(), LiveRoomBottomBarConfig {
                if (gameCenterStatus) setGameCenterInfo()
                else hideGameCenter()
            })
        fllCommentRush = findViewById<FilletLinearLayout>(R.id.fll_comment_rush)
        fllCommentRush?.setOnClickListener(this)
        tvRushMsgCount = findViewById<FilletTextView>(R.id.tv_rush_msg_count)
        tvCommentRush = findViewById(R.id.tv_comment_rush)
        ivRushArrow = findViewById(R.id.iv_rush_arrow)
        ivRushArrow?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_quick_mes).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pk).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pk_song).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_rob_song).setOnClickListener(this)
        findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time).setOnClickListener(this)
        findViewById<FrameLayout?>(R.id.fl_game_center)?.setOnClickListener(this)
        live_user_view?.onBottomClick = this

        // Loads the PK wait animation by its asset id into the wait button, which stays hidden
        // until a random match starts.
        DownloaderAssets.loadAndStartLottie(
            context, findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time),
            10006L
        )
        // 小屏幕下收紧底部栏间距
        if (physicsScreenSize < 360) {
            // Spacing is tightened below a physical size of 360. Below 350 the comment box loses
            // its padding and the chat frame its end margin. Above 340 the margins are 5 dp, at or
            // below 340 they are 4 dp, and both cases shrink the comment text to 13.
            val padding = UIUtils.dpToPx(5f)
            when {
                physicsScreenSize < 350 -> {
                    findViewById<AutoResizeTextView>(R.id.tv_comment).setPadding(padding, 0, padding, 0)
                    val fll_chatParams = findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ViewGroup.MarginLayoutParams
                    fll_chatParams.marginEnd = 0
                    if (physicsScreenSize > 340) {
                        (findViewById<FilletLinearLayout>(R.id.fll_comment).layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                        (findViewById<ImageView>(R.id.iv_bottom_voice)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                        (findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                        (findViewById<ImageView>(R.id.iv_pk).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                        (findViewById<ImageView>(R.id.iv_pk_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                        (findViewById<ImageView>(R.id.iv_fl_pay_weekly_card).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<ImageView>(R.id.iv_rob_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<FrameLayout>(R.id.ll_bottom_activity).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                        findViewById<AutoResizeTextView>(R.id.tv_comment).setTextSize(13f)
                    } else {
                        val newPadding = UIUtils.dpToPx(4f)
                        (findViewById<FilletLinearLayout>(R.id.fll_comment).layoutParams as ViewGroup.MarginLayoutParams).marginStart = newPadding
                        (findViewById<ImageView>(R.id.iv_bottom_voice)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = newPadding
                        (findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ViewGroup.MarginLayoutParams).marginStart = newPadding
                        (findViewById<ImageView>(R.id.iv_pk).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newPadding
                        (findViewById<ImageView>(R.id.iv_pk_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newPadding
                        (findViewById<ImageView>(R.id.iv_fl_pay_weekly_card).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<ImageView>(R.id.iv_rob_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<FrameLayout>(R.id.ll_bottom_activity).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newPadding
                        findViewById<AutoResizeTextView>(R.id.tv_comment).setTextSize(13f)
                    }
                }
                else -> {
                    (findViewById<ImageView>(R.id.iv_chat).layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                    (findViewById<ImageView>(R.id.iv_bottom_voice)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                    (findViewById<ImageView>(R.id.iv_pk).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                    (findViewById<ImageView>(R.id.iv_pk_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                    (findViewById<ImageView>(R.id.iv_fl_pay_weekly_card).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                    (findViewById<ImageView>(R.id.iv_rob_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                    (findViewById<FrameLayout>(R.id.ll_bottom_activity).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                }
            }
        }

        // The callback runs after the bottom views are bound but before the one-time union and
        // music guides are checked.
        initBottomViewCallback?.invoke()
        checkNewUserJoinUnionGuide()
        checkShowEmojiMusicAmbientGuideView()
        checkMusicAmbientGuide()
    }

    /**
     * The argument order must match LiveRoomBottomBarViews' constructor. All of these views come
     * from the layout attached in initBottomView, so this can only run after that addView.
     */
    private fun createBottomBarViews(): LiveRoomBottomBarViews {
        return LiveRoomBottomBarViews(
            findViewById<FrameLayout>(R.id.ll_bottom),
            findViewById<FilletLinearLayout>(R.id.fll_comment),
            findViewById<ImageView>(R.id.iv_comment_emoji),
            findViewById<ImageView>(R.id.iv_bottom_voice),
            findViewById<ImageView>(R.id.iv_chat),
            findViewById<AutoResizeTextView>(R.id.tv_badge),
            findViewById<FrameLayout>(R.id.fl_pay_weekly_card),
            findViewById<ImageView>(R.id.iv_fl_pay_weekly_card),
            findViewById<FilletTextView>(R.id.tv_pay_weekly_card_count_down),
            findViewById<ImageView>(R.id.iv_gift),
            findViewById<PAGImageView>(R.id.pag_gift),
            findViewById<View>(R.id.view_bottom_gift_circle),
            findViewById<FrameLayout>(R.id.ll_bottom_activity),
            findViewById<ImageView>(R.id.iv_bottom_activity),
            findViewById<View>(R.id.view_bottom_activity_circle)
        )
    }



    /**
     * Schedules the union join guide 1 second later, only when the room's union info has
     * is_union_call and key_live_new_user_join_union is still true.
     */
    private fun checkNewUserJoinUnionGuide() {
        val checkNewUserJoin =
            RoomInstance.getInstance().roomDetailJson?.union_info?.is_union_call == true
        if (checkNewUserJoin && AppInstances.getCommonPreference()
                .getBoolean("key_live_new_user_join_union", true)
        ) {
            postDelayed(mShowNewUserJoinUnionRunnable, 1_000L)
        }
    }


    /**
     * Managers see the ambient music guide once per device, because the preference is set to false
     * right after it is shown. The delayed block returns early if the view was detached during
     * that second.
     */
    private fun checkMusicAmbientGuide() {
        if (RoomInstance.getInstance().isManager() && AppInstances.getCommonPreference()
                .getBoolean("key_live_music_ambient_guide", true)
        ) {
            this.postDelayed({
                if (isOnDetachedFromWindow == true) return@postDelayed

                LiveGuideMusicAmbientSheet(
                    context as Activity,
                    this@LiveContentView.findViewById<ImageView>(R.id.iv_comment_emoji)
                ).showOption()
                AppInstances.getCommonPreference()
                    .edit().putBoolean("key_live_music_ambient_guide", false).apply()
            }, 1_000L)
        }
    }

    /**
     * Shows the VIP guide tag with a 14 dp rounded red background. Radii go in pairs in the order
     * top-left, top-right, bottom-right, bottom-left, so LTR leaves the bottom-left corner square
     * and RTL leaves the bottom-right one square.
     */
    private fun checkShowEmojiMusicAmbientGuideView() {
        if (RoomMusicAmbientManager.showNewGuide()) {
            inputEmojiView.viewEmojiVipGuide = findViewById<FakeBoldTextView>(R.id.tv_vip_guide_view)

            findViewById<FakeBoldTextView>(R.id.tv_vip_guide_view)?.visibility = VISIBLE
            val master = GradientDrawable()
            val c = UIUtils.dpToPx(14f).toFloat()

            if (Language2Util.isRtl()) {
                master.setCornerRadii(
                    floatArrayOf(
                        c,
                        c,
                        c,
                        c,
                        0f,
                        0f,
                        c,
                        c
                    )
                )
            } else {
                master.setCornerRadii(floatArrayOf(c, c, c, c, c, c, 0f, 0f))
            }
            master.setColor(ColorUtils.parseColor("#FB3958"))
            findViewById<FakeBoldTextView>(R.id.tv_vip_guide_view)?.background = master
        }
    }

    override val layoutResId: Int get() {
        return R.layout.layout_live_room_content
    }

    fun getPayWeekCardView(): View? {
        return this.findViewById<FrameLayout>(R.id.fl_pay_weekly_card)
    }

    /**
     * Animates the clear-screen layout whenever a ClickClearScreenEvent is posted. The
     * subscription runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickClearScreenEvent(event: ClickClearScreenEvent) {
        touchClearLayout?.animClear()
    }

    /**
     * Logs whether the current user and the mentioned member are each on a mic, as 1 or 0, with
     * the member id and room id. It then opens the comment input for that member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickAssociateYouEvent(event: ClickAssociateYouEvent) {
        val paramMap = HashMap<String, Any?>()
        if (RoomInstance.getInstance().isInMic(HiyaBase.mid)) {
            paramMap["user_position"] = 1
        } else {
            paramMap["user_position"] = 0
        }
        if (RoomInstance.getInstance()
                .isInMic(event.memberJson?.id)
        ) {
            paramMap["user_position_be"] = 1
        } else {
            paramMap["user_position_be"] = 0
        }
        paramMap["user_be_mid"] = event.memberJson?.id
        paramMap["room_id"] = RoomInstance.getInstance().roomId
        liveEvent(context, "live_click", "room_at_user", paramMap)
        showComment(event.memberJson)
    }


    /**
     * Handles this view's own buttons and returns. Anything not matched falls through to the base
     * onClick. Each branch compares the clicked view with a fresh findViewById, and the first
     * match wins.
     */
    override fun onClick(v: View?) {
        when (v) {
            live_user_view?.getIvVoiceOff() -> {
                RoomInstance.getInstance().updateRoomMute()
                return
            }

            // An ongoing PK only shows a toast. Tapping while the "new" tag is visible records 2
            // in key_bottom_pk_new, which setPkNew reads as seen. Managers then get the PK theme
            // sheet and everyone else the create sheet.
            findViewById<ImageView>(R.id.iv_pk) -> {
                if (RoomInstance.getInstance().isPk) {
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.PK_is_in_progress)
                    return
                }
                if (findViewById<FilletTextView>(R.id.tv_pk_new)?.visibility == VISIBLE) {
                    AppInstances.getCommonPreference()
                        .edit().putInt("key_bottom_pk_new", 2)
                        .apply()
                    findViewById<FilletTextView>(R.id.tv_pk_new)?.visibility = GONE
                }
                if (RoomInstance.getInstance().isManager()) {
                    LiveBottomPKSheet(context as Activity).showOption()
                } else {
                    PkCreateSheet(context as Activity).showOption()
                }
                return
            }

            // If song PK is off, this turns it on with 1. If it is on with status 2, a dialog asks
            // before turning it off with 0. Any other status turns it off directly.
            findViewById<ImageView>(R.id.iv_pk_song) -> {
                if (findViewById<FilletTextView>(R.id.tv_pk_new)?.visibility == VISIBLE) {
                    AppInstances.getCommonPreference()
                        .edit().putInt("key_bottom_room_pk_song_new", 1)
                        .apply()
                    findViewById<FilletTextView>(R.id.tv_pk_new)?.visibility = GONE
                }


                if (!RoomInstance.getInstance().isSongPk) {
                    pkSongEnableSet(1)
                    return
                }
                if ((RoomInstance.getInstance().roomDetailJson?.pk_song_info?.status ?: 0) == 2) {
                    GLAlertDialog.Builder(context)
                        .setMessage(cl_content?.resources?.getString(com.global.resource.R.string.off_song))
                        .setCancel(com.global.resource.R.string.cancel)
                        .setConfirm(com.global.resource.R.string.Confirm) {
                            pkSongEnableSet(0)
                        }
                        .show()

                    return
                }
                pkSongEnableSet(0)
                return
            }

            // Reopens the random match sheet. Its close callback restores the PK button and stops
            // the wait timer, and the running timer gets the new sheet so it can keep showing the
            // count there.
            findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time) -> {
                val sheet = LiveBottomRandomPKSheet(context as Activity, pkType) {
                    this.findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time)?.visibility =
                        GONE
                    this.findViewById<ImageView>(R.id.iv_pk)?.visibility = VISIBLE
                    removeCallbacks(timer)
                    timer = null
                }
                sheet.showOption()
                timer?.setMySheet(sheet)
                return
            }

            // Opens the cure info sheet at the chip's screen Y position. It only opens when
            // medical_desc has text for the current language.
            pk_cure_task -> {
                var sheet: PkCureTaskInfoSheet? = null
                val array = IntArray(2)
                pk_cure_task?.getLocationOnScreen(array)
                val btnText = Language2Util.getStrByLanguage(
                    RoomInstance.getInstance().roomDetailJson?.pk?.medical_desc
                )
                if (btnText != null) {
                    sheet = PkCureTaskInfoSheet(context as Activity, array[1], btnText)
                }
                if (sheet != null) {
                    sheet.showOption()
                }
                return
            }

            // Toggles rush song using RoomSongInstance's current state. The button image and the
            // shared flags change only after the server call succeeds.
            findViewById<ImageView>(R.id.iv_rob_song) -> {

                if (RoomSongInstance.getInstance().isOpenRush) {
                    rushSongEnableSet(0)
                } else {
                    rushSongEnableSet(1)
                }
                return
            }

            findViewById<FrameLayout>(R.id.fl_game_center) -> {
                jumpToGameCenter()
                return
            }

            // A like only counts while the pos 5000 seat is on call 0. Each tap hides the guide,
            // adds one pending like, schedules the batch send on the first tap of a batch, and
            // stores the guide as done the first time.
            lottie_birthday_like -> {//点赞动画
                val canLike = RoomInstance.getInstance().getMicPos(5000)?.on_call == 0
                if (canLike) {
                    post(hideBirthdayLikeGuideRun)
                    addBirthdayLikeCount++
                    if (addBirthdayLikeCount == 1) {
                        postDelayed(addBirthdayLikeRun, 1000L)
                    }
                    addBirthdayLikeCount(1)
                    if (birthdayLikeGuide == 0) {
                        birthdayLikeGuide = 1
                        AppInstances.getCommonPreference().edit()
                            .putInt("key_birthday_like_guide", 1)
                            .apply()
                    }
                }
                return
            }
            // Opens the quick message sheet with the list captured at construction, or an empty
            // list when that is null.
            this.findViewById<ImageView>(R.id.ic_quick_mes) -> {
                HiyaBase.showQuickMesSheet?.invoke(context as Activity, quickMesData ?: arrayListOf())
                return
            }
            // When the rush message panel is open the comment input opens. Otherwise the tap acts
            // like the arrow, which opens the panel.
            fllCommentRush -> {
                if (this.findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility == VISIBLE) {
                    showComment()
                } else {
                    ivRushArrow?.performClick()
                }
                return
            }
            this.findViewById<FrameLayout>(R.id.fl_rush_bullet) -> {
                findViewById<FrameLayout>(R.id.fl_rush_bullet)?.visibility = GONE
                ivRushArrow?.rotationX = 0f
                return
            }
            this.findViewById<RtlImageView>(R.id.iv_rush_emoji) -> {
                showEmoji()
                return
            }
            // Opening the rush panel flips the arrow by 180 degrees, zeroes the shared unread
            // count, hides its badge and restores the comment label. Closing it only flips the
            // arrow back.
            ivRushArrow -> {
                if (findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility == GONE) {
                    findViewById<FrameLayout>(R.id.fl_rush_bullet)?.visibility = VISIBLE
                    ivRushArrow?.rotationX = 180f
                    RoomInstance.getInstance().rushUnreadCount = 0
                    findViewById<FilletTextView>(R.id.tv_rush_msg_count)?.visibility = GONE
                    findViewById<FakeBoldTextView>(R.id.tv_comment_rush)?.text =
                        StringProtoUtil.getString("md5_c0316c47a6daf59f4ac8e0658c32514a")
                } else {
                    findViewById<FrameLayout>(R.id.fl_rush_bullet)?.visibility = GONE
                    ivRushArrow?.rotationX = 0f
                }
                return
            }
        }
        super.onClick(v)
    }


    /**
     * Shows the rush agree sheet once after the first rush opening, and clears the flag first so a
     * second call does nothing.
     */
    fun checkRushGuideNeedShow() {
        if (showRushGuide){
            showRushGuide = false
            LiveRushUserAgreeSheet(context as Activity).showOption()
        }
    }

    /**
     * Shows the mission guide once per device, and only after checkIsNewDay has opened the mission
     * page. It is posted so that the mission button already has its position on screen.
     */
    fun checkGuideNeedShow() {
        if (!AppInstances.getCommonPreference().getBoolean(
                "key_first_singer_mission",
                false
            ) && isOpenMission
        ) {
            AppInstances.getCommonPreference().edit()
                .putBoolean("key_first_singer_mission", true)
                .apply()
            fl_song_mission.post {
                val location = IntArray(2)
                fl_song_mission.getLocationOnScreen(location)
                val endMargin = UIUtils.dpToPx(11f)
                val guideGiftSendView = GuideGiftView(context).apply {
                    setTitle(resources.getString(R.string.Click_see_task))
                    // Point the guide's triangle at the centre of the mission button
                    if (Language2Util.isRtl()) {
                        triangleOffset = location[0] + this@LiveContentView.fl_song_mission.measuredWidth / 2 - UIUtils.dpToPx(35f)
                    } else {
                        // For example, on a 1080 px screen with the button at x 900, width 120 and
                        // 36 dp = 108 px, the offset is 1080 − 900 − 60 − 108 = 12.
                        triangleOffset = UIUtils.getScreenWidth() - location[0] - this@LiveContentView.fl_song_mission.measuredWidth / 2 - UIUtils.dpToPx(36f)
                    }
                }

                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = endMargin
                    // The bottom margin places the guide just above the button: this view's height
                    // minus the button's screen top, plus the status bar, because screen Y
                    // includes it.
                    bottomMargin = (this@LiveContentView.height - location[1]) + UIUtils.getStatusBarHeight(
                        context as Activity
                    )
                    gravity = Gravity.END or Gravity.BOTTOM
                }
                fl_content_guide.addView(guideGiftSendView, layoutParams)
                guideGiftSendView.startAnim()
                fl_song_mission.postDelayed(removeGuide, 5000)
            }
        }
    }

    /**
     * The UI and room data change only after the server succeeds. Turning song PK on also marks
     * rush as closed in the room data and on the KTV seats, and rushSongEnableSet resets the PK
     * status in the same way, so each mode turns the other off.
     */
    fun pkSongEnableSet(status: Int) {
        songApi.pkSongEnableSet(RoomInstance.getInstance().roomId, status)
            .mainThread()
            .progressSubscribe({
                if (status == 0) {
                    iv_pk_song?.setImageResource(R.drawable.ic_song_pk_before)
                    roomDetailJson?.pk_song_info?.status = 0
                } else if (status == 1) {
                    iv_pk_song?.setImageResource(R.drawable.ic_song_pk_start)
                    iv_rob_song?.setImageResource(R.drawable.ic_rob_song_off)
                    RoomInstance.getInstance().roomDetailJson?.rush_song_info?.run {
                        is_open = false
                    }
                    if (microphone is KTVMicrophoneParentView) {
                        (microphone as KTVMicrophoneParentView).setOpenRush(false)
                    }
                }
            }, context)

    }

    /**
     * Mirror of pkSongEnableSet. Opening rush sets pk_song_info status to 0 and swaps the PK image
     * to its off state after the server succeeds.
     */
    fun rushSongEnableSet(status: Long) {
        songApi.rushSongEnableSet(RoomInstance.getInstance().roomId, status)
            .mainThread()
            .progressSubscribe({
                if (status == 0L) {
                    iv_rob_song?.setImageResource(R.drawable.ic_rob_song_off)
                    RoomInstance.getInstance().roomDetailJson?.rush_song_info?.run {
                        is_open = false
                    }
                    if (microphone is KTVMicrophoneParentView) {
                        (microphone as KTVMicrophoneParentView).setOpenRush(false)
                    }
                } else if (status == 1L) {
                    iv_rob_song?.setImageResource(R.drawable.ic_rob_song_on)
                    RoomInstance.getInstance().roomDetailJson?.rush_song_info?.run {
                        is_open = true
                    }
                    roomDetailJson?.pk_song_info?.status = 0
                    iv_pk_song?.setImageResource(R.drawable.ic_song_pk_before)
                    if (microphone is KTVMicrophoneParentView) {
                        (microphone as KTVMicrophoneParentView).setOpenRush(true)
                    }
                    // First time rush song is opened: show the guide page once
                    if (AppInstances.getCommonPreference().getInt("key_bottom_room_rush_song_guide",-1) < 0){
                        // The preference is written after every successful opening, so the guide
                        // page and showRushGuide only happen while it is still below 0, which
                        // means once per device.
                        HiyaBase.openActivityByUrl(context,LiveConfig.getLiveConfig().web_url_config?.rush_song_guide_url)
                        showRushGuide = true
                    }
                    AppInstances.getCommonPreference().edit().putInt("key_bottom_room_rush_song_guide",1).apply()
                }
            }, context)
    }


    // Routes each incoming room message type to its sheet, animation or view.
    override fun onMsg(type: Int, data: String) {
        // Filtered types stop here, before the base class sees them. For all others the base
        // handles the message first and then this chain runs. Most branches hand data to
        // MoshiUtils.parseAsync and act inside its callback.
        if (MsgFilter.filterMsg(type)) {
            return
        }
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
            // kind 1 goes to the popup queue and kind 2 becomes a follow-the-host line with a show
            // event. Messages about the current user, or without a member, are dropped.
            MoshiUtils.parseAsync(data, MsgJson::class.java) { msg ->
                val member = msg.member
                val kind = msg.kind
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
            // The message is held for 60 seconds before it reaches the message list. See
            // delayedMsgRun.
            MoshiUtils.parseAsync(data, MsgJson::class.java) { delayedMsg ->
                delayedMsg.type = type
                this@LiveContentView.delayedMsg = delayedMsg

                postDelayed(
                    delayedMsgRun,
                    60000
                )
            }
        } else if (type == LiveAction.LUDO_GAME_MESSAGE) {
            // The raw game message reaches the game through EventBus. Actions 301 and 307 store
            // the players, using an empty list when they are missing, 305 clears them, and any
            // other action changes nothing.
            XLLog.d("GameActionEvent(data)", data)
            EventBus.getDefault().post(GameActionEvent(data))
            MoshiUtils.parseAsync(data, JoinGameJson::class.java) {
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
            // Statuses 1 and 2 are stored as they are. Status 3 is stored only for the user whose
            // turn it is, and everyone else gets 2. Status 4 resets to 0. Any other status returns
            // before the wheel refresh.
            MoshiUtils.parseAsync(data, GameStatusJson::class.java) { dataStatusJson ->
                val instance = RoomInstance.getInstance()
                instance.setGameId(dataStatusJson.game_id)
                when (dataStatusJson.status) {
                    1, 2 -> {
                        RoomInstance.getInstance().setGameStatus(dataStatusJson.status)
                    }
                    3 -> {
                        if (HiyaBase.mid == dataStatusJson.turn_to_mid) {
                            RoomInstance.getInstance().setGameStatus(dataStatusJson.status)
                        } else {
                            RoomInstance.getInstance().setGameStatus(2)
                        }
                    }
                    4 -> {
                        RoomInstance.getInstance().setGameStatus(0)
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
            // Types 1 and 4 use their own result sheets, and every other type uses the default
            // one. The result also becomes a message line.
            MoshiUtils.parseAsync(data, PkRoomResJson::class.java) {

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
            // When the invite is accepted, the first-blood line and animation appear after 5
            // seconds, and when that animation ends the first-blood item moves to the extend
            // strip. Right away, the wait sheet closes, the match timer stops, the PK button
            // returns, and the PK start animation and fold view show.
            MoshiUtils.parseAsync(data, PkFristBloodMesJson::class.java) { it ->
                val msgJson = MsgJson()
                postDelayed({
                    msgJson.type = LiveAction.ACTION_INVITE_SUCCESSED
                    msgJson.pkFristBloodMesJson = it
                    liveBulletView.addMsg(msgJson)

                    val pkFirstBloodView = PkFirstBloodView(context, dismissCallback = {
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
                val sheet = BaseParentSheet.getSheetView<BaseParentSheet>(
                    context as Activity,
                    R.id.id_wait_invite_sheet
                )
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
            // These PK effects only run while initTime, kept by the base view, is above 0. The
            // first-blood view is created once and reused for later messages.
            if (initTime > 0) {
                //关闭二级按钮首刀按钮
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
                MoshiUtils.parseAsync(data, PkFristBloodJson::class.java) { it ->
                    if (frist_blood_view == null) {
                        frist_blood_view = PkFristBloodView(context)
                        findViewById<FrameLayout>(R.id.fl_base_anim_view)
                            ?.addView(frist_blood_view, FrameLayout.LayoutParams(-1, -1))
                    }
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
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
                // The cure start view is created once. Its callback value goes to setCureStart as
                // the info sheet's location, except in sing rooms, which get no cure chip.
                MoshiUtils.parseAsync(data, PkMedicalBoxStartJson::class.java) { it ->
                    if (cure_start == null) {
                        cure_start = PkCureTaskView(context)
                        findViewById<FrameLayout>(R.id.fl_base_anim_view)
                            ?.addView(cure_start, FrameLayout.LayoutParams(-1, -1))
                    }

                    cure_start?.setData(it, { ll_extend_function }) { time ->
                        if (RoomInstance.getInstance().type != RoomInstance.TYPE_SING) {
                            setCureStart(it.medical_desc, time)
                        }
                    }

                    cure_start?.visibility = View.VISIBLE

                }
            }
        } else if (type == LiveAction.ACTION_PK_BOMB) {
            // Adds the bomb line and, when a PK room view exists, plays the bomb on it. is_me
            // defaults to false.
            MoshiUtils.parseAsync(data, PkRoomBombJson::class.java) {
                val msgJson = MsgJson()
                msgJson.type = LiveAction.ACTION_PK_BOMB
                msgJson.pkRoomBombJson = it
                liveBulletView.addMsg(msgJson)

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
            // The cure chip and the strip item are hidden as soon as the result arrives. The
            // finish animation only plays when a medical user is present.
            if (initTime > 0) {
                MoshiUtils.parseAsync(data, PkRoomMedicalBoxResJson::class.java) {
                    val msgJson = MsgJson()
                    msgJson.type = LiveAction.ACTION_PK_MEDICALBOX_RES
                    msgJson.pkRoomMedicalBoxResJson = it
                    liveBulletView.addMsg(msgJson)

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
            // Only managers see the acceptance toast, but every client closes the PK rank sheets.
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
        } else if (type == LiveAction.ACTION_PK_ROOM_REFUSE) {
            // The invited side refused: the waiting sheet (LiveBottomInvitePKSheet) shows it.
            MoshiUtils.parseAsync(data, PkRoomRefuseJson::class.java) {
                EventBus.getDefault().post(RefusePKInviteEvent(it.tip))
            }
        } else if (type == LiveAction.ACTION_INVITE_JOIN_PK) {
            // Another room's PK invite to this room: the accept sheet answers it.
            MoshiUtils.parseAsync(data, InvitePkJson::class.java) {
                LiveBottomAcceptPKSheet(context as Activity, it, AccountManager.getInstance().userInfo, it.type ?: 0).showOption()
            }
        } else if (type == LiveAction.ACTION_PK_SEND_REQUEST) {
            MoshiUtils.parseAsync(data, PkRoomAdRequestJson::class.java) {

                LiveBottomAdRequestPKSheet(context as Activity, it).showOption()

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
            // Owners get the match sheet, and other managers only the wait button and timer. Every
            // client then closes any open PK theme sheets.
            MoshiUtils.parseAsync(data, PKTypeJson::class.java) {
                if (RoomInstance.getInstance().isFangzhu()) {
                    startRandomPk(it.type ?: 0)
                } else if (RoomInstance.getInstance().isManager()) {
                    startRandomPkNoSheet(it.type ?: 0)
                }
                //关闭pk主题面板
                for (item in BaseParentSheet.getSheetViews<BaseParentSheet>(context as Activity)) {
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
            // Writes the new choose count to the KTV song view and to each open song sheet. Sheets
            // that are not open come back null from the safe casts and are skipped.
            MoshiUtils.parseAsync(data, SongNumChangeJson::class.java) {
                val choose_count = it.choose_count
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

                // The pick animation view is created once, centred in this view, and later
                // messages only add animations to it.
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
        } else if (type == LiveAction.ACTION_HOME_MODE) {
            MoshiUtils.parseAsync(data, MsgJson::class.java) {
                it.type = type
                liveBulletView.addMsg(it)
            }
        } else if (type == LiveAction.ACIONT_BROADCAST_PUBLISH) {
            // action 0 shows the publishing state with its content on whichever header exists. Any
            // other value hides it.
            MoshiUtils.parseAsync(data, LiveBroadCastShowMesJson::class.java) {
                if (it.action == 0) {
                    live_user_view?.showInPublish(true, it.content)
                    live_partyroom_user_view?.showInPublish(true, it.content)
                } else {
                    live_user_view?.showInPublish(false)
                    live_partyroom_user_view?.showInPublish(false)
                }
            }
        } else if (type == LiveAction.ACTION_EMOJI_TEXT) {
            MoshiUtils.parseAsync(data, LiveEmojiAndTextProfileJson::class.java) {
                RoomInstance.getInstance().emoji_fre = it.emoji_fre ?: 0
                RoomInstance.getInstance().text_fre = it.text_fre ?: 0
            }
        } else if (type == LiveAction.ACTION_LUCKLY_GAME_BANNER) {
            onLucklyGame(data)
        }else if (type == LiveAction.BIRTHDAY_ROOM_LIKE) {
            // Birthday like pushes are ignored entirely while room effects are closed.
            if(!RoomInstance.getInstance().isEffectClose){
                MoshiUtils.parseAsync(data, BirthdayLikeMsgJson::class.java) {
                    updateBirthdayMsg(it)
                }
            }
        } else if (type == LiveAction.ROOM_AVARD_DIALOG) {
            // A non-empty toast is shown instead of the award sheet.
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
            // Copies the pushed duration into the stored double task info, then refreshes the
            // two-seat layout with it when that layout is active.
            MoshiUtils.parseAsync(data, BirthdayLikeMsgJson::class.java) {
                val double = roomDetailJson?.template_room_info?.double_task_info
                double?.duration = it.duration
                if (microphone != null && microphone is TwoMicrophoneParentView) {
                    (microphone as TwoMicrophoneParentView).setData(double)
                }
            }
        } else if (type == LiveAction.UPDATE_BOSS_SEAT) {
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
                // The pushed info replaces move_date_info but keeps the stored is_finish_choice
                // and enable values.
                it.is_finish_choice = roomDetailJson?.template_room_info?.move_date_info?.is_finish_choice
                it.enable = roomDetailJson?.template_room_info?.move_date_info?.enable
                roomDetailJson?.template_room_info?.move_date_info = it
                if (microphone != null && microphone is DatingMicrophoneParentView) {
                    (microphone as DatingMicrophoneParentView).setMoveDateInfo(roomDetailJson?.template_room_info?.move_date_info)
                    (microphone as DatingMicrophoneParentView).updateDating()

                    // With pair avatars, the hold-hands animation plays from index 0 and
                    // PrizeAnimListener moves on from there, carrying this user's reward. Without
                    // pair avatars, a non-empty reward is shown directly in PrizeAwardSheet.
                    val reward = it.move_date_reward_info?.rewards_map?.get(HiyaBase.mid)
                    if(it.pair_member_avatar.isNullOrEmpty().not()){
                        addBirthdayAnimView()
                        birthday_anim_view?.release()
                        birthday_anim_view_desc?.removeAllViews()
                        birthday_anim_view?.visibility = View.VISIBLE
                        val index = Ref.IntRef()
                        it.pair_member_avatar?.let{pair_member_avatar->
                            birthday_anim_view?.setOnAnimListener(PrizeAnimListener(this,index, pair_member_avatar,reward))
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
                // Only is_finish_choice is copied from this push before the dating seats are
                // refreshed.
                roomDetailJson?.template_room_info?.move_date_info?.is_finish_choice = it.is_finish_choice
                if (microphone != null && microphone is DatingMicrophoneParentView) {
                    (microphone as DatingMicrophoneParentView).setMoveDateInfo(roomDetailJson?.template_room_info?.move_date_info)
                    (microphone as DatingMicrophoneParentView).updateDating()
                }
            }
        }else if (type == LiveAction.DATING_FUNCTION_SWITCH) {
            // is_open defaults to false when missing. It is written into the dating seat view's
            // own move info and then applied again.
            val isOpen = JSONObject(data).optBoolean("is_open")
            if (microphone != null && microphone is DatingMicrophoneParentView) {
                (microphone as DatingMicrophoneParentView).moveDateInfo?.enable = isOpen
                (microphone as DatingMicrophoneParentView).setMoveDateInfo((microphone as DatingMicrophoneParentView).moveDateInfo)
            }
        }else if (type == LiveAction.REWARD_POPUP) {
            MoshiUtils.parseAsync(data, PrizePopopJson::class.java) {
                if (it.rewards.isNullOrEmpty()) {
                    return@parseAsync
                }
                PrizeAwardSheet(context as Activity, it).showOption()
            }
        } else if (type == LiveAction.NEW_LUCKY_GIFT_PUSH) {
            //幸运礼物
            MoshiUtils.parseAsync(data, LuckGiftJson::class.java) {
                // Wraps the lucky gift in a push message with its frequency limits before queueing
                // it on the push view.
                var msg = PushMsgJson()
                msg.luckGiftJson = it
                msg.setFrequencyLimitJson( it.freq_limit, it.priority,it.no_limit_mid,it.no_limit_room_id)//频控
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == LiveAction.GENERAL_PUSH) {
            //一般推送
            MoshiUtils.parseAsync(data, GeneralPushJson::class.java) {
                var msg = PushMsgJson()
                // New-style pushes are converted to the 1061 banner format, and old-style ones
                // stay general pushes. Both carry the frequency limits.
                if (it.is_new_ui == true) {
                    msg.pushBanner1061Json = PushMapManager.push1032MapTo1061(it)
                } else {
                    msg.generalPushJson = it
                }
                msg.setFrequencyLimitJson( it.freq_limit, it.priority,it.no_limit_mid,it.no_limit_room_id)//频控
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == LiveAction.BLIND_CRITICAL_SHEET) {
            MoshiUtils.parseAsync(data, BlindCriticalMesJson::class.java) {
                if (!HiyaBase.isSelf(it.mid)) {
                    // The current user's own critical result does not open the sheet.
                    RoomCriticalShowSheet(context as Activity, it).showOption()
                }
            }
        } else if (type == LiveAction.BLIND_OPEN_GIFT_GIFT_PUSH) {
            //开大礼物
            MoshiUtils.parseAsync(data, BlindOpenBigGiftJson::class.java) {
                var msg = PushMsgJson()
                msg.blindOpenBigGiftJson = it
                msg.setFrequencyLimitJson( it.freq_limit, it.priority,it.no_limit_mid,it.no_limit_room_id)//频控
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == LiveAction.ACTION_SUPER_RED_PUSH_BANNER || type == LiveAction.PUSH_VIEW_1055) {
            MoshiUtils.parseAsync(data, PushBannerStyle1055Bean::class.java) {
                var msg = PushMsgJson()
                msg.pushBannerStyle1055Bean = it
                // For the super red packet type, the jump URL is cleared when the packet's room is
                // the room being watched.
                if(type == LiveAction.ACTION_SUPER_RED_PUSH_BANNER){
                    if (it.room_id != null && it.room_id == RoomInstance.getInstance().roomId) {
                        it.url = null
                    }
                }
                live_push_view?.onWheelPush(msg)
            }
        } else if (type == LiveAction.PUSH_VIEW_1062) {
            MoshiUtils.parseAsync(data, PushBannerStyle1062Bean::class.java) {
                var msg = PushMsgJson()
                msg.pushBannerStyle1062Bean = it
                live_push_view?.onWheelPush(msg)
            }
        }else if (type == LiveAction.BLIND_CARD_GIFT) {
            MoshiUtils.parseAsync(data, LiveBlindCardGiftBulletMesJson::class.java) {
                val msg = MsgJson()
                msg.liveBlindCardGiftBulletMesJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        }else if (type == LiveAction.ACTION_REPLACE_SEND_FREE_GIFT) {
            MoshiUtils.parseAsync(data, LiveReplaceSendNoCostGiftJson::class.java) {
                val msg = MsgJson()
                msg.liveReplaceSendFreeGiftJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        }else if (type == LiveAction.ACTION_HUNT_TREASURE_PENDANT_STONE) {
            MoshiUtils.parseAsync(data, HuntTreasurePendantMsgJson::class.java) {
                val msg = MsgJson()
                msg.huntTreasurePendantMsgJson = it
                msg.type = type
                liveBulletView.addMsg(msg)
            }
        }else if (type == LiveAction.ACTION_HOME_SCORE_CHANGE) {
            onSongScoreChange(data)
        }else if (type == LiveAction.ACTION_UPDATE_SELECT_SONG_LIST) {
            onSongList(data)
        }else if (type == LiveAction.ACTION_SONG_PK) {
            onSongPk(data)
        }else if (type == LiveAction.ACTION_AUTO_SONG_PK) {
            // Shows the KTV PK start sheet only when no start sheet is flagged as open and song PK
            // status is 1.
            if(!RoomSongInstance.instance.isKtvStartSheet){
                roomDetailJson?.pk_song_info?.status?.let {
                    if (it == 1){
                        KtvPkStartSheet(context as Activity).showOption()
                    }
                }
            }
        }else if (type == LiveAction.ACTION_CANCEL_PK_ANIMA) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                // is_start true restarts the PK progress on the KTV song view, and false or
                // missing stops it.
                if (JSONObject(data).optBoolean("is_start")){
                    (microphone as KTVMicrophoneParentView).ktvSongView?.startPkProgress()
                }else{
                    (microphone as KTVMicrophoneParentView).ktvSongView?.stopPkProgress()
                }
            }
        }else if (type == LiveAction.ACTION_REFUSE_CHANGE_MIC) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                // A non-empty toast is shown, and the pending seat switch is cleared on the KTV
                // seats.
                val json = JSONObject(data)
                val toast = json.optString("toast")
                if(toast.isNotEmpty()) ToastUtil.showLENGTH_LONG_CENTER(toast)
                (microphone as KTVMicrophoneParentView).setSwitchMicMid(null)
            }
        }else if (type == LiveAction.ACTION_CHANGE_MIC) {
            RequestASeatSwapSheet(context as Activity,data).showOption()
        }else if (type == LiveAction.ACTION_KTV_SCORE) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                MoshiUtils.parseAsync(data, KtvScoreJson::class.java) {
                    if (microphone != null && microphone is KTVMicrophoneParentView) {
                        (microphone as KTVMicrophoneParentView).ktvSongView?.showScoreLottie(it)
                    }
                }
            }
        }else if (type == LiveAction.ACTION_KTV_SCORE_RESULT) {
            //高歌名列
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                MoshiUtils.parseAsync(data, KtvScoreSettleJson::class.java) {
                    KtvScoringSettleSheet(context as Activity,it).showOption()
                }
            }
        }else if (type == LiveAction.ACTION_SINGER_UP_OR_DOWN) {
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
        }else if (type == LiveAction.ACTION_FLASH_SONG_ROOM_MISSION) {
            if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_SING){
                checkMissionEnter()
            }
        }else if (type == LiveAction.ACTION_RUSH_RESULT) {
            MoshiUtils.parseAsync(data, RushResultJson::class.java) {
                LiveRushSongResultSheet(context as Activity,it.result).showOption()
            }
        }else if (type == LiveAction.ACTION_SHOW_PICK_BOTTOM) {
            MoshiUtils.parseAsync(data, RushPickPickPickJson::class.java) {
                if(!HiyaBase.isSelf(it.singer_mid)){
                    LivePickPickPickSheet(context as Activity,it, null).showOption()
                }
            }
        }else if (type == LiveAction.ACTION_RUSH_START_AUTOMATICALLY) {
            if (microphone != null && microphone is KTVMicrophoneParentView) {
                // is_start drives the rush progress on the KTV seats, and anything else stops it.
                if (JSONObject(data).optBoolean("is_start")) (microphone as KTVMicrophoneParentView).startRushProgress()
                else (microphone as KTVMicrophoneParentView).stopRushProgress()
            }
        }else if (type == LiveAction.ACTION_RUSH_ALL_RESULT) {
            // Opens the result page with rushId added as extra JSON. A missing id becomes 0.
            JSONObject(data).let {
                val rushId = it.optLong("rush_id")
                val resUrl = it.optString("res_url")
                HiyaBase.openActivityByUrl(context, resUrl,null,null, JSONObject().apply {
                    put("rushId",rushId)
                })
            }
        }else if (type == LiveAction.ACTION_GRAB_CHANGE) {
            // Grab changes only become message lines when egypt_user is not true and rush is
            // closed.
            if (LiveConfig.liveConfig.song_config?.egypt_user != true && !RoomSongInstance.instance.isOpenRush){
                MoshiUtils.parseAsync(data, MsgJson::class.java) {
                    it.type = type
                    liveBulletView.addMsg(it)
                }
            }
        }else if (type == LiveAction.ACTION_PK_GIFT_GAIN_BUFF) {
            // Nothing is shown now. The handler stores a callback on EffectManager, and that
            // callback shows the buff sheet when it is run.
            MoshiUtils.parseAsync(data, PKSendGiftGainBuffJson::class.java) {
                EffectManager.getInstance().gainBuffCallback = {
                    showPKGiftGainBuff(it)
                }
            }
        }else if (type == LiveAction.ACTION_PK_REWARD_DETAILS_DIALOG) {
            MoshiUtils.parseAsync(data, PkPrizeDetailsJson::class.java) {
                showPkPrizeDetailsSheet(it)
            }
        }else if (type == LiveAction.ACTION_PK_INVITE_FRIENDS_DIALOG) {
            showPKInviteFriendView()
        }else if (type == LiveAction.ACTION_PK_COMPETITION_START_EFFECT) {
            MoshiUtils.parseAsync(data, PKEffectTypeJson::class.java) {
                RoomPkAnimSheet(context as Activity,it.type,false).showOption()
            }
        }else if (type == LiveAction.ACTION_UNION_JOIN_DIALOG) {
            MoshiUtils.parseAsync(data, LiveRoomUnionJoinJson::class.java) {
                RoomInstance.getInstance().roomId?.let{ roomId->
                    LiveUnionJoinSheet.showSheetWithLimit(roomId,it,context as Activity)
                }
            }
        }else if (type == LiveAction.ACTION_NEW_WEALTH_LEVEL_GUIDE) {
            onGetNewWealthLevelGuideAction(data)
        }else if (type == LiveAction.ACTION_SIGN_UP_DIALOG) {
            onGetSignUpDialogAction(data)
        }else if (type == LiveAction.ACTION_SUPER_ATM_MISSION_DIALOG) {
            onGetSuperAtmDialogAction(data)
        }else if (type == LiveAction.ACTION_SHARE_SUPER_ATM_ACCELERATE) {
            onGetSuperAtmAccelerate(data)
        }else if (type == LiveAction.ACTION_PUSH_VIEW_1061) {
            MoshiUtils.parseAsync(data, LivePush1061Json::class.java) {
                var msg = PushMsgJson()
                msg.pushBanner1061Json = it
                live_push_view?.onWheelPush(msg)
            }
        }else if (type == LiveAction.ACTION_PK_COIN_BOOST_ATTENTION) {
            // Shown only when PK competition is enabled in the config. The sheet is shown before
            // setData, with mode 1.
            if(LiveConfig.PKCompetitionEnabled){
                MoshiUtils.parseAsync(data, PkCoinBoostJson::class.java) {
                    val sheet = PkGoldCoinBoostSheet(context as Activity)
                    sheet.showOption()
                    //pk金币加速
                    sheet.setData(it,1)
                }
            }
        }else if (type == LiveAction.ACTION_ROOM_PARTY_GALA_BOTTOM_DIALOG) {
            // A finished gala removes the summon view, and otherwise a new one is added.
            MoshiUtils.parseAsync(data, RoomPartyGalaBottomDialogJson::class.java) {
                if(it.is_finished == true){
                    removePartyGalaTrafficSummonView()
                }else{
                    showPartyGalaDialog(it)
                }
            }
        }else if (type == LiveAction.ACTION_ROOM_PARTY_GALA_STATUS) {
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
        }else if (type == LiveAction.ACTION_ROOM_COMMON_VIP_GIFT_GUIDE) {
            MoshiUtils.parseAsync(data, RoomCommonVipGiftGuideJson::class.java) {
                RoomCommonVipGiftGuideSheet(context as Activity, it).showOption()
            }
        }else if (type == LiveAction.ACTION_MUSIC_AMBIENT) {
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
        } else if (type == LiveAction.ACTION_GIFT_PIECE_REMIND) {
            MoshiUtils.parseAsync(data, LiveGiftPieceRemindJson::class.java) {
                LiveGiftPieceRemindSheet(context as Activity).apply { setData(it) }.showOption()
            }
        } else if (type == LiveAction.ACTION_ROOM_VOTE_START_END) {
            MoshiUtils.parseAsync(data, RoomVoteStartEndJson::class.java) { dataStartEndJson ->
                if ((dataStartEndJson.end_timestamp ?: 0L) - System.currentTimeMillis() / 1000 > 0) {
                    ll_extend_function.showItemView(
                        LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END,
                        dataStartEndJson
                    )
                } else {
                    ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END)
                }
                dismissAllExpenseVoteSheets()
                ExpenseVoteSheet(context as Activity).showOption()

            }
        } else if (type == LiveAction.ACTION_ROOM_VOTE_BULLET_MSG) {
            MoshiUtils.parseAsync(data, RoomVoteBulletJson::class.java) { dataBulletJson ->
                val msgJson = MsgJson()
                msgJson.msgObject = dataBulletJson
                msgJson.type = type
                liveBulletView.addMsg(msgJson)
            }

        }else if (type == LiveAction.ACTION_GALA_COMPLETE_NOTICE) {
            MoshiUtils.parseAsync(data, GalaCompleteNoticeJson::class.java) {
                // 0: room owner, 1: admin, 2: ordinary user
                val job = if (RoomInstance.getInstance().isFangzhu()) {
                    0
                } else if (RoomInstance.getInstance().isAdmin()) {
                    1
                } else {
                    2
                }

                // Asks the server for the rewards for this role. Ordinary users see the normal
                // sheet only when common_user_reward is non-empty, and owners and admins see the
                // admin sheet only when admin rewards exist.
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
        }else if (type==LiveAction.ACTION_ROOM_WORLD_BULLET){
            //跨房推送飘屏
            MoshiUtils.parseAsync(data, WorldBulletJson::class.java) { bullet ->
                bullet.list?.forEach { msg ->
                    live_fly_view.onEnter(msg)
                }
            }
        }else if (type==LiveAction.ACTION_ROOM_WORLD_SCORE){
            // Cross-room scores go straight to LiveWorldPKView's shared data.
            MoshiUtils.parseAsync(data, RoomFto1071Json::class.java) {
                LiveWorldPKView.updateFtoData(it)
            }
        } else if (type == LiveAction.ACTION_GIFT) {
            // A gift sent in this room: its banner (whose first showing adds its line) and its big effect.
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) {
                EffectManager.instance.addGiftMsg(it)
                live_gift_new_view.onGiftMsg(it)
            }
        } else if (type == LiveAction.ACTION_GIFT_ALL || type == LiveAction.ACTION_GIFT_NOTIFY) {
            // A gift every room hears of shows on the push banner (which leaves out this room's own).
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) { live_push_view.onWheelPush(PushMsgJson(type = type, giftMsgJson = it)) }
        } else if (type == LiveAction.ACTION_GIFT_COMBO_FINISH) {
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) { live_gift_new_view.onGiftMsgComboFinish(it) }
        } else if (type == LiveAction.ACTION_GIFT_FALLING_ANIM) {
            MoshiUtils.parseAsync(data, GiftFallingJson::class.java) { live_gift_new_view.addGiftFallingMsg(it) }
        } else if (type == LiveAction.ACTION_PROPS) {
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) { EffectManager.instance.addPropMsg(it) }
        } else if (type == LiveAction.ACTION_BOX || type == LiveAction.ACTION_LUCKY_WHEEL || type == LiveAction.ACTION_WORLD_PUSH) {
            MoshiUtils.parseAsync(data, PushMsgJson::class.java) { it.type = type; live_push_view.onWheelPush(it) }
        } else if (type == LiveAction.ACTION_WORLD_RED_PACKET) {
            MoshiUtils.parseAsync(data, RedPacketJson::class.java) { live_push_view.onWheelPush(PushMsgJson(redPacketJson = it)) }
        } else if (type == LiveAction.ACTION_ROOM_UPGRADE) {
            MoshiUtils.parseAsync(data, RoomUpgradeMsgJson::class.java) { RoomUpgradeSheet(context as Activity, it).showOption() }
        } else if (type == LiveAction.ACTION_VIP_EXCHANGE_REMIND) {
            // The message list draws this reminder as its own row, from the line's ext.
            MoshiUtils.parseAsync(data, VipExchangeRemindJson::class.java) {
                onNewMsg(type, MsgJson(member = null, to_member = null, giftMsgJson = null, prize_name = null, activity = null, ext = it))
            }
        }
    }


    val layoutId: Int get() = R.layout.include_live_content


    /**
     * Dismisses both PK rank sheets. Nothing happens when the context is not an Activity.
     */
    private fun dismissPkRankSheets() {
        (context as? Activity)?.run {
            BaseParentSheet.getSheetView<BaseParentSheet>(this, R.id.id_pkRank_sheet)?.dismiss()
            BaseParentSheet.getSheetView<BaseParentSheet>(this, R.id.id_pkRank_vip_sheet)?.dismiss()
        }
    }

    private fun dismissAllExpenseVoteSheets() {
        (context as? Activity)?.run {
            // Closes every open ExpenseVoteSheet, so only the one opened next remains.
            BaseParentSheet.getSheetViews<BaseParentSheet>(this).forEach {
                if (it is ExpenseVoteSheet) {
                    it.dismiss()
                }
            }
        }
    }

    // 设置派对晚会节目单数据
    private fun setPartyGalaProgrammeListData(data: GalaEntryInfoJson?) {
        // Stored on RoomInstance, so that initGalaEntryInfo and updateRoomNeedView later show the
        // same data.
        RoomInstance.instance.gala_entry_info = data
        // 更新入口展示
        updatePartyGalaProgrammeListView()
    }
    // 更新派对晚会节目单界面展示
    private fun updatePartyGalaProgrammeListView() {
        val galaEntryInfo = RoomInstance.instance.gala_entry_info
        // 仅在派对房显示且配置了 gala_url
        if (RoomInstance.instance.isPartyRoom && LiveConfig.liveConfig.web_url_config?.gala_url.isNullOrEmpty().not() && galaEntryInfo != null) {
            // 复制对象避免修改原数据
            val displayInfo = galaEntryInfo.copy()
            // Status 2 is only rewritten in the copy. Managers get the traffic boost button title,
            // and everyone else sees status 4.
            if (displayInfo.status == 2) {
                if (RoomInstance.instance.isManager()) {
                    displayInfo.entry_title = resources.getString(com.global.resource.R.string.partygala_traffic_boost_btn)
                } else {
                    displayInfo.status = 4
                }
            }
            val listView = findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list)
            if(listView.isGone){
                findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list).isVisible = true
            }
            findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list).setData(displayInfo)
        } else {
            findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list).isGone = true
        }
    }

    fun initGalaEntryInfo() {
        updatePartyGalaProgrammeListView()
    }

    // 显示派对晚会召唤流量弹窗
    private fun showPartyGalaDialog(data: RoomPartyGalaBottomDialogJson) {
        // Each call adds a new summon view above the bottom bar. "Later" shrinks it toward the
        // programme list, and "summon" removes it at once.
        val partyGalaTrafficSummonView = PartyGalaTrafficSummonView(context)
        partyGalaTrafficSummonView.setData(data)
        partyGalaTrafficSummonView.onLaterClick = {
            startPartyGalaDismissAnim(partyGalaTrafficSummonView)
        }
        partyGalaTrafficSummonView.onSummonClick = {
            cl_content?.removeView(partyGalaTrafficSummonView)
        }

        val lp = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 添加到 cl_content 并位于 ll_bottom 上方
        lp.bottomToTop = findViewById<FrameLayout>(R.id.ll_bottom).id
        cl_content?.addView(partyGalaTrafficSummonView, lp)
    }

    // 移除派对晚会召唤流量弹窗
    private fun removePartyGalaTrafficSummonView() {
        val cl = cl_content ?: return
        // Searches from the last child and removes only the first summon view found, which is the
        // one added most recently.
        for (i in cl.childCount - 1 downTo 0) {
            val child = cl.getChildAt(i)
            if (child is PartyGalaTrafficSummonView) {
                cl.removeView(child)
                break
            }
        }
    }
    // 移除派对晚会召唤流量弹窗（带动画）
    private fun startPartyGalaDismissAnim(view: PartyGalaTrafficSummonView) {
        val cl = cl_content ?: return
        // Runs after layout so the positions are real. Positions are window coordinates relative
        // to cl, with the pivot at the top-left. The view scales to 20% while it moves to the
        // list's Y. For example, in LTR on a 1080 px screen a view 1000 px wide scales to 200, so
        // X becomes 1080 − 200 − 0 = 880.
        view.post {
            val target = findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list)

            val clLoc = IntArray(2)
            val viewLoc = IntArray(2)
            val targetLoc = IntArray(2)
            cl.getLocationInWindow(clLoc)
            view.getLocationInWindow(viewLoc)
            target.getLocationInWindow(targetLoc)
            val fromX0 = (viewLoc[0] - clLoc[0]).toFloat()
            val fromY0 = (viewLoc[1] - clLoc[1]).toFloat()
            val toY = (targetLoc[1] - clLoc[1]).toFloat()
            val scale = 0.2f
            val widthAfterScale = view.width * scale
            // 目标 X：RTL 时与节目单列表的 X 对齐，否则移到屏幕右侧
            val screenWidth = UIUtils.getScreenWidth().toFloat()
            val targetX = if (Language2Util.isRtl()) {
                (targetLoc[0] - clLoc[0]).toFloat()
            } else {
                max(0f, screenWidth - widthAfterScale - clLoc[0].toFloat())
            }
            val deltaX = targetX - fromX0
            val deltaY = toY - fromY0
            // 设置缩放和平移动画
            view.pivotX = 0f
            view.pivotY = 0f
            view.animate()
                .translationX(deltaX)
                .translationY(deltaY)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(400)
                .withEndAction {
                    // The view is removed only when the 400 ms animation ends.
                    cl.removeView(view)
                }
                .start()
        }
    }

    /**
     * 直播间 mg 消息处理 **start**
     *
     */
    private fun onGetLiveVipLimitMission(data: String) {
        val activity = context as Activity
        // rush Sheet 没有关闭之前，不显示上层 Sheet
        val rushSheet =
            BaseParentSheet.getSheetView<BaseParentSheet>(
                activity,
                com.global.resource.R.id.id_room_rush_sheet
            )
        // The whole message is dropped, not deferred, while the rush sheet is open.
        // onGetNewWealthLevelGuideAction waits for that sheet to close instead.
        if (rushSheet != null) return
        MoshiUtils.parseAsync(data, LiveVipLimitMissionJson::class.java) {
            val activity = context as Activity
            VipLimitMissionSheet1(activity, it, roomDetailJson?.room_info?.type ?: 0).showOption()
        }
    }

    private fun onGetSuperAtmMissionGuide(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmMissionGuideJson::class.java) {
            // Goes into the popup queue through insertDataInList, like the other queued popups.
            insertDataInList(it)
        }
    }

    private fun onUserGetInviteJoinUnion(data: String) {
        MoshiUtils.parseAsync(data, UserGetInviteJoinGuildJson::class.java) {
            val activity = context as Activity
            // This sheet is shown before setData. The anchor invite sheet below sets its data
            // first.
            val sheet = UserGetInviteUnionSheet(activity)
            sheet.showOption()
            sheet.setData(it)
        }
    }

    private fun onGetRemindAnchorInviteJoinUnion(data: String) {
        MoshiUtils.parseAsync(data, RemindAnchorInviteJoinUnionJson::class.java) {
            val activity = context as Activity
            val sheet = AnchorInviteJoinUnionSheet(activity)
            sheet.setData(it)
            sheet.showOption()
        }
    }

    private fun onGetSuperAtmDialogAction(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmSheetJson::class.java) {
            // 本地处理 
            // s * 0.01 
            val curCoins = (it.cur_coins ?: 0f) / 100f
            val maxCoins = (it.max_coins ?: 0f) / 100f
            val addCoins = (it.add_coins ?: 0f) / 100f
            val addExtCoins = (it.add_ext_coins ?: 0f) / 100f
            // A new object is built with the scaled amounts. Every other field is passed through
            // unchanged.
            insertDataInList(
                SuperAtmSheetJson(
                    it.title,
                    it.currency_amount,
                    curCoins,
                    maxCoins,
                    it.remain_text,
                    addCoins,
                    addExtCoins,
                    it.et,
                    it.status,
                    it.user_type,
                    it.super_atm_image,
                    it.add_ext_title,
                    it.popup_priority,
                    it.kind,
                )
            )
        }
    }

    private fun onGetSuperAtmAccelerate(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmSheetAccelerateJson::class.java) {
            insertDataInList(it)
        }
    }

    private fun onGetSignUpDialogAction(data: String) {
        MoshiUtils.parseAsync(data, SignUpDialogJson::class.java) {
            val activity = context as Activity
            val sheet = SingUpSheet(activity)
            sheet.setData(it)
            sheet.showOption()
        }
    }

    /**
     * 新增 PK 收起 View
     */
    private fun addPkFoldView() {
        // Adds a full-size fold view tied to the current pkRoomView, and expanding it replays the
        // PK layout animation. Each call adds a new view and replaces mPkFoldView. Nothing happens
        // without cl_content.
        cl_content?.let {
            mPkFoldView =
                PkFoldView(context, pkRoom = pkRoomView, onExpandAction = {
                    pkRoomView?.showLayoutAnim()
                })
            // 设置 PkFoldView 对齐到父容器的顶部和末端
            val lpParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            lpParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lpParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.addView(mPkFoldView, lpParams)
        }
    }

    private fun showPkFoldView(pkInfo: PkRoomInfoJson?) {
        // Created when absent (first use or after removePkFoldView). Later calls only refresh
        // its content.
        if (mPkFoldView == null) {
            addPkFoldView()
        }

        mPkFoldView?.let {
            it.showLayout()
            it.setData(pkInfo)
        }
    }

    private fun removePkFoldView() {
        // The reference is cleared, so a later showPkFoldView adds a new view.
        mPkFoldView?.let {
            cl_content?.removeView(it)
        }
        mPkFoldView = null
    }

    /**
     * While the rush sheet is open, parsing waits for its dismiss callback, so the guide enters
     * the popup queue only after that sheet closes.
     */
    private fun onGetNewWealthLevelGuideAction(data: String) {
        val activity = context as Activity
        val rushSheet =
            BaseParentSheet.getSheetView<BaseParentSheet>(
                activity,
                com.global.resource.R.id.id_room_rush_sheet
            )
        if (rushSheet == null) {
            MoshiUtils.parseAsync(data, NewWealthLevelGuideJson::class.java) {
                insertDataInList(it)
            }
        } else {// 延迟添加
            rushSheet.setOnDismissCallback {
                MoshiUtils.parseAsync(data, NewWealthLevelGuideJson::class.java) {
                    insertDataInList(it)
                }
            }
        }
    }

    /**
     * 直播间 mg 消息处理 **end**
     *
     */

    private fun showPKInviteFriendView() {
        // Adds the invite view and logs a show event with the user's role. It closes by itself
        // after 60 seconds, or when the user closes it, which also cancels the 60-second removal.
        val mPKInviteFriendView: PKInviteFriendView = PKInviteFriendView(context, onCloseCallback = {
            removePkInviteFriendView()
            //移除 60s 延时任务
            touchClearLayout?.removeCallbacks(mPkInviteViewRemoveRunnable)
        })
        touchClearLayout?.addView(mPKInviteFriendView)
        context.liveEvent("show", "pkroom_invitefriends", mapOf("role" to RoomInstance.instance.role))
        // PK 邀请好友弹窗超过60秒,自动关闭
        touchClearLayout?.postDelayed(mPkInviteViewRemoveRunnable, 60000)
    }

    private fun removePkInviteFriendView() {
        val pkInviteFriendViewIndex = touchClearLayout?.childCount ?: 0
        for (i in 0 until pkInviteFriendViewIndex) {
            val view = touchClearLayout?.getChildAt(i)
            if (view is PKInviteFriendView) {
                touchClearLayout?.removeView(view)
            }
        }
    }

    /**
     * Data is set before the sheet is shown, and a show event with the role is logged.
     */
    private fun showPkPrizeDetailsSheet(pkPrizeDetailsJson: PkPrizeDetailsJson?) {
        val pkPrizeSheet = PkPrizeDetailsSheet(context as Activity)
        pkPrizeSheet.setData(pkPrizeDetailsJson)
        pkPrizeSheet.showOption()
        context.liveEvent("show","pkroom_reward_guide",mapOf("role" to RoomInstance.instance.role))
    }

    private fun showPKGiftGainBuff(pkSendGiftGainBuffJson: PKSendGiftGainBuffJson?) {
        pkSendGiftGainBuffJson?.let { it ->
            it.buff?.let {
                // Shown only when the push carries a buff.
                PKGainBuffSheet(context as Activity).show(it)
                context.liveEvent("show", "pkpopup_pkbuff", mapOf("room_id" to roomId))
            }
        }
    }



    private fun onSongScoreChange(data: String?) {
        // Every score change goes to the open score list and vote sheet. Team scores in the room
        // data and on the KTV seats change only while song PK status is 2. A vote for the current
        // user then plays in the vote sheet if it is open, or otherwise on the seats.
        MoshiUtils.parseAsync(data, PkSongMsgJson::class.java) { msg ->

            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_song_pk_score_list_sheet
            ) as LiveBottomSongScoreListSheet?)?.dataChange(msg)


            songPkVoteSheet?.apply {
                if (isAdded) {
                    setScore(msg)
                }
            }

            val ktvParent = microphone ?: return@parseAsync
            if (ktvParent !is KTVMicrophoneParentView) {
                return@parseAsync
            }
            val status = roomDetailJson?.pk_song_info?.status ?: return@parseAsync
            if (status != 2) {
                return@parseAsync
            }

            roomDetailJson?.pk_song_info?.blue_team_info?.run {
                this.current_user_score = msg.current_pair?.blue_info?.total_score
            }
            roomDetailJson?.pk_song_info?.red_team_info?.run {
                this.current_user_score = msg.current_pair?.red_info?.total_score
            }

            ktvParent.ktvSongView?.setCurrentUserScore()

            //判断是否给自己点赞
            val isSelf = HiyaBase.isSelf(msg.be_vote_mid)
            if (!isSelf) {
                return@parseAsync
            }
            if (songPkVoteSheet?.isAdded == true) {
                songPkVoteSheet?.showVoteAnim(msg.be_vote_mid)
            } else {
                ktvParent.ktvSongView?.ktvPkAnimView()
            }

        }
    }

    private fun onSongList(data: String?) {
        // Applies the picked-song lists to the order sheet, blue as rank 1 and red as rank 0. The
        // pick counts come from the size of choose_map.
        MoshiUtils.parseAsync(data, PkSongListJson::class.java) { msg ->
            val redRank = 0
            val blueRank = 1
            //点单
            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_song_pk_list_sheet
            ) as LiveBottomSongPkListSheet?)?.let {
                msg.blue_list?.forEach { data ->
                    it.changeList(blueRank, data)
                }
                msg.red_list?.forEach { data ->
                    it.changeList(redRank, data)
                }
            }

            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_pk_pick_song_sheet
            ) as LiveBottomPkPickSongSheet?)?.let {
                it.setTvSingText(msg.choose_map?.size ?: 0)
            }
            //song special
            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_song_pk_special_sheet
            ) as LiveBottomSpecialPkPickSongSheet?)?.let {
                val n = msg.choose_map?.size ?: 0
                it.setNumChange("${n}")
            }
            // Marks each seat in pk_song_map that has a member with whether that member is in
            // choose_map. When the current user's status is 1, choose_duration is set to 180
            // before the KTV seats are refreshed.
            val mapList = RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map
            if (mapList != null) {
                msg.choose_map?.size
                for ((k, v) in mapList) {
                    if ((v.mid ?: 0L) > 0) {
                        val isSelf = msg.choose_map?.get(v.mid ?: 0L)
                        v.set_choice(isSelf)
                    }
                }

                var status = msg.status
                if (status != null) {
                    if (status == 1 && HiyaBase.isSelf(msg.mid)) {
                        if (roomDetailJson?.pk_song_info != null) {
                            roomDetailJson?.pk_song_info?.choose_duration = 180
                        }
                    }
                }
            }
            updateSongPk(roomDetailJson?.pk_song_info)
        }
    }



    fun getSongPkVoteSheet() = songPkVoteSheet

    fun setSongPkVoteSheet(songPkVoteSheet: SongPkVoteSheet?) {
        this.songPkVoteSheet = songPkVoteSheet
    }

    private fun onSongPk(data: String?) {
        // Stages 2 and 4 add their stage view to fl_pk_an_container and close the vote sheet.
        // Stages 5 and 6 update the vote sheet or open a new one. Stage 7 closes it and the score
        // list and then shows the result. Other stages do nothing.
        MoshiUtils.parseAsync(data, PkSongMsgJson::class.java) { msg ->
            when (msg.stage) {
                2 -> {
                    KaceViewUtils.findViewById(this, R.id.fl_pk_an_container, FrameLayout::class.java)
                        .addView(
                            SongPkRoomStage2View(context).apply {
                                setPkData(msg.current_pair)
                            }
                        )
                    songPkVoteSheet?.apply {
                        if (isAdded) {
                            dismiss()
                        }
                    }
                }
                4 -> {
                    KaceViewUtils.findViewById(this, R.id.fl_pk_an_container, FrameLayout::class.java)
                        .addView(
                            SongPkRoomStage4View(context).apply {
                                setPkData(msg.current_pair)
                            }
                        )
                    songPkVoteSheet?.apply {
                        if (isAdded) {
                            dismiss()
                        }
                    }
                }
                5,
                6 -> {
                    songPkVoteSheet.let {
                        if (it != null && it.isAdded) {
                            it.setScore(msg)
                        } else {
                            songPkVoteSheet = SongPkVoteSheet(context as Activity, msg).apply {
                                showOption()
                            }
                        }

                    }
                }
                7 -> {
                    songPkVoteSheet?.apply {
                        if (isAdded) {
                            dismiss()
                        }
                    }

                    SongPkResultSheet(context as Activity, msg).showOption()
                    (BaseParentSheet.getSheetView(
                        context as Activity,
                        R.id.id_song_pk_score_list_sheet
                    ) as LiveBottomSongScoreListSheet?)?.dismiss()
                }
            }
        }
    }




    fun birthdayAnim(url: String?, avatar: ArrayList<Map<String, String>>?) {
        // Plays url on the anim view. With two or more avatars, the first two appear as
        // hand-in-hand views, at sw62 from each side and sw106 from the top, and they are reused
        // if the overlay already holds both. Otherwise the overlay is hidden and emptied.
        birthday_anim_view?.anim(
            2, url,
            tag_tag = "LiveContentView.birthdayAnim",
        )
        if ((avatar?.size ?: 0) > 1) {
            if (birthday_anim_view_desc == null) {
                birthday_anim_view_desc = FrameLayout(context)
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
                // The rebuild starts from an empty overlay, so view2 is then created as the second
                // child.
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

    @Throws(JSONException::class)
    private fun onPkResult(content: String) {
        // Only the result object is parsed, and a message without one shows nothing. The
        // JSONObject constructor throws JSONException on text that is not JSON.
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
        // A positive count_down shows the coin boost card. Zero or a missing value hides it.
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
        // Rush rooms ignore rocket updates. Status 2 plays the rocket, and every update refreshes
        // the open activity sheet's rocket entry.
        if (RoomInstance.instance.isRushRoom()) return

        MoshiUtils.parseAsync(content, RocketPushJson::class.java) { rocketPush ->
            val rocket = rocketPush.rocket
            if (rocket?.status == 2) {
                playRock(rocketPush.rocket)
            }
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
        // Adds the gift-remain line and logs whether the user is on a mic, as 1 or 0.
        MoshiUtils.parseAsync(data, MsgJson::class.java) { msgJson ->
            msgJson.type = LiveAction.ACTION_GIFT_REMAIN
            liveBulletView.addMsg(msgJson)
            val map = HashMap<String, Any>()
            map["user_position"] = if (RoomInstance.instance.isInMic()) 1 else 0
            context.liveEvent(
                "live_show",
                "live_danmaku_remind_new",
                map
            )
        }
    }

    private fun onGuizu(data: String) {
        // The current user's own entrance effect is skipped.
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
        // Replays a gift held in RoomViewInstance, once. A deep copy goes to both the effect queue
        // and the banner, and then the held gift is cleared.
        if (RoomViewInstance.instance.giftMsgJson != null) {
            val giftMsgJson = RoomViewInstance.instance.giftMsgJson!!.deepCopy()
            EffectManager.instance.addGiftMsg(giftMsgJson)
            live_gift_new_view?.onGiftMsg(giftMsgJson)
            RoomViewInstance.instance.giftMsgJson = null
        }
    }

    /**
     * Fills a newly switched-in seat layout with the room's current seats. Before the room data is
     * in there is nothing to fill: the seats come from initGod or from the data's own setMicData.
     */
    private fun updateMicView() {
        roomDetailJson?.mic_room_info?.let { setMicData(it) }
    }

    /**
     * When the room was opened with the mic reminder and this change seats the current user, the
     * "here you are" bubble points at the seat.
     */
    private fun updateMicGuide(micJson: MicJson) {
        if (RoomInstance.getInstance().remindMeMic == 1 && HiyaBase.isSelf(micJson.member?.id)) {
            initMicLocation()
            post(ShowMeMicGuideRunnable(this, context))
        }
    }

    fun updateMic(micJson: MicJson) {
        // After the seat update, a current user who has just sat on seats 2 to 99 during song PK
        // status 1, without a chosen song, gets the pick-song sheet. egypt_user decides which of
        // the two sheets.
        microphone?.updateMic(micJson)
        updateMicGuide(micJson)
        if (microphone != null && microphone is BirthdayMicrophoneParentView) {
            initMicLocation()
        }
        if (HiyaBase.isSelf(micJson.member?.id)) {
            val songConfig: PkSongMapJson? =
                RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map?.get(micJson.pos)
            if ((RoomInstance.instance.roomDetailJson?.pk_song_info?.status == 1)
                && micJson.pos > 1 && micJson.pos < 100
                && (songConfig?.is_choice != true)
            ) {
                if (LiveConfig.liveConfig.song_config?.egypt_user == true) {
                    LiveBottomSpecialPkPickSongSheet(context as Activity).showOption()
                } else {
                    LiveBottomPkPickSongSheet(context as Activity).showOption()
                }
            }
        }
        updateBottomVoiceState()
    }

    fun voiceChange(micJson: MicJson) {
        // Both the seat view and the bottom bar sound button are refreshed.
        microphone?.voiceChange(micJson)
        updateVoice()
        updateBottomVoiceState()
    }

    fun onApplyMic() {
        // Returns while the guide is visible. Any hidden guide left over is removed before a new
        // one is shown, and tapping the guide dismisses and removes it.
        if (liveGuideMicApplyView?.visibility == View.VISIBLE) return

        if (liveGuideMicApplyView != null) {
            removeView(liveGuideMicApplyView)
            liveGuideMicApplyView = null
        }
        val location = IntArray(2)
        liveGuideMicApplyView =
            LiveGuideMicApplyView.showGuide(location[0], location[1], this)?.apply {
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
        // The party header is used when it exists, otherwise the normal header.
        if (live_partyroom_user_view != null) {
            return live_partyroom_user_view?.getIvGameRoomGame()
        }
        return live_user_view?.getIvGameRoomGame()
    }


    override fun setRoomData(roomDetailJson: RoomDetailJson?) {
        // Once joined, a user who followed a member in goes up the mic once (source "follow").
        if (upMic && follow_mid > 0L && RoomInstance.getInstance().isJoin && !RoomInstance.getInstance().isInMic()) {
            RoomHeartManager.getInstance().liveForceUpMic(-1, "follow", follow_mid)
            follow_mid = 0L
        }
        // Outside rush rooms the normal message list is shown and enabled.
        if (!RoomInstance.getInstance().isRushRoom) {
            findViewById<LiveBulletView>(R.id.live_bullet_view).visibility = View.VISIBLE
            findViewById<LiveBulletView>(R.id.live_bullet_view).setShow(true)
        }
        if (live_user_view != null && live_user_view?.isAdd() == true)
            live_user_view?.setData(roomDetailJson)
        if (live_partyroom_user_view != null && live_partyroom_user_view?.isAdd() == true)
            live_partyroom_user_view?.setData(roomDetailJson)
        // With PK rank enabled, managers see the PK entry (in sing rooms only when song PK
        // is_show), non-managers never do, and rush rooms always hide it. With PK rank disabled it
        // is always hidden.
        if (LiveConfig.getPKRankEnabled()) {
            if (RoomInstance.getInstance().isManager()) {
                if (RoomInstance.getInstance().isSingRoom) {
                    // 是否显示SPK
                    if (RoomInstance.getInstance().roomDetailJson?.pk_song_info?.is_show == true) {
                        findViewById<FrameLayout?>(R.id.fl_pk)?.visibility =
                            View.VISIBLE
                        findViewById<FilletLinearLayout?>(R.id.fll_comment)?.requestLayout()
                    } else {
                        findViewById<FrameLayout?>(R.id.fl_pk)?.visibility =
                            View.GONE
                    }
                } else if (findViewById<FrameLayout?>(R.id.fl_pk)?.visibility == View.GONE) {
                    findViewById<FrameLayout?>(R.id.fl_pk)?.visibility =
                        View.VISIBLE
                    findViewById<FilletLinearLayout?>(R.id.fll_comment)?.requestLayout()
                }
            } else if (findViewById<FrameLayout?>(R.id.fl_pk)?.visibility == View.VISIBLE) {
                findViewById<FrameLayout?>(R.id.fl_pk)?.visibility = View.GONE
            }
            if (RoomInstance.getInstance().isRushRoom) {
                findViewById<FrameLayout?>(R.id.fl_pk)?.visibility = View.GONE
            }
        } else if (findViewById<FrameLayout?>(R.id.fl_pk)?.visibility != View.GONE) {
            findViewById<FrameLayout?>(R.id.fl_pk)?.visibility = View.GONE
        }
        if (RoomInstance.getInstance().isSongPk) {
            findViewById<ImageView?>(R.id.ic_quick_mes)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView?>(R.id.ic_quick_mes)?.visibility = View.GONE
        }
        // The seat layout is switched to the room type before the base class takes the data. The
        // layout-specific setters below then run on the new seat view.
        updateRoomType(
            roomDetailJson?.room_info?.type,
            roomDetailJson?.mic_room_info?.max_mic_cnt
        )
        super.setRoomData(roomDetailJson)

        if (getMicrophone() is DatingMicrophoneParentView) {
            (getMicrophone() as DatingMicrophoneParentView).setMoveDateInfo(
                roomDetailJson?.template_room_info?.move_date_info
            )
        }

        if (getMicrophone() is KTVMicrophoneParentView) {
            (getMicrophone() as KTVMicrophoneParentView).setPk_song_info(roomDetailJson?.pk_song_info)
            (getMicrophone() as KTVMicrophoneParentView).setOpenRush(
                roomDetailJson?.rush_song_info?.is_open == true
            )
        }

        setUserView(roomDetailJson)

        setMicData(roomDetailJson?.mic_room_info)


        // When the VIP seat is open, its member is taken from the pos 6000 seat that setMicData
        // has just filled.
        val isOpenVIPMic =
            roomDetailJson?.template_room_info?.vip_mic_info != null && roomDetailJson?.template_room_info?.vip_mic_info?.status != null && roomDetailJson?.template_room_info?.vip_mic_info?.status == 1
        if (isOpenVIPMic) {
            val pos = RoomInstance.getInstance().getMicPos(6000)
            roomDetailJson?.template_room_info?.vip_mic_info?.member = pos?.member
        }
        updateBossSeat()
        updateBossSeatView(roomDetailJson?.room_info?.pk_info)
        updatePKRoom(roomDetailJson?.pk)
        if (RoomInstance.getInstance().isPartyRoom) {
            val isFirstBlood = roomDetailJson?.pk?.first_blood_status != null && roomDetailJson?.pk?.first_blood_status == 1
            if (isFirstBlood) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD, PkFristBloodMesJson().apply {
                    content = roomDetailJson?.pk?.content
                    first_blood = roomDetailJson?.pk?.first_blood
                })
            } else {
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
            }
        }

        // 显示治疗按钮
        val medicalCountDown = roomDetailJson?.pk?.medical_count_down?:0L
        // For a running cure countdown, party rooms show it on the extend strip, and other rooms
        // rebuild the chip and restart ClickTimer from the remaining seconds. Sing rooms skip it.
        if (medicalCountDown > 0 ) {
            if (RoomInstance.getInstance().type == null || RoomInstance.getInstance().type != RoomInstance.TYPE_SING) {
                if (RoomInstance.getInstance().isPartyRoom) {
                    ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE, roomDetailJson?.pk?.medical_count_down)
                } else {
                    addPkCureTask()
                    pk_cure_task?.visibility = View.VISIBLE
                    removeCallbacks(cureTime)
                    cureTime = ClickTimer(roomDetailJson?.pk?.medical_count_down!!.toInt())
                    postDelayed(cureTime, 0)
                }
            }
        }

        // If a match was already under way on entry, the wait button shows and MyTimer resumes
        // from match_time, keeping the sheet of any earlier timer. Its first tick comes after 1
        // second.
        val isInPk = roomDetailJson?.pk?.is_in_match == true
        if (isInPk && findViewById<SafeLottieAnimationView?>(R.id.tv_pk_wait_time)?.visibility == View.GONE) {
            findViewById<ImageView?>(R.id.iv_pk)?.visibility = View.GONE
            findViewById<SafeLottieAnimationView?>(R.id.tv_pk_wait_time)?.visibility =
                View.VISIBLE
            removeCallbacks(timer)
            timer = MyTimer(timer?.sheet, roomDetailJson?.pk?.match_time!!.toInt())
            postDelayed(timer, 1000)
            pkType = roomDetailJson.pk?.type ?: 0
        }
        updateVoice()
        if (!RoomInstance.getInstance().isPartyRoom) {
            touchClearLayout?.show()
        }
        if (getMicrophone() is TwoMicrophoneParentView) {
            (getMicrophone() as TwoMicrophoneParentView).setData(
                roomDetailJson?.template_room_info?.double_task_info
            )
        }

        // Sing rooms swap the simple PK entry for the song PK button, with the image following
        // whether song PK is on.
        if (RoomInstance.getInstance().isSingRoom) {
            findViewById<FrameLayout?>(R.id.fl_simple_pk)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_pk_song)?.visibility = View.VISIBLE
            if (RoomInstance.getInstance().isSongPk) {
                findViewById<ImageView?>(R.id.iv_pk_song)?.setImageResource(com.global.resource.R.drawable.ic_song_pk_start)
            } else {
                findViewById<ImageView?>(R.id.iv_pk_song)?.setImageResource(com.global.resource.R.drawable.ic_song_pk_before)
            }
            // The rob song button is only shown to managers when it is enabled and egypt_user is
            // exactly false, and it replaces the weekly card in that spot.
            if(RoomInstance.getInstance()
                    .robSongShow()&&RoomInstance.getInstance().isManager()){
                if (LiveConfig.liveConfig.song_config?.egypt_user == false) {
                    findViewById<ImageView?>(R.id.iv_rob_song)?.visibility = View.VISIBLE
                    findViewById<ImageView?>(R.id.iv_fl_pay_weekly_card)?.visibility =
                        View.GONE
                    if (RoomSongInstance.getInstance().isOpenRush) {
                        findViewById<ImageView?>(R.id.iv_rob_song)?.setImageResource(com.global.resource.R.drawable.ic_rob_song_on)
                    } else {
                        findViewById<ImageView?>(R.id.iv_rob_song)?.setImageResource(com.global.resource.R.drawable.ic_rob_song_off)
                    }
                    findViewById<FilletTextView?>(R.id.tv_rob_sing_limit)?.visibility =
                        View.VISIBLE
                } else {
                    findViewById<ImageView?>(R.id.iv_rob_song)?.visibility = View.GONE
                    findViewById<FilletTextView?>(R.id.tv_rob_sing_limit)?.visibility =
                        View.GONE
                    findViewById<ImageView?>(R.id.iv_fl_pay_weekly_card)?.visibility =
                        View.VISIBLE
                }
            }else{
                findViewById<ImageView?>(R.id.iv_rob_song)?.visibility = View.GONE
                findViewById<FilletTextView?>(R.id.tv_rob_sing_limit)?.visibility = View.GONE
                findViewById<ImageView?>(R.id.iv_fl_pay_weekly_card)?.visibility =
                    View.VISIBLE
            }
        } else {
            findViewById<FrameLayout?>(R.id.fl_simple_pk)?.visibility = View.VISIBLE
            findViewById<ImageView?>(R.id.iv_pk_song)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_rob_song)?.visibility = View.GONE
            findViewById<FilletTextView?>(R.id.tv_rob_sing_limit)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_fl_pay_weekly_card)?.visibility =
                View.VISIBLE
        }
        if (gameCenterStatus)
            setGameCenterInfo()
        else
            hideGameCenter()

        // The final refreshes are the new tag, the header style, the pendants, the union pendant
        // and the vote entry.
        setPkNew()
        updateRoomNeedView()

        liveRoomPendantViewManager?.onRoomDataChanged()
        setUnionPendantData(roomDetailJson)
        updateVoteData(roomDetailJson)
    }


    private fun updateVoteData(roomDetailJson: RoomDetailJson?) {
        // Data without room_vote leaves everything as it is. For example, an end 1000 seconds from
        // now shows the item, a past end hides it, and an unchanged end does nothing.
        roomDetailJson?.room_vote ?: return
        val preEndTime = mRoomVoteData?.end_timestamp
        mRoomVoteData = roomDetailJson.room_vote
        if (preEndTime != mRoomVoteData?.end_timestamp) {
            val curEndTime = mRoomVoteData?.end_timestamp ?: 0L
            if ((curEndTime - System.currentTimeMillis() / 1000) > 0) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END, RoomVoteStartEndJson(
                        end_timestamp = mRoomVoteData?.end_timestamp
                ))
                return
            }
            ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_ROOM_VOTE_START_END)
        }
    }

    private fun setGameCenterInfo() {
        // Party and sing room managers lose the weekly card, and other room types show it. The
        // badge shows the unread count, shows 99+ above 99, and hides at 0.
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
                text = if (msgCount > 99) {
                    "99+"
                } else {
                    "$msgCount"
                }
            } else {
                visibility = View.GONE
            }
        }
        // The icon is only loaded when the entry turns from hidden to visible.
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

    /** Turns the room's scoreboard on or off (the other of its state), then runs onSuccess. */
    fun updateScoreboardStatus(onSuccess: () -> Unit) {
        val status = if (RoomInstance.getInstance().roomJson?.scoreboard_status == 1) 0 else 1
        // scoreboard_status and the seat background change only after the server succeeds.
        roomApi.updateScoreboardStatus(roomId, status)
            .mainThread()
            .progressSubscribe({
                RoomInstance.getInstance().roomJson?.scoreboard_status = status
                microphone?.refreshScoreboardMaxBackground()
                onSuccess()
            }, context)
    }

    /** The game entry's red dot follows RoomInstance.isGameRoomRed. */
    fun updateGameRoomRed() {
        val visibility = if (RoomInstance.getInstance().isGameRoomRed) View.VISIBLE else View.GONE
        live_user_view?.getGameRoomNewRed()?.visibility = visibility
        live_partyroom_user_view?.getGameRoomNewRed()?.visibility = visibility
    }

    /** The time-limited rights offer that the room's banner data asks for (is_right_pack_popup). */
    private fun showRightsPop() {
        mainThread(roomApi.timeLimitedRightsPopup(1)).subscribe({ json ->
            if (json?.is_popup == true) {
                EquityGiftSheet(context as Activity, true, json, "room").showOption()
            }
        }, {})
    }

    /** The game center entry: its unread badge clears and the room's activity and game sheet opens. */
    private fun jumpToGameCenter() {
        roomDetailJson?.game_center_config?.unread = 0
        findViewById<AutoResizeTextView>(R.id.tv_game_center_badge)?.visibility = View.GONE
        LiveBottomActivitySheet2(context as Activity).showOption()
    }

    /** Shows a message that was held back (the share-to-group prompt) in the message list. */
    private fun onRoomMsgJson(msg: MsgJson?) {
        msg?.let { onNewMsg(it.type, it) }
    }

    private fun hideGameCenter() {
        if (findViewById<FrameLayout>(R.id.fl_game_center)?.visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.fl_game_center)?.visibility = View.GONE
        }
    }

    /**用户列表*/
    fun setUserView(roomDetailJson: RoomDetailJson?) {
        // Every header, the announcement and the party ranking get the same data. Headers that do
        // not exist are skipped.
        live_user_view?.setData(roomDetailJson)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setData(roomDetailJson)
        live_partyroom_user_view?.setData(roomDetailJson)
        bindPartyRoomRankingView(roomDetailJson)
    }

    /**派对房排行榜信息展示*/
    private fun bindPartyRoomRankingView(roomDetailJson: RoomDetailJson?) {
        // An existing ranking view gets the data directly. Otherwise one is created after the
        // container's layout pass, and the room type is checked again then because it may have
        // changed. A null argument falls back to RoomInstance's data.
        if (!RoomInstance.instance.isPartyRoom()) {
            return
        }
        if (live_partyroom_rank_view != null) {
            live_partyroom_rank_view?.setData(roomDetailJson)
            return
        }
        findViewById<FrameLayout>(R.id.fl_party_ranking_layout_container).post {
            if (RoomInstance.instance.isPartyRoom()) {
                if (live_partyroom_rank_view == null) {
                    live_partyroom_rank_view = LivePartyRoomRankingView(context)
                    findViewById<FrameLayout>(R.id.fl_party_ranking_layout_container).addView(live_partyroom_rank_view)
                }
                live_partyroom_rank_view?.setData(roomDetailJson ?: RoomInstance.instance.getRoomDetailJson())
            }
        }
    }

    private fun setUnionPendantData(roomDetailJson: RoomDetailJson?) {
        // The union item is only touched while the extend strip is visible.
        roomDetailJson ?: return
        if (ll_extend_function.isVisible) {
            if (roomDetailJson.union_join_rec_info?.isDataEnable == true) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_UNION, roomDetailJson.union_join_rec_info)
            } else
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_UNION)
        }
    }

    override fun setIncome(income: Long?) {
        // The announcement view also shows the income.
        super.setIncome(income)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setIncome(income)
    }

    override fun setMemberCnt(member_cnt: Long?) {
        // The count also goes to the announcement and to the party header.
        super.setMemberCnt(member_cnt)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setMemberCnt(member_cnt)
        live_partyroom_user_view?.setMemberCnt(member_cnt)
    }

    override fun setOnlineMembers(online_members: ArrayList<MemberDataJson>?) {
        super.setOnlineMembers(online_members)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setOnlineMembers(online_members)
        // The party header reads avatar_list from RoomInstance instead of the list passed in.
        live_partyroom_user_view?.setOnLineMembers(RoomInstance.instance.getRoomDetailJson()?.avatar_list)
    }

    override fun setMicRoomInfo(mic_room_info: RoomMic?) {
        // A positive max_mic_cnt can resize the seat layout first, but only when a base seat view
        // is already in place. The seats are then filled.
        super.setMicRoomInfo(mic_room_info)
        if ((mic_room_info?.max_mic_cnt ?: 0) > 0) {
            if (getMicrophone() != null && getMicrophone() is MicrophoneParentBaseView) {
                updateMicCnt(mic_room_info?.max_mic_cnt)
            }
        }
        setMicData(mic_room_info)
    }

    override fun setMicData(micRoomInfo: RoomMic?) {
        // Only for birthday seats. The like entry is built once and shown again while the pos 5000
        // seat is on call 0. Otherwise it is hidden and the big animation is kept. The counter
        // text is refreshed from the room data on every call.
        super.setMicData(micRoomInfo)
        if (getMicrophone() is BirthdayMicrophoneParentView) {
            val howard =
                RoomInstance.instance.getMicPos(5000)
            if (howard != null) { // 0不在麦
                if (howard.on_call == 0) {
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
                            lottie_birthday_like?.repeatCount = 0
                            lottie_birthday_like?.scaleMode = 1
                            lottie_birthday_like?.setOnClickListener(this)

                            tv_birthday_like_count = FilletTextView(context).apply {
                                gravity = Gravity.CENTER
                            }
                            tv_birthday_like_count?.includeFontPadding = false
                            tv_birthday_like_count?.setPaddingRelative(UIPxUtils.dp4, 0, UIPxUtils.dp4, 0)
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
                        // The guide preference is read lazily. If the guide is still unseen, it is
                        // scheduled for 3 × 10 × 1000 ms, which is 30 seconds.
                        if (birthdayLikeGuide < 1) {
                            birthdayLikeGuide = AppInstances.getCommonPreference().getInt("key_birthday_like_guide", 0)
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

            val roomDetailJson = getRoomDetailJson()
            val likes = roomDetailJson?.template_room_info?.birthday_like_info?.likes ?: 0L
            updateBirthdayLikes(likes)
        }
    }

    /**更新PK信息及老板位*/
    fun updateBossSeatView(pk_info: PkInfoJson?) {
        // The cross-room PK mic view always gets the info, MicrophoneParentView also lays out its
        // overlays, and any PKRoomUpdateImp seat view updates its boss seat.
        findViewById<CrossRoomPkMicView>(R.id.cross_room_pk_mic_view).updatePkInfo(pk_info)

        val microphone = getMicrophone()
        val parent = microphone as? MicrophoneParentView
        if (parent != null) {
            updateCrossRoomPkMicTopMargin(parent)
            parent.updatePkOverlayViews(pk_info)
        }
        if (getMicrophone() != null && getMicrophone() is PKRoomUpdateImp){
            (getMicrophone() as PKRoomUpdateImp).updateBossSeatView(pk_info)
        }
    }


    private fun updateCrossRoomPkMicTopMargin(micParent: MicrophoneParentView) {
        // Waits for a layout pass of the seats before setting the cross-room PK mic view's top
        // margin to 123 dp.
        micParent.post {
            val params = findViewById<CrossRoomPkMicView>(R.id.cross_room_pk_mic_view).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = UIUtils.dpToPx(123f)
            findViewById<CrossRoomPkMicView>(R.id.cross_room_pk_mic_view).layoutParams = params
        }
    }

    fun updateMicCnt(maxMicCnt: Int?) {
        // A missing count means 8. The method returns early when the current base seat view
        // already has that many seats and is not the world layout. Otherwise it picks a layout for
        // up to 8, up to 15, or more seats, so 12 gets MicrophoneParentView2.
        val nowMicCnt = maxMicCnt ?: 8
        var pass = false
        val microphone = microphone
        if (microphone is MicrophoneParentBaseView && microphone.godViews != null && nowMicCnt == microphone.godViews!!.size) {
            pass = !microphone.isWorldMic()
        }
        if (pass) return
        restRoomType()
        // Only a newly switched-in seat layout needs the one-time setup below
        val wasBaseView = this.microphone is MicrophoneParentBaseView
        findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
        val microphone0 = when {
            nowMicCnt <= 8 -> MicrophoneParentView(context)
            nowMicCnt <= 15 -> MicrophoneParentView2(context)
            else -> MicrophoneParentView3(context)
        }
        this.microphone = microphone0 as BaseMicrophoneParentView
        findViewById<FrameLayout>(R.id.fl_microphone).addView(this.microphone)
        // Coming from another layout family also restores the voice state, adds the PK room view,
        // anchors the seats below content_top and hides the birthday and CP extras.
        if (!wasBaseView) {
            setVoiceOff()
            addPK()
            val params = findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = R.id.content_top
            findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
            hideBirthday()
            cp_anim_view?.visibility = View.GONE
            findViewById<WebImageView>(R.id.winDressWebViewStage).visibility = View.GONE
        }
        initMicLocation()
        updateMicView()
    }

    override fun setPkNew() {
        // Owners in non-sing rooms keep the tag until key_bottom_pk_new reaches 2. Managers in
        // sing rooms keep it until key_bottom_room_pk_song_new reaches 1. Both rules set the same
        // tag view.
        if (RoomInstance.getInstance().isFangzhu() && !RoomInstance.getInstance().isSingRoom) {
            if (AppInstances.getCommonPreference().getInt("key_bottom_pk_new", -1) < 2) {
                findViewById<View>(R.id.tv_pk_new)?.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.tv_pk_new)?.visibility = View.GONE
            }
        }
        if (RoomInstance.getInstance().isManager() && RoomInstance.getInstance().isSingRoom) {
            if (AppInstances.getCommonPreference().getInt("key_bottom_room_pk_song_new", -1) < 1) {
                findViewById<View>(R.id.tv_pk_new)?.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.tv_pk_new)?.visibility = View.GONE
            }
        }
    }

    override fun updateBirthdayMsg(birthdayLikeMsgJson: BirthdayLikeMsgJson) {
        // The effect is queued only when dynamic_url is present. The counter changes only when the
        // message is about the member on the pos 5000 seat and carries positive likes.
        if (birthdayLikeMsgJson.dynamic_url?.isNotEmpty() == true) {
            EffectManager.getInstance().addBirthdayMsg(birthdayLikeMsgJson)
        }

        if (RoomInstance.getInstance().getMicPos(5000)?.member?.id == birthdayLikeMsgJson.on_mic_mid && (birthdayLikeMsgJson.likes
                ?: 0L) > 0L
        ) {
            updateBirthdayLikes(birthdayLikeMsgJson.likes ?: 0L)
        }
    }

    override fun updateBirthdayLikes(newLikes: Long) {
        // Does nothing before the like entry exists. With positive likes and room data, a rise
        // passes the difference to addBirthdayLikeCount, which redraws; an equal value redraws
        // with the pending taps; and a drop only stores it. For example, stored 10 and new 13
        // queues three animations.
        fl_birthday_like?.let {
            val config = roomDetailJson?.template_room_info?.birthday_like_info?.likes_config ?: 500L
            var nowCount = newLikes
            val maxCount = "9999+"
            var likes_offsets = 0L
            if (roomDetailJson != null && newLikes > 0) {
                likes_offsets = roomDetailJson?.template_room_info?.birthday_like_info?.likes
                    ?: 0L
                roomDetailJson?.template_room_info?.birthday_like_info?.likes = newLikes
                if (newLikes > likes_offsets) {
                    addBirthdayLikeCount((newLikes - likes_offsets).toInt())
                } else if (newLikes == likes_offsets) {
                    nowCount += addBirthdayLikeCount
                    tv_birthday_like_count?.text =
                        "${if (nowCount <= 9999) nowCount else maxCount}/${config}"
                }
                return
            }
            roomDetailJson?.template_room_info?.birthday_like_info?.likes = newLikes
            nowCount += addBirthdayLikeCount
            tv_birthday_like_count?.text =
                "${if (nowCount <= 9999) nowCount else maxCount}/${config}"
            if (microphone is BirthdayMicrophoneParentView) {
                (microphone as BirthdayMicrophoneParentView).setPalyBg(nowCount >= config)
            }
        }
    }

    fun updatePK(pkUpdateJson: PkUpdateJson) {
        // The boss seat view and any PK-aware seat view read pk_info from RoomInstance, not from
        // the argument.
        updateBossSeatView(RoomInstance.getInstance().roomJson?.pk_info)
        val microphone = microphone
        if (microphone is PKRoomUpdateImp) {
            (microphone as PKRoomUpdateImp).updatePk(RoomInstance.getInstance().roomJson?.pk_info)
        }

    }

    fun updatePKRoom(data: PkRoomInfoJson?) {
        // A result of 0 or 8, the values of View.VISIBLE and View.GONE, moves the message list's
        // top margin to 76 dp or 4 dp. Null data removes the fold view, and other data refreshes
        // it.
        pkRoomView?.setData(data)?.let {
            if (it == 0) {
                (findViewById<LiveBulletView>(R.id.live_bullet_view).layoutParams as ConstraintLayout.LayoutParams).let {
                    it.topMargin = dp76
                    findViewById<LiveBulletView>(R.id.live_bullet_view).requestLayout()
                }

            } else if (it == 8) {
                (findViewById<LiveBulletView>(R.id.live_bullet_view).layoutParams as ConstraintLayout.LayoutParams).let {
                    it.topMargin = dp4
                    findViewById<LiveBulletView>(R.id.live_bullet_view).requestLayout()
                }
            }
        }
        if (data == null) {
            removePkFoldView()
            return
        }
        mPkFoldView?.setData(data)
    }

    private fun getRushUrl(): String {
        // Appends other_info as a query parameter, with & when the URL already has ? and with ?
        // otherwise. from is newuser_packet_gameguide for the new-user packet entry and enter_room
        // for everything else. A missing URL returns an empty string.
        var url = RoomInstance.getInstance().getRushUrl()
        url?.let {
            val other_info = JSONObject()
            val from = if (context is BaseLiveRoomActivity) (context as BaseLiveRoomActivity).mFrom else ""
            if (from == "newuser_packet_guide") {
                other_info.put("from", "newuser_packet_gameguide")
            } else {
                other_info.put("from", "enter_room")
            }
            if (it.contains("?")) {
                url += "&other_info=${other_info}"
            } else {
                url += "?other_info=${other_info}"
            }
        }
        return url ?: ""
    }

    private fun loadRushUrl(newUrl: String?) {
        // Records the URL as current and preloads the recommended game.
        rushView?.loadUrl(newUrl ?: "")
        cRushUrl = newUrl
        RushGuideManager.preloadRecommendGame(context)
    }

    private val noCostRushRunnable: Runnable?
        get() {
            // Created once and reused, so that removeCallbacks with delayNoCostRushWebRunnable can
            // cancel it.
            if (delayNoCostRushWebRunnable == null) {
                delayNoCostRushWebRunnable = object : Runnable {
                    override fun run() {
                        if (RoomInstance.getInstance().isRushRoom) {
                            rushView?.loadUrl(rush_blank_url)
                            XLLog.d("RushGame", "noCostRushUrl")
                        }
                    }
                }
            }
            return delayNoCostRushWebRunnable
        }

    private fun noCostRushUrl() {
        // Blanks the rush page 10 seconds later, and only if the room is still a rush room when it
        // runs.
        if (RoomInstance.getInstance().isRushRoom) {
            val noCostRushRunnable = noCostRushRunnable
            if (noCostRushRunnable != null) {
                postDelayed(noCostRushRunnable, 10 * 1000L)
            }
        }
    }


    private fun reloadRushUrl() {
        // Cancels a pending blanking, and reloads only if the page was actually blanked.
        if (RoomInstance.getInstance().isRushRoom) {
            if (null != delayNoCostRushWebRunnable) {
                removeCallbacks(delayNoCostRushWebRunnable)
            }
            if (rushView?.url == rush_blank_url) {
                loadRushUrl(getRushUrl())
                XLLog.d("RushGame", "reloadRushUrl")
            }
        }
    }



    fun updateRoomType(type: Int?, max_mic_cnt: Int?) {
        // Switches between seat layouts. Leaving rush first restores the normal message list and
        // comment box, once. Then one branch runs per type group: general types go through
        // updateMicCnt, while 2P, rush, sing, birthday, wedding and dating replace the seat view
        // only when it is not already of that class. House types reopen the room when the data's
        // type differs.
        if (type != TYPE_RUSH && !isChangeToNormal) {
            XLLog.d("updateRoomType", "1111")
            findViewById<FrameLayout>(R.id.fl_rush).removeAllViews()
            findViewById<FrameLayout>(R.id.fl_rush).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility = View.GONE
            mRushBannerData = null
            if (findViewById<FrameLayout>(R.id.fl_rush_banner_container).visibility == View.VISIBLE) {
                findViewById<FrameLayout>(R.id.fl_rush_banner_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_rush_banner_container).removeAllViews()
            }
            liveBulletView.setShow(false)
            liveBulletView = findViewById(R.id.live_bullet_view)
            liveBulletView.visibility = View.VISIBLE
            liveBulletView.setShow(true)
            fllComment?.visibility = View.VISIBLE
            fllCommentRush?.visibility = View.GONE
            isChangeToNormal = true
            findViewById<RushBulletAnimView>(R.id.greed_bullet_anim_view).visibility = View.GONE
            liveRoomBannerManager?.setContainerVisibility(View.VISIBLE)
            RoomInstance.instance.rushUnreadCount = 0
            live_push_view?.visibility = View.VISIBLE
        }

        // General types show the pendant banner only when coming from a special layout, and they
        // always show the normal banners.
        if (type != TYPE_2P && type != TYPE_RUSH && type != TYPE_SING && type != TYPE_BIRTHDAY && type != TYPE_WEDDING && type != TYPE_DATING && type != TYPE_HOUSE && type != TYPE_HOUSE_OLD) {
            if (microphone !is MicrophoneParentBaseView) {
                showBottomBanner(type)
            }
            updateMicCnt(max_mic_cnt)

            if (microphone is WorldMicrophoneParentView) {
                (microphone as WorldMicrophoneParentView).updateInfo(RoomInstance.instance.roomDetailJson?.fto_info)
            }

            findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_song_mission)?.visibility = View.GONE
            showBanner(type)
        } else if (type == TYPE_2P) {
            // The two-seat layout plays its CP animation by asset id. The CP view is created once
            // in fl_base_anim_view.
            if (microphone !is TwoMicrophoneParentView) {
                restRoomType()
                findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
                microphone = TwoMicrophoneParentView(context)
                (microphone as TwoMicrophoneParentView).setShowAnim {
                    cp_anim_view?.anim(2, 10041, null)
                }
                findViewById<FrameLayout>(R.id.fl_microphone).addView(microphone)
                setVoiceOff()
                initMicLocation()
                romovePK()
                (findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.liveAnnouncementView
                findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
                hideBirthday()
                if (cp_anim_view == null) {
                    cp_anim_view = LiveAnimAssetsView(context)
                    findViewById<FrameLayout>(R.id.fl_base_anim_view).addView(
                        cp_anim_view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                cp_anim_view?.visibility = View.VISIBLE
                findViewById<WebImageView>(R.id.winDressWebViewStage).visibility = View.GONE
            }
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(false)
            fllLiveIncome.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_song_mission)?.visibility = View.GONE
            hideBanner()
            hideBottomBanner()
            if (RoomInstance.instance.isFangzhu()) {
                // The owner-only task panel web view is created once, when its container is still
                // empty.
                if (isNNNEmpty(RoomInstance.instance.roomDetailJson?.chat_task_panel_url)) {
                    findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.VISIBLE
                    if (findViewById<FilletCropLayout>(R.id.fl_mvp_web).childCount == 0) {
                        mvpWebView = HiyaBase.getWebView(context)
                        findViewById<FilletCropLayout>(R.id.fl_mvp_web).addView(
                            mvpWebView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        mvpWebView?.loadUrl(
                            HiyaBase.getHeaderUrl?.invoke(
                                RoomInstance.instance.roomDetailJson?.chat_task_panel_url!!, context
                            ) ?: ""
                        )
                    }
                }
            }
        } else if (type == TYPE_RUSH) {
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(true)
            fllLiveIncome.visibility = View.GONE
            isChangeToNormal = false
            XLLog.d("updateRoomType", "--" + RoomInstance.instance.getRushUrl())
            if (microphone is RushMicrophoneParentView || !isNNNEmpty(RoomInstance.instance.getRushUrl())) {
                // 已是rush房：链接变化或页面空白时才重新加载
                if (isNNNEmpty(cRushUrl) && (cRushUrl ?: "").startsWith(
                        RoomInstance.instance.getRushUrl() ?: ""
                    ).not()
                ) { //不是同一个直播间
                    loadRushUrl(getRushUrl())
                } else if (RoomInstance.instance.isRushOpen.not()) {
                    if (rushView?.url == rush_blank_url) {
                        loadRushUrl(getRushUrl())
                    }
                }
            } else {
                // On first entry to rush, the rush message list replaces the normal one, the
                // banners go, and a fresh web view loads the rush page.
                XLLog.d("updateRoomType", "222")
                findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE

                liveBulletView = findViewById(R.id.live_bullet_view)
                liveBulletView.visibility = View.GONE
                liveBulletView.setShow(false)

                liveBulletView = findViewById(R.id.live_bullet_view_rush)
                liveBulletView.visibility = View.VISIBLE
                liveBulletView.setShow(true)
                ivRushArrow?.setRotationX(0f)

                findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_rush_banner_container).visibility = View.VISIBLE
                requestRushBanner()
                findViewById<FrameLayout>(R.id.fl_rush_bullet).setOnClickListener(this)
                findViewById<LiveBulletView>(R.id.live_bullet_view_rush).setOnClickListener(this)
                restRoomType()
                findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
                microphone = null
                microphone = RushMicrophoneParentView(context)
                findViewById<FrameLayout>(R.id.fl_microphone).addView(microphone)
                setVoiceOff()
                initMicLocation()
                (findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.liveAnnouncementView
                findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
                hideBirthday()
                liveRoomBannerManager?.setPrimaryVisibility(View.GONE)
                liveRoomBannerManager?.setContainerVisibility(View.GONE)
                findViewById<FrameLayout>(R.id.fl_rush).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_rush).removeAllViews()
                rushView = null
                rushView = HiyaBase.getWebView(context)
                findViewById<FrameLayout>(R.id.fl_rush).addView(
                    rushView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                val rushUrl = getRushUrl()
                XLLog.d(
                    "TYPE_RUSH",
                    "1--" + rushUrl
                )
                loadRushUrl(rushUrl)
                cRushUrl = rushUrl
                fllComment?.visibility = View.GONE
                fllCommentRush?.visibility = View.VISIBLE

                live_push_view?.visibility = View.GONE

                rushBulletAnim = findViewById(R.id.greed_bullet_anim_view)
                findViewById<RushBulletAnimView>(R.id.greed_bullet_anim_view).visibility = View.VISIBLE
                // Each added message also goes to the bullet animation. While the panel is closed
                // and the message is available, the unread badge counts up, showing 99+ above 99.
                liveBulletView.setOnAddMsg {
                    rushBulletAnim?.addData(it)
                    if (findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility == View.GONE
                        && it.mp_music_room_available == true) {
                        val count = RoomInstance.instance.rushUnreadCount + 1
                        RoomInstance.instance.rushUnreadCount = count
                        findViewById<FilletTextView>(R.id.tv_rush_msg_count).visibility = View.VISIBLE
                        findViewById<FilletTextView>(R.id.tv_rush_msg_count).text =
                            if (RoomInstance.instance.rushUnreadCount > 99) "99+" else RoomInstance.instance.rushUnreadCount.toString()
                        findViewById<FakeBoldTextView>(R.id.tv_comment_rush).text =
                            resources.getString(com.global.resource.R.string.md5_2b78d89586e26586a3ea3fec0c89d30e)

                    }
                }
            }
        } else if (type == TYPE_SING) {
            // On switching in, the KTV seats are created, the banner is anchored above the bottom
            // bar, and the mission entry is checked.
            if (microphone !is KTVMicrophoneParentView) {
                restRoomType()
                findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
                microphone = null
                microphone = KTVMicrophoneParentView(context)
                findViewById<FrameLayout>(R.id.fl_microphone).addView(microphone)
                setVoiceOff()
                initMicLocation()
                hideBanner()
                hideBottomBanner()
                liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
                anchorBannerAbove(R.id.ll_bottom)
                checkMissionEnter()
                // The same check as in checkMissionEnter, done once here after layout.
                findViewById<LiveBulletView>(R.id.live_bullet_view).post {
                    // 弹幕区域太矮且显示歌曲任务时隐藏主banner
                    if (findViewById<LiveBulletView>(R.id.live_bullet_view).height < 450 && findViewById<FrameLayout>(R.id.fl_song_mission).visibility == View.VISIBLE) {
                        liveRoomBannerManager?.setPrimaryVisibility(View.GONE)
                    } else {
                        liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
                    }
                }
                (findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.liveAnnouncementView
                findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
                hideBirthday()
                cp_anim_view?.visibility = View.GONE
                findViewById<WebImageView>(R.id.winDressWebViewStage).visibility = View.VISIBLE
                findViewById<WebImageView>(R.id.winDressWebViewStage).setImageResource(com.global.resource.R.drawable.ic_dress_web_stage)
                // Turns the 3D dress off in the shared config while in a sing room.
                LiveConfig.liveConfig.dress_3d_config?.dress_3d_enable = false
                updateMicView()
                postDelayed(checkIsNewDayRun, 1500)
            }
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(true)
            fllLiveIncome.visibility = View.GONE
            findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.GONE
        } else if (type == TYPE_BIRTHDAY) {
            // Birthday seats are anchored below content_top, and the birthday animation view is
            // created and shown.
            if (microphone !is BirthdayMicrophoneParentView) {
                restRoomType()
                findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
                microphone = BirthdayMicrophoneParentView(context)
                findViewById<FrameLayout>(R.id.fl_microphone).addView(microphone)
                setVoiceOff()
                initMicLocation()
                romovePK()
                (findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.content_top
                findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
                addBirthdayAnimView()
                birthday_anim_view?.visibility = View.VISIBLE
                cp_anim_view?.visibility = View.GONE
                findViewById<WebImageView>(R.id.winDressWebViewStage).visibility = View.GONE
                updateMicView()
            }
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(false)
            fllLiveIncome.visibility = View.VISIBLE
            findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.GONE
            hideBanner()
            hideBottomBanner()
            liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
            anchorBannerAbove(R.id.ll_bottom)
            findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_song_mission)?.visibility = View.GONE
        } else if (type == TYPE_WEDDING) {
            // Wedding rooms remove the PK view and show the normal banners, unlike the other
            // special types.
            if (microphone !is WeddingMicrophoneParentView) {
                restRoomType()
                findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
                microphone = WeddingMicrophoneParentView(context)
                findViewById<FrameLayout>(R.id.fl_microphone).addView(microphone)
                setVoiceOff()
                initMicLocation()
                romovePK()
                (findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.liveAnnouncementView
                findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
                hideBirthday()
                cp_anim_view?.visibility = View.GONE
                findViewById<WebImageView>(R.id.winDressWebViewStage).visibility = View.GONE
                updateMicView()
            }
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(false)
            fllLiveIncome.visibility = View.VISIBLE
            findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.GONE
            showBanner(type)
            findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_song_mission)?.visibility = View.GONE
            hideBottomBanner()
        } else if (type == TYPE_DATING) {
            // Dating seats are anchored below content_top like the birthday ones.
            if (microphone !is DatingMicrophoneParentView) {
                restRoomType()
                findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
                microphone = DatingMicrophoneParentView(context)
                findViewById<FrameLayout>(R.id.fl_microphone).addView(microphone)
                setVoiceOff()
                initMicLocation()
                romovePK()
                (findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.content_top
                findViewById<FrameLayout>(R.id.fl_microphone).requestLayout()
                cp_anim_view?.visibility = View.GONE
                hideBirthday()
                findViewById<WebImageView>(R.id.winDressWebViewStage).visibility = View.GONE
                updateMicView()
            }
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(false)
            fllLiveIncome.visibility = View.VISIBLE
            findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.GONE
            hideBanner()
            hideBottomBanner()
            liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
            anchorBannerAbove(R.id.ll_bottom)
            findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_song_mission)?.visibility = View.GONE
        } else if (type == TYPE_HOUSE || type == TYPE_HOUSE_OLD) {
            // A house type in the arguments that differs from the stored data reopens the room by
            // its id.
            if (roomDetailJson?.room_info?.type != TYPE_HOUSE && roomDetailJson?.room_info?.type != TYPE_HOUSE_OLD) {
                OpenRoomUtils.openRoom(
                    context,
                    roomDetailJson?.room_info?.room_id ?: 0L,
                    RoomInstance.instance.mFrom
                )
            }
            findViewById<FrameLayout>(R.id.fl_song_mission).visibility = View.GONE
        }
        // Runs for every type: the gift view follows the room type, and world PK info is checked.
        live_gift_new_view?.updateRoomType()
        LiveWorldPKView.checkFtoInfo(
            RoomInstance.instance.roomDetailJson?.fto_info, this, roomApi
        )
    }


    fun initGod(max_mic_cnt:Int ? = null){
        // Does nothing when seats already exist.
        microphone?.godViews?.let {
            if (it.isNotEmpty()){
                return
            }
        }
        microphone?.initGod(max_mic_cnt)
    }

    fun restRoomType(){
        // Closes the three pick-song sheets before a layout change. Any exception is swallowed.
        try {
            val pickSongSheet = BaseParentSheet.getSheetView(context as Activity, R.id.id_pick_song_sheet) as LiveBottomPickSongSheet?
            pickSongSheet?.dismiss()
            val pkSongSheet = BaseParentSheet.getSheetView(context as Activity, R.id.id_pk_pick_song_sheet) as LiveBottomPkPickSongSheet?
            pkSongSheet?.dismiss()
            val specialSongSheet = BaseParentSheet.getSheetView(context as Activity, R.id.id_song_special_sheet) as LiveBottomSpecialPickSongSheet?
            specialSongSheet?.dismiss()
        }catch (e:Exception){

        }
    }

    @SuppressLint("CheckResult")
    fun checkMissionEnter(){
        // The red dot follows has_dot. The entry and its click handler follow link. After layout,
        // the primary banner hides when the message list is shorter than 450 px and the entry is
        // visible.
        songApi.singerMissionCenterEntrance()
                .mainThread()
                .progressSubscribe({ model ->
                    if (model?.has_dot == true) {
                        iv_gift_red.visibility = View.VISIBLE
                    } else {
                        iv_gift_red.visibility = View.GONE
                    }
                    val showMission = model?.link?.isNNNEmpty() == true
                    if (showMission) {
                        fl_song_mission.visibility = View.VISIBLE
                        fl_song_mission.addClickScale()
                    } else {
                        fl_song_mission.visibility = View.GONE
                    }
                    fl_song_mission.setOnClickListener {
                        HiyaBase.openActivityByUrl(context, model?.link)
                        fl_content_guide.removeAllViews()
                    }
                    live_bullet_view?.post {
                        // Short bullet area with the mission entry shown leaves no room for the primary banner
                        if (live_bullet_view.height < 450 && fl_song_mission.visibility == View.VISIBLE) {
                            liveRoomBannerManager?.setPrimaryVisibility(View.GONE)
                        } else {
                            liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
                        }
                    }
                })
    }

    fun showBanner(type:Int?){
        // Shows the banners, then anchors them by type: party rooms to the party spacer, sing,
        // birthday and dating rooms below content_top, and all others below the announcement.
        liveRoomBannerManager?.show()
        when(type){
            RoomInstance.TYPE_PARTY->anchorBannerTopTo(R.id.space_party_banner1_space)
            RoomInstance.TYPE_SING,
            RoomInstance.TYPE_BIRTHDAY,RoomInstance.TYPE_DATING->anchorBannerBelow(R.id.content_top)
            else->anchorBannerBelow(R.id.liveAnnouncementView)
        }
    }

    fun hideBirthday(isHideAnim:Boolean = true){
        // Stops the like entry, its pending runnables and its guide views. isHideAnim false keeps
        // birthday_anim_view visible. Nothing happens if the entry never existed.
        try {
            if (fl_birthday_like != null) {
                lottie_birthday_like?.stop()
                fl_birthday_like?.visibility = View.GONE
                if (isHideAnim) {
                    birthday_anim_view?.visibility = View.GONE
                }
                removeCallbacks(showBirthdayLikeGuideRun)
                removeCallbacks(hideBirthdayLikeGuideRun)
                removeCallbacks(birthdayLikeAnimRun)
                removeCallbacks(addBirthdayLikeRun)
                fl_content_guide?.findViewWithTag<GuideGiftView?>("birthdayLikeGuide1")?.hide()
                val view = fl_content_guide?.findViewWithTag<View?>("birthdayLikeGuide2")
                if (view != null) {
                    fl_content_guide?.removeView(view)
                }
            }
        } catch (e: Exception) {

        }
    }

    fun romovePK(){
        // Clears the reference and empties the container, so later PK updates do nothing.
        pkRoomView = null
        flPkRoomView.removeAllViews()
    }

    fun addPK(){
        // Each call creates a new PK room view. Closing it shows the fold view with the closing
        // info.
        pkRoomView = PkRoomView(context).apply {
            closeCallback = {
                showPkFoldView(it)
            }
        }
        flPkRoomView.addView(pkRoomView)
    }

    fun translatePkLayout(isShowGiftSheet:Boolean){
        // Only in party rooms during PK: a 130 dp bottom margin while the gift sheet is showing,
        // and 0 otherwise.
        if (RoomInstance.instance.isPartyRoom && RoomInstance.instance.isPkRooming){
            if (isShowGiftSheet){
                view_pk_room_top?.setMargin(bottom = 130.dp.toInt())
            }else{
                view_pk_room_top?.setMargin(bottom = 0.dp.toInt())
            }
        }
    }

    override fun initMicLocation() {
        // After layout, this also stores the position of the announcement's more button, moved 13
        // dp inward on each axis.
        super.initMicLocation()
        (microphone as? MicrophoneParentView)?.let { updateCrossRoomPkMicTopMargin(it) }
        post {
            liveAnnouncementView.getMoreView()?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                RoomViewInstance.instance.moreLocation = UserLocation(location[0] + UIUtils.dpToPx(13f), location[1] + UIUtils.dpToPx(13f))
            }
        }
    }

    fun hideBanner() {
        liveRoomBannerManager?.hide()
    }

    private fun syncBannerRoomType(type: Int?) {
        // The container is shown first. Rush rooms then hide both primary and container, and 2P
        // rooms hide the banners.
        liveRoomBannerManager?.setContainerVisibility(View.VISIBLE)
        when (type) {
            RoomInstance.TYPE_RUSH -> {
                liveRoomBannerManager?.setPrimaryVisibility(View.GONE)
                liveRoomBannerManager?.setContainerVisibility(View.GONE)
            }
            RoomInstance.TYPE_2P -> hideBanner()
            RoomInstance.TYPE_SING,
            RoomInstance.TYPE_BIRTHDAY,
            RoomInstance.TYPE_DATING -> {
                hideBanner()
                liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
                anchorBannerAbove(R.id.ll_bottom)
            }
            else -> showBanner(type)
        }
    }

    private fun anchorBannerTopTo(anchorId: Int) {
        // Each anchor helper unsets the other two vertical constraints so that only one applies.
        // Nothing happens when fl_banner1 is not in a ConstraintLayout.
        val params = fl_banner1.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToTop = anchorId
        fl_banner1.layoutParams = params
    }

    private fun anchorBannerBelow(anchorId: Int) {
        val params = fl_banner1.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = anchorId
        fl_banner1.layoutParams = params
    }

    private fun anchorBannerAbove(anchorId: Int) {
        val params = fl_banner1.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = anchorId
        fl_banner1.layoutParams = params
    }


    override fun initOthers() {
        // roomId comes from the room data, or 0 when it is missing. The banner and pendant
        // managers are built here, and the announcement and wealth guide checks are scheduled at 5
        // and 8 seconds.
        roomId = roomDetailJson?.room_info?.room_id?:0
        initEmoji()
        initMicLocation()
        val bannerManager = LiveRoomBannerManager(
                host = this,
                views = createBannerViews(),
        )
        liveRoomBannerManager = bannerManager
        syncBannerRoomType(roomJson?.type)
        bannerManager.load()
        liveRoomPendantViewManager = LiveRoomPendantViewManager(
                host = this,
                pendantContainer = fl_pendant_weight_container,
                firstRefillContainer = cl_first_refill_pendant
        ).also { manager ->
            manager.load()
        }
        setVoiceOff()
        initWheel()
        initExtendLuckyBags(rid)
        initWorldFootballExtInfo()
        postDelayed(broadCastRunnable, 5000)
        postDelayed(mCheckNewWealthLevelGuideRunnable,8000)
        tryShowVisitorGuide()
    }



    //轮播图逻辑
    private fun createBannerViews(): LiveRoomBannerViews {
        // The argument order must match LiveRoomBannerViews' constructor.
        val fl_banner1: FrameLayout = findViewById(R.id.fl_banner1)
        val banner1: Banner<*, *> = findViewById(R.id.banner1)
        val indicator1: CircleIndicator = findViewById(R.id.indicator1)
        val iv_close1: ImageView = findViewById(R.id.iv_close1)
        val ll_banners: LinearLayout = findViewById(R.id.ll_banners)
        val fl_banner5: FrameLayout = findViewById(R.id.fl_banner5)
        val banner5: Banner<*, *> = findViewById(R.id.banner5)
        val indicator5: CircleIndicator = findViewById(R.id.indicator5)
        val fl_banner5_bubble: ConstraintLayout = findViewById(R.id.fl_banner5_bubble)
        val iv_banner5_bubble_icon: AppCompatImageView = findViewById(R.id.iv_banner5_bubble_icon)
        val tv_banner5_bubble_text: AppCompatTextView = findViewById(R.id.tv_banner5_bubble_text)
        val user_lp_banner: UserLpBannerView = findViewById(R.id.user_lp_banner)
        return LiveRoomBannerViews(
            fl_banner1,
            banner1,
            indicator1,
            iv_close1,
            ll_banners,
            fl_banner5,
            banner5,
            indicator5,
            fl_banner5_bubble,
            iv_banner5_bubble_icon,
            tv_banner5_bubble_text,
            user_lp_banner,
        )
    }

    /**
     * 尝试显示入会引导
     */
    private fun tryShowVisitorGuide() {
        // Cancels any pending show first, so repeated calls leave a single guide 5 seconds later.
        removeCallbacks(showVisitorGuideRunnable)
        postDelayed(showVisitorGuideRunnable, 5000)
    }

    /**
     * 显示入会引导
     */
    private fun showVisitorGuide() {
        // Shown once per user, keyed by mid. It needs the party header's count view and
        // visitor_list_url. It hides itself after 5 seconds.
        val mid = HiyaBase.mid ?: return
        val key = "key_live_room_visitor_guide_$mid"
        val commonPreference = AppInstances.getCommonPreference()
        val visitorListBtnView = live_partyroom_user_view?.getUserCountView() ?: return
        if (RoomInstance.instance.visitor_list_url.isNullOrEmpty()) {
            return
        }

        if (!commonPreference.getBoolean(key, false)) {
            val guideView = LiveRoomGroupChatDndGuideView(context)
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topToBottom = R.id.fl_live_user_container
            lp.startToStart = live_partyroom_user_view?.getUserCountView()?.id ?: ConstraintSet.PARENT_ID
            lp.endToEnd = live_partyroom_user_view?.getUserCountView()?.id ?: ConstraintSet.PARENT_ID
            guideView.layoutParams = lp
            guideView.setGuideText(context.getString(com.global.resource.R.string.room_summon_new_users_tip))
            cl_content?.addView(guideView)
            guideView.alignArrow(visitorListBtnView)
            visitorGuideView = guideView

            commonPreference.edit {
                putBoolean(key, true)
            }

            guideView.postDelayed({ hideVisitorGuide() }, 5000)
        }


    }

    /**
     * 隐藏入会引导
     */
    private fun hideVisitorGuide() {
        // Removes the guide from whatever parent holds it and drops the reference.
        if (visitorGuideView != null) {
            (visitorGuideView?.parent as? ViewGroup)?.removeView(visitorGuideView)
        }
        visitorGuideView = null
    }


    //世界杯相关逻辑
    private fun initWorldFootballExtInfo() {
        // Used only once: needInitExtInfo is cleared before the request, so a later call does
        // nothing. Errors hide the item.
        val needInitExtInfo = RoomInstance.instance.needInitExtInfo
        if (needInitExtInfo.isNullOrEmpty()) {
            return
        }
        //世界杯相关
        RoomInstance.instance.needInitExtInfo = null
        roomApi.joinRoomInitExtInfo(needInitExtInfo).mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                if (it?.fto?.ongoing == true) {
                    ll_extend_function.showItemView(
                        LiveExtendFunctionLayout.VIEW_WFTO, it?.fto
                    )
                } else {
                    ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_WFTO)
                }
            }, {
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_WFTO)
            })
    }

    //房间公告
    private fun initBroadCast() {
        // Prompts for an announcement when the server says to display one and the current content
        // is empty. The input listener is cleared while the sheet is open.
        roomApi.liveGetBroadcast(0, RoomInstance.instance.getRoomId())
            .mainThread().subscribe({
                if (it != null && it.display == true && (it.broadcast?.content == null || it.broadcast?.content?.isEmpty() == true)) {
                    val createSpeakerSheet: BroadCastCreateSheet =
                        BroadCastCreateSheet(context as Activity, it)
                    createSpeakerSheet.showOption()
                    inputBulletView.listener = null

                    createSpeakerSheet.setOnSheetDismissListener(LiveBroadCastDismissListener(this))

                    liveEvent(context!!, "live_show", "broadcast_popup", hashMapOf<String, Any>().apply {
                        put("from", "enter_popup")
                        put("type",
                            1)
                    })
                }
            }, {

            })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollow(event: UserFollowEvent?) {
        // Only follows (isFollow above 0) that carry a mid remove the follow prompt lines for that
        // member.
        if (event?.mid == null || (event.isFollow ?: 0) <= 0)
            return
        liveBulletView.romoveFollowHost(event.mid!!)
    }

    /** A gift's banner shows for the first time: its line goes to the message list (a combo updates that line). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftMsgEvent(event: GiftMsgEvent) {
        val gift = event.giftMsgJson ?: return
        onNewMsg(LiveAction.ACTION_GIFT_BULLET, MsgJson(member = gift.member, to_member = null, giftMsgJson = gift, prize_name = null, activity = null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftRepeatMsgEvent(event: GiftRepeatMsgEvent) {
        // Marks a repeat of a gift that is already listed.
        if (event.giftJson == null)
            return
        liveBulletView.giftRepeat(event.giftJson!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun medalGetEvent(event: MedalGetEvent) {
        GetMedalSheet(context as Activity, event.medalJson, 1).showOption()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rushMsgEvent(event: RushMsgEvent) {
        // Type 4 updates the announcement's rush data, type 5 quits and leaves the room, and other
        // types are ignored.
        if (event.data?.type == 4)
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setRushData(event.data)
        else if (event.data?.type != 5)
        else {
            RoomInstance.instance.liveQuit(RoomInstance.instance.getRoomId(), true)
            RoomInstance.instance.exit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callGame(event: CallGameEvent) {
        // Types 1 to 4 map to the game's setMusic, setEffect, openHelp and openTask handlers.
        // Other types are ignored.
        if (event.type == 1) {
            gameSheet?.callHandler("setMusic", event.data)
        } else if (event.type == 2) {
            gameSheet?.callHandler("setEffect", event.data)
        } else if (event.type == 3) {
            gameSheet?.callHandler("openHelp", null)
        } else if (event.type == 4) {
            gameSheet?.callHandler("openTask", null)
        }
    }


    fun refreshWheel(isInWheel: Boolean = false) {
        // Status 0, 2 or 3 clears the create flag. For managers, status 4 with the flag set shows
        // the create sheet once. Non-managers close any create sheet. With isInWheel, 0 or 2 opens
        // the game sheet, and 1, or 4 with mode 0, opens the create sheet.
        val oldStatus = RoomInstance.instance.wheelInfo?.status
        //更新外层轮盘图标显示
        val liveBottomActivitySheet: LiveBottomActivitySheet2? =
            BaseParentSheet.getSheetView(
                context as Activity, R.id.id_live_bottom_activity_sheet
            )
        liveBottomActivitySheet?.changeAciData(
            2, wheel_info = RoomInstance.instance.wheelInfo
        )
        if (oldStatus == 0 || oldStatus == 2 || oldStatus == 3) {
            RoomHeartManager.getInstance().isShowCreateWheel = false
        } else if (RoomInstance.instance.isManager()) {
            if (RoomHeartManager.getInstance().isShowCreateWheel && RoomInstance.instance.wheelInfo?.status == 4) {
                RoomHeartManager.getInstance().isShowCreateWheel = false
                showWheelCreateSheet()
            }
        } else {
            wheelCreateSheet?.dismiss()
        }
        if (isInWheel) {
            if (oldStatus == 0 || oldStatus == 2) {
                showWheelGameSheet()
            } else if (oldStatus == 1) {
                showWheelCreateSheet()
            } else if (oldStatus == 4 && RoomInstance.instance.wheelInfo?.mode == 0) {
                showWheelCreateSheet()
            }
        }

        startAward()
    }


    private fun initWheel() {
        refreshWheel()
    }

    //充值成功通知游戏
    fun refillSuccess() {
        // Tells game screens that a top-up succeeded.
        EventBus.getDefault().post(RefillSuccessToGameEvent())
    }

    /**
     * 房间被禁止声音
     */
    fun setVoiceOff() {
        // When the room is not muted, the voice-off icons clear, and VoicePlayer is muted in sing
        // rooms and unmuted elsewhere. A muted room sets the icons and mutes the player.
        if (!RoomInstance.instance.isRoomMute) {
            live_user_view?.setVoiceOff(false)
            liveRoomBottomBarManager?.setVoiceOff(false)
            if (RoomInstance.instance.type == RoomInstance.TYPE_SING) {
                VoicePlayer.getInstance().mute()
            } else {
                VoicePlayer.getInstance().unMute()
            }
        } else {
            liveRoomBottomBarManager?.setVoiceOff(true)
            live_user_view?.setVoiceOff(true)
            VoicePlayer.getInstance().mute()
        }
        updateBottomVoiceState()
    }

    //全局弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGlobalDialog(event: GlobalDialogEvent) {
        // Global dialogs are ignored while clicks are disabled.
        if (!isEnableClick) return
        insertDataInList(event)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRushAction(event: RushActionEvent) {
        // Type 1 schedules the rush page blanking and cancels the guide query. Type 2 cancels the
        // blanking, reloads if needed, offers the guides and the rights popup, and queries the
        // guide animation.
        if (event.getType() == 1) {
            noCostRushUrl()
            removeDelayGetGuideAnimationInfoRunnable()
        } else if (event.getType() == 2) {
            reloadRushUrl()

            if (RushGuideRecommendSheet1.isCloseGameSheetShowGuide() == true) {
                RushGuideRecommendSheet1(
                    context as Activity,
                    ivBottomActivity,
                    2
                ).showOption();
            }


            var bannerDataJson = RoomViewInstance.instance.bannerDataJson
            if (bannerDataJson?.is_right_pack_popup == true) {
                showRightsPop()
            }

            AnchorBubbleGuideSheet.tryShowPlayGuideOnRoomRushSheetClosed(
                context as Activity,
                ivBottomActivity,
                RoomViewInstance.instance.bannerDataJson?.play_guide
            );

            getGuideAnimationInfo(); //actively query

        }
    }



    private fun getGuideAnimationInfo() {
        // Reuses one Runnable, and removes it first, so repeated calls leave only one pending. It
        // runs 3 ms later and ignores the result.
        removeDelayGetGuideAnimationInfoRunnable()
        if (delayGetGuideAnimationInfoRunnable == null) {
            delayGetGuideAnimationInfoRunnable = Runnable {
                mainThread(roomApi.getGuideAnimationInfo(RoomInstance.instance.roomId, 1))
                    .compose(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe {
                    }
            }
        }
        postDelayed(delayGetGuideAnimationInfoRunnable, 3)
    }

    private fun removeDelayGetGuideAnimationInfoRunnable() {
        delayGetGuideAnimationInfoRunnable?.let {
            removeCallbacks(it)
        }
    }



    override fun destroy() {
        // Cancels the named delayed tasks, hides the visitor guide, clears world PK data,
        // dismisses the game sheet and drops both timers.
        super.destroy()
        removeCallbacks(broadCastRunnable)
        removeCallbacks(delayedMsgRun)
        removeCallbacks(timer)
        removeCallbacks(cureTime)
        removeCallbacks(showBirthdayLikeGuideRun)
        removeCallbacks(hideBirthdayLikeGuideRun)
        removeCallbacks(birthdayLikeAnimRun)
        removeCallbacks(addBirthdayLikeRun)
        removeCallbacks(checkIsNewDayRun)
        removeCallbacks(mPkInviteViewRemoveRunnable)
        removeCallbacks(mCheckNewWealthLevelGuideRunnable);
        hideVisitorGuide()
        removeCallbacks(showVisitorGuideRunnable)
        removeCallbacks(mWealthLevelUpgradeRunnable)
        removeCallbacks(mSignUpRunnable);
        removeCallbacks(mShowNewUserJoinUnionRunnable)
        removeCallbacks(mInviteUserAddGuildGuideRunnable)
        LiveWorldPKView.clearData();
        removeDelayGetGuideAnimationInfoRunnable();
        delayNoCostRushWebRunnable?.let { removeCallbacks(it) }
        gameSheet?.dismiss();
        timer = null
        cureTime = null

    }

    fun setMyTimer(sheet: LiveBottomRandomPKSheet?) {
        // The previous timer is stopped before it is replaced. A delay of 0 runs it on the next
        // pass of the message queue.
        removeCallbacks(this.timer)
        this.timer = MyTimer(sheet)
        postDelayed(this.timer, 0)
    }

      fun checkIsNewDay() {

          // Runs at most once a day by DateUtils.differentDays: it returns when a time is stored
          // and 0 or fewer days have passed. Only an opened mission link stores the time and sets
          // isOpenMission.
          val spId = "key_day_same_day"
          val lastTime = AppInstances.getCommonPreference().getLong(spId, 0)
          val spaceDays = DateUtils.differentDays(lastTime, System.currentTimeMillis())
          if (lastTime != 0L && spaceDays <= 0)
             return
        mainThread(songApi.singerMissionCenterEntrance())
            .progressSubscribe {
                it?.run {
                    if (this.link?.isNNNEmpty() == true){
                        HiyaBase.openActivityByUrl(context, link)
                        AppInstances.getCommonPreference().edit().putLong(spId, System.currentTimeMillis()).apply()
                        isOpenMission=true
                    }

                }
            }
    }

    fun setCureStart(medical_desc: LanguageJson? = null, location: Int = 0) {
        //顶部显示小闹钟
        if (RoomInstance.instance.isPartyRoom) {

            ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE,60)
            return
        } else {
            var sheet: PkCureTaskInfoSheet? = null
            Language2Util.getStrByLanguage(medical_desc)?.let {
                sheet = PkCureTaskInfoSheet(
                    context as Activity,
                    location,
                    it
                )
            }
            sheet?.showOption()
        }
        addPkCureTask()
        pk_cure_task?.setVisibility(View.VISIBLE)
        removeCallbacks(cureTime)
        cureTime = ClickTimer(60)
        postDelayed(cureTime, 0)

    }

    fun addPkCureTask() {
        // Built once: a 40 dp icon and white time text, 113 dp from the top and 10 dp from the
        // start, inside fl_drag.
        if (pk_cure_task == null) {
            pk_cure_task = LinearLayout(context)
            pk_cure_task?.setGravity(Gravity.CENTER)
            pk_cure_task?.orientation = LinearLayout.HORIZONTAL
            val layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.TOP or Gravity.START
            layoutParams.topMargin = UIPxUtils.dp113
            layoutParams.marginStart = UIPxUtils.dp10
            pk_cure_task?.setLayoutParams(layoutParams)

            val iv_pk_cure = ImageView(context)
            GlideLoader.loadImg(iv_pk_cure, com.global.resource.R.drawable.ic_pk_small_cure)
            pk_cure_task?.addView(
                iv_pk_cure,
                LinearLayout.LayoutParams(UIPxUtils.dp40, UIPxUtils.dp40)
            )

            pk_cure_time = TextView(context)
            pk_cure_time?.setTextColor(Color.WHITE)
            val layoutParams2 = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            layoutParams2.marginStart = UIPxUtils.dp6
            pk_cure_task?.addView(pk_cure_time, layoutParams2)
            pk_cure_task?.setOnClickListener(this)
            fl_drag.addView(pk_cure_task)
        }


    }

    fun cancelRankPk() {
        // Restores the PK button, closes the wait sheet and stops the timer. It is safe to call
        // when no match is pending.
        KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java)?.visibility = View.GONE;
        KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java)?.visibility = View.VISIBLE
        timer?.sheet?.dismiss()
        removeCallbacks(timer)
        timer = null
    }

    fun startRandomPk(randomPkType:Int) {
        // Shows the match sheet, swaps to the wait button and starts a timer tied to this sheet.
        val sheet = LiveBottomRandomPKSheet(
            context as Activity, randomPkType
        ) {
            KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java).visibility = View.GONE;
            KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java).visibility = View.VISIBLE
            removeCallbacks(timer);
            timer = null;
        };
        sheet.showOption();

        KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java)?.visibility = View.VISIBLE;
        KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java)?.visibility = View.GONE
        this.pkType=randomPkType;
        setMyTimer(sheet);
    }

    fun startRandomPkNoSheet(randomPkType:Int) {
        // The same as startRandomPk, but with no sheet, so the timer counts without showing the
        // time.
        KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java)?.visibility = View.VISIBLE;
        KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java)?.visibility = View.GONE
        this.pkType=randomPkType;
        setMyTimer(null)
    }


    fun showBirthdayLikeAnim() {
        // Plays one of the six cake animations, cake_1 to cake_6, over the counter and reposts
        // birthdayLikeAnimRun after 160 ms. When the entry exists but is hidden, the pending count
        // resets to 0.
        if (fl_birthday_like == null) {
            return
        }
        if (fl_birthday_like != null && fl_birthday_like?.visibility == View.VISIBLE) {
            val lottie = MyPAGView(context)

            lottie.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            val random = (1..6).random()

            val pagFile = PAGFile.Load(
                getContext().getAssets(),
                "anim/live/birthday/cake_${random}.pag"
            );
            lottie.setComposition(pagFile);
            fl_birthday_like_count?.addView(lottie)
            lottie.addListener(object :PAGView.PAGViewListener{
                override fun onAnimationStart(view: PAGView){
                }
                override fun onAnimationEnd(view: PAGView){
                    try {
                        fl_birthday_like_count?.removeView(lottie)
                    } catch (ignore: Exception) {
                    }
                }
                override fun onAnimationCancel(view: PAGView){
                }
                override fun onAnimationRepeat(view: PAGView){
                }
                override fun onAnimationUpdate(view: PAGView){
                }
            });
            lottie.play()
            CrashLogProxy.log("Pag_LiveContentView","showBirthdayLikeAnim")
            postDelayed(birthdayLikeAnimRun, 160)
            return
        }
        birthdayLikeCount = 0
    }



    fun addBirthdayLike() {

        // Adds the pending taps to the stored likes before sending them. For example, 40 stored
        // and 3 pending becomes 43. The result is ignored, and pending resets to 0.
        var likes = roomDetailJson?.template_room_info?.birthday_like_info?.likes ?: 0L

        roomDetailJson?.template_room_info?.birthday_like_info?.likes = likes + addBirthdayLikeCount

        mainThread(roomApi.birthdayRoomLike(roomId, addBirthdayLikeCount))
            .progressSubscribe() {

            }
        addBirthdayLikeCount = 0
    }



    fun addBirthdayLikeCount(count: Int) {
        // Starts the animation chain when nothing is pending, and caps pending at 20. The text
        // shows stored likes plus unsent taps over likes_config (500 when missing), so 40 and 3
        // shows 43/500. The background lights up at or above the config.
        if (birthdayLikeCount == 0) {
            birthdayLikeCount = count
            showBirthdayLikeAnim()
        } else {
            birthdayLikeCount += count
        }
        if (birthdayLikeCount > 20) {
            birthdayLikeCount = 20
        }
        val likes = (roomDetailJson?.template_room_info?.birthday_like_info?.likes ?: 0L) + addBirthdayLikeCount
        val likesConfig = roomDetailJson?.template_room_info?.birthday_like_info?.likes_config ?: 500L
        if (microphone != null && microphone is BirthdayMicrophoneParentView) {
            (microphone as BirthdayMicrophoneParentView).setPalyBg(likes >= likesConfig)
        }
        tv_birthday_like_count?.text = (if (likes > 9999L) "9999+" else likes.toString()) + "/" + likesConfig
    }

    fun showBirthdayLikeGuide() {
        // Shown once. A bubble sits above the like button and a hand animation below it, mirrored
        // in RTL, and both hide after 5 seconds.
        fl_birthday_like?.let {
            if (birthdayLikeGuide < 1) {
                birthdayLikeGuide = 1
                val commonPreference = AppInstances.getCommonPreference()
                commonPreference.edit().putInt("key_birthday_like_guide", 1).apply()
                val location = IntArray(2)
                lottie_birthday_like?.getLocationOnScreen(location)
                val guideGiftView = GuideGiftView(context)
                guideGiftView.showGift = {
                    val view2: View? = fl_content_guide.findViewWithTag("birthdayLikeGuide2")
                    if (view2 != null) {
                        fl_content_guide.removeView(view2)
                    }
                }
                guideGiftView.setTitle(context.getString(com.global.resource.R.string.Send_birthday_wishes_to_friends))
                if (Language2Util.isRtl()) {
                    guideGiftView.triangleOffset = location[0]
                } else {
                    guideGiftView.triangleOffset = UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(66f)
                }
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = dp8
                // f is the guide area's height plus the status bar, so f minus the button's screen
                // Y is its distance from the bottom.
                val f =
                    fl_content_guide.height + StatusBarHeightUtil.getStatusBarHeight(
                        context
                    )
                layoutParams.bottomMargin = (f - location[1]) + (UIUtils.dpToPx(10f))
                layoutParams.gravity = Gravity.END or Gravity.BOTTOM
                fl_content_guide.addView(guideGiftView, layoutParams)
                guideGiftView.tag = "birthdayLikeGuide1"
                guideGiftView.startAnim()

                val layoutParams2 = FrameLayout.LayoutParams(dp60, dp60)
                layoutParams2.bottomMargin =
                    (f - location[1]) - (UIUtils.dpToPx(80f))
                layoutParams2.gravity = Gravity.END or Gravity.BOTTOM
                val compact =
                    PAGFile.Load(context.assets, "anim/game/game_room_guide.pag")
                val myPAGView = MyPAGView(context)
                myPAGView.setComposition(compact)
                myPAGView.setRepeatCount(0)
                myPAGView.tag = "birthdayLikeGuide2"
                if (Language2Util.isRtl()) {
                    myPAGView.rotationY = 180f
                }
                fl_content_guide.addView(myPAGView, layoutParams2)
                myPAGView.play()
                CrashLogProxy.log("Pag_LiveContentView", "showBirthdayLikeGuide")
                postDelayed(hideBirthdayLikeGuideRun, 5000)
                val map = HashMap<String, Any?>()
                context.liveEvent("show", "birthday_room_like_guide", map)
            }
        }
    }

    fun updateBossSeat(isUpdateAnnouncement: Boolean = false) {
        // Copies vip_mic_info into the seat view. Only when the open state differs from the
        // announcement's income flag does it flip that flag and swap the income view.
        if (microphone != null && microphone is MicrophoneParentBaseView) {
            val boss_seat_info =
                roomDetailJson?.template_room_info?.vip_mic_info
            (microphone as MicrophoneParentBaseView).boss_seat_info = boss_seat_info
            initMicLocation()
            val isOpen = boss_seat_info?.status == 1
            if (isOpen != KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                    .isShowIncome()
            ) {
                KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                    .setShowIncome(isOpen)
                if (isUpdateAnnouncement) {
                    KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                        .setData(roomDetailJson)
                }
                if (isOpen) {
                    fllLiveIncome.visibility = GONE
                } else {
                    fllLiveIncome.visibility = VISIBLE
                }
            }
        }
    }

    fun updateSongPk(pk_song_info: PkSongInfoJson?) {
        // Only the KTV seats take song PK info.
        if (microphone != null && microphone is KTVMicrophoneParentView) {
            (microphone as KTVMicrophoneParentView).setPk_song_info(
                pk_song_info
            )
        }
    }

    fun addAsynView(map: ArrayMap<Int, View>) {
        // Installs pre-inflated layouts keyed by layout id. Any missing key is skipped.
        var view = map[R.layout.view_live_announcement]
        if (view != null) {
            KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                .initView(view)
            initMicLocation()
            KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                .setData(RoomInstance.getInstance().roomDetailJson)
            fllLiveTopUserIncome =
                KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                    .getFllLiveTopUserIncome()
            fllLiveTopUserIncome?.setOnClickListener(this)
        }
        view = map[R.layout.view_live_emoji]
        if (view != null) {
            inputEmojiView.initView(view)
        }
        view = map[R.layout.view_live_input]
        if (view != null) {
            inputBulletView.initView(view)
        }
    }

    fun addAsynView2(map: ArrayMap<Int, View>) {
        // The blind gift view needs both of its layouts, otherwise it is left alone.
        val view = map[R.layout.view_blind_gift_msg]
        val view2 = map[R.layout.view_gift_msg_new_blind_item]
        if (view != null && view2 != null) {
            val liveBlindGiftView = liveBlindGiftView
            liveBlindGiftView?.initView(view, view2)
        }
        val view3 = map[R.layout.view_live_enter]
        if (view3 != null) {
            val liveEnterView = liveEnterView
            liveEnterView?.initView(view3)
        }
    }

    fun addBirthdayAnimView() {
        // Created once. It also registers EffectManager's birthday callback, which replays the
        // effect with its voice.
        if (birthday_anim_view == null) {
            birthday_anim_view = LiveAnimView(context)
            EffectManager.getInstance().onBirthdayEffect = { json ->
                if (json != null) {
                    birthday_anim_view?.release()
                    birthday_anim_view?.anim(
                        2,
                        json.dynamic_url,
                        json.voice_url,
                        tag_tag = "LiveContentView.addBirthdayAnimView"
                    )
                }
            }
            KaceViewUtils.findViewById(this, R.id.fl_base_anim_view, FrameLayout::class.java)
                .addView(birthday_anim_view, FrameLayout.LayoutParams(-1, -1))
        }
    }

    /**
     * Once per device, shows a union host the guide to invite the first non-host user on a mic.
     */
    private fun checkInviteUserAddGuildGuide() {
        if (LiveConfig.liveConfig.chatting_config?.is_union_host == true &&
            AppInstances.getCommonPreference().getBoolean("key_host_invite_entrance_guide", true)
        ) {
            // The first seat that has a member and is not the host seat for the room's type.
            val micView = microphone?.getMics()?.firstOrNull {
                val micJson = it.micJson
                val isHost = micJson != null && micJson.isHost(roomDetailJson?.room_info?.type)
                !isHost && it.micJson?.member != null
            }
            if (micView != null) {
                NewUserJoinUnionGuideSheet(context as Activity, 4, false, micView).showOption()
                AppInstances.getCommonPreference().edit()
                    .putBoolean("key_host_invite_entrance_guide", false)
                    .apply()
            }
        }
    }

    fun updateDress3dStatus(status: Int) {
    }

    fun updateVoice() {
    }

    /**
     * Counts the random PK wait time up every second and gives up after ten minutes.
     */
    inner class MyTimer(
        var sheet: LiveBottomRandomPKSheet? = null,
        var time: Int = 0
    ) : Runnable {

        fun setMySheet(sheet: LiveBottomRandomPKSheet) {
            this.sheet = sheet
        }

        override fun run() {
            // Shows the seconds, then counts up. Past 600 it cancels the match and reopens the PK
            // sheet: at 600, ++time gives 601, which is above 600.
            sheet?.setWaitTime(time.toString())

            if (++time > 10 * 60) {
                cancelRankPk()
                RoomPkSheet((context as Activity), pkType).showOption()
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.No_one_pk)
            } else {
                postDelayed(this, 1000)
            }
        }
    }

    /**
     * Counts the PK cure time down every second and hides the cure task when it runs out.
     */
    inner class ClickTimer(var time: Int) : Runnable {
        fun setTime(): String {
            // Formats as mm:ss with zero padding. For example, 125 gives i 2 and j 5, so 02:05.
            val i = time / 60
            val j = time - i * 60
            return if (i > 9) {
                if (j > 9) {
                    "$i:$j"
                } else {
                    "$i:0$j"
                }
            } else {
                if (j > 9) {
                    "0$i:$j"
                } else {
                    "0$i:0$j"
                }
            }
        }

        override fun run() {
            // Shows the time down to 0, then at −1 stops and hides the chip. A 60-second count
            // shows 61 values, from 01:00 to 00:00.
            if (time > -1) {
                pk_cure_time?.text = setTime()
                postDelayed(this, 1000)
            } else {
                removeCallbacks(this)
                cureTime = null
                pk_cure_task?.visibility = View.INVISIBLE
            }
            time--
        }
    }
}
