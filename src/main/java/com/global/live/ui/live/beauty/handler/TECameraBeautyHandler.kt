/*
 * Wraps one TEBeautyKit for a camera pipeline: it creates the kit once panel resources are ready,
 * applies the stored feature switches, runs textures through it, and forwards lifecycle calls and
 * popup toggles to it. A lock and a destroyed flag cover the race between asynchronous creation
 * and onDestroy, so a kit that finishes after destruction is released. Until the kit exists, each
 * call is a no-op and process returns its input texture.
 */
package com.global.live.ui.live.beauty.handler

import android.content.Context
import com.global.live.ui.live.beauty.TEBeautyPanelResource
import com.global.live.ui.live.beauty.model.TEFeatureConfig
import com.global.live.ui.live.beauty.view.TEResolutionPopupWindow
import com.tencent.effect.beautykit.TEBeautyKit
import com.tencent.effect.beautykit.model.TEUIProperty
import com.global.live.utils.LogUtils
import com.tencent.xmagic.XmagicApi
import com.tencent.xmagic.XmagicConstant

class TECameraBeautyHandler : TEResolutionPopupWindow.Listener {
    /**
     * Volatile so reads outside the lock, as in process and the toggle handlers, see the kit
     * assigned under the lock.
     */
    @Volatile
    private var beautyKit: TEBeautyKit? = null
    private val lock = Any()
    /**
     * Guarded by lock and checked both before and after asynchronous creation; nothing resets it
     * to false.
     */
    private var isDestroyed = false

    fun getKit(): TEBeautyKit? = beautyKit

    fun createBeautyKit(context: Context, listener: TEBeautyKit.OnInitListener) {
        // Only the application context is captured by the deferred callbacks.
        val applicationContext = context.applicationContext
        TEBeautyPanelResource.doOnReady {
            synchronized(lock) {
                // Skips creation if destroyed while waiting for resources; a destroy that lands
                // later is caught in the create callback.
                if (isDestroyed) return@doOnReady
            }
            create(applicationContext, listener)
        }
    }

    private fun create(context: Context, listener: TEBeautyKit.OnInitListener) {
        TEBeautyKit.create(context, XmagicConstant.EffectMode.PRO) { kit ->
            var stillAlive: Boolean
            synchronized(lock) {
                stillAlive = !isDestroyed
                // Publishing and the alive check share one lock section, so onDestroy cannot slip
                // between them.
                if (stillAlive) beautyKit = kit
            }
            if (stillAlive) {
                applyFeatureConfig(kit, context)
                listener.onInitResult(kit)
            } else {
                // Destroyed after onDestroy already ran, so the late kit is released here.
                kit.onDestroy()
            }
        }
    }

    /**
     * With no kit, the input texture id is returned unchanged.
     */
    fun process(textureId: Int, width: Int, height: Int): Int =
        beautyKit?.process(textureId, width, height) ?: textureId

    fun onResume() {
        beautyKit?.onResume()
    }

    fun onPause() {
        beautyKit?.onPause()
    }

    fun onDestroy() {
        val kit: TEBeautyKit?
        synchronized(lock) {
            isDestroyed = true
            kit = beautyKit
            beautyKit = null
        }
        // Released outside the lock after the field is cleared, so later calls see null.
        kit?.onDestroy()
    }

    override fun onOnlyBeautyWhiteOnSkin(isTurnOn: Boolean) {
        LogUtils.d(TAG, "onOnlyBeautyWhiteOnSkin$isTurnOn")
        beautyKit?.setFeatureEnableDisable("beauty.onlyWhitenSkin", isTurnOn)
    }

    override fun onSmartBeautyTurnOn(isTurnOn: Boolean) {
        LogUtils.d(TAG, "onSmartBeautyTurnOn$isTurnOn")
        beautyKit?.setFeatureEnableDisable("auto_beauty_switch", isTurnOn)
    }

    override fun onCropTextureSwitchTurnOn(isCrop: Boolean) {
        beautyKit?.setOutputTextureKeepRatio(if (isCrop) CROP_RATIO else 1f)
    }

    override fun onFaceBlockSwitchTurnOn(isTurnOn: Boolean) {
        beautyKit?.setFeatureEnableDisable("ai.segmentation.faceBlock.enable", isTurnOn)
    }

    override fun onEnhancedModeSwitchTurnOn(isEnable: Boolean) {
        val kit = beautyKit ?: return
        // Previously applied effect params are reapplied only when the mode change reports
        // success.
        if (kit.enableEnhancedMode(isEnable)) {
            val teSDKParamList = kit.getInUseSDKParamList()
            if (teSDKParamList != null) kit.setEffectList(teSDKParamList)
        }
    }

    companion object {
        private val TAG = TECameraBeautyHandler::class.java.name
        private const val CROP_RATIO = 0.9f

        /**
         * 按当前 [TEFeatureConfig] + 设备分级，对 [kit] 应用特性开关。
         * 设备分级结果会被内部用于抑制部分特性。
         */
        fun applyFeatureConfig(kit: TEBeautyKit, context: Context) {
            val config = TEFeatureConfig.getInstance()
            val deviceLevel = XmagicApi.getDeviceLevel(context).value
            // True for levels 1, 2 and 3: level 2 gives true, while 0 or 4 give false.
            val isDrop = 1 <= deviceLevel && deviceLevel < 4

            if (isDrop) {
                kit.setFeatureEnableDisable("ai.segmentation.skin.enable", false)
            }
            // When isDrop is true, this and the next two switches are forced off whatever the
            // config says.
            kit.setFeatureEnableDisable("beauty.onlyWhitenSkin", !isDrop && config.isOnWhiteSkinOnlySwitch)
            kit.setFeatureEnableDisable("auto_beauty_switch", !isDrop && config.isOnSmartBeautySwitch)
            // Crop ratio and enhanced mode follow the config regardless of device level.
            kit.setOutputTextureKeepRatio(if (config.isOnCropTextureSwitch) CROP_RATIO else 1f)
            kit.setFeatureEnableDisable(
                "ai.segmentation.faceBlock.enable",
                !isDrop && config.isOnFaceBlockSwitch,
            )
            kit.enableEnhancedMode(config.isOnEnhancedMode)
        }
    }
}
