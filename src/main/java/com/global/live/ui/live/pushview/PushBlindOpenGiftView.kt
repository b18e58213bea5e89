/*
 * Inflates the same banner layout as PushBannerBaseView but does not extend it, so it has no
 * timer, fade or tap action; animBlindOpenBigGift only fills the views.
 */
package com.global.live.ui.live.pushview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.BlindOpenBigGiftJson
import com.global.live.room.R
import com.global.live.ui.live.view.AvatarView

/** The banner of a big gift opened from a blind box: sender, receiver and the gift it gave. */
class PushBlindOpenGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_push_banner, this, true)
    }

    /**
     * Each view is looked up again on every call, and calling again overwrites all five.
     */
    fun animBlindOpenBigGift(json: BlindOpenBigGiftJson) {
        findViewById<ImageView>(R.id.iv_push_bg).glideLoad(json.background)
        findViewById<AvatarView>(R.id.iv_push_avatar).setAvatar(json.member)
        findViewById<TextView>(R.id.tv_push_title).text = json.member?.name
        findViewById<TextView>(R.id.tv_push_content).text = json.to_member?.name
        // The thumbnail is preferred; the full gift url is used only when the thumbnail is null.
        findViewById<ImageView>(R.id.iv_push_icon).glideLoad(json.gift?.thumb_url ?: json.gift?.url)
    }
}
