package com.global.live.ui.live.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.LiveBannerJson

/**
 * Lets a screen take over parts of MlBannerAdapter (holders, view types, binding, the banner's
 * size); a null or false answer means the adapter does its own.
 */
interface IMlBannerAdapterProxy {
    fun setProxyInstanceProxy(proxy: IMlBannerAdapterProxy)

    fun onCreateHolderProxy(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = null

    fun getItemViewTypeProxy(data: LiveBannerJson?): Int? = null

    fun bindProxy(data: LiveBannerJson?) {}

    fun resetViewRatio(view: View, data: LiveBannerJson?): Boolean = false
}
