/*
 * Toggles playback of the viewed user's voice clip when its control is tapped, sharing isPlay and
 * chatVoiceProxy with UserDetailsActivity. Every tap reports the click and resets the animation
 * image. If a clip is playing it is stopped; otherwise a fresh ChatVoiceProxy plays
 * voice_info.voice_url, updates the duration text as it plays, and clears isPlay when playback
 * finishes or fails.
 */
package com.global.live.ui.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.widget.WebImageView

class UserDetailsActivitySetVoiceData2(

    val activity: UserDetailsActivity

) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.reportVoiceClickEvent()
        activity.findViewById<WebImageView>(R.id.iv_lottie_voice).setWebImage(R.drawable.ic_voice_user_anim)
        if (activity.isPlay) {
            activity.chatVoiceProxy.onStop()
            activity.cancelLottie()
            activity.isPlay = false

        } else {

            val audio = AudioPart(
                activity.memberJson?.voice_info?.voice_url,
                0L
            )
            // A new proxy is made for each start, so the stop on the next tap acts on the instance
            // created here.
            activity.chatVoiceProxy = ChatVoiceProxy()
            activity.chatVoiceProxy.setOnVoicePlayListener(object :
                ChatVoiceProxy.OnVoicePlayListener {
                override fun onBufferingStart() {
                }

                override fun onBufferingEnd() {
                }

                // Finishing and errors both clear isPlay, so the next tap starts playback again
                // instead of trying to stop it.
                override fun onPlayFinished(audio: AudioPart?) {
                    activity.isPlay = false
                    activity.cancelLottie()
                }

                override fun onPlayerError() {
                    activity.isPlay = false
                    activity.cancelLottie()
                }

            })
            activity.chatVoiceProxy.play(audio)
            activity.chatVoiceProxy.setOnVoicecheduleListener(object :
                ChatVoiceProxy.OnVoicecheduleListener {
                override fun currentDuration(current: Long, max: Long) {
                    // Appends "s" to the reported current value, so 3 is shown as "3s".
                    activity.findViewById<TextView>(R.id.tv_voice_dur).text =
                        "${current}s"
                }

            })
            activity.findViewById<ImageView>(R.id.ic_voice_user_icon).setImageResource(R.drawable.ic_voice_user_pause_big)
            activity.isPlay = true
        }
    }
}
