/*
 * Every setter stores its value, and the setters that touch views also update them when the view
 * exists. onViewCreated replays minHeight, the member and the block state, so the order of calls
 * against the view's creation does not matter. setBlock only stores its value; the screen changes
 * when showBlock runs.
 */
package com.global.live.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.json.account.MemberJson

/**
 * The posts tab of a user's page. It shows the user's post count, or, when the page says the two
 * users block each other (block_relation 2 or 3), the blocked notice instead.
 */
class UserPostFragment : BaseFragment() {
    var userId = 0L
    var isDress: Boolean? = null
    private var from: Int? = -1
    private var minHeight = 0
    private var block = 0
    private var memberJson: MemberJson? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_post, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = arguments?.getLong(KEY_ID) ?: 0
        // This reapplies a height that was set before the view existed.
        setMinHeight(minHeight)
        setData(memberJson)
        showBlock()
    }

    fun setFrom(from: Int?) {
        this.from = from
    }

    fun setMinHeight(height: Int) {
        minHeight = height
        // Without a view the height is only stored, to be applied in onViewCreated.
        view?.let { it.minimumHeight = height }
    }

    fun setData(memberJson: MemberJson?) {
        this.memberJson = memberJson
        // A null member or a null post_cnt shows "0".
        view?.findViewById<TextView>(R.id.tv_post_count)?.text = (memberJson?.post_cnt ?: 0).toString()
    }

    fun setBlock(block: Int) {
        // This does not touch the views, so callers follow it with showBlock once the view exists.
        this.block = block
    }

    fun showBlock() {
        // Only 2 and 3 count as blocked; the default 0 shows the post count.
        val blocked = block == 2 || block == 3
        view?.findViewById<View>(R.id.tv_blocked)?.visibility = if (blocked) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.tv_post_count)?.visibility = if (blocked) View.GONE else View.VISIBLE
    }

    companion object {
        const val KEY_ID = "id"
        fun newInstance(userId: Long): UserPostFragment = UserPostFragment().apply {
            arguments = Bundle().apply { putLong(KEY_ID, userId) }
        }
    }
}
