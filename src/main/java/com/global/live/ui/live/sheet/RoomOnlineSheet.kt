/*
 * Shows a room's VIP and online-member lists as two pages of a bottom sheet whose height is 70% of
 * the screen. Each page fragment reports the VIP count and the online count through a callback,
 * and upDataCurIndicator rewrites both tab titles with those numbers. A page-change callback keeps
 * the MagicIndicator in step with the ViewPager2. It also shows the aristocracy icon only while
 * the online page is selected, and tapping that icon opens the configured aristocracy URL.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.global.base.HiyaBase
import com.global.live.utils.UIUtils
import com.global.live.base.adapter.BaseFragmentPagerAdapter2
import com.global.live.base.refresh.BaseSmartRefreshLayout
import com.global.live.room.R
import com.global.live.ui.indicator.OnlineIndicatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.fragment.OnlineRoomFragment
import com.global.live.ui.live.fragment.OnlineVipFragment
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.RtlImageView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject

class RoomOnlineSheet(
    activity: Activity,
    pos: Int? = null
) :
    BaseBottomSheet(activity), View.OnClickListener {
    /**
     * Index-aligned with list: page 0 is VIP and page 1 is Online, and the titles must follow the
     * same order.
     */
    private val fragments = ArrayList<Fragment>()
    private val list: MutableList<String> = ArrayList()
    private var navigatorAdapter: OnlineIndicatorAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_online
    }

    init {
        // For example, on a 2400 px tall screen the dialog becomes 1680 px high.
        mSheetDialog?.let { it.layoutParams.height = (UIUtils.getScreenHeight() * 0.7f).toInt() }
        val onlineVipFragment = OnlineVipFragment.newInstance(pos)
        // Both fragments report the same pair of counts through one method, so whichever reports
        // last sets both titles.
        onlineVipFragment.setFlushData { vip, room ->
            upDataCurIndicator(
                vip,
                room
            )
        }
        fragments.add(onlineVipFragment)
        val onlineRoomFragment = OnlineRoomFragment.newInstance(pos)
        onlineRoomFragment.setFlushData { vip, room ->
            upDataCurIndicator(
                vip,
                room
            )
        }
        fragments.add(onlineRoomFragment)
        findViewById<ViewPager2>(R.id.viewpager2).adapter =
            BaseFragmentPagerAdapter2(context as FragmentActivity, fragments)
        // These first titles carry no counts until a fragment calls setFlushData's callback.
        list.add("VIP")
        list.add(resources.getString(com.global.resource.R.string.Online))
        navigatorAdapter = OnlineIndicatorAdapter(list)
        navigatorAdapter!!.registerViewPager(findViewById(R.id.viewpager2))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = navigatorAdapter
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        findViewById<ViewPager2>(R.id.viewpager2).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
                val adapter =
                    findViewById<ViewPager2>(R.id.viewpager2).adapter as BaseFragmentPagerAdapter2?
                when (adapter!!.getItem(position)) {
                    is OnlineRoomFragment -> findViewById<RtlImageView>(R.id.iv_open_ari).visibility =
                        View.VISIBLE

                    else -> findViewById<RtlImageView>(R.id.iv_open_ari).visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)
            }
        })
        findViewById<RtlImageView>(R.id.iv_open_ari).setOnClickListener(this)
    }

    override fun isNeedLec(): View {
        return findViewById<BaseSmartRefreshLayout>(R.id.refreshLayout)
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        super.dismiss(animate, listener)
    }

    override fun onClick(v: View?) {
        if (v == findViewById<RtlImageView>(R.id.iv_open_ari)) {
            val join = JSONObject()
            // Tags the opened page with the entry point from=online_list_top.
            join.put("from", "online_list_top")
            val urlConfig = LiveConfig.getLiveConfig().web_url_config
            HiyaBase.openActivityByUrl(context, urlConfig?.aristocracy_url, null, null, join, false)
        }
    }

    /**
     * Rebuilds both titles in page order and then refreshes the indicator; for example vip 3 and
     * online 12 give "VIP(3)" and the Online string followed by "(12)".
     */
    fun upDataCurIndicator(vipCount: Int, onlineCount: Int) {
        list.clear()
        list.add("VIP($vipCount)")
        list.add(resources.getString(com.global.resource.R.string.Online) + "($onlineCount)")
        navigatorAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun open(activity: Activity, pos: Int? = null) {
            // A rush room gets GameOnlineSheet instead of this sheet.
            if (RoomInstance.getInstance().isRushRoom) {
                GameOnlineSheet(activity).showOption()
            } else {
                RoomOnlineSheet(activity, pos).showOption()
            }
        }
    }
}
