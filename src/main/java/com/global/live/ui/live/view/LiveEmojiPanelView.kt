/*
 * Builds its list of emoji strings once at construction and shows them in an eight-column grid of
 * centred text cells, each 44dp tall. A tap inserts no text itself; it only posts the emoji on the
 * default EventBus for whichever subscriber handles ClickEmojiEvent.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.event.ClickEmojiEvent
import com.global.live.utils.UIUtils
import org.greenrobot.eventbus.EventBus

/**
 * A page of the chat input's emoji panel: the Unicode emoticons in a grid. A tap posts
 * [ClickEmojiEvent], which the resumed input inserts at its caret.
 */
class LiveEmojiPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * Each code point from U+1F600 through U+1F64F becomes a string via Character.toChars, which
     * yields a surrogate pair because these lie above U+FFFF. That is 80 entries in all, so 10
     * full rows of 8.
     */
    private val emojis: List<String> = (0x1F600..0x1F64F).map { String(Character.toChars(it)) }

    init {
        layoutManager = GridLayoutManager(context, 8)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val textView = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    textSize = 24f
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(44f))
                }
                return object : ViewHolder(textView) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val emoji = emojis[position]
                (holder.itemView as TextView).text = emoji
                holder.itemView.setOnClickListener { EventBus.getDefault().post(ClickEmojiEvent(emoji)) }
            }

            override fun getItemCount(): Int = emojis.size
        }
    }
}
