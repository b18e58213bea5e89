/*
 * Mutable holder for room decoration preview values: a BgCoverJson, four optional strings, and an
 * isLocal flag that defaults to true.
 */
package com.global.base.json.live


import com.global.live.ui.live.net.json.BgCoverJson
data class RoomDecorationPreviewInfo(var bgCoverJson: BgCoverJson? = null,
                              var bgCover: String? = null,
                              var border: String? = null,
                              var extBorder: String? = null,
                              var coverSkin: String? = null,
                              var isLocal: Boolean = true)
