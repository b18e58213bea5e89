/*
 * Wraps Glide loads into ImageViews and skips any load whose context ActivityUtils reports as
 * destroyed. Most loaders attach a WebpDrawableTransformation through optionalTransform, so
 * animated WebP frames are scaled with CenterInside or FitCenter while other decoded types load
 * without it. They differ only in source (url, path or resource id), scaling, and an optional
 * listener or placeholder. getWebpPlayTime reads a loaded WebpDrawable's per-frame delays by
 * reflection to total one loop's playing time.
 */
package com.global.live.ui.live.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.global.base.utils.ActivityUtils
import java.lang.reflect.InvocationTargetException

object GlideLoader {
    fun loadWebP(imageView: ImageView, url: String?, requestListener: RequestListener<Drawable?>? = null) {
        // Glide.with rejects a destroyed activity, so the load is dropped before it reaches Glide.
        if (ActivityUtils.isDestroy(imageView.context)){
            return
        }
        val src: Transformation<Bitmap> = CenterInside();
        // The two chains match except that a given listener is attached, where it can observe the
        // load's success or failure.
        if (requestListener==null){
            Glide.with(imageView.context)
                .load(url)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(src))
                .into(imageView)
        }else{
            Glide.with(imageView.context)
                .load(url)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(src))
                .listener(requestListener)
            .into(imageView)
        }
    }

    fun loadWebP(imageView: ImageView, url: String?, placeholder: Int) {
        if (ActivityUtils.isDestroy(imageView.context)){
            return
        }
        val src: Transformation<Bitmap> = CenterInside();
        // The placeholder resource shows in the view while the url loads.
        Glide.with(imageView.context)
            .load(url)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(src))
          .placeholder(placeholder)
            .into(imageView)
    }

    fun loadWebP(imageView: ImageView, redId: Int) {
        if (ActivityUtils.isDestroy(imageView.context)){
            return
        }
        val src: Transformation<Bitmap> = CenterInside();
        Glide.with(imageView.context)
            .load(redId)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(src))
            .into(imageView)
    }

    /** Plain load of a drawable id or an image url, without the WebP frame transformation. */
    fun loadImg(imageView: ImageView, model: Any?) {
        if (ActivityUtils.isDestroy(imageView.context)){
            return
        }
        Glide.with(imageView.context)
            .load(model)
            .into(imageView)
    }

    fun loadWebPFitXY(imageView: ImageView, redId: Int) {
        if (ActivityUtils.isDestroy(imageView.context)){
            return
        }
        // FitCenter scales each frame to fit inside the view and keeps its aspect ratio, unlike
        // CenterInside, which never enlarges a smaller frame.
        val src: Transformation<Bitmap> = FitCenter();
        Glide.with(imageView.context)
            .load(redId)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(src))
            .into(imageView)
    }

    /** The same for a webp file (a downloaded path or url). */
    fun loadWebPFitXY(imageView: ImageView, path: String?) {
        if (ActivityUtils.isDestroy(imageView.context)){
            return
        }
        val src: Transformation<Bitmap> = FitCenter();
        Glide.with(imageView.context)
            .load(path)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(src))
            .into(imageView)
    }

    fun setLoopCount(resource: WebpDrawable, count: Int) {
        resource.setLoopCount(count)
    }
    /**
     * The resource must be a WebpDrawable: the cast sits before the try, so any other Drawable
     * type throws ClassCastException to the caller.
     */
    fun getWebpPlayTime(resource: Drawable):Int{
        var spendTime = 0
        val webpDrawable = resource as WebpDrawable
        try{
            // The frame delays are reached through the private chain WebpDrawable.state,
            // WebpState.frameLoader and WebpFrameLoader.gifDecoder, opened by reflection, and
            // GifDecoder.getDelay is then called per frame. These names must match the Glide WebP
            // integration in use.
            val stateField = WebpDrawable::class.java.getDeclaredField("state")
            stateField.isAccessible = true
            val frameLoaderField = Class.forName(
                "com.bumptech.glide.integration.webp.decoder.WebpDrawable\$WebpState"
            ).getDeclaredField("frameLoader")
            frameLoaderField.isAccessible = true
            val gifDecoderField = Class.forName(
                "com.bumptech.glide.integration.webp.decoder.WebpFrameLoader"
            ).getDeclaredField("gifDecoder")
            gifDecoderField.isAccessible = true
            val gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
            val gifDecoder = gifDecoderField[frameLoaderField[stateField[resource]]]
            val getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
            getDelayMethod.isAccessible = true
            // Delays are summed over frameCount frames; for example, three frames of 100, 100 and
            // 200 ms give 400, the length of one loop.
            for (i in 0 until webpDrawable.frameCount) {
              val  delay = getDelayMethod.invoke(gifDecoder, i) as Int
                // 单位毫秒
                spendTime += delay
            }
            return spendTime
        }catch (e:NoSuchFieldException){
            e.printStackTrace()
        }catch (e: ClassNotFoundException){
            e.printStackTrace()
        }catch (e:IllegalAccessException){
            e.printStackTrace()
        }catch (e: NoSuchMethodException){
            e.printStackTrace()
        }catch (e: InvocationTargetException){
            e.printStackTrace()
        }
        // Any caught reflection failure is printed and yields 0, the same value an animation with
        // no frames would give.
        return 0
    }
}
