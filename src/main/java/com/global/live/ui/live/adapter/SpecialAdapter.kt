/*
 * Shows relation-card store items as rows with icon, name, price and either a buy or a send button
 * chosen by the item's type. bind stores each row's item in mItem, and the click handler reads it
 * later. Tapping either button logs a purchase event and passes the item to sendClick. Tapping
 * elsewhere on the row first requests storage permissions, and only when they are granted posts a
 * ClickStoreEvent for preview.
 */
package com.global.live.ui.live.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.global.base.json.live.RelationCardsDataJson
import com.global.base.json.live.RelationCardsJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.event.ClickStoreEvent
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import org.greenrobot.eventbus.EventBus

/**
 * When sendClick is null, button taps still log the event but do nothing else.
 */
class SpecialAdapter(context: Context, val sendClick: ((item: RelationCardsJson) -> Unit)? = null) : HeaderAdapter<RelationCardsJson>(context) {
    var relationCardsDataJson: RelationCardsDataJson? = null
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RelationCardsJson> {
        return Holder(parent, R.layout.item_store)
    }

    /**
     * All rows share one view type and the item_store layout.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RelationCardsJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    inner class Holder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder<RelationCardsJson>(parent, layoutRes), View.OnClickListener {
        /**
         * Holds the item from the last bind so onClick acts on the row's current item; a null item
         * makes every click return early.
         */
        var mItem: RelationCardsJson? = null
        override fun bind(item: RelationCardsJson?, position: Int) {
            mItem = item
            // A null item leaves the row's views showing whatever they held before.
            if (null == item) {
                return
            }
            itemView.findViewById<WebImageView>(R.id.iv_store_icon).setImageURI(item.icon)
            itemView.findViewById<AutoResizeTextView>(R.id.tv_store_name).text = item.name ?: ""
            itemView.findViewById<TextView>(R.id.tv_price).text = (item.price ?: 0).toString()

            itemView.findViewById<AutoResizeTextView>(R.id.tv_store_name).setTextColor(ColorUtils.parseColor(item.font_color, ContextCompat.getColor(mContext, R.color.CT_2)))
            // Only types 100 and 101 show the buy button; any other type, including null, shows
            // send. For example, type 100 hides tv_send, while type 7 hides tv_buy.
            if ((item.type?.equals(100) == true || item.type?.equals(101) == true)) {
                itemView.findViewById<FilletTextView>(R.id.tv_buy).visibility = View.VISIBLE
                itemView.findViewById<FilletTextView>(R.id.tv_send).visibility = View.GONE
            } else {
                itemView.findViewById<FilletTextView>(R.id.tv_buy).visibility = View.GONE
                itemView.findViewById<FilletTextView>(R.id.tv_send).visibility = View.VISIBLE
            }
        }

        override fun onClick(v: View?) {
            // A click goes on only when mItem is set and FastClickUtils.isFastClick() returns
            // true.
            if (null == mItem || !FastClickUtils.isFastClick()) {
                return
            }

            // Both buttons take the same path and log the same "buy" event.
            if (v == itemView.findViewById<FilletTextView>(R.id.tv_send) || v == itemView.findViewById<FilletTextView>(R.id.tv_buy)) {
                liveEvent(mContext, "store_buy", "hiya_goods", hashMapOf("goods" to "special", "type" to mItem?.id, "way" to "buy"))
                sendClick?.invoke(mItem!!)
            } else {
                // The cast requires the adapter's context to be an Activity. The preview waits for
                // both storage permissions; a denial shows a toast instead.
                PermissionProxy.with((mContext as Activity), object : PermissionProxyListener {

                    override fun onGranted() {
                        // 預覽點擊處理
                        EventBus.getDefault().post(ClickStoreEvent(mItem))
                        liveEvent(mContext, "equip_preview", "dress", hashMapOf("type" to "relation_card", "name" to mItem?.name))
                    }

                    override fun onDenied(permissions: List<String>, cancel: Boolean) {
                        ToastUtil.showLENGTH_SHORT(R.string.turn_on_storage_to_preview_images)
                    }

                    override fun onSettingBack() {

                    }
                })
                        .title(mContext.getString(R.string.turn_on_storage_to_preview_images))
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                        .needGoSetting(true)
                        .start()
            }
        }

        /**
         * One listener serves the row and both buttons, so onClick tells them apart by comparing v
         * with each button view.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<FilletTextView>(R.id.tv_send).setOnClickListener(this)
            itemView.findViewById<FilletTextView>(R.id.tv_buy).setOnClickListener(this)
        }
    }
}
