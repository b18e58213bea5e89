package com.global.live.ui.live.net.json

/**
 * Only is_vip and vip_type are non-nullable. Every other field is nullable, so callers must handle
 * null for any of them.
 */
data class AristocracyInfoJson(

    /**
     * 是否vip 0或者无 vip  1是vip
     */
    var is_vip: Int,

    /**
     * vip类型 ， 0或者无  普通 1  神秘 2  隐形
     */
    var vip_type: Int,

    /**
     * 赠送者mid
     */
    var sender_mid: Long?,
    /**
     *  vip剩余贵族飞屏信息
     */
    var fly_dmk_cnt: Int?,
    /**
     * vip开通时间
     */
    var valid_start: Long?,
    /**
     * vip结束时间
     */
    var valid_end: Long?,

    var protect_end: Long?,
    /**
     * 每日返送机会
     */
    var daily_back: Long?,

    /**
     * 是否可以返送 1能返送 0不能
     */
    var backcoin_can: Int?,

    var cash_back_img: String?,

    var auto_renew: Int?,

    var can_renew: Int?
)
