/*
 * Shows a bottom sheet of selectable options laid out as horizontally swipeable pages of a
 * four-column grid, with a row of dots marking the current page. addItems splits the options into
 * page lists, gives them to RocketUnlitAdapter, which drives the ViewPager2, and adds one dot per
 * page. The page-change callback registered in init recolours the dots as the user swipes. Each
 * page builds its own ActivityAdapter for its grid. Each option cell passes clicks to the sheet
 * itself, carrying the item's tag and extra JSON on the view.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.RocketJson
import com.global.live.utils.UIUtils
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioImageView
import org.json.JSONObject

class LiveBottomGameSheet(
    activity: Activity, l: BaseSelectBottomSheet.OnSheetItemClickListener?,
) :
    BaseSelectBottomSheet(activity, l) {

    /**
     * Items per page; with the four-column grid in Holder.bind, a full page is two rows.
     */
    private val LIMIT = 8
    /**
     * Dot size and spacing in pixels, computed lazily on the first addItems call.
     */
    val dp6 by lazy { UIUtils.dpToPx(6F) }
    val dp3 by lazy { UIUtils.dpToPx(3F) }
    /**
     * Each element of this adapter's data is one page, that is, a list of up to LIMIT items.
     */
    var adapter: RocketUnlitAdapter = RocketUnlitAdapter(context)

    init {
        // Gives the adapter an empty list before it is attached, so the pager starts with zero
        // pages.
        adapter.setData(ArrayList())
        findViewById<ViewPager2>(R.id.rv_activity_viewpager)!!.adapter = adapter
        findViewById<ViewPager2>(R.id.rv_activity_viewpager)!!.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }

            // Keeps the dots in step with swipes, not only with the initial selection made by
            // addItems.
            override fun onPageSelected(position: Int) {
                changeIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_live_bottom_activity

    // Splits the options into pages of LIMIT items, adding one indicator dot per page
    fun addItems(options: List<SelectItem>) {
        // Clears earlier pages and dots, so each call replaces the content instead of appending to
        // it.
        adapter.clear()
        findViewById<LinearLayout>(R.id.indicator_container)!!.removeAllViews()
        var index1 = 0
        var dataList: ArrayList<SelectItem>? = null
        val iterator = options.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // i is the item's zero-based position; the check below throws only if the counter
            // wrapped past Int.MAX_VALUE.
            index1++
            val i = index1 - 1
            if (i < 0) throw ArithmeticException("Index overflow has happened.")
            // At positions 0, 8, 16 and so on, the finished page is flushed and a new page and dot
            // begin. For example, with 10 options, items 0–7 fill page one, i = 8 flushes it and
            // starts page two, and items 8–9 are flushed after the loop, giving two pages and two
            // dots.
            if (i % LIMIT == 0) {
                if (dataList != null) {
                    adapter.addData(dataList)
                }
                val view = FilletTextView(mActivity)
                view.filletViewModel.setRadiusMatch(1)
                val params =
                    LinearLayout.LayoutParams(dp6, dp6)
                params.marginStart = dp3
                params.marginEnd = dp3
                findViewById<LinearLayout>(R.id.indicator_container)!!
                    .addView(view, params)
                dataList = ArrayList<SelectItem>()
            }
            dataList?.add(item)
        }
        // Flushes the last, possibly partial, page. For an empty options list, dataList stays
        // null, so there are no pages and no dots.
        if (dataList != null && dataList.isNotEmpty()) {
            adapter.addData(dataList)
        }
        val indicatorContainer = findViewById<LinearLayout>(R.id.indicator_container)!!
        // A single page needs no indicator, so the dots only show from two pages up.
        indicatorContainer.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE
        // Marks the first dot as current to match the first page.
        changeIndicator(0)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun setTopic(text: String) {
        val topicTextView = findViewById<FakeBoldTextView>(R.id.topic_textView)!!
        topicTextView.text = text
    }


    /**
     * Sets isSelected and paints the dot at position white and every other dot live_white_50. Does
     * nothing when position is not below the dot count, as after an empty addItems.
     */
    private fun changeIndicator(position: Int) {
        findViewById<LinearLayout>(R.id.indicator_container)?.let {
            if (findViewById<LinearLayout>(R.id.indicator_container)!!.childCount > position) {
                val childrenCount =
                    findViewById<LinearLayout>(R.id.indicator_container)!!.childCount
                for (i in 0 until childrenCount) {
                    findViewById<LinearLayout>(R.id.indicator_container)!!.getChildAt(i).isSelected =
                        i == position
                    val v = (findViewById<LinearLayout>(R.id.indicator_container)!!
                        .getChildAt(i) as FilletTextView)
                    if (i == position) {
                        v.filletViewModel.setFillColor(Color.WHITE)
                    } else {
                        v.filletViewModel.setFillColor(ContextCompat.getColor(mActivity,
                            R.color.live_white_50))
                    }
                    v.requestLayout()
                }
            }
        }
    }


    /**
     * Carries one option. tag becomes the cell view's tag and extra is stored under
     * R.id.sheet_extra, so the sheet's click handling can read both from the clicked view. The two
     * flags are stored as nullable Booleans, and a cell only treats an exact true as set.
     */
    class SelectItem(
        @JvmField var itemTxt: String?,
        @JvmField var tag: Int?,
        @JvmField var drawable: Int? = null,
        isSeletch: Boolean = false,
        isShowRed: Boolean = false,
        @JvmField var imageUrl: String? = null,
    ) {
        @JvmField var extra: JSONObject? = null
        @JvmField var isSeletch: Boolean? = isSeletch
        @JvmField var isShowRed: Boolean? = isShowRed
    }


    inner class RocketUnlitAdapter(context: Context) :
        HeaderAdapter<List<SelectItem>>(context) {


        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<List<SelectItem>> {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_activity_re, parent, false)
            // -1 is MATCH_PARENT for both width and height; ViewPager2 needs its pages to fill the
            // pager.
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return Holder(view)
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<List<SelectItem>>, position: Int) {
            holder.bind(mDataList[position], position)
        }

        override fun getViewType(position: Int): Int {
            return 0
        }


        inner class Holder(itemView: View) : BaseViewHolder<List<SelectItem>>(itemView) {
            override fun bind(t: List<SelectItem>?, position: Int) {
                // Each bind makes a fresh four-column GridLayoutManager and ActivityAdapter for
                // that page's list, so a recycled page view never keeps another page's items.
                if (t == null) return
                val v = itemView
                val layoutManager: GridLayoutManager =
                    GridLayoutManager(v.context, 4)
                val activityAdapter = ActivityAdapter(mActivity)
                activityAdapter.setData(t)
                v.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
                v.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = activityAdapter
                v.findViewById<RecyclerView>(R.id.recyclerView)?.overScrollMode =
                    View.OVER_SCROLL_NEVER
                // Turning off nested scrolling and overscroll stops the inner grid from competing
                // with the pager's horizontal swipe.
                v.findViewById<RecyclerView>(R.id.recyclerView)?.isNestedScrollingEnabled = false

            }
        }


        var mViewHolder: BaseViewHolder<RocketJson>? = null

        fun getViewHolder(): BaseViewHolder<RocketJson>? {
            return mViewHolder
        }
    }

    inner class ActivityAdapter(context: Context) :
        HeaderAdapter<SelectItem>(context) {

        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<SelectItem> {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_live_game_option_view, parent, false)
            return Holder(view)
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<SelectItem>, position: Int) {
            holder.bind(mDataList[position], position)
        }


        override fun getViewType(position: Int): Int {
            return 0
        }


        inner class Holder(itemView: View) : BaseViewHolder<SelectItem>(itemView) {
            init {
                // The listener is set once per holder, while bind rewrites the tags on every bind,
                // so a click always reports the item currently bound.
                itemView.setOnClickListener(this@LiveBottomGameSheet)
                // Lets the name text shrink to 5 so long labels fit the cell.
                itemView.findViewById<AutoResizeTextView>(R.id.tvName).minTextSize = 5f
            }

            override fun bind(t: SelectItem?, position: Int) {
                if (t == null) return
                val v = itemView
                v.tag = t.tag
                v.setTag(R.id.sheet_extra, t.extra)
                v.findViewById<AutoResizeTextView>(R.id.tvName).text = t.itemTxt
                val iconUrl: String? = t.imageUrl
                // The remote URL is applied first, then any drawable resource. When both are set,
                // the drawable is what shows.
                if (iconUrl != null) {
                    v.findViewById<WebImageView>(R.id.wiv_activity_icon).setImageURI(iconUrl)
                }

                val icon: Int? = t.drawable
                if (icon != null) {
                    v.findViewById<WebImageView>(R.id.wiv_activity_icon).setImageResource(icon)
                }

                // A null or false flag hides the selection mark, and only true shows it; the red
                // dot below follows the same rule.
                if (t.isSeletch == true) {
                    v.findViewById<RatioImageView>(R.id.iv_seletch).visibility = View.VISIBLE
                } else {
                    v.findViewById<RatioImageView>(R.id.iv_seletch).visibility = View.GONE
                }
                if (t.isShowRed == true) {
                    v.findViewById<FilletTextView>(R.id.iv_red).visibility = View.VISIBLE
                } else {
                    v.findViewById<FilletTextView>(R.id.iv_red).visibility = View.GONE
                }
            }
        }

    }
}
