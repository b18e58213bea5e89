package com.global.live.ui.live.view.giftfalling

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.random.Random

/**
 * Draws a gift rain over its container (see [SnowParamsConfig]) and removes itself when the last
 * piece has left the screen.
 */
class SnowfallView(context: Context, private val config: SnowParamsConfig) : View(context) {

    private class Piece(val x: Float, val startMills: Long, val fallMills: Long, val rotation: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pieces = ArrayList<Piece>()
    private var bitmap: Bitmap? = null
    private var animator: ValueAnimator? = null
    private var elapsed = 0L

    private fun start() {
        val totalMills = config.second * 1000L
        val count = config.pieceCount + config.subCount
        val slowest = totalMills / 10 * config.speedRange.coerceAtLeast(1)
        val maxX = (width - config.width).coerceAtLeast(1)
        for (i in 0 until count) {
            val startMills = if (i < config.pieceCount) 0L else totalMills * (i - config.pieceCount + 1) / (config.subCount + 1)
            val fallMills = (slowest * Random.nextInt(1, config.speedRange.coerceAtLeast(1) + 1) / config.speedRange.coerceAtLeast(1))
                .coerceAtLeast(500L)
            val rotation = if (config.isSingleWithFixedDirection) 0f else Random.nextInt(-30, 31).toFloat()
            pieces.add(Piece(Random.nextInt(maxX).toFloat(), startMills, fallMills, rotation))
        }
        val endMills = pieces.maxOfOrNull { it.startMills + it.fallMills } ?: 0L
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = endMills
            interpolator = LinearInterpolator()
            addUpdateListener {
                elapsed = it.currentPlayTime
                invalidate()
            }
            doOnEnd { (parent as? ViewGroup)?.removeView(this@SnowfallView) }
            start()
        }
    }

    private fun ValueAnimator.doOnEnd(action: () -> Unit) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) = action()
        })
    }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        val top = -config.height.toFloat()
        val distance = height - top
        for (piece in pieces) {
            val t = elapsed - piece.startMills
            if (t < 0 || t > piece.fallMills) continue
            val progress = t.toFloat() / piece.fallMills
            paint.alpha = if (config.withAlpha) (255 * (1 - progress)).toInt() else 255
            canvas.save()
            canvas.translate(piece.x, top + distance * progress)
            canvas.rotate(piece.rotation, config.width / 2f, config.height / 2f)
            canvas.drawBitmap(image, null, android.graphics.Rect(0, 0, config.width, config.height), paint)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /** Loads the icon, then adds the rain to [container] and starts it. */
        fun startAnim(config: SnowParamsConfig, container: FrameLayout) {
            val view = SnowfallView(container.context, config)
            container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            Glide.with(view).asBitmap().load(config.icon).override(config.width, config.height)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        view.bitmap = resource
                        view.post { view.start() }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        container.removeView(view)
                    }
                })
        }
    }
}
