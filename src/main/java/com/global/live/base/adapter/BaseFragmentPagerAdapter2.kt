/*
 * Serves a fixed list of fragments to a ViewPager2 through FragmentStateAdapter. Both
 * createFragment and getItem return the list entry at the position, and getItemCount is the list's
 * size.
 */
package com.global.live.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2, one per fragment of the list. */
open class BaseFragmentPagerAdapter2 : FragmentStateAdapter {

    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Returns the list's existing instance for the position rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
