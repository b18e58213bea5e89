/*
 * Reuses the start-notice layout as a text-only tip: icon removed, a fixed title and text from
 * resources, and the confirm button closes it.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/** Explains the special identity badges (the openSpecialIdentityRemark link). */
class IdentifyTipSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_start_notice

    init {
        // GONE removes the icon from the layout as well as from view.
        findViewById<View>(R.id.iv_icon).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).setText(R.string.Special)
        findViewById<TextView>(R.id.tv_content).setText(R.string.special_identity_tip)
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
