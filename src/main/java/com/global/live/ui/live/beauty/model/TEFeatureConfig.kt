package com.global.live.ui.live.beauty.model

/**
 * The beauty kit's feature switches that TECameraBeautyHandler.applyFeatureConfig applies to a new
 * kit (whiten skin only, smart beauty, crop texture, face block, enhanced mode). All start off.
 */
class TEFeatureConfig private constructor() {
    var isOnWhiteSkinOnlySwitch = false
    var isOnSmartBeautySwitch = false
    var isOnCropTextureSwitch = false
    var isOnFaceBlockSwitch = false
    var isOnEnhancedMode = false

    companion object {
        private val shared by lazy { TEFeatureConfig() }

        @JvmStatic
        fun getInstance(): TEFeatureConfig = shared
    }
}
