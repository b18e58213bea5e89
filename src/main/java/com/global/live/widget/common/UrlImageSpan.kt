package com.global.live.widget.common

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvevio.common.base.BaseApplication

/**
 * An ImageTextSpan showing a web image (or "res:///<drawable id>"), decoded at most maxSize px
 * wide, with the placeholder drawable until it has loaded; the view, when given, is redrawn then.
 */
class UrlImageSpan @JvmOverloads constructor(url: String?, maxSize: Int, placeholder: Int, view: View? = null) : ImageTextSpan() {
    /** The view redrawn when the image arrives (a UrlSpanTextView sets itself). */
    internal var host: View? = view

    init {
        val context = view?.context ?: BaseApplication.getAppContext()
        if (context != null) {
            if (placeholder != 0) drawable = ContextCompat.getDrawable(context, placeholder)
            val resId = url?.takeIf { it.startsWith(RES_PREFIX) }?.removePrefix(RES_PREFIX)?.toIntOrNull()
            if (resId != null) {
                ContextCompat.getDrawable(context, resId)?.let { drawable = it }
            } else if (!url.isNullOrEmpty()) {
                Glide.with(context.applicationContext).load(url).override(maxSize).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        drawable = resource
                        host?.invalidate()
                        host?.requestLayout()
                    }

                    override fun onLoadCleared(placeholderDrawable: Drawable?) {}
                })
            }
        }
    }

    companion object {
        private const val RES_PREFIX = "res:///"
    }
}
