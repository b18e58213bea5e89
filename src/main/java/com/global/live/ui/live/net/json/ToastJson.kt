/*
 * Carries a single optional toast message string, null by default.
 */
package com.global.live.ui.live.net.json

data class ToastJson(
    var toast: String? = null)
