/*
 * Shows a room vote in a center sheet and lets the user vote, read the rules, end the vote or
 * close. fetchVoteInfo loads the current room's vote and passes it to bindData, which stores it in
 * mVoteData, fills the views and adapter, and starts a one-second countdown. tickRunnable drives
 * that countdown by posting itself on the root view. A successful vote triggers a fresh fetch,
 * ending the vote dismisses the sheet, and dismiss always removes any pending tick first.
 * setupView relies on mBinding having been inflated by getView before the init block runs.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.json.live.CastRoomVoteJson
import com.global.base.json.live.GetRoomVoteInfoJson
import com.global.base.json.live.VoteCandidateInfoJson
import com.global.base.utils.ColorUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.SheetExpenseVoteBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.LiveRoomVoteAdapter
import com.global.live.ui.live.adapter.VoteDisplayConfig
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import java.util.Locale

class ExpenseVoteSheet(activity: Activity) : BaseCenterSheet(activity) {
    /**
     * Created on first use and shared by the fetch, cast and end requests.
     */
    private val mApi: RoomApi by lazy { RoomApi() }
    private lateinit var mBinding: SheetExpenseVoteBinding
    private var adapter: LiveRoomVoteAdapter? = null
    /**
     * Latest vote info, replaced on each bindData and read by the click handlers, the countdown
     * and the analytics events.
     */
    private var mVoteData: GetRoomVoteInfoJson? = null

    /**
     * setupView runs before the fetch so the adapter and listeners exist when data arrives;
     * passing true logs the "show" event only for this first load.
     */
    init {
        setupView()
        fetchVoteInfo(true)
    }

    override fun getView(): View {
        mBinding = SheetExpenseVoteBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    private fun setupView() {
        setCancelable(false)
        mBinding.rvOptions.layoutManager = LinearLayoutManager(context)
        // Each candidate click casts one vote for that candidate's mid in the current vote_id.
        adapter = LiveRoomVoteAdapter(context) { item ->
            mApi.castRoomVote(mVoteData?.vote_id, item.mid, HiyaWalletRequestManager.EMPTY_FROM)
                    .mainThread()
                    .compose(bindUntilEvent())
                    .subscribe({
                        // A missing response or code counts as 0, which is success: code 0
                        // refetches so counts and my_votes refresh, while code 2 only shows the
                        // toast. The analytics event is sent in both cases, but not when the
                        // request itself fails.
                        val code = it?.err_msg_code ?: 0
                        if (code < 1) {
                            fetchVoteInfo()
                        } else {
                            ToastUtil.showLENGTH_SHORT(it?.toast)
                        }
                        uploadVoteEvent(item, it)
                    }, { e -> ToastUtil.showLENGTH_SHORT(e) })
        }
        mBinding.rvOptions.adapter = adapter

        mBinding.tvTitle.setFakeBoldText(3)

        mBinding.ivRule.setOnClickListener {
            val rulesUrl = mVoteData?.rules_url
            // The rules page opens only when the URL is non-empty.
            if (!rulesUrl.isNullOrEmpty()) {
                HiyaBase.openActivityByUrl(context, rulesUrl)
            }
        }

        mBinding.btnEndVote.apply {
            setFakeBoldText(2)
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#CE9CFF"))
                cornerRadius = 22.dp
            }
            setOnClickListener {
                // On success the sheet closes instead of refreshing.
                mApi.endRoomVote(mVoteData?.vote_id)
                        .mainThread()
                        .compose(bindUntilEvent())
                        .subscribe({ dismiss() }, { e -> ToastUtil.showLENGTH_SHORT(e) })
            }
        }

        mBinding.btnClose.apply {
            setFakeBoldText(2)
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#FFFFFF"))
                cornerRadius = 22.dp
            }
            setOnClickListener {
                uploadEvent("click", "close_vote_popup", mVoteData)
                dismiss()
            }
        }
    }

    private fun uploadVoteEvent(item: VoteCandidateInfoJson, it: CastRoomVoteJson?) {
        val params = hashMapOf<String, Any?>().apply {
            put("room_id", HiyaBase.getRoomId?.invoke())
            put("join_mid", item.mid)
            put("activity_id", mVoteData?.vote_id)
            put("gift_id", mVoteData?.gift_id)
            val code = it?.err_msg_code ?: 0
            // Uses the same below-1 success threshold as the cast handler.
            put("result", if (code < 1) "success" else "fail")
            put("fail_reason", it?.err_msg)
        }
        liveEvent("click", "vote_popup_tovote", params)
    }

    fun bindData(data: GetRoomVoteInfoJson?) {
        mVoteData = data
        // mVoteData is stored before this guard, so a call made before inflation still keeps the
        // data for the click handlers.
        if (!::mBinding.isInitialized) return

        // Clearing any pending tick first keeps repeated bindData calls from stacking several
        // countdowns.
        stopCountdown()

        mBinding.tvTitle.text = data?.title ?: ""

        // -1 stands for "no value" and hides the label; 0 is still shown, for example as "…: 0".
        val myVotes = data?.my_votes ?: -1
        if (myVotes == -1) {
            mBinding.tvMyVotes.visibility = View.GONE
        } else {
            mBinding.tvMyVotes.visibility = View.VISIBLE
            mBinding.tvMyVotes.text = "${context.getString(R.string.vote_my_votes)}: $myVotes"
        }

        // Status 1 means ended, which disables voting in the adapter config, hides End and
        // relabels the close button.
        val isEnded = data?.status == 1

        adapter?.setData(data?.candidates?.toMutableList() ?: mutableListOf())
        adapter?.updateDisplayConfig(VoteDisplayConfig(
                data?.gift_icon,
                data?.gift_points ?: 0L,
                data?.my_voted_mids,
                isEnded
        ))

        refreshEndTimeLabel()

        val showEnd = (data?.has_end_permission == true) && !isEnded
        mBinding.btnEndVote.visibility = if (showEnd) View.VISIBLE else View.GONE
        // With End shown, the close button shares the row by weight (width 0, weight 1); otherwise
        // it fills the width. This cast requires the parent to be a LinearLayout.
        val lp = mBinding.btnClose.layoutParams as LinearLayout.LayoutParams
        if (showEnd) {
            lp.width = 0
            lp.weight = 1f
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.weight = 0f
        }
        if (isEnded) {
            mBinding.btnClose.text = context.getString(R.string.vote_ended)
        } else {
            mBinding.btnClose.text = context.getString(R.string.vote_minimize)
        }

        // end_timestamp is in seconds. For example, with end 1000 and now 990 the first tick is
        // posted one second later.
        if (!isEnded && (data?.end_timestamp ?: 0L) > System.currentTimeMillis() / 1000) {
            mBinding.root.postDelayed(tickRunnable, 1000L)
        }
    }

    private fun refreshEndTimeLabel() {
        val data = mVoteData
        if (data == null) {
            mBinding.tvEndTime.text = ""
            return
        }
        if (data.status == 1) {
            mBinding.tvEndTime.text = context.getString(R.string.vote_ended)
            return
        }
        // For example, 125 seconds remaining gives m=2, s=5 and "02:05". Minutes are not capped,
        // so 3700 seconds shows "61:40".
        val remaining = (data.end_timestamp ?: 0L) - System.currentTimeMillis() / 1000
        if (remaining <= 0) {
            mBinding.tvEndTime.text = context.getString(R.string.vote_ended)
            return
        }
        val m = remaining / 60
        val s = remaining % 60
        val timeStr = String.format(Locale.US, "%02d:%02d", m, s)
        mBinding.tvEndTime.text = "${context.getString(R.string.vote_countdown)}: $timeStr"
    }

    private fun stopCountdown() {
        mBinding.root.removeCallbacks(tickRunnable)
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            // With no data the chain stops without rescheduling.
            val data = mVoteData ?: return
            // Once the end time is reached, the sheet closes instead of rescheduling.
            if ((data.end_timestamp ?: 0L) <= System.currentTimeMillis() / 1000) {
                // Countdown reached the end time: close the sheet.
                dismiss()
                return
            }
            refreshEndTimeLabel()
            mBinding.root.postDelayed(this, 1000L)
        }
    }

    private fun fetchVoteInfo(showAssistCard: Boolean = false) {
        // No request is made without a room id.
        val roomId = RoomInstance.instance.roomId ?: return
        mApi.getRoomVoteInfo(roomId)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(this))
                .subscribe({
                    bindData(it)
                    if (showAssistCard) {
                        uploadEvent("show", "vote_popup", it)
                    }
                }, { e -> ToastUtil.showLENGTH_SHORT(e) })
    }

    private fun uploadEvent(action: String, type: String, it: GetRoomVoteInfoJson?) {
        val params = hashMapOf<String, Any?>().apply {
            put("room_id", HiyaBase.getRoomId?.invoke())
            put("activity_id", it?.vote_id)
        }
        liveEvent(action, type, params)
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // Removes the pending tick before the base dismissal so it cannot fire on a closed sheet.
        stopCountdown()
        super.dismiss(animate, listener)
    }
}
