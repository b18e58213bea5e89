/*
 * Supplies the gold miner banner's pages: each page is a new GoldMinerItemView wrapped in a
 * holder, and binding hands that page's MinerBannerJson straight to the view.
 */
package com.global.live.ui.live.view.goldmainer

import android.view.View
import android.view.ViewGroup
import com.global.base.json.live.MinerBannerJson
import com.global.live.base.adapter.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

class GoldMinerBannerAdapter(list: ArrayList<MinerBannerJson>) :
    BannerAdapter<MinerBannerJson, BaseViewHolder<MinerBannerJson>>(list) {
    override fun onBindView(
        holder: BaseViewHolder<MinerBannerJson>?,
        data: MinerBannerJson?,
        position: Int,
        size: Int
    ) {
        holder?.bind(data, position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MinerBannerJson> {
        // The item view sets its own match-parent layout params in its init block, so nothing
        // parent-specific is passed here.
        return GoldMainerHolder(GoldMinerItemView(parent.context))
    }

    open class GoldMainerHolder(view: View) : BaseViewHolder<MinerBannerJson>(view) {

        override fun bind(data: MinerBannerJson?, position: Int) {
            // Holders wrapping any other view type treat binding as a no-op.
            if (itemView is GoldMinerItemView) {
                (itemView as GoldMinerItemView).setData(data)
            }
        }
    }
}
