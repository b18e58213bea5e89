/*
 * Shows a prize as an icon plus an optional caption. Both setData overloads take img_url for the
 * icon; the caption comes from desc for a BirthdayLikeMsgJson and from reward_cnt for a
 * KtvPrizeJson.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.KtvPrizeJson
import com.global.live.room.R
import kotlinx.android.synthetic.main.layout_prize_award.view.*

class PrizeAwardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_prize_award, this)
    }

    fun setData(data: BirthdayLikeMsgJson?) {
        wiv_gift_icon.setImageURI(data?.img_url);
        if (data?.desc?.isNotEmpty() == true) {
            tv_gift_desc.visibility = View.VISIBLE
            tv_gift_desc.text = data?.desc ?: ""
        } else {
            // INVISIBLE rather than GONE keeps the caption's space, so the layout size does not
            // change when the text is null or empty.
            tv_gift_desc.visibility = View.INVISIBLE
        }
    }

    fun setData(data: KtvPrizeJson?) {
        wiv_gift_icon.setImageURI(data?.img_url);
        if (data?.reward_cnt?.isNotEmpty() == true) {
            tv_gift_desc.visibility = View.VISIBLE
            tv_gift_desc.text = data?.reward_cnt ?: ""
        } else {
            // Null data also lands here, since reward_cnt is then not a non-empty string.
            tv_gift_desc.visibility = View.INVISIBLE
        }
    }
}
