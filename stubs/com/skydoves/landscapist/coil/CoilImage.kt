// Stand-in for landscapist-coil (not served at a version for Coil 1.x): draws a Coil ImageRequest through the served Coil painter, with a drawable shown on failure.
package com.skydoves.landscapist.coil

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.annotation.ExperimentalCoilApi
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

/** Where a CoilImage's load stands. */
sealed class CoilImageState {
    object None : CoilImageState()
    class Loading(val progress: Float) : CoilImageState()
    class Success(val drawable: Drawable?) : CoilImageState()
    class Failure(val errorDrawable: Drawable?) : CoilImageState()
}

@OptIn(ExperimentalCoilApi::class)
@Composable
fun CoilImage(
    imageRequest: ImageRequest,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    @DrawableRes errorId: Int? = null,
    failure: @Composable ((CoilImageState.Failure) -> Unit)? = null,
) {
    val painter = rememberImagePainter(imageRequest)
    val state = painter.state
    if (state is ImagePainter.State.Error) {
        if (errorId != null) {
            Image(painterResource(errorId), contentDescription, modifier, alignment, contentScale)
        }
        failure?.invoke(CoilImageState.Failure(state.result.drawable))
    } else {
        Image(painter, contentDescription, modifier, alignment, contentScale)
    }
}
