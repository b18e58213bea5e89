/*
 * Two Compose pieces for the profile-edit screen. DynaDevLayout renders a tappable row that shows
 * the view model's current topic and forwards clicks to its callback. StaggeredFlow is a custom
 * Layout that wraps children into rows left to right and stacks the rows top to bottom. Its
 * measure policy first groups the placeables into rows, recording each row's height, then places
 * them in a second pass. getItemTop gives each child's vertical position within its row.
 */
package com.global.live.ui.user.compose

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingStart
import com.global.live.compose.paddingTop
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.live.utils.RtlUtils
import com.global.resource.R
import kotlin.math.max

@Composable
fun DynaDevLayout(viewModel: EditInfoViewModel) {
    val modifier = Modifier
        .paddingStart(Dp(16f))
        .paddingEnd(Dp(16f))
    // Gradient pill that opens the dynamic topic picker
    val modifierTop = modifier
        .paddingTop(Dp(24f))
        .height(Dp(44f))
        .background(
            brush = Brush.linearGradient(
                listOf(
                    colorResource(id = R.color.CC_51),
                    colorResource(id = R.color.CC_50),
                    colorResource(id = R.color.CC_49)
                )
            ),
            shape = RoundedCornerShape(Dp(90f))
        )
        .clickable {
            // The callback is optional; when it is null the tap does nothing.
            viewModel.dynamicDevClick?.invoke()
        }

    Row(
        modifierTop,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = com.global.live.app.R.drawable.ic_dyn_dev),
            contentDescription = "",
            modifier = Modifier
                .paddingStart(Dp(10f))
                .size(Dp(24f))
        )
        // With no topic the name argument falls back to an empty string. The weight lets the text
        // take all leftover width, which pushes the arrow to the row's end.
        Text(
            text = stringResource(id = R.string.Intro_yourSelf, viewModel.topic?.name ?: ""),
            color = colorResource(id = R.color.live_white),
            fontSize = 14.sp,
            modifier = Modifier
                .paddingStart(Dp(8f))
                .weight(1f)
        )
        // In RTL the arrow is turned 180 degrees so it faces the other way.
        Image(
            painter = painterResource(id = R.drawable.ic_next),
            contentDescription = "",
            modifier = Modifier
                .paddingEnd(8.dp)
                .size(16.dp)
                .rotate(if (RtlUtils.isRtl) 180f else 0f),
            alignment = Alignment.CenterEnd
        )
    }
}

@Composable
fun StaggeredFlow(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    lineSpacing: Dp = 0.dp,
    gravity: Int = Gravity.START,
    content: @Composable () -> Unit,
) {
    // The policy is rebuilt only when spacing or gravity changes, because the lambda captures all
    // three values.
    val measurePolicy = remember(itemSpacing, lineSpacing, gravity) {
        MeasurePolicy { measurables, constraints ->
            val measureableMatrix: MutableList<List<Placeable>> = mutableListOf()
            val itemViewY: MutableList<Int> = mutableListOf()
            var itemViews: MutableList<Placeable> = mutableListOf()
            var lineWidth = 0
            var lineHeight = 0
            var lineTotalHeight = 0

            measurables.mapIndexed { index, measurable ->
                val placeable = measurable.measure(constraints)
                val itemWidth = placeable.width
                val itemHeight = placeable.height
                // Spacing is counted only before items after the first. For example, with maxWidth
                // 100, spacing 10 and widths 40, 40, 30: 40 fits, then 40+10+40=90 fits, then
                // 90+10+30=130 overflows, so the 30-wide item starts row two.
                if (lineWidth + (if (index == 0) 0 else itemSpacing.toPx().toInt()) + itemWidth > constraints.maxWidth) {
                    // 超出一行
                    itemViewY.add(lineHeight)
                    measureableMatrix.add(itemViews)
                    itemViews = mutableListOf()
                    itemViews.add(placeable)
                    // The closed row adds its height plus line spacing to the total. The new row
                    // starts out sized to the item that wrapped.
                    lineTotalHeight += lineHeight + lineSpacing.toPx().toInt()
                    lineWidth = itemWidth
                    lineHeight = itemHeight
                } else {
                    lineWidth += (if (index == 0) 0 else itemSpacing.toPx().toInt()) + itemWidth
                    lineHeight = max(lineHeight, itemHeight)
                    // 填充一行
                    itemViews.add(placeable)
                }

                //最后一行
                if (index == measurables.size - 1) {
                    // The last row is flushed here with no trailing line spacing. With row heights
                    // 30 and 25 and a lineSpacing of 8, the total is 30+8+25=63. If there are no
                    // children, this never runs and the height stays 0.
                    lineTotalHeight += lineHeight
                    itemViewY.add(lineHeight)
                    measureableMatrix.add(itemViews)
                }
            }
            // The flow always takes the full max width, whatever its rows use.
            layout(constraints.maxWidth, lineTotalHeight) {
                var y = 0
                for (rowId in measureableMatrix.indices) {
                    val rowLine = measureableMatrix[rowId]
                    val rowHeight = itemViewY[rowId]
                    var x = 0
                    for (placeableId in rowLine.indices) {
                        val placeable = rowLine[placeableId]
                        // placeRelative mirrors x in RTL layouts.
                        placeable.placeRelative(x, getItemTop(gravity, rowHeight, y, placeable.height))
                        x += placeable.width + itemSpacing.toPx().toInt()
                    }
                    // This advances by the same amounts used to build lineTotalHeight, so the last
                    // row ends exactly at the layout height.
                    y += rowHeight + lineSpacing.toPx().toInt()
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Any gravity other than BOTTOM or CENTER, including the START default, top-aligns the child. For
 * a row at top 38 with height 30 and a child of height 20, BOTTOM gives 48 and CENTER gives 43.
 */
private fun getItemTop(gravity: Int, lineHeight: Int, topOffset: Int, childHeight: Int): Int = when (gravity) {
    Gravity.BOTTOM -> topOffset + lineHeight - childHeight
    Gravity.CENTER -> topOffset + (lineHeight - childHeight) / 2
    else -> topOffset
}
