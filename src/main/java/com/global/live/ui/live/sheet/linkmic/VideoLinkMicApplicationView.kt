/*
 * Loads a paged list of pending video link-mic applications for the current room, lets the host
 * accept or reject each one, and reports counts and seat usage to its owner through the three
 * callbacks. Attaching to the window loads a page, and load-more fetches the next one using the
 * cursor the server returned. Accepting or rejecting goes through updateMicApply, which posts the
 * action, then removes the row locally and decrements the count. Both paths finish in
 * updateContentView, which chooses between the settings prompt, the list and the empty state.
 * Without room ids neither request is sent.
 */
package com.global.live.ui.live.sheet.linkmic

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.mainThread
import com.global.base.json.live.VideoLinkListItemJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.databinding.ViewVideoLinkMicApplicationBinding
import com.global.live.ui.live.RoomInstance
import com.global.resource.R

class VideoLinkMicApplicationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewVideoLinkMicApplicationBinding
    private val api = RoomApi()
    /**
     * Read once at construction; when null, loadList and updateMicApply return at once, so the
     * view stays in its initial all-hidden state.
     */
    private val roomIds: VideoRoomIds? = RoomInstance.getInstance().getVideoRoomIds()
    private val userAdapter: VideoLinkMicApplicationAdapter

    /**
     * Paging cursor from the last successful response; null asks for the first page, and it is
     * reset to null whenever applications are closed.
     */
    private var offset: String? = null
    /**
     * Null until the first response arrives; only 0 and 1 change what updateContentView shows.
     */
    var allowApply: Int? = null
        private set
    /**
     * Local copy of the pending count, so that an accept or reject can decrement it without
     * reloading.
     */
    private var applyCount = 0
    var applyScope: Int = 0
        private set

    var onApplyCountChanged: ((Int) -> Unit)? = null
    var onSeatsChanged: ((Int, Int) -> Unit)? = null
    var onSettingsClick: (() -> Unit)? = null

    init {
        binding = ViewVideoLinkMicApplicationBinding.inflate(LayoutInflater.from(context), this)
        // Each row's buttons call back into updateMicApply with the agree flag.
        userAdapter = VideoLinkMicApplicationAdapter(context) { item, agree ->
            updateMicApply(item, agree)
        }

        binding.tvOpenMicLink.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#9226FE"))
            cornerRadius = getDp(22)
        }
        // With no item animator, rows removed after accept or reject vanish at once.
        binding.rvApplications.recyclerView.itemAnimator = null
        binding.rvApplications.setAdapter(userAdapter)
        binding.rvApplications.setEnableLoadMore(true)
        // Only load-more is wired, and refresh does nothing, so the list is only ever extended.
        binding.rvApplications.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {}
            override fun onLoadMore() {
                loadList()
            }
        })
        binding.tvOpenMicLink.setOnClickListener {
            onSettingsClick?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The offset is not reset here, so attaching again fetches the page after the last one and
        // appends it to the rows already shown.
        loadList()
    }

    private fun loadList() {
        val roomIds = roomIds ?: return
        api.videoApplyMicList(roomIds, "apply", offset = offset)
            .mainThread()
            .subscribe({
                // A non-blank err_msg in a successful response is handled like a failure, so the
                // load-more state still ends.
                if (it.err_msg.isNotBlank()) {
                    ToastUtil.showLENGTH_SHORT(it.err_msg)
                    binding.rvApplications.finishLoadmoreWithError()
                    return@subscribe
                }
                allowApply = it.allow_apply
                applyScope = it.apply_scope
                updateApplyCount(it.apply_count)
                onSeatsChanged?.invoke(it.seat_used, it.seat_total)
                // Closed applications (0) drop all rows and the cursor, so reopening starts again
                // from the first page; any other value appends the page.
                if (it.allow_apply == 0) {
                    userAdapter.clear()
                    offset = null
                } else {
                    userAdapter.addData(it.list)
                    offset = it.offset
                }
                // Load-more stays enabled only when applications are open and the server reports
                // more == 1; every other case marks no more data.
                if (it.allow_apply == 1 && it.more == 1) {
                    binding.rvApplications.finishLoadMore()
                } else {
                    binding.rvApplications.finishLoadMoreWithNoMoreData()
                }
                updateContentView()
            }, {
                binding.rvApplications.finishLoadmoreWithError()
                ToastUtil.showLENGTH_SHORT(it.message)
            })
    }

    internal fun updateMicApply(item: VideoLinkListItemJson, agree: Boolean) {
        val roomIds = roomIds ?: return
        liveEvent(
            context,
            "click",
            "live_cohost_application",
            hashMapOf(
                "mid" to HiyaBase.mid,
                "to_mid" to item.mid,
                "video_session_id" to roomIds.videoSessionId,
                "action_type" to if (agree) "accept" else "reject"
            )
        )
        // The analytics event says accept or reject, while the request sends agree or
        // cancel_agree.
        val action = if (agree) "agree" else "cancel_agree"
        api.videoUpdateMicApply(roomIds, item.mid, action)
            .mainThread()
            .subscribe({
                if (it.err_msg?.isNotBlank() == true) {
                    ToastUtil.showLENGTH_SHORT(it.err_msg)
                    return@subscribe
                } else {
                    ToastUtil.showLENGTH_SHORT(if (agree) R.string.md5_727f6885d2e41bfab0c09e9b783b86f8 else R.string.md5_517c74f32a65b40706d48754537a6e45)
                }
                // Only a row still in the adapter lowers the count, so a second response for the
                // same item does not decrement twice; for example 3 becomes 2, and 0 stays 0.
                if (item in userAdapter.data) {
                    userAdapter.remove(item)
                    updateApplyCount((applyCount - 1).coerceAtLeast(0))
                }
                // Seat figures are nullable here, so the callback fires only when both are
                // present.
                val seatUsed = it.seat_used
                val seatTotal = it.seat_total
                if (seatUsed != null && seatTotal != null) {
                    onSeatsChanged?.invoke(seatUsed, seatTotal)
                }
                updateContentView()
            }, {
                ToastUtil.showLENGTH_SHORT(it.message)
            })
    }

    private fun updateApplyCount(count: Int) {
        applyCount = count
        binding.tvPendingCount.text = count.toString()
        onApplyCountChanged?.invoke(count)
    }

    /**
     * allowApply 0 shows only the settings row; 1 with rows shows the list; 1 with none shows the
     * empty icon and title; null or any other value hides all four.
     */
    private fun updateContentView() = binding.run {
        val allow = allowApply == 1
        val empty = userAdapter.data.isEmpty()
        llOpenMicLink.visibility = if (allowApply == 0) View.VISIBLE else View.GONE
        rvApplications.visibility = if (allow && !empty) View.VISIBLE else View.GONE
        ivEmpty.visibility = if (allow && empty) View.VISIBLE else View.GONE
        tvEmptyTitle.visibility = if (allow && empty) View.VISIBLE else View.GONE
    }
}
