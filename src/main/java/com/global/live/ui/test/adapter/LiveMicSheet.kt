/*
 * Builds the sheet on the quick-reply layout and retitles it with the enter-room string.
 * MicAdapter builds its rows in code from the mics list, which addItems fills. Position 0 is
 * always the fixed Join row, so the member at position p is mics[p - 1]. A tap calls pick, which
 * closes the sheet and then passes the chosen id to onPick.
 */
package com.global.live.ui.test.adapter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.app.R
import com.global.live.ui.live.net.json.MicJson
import com.global.live.ui.live.view.AvatarView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Before entering a room: the members on its seats (anchor first). Picking one answers that
 * member's id (the room is then joined following them); the first row, "Join", answers 0 (a plain
 * join). Closing the sheet answers nothing.
 */
class LiveMicSheet(activity: Activity, private val onPick: (Long) -> Unit) : BaseBottomSheet(activity) {

    /**
     * The sheet only adds to this list and never clears it, so each addItems call adds its rows
     * after the rows already shown.
     */
    private val mics = ArrayList<MicJson>()

    override fun getLayoutResId(): Int? = R.layout.sheet_chat_quick_reply

    init {
        findViewById<TextView>(R.id.tv_quick_reply_title).setText(com.global.resource.R.string.enter_room)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_quick_reply)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = MicAdapter()
    }

    /**
     * init always sets an adapter before any call, so the ?. never skips the refresh in practice.
     */
    fun addItems(list: List<MicJson>) {
        mics.addAll(list)
        findViewById<RecyclerView>(R.id.rv_quick_reply).adapter?.notifyDataSetChanged()
    }

    /**
     * The sheet is dismissed before the callback runs, so the caller can open its next screen
     * without the sheet still on top.
     */
    private fun pick(mid: Long) {
        dismiss()
        onPick(mid)
    }

    private inner class MicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The extra row is Join. With no seat members the sheet still shows that one row.
         */
        override fun getItemCount() = mics.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Sizes are in dp and are multiplied by density; at density 3 the 56 dp row is 168 px
            // high and the avatar is 120 px square.
            val density = parent.resources.displayMetrics.density
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (56 * density).toInt())
                setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
                // The avatar must stay child 0 and the name child 1, because onBindViewHolder
                // finds them by those indexes.
                addView(AvatarView(parent.context), LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
                addView(TextView(parent.context).apply {
                    setTextColor(Color.BLACK)
                    setPadding((12 * density).toInt(), 0, 0, 0)
                })
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val avatar = row.getChildAt(0) as AvatarView
            val name = row.getChildAt(1) as TextView
            if (position == 0) {
                // Holders are reused, so member rows set the avatar back to VISIBLE after this row
                // has hidden it.
                avatar.visibility = android.view.View.GONE
                name.setText(com.global.resource.R.string.Join)
                row.setOnClickListener { pick(0L) }
                return
            }
            val member = mics[position - 1].member
            avatar.visibility = android.view.View.VISIBLE
            avatar.setAvatar(member)
            name.text = member?.name
            // A row with no member or no id answers 0, the same as Join.
            row.setOnClickListener { pick(member?.id ?: 0L) }
        }
    }
}
