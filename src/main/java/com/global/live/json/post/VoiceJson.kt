package com.global.live.json.post

/**
 * Every property defaults to null, so an instance can be built empty and filled in field by field.
 */
data class VoiceJson(
  var voice_tid: Long? = null, //音色id
  var title: String? = null, //音色名称
  var pub_gender: Int? = null, //主性别
  var sub_gender: Int? = null, //子性别
  var img: String? = null, //音色头像
  var desc: String? = null, //音色描述
  var style: Int? = null, //音色风格
  var content_example: String? = null, //音色示例文本
  var voice_example: String? = null, //音色示例
  var ct: Long? = null, //创建时间
  var ut: Long? = null, //更新时间
  var voice_id: Long? = null, //音频id
  var duration: Long? = null, //时长
  var voice_url: String? = null, //音频链接
  var isSelect:Boolean? = null,
)
