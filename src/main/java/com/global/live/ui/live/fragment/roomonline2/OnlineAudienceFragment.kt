/*
 * Hosts a ViewPager2 of audience lists for a room: an online-user page always, plus a VIP page and
 * a tab indicator only when LiveConfig reports VIP enabled. Both pages are built with the room
 * position read from the arguments. Each page gets a callback that reports VIP and online counts
 * back into updateIndicator, which rewrites the two tab titles. Pager scroll events are forwarded
 * to the indicator so the tab highlight follows swipes. The binding exists only between
 * onCreateView and onDestroyView, so count callbacks that arrive after the view is gone are
 * ignored.
 */
package com.global.live.ui.live.fragment.roomonline2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.global.live.base.BaseFragment
import com.global.live.base.adapter.BaseFragmentPagerAdapter2
import com.global.live.room.databinding.FragmentOnlineAudienceBinding
import com.global.live.ui.indicator.OnlineIndicatorAdapter
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.resource.R

class OnlineAudienceFragment : BaseFragment() {

    /**
     * Pages and their tab titles share an index; titles stays empty when VIP is off.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    private var _binding: FragmentOnlineAudienceBinding? = null
    /**
     * Throws if read outside the view lifecycle, so null checks must use _binding instead.
     */
    private val binding get() = requireNotNull(_binding)

    private var navigatorAdapter: OnlineIndicatorAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineAudienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle and a missing key both give -1, the same value newInstance stores for a
        // null pos.
        val pos = arguments?.getInt("pos", -1) ?: -1

        // The fragment instance can outlive its view, so without clearing, a rebuilt view would
        // append a second set of pages and titles.
        fragments.clear()
        titles.clear()
        val onlineRoomFragment2 = OnlineRoomFragment2.newInstance(pos)
        onlineRoomFragment2.setFlushData { vipCount, onlineCount ->
            updateIndicator(vipCount, onlineCount)
        }
        fragments.add(onlineRoomFragment2)
        // vip功能开启后，才显示vip tab
        if (LiveConfig.getVipEnabled()) {
            fragments.add(OnlineVipFragment2.newInstance(pos).apply {
                setFlushData { vipCount, onlineCount ->
                    updateIndicator(vipCount, onlineCount)
                }
            })
            titles.add(resources.getString(R.string.Online))
            titles.add("VIP")
        } else {
            // With only the online page there are no tabs to show, so the whole indicator area is
            // collapsed.
            binding.flIndicatorContainer.visibility = View.GONE
        }

        binding.viewpager2.adapter = BaseFragmentPagerAdapter2(this, fragments)

        // Without VIP there is one page and no titles, so no indicator or page callback is wired.
        if (titles.isEmpty()) {
            return
        }

        navigatorAdapter = OnlineIndicatorAdapter(titles).apply {
            setIndicatorBGColor(R.color.CM_1)
            registerViewPager(binding.viewpager2)
        }

        binding.indicator.run {
            navigator = CommonNavigator(requireContext()).apply {
                isAdjustMode = true
                adapter = navigatorAdapter
            }
        }
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    fun updateIndicator(vipCount: Int, onlineCount: Int) {
        // Counts can arrive from the pages after onDestroyView, when there is no view to update.
        if (_binding == null) return
        // Fewer than two titles means VIP is off and there are no tabs to rename.
        if (titles.size < 2) {
            return
        }
        // For example, onlineCount 12 and vipCount 3 give the titles "Online(12)" and "VIP(3)",
        // assuming the Online string reads "Online".
        titles[0] = resources.getString(R.string.Online) + "($onlineCount)"
        titles[1] = "VIP($vipCount)"
        navigatorAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(pos: Int?): OnlineAudienceFragment {
            return OnlineAudienceFragment().apply {
                arguments = Bundle().apply {
                    putInt("pos", pos ?: -1)
                }
            }
        }
    }

}
