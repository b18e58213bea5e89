/*
 * Shows a bottom-sheet profile card for one room member and turns taps on it into follow, chat,
 * mic, report, admin, gift and guild actions. The constructor wires every clickable view to
 * onClick, sets up the gift and medal lists, and calls setData. setData fills each section from
 * liveUserJson and ends with checkAction and checkFollow, which decide which action buttons are
 * visible and then call updateView to space them and size the follow button. Room callbacks in
 * onRoomChangedListener (registered on attach, removed on detach) and UpdateMemberEvent re-run
 * parts of this chain, and updateData refetches the user and runs setData again. close_status is
 * shared by those callbacks and the mic buttons, and isVideoRoom switches the whole action area to
 * checkVideoLinkMicAction.
 */
package com.global.live.ui.live.sheet

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.utils.ColorUtils.parseColor
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.OfficialUtils
import com.global.base.utils.StringUtil
import com.global.base.utils.TBUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.game.GameApi
import com.global.live.api.live.LiveApi
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.common.AppController
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.MedalWearAdapter
import com.global.live.ui.live.adapter.UserLiveSheetGiftAdapter
import com.global.live.ui.live.base.BaseRoomHeartManager
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.base.VideoLiveScene
import com.global.live.ui.live.event.ClickAssociateYouEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.gift.ChargeRuleUtils
import com.global.live.ui.live.sheet.giftwall.GiftWallSheet
import com.global.live.ui.live.view.MeInfoOutfitView
import com.global.live.ui.live.view.SpecialEmojiView
import com.global.live.ui.live.widget.ChatMsgSendTimestamp
import com.global.live.ui.me.sheet.MrtCardGuideSheet
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.event.UpdateMemberEvent
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.ui.user.view.FeelingLayout
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.DataFilter
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.MemberUtils
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.NotifyUtils
import com.global.live.utils.OpenActivity2Utils
import com.global.live.ui.live.utils.ReportUtils
import com.global.live.utils.RtlUtils
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.utils.adjust.AdjustEventUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RtlImageView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.UserNameGendeLayout
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletCropTextView
import com.global.live.widget.fillet.FilletImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioLayout
import com.global.live.widget.user.AvatarExtView
import com.global.live.widget.user.GradientVerticalTextView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.user.SpecialIdView

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 直播间用户详情
 */
