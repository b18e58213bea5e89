/*
 * Inflates the shared banner layout without PushBannerBaseView's timing, fade or tap handling;
 * animLucklyGift only writes the winner, multiple and coins into it.
 */
package com.global.live.ui.live.pushview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.LuckGiftJson
import com.global.live.room.R
import com.global.live.ui.live.view.AvatarView

/** The lucky gift banner: who won, the multiple and the coins back. */
class PushChipGoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_push_banner, this, true)
    }

    fun animLucklyGift(json: LuckGiftJson) {
        // Views are looked up on every call, so repeated calls replace the previous content.
        findViewById<ImageView>(R.id.iv_push_bg).glideLoad(json.bg_url)
        findViewById<AvatarView>(R.id.iv_push_avatar).setAvatar(json.member)
        findViewById<TextView>(R.id.tv_push_title).text = json.member?.name
        // A rate of 50 and cash_back of 1000 give "x50  +1000"; a null value shows as 0.
        findViewById<TextView>(R.id.tv_push_content).text = "x${json.rate ?: 0}  +${json.cash_back ?: 0}"
        findViewById<ImageView>(R.id.iv_push_icon).glideLoad(json.icon)
    }
}
