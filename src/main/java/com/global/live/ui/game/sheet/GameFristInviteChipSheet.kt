/*
 * Shows a centered reward sheet with a spinning background light and a chip icon loaded from
 * chipUrl. It also shows a "+N" label and a message built from the chip count given to the
 * constructor. All of this runs in init, which looks up views straight away, so the layout from
 * getLayoutResId must already be in place when the subclass initializes.
 */
package com.global.live.ui.game.sheet

import android.animation.ObjectAnimator
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.firebase.CrashLogProxy
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class GameFristInviteChipSheet (val activity: Activity, sendChip: Int, chipUrl: String?=null) : BaseCenterSheet(activity) {
     init {
         initBgView()
         findViewById<WebImageView>(R.id.stage_icon).setImageURI(chipUrl)
         CrashLogProxy.LogWebIV("GameFristInviteChipSheet","init",chipUrl)
         findViewById<FakeBoldTextView>(R.id.tv_chip).text = "+${sendChip}"
         // The template is looked up by key, and the count is passed to it as a string argument
         // for java.lang.String.format.
         findViewById<TextView>(R.id.tv_mes).text = java.lang.String.format(StringProtoUtil.getString("md5_b40fbeff6dd24b79f16c6180b9f9f2b7"),sendChip.toString())

    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_game_first_invite_chip
    }

    private fun initBgView(){
        // The light turns one full circle in 8000 ms; a repeat count of 4 means five turns in all,
        // about 40 seconds, and then it stops.
        val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.bg_light), "rotation", 0f, 360f)
        animator.setDuration(8000)
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(4)
        animator.start()
    }

}
