/*
 * Binds PrivilegeDetailJson entries to rows inflated from item_room_medal_detail, each holding a
 * MedalDetailView that receives its item through setData. Every holder hands the adapter's
 * baseParentSheet to its MedalDetailView when it is created. A tap on any row calls the optional
 * dismissClick callback.
 */
package com.global.live.ui.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.me.widget.MedalDetailView
import com.global.base.utils.FastClickUtils
import com.global.live.widget.bottomSheet.BaseParentSheet

class MedalDetailAdapter(
    context: Context?,
    val baseParentSheet: BaseParentSheet,
    var dismissClick: (() -> Unit)?
) :
    HeaderAdapter<PrivilegeDetailJson>(context) {
    var mViewHolder: BaseViewHolder<PrivilegeDetailJson>? = null

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PrivilegeDetailJson> {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_medal_detail, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<PrivilegeDetailJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    /**
     * Every position uses the same single view type.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    inner class Holder(itemView: View) : BaseViewHolder<PrivilegeDetailJson>(itemView) {

        var mItem: PrivilegeDetailJson? = null

        init {
            // This runs in init, before any bind, so setData always reaches a view that already
            // has the sheet.
            itemView.findViewById<MedalDetailView>(R.id.medalDetailView).baseParentSheet = baseParentSheet
            itemView.setOnClickListener {
                // Because dismissClick is nullable, a tap does nothing when no callback was given
                // or when isFastClick() returns false.
                if (FastClickUtils.isFastClick()) {
                    dismissClick?.invoke()
                }
            }
        }

        override fun bind(item: PrivilegeDetailJson?, position: Int) {
            // A null item returns early and leaves both the view content and mItem as they were
            // after the last bind.
            if (item == null) {
                return
            }
            mItem = item
            itemView.findViewById<MedalDetailView>(R.id.medalDetailView).setData(item)
        }
    }

    public fun getViewHolder(): BaseViewHolder<PrivilegeDetailJson>? {
        return mViewHolder;
    }
}
