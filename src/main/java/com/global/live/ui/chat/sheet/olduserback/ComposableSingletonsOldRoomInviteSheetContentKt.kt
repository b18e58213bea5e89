/*
 * Holds one composable lambda, scoped to a Row, that draws the join-now button label as centered
 * white semibold text at 15sp.
 */
package com.global.live.ui.chat.sheet.olduserback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.global.resource.R

object ComposableSingletonsOldRoomInviteSheetContentKt {

    /**
     * As a val in an object, the lambda is built once and the same instance is reused wherever it
     * is referenced.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.popup_btn_join_now),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center
        )
    }
}
