package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.content.Context
import android.view.View
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.LiveToolListJson
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.ActivityStackManager
import rx.Subscription

/**
 * The rush room's game-recommendation flow: the room's game list is loaded when the rush page
 * loads; the first back press in a rush room then shows it (RushRecommendGameSheet) once per user,
 * and the web page can ask for the third guide step once per user. Both "once" states are kept by
 * RushGuideSheet1's stored guide state.
 */
object RushGuideManager {
    private var recommendData: LiveToolListJson? = null
    private var subscription: Subscription? = null

    fun preloadRecommendGame(context: Context) {
        if (recommendData != null || RushGuideSheet1.rushRecommendState != 0) return
        subscription?.unsubscribe()
        subscription = RoomApi().functionList("rush_recommend").mainThread()
            .progressSubscribe({ recommendData = it }, false)
    }

    /**
     * Returns true when the recommendation sheet was shown, so the back press stops there.
     */
    fun showGameRecommendSheet(activity: Activity, anchor: View?): Boolean {
        val data = recommendData
        if (anchor == null || !RoomInstance.getInstance().isRushRoom ||
            RushGuideSheet1.rushRecommendState != 0 || data?.play_list.isNullOrEmpty()
        ) {
            return false
        }
        RushGuideSheet1.rushRecommendState = 1
        RushGuideRecommendSheet1.setCloseGameSheetShowGuide(false)
        RushRecommendGameSheet(activity, anchor).apply { setData(data) }.showOption()
        return true
    }

    fun showGameGuideRecommend3Sheet() {
        if (RushGuideSheet1.rushRecommendGuide3State != 0) return
        val activity = ActivityStackManager.getCurrentActivity() ?: return
        RushGuideSheet1.rushRecommendGuide3State = 1
        RushGuideRecommendSheet3(activity, null).showOption()
    }

    fun release() {
        subscription?.unsubscribe()
        subscription = null
        recommendData = null
    }
}
