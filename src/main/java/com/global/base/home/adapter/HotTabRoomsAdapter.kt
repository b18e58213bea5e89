/*
 * Feeds a RecyclerView of room entries in which each RoomJson either marks itself as a banner,
 * broadcast or PK banner slot or is an ordinary room drawn as a single- or double-column card.
 * getViewType picks the type from the item's flags and the adapter's isSingleColumn switch.
 * onCreateAdapterViewHolder inflates the matching layout and holder, and binding hands each holder
 * its item. The two room-card holders are nested classes that read only their RoomJson, while the
 * three banner holders are inner classes that read adapter state (mContext, broadcastData,
 * pkBannerData) or the global LiveConfig. Room cards can run a looping PAG animation that
 * onViewRecycled pauses, using the view's alpha as the play flag.
 */
package com.global.base.home.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.RoomEventInstance
import com.global.base.download.DownloaderAssets
import com.global.base.ext.getDp
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.home.GameHomeProxy
import com.global.base.home.NestedSmallAvatarLayout
import com.global.base.home.hometabv3.RoomTypeV3View
import com.global.base.json.live.BroadCastTopicItemJson
import com.global.base.json.live.LiveBannerJson
import com.global.base.json.live.PKBannerJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.RoomTagJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout
import com.global.live.widget.ImgCardView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.RatioLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerExposureReporter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import kotlin.math.roundToInt

import org.libpag.PAGFile
import org.libpag.PAGImageView

class HotTabRoomsAdapter(context: Context) : HeaderAdapter<RoomJson>(context) {

    companion object {
        const val TAG = "HotTabRoomsAdapter"
        /**
         * View type ids returned by getViewType and switched on in onCreateAdapterViewHolder, so
         * both must agree; any id not matched there falls through to the banner holder.
         */
        const val SINGLE_COLUMN = 0
        const val DOUBLE_COLUMN = 1
        const val BROADCAST = 2
        const val BANNER = 3
        const val PK_BANNER = 4
    }

    var broadcastPosition: Int? = -1
    var pkBannerPosition: Int? = -1
    /**
     * Every BroadcastHolder passes this same list object to its banner on each bind, so changes
     * made here show only after that row is rebound.
     */
    var broadcastData = ArrayList<BroadCastTopicItemJson>()
    var bannerPosition: Int? = -1
    /**
     * Chooses SINGLE_COLUMN over DOUBLE_COLUMN for ordinary rooms in getViewType; rows already on
     * screen keep their old layout until they are rebound with the new view type.
     */
    var isSingleColumn = false
    /**
     * Read by PkBannerHolder at bind time; while it is null, binding leaves that banner's current
     * pages untouched.
     */
    var pkBannerData: PKBannerJson? = null

    /**
     * The checks run in a fixed priority: banner, then broadcast, then PK banner, then the column
     * switch. The flags are nullable, so comparing with true treats null as false. An item with
     * both isBannerItem and isBroadcastItem true becomes BANNER, and only items with none of the
     * three flags become room cards.
     */
    override fun getViewType(position: Int): Int {
        return when {
            mDataList[position].isBannerItem == true -> BANNER

            mDataList[position].isBroadcastItem == true -> BROADCAST

            mDataList[position].isPkBannerItem == true -> PK_BANNER

            isSingleColumn -> SINGLE_COLUMN

            else -> DOUBLE_COLUMN
        }
    }

