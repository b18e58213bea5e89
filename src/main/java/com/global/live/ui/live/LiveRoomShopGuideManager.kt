/*
 * Records in common preferences whether the user has opened the shop and caches that flag in
 * memory. It asks the server for the game shop guide only while the shop has not been opened.
 */
package com.global.live.ui.live

import androidx.core.content.edit
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances

object LiveRoomShopGuideManager {

    /**
     * null means the preference has not been read yet; getShopEnteredState reads it once.
     */
    private var isEnteredShopActivity: Boolean? = null

    fun getShopEnteredState(): Boolean {
        if (isEnteredShopActivity == null) {
            isEnteredShopActivity =
                AppInstances.getCommonPreference().getInt("key_entered_shop", 0) == 1
        }
        return isEnteredShopActivity ?: false
    }

    fun enterShopEnteredState() {
        if (isEnteredShopActivity == true) {
            return
        }
        isEnteredShopActivity = true
        // edit without commit=true applies asynchronously, so the in-memory flag is set first.
        AppInstances.getCommonPreference().edit {
            putInt("key_entered_shop", 1)
        }
    }

    fun requestShowGameShopGuideSheet() {
        if (getShopEnteredState()) {
            return
        }
        RoomApi().exitGameNotice().mainThread()
            .progressSubscribe({

            }, false)
    }

}
