/*
 * Shows a list of gifts in a user sheet and sends the tapped gift to the single user whose id is
 * mid. Each GiftHolder binds one GiftJson to its price, free and badge icons, and remembers it so
 * a click can build a RoomLiveApi.sendGift request. The room and source arguments of that request
 * depend on type and on the hosting activity. The result arrives on the main thread, tied to
 * mContext's lifecycle. It drives toasts, a local decrement of the bag count, a ChatGroupActivity
 * callback and, when gift_res is present, the forwarding of blind-gift messages to the activity's
 * LiveBlindGiftMsgView.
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
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.GiftJson
import com.global.base.json.live.SendGiftResult
import com.global.base.utils.FastClickUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.api.live.RoomLiveApi
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.chat.ChatGroupActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.groupchat.LiveRoomGroupChatActivity
import com.global.live.ui.live.view.LiveBlindGiftMsgView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLayout
import com.global.resource.R as ResR
import org.json.JSONArray
import rx.Observable

/**
 * mid is the one recipient put into the request array; type 2 selects the group-chat request
 * variants, and any other value selects the room variant.
 */
class UserSheetGiftAdapter(
    context: Context,
    val mid: Long? = null,
    val type: Int = 1
) : HeaderAdapter<GiftJson?>(context) {
    /**
     * Built on the first send, so an adapter whose rows are never tapped never creates the API
     * object.
     */
    private val roomLiveApi by lazy { RoomLiveApi() }
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GiftJson?> {
        return GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_sheet_gift, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<GiftJson?>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    /**
     * Every row uses the same holder and layout.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * End margin in pixels, given only to the last item.
     */
    val dp12 by lazy { UIUtils.dpToPx(12F) }
    /**
     * Finds the blind-gift view through the hosting activity; in any other context the result is
     * dropped. In a LiveRoomActivity a null live_content stops here, while in a LiveGameActivity a
     * null view is passed on and sendMes skips each message.
     */
    fun disposeBlindGift(result: SendGiftResult)
    {
        if(mContext is LiveRoomActivity) {
            val view = (mContext as LiveRoomActivity).live_content ?: return
            sendMes(result, view.liveBlindGiftView)
        }else if(mContext is LiveGameActivity)
        {
            sendMes(result,(mContext as LiveGameActivity).live_content?.liveBlindGiftView)
        }
    }
    /**
     * Expects gift_res to be non-null, which sendGift checks before calling disposeBlindGift;
     * messages are forwarded one by one in list order.
     */
    fun sendMes(result:SendGiftResult,liveBlindGiftMsgView: LiveBlindGiftMsgView?) {
            for (simpBlindGiftMsg in result.gift_res!!)
            {
                liveBlindGiftMsgView?.onGiftMsg(simpBlindGiftMsg)
            }
    }
    inner class GiftHolder(itemView: View) : BaseViewHolder<GiftJson?>(itemView), View.OnClickListener {
        /**
         * Item from the last bind, read by the click handler; it keeps its previous value when
         * bind receives null.
         */
        var mItem: GiftJson? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(item: GiftJson?, position: Int) {
           // A null item leaves the row showing whatever the recycled view last held.
           item?:return
            mItem = item
            itemView.findViewById<WebImageView>(R.id.wiv_gift).setImageURI(item.url)
            CrashLogProxy.LogWebIV("UserSheetGiftAdapter","bind",item.url)
            // gift_type -1 marks a bag gift: the bag icon and remaining count, such as x3, replace
            // the coin icon and price.
            if (item.gift_type == -1) {
                itemView.findViewById<ImageView>(R.id.iv_gold).setImageResource(ResR.drawable.ic_room_user_gift_bag)
                itemView.findViewById<TextView>(R.id.tv_price).text = "x" + item.remain_cnt
            } else {
                itemView.findViewById<ImageView>(R.id.iv_gold).setImageResource(ResR.drawable.ic_gold)
                itemView.findViewById<TextView>(R.id.tv_price).text = item.cost.toString()
            }
            // The free badge depends only on cost, so a bag gift whose cost is 0 shows both its
            // count and the free badge.
            if (item.cost == 0L) {
                itemView.findViewById<ImageView>(R.id.iv_nocost).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_nocost).setImageResource(ResR.drawable.ic_free)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_nocost).visibility = View.INVISIBLE
            }
            // Both branches set the margin because holders are recycled; with 5 items only
            // position 4 gets dp12.
            if (position == data.size - 1) {
                val layoutParams = itemView.findViewById<FilletLayout>(R.id.fl_gift).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMarginEnd(dp12)
            } else {
                val layoutParams = itemView.findViewById<FilletLayout>(R.id.fl_gift).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMarginEnd(0)
            }
            // Applies the changed margin to the layout.
            itemView.findViewById<FilletLayout>(R.id.fl_gift).requestLayout()
            setGiftType(item)
        }

        /**
         * Shows the sound, world and relation badges of the gift.
         */
        private fun setGiftType(giftJson: GiftJson?) {
            // All badges are hidden first so a recycled row does not keep badges from an earlier
            // gift.
            itemView.findViewById<ImageView>(R.id.iv_gift_video).setVisibility(View.GONE)
            itemView.findViewById<ImageView>(R.id.iv_gift_world).setVisibility(View.GONE)
            itemView.findViewById<ImageView>(R.id.iv_gift_relation).setVisibility(View.GONE)
            if (giftJson?.sound?.isNotEmpty() == true) {
                itemView.findViewById<ImageView>(R.id.iv_gift_video).setVisibility(View.VISIBLE)
            }
            // relation_type 2 and 3 share the friend icon; any other value leaves the relation
            // badge hidden.
            if (giftJson?.relation_type == 1) {
                itemView.findViewById<ImageView>(R.id.iv_gift_relation).setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.iv_gift_relation).setImageResource(ResR.drawable.ic_gift_cp)
            } else if (giftJson?.relation_type == 2) {
                itemView.findViewById<ImageView>(R.id.iv_gift_relation).setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.iv_gift_relation).setImageResource(ResR.drawable.ic_gift_friend)
            } else if (giftJson?.relation_type == 3) {
                itemView.findViewById<ImageView>(R.id.iv_gift_relation).setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.iv_gift_relation).setImageResource(ResR.drawable.ic_gift_friend)
            }
            if (giftJson?.world == true) {
                itemView.findViewById<ImageView>(R.id.iv_gift_world).setVisibility(View.VISIBLE)
            }
        }

        /**
         * Sending goes ahead only when FastClickUtils.isFastClick() returns true and a gift has
         * been bound.
         */
        override fun onClick(v: View) {
            if (!FastClickUtils.isFastClick()) {
                return
            }
            if (mItem != null) {
                sendGift()
            }
        }

        fun sendGift() {
            val array = JSONArray()
            // The only recipient; a null mid is put into the array as it is.
            array.put(mid)
            val count: Int
            // Bag gifts send count 1 and are refused locally when none remain; every other gift
            // sends count 0.
            if (mItem!!.gift_type == -1) {
                count = 1
                if (mItem!!.remain_cnt <= 0) {
                    ToastUtil.showLENGTH_LONG_CENTER(ResR.string.No_more)
                    return
                }
            } else {
                count = 0
            }
            val result: Observable<SendGiftResult>
            // In a LiveRoomGroupChatActivity the current room id is sent along with an extra
            // trailing true argument.
            if (type == 2 && mContext is LiveRoomGroupChatActivity) {
                val roomId = RoomInstance.getInstance().roomId
                result = roomLiveApi.sendGift(
                    array, roomId, mItem!!.id, 1,
                    count, false,  null, null, null, null,
                    null, 0, null, null, HiyaWalletRequestManager.INFORMATION_CARD,
                    null, true)
            } else if (type == 2) {
                // Plain group case: no room id, with the "group" tag.
                result = roomLiveApi.sendGift(
                    array, null, mItem!!.id, 1,
                    count, false, "group", "information_card_ab",
                    null, null, null,
                    0, null, null, HiyaWalletRequestManager.INFORMATION_CARD)
            } else {
                // Default room case: the current room id with the "information_card_ab" tag.
                val roomId = RoomInstance.getInstance().roomId
                result = roomLiveApi.sendGift(
                    array, roomId, mItem!!.id, 1,
                    count, false, null, "information_card_ab",
                    null, null, null,
                    0, null, null, HiyaWalletRequestManager.INFORMATION_CARD)
            }
            // mainThread delivers the callback on the UI thread and bindUntilEvent ties the
            // subscription to mContext's lifecycle; progressSubscribe also receives mContext.
            result.mainThread().compose(RxLifecycleUtil.bindUntilEvent(mContext)).progressSubscribe({ sendGiftResult ->
                when (sendGiftResult.status) {
                    // Status 1 on a bag gift lowers remain_cnt by one and rewrites only this row's
                    // price text, without notifying the adapter; at a count of 1 the row shows x0
                    // and the next tap is refused.
                    1 -> if (count == 1) {
                        if (mItem != null) {
                            if (mItem!!.remain_cnt > 0) {
                                mItem!!.remain_cnt = mItem!!.remain_cnt - 1
                                val price = itemView.findViewById<TextView>(R.id.tv_price)
                                price.text = "x" + mItem?.remain_cnt
                            }
                        }
                    }
                    // Statuses 2 to 4 only show a toast; any other status shows nothing.
                    3 -> ToastUtil.showLENGTH_LONG_CENTER(ResR.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                    2 -> ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                    4 -> ToastUtil.showLENGTH_SHORT(mContext.getString(ResR.string.faild_send_backpack))
                }
                val activity = mContext
                // Runs after every status, not only 1, when type is 2 and the host is a
                // ChatGroupActivity.
                if (type == 2 && activity is ChatGroupActivity) {
                    activity.onSendSuccess(mItem, 1, sendGiftResult.content)
                }
                // Blind-gift results are forwarded whatever the status.
                if(sendGiftResult.gift_res!=null)
                {
                    disposeBlindGift(sendGiftResult)
                }

            }, mContext)
        }
    }

}
