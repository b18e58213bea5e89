package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.room.R
import com.global.live.room.databinding.ViewPkInviteFriendBinding
import com.global.live.ui.group.sheet.GeneralShareSheet

/**
 * The PK room's call to bring friends in: a bar with an invite button that opens the room share
 * sheet, and a close button. Either button ends it through onCloseCallback.
 */
class PKInviteFriendView(context: Context, private val onCloseCallback: () -> Unit) : FrameLayout(context) {

    private val binding = ViewPkInviteFriendBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        binding.tvContent.setText(R.string.live_pk_invite_friend_tip)
        binding.tvInvite.setText(R.string.Invite_Friends)
        binding.tvInvite.setOnClickListener {
            (context as? Activity)?.let { GeneralShareSheet(it, GeneralShareSheet.SHARE_FROM_ROOM).showOption() }
            onCloseCallback()
        }
        binding.ivClose.setOnClickListener { onCloseCallback() }
    }
}
