/*
 * Runs one search for the keyword it was opened with and lists the members found. selectIds holds
 * the picked members, starting from the ids the caller passed in. It is handed to the adapter
 * again after every change so the rows show the current picks. Every pick or drop is posted on
 * EventBus before the local list changes, which lets the caller keep its own picked list in step.
 */
package com.global.live.ui.group.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.event.AddSearchMemberEvent
import com.global.live.json.account.MemberJson
import com.global.live.ui.group.adapter.AddMemberAdapter
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.utils.ToastUtil
import com.global.live.widget.CommonTitleView
import org.greenrobot.eventbus.EventBus

/**
 * The members found for AddMemberActivity's search text. Picks and drops go back to it as
 * AddSearchMemberEvent; the members it had already picked show as picked. For a mention
 * (type 2) one pick ends the search.
 */
class AddSearchMemberActivity : BaseActivity() {

    private var type = 0
    /**
     * The entries seeded from the intent are built from ids alone, which is why drop matches
     * entries by id.
     */
    private val selectIds = ArrayList<MemberJson>()
    private var adapter: AddMemberAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_add_search_member

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        val keyword = intent.getStringExtra("keyword") ?: ""
        intent.getLongArrayExtra("selectedFriends")?.forEach { selectIds.add(MemberJson(it)) }
        findViewById<CommonTitleView>(R.id.titleView).setTitleMsg(keyword)
        adapter = AddMemberAdapter(this, ::pick, ::drop, type).also { it.setSelectMember(selectIds) }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_search_member)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        search(keyword)
    }

    override fun isNeedLec() = findViewById<RecyclerView>(R.id.rv_search_member)

    private fun search(keyword: String) {
        emptyView?.showLoading()
        LiveApi().liveSearch(keyword).mainThread().compose(bindUntilEvent()).subscribe({ json ->
            val members = json?.list?.mapNotNull { it.member } ?: emptyList()
            adapter?.setData(members)
            if (members.isEmpty()) emptyView?.showEmpty() else emptyView?.hideEmpty()
        }, {
            ToastUtil.showLENGTH_SHORT(it)
            emptyView?.showError()
        })
    }

    private fun pick(member: MemberJson?) {
        EventBus.getDefault().post(AddSearchMemberEvent(member, true))
        // For type 2 the posted event alone carries the pick, and the screen closes without
        // updating selectIds.
        if (type == 2) {
            finish()
            return
        }
        // A null member has still been posted above but is not added to the list.
        member?.let { selectIds.add(it) }
        adapter?.setSelectMember(selectIds)
        adapter?.notifyDataSetChanged()
    }

    private fun drop(member: MemberJson?) {
        EventBus.getDefault().post(AddSearchMemberEvent(member, false))
        // Removes every entry with the dropped id, so duplicates left by repeated picks go as
        // well.
        selectIds.removeAll { it.id == member?.id }
        adapter?.setSelectMember(selectIds)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun open(type: Int, context: Context, keyword: String, selectedFriends: LongArray, group_id: Long) {
            context.startActivity(Intent(context, AddSearchMemberActivity::class.java).apply {
                putExtra("type", type)
                putExtra("keyword", keyword)
                // Sent as a LongArray. initView reads it back with getLongArrayExtra and turns
                // each id into a picked member.
                putExtra("selectedFriends", selectedFriends)
                putExtra("group_id", group_id)
            })
        }
    }
}
