/*
 * Hosts a video controller's render view and switches between a waiting cover and live video. It
 * also shows a network status label and a reconnect tip. bindHost and bindAudience first call
 * unbind to release any previous controller, then attach a new or reused controller and install
 * videoListener. That listener's callbacks drive the cover, the network feedback and the caller's
 * callbacks. takeVideoController hands an audience controller out without releasing it, while
 * unbind releases it. Window attach and detach bind the feedback tip view and schedule or cancel a
 * delayed waiting message.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomJson
import com.global.base.utils.ColorUtils
import com.global.live.room.databinding.ViewLiveVideoRenderBinding
import com.global.live.ui.live.agora.LiveVideoAudienceController
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.agora.LiveVideoController
import com.global.live.ui.live.agora.LiveVideoHostController
import com.global.live.ui.live.agora.LiveVideoListener
import com.global.live.ui.live.agora.LiveVideoModel
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.live.ui.live.agora.LiveVideoQualityStore
import com.global.resource.R
import com.xl.basic.coreutils.log.XLLog

/**
 * 直播视频渲染组件。
 *
 * 调用 [unbind] 释放渲染资源。
 */
class LiveVideoRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val TAG = "LiveVideoRenderView"

    private val binding: ViewLiveVideoRenderBinding =
        ViewLiveVideoRenderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once from the inflated layout so setPkMode can restore it after PK mode ends.
     */
    private val defaultNetworkStatusTopMargin: Int = run {
        val lp = binding.videoNetworkStatus.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin
    }

    fun setPkMode(isPk:Boolean) {
        val lp = binding.videoNetworkStatus.layoutParams as ViewGroup.MarginLayoutParams
        // PK mode uses a 20 dp margin; the early return avoids a relayout when the margin is
        // unchanged.
        val targetTopMargin = if (isPk) getDp(20).toInt() else defaultNetworkStatusTopMargin
        if (lp.topMargin == targetTopMargin) return
        lp.topMargin = targetTopMargin
        binding.videoNetworkStatus.layoutParams = lp
    }
    private var videoController: LiveVideoController? = null
    private var onFatalError: ((String) -> Unit)? = null
    private var onNetworkStateChanged: ((LiveVideoNetworkState) -> Unit)? = null
    /**
     * unbind replaces this with a fresh instance, or prepareBinding replaces it with one from the
     * caller, which lets tip state carry across render views.
     */
    private var networkFeedback = LiveVideoNetworkFeedback()
    private var videoAvailable = false
    /**
     * Set only in showVideoState and never cleared here. It decides whether the waiting message
     * shows at once or only after the delay.
     */
    private var hasReceivedFirstVideoFrame = false
    private var delayWaitMsgRunnable: Runnable? = null

    init {
        binding.viewWaitCover.background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(
                    ColorUtils.parseColor("#333333"),
                    ColorUtils.parseColor("#000000")
                )
            }
    }
    private var coverUrl: String? = null

    private val videoListener = object : LiveVideoListener {
        override fun onVideoUnavailable() {
            showWaitingState()
        }

        override fun onFirstVideoFrame() {
            showVideoState()
        }

        override fun onNetworkStateChanged(state: LiveVideoNetworkState) {
            XLLog.d(TAG, "onNetworkStateChanged:state:$state")
            onNetworkStateChanged?.invoke(state)
            // Order: notify the caller, update tip state, then refresh the status label from the
            // new localState.
            networkFeedback.onLocalNetworkChanged(state)
            renderNetworkStatus()
        }

        override fun onAnchorNetworkReconnecting(reconnecting: Boolean) {
            networkFeedback.onAnchorNetworkReconnecting(reconnecting)
        }

        override fun onFatalError(message: String) {
            onFatalError?.invoke(message)
        }
    }

    fun setRoomData(roomJson: RoomJson?) {
        setWaitingCover(roomJson?.bg_cover)
    }

    fun setWaitingCover(url: String?) {
        // Null or blank URLs keep the current cover, and the same URL skips a reload.
        val newCover = url?.takeIf { it.isNotBlank() } ?: return
        if (newCover == coverUrl) return
        coverUrl = newCover
        binding.viewWaitCover.glideLoad(newCover)
    }

    /**
     * 显示主播视频。
     *
     * @param reusedController 旧的 LiveVideoController，非 null 时复用其渲染视图。
     */
    fun bindHost(
        onFatalError: (String) -> Unit,
        reusedController: LiveVideoHostController? = null,
        networkFeedback: LiveVideoNetworkFeedback? = null
    ) {
        prepareBinding(onFatalError, networkFeedback)
        // A reused controller with the camera on is treated as already rendering, so the cover is
        // hidden at once; otherwise the cover stays until the first frame.
        if (reusedController?.getConfig()?.cameraEnabled == true) {
            showVideoState()
        } else {
            showWaitingState()
        }

        // New host controllers take their quality from LiveVideoQualityStore.get(true); both new
        // and reused controllers then start publishing.
        val controller = reusedController ?: LiveVideoModel.instance.createHostController(
            context,
            LiveVideoConfig(quality = LiveVideoQualityStore.get(true)),
        )
        attachController(controller)
        controller.startPublish()
    }

    /**
     * 显示观众视频。
     *
     * @param reusedController 旧的 LiveVideoController，非 null 时复用其渲染视图。
     * @param remoteTransCodeUserId 与画质一同传给控制器的远端 UID。
     * @param networkFeedback 网络提示组件，为 null 时使用新建的组件。
     */
    fun bindAudience(
        onFatalError: (String) -> Unit,
        remoteUserId: String?,
        quality: LiveVideoConfig.Quality,
        remoteTransCodeUserId: String? = null,
        reusedController: LiveVideoAudienceController? = null,
        networkFeedback: LiveVideoNetworkFeedback? = null
    ) {
        prepareBinding(onFatalError, networkFeedback)

        val controller = reusedController ?: LiveVideoModel.instance.createAudienceController(context)
        attachController(controller)
        // A null or blank remote user skips binding, but quality is still set and video resumed.
        if (!remoteUserId.isNullOrBlank()) {
            controller.bindRemoteUser(remoteUserId)
        }
        controller.setVideoQuality(quality, remoteTransCodeUserId)
        controller.resumeVideo()
    }

    private fun showDelayWaitMsg(){
        // Created once and reused so removeDelayWaitMsg can cancel the same instance.
        if (delayWaitMsgRunnable == null) {
            delayWaitMsgRunnable = Runnable {
                // Checked when the runnable runs, so a first frame within the 3000 ms window
                // suppresses the message.
                if (hasReceivedFirstVideoFrame.not()) {
                    binding.tvWaitMsg.visibility = View.VISIBLE
                }
            }
        }
        postDelayed(delayWaitMsgRunnable, 3000)
    }

    private fun removeDelayWaitMsg(){
        delayWaitMsgRunnable?.let {
            removeCallbacks(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinding on attach lets tips show again after a detach unbound the view.
        networkFeedback.bindView(binding.tvNetworkTip)
        if (hasReceivedFirstVideoFrame.not()) {
            showDelayWaitMsg()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeDelayWaitMsg()
        networkFeedback.unbindView(binding.tvNetworkTip)
    }

    private fun prepareBinding(
        onFatalError: (String) -> Unit,
        networkFeedback: LiveVideoNetworkFeedback?
    ) {
        // Releases the previous controller and resets feedback before the new binding is set up.
        unbind()
        this.onFatalError = onFatalError
        // With null, the fresh instance created by unbind is kept.
        if (networkFeedback != null) {
            this.networkFeedback = networkFeedback
        }
        this.networkFeedback.bindView(binding.tvNetworkTip)
        binding.tvWaitMsg.visibility = View.GONE
        // Reflects the feedback's current localState; for example, a passed-in feedback already in
        // RECONNECTING shows the label immediately.
        renderNetworkStatus()
    }

    fun setOnNetworkStateChangedListener(listener: ((LiveVideoNetworkState) -> Unit)?) {
        onNetworkStateChanged = listener
    }

    fun start() {
        videoController?.resumeVideo()
    }

    fun stop() {
        videoController?.pauseVideo()
    }

    fun currentController(): LiveVideoController? = videoController

    fun isVideoAvailable(): Boolean = videoAvailable

    /**
     * 从组件中取出观众控制器，取出后不释放该控制器。
     */
    fun takeVideoController(): LiveVideoAudienceController? {
        // For a host controller or no controller, this returns null and leaves everything bound.
        val controller = videoController as? LiveVideoAudienceController ?: return null
        networkFeedback.unbindView(binding.tvNetworkTip)
        // Unlike unbind, this does not release the controller and keeps the current
        // networkFeedback.
        detachVideoView(controller)
        controller.setListener(null)
        videoController = null
        onFatalError = null
        binding.videoNetworkStatus.visibility = View.GONE
        return controller
    }

    /**
     * 释放渲染视图资源。
     */
    fun unbind() {
        networkFeedback.unbindView(binding.tvNetworkTip)
        // A fresh instance resets localState to GOOD and clears the reconnect tip pairing.
        networkFeedback = LiveVideoNetworkFeedback()
        videoController?.let { controller ->
            detachVideoView(controller)
            controller.release()
        }
        videoController = null
        onFatalError = null
        binding.videoNetworkStatus.visibility = View.GONE
    }

    private fun attachController(controller: LiveVideoController) {
        videoController = controller
        controller.setListener(videoListener)

        val videoView = controller.getView()
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        binding.videoRenderContainer.addView(
            videoView,
            0,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT),
        )
    }

    private fun detachVideoView(controller: LiveVideoController) {
        val videoView = controller.getView()
        // Removes the view only if it is still in this container, so a view already moved
        // elsewhere is left alone.
        if (videoView.parent === binding.videoRenderContainer) {
            binding.videoRenderContainer.removeView(videoView)
        }
    }

    private fun showWaitingState() {
        videoAvailable = false
        // Once video has been seen, losing it shows the message at once; before the first frame,
        // only the delayed runnable shows it.
        if (hasReceivedFirstVideoFrame) {
            binding.tvWaitMsg.visibility = View.VISIBLE
        }
        binding.viewWaitCover.visibility = View.VISIBLE
    }

    private fun showVideoState() {
        hasReceivedFirstVideoFrame = true
        videoAvailable = true
        // Cancels the pending delayed waiting message.
        removeDelayWaitMsg()
        binding.tvWaitMsg.visibility = View.GONE
        binding.viewWaitCover.visibility = View.GONE
    }

    fun currentNetworkFeedback(): LiveVideoNetworkFeedback = networkFeedback

    private fun renderNetworkStatus() {
        binding.videoNetworkStatus.setText(R.string.md5_8d643610058cbc124dd72ddebcdfe514)
        binding.videoNetworkStatus.visibility =
            if (networkFeedback.localState != LiveVideoNetworkState.GOOD) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
