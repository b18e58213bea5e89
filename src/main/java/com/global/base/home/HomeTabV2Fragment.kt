package com.global.base.home

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.live.base.BaseFragment
import com.global.live.utils.TabData

/**
 * The home tab of the main screen when the new home page is off: the square tabs (v2) alone,
 * without the v3 home's other tabs.
 */
class HomeTabV2Fragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(TAG_SQUARE) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_home_v2_container, HomeSquareTabFragment.newInstance(), TAG_SQUARE)
                .commitAllowingStateLoss()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The framework does not pass hidden changes on to child fragments.
        if (isAdded) childFragmentManager.fragments.forEach { it.onHiddenChanged(hidden) }
    }

    /**
     * One [KindV2Fragment] per tab of [TabData.square_tabs_v2], mirrored in RTL as the titles
     * are. [inSquareTab]: the pages sit under a parent that pulls to refresh.
     */
    class MyV2PagerAdapter(fm: FragmentManager, private val inSquareTab: Boolean) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        private val fragments = SparseArray<Fragment>()

        override fun getItem(position: Int): Fragment {
            val tabs = TabData.square_tabs_v2
            val index = if (HiyaBase.isRtl()) count - position - 1 else position
            return KindV2Fragment.newInstance(tabs?.getOrNull(index)?.tab_id ?: 0, inSquareTab)
        }

        override fun getCount(): Int = TabData.square_tabs_v2?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (fragment is Fragment) fragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, `object`)
        }

        /** The page's fragment at [position] while the pager holds it, else null. */
        fun getFragment(position: Int): Fragment? = fragments.get(position)
    }

    companion object {
        private const val TAG_SQUARE = "home_square"

        fun newInstance(): HomeTabV2Fragment = HomeTabV2Fragment()
    }
}
