/*
 * Shows a non-cancelable centered dialog for a family coffer, with the family name, coin count and
 * minimum level on a card tinted by the family level colours. Tapping open shows a loading
 * indicator and asks RoomApi to receive the coffer reward, with the result handled on the main
 * thread. A zero status fills in the won coins; any other status switches the result face to an
 * empty, sorry state. Either outcome then flips the card in 3D from the open face to the result
 * face, and isAnim blocks further open taps once the flip starts.
 */
package com.global.live.ui.family

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.family.FamilyApi
import com.global.live.api.room.RoomApi
import com.global.live.json.family.CofferJson
import com.global.live.ui.live.ext.mainThread
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelLayout
import com.jzp.rotate3d.Rotate3D

class GoldOpenSheet(val activity: Activity, val cofferJson: CofferJson?) :
    BaseCenterSheet(activity), View.OnClickListener {

    init {
        setCancelable(false)
        // Card gradient from the family level colours; the first slot takes the second colour,
        // a single colour is doubled, and gold is the fallback.
        val colors: IntArray = cofferJson?.family?.level_info?.live_card_bg?.let {
            if (it.isNullOrEmpty()) defaultColors()
            else if (it.size > 1) {
                // With three colours [A, B, C] this yields [B, A, A]: only the first two entries
                // are read, swapped, and the rest repeat the first.
                IntArray(it.size) { position ->
                    if (position == 0) {
                        ColorUtils.parseColor(it[1])
                    } else {
                        ColorUtils.parseColor(it[0])
                    }
                }
            } else intArrayOf(ColorUtils.parseColor(it[0]), ColorUtils.parseColor(it[0]))
        } ?: defaultColors()
        findViewById<FilletLabelLayout>(R.id.fl_content)
            .filletViewModel.setColors(colors)
        findViewById<TextView>(R.id.tv_family_name).text =
            cofferJson?.family?.name
        findViewById<TextView>(R.id.tv_coin).text =
            cofferJson?.coins.toString()
        findViewById<TextView>(R.id.tv_level).text =
            "${resources.getString(R.string.The_lowest_level)} Lv${cofferJson?.min_level}"

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            if (isAnim) return@setOnClickListener
            openRed()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_details).setOnClickListener {
            // Opens the detail list for this coffer's room, using 0 when no room id is present.
            FamilyRedGoldsActivity.open(context, cofferJson?.room_id ?: 0L)
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.dialog_coffer_gold_open
    }

    /**
     * Set to true once the flip starts and never cleared in this class, so open only works until a
     * result has been shown.
     */
    var isAnim = false
    private fun openRed() {
        Loading.showLoading(context)
        RoomApi().cofferRecvRed(cofferJson?.room_id)
            .mainThread()
            .subscribe({
                Loading.dismiss(context)
                // Status 0 means the reward was received. The else branch hides the coins row with
                // INVISIBLE rather than GONE, so the layout keeps its space.
                if (it.status == 0) {
                    findViewById<TextView>(R.id.tv_success_coins).text = it.coins.toString()
                    context.liveEvent(
                        "show", "open_vault", hashMapOf(
                            "status" to "success",
                            "coins" to it.coins
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.tv_success_title).text =
                        resources.getString(R.string.Sorry)
                    findViewById<TextView>(R.id.tv_success_content).text =
                        resources.getString(R.string.You_didnt_get_it)
                    findViewById<ImageView>(R.id.iv_success_bg).setImageResource(R.drawable.ic_family_coffer_empty)
                    findViewById<LinearLayout>(R.id.ll_success_coins).visibility = View.INVISIBLE
                    context.liveEvent("show", "open_vault", hashMapOf("status" to "fault"))
                }
                // Runs for both statuses. On a request error the card stays on the open face and
                // only a toast appears, so the user can tap open again.
                animSuccess()
            }, {
                Loading.dismiss(context)
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    private fun animSuccess() {
        isAnim = true
        // Rotates from fl_open (positive view) to fl_success (negative view) inside the sheet's
        // root layout.
        Rotate3D.Builder(activity)
            .setParentView(findViewById<LinearLayout>(R.id.layout_sheet_dialog))
            .setPositiveView(findViewById<CardView>(R.id.fl_open))
            .setNegativeView(findViewById(R.id.fl_success))
            .create().transform()
    }

    private fun defaultColors(): IntArray {
        // Gold pair used when the family has no level colours.
        return intArrayOf(ColorUtils.parseColor("#AA8351"), ColorUtils.parseColor("#CAB08F"))
    }

    override fun onClick(v: View?) {

    }

}
