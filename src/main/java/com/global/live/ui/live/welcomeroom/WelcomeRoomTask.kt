/*
 * Schedules one delayed room request for each replace_gift_kind entry whose kind is 1 or 2 and
 * whose second is positive, with the delay in milliseconds equal to second × 1000 (30 gives 30,000
 * ms). The runnables are posted on the content view, which is held through a WeakReference.
 * release removes any that are still queued, but only if the view can still be reached. When a
 * runnable fires, the request is skipped if the view's activity is destroyed or isRushOpen is set,
 * and its result is ignored.
 */
package com.global.live.ui.live.welcomeroom

import android.view.View
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.ActivityUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 欢迎进房 倒计时触发接口
 */
class WelcomeRoomTask(val roomApi: RoomApi, liveContentView: View) {

    val KIND_1 = 1
    val KIND_2 = 2

    val kind1Runnable = Runnable {
        wnpReplaceAnchorSendGift(KIND_1)
    }
    val kind2Runnable = Runnable {
        wnpReplaceAnchorSendGift(KIND_2)
    }

    private var viewReference: WeakReference<View>? = WeakReference(liveContentView)
    init {
        LiveConfig.getLiveConfig().wnp_config?.replace_gift_kind?.forEach {
            if (it.kind == KIND_1 && (it.second ?: 0) > 0) {
                // Two entries of the same kind post the same Runnable twice; removeCallbacks in
                // release clears every queued copy.
                liveContentView.postDelayed(kind1Runnable, (it.second ?: 0) * 1000L)
            }
            if (it.kind == KIND_2 && (it.second ?: 0) > 0) {
                liveContentView.postDelayed(kind2Runnable, (it.second ?: 0) * 1000L)
            }
        }

    }

    private fun wnpReplaceAnchorSendGift(kind: Int?) {
        val view = viewReference?.get()
        val context = view?.context
        if (ActivityUtils.isDestroy(context)) {
            return
        }

        if (RoomInstance.getInstance().isRushOpen) return
        // The request is bound to the context's lifecycle through RxLifecycleUtil, and
        // progressSubscribe is given false.
        roomApi.wnpReplaceAnchorSendGift(RoomInstance.getInstance().roomId, kind)
            .compose(RxLifecycleUtil.bindUntilEvent<JSONObject>(context))
            .mainThread()
            .progressSubscribe({
                //返回结果没用
            }, false)
    }
    fun release(){
        viewReference?.get()?.let { view->
            view.removeCallbacks(kind1Runnable)
            view.removeCallbacks(kind2Runnable)
        }
    }
}
