package com.global.live.ui.chat

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.GiftJson
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.widget.CommonTitleView

/**
 * A group chat, titled with the group's name. The tree has no group message store or API, so it
 * shows what it is handed while open: the gifts sent into the group (onSendSuccess).
 */
class ChatGroupActivity : BaseActivity() {

    var groupId: Long = 0L
    private val lines = ArrayList<String>()
    private val adapter = LineAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_chat_group

    override fun initView() {
        groupId = intent.getLongExtra("group_id", 0L)
        findViewById<CommonTitleView>(R.id.titleView).setTitleMsg(intent.getStringExtra("group_name"))
        val recyclerView = findViewById<RecyclerView>(R.id.rv_group_msg)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    /** A gift was sent into this group: count of gift, with the message the server made of it. */
    fun onSendSuccess(gift: GiftJson?, count: Int, content: String?) {
        lines.add(content?.takeIf { it.isNotEmpty() } ?: "${gift?.name ?: ""} x$count")
        adapter.notifyItemInserted(lines.size - 1)
        findViewById<RecyclerView>(R.id.rv_group_msg)?.scrollToPosition(lines.size - 1)
    }

    private inner class LineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextColor(Color.BLACK)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lines[position]
        }
    }
}
