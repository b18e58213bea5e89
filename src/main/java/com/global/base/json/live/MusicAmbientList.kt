/*
 * Pairs a tab_id with the music entries listed under that tab.
 */
package com.global.base.json.live

data class MusicAmbientList(
    var tab_id: Long? = null,// 對應的tab_id
    var list: ArrayList<MusicAmbientJson>?)
