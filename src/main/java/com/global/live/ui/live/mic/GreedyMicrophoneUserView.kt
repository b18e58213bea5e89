/*
 * Draws one seat of a room's mic layout, the greedy seat that RoomHeartManager calls address as
 * seat -1, and decides what a tap on it does. The click listener checks micJson's on_call, whether
 * the current user is on a mic, is host or manager, and the seat's blocked flag. From that it
 * posts a ClickUserEvent, shows a toast, opens JoinRoomMicSheet, opens the manager option sheet or
 * asks to go up on the seat. updateData redraws the mute icon, host or position badge and join
 * label from micJson, then updateUserData paints the locked or open look from the room detail.
 * showEmpty and hideEmpty swap the empty placeholder in and out.
 */
package com.global.live.ui.live.mic

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.sheet.JoinRoomMicSheet
import com.global.live.widget.StretchedImageView
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.fillet.FilletAutoResizeTextView
import com.global.live.widget.fillet.FilletImageView
import com.solvevio.common.base.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class GreedyMicrophoneUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {
    override fun getLayoutResId(): Int =
        R.layout.layout_greedy_microphone_user

    /**
     * Seat number shown in tv_mic_pos for a non-host member, starting at 1; setRealPos writes the
     * label without changing this, so the next updateData puts index back.
     */
    var index = 1
    init {
        setOnClickListener(OnClickListener {
            // The body runs only when isFastClick() returns true.
            if (FastClickUtils.isFastClick()) {
                // An on_call of -1 gets the role checks below; any other value just posts
                // ClickUserEvent for the seated member.
                if (micJson?.on_call == -1) {
                    // User already on a mic and not host: a manager always gets the user event,
                    // anyone else first needs the seat unblocked.
                    if (RoomInstance.getInstance().isInMic(HiyaBase.mid)
                        && !RoomInstance.getInstance().isHost()
                    ) {
                        if (RoomInstance.getInstance().isManager()) {
                            // The member id falls back to 0 when micJson or its member is null, so
                            // the event is still posted.
                            EventBus.getDefault().post(ClickUserEvent(micJson?.member?.id ?: 0, "mic"))
                        } else {
                            if (micJson?.is_blocked == true) {
                                ToastUtil.showLENGTH_SHORT(R.string.Seat_locked_by_owner)
                                return@OnClickListener
                            }
                            EventBus.getDefault().post(ClickUserEvent(micJson?.member?.id ?: 0, "mic"))
                        }
                    } else {
                        // Reached when the user is not on a mic, or is the host; managers get the
                        // option sheet instead of joining at once.
                        if (RoomInstance.getInstance().isManager()) {
                            showUserSheet()
                        } else {
                            if (micJson?.is_blocked == true) {
                                ToastUtil.showLENGTH_SHORT(R.string.Seat_locked_by_owner)
                            } else {
                                // An up_mic_status of 1 with isJoinGroup false opens the join
                                // sheet; in every other case the user is put on seat -1 at once.
                                val openApplyRequest =
                                    RoomInstance.getInstance().roomJson?.up_mic_status == 1
                                if (openApplyRequest && !RoomInstance.getInstance()
                                        .isJoinGroup
                                ) {
                                    JoinRoomMicSheet(context as Activity,"4").showOption()
                                } else {
                                    RoomHeartManager.getInstance()
                                        .liveForceUpMic(-1)
                                }
                            }
                        }
                    }
                } else {
                    EventBus.getDefault().post(ClickUserEvent(micJson?.member?.id ?: 0, "mic"))
                }
            }
        })
    }

    override fun updateData() {

        // The mute icon is always made visible here; close_status 1 picks the off image and any
        // other value, null included, the on image.
        findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = View.VISIBLE
        if (micJson?.close_status == 1) {
            findViewById<StretchedImageView>(R.id.iv_mic_off)
                .setImageResource(R.drawable.ic_greedy_mic_off)
        } else {

            findViewById<StretchedImageView>(R.id.iv_mic_off)
                .setImageResource(R.drawable.ic_greedy_mic_on)
        }

        // With a member, the bottom bar shows either the host badge and host background or the
        // position number and dark background, and the join label hides.
        if (micJson?.member != null) {
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = View.VISIBLE
            if (RoomInstance.getInstance().isHost(micJson?.member?.id ?: 0)){
                findViewById<FrameLayout>(R.id.fl_bottom).setBackgroundResource(R.drawable.bg_radius25_mic)
                findViewById<ImageView>(R.id.iv_greedy_fangzhu).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_mic_pos).visibility=View.GONE
            }else{
                findViewById<TextView>(R.id.tv_mic_pos).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_mic_pos).text = index.toString()
                findViewById<ImageView>(R.id.iv_greedy_fangzhu).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_bottom).setBackgroundResource(R.drawable.bg_radius25_black50)
            }
            findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).visibility = View.GONE

        } else {
            // No member: the bottom bar hides and the join label shows, with its text set by
            // updateUserData below.
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = View.GONE
            findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).visibility = View.VISIBLE
        }
        // Called without an argument, so the lock state is read again from the room detail on each
        // update; the base class update runs after this view's own changes.
        updateUserData()
        super.updateData()
    }


    /**
     * The default is read at call time; a null roomDetailJson or mic_room_info gives false, the
     * open look. Only image, text and background change here, never visibility.
     */
    fun updateUserData(block: Boolean = RoomInstance.getInstance().roomDetailJson?.mic_room_info?.is_block_greedy_mic==true) {
        if (block) {
            findViewById<FilletImageView>(R.id.iv_empty)
                .setImageResource(R.drawable.ic_live_mic_lock)
            findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).text = resources.getString(R.string.Locked)
            findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).setBackgroundResource(R.drawable.bg_radius25_black50)
        } else {
            findViewById<FilletImageView>(R.id.iv_empty)
                .setImageResource(R.drawable.ic_live_mic_god_seat)
            findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).text = resources.getString(R.string.Join)
            findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).setBackgroundResource(R.drawable.bg_gradient_join)
        }
    }

    /**
     * Sets the label directly without touching index, so it lasts only until the next updateData.
     */
    fun setRealPos(realPos: Int) {
        findViewById<TextView>(R.id.tv_mic_pos).text = realPos.toString()
    }

    /**
     * Passes false, so an empty seat always shows the open Join look, whatever the room detail's
     * lock flag says.
     */
    override fun showEmpty() {
        super.showEmpty()
        findViewById<FilletImageView>(R.id.iv_empty).visibility = View.VISIBLE
        findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).visibility = View.VISIBLE
        avatarView?.visibility = View.GONE
        updateUserData(false)
        findViewById<View>(R.id.view_avatar_stroke).visibility = View.INVISIBLE
    }

    /**
     * Unlike showEmpty, this does not call the base method, and it makes the mute icon visible
     * even before updateData has run.
     */
    override fun hideEmpty() {
        findViewById<FilletAutoResizeTextView>(R.id.tv_join_text).visibility = View.GONE
        findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = View.VISIBLE
        findViewById<FilletImageView>(R.id.iv_empty).visibility = View.GONE
        findViewById<View>(R.id.view_avatar_stroke).visibility =View.VISIBLE
    }

    /**
     * Hides the voice frame when the speaking animation stops; videoAnimStart shows it again.
     */
    override fun videoAnimStop() {
        findViewById<FrameLayout>(R.id.fl_voice).visibility = GONE

    }

    override fun videoAnimStart() {
        findViewById<FrameLayout>(R.id.fl_voice).visibility = VISIBLE

    }

    /**
     * Option sheet for the seat; the lock and open items call liveBlockMic on seat -1 and repaint
     * through updateUserData in that call's callback.
     */
    private fun showUserSheet() {
        val sheet = SelectBottomSheet(
            context as Activity,
            object : BaseSelectBottomSheet.OnSheetItemClickListener {
                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                    if (tag == R.string.lock_the_seat) {
                        // The callback paints the locked look itself, without waiting for the room
                        // detail to change.
                        RoomHeartManager.getInstance().liveBlockMic(-1, "block", context) { updateUserData(true) }
                        liveEvent(context,"live_show","seat")

                    } else if (tag == R.string.open_the_seat) {
                        RoomHeartManager.getInstance().liveBlockMic(-1, "cancel", context) { updateUserData(false) }
                    } else if (tag == R.string.take_the_seat) {
                        // The lock flag is read again at tap time, since it may have changed after
                        // the sheet was built.
                        val is_block_greedy_mic=RoomInstance.getInstance().roomDetailJson?.mic_room_info?.is_block_greedy_mic==true
                        if (is_block_greedy_mic){
                            ToastUtil.showLENGTH_SHORT(R.string.Seat_locked_by_owner)
                            return
                        }
                        val openApplyRequest =
                            RoomInstance.getInstance().roomJson?.up_mic_status == 1
                        if (openApplyRequest && !RoomInstance.getInstance()
                                .isJoinGroup
                        ) {
                            JoinRoomMicSheet(context as Activity,"4").showOption()
                        } else {
                            RoomHeartManager.getInstance()
                                .liveForceUpMic(-1)
                        }
                    } else if (tag == R.string.invite_to_seat) {
                        // Invite to seat is added below in every case, so this branch can always
                        // be reached.
                        inviteMic()
                    }
                }
            })
        // A manager gets open or lock from the current flag, plus take the seat when not host and
        // the seat is unlocked; others get take only when unlocked. Example: a host manager on a
        // locked seat sees open the seat and invite to seat.
        val options: MutableList<BaseSelectBottomSheet.OptionItem> = ArrayList()
        var is_block_greedy_mic=false
        if (RoomInstance.getInstance().isManager()) {
            // The lock flag here is read through RoomInit.getRoomInstance(), while the other
            // checks use RoomInstance.getInstance().
            if (RoomInit.getRoomInstance()?.roomDetailJson?.mic_room_info?.is_block_greedy_mic == true) {
                options.add(
                    BaseSelectBottomSheet.OptionItem(
                        BaseApplication.getAppContext().getString(R.string.open_the_seat),
                        R.string.open_the_seat
                    )
                )
            } else {
                options.add(
                    BaseSelectBottomSheet.OptionItem(
                        BaseApplication.getAppContext().getString(R.string.lock_the_seat),
                        R.string.lock_the_seat
                    )
                )
            }
            if (!RoomInstance.getInstance().isHost()){
                is_block_greedy_mic=RoomInstance.getInstance().roomDetailJson?.mic_room_info?.is_block_greedy_mic==true
                if (!is_block_greedy_mic) {
                    options.add(
                        BaseSelectBottomSheet.OptionItem(
                            BaseApplication.getAppContext().getString(R.string.take_the_seat),
                            R.string.take_the_seat
                        )
                    )
                }
            }
        }else{
            is_block_greedy_mic=RoomInstance.getInstance().roomDetailJson?.mic_room_info?.is_block_greedy_mic==true
            if (!is_block_greedy_mic) {
                options.add(
                    BaseSelectBottomSheet.OptionItem(
                        BaseApplication.getAppContext().getString(R.string.take_the_seat),
                        R.string.take_the_seat
                    )
                )
            }
        }
        options.add(BaseSelectBottomSheet.OptionItem(context.getString(R.string.invite_to_seat), R.string.invite_to_seat))
        // Invite to seat is always added above, so the list is never empty and the sheet always
        // shows.
        if (options.isNotEmpty()) {
            sheet.addItems(options)
            sheet.showOption()
        }
    }
}
