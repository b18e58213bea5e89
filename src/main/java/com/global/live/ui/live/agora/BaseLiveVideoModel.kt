/*
 * Factory contract producing host and audience video controllers, each using a default
 * LiveVideoConfig when none is passed.
 */
package com.global.live.ui.live.agora

import android.content.Context

interface BaseLiveVideoModel {

    fun createHostController(
        context: Context,

        config: LiveVideoConfig = LiveVideoConfig()
    ): LiveVideoHostController

    fun createAudienceController(
        context: Context,

        config: LiveVideoConfig = LiveVideoConfig()
    ): LiveVideoAudienceController
}
