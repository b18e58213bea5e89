package com.global.live.ui.user.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingStart
import com.global.live.compose.paddingTop
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.resource.R

@Composable
fun ItemVoice(modifier: Modifier, model: EditInfoViewModel) {
    // The caller's modifier applies to the whole column, which holds the title above the voice
    // pill.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp start inset matches the pill's inset, so the title and the pill line up.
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

        // The corner radius of 25dp is larger than half the 23dp height, and Compose caps it at
        // 11.5dp, so both ends of the pill are fully rounded.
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
                    // The same tap handler serves both states, so the callback decides whether to
                    // play or record. When voiceClick is null, the tap does nothing.
                    model.voiceClick?.invoke()
                },
            contentAlignment = Alignment.CenterStart
        ) {

            // A recorded voice shows its play button and length; otherwise offer recording one
            if (model.voice.value.isNullOrEmpty().not()) {
                // Both branches use a 3dp start inset and a 17dp icon, so the icon stays in place
                // when the state switches.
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

                    // This drawable comes from the app module's R, not from com.global.resource.R
                    // like the other resources.
                    Image(
                        painter = painterResource(id = com.global.live.app.R.drawable.ic_voice_user_anim_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .size(68.dp, 18.dp)
                            .paddingStart(8.dp)
                    )

                    // A missing voiceInfo or duration shows as "0s". A duration of 12 shows as
                    // "12s".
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
