/*
 * Carries one comment's fields, including its author and the member it replies to, all nullable.
 */
package com.global.live.json.post

data class CommentJson(var ct: Long? = null, var member: FeedMemberJson? = null, var reply_member: FeedMemberJson? = null,
                       var fid: Long? = null, var cid: Long? = null, var type: Int? = null, var text: String? = null, var duration_str: String? = null,var replyText:String?=null)
