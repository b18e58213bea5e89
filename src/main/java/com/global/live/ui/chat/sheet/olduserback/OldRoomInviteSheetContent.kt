/*
 * Renders an invite card on a vertical gradient with rounded corners. The card shows an avatar
 * with an overlay strip, a one-line name, a room-type tag, a centered message, a join button and a
 * close icon. Data flows one way from the OldUserInviteJson passed in, and the card keeps no state
 * of its own; taps leave only through the two callbacks. The tag is a classic Android view hosted
 * in Compose, so its look is pushed into the view from the update block.
 */
package com.global.live.ui.chat.sheet.olduserback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.global.base.HiyaBase
import com.global.base.home.hometabv3.RoomTypeV3View
import com.global.base.json.account.OldUserInviteJson
import com.global.base.json.live.RoomTypesAssetsItem
import com.global.live.compose.pureClick
import com.global.live.compose.paddingBottom
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingHorizontal
import com.global.live.compose.paddingStart
import com.global.live.compose.paddingTop
import com.global.live.compose.paddingVertical
import com.global.resource.R

/**
 * The gradient runs from light purple at the top to white at the bottom and is clipped to the
 * card's 20dp rounded corners.
 */
private val CardBackground = Brush.verticalGradient(
    listOf(Color(0xFFEACBFE), Color(0xFFFFFFFF))
)
private val TitleColor = Color(0xFF6100AB)
private val MessageColor = Color(0xFFA352CC)
private val ButtonColor = Color(0xFF9226FE)

@Composable
fun OldRoomInviteSheetContent(
    uiState: OldUserInviteJson,
    onJoinClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // A Box stacks its children in order, which lets the close icon, placed last, sit over the
    // column's top end corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CardBackground, RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.paddingVertical(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .paddingStart(15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both URLs may be null and go straight to Glide with no fallback here.
                AvatarImage(uiState.avatar, uiState.dynamic_src)
                Column(
                    modifier = Modifier.paddingTop(14.dp).paddingStart(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fixed 160dp width, together with no soft wrap and one line, keeps a long
                    // name on a single line ending in an ellipsis, so the row never grows wider. A
                    // null name shows as empty text.
                    Text(
                        modifier = Modifier.width(160.dp).paddingBottom(6.dp),
                        text = uiState.name ?: "",
                        color = TitleColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                    // The lookup is keyed by the room tag's type and game tag. When room_tag is
                    // null, both keys are null, and TagImage copes with a null result through safe
                    // calls.
                    TagImage(HiyaBase.getRoomTypeAssets(uiState.room_tag?.type, uiState.room_tag?.game_tag))
                }
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingTop(12.dp)
                    .paddingBottom(20.dp)
                    .paddingHorizontal(20.dp),
                textAlign = TextAlign.Center,
                text = uiState.content ?: "",
                color = MessageColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500
            )
            // Aligning the button to the horizontal center overrides the column's Start alignment
            // for this child only, so the 243dp button sits centered on the card.
            Button(
                modifier = Modifier
                    .width(243.dp)
                    .height(40.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(22.dp),
                onClick = onJoinClick,
                colors = ButtonDefaults.buttonColors(containerColor = ButtonColor),
            ) {

            }
        }
        // Because it is drawn after the column, the icon paints above the content, and its padding
        // keeps it clear of the top and end edges.
        Image(
            modifier = Modifier
                .size(36.dp)
                .paddingTop(12.dp)
                .paddingEnd(12.dp)
                .align(Alignment.TopEnd)
                .pureClick { onCloseClick() },
            painter = painterResource(id = R.drawable.ic_by_select_sheet_close), contentDescription = null
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun AvatarImage(avatar: String?, dynamicSrc: String?) {
    // The 74dp box bounds both images, so the 20dp-high strip made by fillMaxWidth is 74dp wide
    // and lies over the avatar's bottom edge.
    Box(modifier = Modifier.size(74.dp)) {
        GlideImage(
            modifier = Modifier
                .size(74.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, Color.White, RoundedCornerShape(10.dp)),
            model = avatar,
            contentDescription = null
        )
        GlideImage(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            model = dynamicSrc,
            contentDescription = null
        )
    }
}

@Composable
private fun TagImage(item: RoomTypesAssetsItem?) {
    // The factory builds the view once. The update block runs again on recomposition when item
    // changes, and passes nulls to every setter when item is null.
    AndroidView(
        factory = {
            RoomTypeV3View(it)
        },
        update = {
            it.setLayoutBackground(item?.feed_color)
            it.setRoomTypeIcon(item?.feed_icon_v2)
            it.setRoomTypeText(item?.feed_title)
        })
}

/**
 * The preview sets only name and content and uses no-op callbacks, so the tag lookup receives null
 * keys.
 */
@Preview(showBackground = true)
@Composable
private fun OldRoomInviteSheetContentPreview() {
    OldRoomInviteSheetContent(
        OldUserInviteJson(
            name = "hiya 2030--56",
            content = "A Special Event Is On. Join Us Now!Join Us Now!Join Us Now!",
        ), {}, {}
    )
}
