/*
 * Builds the Compose UI of the profile editing screen from one EditInfoViewModel. EditInfoLayout
 * stacks the sections in a LazyColumn and hands each one the same model. The section composables
 * here read the model's values through .value while composing, so the completion card, gift
 * markers, info rows, tags and voice card show whatever the model currently holds. Taps do no work
 * locally: each is forwarded to a nullable callback on the model, such as closeClick,
 * giftItemClick or voiceClick, and is ignored until that callback is assigned. Several layouts
 * mirror icons or recompute drawing coordinates by hand for right-to-left locales.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.live.compose.paddingStart
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.resource.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import com.global.live.utils.UIUtils
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingTop
import com.global.live.utils.RtlUtils
import kotlin.math.roundToInt
import androidx.annotation.StringRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cn.galbelor.tieba.ServerConstants
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.global.base.json.account.ProfileGiftJson
import androidx.compose.foundation.layout.Column
import com.global.base.utils.DateUtils
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.viewinterop.AndroidView
import com.global.base.HiyaBase
import com.global.live.api.push.URLStruct
import com.global.live.compose.paddingHorizontal
import com.global.live.ui.live.view.AvatarView
import androidx.compose.ui.text.style.TextOverflow
import com.global.live.ui.live.ext.isNNNEmpty
import androidx.compose.ui.graphics.Color
import com.global.live.ui.live.net.json.ImpressionJson
import com.global.live.app.R as AppR
import com.global.live.compose.paddingBottom
import com.global.live.utils.OpenPerfectUserUtils

// Scrollable body of the edit-info screen, one item per section.
@Composable
fun EditInfoLayout(model: EditInfoViewModel = EditInfoViewModel()) {
    // Item order is the on-screen order, and every model-driven section receives the same model
    // instance, so they all read one shared set of values.
    LazyColumn {
        // Each section object is constructed with the model and invoked inside the item scope, so
        // a fresh object is built whenever that item's content runs again.
        item { with(EditInfoTitleItem(model)) { invoke() } }
        item { with(EditInfoPrecentItem(model)) { invoke() } }
        // Items given a prebuilt content lambda take no model, so their content does not depend on
        // the model's values; they sit between the model-driven sections.
        item(content = EditInfoLayoutSingletons.`lambda-1`)
        item { with(EditInfoBasicInfoItem(model)) { invoke() } }
        item(content = EditInfoLayoutSingletons.`lambda-2`)
        item { with(EditInfoPersonItem0(model)) { invoke() } }
        item { with(EditInfoPersonItem1(model)) { invoke() } }
        item { with(EditInfoPersonItem2(model)) { invoke() } }
        item(content = EditInfoLayoutSingletons.`lambda-3`)
        item { with(EditInfoDynaDevItem(model)) { invoke() } }
        item(content = EditInfoLayoutSingletons.`lambda-4`)
    }
}

// Title bar with a close button on the start side and the centered heading.
@Composable
fun TitleLayout(model: EditInfoViewModel) {
    // The close icon and the title are aligned independently inside this fixed 44dp Box, so the
    // title stays centered across the full width regardless of the icon.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)) {
        Image(painter = painterResource(id = R.drawable.ic_song_turning_close),
            contentDescription = "",
            modifier = Modifier
                .paddingStart(16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable {
                    // closeClick is nullable, so a tap does nothing until the host assigns it.
                    model.closeClick?.invoke()
                })
        Text(text = stringResource(id = R.string.Edit_Profile),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.black),
            fontSize = 16.sp, fontWeight = FontWeight.Bold)

    }
}

/**
 * Completion card that shows the percentage as text and as a progress bar, optionally places
 * reward gifts along the bar and shows the guide message. All children share one 100dp Box, so
 * each child's vertical position comes only from its alignment and top padding.
 */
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
                    // Flips the background art horizontally in right-to-left layouts.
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
            // toInt truncates, so 79.9 is shown as 79%.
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
            // The Canvas spans the card width minus 16dp on each side. Its drawing coordinates are
            // absolute pixels that do not flip with layout direction, so the right-to-left case
            // below is computed by hand.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .align(Alignment.CenterStart)
            ) {
                // 绘制线头
                val headLength = size.width
                // The track is inset 4dp at both ends and drawn at y = 4dp, half the 8dp height,
                // because round caps reach half the 8dp stroke past each end point; the inset
                // keeps the caps inside the Canvas width.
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
                // Left-to-right fill end is the percentage of the full width plus the 4dp inset.
                // Example with width 300px and 4dp = 10px at 40%: 0.4 × 300 + 10 = 130px. At 100
                // or more it stops at the track's own end, width minus 4dp.
                var tailEndX = if (viewModel.percent.value < 100) {
                    (viewModel.percent.value / 100) * headLength + UIUtils.dpToPxF(4f)
                } else {
                    headLength - UIUtils.dpToPxF(4f)
                }

                // In right-to-left layouts the fill grows from the right edge instead. Its start
                // is (100 − percent)% of the width minus the inset, and its end is the track's
                // right end. With the same numbers at 40%: start = 60 × 300 / 100 − 10 = 170px,
                // end = 300 − 10 = 290px.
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

        // Gift markers appear only when showReward is true. This box uses the same 16dp start and
        // end padding as the bar, so positions computed from its width line up with the bar.
        if (viewModel.showReward.value) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .paddingStart(16.dp)
                    .paddingEnd(16.dp).align(Alignment.Center)
            ) {
                // maxWidth is the width of this padded box, converted to pixels so it can be
                // combined with the pixel offsets below.
                val containerWidthPx = with(LocalDensity.current) { maxWidth.toPx() }

                val giftSmallWidth = UIUtils.dpToPxF(50f)
                var percent = 0F
                // Guards the division: at zero width the 50dp correction stays 0 instead of
                // becoming infinity.
                if (containerWidthPx > 0) {
                    percent = giftSmallWidth / containerWidthPx
                }
                viewModel.rewardList.forEach {
                    // Each gift is placed so that its 50dp circle ends at its rate along the bar:
                    // offset = rate × width / 100 − 50dp. Example with width 300px and 50dp =
                    // 125px: rate 50 gives (0.5 − 125/300) × 300 = 25px from the start.
                    // Modifier.offset follows layout direction, so this start-based offset is
                    // mirrored in right-to-left layouts.
                    val xOffset = ((it.rate / 100f - percent) * containerWidthPx).roundToInt()
                    ItemGift(
                        viewModel = viewModel,
                        data = it, modifier = Modifier
                            .align(Alignment.CenterStart)
                            .offset { IntOffset(xOffset, 0) })
                }
            }
        }


        // The 65dp top padding puts the message below the centered bar inside the same
        // fixed-height card.
        Text(
            text = viewModel.guideMes.value,
            color = colorResource(id = R.color.CM_60),
            fontSize = 12.sp,
            modifier = Modifier.paddingTop(65.dp).paddingStart(16.dp)
        )
    }
}

