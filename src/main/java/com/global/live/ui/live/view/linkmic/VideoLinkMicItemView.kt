/*
 * A guest row that shows an avatar, a nickname and a mic icon in a closed, open or animated
 * speaking state. The view adopts the inflated layout's own layout params. bindMic both stores the
 * guest as micJson and picks the icon.
 */
package com.global.live.ui.live.view.linkmic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.live.ui.live.net.json.MicJson
import com.global.live.room.databinding.ItemVideoLinkMicGuestBinding
import com.global.live.ui.live.mic.AppBaseMicrophoneView
import com.global.resource.R

class VideoLinkMicItemView(context: Context) :
    AppBaseMicrophoneView(context) {

    private val binding = ItemVideoLinkMicGuestBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        layoutParams = binding.root.layoutParams
        addView(
            binding.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    fun getGiftAvatar(): View = binding.ivAvatar

    override fun updateData() {
        // Does nothing until a guest has been stored in micJson.
        val data = micJson ?: return
        val user = data.member
        binding.ivAvatar.glideLoad(user?.avatar, com.global.resource.R.drawable.icon_placeholder_white_round, arrayOf(CircleCrop()), true)
        binding.tvNickname.text = user?.name
    }

    fun bindMic(guest: MicJson, isSpeaking: Boolean) {
        micJson = guest
        // Closed takes priority over speaking, so a muted guest never shows the speaking icon.
        val resId = when {
            guest.close_status == 1 -> R.drawable.ic_video_mic_close
            isSpeaking -> R.drawable.ic_video_mic_speaking
            else -> R.drawable.ic_video_mic_open
        }
        if (resId == R.drawable.ic_video_mic_speaking) {
            binding.ivMic.glideLoadWebp(resId)
        } else {
            // Clearing the Glide request first stops a pending or playing speaking animation from
            // later replacing the static icon.
            Glide.with(binding.ivMic).clear(binding.ivMic)
            binding.ivMic.setImageResource(resId)
        }
    }

    /**
     * The base view's video animation hooks do nothing here.
     */
    override fun videoAnimStart() = Unit
    override fun videoAnimStop() = Unit
}
