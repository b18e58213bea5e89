package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.ext.isNNNEmpty
import com.global.base.json.live.BannerItemJson
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomInstance.Companion.TYPE_2P
import com.global.live.ui.live.RoomInstance.Companion.TYPE_BIRTHDAY
import com.global.live.ui.live.RoomInstance.Companion.TYPE_DATING
import com.global.live.ui.live.RoomInstance.Companion.TYPE_HOUSE
import com.global.live.ui.live.RoomInstance.Companion.TYPE_HOUSE_OLD
import com.global.live.ui.live.RoomInstance.Companion.TYPE_RUSH
import com.global.live.ui.live.RoomInstance.Companion.TYPE_SING
import com.global.live.ui.live.RoomInstance.Companion.TYPE_WEDDING
import com.global.live.ui.live.mic.BirthdayMicrophoneParentView
import com.global.live.ui.live.mic.DatingMicrophoneParentView
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.ui.live.mic.RushMicrophoneParentView
import com.global.live.ui.live.mic.TwoMicrophoneParentView
import com.global.live.ui.live.mic.WeddingMicrophoneParentView
import com.global.live.ui.live.mic.world.WorldMicrophoneParentView
import com.global.live.ui.live.width.world.LiveWorldPKView
import com.global.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.BaseMlWebView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletCropLayout
import com.global.live.widget.fillet.FilletTextView
import com.xl.basic.coreutils.log.XLLog

class LiveContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, default: Int = 0) : BaseLiveContentView(context, attrs, default) {

    /**
     * 更新生日礼物飞的动画
     */
    private var birthday_anim_view: LiveAnimView? = null

    private var cRushUrl: String? = null

    private var isChangeToNormal = false

    private var mRushBannerData: BannerItemJson? = null

    private var mvpWebView: BaseMlWebView? = null

    private val checkIsNewDayRun: Runnable

    private val rush_blank_url: String

    private var cp_anim_view: LiveAnimAssetsView? = null

    /**
     * Switches the room UI to match type. Each special type rebuilds the microphone area only when
     * the current microphone is not already that type's class, so repeat calls with the same type
     * just refresh visibility and banners. A null type falls into the first branch.
     */
    fun updateRoomType(type: Int?, max_mic_cnt: Int?) {
        // Tears down the rush UI once on leaving rush. isChangeToNormal blocks later calls until
        // the rush branch resets it to false. It starts false, so the first non-rush call also
        // runs this.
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
            // Stop the current bullet view before repointing liveBulletView to the normal one.
            // Otherwise the rush bullet view keeps showing.
            liveBulletView.setShow(false)
            liveBulletView = findViewById(R.id.live_bullet_view)
            liveBulletView.visibility = View.VISIBLE
            liveBulletView.setShow(true)
            fllComment?.visibility = View.VISIBLE
            fllCommentRush?.visibility = View.GONE
            isChangeToNormal = true
            findViewById<RushBulletAnimView>(R.id.greed_bullet_anim_view).visibility = View.GONE
            liveRoomBannerManager?.setContainerVisibility(View.VISIBLE)
            // The unread counter belongs to the rush bullet list, so it restarts at zero on every
            // exit from rush.
            RoomInstance.instance.rushUnreadCount = 0
            live_push_view?.visibility = View.VISIBLE
        }

