/*
 * Keeps the bar's values in private fields and redraws every widget from them in one refresh pass.
 * Each setter stores its value and then calls refresh, which returns early until initView has
 * attached the inflated content, so callers may set data in any order before or after inflation.
 * setData seeds income, member count and online members from the room detail, and the single
 * setters overwrite them with later pushed values.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.MemberDataJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RushMsgJson
import com.global.live.room.R
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.fillet.FilletLinearLayout

/**
 * The room's top bar: room title and id, the first announcement, the member count, the room's
 * income (shown here while the boss seat is open, see [setShowIncome]), the first online members
 * and the "more" button. Its content is inflated apart and handed in through [initView]; values
 * set before that are kept and shown then.
 */
class LiveAnnouncementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAsynFrameLayout(context, attrs, defStyleAttr) {

    /** Told when a sheet opened from this bar shows; held for the views that open one. */
    interface OnSheetShowListener

    var onSheetShowListener: OnSheetShowListener? = null

    private var content: View? = null
    private var roomDetailJson: RoomDetailJson? = null
    private var income: Long? = null
    private var memberCnt: Long? = null
    private var onlineMembers: ArrayList<MemberDataJson>? = null
    private var rushData: RushMsgJson? = null
    private var showIncome = false

    override fun initView(view: View) {
        // A second inflation is ignored, so the first content view stays attached and is not added
        // twice.
        if (content != null) return
        content = view
        addView(view)
        // Draws whatever values arrived before the content existed.
        refresh()
    }

    fun setData(roomDetailJson: RoomDetailJson?) {
        this.roomDetailJson = roomDetailJson
        // A new detail carries the current counts; later pushes overwrite them again.
        roomDetailJson?.room_info?.let {
            income = it.income
            memberCnt = it.member_cnt
        }
        // A detail without online_members keeps the list set earlier instead of clearing it, just
        // as a null room_info keeps the earlier income and count.
        roomDetailJson?.online_members?.let { onlineMembers = it }
        refresh()
    }

    fun setIncome(income: Long?) {
        this.income = income
        refresh()
    }

    fun setMemberCnt(member_cnt: Long?) {
        this.memberCnt = member_cnt
        refresh()
    }

    fun setOnlineMembers(online_members: ArrayList<MemberDataJson>?) {
        this.onlineMembers = online_members
        refresh()
    }

    fun setRushData(data: RushMsgJson?) {
        this.rushData = data
        refresh()
    }

    fun setShowIncome(isShow: Boolean) {
        showIncome = isShow
        refresh()
    }

    fun isShowIncome(): Boolean = showIncome

    fun getFllLiveTopUserIncome(): FilletLinearLayout? = content?.findViewById(R.id.fll_live_top_user_income)

    fun getMoreView(): View? = content?.findViewById<ImageView>(R.id.iv_announcement_more)

    private fun refresh() {
        // Nothing to draw into before initView; the values wait in the fields until then.
        val view = content ?: return
        val room = roomDetailJson?.room_info
        view.findViewById<TextView>(R.id.tv_announcement_title)?.text = room?.title ?: ""
        view.findViewById<TextView>(R.id.tv_announcement_id)?.text =
            room?.room_id?.takeIf { it > 0 }?.let { "ID:$it" } ?: ""
        view.findViewById<TextView>(R.id.tv_announcement_notice)?.apply {
            val notice = roomDetailJson?.announcements?.firstOrNull()
            text = notice ?: ""
            // A null or empty first announcement hides the whole notice line.
            visibility = if (notice.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // An unknown member count shows as 0, and so does an unknown income below.
        view.findViewById<TextView>(R.id.tv_announcement_member_cnt)?.text = (memberCnt ?: 0L).toString()
        view.findViewById<FilletLinearLayout>(R.id.fll_live_top_user_income)?.visibility =
            if (showIncome) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tv_top_user_income)?.text = (income ?: 0L).toString()
        view.findViewById<TextView>(R.id.tv_announcement_rush)?.apply {
            val rate = rushData?.win_rate
            // The rate is shown as a percentage: a fractional win_rate such as 0.456 gives 45.6,
            // which toInt truncates to "45%". Without rush data the label is hidden.
            text = rate?.let { "${(it * 100).toInt()}%" } ?: ""
            visibility = if (rate == null) View.GONE else View.VISIBLE
        }
        view.findViewById<LinearLayout>(R.id.ll_announcement_members)?.let { list ->
            list.removeAllViews()
            onlineMembers?.take(MAX_MEMBERS)?.forEach { data ->
                val avatar = LiveAvatarView(context)
                avatar.setAvatar(data.member)
                // 28dp converted to pixels, so at density 3.0 each avatar is 84 by 84 px.
                val size = (resources.displayMetrics.density * 28).toInt()
                list.addView(avatar, LinearLayout.LayoutParams(size, size))
            }
        }
    }

    companion object {
        /**
         * Only the first three online members get an avatar; the rest are not drawn.
         */
        private const val MAX_MEMBERS = 3
    }
}
