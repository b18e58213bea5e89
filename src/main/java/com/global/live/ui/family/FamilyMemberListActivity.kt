/*
 * Pages through FamilyApi.memberList with a cursor from the server. The first call sends no offset
 * and replaces the rows, and later calls send the stored offset and append. offset, more and
 * loading are shared by the scroll listener and getList. loading blocks a second request while one
 * is running, and more stops paging once the server reports the end.
 */
package com.global.live.ui.family

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.family.FamilyApi
import com.global.live.base.BaseActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.me.adapter.FollowersAdapter
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.utils.ToastUtil
import com.global.resource.R

/** The members of family [KEY_FID], page by page as the list is scrolled to its end; a row opens the member. */
class FamilyMemberListActivity : BaseActivity() {

    companion object {
        private const val KEY_FID = "fid"

        @JvmStatic
        fun open(context: Context, fid: Long?) {
            context.startActivity(Intent(context, FamilyMemberListActivity::class.java).putExtra(KEY_FID, fid ?: 0L))
        }
    }

    private val familyApi by lazy { FamilyApi() }
    private lateinit var adapter: FollowersAdapter
    private var fid = 0L
    /**
     * Cursor from the latest successful response. It is null before the first load.
     */
    private var offset: Long? = null
    private var more = false
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.activity_member_list

    override fun initView() {
        fid = intent.getLongExtra(KEY_FID, 0L)
        findViewById<TextView>(R.id.tv_title).setText(R.string.Members)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = FollowersAdapter(this, {}, true)
        adapter.setOnItemClick { member, _ -> UserDetails2Activity.open(this, member.id) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom. A page is
                // therefore asked for only at the end of the list, with more set and no request in
                // flight.
                if (more && !loading && !rv.canScrollVertically(1)) getList(false)
            }
        })
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        // Set before the request and cleared in both branches, so after a failure the next scroll
        // to the bottom tries again.
        loading = true
        familyApi.memberList(fid, if (isRefresh) null else offset)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json ->
                loading = false
                offset = json?.offset
                // A null response or a missing flag counts as having no more pages.
                more = json?.more == true
                if (isRefresh) adapter.setData(json?.list) else adapter.addData(json?.list)
            }, {
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
