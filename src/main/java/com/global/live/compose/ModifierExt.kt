package com.global.live.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// One-side padding shorthands of the project's Compose screens (start/end follow the layout direction).
fun Modifier.paddingTop(top: Dp): Modifier = padding(top = top)

fun Modifier.paddingBottom(bottom: Dp): Modifier = padding(bottom = bottom)

fun Modifier.paddingStart(start: Dp): Modifier = padding(start = start)

fun Modifier.paddingEnd(end: Dp): Modifier = padding(end = end)

fun Modifier.paddingHorizontal(horizontal: Dp): Modifier = padding(horizontal = horizontal)

fun Modifier.paddingVertical(vertical: Dp): Modifier = padding(vertical = vertical)

/** A rounded border of [width] in [color] with corner [radius]. */
fun Modifier.stroke(color: Color, radius: Dp, width: Dp = 1.dp): Modifier =
    border(width, color, RoundedCornerShape(radius))

/** A click without the ripple indication. */
fun Modifier.pureClick(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
