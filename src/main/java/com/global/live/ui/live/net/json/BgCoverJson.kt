/*
 * Describes one background cover as JSON fields: ids and addresses of the image and its thumbnail,
 * the obscuration flag, level, lock state and prompt texts; every field is nullable and defaults
 * to null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * Makes Moshi codegen produce BgCoverJsonJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class BgCoverJson(
    var id: Long? = null,
    /** 背景ID */
    var bg_cover_id: Long? = null,
    /** 背景地址 */
    var bg_cover: String? = null,
    /** 缩略图ID */
    var thumb_id: Long? = null,
    /** 缩略图地址 */
    var thumb: String? = null,
    /** 遮罩 */
    var need_obscuration: Boolean? = null,
    var bg_cover_typ: Int? = null,
    /** 静态背景 */
    var static_bg_cover: String? = null,
    /** 等级 */
    var used_level: Int? = null,
    var unlock: Boolean? = null,
    /** 锁定提示 */
    var lock_msg: String? = null,
    /** 解锁提示 */
    var unlock_msg: String? = null,
    /** 点击时提示 */
    var click_msg: String? = null,
    /** 标题 */
    var title: String? = null
) {

}
