/*
 * Describes a rocket award's icon, claim status, gold flag and hide flag, each defaulting to null.
 */
package com.global.live.ui.live.net.json

data class RocketAwardJson(
    var icon: String? = null,
    //领取状态
    var status: Int?=null,
    var gold: Boolean? = null,
    //是否隐藏
    var hide:Boolean?=null
)
