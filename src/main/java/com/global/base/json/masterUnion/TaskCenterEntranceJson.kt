package com.global.base.json.masterUnion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaskCenterEntranceJson
