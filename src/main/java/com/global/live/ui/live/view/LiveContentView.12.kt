package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.json.live.PkUpdateJson
import com.global.base.utils.UIUtils
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.mic.BirthdayMicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentBaseView
import com.global.live.ui.live.mic.MicrophoneParentView
import com.global.live.ui.live.mic.MicrophoneParentView2
import com.global.live.ui.live.mic.MicrophoneParentView3
import com.global.live.ui.live.mic.PKRoomUpdateImp
import com.global.live.ui.live.sheet.rush.RushGuideManager
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONObject

class LiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLiveContentView(context, attrs, defStyleAttr) {
    private var addBirthdayLikeCount: Int = 0
    private var cRushUrl: String? = null
    private var cp_anim_view: LiveAnimAssetsView? = null
    private var delayNoCostRushWebRunnable: Runnable? = null
    private var fl_birthday_like: FrameLayout? = null
    var isChangeToNormal: Boolean = false
    private var mPkFoldView: PkFoldView? = null
    private var pkRoomView: PkRoomView? = null
    private var tv_birthday_like_count: FilletTextView? = null
    private val rush_blank_url: String = ""

    private fun updateCrossRoomPkMicTopMargin(micParent: MicrophoneParentView) {
        // The cross-room PK view's top margin is set to 123dp. This is posted so it runs after the
        // seat view is attached.
        micParent.post {
            val params = findViewById<CrossRoomPkMicView>(R.id.cross_room_pk_mic_view).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = UIUtils.dpToPx(123f)
            findViewById<CrossRoomPkMicView>(R.id.cross_room_pk_mic_view).layoutParams = params
        }
    }

