/*
 * Feeds a banner carousel of game entries, where each page shows a cover image loaded as WebP and
 * a red-packet badge. Tapping a page opens the entry's link. Holders are built from one layout,
 * and onBindView passes each page's data to BannerHolder.bind. bind stores that data, so the click
 * listener, set once in init, always reads whichever item the holder currently shows.
 */
package com.global.live.ui.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.json.live.GameBannerItemJson
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.room.R
import com.youth.banner.adapter.BannerAdapter

class GameBannerAdapter(bannerList: List<GameBannerItemJson>) :
    BannerAdapter<GameBannerItemJson, RecyclerView.ViewHolder>(bannerList) {

    override fun onCreateHolder(
        parent: ViewGroup?, viewType: Int
    ): RecyclerView.ViewHolder {
        // Throws if parent is null, because the inflater needs its context.
        val context = parent?.context!!
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_game_banner, parent, false)
        return BannerHolder(view)
    }

    /**
     * The safe cast skips any holder that is not a BannerHolder, leaving it unbound.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: GameBannerItemJson?, position: Int, size: Int
    ) {
        (holder as? BannerHolder)?.bind(data)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {

        var iv_img = view.findViewById<ImageView>(R.id.iv_img)

        var tv_red_packet_count = view.findViewById<TextView>(R.id.tv_red_packet_count)

        var data : GameBannerItemJson? = null

        init {
            view.setOnClickListener {
                // Opens the link only when FastClickUtils.isFastClick returns true. Before any
                // bind, data is null and so is the link passed on.
                if (FastClickUtils.isFastClick()) {
                    HiyaBase.openActivityByUrl(itemView.context, data?.link)
                }
            }
        }

        fun bind(data: GameBannerItemJson?) {
            this.data = data
            GlideLoader.loadWebP(iv_img , data?.cover)
            // A null item, or a has_dot that is not true, hides the badge with INVISIBLE, which
            // keeps its layout space.
            if (data?.has_dot == true){
                tv_red_packet_count.visibility = View.VISIBLE
            }else{
                tv_red_packet_count.visibility = View.INVISIBLE
            }
        }
    }
}
