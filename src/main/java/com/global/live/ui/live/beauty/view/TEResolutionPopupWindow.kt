package com.global.live.ui.live.beauty.view

/**
 * The beauty settings popup's callbacks: each switch it shows reports here
 * (TECameraBeautyHandler applies them to the kit).
 */
class TEResolutionPopupWindow {
    interface Listener {
        fun onOnlyBeautyWhiteOnSkin(isTurnOn: Boolean)
        fun onSmartBeautyTurnOn(isTurnOn: Boolean)
        fun onCropTextureSwitchTurnOn(isCrop: Boolean)
        fun onFaceBlockSwitchTurnOn(isTurnOn: Boolean)
        fun onEnhancedModeSwitchTurnOn(isEnable: Boolean)
    }
}
