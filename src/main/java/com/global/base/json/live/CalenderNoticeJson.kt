/*
 * Holds calendar reminder data for Moshi: dialog text, title, start times, notes, remind time and
 * link, all nullable and defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalenderNoticeJson(
    val dialog_content:String? = null,  //订阅成功弹窗文案
    var title: String? = null ,          //标题
    var startTimes: List<Long>? = null ,          //时间
    var notes: List<String>? = null,                     //笔记
    var remindTime: Long? = null,       //提醒时间
    var link: String? = null            //跳转链接
)
