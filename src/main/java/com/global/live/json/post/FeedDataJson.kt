/*
 * Wrapper that holds at most one feed, null when absent.
 */
package com.global.live.json.post

class FeedDataJson {
    var feed: FeedJson? = null
}
