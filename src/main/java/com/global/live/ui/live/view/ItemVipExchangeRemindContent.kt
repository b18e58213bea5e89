/*
 * Draws a VIP exchange reminder card as a full-width gradient box with a crown image at the bottom
 * end, a rich text message, and a bottom row with a localized note and a "Go" label. The message
 * comes from a localized template whose tokens become a bold name, an inline VIP icon and a coin
 * amount followed by a coin icon. The text builder and the inline content map must agree on inline
 * IDs: the coin ID is always registered, and the VIP ID is emitted and registered only when the
 * icon is non-empty. Both results are memoized with remember, keyed on the data fields each one
 * reads.
 */
package com.global.live.ui.live.view

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.global.base.ext.clear
import com.global.base.ext.glideLoad
import com.global.base.json.live.VipExchangeRemindJson
import com.global.base.utils.Language2Util
import com.global.live.compose.pureClick
import com.global.resource.R

private val BackgroundColor = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFFFFF791),
        Color(0xFFFFCA7B)
    )
)

/**
 * These tokens are matched literally inside the template, so any template text equal to one of
 * them is always replaced and never shown as written.
 */
private const val NamePlaceholder = "xxx1"
private const val IconPlaceholder = "xxx2"
private const val CoinPlaceholder = "xxx3"
/**
 * List order does not choose which token is handled first. The earliest index wins, and two tokens
 * cannot start at the same index because they have the same length and differ in their last
 * character.
 */
private val ContentPlaceholders = listOf(NamePlaceholder, IconPlaceholder, CoinPlaceholder)
private const val VipIconInlineContentId = "vip_icon"
private const val CoinIconInlineContentId = "coin_icon"

@Composable
fun ItemVipExchangeRemindContent(
    data: VipExchangeRemindJson? = null,
    onClick: (() -> Unit)? = null
) {
    // The keys are exactly the fields the builder reads. If the builder starts reading another
    // field, add it here or the text will go stale.
    val annotatedContent = remember(data?.content, data?.name, data?.icon, data?.coin) {
        buildVipExchangeRemindContentText(data)
    }
    // Only the icon affects the map, so it is the only key.
    val inlineContent = remember(data?.icon) {
        buildVipExchangeRemindInlineContent(data?.icon)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .background(BackgroundColor, RoundedCornerShape(10.dp))
            .pureClick {
                onClick?.invoke()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in order, so the crown is drawn first and sits beneath the text.
        Image(
            painterResource(R.drawable.ic_vip_exchange_remind_crown),
            null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
        )
        // The 40dp bottom padding reserves room for the Row aligned at BottomStart, which keeps
        // the message from overlapping the note and the "Go" label.
        Text(
            annotatedContent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp, bottom = 40.dp, start = 8.dp, end = 8.dp),
            fontSize = 14.sp,
            color = colorResource(R.color.CT_1),
            inlineContent = inlineContent,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 6.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                Language2Util.getStrByLanguage(data?.bottom_content) ?: "",
                color = Color(0xFFD16B11),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400
            )
            // The weighted spacer takes the leftover width, which pushes "Go" to the end of the
            // row.
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.Go),
                modifier = Modifier
                    .background(Color.White, shape = RoundedCornerShape(14.dp))
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                color = Color(0xFFFF9F1A),
                fontSize = 12.sp,
                fontWeight = FontWeight.W500
            )
        }
    }
}

// Replaces the name, icon and coin placeholders in the localized content, earliest match first.
private fun buildVipExchangeRemindContentText(data: VipExchangeRemindJson?): AnnotatedString {
    // When the localized string is null, raw is empty, the loop never runs, and the result is an
    // empty AnnotatedString.
    val raw = Language2Util.getStrByLanguage(data?.content) ?: ""
    return buildAnnotatedString {
        var cursor = 0

        while (cursor < raw.length) {
            // Each pass rescans from the cursor for all three tokens, so repeated tokens are
            // handled one at a time. For "Hi xxx1, get xxx2 for xxx3", the first pass finds the
            // name at 3 and the cursor moves to 7. The next pass finds the icon at 13 and the
            // cursor moves to 17. The last pass finds the coin at 22 and the cursor moves to 26,
            // the string's length, which ends the loop.
            val next = ContentPlaceholders
                .mapNotNull { placeholder ->
                    val index = raw.indexOf(placeholder, cursor)
                    if (index >= 0) index to placeholder else null
                }
                .minByOrNull { it.first }

            // With no tokens left, the rest of the template is appended as plain text.
            if (next == null) {
                append(raw.substring(cursor))
                break
            }

            val (placeholderIndex, placeholder) = next
            append(raw.substring(cursor, placeholderIndex))
            when (placeholder) {
                NamePlaceholder -> {
                    withStyle(SpanStyle(fontWeight = FontWeight.W700)) {
                        append(data?.name ?: "")
                    }
                }

                IconPlaceholder -> {
                    // This uses the same non-empty check as the map builder, so the VIP inline ID
                    // is only emitted when an entry for it exists.
                    if(!data?.icon.isNullOrEmpty()) {
                        appendInlineContent(VipIconInlineContentId)
                    }
                }

                CoinPlaceholder -> {
                    // A null coin leaves the amount empty, but the coin icon is still appended.
                    append("${data?.coin ?: ""}")
                    appendInlineContent(CoinIconInlineContentId)
                }
            }
            // Moving past the whole token stops the same match from being found again. Because
            // each token is four characters long, the cursor always advances.
            cursor = placeholderIndex + placeholder.length
        }
    }


}

private fun buildVipExchangeRemindInlineContent(icon: String?): Map<String, InlineTextContent> {
    // The map is mutable so the VIP entry can be added conditionally in apply.
    return mutableMapOf(
        CoinIconInlineContentId to InlineTextContent(
            placeholder = Placeholder(
                width = 12.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            )
        ) {
            Image(
                painterResource(R.drawable.ic_vip_center_money),
                contentDescription = null,
            )
        }
    ).apply {
        if (!icon.isNullOrEmpty()) {
            put(
                VipIconInlineContentId,
                InlineTextContent(
                    placeholder = Placeholder(
                        width = 24.sp,
                        height = 24.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    )
                ) {
                    // The icon is shown through an ImageView hosted in AndroidView so the
                    // glideLoad extension can load it. update loads the icon captured by this map,
                    // and the map is rebuilt when the icon changes. onRelease calls clear on the
                    // view when it leaves composition.
                    AndroidView(
                        factory = { context ->
                            ImageView(context).apply {
                                // FIT_CENTER keeps the image's aspect ratio inside the 24dp box.
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                        },
                        modifier = Modifier.size(24.dp),
                        onRelease = { imageView ->
                            imageView.clear()
                        },
                        update = { imageView ->
                            imageView.glideLoad(icon)
                        }
                    )
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ItemVipExchangeRemindContentPreview() {
    // The preview supplies only a name and a coin, which appear only where the resolved template
    // contains their tokens.
    ItemVipExchangeRemindContent(
        VipExchangeRemindJson(
            name = "Alice",
            coin = 100
        )
    )
}
