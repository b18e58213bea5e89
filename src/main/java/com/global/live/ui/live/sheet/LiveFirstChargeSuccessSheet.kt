/*
 * Shows the gifts received from a first charge in a three-column grid inside a non-cancelable
 * sheet that closes through its bottom button.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.ui.live.adapter.FirstChargeSuccessAdapter
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * gift_list is handed straight to the adapter; the sheet keeps no other state.
 */
class LiveFirstChargeSuccessSheet(activity: Activity, gift_list: ArrayList<FirstChargeGiftJson>) : BaseCenterSheet(activity) {

    var adapter = FirstChargeSuccessAdapter(activity)

    init {
        this.setCancelable(false)
        val layoutManager = GridLayoutManager(context, 3)
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).layoutManager = layoutManager
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).adapter = adapter
        // The grid shows no over-scroll glow and does not take part in nested scrolling with its
        // parent.
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).isNestedScrollingEnabled = false
        adapter.setData(gift_list)
        // The view behind the tv_ id is looked up as a FrameLayout; tapping it dismisses the
        // sheet.
        findViewById<FrameLayout>(R.id.tv_first_charge_bottom_btn).setOnClickListener { dismiss() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_first_charge_success
    }
}
