/*
 * Fills the first-recharge banner of LiveGiftSheet from a FirstChargeInfoJson: its visibility,
 * countdown, prices and bonus text, plus a click that opens ChipActivitySheet.
 */
package com.global.live.ui.live.gift

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.live.ui.live.sheet.ChipActivitySheet
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLayout
import java.util.HashMap

class SetFirstChargeDataAction(private val sheet: LiveGiftSheet) : (FirstChargeInfoJson?) -> Unit {
    override fun invoke(json: FirstChargeInfoJson?) {
        // A null reply leaves the banner untouched.
        if (null!=json){
            // is_show can only turn the banner on; false leaves its current visibility as it is.
            if (true==json.is_show){
                (sheet.findViewById<View>(R.id.ll_frist_charge) as ConstraintLayout).visibility=View.VISIBLE
            }
            // A positive second value starts a ClickTimer countdown posted at once, while zero or
            // a missing value hides the countdown box.
            if ((json.second?:0L)>0){
                sheet.timer=sheet.ClickTimer(json.second?.toInt() ?: 1)
                sheet.postDelayed( sheet.timer, 0)
            }else {
                (sheet.findViewById<View>(R.id.ll_first_charge_time) as FilletLayout).visibility=View.GONE
            }
            (sheet.findViewById<View>(R.id.tv_money) as FakeBoldTextView).text="$"+json.money
            (sheet.findViewById<View>(R.id.tv_before_money) as FakeBoldTextView).text="$"+json.price
            (sheet.findViewById<View>(R.id.tv_message) as FakeBoldTextView).text=json.super_bonus
            sheet.setTextView()
            // Tapping the background opens ChipActivitySheet with the source giftboard and closes
            // the gift sheet.
            sheet.findViewById<RtlImageView>(R.id.iv_bg).setOnClickListener {
                ChipActivitySheet(sheet.context as Activity,"giftboard").showOption()
                sheet.dismiss()
            }
            val map= HashMap<String,Any>()
            // Logs a show event for first_recharge_position with an empty parameter map each time
            // non-null data arrives.
            liveEvent(sheet.context,"show","first_recharge_position",map)
        }
    }
}
