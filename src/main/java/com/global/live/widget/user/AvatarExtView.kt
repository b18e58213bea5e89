/*
 * Shows an avatar with a decorative frame layered over it in a ratio-constrained layout. The
 * one-argument setAvatar takes the frame URL from the member's privilege avatar icon. The
 * two-argument version lets the caller supply a different frame URL, and setAvatarWithoutFrame
 * hides the frame and its overlay.
 */
package com.global.live.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.global.base.databinding.ViewAvatarExtBinding
import com.global.live.json.account.MemberJson
import com.global.live.widget.fillet.RatioLayout
import com.global.live.ui.live.view.AvatarView

class AvatarExtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatioLayout(context, attrs) {
    private val binding: ViewAvatarExtBinding = ViewAvatarExtBinding.inflate(LayoutInflater.from(context), this, true)

    val avatarView: AvatarView
        get() = binding.wivExtCover

    init {
        // Turning off clipping lets children such as the frame and its overlay draw past this
        // view's bounds.
        clipChildren = false
        clipToPadding = false
    }

    fun setAvatar(member: MemberJson?) {
        setAvatar(member, member?.live_privilege?.avatar?.icon)
    }

    fun setAvatar(member: MemberJson?, frameUrl: String?) {
        binding.wivExtCover.setAvatar(member)
        binding.avatarFrameView.bind(member?.live_privilege?.avatar, frameUrl)
    }

    fun setAvatarWithoutFrame(member: MemberJson?) {
        binding.wivExtCover.setAvatar(member)
        // Passing nulls clears any earlier frame and removes overlay views left from a previous
        // bind.
        binding.avatarFrameView.bind(null, null)
    }

}
