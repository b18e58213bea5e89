package com.global.live.ui.date

import android.content.Context
import com.global.live.api.live.LiveApi
import com.global.live.ui.activity.DateMatchActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.utils.ToastUtil
import com.solvevio.json.JSON

/**
 * Starts a date match: loads the match page's config (pictures, tips) and opens the match screen
 * with it. A fake match also hands over the content of the simulated partner.
 */
object OpenMatchUtils {

    fun openMatch(context: Context) {
        open(context, "")
    }

    fun openFackMatch(context: Context, fakeContent: String?) {
        open(context, fakeContent)
    }

    private fun open(context: Context, fakeContent: String?) {
        LiveApi().getBeckoningConfig()
            .mainThread()
            .progressSubscribe({
                DateMatchActivity.open(context, JSON.toJSONString(it), fakeContent)
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }
}
