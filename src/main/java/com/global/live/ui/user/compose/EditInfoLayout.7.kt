package com.global.live.ui.user.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.base.ext.isNNNEmpty
import com.global.base.json.live.ImpressionJson
import com.global.live.app.R as AppR
import com.global.live.compose.paddingBottom
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingStart
import com.global.live.compose.paddingTop
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.live.utils.OpenPerfectUserUtils
import com.global.resource.R

// User tag section of the edit-info screen: a title followed by a flowing list of tag chips and an add-tag entry.
@Composable
fun ItemTag(modifier: Modifier, viewModel: EditInfoViewModel) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.Tag),
            modifier = Modifier.paddingStart(16.dp),
            color = colorResource(id = R.color.CT_3),
            fontSize = 15.sp,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .paddingStart(16.dp)
                .paddingEnd(16.dp)
                .paddingTop(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            StaggeredFlow(horizontalSpacing = 8.dp, verticalSpacing = 8.dp) {
                //标签
                if (isNNNEmpty(viewModel.tags.value)) {
                    // Tag colours cycle by position: with four colours, the fifth tag (index 4)
                    // takes the first colour again. Both lookups take the modulus from the
                    // background-colour list's size.
                    viewModel.tags.value!!.forEachIndexed { index, it ->
                        ItemForTag(
                            it,
                            textColor = OpenPerfectUserUtils.tagTextTColcor[index % OpenPerfectUserUtils.tagTextBgColcor.size],
                            backgroundColor = OpenPerfectUserUtils.tagTextBgColcor[index % OpenPerfectUserUtils.tagTextBgColcor.size],
                            viewModel
                        )
                    }

                }
                // The add entry always follows the tags, so it still shows when there are no tags.
                // It fires the same callback as tapping an existing tag.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.CG2),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .clickable {
                            // tageClick is nullable, so a tap does nothing until a handler is
                            // assigned.
                            viewModel.tageClick?.invoke()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = AppR.drawable.ic_user_add_tag_edit),
                        contentDescription = "",
                        modifier = Modifier
                            .paddingStart(8.dp)
                    )
                    Text(
                        text = stringResource(R.string.Add_your_unique_labels),
                        modifier = Modifier
                            .paddingStart(4.dp)
                            .paddingEnd(8.dp)
                            .paddingTop(4.dp)
                            .paddingBottom(4.dp),
                        color = colorResource(id = R.color.CM),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/**
 * A single tag chip. The colours are ARGB ints, wrapped with Color(Int).
 */
@Composable
fun ItemForTag(
    data: ImpressionJson,
    textColor: Int,
    backgroundColor: Int,
    viewModel: EditInfoViewModel
) {
    // A tag with null words still renders as an empty chip rather than being skipped.
    val name = data.words ?: ""
    // The background is applied before the padding, so the coloured rounded shape covers the
    // padding. The clickable comes after the padding, so only the inner text area reacts to taps.
    Text(
        text = name,
        modifier = Modifier
            .background(
                Color(backgroundColor),
                shape = RoundedCornerShape(12.dp),
            )
            .paddingStart(8.dp)
            .paddingTop(4.dp)
            .paddingEnd(8.dp)
            .paddingBottom(4.dp)
            .clickable { viewModel.tageClick?.invoke() },
        color = Color(textColor),
        fontSize = 12.sp,
    )
}
