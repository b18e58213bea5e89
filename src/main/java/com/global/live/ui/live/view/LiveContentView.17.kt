package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.PkSongInfoJson
import com.global.base.utils.Language2Util
import com.global.base.utils.ToastUtil
import com.global.base.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.BirthdayMicrophoneParentView
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.sheet.NewUserJoinUnionGuideSheet
import com.global.live.utils.LiveConfig
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.pag.MyPAGView
import com.kanyun.kace.KaceViewUtils
import org.libpag.PAGFile

/**
 * Content view of a live room: the birthday like counter and its guide, boss seat and song PK updates,
 * the asynchronously inflated views, and the countdown timers for cure and PK.
 */
class LiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLiveContentView(context, attrs) {
    private var addBirthdayLikeCount = 0
    private var birthdayLikeCount = 0
    var birthdayLikeGuide = 0
    private var tv_birthday_like_count: FilletTextView? = null
    private var lottie_birthday_like: BirthdayLikeDwonView? = null
    private var fl_birthday_like: FrameLayout? = null
    private var birthday_anim_view: LiveAnimView? = null

    fun addBirthdayLikeCount(count: Int) {
        // The animation starts only on the first batch; later batches just add to the running
        // count.
        if (birthdayLikeCount == 0) {
            birthdayLikeCount = count
            showBirthdayLikeAnim()
        } else {
            birthdayLikeCount += count
        }
        // The pending like counter is capped at 20; for example, 15 then 10 gives 20, not 25.
        if (birthdayLikeCount > 20) {
            birthdayLikeCount = 20
        }
        // If like info is missing, the likes start at 0 and the target defaults to 500.
        val likes = (roomDetailJson?.template_room_info?.birthday_like_info?.likes ?: 0L) + addBirthdayLikeCount
        val likesConfig = roomDetailJson?.template_room_info?.birthday_like_info?.likes_config ?: 500L
        if (microphone != null && microphone is BirthdayMicrophoneParentView) {
            (microphone as BirthdayMicrophoneParentView).setPalyBg(likes >= likesConfig)
        }
        // For example, 12000 likes with a target of 500 shows "9999+/500".
        tv_birthday_like_count?.text = (if (likes > 9999L) "9999+" else likes.toString()) + "/" + likesConfig
    }

