/*
 * Holds a like status and like count, both null until set.
 */
package com.global.live.json.post

data class FeedLikeJson(var status: Int? = null, var like_cnt: Int? = null)
