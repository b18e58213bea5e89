/*
 * Holds a join response with its status, the circle info and an optional message box.
 */
package com.global.base.json.live

data class CircleJoinJson(
   var status:Int,

   var circle_info:CircleInfoJson,

   var recharge_num:Long?,

   val msg_box: MsgBoxJson? = null
)
