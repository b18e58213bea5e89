package com.global.live.ui.live.net.json

/**
 * 首页顶部分类bean
 */
data class KindJson(
        var kind_id: Int = 0,
        var name: String?, //分类名
        var url: String?, //分类页视频下方图片
        var sub_type: Int? = 0, //大分类：0，子分类：1，无分类：2
        var sub_list: ArrayList<KindJson>?,
        var selectTab: KindJson? = null
)
