package com.global.base.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An inline image in [view]'s text, loaded with Glide from [url] (a url or a drawable id). Until
 * it is loaded the span keeps its room empty; once loaded the text view redraws.
 */
class GlideImageSpan(private val view: TextView, private val url: Any) : ReplacementSpan() {

    enum class Align { BASELINE, CENTER, BOTTOM }

    private var align = Align.BOTTOM
    private var requestOptions: RequestOptions? = null
    private var drawableWidth = 0
    private var drawableHeight = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var drawable: Drawable? = null
    private var loading = false

    fun setAlign(align: Align): GlideImageSpan = apply { this.align = align }

    fun setRequestOption(options: RequestOptions): GlideImageSpan = apply { requestOptions = options }

    /** The image's size in px; 0 takes the loaded image's own size. */
    fun setDrawableSize(width: Int, height: Int = width): GlideImageSpan = apply {
        drawableWidth = width
        drawableHeight = height
    }

    fun setMarginHorizontal(left: Int, right: Int = left): GlideImageSpan = apply {
        marginLeft = left
        marginRight = right
    }

    private fun width(d: Drawable?): Int = if (drawableWidth > 0) drawableWidth else d?.intrinsicWidth?.coerceAtLeast(0) ?: 0

    private fun height(d: Drawable?, paint: Paint): Int =
        if (drawableHeight > 0) drawableHeight else d?.intrinsicHeight?.takeIf { it > 0 } ?: (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent)

    private fun load(): Drawable? {
        drawable?.let { return it }
        if (!loading) {
            loading = true
            var request = Glide.with(view).load(url)
            requestOptions?.let { request = request.apply(it) }
            if (drawableWidth > 0 && drawableHeight > 0) request = request.override(drawableWidth, drawableHeight)
            request.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    drawable = resource
                    view.text = view.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    drawable = null
                    loading = false
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    drawable = errorDrawable ?: ColorDrawable(0)
                }
            })
        }
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = load()
        val height = height(d, paint)
        if (fm != null) {
            val font = paint.fontMetricsInt
            val fontHeight = font.descent - font.ascent
            if (height > fontHeight) {
                val extra = height - fontHeight
                fm.ascent = font.ascent - extra / 2
                fm.descent = font.descent + (extra - extra / 2)
                fm.top = fm.ascent
                fm.bottom = fm.descent
            } else {
                fm.ascent = font.ascent
                fm.descent = font.descent
                fm.top = font.top
                fm.bottom = font.bottom
            }
        }
        return marginLeft + width(d) + marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        val width = width(d)
        val height = height(d, paint)
        d.setBounds(0, 0, width, height)
        val transY = when (align) {
            Align.CENTER -> {
                val font = paint.fontMetricsInt
                y + (font.ascent + font.descent) / 2 - height / 2
            }
            Align.BASELINE -> y - height
            Align.BOTTOM -> bottom - height
        }
        canvas.save()
        canvas.translate(x + marginLeft, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
