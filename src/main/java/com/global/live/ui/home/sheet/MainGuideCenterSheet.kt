/*
 * Fills a center sheet from a RoomGuideJson: three image URLs plus button text, title and
 * description, all set once when the sheet is built. The sheet is its own click listener, and a
 * click on the root layout dismisses it when isFastClick returns true.
 */
package com.global.live.ui.home.sheet

import android.app.Activity
import android.view.View

import com.global.live.R
import com.global.live.ui.live.net.json.RoomGuideJson
import com.global.base.utils.FastClickUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.RatioConstraintLayout

class MainGuideCenterSheet(activity: Activity, json: RoomGuideJson) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_main_guide
    }

    init {
        // Only the root layout registers this listener, so onClick sees clicks from that view
        // alone.
        findViewById<RatioConstraintLayout>(R.id.layout_sheet_dialog).setOnClickListener(this)
        findViewById<WebImageView>(R.id.iv_guide).setImageURI(json.background)
        findViewById<WebImageView>(R.id.wiv_cover).setImageURI(json.gift_url)
        findViewById<WebImageView>(R.id.wiv_guide_top).setImageURI(json.gift_tag)
        findViewById<FilletLabelTextView>(R.id.tv_btn).text = json.button_text
        findViewById<FakeBoldTextView>(R.id.tv_guide_title).text = json.title
        findViewById<FakeBoldTextView>(R.id.tv_guide_content).text = json.desc
    }

    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                // The when matches by view equality against a fresh lookup, so any other view
                // falls through without doing anything.
                findViewById<RatioConstraintLayout>(R.id.layout_sheet_dialog) -> dismiss()
            }
        }
    }

}
