/*
 * Shows one pending relation invite at a time, with a countdown that ticks once per second until
 * it expires. setData or refreshAvailableItem scans from index 0 for the first invite that has not
 * expired and whose status is 0. updateCountdown then reposts itself each second until that invite
 * expires, and the scan resumes from the next index. When no invite is left, closeCallback fires
 * once, and closeCallbackInvoked blocks it until the next refresh. Detaching stops the ticks and
 * reattaching resumes them.
 */
package com.global.live.ui.chat.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.json.live.PendingRelationInviteItemJson
import com.global.base.json.live.PendingRelationInviteJson
import com.global.live.app.databinding.ViewChatTopCpInviteBinding
import java.util.Locale

class ChatTopPendingRelationInviteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChatTopCpInviteBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A single shared Runnable lets each removeCallbacks cancel any pending tick before a new one
     * is posted, so only one countdown runs.
     */
    private val countdownRunnable = Runnable { updateCountdown() }

    private var inviteList: List<PendingRelationInviteItemJson> = emptyList()
    /**
     * -1 means no invite is shown, and onAttachedToWindow restarts the countdown only when this is
     * 0 or more.
     */
    private var currentIndex = -1
    private var closeCallbackInvoked = false

    var closeCallback: (() -> Unit)? = null

    fun setData(data: PendingRelationInviteJson) {
        removeCallbacks(countdownRunnable)
        inviteList = data.list.orEmpty()
        refreshAvailableItem()
    }

    fun refreshAvailableItem() {
        removeCallbacks(countdownRunnable)
        currentIndex = -1
        // Resetting the flag lets closeCallback fire again if the new scan finds nothing.
        closeCallbackInvoked = false
        showNextAvailableItem(0)
    }

    private fun showItemData(itemData: PendingRelationInviteItemJson) {
        binding.ivAvatar.glideLoad(
            itemData.icon,
            transformations = arrayOf<Transformation<Bitmap>>(RoundedCorners(getDpInt(6)))
        )

        // The income icon is hidden only when is_experience is 1, and a null value counts as 0.
        if ((itemData.is_experience ?: 0) == 1) {
            binding.ivIncome.visibility = View.GONE
        } else {
            binding.ivIncome.visibility = View.VISIBLE
        }

        binding.tvInviteContent.text = itemData.title_content.orEmpty()
    }

    private fun updateCountdown() {
        // Null when currentIndex is -1 or past the end of the list, and then the card closes.
        val itemData = inviteList.getOrNull(currentIndex)
        if (itemData == null) {
            closeIfNeeded()
            return
        }
        val remainingSeconds = getRemainingSeconds(itemData)
        if (remainingSeconds <= 0L) {
            // An expired invite moves the scan forward from the next index and never back to
            // earlier ones.
            showNextAvailableItem(currentIndex + 1)
            return
        }
        binding.tvCountdown.text = formatCountdown(remainingSeconds)
        removeCallbacks(countdownRunnable)
        postDelayed(countdownRunnable, 1000L)
    }

    private fun showNextAvailableItem(startIndex: Int) {
        removeCallbacks(countdownRunnable)
        // 第一个未过期且未处理的邀请
        val availableIndex = (startIndex until inviteList.size).firstOrNull { index ->
            getRemainingSeconds(inviteList[index]) > 0L && (inviteList[index].status ?: 0) == 0
        }
        if (availableIndex == null) {
            closeIfNeeded()
            return
        }
        currentIndex = availableIndex
        showItemData(inviteList[availableIndex])
        updateCountdown()
    }

    private fun getRemainingSeconds(itemData: PendingRelationInviteItemJson): Long {
        // expire_at is in epoch seconds, and a null becomes 0, so that invite counts as expired
        // and is skipped.
        return (itemData.expire_at ?: 0L) - System.currentTimeMillis() / 1000
    }

    private fun formatCountdown(totalSeconds: Long): String {
        // Hours are not capped at 24: 90061 seconds gives 25 h, then 61 s left gives 01 min 01 s,
        // shown as 25:01:01.
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun closeIfNeeded() {
        removeCallbacks(countdownRunnable)
        // Both a failed scan and a missing current item lead here, and the flag makes sure the
        // callback runs once.
        if (!closeCallbackInvoked) {
            closeCallbackInvoked = true
            closeCallback?.invoke()
        }
    }

    fun setOnInviteClickListener(listener: OnClickListener?) {
        binding.rootContainer.setOnClickListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only a countdown that was running: the card has not closed and an invite is
        // shown.
        if (!closeCallbackInvoked && currentIndex >= 0) {
            updateCountdown()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(countdownRunnable)
        super.onDetachedFromWindow()
    }

}
