package com.global.live.ui.gift

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.LiveGiftBannerJson
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.json.ChatGroupEnterJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import org.json.JSONArray

/**
 * The gift board: the gift tabs of [GiftUserJson], a grid of the selected tab's gifts and the
 * user's coins; Send gives one of the selected gift to the target member ([show]'s mid, else
 * [toUserId]) or, with neither, to everyone in the room. One board is open at a time
 * ([getInstance]); a link can select a gift on it ([positionToGift]).
 */
class LiveGiftSheet(
    context: Context,
    val from: String?,
    val toUserId: Long? = null,
    val midList: ArrayList<Long>? = null,
    val roomIdHint: Long? = null,
    val giftIdBannerMap: Map<Long, LiveGiftBannerJson>? = null,
    val giftTabBannerMap: Map<Long, LiveGiftBannerJson>? = null,
    val defaultTab: Int? = null,
) : BaseBottomSheet(context as Activity) {

    /** Told when a send succeeds. */
    interface OnSendGiftSuccess {
        fun onSendSuccess(gift: GiftJson, cnt: Int, content: String)
    }

    private val roomLiveApi by lazy { RoomLiveApi() }
    val mRoomApi: RoomApi by lazy { RoomApi() }
    private val tabs: LinearLayout = findViewById(R.id.ll_tabs)
    private val tvCoins: TextView = findViewById(R.id.tv_coins)
    private val tvSend: TextView = findViewById(R.id.tv_send)
    private val adapter = GiftAdapter()

    var liveUserJson: GiftUserJson? = null
    var roomId: Long = 0
    var mid: Long = 0
    var segmentIndex = -1
    var selectIndex = -1
    var curGift: GiftJson? = null
    private var isGroupSingle = false
    private var groupEnterJson: ChatGroupEnterJson? = null
    private var onSendGiftSuccess: OnSendGiftSuccess? = null

    override fun getLayoutResId(): Int = R.layout.sheet_live_gift_board

    init {
        id = R.id.id_live_gift_sheet
        findViewById<RecyclerView>(R.id.rv_gifts).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@LiveGiftSheet.adapter
        }
        tvSend.setOnClickListener { sendGift() }
    }

    fun setGroupSingle(groupSingle: Boolean) {
        isGroupSingle = groupSingle
    }

    fun setOnSendGiftSuccess(listener: OnSendGiftSuccess?) {
        onSendGiftSuccess = listener
    }

    fun setGroupEnterJson(json: ChatGroupEnterJson?) {
        groupEnterJson = json
    }

    /**
     * Shows the board for [giftUser]: the tab [targetSegmentIndex] (else [segment], else the
     * server's default tab, else the first) with gift [selectIndex] or gift [giftId] selected.
     */
    fun show(
        giftUser: GiftUserJson,
        roomId: Long,
        selectIndex: Int = -1,
        targetSegmentIndex: Int = -1,
        mid: Long = 0,
        segment: Int = -1,
        showType: Int = 0,
        giftId: Long? = null
    ) {
        liveUserJson = giftUser
        this.roomId = roomId
        this.mid = mid
        tvCoins.text = "${context.getString(R.string.Coins)}: ${giftUser.coins}"
        val segments = giftUser.gifts.orEmpty()
        tabs.removeAllViews()
        segments.forEachIndexed { index, data ->
            tabs.addView(TextView(context).apply {
                text = data.tab
                gravity = Gravity.CENTER
                textSize = 14f
                setPadding(24, 0, 24, 0)
                setTextColor(context.getColorStateList(R.color.start_tab_text))
                setOnClickListener { selectSegment(index, -1) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        val tab = listOf(targetSegmentIndex, segment, giftUser.default_tab ?: -1).firstOrNull { it in segments.indices } ?: 0
        selectSegment(tab, selectIndex)
        giftId?.let { if (it > 0) positionToGift(it, from) }
        showOption()
    }

    /** Selects gift [giftId] on whichever tab holds it. */
    fun positionToGift(giftId: Long, from: String?) {
        liveUserJson?.gifts?.forEachIndexed { segment, _ ->
            val index = listed(segment).indexOfFirst { it.id == giftId }
            if (index >= 0) {
                selectSegment(segment, index)
                return
            }
        }
    }

    private fun selectSegment(segment: Int, select: Int) {
        segmentIndex = segment
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == segment
        adapter.gifts = listed(segment)
        selectGift(select)
    }

    /** Tab [segment]'s gifts the board lists: not those of status 0, as the room's board leaves them out. */
    private fun listed(segment: Int): List<GiftJson> =
        liveUserJson?.gifts?.getOrNull(segment)?.list.orEmpty().filterNotNull().filter { it.status != 0 }

    private fun selectGift(index: Int) {
        selectIndex = if (index in adapter.gifts.indices) index else -1
        curGift = adapter.gifts.getOrNull(selectIndex)
        tvSend.isEnabled = curGift != null
        adapter.notifyDataSetChanged()
    }

    private fun sendGift() {
        val gift = curGift ?: return
        val target = if (mid > 0) mid else toUserId ?: 0L
        val toMids = JSONArray()
        if (target > 0) toMids.put(target) else midList?.forEach { toMids.put(it) }
        val toAll = toMids.length() == 0
        tvSend.isEnabled = false
        roomLiveApi.sendGift(toMids, roomId, gift.id, 1, 0, toAll, from, from, rcFrom = HiyaWalletRequestManager.EMPTY_FROM)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ result ->
                tvSend.isEnabled = true
                liveUserJson?.let {
                    it.coins = result.coins
                    tvCoins.text = "${context.getString(R.string.Coins)}: ${it.coins}"
                }
                onSendGiftSuccess?.onSendSuccess(gift, 1, result.content ?: "")
            }, {
                tvSend.isEnabled = true
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    /** A lucky gift gave a gift piece: the backpack's items show their red dots again until seen. */
    fun showGetGiftPiece() {
        redDotSet?.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        instance = this
    }

    override fun onDetachedFromWindow() {
        if (instance === this) instance = null
        super.onDetachedFromWindow()
    }

    /** Whether the board is up (the room's back key closes it first). */
    val isShow: Boolean get() = isShowing()

    private inner class GiftAdapter : RecyclerView.Adapter<GiftHolder>() {
        var gifts: List<GiftJson> = emptyList()

        override fun getItemCount() = gifts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_gift_board, parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            val gift = gifts[position]
            GlideLoader.loadImg(holder.ivGift, gift.url ?: gift.thumb_url)
            holder.tvName.text = gift.name
            holder.tvPrice.text = gift.cost.toString()
            holder.itemView.isSelected = position == selectIndex
            holder.itemView.setOnClickListener { selectGift(holder.bindingAdapterPosition) }
        }
    }

    private class GiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivGift: ImageView = view.findViewById(R.id.iv_gift)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvPrice: TextView = view.findViewById(R.id.tv_price)
    }

    companion object {
        /** The board on screen, if any. */
        @get:JvmName("currentInstance")
        var instance: LiveGiftSheet? = null
            private set

        @JvmStatic
        fun getInstance(): LiveGiftSheet? = instance

        /** The backpack gift to select when the board opens on the backpack. */
        @JvmStatic
        var backPackSelectedGiftId: Long? = null

        /** Backpack item types whose red dot was seen. */
        @JvmStatic
        var redDotSet: MutableSet<String>? = null

        @JvmStatic
        fun updateRedDotSet(type: String) {
            (redDotSet ?: HashSet<String>().also { redDotSet = it }).add(type)
        }
    }
}
