/*
 * Shows one private chat and sends into it. initView builds the member and session from the
 * intent, wires the adapter and the input to that session, sends an initial message if one was
 * passed, and loads the stored history. Each send goes through ChatProxy with the member's id. The
 * store is read again whenever a ChatRefreshEvent names this member, so new messages reach the
 * list through that reload. EventBus handlers also send picked questions and hide the input. The
 * network requests feed the adapter or the input, and their errors are ignored.
 */
package com.global.live.ui.chat

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.live.api.live.LiveApi
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.json.account.MemberJson
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.ChatHideInputEvent
import com.global.live.push.event.ChatRefreshEvent
import com.global.live.push.event.ClickQaEvent
import com.global.live.push.event.MessageCrumbEvent
import com.global.live.ui.chat.view.ChatTopPendingRelationInviteView
import com.global.live.ui.live.widget.InputChatView
import com.global.base.json.chat.Chat
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The private chat with one member: its stored messages, the input, and sending. */
class ChatActivity : BaseActivity() {
    /**
     * Built in initView from the intent's uid and name; the other members of this class read the
     * chat partner's id from here.
     */
    var memberJson: MemberJson? = null
    lateinit var session: XSession
    private lateinit var adapter: ChatAdapter
    /**
     * Falls back to 0 while memberJson is null, so no send or request runs before initView has set
     * it.
     */
    private val uid: Long get() = memberJson?.id ?: 0L

    override fun getLayoutResId(): Int = R.layout.activity_chat

    override fun initView() {
        // open only starts this screen with a positive uid, so the 0 default is not reached
        // through open.
        val id = intent.getLongExtra("uid", 0L)
        val name = intent.getStringExtra("name")
        memberJson = MemberJson(id).also { it.name = name }
        // This session object is shared by the adapter, the input and the history reload, so all
        // of them read the same chat.
        session = ChatProxy.sessionWith(id, name)
        // The name stored in the session wins; the intent's name is used when the session has
        // none.
        findViewById<TextView>(R.id.tv_username).text = session.x_other?.name ?: name
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = ChatAdapter(this, session)
        adapter.chatMember = memberJson
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setAdapter(adapter)
        val input = findViewById<InputChatView>(R.id.input_chat_view)
        // The input gets the same member id as both target fields, because this chat has a single
        // partner.
        input.session = session
        input.to_memberId = id
        input.toUserId = id
        input.listener = object : InputChatView.OnActionListener {
            override fun onHeightChange(visible: Boolean, softInputHeight: Int) {}

            override fun onPhoto() {}

            // Mentions passed with the text are dropped; the content is always sent as a plain
            // text message.
            override fun onSend(content: String, mids: List<Long>?) {
                say(content, TYPE_TEXT)
            }
        }
        val initText = intent.getStringExtra("initText")
        val msgType = intent.getIntExtra("msgType", 0)
        // An initial message is sent only when both parts are given, for example initText "hi"
        // with msgType 1 sends "hi" as text right away.
        if (initText != null && msgType > 0) say(initText, msgType)
        // History is loaded after the initial message is queued; the reload runs on a background
        // thread.
        syncChatHistoryFromBridge()
        // The result is stored on the adapter and the whole list is redrawn; a failed request
        // leaves it null.
        com.global.live.ui.live.net.api.LiveApi().weatherglass(id).mainThread().compose(bindUntilEvent()).subscribe({
            adapter.weatherglassJson = it
            adapter.notifyDataSetChanged()
        }, {})
    }

    /** Sends content as a message of type type into this chat. */
    @JvmOverloads
    fun say(content: String, type: Int, isShow: Boolean = true) {
        // Sends to uid, the partner's id; the "from" extra goes along with each message.
        ChatProxy.sendMessage(this, uid, content, type, object : OnSendMessageListener {
            // Tells the input which message type was sent, once the send succeeds.
            override fun onSendSuccess() = findViewById<InputChatView>(R.id.input_chat_view).chatMsgSendSuccess(type)
        }, intent.getStringExtra("from"))
    }

    /** Shows the member's pending relation invites above the messages. */
    fun requestPendingRelationInvite() {
        UserApi().getPendingRelationInvite(uid).mainThread().compose(bindUntilEvent()).subscribe({ json ->
            val container = findViewById<FrameLayout>(R.id.fl_top_view_container)
            // The container is cleared first, so calling this again replaces the invite view
            // instead of adding a second one.
            container.removeAllViews()
            // A null result leaves the area empty.
            if (json != null) {
                val view = ChatTopPendingRelationInviteView(this)
                container.addView(view)
                view.setData(json)
            }
        }, {})
    }

    fun quickMsgList() {
        // Passes the member's quick replies to the input; on error the input keeps whatever it
        // had.
        LiveApi().quickMsgList(uid).mainThread().compose(bindUntilEvent()).subscribe({
            findViewById<InputChatView>(R.id.input_chat_view).setQuickMsgList(it)
        }, {})
    }

    /** Reloads the messages from the store and marks the chat read. */
    fun syncChatHistoryFromBridge() {
        // Read on the calling thread, before the work moves to the IO thread.
        val sessionId = session.session_id
        Observable.fromCallable {
            // The session is marked read before its messages are loaded, so badges that count
            // after this see it as read.
            XMessageDB.readSession(session)
            // Each stored message is parsed from its JSON text into a Chat.
            XMessageDB.loadMessages(sessionId).map { JSON.parseObject(it, Chat::class.java) }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent())
            .subscribe({
                // setData inserts the time rows, so itemCount includes them when the list scrolls
                // to its last row.
                adapter.setData(it)
                findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView?.scrollToPosition(adapter.itemCount - 1)
                // Posting MessageCrumbEvent makes the badges count unread messages again, now
                // without this chat's.
                EventBus.getDefault().post(MessageCrumbEvent())
            }, {})
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatRefresh(event: ChatRefreshEvent) {
        // Refresh events for other members are ignored; only this member's chat is reloaded.
        if (event.userId == uid) syncChatHistoryFromBridge()
    }

    /** A question picked in a question card's PickAQuestionSheet is sent into this chat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickQa(event: ClickQaEvent) {
        // A null question sends nothing.
        event.question?.let { say(it, TYPE_TEXT) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideInput(event: ChatHideInputEvent) {
        findViewById<InputChatView>(R.id.input_chat_view).hide()
    }

    companion object {
        /** Message type of a plain text message. */
        const val TYPE_TEXT = 1

        /** other: the scheme's options as JSON (operationtType, init_text, ...). */
        @JvmStatic
        fun open(context: Context, uid: Long, name: String?, from: String?, initText: String?, msgType: Int, other: String?) {
            // A uid of 0 or less starts nothing and gives no error.
            if (uid <= 0) return
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("name", name)
            intent.putExtra("from", from)
            intent.putExtra("initText", initText)
            intent.putExtra("msgType", msgType)
            intent.putExtra("other", other)
            // A context that is not an Activity has no task to join, so the screen is started in a
            // new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
