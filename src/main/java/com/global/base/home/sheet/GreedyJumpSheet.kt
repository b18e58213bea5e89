/*
 * Shows a non-cancelable centered sheet from a GreedyJumpJson with text, a button label and an
 * icon, and routes both clicks through its own onClick. Each attach to a window logs a
 * "newuser_packet_guide" show event and reports the display through BaseLiveApi. A click on close
 * or on the button dismisses the sheet and logs a click event with action 0 or 1. After that, the
 * button opens a room when type is 1, or opens the scheme URL for any other type. type, show_type
 * and game_type shape the show event and both click events the same way.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.R
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.ext.thanZero
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.live.GreedyJumpJson
import com.global.live.analytics.liveEvent
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.json.JSONObject
import java.util.HashMap

class GreedyJumpSheet(
    val activity: Activity,
    val greedyJumpJson: GreedyJumpJson,
    val type: Int
) :
    BaseCenterSheet(activity), View.OnClickListener {
    override fun getLayoutResId(): Int? = R.layout.sheet_greedy_jump
    /**
     * Starts at 0 and is not changed in this class, so click events report greedyJumpJson.room_id
     * unless a caller sets roomId to a value passing thanZero.
     */
    var roomId: Long? = 0

    init {
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_greedy_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_text).text = greedyJumpJson.text
        findViewById<TextView>(R.id.tv_greedy_btn).text = greedyJumpJson.button_text
        findViewById<WebImageView>(R.id.wiv_greedy).setImageURI(greedyJumpJson.icon)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        liveEvent(
            "show", "newuser_packet_guide", HashMap<String, Any?>().apply {
                this["show_type"] = greedyJumpJson.show_type
                // type 1 is logged as 0 and every other type as 1.
                this["type"] = if (type == 1) 0 else 1
                // game_type 6 maps to "greedy_pro", 11 to "lucky_slots", and any other value to an
                // empty string.
                this["from"] =
                    if (greedyJumpJson.game_type == 6) "greedy_pro" else if (
                        greedyJumpJson.game_type == 11) "lucky_slots" else ""
            }
        )
        // Both subscribe lambdas are empty, so the result is discarded and an error is consumed
        // instead of reaching RxJava's global error handler.
        BaseLiveApi().liveShowFplayPop(type, greedyJumpJson.show_type, greedyJumpJson.game_type)
            .subscribe({
            }, {
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by comparing it with the views looked up by id.
        if (v == findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
            liveEvent(
                "click", "newuser_packet_guide", HashMap<String, Any?>().apply {
                    this["show_type"] = greedyJumpJson.show_type
                    this["type"] = if (type == 1) 0 else 1
                    this["from"] =
                        if (greedyJumpJson.game_type == 6) "greedy_pro" else if (
                            greedyJumpJson.game_type == 11) "lucky_slots" else ""
                    // Action 0 marks a close, against 1 for the button.
                    this["action"] = 0
                    this["room_id"] = if (roomId.thanZero()) roomId else greedyJumpJson.room_id
                }
            )
        } else if (v == findViewById<TextView>(R.id.tv_greedy_btn)) {
            dismiss()
            liveEvent(
                "click", "newuser_packet_guide", HashMap<String, Any?>().apply {
                    this["show_type"] = greedyJumpJson.show_type
                    this["type"] = if (type == 1) 0 else 1
                    this["from"] =
                        if (greedyJumpJson.game_type == 6) "greedy_pro" else if (
                            greedyJumpJson.game_type == 11) "lucky_slots" else ""
                    this["action"] = 1
                    this["room_id"] = if (roomId.thanZero()) roomId else greedyJumpJson.room_id
                }
            )
            if (type == 1) {
                // When room_id does not pass thanZero, the button only dismisses the sheet and
                // logs the event.
                if (greedyJumpJson.room_id.thanZero()) {
                    HiyaBase.openRoomUtilsOpenRoom(
                        activity,
                        greedyJumpJson.room_id ?: 0L,
                        "newuser_packet_guide",
                        JSONObject().apply {
                            // greedy_scheme is added to the extras only when scheme passes
                            // isNNNEmpty; otherwise an empty JSONObject is sent.
                            if (greedyJumpJson.scheme.isNNNEmpty())
                                put("greedy_scheme", greedyJumpJson.scheme)
                        }
                    )
                }
            } else {
                // Any type other than 1 treats scheme as a URL to open.
                HiyaBase.openActivityByUrl(activity, greedyJumpJson.scheme)
            }


        }
    }
}
