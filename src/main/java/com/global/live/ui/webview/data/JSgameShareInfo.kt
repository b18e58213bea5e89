/*
 * Holds an optional image field for a game share, as a JSData subtype.
 */
package com.global.live.ui.webview.data

import java.util.Base64

class JSgameShareInfo : JSData {
    var imageData: Base64? = null
}
