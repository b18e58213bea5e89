/*
 * Shows a list of activity-sharing items, each row a rounded white card with an image, text and a
 * purple button. The adapter builds one binding-backed holder per row. The holder keeps the item
 * it last bound, so the button listener, set once in init, can report the click and send that
 * item's id and type with the current room id to the API.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.ActivitySharingJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.live.RoomLiveApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemActivitySharingBinding

/**
 * The API comes in through the constructor, so every holder of this adapter sends its click calls
 * through that one instance.
 */
class ActivitySharingAdapter(context: Context, val api: RoomLiveApi) : HeaderAdapter<ActivitySharingJson>(context) {
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<ActivitySharingJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ActivitySharingJson> {
        return ItemSharingHolder(ItemActivitySharingBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ItemSharingHolder(private val mBinding: ItemActivitySharingBinding) : BaseViewHolder<ActivitySharingJson>(mBinding.root) {
        /**
         * Set by bind and read by the button click; it stays null until a non-null item is bound,
         * and the call then goes out with a null id and type.
         */
        private var mData: ActivitySharingJson? = null

        init {
            // Backgrounds do not depend on the item, so they are built once per holder rather than
            // on each bind: 10.dp corners for the card, 14.dp for the button.
            mBinding.clRoot.background = GradientDrawable().apply {
                cornerRadius = 10.dp
                setColor(ColorUtils.parseColor("#FFFFFF"))
            }
            mBinding.tvButton.background = GradientDrawable().apply {
                cornerRadius = 14.dp
                setColor(ColorUtils.parseColor("#9226FE"))
            }
            // The listener reads mData at click time, so after the holder is reused it acts on
            // whichever item was bound last.
            mBinding.tvButton.setOnClickListener {
                // The event and the API call each ask HiyaBase for the room id; if getRoomId is
                // null, both get null.
                liveEvent("click","newbie_activityshare_guide",hashMapOf("room_id" to HiyaBase.getRoomId?.invoke()))
                // Result and errors are ignored; the click is only reported
                api.activitySharingClick(mData?.id, HiyaBase.getRoomId?.invoke(), mData?.type)
                    .compose(RxLifecycleUtil.bindUntilEvent(mContext))
                    .subscribe({ _ -> }) { _ -> }
            }
        }

        /**
         * A null item is ignored, so the row keeps the previous image and text and mData still
         * points at the earlier item.
         */
        override fun bind(item: ActivitySharingJson?, position: Int) {
            item?.let {
                mData = it
                // The 8.dp image corners come from a Glide transformation, separate from the 10.dp
                // card background.
                mBinding.ivPic.glideLoad(it.image, null, arrayOf(RoundedCorners(8.dp.toInt())))
                mBinding.tvContent.text = it.text
            }
        }

    }
}
