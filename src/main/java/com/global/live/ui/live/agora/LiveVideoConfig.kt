/*
 * Mutable video settings whose defaults are camera on, front camera, SD quality and mirroring off.
 */
package com.global.live.ui.live.agora

data class LiveVideoConfig(

    var cameraEnabled: Boolean = true,

    var frontCamera: Boolean = true,

    var quality: Quality = Quality.SD,

    var mirrorMode: MirrorMode = MirrorMode.DISABLE
) {

    enum class Quality {
        HD,
        SD
    }

    enum class MirrorMode {
        ENABLE,
        DISABLE
    }
}
