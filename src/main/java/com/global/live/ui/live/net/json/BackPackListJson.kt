/*
 * Wraps a nullable list of BackPackJson entries with a url, an enable code and an optional dot
 * flag.
 */
package com.global.live.ui.live.net.json

import java.util.ArrayList

data class BackPackListJson(var list: ArrayList<BackPackJson>?,
                            var url: String?,
                            var enable: Int,
                            var dot: Boolean?) {

}
