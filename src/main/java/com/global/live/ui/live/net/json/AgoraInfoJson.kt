/*
 * Pairs a nullable token with a channel, and neither one has a default.
 */
package com.global.live.ui.live.net.json

data class AgoraInfoJson(
   var token:String?,
   var channel:String?,
)
