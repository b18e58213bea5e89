/*
 * Every field is nullable and defaults to null; as a plain class it gets no generated equals or
 * copy.
 */
package com.global.live.ui.live.net.json

class ActivityJson(
    var aid: Long?=null,
    var url: String?=null,
    var room_id: Long?=null,
    var st: Long?=null,
    var et: Long?=null,
    var is_subscribe: Boolean?=null,
    var title: String?=null,
    var slogan: String?=null,
    var subscribe_cnt: Int?=null,
    var link: String?=null
)
