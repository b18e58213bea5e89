/*
 * Reads the family id and the source from the intent, then wires back, join and pull-to-refresh,
 * and loads the info. Every load ends any running refresh, and setInfo fills the views from the
 * result. A successful join reloads the same info, so the join button follows the role the server
 * now reports. familyInfo keeps the last non-null info that was shown.
 */
package com.global.live.ui.family

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.global.live.R
import com.global.live.api.family.FamilyApi
import com.global.live.base.BaseActivity
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A family's page: its name, id, member count and brief, loaded from the server, with a join
 * button while the user is not a member.
 */
class FamilyDetailsActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /** Opens family [familyId]; [from] and [roomId] say where the user came from. A missing id opens nothing. */
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, familyId: Long?, from: String? = null, roomId: Long? = null) {
            // Zero and negative ids are rejected as well, so the page never starts without a
            // usable id.
            if (familyId == null || familyId <= 0) {
                return
            }
            val intent = Intent(context, FamilyDetailsActivity::class.java)
            intent.putExtra("family_id", familyId)
            intent.putExtra("from", from)
            // A null room id is stored as 0.
            intent.putExtra("room_id", roomId ?: 0L)
            context.startActivity(intent)
        }
    }

    private val familyApi by lazy { FamilyApi() }
    private var familyId = 0L
    private var from: String? = null
    var familyInfo: FamilyBaseInfoJson? = null

    override fun getLayoutResId(): Int = R.layout.activity_family_details

    override fun initView() {
        // This is 0 only when the extra is missing, and open never starts the page that way.
        familyId = intent.getLongExtra("family_id", 0L)
        from = intent.getStringExtra("from")
        findViewById<View>(R.id.ic_arrow_left)?.setOnClickListener(this)
        findViewById<View>(R.id.fl_join)?.setOnClickListener(this)
        // A pull reloads the same family. loadInfo stops the spinner in both its success and error
        // branches.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setOnRefreshListener { loadInfo() }
        loadInfo()
    }

    private fun loadInfo() {
        familyApi.familyInfo(familyId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
                setInfo(it?.family_info)
            }, {
                findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
                ToastUtil.showLENGTH_SHORT(it.message)
            })
    }

    private fun setInfo(info: FamilyBaseInfoJson?) {
        // A null info returns here, which leaves familyInfo and every view as they were.
        familyInfo = info ?: return
        findViewById<TextView>(R.id.tv_family_name)?.text = info.name
        findViewById<TextView>(R.id.tv_family_top_name)?.text = info.name
        // show_id is preferred, and family_id is shown only when show_id is null.
        findViewById<TextView>(R.id.tv_family_id)?.text = "ID:${info.show_id ?: info.family_id}"
        // A missing count shows as 0. For example, cur_cnt 12 with no max_cnt gives "12/0".
        findViewById<TextView>(R.id.tv_family_count)?.text = "${info.cur_cnt ?: 0}/${info.max_cnt ?: 0}"
        findViewById<TextView>(R.id.tv_brief)?.text = info.desc
        // A role means the user already belongs to the family, so there is nothing to join.
        findViewById<View>(R.id.fl_join)?.visibility = if (info.role == null || info.role == 0) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_arrow_left -> finish()
            // Sends the source that open received. On success the info is reloaded rather than
            // patched, so the button state comes from the server.
            R.id.fl_join -> familyApi.join(familyId, from)
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({ loadInfo() }, { ToastUtil.showLENGTH_SHORT(it.message) })
        }
    }
}