    fun showBirthdayLikeGuide() {
        fl_birthday_like?.let {
            // The flag and preference are set before anything is shown, so the guide appears at
            // most once, even if a later step throws.
            if (birthdayLikeGuide < 1) {
                birthdayLikeGuide = 1
                val commonPreference = AppInstances.getCommonPreference()
                commonPreference.edit().putInt("key_birthday_like_guide", 1).apply()
                val location = IntArray(2)
                lottie_birthday_like?.getLocationOnScreen(location)
                val guideGiftView = GuideGiftView(context)
                guideGiftView.setShowGift {
                    // The views are found by tag, so the tags set below must stay in step with
                    // these lookups.
                    val view2: View? = fl_content_guide.findViewWithTag("birthdayLikeGuide2")
                    if (view2 != null) {
                        fl_content_guide.removeView(view2)
                    }
                }
                guideGiftView.setTitle(context.getString(com.global.resource.R.string.Send_birthday_wishes_to_friends))
                if (Language2Util.isRtl()) {
                    guideGiftView.setTriangleOffset(location[0])
                } else {
                    // In LTR the triangle offset is measured from the right edge: screen width
                    // minus the view's x minus 66dp. In RTL the view's x is used directly.
                    guideGiftView.setTriangleOffset(UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(66f))
                }
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = dp8
                val f =
                    fl_content_guide.height + StatusBarHeightUtil.getStatusBarHeight(
                        context
                    )
                // f adds the status bar height to the guide container's height so it is comparable
                // with the screen y from getLocationOnScreen. f minus the like view's top turns
                // that y into a bottom margin, and the extra 10dp lifts the bubble above the like
                // view.
                layoutParams.bottomMargin = (f - location[1]).toInt() + (UIUtils.dpToPx(10f))
                layoutParams.gravity = Gravity.END or Gravity.BOTTOM
                fl_content_guide.addView(guideGiftView, layoutParams)
                guideGiftView.tag = "birthdayLikeGuide1"
                guideGiftView.startAnim()

                val layoutParams2 = FrameLayout.LayoutParams(dp60, dp60)
                // The hand animation sits 80dp lower than the bubble's offset, so it lands on the
                // like view rather than above it.
                layoutParams2.bottomMargin =
                    (f - location[1]).toInt() - (UIUtils.dpToPx(80f))
                layoutParams2.gravity = Gravity.END or Gravity.BOTTOM
                val compact =
                    PAGFile.Load(context.assets, "anim/game/game_room_guide.pag")
                val myPAGView = MyPAGView(context)
                myPAGView.setComposition(compact)
                // In PAG a repeat count of 0 loops forever. The guide is removed by
                // hideBirthdayLikeGuideRun or by the bubble callback, not by the animation ending.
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
        if (microphone != null && microphone is MicrophoneParentBaseView) {
            val boss_seat_info =
                roomDetailJson?.template_room_info?.vip_mic_info
            (microphone as MicrophoneParentBaseView).setBoss_seat_info(boss_seat_info)
            initMicLocation()
            val isOpen = boss_seat_info?.status == 1
            // Announcement and income views change only when the open state flips. A null seat
            // info counts as closed, so the top income row is then shown.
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
        if (microphone != null && microphone is KTVMicrophoneParentView) {
            (microphone as KTVMicrophoneParentView).setPk_song_info(
                pk_song_info
            )
        }
    }

    fun addAsynView(map: ArrayMap<Int, View?>) {
        // Any layout missing from the map is skipped, and its view stays uninitialised.
        var view = map[R.layout.view_live_announcement]
        if (view != null) {
            KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                .initView(view)
            initMicLocation()
            KaceViewUtils.findViewById(this, R.id.liveAnnouncementView, LiveAnnouncementView::class.java)
                .setData(RoomInstance.getInstance().roomDetailJson)
            // The income view comes from the inflated announcement layout, so it can only be read
            // after initView.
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

    fun addAsynView2(map: ArrayMap<Int, View?>) {
        val view = map[R.layout.view_blind_gift_msg]
        val view2 = map[R.layout.view_gift_msg_new_blind_item]
        // The blind gift view needs both layouts, or neither is applied.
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
        // The view and the birthday effect listener are set up only once, whatever the number of
        // calls.
        if (birthday_anim_view == null) {
            birthday_anim_view = LiveAnimView(context)
            EffectManager.getInstance().setOnBirthdayEffect { json ->
                if (json != null) {
                    // Releasing first stops a running animation before the new effect starts.
                    birthday_anim_view?.release()
                    birthday_anim_view?.anim(
                        2,
                        json.dynamic_url,
                        json.voice_url,
                        from = "LiveContentView.addBirthdayAnimView"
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
            // This picks the first mic that has a member who is not the host. If none is found,
            // the preference stays true and the guide is retried on a later call.
            val micView = microphone?.mics?.firstOrNull {
                val micJson = it.micJson
                val isHost = micJson != null && micJson.isHost(roomDetailJson?.room_info?.type)
                !isHost && it.micJson?.member != null
            }
            if (micView != null) {
                // The context must be an Activity here.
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
            sheet?.setWaitTime(time.toString())

            // The time is shown before it is incremented, so values 0 to 600 are shown. On the
            // tick it reaches 601, the wait ends, the PK sheet reopens and a toast is shown.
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
            // This gives minutes and seconds padded to two digits; for example, 125 gives "02:05"
            // and 754 gives "12:34". From 100 minutes up, three digits are shown.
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
            // The time is shown down to "00:00", and the cure task is hidden on the tick after.
            // time is decremented after every tick, including the last one.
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
