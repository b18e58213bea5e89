/*
 * Lets the host choose whether viewers may apply to co-host, and who may apply: 0 for all
 * audiences, 1 for fans, 2 for agency members. Every control sends both values through
 * saveSettings. saveSettings logs a click event, posts the values with RoomApi.linkSetting for the
 * current video room, and then either keeps the server's answer or reverts. render redraws the
 * switch and the single visible check mark from the two current fields, which are the only state
 * and are seeded by the caller.
 */
package com.global.live.ui.live.sheet.linkmic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.live.utils.ToastUtil
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.room.databinding.SheetVideoLinkMicSettingsBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class VideoLinkMicSettingsSheet(
    activity: Activity,
    private var currentAllowApply: Int,
    private var currentApplyScope: Int,
) : BaseBottomSheet(activity) {

    private val api = RoomApi()
    /**
     * Read once at construction; if it is null, every save returns early without an event or a
     * request.
     */
    private val roomIds: VideoRoomIds? = RoomInstance.instance.getVideoRoomIds()
    private lateinit var binding: SheetVideoLinkMicSettingsBinding

    override fun getView(): View {
        binding = SheetVideoLinkMicSettingsBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    /**
     * Reads the lateinit binding, so getView must already have assigned it. render runs before the
     * switch listener is attached, so the first setChecked saves nothing.
     */
    init {
        render()
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        // render also calls setChecked, which fires this listener, so the comparison stops a
        // redraw from saving again. For example, after a failed save the switch is set back on,
        // checked is true and 1 == 1 is true, so nothing is sent.
        binding.switchAllowApply.setOnCheckedChangeListener { _, checked ->
            if (checked != (currentAllowApply == 1)) {
                saveSettings(if (checked) 1 else 0, currentApplyScope)
            }
        }
        // Each scope row keeps the current allow flag and sends only a new scope.
        binding.tvAllAudiences.setOnClickListener {
            saveSettings(currentAllowApply, 0)
        }
        binding.tvFansOnly.setOnClickListener {
            saveSettings(currentAllowApply, 1)
        }
        binding.tvAgencyMembers.setOnClickListener {
            saveSettings(currentAllowApply, 2)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        liveEvent(
            context,
            "show",
            "live_cohost_application",
            hashMapOf<String, Any>().apply {
                put("mid", HiyaBase.mid ?: 0L)
                RoomInstance.instance.putVideoSessionId(this)
                put("from", "host_toolbar")
                put("action_name", "setting")
            },
        )
    }

    private fun saveSettings(allowApply: Int, applyScope: Int) {
        val currentRoomIds = roomIds ?: return
        liveEvent(
            context,
            "click",
            "live_cohost_setting",
            hashMapOf<String, Any>().apply {
                put("mid", HiyaBase.mid ?: 0L)
                put("video_session_id", currentRoomIds.videoSessionId)
                // Analytics codes allowed as 1 and anything else as 2, while the request itself
                // keeps the 0/1 value.
                put("apply", if (allowApply == 1) 1 else 2)
                put(
                    "role_type",
                    when (applyScope) {
                        1 -> "followers"
                        2 -> "guild_members"
                        else -> "all"
                    },
                )
            },
        )
        api.linkSetting(currentRoomIds, allowApply, applyScope)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe(
                {
                    if (it.err_msg.isNullOrBlank()) {
                        // Server values win when present; a null field falls back to the value
                        // that was requested.
                        currentAllowApply = it.allow_apply ?: allowApply
                        currentApplyScope = it.apply_scope ?: applyScope
                        render()
                    } else {
                        // On a reported error the fields stay unchanged, so render puts the switch
                        // and check marks back to the last stored state.
                        ToastUtil.showLENGTH_SHORT(it.err_msg)
                        render()
                    }
                },
                {
                    // A failed call also reverts the controls to the stored state.
                    ToastUtil.showLENGTH_SHORT(it.message)
                    render()
                },
            )
    }

    /**
     * Shows exactly one check mark for scope 0, 1 or 2 and none for any other value; isInvisible
     * keeps the space of the hidden icons in the layout.
     */
    private fun render() {
        binding.switchAllowApply.setChecked(currentAllowApply == 1)
        binding.ivAllAudiences.isInvisible = currentApplyScope != 0
        binding.ivFansOnly.isInvisible = currentApplyScope != 1
        binding.ivAgencyMembers.isInvisible = currentApplyScope != 2
    }

    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean = false
}
