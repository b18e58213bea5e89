/*
 * Mutable holder for a half-screen popup: icons, price, half, countdown and a nested product
 * config, each nullable and null by default.
 */
package com.global.base.json.live

data class HalfPopupJson(
    var title_icon: String? = null,
    var icon: String? = null,

    /**
     * 价格
     */
    var price: Int? = null,

    var ari_name: String? = null,

    var half: Int? = null,

    var countdown: Long? = null,

    /**
     * 商品运营配置
     */
    var popup_priority: ProductSheetConfigJson? = null
)
