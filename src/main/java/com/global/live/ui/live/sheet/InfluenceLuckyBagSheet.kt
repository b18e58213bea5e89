/*
 * Fills the sheet from the lucky bag data at construction; Open sends influentialUserOpenRedpacket
 * with the bag's room, member, task and time ids and, once it succeeds, reveals the result and
 * hides the button.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.base.json.live.InfluencePeopleLuckyBagJson
import com.global.live.api.live.RoomLiveApi
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * An influential user's monthly lucky bag: the giver and the reward; Open claims it (once) and
 * shows the result; the link opens the bag's page.
 */
class InfluenceLuckyBagSheet(activity: Activity, private val data: InfluencePeopleLuckyBagJson) :
    BaseCenterSheet(activity) {

    /**
     * Created on first use, so a sheet that is never opened makes no API object.
     */
    private val roomLiveApi by lazy { RoomLiveApi() }

    override fun getLayoutResId(): Int = R.layout.sheet_influence_lucky_bag_open

    init {
        GlideLoader.loadImg(findViewById(R.id.iv_avatar), data.avartar)
        findViewById<TextView>(R.id.tv_name).text = data.name
        // 500 reward coins read as "500 " plus the localized Coins word; null shows 0.
        findViewById<TextView>(R.id.tv_price).text =
            "${data.reward_coins ?: 0} ${context.getString(R.string.Coins)}"
        findViewById<View>(R.id.tv_get).setOnClickListener { open(it) }
        findViewById<View>(R.id.tv_details).apply {
            // With no url the link is hidden, so its click handler cannot fire without one.
            visibility = if (data.url.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { SchemeUtils.openActivityByUrl(mActivity, data.url) }
        }
    }

    private fun open(button: View) {
        // Disabled while the request runs so a second tap sends nothing; onError enables it again
        // for a retry, and success hides it.
        button.isEnabled = false
        roomLiveApi.influentialUserOpenRedpacket(data.room_id, data.mid, data.task_id, data.time_id)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                findViewById<View>(R.id.tv_lucky_bag_result).visibility = View.VISIBLE
                button.visibility = View.GONE
            }, mActivity, onError = { button.isEnabled = true })
    }
}
