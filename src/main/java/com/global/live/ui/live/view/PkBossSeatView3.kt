/*
 * Shows a seat image with a member's avatar on top; setData shows the avatar for a non-null member
 * and hides it otherwise.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.global.live.json.account.MemberJson
import com.global.live.room.databinding.LayoutBossSeat3Binding

class PkBossSeatView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutBossSeat3Binding.inflate(LayoutInflater.from(context), this)

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivBossSeat.setImageResource(resId)
    }

    fun setData(memberJson: MemberJson?) {
        if (memberJson != null) {
            binding.avatarView.visibility = VISIBLE
            binding.avatarView.setAvatar(memberJson)
        } else {
            // GONE, not INVISIBLE, so the empty avatar gives up its layout space.
            binding.avatarView.visibility = GONE
        }
    }
}
