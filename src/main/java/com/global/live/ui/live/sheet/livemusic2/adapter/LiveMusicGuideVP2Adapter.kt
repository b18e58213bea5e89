/*
 * Supplies ViewPager2 with one full-size image view per entry of the given list. Each view shows
 * its entry's drawable, scaled to fit inside without cropping.
 */
package com.global.live.ui.live.sheet.livemusic2.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.sheet.livemusic2.bean.LiveMusicGuideData

/**
 * The pages of the music guide: one picture per guide step.
 */
class LiveMusicGuideVP2Adapter(val list: ArrayList<LiveMusicGuideData>) :
    RecyclerView.Adapter<LiveMusicGuideVP2Adapter.Holder>() {

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ImageView(parent.context).apply {
            /**
             * ViewPager2 requires each page view to fill the pager, so both dimensions must stay
             * MATCH_PARENT.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.imageView.setImageResource(list[position].drawableResID)
    }
}
