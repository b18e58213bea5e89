/*
 * Shows a centered sheet where a room user picks an entry fee, a maximum player count and an
 * auto-next flag for a wheel game, then asks the server to create it. The choices come from the
 * circle_config lists in LiveConfig, and the last picks are kept in the common preference and
 * restored in init. The tv_fee and tv_count texts hold the current selection: the dropdown
 * builders, the row highlight and the confirm handler all read them back as Int. On success the
 * returned wheel info is stored in RoomInstance, an event is logged and the sheet closes, while a
 * failure shows a toast.
 */
package com.global.live.ui.live.game.wheel

import android.app.Activity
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
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLinearLayout

class WheelCreateSheet(val activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        val layoutParams = findViewById<FrameLayout>(R.id.fl_content).layoutParams as ViewGroup.MarginLayoutParams
        // The top margin scales with screen width and adds the status bar, e.g. a 1080 px wide
        // screen with a 72 px status bar gives 1080*116/375 = 334 (integer division) + 72 = 406
        // px.
        layoutParams.topMargin = UIUtils.getScreenWidth() * 116 / 375 + statusBarHeight

        findViewById<FilletLabelTextView>(R.id.dialog_confirm).setOnClickListener(this)

        // Restore the saved fee if it is still offered, otherwise fall back to the first option
        val selectedFee = AppInstances.getCommonPreference().getInt("key_wheel_fee", 0)
        // A saved fee counts only if it equals an entry of ticket_list, e.g. saved 50 with [10,
        // 50, 100] shows 50 but saved 20 shows 10. If the list is null or empty, tv_fee keeps the
        // layout's own text.
        var feeSelected = false
        LiveConfig.getLiveConfig().circle_config?.ticket_list?.forEach {
            if (selectedFee == it) {
                feeSelected = true
            }
        }
        if (feeSelected) {
            findViewById<TextView>(R.id.tv_fee).text = selectedFee.toString()
        } else {
            if (LiveConfig.getLiveConfig().circle_config?.ticket_list?.isNotEmpty() == true)
                findViewById<TextView>(R.id.tv_fee).text = LiveConfig.getLiveConfig().circle_config?.ticket_list?.get(0).toString()
        }

        // The player count follows the same restore rule, using max_user_list and key_wheel_count.
        val selectedCount = AppInstances.getCommonPreference().getInt("key_wheel_count", 0)
        var countSelected = false
        LiveConfig.getLiveConfig().circle_config?.max_user_list?.forEach {
            if (selectedCount == it) {
                countSelected = true
            }
        }
        if (countSelected) {
            findViewById<TextView>(R.id.tv_count).text = selectedCount.toString()
        } else {
            if (LiveConfig.getLiveConfig().circle_config?.max_user_list?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.tv_count).text = LiveConfig.getLiveConfig().circle_config?.max_user_list?.get(0).toString()
            }
        }

        // The auto-next choice lives in the icon's selected state, which onClick toggles and
        // persists and which confirm turns into 1 or 0.
        findViewById<ImageView>(R.id.iv_auto_next).isSelected = AppInstances.getCommonPreference().getBoolean("key_wheel_auto", false)
        findViewById<FilletLinearLayout>(R.id.ll_fee).setOnClickListener {
            // Tapping the fee row while its list is open only closes it, so the row acts as a
            // toggle.
            if (findViewById<CardView>(R.id.card_fee_list).visibility == View.VISIBLE) {
                hideList()
                return@setOnClickListener
            }
            // Closing everything first hides the count list too, so only one dropdown shows at a
            // time.
            hideList()
            findViewById<CardView>(R.id.card_fee_list).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_arrow_fee).rotation = 180f
            // Rows are rebuilt from config on every open, and the old ones are removed so entries
            // are not repeated.
            findViewById<LinearLayout>(R.id.ll_fee_list).removeAllViews()
            LiveConfig.getLiveConfig().circle_config?.ticket_list?.forEach { fee ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_wheel_select, null)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(40f))
                val textView = itemView.findViewById<TextView>(R.id.tv_item_count)
                itemView.findViewById<View>(R.id.iv_item_gold).visibility = View.VISIBLE
                textView.text = fee.toString()

                // The row equal to the fee now shown in tv_fee gets the highlight background.
                if (fee == findViewById<TextView>(R.id.tv_fee).text.toString().toInt()) {
                    itemView.setBackgroundColor(resources.getColor(com.global.resource.R.color.CM_2))
                }

                itemView.setOnClickListener {
                    findViewById<TextView>(R.id.tv_fee).text = fee.toString()
                    hideList()
                    // The saved value is read back from tv_fee, so the preference holds exactly
                    // what the confirm button will send.
                    val selectedFee = findViewById<TextView>(R.id.tv_fee).text.toString().toInt()
                    AppInstances.getCommonPreference().edit().putInt("key_wheel_fee", selectedFee).apply()
                }
                findViewById<LinearLayout>(R.id.ll_fee_list).addView(itemView, params)
            }
        }

        findViewById<FilletLinearLayout>(R.id.ll_user_count).setOnClickListener {
            if (findViewById<CardView>(R.id.card_count_list).visibility == View.VISIBLE) {
                hideList()
                return@setOnClickListener
            }
            hideList()
            findViewById<CardView>(R.id.card_count_list).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_arrow_count).rotation = 180f
            findViewById<LinearLayout>(R.id.ll_count_list).removeAllViews()
            // The count dropdown is built like the fee list but without the gold icon, and it
            // writes to tv_count and key_wheel_count.
            LiveConfig.getLiveConfig().circle_config?.max_user_list?.forEach { count ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_wheel_select, null)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(40f))
                val textView = itemView.findViewById<TextView>(R.id.tv_item_count)
                textView.text = count.toString()

                if (count == findViewById<TextView>(R.id.tv_count).text.toString().toInt()) {
                    itemView.setBackgroundColor(resources.getColor(com.global.resource.R.color.CM_2))
                }

                itemView.setOnClickListener {
                    findViewById<TextView>(R.id.tv_count).text = count.toString()
                    hideList()
                    val selectedFee = findViewById<TextView>(R.id.tv_count).text.toString().toInt()
                    AppInstances.getCommonPreference().edit().putInt("key_wheel_count", selectedFee).apply()
                }
                findViewById<LinearLayout>(R.id.ll_count_list).addView(itemView, params)
            }
        }
        // A tap on the sheet background closes any open dropdown.
        findViewById<FilletLabelLinearLayout>(R.id.layout_sheet_dialog).setOnClickListener {
            hideList()
        }
        findViewById<ImageView>(R.id.iv_live_wheel_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_wheel_report).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_auto_next).setOnClickListener(this)
    }

    override fun getLayoutResId() = R.layout.sheet_wheel_create

    /**
     * Closes both dropdowns and turns both arrows back to 0 degrees, so callers need not know
     * which list is open.
     */
    private fun hideList() {
        findViewById<CardView>(R.id.card_fee_list).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_arrow_fee).rotation = 0f

        findViewById<CardView>(R.id.card_count_list).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_arrow_count).rotation = 0f
    }

    /**
     * The four views registered with this listener are told apart by comparing them against the
     * views found by id.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<FilletLabelTextView>(R.id.dialog_confirm)) {
            val selectedFee = findViewById<TextView>(R.id.tv_fee).text.toString().toInt()
            val selectedCount = findViewById<TextView>(R.id.tv_count).text.toString().toInt()
            // The request sends the room id, fee, count and 1 or 0 for auto-next. The result is
            // delivered through mainThread, and the subscription is bound to the activity's
            // lifecycle through RxLifecycleUtil.
            mainThread(RoomApi().liveCircleCreate(RoomInstance.getInstance().roomId, selectedFee,
                selectedCount, if (findViewById<ImageView>(R.id.iv_auto_next).isSelected) 1 else 0))
                    .compose(RxLifecycleUtil.bindUntilEvent(activity))
                    .subscribe({
                        RoomInstance.getInstance().setWheelInfo(it)
                        val map = HashMap<String, Any?>()
                        // The event's type is the mode of the returned wheel info, which is null
                        // when the result is null.
                        map["type"] = it?.mode
                        context.liveEvent("open_live", "circle", map)
                        dismiss()
                    }, {
                        ToastUtil.showLENGTH_SHORT(it)
                    })
        } else if (v == findViewById<ImageView>(R.id.iv_live_wheel_close)) {
            dismiss()
        } else if (v == findViewById<ImageView>(R.id.iv_live_wheel_report)) {
            // Opens the circle_url page from web_url_config.
            HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.circle_url)
        } else if (v == findViewById<LinearLayout>(R.id.ll_auto_next)) {
            // Flips the selected state first, then stores the new value under key_wheel_auto so
            // the next sheet starts with it.
            findViewById<ImageView>(R.id.iv_auto_next).isSelected = !findViewById<ImageView>(R.id.iv_auto_next).isSelected
            AppInstances.getCommonPreference().edit().putBoolean("key_wheel_auto", findViewById<ImageView>(R.id.iv_auto_next).isSelected).apply()
        }
    }
}
