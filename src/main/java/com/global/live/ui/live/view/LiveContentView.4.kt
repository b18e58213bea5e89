package com.global.live.ui.live.view

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.json.dress.DressQuickMsgJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.ToastUtil
import com.global.base.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomMusicAmbientManager
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.event.ClickAssociateYouEvent
import com.global.live.ui.live.event.ClickClearScreenEvent
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.PkCreateSheet
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RtlImageView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Birthday-like state: addBirthdayLikeCount counts taps since the last scheduled
 * addBirthdayLikeRun, and birthdayLikeGuide becomes 1 once the like guide has been used.
 */
class LiveContentView : BaseLiveContentView {
    private var addBirthdayLikeCount = 0
    private var birthdayLikeGuide = 0
    private var live_user_view: LiveUserView? = null
    private var lottie_birthday_like: BirthdayLikeDwonView? = null
    private var pkType = 0
    private var pk_cure_task: LinearLayout? = null
    private var timer: MyTimer? = null
    private var quickMesData: ArrayList<DressQuickMsgJson>? = null

    private fun checkNewUserJoinUnionGuide() {
        val checkNewUserJoin =
            RoomInstance.getInstance().roomDetailJson?.union_info?.is_union_call == true
        // The preference defaults to true, so the prompt is scheduled until something stores false
        // for this key.
        if (checkNewUserJoin && AppInstances.getCommonPreference()
                .getBoolean("key_live_new_user_join_union", true)
        ) {
            postDelayed(mShowNewUserJoinUnionRunnable, 1_000L)
        }
    }

    val mShowNewUserJoinUnionRunnable: Runnable = Runnable {
    }

    private fun checkMusicAmbientGuide() {
        if (RoomInstance.getInstance().isManager() && AppInstances.getCommonPreference()
                .getBoolean("key_live_music_ambient_guide", true)
        ) {
            this.postDelayed({
                // The callback runs a second later; skip it if the view has left the window by
                // then, so no sheet is shown for a dead room.
                if (isOnDetachedFromWindow == true) return@postDelayed

                LiveGuideMusicAmbientSheet(
                    context as Activity,
                    this@LiveContentView.findViewById<ImageView>(R.id.iv_comment_emoji)
                ).showOption()
                // Stored only after the sheet is shown, so a detach before the delay leaves the
                // guide pending for next time.
                AppInstances.getCommonPreference()
                    .edit().putBoolean("key_live_music_ambient_guide", false).apply()
            }, 1_000L)
        }
    }