    fun updateMicCnt(maxMicCnt: Int?) {
        val nowMicCnt = maxMicCnt ?: 8
        var pass = false
        val microphone = microphone
        // A rebuild is skipped only when the seat view already holds exactly nowMicCnt seats and
        // is not a world-mic layout. A null count is treated as 8 seats.
        if (microphone is MicrophoneParentBaseView && microphone.godViews != null && nowMicCnt == microphone.godViews!!.size) {
            pass = !microphone.isWorldMic
        }
        if (pass) return
        restRoomType()
        // Only a newly switched-in seat layout needs the one-time setup below
        val wasBaseView = this.microphone is MicrophoneParentBaseView
        // The old seat view must be checked before this point, because the container is emptied
        // and a new seat view is assigned below.
        findViewById<FrameLayout>(R.id.fl_microphone).removeAllViews()
        // Seat count picks the layout: up to 8 uses MicrophoneParentView, 9 to 15 uses
        // MicrophoneParentView2, and more uses MicrophoneParentView3. For example, 12 seats gives
        // MicrophoneParentView2.
        val microphone0 = when {
            nowMicCnt <= 8 -> MicrophoneParentView(context)
            nowMicCnt <= 15 -> MicrophoneParentView2(context)
            else -> MicrophoneParentView3(context)
        }
        this.microphone = microphone0 as BaseMicrophoneParentView
        findViewById<FrameLayout>(R.id.fl_microphone).addView(this.microphone)
        if (!wasBaseView) {
            setVoiceOff()
            addPK()
            val params = findViewById<FrameLayout>(R.id.fl_microphone).layoutParams as ConstraintLayout.LayoutParams
            // The container is re-anchored under content_top, and the change is applied by
            // requestLayout.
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
        if (RoomInstance.getInstance().isFangzhu() && !RoomInstance.getInstance().isSingRoom) {
            // The badge stays visible while the stored counter is below its threshold. That is 2
            // for an owner outside sing rooms and 1 for a manager in sing rooms. A missing key
            // reads as -1, so the badge shows. In any other role, visibility is left unchanged.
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
        if (birthdayLikeMsgJson.dynamic_url?.isNotEmpty() == true) {
            EffectManager.getInstance().addBirthdayMsg(birthdayLikeMsgJson)
        }

        // Likes are applied only when the message names the member on mic position 5000 and
        // carries a positive count.
        if (RoomInstance.getInstance().getMicPos(5000)?.member?.id == birthdayLikeMsgJson.on_mic_mid && (birthdayLikeMsgJson.likes
                ?: 0L) > 0L
        ) {
            updateBirthdayLikes(birthdayLikeMsgJson.likes ?: 0L)
        }
    }

    override fun updateBirthdayLikes(newLikes: Long) {
        fl_birthday_like?.let {
            val config = roomDetailJson?.template_room_info?.birthday_like_info?.likes_config ?: 500L
            var nowCount = newLikes
            val maxCount = "9999+"
            var likes_offsets = 0L
            // With a known room and a positive count, the stored likes are the previous total. For
            // example, stored 120 and newLikes 150 pass 30 to addBirthdayLikeCount. This branch
            // returns before the stage background is updated.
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
            // The stage background switches once the shown count reaches the goal.
            if (microphone is BirthdayMicrophoneParentView) {
                (microphone as BirthdayMicrophoneParentView).setPalyBg(nowCount >= config)
            }
        }
    }

    fun updatePK(pkUpdateJson: PkUpdateJson) {
        updateBossSeatView(RoomInstance.getInstance().roomJson?.pk_info)
        val microphone = microphone
        if (microphone is PKRoomUpdateImp) {
            (microphone as PKRoomUpdateImp).updatePk(RoomInstance.getInstance().roomJson?.pk_info)
        }

    }

    fun updatePKRoom(data: PkRoomInfoJson?) {
        pkRoomView?.setData(data)?.let {
            // setData returns a visibility code: 0 is View.VISIBLE and 8 is View.GONE. The bullet
            // view sits lower while the PK room view is showing.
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
        // The bullet margin above is still adjusted when data is null, before the fold view is
        // removed.
        if (data == null) {
            removePkFoldView()
            return
        }
        mPkFoldView?.setData(data)
    }

    private fun getRushUrl(): String {
        var url = RoomInstance.getInstance().getRushUrl()
        url?.let {
            val other_info = JSONObject()
            val from = if (context is BaseLiveRoomActivity) (context as BaseLiveRoomActivity).mFrom else ""
            if (from == "newuser_packet_guide") {
                other_info.put("from", "newuser_packet_gameguide")
            } else {
                other_info.put("from", "enter_room")
            }
            // If the URL already has a query, other_info is joined with '&'; otherwise it starts
            // the query with '?'.
            if (it.contains("?")) {
                url += "&other_info=${other_info}"
            } else {
                url += "?other_info=${other_info}"
            }
        }
        // When the room has no rush URL, nothing is appended.
        return url ?: ""
    }

    private fun loadRushUrl(newUrl: String?) {
        rushView?.loadUrl(newUrl ?: "")
        cRushUrl = newUrl
        RushGuideManager.preloadRecommendGame(context)
    }

    /**
     * The runnable is created once and reused, so reloadRushUrl can cancel the same instance with
     * removeCallbacks.
     */
    private val noCostRushRunnable: Runnable?
        get() {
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
        if (RoomInstance.getInstance().isRushRoom) {
            val noCostRushRunnable = noCostRushRunnable
            if (noCostRushRunnable != null) {
                // After 10 seconds, the rush view is swapped to rush_blank_url, but only while the
                // room is still a rush room.
                postDelayed(noCostRushRunnable, 10 * 1000L)
            }
        }
    }


    private fun reloadRushUrl() {
        if (RoomInstance.getInstance().isRushRoom) {
            if (null != delayNoCostRushWebRunnable) {
                removeCallbacks(delayNoCostRushWebRunnable)
            }
            // A real reload happens only if the delayed swap already ran. Otherwise the cancelled
            // swap leaves the current page in place.
            if (rushView?.url == rush_blank_url) {
                loadRushUrl(getRushUrl())
                XLLog.d("RushGame", "reloadRushUrl")
            }
        }
    }

}
