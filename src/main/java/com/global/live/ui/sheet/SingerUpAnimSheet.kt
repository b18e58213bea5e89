package com.global.live.ui.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.KtvSingerUpOrDownJson
import com.global.live.app.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown in a KTV room when a singer goes up (push 2034, type 1): the new rank's icon, the text and
 * each reward (its picture and count). It closes itself after [SHOW_MS].
 */
class SingerUpAnimSheet(activity: Activity, val data: KtvSingerUpOrDownJson?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_singer_up_anim

    init {
        findViewById<ImageView>(R.id.iv_icon).glideLoad(data?.icon)
        findViewById<TextView>(R.id.tv_text).text = data?.text
        val rewards = findViewById<LinearLayout>(R.id.ll_reward)
        data?.reward_list?.forEach { prize ->
            rewards.addView(ImageView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(PRIZE_PX, PRIZE_PX)
                glideLoad(prize.img_url)
            })
            rewards.addView(TextView(activity).apply { text = prize.reward_cnt })
        }
        postDelayed({ if (isAdded) dismiss() }, SHOW_MS)
    }

    companion object {
        const val SHOW_MS = 3000L
        private const val PRIZE_PX = 96
    }
}
