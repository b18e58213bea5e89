/*
 * Shows pending relation invites one per page in a ViewPager2, keeping only invites whose status
 * is 0 and whose expiry is still ahead. On each attach it sets up listeners once, starts a
 * once-per-second countdown that pushes the current time to the adapter, and queues again any
 * removals left over from a detach. When the adapter reports a status change, status 1 dismisses
 * the sheet and other statuses remove that invite on a later message-loop pass. If the list
 * becomes empty, the sheet dismisses itself.
 */
package com.global.live.ui.chat.sheet.pendingrelation

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.global.base.json.live.PendingRelationInviteItemJson
import com.global.base.json.live.PendingRelationInviteJson
import com.global.live.app.databinding.SheetChatPendingRelationInviteBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class ChatPendingRelationInviteSheet(
    activity: Activity,
    data: PendingRelationInviteJson
) : BaseCenterSheet(activity) {

    private lateinit var binding: SheetChatPendingRelationInviteBinding
    private val adapter = ChatPendingRelationInviteAdapter()
    /**
     * The list is filtered once here and again in updateData. Invites that expire while shown are
     * not removed; the countdown only refreshes the adapter's clock.
     */
    private var inviteList: MutableList<PendingRelationInviteItemJson> = data.list.orEmpty()
        .filter { isAvailable(it) }
        .toMutableList()
    private var initialized = false
    /**
     * Tracked so that detach and updateData can cancel queued removals.
     */
    private val pendingRemovalRunnables = linkedSetOf<Runnable>()
    /**
     * Kept across detach so that attach can queue these removals again. It also drops a second
     * status change for an invite that is already queued.
     */
    private val pendingRemovalItems = linkedSetOf<PendingRelationInviteItemJson>()
    var onCloseClick: (() -> Unit)? = null
    var statusChangeCallback: ((PendingRelationInviteItemJson) -> Unit)? = null

    private val countdownRunnable = object : Runnable {
        override fun run() {
            updateCountdown()
            // Reschedules itself each second until removeCallbacks runs on detach or when the last
            // invite is removed.
            postDelayed(this, 1000)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateArrowState(position)
        }
    }

    override fun getView(): View {
        binding = SheetChatPendingRelationInviteBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    private fun initView() {
        // The sheet can attach more than once. Listeners are set up only once; the page callback is
        // registered again on each later attach because detach unregisters it.
        if (initialized) {
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            return
        }
        initialized = true
        adapter.statusChangeCallback = setStatusChangeCallback@{ json ->
            json?:return@setStatusChangeCallback
            statusChangeCallback?.invoke(json)
            // Status 1 closes the sheet; any other status drops just this invite
            if(json.status == 1){
                dismiss()
            } else {
                scheduleRemoveItem(json)
            }
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.ivPrevious.setOnClickListener {
            val current = binding.viewPager.currentItem
            if (current > 0) {
                binding.viewPager.setCurrentItem(current - 1, true)
            }
        }
        binding.ivNext.setOnClickListener {
            val current = binding.viewPager.currentItem
            if (current < adapter.itemCount - 1) {
                binding.viewPager.setCurrentItem(current + 1, true)
            }
        }
        binding.ivClose.setOnClickListener {
            onCloseClick?.invoke()
            dismiss()
        }
        bindData(resetToFirst = true)
    }

    fun updateData(data: PendingRelationInviteJson) {
        cancelPendingRemovals()
        inviteList = data.list.orEmpty().filter { isAvailable(it) }.toMutableList()
        // Before the first attach only the list is stored; initView binds it later.
        if (!initialized) return
        bindData(resetToFirst = true)
    }

    // An invite is shown only while its status is 0 and it has not expired yet
    private fun isAvailable(item: PendingRelationInviteItemJson): Boolean {
        // Compared in seconds against expire_at. With expire_at 1000, the invite shows at now 999
        // and is hidden at now 1000. A null status counts as 0, but a null expire_at counts as 0
        // and is never in the future.
        val now = System.currentTimeMillis() / 1000
        return (item.status ?: 0) == 0 &&
                (item.expire_at ?: 0L) > now
    }

    private fun scheduleRemoveItem(item: PendingRelationInviteItemJson) {
        if (pendingRemovalItems.any { isSameInvite(it, item) }) return
        pendingRemovalItems.add(item)

        // The lateinit var lets the runnable refer to itself, so it can drop itself from the
        // tracking set when it runs.
        lateinit var removalRunnable: Runnable
        removalRunnable = Runnable {
            pendingRemovalRunnables.remove(removalRunnable)
            pendingRemovalItems.remove(item)
            removeItem(item)
        }
        pendingRemovalRunnables.add(removalRunnable)
        post(removalRunnable)
    }

    private fun removeItem(item: PendingRelationInviteItemJson) {
        val removeIndex = inviteList.indexOfFirst { isSameInvite(it, item) }
        // The invite may already be gone, for example after updateData replaced the list.
        if (removeIndex < 0) return

        inviteList.removeAt(removeIndex)
        adapter.notifyItemRemoved(removeIndex)

        if (inviteList.isEmpty()) {
            removeCallbacks(countdownRunnable)
            dismiss()
            return
        }

        // With three invites, viewing index 2 and removing index 2 leaves lastIndex 1. The pager
        // then jumps to 1 without animation.
        val targetIndex = binding.viewPager.currentItem.coerceAtMost(inviteList.lastIndex)
        if (binding.viewPager.currentItem != targetIndex) {
            binding.viewPager.setCurrentItem(targetIndex, false)
        }
        updateArrowState(targetIndex)
    }

    private fun isSameInvite(
        first: PendingRelationInviteItemJson,
        second: PendingRelationInviteItemJson
    ): Boolean {
        // When the first item has an apply_id, the ids are compared, so a null id on the second
        // item gives false. When the first item has no id, the check falls back to reference
        // identity.
        return first.apply_id?.let { it == second.apply_id } ?: (first === second)
    }

    private fun cancelPendingRemovals() {
        pendingRemovalRunnables.forEach { removeCallbacks(it) }
        pendingRemovalRunnables.clear()
        // Unlike detach, this also forgets the queued items, so they are not queued again on the
        // next attach.
        pendingRemovalItems.clear()
    }

    private fun bindData(resetToFirst: Boolean) {
        adapter.updateData(inviteList)
        if (inviteList.isEmpty()) {
            dismiss()
            return
        }
        if (resetToFirst) {
            binding.viewPager.setCurrentItem(0, false)
        }
        updateArrowState(binding.viewPager.currentItem)
        updateCountdown()
    }

    private fun updateArrowState(position: Int) {
        val hasMultiple = adapter.itemCount > 1
        // INVISIBLE keeps the arrows' layout space. With three invites at position 0, only the
        // next arrow shows.
        binding.ivPrevious.visibility = if (hasMultiple && position > 0) View.VISIBLE else View.INVISIBLE
        binding.ivNext.visibility =
            if (hasMultiple && position < adapter.itemCount - 1) View.VISIBLE else View.INVISIBLE
    }

    private fun updateCountdown() {
        adapter.updateCurrentTimestampSeconds(System.currentTimeMillis() / 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
        // Copied and cleared first, because scheduleRemoveItem skips any invite still in
        // pendingRemovalItems.
        val pendingItems = pendingRemovalItems.toList()
        pendingRemovalItems.clear()
        pendingItems.forEach { scheduleRemoveItem(it) }
        // Cleared before posting so that repeated attaches never run two countdown loops.
        removeCallbacks(countdownRunnable)
        if (inviteList.isNotEmpty()) {
            post(countdownRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(countdownRunnable)
        // Only the runnables are cancelled; pendingRemovalItems is left intact for the next
        // attach.
        pendingRemovalRunnables.forEach { removeCallbacks(it) }
        pendingRemovalRunnables.clear()
        // The callback is registered only inside initView, so there is nothing to unregister
        // before the first attach.
        if (initialized) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDetachedFromWindow()
    }
}
