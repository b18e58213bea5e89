package com.global.live.ui.user.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.Text
import com.global.base.HiyaBase
import com.global.base.json.img.URLStruct
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingHorizontal
import com.global.live.compose.paddingStart
import com.global.live.utils.RtlUtils
import com.global.live.widget.user.AvatarView
import com.global.resource.R

// Editable info row: a title with an optional help hint on the start side,
// and either an avatar or a value followed by an arrow on the end side.
@Composable
fun ItemInfomation(
    @StringRes
    titleId: Int = 0,
    title: String? = null,
    colorId: Int? = null,
    content: String? = null,
    avatar: URLStruct? = null,
    showHelp: Boolean? = false,
    onHelpClick: (() -> Unit)? = null,
    onItemClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                onItemClick?.invoke()
            },
    ) {
        // This Row has its own click handler, so taps on the title and help area go to onHelpClick
        // and never reach the outer onItemClick, even when onHelpClick is null.
        Row(
            Modifier
                .align(Alignment.CenterStart)
                .clickable {
                    onHelpClick?.invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = (if (titleId != 0) stringResource(id = titleId) else title) ?: "",
                modifier = Modifier.paddingStart(16.dp),
                color = colorResource(id = R.color.CT_3),
                fontSize = 15.sp,
            )
            // A null showHelp is treated the same as false.
            if (showHelp == true) {
                Text(
                    text = stringResource(id = R.string.md5_188d36d43d6ee9865de34ee0c2103d66),
                    modifier = Modifier.paddingStart(8.dp),
                    color = colorResource(id = R.color.CM),
                    fontSize = 14.sp,
                )
                Image(
                    painter = painterResource(id = com.global.live.app.R.drawable.ic_avatar_help),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .paddingStart(4.dp)
                        .graphicsLayer {
                            // Mirrors the help icon horizontally in right-to-left layouts.
                            if (HiyaBase.isRtl()) {
                                rotationY = 180f
                            }
                        }
                )
            }
        }
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .paddingEnd(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (avatar != null) {
                // The factory builds the AvatarView once. The update block sets the avatar again
                // on each recomposition, so a new avatar shows without recreating the view.
                AndroidView(
                    modifier = Modifier
                        .paddingHorizontal(2.dp)
                        .size(40.dp),
                    factory = { AvatarView(context) },
                    update = { avatarView ->
                        avatarView.setAvatar(avatar)
                    }
                )
            } else {
                // The 200dp cap limits how far a long value can extend. A null colorId falls back
                // to black.
                Text(
                    text = content ?: "",
                    modifier = Modifier.widthIn(0.dp, 200.dp),
                    color = colorResource(id = colorId ?: R.color.black),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Rotating by 180 degrees in right-to-left layouts keeps the arrow pointing toward the
            // end side.
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .rotate(if (RtlUtils.isRtl()) 180f else 0f),
            )
        }
    }
}