/**
 * Gray 36dp section header. A non-zero res takes precedence over title, and with res 0 and a null
 * title the header shows empty text.
 */
@Composable
fun BigTopic(modifier: Modifier = Modifier,@StringRes res: Int = 0,title: String? = null) {
    Box(
        modifier = modifier
            .background(colorResource(id = R.color.CG))
            .height(36.dp)
            .fillMaxWidth(), contentAlignment = Alignment.CenterStart){
        Text(
            text = if (res != 0) {
                stringResource(id = res)
            }else title.orEmpty(), modifier = Modifier.paddingStart(16.dp), color = colorResource(
                id = R.color.black
            ), fontSize = 13.sp)
    }
}

/**
 * One gift marker: a 54×55dp clickable box that holds a 50dp circle. The extra space lets the
 * badge aligned to the bottom end overhang the circle. The background, the rotating light and the
 * badge are all picked from the remembered status.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ItemGift(viewModel: EditInfoViewModel,data: ProfileGiftJson, modifier: Modifier) {
    // The status is copied into local state when the marker first enters composition, and remember
    // has no key, so later values of data.status are not read again; the marker redraws when this
    // state object changes.
    var state = remember { mutableStateOf(data.status) }
    Box(
        modifier = modifier
            .size(54.dp, 55.dp)
            .clickable {
                // The mutable state object itself is passed to giftItemClick, so the handler can
                // assign a new status and this marker recomposes with it.
                viewModel.giftItemClick?.invoke(data,state)
            }, contentAlignment = Alignment.TopStart){
        // status 1 uses the highlighted background
        val color =  if (state.value == 1){
            colorResource(R.color.CC_52)
        }else{ colorResource(R.color.CC_55)
        }
        Box( modifier = Modifier
            .size(50.dp)
            .background(color = color, shape = RoundedCornerShape(25.dp)), contentAlignment = Alignment.TopStart)
        {
            // status 2 shows a rotating light behind the gift icon
            if (state.value == 2) {
                // The transition is created only inside the status-2 branch, so the spin runs only
                // while the status is 2 and is dropped when the status changes.
                val infiniteTransition = rememberInfiniteTransition()
                // Linear easing with infinite repetition gives a steady spin of one full turn
                // every 8 seconds.
                val rotate = infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 8000, easing = LinearEasing),
                    )
                )

                Image(
                    modifier = Modifier
                        .size(50.dp)
                        .graphicsLayer {
                            // The rotation is read inside the graphics layer block, so each
                            // animation frame only redraws the image instead of recomposing the
                            // marker.
                            rotationZ = rotate.value
                        },
                    painter = painterResource(id = com.global.live.app.R.drawable.ic_light_2),
                    contentDescription = ""
                )
            }
            // The icon is drawn after the light, so it sits on top of it; data.icon is passed
            // through ServerConstants.getSuccessUrl to form the Glide model.
            GlideImage(
                model = ServerConstants.getSuccessUrl(data.icon),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                contentScale = ContentScale.Crop
            )
        }
        // status 3 marks the gift as selected
        if (state.value == 3){
            // The badge is aligned to the bottom end of the 54×55dp outer box, so it overlaps the
            // edge of the 50dp circle.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd) ,
                painter = painterResource(id = com.global.live.app.R.drawable.ic_profile_gift_select),
                contentDescription = "")
        }
    }
}

// Basic profile info section of the edit screen.
@Composable
fun BasicInfo(viewModel: EditInfoViewModel, modifier: Modifier) {
    // Used to read the avatar title and the gender labels as plain strings inside argument
    // expressions.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The avatar row passes its title as text rather than as a resource id
        ItemInfomation(
            0,
            context.getString(R.string.Avatar),
            avatar = viewModel.avaUrl.value,
            showHelp = true,
            onHelpClick = viewModel.avatarHelpClick,
            onItemClick = remember(viewModel) {{viewModel.avatarClick?.invoke()}}
        )
        // Each onItemClick lambda is remembered per model, so the row gets the same lambda across
        // recompositions. The callback property is read only at tap time, so a usernameClick
        // assigned later still takes effect.
        ItemInfomation(
            titleId = R.string.Username,
            content = viewModel.name.value,
            onItemClick = remember(viewModel) {{viewModel.usernameClick?.invoke()}}
        )
        ItemInfomation(
            titleId = R.string.Gender,
            colorId = R.color.CT_4,
            content = when (viewModel.gender.value) {
                // Gender code 1 shows Girl and 2 shows Boy; any other value leaves the value text
                // empty.
                1 -> context.getString(R.string.Girl)
               2 -> context.getString(R.string.Boy)
                else -> ""
            },
            onItemClick = remember(viewModel) {{viewModel.genderClick?.invoke()}}
        )
        // The Long literal makes the seconds-to-milliseconds multiplication run in Long arithmetic
        // before DateUtils.getDateTime formats it as yyyy-MM-dd.
        ItemInfomation(
            titleId = R.string.Day_Of_Birth,
            colorId = R.color.CT_4,
            // birth is stored in seconds
            content = DateUtils.getDateTime(viewModel.birth.value * 1000L, "yyyy-MM-dd"),
            onItemClick = remember(viewModel) {{viewModel.birthClick?.invoke()}}
        )
        // Comparing with == true treats a null homeTownChange as false, so only an explicit true
        // switches the value to the CT_1 color.
        ItemInfomation(
            titleId = R.string.Hiya_editprofile_hometown,
            colorId = if (viewModel.homeTownChange.value == true) R.color.CT_1 else R.color.CT_4,
            content = viewModel.homeTown.value,
            onItemClick = remember(viewModel) {{viewModel.homeTownClick?.invoke()}}
        )
        // Uses the same color rule as the home town row, driven by residenceChange.
        ItemInfomation(
            titleId = R.string.Hiya_editprofile_residence,
            colorId = if (viewModel.residenceChange.value == true) R.color.CT_1 else R.color.CT_4,
            content = viewModel.residence.value,
            onItemClick = remember(viewModel) {{viewModel.residenceClick?.invoke()}}
        )
    }
}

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
    // Needed by the AndroidView factory below to construct the AvatarView.
    val context = LocalContext.current
    // The whole 50dp row is clickable. The title and the value sit in two Rows aligned to opposite
    // ends, and the value side is capped at 200dp wide.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable {
                onItemClick?.invoke()
            },
    ) {
        // This Row has its own click handler when onHelpClick is set, so taps on the title and help
        // area go to onHelpClick; without one, taps reach the outer onItemClick.
        Row(
            Modifier
                .align(Alignment.CenterStart)
                .clickable(enabled = onHelpClick != null) {
                    onHelpClick?.invoke()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A non-zero titleId wins; otherwise title is used, and a null title yields empty
            // text.
            Text(
                text = (if (titleId != 0) stringResource(id = titleId) else title) ?: "",
                modifier = Modifier.paddingStart(16.dp),
                color = colorResource(id = R.color.CT_3),
                fontSize = 15.sp,
            )
            // showHelp is nullable, so only an explicit true adds the help label and the help
            // icon.
            if (showHelp == true) {
                Text(
                    text = stringResource(id = R.string.md5_188d36d43d6ee9865de34ee0c2103d66),
                    modifier = Modifier.paddingStart(8.dp),
                    color = colorResource(id = R.color.CM),
                    fontSize = 14.sp,
                )
                // The icon is mirrored through the graphics layer in right-to-left layouts, which
                // leaves its measured size and padding unchanged.
                Image(
                    painter = painterResource(id = com.global.live.app.R.drawable.ic_avatar_help),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .paddingStart(4.dp)
                        .graphicsLayer {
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
            // A non-null avatar replaces the text value, and content is ignored in that case.
            if (avatar != null) {
                // factory builds the AvatarView once. update runs with the avatar captured at the
                // latest composition, so a new avatar reaches the existing view without recreating
                // it.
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
                // colorId falls back to black when it is null.
                Text(
                    text = content ?: "",
                    modifier = Modifier.widthIn(0.dp, 200.dp),
                    color = colorResource(id = colorId ?: R.color.black),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The trailing arrow is always drawn and is rotated 180° in right-to-left layouts.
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

/**
 * Picks one of three personal sections by index: 0 bio, 1 tags, 2 voice; any other index draws
 * nothing. The bio gets 24dp of top padding and the other two get 20dp.
 */
