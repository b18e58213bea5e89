/*
 * Plays a local PAG win or lose effect for a PK result and shows the result sheet once the effect
 * ends. showPkResultWithVictoryAnim picks the asset from winner. It shows the sheet at once when
 * the page is not visible, effects are off or no asset file exists. play keeps one
 * RtlPAGPlayerView at a time and holds the completion callback in onComplete. hide and
 * removePagView clear both, so hiding during playback also drops the pending sheet.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.global.base.download.DownloaderAssets
import com.global.live.ui.live.net.json.PkResultJson
import com.global.base.utils.ActivityUtils
import com.global.live.common.HiyaConstants
import com.global.live.ui.live.PagImageViewListenerAdapter
import com.global.live.ui.sheet.PkReslutSheet
import com.global.live.widget.pag.RtlPAGPlayerView
import org.libpag.PAGImageView

/**
 * 主播 PK 胜负动效播放层。
 *
 * 流程：
 * - 调用 [showPkResultWithVictoryAnim] 播放胜负动效；
 * - 动效播完才弹结算面板。
 */
class PkVictoryAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 当前正在播放的 PAG view；以字段持有，stop 时统一清理。
    private var pagView: RtlPAGPlayerView? = null
    // 动画播放完成后的回调。
    private var onComplete: (() -> Unit)? = null

    init {
        // 允许子 View 绘制超出边界。
        clipChildren = false
        clipToPadding = false
        visibility = GONE
    }

    /**
     * 播放主播侧胜负动效的统一入口。
     *
     * 胜负效果是本地素材资源，只依赖 winner 即可决定播哪个资源。
     * 这里只负责胜负 PAG 动效和结算面板的衔接。
     */
    fun showPkResultWithVictoryAnim(pkResultJson: PkResultJson?) {
        // 页面不可见或关闭动效时直接弹面板。
        if (!isPageVisible() || HiyaConstants.IS_STOP_EFFECT) {
            showPkResultSheet(pkResultJson)
            return
        }
        val activity = context as? Activity ?: return
        // 按 winner 映射本地素材资源。
        val effectId: Long? = when (pkResultJson?.winner) {
            // winner 0 and winner 1 each map to their own asset id. Any other or missing winner
            // gives null, so winner 2, for example, goes straight to the sheet.
            0 -> 10329L
            1 -> 10330L
            else -> null
        }
        // 兜底语义：没有素材 / 素材缺失 / 未知 winner，都不能阻塞结算展示，直接弹面板。
        val filePath = effectId?.let { DownloaderAssets.getFilePath(activity, it) }
        if (filePath.isNullOrEmpty()) {
            showPkResultSheet(pkResultJson)
            return
        }
        // 动效播完后再展示结算面板。
        play(filePath) {
            showPkResultSheet(pkResultJson)
        }
    }

    private fun showPkResultSheet(pkResultJson: PkResultJson?) {
        (context as? Activity)?.let {
            PkReslutSheet(it, pkResultJson).showOption()
        }
    }

    private fun isPageVisible(): Boolean {
        val activity = context as? Activity ?: return false // 没有 Activity 环境时不展示。
        if (ActivityUtils.isDestroy(activity)) return false // Activity 已销毁。
        if (!isAttachedToWindow) return false // View 未挂载。

        // When a BaseLiveContentView ancestor exists, it decides visibility, and an exiting one
        // counts as hidden even while still shown. Otherwise the window's decor view decides.
        findLiveContentView()?.let { contentView ->
            if (contentView.isExit) return false
            return contentView.isShown
        }

        return activity.window?.decorView?.isShown == true
    }

    private fun findLiveContentView(): BaseLiveContentView? {
        var p: ViewParent? = parent
        while (p != null) {
            if (p is BaseLiveContentView) return p
            p = p.parent
        }
        return null
    }

    private fun play(filePath: String, onComplete : () -> Unit = {}) {
        if (filePath.isEmpty()) {
            onComplete()
            return
        }
        // The callback is stored before removePagView, which is told to keep it. A plain hide at
        // this point would wipe it.
        this.onComplete = onComplete
        // 显示容器。
        visibility = VISIBLE
        // 每次播放前先清掉旧的 PAG View（保留本次回调），避免两个 PAG View 叠在一起。
        removePagView(keepCallback = true)

        val pagView = RtlPAGPlayerView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addListener(object : PagImageViewListenerAdapter() {
                override fun onAnimationEnd(pagImageView: PAGImageView) {
                    // 播放结束后收尾，再执行回调。
                    val oldOnComplete = this@PkVictoryAnimView.onComplete
                    // The callback is taken and cleared before hide, because hide wipes onComplete
                    // and the callback would otherwise be lost. Clearing it first also stops it
                    // from running twice.
                    this@PkVictoryAnimView.onComplete = null

                    hide()

                    oldOnComplete?.invoke();
                }
            })
        }
        addView(pagView)
        this.pagView = pagView

        pagView.loadComposition(filePath, 2, 1)

    }

    /**
     * Hiding during playback also discards the pending callback, so the result sheet for that play
     * is not shown.
     */
    fun hide() {
        // 隐藏时统一清理 PAG View 和回调。
        removePagView()
        visibility = GONE
    }

    /**
     * Stops and detaches the current player. keepCallback set to true leaves onComplete in place
     * for a play that is about to start.
     */
    private fun removePagView(keepCallback: Boolean = false) {
        pagView?.stopAnimation()
        // 解除字段引用。
        pagView = null
        removeAllViews()
        if (!keepCallback) {
            onComplete = null
        }
    }

}
