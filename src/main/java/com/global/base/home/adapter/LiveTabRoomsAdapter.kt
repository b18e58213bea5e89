/*
 * Feeds a live-tab grid of room items into two kinds of rows: full-width banner carousels and
 * two-column room cards. The header base class owns the data list and the header and footer
 * bookkeeping. This adapter picks a row kind per item, binds it, and tells the layout which
 * positions span the whole grid. Cards keep their bound room for clicks, which log an event and
 * open the video room with the selected country filters. A card's PAG animation is paused when its
 * view is recycled, and reportVisibleCards logs each card's exposure at most once per RoomJson
 * instance.
 */
package com.global.base.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.databinding.ItemLiveTabDoubleColumnBinding
import com.global.base.databinding.ItemRoomBannerBinding
import com.global.base.download.DownloaderAssets
import com.global.live.ui.live.ext.dp
import com.global.base.ext.dpInt
import com.global.base.ext.glideLoad
import com.global.base.json.live.LiveBannerJson
import com.global.base.json.live.RoomJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.utils.NumberUtils
import com.global.live.utils.TabData
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import org.json.JSONArray
import org.json.JSONObject
import org.libpag.PAGFile

/**
 * onRoomEnded is handed to every card holder and passed on when a room is opened.
 */
class LiveTabRoomsAdapter(
    context: Context,
    private val onRoomEnded: (() -> Unit)? = null
) : HeaderAdapter<RoomJson>(context) {

    /**
     * item_type 为 1 的条目显示为 Banner，其余显示为直播卡片
     */
    override fun getViewType(position: Int): Int =
        if (mDataList[position].item_type == 1) 1 else 0

    /**
     * View type 1 from getViewType builds a banner row; every other type builds a room card.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RoomJson> =
        if (viewType == 1) BannerHolder(ItemRoomBannerBinding.inflate(LayoutInflater.from(mContext), parent, false))
        else LiveRoomDoubleHolder(ItemLiveTabDoubleColumnBinding.inflate(LayoutInflater.from(mContext), parent, false), onRoomEnded)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Recycled cards stop their looping PAG animation so off-screen views do not keep playing it.
     */
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        super.onViewRecycled(holder)
        (holder as? LiveRoomDoubleHolder)?.pausePagOnRecycle()
    }

    /**
     * 获取poosition位置是底部footer
     */
    fun isFooter(position: Int): Boolean {
        // A position counts as footer only when the base class reports this fixed view-type value
        // for it.
        return getItemViewType(position) == -2147383648
    }

    /**
     * position位置是否需要占满父容器
     */
    fun isFullSpan(position: Int): Boolean {
        // Banner rows and the footer take the whole grid row, while cards take one column.
        val viewType = getItemViewType(position)
        return viewType == VIEW_TYPE_BANNER || isFooter(position)
    }

    /**
     * 统计显示中的直播卡片
     */
    fun reportVisibleCards(layoutManager: GridLayoutManager) {
        val startIndex = layoutManager.findFirstVisibleItemPosition()
        val endIndex = layoutManager.findLastVisibleItemPosition()
        // With no visible items, or an inconsistent range, there is nothing to report.
        if (startIndex == RecyclerView.NO_POSITION || endIndex < startIndex) return

        for (position in startIndex..endIndex) {
            if (isFooter(position)) continue
            // Positions include header rows, so headViewCount is subtracted. For example, with one
            // header, position 0 maps to index -1, getOrNull returns null and the header is
            // skipped.
            val roomJson = data.getOrNull(position - headViewCount) ?: continue
            // Banners are never reported, and the liveCardExposed flag on the item keeps a card
            // from being logged again on later scrolls.
            if (roomJson.item_type == 1 || roomJson.liveCardExposed) continue
            roomJson.liveCardExposed = true
            liveEvent(
                "video_live", "card_exposure", hashMapOf(
                    "page_name" to "video_live_feed",
                    "event_type" to "video_card_exposure",
                    "host_mid" to roomJson.mid
                )
            )
        }
    }

    inner class BannerHolder(binding: ItemRoomBannerBinding) : BaseViewHolder<RoomJson>(binding.root) {

        private val bannerView = binding.root.findViewById<Banner<LiveBannerJson, BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>>>(R.id.banner)

        init {
            // The adapter comes from HiyaBase and starts with an empty list. If none is supplied
            // the banner keeps no adapter, and setDatas in bind supplies the items.
            HiyaBase.getHomeBannerAdapter?.invoke(emptyList(), "video_live_feed")?.let { bannerView.setAdapter(it) }
            bannerView.setIndicator(CircleIndicator(mContext))
            // Banner height follows a fixed ratio of its width.
            binding.layoutRatio.ratio = 0.2868f

            itemView.setMargin(6.dpInt, 6.dpInt, 12.dpInt)
            itemView.setPadding(0, 0, 0, 0)
        }

        override fun bind(
            item: RoomJson?,
            position: Int
        ) {
            // A null item or a null list is treated as no banners.
            val banners = item?.banners.orEmpty()
            val hasBanner = banners.isNotEmpty()

            bannerView.setDatas(banners)

            itemView.isVisible = hasBanner
            // An empty banner row is collapsed to zero height and zero bottom margin so it leaves
            // no gap in the grid.
            itemView.updateLayoutParams { height = if (hasBanner) ViewGroup.LayoutParams.WRAP_CONTENT else 0 }
            itemView.setMargin(null, null, if (hasBanner) 12.dpInt else 0)

            // Autoplay is stopped when the row is hidden or not attached, so a collapsed or
            // detached carousel does not keep scrolling.
            if (!hasBanner || !bannerView.isAttachedToWindow) bannerView.stop()
        }
    }

    class LiveRoomDoubleHolder(
        private val binding: ItemLiveTabDoubleColumnBinding,
        private val onRoomEnded: (() -> Unit)?
    ) : BaseViewHolder<RoomJson>(binding.root) {

        /**
         * Holds the last item passed to bind. The click listener, set once in init, reads it, so a
         * click before any bind does nothing.
         */
        private var roomJson: RoomJson? = null
        private val roomPlaceHolder =
            if (HiyaBase.isGame()) com.global.resource.R.drawable.icon_placeholder_game_square
            else com.global.resource.R.drawable.icon_placeholder_black_square

        init {
            if(HiyaBase.isGame()){
                binding.clLiveItem.setBackgroundColor(ColorUtils.parseColor("#DECAE9"))
                binding.tvLiveTitle.setTextColor(ColorUtils.parseColor("#68606F"))
            }
            itemView.setOnClickListener {
                val room = roomJson ?: run {
                    return@setOnClickListener
                }
                // The click event is logged before the id checks, so it is sent even when the room
                // cannot be opened.
                liveEvent(
                    "video_live", "card_click", hashMapOf(
                        "page_name" to "video_live_feed",
                        "event_type" to "video_card_click",
                        "host_mid" to room.mid,
                        "from" to "video_live_feed"
                    )
                )
                val roomId = room.video_room_id ?: return@setOnClickListener
                val videoLiveId = room.video_session_id ?: return@setOnClickListener
                // country_ids is added only when the user has selected countries. With two
                // selected ids the filter becomes {"country_ids":[id1,id2]}; otherwise an empty
                // object is passed.
                val roomFilters = JSONObject().apply {
                    val filterCountryIds = JSONArray().apply {
                        TabData.select_country_live_tab.forEach { put(it.kind_id.toLong()) }
                    }
                    if (filterCountryIds.length() > 0) put("country_ids", filterCountryIds)
                }
                HiyaBase.openLiveVideoRoom(itemView.context, roomId, videoLiveId, "",roomFilters,onRoomEnded)
            }
        }

        override fun bind(item: RoomJson?, position: Int) {
            roomJson = item
            // A null item clears the stored room but leaves the views showing the previous
            // binding.
            if (item == null) return
            binding.ivLiveCover.glideLoad(item.cover, roomPlaceHolder, animator = true)
            setHeat(item.heat)
            binding.ivLiveRedPacket.isVisible = item.show_red_packet_icon == true
            setStatusIcon(item)
            setTag(item.tag?.name)
            setTitle(item)
        }

        /**
         * PK 类型为 4 时播放 Pag 动画，否则按 PK / 连麦状态显示静态图标
         */
        private fun setStatusIcon(item: RoomJson) {
            // A PK with type 4 shows the animated PAG view; any other state falls through to the
            // static icon.
            if (item.pk_status == 1 && item.pk_type == 4) {
                binding.apply {
                    val file = pagLiveVs.composition //已加载过则不重复加载
                    if (file == null) {
                        // Casting the context to Activity requires the card's view to carry an
                        // Activity context. If no file path is returned, the view stays without a
                        // composition.
                        DownloaderAssets.getFilePath(pagLiveVs.context as Activity,10135L)?.let {
                            pagLiveVs.composition = PAGFile.Load(it)
                        }
                    }
                    // 不在播放的应该循环播放
                    if (pagLiveVs.alpha!=1F){
                        // Alpha doubles as the playing flag, with 1 meaning playing and 0 meaning
                        // paused, so play starts only once while the card stays in this state. A
                        // repeat count of -1 loops the animation.
                        pagLiveVs.setRepeatCount(-1)
                        pagLiveVs.play()
                        pagLiveVs.alpha=1F
                    }
                    ivLiveVs.visibility = View.GONE
                    ivLiveVs.setImageDrawable(null)
                }
                return
            }

            // Leaving the PAG state pauses and hides any animation left over from an earlier bind
            // of this recycled view.
            pausePagOnRecycle()
            // Order matters here: a PK that is not type 4 shows the VS icon even when link mic is
            // also on.
            val icon = when {
                item.pk_status == 1 -> com.global.resource.R.drawable.ic_vs
                item.has_link_mic == true -> com.global.resource.R.drawable.ic_feed_mic_link
                else -> null
            }

            binding.ivLiveVs.isVisible = icon != null
            if (icon != null) {
                binding.ivLiveVs.glideLoad(icon, 24.dp, 24.dp, 24.dp, 24.dp)
            } else {
                binding.ivLiveVs.setImageDrawable(null)
            }
        }

        fun pausePagOnRecycle() {
            binding.apply {
                // When the view is already paused and hidden, the second pause is skipped. The
                // method is shared by recycling and by setStatusIcon.
                if (pagLiveVs.alpha == 0F) return
                pagLiveVs.pause()
                pagLiveVs.alpha = 0F // 隐藏view，而不是移除
            }
        }

        private fun setHeat(heat: Int) {
            // Zero or negative heat hides the heat block instead of showing a number.
            if (heat <= 0) {
                binding.llLiveHeat.isVisible = false
                return
            }
            binding.llLiveHeat.isVisible = true
            binding.tvLiveHeat.text = NumberUtils.getStepStr(heat)
        }

        private fun setTag(tagName: String?) {
            // A null or empty tag hides the label.
            if (tagName.isNullOrEmpty()) {
                binding.tvLiveTag.isVisible = false
                return
            }

            binding.tvLiveTag.isVisible = true
            binding.tvLiveTag.text = tagName
        }

        private fun setTitle(item: RoomJson) {
            val title = item.title.orEmpty()
            val flagUrl = item.flag?.url

            binding.tvLiveTitle.text = if (flagUrl.isNullOrEmpty()) {
                title
            } else {
                // The flag is drawn as an image span on a single space placed before the title.
                // The margin side is swapped for RTL so the gap stays between the flag and the
                // title, and the corner radius is kept at no less than 1 pixel.
                val margin = 6.dpInt
                val isRtl = HiyaBase.isRtl_2
                " ".setSpan(
                    GlideImageSpan(binding.tvLiveTitle, flagUrl)
                        .setRequestOption(
                            RequestOptions().transform(
                                RoundedCorners(
                                    1.5f.dp.toInt().coerceAtLeast(1)
                                )
                            )
                        )
                        .setAlign(GlideImageSpan.Align.CENTER)
                        .setDrawableSize(20.dpInt, 15.dpInt)
                        .setMarginHorizontal(if (isRtl) margin else 0, if (isRtl) 0 else margin)
                ).addSpan(title)
            }
        }
    }

    companion object {
        /**
         * This must stay equal to the 1 that getViewType returns for banners, since isFullSpan
         * compares against it.
         */
        private const val VIEW_TYPE_BANNER = 1
    }
}
