package com.global.live.ui.live.net.json

//pk
data class PkConfigJson(
    var duration_list: ArrayList<Int>?,
    var default_duration: Int
)
