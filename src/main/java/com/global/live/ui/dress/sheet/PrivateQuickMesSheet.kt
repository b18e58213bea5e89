/*
 * Requests the quick messages when the sheet is built and keeps them in one list that both the
 * request and the adapter use. Each response empties the list, refills it and redraws the rows, so
 * the sheet stays empty until the first answer arrives. A tapped row is sent to the listener set
 * through setItemClickLister before the sheet dismisses. performDismiss then runs onClose after
 * the base class's own dismissal steps.
 */
package com.global.live.ui.dress.sheet

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.live.app.R
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.QuickMsgJson
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The user's own quick messages (LiveApi.quickMsgList for the chat's member). A tap hands the
 * message to the listener and closes the sheet; on close the owner is told (onClose), so the
 * chat can reload its quick list.
 */
class PrivateQuickMesSheet(activity: Activity, private val onClose: (() -> Unit)? = null) : BaseBottomSheet(activity) {

    /** Told of the picked message: implement either form. */
    interface ItemClickLister {
        /**
         * Both methods have empty defaults and every tap calls both, click first. A lister that
         * overrides both therefore hears the same pick twice.
         */
        fun click(itemText: QuickMsgJson) {}
        fun onItemClick(msg: String?) {}
    }

    /**
     * This may stay null. A tap then only closes the sheet.
     */
    private var itemClickLister: ItemClickLister? = null
    /**
     * Backs the adapter's rows and is filled only by the request's success callback.
     */
    private val messages = ArrayList<QuickMsgJson>()

    fun setItemClickLister(lister: ItemClickLister?) {
        itemClickLister = lister
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_chat_quick_reply

    init {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_quick_reply)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = MessageAdapter()
        // The member id comes from the host only when the host is a ChatActivity; any other host
        // sends null. Errors are swallowed, which leaves the list as it was: empty on the first
        // load.
        LiveApi().quickMsgList((activity as? ChatActivity)?.memberJson?.id).mainThread().compose(bindUntilEvent())
            .subscribe({ json ->
                messages.clear()
                // clear has already run, so a null response or a null list leaves the sheet empty
                // instead of keeping old rows.
                json?.list?.let { messages.addAll(it) }
                recyclerView.adapter?.notifyDataSetChanged()
            }, {})
    }

    override fun performDismiss() {
        super.performDismiss()
        // Runs after super, so the owner's callback follows the base class's dismissal steps.
        onClose?.invoke()
    }

    private inner class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 14dp turned into pixels with the screen density. For example, density 3.0 gives
                // 42px of padding on every side.
                val padding = (14 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setTextColor(Color.BLACK)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            (holder.itemView as TextView).text = message.msg
            // The listener is set again on each bind, so a recycled row always reports the message
            // it now shows.
            holder.itemView.setOnClickListener {
                itemClickLister?.click(message)
                itemClickLister?.onItemClick(message.msg)
                dismiss()
            }
        }
    }
}