class LiveUserSheetSheet(
    activity: Activity,
    var liveUserJson: GiftUserJson,
    var close_status: Int = 0,
    var from: String? = "",
) : BaseBottomSheet(activity), View.OnClickListener {
    /**
     * Lazily created API clients, built on first use by the click handlers and the refresh calls.
     */
    private val liveApi: LiveApi by lazy { LiveApi() }
    private val mRoomLiveApi: RoomLiveApi by lazy { RoomLiveApi() }
    private val userApi:UserApi by lazy { UserApi() }
    /**
     * Evaluated once, at construction; when true (video room) setData skips the season identity,
     * outfit level, influence title card, nameplate, medal and honor sections.
     */
    private val onlyCoreIdentityTag = RoomInstance.getInstance().isVideoRoom()
    /**
     * Set to true in onDetachedFromWindow and read inside the PAGFile.LoadAsync callback, so a
     * composition that arrives after the sheet has left the window is not attached or played.
     */
    private val isDetachToWindow = AtomicBoolean(false)
    /**
     * Read from the activity once; every branch between the video link-mic flow and the seat-based
     * mic flow (checkAction, onClick, the room listener) keys off this value.
     */
    private val isVideoRoom = VideoLiveScene.isVideoLiveScene(mActivity)
    /**
     * Null outside video rooms, so every use goes through the safe-call operator and turns into a
     * no-op there.
     */
    private val videoLinkMicManager = if (isVideoRoom) RoomInstance.getInstance().videoLinkMicManager else null
    //荣誉入口是否为首次点击
    private val mIsFirstClick = AppInstances.getCommonPreference().getBoolean("key_first_click_event_honor_info_sheet", true)
    /**
     * Stays null until the mrtGetUserStatus response contains an entry for this member; only a
     * true value adds the share-card item to the more menu and queues the card guide.
     */
    private var mUserMrtStatus: Boolean? = null
    /**
     * Hides the share guide bubble; checkAction posts it with a 5000 ms delay and
     * onDetachedFromWindow removes it, so it never runs on a detached sheet.
     */
    val guideRunnable:Runnable by lazy {
        Runnable {
            findViewById<ConstraintLayout>(R.id.cl_ari_share_guide).visibility = View.INVISIBLE
        }
    }
    private val GUIDE_TYPE_MRT_CARD = "guide_mrt_card"
    /**
     * FIFO queue of pending guide bubbles; created on first addGuideType, drained one at a time by
     * showNextGuideType, with each guide's dismiss callback pulling the next entry.
     */
    private var guideTypeList: ArrayList<String>? = null

    /**
     * 可见的操作按钮数量
     */
    var showViewCount = 0
    override fun getLayoutResId(): Int? {
        return R.layout.sheet_live_user_info
    }

    /**
     * Assigned in init before setData runs, because setData calls giftAdapter.setData; moving
     * setData above this assignment would throw an uninitialized-property error.
     */
    private lateinit var giftAdapter: UserLiveSheetGiftAdapter

    var medalWearAdapter: MedalWearAdapter? = null

    /**
     * Assigned in init; onAttachedToWindow registers it, so the init block must finish before the
     * sheet is attached.
     */
    private lateinit var onRoomChangedListener: BaseRoomInstance.OnRoomChangedListener

    init {
        // Every listener here is this sheet; onClick tells the views apart by comparing the
        // clicked view against findViewById results.
        findViewById<AvatarExtView>(R.id.image_avatar).setOnClickListener(this)
        findViewById<LiveAvatarView>(R.id.image_avatar_cp).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_follow).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_chat).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_live_user_voice).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_user_off).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_report).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_report1).setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_show_mystery).setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room).setOnClickListener(this)
        findViewById<ImageView>(R.id.win_user_info_aristocracy).setOnClickListener(this)
        findViewById<RtlImageView>(R.id.ll_user_gift).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_at).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_ari_share).setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_family_name).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.fl_people_detail).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fl_user_id).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_vip).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_gift_guide).setOnClickListener(this)
        findViewById<FilletConstraintLayout>(R.id.cl_medal_container).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_send_gift).setOnClickListener(this)
        findViewById<FilletConstraintLayout>(R.id.cl_honor_container).setOnClickListener(this)
        findViewById<MeInfoOutfitView>(R.id.view_outfit).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_invite_guild).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_join_guild).setOnClickListener(this)

        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setGravityHorizontal(0)
        findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setMaxLine(1)
        // The gift list scrolls horizontally; the adapter gets updateData as a callback so it can
        // ask the sheet to refetch the user and redraw.
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.HORIZONTAL
        giftAdapter = UserLiveSheetGiftAdapter(activity, liveUserJson.member)
        giftAdapter.setUpdateData(::updateData)
        findViewById<RecyclerView>(R.id.rvGiftList).layoutManager = manager
        findViewById<RecyclerView>(R.id.rvGiftList).adapter = giftAdapter
        findViewById<RecyclerView>(R.id.rvGiftList).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<RecyclerView>(R.id.rvGiftList).isNestedScrollingEnabled = false
        // Adds the edge-fade decoration and a 4 dp gap after each item; nested scrolling is off so
        // the list scrolls only sideways inside the sheet.
        findViewById<RecyclerView>(R.id.rvGiftList).addItemDecoration(ItemDecoration())
        medalWearAdapter = MedalWearAdapter(context)

        findViewById<RecyclerView>(R.id.cy_wear_medal).adapter = medalWearAdapter
        findViewById<RecyclerView>(R.id.cy_wear_medal).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.cy_wear_medal).suppressLayout(true);

        // The dot is visible by default in the layout and is hidden here once the honor entry has
        // been tapped on an earlier card.
        if (!mIsFirstClick) {
            findViewById<FilletCropTextView>(R.id.tv_honor_dot).visibility = View.GONE
        }
        // Each callback first checks that the event's mid is the member shown, so events about
        // other users leave the card unchanged.
        onRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
            // Voice opened: close_status becomes 0, then either the video link-mic actions are
            // rebuilt, or the seat mic buttons and spacing are redrawn.
            override fun onVoiceOpen(mid: Long) {
                if (liveUserJson.member?.id == mid) {
                    close_status = 0
                    if (isVideoRoom) {
                        checkVideoLinkMicAction()
                    } else {
                        showMicAndVoice()
                        updateView()
                    }
                }
            }

            // Voice closed: close_status becomes 1, which showMicAndVoice renders as the Unmute
            // state.
            override fun onVoiceClose(mid: Long) {
                if (liveUserJson.member?.id == mid) {
                    close_status = 1
                    if (isVideoRoom) {
                        checkVideoLinkMicAction()
                    } else {
                        showMicAndVoice()
                        updateView()
                    }
                }

            }

            // Any room detail update reruns checkAction, since manager rights, group role and mic
            // seats shown on the card come from room state.
            override fun updateDetail(newsDetailJson: RoomDetailJson) {
                checkAction()
            }

            // Only in video rooms, and only when the message's type_list contains 1, is the
            // link-mic action set rebuilt; other info messages are ignored.
            override fun updateInfoMsg(roomInfoMsgJson: RoomInfoMsgJson) {
                if (isVideoRoom) {
                    val types = roomInfoMsgJson.type_list
                    if (types != null && types.contains(1)) {
                        checkVideoLinkMicAction()
                    }
                }
            }

            // In video rooms, a successful mic apply and a leave both rebuild the link-mic
            // actions, because the target's guest status may have changed.
            override fun onApplySuccess(micPos: Int) {
                if (isVideoRoom) {
                    checkVideoLinkMicAction()
                }
            }

            override fun onLeave() {
                if (isVideoRoom) {
                    checkVideoLinkMicAction()
                }
            }
        }
        // setData runs before the @ button check, so for the current user this check has the final
        // say over ll_at.
        setData()
        if (AccountManager.getInstance().isSelf(liveUserJson.member?.id)) {
            findViewById<LinearLayout>(R.id.ll_at).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_at).visibility = View.VISIBLE
        }
        // Attaches the emoji reveal to the sheet's entry animation; it has to be set before the
        // sheet shows for onAnimationEnd to fire.
        setImageViewShow()

        val map = hashMapOf<String, Any?>()
        map["type"] = 0
        map["mood_id"] = liveUserJson.feeling?.id
        // Logs the card impression with type 0 and the member's feeling id, which may be null.
        liveEvent(context, "show", "msg_information_card", map)

        // Asynchronous; when the response marks this member as true it may queue the card guide
        // bubble after the card is already filled.
        mrtGetUserStatus()

        // Background for the joined-guild chip: a solid fill with 12 dp rounded corners, built in
        // code instead of from a drawable.
        findViewById<FrameLayout>(R.id.fl_join_guild).background = GradientDrawable().apply {
            setColor(parseColor("#F9F2FF"))
            cornerRadius = 12.dp
        }
    }

    /**
     * Queues the card guide only when iv_report is visible (checkAction shows it for members who
     * are neither the viewer nor official), the bc_e flag is on, and the guide has never been
     * shown.
     */
    private fun addMrtCardGuide() {
        val isMsgInfoCard = findViewById<ImageView>(R.id.iv_report).visibility == View.VISIBLE
        if (isMsgInfoCard && LiveConfig.getLiveConfig().func_config?.bc_e == true &&
            AppInstances.getCommonPreference().getBoolean("key_show_mrt_card_guide", true)) {
            addGuideType(GUIDE_TYPE_MRT_CARD)
            showNextGuideType()
        }
    }
    /**
     * Creates the queue on first use; adding the same type twice queues it twice.
     */
    private fun addGuideType(guideType: String) {
        if (guideTypeList == null) {
            guideTypeList = ArrayList()
        }
        guideTypeList?.add(guideType)
    }
    /**
     * Does nothing once the sheet is dismissed; otherwise pops the head of the queue, and an empty
     * queue, a null queue or an unknown type all end in the empty else branch.
     */
    private fun showNextGuideType() {
        if (isDismiss) return
        val nextGuideType = guideTypeList?.takeIf { it.isNotEmpty() }?.removeFirstOrNull()
        when (nextGuideType) {
            GUIDE_TYPE_MRT_CARD -> showMrtCardGuideSheet()
            else -> {}
        }
    }

    /**
     * Posted to a later main-loop pass, after the current layout work, before the guide is built
     * around iv_report.
     */
    private fun showMrtCardGuideSheet() {
        post {
            val guideSheet = MrtCardGuideSheet(mActivity, findViewById(R.id.iv_report))
            guideSheet.setOnDismissCallback {
                showNextGuideType()
            }
            // The shown flag is written before showOption, so the guide appears at most once even
            // if it is closed at once.
            AppInstances.getCommonPreference().edit().putBoolean("key_show_mrt_card_guide", false).apply()
            guideSheet.showOption()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // For a mystery member the mystery header replaces the detail block, but the member fields
        // below are still written into the hidden detail views.
        if (liveUserJson.member?.is_mystery == true) {
            findViewById<ConstraintLayout>(R.id.cl_mystery).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_detail).visibility = View.GONE
            setMysteryData()
        } else {
            findViewById<ConstraintLayout>(R.id.cl_detail).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_mystery).visibility = View.GONE
        }
        liveUserJson.member?.let { member ->
            findViewById<AvatarExtView>(R.id.image_avatar).setAvatar(member)
            findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setData(member, R.color.CT_1)
            // Shows zyid when present, else the numeric id; for example zyid null and id 123 gives
            // "ID:123".
            findViewById<FakeBoldTextView>(R.id.tv_user_id).text = "ID:" + (member.zyid ?: member.id).toString()
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setAristocracy(member.live_privilege)
            // The season identity, outfit level and influence title card are added only outside
            // video rooms; medals, wealth, charm and campaign tags are always set before
            // updateView lays out the tag row.
            if (!onlyCoreIdentityTag) {
                findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setRaXunzhangContainer(member.live_privilege) //赛季身份
            }
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setXunzhangContainer(member.live_privilege, isSayenabled = true, mid = member.id) //勋章
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setWealthLevel(member.wealth_level) //财富等级
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCharmLevel(member.charm_level) //魅力等级
            if (!onlyCoreIdentityTag) {
                findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setOutfitLevel(member.collection_level) //装扮品质
            }
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setCampaignTag(member.live_privilege?.campaign_tags, member.id) //活动
            if (!onlyCoreIdentityTag) {
                findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setInfluenceTitleCard(member.live_privilege?.title_plate)
            }
            findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).updateView()
            // Featured tag with a 2 dp size argument, shown only when show_info.is_show is true.
            if (liveUserJson.show_info?.is_show == true) {
                findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout)
                    ?.showFeaturedTag(UIUtils.dpToPx(2f))
            }

            StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_user_desc), member.sign)
            // The country row appears only when a flag object exists; the flag image gets 2 dp
            // rounded corners.
            if (member.flag != null) {
                findViewById<LinearLayout>(R.id.ll_country).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_country).glideLoad(member.flag?.url, transformations = arrayOf(RoundedCorners(UIUtils.dpToPx(2f))))
                findViewById<TextView>(R.id.tv_country_name).text = member.flag?.country
            } else {
                findViewById<LinearLayout>(R.id.ll_country).visibility = View.GONE
            }
            // A special ID style swaps the plain ID text for SpecialIdView, passing zyid or, if
            // absent, the id as a string.
            if (member.special_style != null) {
                findViewById<SpecialIdView>(R.id.specialIdView).setData(member.special_style, member.zyid ?: member.id.toString())
                findViewById<SpecialIdView>(R.id.specialIdView).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.tv_user_id).visibility = View.GONE
            } else {
                findViewById<SpecialIdView>(R.id.specialIdView).visibility = View.GONE
                findViewById<FakeBoldTextView>(R.id.tv_user_id).visibility = View.VISIBLE
            }

            // A custom card needs a profile with a non-empty card_url_v2; it then replaces the
            // plain background and switches the ID and country text to CT_2.
            if (member.live_privilege?.profile != null && !member.live_privilege?.profile?.card_url_v2.isNullOrEmpty()) {
                findViewById<FilletTextView>(R.id.ftv_user_info_bg).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.ll_user_info_bg).visibility = View.VISIBLE

                findViewById<FakeBoldTextView>(R.id.tv_user_id).setTextColor(resources.getColor(R.color.CT_2))
                findViewById<TextView>(R.id.tv_country_name).setTextColor(resources.getColor(R.color.CT_2))

                findViewById<WebImageView>(R.id.win_user_info_bg).setImageURI(member.live_privilege?.profile?.card_url_v2)
                CrashLogProxy.LogWebIV("LiveUserSheetSheet", "setData", member.live_privilege?.profile?.card_url_v2)
                // 动画背景
                if (member.live_privilege?.profile?.dynamic_url != null && member.live_privilege?.profile?.dynamic_url.isNNNEmpty()) {
                    findViewById<ImageView>(R.id.iv_user_info_bg).glideLoadWebp(member.live_privilege?.profile?.dynamic_url)
                } else {
                    findViewById<WebImageView>(R.id.win_user_info_top_left).setImageURI(member.live_privilege?.profile?.left_url_v2)
                    findViewById<WebImageView>(R.id.win_user_info_top_right).setImageURI(member.live_privilege?.profile?.right_url_v2)
                }
            } else {
                findViewById<FilletTextView>(R.id.ftv_user_info_bg).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.ll_user_info_bg).visibility = View.GONE
            }

            //用户贵族
            val aristocracyLevel =  member.aristocracy?.level ?: 0
            if (aristocracyLevel > 0 && member.aristocracy?.introduce_icon?.isNotEmpty() == true) {
                findViewById<FrameLayout>(R.id.fl_user_info_aristocracy).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.win_user_info_aristocracy).glideLoad(member.aristocracy?.introduce_icon)
                // In right-to-left layouts the icon is mirrored by rotating it 180 degrees around
                // the Y axis.
                if (RtlUtils.isRtl()) {
                    findViewById<ImageView>(R.id.win_user_info_aristocracy).rotationY = 180F
                }
                findViewById<GradientVerticalTextView>(R.id.tv_user_info_aristocracy).text = member.aristocracy?.name ?: ""
                findViewById<GradientVerticalTextView>(R.id.tv_user_info_aristocracy).setColors(intArrayOf(parseColor("#FFF7D8"), parseColor("#FFDC52")))
            } else {
                findViewById<FrameLayout>(R.id.fl_user_info_aristocracy).visibility = View.GONE
            }
        }
        // Shows the top relation avatar only when top_rl_info carries a member.
        setRelationAvatarCp(liveUserJson.top_rl_info)

        // The gift wall entry shows progress as gift_cnt/gift_limit, for example "12/50"; tapping
        // its nameplate opens the wall with the "gift_tag" source.
        if (liveUserJson.gift_wall_entrance != null) {
            findViewById<ConstraintLayout>(R.id.cl_gift_guide).visibility = View.VISIBLE
            liveUserJson.gift_wall_entrance?.apply {
                entrance_background?.let {
                    findViewById<RtlImageView>(R.id.iv_guide_bg).glideLoad(it)
                }
                findViewById<GradientVerticalTextView>(R.id.tv_gift_guide_name).text =
                    context.getString(R.string.Hiya_new_gift_wall)
                findViewById<GradientVerticalTextView>(R.id.tv_gift_guide_name).setColors(intArrayOf(parseColor("#FFF7D8"), parseColor("#FFDC52")))
                findViewById<FakeBoldTextView>(R.id.tv_gift_guide_cur).text = "$gift_cnt/$gift_limit"

                if (!onlyCoreIdentityTag) {
                    findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).setNamingPlate(
                        liveUserJson.member?.id, nameplate,
                        onNameplateClick = {
                            openGiftWallSheet("gift_tag")
                        })
                }

            }
        } else {
            findViewById<ConstraintLayout>(R.id.cl_gift_guide).visibility = View.GONE
        }
        // The outfit view is shown only when outfit_info is present.
        if (liveUserJson.outfit_info != null) {
            findViewById<MeInfoOutfitView>(R.id.view_outfit).visibility = View.VISIBLE
            findViewById<MeInfoOutfitView>(R.id.view_outfit).setData(liveUserJson.outfit_info)
        } else {
            findViewById<MeInfoOutfitView>(R.id.view_outfit).visibility = View.GONE
        }

        // The feeling row is always shown, and its layout receives the feeling data even when it
        // is null.
        findViewById<FeelingLayout>(R.id.feelingLayout1).visibility = View.VISIBLE
        findViewById<FeelingLayout>(R.id.feelingLayout1).setData(liveUserJson.feeling)

        // The family block shows when family is set; the guild branch near the end of setData can
        // hide it again.
        if (liveUserJson.family != null) {
            findViewById<FilletConstraintLayout>(R.id.fl_sheet_family).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_family_name).text = liveUserJson.family?.name ?: ""
            findViewById<ImageView>(R.id.iv_sheet_family_icon).glideLoad(liveUserJson.family?.level_info?.icon)
        } else {
            findViewById<FilletConstraintLayout>(R.id.fl_sheet_family).visibility = View.GONE
        }

        // The VIP badge needs both vip_info and a non-empty icon.
        if (liveUserJson.vip_info != null && liveUserJson.vip_info?.icon != null && liveUserJson.vip_info?.icon.isNNNEmpty()) {
            findViewById<FrameLayout>(R.id.fl_vip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_vip).glideLoad(liveUserJson.vip_info!!.icon)
        } else {
            findViewById<FrameLayout>(R.id.fl_vip).visibility = View.GONE
        }

        // The shared row for gift guide, aristocracy and VIP is shown if any one of those three is
        // visible, so this check must run after all three are decided; the family block plays no
        // part in it.
        if (findViewById<ConstraintLayout>(R.id.cl_gift_guide).visibility == View.VISIBLE
            || findViewById<FrameLayout>(R.id.fl_user_info_aristocracy).visibility == View.VISIBLE
            || findViewById<FrameLayout>(R.id.fl_vip).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.fl_user_info_aristocracy_family).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.fl_user_info_aristocracy_family).visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.fl_sheet_aristocracy).requestLayout()
        // Builds one list, backpack gifts first, each tagged gift_type -1, then regular gifts
        // tagged 0; the tags are written into the objects held by liveUserJson. For example, 2
        // backpack and 3 regular gifts give 5 items with the backpack ones at positions 0 and 1.
        val giftList = arrayListOf<GiftJson>()
        if (!liveUserJson.backpack_gift_list.isNullOrEmpty()) {
            liveUserJson.backpack_gift_list?.forEach {
                it.gift_type = -1
            }
            giftList.addAll(liveUserJson.backpack_gift_list!!)
        }
        if (!liveUserJson.gift_list.isNullOrEmpty()) {
            liveUserJson.gift_list?.forEach {
                it.gift_type = 0
            }
            giftList.addAll(liveUserJson.gift_list!!)
        }
        // In game rooms the merged list is passed through DataFilter.filterGiftSheet before the
        // adapter gets it.
        if (RoomInstance.getInstance().isGameRoom()) {
            DataFilter.filterGiftSheet(giftList)
        }
        giftAdapter.setData(giftList)
        // Posted so the scroll back to position 0 runs after the adapter has taken the new list;
        // this matters when setData reruns with a list scrolled away from the start.
        findViewById<RecyclerView>(R.id.rvGiftList).post {
            //动态更新礼物 recycle view 回到最左侧
            if (findViewById<RecyclerView>(R.id.rvGiftList) == null) return@post
            val layoutManager = (findViewById<RecyclerView>(R.id.rvGiftList).layoutManager as LinearLayoutManager)
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        // No emoji props: the row is removed and the detail block's top margin drops to 0.
        // Otherwise the row is INVISIBLE, keeping its space until the entry animation ends and
        // fades it in.
        if (liveUserJson.game_emoji_prop_list.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_special_emoji).visibility = View.GONE
            val layoutParams =
                findViewById<ConstraintLayout>(R.id.fl_people_detail).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = UIUtils.dpToPx(0f)
            findViewById<ConstraintLayout>(R.id.fl_people_detail).layoutParams = layoutParams
        } else {
            findViewById<LinearLayout>(R.id.ll_special_emoji).visibility = View.INVISIBLE
        }
        // Only the first four props are bound, to image1 through image4; further entries are
        // ignored, and slots beyond the list size keep their layout visibility.
        if (liveUserJson.game_emoji_prop_list != null) {
            for (i in liveUserJson.game_emoji_prop_list!!.indices) {
                if (i == 0) {
                    findViewById<SpecialEmojiView>(R.id.image1).setSpecailJson(liveUserJson.game_emoji_prop_list!![i])
                    findViewById<SpecialEmojiView>(R.id.image1).visibility = View.VISIBLE
                    findViewById<SpecialEmojiView>(R.id.image1).setOnClickListener(this)
                } else if (i == 1) {
                    findViewById<SpecialEmojiView>(R.id.image2).setSpecailJson(liveUserJson.game_emoji_prop_list!![i])
                    findViewById<SpecialEmojiView>(R.id.image2).visibility = View.VISIBLE
                    findViewById<SpecialEmojiView>(R.id.image2).setOnClickListener(this)
                } else if (i == 2) {
                    findViewById<SpecialEmojiView>(R.id.image3).setSpecailJson(liveUserJson.game_emoji_prop_list!![i])
                    findViewById<SpecialEmojiView>(R.id.image3).visibility = View.VISIBLE
                    findViewById<SpecialEmojiView>(R.id.image3).setOnClickListener(this)
                } else if (i == 3) {
                    findViewById<SpecialEmojiView>(R.id.image4).setSpecailJson(liveUserJson.game_emoji_prop_list!![i])
                    findViewById<SpecialEmojiView>(R.id.image4).visibility = View.VISIBLE
                    findViewById<SpecialEmojiView>(R.id.image4).setOnClickListener(this)
                }
            }
        }

        // Medals show only outside video rooms and only with a non-empty wear list.
        if (!onlyCoreIdentityTag) {
            val medalList = liveUserJson.wear_medal_list
            if (medalList != null && medalList.isNNNEmpty()) {
                findViewById<FilletConstraintLayout>(R.id.cl_medal_container).visibility = View.VISIBLE
                setWearMedalData()
            } else {
                findViewById<FilletConstraintLayout>(R.id.cl_medal_container).visibility = View.GONE
            }
        } else {
            findViewById<FilletConstraintLayout>(R.id.cl_medal_container).visibility = View.GONE
        }

        // Honors follow the same rule: outside video rooms and with at least one honor icon.
        if (!onlyCoreIdentityTag) {
            val honors = liveUserJson.activity_honor?.honor_icons
            if (!honors.isNullOrEmpty()) {
                findViewById<FilletConstraintLayout>(R.id.cl_honor_container).visibility = View.VISIBLE
                setHonorData()
            } else {
                findViewById<FilletConstraintLayout>(R.id.cl_honor_container).visibility = View.GONE
            }
        } else {
            findViewById<FilletConstraintLayout>(R.id.cl_honor_container).visibility = View.GONE
        }

        //公会
        when (liveUserJson.union_info?.union_status) {
            1 -> {//可以邀请
                findViewById<FilletConstraintLayout>(R.id.fl_sheet_family).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_join_guild).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_invite_guild).visibility = View.VISIBLE
            }
            2 -> {// 已加入
                findViewById<FilletConstraintLayout>(R.id.fl_sheet_family).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_join_guild).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_invite_guild).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_guild_name).text = liveUserJson.union_info?.union_name
            }
            else -> {
                findViewById<FrameLayout>(R.id.fl_join_guild).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_invite_guild).visibility = View.GONE
            }
        }

        // Runs last because the action buttons and follow state depend on the fields set above,
        // and both calls end in updateView.
        checkAction()
        checkFollow()
        setProfilerEffect()
    }

    /**
     * Each call makes the effect container visible again and replaces its previous PAGView, so
     * repeated setData runs never stack several effect views.
     */
    private fun setProfilerEffect(){
        //资料卡特效
        val dynamicUrl = liveUserJson.member?.live_privilege?.profile_effect?.dynamic
        findViewById<RatioLayout>(R.id.fl_profiler_effect_container).visibility = View.VISIBLE
        findViewById<RatioLayout>(R.id.fl_profiler_effect_container).removeAllViews()
        val pagView = PAGView(context).apply {
            setScaleMode(1)
        }
        findViewById<RatioLayout>(R.id.fl_profiler_effect_container).addView(pagView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Loads asynchronously; if the sheet has been detached by the time the file arrives, the
        // result is dropped and nothing plays.
        PAGFile.LoadAsync(dynamicUrl) { pagFile ->
            if (isDetachToWindow.get()) return@LoadAsync
            pagView.setComposition(pagFile)
            pagView.repeatCount = -1
            pagView.play()
        }

    }


    /**
     * Null-safe on topRelationInfo; the pair avatar and its WebP frame are set only when a member
     * is present.
     */
    private fun setRelationAvatarCp(topRelationInfo: RelationUserInfoJson?){
        if (topRelationInfo?.member != null) {
            findViewById<FrameLayout>(R.id.fl_image_avatar_cp).visibility = View.VISIBLE
            findViewById<LiveAvatarView>(R.id.image_avatar_cp).setAvatar(topRelationInfo?.member!!)
            GlideLoader.loadWebP(findViewById<AppCompatImageView>(R.id.wiv_avatar_ext_cp), topRelationInfo.avatar_frame)
        } else {
            findViewById<FrameLayout>(R.id.fl_image_avatar_cp).visibility = View.GONE
        }
    }

    /**
     * Fills the mystery header's own view set (the ids ending in 1) with the same background rules
     * as the detail card: a non-empty card_url_v2 is required, and dynamic_url takes precedence
     * over the corner images.
     */
    private fun setMysteryData() {
        liveUserJson.member?.let { member ->
            if (member.live_privilege?.profile != null) {
                if (!member.live_privilege?.profile?.card_url_v2.isNullOrEmpty()) {
                    findViewById<ConstraintLayout>(R.id.ll_user_info_bg1).visibility = View.VISIBLE

                    findViewById<WebImageView>(R.id.win_user_info_bg1).setImageURI(member.live_privilege?.profile?.card_url_v2)
                    // 动画背景
                    if (member.live_privilege?.profile?.dynamic_url != null && member.live_privilege?.profile?.dynamic_url.isNNNEmpty()) {
                        findViewById<ImageView>(R.id.iv_user_info_bg1).glideLoadWebp(member.live_privilege?.profile?.dynamic_url)
                    } else {
                        findViewById<WebImageView>(R.id.win_user_info_top_left1).setImageURI(member.live_privilege?.profile?.left_url_v2)
                        findViewById<WebImageView>(R.id.win_user_info_top_right1).setImageURI(member.live_privilege?.profile?.right_url_v2)
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.ll_user_info_bg1).visibility = View.GONE
                }
            } else {
                findViewById<FilletTextView>(R.id.ftv_user_info_bg).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.ll_user_info_bg1).visibility = View.GONE
            }
            findViewById<AvatarExtView>(R.id.image_avatar1).setAvatar(member)
            findViewById<FakeBoldTextView>(R.id.tv_topic_mystery).text = member.name
        }
    }

    /**
     * 弹出动画结束后显示表情并播放表情动画
     */
    fun setImageViewShow() {
        mBottomInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (findViewById<LinearLayout>(R.id.ll_special_emoji).visibility != View.GONE) {
                    findViewById<LinearLayout>(R.id.ll_special_emoji).visibility = View.VISIBLE
                    //透明度动画
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    alphaAnimation.duration = 300
                    findViewById<LinearLayout>(R.id.ll_special_emoji).startAnimation(alphaAnimation)
                }
                startFourEmojiAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 四个emoji和头像做动画
     */
    fun startFourEmojiAnimation() {
        val locationHead = intArrayOf(0, 0)
        findViewById<AvatarExtView>(R.id.image_avatar).getLocationOnScreen(locationHead)

        val location1 = intArrayOf(0, 0)
        findViewById<SpecialEmojiView>(R.id.image1).getLocationOnScreen(location1)
        startMyAnimation(findViewById(R.id.image1), locationHead, location1)
        val location2 = intArrayOf(0, 0)
        findViewById<SpecialEmojiView>(R.id.image2).getLocationOnScreen(location2)
        startMyAnimation(findViewById(R.id.image2), locationHead, location2)

        val location3 = intArrayOf(0, 0)
        findViewById<SpecialEmojiView>(R.id.image3).getLocationOnScreen(location3)
        startMyAnimation(findViewById(R.id.image3), locationHead, location3)

        val location4 = intArrayOf(0, 0)
        findViewById<SpecialEmojiView>(R.id.image4).getLocationOnScreen(location4)
        startMyAnimation(findViewById(R.id.image4), locationHead, location4)
    }

    /**
     * 小表情从头像位置移回原位
     */
    private fun startMyAnimation(imageView: View, locationHead: IntArray, location: IntArray) {
        val animatorX = ObjectAnimator.ofFloat(
            imageView,
            "translationX",
            (locationHead[0] + findViewById<AvatarExtView>(R.id.image_avatar).width / 2).toFloat() - (location[0].toFloat() + imageView.width / 2),
            0f
        )
        animatorX.duration = 200
        animatorX.interpolator = AccelerateDecelerateInterpolator()
        animatorX.start()

        // The vertical start uses half the avatar's width as its vertical half-size, together with
        // the emoji's half height.
        val animatorY = ObjectAnimator.ofFloat(
            imageView,
            "translationY",
            (locationHead[1] + findViewById<AvatarExtView>(R.id.image_avatar).width / 2).toFloat() - (location[1].toFloat() + imageView.height / 2),
            0f
        )
        animatorY.duration = 200
        animatorY.interpolator = AccelerateDecelerateInterpolator()
        animatorY.start()
    }

    /**
     * Proceeds only when FastClickUtils.isFastClick() returns true; the branches are tested in
     * order and the first view that matches wins.
     */
    override fun onClick(v: View?) {
        if (!FastClickUtils.isFastClick()) return
        // Both report icons open the more menu. Each item's tag is its string resource id, which
        // serves as the label and as the action key in onSheetItemClicked.
        if (v == findViewById<ImageView>(R.id.iv_report) || v == findViewById<ImageView>(R.id.iv_report1)) {
            SelectBottomSheet(mActivity, object : BaseSelectBottomSheet.OnSheetItemClickListener {
                override fun onSheetItemClicked(tag: Int, object1: JSONObject?) {
                    when (tag) {
                        // The add-admin item calls updateVideoAdmin(2) at once, while removal goes
                        // through a confirmation dialog first.
                        R.string.md5_6783358c58bf1cb735415b6cdcf059a1 -> updateVideoAdmin(2)
                        R.string.md5_25ee42dd534d744e7db014d9e7faf120 -> confirmRemoveVideoAdmin()

                        R.string.Report -> {
                            //举报房间里面的用户
                            ReportUtils.report(context, "user", target_mid = liveUserJson.member?.id)
                            liveEvent(context, "click", "card_report")
                        }
                        R.string.Kick_out -> {
                            liveShutUp()
                        }
                        R.string.hiya_share_agent_card -> {
                            sendMrtCard()
                        }
                    }
                }
            }).apply {
                // Items are added in a fixed order: the admin toggle (room owner in a video room
                // only), Report (always), Kick_out (with manager permission) and the share card
                // (bc_e flag on and mUserMrtStatus true).
                val options = ArrayList<BaseSelectBottomSheet.OptionItem>()
                if (canManageVideoAdmin()) {
                    // A member whose group_role is 2 gets the remove item; anyone else gets the
                    // add item.
                    val adminTagRes = if (liveUserJson.group_info?.group_role == 2) {
                        R.string.md5_25ee42dd534d744e7db014d9e7faf120
                    } else {
                        R.string.md5_6783358c58bf1cb735415b6cdcf059a1
                    }
                    options.add(
                        BaseSelectBottomSheet.OptionItem(
                            context.getString(adminTagRes),
                            adminTagRes
                        )
                    )
                }
                options.add(
                    BaseSelectBottomSheet.OptionItem(
                        AppController.instance?.getString(R.string.Report),
                        R.string.Report
                    )
                )
                if (RoomInstance.getInstance().isManagerPermission(liveUserJson.member?.id, liveUserJson.group_info?.group_role)) {
                    options.add(
                        BaseSelectBottomSheet.OptionItem(
                            AppController.instance
                                ?.getString(R.string.Kick_out), R.string.Kick_out
                        )
                    )
                }
                if (LiveConfig.getLiveConfig().func_config?.bc_e == true && mUserMrtStatus == true) {
                    options.add(
                        BaseSelectBottomSheet.OptionItem(
                            StringProtoUtil.getString("md5_779cf17eebc13c3c0fd0ddbd4dc1030a"), R.string.hiya_share_agent_card
                        )
                    )
                }
                addItems(options)
            }.showOption()
            liveEvent(context, "click", "card_more")
        } else if (v == findViewById<LinearLayout>(R.id.ll_chat)) {
            // The member is dereferenced with !!, so this assumes liveUserJson.member is set; the
            // sheet closes once the chat opens.
            ChatProxy.open(mActivity, liveUserJson.member!!)
            liveEvent(context, "click", "card_chat")
            dismiss()
        } else if (v == findViewById<LinearLayout>(R.id.ll_live_user_voice)) {
            // In a video room, tapping someone else's voice button only toggles their microphone
            // through the link-mic manager and skips the seat logic below.
            if (isVideoRoom &&
                !AccountManager.getInstance().isSelf(liveUserJson.member?.id)
            ) {
                liveUserJson.member?.id?.let { videoLinkMicManager?.toggleMicrophone(it) }
                return
            }
            val instance = RoomInstance.getInstance()
            // getMicIndex returns -1 when the member holds no seat, and then the tap does nothing.
            val pos = instance.getMicIndex(liveUserJson.member!!.id)
            if (pos != -1) {
                val map = hashMapOf<String, Any?>()
                // For the viewer's own seat, the requested state is 0 when close_status is 1 and 1
                // otherwise; after the call, isnitiativeClosedVolume is set only when close_status
                // was 1.
                if (AccountManager.getInstance().isSelf(liveUserJson.member!!.id)) {
                    map["reason"] = 0
                    (RoomHeartManager.getInstance() as BaseRoomHeartManager).roomChangeVoice(
                        liveUserJson.member!!.id, "self", pos, if (close_status == 1) 0 else 1, mActivity
                    ) {
                        if (close_status == 1) {
                            RoomInstance.getInstance().isnitiativeClosedVolume = true
                        }
                    }
                } else if (close_status != 1) {
                    map["reason"] = 1
                    (RoomHeartManager.getInstance() as BaseRoomHeartManager).roomChangeVoice(
                        liveUserJson.member!!.id, "anchor", pos, if (close_status == 1) 0 else 1, mActivity
                    )
                } else {
                    map["reason"] = 1

                    RoomHeartManager.getInstance().inviteOpenMic(liveUserJson.member!!.id, mActivity)
                }
                // close_status itself is not changed here; it is updated when onVoiceOpen or
                // onVoiceClose arrives through the room listener.
                map["btn"] = if (close_status == 1) "on" else "off"
                liveEvent(context, "live_click", "room_mic", map)
            }
        } else if (v == findViewById<LinearLayout>(R.id.ll_user_off)) {
            liveEvent(context, "click", "card_seat")
            // In a video room, another user who is not on a mic gets a co-host invite, logged with
            // the video session id; anyone else, including the viewer, has their mic link ended.
            if (isVideoRoom) {
                val instance = RoomInstance.getInstance()
                val userId = liveUserJson.member?.id
                if (userId != null && videoLinkMicManager != null) {
                    when {
                        userId != instance.selfId() && !instance.isInMic(userId) -> {
                            val map = hashMapOf<String, Any?>()
                            map["mid"] = HiyaBase.getMid()
                            map["to_mid"] = userId
                            instance.putVideoSessionId(map)
                            map["from"] = "profile_card"
                            map["action_type"] = "send"
                            liveEvent(context, "click", "live_cohost_invitation", map)
                            videoLinkMicManager?.inviteGuest(userId)
                        }
                        else -> videoLinkMicManager?.endMicLink(mActivity, userId)
                    }
                }
                return
            }
            // Leaving one's own seat while pk_song_info.status is 2 needs confirmation in a
            // non-cancelable dialog; in both paths userOff runs before
            // ChargeRuleUtils.checkRule(context, 3).
            if (AccountManager.getInstance().isSelf(liveUserJson.member!!.id)) {
                if (RoomInstance.getInstance().roomDetailJson?.pk_song_info?.status == 2) {
                    GLAlertDialog.Builder(context).setCancelable(false)
                        .setMessage(R.string.PK_is_in_progress_leave)
                        .setConfirm(R.string.Confirm) {
                            userOff(liveUserJson.member!!.id, "self")
                            ChargeRuleUtils.checkRule(context, 3)
                        }
                        .show()
                } else {
                    userOff(liveUserJson.member!!.id, "self")
                    ChargeRuleUtils.checkRule(context, 3)
                }
            } else {
                // For another user, the same button takes them off the seat if they hold one, and
                // otherwise sends a mic invite.
                if (RoomInstance.getInstance().isInMic(liveUserJson.member!!.id)) {
                    userOff(liveUserJson.member!!.id, "anchor")
                } else {
                    liveInviteMic()
                }
            }
        } else if (v == findViewById<AvatarExtView>(R.id.image_avatar)) {
            jumpMember()
        } else if (v == findViewById<LiveAvatarView>(R.id.image_avatar_cp)) {
            // A missing relation member gives mid 0, and the profile opens only for a positive id.
            val mid = liveUserJson.top_rl_info?.member?.id ?: 0L
            if (mid > 0) {
                UserDetails2Activity.open(context, mid, 1, 0)
            }

        } else if (v == findViewById<LinearLayout>(R.id.ll_follow) && liveUserJson.member?.atted == 0) {
            clickFollow()
        } else if (v == findViewById<LinearLayout>(R.id.fl_user_id)) {
            // Copies zyid when present, else the numeric id, as text.
            TBUtils.copyTxt((liveUserJson.member?.zyid ?: liveUserJson.member?.id).toString(), R.string.copied)
            liveEvent(context, "click", "card_id_copy")
        } else if (v == findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room)) {
            inviteJoinGroup()
        } else if (v == findViewById<ImageView>(R.id.win_user_info_aristocracy)) {
            OpenActivity2Utils.openGuizu(context, liveUserJson.member, "profile_card")
        }  else if (v == findViewById<RtlImageView>(R.id.ll_user_gift)) {
            sendGift()
        }  else if (v == findViewById<FilletTextView>(R.id.tv_send_gift)) {
            sendGift()
        } else if (v == findViewById<LinearLayout>(R.id.ll_at)) {
            // Posts the mention event and then closes every open sheet on the activity, including
            // this one.
            EventBus.getDefault().post(ClickAssociateYouEvent(liveUserJson.member))
            BaseParentSheet.dismissAllSheets(mActivity, true)
        } else if (v == findViewById<LinearLayout>(R.id.ll_ari_share)) {
            val map = hashMapOf<String, Any?>()
            liveEvent(context, "click", "share", map)
            // The context is cast to Activity, which holds because the sheet is built with an
            // Activity.
            RoomAriShareItemSheet(context as Activity, liveUserJson).showOption()
        } else if (v == findViewById<FakeBoldTextView>(R.id.tv_family_name)) {
            val map = hashMapOf<String, Any?>()
            map["room_id"] = RoomInstance.getInstance().roomJson?.room_id
            liveEvent(context, "click", "card_room", map)
            FamilyDetailsActivity.open(
                context, liveUserJson.family?.family_id,
                "information_card", RoomInstance.getInstance().roomJson?.room_id
            )
        } else if (v == findViewById<SpecialEmojiView>(R.id.image1) || v == findViewById<SpecialEmojiView>(R.id.image2) ||
            v == findViewById<SpecialEmojiView>(R.id.image3) || v == findViewById<SpecialEmojiView>(R.id.image4)) {
            // Sends the tapped prop to the member in the current room; the sheet closes on
            // success, and the empty onError handler leaves it open on failure.
            GameApi().send_emoji_prop(
                (v as SpecialEmojiView).data?.id, RoomInstance.getInstance().roomId,
                liveUserJson.member?.id, HiyaWalletRequestManager.MAGIC_EMOJI, false
            ).mainThread().progressSubscribe({ body ->
                dismiss()
            }, context, onError = {})
        } else if (v == findViewById<ConstraintLayout>(R.id.fl_people_detail)) {

        } else if (v == findViewById<FrameLayout>(R.id.fl_vip)) {
            val url = LiveConfig.getLiveConfig().vip_config?.vip_homepage_url
            // Adds other_info with from=profile_card to the configured VIP homepage URL before
            // opening it.
            SchemeUtils.openActivityByUrl(context, SchemeURIWrapper.addQueryParameterDecodeValue(url, "other_info", "{\"from\":\"profile_card\"}"))
        } else if (v == findViewById<ConstraintLayout>(R.id.cl_gift_guide)) {
            openGiftWallSheet("profile_card")
        } else if (v == findViewById<FilletConstraintLayout>(R.id.cl_medal_container)) {
            val url =  LiveConfig.getLiveConfig().new_medal_config?.url
            // otherMid is added only when the card belongs to someone else, so the medal page
            // opens on the viewer's own medals when it is the viewer's card.
            val json =  JSONObject().apply {
                if (!HiyaBase.isSelf(liveUserJson.member?.id)){
                    put("otherMid", liveUserJson.member?.id)
                }
                put("from", "information_card")
            }
            SchemeUtils.openActivityByUrl(context, url, null, null, json)
        } else if (v == findViewById<FakeBoldTextView>(R.id.tv_show_mystery)) {
            val json =  JSONObject().apply {
                put("from", "profile_card")
            }
            HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.mystery_homepage_url, null, null, json)
            dismiss()
        } else if (v == findViewById<FilletConstraintLayout>(R.id.cl_honor_container)) {

            val json =  JSONObject().apply {
                put("from", "profile_card")
            }
            HiyaBase.openActivityByUrl(context, liveUserJson.activity_honor?.homepage_url, null, null, json)
            liveEvent(context, "click", "profile_card")

            // The first honor tap persists the flag and hides the dot; later taps only open the
            // page and log the click.
            if (mIsFirstClick) {
                AppInstances.getCommonPreference().edit().putBoolean("key_first_click_event_honor_info_sheet", false).apply()
                findViewById<FilletCropTextView>(R.id.tv_honor_dot).visibility = View.GONE
            }

        } else if (v == findViewById<AppCompatImageView>(R.id.iv_invite_guild)) {
            // Fetches text to send, sends it to the member as a 1053 chat message, then shows a
            // toast and closes; a null content does nothing, and an error shows its message.
            mRoomLiveApi.getClientSayContent(liveUserJson.member?.id, 0, "user_info").mainThread().compose(bindUntilEvent()).subscribe({
                it?.content?.let { content ->
                    ChatProxy.sendMessage(context, liveUserJson.member?.id ?: 0L, content, 1053, null)
                    ToastUtil.showLENGTH_SHORT(R.string.md5_7f044ed8a48868d057498614d524ed27)
                    dismiss()
                }
            }, {
                ToastUtil.showLENGTH_SHORT(it.message)
            })
        } else if (v == findViewById<FrameLayout>(R.id.fl_join_guild)) {
            val json =  JSONObject().apply {
                // Passes whether the user is in guild chat to the guild link page as JSON.
                put("is_union_chatting", liveUserJson.union_info?.is_union_chatting())
            }
            HiyaBase.openActivityByUrl(context, liveUserJson.union_info?.link_url, null, null, json)
        }
    }

    /**
     * The gift wall is opened first, and this sheet's dismiss is posted 300 ms later.
     */
    fun openGiftWallSheet(from: String){
        GiftWallSheet.openGiftWall(liveUserJson.member?.id, context as Activity, from)

        postDelayed({
            dismiss()
        }, 300)
    }

    @SuppressLint("SetTextI18n")
    private fun setHonorData() {
        val honorCnt = liveUserJson.activity_honor?.honor_cnt
        val totalCnt = liveUserJson.activity_honor?.total_honor_cnt
        val txt = "$honorCnt/$totalCnt"
        val spannable = SpannableString(txt)
        val length: Int = liveUserJson.activity_honor?.honor_cnt.toString().length
        val colorSpan = ForegroundColorSpan(parseColor("#AC59FF"))
        if (length > 0) {
            spannable.setSpan(colorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tv_honor_cnt).text = spannable
        }
        val honors = liveUserJson.activity_honor?.honor_icons
        if (!honors.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.iv_wear_honor).glideLoad(liveUserJson.activity_honor?.honor_icons?.first())
        }
    }

    @SuppressLint("SetTextI18n")
    fun setWearMedalData() {
        val currentCnt = liveUserJson.current_medal_num
        val totalCnt = liveUserJson.total_medal_num
        val txt = "$currentCnt/$totalCnt"
        val spannable = SpannableString(txt)
        val length: Int = liveUserJson.current_medal_num.toString().length
        val colorSpan = ForegroundColorSpan(parseColor("#AC59FF"))
        spannable.setSpan(colorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_medal_cnt).text = spannable

        val medals = liveUserJson.wear_medal_list

        medalWearAdapter?.data =
            if (medals?.size ?: 0 > 1) listOf(medals?.first()) else medals
    }

    private fun jumpMember() {
        // A missing member opens the profile with id 0.
        UserDetails2Activity.open(context, liveUserJson.member?.id ?: 0L, 1, 0)
    }

    private fun sendGift() {
        // Posts a gift event for this member with the "information_card" source and leaves the
        // gift panel to its subscriber; the sheet then closes.
        EventBus.getDefault().post(ClickUserGiftEvent(liveUserJson.member?.id ?: 0L,"information_card"))
        dismiss()
    }

    /**
     * atted 0 or null sends a follow and any other value sends an unfollow. The reply's "isFollow"
     * becomes the new atted; a missing key reads as 0, and a null body leaves it null.
     */
    private fun clickFollow() {
        liveUserJson.member?.let { member ->
            val id: Long = member.id
            val observable = if (member.atted != null) {
                (if (member.atted == 0) {
                    userApi.attentionAdd(
                        id,
                        "profile_card",
                        RoomInstance.getInstance().roomId
                    )
                } else {
                    userApi.attentionCancel(id)
                })
            } else {
                userApi.attentionAdd(
                    id,
                    "profile_card",
                    RoomInstance.getInstance().roomId
                )
            }
            observable.mainThread().compose(bindUntilEvent())
                .progressSubscribe(
                    { data ->
                        var atted: Int? = null
                        data?.let {
                            atted = it.optInt("isFollow")
                        }
                        liveUserJson.member?.atted = atted
                        // With fewer than 4 visible buttons and a non-zero or null result, the
                        // follow button shrinks with an animation and the refresh waits for its
                        // end. For example, 3 buttons and isFollow 1 animate; 4 buttons refresh at
                        // once.
                        if (showViewCount < 4 && (atted == null || atted != 0)) {
                            startFollowAnimation(id, atted)
                        } else {
                            checkFollow()
                            EventBus.getDefault().post(UserFollowEvent(id, atted))
                        }
                        // A positive result also reports the follow and shows the follow notice;
                        // if showNotifyMsg returns false, the notification permission dialog
                        // opens.
                        if (atted ?: 0 > 0) AdjustEventUtils.sendFollow()
                        if ((atted ?: 0) > 0) if (!NotifyUtils.showNotifyMsg(liveUserJson.member?.id ?: 0, liveUserJson.member?.avatar_urls, liveUserJson.member?.name)) NotificationDialogUtils.openNotificationPermissionDialog(mActivity)
                    },
                    mActivity, true
                )
        }
    }

    /**
     * Animates ll_follow from its current width to 60 dp over 300 ms, keeping the icon 20 dp
     * narrower than the button. checkFollow and UserFollowEvent run only in onAnimationEnd.
     */
    private fun startFollowAnimation(id: Long, atted: Int?) {
        val animator = ValueAnimator.ofInt(
            findViewById<LinearLayout>(R.id.ll_follow).width,
            (findViewById<LinearLayout>(R.id.ll_follow).layoutParams as LinearLayout.LayoutParams).apply {
                // The weight is set to 0 so the animated pixel width, not the layout weight,
                // decides the size.
                weight = 0f
            }.let {
                UIUtils.dpToPx(60F)
            }
        ).setDuration(300)
        animator.addUpdateListener {
            findViewById<LinearLayout>(R.id.ll_follow).layoutParams.apply {
                width = it.animatedValue as Int
            }
            findViewById<FilletImageView>(R.id.iv_sheet_follow).layoutParams.apply {
                width = (it.animatedValue as Int) - UIUtils.dpToPx(20F)
            }
            findViewById<LinearLayout>(R.id.ll_follow).requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                checkFollow()
                EventBus.getDefault().post(UserFollowEvent(id, atted))

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        animator.start()
    }

    /**
     * A null atted counts as not followed; the icon, fill color and label are chosen from it, and
     * updateView then resizes the follow button.
     */
    private fun checkFollow() {
        if ((liveUserJson.member?.atted?:0) == 0) {
            findViewById<FilletImageView>(R.id.iv_sheet_follow).setImageResource(R.drawable.ic_new_live_user_follow)
            findViewById<FilletImageView>(R.id.iv_sheet_follow).getFilletViewModel()?.setFillColor(
                ContextCompat.getColor(context, R.color.CM ))
            findViewById<TextView>(R.id.tv_sheet_follow).text = resources.getString(R.string.Follow)
        } else {
            findViewById<FilletImageView>(R.id.iv_sheet_follow).setImageResource(R.drawable.ic_new_live_user_follow_un)
            findViewById<FilletImageView>(R.id.iv_sheet_follow).getFilletViewModel()?.setFillColor(
                ContextCompat.getColor(context, R.color.CG_3))
            findViewById<TextView>(R.id.tv_sheet_follow).text = resources.getString(R.string.Following)
        }
        updateView()
    }

    /**
     * The report icon is INVISIBLE rather than GONE for the viewer and official accounts, so the
     * header layout keeps its space; with manager permission it switches to the more-style
     * drawable.
     */
    private fun checkAction() {
        findViewById<UserNameGendeLayout>(R.id.userNameGendeLayout).setIvFangzhuImg(liveUserJson.group_info?.group_role, liveUserJson.group_info?.joined)
        if (!AccountManager.getInstance().isSelf(liveUserJson.member?.id) && !OfficialUtils.isOfficial(liveUserJson.member?.id)) {
            findViewById<ImageView>(R.id.iv_report).visibility = View.VISIBLE
            if (RoomInstance.getInstance().isManagerPermission(liveUserJson.member?.id, liveUserJson.group_info?.group_role)) {
                findViewById<ImageView>(R.id.iv_report).setImageResource(R.drawable.ic_live_user_more_black)
            }
        } else {
            findViewById<ImageView>(R.id.iv_report).visibility = View.INVISIBLE
        }
        // Video rooms hand the whole action area to checkVideoLinkMicAction and skip the seat
        // rules below.
        if (isVideoRoom) {
            checkVideoLinkMicAction()
            return
        }
        // On the viewer's own card, follow, chat and invite are hidden; the mic controls appear
        // only while the viewer holds a seat, and the seat button is hidden otherwise.
        if (AccountManager.getInstance().isSelf(liveUserJson.member?.id)) {
            findViewById<LinearLayout>(R.id.ll_follow).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_chat).visibility = View.GONE
            findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room).visibility = View.GONE
            if (RoomInstance.getInstance().isInMic(liveUserJson.member?.let { it.id })) {
                showMicAndVoice()
            } else {
                hideMicAndVoice()
                findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_follow).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_chat).visibility = View.VISIBLE
            // For another user on a seat, the mic controls appear only with manager permission.
            // Off a seat, a manager instead gets a put-on-mic button using the up-mic icon and the
            // on label.
            if (RoomInstance.getInstance().isInMic(liveUserJson.member?.let { it.id })) {
                if (RoomInstance.getInstance().isManagerPermission(
                        liveUserJson.member?.id,
                        liveUserJson.group_info?.group_role
                    )
                ) {
                    showMicAndVoice()
                } else {
                    hideMicAndVoice()
                    findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.GONE
                }
            } else {
                hideMicAndVoice()
                if (RoomInstance.getInstance().isManagerPermission(
                        liveUserJson.member?.id,
                        liveUserJson.group_info?.group_role
                    )
                ) {
                    findViewById<FilletImageView>(R.id.iv_user_off).setImageResource(R.drawable.ic_new_live_user_mic_up)
                    findViewById<TextView>(R.id.tv_user_off).text = resources.getString(R.string.Hiya_information_card_on)
                    findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.GONE
                }
            }
            // The invite-to-room button needs manager permission, and it appears only when the
            // member has no group_info or has not joined.
            if (RoomInstance.getInstance().isManagerPermission(
                    liveUserJson.member?.id,
                    liveUserJson.group_info?.group_role
                )) {
                if (liveUserJson.group_info == null || !liveUserJson.group_info!!.joined) findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room).visibility = View.VISIBLE else findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room).visibility = View.GONE
            } else {
                findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room).visibility = View.GONE
            }
            // A null sharing_prop_cnt becomes -1 and hides the share button; 0 or more shows it,
            // and its caption is filled from the ari_name entry for the configured share level.
            if ((liveUserJson.sharing_prop_cnt ?: -1L) >= 0L) {
                findViewById<LinearLayout>(R.id.ll_ari_share).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.tv_share_detail).text = String.format(
                    StringProtoUtil.getString(
                        "md5_b06f90e8e46bf55289f86ba8b335fcf0"
                    ), LiveConfig.getLiveConfig().ari_name?.get(LiveConfig.getLiveConfig().ari_config?.share?.level)
                )
                // The guide is shown at most once: the preference is set to 1 before the layout
                // listener runs.
                if (AppInstances.getCommonPreference().getInt("key_ari_live_user_sheet_guide", 0) != 1) {
                    AppInstances.getCommonPreference().edit().putInt("key_ari_live_user_sheet_guide", 1).apply()
                    findViewById<LinearLayout>(R.id.ll_ari_share).viewTreeObserver
                        .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener { override fun onGlobalLayout() {
                            // Once: placing the bubble lays the card out again, which would call this again.
                            findViewById<LinearLayout>(R.id.ll_ari_share).viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val intArrayOf = intArrayOf(0, 0);
                            findViewById<LinearLayout>(R.id.ll_ari_share).getLocationOnScreen(intArrayOf)
                            findViewById<ConstraintLayout>(R.id.cl_ari_share_guide).visibility = View.VISIBLE
                            val layoutParams =
                                findViewById<ConstraintLayout>(R.id.cl_ari_share_guide).layoutParams as ConstraintLayout.LayoutParams
                            // The bubble's start margin is the button's screen x minus 38 dp; for
                            // example x=500 px with 38 dp = 114 px gives 386 px. It hides itself
                            // after 5000 ms through guideRunnable.
                            layoutParams.marginStart = intArrayOf[0] - UIUtils.dpToPx(38f)
                            findViewById<ConstraintLayout>(R.id.cl_ari_share_guide).layoutParams = layoutParams

                            findViewById<ConstraintLayout>(R.id.cl_ari_share_guide).postDelayed(guideRunnable, 5000)

                        } })
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_ari_share).visibility = View.GONE
            }
        }
        updateView()
    }

    /**
     * Returns early when the card has no member. isLiveGuest means the member holds a mic entry
     * and is not the room owner.
     */
    private fun checkVideoLinkMicAction() {
        val instance = RoomInstance.getInstance()
        val userId = liveUserJson.member?.id ?: return
        val isSelf = userId == instance.selfId()
        val target = instance.getMic(userId)
        val isLiveGuest = target != null && userId != instance.fangzhuId()

        // The whole operating strip is hidden only on the viewer's own card when the viewer is not
        // a guest; follow, chat and @ are hidden for self, and share, invite, voice and seat are
        // always reset to GONE first.
        findViewById<HorizontalScrollView>(R.id.hsv_user_operating).visibility =
            if (isSelf && !isLiveGuest) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_follow).visibility = if (isSelf) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_chat).visibility = if (isSelf) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_at).visibility = if (isSelf) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_ari_share).visibility = View.GONE
        findViewById<FakeBoldTextView>(R.id.tv_user_invite_to_join_the_room).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_live_user_voice).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.GONE

        // The cases are tested in order. A viewer who is not the owner looking at someone else, or
        // anyone looking at the owner, gets no mic buttons. A guest gets the mic controls, with
        // the label chosen by whether it is their own card. The owner looking at a non-guest gets
        // the join-mic button.
        when {
            !isSelf && !instance.isFangzhu() -> Unit
            instance.fangzhuId() == userId -> Unit
            isLiveGuest -> {
                // close_status is taken from the guest's mic entry, defaulting to 0, so
                // showMicAndVoice draws the current voice state.
                close_status = target?.close_status ?: 0
                showMicAndVoice()
                findViewById<TextView>(R.id.tv_user_off).setText(
                    if (isSelf) R.string.md5_e45d17ff3604dc19a39db2e171ad3fc1
                    else R.string.md5_c3c4f4820d05cdda539a21002bec7493
                )
            }
            !isSelf -> {
                findViewById<FilletImageView>(R.id.iv_user_off).setImageResource(R.drawable.ic_user_card_join_mic)
                findViewById<TextView>(R.id.tv_user_off).setText(R.string.md5_a35e6edee07984c2c9351fd2c2051bb5)
                findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.VISIBLE
            }
        }
        updateView()
    }

    /**
     * Shows the seat and voice buttons together; close_status 1 means the voice is closed, so the
     * voice button then offers Unmute, and any other value offers the other label.
     */
    private fun showMicAndVoice() {
        findViewById<LinearLayout>(R.id.ll_user_off).visibility = View.VISIBLE
        findViewById<FilletImageView>(R.id.iv_user_off).setImageResource(
            if (isVideoRoom) R.drawable.ic_user_card_mic_off else R.drawable.ic_new_live_user_mic_down
        )
        findViewById<TextView>(R.id.tv_user_off).text = resources.getString(R.string.Hiya_information_card_off)
        findViewById<LinearLayout>(R.id.ll_live_user_voice).visibility = View.VISIBLE
        if (close_status == 1) {
            findViewById<FilletImageView>(R.id.iv_live_user_voice).setImageResource(R.drawable.ic_new_live_user_voice_on)
            findViewById<TextView>(R.id.tv_live_user_voice).text = resources.getString(R.string.Unmute)
        } else {
            findViewById<FilletImageView>(R.id.iv_live_user_voice).setImageResource(R.drawable.ic_new_live_user_voice_off)
            findViewById<TextView>(R.id.tv_live_user_voice).text = resources.getString(R.string.md5_cd99d89e091c50706a3f6919934cab8e)
        }
    }

    /**
     * Hides only the voice button; callers that also want the seat button hidden set ll_user_off
     * themselves.
     */
    fun hideMicAndVoice() {
        findViewById<LinearLayout>(R.id.ll_live_user_voice).visibility = View.GONE
    }

    private fun liveInviteMic() {
        // A missing room id or member id is sent as 0, with -1 as the seat argument.
        liveApi.liveInviteMicV2(
            RoomInstance.getInstance().roomId?:0L,
            arrayListOf(liveUserJson.member?.id ?: 0L),
            -1
        ).mainThread().progressSubscribe({
            ToastUtil.showLENGTH_SHORT(R.string.Invited_successfully)
        }, mActivity)
    }

    /**
     * 邀请加入群组
     */
    private fun inviteJoinGroup() {
        // Logs the tap before the request; a success shows the invited toast, and a missing room
        // id is sent as 0.
        liveEvent(context, "click", "card_invite_room")
        liveApi.inviteJoinGroup(RoomInstance.getInstance().roomId?:0L, liveUserJson.member?.id)
            .mainThread().progressSubscribe({
            ToastUtil.showLENGTH_SHORT(R.string.Invited_successfully)
        }, mActivity)
    }

    /**
     * The dialog lists the configured shut-up durations; the selected index, or 0 when none is
     * selected, is sent as the last argument.
     */
    private fun liveShutUp() {
        val mRoomApi =  RoomApi()
        val builder = GLAlertDialog.Builder(context)
            .setTitle(R.string.Hiya_Choose_kick_out_time)
            .setPickData(LiveConfig.getLiveConfig().shut_up_config?.shut_up_type_list)
            .setCancel(R.string.cancel) { dialog ->

            }
        val mid = liveUserJson.member?.id
        builder.setConfirm(R.string.Confirm) {
                val dayIndex = builder.adapterSelectId ?: 0

                mRoomApi.liveShutUp(
                    mid,
                    "add",
                    RoomInstance.getInstance().roomId?:0L,
                    0,
                    dayIndex
                ).mainThread().progressSubscribe({
                    ToastUtil.showLENGTH_SHORT(R.string.success)
                }, context)

            }.show()
        // The sheet closes right after the dialog is shown, and the dialog's confirm still sends
        // the request.
        dismiss()
    }

    /**
     * Requires a video scene and a video room, a viewer who is the room owner, and a target with a
     * positive id who is not the viewer; a missing member returns false.
     */
    private fun canManageVideoAdmin(): Boolean {
        val instance = RoomInstance.getInstance()
        val userId = liveUserJson.member?.id ?: return false
        return isVideoRoom &&
                instance.isVideoRoom() &&
                instance.isFangzhu() &&
                userId > 0L &&
                userId != instance.selfId()
    }

    private fun confirmRemoveVideoAdmin() {
        // Permission is checked again here because room state can change between opening the menu
        // and tapping the item.
        if (!canManageVideoAdmin()) return
        val userId = liveUserJson.member?.id ?: return
        GLAlertDialog.Builder(mActivity)
            .setMessage(context.getString(R.string.md5_6b7c080c0a80d5d07e03484c64f4d22f, liveUserJson.member?.name))
            .setCancel(R.string.md5_ba912d7b85be587a426158f4cedcb3d6) {
                // Both buttons log the choice, and only confirm sends the role-0 update.
                reportRemoveVideoAdminAction(userId, "cancel")
            }
            .setConfirm(R.string.md5_a89cae89a86da4a5bd1a656af9880b5b) {
                reportRemoveVideoAdminAction(userId, "remove")
                updateVideoAdmin(0)
            }
            .show()
    }

    /**
     * Logs the remove-admin dialog choice with the viewer, the room owner, the video session and
     * the target.
     */
    private fun reportRemoveVideoAdminAction(mid: Long, actionName: String) {
        liveEvent(
            mActivity,
            "click",
            "live_admin_remove",
            hashMapOf(
                "mid" to HiyaBase.getMid(),
                "room_owner_mid" to RoomInstance.getInstance().fangzhuId(),
                "video_session_id" to RoomInstance.getInstance().getVideoSessionID(),
                "to_mid" to mid,
                "from" to "profile_card",
                "action_name" to actionName,
            )
        )
    }

    /**
     * The role is checked again before the request. Role 2 logs an add event first; on success
     * role 0 and role 2 each show their own toast, then the sheet closes.
     */
    private fun updateVideoAdmin(role: Int) {
        if (!canManageVideoAdmin()) return
        val userId = liveUserJson.member?.id ?: return
        if (role == 2) {
            liveEvent(
                mActivity,
                "click",
                "live_admin_add",
                hashMapOf(
                    "mid" to HiyaBase.getMid(),
                    "room_owner_mid" to RoomInstance.getInstance().fangzhuId(),
                    "video_session_id" to RoomInstance.getInstance().getVideoSessionID(),
                    "to_mid" to userId,
                    "from" to "profile_card",
                )
            )
        }
        RoomApi().videoAdminUpdate(userId, role)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                when (role) {
                    0 -> ToastUtil.showLENGTH_SHORT_CENTER(R.string.room_admin_removed_toast)
                    2 -> ToastUtil.showLENGTH_SHORT_CENTER(R.string.md5_46aedb691da08049da194a4802d8c27c)
                }
                dismiss()
            }, mActivity)
    }

    /**
     * The send is throttled per message type 1049 and target; the timestamp is written before the
     * request, so a failed send still counts toward the throttle.
     */
    private fun sendMrtCard() {
        if (ChatMsgSendTimestamp.isSendMsgFrequently(1049, liveUserJson.member?.id)) {
            ToastUtil.showLENGTH_SHORT_CENTER(R.string.Hiya_im_send_joinfamily_toast)
            return
        }
        ChatMsgSendTimestamp.setMsgSendTimestamp(1049, liveUserJson.member?.id)
        liveApi.sendBusCard(RoomInstance.getInstance().roomId, liveUserJson.member?.id)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                // The success log records the response's type as the level.
                liveEvent(context, "send", "substitute_biz_card", hashMapOf("type" to 1, "level" to it?.type))
                ToastUtil.showLENGTH_SHORT(R.string.success)
            })

    }

    /**
     * 重新拉取用户信息并刷新页面
     */
    fun updateData() {
        // A null response keeps the current data. Otherwise the whole liveUserJson is replaced and
        // setData rebuilds every section from it.
        liveApi.liveUserInfo(
            liveUserJson.member?.let { it.id },
            RoomInstance.getInstance().roomId
        ).mainThread().compose(bindUntilEvent()).progressSubscribe({
            it?.let { liveUserJson ->
                this.liveUserJson = liveUserJson
                setData()
            }
        })
    }

    private fun mrtGetUserStatus() {
        val userId = liveUserJson.member?.id
        // Skipped on the viewer's own card and when the bc_e flag is off, so mUserMrtStatus then
        // stays null.
        if (AccountManager.getInstance().isSelf(userId)) return
        if (LiveConfig.getLiveConfig().func_config?.bc_e == true) {
            liveApi.mrtGetUserStatus(userId).mainThread().progressSubscribe({
                // Scans the returned list for this member's entry and stops at the first match; a
                // null list is treated as empty.
                for (item in (it?.list ?: arrayListOf())) {
                    if (item.mid == userId) {
                        mUserMrtStatus = item.status
                        if (mUserMrtStatus == true) addMrtCardGuide() //设置代理名片引导气泡
                        break
                    }
                }
            }, false)
        }
    }

    /**
     * If follow, chat, seat and voice are all GONE, the whole row is hidden and the count stays 0;
     * share and @ are not part of this check.
     */
    private fun updateView() {
        showViewCount = 0
        if (findViewById<LinearLayout>(R.id.ll_follow).visibility == View.GONE
            && findViewById<LinearLayout>(R.id.ll_chat).visibility == View.GONE
            && findViewById<LinearLayout>(R.id.ll_user_off).visibility == View.GONE
            && findViewById<LinearLayout>(R.id.ll_live_user_voice).visibility == View.GONE
        ) {
            findViewById<LinearLayout>(R.id.ll_user_operating_icon).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.ll_user_operating_icon).visibility = View.VISIBLE

        val white10dp = UIUtils.dpToPx(10f)

        val listOfView = listOf<View>(
            findViewById<LinearLayout>(R.id.ll_follow),
            findViewById<LinearLayout>(R.id.ll_ari_share),
            findViewById<LinearLayout>(R.id.ll_at),
            findViewById<LinearLayout>(R.id.ll_chat),
            findViewById<LinearLayout>(R.id.ll_live_user_voice),
            findViewById<LinearLayout>(R.id.ll_user_off)
        )

        // Counts visible buttons in a fixed order and gives every visible one after the first a 10
        // dp start margin. For example, with follow, chat and voice visible the count is 3, and
        // chat and voice get the margin.
        listOfView.forEach {
            if (it.visibility == View.VISIBLE) {
                if (showViewCount > 0) {
                    (it.layoutParams as LinearLayout.LayoutParams).apply {
                        marginStart = white10dp
                    }
                }
                showViewCount++
            }
        }

        setFollowBottom(showViewCount)
    }

    /**
     * The row spans the screen width minus 32 dp when follow is hidden or there are fewer than 5
     * buttons; with 5 or more it wraps its content with that width as a minimum, so it can extend
     * past the screen in its scroll view.
     */
    private fun setFollowBottom(i: Int) {
        val parentViewWidth = UIUtils.getScreenWidth() - UIUtils.dpToPx(32f)

        (findViewById<LinearLayout>(R.id.ll_user_operating_icon).layoutParams as LinearLayout.LayoutParams).apply {
            if (findViewById<LinearLayout>(R.id.ll_follow).visibility == View.GONE || i < 5) {
                width = parentViewWidth
            } else {
                findViewById<LinearLayout>(R.id.ll_user_operating_icon).minimumWidth = parentViewWidth
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        if (findViewById<LinearLayout>(R.id.ll_follow).visibility == View.GONE) return
        val isFollow = (findViewById<LinearLayout>(R.id.ll_follow).layoutParams as LinearLayout.LayoutParams).apply {
            // Follow stretches (weight 1) only when not followed and fewer than 4 buttons are
            // visible; otherwise it is a fixed 60 dp with a 40 dp icon. For example, 3 buttons and
            // atted 0 give weight 1 and a full-width icon.
            weight = if (liveUserJson.member?.atted ?: 0 == 0 && i < 4) 1f else 0f
        }.run {
            weight != 0f
        }

        if (!isFollow) {
            findViewById<LinearLayout>(R.id.ll_follow).layoutParams.apply {
                width = UIUtils.dpToPx(60F)
            }
        }

        findViewById<FilletImageView>(R.id.iv_sheet_follow).layoutParams.apply {
            width = if (isFollow) ViewGroup.LayoutParams.MATCH_PARENT else UIUtils.dpToPx(40F)
        }

        findViewById<LinearLayout>(R.id.ll_follow).requestLayout()
    }

    /**
     * 让 mid 下麦
     * 1. 麦位不存在不处理
     * 2. 他人操作时，非生日房且对方不是主持人则锁麦
     * 3. 其余情况请求下麦
     * @param mid
     */
    private fun userOff(mid: Long, reason: String) {
        val index = RoomInstance.getInstance().getMicIndex(mid)
        // A member with no seat is ignored.
        if (index == -1) return
        // A request from another user on a non-birthday room blocks the seat for a non-host
        // member, instead of sending a down-mic request.
        if (reason == "anchor" && RoomInstance.TYPE_BIRTHDAY != RoomInstance.getInstance().type &&
                !RoomInstance.getInstance().isHost(mid)) {
            (RoomHeartManager.getInstance() as BaseRoomHeartManager).liveBlockMic(index, "block", context, mid, 1L)
        } else {
            // Down-mic path: after success, leaving one's own seat runs RoomInstance.onLeave, the
            // sheet closes and the room detail is refreshed.
            liveApi.roomDownMic(mid, reason, RoomInstance.getInstance().roomId?:0L, index).mainThread().compose(bindUntilEvent()).progressSubscribe({
                if (AccountManager.getInstance().isSelf(mid)) {
                    RoomInstance.getInstance().onLeave()
                }
                dismiss()
                (RoomHeartManager.getInstance() as BaseRoomHeartManager).refreshDetail()
            }, mActivity)
        }
    }

    /**
     * Registers with the room and with EventBus; the isRegistered check prevents a second
     * registration if the sheet is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RoomInstance.getInstance().registerOnChangedListener(onRoomChangedListener)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The flag is set before anything else so a pending PAG load ignores its result; the guide
        // timer is removed and both subscriptions are dropped.
        isDetachToWindow.set(true)
        RoomInstance.getInstance().unregisterOnChangedListener(onRoomChangedListener)
        super.onDetachedFromWindow()
        findViewById<ConstraintLayout>(R.id.cl_ari_share_guide).removeCallbacks(
            guideRunnable
        )
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(event: UpdateMemberEvent?) {
        if (event != null && liveUserJson.member?.id == event.memberJson.id && liveUserJson.member != null) {
            MemberUtils.updateMember(liveUserJson.member!!,event.memberJson)
            setData()
        }
    }

    /**
     * After the base dismiss, the profile effect container is hidden.
     */
    override fun dismiss() {
        super.dismiss()
        //所有dismiss的时候一同销毁特效
        if (findViewById<RatioLayout>(R.id.fl_profiler_effect_container).visibility == View.VISIBLE) {
            findViewById<RatioLayout>(R.id.fl_profiler_effect_container).visibility = View.GONE
        }
    }

    /**
     * After the base dismissal finishes, ChargeRuleUtils.checkRule runs with 2; the seat-leave
     * path passes 3.
     */
    override fun performDismiss() {
        super.performDismiss()
        ChargeRuleUtils.checkRule(context, 2)
    }

    /**
     * Fades the trailing edge of the gift list. onDraw opens an offscreen layer before the items
     * draw, and onDrawOver masks the last 30 dp with a gradient before compositing the layer back.
     */
    inner class ItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Holds the save count returned by saveLayer in onDraw; onDrawOver restores to it, so the
         * two calls must stay paired for each frame.
         */
        private var layerId = 0
        /**
         * DST_IN keeps the already-drawn items only where the gradient is opaque, multiplying
         * their alpha by the mask's alpha.
         */
        val mXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        val paint = Paint()
        private var topGradientWidth = UIUtils.dpToPx(30f).toFloat()

        override fun onDraw(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.onDraw(c, parent, state)
            //create a new layer
            layerId = c.saveLayer(
                RectF(
                    0f, 0f, parent.width.toFloat(),
                    parent.height.toFloat()
                ), paint
            )
        }

        var recycleViewFirstDraw = true
        override fun onDrawOver(
            c: Canvas, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.onDrawOver(c, parent, state)

            // 列表末端渐隐遮罩
            paint.xfermode = mXfermode
            // In right-to-left layouts the mask runs from transparent at x=0 to opaque black
            // (-0x1000000, that is 0xFF000000) at 30 dp, fading the left edge; otherwise it fades
            // the last 30 dp on the right.
            if (RtlUtils.isRtl()) {
                val gradient = LinearGradient(
                    0f, 0f, topGradientWidth, 0f, intArrayOf(Color.TRANSPARENT, -0x1000000),
                    null, Shader.TileMode.CLAMP
                )
                paint.shader = gradient

                c.drawRect(0f, 0f, topGradientWidth, parent.bottom.toFloat(), paint)
            } else {
                val gradient = LinearGradient(
                    parent.width - topGradientWidth, 0f, parent.width.toFloat(), 0f, intArrayOf(-0x1000000, Color.TRANSPARENT),
                    null, Shader.TileMode.CLAMP
                )
                paint.shader = gradient

                c.drawRect(
                    parent.width - topGradientWidth, 0f,
                    parent.width.toFloat(), parent.bottom.toFloat(), paint
                )
            }
            // The xfermode is cleared before restoring, so the shared paint does not carry DST_IN
            // into the next saveLayer.
            paint.xfermode = null
            c.restoreToCount(layerId) // restore the saved layer

            // Forces one extra redraw after the very first pass; later frames skip it.
            if (recycleViewFirstDraw) {
                recycleViewFirstDraw = false
                parent.postInvalidate()
            }
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds a 4 dp gap on the right side of every item, in both layout directions.
            outRect.right = UIUtils.dpToPx(4f)
        }

    }
}
