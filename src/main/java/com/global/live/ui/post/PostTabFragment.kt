package com.global.live.ui.post

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.base.BaseFragment

/**
 * The main screen's post tab. Its pages (FamilyFragment is one) are its child fragments: they
 * hear when the tab is shown or left, and set the tab's background. It shows the tab's title.
 */
class PostTabFragment : BaseFragment() {

    /** A page of the post tab that is told when the tab is shown or left. */
    interface PostTabPageSelectedListener {
        fun onPostTabPageSelected(selected: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(com.global.resource.R.string.Post)
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 18f
            setPadding(0, 48, 0, 0)
        }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.forEach { (it as? PostTabPageSelectedListener)?.onPostTabPageSelected(!hidden) }
    }

    /** A light background behind a page's list, white without one. */
    fun setBg(hasList: Boolean) {
        view?.setBackgroundColor(if (hasList) Color.parseColor("#FFF5F5F5") else Color.WHITE)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PostTabFragment = PostTabFragment()
    }
}
