/*
 * Mutable holder of a type code, string data and a Long time.
 */
package com.global.live.ui.live.bean

class SeiMsgJson(var type: Int, var data: String, var time: Long)
