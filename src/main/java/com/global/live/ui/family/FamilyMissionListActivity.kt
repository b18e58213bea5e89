/*
 * load fetches the family's experience and missions, then writes "cur_exp/max_exp" into the title
 * view and hands the missions to the adapter. Each row's bind sets its text and enables the button
 * only for an open mission. A tap goes back to onMission, which either calls sign_in and reloads
 * everything on success or opens the mission's scheme. The member list's layout is reused, so its
 * title slot shows the experience here.
 */
package com.global.live.ui.family

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.family.FamilyApi
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.family.FamilyMissionJson
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.ToastUtil
import com.global.resource.R

/**
 * The missions of family [KEY_FID] with the family's experience: each row its task, progress and
 * experience; an open mission's button signs in (the sign-in mission) or opens its link.
 */
class FamilyMissionListActivity : BaseActivity() {

    companion object {
        private const val KEY_FID = "fid"

        /** Mission status of a mission that is not done yet. */
        private const val STATUS_OPEN = 0

        @JvmStatic
        fun open(context: Context, fid: Long?) {
            context.startActivity(Intent(context, FamilyMissionListActivity::class.java).putExtra(KEY_FID, fid ?: 0L))
        }
    }

    private val familyApi by lazy { FamilyApi() }
    private lateinit var adapter: MissionAdapter
    private var fid = 0L

    /**
     * The member list layout supplies iv_back, tv_title and recyclerView, which are the only views
     * this screen uses.
     */
    override fun getLayoutResId(): Int = R.layout.activity_member_list

    override fun initView() {
        fid = intent.getLongExtra(KEY_FID, 0L)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = MissionAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        load()
    }

    private fun load() {
        familyApi.mission(fid)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json ->
                findViewById<TextView>(R.id.tv_title).text = "${json?.cur_exp ?: 0}/${json?.max_exp ?: 0}"
                adapter.setData(json?.mission_list)
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }

    private fun onMission(mission: FamilyMissionJson) {
        // Only an explicit true signs in; null or false opens the scheme instead.
        if (mission.is_sign_in == true) {
            // On success the whole list and the experience are loaded again, so each row's status
            // comes from the server rather than being changed here.
            familyApi.sign_in(fid)
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({ load() }, { ToastUtil.showLENGTH_SHORT(it) })
        } else {
            // The scheme is passed on as is, null included, and from tags the opening as coming
            // from family missions.
            SchemeUtils.openActivityByUrl(this, mission.scheme, from = "family_mission")
        }
    }

    private inner class MissionAdapter(context: Context) : HeaderAdapter<FamilyMissionJson>(context) {
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FamilyMissionJson> =
            MissionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_family_mission_row, parent, false))

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<FamilyMissionJson>, position: Int) {
            // Binds the item at the position the adapter receives from mDataList.
            holder.bind(mDataList[position], position)
        }
    }

    private inner class MissionHolder(view: View) : BaseViewHolder<FamilyMissionJson>(view) {
        private val tvDesc: TextView = view.findViewById(R.id.tv_desc)
        private val tvDetail: TextView = view.findViewById(R.id.tv_detail)
        private val tvGo: TextView = view.findViewById(R.id.tv_go)

        override fun bind(item: FamilyMissionJson?, position: Int) {
            item ?: return
            tvDesc.text = item.mission_desc
            // Only a counted mission (is_cnt 1) shows progress, and a missing count shows as 0.
            // For example, cur_cnt 2 and max_cnt 5 give " (2/5)".
            val progress = if (item.is_cnt == 1) " (${item.cur_cnt ?: 0}/${item.max_cnt ?: 0})" else ""
            // For example, detail "Send gifts", the progress above and exp 10 give "Send gifts
            // (2/5)  +10". A missing detail leaves the text starting with the progress.
            tvDetail.text = "${item.mission_detail ?: ""}$progress  +${item.exp ?: 0}"
            // A missing status counts as open, and any other status disables the button. The
            // listener is still set, but a disabled view does not deliver clicks.
            tvGo.isEnabled = (item.status ?: STATUS_OPEN) == STATUS_OPEN
            tvGo.setOnClickListener { onMission(item) }
        }
    }
}
