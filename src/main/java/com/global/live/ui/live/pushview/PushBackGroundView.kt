/*
 * Shows a live-room background either as a static image through Glide or as a looping PAG
 * animation, keeping one of two child views visible at a time. Each setter loads its source
 * (remote URL, local path or resource id) and then calls showPagBG to switch visibility. clearRes
 * releases the image drawable and stops and detaches any PAG composition. The binding is null in
 * the layout editor, so every access uses safe calls.
 */
package com.global.live.ui.live.pushview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadFile
import com.global.base.firebase.CrashLogProxy
import com.global.live.utils.SVGAUtil
import com.global.live.room.databinding.ViewPushBackgroundViewBinding
import com.global.live.widget.pag.MyPAGView
import org.libpag.PAGFile

/**
 * 直播间背景展示(包含Png和Pag格式)
 */
class PushBackGroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this frame at construction; skipped in edit mode, so every later
     * call does nothing there.
     */
    private var mBinding: ViewPushBackgroundViewBinding? = if (!isInEditMode) {
        ViewPushBackgroundViewBinding.inflate(LayoutInflater.from(context), this, true)
    } else null

    /**
     * 直播间设置背景资源路径
     */
    fun setBGUrlData(isAnimate: Boolean?, bgUrl: String?) {
        // A null isAnimate counts as false, so it takes the static-image branch.
        if (isAnimate == true) {
            mBinding?.let { binding ->
                binding.pagPushBackgroundBg?.let {
                    loadPagView(it, bgUrl)
                    // Visibility switches right away, but the composition is only set when the
                    // download completes, so the PAG view can be blank until then.
                    showPagBG(true)
                }
            }
        } else {
            mBinding?.ivPushBackgroundBg?.glideLoad(bgUrl)
            showPagBG(false)
        }
    }

    /**
     * 直播间设置PNG类型的背景
     */
    fun setBGPngResData(resID: Int?) {
        mBinding?.ivPushBackgroundBg?.glideLoad(resID)
        showPagBG(false)
    }

    /**
     * 设置本地背景资源路径
     */
    fun setBGPathData(isAnimate: Boolean?, path: String?) {
        if (isAnimate == true) {
            mBinding?.pagPushBackgroundBg?.let {
                // The local path is loaded directly on the calling thread, with no download step.
                it.composition = PAGFile.Load(path)
                // In PAG a repeat count of 0 loops the animation indefinitely.
                it.setRepeatCount(0)
                it.play()
            }
            CrashLogProxy.log("Pag_PushBackGroundView", "setBGPathData")

            showPagBG(true)
        } else {
            mBinding?.ivPushBackgroundBg?.glideLoadFile(path)
            showPagBG(false)
        }
    }

    /**
     * 直播间设置Pag类型背景
     */
    fun loadPagView(view: MyPAGView, path: String?) {
        UseLoadResource.loadResourceFromUrl(
            path, "pag",
            object : SVGAUtil.OnDownloadComplete {
                // Download failures are ignored, so the view keeps whatever composition it already
                // had.
                override fun onError() {}

                override fun onComplete(path: String?) {
                    var pagFile: PAGFile? = null
                    try {
                        // If loading throws, pagFile stays null and the view's composition is
                        // cleared below.
                        pagFile = PAGFile.Load(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    view.composition = pagFile
                    view.setRepeatCount(0)
                    view.play()
                }
            })
    }

    /**
     * 切换pag或者png背景展示
     */
    fun showPagBG(showPagBG: Boolean) {
        if (showPagBG) {
            // Each view's visibility is checked before it is set, so it only changes when needed.
            if (mBinding?.pagPushBackgroundBg?.visibility != View.VISIBLE) {
                mBinding?.pagPushBackgroundBg?.visibility = View.VISIBLE
            }
            if (mBinding?.ivPushBackgroundBg?.visibility != View.GONE) {
                mBinding?.ivPushBackgroundBg?.visibility = View.GONE
            }
        } else {
            if (mBinding?.pagPushBackgroundBg?.visibility != View.GONE) {
                mBinding?.pagPushBackgroundBg?.visibility = View.GONE
            }
            if (mBinding?.ivPushBackgroundBg?.visibility != View.VISIBLE) {
                mBinding?.ivPushBackgroundBg?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 展示完后清除资源
     */
    fun clearRes() {
        // Also removes any background drawable set on this frame itself.
        if (background != null) {
            background = null
        }
        val bg = mBinding?.ivPushBackgroundBg?.drawable
        if (bg != null) {
            mBinding?.ivPushBackgroundBg?.setImageDrawable(null)
        }
        val pagcomposition = mBinding?.pagPushBackgroundBg?.composition
        if (pagcomposition != null) {
            mBinding?.pagPushBackgroundBg?.let {
                if (it.composition != null) {
                    // Playback is stopped before the composition is detached.
                    it.stop()
                    it.composition = null
                }
            }
        }
    }
}