    /**
     * Room cards first try a factory from GameHomeProxy and fall back to the built-in holder when
     * that factory is null. BROADCAST and PK_BANNER inflate the same layout, which is why both
     * holders look up R.id.broadcast_banner. The else branch also serves BANNER.
     */
    override fun onCreateAdapterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<RoomJson> {
        return when (viewType) {
            DOUBLE_COLUMN -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_hot_tab_double_column, parent, false)
                GameHomeProxy.gameHotRoomDoubleHolder?.invoke(view)
                    ?: HotRoomDoubleHolder(view)
            }
            BROADCAST -> {
                BroadcastHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_broadcast_banner, parent, false)
                )
            }
            PK_BANNER -> {
                PkBannerHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_broadcast_banner, parent, false)
                )
            }
            SINGLE_COLUMN -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_friends_room, parent, false)
                GameHomeProxy.gameHotRoomSingleHolder?.invoke(view)
                    ?: HotRoomSignalHolder(view)
            }
            else -> {
                BannerHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_room_banner, parent, false)
                )
            }
        }
    }

    /**
     * Passes the list item and its position; a null holder is skipped.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Runs the base handling first, then stops any PAG animation so a recycled card does not keep
     * looping off screen. Holders produced by the GameHomeProxy factories get this only if they
     * extend one of the two room holder classes.
     */
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        super.onViewRecycled(holder)
        if (holder is HotRoomSignalHolder) {
            holder.pausePagOnRecycle()
        }
        if (holder is HotRoomDoubleHolder) {
            holder.pausePagOnRecycle()
        }
    }

    /**
     * Single-column room card. It is open, and it exposes its placeholders and avatar border color
     * as open values so a factory-supplied subclass can restyle it. Most views are looked up from
     * itemView at each use; only the few stored as fields are cached.
     */
    open class HotRoomSignalHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        /**
         * Set on each non-null bind and read by the click listener; it stays null until the first
         * bind, so a click before then does nothing.
         */
        private var roomJson: RoomJson? = null
        /**
         * Holds the tag image views this holder added to the FlowLayout during the last bind, so
         * the next bind removes only these and not the layout's own children.
         */
        private val mTagViews: ArrayList<View> = ArrayList()

        open val roomPlaceHolder: Int = com.global.resource.R.drawable.icon_placeholder_black_square

        open val avatarPlaceHolder: Int = com.global.resource.R.drawable.icon_placeholder_black_round

        open val headBorderColor: String = "#1E1B30"

        val clRoomEntrance = itemView.findViewById<FilletConstraintLayout>(R.id.cl_room_entrance)
        val tvRoomName = itemView.findViewById<FakeBoldTextView>(R.id.tv_room_name)
        val tvLine = itemView.findViewById<FakeBoldTextView>(R.id.tv_line_single)
        val tvRoomMemberCountMic = itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_mic)
        val tvRoomMemberCountRoom = itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_room)
        val tvRoomTip = itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tip)

        /**
         * Sizing happens once at creation rather than per bind, since it depends only on the
         * screen width.
         */
        init {
            setLayoutSize()

            // flow_type is written to RoomEventInstance before the room is opened, with an empty
            // string replacing null; the open call passes the fixed source "Room_Hot_2_0".
            itemView.setOnClickListener {
                roomJson?.let {
                    RoomEventInstance.getInstance().event_flow_type = it.flow_type ?: ""
                    HiyaBase.openRoomUtilsOpenRoom(
                        itemView.context,
                        it.room_id,
                        "Room_Hot_2_0"
                    )
                }
            }
        }

        /**
         * Adds a 6dp left and top margin and sets the height to the screen width minus 26 raw
         * pixels, times 0.28080228, truncated. On a 1080 px wide screen that is 1054 × 0.28080228
         * ≈ 295.97, so the card is 295 px tall; the width is left to the layout.
         */
        private fun setLayoutSize() {
            itemView.rootView.setMargin(
                left = 6f.getDp().toInt(),
                top = 6f.getDp().toInt()
            )

            val layoutParams = itemView.rootView.layoutParams
            val screenWidth = itemView.context.resources.displayMetrics.widthPixels.minus(26)
            layoutParams.height = (screenWidth * 0.28080228f).toInt()
        }

        /**
         * Called at the start of every bind, so colors from an override replace anything left by
         * an earlier bind. Eight-digit colors carry alpha first, so the secondary text shades are
         * translucent white.
         */
        open fun setHolderStyle() {
            clRoomEntrance.getFilletViewModel()?.let { model ->
                model.setFillColor(ColorUtils.parseColor("#211F3B"))
            }

            tvRoomName.setTextColor(ColorUtils.parseColor("#FFFFFF"))
            tvLine.setTextColor(ColorUtils.parseColor("#4DFFFFFF"))
            tvRoomMemberCountMic.setTextColor(ColorUtils.parseColor("#B3FFFFFF"))
            tvRoomMemberCountRoom.setTextColor(ColorUtils.parseColor("#B3FFFFFF"))
            tvRoomTip.setTextColor(ColorUtils.parseColor("#B3FFFFFF"))
        }

        /**
         * A null item returns at once and leaves the previous room's content on screen. Otherwise
         * style is applied first, then roomJson is stored for the click handler, then the card's
         * views are filled from the item. Hide-or-clear branches keep values from a recycled row
         * from lingering.
         */
        override fun bind(item: RoomJson?, position: Int) {
            if (item == null) return
            setHolderStyle()
            roomJson = item
            setCardSkinBackground(item)
            itemView.findViewById<ImgCardView>(R.id.iv_room_owner).loadImg(item.cover, roomPlaceHolder)

            Glide.with(itemView.context)
                .load(item.cover_frame_1)
                .into(itemView.findViewById<AppCompatImageView>(R.id.iv_avatar_cover))

            // The flag loads with corners rounded by 1dp but at least 1 px. At a density of 0.75
            // the 1dp truncates to 0, and Glide's RoundedCorners does not accept a zero radius.
            itemView.findViewById<AppCompatImageView>(R.id.iv_region).glideLoad(
                item.flag?.url,
                roomPlaceHolder,
                arrayOf(RoundedCorners(1f.getDp().toInt().coerceAtLeast(1))),
                true
            )

            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_name).text = item.title

            // The status strip is hidden on every bind of this card.
            itemView.findViewById<FilletLinearLayout>(R.id.ll_room_status).visibility = View.GONE

            setRoomTypeCover(item)

            itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).setRocketStatus(item)

            setRoomMemberInfo(item)

            setRoomTagInfo(item)

            setOFWLabel(item)

            // The remote red_packet_icon takes priority when isNNNEmpty holds for it. Failing
            // that, show_red_packet_icon == true shows the bundled lucky bag drawable, and any
            // other case, including a null flag, hides the view.
            when {
                item.red_packet_icon.isNNNEmpty() -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag)
                        .glideLoad(item.red_packet_icon)
                }

                item.show_red_packet_icon == true -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag)
                        .glideLoad(com.global.resource.R.drawable.ic_more_icon_lucky_bag2)
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag).visibility = View.VISIBLE
                }

                else -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag).visibility = View.GONE
                }
            }
            setGalaStyle(item.official_recommend_icon)
            setRoomTagViews(item.room_tags)
            setActivityTag(item.gala_recommend_icon)
        }


        /**
         * rocket_status 1, 2 and 3 map to the three level drawables; any other value, including
         * null, hides the view.
         */
        private fun AppCompatImageView.setRocketStatus(item: RoomJson) {
            when (item.rocket_status) {
                1 -> {
                    visibility = View.VISIBLE
                    setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv1)
                }

                2 -> {
                    visibility = View.VISIBLE
                    setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv2)
                }

                3 -> {
                    visibility = View.VISIBLE
                    setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv3)
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }

        /**
         * The string itself becomes the label text; null or empty hides the label.
         */
        private fun setActivityTag(galaRecommendIcon: String?) {
            if (galaRecommendIcon.isNullOrEmpty()) {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_party_gala).visibility = View.GONE
            } else {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_party_gala).visibility = View.VISIBLE
                itemView.findViewById<FilletLabelTextView>(R.id.tv_party_gala).text =
                    galaRecommendIcon
            }
        }

        /**
         * Resource id 0 clears the image, so a recycled card without a skin does not keep the
         * previous room's skin. A skin URL loads with 8dp rounded corners and no placeholder.
         */
        private fun setCardSkinBackground(item: RoomJson) {
            if (item.card_skin_single.isNullOrEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_card_skin_single)
                    .setImageResource(0)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_card_skin_single).glideLoad(
                    item.card_skin_single,
                    null,
                    arrayOf(RoundedCorners(8f.getDpInt()))
                )
            }
        }

        /**
         * Removes only the tag views from the previous bind, then adds one image per tag that is
         * 16dp tall and 16dp divided by hw_ratio wide, with a 6dp end margin. At density 3 with
         * hw_ratio 0.5, a tag is 48 px tall and 96 px wide; a null tag or null ratio uses 1 and
         * gives a 48 px square. A null or empty list leaves no tags.
         */
        private fun setRoomTagViews(roomTags: List<RoomTagJson?>?) {
            if (mTagViews.isNotEmpty()) {
                mTagViews.forEach {
                    itemView.findViewById<FlowLayout>(R.id.ll_room_tag).removeView(it)
                }
                mTagViews.clear()
            }
            if (roomTags.isNullOrEmpty()) {
                return
            }
            roomTags.forEach {
                val tagWidth = 16f.getDp().div(it?.hw_ratio ?: 1f)
                val roomTagView = AppCompatImageView(itemView.context)
                val params = FrameLayout.LayoutParams(tagWidth.toInt(), 16f.getDp().toInt())
                params.marginEnd = 6f.getDp().toInt()
                roomTagView.layoutParams = params
                roomTagView.glideLoad(it?.tag_url)
                mTagViews.add(roomTagView)
                itemView.findViewById<FlowLayout>(R.id.ll_room_tag).addView(roomTagView)
            }
        }

        /**
         * Only an explicit true shows the label; false and null hide it.
         */
        private fun setOFWLabel(item: RoomJson) {
            if (item.show_ofw_icon == true) {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_ofw_label).visibility = View.VISIBLE
            } else {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_ofw_label).visibility = View.GONE
            }
        }

        /**
         * When hidden, the drawable is also cleared, so the view holds no image from an earlier
         * room.
         */
        private fun setGalaStyle(officialRecommendIcon: String?) {
            if (officialRecommendIcon.isNullOrEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala).setImageDrawable(null)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala)
                    .glideLoad(officialRecommendIcon)
            }
        }

        /**
         * Open so subclasses can swap the backdrop. TYPE_GAME and TYPE_GAME_MODE get the game
         * background, and any other type gets the voice background.
         */
        open fun setRoomTypeCover(item: RoomJson) {
            when {
                item.type == HiyaBase.TYPE_GAME || item.type == HiyaBase.TYPE_GAME_MODE -> {
                    itemView.findViewById<RtlImageView>(R.id.iv_room_type_cover)
                        .setImageResource(com.global.resource.R.drawable.bg_game_single)
                }

                else -> {
                    itemView.findViewById<RtlImageView>(R.id.iv_room_type_cover)
                        .setImageResource(com.global.resource.R.drawable.bg_voice_single)
                }
            }
        }

        /**
         * The owner name is hidden on every bind. With no friend avatars, the avatar row gets null
         * data and the tip shows single_guide_text, or the default string when that is null or
         * empty, with no margin. With friends, up to three avatars show (five become three, two
         * stay two), and the tip switches to in_the_room with a 4dp margin. A missing mic count
         * shows 0.
         */
        private fun setRoomMemberInfo(item: RoomJson) {
            itemView.findViewById<FakeBoldTextView>(R.id.tv_owner_name).visibility = View.GONE
            if (item.friend_avatar.isNullOrEmpty()) {
                itemView.findViewById<NestedSmallAvatarLayout>(R.id.nll_member_head).setAvatarsData(
                    null,
                    headBorderColor,
                    itemView.context,
                    avatarPlaceHolder
                )
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tip).apply {
                    text = if (item.single_guide_text.isNullOrEmpty()) {
                        context.getString(com.global.resource.R.string.Room_Exit_Recommend_hot)
                    } else {
                        item.single_guide_text
                    }
                    setMargin(0)
                }
            } else {
                itemView.findViewById<NestedSmallAvatarLayout>(R.id.nll_member_head).setAvatarsData(
                    if ((item.friend_avatar?.size
                            ?: 0) > 3
                    ) item.friend_avatar?.subList(0, 3) else item.friend_avatar,
                    headBorderColor,
                    itemView.context,
                    avatarPlaceHolder
                )
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tip).apply {
                    text = itemView.context.getString(com.global.resource.R.string.in_the_room)
                    setMargin(4f.getDp().toInt())
                }
            }

            itemView.findViewById<RtlImageView>(R.id.iv_live_pag)
                .setImageResource(com.global.resource.R.drawable.ic_home_member_icon)
            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_mic).text =
                "${item.mic_member_cnt ?: 0}"
            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_room).text =
                "${item.member_cnt}"
        }

        /**
         * Drives the VS area from pk_status and pk_type, then fills the room type tag. The PAG
         * view's alpha serves as the flag between starting and pausing: the play branch runs only
         * when alpha is not 1 and ends by setting it to 1, while pausePagOnRecycle returns early
         * at 0 and otherwise sets 0.
         */
        private fun setRoomTagInfo(item: RoomJson) {
            when (item.pk_status) {
                1 -> {
                    // pk_type 4 plays the PAG animation instead of the static VS icon
                    if (item.pk_type == 4) {
                        // The composition is loaded at most once per view. If DownloaderAssets
                        // returns no path, the view stays without a composition, but the play
                        // branch still runs. The cast requires the view's context to be an
                        // Activity and throws ClassCastException otherwise.
                        val pagMarry = itemView.findViewById<PAGImageView>(R.id.pag_vs)
                        if (pagMarry.composition == null) {
                            val filePath = DownloaderAssets.getFilePath(
                                pagMarry.context as Activity,
                                10135
                            )
                            if (filePath != null) {
                                pagMarry.composition = PAGFile.Load(filePath)
                            }
                        }
                        // Because alpha is already 1 after the first start, repeated binds of a
                        // pk_type 4 room do not call play again.
                        if (pagMarry.alpha != 1f) {
                            pagMarry.apply {
                                setRepeatCount(-1)
                                play()
                                alpha = 1f
                            }
                        }
                        // While the animation is in use, the static icon is hidden and its
                        // drawable dropped.
                        itemView.findViewById<RtlImageView>(R.id.iv_vs).apply {
                            visibility = View.GONE
                            setImageDrawable(null)
                        }
                    } else {
                        // Any other PK type shows the static VS icon with 24dp corner radii. It
                        // also pauses the animation, which may still be running from an earlier
                        // pk_type 4 room in this recycled view.
                        itemView.findViewById<RtlImageView>(R.id.iv_vs).apply {
                            visibility = View.VISIBLE
                            glideLoad(com.global.resource.R.drawable.ic_vs, 24f.getDp(), 24f.getDp(), 24f.getDp(), 24f.getDp())
                        }
                        pausePagOnRecycle()
                    }
                }

                else -> {
                    // Outside a PK, both the animation and the static icon are cleared.
                    pausePagOnRecycle()
                    itemView.findViewById<RtlImageView>(R.id.iv_vs).apply {
                        visibility = View.GONE
                        setImageDrawable(null)
                    }
                }
            }

            // getRoomTypeAssets may return null, in which case the tag receives nulls for its
            // color, icon and text.
            HiyaBase.getRoomTypeAssets(item.type, item.game_tag).let {
                itemView.findViewById<RoomTypeV3View>(R.id.layout_room_type_tag).apply {
                    setLayoutBackground(it?.feed_color)
                    setRoomTypeIcon(it?.feed_icon_v2)
                    setRoomTypeText(it?.feed_title)
                }
            }
        }


        /**
         * Pauses the PAG view and hides it by setting alpha to 0 rather than changing visibility.
         * The early return skips views already at 0 and keeps the alpha flag consistent with the
         * play check in setRoomTagInfo. Also called from the adapter's onViewRecycled.
         */
        fun pausePagOnRecycle() {
            if (itemView.findViewById<PAGImageView>(R.id.pag_vs).alpha == 0f) return
            itemView.findViewById<PAGImageView>(R.id.pag_vs).apply {
                pause()
                alpha = 0f
            }
        }

    }

    /**
     * Double-column room card, built like the single-column holder but with its own view ids and a
     * size computed from the screen width. It also has a pill background behind the member counts
     * and a name line built from the flag image and guide text. Its open values and methods let a
     * GameHomeProxy subclass restyle it.
     */
    open class HotRoomDoubleHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        private var roomJson: RoomJson? = null
        private val mTagViews: ArrayList<View> = ArrayList()

        open val roomPlaceHolder: Int = com.global.resource.R.drawable.icon_placeholder_black_square

        open val avatarPlaceHolder: Int = com.global.resource.R.drawable.icon_placeholder_black_round

        open val headBorderColor: String = "#1E1B30"

        val clItemDouble = itemView.findViewById<FrameLayout>(R.id.cl_item_double)
        val tvRoomNameDouble = itemView.findViewById<FakeBoldTextView>(R.id.tv_room_name_double)

        /**
         * Size and member-count background are set once at creation; only colors and content
         * change per bind.
         */
        init {
            setLayoutSize()
            setupLlRoomMemberCountBackground()

            // As in the single-column card, flow_type, or an empty string, goes to
            // RoomEventInstance before the room opens with source "Room_Hot_2_0".
            itemView.setOnClickListener {
                roomJson?.let {
                    RoomEventInstance.getInstance().event_flow_type = it.flow_type ?: ""
                    HiyaBase.openRoomUtilsOpenRoom(
                        itemView.context,
                        it.room_id,
                        "Room_Hot_2_0"
                    )
                }
            }
        }

        /**
         * Runs first on every bind; a subclass can pass its own color to
         * setClItemDoubleBackground.
         */
        open fun setHolderStyle() {
            setClItemDoubleBackground("#211F3B")
            tvRoomNameDouble.setTextColor(ColorUtils.parseColor("#FFFFFF"))
        }

        /**
         * Builds a new 8dp-rounded rectangle in the given color on each call and replaces the card
         * background with it; the hex string must be parseable by ColorUtils.parseColor.
         */
        protected fun setClItemDoubleBackground(colorHex: String) {
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ColorUtils.parseColor(colorHex))
                cornerRadius = 8f.getDp()
            }
            clItemDouble.background = background
        }

        /**
         * The fill is black with a leading 99 alpha byte, so it is translucent, and the corners
         * are rounded by 36dp.
         */
        private fun setupLlRoomMemberCountBackground() {
            val llRoomMemberCount = itemView.findViewById<LinearLayout>(R.id.ll_room_member_count)
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ColorUtils.parseColor("#99000000"))
                cornerRadius = 36f.getDp()
            }
            llRoomMemberCount.background = drawable
        }

        /**
         * Follows the single-column bind: null returns early, style comes first, and roomJson is
         * stored for clicks. Each section then resets or fills its views, with the PK area handled
         * inline rather than in a helper.
         */
        override fun bind(item: RoomJson?, position: Int) {
            if (item == null) return
            setHolderStyle()
            roomJson = item
            setCardSkinBackground(item)
            itemView.findViewById<AppCompatImageView>(R.id.wiv_room_cover).glideLoad(
                item.cover,
                roomPlaceHolder
            )

            Glide.with(itemView.context)
                .load(item.cover_frame_1)
                .into(itemView.findViewById<AppCompatImageView>(R.id.wiv_avatar_broder))
            // Mirrors setRoomTagInfo from the single-column card, using pag_vs_double and
            // iv_vs_double. Play runs only while alpha is not 1 and then sets it to 1, so repeated
            // binds of a pk_type 4 room do not call play again.
            when (item.pk_status) {
                1 -> {
                    // pk_type 4 plays the PAG animation instead of the static VS icon
                    if (item.pk_type == 4) {
                        val pagMarry = itemView.findViewById<PAGImageView>(R.id.pag_vs_double)
                        if (pagMarry.composition == null) {
                            // The Activity cast throws if the view's context is not an Activity; a
                            // null path leaves the view without a composition.
                            val filePath = DownloaderAssets.getFilePath(
                                pagMarry.context as Activity,
                                10135
                            )
                            if (filePath != null) {
                                pagMarry.composition = PAGFile.Load(filePath)
                            }
                        }
                        if (pagMarry.alpha != 1f) {
                            pagMarry.apply {
                                setRepeatCount(-1)
                                play()
                                alpha = 1f
                            }
                        }
                        itemView.findViewById<RtlImageView>(R.id.iv_vs_double).apply {
                            visibility = View.GONE
                            setImageDrawable(null)
                        }
                    } else {
                        itemView.findViewById<RtlImageView>(R.id.iv_vs_double).apply {
                            visibility = View.VISIBLE
                            glideLoad(
                                com.global.resource.R.drawable.ic_vs,
                                24f.getDp(),
                                24f.getDp(),
                                24f.getDp(),
                                24f.getDp()
                            )
                        }
                        // Pauses an animation possibly left running by an earlier pk_type 4 room
                        // in this recycled view.
                        pausePagOnRecycle()
                    }
                }

                else -> {
                    pausePagOnRecycle()
                    itemView.findViewById<RtlImageView>(R.id.iv_vs_double).apply {
                        visibility = View.GONE
                        setImageDrawable(null)
                    }
                }
            }

            // A null asset result gives the tag null color, icon and text.
            HiyaBase.getRoomTypeAssets(item.type, item.game_tag).let {
                itemView.findViewById<RoomTypeV3View>(R.id.layout_room_type_double).apply {
                    setLayoutBackground(it?.feed_color)
                    setRoomTypeIcon(it?.feed_icon_v2)
                    setRoomTypeText(it?.feed_title)
                }
            }

            setLayoutCover(item)

            itemView.findViewById<AppCompatImageView>(R.id.iv_rocket_double)
                .setRocketStatus(item)

            setRoomMemberInfo(item)

            setOFWLabel(item)

            // The remote icon is shown when isNNNEmpty holds for red_packet_icon; otherwise the
            // bundled drawable shows when show_red_packet_icon is true; otherwise the view is
            // hidden.
            when {
                item.red_packet_icon.isNNNEmpty() -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag_double)
                        .visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag_double).glideLoad(
                        item.red_packet_icon
                    )
                }

                item.show_red_packet_icon == true -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag_double)
                        .visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag_double).glideLoad(com.global.resource.R.drawable.ic_more_icon_lucky_bag2)
                }

                else -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_lucky_bag_double).visibility = View.GONE
                }
            }
            setGalaStyle(item.official_recommend_icon)

            setActivityTag(item.gala_recommend_icon)

            setRoomTagViews(item.room_tags)
        }

        private fun setActivityTag(galaRecommendIcon: String?) {
            if (galaRecommendIcon.isNullOrEmpty()) {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_party_gala_double).visibility = View.GONE
            } else {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_party_gala_double).visibility = View.VISIBLE
                itemView.findViewById<FilletLabelTextView>(R.id.tv_party_gala_double).text =
                    galaRecommendIcon
            }
        }

        /**
         * Resource 0 clears the previous skin. A skin URL loads through the glideLoad overload
         * taking four corner radii, here two of 0 and two of 8dp.
         */
        private fun setCardSkinBackground(item: RoomJson) {
            if (item.card_skin_double.isNullOrEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_card_skin_double)
                    .setImageResource(0)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_card_skin_double).glideLoad(
                    item.card_skin_double,
                    0f, 0f, 8f.getDp(), 8f.getDp()
                )
            }
        }

        /**
         * Uses the same replacement rule as the single-column card: only tags added on the last
         * bind are removed. It then adds one image per tag to ll_room_tag_double, 16dp tall and
         * 16dp / hw_ratio wide (ratio 1 when null), with a 6dp end margin.
         */
        private fun setRoomTagViews(roomTags: List<RoomTagJson?>?) {
            if (mTagViews.isNotEmpty()) {
                mTagViews.forEach {
                    itemView.findViewById<FlowLayout>(R.id.ll_room_tag_double).removeView(it)
                }
                mTagViews.clear()
            }
            if (roomTags.isNullOrEmpty()) {
                return
            }
            roomTags.forEach {
                val tagWidth = 16f.getDp().div(it?.hw_ratio ?: 1f)
                val roomTagView = AppCompatImageView(itemView.context)
                val params = FrameLayout.LayoutParams(tagWidth.toInt(), 16f.getDp().toInt())
                params.marginEnd = 6f.getDp().toInt()
                roomTagView.layoutParams = params
                roomTagView.glideLoad(it?.tag_url)
                mTagViews.add(roomTagView)
                itemView.findViewById<FlowLayout>(R.id.ll_room_tag_double).addView(roomTagView)
            }
        }

        private fun setOFWLabel(item: RoomJson) {
            if (item.show_ofw_icon == true) {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_ofw_label_double).visibility = View.VISIBLE
            } else {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_ofw_label_double).visibility = View.GONE
            }
        }

        /**
         * Clears the drawable as well as hiding the view when the icon is null or empty.
         */
        private fun setGalaStyle(officialRecommendIcon: String?) {
            if (officialRecommendIcon.isNullOrEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala_double).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala_double)
                    .setImageDrawable(null)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala_double).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_party_gala_double)
                    .glideLoad(officialRecommendIcon)

            }
        }

        /**
         * The counts are written first, and a null mic count shows 0. Without friend avatars, the
         * avatar row and tip are hidden, and the name line becomes the flag image span followed by
         * two spaces and guide_text (empty when null). With friends, the name line carries only
         * the flag span and a space, up to four avatars show (six become four), and the tip shows
         * the in_the_room string.
         */
        private fun setRoomMemberInfo(item: RoomJson) {

            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_double_mic).text =
                "${item.mic_member_cnt ?: 0}"
            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_double_room).text =
                "${item.member_cnt}"
            if (item.friend_avatar.isNullOrEmpty()) {
                itemView.findViewById<NestedSmallAvatarLayout>(R.id.nll_room_friends_double)
                    .visibility = View.GONE
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tips_double).visibility = View.GONE

                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_name_double).apply {
                    // The flag loads inside the text as a 20×15dp image span centered on the line.
                    // Its corners are rounded by 1dp but at least 1 px, since RoundedCorners needs
                    // a positive radius.
                    val logoUrl =
                        GlideImageSpan(this, item.flag?.url ?: "").setRequestOption(
                            RequestOptions().transform(
                                RoundedCorners(1f.getDp().toInt().coerceAtLeast(1))
                            )
                        )
                            .setAlign(GlideImageSpan.Align.CENTER)
                            .setDrawableSize(
                                20f.getDp().toInt(), 15f.getDp().toInt()
                            )
                    text = " ".setSpan(logoUrl).addSpan("  ${item.guide_text ?: ""}")
                }

            } else {
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_name_double).apply {
                    val logoUrl =
                        GlideImageSpan(this, item.flag?.url ?: "").setRequestOption(
                            RequestOptions().transform(
                                RoundedCorners(1f.getDp().toInt().coerceAtLeast(1))
                            )
                        )
                            .setAlign(GlideImageSpan.Align.CENTER)
                            .setDrawableSize(
                                20f.getDp().toInt(), 15f.getDp().toInt()
                            )
                    text = " ".setSpan(logoUrl).addSpan(" ")

                }

                itemView.findViewById<NestedSmallAvatarLayout>(R.id.nll_room_friends_double)
                    .apply {
                        visibility = View.VISIBLE
                        setAvatarsData(
                            if ((item.friend_avatar?.size
                                    ?: 0) > 4
                            ) item.friend_avatar?.subList(0, 4) else item.friend_avatar,
                            headBorderColor,
                            itemView.context,
                            avatarPlaceHolder
                        )
                    }
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tips_double).apply {
                    visibility = View.VISIBLE
                    text = itemView.context.getString(com.global.resource.R.string.in_the_room)
                }
            }
        }

        /**
         * Open so subclasses can change the backdrop; game and game-mode types get the game image,
         * and any other type gets the voice image.
         */
        open fun setLayoutCover(item: RoomJson) {
            when {
                item.type == HiyaBase.TYPE_GAME || item.type == HiyaBase.TYPE_GAME_MODE -> {
                    itemView.findViewById<RtlImageView>(R.id.iv_bg_cover)
                        .setImageResource(com.global.resource.R.drawable.bg_game_double)
                }

                else -> {
                    itemView.findViewById<RtlImageView>(R.id.iv_bg_cover)
                        .setImageResource(com.global.resource.R.drawable.bg_voice_double)
                }
            }
        }

        /**
         * Same mapping as the single-column card: 1 to 3 pick a level drawable, and other values
         * hide the view.
         */
        private fun AppCompatImageView.setRocketStatus(item: RoomJson) {
            when (item.rocket_status) {
                1 -> {
                    visibility = View.VISIBLE
                    setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv1)
                }

                2 -> {
                    visibility = View.VISIBLE
                    setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv2)
                }

                3 -> {
                    visibility = View.VISIBLE
                    setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv3)
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }

        /**
         * Same alpha-flag pause as the single-column card, for pag_vs_double; called from the bind
         * paths and from onViewRecycled.
         */
        fun pausePagOnRecycle() {
            if (itemView.findViewById<PAGImageView>(R.id.pag_vs_double).alpha == 0f) return
            itemView.findViewById<PAGImageView>(R.id.pag_vs_double).apply {
                pause()
                alpha = 0f
            }
        }

        /**
         * Two cards share the screen width after 38dp of spacing. At 1080 px and density 3, (1080
         * − 114) / 2 = 483 px wide. The frame is then 483 × 1.313609467455621 ≈ 634.47, so 634 px
         * tall. The cover is a 483 px square, and the avatar border is 10dp larger each way, 513
         * px. Rounding the width once keeps all three sizes derived from the same integer.
         */
        private fun setLayoutSize() {
            val screenWidth = itemView.context.resources.displayMetrics.widthPixels
            val cardWidthItemDouble = (screenWidth - 38f.getDp()) / 2f
            val cardWidthItemDoubleRound = cardWidthItemDouble.roundToInt()
            val layoutParamsCardParent = itemView.findViewById<FrameLayout>(R.id.cl_item_double).layoutParams
            layoutParamsCardParent.width = cardWidthItemDoubleRound
            layoutParamsCardParent.height = (cardWidthItemDoubleRound * 1.313609467455621f).roundToInt()

            val layoutParamsCard = itemView.findViewById<FrameLayout>(R.id.card_cover_double).layoutParams
            layoutParamsCard.width = cardWidthItemDoubleRound
            layoutParamsCard.height = cardWidthItemDoubleRound

            // The cast requires the border view's layout params to be FrameLayout.LayoutParams and
            // throws otherwise; CENTER gravity centers the larger border within its FrameLayout
            // parent.
            val layoutCoverParams = itemView.findViewById<AppCompatImageView>(R.id.wiv_avatar_broder).layoutParams as FrameLayout.LayoutParams
            layoutCoverParams.width = cardWidthItemDoubleRound + 10f.getDpInt()
            layoutCoverParams.height = cardWidthItemDoubleRound + 10f.getDpInt()
            layoutCoverParams.gravity = Gravity.CENTER
        }
}

    /**
     * Inner class so it can use the adapter's mContext. The banner's pages come from LiveConfig,
     * not from the bound RoomJson, which is only stored in mItem.
     */
    inner class BannerHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        var mItem: RoomJson? = null
        val bannerView = itemView.findViewById<Banner<LiveBannerJson, BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>>>(R.id.banner)
        /**
         * Holds the last list passed to setDatas, used to skip rebinding when the configured
         * banners are unchanged; it is null after an empty config.
         */
        var curBanner: ArrayList<LiveBannerJson>? = null

        init {
            // The adapter comes from the HiyaBase factory, called with an empty list and the key
            // "recommend_room_banners"; when the factory is null, null is passed to setAdapter.
            val bannerAdapter = HiyaBase.getHomeBannerAdapter?.invoke(arrayListOf(), "recommend_room_banners")
            bannerView.setAdapter(bannerAdapter)
            // Each selected page is reported for exposure when the banner's adapter implements
            // BannerExposureReporter; other adapters get no report. The other two callbacks do
            // nothing.
            bannerView.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    val delegate = bannerView.adapter
                    if (delegate is BannerExposureReporter) {
                        delegate.reportShow(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

            bannerView.setIndicator(CircleIndicator(this@HotTabRoomsAdapter.mContext))
            // Fixes the banner area's ratio at 0.2868 through RatioLayout; with the margins and
            // zero padding below, this sets the row's frame once at creation.
            itemView.findViewById<RatioLayout>(R.id.layout_ratio).setRatio(0.2868f)
            itemView.rootView.setMargin(
                left = 6f.getDp().toInt(),
                top = 6f.getDp().toInt(),
                right = 12f.getDp().toInt()
            )
            itemView.setPadding(0, 0, 0, 0)
        }

        override fun bind(item: RoomJson?, position: Int) {
            mItem = item
            // Rebuilds a fresh LiveBannerJson list from the configured width banners on every
            // bind, treating a null config list as empty.
            val curData = arrayListOf<LiveBannerJson>()
            for (data in LiveConfig.liveConfig.width_banners ?: emptyList()) {
                curData.add(
                    LiveBannerJson(
                        data.id,
                        data.cover,
                        data.cover_v2,
                        data.frame,
                        data.link,
                        data.webview
                    )
                )
            }
            // Skips when the new list has the same size as the old one and the old list contains
            // every new entry. Because the entries are new objects each time, a match depends on
            // LiveBannerJson's equals. Order is ignored: an old [A, B] and a new [B, A] skip the
            // update.
            if (curBanner?.size == curData.size && curBanner?.containsAll(curData) == true) {
                return
            }

            // An empty list leaves the banner's current pages in place but resets curBanner, so
            // the next non-empty list is applied even if it matches the old one.
            if (curData.isNotEmpty()) {
                bannerView.setDatas(curData)
                // The first visible page is reported after the banner has laid out, mapping the
                // loop position through getRealPosition; later pages are reported by the
                // page-change listener.
                bannerView.post {
                    val delegate = bannerView.adapter
                    if (delegate is BannerExposureReporter) {
                        delegate.reportShow(delegate.getRealPosition(bannerView.currentItem))
                    }
                }
                curBanner = curData
            } else {
                curBanner = null
            }
        }
    }

    /**
     * Shows at most one page, taken from the adapter's pkBannerData at bind time; the bound
     * RoomJson is not used.
     */
    inner class PkBannerHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        private val bannerView = itemView.findViewById<Banner<PKBannerJson, BannerAdapter<PKBannerJson, RecyclerView.ViewHolder>>>(R.id.broadcast_banner)

        init {
            itemView.rootView.setMargin(
                left = 6f.getDp().toInt(),
                top = 6f.getDp().toInt(),
                right = 12f.getDp().toInt()
            )
            val bannerAdapter = PkBannerAdapter(arrayListOf())
            bannerView.setAdapter(bannerAdapter)
        }

        override fun bind(item: RoomJson?, position: Int) {
            val bannerData = pkBannerData
            val curData = arrayListOf<PKBannerJson>()
            // A null pkBannerData skips setDatas, leaving whatever page was shown before.
            if (bannerData != null) {
                curData.add(bannerData)
                bannerView.setDatas(curData)
            }
        }
    }

    /**
     * Shows the adapter-wide broadcastData; the same list object is passed on each bind.
     */
    inner class BroadcastHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        private val bannerView = itemView.findViewById<Banner<BroadCastTopicItemJson, BannerAdapter<BroadCastTopicItemJson, RecyclerView.ViewHolder>>>(R.id.broadcast_banner)

        init {
            itemView.rootView.setMargin(
                left = 6f.getDp().toInt(),
                top = 6f.getDp().toInt(),
                right = 12f.getDp().toInt()
            )
            val bannerAdapter = RecommendBroadcastAdapter(arrayListOf())
            bannerView.setAdapter(bannerAdapter)

            // Pages advance on a loop time of 2000 ms.
            bannerView.setLoopTime(2000L)
        }

        override fun bind(item: RoomJson?, position: Int) {
            bannerView.setDatas(broadcastData)
        }
    }
}
