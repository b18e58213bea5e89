/*
 * Plain data holder for the result of entering a chat group. Every property is mutable and
 * defaulted, so an instance can be built with no arguments.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.family.FamilyBaseInfoJson

data class ChatGroupEnterJson(var has_group:Boolean=false,
                              var group_info: ChatGroupJson?=null,
                              var unread_msg: ChatGroupMsgJson?=null,
                              var last_at_msg: ChatGroupMsgJson?=null,
                              var unread_cnt:Int=0, var red_dot:Boolean?=false,
                              var gmsg_setting: Int=0, var family_info:FamilyBaseInfoJson?=null)
