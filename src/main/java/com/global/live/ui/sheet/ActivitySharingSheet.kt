/*
 * Shows a bottom sheet whose list stays empty until setData loads the offered activities from
 * RoomLiveApi. The same api instance is also given to the adapter. Each call to setData sends a
 * new request and replaces the list.
 */
package com.global.live.ui.sheet

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.live.api.live.RoomLiveApi
import com.global.live.app.R
import com.global.live.ui.live.adapter.ActivitySharingAdapter
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The newbie room's "share an activity" list: setData loads the activities on offer and lists
 * them; a row's button reports the share (ActivitySharingAdapter).
 */
class ActivitySharingSheet(activity: Activity) : BaseBottomSheet(activity) {
    private val api = RoomLiveApi()
    private val adapter = ActivitySharingAdapter(activity, api)

    override fun getLayoutResId(): Int = R.layout.sheet_activity_sharing

    init {
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }

    fun setData() {
        // The result arrives on the main thread and is bound to the activity's lifecycle. A null
        // response or list gives an empty list, and a failure shows a toast.
        api.activitySharingList()
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(mActivity))
            .subscribe({ adapter.setData(it?.list.orEmpty()) }) { e -> ToastUtil.showLENGTH_SHORT(e) }
    }
}
