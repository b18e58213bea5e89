package com.global.live.ui.post

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.live.base.BaseActivity
import com.global.resource.R

/**
 * A post topic (the openTopic link). The tree holds no request for a topic's posts, so it offers
 * what it is given: posting in topic [KEY_TID].
 */
class TopicDetailsActivity : BaseActivity() {

    companion object {
        private const val KEY_TID = "tid"
        private const val KEY_FROM = "from"

        @JvmStatic
        fun open(context: Context, tid: Long, from: String?) {
            context.startActivity(
                Intent(context, TopicDetailsActivity::class.java).putExtra(KEY_TID, tid).putExtra(KEY_FROM, from)
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_post_details

    override fun initView() {
        val tid = intent.getLongExtra(KEY_TID, 0L)
        val from = intent.getStringExtra(KEY_FROM) ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_action).apply {
            visibility = View.VISIBLE
            setOnClickListener { PostCreateActivity.open(this@TopicDetailsActivity, tid, "", from) }
        }
    }
}
