/*
 * Shows a PK boss seat for a room member, with a seat image, an MVP badge, an avatar and an
 * optional avatar frame. setImageResource loads the seat image through GlideLoader and records the
 * side. setData shows or hides the three overlays from the member data.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.ui.live.net.json.PkRoomMemberJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.room.databinding.LayoutBossSeat2Binding

class PkBossSeatView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutBossSeat2Binding.inflate(LayoutInflater.from(context), this)
    var isRed = false
    var pkContributorInfo: PkRoomMemberJson? = null

    fun setImageResource(@DrawableRes resId: Int, isRed: Boolean) {
        this.isRed = isRed
        GlideLoader.loadImg(binding.ivBossSeat, resId)
    }

    fun setData(data: PkRoomMemberJson?) {
        pkContributorInfo = data

        // A null member hides every overlay and returns, so the seat shows only its background
        // image.
        if (pkContributorInfo == null) {
            binding.ivBossSeatMvp.visibility = INVISIBLE
            binding.avatarView.visibility = INVISIBLE
            binding.wivPkRoomFrame.visibility = INVISIBLE
            return
        }

        binding.ivBossSeatMvp.visibility = if (pkContributorInfo?.mvp == true) VISIBLE else INVISIBLE
        // Only null is checked here, so an empty avatar string still makes the avatar view
        // visible.
        if (pkContributorInfo?.avatar != null) {
            binding.avatarView.visibility = VISIBLE
            binding.avatarView.setAvatar(pkContributorInfo?.avatar)
        } else {
            binding.avatarView.visibility = INVISIBLE
        }
        // The frame, unlike the avatar, is hidden for both null and empty strings.
        if (!pkContributorInfo?.frame.isNullOrEmpty()) {
            binding.wivPkRoomFrame.visibility = VISIBLE
            binding.wivPkRoomFrame.setImageURI(pkContributorInfo?.frame)
        } else {
            binding.wivPkRoomFrame.visibility = INVISIBLE
        }
    }
}
