/*
 * Holds one Row-scoped composable lambda that draws the join-now label in white semibold 15sp
 * text, using the Material 3 Text and, unlike the room variant, no explicit text alignment.
 */
package com.global.live.ui.chat.sheet.olduserback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.global.resource.R

object ComposableSingletonsOldUserInviteSheetContentKt {

    /**
     * Created once as an object field, so this lambda instance is shared rather than rebuilt.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.popup_btn_join_now),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.W600,
        )
    }
}
