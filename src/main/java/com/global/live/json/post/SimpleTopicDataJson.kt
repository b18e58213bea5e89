package com.global.live.json.post

/**
 * 详情需要的解析类
 */
data class SimpleTopicDataJson(

	var detail: SimpleTopicJson? = null

)
