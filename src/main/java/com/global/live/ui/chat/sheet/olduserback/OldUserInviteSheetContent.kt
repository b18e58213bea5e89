/*
 * Draws a bottom-sheet card inviting a returning user, filled from an OldUserInviteJson. The card
 * shows a name, body text, a join button and a close icon. A round image stack overlaps the card's
 * top edge. Both clicks are only forwarded to the caller's lambdas, and the composable keeps no
 * state of its own. InviteAvatar layers the avatar over the dynamic_src image, and a preview
 * renders the card with sample text.
 */
package com.global.live.ui.chat.sheet.olduserback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.global.base.json.account.OldUserInviteJson
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingTop
import com.global.live.compose.pureClick
import com.global.resource.R

/**
 * The gradient runs from light purple at the top of the card to white at the bottom, and all
 * colours here are opaque ARGB values.
 */
private val CardBackground = Brush.verticalGradient(
    listOf(Color(0xFFEACBFE), Color(0xFFFFFFFF))
)
private val TitleColor = Color(0xFF6100AB)
private val BodyColor = Color(0xFFA352CC)
private val JoinButtonColor = Color(0xFF9226FE)
private val BorderColor = Color(0xFFD045E8)

/**
 * Bottom sheet content: avatar over the dynamic_src image, gradient card with title,
 * body text, join button and a close icon in the top end corner.
 * Uses Glide for image loading (GlideImage from glide-compose).
 */
@Composable
fun OldUserInviteSheetContent(
    uiState: OldUserInviteJson,
    onJoinClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The padding comes before the background, so the card and its children start 43dp below this
    // Box's top. That 43dp strip is left free for the part of the avatar that sits above the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 43.dp)
            .background(
                brush = CardBackground,
                shape = RoundedCornerShape(20.dp)
            )
    ) {
        // The 75dp top padding clears the avatar, which reaches 110 - 43 = 67dp into the card.
        // That leaves an 8dp gap above the title, so shrinking it below 67dp would put the title
        // under the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 75.dp, end = 20.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null and empty names drop the whole Text, and the spacing below then starts from the
            // body. The elvis only supplies the non-null String that Text takes.
            if (!uiState.name.isNullOrEmpty()) {
                Text(
                    text = uiState.name ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = TitleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The body's 12dp top padding still applies when the title is absent. The body text
            // has no maxLines, so long content makes the card taller rather than cut off.
            if (!uiState.content.isNullOrEmpty()) {
                Text(
                    text = uiState.content ?: "",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    color = BodyColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(510),
                    textAlign = TextAlign.Center
                )
            }
            Button(
                onClick = onJoinClick,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .width(243.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(containerColor = JoinButtonColor)
            ) {
            }
        }

        // The offset moves the drawing up by exactly the Box's 43dp top padding, so the image's
        // top lines up with the Box's outer edge. The offset does not change the space the layout
        // reserves.
        InviteAvatar(
            avatar = uiState.avatar,
            dynamicSrc = uiState.dynamic_src,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-43).dp)
        )

        // This is declared last in the Box, so it is drawn above the card and the avatar and
        // receives clicks where they overlap.
        Image(
            painter = painterResource(id = R.drawable.ic_by_select_sheet_close),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .paddingTop(12.dp)
                .paddingEnd(12.dp)
                .align(Alignment.TopEnd)
                .pureClick { onCloseClick() }
        )
    }
}

/**
 * GlideImage is marked experimental in glide-compose, so the opt-in is required for this
 * composable to compile.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun InviteAvatar(
    avatar: String?,
    dynamicSrc: String?,
    modifier: Modifier = Modifier
) {
    // 最底层：dynamic_src 图片铺满 110dp
        Box(modifier = modifier.size(110.dp), contentAlignment = Alignment.Center) {
        // This is the bottom layer, drawn first so the avatar covers its centre.
        GlideImage(
            model = dynamicSrc,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // An 80dp avatar centred in the 110dp box leaves a 15dp ring on each side where the
        // dynamic_src image stays visible. The clip is applied before the border, so the 1dp
        // stroke follows the circle.
        if (!avatar.isNullOrEmpty()) {
            // 中间：avatar 圆形描边 80dp，仅非空时显示
            GlideImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .border(1.dp, BorderColor, CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun OldUserInviteSheetContentPreview() {
    // This sample leaves avatar and dynamic_src out, so the preview shows the overlapping image
    // area without an avatar. The long content shows how the body text wraps.
    val json = OldUserInviteJson(
        name = "hiya 2030--56",
        content = "A Special Event Is On. Join Us Now!Join Us Now!Join Us Now!"
    )
    OldUserInviteSheetContent(uiState = json, onJoinClick = {}, onCloseClick = {})
}
