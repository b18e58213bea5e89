/*
 * Stops and closes the identity SDK camera through its singleton, then logs whether the reference
 * cleared. Exceptions are caught and logged, never thrown to callers.
 */
package com.global.live.faceverify

import com.alrodor.identity.platform.camera.AndroidImpl
import com.xl.basic.coreutils.log.XLLog

/**
 * 停止并关闭核身 SDK 的摄像头，并记录释放结果。
 */
object AliFaceCameraRelease {
    private const val TAG = "AliFaceCameraRelease"

    fun release() {
        runCatching {
            val sdk = AndroidImpl.getInstance()
            // Read before stopping, so the log shows whether any camera was open.
            val hadCamera = sdk.camera != null
            sdk.stopCamera()
            sdk.closeCamera()
            if (sdk.camera == null) {
                XLLog.d(TAG, "camera released, hadCamera=$hadCamera")
            } else {
                XLLog.e(TAG, "camera release incomplete: camera reference remains")
            }
        }.onFailure {
            XLLog.e(TAG, "camera release failed: ${it::class.java.simpleName}: ${it.message}")
        }
    }
}
