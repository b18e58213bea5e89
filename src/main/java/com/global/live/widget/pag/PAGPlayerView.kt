/*
 * Loads PAG compositions from assets or file paths on the IO dispatcher and shows them in a
 * PAGImageView. It remembers the last path so that repeating a request replays instead of
 * reloading. Loads run in a main-thread scope, and each new request cancels the previous job, so
 * only the latest one applies its result. Detaching marks the view, cancels the scope and stops
 * playback; attaching recreates the scope if it was cancelled. After stopAnimation,
 * isAnimationEnded blocks playAnimation until a new load or startAnimation clears it.
 */
package com.global.live.widget.pag

import android.content.Context
import android.util.AttributeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImageView

open class PAGPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PAGImageView(context, attrs, defStyleAttr) {
    private var pagComposition: PAGFile? = null
    private var path: String? = null
    private var viewScope = MainScope()
    private var loadJob: Job? = null
    var isAnimationEnded: Boolean = false
        private set
    var isViewDetached: Boolean = false
        private set

    /**
     * 加载assets路径动画
     */
    fun loadAssetsComposition(
        filePath: String,
        playMode: Int = 1,
        repeatCount: Int? = null,
        onPlay: (() -> Unit)? = null
    ) {
        isAnimationEnded = false
        // Same path with a composition already loaded: reuse it and only replay.
        if (this.path == filePath && this.pagComposition != null) {
            playAnimation(playMode, repeatCount, onPlay)
            return
        }
        if (this.pagComposition != null) {
            stopAnimation()
        }
        // Reset again because stopAnimation above set it true, which would make the later
        // playAnimation return without playing.
        isAnimationEnded = false
        path = filePath
        pagComposition = null
        loadJob?.cancel()
        loadJob = viewScope.launch {
            val newComposition = withContext(Dispatchers.IO) {
                PAGFile.Load(context.assets, filePath)
            }
            // Skip applying the result if the view detached while the file was loading.
            if (isViewDetached) {
                return@launch
            }
            pagComposition = newComposition
            playAnimation(playMode, repeatCount, onPlay)
        }
    }

    /**
     * 加载文件路径动画
     */
    fun loadComposition(
        filePath: String,
        playMode: Int = 1,
        repeatCount: Int? = null,
        onPlay: (() -> Unit)? = null
    ) {
        isAnimationEnded = false
        if (this.path == filePath && this.pagComposition != null) {
            playAnimation(playMode, repeatCount, onPlay)
            return
        }
        this.path = filePath
        this.pagComposition = null
        // Unlike the assets variant, this clears the shown composition directly without
        // stopAnimation, so isAnimationEnded stays false.
        composition = null
        loadJob?.cancel()
        loadJob = viewScope.launch {
            val newComposition = withContext(Dispatchers.IO) {
                PAGFile.Load(filePath)
            }
            if (isViewDetached) {
                return@launch
            }
            pagComposition = newComposition
            playAnimation(playMode, repeatCount, onPlay)
        }
    }

    /**
     * 播放动画
     * @param playMode 播放策略，2 时立即播放
     */
    fun playAnimation(
        playMode: Int = 1,
        repeatCount: Int? = null,
        onPlay: (() -> Unit)? = null
    ) {
        if (isViewDetached || isAnimationEnded) {
            return
        }
        if (repeatCount != null) {
            setRepeatCount(repeatCount)
        }
        // Assign only when nothing is shown, so a composition already on screen is kept.
        if (composition == null) {
            composition = pagComposition
        }
        // Mode 2 starts playback; any other mode only attaches the composition and leaves play to
        // the caller, yet onPlay still runs.
        when (playMode) {
            2 -> play()
        }
        onPlay?.invoke()
    }

    /**
     * 播放动画
     */
    fun startAnimation() {
        if (isViewDetached) {
            return
        }
        isAnimationEnded = false
        // Nothing loaded yet: return without playing, with the ended flag already cleared.
        val newComposition = pagComposition ?: return
        if (composition == null) {
            composition = newComposition
        }
        play()
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        isAnimationEnded = true
        pause()
        composition = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isViewDetached = false
        // A detach cancelled the old scope, so later loads need a fresh one.
        if (!viewScope.isActive) {
            viewScope = MainScope()
        }
    }

    override fun onDetachedFromWindow() {
        isViewDetached = true
        // Cancelling the scope also aborts any pending load job.
        viewScope.cancel()
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
