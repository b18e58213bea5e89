package com.global.live.ui.live.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.FileLoader
import com.global.base.json.live.GiftAvatarsJson
import com.global.base.json.live.LiveAvatarsIndexJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.AvatarLocationJson
import com.opensource.svgaplayer.SVGAParser
import java.io.File
import java.net.URL

/**
 * Plays one full-screen effect: type 2 is a video, type 3 an APNG file, any other type an SVGA
 * movie. It plays [anim]'s count times (unless [isRepeat] keeps it looping), counts the finished
 * plays in [curCnt], and tells the [OnAnimListener] when it starts and ends. A remote effect is
 * fetched into the cache first (onDownload, onDownloadEnd); one that cannot be had ends in onError.
 */
class LiveAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnAnimListener {
        fun onAnimStart()
        fun onAnimEnd()
        /** The effect is not on the device yet and is being fetched. */
        fun onDownload()
        fun onDownloadEnd()
        /** The effect could not be fetched or played; onAnimEnd does not follow. */
        fun onError()
    }

    /** The SVGA surface; it is animating while an SVGA movie plays. */
    class SvgaImageView(context: Context) : ImageView(context) {
        var isAnimating = false
    }

    /** A video effect drawn on a TextureView; isStarting while it plays. */
    inner class AnimPlayer(private val path: String, private val times: Int) : TextureView.SurfaceTextureListener {
        var isStarting = false
        private var mediaPlayer: MediaPlayer? = null
        private var surface: Surface? = null
        private var played = 0

        fun start() {
            isStarting = true
            if (textureView.isAvailable) open(textureView.surfaceTexture!!) else textureView.surfaceTextureListener = this
        }

        private fun open(texture: SurfaceTexture) {
            val mp = MediaPlayer()
            mediaPlayer = mp
            try {
                mp.setSurface(Surface(texture).also { surface = it })
                mp.setDataSource(path)
                mp.setOnPreparedListener { it.start() }
                mp.setOnCompletionListener {
                    played++
                    curCnt++
                    if (isRepeat || played < times) it.start() else finish()
                }
                mp.setOnErrorListener { _, _, _ -> fail(); true }
                mp.prepareAsync()
            } catch (e: Exception) {
                fail()
            }
        }

        fun stop() {
            isStarting = false
            mediaPlayer?.release()
            mediaPlayer = null
            surface?.release()
            surface = null
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            if (isStarting && mediaPlayer == null) open(surface)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            stop()
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    val svgaImageView = SvgaImageView(context)
    private val apngView = ImageView(context)
    private val textureView = TextureView(context)

    var player: AnimPlayer? = null
    var apngDrawable: APNGDrawable? = null
    var isRepeat = false
    var curCnt = 0
    private var soundPlayer: MediaPlayer? = null
    private var onAnimListener: OnAnimListener? = null
    private var playing = false
    /** Bumped by each anim and release, so a fetch that ends late plays nothing. */
    private var loadGeneration = 0

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(apngView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(svgaImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Takes the content its holder inflated apart for it (view_live_anim); it goes beneath the
     * players, which this view builds itself.
     */
    fun initView(view: android.view.View) {
        addView(view, 0)
    }

    fun setOnAnimListener(listener: OnAnimListener?) {
        onAnimListener = listener
    }

    /** Gives the video a width:height of [width]:[height] at this view's width; returns its height. */
    fun setPlayerSize(width: Int, height: Int): Int {
        val w = if (this.width > 0) this.width else resources.displayMetrics.widthPixels
        val h = w * height / width
        textureView.layoutParams = LayoutParams(w, h)
        return h
    }

    fun anim(
        tag: Int?,
        anim_res: String?,
        sound: String? = null,
        cnt: Int = 1,
        show_effect_avatar: Boolean? = false,
        avatar_location: AvatarLocationJson? = null,
        member: MemberJson? = null,
        svga_avatar_key: String? = null,
        avatars: List<GiftAvatarsJson>? = null,
        tag_tag: String? = null,
        avatar_index: LiveAvatarsIndexJson? = null
    ) {
        release()
        curCnt = 0
        if (anim_res.isNullOrEmpty()) {
            onAnimListener?.onError()
            return
        }
        val times = if (cnt > 0) cnt else 1
        val generation = ++loadGeneration
        if (!anim_res.startsWith("http")) {
            play(tag, anim_res, sound, times)
            return
        }
        // A remote effect is fetched once into the cache, then played from there.
        val file = File(context.cacheDir, "live_anim/" + anim_res.hashCode().toUInt().toString(16))
        if (file.exists()) {
            play(tag, file.path, sound, times)
            return
        }
        onAnimListener?.onDownload()
        Thread {
            val ok = try {
                file.parentFile?.mkdirs()
                val tmp = File(file.path + ".tmp")
                URL(anim_res).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                tmp.renameTo(file)
            } catch (e: Exception) {
                false
            }
            post {
                if (generation != loadGeneration) return@post
                onAnimListener?.onDownloadEnd()
                if (ok) play(tag, file.path, sound, times) else onAnimListener?.onError()
            }
        }.start()
    }

    private fun play(tag: Int?, path: String, sound: String?, times: Int) {
        playing = true
        onAnimListener?.onAnimStart()
        if (!sound.isNullOrEmpty()) playSound(sound)
        when (tag) {
            2 -> player = AnimPlayer(path, times).also { it.start() }
            3 -> playApng(path, times)
            else -> playSvga(path)
        }
    }

    private fun playApng(path: String, times: Int) {
        if (!File(path).exists()) {
            fail()
            return
        }
        val drawable = APNGDrawable(FileLoader(path))
        drawable.setLoopLimit(if (isRepeat) 0 else times)
        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                curCnt += times
                finish()
            }
        })
        apngDrawable = drawable
        apngView.setImageDrawable(drawable)
        drawable.start()
    }

    private fun playSvga(path: String) {
        svgaImageView.isAnimating = true
        val completion = object : SVGAParser.ParseCompletion {
            override fun onError() {
                fail()
            }
        }
        if (File(path).exists()) SVGAParser(context).decodeFromFile(path, completion)
        else SVGAParser(context).decodeFromAssets(path, completion)
    }

    private fun playSound(path: String) {
        val mp = MediaPlayer()
        try {
            soundPlayer = mp.apply {
                setDataSource(path)
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            mp.release()
            soundPlayer = null
        }
    }

    private fun finish() {
        if (!playing) return
        stopAll()
        onAnimListener?.onAnimEnd()
    }

    private fun fail() {
        if (!playing) return
        stopAll()
        onAnimListener?.onError()
    }

    private fun stopAll() {
        playing = false
        player?.stop()
        player = null
        apngDrawable?.stop()
        apngDrawable = null
        apngView.setImageDrawable(null)
        svgaImageView.isAnimating = false
        soundPlayer?.release()
        soundPlayer = null
    }

    /** Stops whatever plays, without telling the listener. */
    fun release() {
        loadGeneration++
        stopAll()
    }
}
