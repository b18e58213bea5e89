package com.global.live.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.global.live.room.R
import com.skydoves.landscapist.coil.CoilImageState

/**
 * Loading placeholder. The Loading state passed in is ignored, so the same full-size background
 * shows however far the load has got.
 */
internal val lambda1: @Composable ((CoilImageState.Loading) -> Unit) =
@Composable {
    // The loader comes from LocalImageLoader, so it follows whichever loader an enclosing scope
    // provides. allowHardware(true) permits hardware bitmaps, whose pixels cannot be read back in
    // software.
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
 * Same placeholder as lambda1; editing one copy leaves the others unchanged.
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
