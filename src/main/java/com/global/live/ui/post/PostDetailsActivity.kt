package com.global.live.ui.post

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.global.live.base.BaseActivity
import com.global.live.json.post.CommentJson
import com.global.live.json.post.PostJson
import com.global.resource.R

/**
 * A post (the openPostDetail link): its text when the caller hands the post over; [KEY_CID] is the
 * comment to show, [KEY_SHOW_COMMENT] whether to go to the comments. The tree holds no request for
 * a post by id, so a link shows only what it carries.
 */
class PostDetailsActivity : BaseActivity() {

    companion object {
        private const val KEY_PID = "pid"
        private const val KEY_FROM = "from"
        private const val KEY_POST = "post"
        private const val KEY_SHOW_COMMENT = "show_comment"
        private const val KEY_CID = "cid"

        @JvmStatic
        fun open(
            context: Context,
            pid: Long,
            from: String?,
            post: PostJson?,
            showComment: Boolean,
            comment: CommentJson?,
            cid: Long
        ) {
            context.startActivity(
                Intent(context, PostDetailsActivity::class.java)
                    .putExtra(KEY_PID, pid)
                    .putExtra(KEY_FROM, from)
                    .putExtra(KEY_POST, post)
                    .putExtra(KEY_SHOW_COMMENT, showComment)
                    .putExtra(KEY_CID, comment?.cid ?: cid)
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_post_details

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val post: PostJson? = intent.getParcelableExtra(KEY_POST)
        findViewById<TextView>(R.id.tv_text).text = post?.text
    }
}
