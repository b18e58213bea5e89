package com.global.live.ui.live.view

import androidx.compose.runtime.Composable
import com.global.base.HiyaBase

/**
 * Compose content for a VIP exchange reminder row. It renders holder.data, and on click it opens
 * that data's jump_url through HiyaBase using the bullet view's context.
 */
@Composable
internal fun LiveBulletViewVipExchangeRemindHolderContent(
    holder: LiveBulletView.VipExchangeRemindHolder,
    view: LiveBulletView
) {
    ItemVipExchangeRemindContent(holder.data) {
        HiyaBase.openActivityByUrl(view.context, holder.data?.jump_url)
    }
}
