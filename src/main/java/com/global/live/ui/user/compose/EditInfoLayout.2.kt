package com.global.live.ui.user.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.base.utils.UIUtils
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingStart
import com.global.live.compose.paddingTop
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.live.utils.RtlUtils
import com.global.resource.R
import kotlin.math.roundToInt

@Composable
fun PrecentLayout(viewModel: EditInfoViewModel) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .paddingStart(15.dp)
            .paddingEnd(15.dp)
            .paddingTop(16.dp)
            .fillMaxWidth()
            .height(100.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(id = R.color.CC_53),
                        colorResource(id = R.color.CC_54)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight().graphicsLayer {
                    // The background art is mirrored in RTL so it matches the flipped layout.
                    rotationY = if (RtlUtils.isRtl()) 180f else 0f
                },
            painter = painterResource(id = com.global.live.app.R.drawable.ic_profile_bg),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
        Row(
            modifier = Modifier.paddingStart(16.dp).paddingTop(10.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier.alignByBaseline(),
                text = stringResource(id = R.string.Data_inter),
                color = colorResource(id = R.color.CM),
                fontSize = 14.sp, fontWeight = FontWeight.Medium
            )
            // The percent is truncated, so 99.9 shows as 99%.
            Text(
                modifier = Modifier
                    .paddingStart(6.dp)
                    .alignByBaseline(),
                text = "${viewModel.percent.value.toInt()}%",
                color = colorResource(id = R.color.CM),
                fontSize = 24.sp, fontWeight = FontWeight.Bold
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .paddingStart(16.dp)
                .paddingEnd(16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // 设置线头颜色和线尾颜色
            val lineHeadColor = colorResource(id = R.color.CC_52)
            val lineTailColorStart = colorResource(id = R.color.CC_50)
            val lineTailColorEnd = colorResource(id = R.color.CC_51)
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .align(Alignment.CenterStart)
            ) {
                // 绘制线头
                val headLength = size.width
                // Both lines are inset 4dp at each end and drawn at y = 4dp, the middle of the 8dp
                // canvas. That way the round caps of the 8dp stroke stay inside the canvas.
                drawLine(
                    color = lineHeadColor,
                    start = Offset(UIUtils.dpToPxF(4f), UIUtils.dpToPxF(4f)),
                    end = Offset(
                        headLength - UIUtils.dpToPxF(4f),
                        UIUtils.dpToPxF(4f)
                    ),
                    strokeWidth = UIUtils.dpToPxF(8f),
                    cap = StrokeCap.Round
                )

                // 计算线尾的起始和结束点
                var tailStartX = UIUtils.dpToPxF(4f)
                // The LTR fill runs from the 4dp inset to percent of the full width plus the
                // inset. At 100 or more it is held at the end inset. For example, with width
                // 1000px, 4dp = 10px and 30%, the fill ends at 310.
                var tailEndX = if (viewModel.percent.value < 100) {
                    (viewModel.percent.value / 100) * headLength + UIUtils.dpToPxF(4f)
                } else {
                    headLength - UIUtils.dpToPxF(4f)
                }

                // In RTL the fill is anchored at the right end. At 30% it starts at 700 - 10 = 690
                // and ends at 990.
                if (RtlUtils.isRtl()) {
                    tailStartX = if (viewModel.percent.value < 100) {
                        (100 - viewModel.percent.value) * headLength / 100 - UIUtils.dpToPxF(4f)
                    } else {
                        UIUtils.dpToPxF(4f)
                    }
                    tailEndX = headLength - UIUtils.dpToPxF(4f)
                }

                // 绘制渐变的线尾
                drawLine(
                    brush = Brush.linearGradient(
                        colors = listOf(lineTailColorStart, lineTailColorEnd)
                    ),
                    start = Offset(tailStartX, UIUtils.dpToPxF(4f)),
                    end = Offset(tailEndX, UIUtils.dpToPxF(4f)),
                    strokeWidth = UIUtils.dpToPxF(8f),
                    cap = StrokeCap.Round
                )
            }
        }

        if (viewModel.showReward.value) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .paddingStart(16.dp)
                    .paddingEnd(16.dp).align(Alignment.Center)
            ) {
                // The width is measured after the same 16dp side padding as the bar box, so gift
                // positions line up with the track.
                val containerWidthPx = with(LocalDensity.current) { maxWidth.toPx() }

                val giftSmallWidth = UIUtils.dpToPxF(50f)
                var percent = 0F
                // On a zero-width measure, percent stays 0 so the division never runs.
                if (containerWidthPx > 0) {
                    percent = giftSmallWidth / containerWidthPx
                }
                viewModel.rewardList.forEach {
                    // Each gift is placed at its rate as a fraction of the width, then pulled back
                    // by the full 50dp icon width. For example, with a 1000px container, 50dp =
                    // 150px and rate 50: (0.5 - 0.15) * 1000 = 350px.
                    val xOffset = ((it.rate / 100f - percent) * containerWidthPx).roundToInt()
                    ItemGift(
                        model = viewModel,
                        json = it, modifier = Modifier
                            .align(Alignment.CenterStart)
                            .offset { IntOffset(xOffset, 0) })
                }
            }
        }


        // This text sits 65dp from the top, below the progress bar.
        Text(
            text = viewModel.guideMes.value,
            color = colorResource(id = R.color.CM_60),
            fontSize = 12.sp,
            modifier = Modifier.paddingTop(65.dp).paddingStart(16.dp)
        )
    }
}
