package com.global.live.ui.me.sheet

import android.app.Activity
import android.view.View
import com.global.base.ext.getDp
import com.global.base.utils.setMargin
import com.global.base.view.RoundedCornerPenetrationView
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Last step of the VIP card guide (after VipLevelGuideSheet2): the same hole around anchorView
 * with a closing note below it; its button ends the guide.
 */
class VipLevelGuideSheet3(activity: Activity, anchorView: View) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_vip_level_guide_3

    init {
        // Only the button closes it, as in the earlier steps.
        isCancelable = false
        findViewById<View>(R.id.tv_button).setOnClickListener { dismiss() }
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val bottom = location[1] + anchorView.height
        findViewById<RoundedCornerPenetrationView>(R.id.view_anchor).apply {
            setShadowBackgroundColor("#B2000000")
            addHole(anchorView, getDp(16))
        }
        findViewById<View>(R.id.tv_content).setMargin(top = bottom + getDp(16).toInt())
        findViewById<View>(R.id.tv_button).setMargin(top = bottom + getDp(88).toInt())
    }
}
