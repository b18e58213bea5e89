package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.TextView
import com.global.base.json.live.PrivilegeJson
import com.global.live.room.R
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The payment choice for a privilege that can be bought either way (buy_currency 1): its price in
 * gems (currency 1) and in coins (currency 0); each button runs its callback and closes the sheet.
 */
class BuySelectSheet(
    activity: Activity,
    item: PrivilegeJson,
    private val onCurrency1: () -> Unit,
    private val onCurrency0: () -> Unit
) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_buy_select

    init {
        findViewById<TextView>(R.id.tv_option1).apply {
            text = context.getString(R.string.rs_buy_with_gems, item.gemstone_cost ?: 0L)
            setOnClickListener {
                dismiss()
                onCurrency1()
            }
        }
        findViewById<TextView>(R.id.tv_option0).apply {
            text = context.getString(R.string.rs_buy_with_coins, item.cost ?: 0L)
            setOnClickListener {
                dismiss()
                onCurrency0()
            }
        }
    }

    fun setTitle(resId: Int): BuySelectSheet {
        findViewById<TextView>(R.id.tv_title).setText(resId)
        return this
    }
}
