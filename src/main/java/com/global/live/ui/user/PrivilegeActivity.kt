/*
 * open puts the member and the effect list into the intent, and initView reads both back. initView
 * gives the member to PrivilegeAdapter and shows the list in a four-column grid. clickPrivilege
 * copies a chosen effect onto that same member object and plays it in the screen's LiveEnterView.
 */
package com.global.live.ui.user

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.PrivilegeJson
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.view.LiveEnterView
import com.global.live.ui.user.adapter.PrivilegeAdapter

/**
 * A member's entrance effects in full (the "car_more" list of [PrivilegeAdapter]), four a row;
 * a tap on one plays its entrance over the list, as on the profile page.
 */
class PrivilegeActivity : BaseActivity() {

    companion object {
        fun open(context: Context, member: MemberJson?, list: ArrayList<PrivilegeJson>?) {
            context.startActivity(
                Intent(context, PrivilegeActivity::class.java)
                    .putExtra("member", member)
                    .putParcelableArrayListExtra("list", list)
            )
        }
    }

    /**
     * This is null when the intent carries no member, and then clickPrivilege does nothing.
     */
    private var memberJson: MemberJson? = null

    override fun getLayoutResId(): Int = R.layout.activity_privilege

    override fun initView() {
        memberJson = intent.getParcelableExtra("member")
        val adapter = PrivilegeAdapter(this)
        adapter.memberJson = memberJson
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = adapter
        // A missing list gives an empty grid, not a crash.
        adapter.setData(intent.getParcelableArrayListExtra<PrivilegeJson>("list") ?: arrayListOf())
    }

    /**
     * This changes the held member in place: its live_privilege.vfx is replaced and marked
     * profile_show. Nothing plays if the member has no live_privilege or the tapped entry has no
     * vfx.
     */
    fun clickPrivilege(privilegeJson: PrivilegeJson?) {
        val member = memberJson ?: return
        member.live_privilege?.vfx = privilegeJson?.vfx
        member.live_privilege?.vfx?.profile_show = true
        if (member.live_privilege?.vfx != null) {
            // Both calls go to the same view found by id. The member is passed in with its vfx
            // already replaced.
            findViewById<LiveEnterView>(R.id.live_enter_view).onEnter(member)
            findViewById<LiveEnterView>(R.id.live_enter_view).checkQueue()
        }
    }
}
