/*
 * Factory function object whose every invoke builds a new LiveApi.
 */
package com.global.live.ui.live.gift

import com.global.live.ui.live.net.api.LiveApi

internal object LiveApiProvider : () -> LiveApi {
    override fun invoke() = LiveApi()
}
