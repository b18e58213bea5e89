package com.global.live.ui.live.sheet.broadcasts

import android.app.Activity
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BroadCastListJson
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.LiveBottomBroadCastSheet
import com.trello.rxlifecycle.LifecycleTransformer

/**
 * The entry to the room's broadcast (the activity center's notice item, the input's broadcast
 * button): loads the room's broadcast topic and opens the broadcast sheet with it; [onOpen] runs
 * once it is shown (the callers close themselves).
 */
object BroadCastsHomeSheet {

    private val roomApi by lazy { RoomApi() }

    @JvmStatic
    fun openSheet(activity: Activity, from: String, transformer: LifecycleTransformer<BroadCastListJson>? = null, onOpen: (() -> Unit)? = null) {
        roomApi.getBroadcastTopic(RoomInstance.getInstance().roomId)
            .mainThread()
            .let { if (transformer != null) it.compose(transformer) else it }
            .progressSubscribe({
                LiveBottomBroadCastSheet(activity, it, broadcast = it.broadcast, from = from).showOption()
                onOpen?.invoke()
            }, activity)
    }
}