        // Default branch for every type not handled below, including null.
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
                // The anim view is created once and kept. Later branches only hide it.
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
            // Income is shown either in the announcement view or in fllLiveIncome, never both.
            // Every branch sets the pair together.
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(false)
            fllLiveIncome.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_song_mission)?.visibility = View.GONE
            hideBanner()
            hideBottomBanner()
            // The task panel is only for isFangzhu users with a chat_task_panel_url that passes
            // isNNNEmpty.
            if (RoomInstance.instance.isFangzhu()) {
                if (isNNNEmpty(RoomInstance.instance.roomDetailJson?.chat_task_panel_url)) {
                    findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.VISIBLE
                    // The childCount check creates and loads the web view only once. Later calls
                    // just make the container visible again.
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
            // Re-arms the teardown at the top, so the next non-rush type removes the rush UI
            // again.
            isChangeToNormal = false
            XLLog.d("updateRoomType", "--" + RoomInstance.instance.rushUrl)
            // Full rush setup runs only when the microphone is not a RushMicrophoneParentView and
            // isNNNEmpty holds for rushUrl. Otherwise the existing rush page is kept and reloaded
            // only when needed.
            if (microphone is RushMicrophoneParentView || !isNNNEmpty(RoomInstance.instance.rushUrl)) {
                // 已是rush房：链接变化或页面空白时才重新加载
                if (isNNNEmpty(cRushUrl) && (cRushUrl ?: "").startsWith(
                        RoomInstance.instance.rushUrl ?: ""
                    ).not()
                ) { //不是同一个直播间
                    loadRushUrl(getRushUrl())
                } else if (RoomInstance.instance.isRushOpen.not()) {
                    // While rush is closed, reload only when the page was left on rush_blank_url.
                    if (rushView?.url == rush_blank_url) {
                        loadRushUrl(getRushUrl())
                    }
                }
            } else {
                XLLog.d("updateRoomType", "222")
                findViewById<FrameLayout>(R.id.fl_pk)?.visibility = View.GONE

                // Order matters here. liveBulletView must be stopped and hidden before it is
                // repointed to the rush bullet view, or the normal view keeps running.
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
                // Clear the previous room type's state before the old microphone is removed and
                // replaced.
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
                // Any earlier rush web view is dropped, and a fresh one is created for each full
                // setup.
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
                // Remember the loaded URL. The prefix check above compares against it on later
                // calls.
                cRushUrl = rushUrl
                fllComment?.visibility = View.GONE
                fllCommentRush?.visibility = View.VISIBLE

                live_push_view?.visibility = View.GONE

                rushBulletAnim = findViewById(R.id.greed_bullet_anim_view)
                findViewById<RushBulletAnimView>(R.id.greed_bullet_anim_view).visibility = View.VISIBLE
                // Every rush message is fed to the bullet animation. Only messages with
                // mp_music_room_available == true count as unread, and only while fl_rush_bullet
                // is hidden.
                liveBulletView.setOnAddMsg {
                    rushBulletAnim?.addData(it)
                    if (findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility == View.GONE
                        && it.mp_music_room_available == true) {
                        val count = RoomInstance.instance.rushUnreadCount + 1
                        RoomInstance.instance.rushUnreadCount = count
                        findViewById<FilletTextView>(R.id.tv_rush_msg_count).visibility = View.VISIBLE
                        // The badge is capped for display: a count of 99 shows "99", and 100 or
                        // more shows "99+". The stored count keeps growing.
                        findViewById<FilletTextView>(R.id.tv_rush_msg_count).text =
                            if (RoomInstance.instance.rushUnreadCount > 99) "99+" else RoomInstance.instance.rushUnreadCount.toString()
                        findViewById<FakeBoldTextView>(R.id.tv_comment_rush).text =
                            resources.getString(com.global.resource.R.string.md5_2b78d89586e26586a3ea3fec0c89d30e)

                    }
                }
            }
        } else if (type == TYPE_SING) {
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
                // The bullet view's height is only known after layout, hence post. Below 450 px,
                // with the song mission showing, the primary banner is hidden to leave room.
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
                // This writes to the shared LiveConfig object, not to this view, so anything else
                // reading dress_3d_enable sees false.
                LiveConfig.liveConfig.dress_3d_config?.dress_3d_enable = false
                updateMicView()
                // Posted only when switching into the sing layout, not on repeat calls with the
                // same type.
                postDelayed(checkIsNewDayRun, 1500)
            }
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setShowIncome(true)
            fllLiveIncome.visibility = View.GONE
            findViewById<FilletCropLayout>(R.id.fl_mvp_web).visibility = View.GONE
        } else if (type == TYPE_BIRTHDAY) {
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
            // No house layout is built here. When the loaded room detail is not a house type, the
            // room is reopened through OpenRoomUtils, using room id 0 if the id is missing.
            if (roomDetailJson?.room_info?.type != TYPE_HOUSE && roomDetailJson?.room_info?.type != TYPE_HOUSE_OLD) {
                OpenRoomUtils.openRoom(
                    context,
                    roomDetailJson?.room_info?.room_id ?: 0L,
                    RoomInstance.instance.mFrom
                )
            }
            findViewById<FrameLayout>(R.id.fl_song_mission).visibility = View.GONE
        }
        // Runs for every type, after the branch has set up the microphone and banners.
        live_gift_new_view?.updateRoomType()
        LiveWorldPKView.checkFtoInfo(
            RoomInstance.instance.roomDetailJson?.fto_info, this, roomApi
        )
    }
}
