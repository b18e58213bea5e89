package com.global.live.ui.live.sheet.union

import android.app.Activity
import com.global.base.ext.mainThread
import com.global.base.json.live.RemindAnchorInviteJoinUnionJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.sheet.LiveNoticeCenterSheet
import com.global.live.utils.ToastUtil

/**
 * Reminds the host to invite a member into the host's union: the member's picture and name; the
 * button confirms the invitation (RoomApi.confirmUnionInvite) and closes the sheet.
 */
class AnchorInviteJoinUnionSheet(activity: Activity) : LiveNoticeCenterSheet(activity) {

    private var data: RemindAnchorInviteJoinUnionJson? = null
    private val roomApi by lazy { RoomApi() }

    init {
        tvOk.setText(R.string.ss_union_invite)
        tvOk.setOnClickListener { invite() }
    }

    fun setData(json: RemindAnchorInviteJoinUnionJson?) {
        data = json
        showImage(json?.avatar)
        tvTitle.text = json?.title ?: json?.name
        tvContent.text = json?.content
    }

    private fun invite() {
        val json = data ?: return dismiss()
        roomApi.confirmUnionInvite(id = json.id, unionId = json.union_id, mid = json.mid, kind = json.kind)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ dismiss() }, { ToastUtil.showLENGTH_SHORT(it.message) })
    }
}
