/*
 * Holds a nullable, mutable list of Long values named mids.
 */
package com.global.live.ui.live.net.json

data class TaskMidJson(
    var mids: ArrayList<Long>?)
