package com.global.live.ui.chat.sheet.quickreplay

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.json.live.MrtQuickReplayToChatH5
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.live.net.json.QuickMsgJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The quick replies (the user's common words, LiveApi.quickMsgList): a tap sends the phrase as a
 * text message. Opened from a chat ("chat") it goes to that chat; opened by a web page ("web")
 * with a list of receivers it goes to each of them, and the page hears back
 * (status 1 sent, 0 closed; pageType 0, the one page of phrases).
 */
class ChatQuickReplaySheet private constructor(
    activity: Activity,
    private val from: String,
    private val receivers: List<Long>,
    private val callback: ((status: Int, pageType: Int) -> Unit)?
) : BaseBottomSheet(activity) {

    private val phrases = ArrayList<QuickMsgJson>()
    private var answered = false

    override fun getLayoutResId(): Int? = R.layout.sheet_chat_quick_reply

    init {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_quick_reply)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = PhraseAdapter()
        LiveApi().quickMsgList((activity as? ChatActivity)?.memberJson?.id ?: receivers.firstOrNull()).mainThread().compose(bindUntilEvent()).subscribe({ json ->
            phrases.clear()
            json?.list?.let { phrases.addAll(it) }
            recyclerView.adapter?.notifyDataSetChanged()
        }, {})
    }

    private fun send(msg: String?) {
        if (msg.isNullOrEmpty()) return
        val activity = mActivity
        if (activity is ChatActivity && receivers.isEmpty()) {
            activity.say(msg, ChatActivity.TYPE_TEXT)
        } else {
            receivers.forEach { ChatProxy.sendMessage(activity, it, msg, ChatActivity.TYPE_TEXT, null, from) }
        }
        answer(1)
        dismiss()
    }

    private fun answer(status: Int) {
        if (answered) return
        answered = true
        callback?.invoke(status, 0)
    }

    override fun performDismiss() {
        super.performDismiss()
        answer(0)
    }

    private inner class PhraseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = phrases.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val padding = (14 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setTextColor(Color.BLACK)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val phrase = phrases[position]
            (holder.itemView as TextView).text = phrase.msg
            holder.itemView.setOnClickListener { send(phrase.msg) }
        }
    }

    companion object {
        private const val KEY_GUIDE_SHOWN = "key_chat_quick_replay_guide_shown"

        /** Whether the chat input should still show the guide to the quick replies. */
        @JvmStatic
        fun checkShowQuickGuideSheet(): Boolean =
            !AppInstances.getCommonPreference().getBoolean(KEY_GUIDE_SHOWN, false)

        /** The guide was shown: it is not shown again. */
        @JvmStatic
        fun updateShowQuickGuideSheetState() {
            AppInstances.getCommonPreference().edit().putBoolean(KEY_GUIDE_SHOWN, true).apply()
        }

        /**
         * Shows the quick replies. data is the web page's MrtQuickReplayToChatH5 (the receivers);
         * without it the replies go to the chat that opened the sheet.
         */
        @JvmStatic
        @JvmOverloads
        fun showSheet(
            activity: Activity,
            from: String,
            isDark: Boolean = false,
            extra: Any? = null,
            data: String? = null,
            callback: ((status: Int, pageType: Int) -> Unit)? = null
        ) {
            val receivers = data?.let {
                try {
                    MoshiUtils.parseObject(it, MrtQuickReplayToChatH5::class.java)?.list?.mapNotNull { item -> item.user_id }
                } catch (e: Exception) {
                    null
                }
            } ?: ((activity as? ChatActivity)?.memberJson?.id?.let { listOf(it) } ?: emptyList())
            val onlyChat = data == null && activity is ChatActivity
            ChatQuickReplaySheet(activity, from, if (onlyChat) emptyList() else receivers, callback).showOption()
        }
    }
}
