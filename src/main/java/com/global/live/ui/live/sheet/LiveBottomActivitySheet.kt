/*
 * Bottom sheet that shows selectable activity options as swipeable pages in a ViewPager2, with a
 * row of dot indicators beneath it. addItems splits the option list into pages of LIMIT items,
 * gives one list per page to RocketUnlitAdapter and adds one dot per page. Page changes then
 * recolor the dots through changeIndicator. Each page holder fills a FlowLayout with newly
 * inflated option views bound by ActivityHolder. ActivityHolder registers the sheet itself as the
 * click listener and stores the item's tag and extra on the view.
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
import androidx.viewpager2.widget.ViewPager2

import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.RocketJson
import com.global.live.utils.UIUtils
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FlowLayout
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioImageView

import org.json.JSONObject

class LiveBottomActivitySheet(
    activity: Activity,
    l: BaseSelectBottomSheet.OnSheetItemClickListener?
) : BaseSelectBottomSheet(activity, l) {

    /**
     * Maximum number of options per page, which is also the number of options that share one
     * indicator dot.
     */
    private val LIMIT = 8
    val dp6: Int by lazy { UIUtils.dpToPx(6f) }
    val dp3: Int by lazy { UIUtils.dpToPx(3f) }
    /**
     * Each option view is a quarter of 94.27% of the screen width, so four fit across a row. For a
     * 1080 px screen this is 1080 * 0.9427 / 4 = 254.5, truncated to 254.
     */
    val activityWidth: Int by lazy { (UIUtils.getScreenWidth() * 0.9427 / 4).toInt() }

    var adapter: RocketUnlitAdapter


    init {
        // An empty list is set before the adapter is attached, so the pager starts with no pages
        // until addItems runs.
        adapter = RocketUnlitAdapter(context)
        adapter.setData(mutableListOf<List<SelectItem>>())
        findViewById<ViewPager2>(R.id.rv_activity_viewpager).adapter = adapter
        findViewById<ViewPager2>(R.id.rv_activity_viewpager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only page selection matters here; it moves the highlighted dot to the new page.
            override fun onPageSelected(position: Int) {
                changeIndicator(position)
            }
        })
    }

    /**
     * Replaces all pages and dots. With 19 options the page breaks fall at indices 0, 8 and 16,
     * giving pages of 8, 8 and 3 with three dots. An empty list leaves no pages and hides the dot
     * row.
     */
    fun addItems(options: List<SelectItem>) {
        adapter.clear()
        findViewById<LinearLayout>(R.id.indicator_container).removeAllViews()
        // Split the options into pages of LIMIT items, with one indicator dot per page
        var temp: MutableList<SelectItem>? = null
        options.forEachIndexed { index, it ->
            if (index % LIMIT == 0) {
                if (temp != null) {
                    adapter.addData(temp)
                }
                FilletTextView(mActivity as Context).also { view ->
                    view.filletViewModel.radiusMatch = 1
                    findViewById<LinearLayout>(R.id.indicator_container).addView(
                        view,
                        LinearLayout.LayoutParams(dp6, dp6).apply {
                            marginStart = dp3
                            marginEnd = dp3
                        })
                }

                temp = mutableListOf<SelectItem>()
            }
            temp?.add(it)
        }
        // The last page is never closed by the loop, so it has to be added after it.
        if (temp != null && temp?.isNotEmpty() == true) {
            adapter.addData(temp)
        }
        // One page needs no dots, so the row shows only when there are at least two pages.
        findViewById<LinearLayout>(R.id.indicator_container).visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE
        // Highlights the first dot after a reload. With no dots, changeIndicator does nothing.
        changeIndicator(0)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int = R.layout.sheet_live_bottom_activity

    /**
     * A position at or past the dot count is ignored. Otherwise the selected dot is filled white
     * and every other dot gets the semi-transparent white color.
     */
    private fun changeIndicator(position: Int) {
        val indicatorContainer =
            findViewById<LinearLayout>(R.id.indicator_container) ?: return
        if (indicatorContainer.childCount > position) {
            findViewById<LinearLayout>(R.id.indicator_container).run {
                for (i in 0 until childCount) {
                    val imageView = indicatorContainer.getChildAt(i)
                    imageView.isSelected = i == position
                    val indicator = indicatorContainer.getChildAt(i) as FilletTextView
                    if (i == position) {
                        indicator.filletViewModel.fillColor = Color.WHITE
                    } else {
                        indicator.filletViewModel.fillColor =
                            ContextCompat.getColor(mActivity as Context, R.color.live_white_50)
                    }
                    // Asks for a new layout pass so the changed fill color is drawn.
                    indicator.requestLayout()
                }
            }

        }
    }

    inner class RocketUnlitAdapter(context: Context) :
        HeaderAdapter<List<SelectItem>>(context) {
        var mViewHolder: BaseViewHolder<RocketJson>? = null

        fun getViewHolder(): BaseViewHolder<RocketJson>? {
            return mViewHolder
        }

        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<List<SelectItem>> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_activity_re2, parent, false)
            // Pages fill the whole pager, because ViewPager2 requires its pages to be
            // match_parent.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return Holder(view)
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<List<SelectItem>>, position: Int) {
            holder.bind(mDataList!![position], position)
        }

        override fun getViewType(position: Int): Int {
            return 0
        }

        inner class Holder(itemView: View) : BaseViewHolder<List<SelectItem>>(itemView) {

            /**
             * Each bind clears the FlowLayout and inflates one new option view per item. Views are
             * therefore rebuilt rather than reused when a page is rebound.
             */
            override fun bind(item: List<SelectItem>?, position: Int) {
                item ?: return
                itemView.findViewById<FlowLayout>(R.id.flow).removeAllViews()
                item.forEachIndexed { index, selectItem ->
                    val view = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.layout_live_activity_option_view, null)
                    ActivityHolder(view).bind(selectItem, index)
                    // The view is inflated without a parent, so its layout params are supplied
                    // here: a fixed activityWidth, with -2 giving wrap_content height.
                    itemView.findViewById<FlowLayout>(R.id.flow).addView(view, ViewGroup.MarginLayoutParams(activityWidth, -2))
                }
            }

        }
    }

    inner class ActivityAdapter(context: Context) : HeaderAdapter<SelectItem>(context) {
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SelectItem> {
            return ActivityHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_live_activity_option_view, parent, false))
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<SelectItem>, position: Int) {
            holder.bind(mDataList[position], position)
        }

        override fun getViewType(position: Int): Int {
            return 0
        }
    }

    inner class ActivityHolder(itemView: View) : BaseViewHolder<SelectItem>(itemView) {

        init {
            // Clicks go to the sheet itself. bind stores the item's tag and extra on the view so
            // the click handler can tell which option was chosen.
            itemView.setOnClickListener(this@LiveBottomActivitySheet)
            itemView.findViewById<AutoResizeTextView>(R.id.tvName)?.run {
                // Allows the name to shrink as far as 5 to fit the fixed option width.
                this.setMinTextSize(5f)
            }

        }
        override fun bind(item: SelectItem?, position: Int) {
            item ?: return
            itemView.tag = item.tag
            itemView.setTag(R.id.sheet_extra, item.extra)
            itemView.findViewById<AutoResizeTextView>(R.id.tvName)?.run {
                text = item.itemTxt
            }
            // A non-empty imageUrl takes priority. Otherwise color is used as a drawable resource
            // id. When both are missing, the icon is left as inflated.
            if (!item.imageUrl.isNullOrEmpty() && (item.imageUrl?.length?:0) > 0){
                itemView.findViewById<WebImageView>(R.id.iv_activity_icon).setImageURI(item.imageUrl)
            }else{
                if (item.color  != null){
                    itemView.findViewById<WebImageView>(R.id.iv_activity_icon).setImageResource(item.color!!)
                }
            }
            // Both flags are nullable, and a null value counts as false, so the view is hidden.
            if (item.isSeletch == true) itemView.findViewById<RatioImageView>(R.id.iv_seletch).visibility =
                View.VISIBLE else
                itemView.findViewById<RatioImageView>(R.id.iv_seletch).visibility =
                    View.GONE

            if (item.isShowRed == true) {
                itemView.findViewById<FilletTextView>(R.id.iv_red).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<FilletTextView>(R.id.iv_red).visibility = View.GONE
            }

            // The game tag label shows only when the text is non-empty, and is hidden otherwise.
            if (!item.game_tag.isNullOrEmpty() && (item.game_tag?.length?:0) > 0){
                itemView.findViewById<FilletTextView>(R.id.tv_game_tag).visibility = View.VISIBLE
                itemView.findViewById<FilletTextView>(R.id.tv_game_tag).setText(item.game_tag)
            }else{
                itemView.findViewById<FilletTextView>(R.id.tv_game_tag).visibility = View.GONE
            }
        }
    }


    /**
     * One option in the sheet. tag and extra are copied onto the clicked view. color is treated as
     * a drawable resource id for the icon when there is no imageUrl.
     */
    class SelectItem(
        @JvmField var itemTxt: String?,
        @JvmField var tag: Int?,
        @JvmField var color: Int? = null,
        isSeletch: Boolean = false,
        isShowRed : Boolean = false,
        @JvmField var game_tag : String? = null,
        @JvmField var imageUrl: String? = null,
        @JvmField var extra: JSONObject? = null){

        /**
         * The constructor takes a non-null flag, but the field is nullable, so callers can later
         * set it to null. bind treats null as not selected.
         */
        @JvmField
        var isSeletch: Boolean? = isSeletch

        @JvmField
        var isShowRed: Boolean? = isShowRed
    }

}
