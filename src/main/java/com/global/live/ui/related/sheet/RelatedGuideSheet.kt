/*
 * Centered guide sheet with a fixed cover image. It is made non-cancelable, and within this class
 * it is dismissed only from its record button.
 */
package com.global.live.ui.related.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelTextView

class RelatedGuideSheet(activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        setCancelable(false)

        val params = findViewById<ConstraintLayout>(R.id.layout_sheet_dialog).layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is 85dp converted to pixels plus the status bar height, so the dialog
        // body always starts that far below the status bar.
        params.topMargin = UIUtils.dpToPx(85.0f) + StatusBarHeightUtil.getStatusBarHeight(context)

        findViewById<FilletLabelTextView>(R.id.tv_to_record).setOnClickListener(this)
        findViewById<WebImageView>(R.id.wiv_cover_guide).setImageResource(R.drawable.ic_related_guide_bg)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_related_guide
    }

    override fun onClick(v: View?) {

        // The tap is ignored unless FastClickUtils.isFastClick() returns true, and only the record
        // button dismisses the sheet.
        if (FastClickUtils.isFastClick()) {
            if (v == findViewById<FilletLabelTextView>(R.id.tv_to_record)) {
                dismiss()
            }
        }
    }
}
