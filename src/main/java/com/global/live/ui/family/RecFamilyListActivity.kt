/*
 * Loads the first page when the screen starts. Each later page is requested by the scroll listener
 * once the list can no longer scroll down. Every response stores the offset and more flag that
 * decide the next request. The loading flag keeps a second request from starting while one is
 * still running. A refresh replaces the adapter's rows, and a later page is appended to them.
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
import com.global.live.ui.family.adapter.RecFamilyAdapter
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.utils.ToastUtil
import com.global.resource.R

/** The recommended families, page by page as the list is scrolled to its end; a row opens one. */
class RecFamilyListActivity : BaseActivity() {

    companion object {
        private const val KEY_FROM = "from"

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, from: String? = null) {
            context.startActivity(Intent(context, RecFamilyListActivity::class.java).putExtra(KEY_FROM, from))
        }
    }

    private val familyApi by lazy { FamilyApi() }
    private lateinit var adapter: RecFamilyAdapter
    /**
     * The cursor from the last page received. It is null until the first page arrives, and a
     * refresh asks with null again.
     */
    private var offset: Long? = null
    /**
     * Stays false until a page reports more, so the scroll listener requests nothing before the
     * first page or after the last one.
     */
    private var more = false
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.activity_member_list

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.Join_Family)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = RecFamilyAdapter(this, intent.getStringExtra(KEY_FROM))
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. onScrolled fires many times
                // during one swipe, so the loading check keeps one page from being requested
                // twice.
                if (more && !loading && !rv.canScrollVertically(1)) getList(false)
            }
        })
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        loading = true
        familyApi.recommendList(if (isRefresh) null else offset)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json ->
                loading = false
                offset = json?.offset
                // A null page or a missing flag counts as no more pages.
                more = json?.more == true
                if (isRefresh) adapter.setData(json?.list) else adapter.addData(json?.list)
            }, {
                // Cleared on failure as well, with offset left unchanged, so the next scroll to
                // the end asks for the same page again.
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
