/*
 * Click handler that gives its fixed count cnt to the gift sheet through setCount.
 */
package com.global.live.ui.live.gift

import android.view.View

internal class ForEachCountClickListener(private val cnt : Int,private val sheet: LiveGiftSheet) : View.OnClickListener{
    override fun onClick(v: View?) {
        sheet.setCount(cnt)
    }
}
