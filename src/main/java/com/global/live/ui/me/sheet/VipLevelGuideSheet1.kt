package com.global.live.ui.me.sheet

import android.app.Activity
import android.view.View
import com.global.base.ext.getDp
import com.global.base.utils.setMargin
import com.global.base.view.RoundedCornerPenetrationView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * First step of the VIP card guide: a hole is cut around anchorView (the me tab's VIP card) with
 * a note below it; its button moves on to VipLevelGuideSheet2 over the same anchor.
 */
class VipLevelGuideSheet1(activity: Activity, anchorView: View) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_vip_level_guide_1

    init {
        // Only the button moves on, as in the later steps.
        isCancelable = false
        findViewById<View>(R.id.tv_button).setOnClickListener {
            VipLevelGuideSheet2(activity, anchorView).showOption()
            dismiss()
        }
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