@Composable
fun ItemPersonInr(index: Int, viewModel: EditInfoViewModel) {
    when (index) {
        0 -> ItemBio(Modifier.paddingTop(24.dp), viewModel) //dec
        1 -> ItemTag(Modifier.paddingTop(20.dp), viewModel) //tag
        2 -> ItemVoice(Modifier.paddingTop(20.dp), viewModel) //voice
    }
}

/**
 * Bio row: a title above a clickable 40dp field that forwards taps to bioClick.
 */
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
            // One isNNNEmpty check picks both the text and the weight, so a bio that passes it is
            // shown in bold, while the Add_Bio prompt is shown in medium weight. Long text is cut
            // to one ellipsized line at most 283dp wide.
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

            // The edit icon is aligned to the end of the Box, separately from the text.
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
            // StaggeredFlow receives the chips and the add entry as its children, with 8dp between
            // items and 8dp between lines.
            StaggeredFlow(itemSpacing = 8.dp, lineSpacing = 8.dp) {
                //标签
                if (viewModel.tags.value.isNNNEmpty()) {
                    // The !! relies on the isNNNEmpty check above. Both chip colors are picked by
                    // index modulo the size of tagTextBgColcor; if that list held 5 entries, index
                    // 7 would take entry 2.
                    viewModel.tags.value!!.forEachIndexed { index, it ->
                        ItemForTag(
                            it,
                            textColor = OpenPerfectUserUtils.tagTextTColcor[index % OpenPerfectUserUtils.tagTextBgColcor.size],
                            backgroundColor = OpenPerfectUserUtils.tagTextBgColcor[index % OpenPerfectUserUtils.tagTextBgColcor.size],
                            viewModel
                        )
                    }

                }
                // The add entry is composed after the chips, so it always ends the flow and is
                // shown even when there are no tags.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.CG2),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .clickable {
                            // Every chip calls tageClick too, so tapping a tag or the add entry
                            // reaches the same handler.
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
 * One tag chip. Its colors arrive as Int values and are read as packed ARGB by Color(Int). A null
 * words gives an empty chip, which still keeps its padding and background.
 */
@Composable
fun ItemForTag(
    data: ImpressionJson,
    textColor: Int,
    backgroundColor: Int,
    viewModel: EditInfoViewModel
) {
    val name = data.words ?: ""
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

/**
 * Voice card: a gradient pill that forwards every tap to voiceClick. When a voice exists it shows
 * a play icon, a waveform image and the duration; otherwise it shows a record prompt.
 */
@Composable
fun ItemVoice(modifier: Modifier, model: EditInfoViewModel) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.My_voice),
            modifier = Modifier
                .paddingStart(16.dp),
            color = colorResource(
                id = R.color
                    .CT_3
            ),
            fontSize = 15.sp
        )

        Box(
            modifier = Modifier
                .paddingStart(16.dp)
                .paddingEnd(16.dp)
                .paddingTop(8.dp)
                .height(23.dp)
                .background(
                    Brush.linearGradient(
                        listOf(
                            colorResource(R.color.CC_48),
                            colorResource(R.color.CC_47)
                        )
                    ),
                    shape = RoundedCornerShape(25.dp)
                )
                .clickable {
                    model.voiceClick?.invoke()
                },
            contentAlignment = Alignment.CenterStart
        ) {

            // A recorded voice shows its play button and length; otherwise offer recording one
            if (model.voice.value.isNullOrEmpty().not()) {
                Row(
                    modifier = Modifier
                        .paddingStart(3.dp)
                        .align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_voice_user_play),
                        contentDescription = "",
                        modifier = Modifier.size(17.dp)
                    )

                    Image(
                        painter = painterResource(id = com.global.live.app.R.drawable.ic_voice_user_anim_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .size(68.dp, 18.dp)
                            .paddingStart(8.dp)
                    )

                    // A missing voiceInfo or duration shows as 0s. The number is shown as given,
                    // followed by s.
                    Text(
                        text = "${model.voiceInfo.value?.duration ?: 0}s",
                        modifier = Modifier
                            .paddingStart(8.dp)
                            .paddingEnd(8.dp),
                        color = colorResource(
                            id = R.color
                                .live_white
                        ),
                        fontSize = 14.sp
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .paddingStart(3.dp)
                        .align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = com.global.live.app.R.drawable.ic_voice_user_record),
                        contentDescription = "",
                        modifier = Modifier.size(17.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.Record_voice_card),
                        modifier = Modifier
                            .paddingStart(8.dp)
                            .paddingEnd(8.dp),
                        color = colorResource(
                            id = R.color
                                .live_white
                        ),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

}
