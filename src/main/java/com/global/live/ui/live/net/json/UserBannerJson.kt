/*
 * Holds one banner entry with optional extras; equality and hashing use only type.
 */
package com.global.live.ui.live.net.json

data class UserBannerJson(
    var type: Int = 0 ,
    var redCount: Int = 0 ,
    var user_mission_com_nums: Int = 0 ,
    var first_pay_img: String? = null ,
    var rocketJson: RocketJson? = null,
    var count: Int = 0 ,
    var icon: String? = null ,
    var cofferDataJson: CofferDataJson? = null ,
    var scheme: String? = null
) {
    /**
     * Sets type; both counts stay zero and every other field is null.
     */
    constructor(type: Int) : this(type, 0, 0, null)

    // Banners are considered equal when they share the same type
    override fun equals(other: Any?): Boolean {
        return type == (other as UserBannerJson).type
    }

    /**
     * Matches equals, so a hash set keeps one banner per type.
     */
    override fun hashCode(): Int {
        return type
    }
}
