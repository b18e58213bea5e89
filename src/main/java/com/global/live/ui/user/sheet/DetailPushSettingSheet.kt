package com.global.live.ui.user.sheet

import android.app.Activity
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.SettingItemJson
import com.global.base.json.live.SettingListJson
import com.global.live.api.room.RoomApi
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.resource.R

/**
 * Picks who may send a choice push setting (a type 1 row): all, followed, friends or nobody
 * (status 0 to 3). The pick is sent, and the updated list goes to selectSuccess.
 */
class DetailPushSettingSheet(
    activity: Activity,
    private val item: SettingItemJson?,
    private val selectSuccess: ((SettingListJson) -> Unit)?
) : SelectBottomSheet(activity, null as OnSheetItemClickListener?) {
    private val roomApi by lazy { RoomApi() }

    init {
        listener = OnSheetItemClickListener { tag, _ -> select(tag.toLong()) }
        val titles = intArrayOf(R.string.ALL_select, R.string.Followed_select, R.string.Friends_select, R.string.Not_Allow_select)
        addItems(titles.mapIndexed { status, title ->
            OptionItem(activity.getString(title), status, isSelected = (item?.status ?: 0L) == status.toLong())
        })
    }

    private fun select(status: Long) {
        roomApi.setPushInformSetting(item?.id, status)
            .mainThread()
            .progressSubscribe({
                selectSuccess?.invoke(it)
            })
    }
}
