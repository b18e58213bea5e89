/*
 * Shows pending relation invites as cards, each with the sender's avatar and name, a relation
 * icon, experience days, a ticket badge and a countdown to expiry. updateData swaps in a new list
 * and rebinds every card. The owner then calls updateCurrentTimestampSeconds with the current
 * time, and each such call rebinds only the countdown text. Accepting or rejecting sends
 * handleRelation, sets the item's status to 1 or 2 and passes the item to statusChangeCallback. An
 * unanswered item whose countdown reaches zero gets status 3 and is reported the same way.
 */
package com.global.live.ui.chat.sheet.pendingrelation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.progressSubscribe
import com.global.base.ext.mainThread
import com.global.base.json.live.PendingRelationInviteItemJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.addSpan
import com.global.live.api.live.LiveApi
import com.global.live.app.databinding.ItemChatPendingRelationInviteBinding
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.ranges.coerceAtLeast

class ChatPendingRelationInviteAdapter :
    RecyclerView.Adapter<ChatPendingRelationInviteAdapter.InviteViewHolder>() {

    /**
     * Receives the changed item itself, not a copy, so the owner sees the new status value on that
     * object.
     */
    var statusChangeCallback: ((PendingRelationInviteItemJson?) -> Unit)? = null
    private val PAYLOAD_COUNTDOWN = "payload_countdown"
    private var items: List<PendingRelationInviteItemJson> = emptyList()
    /**
     * Holds epoch seconds. It is set when the adapter is created and changes only through
     * updateCurrentTimestampSeconds, so countdowns stay frozen between those calls.
     */
    private var currentTimestampSeconds: Long = System.currentTimeMillis() / 1000L

    private val mLiveApi by lazy {
        LiveApi()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteViewHolder {
        val binding = ItemChatPendingRelationInviteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InviteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InviteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * A countdown payload rebinds only the countdown text and skips the image loads and other
     * fields. Any other payload falls through to super, which runs the full bind.
     */
    override fun onBindViewHolder(holder: InviteViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_COUNTDOWN)) {
            holder.bindCountdown(items[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the given list reference and rebinds everything, so item positions are never diffed or
     * animated.
     */
    fun updateData(data: List<PendingRelationInviteItemJson>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Marks every row as changed with the countdown payload, so each visible holder recomputes its
     * remaining time against this value.
     */
    fun updateCurrentTimestampSeconds(timestampSeconds: Long) {
        currentTimestampSeconds = timestampSeconds
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount, PAYLOAD_COUNTDOWN)
        }
    }

    inner class InviteViewHolder(
        private val binding: ItemChatPendingRelationInviteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind and read when a button is tapped, so a recycled holder acts on the item it
         * currently shows rather than the one it was created for.
         */
        private var mData: PendingRelationInviteItemJson? = null

        init {
            binding.clCard.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
                cornerRadius = UIUtils.dpToPxF(20f)
            }
            binding.tvRule.setOnClickListener {
                HiyaBase.openActivityByUrl(it.context, mData?.jump_url)
            }
            // Rejecting asks for confirmation in a non-cancelable dialog first, while accepting
            // sends the request at once.
            binding.btnReject.setOnClickListener {
                GLAlertDialog.Builder(it.context)
                    .setMessage(
                        it.context.resources.getString(
                            R.string.Do_you_refuse,
                            mData?.from_name ?: ""
                        )
                    )
                    .setCancel(R.string.cancel, null)
                    .setCancelable(false)
                    .setConfirm(R.string.Refuse) { _ ->
                        mLiveApi.handleRelation(
                            mData?.apply_id,
                            2,
                            mData?.msg_id,
                            mData?.session_id,
                            0
                        ).mainThread().progressSubscribe({
                            // The status changes only inside the callback passed to
                            // progressSubscribe, so the item keeps its old status until the
                            // request's result arrives.
                            mData?.status = 2
                            statusChangeCallback?.invoke(mData)
                        })
                    }
                    .show()
            }
            binding.btnAccept.setOnClickListener { _ ->
                mLiveApi.handleRelation(
                    mData?.apply_id,
                    1,
                    mData?.msg_id,
                    mData?.session_id,
                    0
                ).mainThread().progressSubscribe({
                    mData?.status = 1
                    statusChangeCallback?.invoke(mData)
                })
            }
        }

        fun bind(item: PendingRelationInviteItemJson) {
            mData = item
            binding.ivRelationIcon.glideLoad(
                item.icon, null, arrayOf(RoundedCorners(UIUtils.dpToPx(4f)))
            )
            binding.ivAvatar.glideLoad(
                item.from_avatar,
                R.drawable.icon_placeholder_white_round,
                arrayOf(CircleCrop()),
                true
            )
            binding.tvContent.text = item.content ?: ""
            binding.tvFromName.text = item.from_name ?: ""

            val experienceDays = item.experience_days ?: 0
            // The text is still set while the view is hidden, so it is ready if a later bind shows
            // it.
            binding.tvExperienceDays.visibility = if (experienceDays > 0) View.VISIBLE else View.GONE
            binding.tvExperienceDays.text =
                binding.root.context.getString(R.string.days, experienceDays.toString())

            val acceptTickets = item.accept_tickets ?: 0L
            // A null ticket value counts as 0 and hides the badge.
            binding.layoutIncomeBadge.visibility = if (acceptTickets <= 0L) View.GONE else View.VISIBLE
            binding.tvAcceptTickets.text = acceptTickets.toString()

            bindCountdown(item)
        }

        fun bindCountdown(item: PendingRelationInviteItemJson) {
            val expireAt = item.expire_at ?: 0L
            // Clamped at zero. For example, expire_at 1000 with a current time of 900 gives 100
            // seconds, shown as 00:01:40. A null expire_at gives 0, so the item counts as expired
            // right away.
            val remainingSeconds = (expireAt - currentTimestampSeconds).coerceAtLeast(0L)
            binding.tvCountdown.text = SpannableStringBuilder()
                .addSpan(formatCountdown(remainingSeconds), ColorSpan(ColorUtils.parseColor("#A53FFF")))
                .addSpan(" ")
                .addSpan(binding.tvCountdown.context.getString(R.string.relation_invite_default_reject))

            // An unanswered invite whose countdown has run out is marked as expired
            if (remainingSeconds <= 0L && (mData?.status ?: 0) == 0) {
                // Setting status 3 makes later ticks fail the status-0 check, so this callback
                // fires once per item even though every tick rebinds the countdown. It can also
                // fire during a full bind.
                mData?.status = 3
                statusChangeCallback?.invoke(mData)
            }
        }
    }

    /**
     * Hours are not wrapped at 24. For example, 90061 seconds gives 25 hours, 1 minute and 1
     * second, shown as 25:01:01. Locale.US keeps the digits ASCII.
     */
    private fun formatCountdown(totalSeconds: Long): String {
        val hours = totalSeconds / 3600L
        val minutes = (totalSeconds % 3600L) / 60L
        val seconds = totalSeconds % 60L
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }
}
