/*
 * Shows a bottom emoji panel in which a ViewPager2 of tab pages is paired with a MagicIndicator
 * tab strip. The panel can add one music ambient page after the emoji tabs. show() builds the
 * pages from LiveConfig.emojiList, adds the ambient page when there is ambient data, and jumps to
 * the default tab. showInVideo() uses the caller's list with no ambient page and sets tv_set from
 * the room state. The page-change callback sends scrolls to the indicator and hides the indicator
 * line past the titled tabs. When the ambient page is selected, it also fires analytics and swaps
 * the ambient icon. emojiList holds the tab titles, adapter.data holds the pages, and
 * musicAmbienPosition links the two.
 */
package com.global.live.ui.live.width

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.viewpager2.widget.ViewPager2
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.EmojiDataJson
import com.global.base.json.live.EmojiTabJson
import com.global.base.json.live.MusicAmbientList
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.ui.indicator.BigEmojiNavigatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomMusicAmbientManager
import com.global.live.ui.live.view.LiveBigEmojiPanelView
import com.global.live.ui.live.view.LiveMusicAmbientPanelView
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.ProtoTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletCropLayout
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.kanyun.kace.KaceViewUtils

class InputEmojiView(context: Context, attrs: AttributeSet? = null) :
    BaseAsynFrameLayout(context, attrs) {
    var navigatorAdapter: BigEmojiNavigatorAdapter? = null
    /**
     * Holds the tab titles only, never the ambient page, so when an ambient page exists its index
     * equals this list's size.
     */
    var emojiList = ArrayList<EmojiTabJson>()
    var adapter = EmojiPanelAdapter()
    /**
     * Assigned from outside this class; it is hidden whenever the ambient page is selected.
     */
    var viewEmojiVipGuide: View? = null
    /**
     * Index of the ambient page in adapter.data, or null when there is none. For example, with
     * three emoji tabs it is 3.
     */
    var musicAmbienPosition: Int? = null

    private val emoji_pager
        get() = KaceViewUtils.findViewById(this, R.id.emoji_pager, ViewPager2::class.java)
    private val indicator_emoji_tab
        get() = KaceViewUtils.findViewById(this, R.id.indicator_emoji_tab, MagicIndicator::class.java)
    private val iv_ambient
        get() = KaceViewUtils.findViewById(this, R.id.iv_ambient, RtlImageView::class.java)
    private val view_bg
        get() = KaceViewUtils.findViewById(this, R.id.view_bg, View::class.java)
    private val tv_set
        get() = KaceViewUtils.findViewById(this, R.id.tv_set, ProtoTextView::class.java)
    private val fl_live_emoji_bg
        get() = KaceViewUtils.findViewById(this, R.id.fl_live_emoji_bg, FilletCropLayout::class.java)

    override fun initView(view: View) {
        addView(view)
        emoji_pager.adapter = adapter
        navigatorAdapter = BigEmojiNavigatorAdapter(emojiList)
        navigatorAdapter?.run {
            registerViewPager(emoji_pager)
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.run {
            isAdjustMode = false
            setIsNeedMargin(false)
            isIndicatorBottom = true
            setAdapter(navigatorAdapter)
        }
        indicator_emoji_tab.navigator = commonNavigator
        emoji_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The indicator has no tab for the ambient page, so scrolls that start on the page
                // just before it are not sent on. With the ambient page at 3, every scroll that
                // reports position 2 is ignored, which keeps the line on the last real tab.
                if (musicAmbienPosition != null && position == musicAmbienPosition!! - 1) {
                    return
                }
                indicator_emoji_tab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator_emoji_tab.onPageSelected(position)
                navigatorAdapter?.let {
                    // Pages at or past the navigator's count have no tab, so the indicator line is
                    // hidden there. The line reappears after 300 ms and hides at once.
                    val visibility = if (position < it.count) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // A post is made only when the visibility actually changes, so scrolling
                    // between ordinary tabs queues nothing.
                    if (visibility != it.mLinePagerIndicator.visibility) {
                        postDelayed(if (visibility == View.VISIBLE) 300L else 0L) {
                            it.mLinePagerIndicator?.run {
                                this.visibility = visibility
                            }
                        }
                    }
                }
                // The ambient icon shows its selected drawable only while the ambient page is
                // current.
                if (musicAmbienPosition != null) {
                    if (position == musicAmbienPosition) {
                        musicAmbientEvent()
                        iv_ambient.setImageResource(com.global.resource.R.drawable.live_icon_ambient)
                        RoomMusicAmbientManager.closeNewGuideState()
                        if (viewEmojiVipGuide?.visibility == View.VISIBLE) {
                            viewEmojiVipGuide?.visibility = View.GONE
                        }
                    } else {
                        iv_ambient.setImageResource(com.global.resource.R.drawable.live_icon_ambient_unselect)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator_emoji_tab.onPageScrollStateChanged(state)
            }
        })
        // A listener that does nothing makes the panel clickable, so taps on it are consumed and
        // do not reach the views behind it.
        this.setOnClickListener {

        }
        view_bg.setOnClickListener {
            dismiss()
        }
        tv_set.setOnClickListener {

        }
        // Jumps to the ambient page, or does nothing when no ambient page exists.
        iv_ambient.setOnClickListener {
            musicAmbienPosition?.let { it1 -> emoji_pager.setCurrentItem(it1) }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends RoomMusicAmbientManager whenever the panel leaves the window.
        RoomMusicAmbientManager.destroy()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (visibility == View.VISIBLE) {
            // While the panel is visible, ancestors are asked not to intercept touches, so the
            // pager keeps its horizontal swipes.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setPadBottom(bottom: Int) {
        // Only the bottom padding is set; the start, top and end padding are reset to 0.
        fl_live_emoji_bg.setPaddingRelative(0, 0, 0, bottom)
    }

    private fun musicAmbientEvent() {
        liveEvent("show", "ambient_sound_panel", hashMapOf<String, Any?>().apply {
            put("room_id", RoomInstance.instance.roomId)
            // Role is 0 when isFangzhu() holds and 1 for a manager; otherwise the key is left out
            // of the event.
            val role = when {
                RoomInstance.instance.isFangzhu() -> 0
                RoomInstance.instance.isManager() -> 1
                else -> null
            }
            if (role != null) {
                put("role", role)
            }
        })
    }
    /**
     * 打开时添加数据
     */
    fun show(data: EmojiDataJson) {
        // Returns early when the pager lookup yields null.
        if (emoji_pager == null) {
            return
        }
        val defaultTab = data.default_tab
        this.visibility = View.VISIBLE
        initPage(data)
        // Matches default_tab against the tab_id of every page, the ambient page included. The
        // first match is shown without animation. With no match, the pager stays on its current
        // page.
        defaultTab?.let { tabId ->
            (0 until adapter.data.size).forEach { index ->
                if (adapter.data[index].tab_id == tabId) {
                    emoji_pager.setCurrentItem(index, false)
                    return@show
                }
            }
        }
    }

    /**
     * 在多人通话和连麦中时外部显示表情面板的方法，不再走全局配置
     */
    fun showInVideo(emojiList: ArrayList<EmojiTabJson>?) {
        if (emoji_pager == null) {
            return
        }
        this.visibility = View.VISIBLE
        // The first true branch wins. tv_set shows only when the room is not empty, emoji after
        // leaving the mic are not limited, no Ludo game is running and the user is not on the mic.
        when {
            RoomInstance.instance.isEmpty() -> {
                tv_set.visibility = View.GONE
            }
            RoomInstance.instance.roomDetailJson?.down_mic_emoji == 0L -> {  //限制下麦发表情
                tv_set.visibility = View.GONE
            }
            RoomInstance.instance.isInLudoGame() -> {
                tv_set.visibility = View.GONE
            }
            RoomInstance.instance.isInMic() -> {
                tv_set.visibility = View.GONE
            }
            else -> {
                tv_set.visibility = View.VISIBLE
            }
        }
        initInVideoPage(emojiList)
    }

    fun dismiss() {
        visibility = View.GONE
    }

    fun onResume() {
        if (emoji_pager == null) {
            return
        }
        adapter.notifyDataSetChanged()
    }

    fun destroy() {

    }

    /**
     * 多人通话和连麦中使用
     */
    private fun initInVideoPage(emojiList: ArrayList<EmojiTabJson>?) {
        // Expects a non-null list, because the !! below throws on null.
        this.emojiList.clear()
        // This list has no ambient page, so one left from show() is dropped with its icon.
        musicAmbienPosition = null
        iv_ambient.visibility = View.GONE
        this.emojiList.addAll(emojiList!!)
        // The pager is given the caller's list itself, while emojiList keeps its own copy for the
        // titles.
        adapter.data = emojiList
        navigatorAdapter?.setTitle(emojiList)
    }

    private fun initPage(data: EmojiDataJson) {
        emojiList.clear()
        musicAmbienPosition = null
        LiveConfig.emojiList?.let {
            if (it.isNotEmpty()) {
                emojiList.addAll(it)
            }
        }
        // Pages are built in a copy, so adding the ambient tab leaves emojiList, and so the tab
        // titles, unchanged.
        val des = arrayListOf<EmojiTabJson>().apply { addAll(emojiList) }
        // The ambient page is added only when isNNNEmpty() holds for its list.
        if (data.ambient_music?.list.isNNNEmpty()) {
            // Read before the ambient tab is added, so this is the last index of des. With four
            // emoji tabs it is 4, and des holds 5 pages.
            musicAmbienPosition = emojiList.size
            des.add(EmojiTabJson(data.ambient_music?.tab_id, localOtherPanelData = data.ambient_music))
            iv_ambient.visibility = View.VISIBLE
        } else {
            iv_ambient.visibility = View.GONE
        }

        adapter.data = des
        // Titles come from emojiList, so the ambient page has no tab in the strip.
        navigatorAdapter?.setTitle(emojiList)
    }

    inner class EmojiPanelAdapter : HeaderAdapter<EmojiTabJson>(context) {
        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<EmojiTabJson> {
            // View type 1 is built for ambient panel data and type 0 for every other tab.
            return when (viewType) {
                1 -> {
                    MusicAmbienHolder(LiveMusicAmbientPanelView(context))
                }
                else -> {
                    Holder(LiveBigEmojiPanelView(context).apply {
                        // ViewPager2 requires each page to fill the pager, so both holder kinds
                        // set MATCH_PARENT on width and height.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    })
                }

            }

        }

        override fun getViewType(position: Int): Int {
            // Only a MusicAmbientList in localOtherPanelData marks a page as the ambient type.
            return if (mDataList[position].localOtherPanelData is MusicAmbientList) {
                1
            } else {
                0
            }
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<EmojiTabJson>, position: Int) {
            holder.bind(mDataList[position], position)
        }

        inner class Holder(val view: LiveBigEmojiPanelView) :
            BaseViewHolder<EmojiTabJson>(view) {

            override fun bind(item: EmojiTabJson?, position: Int) {
                // A null item leaves the page's current content in place.
                if (item == null) return
                view.setData(item)
            }
        }

        inner class MusicAmbienHolder(val view: LiveMusicAmbientPanelView) :
            BaseViewHolder<EmojiTabJson>(view) {
            init {
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            override fun bind(item: EmojiTabJson, position: Int) {
                val localOtherPanelData = item.localOtherPanelData
                // Data of any other type is ignored, so the panel keeps what it last showed.
                if (localOtherPanelData is MusicAmbientList) {
                    view.setData(localOtherPanelData)
                }
            }
        }
    }
}
