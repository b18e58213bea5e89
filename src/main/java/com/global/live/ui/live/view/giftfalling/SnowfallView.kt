/*
 * Animates a gift rain in a view that fills its container. startAnim adds the view, loads the icon
 * with Glide at the configured size and, once it has loaded, posts start. start gives every piece
 * a start offset and a fall time, and a per-frame runnable redraws until every piece has finished,
 * then removes the view from its parent. onDraw places each active piece by the fraction of its
 * fall that has passed, and addFakes can append pieces while the rain runs. A failed load removes
 * the view, and detaching stops the frame loop.
 */
package com.global.live.ui.live.view.giftfalling

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.random.Random

/**
 * Draws a gift rain over its container (see [SnowParamsConfig]) and removes itself when the last
 * piece has left the screen.
 */
class SnowfallView(context: Context, private val config: SnowParamsConfig) : View(context), SnowFallInterface {

    /**
     * x is the left edge in px; startMills and fallMills are counted from startTime; rotation is
     * in degrees about the piece's center.
     */
    private class Piece(val x: Float, val startMills: Long, val fallMills: Long, val rotation: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pieceRect = Rect(0, 0, config.width, config.height)
    private val pieces = ArrayList<Piece>()
    private var bitmap: Bitmap? = null
    private var startTime = 0L
    private var running = false

    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            val elapsed = SystemClock.uptimeMillis() - startTime
            // With no pieces at all, all() is true, so the view removes itself on the first frame.
            if (pieces.all { elapsed > it.startMills + it.fallMills }) {
                running = false
                (parent as? ViewGroup)?.removeView(this@SnowfallView)
                return
            }
            invalidate()
            postOnAnimation(this)
        }
    }

    /**
     * This is the longest fall time: second in tenths, times speedRange. With second 3 and
     * speedRange 5, this is 300 * 5 = 1500 ms.
     */
    private fun slowestMills() = config.second * 1000L / 10 * config.speedRange.coerceAtLeast(1)

    private fun newPiece(startMills: Long): Piece {
        val range = config.speedRange.coerceAtLeast(1)
        // A random share k/range of the longest fall, at least 500 ms: with range 5, k = 2 gives
        // 1500 * 2 / 5 = 600 ms.
        val fallMills = (slowestMills() * Random.nextInt(1, range + 1) / range).coerceAtLeast(500L)
        // coerceAtLeast(1) keeps the bound of nextInt positive when the view is narrower than a
        // piece or has no width yet.
        val maxX = (width - config.width).coerceAtLeast(1)
        val rotation = if (config.isSingleWithFixedDirection) 0f else Random.nextInt(-30, 31).toFloat()
        return Piece(Random.nextInt(maxX).toFloat(), startMills, fallMills, rotation)
    }

    private fun start() {
        val totalMills = config.second * 1000L
        for (i in 0 until config.pieceCount) pieces.add(newPiece(0L))
        // Spreads the extra pieces evenly inside the duration: with subCount 2 over 3000 ms, they
        // start at 1000 and 2000 ms.
        for (i in 1..config.subCount) pieces.add(newPiece(totalMills * i / (config.subCount + 1)))
        startTime = SystemClock.uptimeMillis()
        running = true
        postOnAnimation(frame)
    }

    /** Adds [count] pieces that start falling now (the rain must allow it, see [SnowParamsConfig.hasFake]). */
    override fun addFakes(count: Int) {
        if (!config.hasFake || !running) return
        val now = SystemClock.uptimeMillis() - startTime
        for (i in 0 until count) pieces.add(newPiece(now))
    }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        val elapsed = SystemClock.uptimeMillis() - startTime
        val top = -config.height.toFloat()
        // Pieces start one piece height above the top, so each falls from fully hidden down to the
        // bottom edge.
        val distance = height - top
        for (piece in pieces) {
            val t = elapsed - piece.startMills
            if (t < 0 || t > piece.fallMills) continue
            val progress = t.toFloat() / piece.fallMills
            paint.alpha = if (config.withAlpha) (255 * (1 - progress)).toInt() else 255
            canvas.save()
            canvas.translate(piece.x, top + distance * progress)
            canvas.rotate(piece.rotation, config.width / 2f, config.height / 2f)
            canvas.drawBitmap(image, null, pieceRect, paint)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    companion object {
        /** Loads the icon, then adds the rain to [container], starts it and hands it to [onStart]. */
        fun startAnim(config: SnowParamsConfig, container: FrameLayout, onStart: ((SnowFallInterface) -> Unit)? = null) {
            val view = SnowfallView(container.context, config)
            container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            Glide.with(view).asBitmap().load(config.icon).override(config.width, config.height)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        view.bitmap = resource
                        view.post {
                            view.start()
                            onStart?.invoke(view)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        container.removeView(view)
                    }
                })
        }
    }
}
