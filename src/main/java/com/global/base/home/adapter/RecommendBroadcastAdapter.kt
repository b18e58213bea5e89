/*
 * Adapts broadcast topics to the banner library. Each page inflates item_recommend_broadcast and
 * fills its two text views from the topic.
 */
package com.global.base.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.R
import com.global.base.json.live.BroadCastTopicItemJson
import com.youth.banner.adapter.BannerAdapter

/** The broadcast topics of the hot list's banner row, one page each: the topic and its line. */
class RecommendBroadcastAdapter(list: ArrayList<BroadCastTopicItemJson>) :
    BannerAdapter<BroadCastTopicItemJson, RecyclerView.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_broadcast, parent, false)
        ) {}

    /**
     * Views are looked up again on every bind, because the holder keeps no references. Null data
     * empties both texts.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, data: BroadCastTopicItemJson?, position: Int, size: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_broadcast_content).text = data?.content
        holder.itemView.findViewById<TextView>(R.id.tv_broadcast_desc).text = data?.desc
    }
}
