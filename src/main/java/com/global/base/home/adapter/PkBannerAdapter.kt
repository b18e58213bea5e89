package com.global.base.home.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.PKBannerJson
import com.youth.banner.adapter.BannerAdapter

/**
 * The hot list's competition (PK) banner row, one page per banner. PKBannerJson holds no fields
 * yet, so each page is an empty frame until the model says what a banner shows.
 */
class PkBannerAdapter(list: ArrayList<PKBannerJson>) :
    BannerAdapter<PKBannerJson, RecyclerView.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {}

    override fun onBindView(holder: RecyclerView.ViewHolder, data: PKBannerJson?, position: Int, size: Int) {
    }
}
