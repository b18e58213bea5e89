/*
 * The screen pages through visitors with a String cursor, nextcb, rather than a number. Otherwise
 * it follows the same flow as the other member lists: initView reads mid, sets up FollowersAdapter
 * with follow as the button action, and loads the first page. The scroll listener loads later
 * pages while more is true and loading is false. follow toggles by atted, stores the server's
 * isFollow in the item, redraws, and posts a UserFollowEvent.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.base.json.VisitorsJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.me.adapter.FollowersAdapter
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * The visitors of member [KEY_MID]'s profile (0: the user's own), page by page as the list is
 * scrolled to its end; a row opens the visitor, its button follows or unfollows them.
 */
class VisitedMemberActivity : BaseActivity() {

    companion object {
        private const val KEY_MID = "mid"

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, mid: Long? = 0L) {
            // A null mid is stored as 0, so the extra always holds a Long.
            context.startActivity(Intent(context, VisitedMemberActivity::class.java).putExtra(KEY_MID, mid ?: 0L))
        }
    }

    private val userApi by lazy { UserApi() }
    private lateinit var adapter: FollowersAdapter
    private var mid = 0L
    /**
     * The server's cursor for the next page, taken from the last VisitorsJson. It is null before
     * the first answer.
     */
    private var nextcb: String? = null
    private var more = false
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.activity_member_list

    override fun initView() {
        mid = intent.getLongExtra(KEY_MID, 0L)
        findViewById<TextView>(R.id.tv_title).setText(R.string.Visitors)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = FollowersAdapter(this, { follow(it) }, false)
        adapter.setOnItemClick { member, _ -> UserDetails2Activity.open(this, member.id) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (more && !loading && !rv.canScrollVertically(1)) getList(false)
            }
        })
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        loading = true
        // Refresh sends a null cursor for the first page. Later pages send the nextcb the previous
        // answer gave, along with mid and a null third argument.
        userApi.myVisitors(if (isRefresh) null else nextcb, mid, null)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json: VisitorsJson? ->
                loading = false
                nextcb = json?.nextcb
                // A null answer or a null more flag counts as the last page, and scrolling then
                // loads nothing.
                more = json?.more == true
                if (isRefresh) adapter.setData(json?.list) else adapter.addData(json?.list)
            }, {
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    private fun follow(item: MemberJson) {
        // An atted above 0 means followed, so the tap unfollows. A null or 0 atted makes the tap
        // follow.
        val observable = if ((item.atted ?: 0) > 0) userApi.attentionCancel(item.id) else userApi.attentionAdd(item.id)
        observable.mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                // The answer's isFollow, or 0 if it is absent, becomes the new atted. Every row is
                // redrawn, since the item's position is not known here.
                item.atted = it?.optInt("isFollow", 0)
                adapter.notifyDataSetChanged()
                EventBus.getDefault().post(UserFollowEvent(item.id, item.atted))
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }
}
