package com.global.live.ui.live.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * One PK prop effect (bomb, drink): plays the downloaded clip once on a TextureView and then
 * takes itself out of its container. release() stops it early.
 */
class PkBombAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private val textureView = TextureView(context).apply { isOpaque = false }
    private var mediaPlayer: MediaPlayer? = null
    private var path: String? = null
    private var videoSurface: Surface? = null

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textureView.surfaceTextureListener = this
    }

    /** Plays the clip at path as soon as the surface is ready. */
    fun play(path: String) {
        this.path = path
        textureView.surfaceTexture?.let { open(it) }
    }

    private fun open(texture: SurfaceTexture) {
        val source = path ?: return
        if (mediaPlayer != null) return
        val mp = MediaPlayer()
        mediaPlayer = mp
        try {
            mp.setSurface(Surface(texture).also { videoSurface = it })
            mp.setDataSource(source)
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener { finish() }
            mp.setOnErrorListener { _, _, _ -> finish(); true }
            mp.prepareAsync()
        } catch (e: Exception) {
            finish()
        }
    }

    private fun finish() {
        release()
        (parent as? ViewGroup)?.removeView(this)
    }

    /** Stops the clip and frees the player; the view stays where it is. */
    fun release() {
        path = null
        mediaPlayer?.release()
        mediaPlayer = null
        videoSurface?.release()
        videoSurface = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        open(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
