/*
 * Data holder of optional image and text lists, counts, award images and targets, a price and an
 * error code.
 */
package com.global.base.json.live

import java.util.ArrayList

/**
 * All fields default to null, so absent values stay distinct from zero or false.
 */
data class BroadCastDmkJson(
    var img_list:ArrayList<String>?=null,
    var desc_list:ArrayList<String>?=null,
    var detail_image_list:ArrayList<String>?=null,
    var desc:String?=null,
    var cnt:Int?=null,
    var can_use_coin:Boolean?=null,
    var send_cnt:Int?=null,
    var award_status:Int?=null,
    var stick_cnt:Int?=null,
    var err_code:Int?=null,
    var award_img_1:String?=null,
    var award_img_2:String?=null,
    var price:Int?=null,
    var award_target_1:Int?=null,
    var award_target_2:Int?=null,
    var msg_box: MsgBoxJson?=null,
)
