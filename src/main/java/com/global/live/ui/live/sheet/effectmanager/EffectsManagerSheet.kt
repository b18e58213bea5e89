/*
 * Presents a bottom sheet of five effect switches for the current room. It seeds them from the
 * room singleton's detail data and records their starting values in switchMaps. Listeners on the
 * room animation and room sound switches stop sound from staying on while animation is off, and
 * the ambient music switch reports user taps to analytics. Saving, or confirming the
 * unsaved-changes dialog shown on dismiss, sends one update request per changed setting, writes
 * the new values into the cached room detail, and closes the sheet once all requests succeed.
 * Clearing switchMaps is what lets a later dismiss skip the unsaved-changes check.
 */
package com.global.live.ui.live.sheet.effectmanager

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.widget.AppSwitch
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.ProtoTextView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.KaceViewUtils
import rx.Observable

/**
 * Acts as its own click listener, and onClick reacts only to the save button.
 */
class EffectsManagerSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {
    private val roomApi: RoomApi by lazy {
        RoomApi()
    }

    /**
     * Holds each switch's checked state as taken at the end of setup, keyed by the switch view. A
     * switch counts as edited when its current state differs from its entry here, so emptying the
     * map makes every comparison see no edits.
     */
    val switchMaps = HashMap<AppSwitch, Boolean>(5)
    /**
     * Holds the sound state saved when room animation is turned off, so that turning animation
     * back on restores it. Null means there is nothing to restore.
     */
    var cacheRoomSoundChecked: Boolean? = null
    override fun getLayoutResId(): Int? =
        R.layout.sheet_live_effects_manager_sheet
    init {
        // Non-managers never see the room section. Managers see it, but below room level 8 it is
        // dimmed and covered by a view whose only effect is a toast when tapped.
        if (!(RoomInstance.getInstance() as BaseRoomInstance).isManager()) {
            KaceViewUtils.findViewById(this, R.id.ll_room_content, FilletLinearLayout::class.java).visibility = View.GONE
        } else {
            // A missing level at any step of the chain counts as 0, so such a room falls under the
            // level 8 threshold.
            val level = if (RoomInstance.getInstance().roomDetailJson?.room_info?.room_exp?.level == null){
                0
            }else{
                RoomInstance.getInstance().roomDetailJson?.room_info?.room_exp?.level?:0
            }
            // Example: level 7 dims the section to half opacity and shows the cover, while level 8
            // or more leaves it usable.
            if (level<8){
                KaceViewUtils.findViewById(this, R.id.ll_room_content, FilletLinearLayout::class.java).alpha = 0.5f
                KaceViewUtils.findViewById(this, R.id.ll_room_cover,LinearLayout::class.java).visibility = View.VISIBLE
                KaceViewUtils.findViewById(this, R.id.ll_room_cover,LinearLayout::class.java).setOnClickListener {
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Room_EffectsManagement_Room_Level)
                }
            }
        }
        KaceViewUtils.findViewById(this, R.id.tv_save, ProtoTextView::class.java).setOnClickListener(this)
        // Gift animation is on for any status except 2, including when the status or the whole
        // detail is missing.
        KaceViewUtils.findViewById(this, R.id.switch_person_gift_animation, AppSwitch::class.java).isChecked =
            RoomInstance.getInstance().roomDetailJson?.user_effects_switch?.status != 2
        KaceViewUtils.findViewById(this, R.id.switch_person_enter_animation, AppSwitch::class.java).isChecked =
            !RoomInstance.getInstance().isEffectEntryRoomClose
        // room effects status: 1 = all on, 2 = all off, 3 = animation without sound
        val status =
            RoomInstance.getInstance().roomDetailJson?.room_effects_switch?.status
        // Sound is on for status 1 or null, and off for both 2 (all off) and 3 (animation without
        // sound).
        KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java).isChecked =
            (status == null || status != 2) && (status == null || status != 3)
        // Animation stays on for status 3, so status 3 gives animation on with sound off.
        KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java).isChecked =
            (status == null || status != 2)
        // A missing mute flag counts as not muted, which leaves the switch on.
        KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java).isChecked =
            !(RoomInstance.getInstance().roomDetailJson?.ambient_music_mute?:false)

        // The snapshot is taken after all checked states are assigned and before any listener is
        // attached. Seeding therefore fires no listener, and the seeded values count as unchanged.
        switchMaps[KaceViewUtils.findViewById(
                    this,
                    R.id.switch_person_gift_animation,
                    AppSwitch::class.java
                )] =
                KaceViewUtils.findViewById(
                    this,
                    R.id.switch_person_gift_animation,
                    AppSwitch::class.java
                ).isChecked

        switchMaps[KaceViewUtils.findViewById(
                    this,
                    R.id.switch_person_enter_animation,
                    AppSwitch::class.java
                )] =
                KaceViewUtils.findViewById(
                    this,
                    R.id.switch_person_enter_animation,
                    AppSwitch::class.java
                ).isChecked

        switchMaps[KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java)] =
            KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java).isChecked

        switchMaps[KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java)] =
            KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java).isChecked

        switchMaps[KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java)] =
            KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java).isChecked

        // Turning animation off pushes sound off and caches that sound was on. Turning animation
        // on restores that cached value once and then clears it. If sound was already off, nothing
        // is cached and sound stays off.
        KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) {
                        if (KaceViewUtils.findViewById(
                                        this,
                                        R.id.switch_room_sound,
                                        AppSwitch::class.java
                                ).isChecked
                        ) {
                            cacheRoomSoundChecked =
                                KaceViewUtils.findViewById(
                                        this,
                                        R.id.switch_room_sound,
                                        AppSwitch::class.java
                                ).isChecked
                            KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java)
                                    .isChecked = false
                        }
                    } else {
                        cacheRoomSoundChecked?.let {
                            KaceViewUtils.findViewById(
                                    this,
                                    R.id.switch_room_sound,
                                    AppSwitch::class.java
                            ).isChecked = it
                            cacheRoomSoundChecked = null
                        }
                    }
                }
        // Any change to sound while animation is off is reverted to off. This keeps the pair out
        // of the one state the save code cannot express, since animation off always maps to status
        // 2. When the animation listener turns sound off, this listener runs again, finds sound
        // already off and does nothing.
        KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java)
                .setOnCheckedChangeListener { _, _ ->
                    if (!KaceViewUtils.findViewById(
                                    this,
                                    R.id.switch_room_animation,
                                    AppSwitch::class.java
                            ).isChecked
                    ) {
                        if (KaceViewUtils.findViewById(
                                        this,
                                        R.id.switch_room_sound,
                                        AppSwitch::class.java
                                ).isChecked
                        ) {
                            KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java)
                                    .isChecked = false
                        }
                    }
                }
        var tmp = KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java)
        // Only presses by the user are logged, and changes made in code fail the isPressed check.
        tmp.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!buttonView.isPressed) return@setOnCheckedChangeListener
            val params = HashMap<String, Any>()
            // The room id falls back to 0L when absent. The status here is 1 for on and 0 for off,
            // unlike the 1/2 codes sent to the server on save.
            params["room_id"] = RoomInstance.getInstance().roomId ?: 0L
            params["status"]= if(isChecked) 1 else 0
            liveEvent("click", "room_setting_sound_panel", params)
        }

        // Video rooms hide this settings frame entirely.
        if (RoomInstance.getInstance().isVideoRoom) {
            KaceViewUtils.findViewById(this, R.id.fl_room_setting, FrameLayout::class.java).visibility = View.GONE
        }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // With unsaved edits the sheet stays open and a dialog asks whether to save. Without edits
        // it closes at once.
        if (checkHasChangedSwitch()) {
            GLAlertDialog.Builder(context)
                    .setMessage(
                            com.global.resource.R.string.You_have_some_content_is_not_saved,
                            com.global.resource.R.string.Settings
                    )
                    .setCancel(
                            com.global.resource.R.string.Hiya_noble_card_cancel
                    ) {
                        // Clearing the snapshot first makes checkHasChangedSwitch return false, so
                        // a dismiss passing through this override again closes the sheet and the
                        // edits are dropped.
                        switchMaps.clear()
                        dismiss()
                    }
                    .setConfirm(
                            com.global.resource.R.string.Hiya_vip_share_save
                    ) {
                        // The sheet closes only after every request succeeds, from inside
                        // updateSwitchState.
                        updateSwitchState()
                    }
                    .show()
        } else {
            super.dismiss(animate, listener)
            switchMaps.clear()
        }
    }

    /**
     * Returns true at the first switch whose current state differs from its snapshot. With an
     * empty map the loop never runs and the result is false.
     */
    private fun checkHasChangedSwitch(): Boolean {
        val set: Set<AppSwitch> = switchMaps.keys
        for (switch: AppSwitch in set) {
            if (switch.isChecked != switchMaps[switch]) {
                return true
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        // Save with no edits just closes the sheet. Edits go through updateSwitchState, which
        // closes the sheet on success.
        if (v == KaceViewUtils.findViewById(this, R.id.tv_save, ProtoTextView::class.java)) {
            if (checkHasChangedSwitch()) {
                updateSwitchState()
            } else {
                dismiss()
            }
        }
    }

    /**
     * Builds one request per changed setting. The type codes are 2 for gift animation, 3 for entry
     * animation, 1 for room effects and 4 for ambient music, and the status is 1 for on and 2 for
     * off, except for the combined room status. Each cached room detail field is updated as its
     * request is queued, before any response arrives. All requests are zipped so the success
     * callback runs once, after every one of them has emitted.
     */
    private fun updateSwitchState() {
        val zipList = ArrayList<Observable<*>>()
        if (switchMaps[KaceViewUtils.findViewById(
                        this,
                        R.id.switch_person_gift_animation,
                        AppSwitch::class.java
                )] !=
                KaceViewUtils.findViewById(
                        this,
                        R.id.switch_person_gift_animation,
                        AppSwitch::class.java
                ).isChecked
        ) {
            val status =
                if (KaceViewUtils.findViewById(this, R.id.switch_person_gift_animation, AppSwitch::class.java).isChecked) {
                    1
                } else 2
            zipList.add(
                    roomApi.updateEffectsSwitch(
                            RoomInstance.getInstance().roomId, 2, status
                    )
            )
            RoomInstance.getInstance().roomDetailJson?.user_effects_switch?.status = status
        }

        if (switchMaps[KaceViewUtils.findViewById(
                        this,
                        R.id.switch_person_enter_animation,
                        AppSwitch::class.java
                )] !=
                KaceViewUtils.findViewById(
                        this,
                        R.id.switch_person_enter_animation,
                        AppSwitch::class.java
                ).isChecked
        ) {
            val status =
                if (KaceViewUtils.findViewById(this, R.id.switch_person_enter_animation, AppSwitch::class.java).isChecked) {
                    1
                } else 2
            zipList.add(
                    roomApi.updateEffectsSwitch(
                            RoomInstance.getInstance().roomId, 3, status
                    )
            )
            RoomInstance.getInstance().roomDetailJson?.user_entry_effects_switch?.status = status
        }

        // Both room switches map to one combined status, so a change to either one sends a single
        // type 1 request.
        if (switchMaps[KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java)] !=
                KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java).isChecked ||
                switchMaps[KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java)] !=
                KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java).isChecked
        ) {
            // Example: animation on with sound off gives 3, both on gives 1, and animation off
            // gives 2 whatever the sound switch shows. This reverses the decoding done in setup.
            var status =
                if (KaceViewUtils.findViewById(this, R.id.switch_room_animation, AppSwitch::class.java).isChecked) {
                    if (KaceViewUtils.findViewById(this, R.id.switch_room_sound, AppSwitch::class.java).isChecked) {
                        1
                    } else 3
                } else 2
            zipList.add(
                    roomApi.updateEffectsSwitch(
                            RoomInstance.getInstance().roomId, 1, status
                    )
            )
            RoomInstance.getInstance().roomDetailJson?.room_effects_switch?.status = status
        }

        if (switchMaps[KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java)] !=
            KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java).isChecked) {
            val status =
                if (KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java).isChecked) {
                    1
                } else 2
            zipList.add(
                roomApi.updateEffectsSwitch(
                    RoomInstance.getInstance().roomId, 4, status
                )
            )
            // The cache stores a mute flag, so the value written is the negation of the switch
            // state.
            RoomInstance.getInstance().roomDetailJson?.ambient_music_mute = !KaceViewUtils.findViewById(this, R.id.switch_music_ambient, AppSwitch::class.java).isChecked
        }

        // The zip combiner discards the responses, because only their joint success matters.
        Observable.zip(zipList) {
        }.mainThread().compose(bindUntilEvent()).progressSubscribe({
            // Clearing the snapshot before dismiss lets the override close the sheet without
            // asking about the edits that were just saved.
            switchMaps.clear()
            dismiss()
        }, context)
    }
}
