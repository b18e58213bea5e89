/*
 * Process-wide singleton that delegates controller creation to TXLiveVideoModel.instance and holds
 * at most one host controller kept from preview. savePreviewController stores a controller with
 * its listener cleared and releases any different one already held. takePreviewController hands
 * ownership to the caller and empties the slot, and discardPreviewController releases whatever is
 * held.
 */
package com.global.live.ui.live.agora

import android.content.Context
import com.global.live.ui.live.agora.tx.TXLiveVideoModel

class LiveVideoModel private constructor() {

    private val videoModel: BaseLiveVideoModel = TXLiveVideoModel.instance

    private var previewController: LiveVideoHostController? = null

    fun createHostController(
        context: Context,
        config: LiveVideoConfig=LiveVideoConfig()
    ): LiveVideoHostController {
        return videoModel.createHostController(context, config)
    }

    fun createAudienceController(
        context: Context,
        config: LiveVideoConfig=LiveVideoConfig()
    ): LiveVideoAudienceController {
        return videoModel.createAudienceController(context, config)
    }

    fun savePreviewController(controller: LiveVideoHostController?) {
        // Saving the controller already held returns early, so the discard below does not release
        // it.
        if (previewController === controller) {
            return
        }
        discardPreviewController()
        controller?.setListener(null)
        previewController = controller
    }

    fun takePreviewController(): LiveVideoHostController? {
        return previewController.also {
            previewController = null
        }
    }

    fun discardPreviewController() {
        previewController?.let {
            previewController = null
            it.setListener(null)
            it.release()
        }
    }

    companion object {
        @JvmStatic
        val instance: LiveVideoModel by lazy { LiveVideoModel() }
        @JvmName("instanceOf")
        fun getInstance(): LiveVideoModel = instance
    }
}
