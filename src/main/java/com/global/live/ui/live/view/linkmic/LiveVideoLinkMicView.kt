/*
 * Lists video link-mic guests vertically and marks who is speaking. submitGuests diffs the rows by
 * member id, and onVolumeChanged opens or extends a one-second speaking window per member, held in
 * speakingTimeouts. Each window's start and end triggers a payload rebind that redraws only the
 * mic icon.
 */
package com.global.live.ui.live.view.linkmic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.net.json.MicJson

class LiveVideoLinkMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val guestAdapter = GuestAdapter()
    /**
     * A key here is what marks that member as speaking when a row binds.
     */
    private val speakingTimeouts = mutableMapOf<Long, Runnable>()
    /**
     * Ids of guests with close_status 0; volume reports for any other id are ignored.
     */
    private var openMicMids: Set<Long> = emptySet()

    var onGuestClick: ((MicJson) -> Unit)? = null

    @JvmName("setOnGuestClickListener")
    fun setOnGuestClick(listener: (MicJson) -> Unit) {
        onGuestClick = listener
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = guestAdapter
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
    }

    fun submitGuests(guests: List<MicJson>) {
        openMicMids = guests.filter { it.close_status == 0 }.mapNotNull { it.member?.id }.toSet()
        // Members whose mic closed, or who left the list, lose their speaking window at once
        // instead of waiting for the timer.
        speakingTimeouts.keys.filterNot { it in openMicMids }.forEach { mid ->
            speakingTimeouts.remove(mid)?.let { removeCallbacks(it) }
            refreshMic(mid)
        }
        guestAdapter.submitList(guests.map { it.copy() })
    }

    fun getGuestAvatar(mid: Long): View? {
        // Only attached rows are searched, so a guest whose row is off screen gives null.
        return children.filterIsInstance<VideoLinkMicItemView>().firstOrNull { it.getUid() == mid }?.getGiftAvatar()
    }

    fun onVolumeChanged(mids: List<Long>?) {
        mids?.forEach { mid ->
            if (mid !in openMicMids) return@forEach
            // Each report reposts the timer, so speaking ends 1000 ms after the last report:
            // reports at 0 and 600 ms end it at 1600 ms. Only the first report rebinds the row.
            val restart = speakingTimeouts[mid]
            if (restart != null) removeCallbacks(restart)
            val runnable = Runnable {
                speakingTimeouts.remove(mid)
                refreshMic(mid)
            }
            speakingTimeouts[mid] = runnable
            if (restart == null) refreshMic(mid)
            postDelayed(runnable, 1000)
        }
    }

    private fun refreshMic(mid: Long) {
        val index = guestAdapter.currentList.indexOfFirst { it.member?.id == mid }
        // The Unit payload goes to the partial bind, which updates only the mic icon.
        if (index >= 0) guestAdapter.notifyItemChanged(index, Unit)
    }

    override fun onDetachedFromWindow() {
        // Timers are cancelled and cleared before the rows refresh, so they rebind as not speaking
        // and no callback fires after detach.
        val activeMids = speakingTimeouts.keys.toList()
        speakingTimeouts.values.forEach { removeCallbacks(it) }
        speakingTimeouts.clear()
        activeMids.forEach { refreshMic(it) }
        super.onDetachedFromWindow()
    }

    private inner class GuestAdapter : ListAdapter<MicJson, GuestHolder>(object : DiffUtil.ItemCallback<MicJson>() {
        /**
         * Only position, mic state, name and avatar count as a content change that needs a full
         * rebind.
         */
        override fun areItemsTheSame(oldItem: MicJson, newItem: MicJson): Boolean = oldItem.member?.id == newItem.member?.id
        override fun areContentsTheSame(oldItem: MicJson, newItem: MicJson): Boolean {
            return oldItem.pos == newItem.pos && oldItem.close_status == newItem.close_status &&
                    oldItem.member?.name == newItem.member?.name && oldItem.member?.avatar == newItem.member?.avatar
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestHolder {
            return GuestHolder(VideoLinkMicItemView(parent.context))
        }
        override fun onBindViewHolder(holder: GuestHolder, position: Int) = holder.bind(getItem(position))
        override fun onBindViewHolder(holder: GuestHolder, position: Int, payloads: MutableList<Any>) {
            // Any payload means only the mic state changed.
            if (payloads.isEmpty()) holder.bind(getItem(position)) else holder.bindMic(getItem(position))
        }
    }

    private inner class GuestHolder(private val micView: VideoLinkMicItemView) : ViewHolder(micView) {
        fun bind(guest: MicJson) {
            micView.setData(guest)
            bindMic(guest)
            micView.setOnClickListener { onGuestClick?.invoke(guest) }
        }

        fun bindMic(guest: MicJson) {
            guest.member?.id.let { mid ->
                val isSpeaking = mid != null && speakingTimeouts.containsKey(mid)
                micView.bindMic(guest, isSpeaking)
            }
        }
    }
}
