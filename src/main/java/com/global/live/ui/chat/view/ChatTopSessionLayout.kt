package com.global.live.ui.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.json.account.MemberJson
import com.global.live.push.database.XMessageDB
import com.global.live.ui.chat.ChatProxy
import com.global.live.utils.UIUtils
import com.global.live.widget.ImgCardView

/**
 * One pinned official chat (LiveConfig top_official_mids) above the chat list: the member's avatar
 * and name with the unread count of the chat with it; a tap opens that chat.
 */
class ChatTopSessionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val avatar = ImgCardView(context)
    private val tvName = TextView(context)
    private val tvCount = TextView(context)
    var member: MemberJson? = null
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = GONE
        val size = UIUtils.dpToPx(48f)
        avatar.radius = size / 2f
        val frame = FrameLayout(context)
        frame.addView(avatar, FrameLayout.LayoutParams(size, size))
        tvCount.setTextColor(Color.WHITE)
        tvCount.textSize = 10f
        tvCount.gravity = Gravity.CENTER
        tvCount.minWidth = UIUtils.dpToPx(16f)
        tvCount.setPadding(UIUtils.dpToPx(4f), 0, UIUtils.dpToPx(4f), 0)
        tvCount.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF3B5C"))
            cornerRadius = UIUtils.dpToPxF(8f)
        }
        tvCount.visibility = GONE
        frame.addView(tvCount, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        addView(frame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tvName.setTextColor(Color.parseColor("#252525"))
        tvName.textSize = 12f
        tvName.setSingleLine()
        tvName.ellipsize = TextUtils.TruncateAt.END
        tvName.maxWidth = UIUtils.dpToPx(72f)
        addView(tvName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            val m = member ?: return@setOnClickListener
            tvCount.visibility = GONE
            ChatProxy.open(context, m, "top_official")
        }
    }

    /** Binds the slot's member; null empties the slot and hides it. */
    fun setMember(member: MemberJson?) {
        this.member = member
        avatar.setAvatar(member)
        tvName.text = member?.name
        if (member == null) visibility = GONE
    }

    /**
     * Shows the slot while it has a member (with needSession, only once a chat with it is stored)
     * and the unread count of that chat.
     */
    fun update(needSession: Boolean = false) { // meaning of the flag guessed from the caller
        val m = member
        val session = if (m == null) null else XMessageDB.loadSession(m.id)
        visibility = if (m != null && (!needSession || session != null)) VISIBLE else GONE
        val unread = session?.unread ?: 0
        tvCount.visibility = if (unread > 0) VISIBLE else GONE
        tvCount.text = if (unread > 99) "99+" else unread.toString()
    }
}
