/*
 * Frame layout that shows a reward as an image with an optional label, filled from either a
 * BirthdayLikeMsgJson or a KtvRewardJson through the two setData overloads. Both overloads set the
 * image from img_url. They show the label only when its text is non-empty; otherwise they make it
 * INVISIBLE so that its space is kept.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.KtvRewardJson
import com.global.live.room.R
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLabelTextView

class RewardAwardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_reward_award, this)
    }

    fun setData(data: BirthdayLikeMsgJson?) {
        findViewById<WebImageView>(R.id.wiv_gift_icon).setImageURI(data?.img_url)

        val totalValue = data?.desc
        // Null data, a null desc and an empty string all take the else branch and hide the label.
        if (!totalValue.isNullOrEmpty()) {
            findViewById<FilletLabelTextView>(R.id.tv_gift_desc).visibility = View.VISIBLE
            findViewById<FilletLabelTextView>(R.id.tv_gift_desc).text = totalValue
        } else {
            findViewById<FilletLabelTextView>(R.id.tv_gift_desc).visibility =
                View.INVISIBLE
        }
    }

    fun setData(data: KtvRewardJson?) {
        findViewById<WebImageView>(R.id.wiv_gift_icon).setImageURI(data?.img_url)

        // reward_cnt is used directly as the label text, with the same null and empty check as
        // desc.
        val totalValue = data?.reward_cnt
        if (!totalValue.isNullOrEmpty()) {
            findViewById<FilletLabelTextView>(R.id.tv_gift_desc).visibility = View.VISIBLE
            findViewById<FilletLabelTextView>(R.id.tv_gift_desc).text = totalValue
        } else {
            findViewById<FilletLabelTextView>(R.id.tv_gift_desc).visibility =
                View.INVISIBLE
        }
    }
}
