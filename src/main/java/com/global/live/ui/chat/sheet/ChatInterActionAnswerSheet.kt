package com.global.live.ui.chat.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.ui.live.net.json.QuestionJson
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import org.json.JSONObject

/**
 * Lists the questions of a chat's interaction game (e.g. exchange answers); a tapped question is
 * handed to onSelect as a message (JSON content, message type) and the sheet closes.
 */
class ChatInterActionAnswerSheet(
    activity: Activity,
    var from: Int,
    questions: List<QuestionJson>?,
    var toMid: Long? = 0,
    var onSelect: (String, Int) -> Unit
) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int? = R.layout.sheet_chat_interaction_answer

    init {
        findViewById<ImageView>(R.id.ic_sheet_close).setOnClickListener { dismiss() }
        val adapter = PickAQuestionAdapter(context, { item ->
            val content = JSONObject()
            content.put("id", item.id ?: 0)
            content.put("question", item.question ?: "")
            onSelect(content.toString(), TYPE_QUESTION_MSG)
            dismiss()
        })
        val list = findViewById<RecyclerView>(R.id.rv_interaction_question)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter
        list.overScrollMode = View.OVER_SCROLL_NEVER
        adapter.setData(questions ?: emptyList())
    }

    companion object {
        /** The chat message type of a question message (the one InputChatView throttles). */
        const val TYPE_QUESTION_MSG = 1041
    }
}
