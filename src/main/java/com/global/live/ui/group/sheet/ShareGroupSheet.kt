/*
 * Builds a bottom sheet for sharing a room: it logs a show event, picks which share tabs to offer
 * from the live config, and lays them out as pages of a ViewPager2. A MagicIndicator tab strip is
 * kept in step with the pager through a page-change callback. Each page is a ShareGroupLayout made
 * by the inner PanelAdapter and given one ShareTypeJson, along with the room id, source and H5
 * flag. A separate button opens the system share chooser with the share URL as plain text, and
 * that button is hidden when the sheet comes from H5.
 */
package com.global.live.ui.group.sheet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.global.base.json.live.ShareTypeJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.indicator.ShareGroupINavigatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator

class ShareGroupSheet(
    activity: Activity,
    private val share_url: String?,
    private val room_id: Long?,
    private val from: String?,
    private val isFromH5: Boolean? = null,
) : BaseBottomSheet(activity), View.OnClickListener {
    override fun getLayoutResId(): Int? {
        return R.layout.sheet_share_group
    }

    /**
     * Feeds the ViewPager2 one page per ShareTypeJson. Inside init a local val named adapter
     * shadows this property, so the init code reaches the pager adapter only through this.adapter.
     */
    var adapter: PanelAdapter = PanelAdapter()

    init {
        // Sheet height is a fixed 53.6% of screen height; a 2000 px screen gives 0.536 × 2000 =
        // 1072 px after toInt truncation.
        mSheetDialog?.layoutParams?.height = (0.536F * UIUtils.getScreenHeight()).toInt()
        val view = this
        view.findViewById<FrameLayout>(R.id.fl_share_to_other_platforms)
            .setOnClickListener(this)

        val eventAttrs =
            hashMapOf<String, Any?>(
                "from" to from,
                "room_type" to RoomInstance.getInstance().type,
                "game_tag" to RoomInstance.getInstance().roomJson?.game_tag
            )
        context.liveEvent("show", "chat_room_share_board", eventAttrs)


        val shareList = mutableListOf<ShareTypeJson>()
        val shareTypes = LiveConfig.getLiveConfig().share_types
        // When the config has no share types, neither branch runs and the fallback below supplies
        // the only tab.
        if(!shareTypes.isNullOrEmpty()){

            if (RoomInstance.getInstance().type == RoomInstance.TYPE_2P && RoomInstance.getInstance().isFangzhu()) {  //类型100的房间房主可使用全部分享方式
                shareList.addAll(LiveConfig.getLiveConfig().share_types!!)
            } else{
                LiveConfig.getLiveConfig().share_types?.forEach {
                    if(it.share_type == 0){ //其余情况只保留分享类型0
                        shareList.add(it)
                    }
                }
            }
        }
        // Guarantees at least one page: if the config was empty or no entry had share_type 0, a
        // single ShareTypeJson("friends", 0) is used, so the pager is never empty.
        if (shareList.isEmpty()) {
            shareList.add(ShareTypeJson("friends", 0))
        }

        // With a single tab the indicator strip is hidden, but it is still wired to the navigator
        // and pager below.
        if(shareList.size <2 ){
            view.findViewById<MagicIndicator>(R.id.shareIndicator).visibility = View.GONE
        }

        // The navigator adapter is given the same shareList as the pager, so tabs and pages are
        // built from one list.
        val adapter = ShareGroupINavigatorAdapter(shareList)
        adapter.registerViewPager(view.findViewById(R.id.viewpager))
        val navigator = CommonNavigator(context)
        navigator.setmIsNeedBottomMargin(0)
        navigator.isAdjustMode = true
        navigator.setAdapter(adapter)
        view.findViewById<MagicIndicator>(R.id.shareIndicator).run {
            setNavigator(navigator)
        }
        this.adapter.setData(shareList)
        view.findViewById<ViewPager2>(R.id.viewpager).setAdapter(this.adapter)
        // Each scroll callback is forwarded to the indicator so the tab highlight follows swipes
        // as well as taps.
        view.findViewById<ViewPager2>(R.id.viewpager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                view.findViewById<MagicIndicator>(R.id.shareIndicator)
                    .onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                view.findViewById<MagicIndicator>(R.id.shareIndicator).onPageSelected(position)
                // shareList is the list captured during init and is indexed by pager position. A
                // tab with share_type 1 logs a new-friends show event each time it is selected,
                // not just the first time.
                if (shareList[position].share_type == 1) {
                    context.liveEvent("show", "new_friends_tab")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                view.findViewById<MagicIndicator>(R.id.shareIndicator).onPageScrollStateChanged(state)
            }
        })
        // Only an explicit true hides the outside-share button; null (the default) and false keep
        // it visible.
        if(this.isFromH5 == true){
            view.findViewById<FrameLayout>(R.id.fl_share_to_other_platforms).visibility = View.GONE
        }

    }

    override fun onClick(v: View?) {
        // Returns at once when FastClickUtils.isFastClick() reports false, so only calls it lets
        // through reach the share action.
        if (!FastClickUtils.isFastClick()) return
        when (v) {
            // The when compares the clicked view by identity against the button looked up again;
            // this button is the only view given this listener in init.
            findViewById<FrameLayout>(R.id.fl_share_to_other_platforms) -> {
                try {
                    val map = hashMapOf<String, Any?>(
                        "room_type" to RoomInstance.getInstance().type,
                        "game_tag" to RoomInstance.getInstance().roomJson?.game_tag
                    )
                    mActivity.liveEvent("click", "chat_room_share_outside", map)
                    //文字分享
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share_url)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.type = "text/plain"
                    // Wrapping the intent in a chooser shows the system app picker each time. An
                    // exception from startActivity falls into the catch below, and the sheet stays
                    // open.
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }

    }


    /**
     * Creates one full-size ShareGroupLayout page per share type, passing the sheet's room_id,
     * from and isFromH5. All pages use view type 0, and binding only hands the page its
     * ShareTypeJson.
     */
    inner class PanelAdapter : HeaderAdapter<ShareTypeJson>(
        context
    ) {
        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ShareTypeJson>? {
            return Holder(
                ShareGroupLayout(
                    context,
                    room_id = room_id,
                    from = from,
                    isFromH5 = isFromH5,
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )
        }

        override fun getViewType(position: Int): Int {
            return 0
        }

        override fun onBindAdapterViewHolder(
            holder: BaseViewHolder<ShareTypeJson>,
            position: Int
        ) {
            holder.bind(mDataList[position], position)
        }

        /**
         * Keeps a typed reference to the ShareGroupLayout so bind can call setShareTypeJson on it
         * directly.
         */
        inner class Holder(val view: ShareGroupLayout) :
            BaseViewHolder<ShareTypeJson>(view) {
            override fun bind(item: ShareTypeJson, position: Int) {
                view.setShareTypeJson(item)
            }
        }
    }

}
