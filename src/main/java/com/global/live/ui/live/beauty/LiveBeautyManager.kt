package com.global.live.ui.live.beauty

import android.app.Activity
import com.global.live.background.AppInstances
import com.global.live.ui.live.beauty.handler.TECameraBeautyHandler
import com.global.live.ui.live.beauty.view.TEBeautyPanelSheet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvevio.common.base.BaseApplication
import com.tencent.effect.beautykit.TEBeautyKit
import com.tencent.effect.beautykit.model.TEUIProperty
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * The beauty of a video room's own camera. attach puts the beauty kit into TRTC's local video
 * processing while the preview runs (2D textures in and out), with the params the beauty panel
 * saved (or the panels' defaults); detach takes it out and frees the kit. showPanel opens the
 * beauty panel on the kit in use.
 */
object LiveBeautyManager {
    private const val PIXEL_FORMAT_TEXTURE_2D = 2
    private const val BUFFER_TYPE_TEXTURE = 3

    private var trtcCloud: TRTCCloud? = null
    private var handler: TECameraBeautyHandler? = null

    /** The camera in use, as the video model last reported it. */
    var isFrontCamera = true
        private set
    var isMirror = false
        private set

    fun attach(cloud: TRTCCloud?, frontCamera: Boolean, mirror: Boolean) {
        notifyCameraChanged(frontCamera, mirror)
        if (cloud == null || cloud === trtcCloud) return
        detach()
        trtcCloud = cloud
        val beautyHandler = TECameraBeautyHandler().also { handler = it }
        cloud.setLocalVideoProcessListener(PIXEL_FORMAT_TEXTURE_2D, BUFFER_TYPE_TEXTURE,
            object : TRTCCloudListener.TRTCVideoFrameListener {
                override fun onGLContextCreated() {
                    beautyHandler.createBeautyKit(BaseApplication.getAppContext()) { kit -> kit.setEffectList(savedParams()) }
                }

                override fun onProcessVideoFrame(
                    srcFrame: TRTCCloudDef.TRTCVideoFrame,
                    dstFrame: TRTCCloudDef.TRTCVideoFrame
                ): Int {
                    dstFrame.texture.textureId =
                        beautyHandler.process(srcFrame.texture.textureId, srcFrame.width, srcFrame.height)
                    return 0
                }

                override fun onGLContextDestory() {
                    beautyHandler.onDestroy()
                }
            })
    }

    fun detach() {
        trtcCloud?.setLocalVideoProcessListener(PIXEL_FORMAT_TEXTURE_2D, BUFFER_TYPE_TEXTURE, null)
        trtcCloud = null
        handler?.onDestroy()
        handler = null
    }

    fun notifyCameraChanged(frontCamera: Boolean, mirror: Boolean) {
        isFrontCamera = frontCamera
        isMirror = mirror
    }

    /**
     * Opens the panel (of [type]) on the kit of the running preview; false, and nothing shown,
     * when no preview is attached. [onDismiss] runs when the panel closes.
     */
    fun showPanel(activity: Activity, type: TEBeautyPanelSheet.PanelType, onDismiss: (() -> Unit)? = null): Boolean {
        val beautyHandler = handler ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        TEBeautyPanelSheet.show(activity, { onReady, onFailed ->
            val kit = beautyHandler.getKit()
            if (kit != null) onReady(kit) else onFailed()
        }, type, onDismiss)
        return true
    }

    /** The params the panel saved, else the panels' defaults. */
    private fun savedParams(): List<TEUIProperty.TESDKParam> {
        val json = AppInstances.getCommonPreference().getString("key_te_beauty_params", "") ?: ""
        if (json.isNotEmpty()) {
            runCatching {
                Gson().fromJson<List<TEUIProperty.TESDKParam>>(json, object : TypeToken<List<TEUIProperty.TESDKParam>>() {}.type)
            }.getOrNull()?.let { return it }
        }
        return TEBeautyPanelSheet.loadDefaultParams(BaseApplication.getAppContext())
    }
}
