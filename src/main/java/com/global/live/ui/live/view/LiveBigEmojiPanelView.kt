/*
 * Holds the current tab and a copy of its emoji list, which the inline adapter reads by position;
 * setData replaces both and redraws the whole grid. Each bound cell loads its picture from the
 * emoji url and, on tap, sends that emoji through RoomApi with the tab's type and the current room
 * id.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.EmojiJson
import com.global.base.json.live.EmojiTabJson
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.UIUtils

/**
 * A page of the room's emoji panel: the emojis of one tab in a grid. A tap sends the emoji to the
 * room (the room api throttles it).
 */
class LiveBigEmojiPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var tab: EmojiTabJson? = null
    private val emojis = ArrayList<EmojiJson>()

    init {
        layoutManager = GridLayoutManager(context, 5)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Each cell is 56dp tall and fills one of the five grid columns, with 6dp padding
                // around the picture.
                val size = UIUtils.dpToPx(56f)
                val imageView = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                    val padding = UIUtils.dpToPx(6f)
                    setPadding(padding, padding, padding, padding)
                }
                return object : ViewHolder(imageView) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val emoji = emojis[position]
                (holder.itemView as ImageView).glideLoad(emoji.url)
                // The listener is set again on every bind, so a recycled cell sends the emoji of
                // its current position.
                holder.itemView.setOnClickListener { send(emoji) }
            }

            override fun getItemCount(): Int = emojis.size
        }
    }

    fun setData(data: EmojiTabJson) {
        tab = data
        emojis.clear()
        // A tab whose emojis are null leaves the grid empty.
        data.emojis?.let { emojis.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    private fun send(emoji: EmojiJson) {
        // tab_type is null if a send runs before setData. Both subscribe callbacks are empty, so
        // neither success nor error changes the view.
        RoomApi().liveSendEmojis(emoji.url, tab?.tab_type, RoomInstance.getInstance().roomId, emoji.id)
            ?.mainThread()
            ?.subscribe({}, {})
    }
}
