/*
 * Loads member mid's rooms through LiveApi.joinRoomList and keeps the server's offset string for
 * the next page. A refresh sends a null offset and puts the member's own room at the top. more and
 * loading gate the scroll listener.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.live.LiveApi
import com.global.live.base.BaseActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.JoinRoomListDataJson
import com.global.live.utils.ToastUtil
import com.global.resource.R

/**
 * The rooms of member [KEY_MID]: their own room first, then the rooms they joined, page by page
 * as the list is scrolled to its end; a row enters the room.
 */
class RoomsActivity : BaseActivity() {

    companion object {
        private const val KEY_MID = "mid"

        @JvmStatic
        fun open(context: Context, mid: Long?) {
            // A null mid is sent as 0.
            context.startActivity(Intent(context, RoomsActivity::class.java).putExtra(KEY_MID, mid ?: 0L))
        }
    }

    private val liveApi by lazy { LiveApi() }
    private lateinit var adapter: RoomsListAdapter
    private var mid = 0L
    private var offset: String? = null
    private var more = false
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.activity_member_list

    override fun initView() {
        mid = intent.getLongExtra(KEY_MID, 0L)
        findViewById<TextView>(R.id.tv_title).setText(R.string.rooms)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = RoomsListAdapter(this, "rooms")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page at the bottom of the list, only when more is set and no load
                // is running.
                if (more && !loading && !rv.canScrollVertically(1)) getList(false)
            }
        })
        getList(true)
    }

    private fun getList(isRefresh: Boolean) {
        loading = true
        // A refresh always asks with a null offset, whatever offset was saved.
        liveApi.joinRoomList(if (isRefresh) null else offset, mid)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json: JoinRoomListDataJson? ->
                loading = false
                offset = json?.offset
                // more is an int flag here, and only 1 means further pages exist.
                more = json?.more == 1
                // Copies into an ArrayList so the own room can be inserted at index 0; a null list
                // gives an empty copy.
                val rooms = ArrayList(json?.list.orEmpty())
                if (isRefresh) {
                    // The own room is added only on refresh, so later pages don't repeat it.
                    // Example: my_room A with list [B, C] shows [A, B, C].
                    json?.my_room?.let { rooms.add(0, it) }
                    adapter.setData(rooms)
                } else {
                    adapter.addData(rooms)
                }
            }, {
                // Clearing loading on error lets a later scroll retry the page.
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
