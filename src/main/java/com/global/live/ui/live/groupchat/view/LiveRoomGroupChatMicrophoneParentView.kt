/*
 * Shows a group chat mic bar with the on-mic users from the room info, narrowed to just the users
 * who are speaking, plus a banner text that hides itself after a minute. bindMicRoomInfo replaces
 * the user list and drops speaking state for users who left. onVolumeChanged marks uids as
 * speaking, each with a one-second timer that reverts it. Both end in refreshDisplayList, which
 * feeds the adapter and toggles this view's visibility. Timers are posted on this view, so they
 * are removed on detach, and the people-count hide is reposted on attach.
 */
package com.global.live.ui.live.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.global.base.ext.getDp
import com.global.base.glidetransformation.RoundedCornersWithBorder
import com.global.base.json.live.GroupRoomBannerJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomMic
import com.global.base.utils.ColorUtils
import com.global.base.utils.highlightKeywordsColorAndBold
import com.global.live.room.databinding.ViewLiveRoomGroupChatMicContentBinding
import com.global.resource.R

class LiveRoomGroupChatMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PEOPLE_NUM_HIDE_DELAY_MS = 60_000L
        /**
         * Window in which a uid must be reported again by onVolumeChanged to stay in the speaking
         * list.
         */
        private const val SPEAK_TIMEOUT_MS = 1000L
    }

    private val binding: ViewLiveRoomGroupChatMicContentBinding =
        ViewLiveRoomGroupChatMicContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val micAdapter = LiveRoomGroupChatMicAdapter()

    var onRoomClickListener: (() -> Unit)? = null

    var onStatusBarShowListener: (() -> Unit)? = null

    /**
     * Pending hide task for the people-count text, kept so it can be cancelled and reposted after
     * reattach.
     */
    private var hidePeopleNumRunnable: Runnable? = null

    /** 当前所有麦上用户 */
    private val allMicUsers = ArrayList<MicJson>()

    /** 当前正在说话的 uid 集合 */
    private val speakingMids = LinkedHashSet<Long>()

    /** 每个 uid 的 1 秒超时任务 */
    private val speakTimeoutMap = HashMap<Long, Runnable>()

    /**
     * Visibility after the last refresh, so onStatusBarShowListener fires only on a
     * hidden-to-shown change, not on every refresh.
     */
    private var wasMicBarVisible = false

    init {
        // Loads the background through Glide with 12dp rounded corners and a 1dp border.
        Glide.with(binding.ivBg)
            .load(R.drawable.bg_live_room_group_chat_mic)
            .transform(
                RoundedCornersWithBorder(
                    12.getDp(),
                    1.getDp(),
                    ColorUtils.parseColor("#D6C7FF")
                )
            )
            .into(binding.ivBg)

        binding.rvMic.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvMic.adapter = micAdapter
        // Clicks on any mic row and on the background both route to the same room callback.
        micAdapter.onItemClickListener = {
            onRoomClickListener?.invoke()
        }

        binding.ivBg.setOnClickListener {
            onRoomClickListener?.invoke()
        }
    }

    fun bindMicRoomInfo(micRoomInfo: RoomMic?) {
        // Replaces the user list first, so removeSpeakingUsersNotOnMic checks against the new
        // members before the display is rebuilt.
        allMicUsers.clear()
        allMicUsers.addAll(collectOnMicUsers(micRoomInfo))
        removeSpeakingUsersNotOnMic()
        refreshDisplayList()
    }

    fun bindGroupRoomBanner(banner: GroupRoomBannerJson?) {
        val text = banner?.text
        // A missing banner or empty text hides the people-count text.
        if (banner == null || text.isNullOrEmpty()) {
            binding.tvPeopleNum.isVisible = false
            return
        }
        binding.tvPeopleNum.isVisible = true
        binding.tvPeopleNum.highlightKeywordsColorAndBold(
            text = text,
            keywording = *(banner.highlight_msg?.toTypedArray() ?: emptyArray()),
            color = ColorUtils.parseColor("#8F79EF")
        )
        // Each banner with text restarts the 60 s hide countdown.
        scheduleHidePeopleNum()
    }

    fun onVolumeChanged(uids: List<Long>?) {
        // A null or empty list clears no speakers; they drop off only through their own timeouts.
        if (uids.isNullOrEmpty()) return
        for (uid in uids) {
            markSpeaking(uid)
        }
        refreshDisplayList()
    }

    private fun markSpeaking(uid: Long) {
        // Uids not on the mic, or whose mic has close_status 1, are ignored.
        val mic = allMicUsers.find { it.member?.id == uid } ?: return
        if (mic.close_status == 1) return

        speakingMids.add(uid)

        // 重置该 uid 的超时回退计时（1秒无 onVolumeChanged(uid) 则恢复用户列表）
        speakTimeoutMap.remove(uid)?.let { removeCallbacks(it) }
        val revert = Runnable {
            speakTimeoutMap.remove(uid)
            // Refreshes only if the uid was still marked speaking, since another path may have
            // removed it already.
            if (speakingMids.remove(uid)) {
                refreshDisplayList()
            }
        }
        speakTimeoutMap[uid] = revert
        postDelayed(revert, SPEAK_TIMEOUT_MS)
    }

    /** 麦上没有的用户，取消其 speaking 状态和定时器 */
    private fun removeSpeakingUsersNotOnMic() {
        // Users with close_status 1 count as off the mic here, matching the rule in markSpeaking.
        val onMicMids = allMicUsers
            .filter { it.close_status != 1 }
            .mapNotNull { it.member?.id }
            .toSet()
        val toRemove = speakingMids.filter { it !in onMicMids }
        for (uid in toRemove) {
            speakTimeoutMap.remove(uid)?.let { removeCallbacks(it) }
        }
        speakingMids.retainAll(onMicMids)
    }

    /**
     * 按规则计算并刷新 RecyclerView 展示列表：
     * - 无说话时展示全部麦上用户
     * - 有说话时仅展示正在说话的用户
     */
    private fun refreshDisplayList() {
        // Example: with users A, B and C on the mic and B speaking, only B is shown, flagged as
        // speaking. When B's timer runs out, A, B and C return with isSpeaking false.
        val hasSpeaking = speakingMids.isNotEmpty()

        val displayList = buildList {
            val source = if (hasSpeaking) {
                allMicUsers.filter { it.member?.id in speakingMids }
            } else allMicUsers

            source.forEach { json ->
                add(
                    GroupChatMicItem(
                        micJson = json,
                        isSpeaking = hasSpeaking && (json.member?.id in speakingMids)
                    )
                )
            }
        }

        micAdapter.submitList(displayList)
        // Visibility depends on all on-mic users, not on the filtered list, so the bar stays shown
        // while it is narrowed to speakers.
        val shown = allMicUsers.isNotEmpty()
        visibility = if (shown) VISIBLE else GONE
        if (shown && !wasMicBarVisible) {
            onStatusBarShowListener?.invoke()
        }
        wasMicBarVisible = shown
    }

    /**
     * 收集当前麦上用户（含 anchor_mic）
     */
    private fun collectOnMicUsers(micRoomInfo: RoomMic?): List<MicJson> {
        val list = ArrayList<MicJson>()
        // The anchor is added first, so it leads the list. It is dropped when on_call is -1 or it
        // has no member. List entries with a null on_call are kept.
        micRoomInfo?.anchor_mic?.let { anchor ->
            if (anchor.on_call != -1 && anchor.member != null) list.add(anchor)
        }
        micRoomInfo?.mic_list?.let { micList ->
            list.addAll(
                micList.filter {
                    (it.on_call == null || it.on_call != -1) && it.member != null
                }
            )
        }
        return list
    }

    private fun scheduleHidePeopleNum() {
        // Cancels any earlier task so that only one hide is pending.
        cancelHidePeopleNum()
        val task = Runnable {
            binding.tvPeopleNum.isVisible = false
            hidePeopleNumRunnable = null
        }
        hidePeopleNumRunnable = task
        postDelayed(task, PEOPLE_NUM_HIDE_DELAY_MS)
    }

    private fun cancelHidePeopleNum() {
        hidePeopleNumRunnable?.let { removeCallbacks(it) }
        hidePeopleNumRunnable = null
    }

    override fun onDetachedFromWindow() {
        // Drops all speaking timers and state. If anyone was speaking, the list is rebuilt to show
        // all users.
        speakTimeoutMap.values.forEach { removeCallbacks(it) }
        speakTimeoutMap.clear()
        if (speakingMids.isNotEmpty()) {
            speakingMids.clear()
            refreshDisplayList()
        }
        // Removes the hide task but keeps the reference, so onAttachedToWindow can post it again.
        hidePeopleNumRunnable?.let { removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reposts with the full 60 s, not the time that was left.
        hidePeopleNumRunnable?.let { postDelayed(it, PEOPLE_NUM_HIDE_DELAY_MS) }
    }
}
