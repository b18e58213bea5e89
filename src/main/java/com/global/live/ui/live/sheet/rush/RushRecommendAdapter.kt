/*
 * Fills a game recommendation list in which each row shows an item's icon and name. Tapping the
 * row's go button opens the room rush sheet for that item and then notifies onItemClickListener.
 * Each holder keeps the item and position from its latest bind, so the click handler set once in
 * init acts on whatever the row currently shows.
 */
package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemRushRecommendGameViewBinding

class RushRecommendAdapter(context: Context) :
    HeaderAdapter<LiveToolFunctionJson>(context) {

    /**
     * Called with the tapped item after the rush sheet opens; while it is null, a tap only opens
     * the sheet.
     */
    var onItemClickListener:((LiveToolFunctionJson?)->Unit)?=null

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<LiveToolFunctionJson>,
        position: Int
    ) {
        holder.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LiveToolFunctionJson> {
        val binding = ItemRushRecommendGameViewBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return Holder(binding)
    }

    inner class Holder(val mBinding: ItemRushRecommendGameViewBinding)
        : BaseViewHolder<LiveToolFunctionJson>(mBinding.root) {

        /**
         * Null until the first bind, and while it is null, taps on the go button do nothing.
         */
        private var mData:LiveToolFunctionJson?=null
        private var mPosition:Int=0
        init {
            mBinding.tvRushGo.setOnClickListener {
                if (mData!=null){
                    // mContext is cast to Activity, so this adapter must be built with a context
                    // that is an Activity.
                    HiyaBase.showRoomRushSheet(
                        mContext as Activity,
                        mPosition,
                        "",
                        null,
                        "chooseguide",
                        mData?.origin_name
                    )
                    onItemClickListener?.let {
                        it(mData)
                    }
                }
            }
        }


        override fun bind(item: LiveToolFunctionJson, position: Int) {
            mData=item
            mPosition=position

            mBinding.ivRushIcon.glideLoad(item.icon)
            // A null name is shown as empty text, so a recycled row does not keep the previous
            // item's name.
            mBinding.tvRushGameName.text=item.name?:""
        }
    }


}
