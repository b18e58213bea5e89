package com.global.live.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Fresco image view for web images: plain loads (setImageURI), animated ones that play on load
 * (setWebImage), still ones (setImageURIStatic), and loads that report failure.
 */
open class WebImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleDraweeView(context, attrs, defStyleAttr) {

    interface OnLoadListener {
        fun onSuccess(info: ImageInfo, loadedView: WebImageView)
        fun onFailure(view: WebImageView, throwable: Throwable)
    }

    /** Plays an animated image (e.g. an animated webp) from a drawable resource. */
    fun setWebImage(resId: Int) {
        load(UriUtil.getUriForResourceId(resId), true, null, null)
    }

    /** Plays an animated image from a url; the listener hears how the load ends. */
    fun setWebImage(url: String?, listener: OnLoadListener?) {
        load(url?.let { Uri.parse(it) }, true, listener, null)
    }

    /** Shows the first frame only, resized when resizeOptions are given. */
    fun setImageURIStatic(url: String?, listener: OnLoadListener?, resizeOptions: ResizeOptions?) {
        load(url?.let { Uri.parse(it) }, false, listener, resizeOptions)
    }

    /** Loads the url and calls onFail when the load fails. */
    fun setImageURIEvent(url: String?, onFail: (Throwable?) -> Unit) {
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(url?.let { Uri.parse(it) })
            .setAutoPlayAnimations(true)
            .setOldController(controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    onFail(throwable)
                }
            })
            .build()
    }

    /** Writes which caller showed which url, to follow images that do not show. */
    fun reportLog(tag: String, method: String, url: String?) {
        Log.d("WebImageView", "$tag.$method url=$url")
    }

    private fun load(uri: Uri?, autoPlay: Boolean, listener: OnLoadListener?, resizeOptions: ResizeOptions?) {
        val builder = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(autoPlay)
            .setOldController(controller)
        if (uri != null && resizeOptions != null) {
            builder.imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build()
        } else {
            builder.setUri(uri)
        }
        if (listener != null) {
            builder.controllerListener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo != null) listener.onSuccess(imageInfo, this@WebImageView)
                }

                override fun onFailure(id: String?, throwable: Throwable) {
                    listener.onFailure(this@WebImageView, throwable)
                }
            }
        }
        controller = builder.build()
    }
}
