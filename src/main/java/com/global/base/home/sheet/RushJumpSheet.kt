/*
 * Shows a non-cancelable marketing popup whose text, button label and icon come from a
 * RushJumpJson, and sends the user to a room or a scheme URL when the button is tapped. Attaching
 * to the window logs a show event and reports the popup to the server. Each button click dismisses
 * the sheet, logs an action, and only the rush button navigates. The choice of target depends on
 * the constructor's type and on roomId, which is read on each click. Showing the sheet also stores
 * a preference flag.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import com.global.base.HiyaBase
import com.global.base.R
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.ext.thanZero
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.live.RushJumpJson
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.common.HiyaConstants
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.json.JSONObject

class RushJumpSheet(val activity: Activity, val rushJumpJson: RushJumpJson, val type: Int)
    : BaseCenterSheet(activity), View.OnClickListener {

    /**
     * Starts at 0. Click events log it in place of rushJumpJson.room_id only when it passes
     * thanZero. When type is not 1, a json room equal to it makes the button open the scheme
     * instead of the room.
     */
    var roomId: Long? = 0

    init {
        // Back presses and outside touches cannot close the sheet, so iv_close and tv_rush_btn are
        // the only ways out.
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_rush_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_text).text = rushJumpJson.text
        findViewById<TextView>(R.id.tv_rush_btn).text = rushJumpJson.button_text
        findViewById<WebImageView>(R.id.wiv_rush).setImageURI(rushJumpJson.icon)
        findViewById<WebImageView>(R.id.wiv_rush).reportLog("RushJumpSheet","init",rushJumpJson.icon)
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_rush_jump
    }

    /**
     * Maps game_type to the "from" label sent with every event: 6, 11 and 14 have labels, and any
     * other value gives an empty string.
     */
    private fun getFrom(): String {
        return when (rushJumpJson.game_type) {
            6 -> {
                "want_pro"
            }
            11 -> {
                "lucky_chances"
            }
            14 -> {
                "mp_music_game"
            }
            else -> {
                ""
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs "type" as 0 when the constructor type is 1 and as 1 for any other value, for
        // example type 2 logs 1.
        liveEvent(
            "show", "newuser_packet_guide",
            hashMapOf(
                "show_type" to rushJumpJson.show_type,
                "type" to if (type == 1) 0 else 1,
                "from" to getFrom(),
            "game_id" to rushJumpJson.game_id)
        )
        // Both handlers are empty, so a failed report is swallowed and never affects the sheet.
        BaseLiveApi().liveShowFplayPop(type, rushJumpJson.show_type, rushJumpJson.game_type)
            .subscribe({}, {})
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    override fun onClick(v: View?) {
        // The when compares v against views looked up again by id, so a click from any other view
        // does nothing.
        when (v) {
            findViewById<ImageView>(R.id.iv_close) -> {
                dismiss()
                liveEvent(
                    "click", "newuser_packet_guide",
                    hashMapOf(
                        "show_type" to rushJumpJson.show_type,
                        "type" to if (type == 1) 0 else 1,
                        "from" to getFrom(),
                        "action" to 0,
                        "room_id" to if (roomId.thanZero()) roomId else rushJumpJson.room_id,
                    "game_id" to rushJumpJson.game_id))
            }
            findViewById<TextView>(R.id.tv_rush_btn) -> {
                dismiss()
                liveEvent(
                    "click", "newuser_packet_guide",
                    hashMapOf(
                        "show_type" to rushJumpJson.show_type,
                        "type" to if (type == 1) 0 else 1,
                        "from" to getFrom(),
                        "action" to 1,
                        "room_id" to if (roomId.thanZero()) roomId else rushJumpJson.room_id,
                    "game_id" to rushJumpJson.game_id))
                // With type 1, the button opens the json room only when its room_id passes
                // thanZero, and otherwise only dismisses.
                if (type == 1) {
                    if (rushJumpJson.room_id.thanZero()) {
                        val extInfo = JSONObject()
                        // The scheme goes along as extra room info under RUSH_SCHEME only when
                        // isNNNEmpty accepts it.
                        if (rushJumpJson.scheme.isNNNEmpty()) {
                            extInfo.put(HiyaConstants.RUSH_SCHEME, rushJumpJson.scheme)
                        }
                        // room_id has already passed thanZero here, so the 0 fallback only
                        // satisfies the nullable type.
                        HiyaBase.openRoomUtilsOpenRoom(
                            activity, rushJumpJson.room_id ?: 0,
                            "newuser_packet_guide", extInfo
                        )
                    }
                } else {
                    // Example: json room 55 with roomId 12 opens room 55, while json room 55 with
                    // roomId 55 falls through to the scheme URL.
                    if (rushJumpJson.room_id.thanZero() && rushJumpJson.room_id != roomId) {
                        val extInfo = JSONObject()
                        if (rushJumpJson.scheme.isNNNEmpty()) {
                            extInfo.put(HiyaConstants.RUSH_SCHEME, rushJumpJson.scheme)
                        }
                        HiyaBase.openRoomUtilsOpenRoom(
                            activity, rushJumpJson.room_id ?: 0,
                            "newuser_packet_guide", extInfo
                        )
                    } else {
                        // The scheme is passed as it is, even when empty.
                        HiyaBase.openActivityByUrl(
                            activity,
                            rushJumpJson.scheme
                        )
                    }
                }
            }
        }
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        // The flag is written before super.showOption runs, so it is stored whatever that call
        // returns.
        AppInstances.getCommonPreference().edit { putBoolean("key_has_show_rush_jump_sheet", true) }
        return super.showOption(rootView, isTop, isShowNav)
    }
}
