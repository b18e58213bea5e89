/*
 * Shared Compose pieces for the app's plain screens, drawn with fixed sizes, the project's colour
 * resources and one arrow drawable. The bars read RtlUtils each time they compose and turn that
 * arrow so it points the right way in either layout direction. The start and end paddings follow
 * the layout direction as well, so both bars mirror as a whole in right-to-left languages.
 */
package com.global.live.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.live.utils.RtlUtils
import com.global.resource.R

/** The theme that the Compose screens of [activity] are drawn in. */
@Composable
fun ActivityTheme(activity: Activity, content: @Composable () -> Unit) {
    // Calls content directly, without wrapping it in any theme.
    content()
}

/** Title bar: a back arrow that finishes the screen, the centered [title], and an optional tips icon. */
@Composable
fun CommonTitle(title: String, tipsId: Int = 0, click: (() -> Unit)? = null) {
    // Read outside the Box so that the back tap can finish the screen hosting it; if the context
    // is not an Activity, the tap does nothing.
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
        // The arrow is turned 180 degrees in left-to-right layouts and left as drawn in
        // right-to-left ones, so it always points toward the start side as a back arrow.
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier
                .paddingStart(16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .rotate(if (RtlUtils.isRtl()) 0f else 180f)
                .clickable { (context as? Activity)?.finish() }
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.black),
            fontSize = 16.sp, fontWeight = FontWeight.Bold
        )
        // A tipsId of 0 means no icon; tapping the icon calls click if one was given and otherwise
        // does nothing.
        if (tipsId != 0) {
            Image(
                painter = painterResource(id = tipsId),
                contentDescription = "",
                modifier = Modifier
                    .paddingEnd(16.dp)
                    .size(24.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { click?.invoke() }
            )
        }
    }
}

/** One menu row: [text] on the start side and an arrow on the end side; a tap calls [click]. */
@Composable
fun MenuLayout(text: String, click: () -> Unit) {
    // The whole 52dp row takes the tap, not just the text or the arrow.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White)
            .clickable { click() }
    ) {
        Text(
            text = text,
            modifier = Modifier.paddingStart(16.dp).align(Alignment.CenterStart),
            color = colorResource(id = R.color.CT_1),
            fontSize = 15.sp
        )
        // This is the title bar's arrow with the opposite rotation: as drawn in left-to-right
        // layouts and flipped in right-to-left ones, so it points toward the end side.
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier
                .paddingEnd(16.dp)
                .size(16.dp)
                .align(Alignment.CenterEnd)
                .rotate(if (RtlUtils.isRtl()) 180f else 0f)
        )
    }
}

/** A rounded box filled with [normalBgColor] when [select] is on, else outlined with [normalStrokeColor]. */
@Composable
fun SelectBox(
    select: Boolean,
    radius: Dp,
    normalBgColor: Color,
    normalStrokeColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = RoundedCornerShape(radius)
    // A selected box gets only the fill and an unselected one only the 1dp outline, both in the
    // same shape; for example, a radius of 8.dp rounds all four corners by 8dp.
    val look = if (select) Modifier.background(normalBgColor, shape) else Modifier.border(1.dp, normalStrokeColor, shape)
    // The look is added after the caller's modifier, so any padding the caller sets lies outside
    // the fill or outline.
    Box(modifier = modifier.then(look), content = content)
}
