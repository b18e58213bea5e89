/*
 * Shows a centered, non-cancelable sheet that tells the user how many coins their aristocracy
 * returns to the account each day. It offers a toggle image and a confirm button, both handled by
 * onClick. On confirm, if the toggle is selected, it writes -1 for the current account id into a
 * JSON object kept as a string under a common preference key. The sheet then closes either way.
 */
package com.global.live.ui.home.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.background.AppInstances
import com.global.live.ui.live.net.json.AristocracyInfoJson
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelTextView
import com.solvevio.json.JSON
import org.json.JSONObject

class NowadaysAristocracySheet(activity: Activity, var aristocracyInfoJson: AristocracyInfoJson?) :
    BaseCenterSheet(activity),
    View.OnClickListener {

    override fun getLayoutResId(): Int?= R.layout.sheet_nowadays_aristocracy
    init {
        isCancelable=false
        // The sheet width is 78.666% of the screen width, truncated by toInt; for example 1080 px
        // gives 849.59, so 849 px.
        mSheetDialog?.layoutParams?.width = (UIUtils.getScreenWidth() * 0.78666F).toInt()
        findViewById<ImageView>(R.id.iv_nowadays_select).setOnClickListener(this)
        findViewById<FilletLabelTextView>(R.id.tv_nowadays_confirm).setOnClickListener(this)
        // If the info object or its daily_back is null, this falls back to 0, so the text shows
        // "0".
        val daily_back=aristocracyInfoJson?.daily_back?: 0L
        findViewById<FakeBoldTextView>(R.id.tv_aristocracy_returned_coins).text =
            activity.getString(R.string.Aristocracy_returned_coins_to_the_account,daily_back.toString())
    }

    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.iv_nowadays_select)) {
            // Flips the toggle's selected state, which the confirm branch reads later.
            findViewById<ImageView>(R.id.iv_nowadays_select).isSelected = !findViewById<ImageView>(R.id.iv_nowadays_select).isSelected
        } else if (v==findViewById<FilletLabelTextView>(R.id.tv_nowadays_confirm)){
            if(findViewById<ImageView>(R.id.iv_nowadays_select).isSelected){
                val preference = AppInstances.getCommonPreference()
                val s = preference.getString("key_nowadays_aristocracy_new", null)
                // Parsing the stored string keeps the entries already saved for other account ids;
                // a missing key starts from an empty object.
                val result = if (s != null) {
                    JSON.parseObject(s)
                } else {
                    JSONObject()
                }
                // The key is the account id as a string, so a second confirm for the same account
                // overwrites its -1 entry rather than adding a new one.
                result?.put(AccountManager.getInstance().id.toString(), -1L)
                AppInstances.getCommonPreference().edit()
                    .putString("key_nowadays_aristocracy_new",result?.toString())
                    .apply()
            }
            // Runs whether or not the toggle was selected, so an unselected confirm only closes
            // the sheet.
            dismiss()
        }
    }

}
