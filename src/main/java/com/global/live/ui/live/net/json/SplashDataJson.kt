/*
 * Wraps one nullable list of SplashJson entries; a missing list stays null, not empty.
 */
package com.global.live.ui.live.net.json

import java.util.ArrayList

data class SplashDataJson(
        var list:ArrayList<SplashJson>?,
)
