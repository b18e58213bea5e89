/*
 * Binds a user card's gifts into item_user_sheet_gift rows and sends one gift per tap. Each
 * GiftHolder keeps its bound gift, and onClick hands it to sendGift. sendGift calls
 * RoomLiveApi.sendGift for the current room and acts on the reply's status: it updates the bag
 * count on the row, shows a toast, or calls the callback from setUpdateData. Blind-box results in
 * any reply go to the hosting room activity's blind gift view.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GiftJson
import com.global.base.json.live.SendGiftResult
import com.global.base.utils.FastClickUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.api.live.RoomLiveApi
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.MemberJson
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLayout
import com.global.resource.R as ResR
import org.json.JSONArray

/**
 * The gift row of a user's card in the live room. A tap sends one gift to [member] in the current
 * room (bag gifts, gift_type -1, from the bag); when a bag gift is used up or the bag send fails,
 * the card is asked to reload through the callback given to [setUpdateData].
 */
class UserLiveSheetGiftAdapter(
    context: Context,
    val member: MemberJson?
) : HeaderAdapter<GiftJson>(context) {
    /**
     * Created on the first send and shared by all rows.
     */
    private val roomLiveApi by lazy { RoomLiveApi() }
    /**
     * Stays null until setUpdateData is called; until then, a used-up or failed bag gift changes
     * only the row itself.
     */
    private var updateData: (() -> Unit)? = null
    /**
     * The end margin of the last gift, in pixels.
     */
    private val dp12 by lazy { UIUtils.dpToPx(12F) }

    fun setUpdateData(updateData: () -> Unit) {
        this.updateData = updateData
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GiftJson> {
        return GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_sheet_gift, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<GiftJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int {
        return 0
    }

    /** Blind-box results go to the room's blind gift view, as the room's own gift panel does. */
    private fun disposeBlindGift(result: SendGiftResult) {
        // Only LiveRoomActivity and LiveGameActivity have this view; with any other context, or a
        // null live_content, the results are dropped.
        val view = when (val activity = mContext) {
            is LiveRoomActivity -> activity.live_content?.liveBlindGiftView
            is LiveGameActivity -> activity.live_content?.liveBlindGiftView
            else -> null
        } ?: return
        result.gift_res?.forEach { view.onGiftMsg(it) }
    }

    inner class GiftHolder(itemView: View) : BaseViewHolder<GiftJson>(itemView), View.OnClickListener {
        /**
         * The gift last bound, which a tap sends.
         */
        var mItem: GiftJson? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(item: GiftJson, position: Int) {
            mItem = item
            itemView.findViewById<WebImageView>(R.id.wiv_gift).setImageURI(item.url)
            val gold = itemView.findViewById<ImageView>(R.id.iv_gold)
            val price = itemView.findViewById<TextView>(R.id.tv_price)
            // Bag gifts show the bag icon and the count left, so remain_cnt 3 reads "x3"; other
            // gifts show the gold icon and the cost.
            if (item.gift_type == -1) {
                gold.setImageResource(ResR.drawable.ic_room_user_gift_bag)
                price.text = "x" + item.remain_cnt
            } else {
                gold.setImageResource(ResR.drawable.ic_gold)
                price.text = item.cost.toString()
            }
            val noCost = itemView.findViewById<ImageView>(R.id.iv_nocost)
            // A free gift (cost 0) shows the free badge; other gifts keep the badge's space but
            // hide it.
            if (item.cost == 0L) {
                noCost.visibility = View.VISIBLE
                noCost.setImageResource(ResR.drawable.ic_free)
            } else {
                noCost.visibility = View.INVISIBLE
            }
            // Only the last row gets the 12 dp end margin; the others are set back to 0 because
            // holders are reused across positions.
            val fl = itemView.findViewById<FilletLayout>(R.id.fl_gift)
            (fl.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = if (position == data.size - 1) dp12 else 0
            fl.requestLayout()
            // The sound mark shows only when the gift has a non-empty sound.
            itemView.findViewById<ImageView>(R.id.iv_gift_video).visibility =
                if (item.sound?.isNotEmpty() == true) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.iv_gift_world).visibility =
                if (item.world == true) View.VISIBLE else View.GONE
            val relation = itemView.findViewById<ImageView>(R.id.iv_gift_relation)
            // 1 gets the couple icon, 2 and 3 the friend icon; any other value leaves the old
            // image, but the view is then hidden.
            when (item.relation_type) {
                1 -> relation.setImageResource(ResR.drawable.ic_gift_cp)
                2, 3 -> relation.setImageResource(ResR.drawable.ic_gift_friend)
            }
            relation.visibility = if (item.relation_type in 1..3) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View) {
            // A tap sends only when FastClickUtils.isFastClick() returns true.
            if (!FastClickUtils.isFastClick()) {
                return
            }
            mItem?.let { sendGift(it) }
        }

        private fun sendGift(gift: GiftJson) {
            // 1 marks a send from the bag, both for the request and for the count update after it.
            val isBag = if (gift.gift_type == -1) 1 else 0
            // A bag gift with nothing left shows a toast and sends no request.
            if (isBag == 1 && gift.remain_cnt <= 0) {
                ToastUtil.showLENGTH_LONG_CENTER(ResR.string.No_more)
                return
            }
            // The receivers, as a JSON array holding just this card's member id.
            val array = JSONArray()
            array.put(member?.id)
            // Sends one gift to one receiver in RoomInstance's current room; the subscription ends
            // with mContext's lifecycle.
            roomLiveApi.sendGift(
                array, RoomInstance.getInstance().roomId, gift.id, 1,
                isBag, false, null, "information_card_ab",
                null, null, null,
                0, null, null, HiyaWalletRequestManager.INFORMATION_CARD
            ).mainThread().compose(RxLifecycleUtil.bindUntilEvent(mContext)).progressSubscribe({ result ->
                when (result.status) {
                    1 -> {
                        // On success, a bag gift's local count drops by one, so 2 becomes "x1"; a
                        // drop from 1 to 0 also reloads the card. Gifts not from the bag change
                        // nothing here.
                        if (isBag == 1 && gift.remain_cnt > 0) {
                            gift.remain_cnt = gift.remain_cnt - 1
                            itemView.findViewById<TextView>(R.id.tv_price).text = "x" + gift.remain_cnt
                            // A bag gift used up leaves the card's list: reload the card.
                            if (gift.remain_cnt == 0) updateData?.invoke()
                        }
                    }
                    3 -> ToastUtil.showLENGTH_LONG_CENTER(ResR.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                    2 -> ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                    // Status 4 means the bag send failed: show a toast, then reload the card.
                    4 -> {
                        ToastUtil.showLENGTH_SHORT(mContext.getString(ResR.string.faild_send_backpack))
                        // The bag on the card is stale: reload it.
                        updateData?.invoke()
                    }
                }
                // Checked for every status, not only on success.
                if (result.gift_res != null) {
                    disposeBlindGift(result)
                }
            }, mContext)
        }
    }
}
