/*
 * A frame layout for the gift wall detail rules. It inflates its own layout and fills two
 * footnotes with key-based StringProtoUtil texts, each prefixed with "*". The owner then uses
 * setData to load the reward description image, isShowRequirementsVary to show or hide the rule
 * block, and showEmpty/hideEmpty to toggle the empty-page block. These calls only touch separate
 * child views, so they can be made in any order after construction.
 */
package com.global.live.ui.live.sheet.giftwall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.GiftWallDetailJson
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.RatioImageView

class GiftWallDetailRuleLayout : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {

        // Passing true attaches the inflated views to this layout, so the later findViewById calls
        // in this class find them.
        LayoutInflater.from(context).inflate(R.layout.layout_gift_wall_detail_rule, this, true)
        // An addView call without params keeps these values, full width and content height; a
        // parent that passes its own params replaces them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        findViewById<FakeBoldTextView>(R.id.tv_rule_text).text = "*${StringProtoUtil.getString("md5_6696fcf08b4981fab1a5cd957e4386c9")}"
        findViewById<FakeBoldTextView>(R.id.tv_sponsorship_requirements_vary).text = "*${StringProtoUtil.getString("md5_48df5ae410357d5ea6212e914635f010")}"
    }

    /**
     * Only the image changes here; the two footnote texts stay as set in the constructor.
     */
    fun setData(data: GiftWallDetailJson) {
        findViewById<RatioImageView>(R.id.iv_sponsorship_requirements_vary).glideLoad(data.reward_desc_img)
    }

    /**
     * The setter does not run for the initial false, so ll_rule keeps its XML visibility until the
     * first assignment.
     */
    var isShowRequirementsVary = false
        set(value) {
            field = value
            if (value) {
                findViewById<LinearLayout>(R.id.ll_rule).visibility = VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_rule).visibility = GONE
            }
        }

    fun showEmpty() {
        findViewById<LinearLayout>(R.id.ll_empty_page).visibility = VISIBLE
    }

    fun hideEmpty() {
        findViewById<LinearLayout>(R.id.ll_empty_page).visibility = GONE
    }
}
