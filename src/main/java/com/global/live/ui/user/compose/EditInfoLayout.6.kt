package com.global.live.ui.user.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.base.ext.isNNNEmpty
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingStart
import com.global.live.compose.paddingTop
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.resource.R

/**
 * Only indices 0 to 2 render an item; any other index renders nothing.
 */
@Composable
fun ItemPersonInr(index: Int, viewModel: EditInfoViewModel) {
    when (index) {
        // The first item gets 24dp top padding, the following ones 20dp.
        0 -> ItemBio(Modifier.paddingTop(24.dp), viewModel) //dec
        1 -> ItemTag(Modifier.paddingTop(20.dp), viewModel) //tag
        2 -> ItemVoice(Modifier.paddingTop(20.dp), viewModel) //voice
    }
}

@Composable
fun ItemBio(modifier: Modifier, viewModel: EditInfoViewModel) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.Bio),
            modifier = Modifier.paddingStart(16.dp),
            color = colorResource(id = R.color.CT_3),
            fontSize = 15.sp)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .paddingStart(16.dp)
                .paddingEnd(16.dp)
                .paddingTop(8.dp)
                .background(color = colorResource(id = R.color.CG2), RoundedCornerShape(8.dp))
                .clickable { viewModel.bioClick?.invoke() },
            contentAlignment = Alignment.CenterStart,
        ) {
            // When isNNNEmpty is true the bio itself is shown in bold; otherwise the Add_Bio
            // prompt is shown in medium weight. The width is capped at 283dp, and longer text is
            // cut to one line with an ellipsis.
            Text(
                text = if (viewModel.bio.value.isNNNEmpty()) viewModel.bio.value else stringResource(
                    id = R.string.Add_Bio,
                ),
                modifier = Modifier
                    .widthIn(0.dp, 283.dp)
                    .paddingStart(12.dp),
                color = colorResource(id = R.color.CM),
                fontSize = 14.sp,
                fontWeight = if (viewModel.bio.value.isNNNEmpty()) FontWeight.Bold else FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Drawn after the text in the same Box, so it sits on top at the end edge; the empty
            // description leaves it unlabeled.
            Image(
                painter = painterResource(id = com.global.live.app.R.drawable.ic_edit1),
                contentDescription = "",
                modifier = Modifier
                    .paddingEnd(8.dp)
                    .size(24.dp)
                    .align(Alignment.CenterEnd),
            )

        }
    }
}
