/*
 * Draws a full-screen room background: it reads the current room's asset set from the RoomInstance
 * singleton, builds one Coil image request for its constant background, and hands it to a
 * landscapist CoilImage that stretches the result over a black backdrop. A bundled drawable serves
 * as both placeholder and error image. The four top-level lambdas paint that same drawable through
 * rememberImagePainter and have the composable type taken by a CoilImageState.Loading slot.
 */
package com.global.live.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.coil.CoilImageState

/**
 * Ignores the loading state it receives and paints the bundled room background at full size.
 * allowHardware(true) lets Coil decode it into a hardware bitmap, and the empty contentDescription
 * gives accessibility services no label.
 */
internal val lambda1: @Composable ((CoilImageState.Loading) -> Unit) =
@Composable {
    Image(
        painter = rememberImagePainter(
            data = R.drawable.ic_room_bg_img_max2,
            imageLoader = LocalImageLoader.current,
            onExecute = ImagePainter.ExecuteCallback.Default,
            builder = { allowHardware(true) }
        ),
        contentDescription = "",
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Renders exactly as lambda1 does, held as a separate value.
 */
internal val lambda2: @Composable ((CoilImageState.Loading) -> Unit) =
@Composable {
    Image(
        painter = rememberImagePainter(
            data = R.drawable.ic_room_bg_img_max2,
            imageLoader = LocalImageLoader.current,
            onExecute = ImagePainter.ExecuteCallback.Default,
            builder = { allowHardware(true) }
        ),
        contentDescription = "",
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Renders exactly as lambda1 does, held as a separate value.
 */
internal val lambda3: @Composable ((CoilImageState.Loading) -> Unit) =
@Composable {
    Image(
        painter = rememberImagePainter(
            data = R.drawable.ic_room_bg_img_max2,
            imageLoader = LocalImageLoader.current,
            onExecute = ImagePainter.ExecuteCallback.Default,
            builder = { allowHardware(true) }
        ),
        contentDescription = "",
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Renders exactly as lambda1 does, held as a separate value.
 */
internal val lambda4: @Composable ((CoilImageState.Loading) -> Unit) =
@Composable {
    Image(
        painter = rememberImagePainter(
            data = R.drawable.ic_room_bg_img_max2,
            imageLoader = LocalImageLoader.current,
            onExecute = ImagePainter.ExecuteCallback.Default,
            builder = { allowHardware(true) }
        ),
        contentDescription = "",
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Must run inside composition, because it reads LocalContext and LocalLifecycleOwner to build the
 * request.
 */
@Composable
fun GameBgLayout(extraHeight: Int, isShowTopBg: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Read on every recomposition, so the background follows whichever room the singleton
        // holds at that moment.
        val roomInstance = RoomInstance.instance
        // May be null. Then resource?.constant_room_bg is null, the request carries no data, and
        // CoilImage falls back to errorId instead of a room image.
        val resource = roomInstance.getRoomTypeAssets()
        // Rebuilt on each recomposition. Crossfade fades from the placeholder into the loaded
        // image, and the bound lifecycle lets Coil hold the load until that owner is at least
        // started.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(resource?.constant_room_bg)
            .placeholder(R.drawable.ic_room_bg_img_max2)
            .crossfade(true)
            .lifecycle(LocalLifecycleOwner.current)
            .build()

        // when tests these flags in order: domino, then bingo, then uno. Any other tag, including
        // an unset one, reaches the else branch.
        val isDomino = roomInstance.gameTag == RoomInstance.TAG_DOMINO
        val isBingo = roomInstance.gameTag == RoomInstance.TAG_BINGO
        val isUno = roomInstance.gameTag == RoomInstance.TAG_UNO
        when {
            isDomino -> {
                // Every branch passes the same request, black full-size modifier, error drawable
                // and FillBounds scale, so the result is the same for each tag. FillBounds
                // stretches the image to the box without keeping its aspect ratio.
                CoilImage(
                    request,
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.black)),
                    errorId = R.drawable.ic_room_bg_img_max2,
                    contentScale = ContentScale.FillBounds,
                ) { }
            }

            isBingo -> {
                CoilImage(
                    request,
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.black)),
                    errorId = R.drawable.ic_room_bg_img_max2,
                    contentScale = ContentScale.FillBounds,
                ) { }
            }

            isUno -> {
                CoilImage(
                    request,
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.black)),
                    errorId = R.drawable.ic_room_bg_img_max2,
                    contentScale = ContentScale.FillBounds,
                ) { }
            }

            else -> {
                CoilImage(
                    request,
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.black)),
                    errorId = R.drawable.ic_room_bg_img_max2,
                    contentScale = ContentScale.FillBounds,
                ) { }
            }
        }
    }
}
