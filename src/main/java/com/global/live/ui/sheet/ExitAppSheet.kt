/*
 * Fills the avatar and name from chatUser in init and wires the two buttons. Each button dismisses
 * the sheet before acting on the activity the sheet was built with.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.widget.TextView
import com.global.live.app.R
import com.global.live.push.data.ChatUser
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.live.view.AvatarView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Shown on leaving the app while a chat waits unread: replying opens that chat, exiting leaves
 * the app.
 */
class ExitAppSheet(val activity: Activity, val chatUser: ChatUser) : BaseCenterSheet(activity) {

    init {
        findViewById<AvatarView>(R.id.avatar_view).setAvatar(chatUser.avatar_urls)
        findViewById<TextView>(R.id.tv_name).text = chatUser.name
        findViewById<TextView>(R.id.tv_reply).setOnClickListener {
            dismiss()
            // "exit_app" is passed as the source tag, with null or 0 for the remaining arguments.
            ChatActivity.open(activity, chatUser.id, chatUser.name, "exit_app", null, 0, null)
        }
        findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            dismiss()
            // Finishing the activity passed in is what "exit" does here.
            activity.finish()
        }
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_exit_app
}
