/*
 * Shows one large image in a frame of stacked children: a Fresco thumbnail at the bottom, a
 * zoomable SubsamplingScaleImageView, a GIF ImageView filled by Glide, and an optional indicator
 * view on top. showImage fetches the encoded bytes through Fresco's pipeline into an
 * ImageDownloadSubscriber, which writes them to a cache file. Its callbacks are posted back to the
 * main thread. On success, onCacheMiss picks the child by the file's header, and onFinish hides
 * the thumbnail and ends the indicator.
 */
package com.global.live.widget.bigImage

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import java.io.File

/**
 * A large image that can be zoomed (imageView) or, for a GIF, played (gifImageView). showImage
 * downloads the image through Fresco into a file (imageFile), showing the thumbnail meanwhile when
 * optimizeDisplay is on and the progress on the ProgressIndicator; a local file is shown with
 * onCacheMiss and onFinish.
 */
class BigImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val imageView = SubsamplingScaleImageView(context)
    val gifImageView = ImageView(context)
    private val thumbnailView = SimpleDraweeView(context)
    private var progressIndicator: ProgressIndicator? = null
    private var indicatorView: View? = null
    private var optimizeDisplay = false

    /** The downloaded (or local) file of the image shown; null until it has loaded. */
    var imageFile: File? = null
        private set

    init {
        // optimizeDisplay and initScaleType come from XML. An initScaleType of 0, the default,
        // leaves imageView's own minimum scale type.
        val array = context.obtainStyledAttributes(attrs, com.global.resource.R.styleable.BigImageView)
        optimizeDisplay = array.getBoolean(com.global.resource.R.styleable.BigImageView_optimizeDisplay, false)
        val initScaleType = array.getInt(com.global.resource.R.styleable.BigImageView_initScaleType, 0)
        array.recycle()
        if (initScaleType > 0) setInitScaleType(initScaleType)
        val match = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Later children draw above earlier ones, so the thumbnail sits under the full image.
        addView(thumbnailView, LayoutParams(match))
        addView(imageView, LayoutParams(match))
        addView(gifImageView, LayoutParams(match))
        thumbnailView.visibility = GONE
        gifImageView.visibility = GONE
        gifImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun setOptimizeDisplay(optimize: Boolean) {
        optimizeDisplay = optimize
    }

    /** One of SubsamplingScaleImageView's SCALE_TYPE_* values, as the least scale of the image. */
    fun setInitScaleType(type: Int) {
        imageView.setMinimumScaleType(type)
    }

    fun setProgressIndicator(indicator: ProgressIndicator?) {
        // The old indicator's view is removed first so indicators do not stack; passing null
        // leaves none.
        indicatorView?.let { removeView(it) }
        progressIndicator = indicator
        indicatorView = indicator?.getView(this)?.also { addView(it) }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The children cover the frame and take the touches over them, so the listener is set on
        // the zoomable and GIF children as well.
        super.setOnClickListener(l)
        imageView.setOnClickListener(l)
        gifImageView.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        super.setOnLongClickListener(l)
        imageView.setOnLongClickListener(l)
        gifImageView.setOnLongClickListener(l)
    }

    fun showImage(thumbnail: Uri, uri: Uri) {
        // The thumbnail shows only with optimizeDisplay on and a non-empty thumbnail uri; it stays
        // until onFinish.
        if (optimizeDisplay && thumbnail != Uri.EMPTY) {
            thumbnailView.visibility = VISIBLE
            thumbnailView.setImageURI(thumbnail)
        }
        progressIndicator?.onStart()
        // CallerThreadExecutor runs the callbacks on the thread that delivers the result, so every
        // view change below is posted to the main thread.
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri)!!, null)
            .subscribe(object : ImageDownloadSubscriber(uri) {
                override fun onProgress(progress: Int) {
                    post { progressIndicator?.onProgress(progress) }
                }

                override fun onSuccess(image: File) {
                    post {
                        onCacheMiss(image)
                        onFinish()
                    }
                }

                override fun onFail(t: Throwable) {
                    // On failure only the indicator ends; the thumbnail and imageFile stay as they
                    // were.
                    post { progressIndicator?.onFinish() }
                }
            }, CallerThreadExecutor.getInstance())
    }

    /** Shows the image of this file: played when it is a GIF, else zoomable. */
    fun onCacheMiss(image: File) {
        // Set first, so imageFile names the file even for a GIF, which goes to Glide instead of
        // imageView.
        imageFile = image
        if (isGif(image)) {
            imageView.visibility = GONE
            gifImageView.visibility = VISIBLE
            Glide.with(this).load(image).into(gifImageView)
        } else {
            gifImageView.visibility = GONE
            imageView.visibility = VISIBLE
            imageView.setImage(ImageSource.uri(Uri.fromFile(image)))
        }
    }

    fun onFinish() {
        thumbnailView.visibility = GONE
        progressIndicator?.onFinish()
    }

    private fun isGif(file: File): Boolean = try {
        val header = ByteArray(4)
        // The file counts as a GIF when its first four bytes read as the ASCII text GIF8; a
        // shorter file or a read error counts as not a GIF.
        file.inputStream().use { it.read(header) == 4 } && String(header, Charsets.US_ASCII) == "GIF8"
    } catch (e: Exception) {
        false
    }
}