    private fun checkShowEmojiMusicAmbientGuideView() {
        if (RoomMusicAmbientManager.showNewGuide()) {
            setViewEmojiVipGuide(findViewById<FakeBoldTextView>(R.id.tv_vip_guide_view))

            findViewById<FakeBoldTextView>(R.id.tv_vip_guide_view)?.visibility = VISIBLE
            val master = GradientDrawable()
            val c = UIUtils.dpToPx(14f)

            // The radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left. In
            // RTL the bottom-right corner is square; otherwise the bottom-left is, mirroring the
            // bubble's tail. c is 14dp in pixels.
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

    override fun getLayoutResId(): Int {
        return R.layout.layout_live_room_content
    }

    fun getPayWeekCardView(): View? {
        return this.findViewById<FrameLayout>(R.id.fl_pay_weekly_card)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickClearScreenEvent(event: ClickClearScreenEvent) {
        touchClearLayout?.animClear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickAssociateYouEvent(event: ClickAssociateYouEvent) {
        val paramMap = HashMap<String, Any?>()
        // 1 if the current user holds a mic seat, else 0; the tapped member gets the same flag
        // below.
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
        // memberJson may be null, which logs a null mid and passes null to showComment.
        paramMap["user_be_mid"] = event.memberJson?.id
        paramMap["room_id"] = RoomInstance.getInstance().roomId
        liveEvent(context, "live_click", "room_at_user", paramMap)
        showComment(event.memberJson)
    }


    override fun onClick(v: View?) {
        // Each branch is matched by view equality in order, and the first match returns. Unmatched
        // views fall through to super.onClick.
        when (v) {
            live_user_view?.ivVoiceOff -> {
                RoomInstance.getInstance().updateRoomMute()
                return
            }

            findViewById<ImageView>(R.id.iv_pk) -> {
                if (RoomInstance.getInstance().isPk) {
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.PK_is_in_progress)
                    return
                }
                // Dismissing the "new" badge stores 2 for the PK button. The song-PK branch hides
                // the same badge view but stores 1 under its own key.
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

            findViewById<ImageView>(R.id.iv_pk_song) -> {
                if (findViewById<FilletTextView>(R.id.tv_pk_new)?.visibility == VISIBLE) {
                    AppInstances.getCommonPreference()
                        .edit().putInt("key_bottom_room_pk_song_new", 1)
                        .apply()
                    findViewById<FilletTextView>(R.id.tv_pk_new)?.visibility = GONE
                }


                // Song PK is off, so enable it. While pk_song_info.status is 2, disabling asks for
                // confirmation first; any other status disables at once.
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

            findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time) -> {
                // Closing the random-PK sheet swaps the wait animation back to the PK button and
                // stops the timer, dropping its reference.
                val sheet = LiveBottomRandomPKSheet(context as Activity, pkType) {
                    this.findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time)?.visibility =
                        GONE
                    this.findViewById<ImageView>(R.id.iv_pk)?.visibility = VISIBLE
                    removeCallbacks(timer)
                    timer = null
                }
                sheet.showOption()
                // The timer may already be null here, in which case the sheet is simply not
                // attached to it.
                timer?.setMySheet(sheet)
                return
            }

            pk_cure_task -> {
                var sheet: PkCureTaskInfoSheet? = null
                // getLocationOnScreen fills [x, y]; only the y value (array[1]) goes to the sheet.
                val array = IntArray(2)
                pk_cure_task?.getLocationOnScreen(array)
                val btnText = Language2Util.getStrByLanguage(
                    RoomInstance.getInstance().roomDetailJson?.pk?.medical_desc
                )
                // No sheet is shown when medical_desc yields no text for the current language.
                if (btnText != null) {
                    sheet = PkCureTaskInfoSheet(context as Activity, array[1], btnText)
                }
                if (sheet != null) {
                    sheet.showOption()
                }
                return
            }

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

            lottie_birthday_like -> {//点赞动画
                // Liking is allowed only when mic position 5000 exists and its on_call is 0; a
                // missing position gives null, which is not 0.
                val canLike = RoomInstance.getInstance().getMicPos(5000)?.on_call == 0
                if (canLike) {
                    post(hideBirthdayLikeGuideRun)
                    // Only the first tap schedules addBirthdayLikeRun. Later taps before it runs
                    // just raise the count, and every tap still adds one like through
                    // addBirthdayLikeCount(1).
                    addBirthdayLikeCount++
                    if (addBirthdayLikeCount == 1) {
                        postDelayed(addBirthdayLikeRun, 1000L)
                    }
                    addBirthdayLikeCount(1)
                    // The guide preference is written once; afterwards the in-memory flag skips
                    // the write.
                    if (birthdayLikeGuide == 0) {
                        birthdayLikeGuide = 1
                        AppInstances.getCommonPreference().edit()
                            .putInt("key_birthday_like_guide", 1)
                            .apply()
                    }
                }
                return
            }
            this.findViewById<ImageView>(R.id.ic_quick_mes) -> {
                HiyaBase.showQuickMesSheet?.invoke(context as Activity, quickMesData)
                return
            }
            fllCommentRush -> {
                // With the bullet panel open, tapping opens the comment box. Otherwise it opens
                // the panel through the arrow's own click handling.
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
            ivRushArrow -> {
                if (findViewById<FrameLayout>(R.id.fl_rush_bullet).visibility == GONE) {
                    findViewById<FrameLayout>(R.id.fl_rush_bullet)?.visibility = VISIBLE
                    // A 180° rotation flips the arrow to show the panel is open. Opening it clears
                    // the unread rush count and hides its badge.
                    ivRushArrow?.rotationX = 180f
                    RoomInstance.getInstance().setRushUnreadCount(0)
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
}
