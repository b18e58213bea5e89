/*
 * Shows the gifts received by the user whose id arrives in the launch intent, in a pull-to-refresh
 * list. initView reads the id, attaches a GiftAdapter, wires refresh to getList and starts the
 * first load. A success replaces the adapter data and a failure shows a long toast; both end by
 * stopping the refresh indicator.
 */
package com.global.live.ui.user

import android.content.Context
import android.content.Intent
import com.global.live.R
import com.global.live.base.BaseActivity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.user.adapter.GiftAdapter
import com.global.live.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_gift_received.*

class GiftReceivedActivity : BaseActivity() {

    companion object {

        const val KEY_ID = "id"

        @JvmStatic
        fun open(context: Context, id: Long = 0) {
            context.startActivity(Intent(context, GiftReceivedActivity::class.java).apply {
                putExtra(KEY_ID, id)
            })
        }
    }

    private val liveApi = LiveApi()

    var id: Long = 0

    private lateinit var adapter: GiftAdapter

    override fun getLayoutResId() = R.layout.activity_gift_received

    override fun initView() {
        id = intent.getLongExtra(KEY_ID, 0)
        adapter = GiftAdapter(this, true)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getList()
            }

            // Left empty: load-more is switched off just above, so this callback is not expected.
            override fun onLoadMore() {

            }
        })

        getList()
    }

    fun getList() {
        mainThread(liveApi.liveGiftReceived(id))
            .compose(bindUntilEvent())
            .subscribe({
                // Replaces the list with the response's gifts; a null response passes null on to
                // the adapter.
                adapter.setData(it?.gifts)
                showEmpty()
            }, {
                ToastUtil.showLENGTH_LONG(it)
                showError()
            })
    }

    private fun showEmpty() {
        refreshLayout.finishRefresh()
    }

    private fun showError() {
        refreshLayout.finishRefresh()
    }
}
