package com.global.live.ui.user.compose

import androidx.annotation.StringRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.galbelor.tieba.ServerConstants

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.global.base.json.account.ProfileGiftJson
import com.global.live.compose.paddingStart
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.resource.R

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

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ItemGift(viewModel: EditInfoViewModel,data: ProfileGiftJson, modifier: Modifier) {
    // Remembered without a key, so the status is read from data only on first composition. Later
    // changes come only through this MutableState, which the click handler gets so it can update
    // the tile.
    var state = remember { mutableStateOf(data.status) }
    Box(
        modifier = modifier
            .size(54.dp, 55.dp)
            .clickable {
                // Does nothing while giftItemClick is null.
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
                // The transition exists only while status is 2. Leaving that status drops it, so
                // the spin restarts from 0 degrees next time.
                val infiniteTransition = rememberInfiniteTransition()
                // One linear turn every 8000 ms, which is 45 degrees per second at a constant
                // speed.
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
                            // Reading the value inside graphicsLayer means each frame only
                            // redraws; it does not recompose.
                            rotationZ = rotate.value
                        },
                    painter = painterResource(id = com.global.live.app.R.drawable.ic_light_2),
                    contentDescription = ""
                )
            }
            // Drawn after the light so the icon stacks on top of it.
            GlideImage(
                model = ServerConstants.getSuccessUrl(data.icon),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                contentScale = ContentScale.Crop
            )
        }
        // status 3 marks the gift as selected
        if (state.value == 3){
            // The outer 54x55 box is larger than the 50dp circle, so this badge sits at its corner
            // and overlaps the circle's edge.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd) ,
                painter = painterResource(id = com.global.live.app.R.drawable.ic_profile_gift_select),
                contentDescription = "")
        }
    }
}
