package com.global.live.ui.live.beauty

import android.content.Context
import java.io.File

/**
 * The beauty SDK's set-up; TEBeautyPanelResource locks on it while it installs models, so that
 * set-up and install don't overlap.
 */
object TEBeautyLicense {

    /** Makes the SDK's resource folder (files/xmagic/light_assets) that the models go into. */
    fun prepareResCopy(context: Context) {
        File(context.filesDir, "xmagic/light_assets").mkdirs()
    }
}
