/*
 * Holds the data for one banner, and each type uses only some of its fields. Equality and hashing
 * look at type alone, so a hash set keeps at most one banner per type.
 */
package com.global.base.json.live


import com.global.live.ui.live.net.json.CofferDataJson
import com.global.live.ui.live.net.json.RocketJson
data class UserBannerJson(
    var type: Int = 0,//1 通用, 2 红点,3 任务红点，4 榜单活动，5 释放礼包，7 个人幸运礼物
    var redCount: Int = 0,
    var user_mission_com_nums: Int = 0,//任务完成未领取数量
    var first_pay_img: String? = null,
    var rocketJson: RocketJson? = null,
    var count :Int = 0,//中奖个数
    var icon :String? = null,//中奖icon
    var cofferDataJson :CofferDataJson?=null ,
    var scheme: String? = null,
    var luckyBagCountDown :Long?=null,//宝箱倒计时
    var superAtmData: SuperAtmBannerJson? = null,
    var bigWidgetData:LiveRoomBigWidgetJson? = null,
    var luckyBagLocalMockData :Boolean?=null
) {
    /**
     * Builds an empty banner of the given type, with redCount 0, user_mission_com_nums 0,
     * first_pay_img null and all other fields at their defaults.
     */
    constructor(type: Int) : this(type, 0, 0, null)

    // Equality only considers the banner type
    override fun equals(other: Any?): Boolean {
        // For example, indexOf(UserBannerJson(3)) finds any banner of type 3, whatever its other
        // fields hold.
        return other is UserBannerJson && type == other.type
    }

    /**
     * Returns type itself, so equal banners always hash alike.
     */
    override fun hashCode(): Int = type

}
