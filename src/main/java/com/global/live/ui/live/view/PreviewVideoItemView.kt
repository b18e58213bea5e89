/*
 * Keeps the MediaPlayer alive only while the view is resumed and the TextureView's surface exists.
 * Both onResume and onSurfaceTextureAvailable can open the player, so whichever of the two comes
 * last starts it. The cover image sits above the video until the first frame is rendered. On any
 * open or decode error, the player is released and the listener gets the cover url.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.ext.glideLoad

/**
 * Loops the room's video background (a local file at [path]) on a TextureView while resumed. When
 * the video cannot be decoded, the listener gets the static cover url to show instead.
 */
class PreviewVideoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    interface OnMediaCodecErrorListener {
        fun onMediaCodecError(url: String?)
    }

    var static_bg_cover: String? = null
    var path: String? = null
        set(value) {
            // A different path frees the current player. A new one opens only on the next onResume
            // or surface callback. Setting the same path leaves playback alone.
            if (field != value) release()
            field = value
        }

    private var onMediaCodecErrorListener: OnMediaCodecErrorListener? = null
    private val textureView = TextureView(context)
    private val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var mediaPlayer: MediaPlayer? = null
    private var isResumed = false
    /**
     * start() is called only after prepareAsync has finished, so this flag decides whether
     * onResume may call it.
     */
    private var isPrepared = false
    private var videoSurface: Surface? = null

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [static_bg_cover] over the video until its first frame is drawn. */
    fun setBgCover() {
        coverView.visibility = VISIBLE
        coverView.glideLoad(static_bg_cover)
    }

    fun setOnMediaCodecErrorListener(listener: OnMediaCodecErrorListener?) {
        onMediaCodecErrorListener = listener
    }

    fun onResume() {
        isResumed = true
        val player = mediaPlayer
        // A player that is still preparing is not started here. Its prepared listener starts it
        // because isResumed is now true.
        if (player != null) {
            if (isPrepared) player.start()
        } else if (textureView.isAvailable) {
            // Without a surface nothing opens here; onSurfaceTextureAvailable opens the player
            // once the surface exists.
            textureView.surfaceTexture?.let { open(it) }
        }
    }

    fun onPause() {
        isResumed = false
        // A player that is still preparing is left as it is. Its prepared listener will not start
        // it while isResumed is false.
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
    }

    private fun open(surfaceTexture: SurfaceTexture) {
        val videoPath = path ?: return
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            videoSurface = Surface(surfaceTexture)
            player.setSurface(videoSurface)
            player.setDataSource(videoPath)
            // The background loops forever and is muted.
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.setOnPreparedListener {
                isPrepared = true
                if (isResumed) it.start()
            }
            player.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) coverView.visibility = GONE
                false
            }
            player.setOnErrorListener { _, _, _ ->
                onError()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            // setDataSource can throw, for example on a missing file. It takes the same path as a
            // decode error.
            onError()
        }
    }

    private fun onError() {
        release()
        onMediaCodecErrorListener?.onMediaCodecError(static_bg_cover)
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        videoSurface?.release()
        videoSurface = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Opens only while resumed and when no player exists. Otherwise onResume opens it later.
        if (isResumed && mediaPlayer == null) open(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The player goes first because its surface is going away. Returning true lets the
        // TextureView release the SurfaceTexture.
        release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
