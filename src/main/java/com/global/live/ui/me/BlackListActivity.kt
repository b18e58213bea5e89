/*
 * The screen asks for the first page when it is built, and a scroll listener asks for each later
 * page. Both requests go through getList, which keeps the server's offset and more flag between
 * calls. The loading flag sits between them, so a burst of scroll events sends one request at a
 * time. Unblocking is a separate request. On success it drops that member from the adapter without
 * reloading the list.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.UserMemberDataJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.utils.ToastUtil

/**
 * The members the user blocked, page by page as the list is scrolled to its end; a row opens the
 * member, its button unblocks them and takes them off the list.
 */
class BlackListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }

    private val userApi by lazy { UserApi() }
    private lateinit var adapter: BlockedAdapter
    /**
     * The cursor the server returned with the last page. It is null until the first answer, and
     * again whenever the server sends none.
     */
    private var offset: Int? = null
    /**
     * Whether the last answer said more pages follow. It is false until an answer says otherwise,
     * so scrolling cannot ask for a page before the first one has arrived.
     */
    private var more = false
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.activity_member_list

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(com.global.resource.R.string.Block)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = BlockedAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, which
                // means its end is showing. onScrolled fires many times per fling, so more and
                // loading limit this to one request, and only while another page exists.
                if (more && !loading && !rv.canScrollVertically(1)) getList(false)
            }
        })
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        loading = true
        // A refresh passes null to ask for the first page. A later page passes the cursor from the
        // previous answer: if the first answer carried offset 20, the next call is myBlocks(20).
        userApi.myBlocks(if (isRefresh) null else offset)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json: UserMemberDataJson? ->
                loading = false
                offset = json?.offset
                // A null answer and a null more both count as no more pages, which stops the
                // scroll listener from loading.
                more = json?.more == true
                if (isRefresh) adapter.setData(json?.list) else adapter.addData(json?.list)
            }, {
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    private fun unblock(member: MemberJson) {
        userApi.unblock(member.id)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Unblock_successful)
                // The row leaves the list only after the server confirms. On failure it stays and
                // the error is shown.
                adapter.removeMember(member)
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }

    private inner class BlockedAdapter(context: Context) : HeaderAdapter<MemberJson>(context) {
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> =
            BlockedHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_follower, parent, false))

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>, position: Int) {
            holder.bind(mDataList[position], position)
        }

        fun removeMember(member: MemberJson) {
            // indexOf finds the first entry equal to member. A result of -1 means it is not in the
            // list, and then nothing changes.
            val index = mDataList.indexOf(member)
            if (index >= 0) remove(index)
        }
    }

    private inner class BlockedHolder(view: View) : BaseViewHolder<MemberJson>(view) {
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_view)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvUnblock: TextView = view.findViewById(R.id.tv_follow)

        override fun bind(item: MemberJson?, position: Int) {
            item ?: return
            avatarView.setAvatar(item)
            tvName.text = item.name
            tvUnblock.setText(com.global.resource.R.string.Unblock)
            tvUnblock.setOnClickListener { unblock(item) }
            itemView.setOnClickListener { UserDetails2Activity.open(this@BlackListActivity, item.id) }
        }
    }
}
