package com.global.live.ui.live.net.json

import com.global.base.json.live.EmojiJson

/**
 * tab_id is the only non-nullable field, so it cannot be left unset.
 */
data class EmojiTabJson (
    var tab_id:Int,//一级标签id
    var tab_type:Int?, // 0普通表情标签， 1免费表情标签， 2会员/礼物 礼物表情标签
    var tab_url:String?, //一级标签图片url
    var tab_author:String?, //作者名称（可能有）
    var emojis: ArrayList<EmojiJson>?) //二级级标签内容列表
