/*
 * Carries one integer consumption_state with no default, so every construction must supply it.
 */
package com.global.live.ui.live.net.json

data class VerifyJson(
        var consumption_state: Int
)
