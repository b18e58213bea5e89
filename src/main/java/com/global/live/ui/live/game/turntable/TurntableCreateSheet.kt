/*
 * A centered sheet lets the user choose an entry fee, a player cap and an auto-next flag, then
 * asks the server to create a turntable game for the current room. The constructor restores the
 * last choices from the common preferences, but only when they still appear in the live config
 * lists. Two dropdowns rebuild their rows from the config each time they open, and picking a row
 * both updates the label and saves it. hideList closes both dropdowns, so at most one is open at a
 * time. On confirm, onClick reads the two labels as ints, sends the create request, stores the
 * returned info on the room and closes the sheet.
 */
package com.global.live.ui.live.game.turntable

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLinearLayout

class TurntableCreateSheet(val activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_turntable_create
    }

    init {
        // The status bar height is added so the content sits below it; before Lollipop 0 is used
        // instead.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarHeightUtil.getStatusBarHeight(
            context
        ) else 0
        val mlp: ViewGroup.MarginLayoutParams = findViewById<FrameLayout>(R.id.fl_content)!!.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin scales with screen width: a 375-px-wide screen gives 116 px plus the
        // status bar, and a 750-px screen gives 232 px plus the status bar.
        mlp.topMargin = UIUtils.getScreenWidth() * 116 / 375 + statusBarHeight
        findViewById<FilletLabelTextView>(R.id.dialog_confirm)!!.setOnClickListener(this)
        // Restore the saved fee if it is still offered, otherwise fall back to the first option
        val savedFee = AppInstances.getCommonPreference().getInt("key_turntable_fee", 0)
        // The saved fee is restored only if it matches an entry in ticket_list. For example, with
        // a list of [10, 50, 100], a saved 50 is shown, while a saved 20 (or the default 0) falls
        // back to 10. If the list is missing or empty, the label keeps its layout text.
        var feeInList = false
        for (ticket in LiveConfig.getLiveConfig().turntable_config?.ticket_list.orEmpty()) {
            if (ticket == savedFee) {
                feeInList = true
                break
            }
        }
        if (feeInList) {
            findViewById<TextView>(R.id.tv_fee)!!.text = savedFee.toString()
        } else if (!LiveConfig.getLiveConfig()
                .turntable_config?.ticket_list.isNullOrEmpty()
        ) {
            // The non-empty check above guarantees that index 0 exists here.
            findViewById<TextView>(R.id.tv_fee)!!.text =
                LiveConfig.getLiveConfig().turntable_config
                    ?.ticket_list?.get(0).toString()
        }
        // Same for the saved user count
        val savedCount = AppInstances.getCommonPreference().getInt("key_turntable_count", 0)
        // This uses the same match-or-first rule as the fee, applied to max_user_list.
        var countInList = false
        for (userCount in LiveConfig.getLiveConfig().turntable_config?.max_user_list.orEmpty()) {
            if (userCount == savedCount) {
                countInList = true
                break
            }
        }
        if (countInList) {
            findViewById<TextView>(R.id.tv_count)!!.text = savedCount.toString()
        } else if (!LiveConfig.getLiveConfig()
                .turntable_config?.max_user_list.isNullOrEmpty()
        ) {
            findViewById<TextView>(R.id.tv_count)!!.text =
                LiveConfig.getLiveConfig().turntable_config
                    ?.max_user_list?.get(0).toString()
        }
        // The auto-next choice is kept only as the image's selected state, and onClick later reads
        // it from there.
        findViewById<ImageView>(R.id.iv_auto_next)!!.isSelected =
            AppInstances.getCommonPreference().getBoolean("key_turntable_auto", false)

        findViewById<FilletLinearLayout>(R.id.ll_fee)!!.setOnClickListener(label@{
            // Tapping the fee bar while its list is open just closes it, so the bar acts as a
            // toggle.
            if (findViewById<CardView>(R.id.card_fee_list)!!.visibility == View.VISIBLE) {
                hideList()
                return@label
            }
            // The count list is closed first so both dropdowns are never open together.
            hideList()
            findViewById<CardView>(R.id.card_fee_list)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_arrow_fee)!!.rotation = 180f
            // Rows are cleared and rebuilt on every open, so the highlight follows the current
            // label and the config values.
            findViewById<LinearLayout>(R.id.ll_fee_list)!!.removeAllViews()
            for (ticket in LiveConfig.getLiveConfig().turntable_config?.ticket_list.orEmpty()) {
                val v: View = LayoutInflater.from(context).inflate(R.layout.item_turntable_select, null)
                val vlp: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(40f))
                val tv: TextView = v.findViewById(R.id.tv_item_count)
                // The gold icon is shown only on fee rows; count rows leave it as the layout sets
                // it.
                v.findViewById<View>(R.id.iv_item_gold).visibility = View.VISIBLE
                tv.text = ticket.toString()
                // The row whose value equals the number currently on the fee label gets the CM_2
                // background, marking the active choice.
                if (ticket == findViewById<TextView>(R.id.tv_fee)!!.text.toString().toInt()) {
                    v.setBackgroundColor(resources.getColor(R.color.CM_2))
                }
                v.setOnClickListener {
                    findViewById<TextView>(R.id.tv_fee)!!.text = ticket.toString()
                    hideList()
                    // The value saved is read back from the label just set, so the preference
                    // holds the tapped ticket and the next sheet restores it.
                    AppInstances.getCommonPreference()
                        .edit().putInt("key_turntable_fee", findViewById<TextView>(R.id.tv_fee)!!.text.toString().toInt()).apply()
                }
                findViewById<LinearLayout>(R.id.ll_fee_list)!!.addView(v, vlp)
            }
        })

        // This mirrors the fee dropdown, using the count card, arrow, list and preference key.
        findViewById<FilletLinearLayout>(R.id.ll_user_count)!!.setOnClickListener(label@{
            if (findViewById<CardView>(R.id.card_count_list)!!.visibility == View.VISIBLE) {
                hideList()
                return@label
            }
            hideList()
            findViewById<CardView>(R.id.card_count_list)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_arrow_count)!!.rotation = 180f
            findViewById<LinearLayout>(R.id.ll_count_list)!!.removeAllViews()
            for (userCount in LiveConfig.getLiveConfig().turntable_config?.max_user_list.orEmpty()) {
                val v: View = LayoutInflater.from(context).inflate(R.layout.item_turntable_select, null)
                val vlp: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(40f))
                val tv: TextView = v.findViewById(R.id.tv_item_count)
                tv.text = userCount.toString()
                // The row matching the current count label is highlighted.
                if (userCount == findViewById<TextView>(R.id.tv_count)!!.text.toString().toInt()) {
                    v.setBackgroundColor(resources.getColor(R.color.CM_2))
                }
                v.setOnClickListener {
                    findViewById<TextView>(R.id.tv_count)!!.text = userCount.toString()
                    hideList()
                    AppInstances.getCommonPreference()
                        .edit().putInt("key_turntable_count", findViewById<TextView>(R.id.tv_count)!!.text.toString().toInt()).apply()
                }
                findViewById<LinearLayout>(R.id.ll_count_list)!!.addView(v, vlp)
            }
        })
        // Tapping anywhere on the sheet body closes an open dropdown.
        findViewById<FilletLabelLinearLayout>(R.id.layout_sheet_dialog)!!.setOnClickListener { hideList() }
        findViewById<ImageView>(R.id.iv_live_turntable_close)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_turntable_report)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_auto_next)!!.setOnClickListener(this)
    }

    /**
     * This resets both cards to GONE and both arrows back to 0 degrees, undoing the 180-degree
     * turn applied when a list opens.
     */
    private fun hideList() {
        findViewById<CardView>(R.id.card_fee_list)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_arrow_fee)!!.rotation = 0f
        findViewById<CardView>(R.id.card_count_list)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_arrow_count)!!.rotation = 0f
    }

    /**
     * The clicked view is matched by identity against each registered view, looked up again on
     * every click.
     */
    override fun onClick(view: View) {
        if (view === findViewById<FilletLabelTextView>(R.id.dialog_confirm)){
            // Fee and count are sent as ints parsed from the labels, and the auto-next flag is
            // sent as 1 when selected and 0 otherwise.
            LiveApi().liveTurntableCreate(
                RoomInstance.getInstance().roomId,
                findViewById<TextView>(R.id.tv_fee)!!.text.toString().toInt(),
                findViewById<TextView>(R.id.tv_count)!!.text.toString()
                    .toInt(),
                if (findViewById<ImageView>(R.id.iv_auto_next)!!.isSelected) 1 else 0
            )
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .subscribe({ json: TurntableInfoJson? ->
                    RoomInstance.getInstance().setTurntableInfo(json)
                    // The analytics map carries the mode from the response; a null response leaves
                    // type as null.
                    val objectMapT = HashMap<String, Any?>()
                    objectMapT["type"] = json?.mode
                    liveEvent(context!!, "open_live", "turntable", objectMapT)
                    // The sheet closes only on success; on failure a short toast shows the error
                    // and the user can retry.
                    dismiss()
                }, { throwable: Throwable? -> ToastUtil.showLENGTH_SHORT(throwable) })
        } else if (view === findViewById<ImageView>(R.id.iv_live_turntable_close)) {
            dismiss()
        } else if (view === findViewById<ImageView>(R.id.iv_live_turntable_report)) {
            // The report icon opens turntable_url from the web URL config.
            HiyaBase.openActivityByUrl(
                context,
                LiveConfig.getLiveConfig().web_url_config?.turntable_url
            )
        } else if (view === findViewById<LinearLayout>(R.id.ll_auto_next)) {
            // The auto-next state is flipped and persisted at once, so it survives even if the
            // game is never created.
            findViewById<ImageView>(R.id.iv_auto_next)!!.isSelected =
                !findViewById<ImageView>(R.id.iv_auto_next).isSelected
            AppInstances.getCommonPreference().edit().putBoolean(
                "key_turntable_auto", findViewById<ImageView>(
                    R.id.iv_auto_next
                ).isSelected
            ).apply()
        }
    }
}
