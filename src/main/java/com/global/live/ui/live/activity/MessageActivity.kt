/*
 * Shows one notification list at a time. selectTab clears the list and loads the first page, and
 * the scroll listener loads later pages from the last id the server returned. tabIndex, offset,
 * more and loading are the shared paging state. A response that arrives after the user switched
 * tabs is dropped.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.live.LiveApi
import com.global.live.base.BaseActivity
import com.global.live.ui.chat.SystemNotifyAdapter
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.NotifyDataJson
import com.global.live.utils.ToastUtil
import com.global.resource.R

/**
 * The user's notifications in three tabs (server tabs 1, 2 and 4; [open]'s tab is the index),
 * each loaded page by page as the list is scrolled to its end.
 */
class MessageActivity : BaseActivity() {

    companion object {
        private const val KEY_FROM = "from"
        private const val KEY_TAB = "tab"
        /**
         * Tab index i on screen maps to server tab SERVER_TABS[i]; for example, index 2 asks for
         * server tab 4.
         */
        private val SERVER_TABS = intArrayOf(1, 2, 4)

        @JvmStatic
        fun open(context: Context, from: String?, tab: Int) {
            context.startActivity(
                Intent(context, MessageActivity::class.java).putExtra(KEY_FROM, from).putExtra(KEY_TAB, tab)
            )
        }
    }

    private val liveApi by lazy { LiveApi() }
    private lateinit var adapter: SystemNotifyAdapter
    private lateinit var tabViews: List<View>
    private var tabIndex = 0
    private var offset = 0L
    private var more = false
    /**
     * Set while a request is running, so scrolling can't start a second page load at the same
     * time.
     */
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.activity_message

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = SystemNotifyAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) returning false means the bottom has been reached. The
                // next page loads only if the server reported more and no load is running.
                if (more && !loading && !rv.canScrollVertically(1)) getList(false)
            }
        })
        tabViews = listOf(findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2))
        tabViews.forEachIndexed { index, view -> view.setOnClickListener { selectTab(index) } }
        // An out-of-range tab extra is clamped: 5 becomes 2 and -1 becomes 0.
        selectTab(intent.getIntExtra(KEY_TAB, 0).coerceIn(0, SERVER_TABS.size - 1))
    }

    private fun selectTab(index: Int) {
        tabIndex = index
        tabViews.forEachIndexed { i, view -> view.isSelected = i == index }
        adapter.tab = SERVER_TABS[index]
        // Clearing more stops scroll-triggered loads until the new tab's first page reports more.
        more = false
        adapter.setData(null)
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        loading = true
        // Captures the tab at request time so the callbacks can tell whether the user has switched
        // tabs since.
        val tab = tabIndex
        liveApi.livePushSysV2(if (isRefresh) 0L else offset, SERVER_TABS[tab])
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json: NotifyDataJson? ->
                if (tab != tabIndex) return@progressSubscribe
                // A stale response returns before reaching here, so loading stays as the newer
                // tab's request set it.
                loading = false
                // last_id arrives as a string; a missing or non-numeric value gives 0, while
                // "1234" gives 1234.
                offset = json?.last_id?.toLongOrNull() ?: 0L
                more = json?.more == true
                // The first page replaces the list and later pages are appended.
                if (isRefresh) adapter.setData(json?.list) else adapter.addData(json?.list)
            }, {
                // An error from an old tab leaves loading to the current request, but its toast
                // still shows.
                if (tab == tabIndex) loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
