package com.global.base.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.databinding.FragmentHomeV3Binding
import com.global.base.home.hometabv3.HomeFriendsTabFragment
import com.global.base.home.hometabv3.HomeLiveTabFragment
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.base.home.hometabv3.HomeTabType
import com.global.base.home.hometabv3.HomeTabV3BaseFragment
import com.global.live.base.BaseTabFragment
import com.global.live.ui.indicator.HomeNavigatorAdapter
import com.global.live.ui.live.activity.LiveSearchActivity
import com.global.live.ui.live.net.LiveConfigHelper
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator

/**
 * The home tab of the main screen with the new home page: the friends, live and square tabs in
 * one pager under a title bar with search and the user's own room. The square tab is shown first.
 */
class HomeTabV3Fragment : BaseTabFragment() {

    private var binding: FragmentHomeV3Binding? = null

    /** The tabs in pager order (mirrored in RTL, as the titles are). */
    private val tabs = ArrayList<HomeTabType>()

    private var deeplink: String? = null

    /** A tab asked for before the pager was built; selected once it is. */
    private var pendingTab: HomeTabType? = null

    /** The link that started the main screen; opened once the home tab is up. */
    fun setDeeplink(deeplink: String?) {
        this.deeplink = deeplink
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentHomeV3Binding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.ivSearch.setOnClickListener { LiveSearchActivity.open(requireContext()) }
        b.ivLive.setOnClickListener {
            // Without a room of their own the user is taken to create one.
            val roomId = LiveConfig.getLiveConfig().user_create_room_id ?: 0L
            if (roomId != 0L) {
                OpenRoomUtils.openRoom(context, roomId, "host_enter")
            } else {
                OpenRoomUtils.openCreateRoom(context)
            }
        }
        initTabs(b)
        val link = deeplink
        if (!link.isNullOrEmpty()) {
            deeplink = null
            HiyaBase.openActivityByUrl(requireContext(), link, isMainInit = true)
        }
    }

    private fun initTabs(b: FragmentHomeV3Binding) {
        tabs.clear()
        tabs.addAll(listOf(HomeTabType.FRIENDS, HomeTabType.LIVE, HomeTabType.SQUARE))
        if (HiyaBase.isRtl()) tabs.reverse()
        val titles = tabs.map { getString(titleOf(it)) }
        val navigatorAdapter = HomeNavigatorAdapter(titles)
        navigatorAdapter.registerViewPager(b.vpContent)
        val navigator = CommonNavigator(context)
        navigator.setAdjustMode(false)
        navigator.setAdapter(navigatorAdapter)
        b.miTab.setNavigator(navigator)
        b.vpContent.adapter = TabPagerAdapter()
        b.vpContent.offscreenPageLimit = tabs.size
        b.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                b.miTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                b.miTab.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                b.miTab.onPageScrollStateChanged(state)
            }
        })
        selectTab(pendingTab ?: HomeTabType.SQUARE)
        pendingTab = null
    }

    /** The v3 tabs keep their own lists; none takes the main screen's popup items. */
    override fun insertDataInList(data: Any?) {}

    /** This home shows no new-user guide, so it is decided at once, as not shown. */
    override fun setInitGuideCallback(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    override fun isInitGuideCallbackInvoke(): Boolean = true

    /** Shows the live tab (the main screen's "open live list"). */
    fun openLiveTab() {
        selectTab(HomeTabType.LIVE)
    }

    private fun selectTab(type: HomeTabType) {
        val pager = binding?.vpContent
        val index = tabs.indexOf(type)
        if (pager == null || index < 0) {
            pendingTab = type
            return
        }
        pager.currentItem = index
    }

    private fun titleOf(type: HomeTabType): Int = when (type) {
        HomeTabType.FRIENDS -> R.string.NewFeed_Tab_Related
        HomeTabType.LIVE -> R.string.home_tab_live
        else -> R.string.NewFeed_Tab_Explore
    }

    private fun newTab(type: HomeTabType): HomeTabV3BaseFragment = when (type) {
        HomeTabType.FRIENDS -> HomeFriendsTabFragment.newInstance()
        HomeTabType.LIVE -> HomeLiveTabFragment.newInstance()
        else -> HomeSquareTabFragment.newInstance()
    }

    private fun attach(tab: HomeTabV3BaseFragment) {
        // A tab that lacks its configuration asks for the live config again; the tabs rebuild on
        // the UpdateLiveConfigEvent that follows.
        tab.onConfigRequestCallback = { context?.let { LiveConfigHelper.startConfig(it) } }
        tab.onAppbarAlphaChangeCallback = { alpha -> binding?.ivHeadBg?.alpha = alpha }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The framework does not pass hidden changes on to child fragments.
        if (isAdded) childFragmentManager.fragments.forEach { it.onHiddenChanged(hidden) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private inner class TabPagerAdapter :
        FragmentPagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        override fun getItem(position: Int): Fragment = newTab(tabs[position])

        override fun getCount(): Int = tabs.size

        // A tab restored by the fragment manager gets its callbacks here too.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { if (it is HomeTabV3BaseFragment) attach(it) }
    }

    companion object {
        fun newInstance(): HomeTabV3Fragment = HomeTabV3Fragment()
    }
}
