package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.Language2Util
import com.global.base.utils.UIUtils
import com.global.live.background.AppInstances
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.sheet.LiveRushUserAgreeSheet
import com.global.live.utils.LiveConfig
import com.global.resource.R

class LiveContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseLiveContentView(context, attrs, defStyleAttr) {

    private var isOpenMission = false

    private var showRushGuide = false

    lateinit var removeGuide: Runnable

    fun checkRushGuideNeedShow() {
        if (showRushGuide){
            showRushGuide = false
            // Clearing the flag first means the sheet opens only once; the context must be an
            // Activity.
            LiveRushUserAgreeSheet(context as Activity).showOption()
        }
    }

    fun checkGuideNeedShow() {
        if (!AppInstances.commonPreference.getBoolean(
                "key_first_singer_mission",
                false
            ) && isOpenMission
        ) {
            // The flag is saved before posting, so the guide is shown at most once.
            AppInstances.commonPreference.edit()
                .putBoolean("key_first_singer_mission", true)
                .apply()
            // Posting waits for layout, so the mission button's screen position and measured width
            // are valid when read.
            fl_song_mission.post {
                val location = IntArray(2)
                fl_song_mission.getLocationOnScreen(location)
                val endMargin = UIUtils.dpToPx(11f)
                val guideGiftSendView = GuideGiftSendView(context).apply {
                    setTitle(resources.getString(R.string.Click_see_task))
                    // Point the guide's triangle at the centre of the mission button
                    if (Language2Util.isRtl()) {
                        // RTL offset is measured from the left edge, so it uses the button
                        // centre's x directly.
                        setTriangleOffset(location[0] + this@LiveContentView.fl_song_mission.measuredWidth / 2 - UIUtils.dpToPx(35f))
                    } else {
                        // LTR offset is measured from the right screen edge, e.g. screen 1080, x
                        // 900, width 100: 1080 - 900 - 50 - dp(36).
                        setTriangleOffset(UIUtils.getScreenWidth() - location[0] - this@LiveContentView.fl_song_mission.measuredWidth / 2 - UIUtils.dpToPx(36f))
                    }
                }

                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = endMargin
                    // Lifts the guide so its bottom edge sits at the button's top; the status bar
                    // height is added on top of the screen y.
                    bottomMargin = (this@LiveContentView.height - location[1]) + UIUtils.getStatusBarHeight(
                        context as Activity
                    )
                    gravity = Gravity.END or Gravity.BOTTOM
                }
                fl_content_guide.addView(guideGiftSendView, layoutParams)
                guideGiftSendView.startAnim()
                // removeGuide must be assigned before this runs, or the lateinit access throws.
                fl_song_mission.postDelayed(removeGuide, 5000)
            }
        }
    }

    fun pkSongEnableSet(status: Int) {
        songApi.pkSongEnableSet(RoomInstance.getInstance().roomId, status)
            .mainThread()
            .progressSubscribe({
                // Other status values still send the request but leave the UI unchanged.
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
                    if (AppInstances.commonPreference.getInt("key_bottom_room_rush_song_guide",-1) < 0){
                        HiyaBase.openActivityByUrl(context,LiveConfig.getLiveConfig().web_url_config?.rush_song_guide_url)
                        showRushGuide = true
                    }
                    AppInstances.commonPreference.edit().putInt("key_bottom_room_rush_song_guide",1).apply()
                }
            }, context)
    }
}
