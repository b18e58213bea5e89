/*
 * Shows a paged list of online audience members for the current video room session, with an invite
 * or cancel action on each row and a numeric search filter. loadList fetches one page at a time
 * using the shared cursor state offset and targetMid. Search and cancel-search reset that state
 * and clear the adapter before reloading. Attaching to the window starts the first load, and
 * detaching drops the in-flight list request. Invite responses and external invitation events
 * update rows in place, and list and invite responses report seat usage through the callbacks.
 */
package com.global.live.ui.live.sheet.linkmic

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.json.live.VideoLinkEventJson
import com.global.base.json.live.VideoLinkListItemJson
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.databinding.ViewVideoLinkMicInviteBinding
import com.global.live.ui.live.RoomInstance
import rx.Subscription

class VideoLinkMicInviteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVideoLinkMicInviteBinding.inflate(LayoutInflater.from(context), this)
    private val api = RoomApi()
    /**
     * Read once at construction; when null, loadList, inviteOrCancel and onInvitationResult all
     * return early, so the list never fills.
     */
    private val roomIds: VideoRoomIds? = RoomInstance.getInstance().getVideoRoomIds()
    private val userAdapter = VideoLinkMicInviteAdapter(context) { item ->
        inviteOrCancel(item)
    }

    /**
     * Holds only the latest list request, which loadList unsubscribes before starting another, so
     * a page requested before a reset is not appended afterwards.
     */
    private var listSubscription: Subscription? = null
    /**
     * Cursor returned by the previous page; null asks for the first page.
     */
    private var offset: String? = null
    /**
     * When set, every page request is limited to this searched mid; null lists all online users.
     */
    private var targetMid: Long? = null

    var onSeatsChanged: ((used: Int, total: Int) -> Unit)? = null

    var onMemberCountChanged: ((Int) -> Unit)? = null

    init {
        binding.listAudience.recyclerView.itemAnimator = null
        binding.listAudience.setAdapter(userAdapter)
        binding.listAudience.setEnableLoadMore(true)
        binding.listAudience.setOnBHRefreshListener(object : OnBHRefreshListener {
            // Pull-to-refresh does nothing here; only load-more fetches data.
            override fun onRefresh() = Unit
            override fun onLoadMore() = loadList()
        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val empty = s.isNullOrEmpty()
                // The cancel button hides only when the text is empty and the field has lost
                // focus.
                binding.tvCancelSearch.visibility = if (empty && !binding.etSearch.hasFocus()) GONE else VISIBLE
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        binding.tvCancelSearch.setOnClickListener {
            binding.etSearch.text?.clear()
            finishSearchInput()
            binding.tvCancelSearch.visibility = GONE
            // Clearing targetMid and offset before the adapter makes the next loadList ask for the
            // first unfiltered page; finishLoadMore resets the footer in case the search ended
            // with no more data.
            targetMid = null
            offset = null
            userAdapter.clear()
            binding.listAudience.finishLoadMore()
            loadList()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadList()
    }

    override fun onDetachedFromWindow() {
        listSubscription?.unsubscribe()
        listSubscription = null
        finishSearchInput()
        super.onDetachedFromWindow()
    }

    fun onInvitationResult(event: VideoLinkEventJson) {
        // Events from another session, or for a mid not in the loaded list, are ignored; types
        // other than the two below change nothing.
        val sessionId = roomIds?.videoSessionId ?: return
        if (event.video_session_id != sessionId) return
        val list = userAdapter.data
        val index = list.indexOfFirst { it?.mid == event.mid }
        if (index < 0) return
        // Example: a reject_invite for the mid at index 3 sets that row's link_status back to 0
        // and redraws row 3, while an accept removes the row.
        if (event.type == "reject_invite") {
            userAdapter.data[index]?.link_status = 0
            userAdapter.notifyItemChanged(index)
        } else if (event.type == "accept") {
            userAdapter.remove(index)
            updateEmptyView()
        }
    }

    private fun loadList() {
        val ids = roomIds ?: return
        listSubscription?.unsubscribe()
        listSubscription = api.videoApplyMicList(ids, "online", targetMid, offset)
            .mainThread()
            .subscribe({
                // A non-blank err_msg counts as failure: nothing is added and offset is kept, so
                // the next load-more retries the same page.
                if (it.err_msg.isNotBlank()) {
                    ToastUtil.showLENGTH_SHORT(it.err_msg)
                    binding.listAudience.finishLoadmoreWithError()
                    updateEmptyView()
                    return@subscribe
                }
                userAdapter.addData(it.list)
                offset = it.offset
                // Only more == 1 keeps load-more enabled.
                if (it.more == 1) {
                    binding.listAudience.finishLoadMore()
                } else {
                    binding.listAudience.finishLoadMoreWithNoMoreData()
                }
                onSeatsChanged?.invoke(it.seat_used, it.seat_total)
                // Member count is reported only when the response includes it.
                it.member_cnt?.let { cnt -> onMemberCountChanged?.invoke(cnt) }
                updateEmptyView()
            }, {
                binding.listAudience.finishLoadmoreWithError()
                ToastUtil.showLENGTH_SHORT(it.message)
                updateEmptyView()
            })
    }

    private fun inviteOrCancel(item: VideoLinkListItemJson) {
        val ids = roomIds ?: return
        // A row with link_status 0 gets an invite; any other status gets a cancel, and on success
        // the status flips to 7 or back to 0.
        val apply = item.link_status == 0
        context.liveEvent("click", "live_cohost_invitation", HashMap<String, Any>().apply {
            put("mid", HiyaBase.getMid() ?: 0L)
            put("to_mid", item.mid)
            put("video_session_id", ids.videoSessionId)
            put("from", "online_user_list")
            put("action_type", if (apply) "send" else "cancel")
        })
        api.videoInviteMic(ids, item.mid, if (apply) "invite" else "cancel").mainThread().subscribe({
            if (it.err_msg.isNullOrBlank()) {
                item.link_status = if (apply) 7 else 0
                // Position is looked up when the response arrives, since the row may have been
                // removed meanwhile; then no redraw happens.
                val pos = userAdapter.data.indexOf(item)
                if (pos >= 0) {
                    userAdapter.notifyItemChanged(pos)
                }
                val used = it.seat_used
                val total = it.seat_total
                // Seats are forwarded only when the response carries both values.
                if (used != null && total != null) {
                    onSeatsChanged?.invoke(used, total)
                }
            } else {
                ToastUtil.showLENGTH_SHORT(it.err_msg)
            }
        }, { ToastUtil.showLENGTH_SHORT(it.message) })
    }

    private fun search() {
        // Only a positive integer starts a search; text like abc or 0 leaves the list and state
        // unchanged.
        val mid = binding.etSearch.text.toString().trim().toLongOrNull()
        if (mid == null || mid <= 0) return
        targetMid = mid
        offset = null
        userAdapter.clear()
        binding.listAudience.finishLoadMore()
        loadList()
        finishSearchInput()
    }

    /**
     * Toggles between the list and the empty image and title based on whether the adapter holds
     * any rows.
     */
    private fun updateEmptyView() {
        val empty = binding.run {
            userAdapter.data.isEmpty()
        }
        binding.listAudience.visibility = if (empty) GONE else VISIBLE
        binding.ivEmpty.visibility = if (empty) VISIBLE else GONE
        binding.tvEmptyTitle.visibility = if (empty) VISIBLE else GONE
    }

    /**
     * Hides the keyboard using the search field's window token and drops its focus; used by
     * search, cancel-search and detach.
     */
    fun finishSearchInput() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        binding.etSearch.clearFocus()
    }
}
