/*
 * Shows a room's online list in a bottom sheet whose height is 74% of the screen. It always has an
 * audience page, and it adds a web-based visitor page only when the room has a visitor_list_url. A
 * ViewPager2 holds the pages and a MagicIndicator holds the tab titles, kept in step by one
 * page-change callback. Selecting the visitor page sends an analytics event. The companion keeps
 * the last constructed sheet in a static field, so closeSheet can dismiss it from elsewhere, and
 * dismiss clears that field again.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseFragmentPagerAdapter2
import com.global.live.room.databinding.SheetLiveOnline2Binding
import com.global.live.ui.indicator.OnlineIndicatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.fragment.roomonline2.OnlineAudienceFragment
import com.global.live.ui.live.fragment.roomonline2.OnlineVisitorWebFragment
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.resource.R

class RoomOnline2Sheet(
    activity: Activity,
    pos: Int? = null
) :
    BaseBottomSheet(activity), View.OnClickListener {
    /**
     * fragments and list are index-aligned, so page i shows fragments[i] under the title list[i];
     * they must be added in pairs and in the same order.
     */
    private val fragments = ArrayList<Fragment>()
    private val list: MutableList<String> = ArrayList()
    /**
     * Assigned in getView; because it is lateinit, the reads in init only succeed if the base
     * sheet has already called getView by then.
     */
    private lateinit var mBinding: SheetLiveOnline2Binding
    private var navigatorAdapter: OnlineIndicatorAdapter? = null

    /**
     * 访客 Tab（WebView）所在的位置下标；不存在时为 -1。
     * 用来在 `onPageSelected` 里判断当前是否切到了访客，从而上报入口点击事件。
     */
    private var visitorTabIndex: Int = -1

    override fun getView(): View {
        mBinding =
            SheetLiveOnline2Binding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        // For example, on a 2400 px tall screen the dialog becomes (2400 * 0.74).toInt() = 1776 px
        // high.
        mSheetDialog?.let { it.layoutParams.height = (UIUtils.getScreenHeight() * 0.74f).toInt() }
        mBinding.ivRule.setOnClickListener(this)
        fragments.add(OnlineAudienceFragment.newInstance(pos))
        list.add(resources.getString(R.string.OnlineList_Title))
        // 访客 Tab 受 visitor_list_url 控制，为空时不显示该 Tab。
        val visitorUrl = RoomInstance.getInstance().visitor_list_url
        if (!visitorUrl.isNullOrEmpty()) {
            fragments.add(OnlineVisitorWebFragment.newInstance(visitorUrl))
            list.add(resources.getString(R.string.group_chat_visitor_list_title))
            // Audience is always page 0, so the visitor page gets index 1; without a URL the index
            // stays -1 and matches no page.
            visitorTabIndex = fragments.size - 1
        } else {
            // With only the audience tab there is no second title to separate, so the divider is
            // hidden.
            mBinding.vIndicatorDivider.visibility = View.GONE
        }
        mBinding.viewpager2.adapter =
            BaseFragmentPagerAdapter2(context as FragmentActivity, fragments)
        // 多个 Tab 时才允许左右滑动切换。
        mBinding.viewpager2.isUserInputEnabled = fragments.size > 1
        bindIndicator()
        // Only the most recently constructed sheet is held, and a newer one overwrites it.
        instantce = this
    }

    private fun bindIndicator() {
        navigatorAdapter = OnlineIndicatorAdapter(list)
        navigatorAdapter!!.setIndicatorBGColor(R.color.CM_1)
        navigatorAdapter!!.registerViewPager(mBinding.viewpager2)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = navigatorAdapter
        mBinding.indicator.navigator = commonNavigator
        // Forwards every pager event to the indicator, so the highlighted tab follows both swipes
        // and taps.
        mBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.indicator.onPageSelected(position)
                // 切到访客 Tab 时上报入口点击。
                if (position == visitorTabIndex) {
                    reportVisitorEntryClick()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        super.dismiss(animate, listener)
        instantce = null
    }

    override fun onClick(v: View?) {
        if (v == mBinding.ivRule) {
            // Passes the current height of the sheet layout, so the rule sheet can match it.
            RoomOnlineRuleSheet(context as Activity, mBinding.layoutSheetDialog.height).showOption()
        }
    }

    /**
     * 访客入口点击上报。
     *
     * role 由房间成员角色映射：1 → 0，2 → 1，其余为 null；角色缺省时按 1 处理。
     */
    private fun reportVisitorEntryClick() {
        // Example: a null role counts as 1 and reports role 0, role 2 reports 1, and role 3
        // reports a null role.
        val memberRole = RoomInstance.getInstance().room_group_role ?: 1
        val role: Int? = when (memberRole) {
            1 -> 0
            2 -> 1
            else -> null
        }
        liveEvent(
            context,
            "click",
            "room_chat_visitor_entry",
            hashMapOf<String, Any?>(
                "room_id" to RoomInstance.getInstance().roomId,
                "room_type" to RoomInstance.getInstance().groupChatTrackRoomType(),
                "role" to role
            )
        )
    }

    companion object {
        private var instantce: RoomOnline2Sheet? = null
        fun open(activity: Activity, pos: Int? = null) {
            // A rush room opens GameOnlineSheet instead, which never sets instantce, so closeSheet
            // does not reach it.
            if (RoomInstance.getInstance().isRushRoom) {
                GameOnlineSheet(activity).showOption()
            } else {
                RoomOnline2Sheet(activity, pos).showOption()
            }
        }

        fun closeSheet() {
            // Does nothing when no sheet has been recorded or the last one was dismissed.
            instantce?.dismiss()
        }
    }
}
