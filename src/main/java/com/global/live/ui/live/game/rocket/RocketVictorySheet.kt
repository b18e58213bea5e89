/*
 * Shows a centered dialog announcing a rocket award with its icon and a description picked by the
 * gold flag. A posted Runnable dismisses it after five seconds unless the close button dismisses
 * it first. The close path and detaching both cancel that Runnable so dismiss is not run late.
 */
package com.global.live.ui.live.game.rocket

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.global.live.ui.live.net.json.RocketAwardJson
import com.global.base.utils.FastClickUtils
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class RocketVictorySheet(val activity: Activity, val rocketAward: RocketAwardJson): BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int? = R.layout.sheet_rocket_victory

    private val dismissRunnable = Runnable {
        dismiss()
    }

    init {
        // With cancelling turned off, the close button and the timer are the dismissal paths shown
        // here.
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_rocket_victory_close).setOnClickListener(this)
        findViewById<WebImageView>(R.id.wiv_rocket_victory).setImageURI(rocketAward.icon)
        // Only an explicit true picks the first text; false or null falls back to the backpack
        // string.
        if (rocketAward.gold == true) {
            findViewById<FakeBoldTextView>(R.id.tv_victory_description).text = StringProtoUtil.getString("md5_8fbfeeb28428a77bd1c737caf054957b")
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_victory_description).setText(com.global.resource.R.string.Put_it_in_a_gift_backpack_for_you)
        }
        postDelayed(dismissRunnable, 1000 * 5L)
    }

    override fun onClick(v: View?) {
        // The dismiss branch runs only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                findViewById<ImageView>(R.id.iv_rocket_victory_close) -> {
                    removeCallbacks(dismissRunnable)
                    dismiss()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the timer so dismiss is not called after the view has left the window.
        removeCallbacks(dismissRunnable)
        super.onDetachedFromWindow()
    }
}
