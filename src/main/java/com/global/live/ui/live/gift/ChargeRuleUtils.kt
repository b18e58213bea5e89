/*
 * Counts how often a user who has not paid hits each first-charge prompt trigger, keeping the
 * counters as JSON in the common preferences under key_first_charge_data. checkRule loads the
 * record, resets it when show_first_pay_kind has changed, bumps the counter for the given rule and
 * saves it, stopping early once a counter passes its limit.
 */
package com.global.live.ui.live.gift

import android.app.Activity
import android.content.Context
import com.global.live.ui.live.net.json.FirstChargeRuleJson
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.solvevio.json.JSON

object ChargeRuleUtils {
    val roomApi by lazy { RoomApi() }

    fun checkRule(context: Context, rule: Int) {
        // Only non-paying users are counted; context must be an Activity or the cast throws.
        if (LiveConfig.liveConfig.has_pay == false) {
            val activity = context as Activity
            val sheet = BaseParentSheet.getSheetView<BaseParentSheet>(activity, R.id.id_sheet_first_charge)
            // Nothing is counted while the first-charge sheet is on screen.
            if (sheet != null && !sheet.isDismiss) return //弹框已显示
            var tirgger_info = AppInstances.getCommonPreference().getString("key_first_charge_data", "")
            var ruleJson = JSON.parseObject(tirgger_info, FirstChargeRuleJson::class.java)
            val liveConfig = LiveConfig.liveConfig
            // A stored record made under a different show_first_pay_kind is wiped, so switching
            // kinds restarts the counts; kind -1 keeps whatever is stored.
            if ((liveConfig.show_first_pay_kind == null || liveConfig.show_first_pay_kind != -1) && !tirgger_info.isNullOrEmpty() && ruleJson != null && liveConfig.show_first_pay_kind != ruleJson.day) {
                AppInstances.getCommonPreference().edit().putString("key_first_charge_data", "").apply()
                tirgger_info = ""
            }
            // A missing, unparsable or just-cleared record is replaced by fresh counters tagged
            // with the current kind.
            if (ruleJson == null || tirgger_info?.isEmpty() == true) {
                ruleJson = FirstChargeRuleJson()
                ruleJson.day = LiveConfig.liveConfig.show_first_pay_kind
            }
            // Passing a limit returns before the save, so the stored count freezes at the limit:
            // with kind 0 and rule 1, gift is saved as 1, then 2, and every later call reaches 3
            // and stops without writing.
            if (liveConfig.show_first_pay_kind == 0) {
                when (rule) {
                    1 -> {//送礼按钮点击事件
                        ruleJson.gift++
                        if (ruleJson.gift > 2) return
                    }
                    2 -> {//从用户卡片上点赠送按钮
                        ruleJson.user++
                        if (ruleJson.user > 1) return
                    }
                    3 -> {//上麦
                        ruleJson.mic++
                        if (ruleJson.mic > 1) return
                    }
                    4 -> {
                        ruleJson.enter++
                        if (ruleJson.enter > 2) return
                    }
                }
            } else if (liveConfig.show_first_pay_kind == 1) {
                // Same limits as kind 0, except entering, which counts once instead of twice.
                when (rule) {
                    1 -> {//送礼按钮点击事件
                        ruleJson.gift++
                        if (ruleJson.gift > 2) return
                    }
                    2 -> {//从用户卡片上点赠送按钮
                        ruleJson.user++
                        if (ruleJson.user > 1) return
                    }
                    3 -> {//上麦
                        ruleJson.mic++
                        if (ruleJson.mic > 1) return
                    }
                    4 -> {
                        ruleJson.enter++
                        if (ruleJson.enter > 1) return
                    }
                }
            } else if ((liveConfig.show_first_pay_kind ?: 0) >= 3) {
                // For kinds 3 and up only rule 4 is counted; other rules, and kinds such as 2,
                // fall through and re-save the record unchanged.
                when (rule) {
                    4 -> {
                        ruleJson.enter++
                        if (ruleJson.enter > 1) return
                    }
                }
            }
            AppInstances.getCommonPreference().edit().putString("key_first_charge_data", JSON.toJSONString(ruleJson)).apply()
        }
    }
}
