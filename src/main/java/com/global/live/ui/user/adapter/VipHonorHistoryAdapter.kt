/*
 * Shows a list of VIP honor records. Each row gets a view from a freshly inflated item binding,
 * and its Holder then loads the background and level images with glideLoad and sets the time text.
 */
package com.global.live.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.global.base.ext.glideLoad
import com.global.base.json.live.VipHonorInfo
import com.global.live.app.databinding.ItemVipHonorHistoryViewBinding
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter

class VipHonorHistoryAdapter(context: Context) : HeaderAdapter<VipHonorInfo>(context) {
    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<VipHonorInfo> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the list adds the row view itself, while parent still
        // supplies the layout params.
        val binding = ItemVipHonorHistoryViewBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VipHonorInfo>?, position: Int) {
        // The position is used as-is to index mDataList, so it must lie inside that list's range.
        holder?.bind(mDataList[position], position)
    }

    inner class Holder(val mBinding: ItemVipHonorHistoryViewBinding) :
        BaseViewHolder<VipHonorInfo>(mBinding.root) {
        override fun bind(item: VipHonorInfo, position: Int) {
            mBinding.ivBg.glideLoad(item.background)
            mBinding.ivVip.glideLoad(item.level_img)
            // A null time becomes an empty string, so a reused row never keeps the previous
            // record's text.
            mBinding.tvTime.text = item.time ?: ""
        }
    }
}
