/*
 * Click handler that opens LiveShopActivity with "room" and 3, using the handler's sheet context,
 * which must be non-null.
 */
package com.global.live.ui.live.gift

import android.view.View
import com.global.live.ui.live.activity.LiveShopActivity

internal class CoupleCardClickListener(private val handler : RelationMemberHandler) : View.OnClickListener{
    override fun onClick(v: View?) {
        LiveShopActivity.open(handler.sheet.context!!,"room",3)
    }
}
