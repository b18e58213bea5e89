/*
 * Fills itself with a full-size RecyclerView whose rows are built in code. The list stays empty
 * until setShareTypeJson runs: it stores the share type, loads normal sessions on an io thread and
 * replaces the rows on the main thread. A Send tap calls shareTo, which subclasses may override;
 * its done callback adds the uid to sent and rebinds the row, which turns the button into a
 * disabled sent label.
 */
package com.global.live.ui.group.sheet

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.json.live.ShareTypeJson
import com.global.live.api.room.RoomApi
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.ui.live.view.AvatarView
import com.global.live.utils.ToastUtil
import rx.Observable
import rx.schedulers.Schedulers

/**
 * One page of the room share sheet: the user's chats (the stored sessions), each with a Send
 * button that shares the room to that member through RoomApi.shareRoomGroup with the page's
 * share type.
 */
open class ShareGroupLayout @JvmOverloads constructor(
    context: Context,
    private val room_id: Long? = null,
    private val from: String? = null,
    private val isFromH5: Boolean? = null
) : FrameLayout(context) {

    /**
     * Read by shareTo when the tap happens, so a later setShareTypeJson changes the type used by
     * every share after it.
     */
    private var shareTypeJson: ShareTypeJson? = null
    private val sessions = ArrayList<XSession>()
    /**
     * Uids already shared to; kept for the life of the view, so a row stays marked sent even after
     * the sessions are reloaded.
     */
    private val sent = HashSet<Long>()
    private val recyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = SessionAdapter()
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setShareTypeJson(json: ShareTypeJson?) {
        shareTypeJson = json
        // The database read runs on an io thread; the result is delivered through the project's
        // mainThread extension before the list and adapter are touched.
        Observable.fromCallable { XMessageDB.loadSessions(XSession.MESSAGE_TYPE_NORMAL) }
            .subscribeOn(Schedulers.io())
            .mainThread()
            .subscribe({ list ->
                sessions.clear()
                // Sessions whose other member is missing or has a uid of 0 or less are dropped; a
                // null result leaves the list empty. A failed load hits the empty error handler
                // and keeps the previous rows.
                list?.filter { (it.x_other?.uid ?: 0L) > 0L }?.let { sessions.addAll(it) }
                recyclerView.adapter?.notifyDataSetChanged()
            }, {})
    }

    /** Shares to the member of session; done() marks the row sent. */
    protected open fun shareTo(uid: Long, done: () -> Unit) {
        // Success calls done; failure shows the error as a short toast and leaves the button
        // enabled so the user can retry.
        RoomApi().shareRoomGroup(room_id, uid, null, shareTypeJson?.share_type).mainThread().subscribe({
            done()
        }, { ToastUtil.showLENGTH_SHORT(it) })
    }

    private inner class SessionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = sessions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Sizes are in dp times density, e.g. at density 2 the row is 112 px tall and the
            // avatar 80 px square.
            val density = parent.resources.displayMetrics.density
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (56 * density).toInt())
                setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
                addView(AvatarView(parent.context), LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
                addView(TextView(parent.context).apply {
                    setTextColor(Color.BLACK)
                    setPadding((12 * density).toInt(), 0, 0, 0)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(parent.context).apply {
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.parseColor("#3F51B5"))
                    setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
                })
            }
            // onBindViewHolder reads the children by index (0 avatar, 1 name, 2 button), so the
            // addView order above must stay as it is.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val other = sessions[position].x_other
            val uid = other?.uid ?: 0L
            (row.getChildAt(0) as AvatarView).setAvatar(other?.avatar_urls)
            (row.getChildAt(1) as TextView).text = other?.name
            val button = row.getChildAt(2) as TextView
            // The label and enabled state are both derived from sent, so a sent row cannot be
            // tapped to share again.
            button.setText(if (sent.contains(uid)) com.global.resource.R.string.Sent_successfully else com.global.resource.R.string.Send)
            button.isEnabled = !sent.contains(uid)
            button.setOnClickListener {
                shareTo(uid) {
                    sent.add(uid)
                    // Uses the holder's current position instead of the bound one, because the
                    // rows may have shifted while the share was in flight.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
