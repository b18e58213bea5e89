/*
 * Supplies a ViewPager with a list of views that are built in advance, adding each to the pager
 * when its page is created and removing it when the page is destroyed. Pages are matched by
 * identity, since each page object is the view itself. notifyDataSetChanged stores the page count
 * so that getItemPosition then answers POSITION_NONE that many times, which makes the pager
 * rebuild its pages. addData puts new views at the front in RTL layouts.
 */
package com.global.live.ui.user.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.global.live.utils.RtlUtils

class KannerPagerAdapter<T : View> : PagerAdapter() {
    var views: ArrayList<T>
    private var mCurrentView: View? = null
    private var mChildCount = 0

    init {
        views = ArrayList()
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        return arg0 === arg1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can have only one parent, so any parent left from an earlier page is emptied
        // before the view is added here.
        val parent = views.get(position).parent
        if (parent != null) {
            val group = parent as ViewGroup
            group.removeAllViews()
        }
        container.addView(views.get(position))
        return views.get(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val count = count
        // Removal is skipped for positions no longer in the list.
        if (position >= 0 && count > position) {
            container.removeView(`object` as View)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Force a rebuild of each page once after notifyDataSetChanged
        if (mChildCount > 0) {
            // Example: with 3 views, the next three calls return POSITION_NONE, and later calls
            // use the default answer.
            mChildCount--
            return POSITION_NONE
        }
        return super.getItemPosition(`object`)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        mCurrentView = `object` as View
    }

    fun getPrimaryItem(): View? {
        return mCurrentView
    }

    override fun notifyDataSetChanged() {
        mChildCount = count
        super.notifyDataSetChanged()
    }

    fun addData(data: T) {
        if (RtlUtils.isRtl()) {
            views.add(0, data)
        } else {
            views.add(data)
        }
    }
}
