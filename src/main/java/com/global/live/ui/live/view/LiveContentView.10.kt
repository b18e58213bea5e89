package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.json.live.PkFristBloodMesJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.mic.DatingMicrophoneParentView
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.mic.TwoMicrophoneParentView
import com.global.live.utils.LiveConfig
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView

class LiveContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveContentView(context, attrs, defStyle) {

    private var timer: MyTimer? = null
    private var cureTime: ClickTimer? = null

    private var live_user_view: LiveUserView? = null

    private var live_partyroom_user_view: LiveUserPartyRoomView? = null

    private var pkType: Int = 0

    private lateinit var ll_extend_function : LiveExtendFunctionLayout
    private var pk_cure_task : LinearLayout? = null
    override fun setRoomData(roomDetailJson: RoomDetailJson?) {
        // The bullet view is shown outside rush rooms but is never hidden by this method.
        if (!RoomInstance.getInstance().isRushRoom) {
            findViewById<LiveBulletView>(R.id.live_bullet_view).visibility = View.VISIBLE
            findViewById<LiveBulletView>(R.id.live_bullet_view).setShow(true)
        }
        // Only user views already added (`isAdd`) receive the new data.
        if (live_user_view != null && live_user_view?.isAdd == true)
            live_user_view?.setData(roomDetailJson)
        if (live_partyroom_user_view != null && live_partyroom_user_view?.isAdd == true)
            live_partyroom_user_view?.setData(roomDetailJson)
        if (LiveConfig.getPKRankEnabled()) {
            if (RoomInstance.getInstance().isManager()) {
                if (RoomInstance.getInstance().isSingRoom) {
                    // 是否显示SPK
                    if (RoomInstance.getInstance().roomDetailJson?.pk_song_info?.is_show == true) {
                        findViewById<FrameLayout?>(R.id.fl_pk)?.visibility =
                            View.VISIBLE
                        // fll_comment is re-laid out after fl_pk becomes visible, since the layout
                        // around it changed.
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
            // Rush rooms always hide fl_pk, overriding whatever the manager branch above chose.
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
        updateRoomType(
            roomDetailJson?.room_info?.type,
            roomDetailJson?.mic_room_info?.max_mic_cnt
        )
        // The microphone-type checks below run only after `updateRoomType` and the base call have
        // processed this room data.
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


        // VIP mic counts as open only when status equals exactly 1. A null info or null status
        // gives false.
        val isOpenVIPMic =
            roomDetailJson?.template_room_info?.vip_mic_info != null && roomDetailJson?.template_room_info?.vip_mic_info?.status != null && roomDetailJson?.template_room_info?.vip_mic_info?.status == 1
        if (isOpenVIPMic) {
            // The member found by `getMicPos(6000)` is written into `vip_mic_info`, replacing its
            // previous member, which may be null.
            val pos = RoomInstance.getInstance().getMicPos(6000)
            roomDetailJson?.template_room_info?.vip_mic_info?.member = pos?.member
        }
        updateBossSeat()
        updateBossSeatView(roomDetailJson?.room_info?.pk_info)
        updatePKRoom(roomDetailJson?.pk)
        if (RoomInstance.getInstance().isPartyRoom) {
            // First blood is shown only when `first_blood_status` equals 1. Any other value, or
            // null pk, hides the item.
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
        if (medicalCountDown > 0 ) {
            // A null room type counts as non-sing, so the cure entry appears in every room type
            // except TYPE_SING.
            if (RoomInstance.getInstance().type == null || RoomInstance.getInstance().type != RoomInstance.TYPE_SING) {
                if (RoomInstance.getInstance().isPartyRoom) {
                    ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE, roomDetailJson?.pk?.medical_count_down)
                } else {
                    addPkCureTask()
                    pk_cure_task?.visibility = View.VISIBLE
                    // The old cure countdown is removed before being replaced, so only one
                    // ClickTimer is ever posted. A delay of 0 runs its first tick on the next
                    // message-loop pass.
                    removeCallbacks(cureTime)
                    // The `!!` cannot fail here because `medicalCountDown > 0` implies
                    // `medical_count_down` is non-null. `toInt()` narrows the Long, so 90L becomes
                    // a 90 countdown.
                    cureTime = ClickTimer(roomDetailJson?.pk?.medical_count_down!!.toInt())
                    postDelayed(cureTime, 0)
                }
            }
        }

        val isInPk = roomDetailJson?.pk?.is_in_match == true
        // The match timer starts only while the wait animation is GONE, so repeated room data
        // during an ongoing match does not restart the countdown.
        if (isInPk && findViewById<SafeLottieAnimationView?>(R.id.tv_pk_wait_time)?.visibility == View.GONE) {
            findViewById<ImageView?>(R.id.iv_pk)?.visibility = View.GONE
            findViewById<SafeLottieAnimationView?>(R.id.tv_pk_wait_time)?.visibility =
                View.VISIBLE
            removeCallbacks(timer)
            // `timer?.sheet` is read from the previous timer before the field is overwritten, so
            // it carries over into the new one. The first tick comes after 1000 ms.
            timer = MyTimer(timer?.sheet, roomDetailJson?.pk?.match_time!!.toInt())
            postDelayed(timer, 1000)
            pkType = roomDetailJson.pk?.type ?: 0
        }
        updateVoice()
        // touchClearLayout is shown in every room except party rooms.
        if (!RoomInstance.getInstance().isPartyRoom) {
            touchClearLayout?.show()
        }
        if (getMicrophone() is TwoMicrophoneParentView) {
            (getMicrophone() as TwoMicrophoneParentView).setData(
                roomDetailJson?.template_room_info?.double_task_info
            )
        }

        // In sing rooms the pk-song icon replaces fl_simple_pk, and its image reflects whether a
        // song PK is running.
        if (RoomInstance.getInstance().isSingRoom) {
            findViewById<FrameLayout?>(R.id.fl_simple_pk)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.iv_pk_song)?.visibility = View.VISIBLE
            if (RoomInstance.getInstance().isSongPk) {
                findViewById<ImageView?>(R.id.iv_pk_song)?.setImageResource(com.global.resource.R.drawable.ic_song_pk_start)
            } else {
                findViewById<ImageView?>(R.id.iv_pk_song)?.setImageResource(com.global.resource.R.drawable.ic_song_pk_before)
            }
            if(RoomInstance.getInstance()
                    .robSongShow()&&RoomInstance.getInstance().isManager()){
                // Only an explicit `false` shows the rob-song controls. A null `song_config` or
                // null `egypt_user` falls to the weekly-card branch.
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

        setPkNew()
        updateRoomNeedView()

        liveRoomPendantViewManager?.onRoomDataChanged()
        setUnionPendantData(roomDetailJson)
        updateVoteData(roomDetailJson)
    }
}
