/*
 * Holds a composable lambda that draws a 12dp coin icon and ignores its String argument; the null
 * contentDescription marks the icon as decorative.
 */
package com.global.live.ui.live.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.global.resource.R

object ComposableSingletonsItemVipExchangeRemindContentKt {
    // Coin icon shown next to the price text
    internal val lambda_1: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_game_coins),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
}
