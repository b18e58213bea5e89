/*
 * Lets the user choose between two effect clarity levels, 3 labelled HD and 2 labelled SD, in a
 * bottom sheet. The choice stays in curLevel until confirm, which logs a click event, shows a
 * toast, writes the level to the common preferences and to HiyaConstants.EFFECT_LEVEL, then
 * dismisses. Closing with the close icon drops an unconfirmed choice.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.common.HiyaConstants
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class EffectLevelSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.sheet_effect_level
    }

    /**
     * Declared before the init block, so it already holds the global level when init calls
     * setLevel.
     */
    var curLevel = HiyaConstants.EFFECT_LEVEL

    init {
        setLevel()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_hd).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_sd).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
        } else if (v == findViewById<FrameLayout>(R.id.fl_hd)) {
            // Tapping an option only changes curLevel and the check marks; nothing is saved yet.
            // For example, start at 3, tap SD, then close: EFFECT_LEVEL stays 3.
            curLevel = 3
            setLevel()
        } else if (v == findViewById<FrameLayout>(R.id.fl_sd)) {
            curLevel = 2
            setLevel()
        } else if (v == findViewById<TextView>(R.id.tv_confirm)) {

            val map = HashMap<String, Any>()
            map["type"] = curLevel
            liveEvent("click", "select_clarity_confirm", map)

            if (curLevel == 3) {
                ToastUtil.showLENGTH_SHORT_CENTER(
                    String.format(
                        StringProtoUtil.getString("md5_39b0d993baa7720eb27ab0cad7c9b958"),
                        "HD"
                    )
                )
            } else {
                ToastUtil.showLENGTH_SHORT_CENTER(
                    String.format(
                        StringProtoUtil.getString("md5_39b0d993baa7720eb27ab0cad7c9b958"),
                        "SD"
                    )
                )
            }
            // The level is saved under key_effect_level and also copied into the in-memory
            // constant, so it is stored in preferences and takes effect at once.
            AppInstances.getCommonPreference().edit().putInt("key_effect_level", curLevel).apply()
            HiyaConstants.EFFECT_LEVEL = curLevel

            dismiss()
        }
    }

    private fun setLevel() {
        // Any value other than 3 is drawn with SD checked.
        if (curLevel == 3) {
            findViewById<ImageView>(R.id.iv_select_hd)
                    .setImageResource(com.global.resource.R.drawable.ic_box_checked)
            findViewById<ImageView>(R.id.iv_select_sd)
                    .setImageResource(com.global.resource.R.drawable.ic_box_unchecked)
        } else {
            findViewById<ImageView>(R.id.iv_select_hd)
                    .setImageResource(com.global.resource.R.drawable.ic_box_unchecked)
            findViewById<ImageView>(R.id.iv_select_sd)
                    .setImageResource(com.global.resource.R.drawable.ic_box_checked)
        }
    }
}
