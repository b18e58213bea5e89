/*
 * Wrapper that holds at most one comment, null when absent.
 */
package com.global.live.json.post

class CommentDataJson {
    var comment: CommentJson? = null
}
