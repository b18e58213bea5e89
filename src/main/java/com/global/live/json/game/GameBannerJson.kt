/*
 * Holds one game banner's id, title, image URL, tag and game URL; only game_url cannot be null.
 */
package com.global.live.json.game

data class GameBannerJson(var id: Int,
                          var title: String?,
                          var img_url: String?,
                          var game_tag: String?,
                          var game_url: String)
