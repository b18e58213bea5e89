package com.global.base.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/** Glide refuses a request for a destroyed activity, so such a view loads nothing. */
private fun ImageView.canLoad(): Boolean {
    val activity = context as? Activity ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}

private fun ImageView.request(url: Any?, placeholder: Int?): RequestBuilder<Drawable> {
    var builder = Glide.with(this).load(url)
    if (placeholder != null) builder = builder.placeholder(placeholder).error(placeholder)
    return builder
}

/**
 * Loads [url] (a url, file, uri or drawable id) into this view, center-cropped. The
 * [transformations] are applied after the crop, or alone when [replaceDefaultTransformation] is
 * set. [animator] fades the image in.
 */
fun ImageView.glideLoad(
    url: Any?,
    placeholder: Int? = null,
    transformations: Array<out Transformation<Bitmap>>? = null,
    replaceDefaultTransformation: Boolean = false,
    animator: Boolean = false,
    requestListener: RequestListener<Drawable>? = null
) {
    if (!canLoad()) return
    var builder = request(url, placeholder)
    val list = ArrayList<Transformation<Bitmap>>()
    if (!replaceDefaultTransformation) list.add(CenterCrop())
    transformations?.let { list.addAll(it) }
    if (list.isNotEmpty()) builder = builder.transform(*list.toTypedArray())
    if (animator) builder = builder.transition(DrawableTransitionOptions.withCrossFade())
    if (requestListener != null) builder = builder.listener(requestListener)
    builder.into(this)
}

fun ImageView.glideLoad(
    url: Any?,
    placeholder: Int? = null,
    transformation: Transformation<Bitmap>,
    replaceDefaultTransformation: Boolean = false,
    isNotSetWidth: Boolean = false
) {
    // isNotSetWidth: the view keeps its own size; Glide always fits the view's measured size.
    glideLoad(url, placeholder, arrayOf(transformation), replaceDefaultTransformation)
}

/** Loads [url] center-cropped, then with each of [transformationList] in turn. */
fun ImageView.glideLoad(url: Any?, placeholder: Int?, vararg transformationList: Transformation<Bitmap>) =
    glideLoad(url, placeholder, transformationList)

/** Loads [url] center-cropped with each corner rounded by its own radius in px. */
fun ImageView.glideLoad(url: Any?, leftTop: Float, rightTop: Float = 0f, rightBottom: Float = 0f, leftBottom: Float = 0f) {
    glideLoad(url, null, arrayOf(GranularRoundedCorners(leftTop, rightTop, rightBottom, leftBottom)))
}

fun ImageView.glideLoadFile(path: String?) {
    if (path.isNullOrEmpty()) return
    glideLoad(File(path), replaceDefaultTransformation = true)
}

/**
 * Loads an animated WebP (or any image) without transformations, so the animation is kept. The
 * animation plays [loopCount] times (0 or less: forever); after the last loop [onEnd] runs, and
 * with [keepLastFrame] false the view is cleared.
 */
fun ImageView.glideLoadWebp(url: Any?, loopCount: Int = 0, keepLastFrame: Boolean = true, onEnd: (() -> Unit)? = null) {
    if (!canLoad()) return
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (loopCount > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && resource is AnimatedImageDrawable) {
                resource.repeatCount = loopCount - 1
                resource.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        if (!keepLastFrame) setImageDrawable(null)
                        onEnd?.invoke()
                    }
                })
            } else if (loopCount > 0) {
                post { onEnd?.invoke() }
            }
            return false
        }
    }).into(this)
}

/** Stops any load into this view and drops its image. */
fun ImageView.clear() {
    if (!canLoad()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).clear(this)
}

fun glideLoad(imageView: ImageView, url: Any?) = imageView.glideLoad(url)
