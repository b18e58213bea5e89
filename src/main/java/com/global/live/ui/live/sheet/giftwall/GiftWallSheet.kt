package com.global.live.ui.live.sheet.giftwall

import android.app.Activity
import android.view.View
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import java.lang.ref.WeakReference

/**
 * A member's gift wall, opened from a profile, the room or a link ([from] tags where); its rule
 * page closes the whole wall on an outside tap. One wall shows at a time.
 */
class GiftWallSheet(activity: Activity, val userId: Long?, val from: String) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }
    private var ruleSheet: GiftWallRuleSheet? = null

    override fun getLayoutResId(): Int = R.layout.sheet_gift_wall

    init {
        findViewById<View>(R.id.tv_rule).setOnClickListener {
            ruleSheet = GiftWallRuleSheet(mActivity).apply { showOption() }
        }
        roomApi.giftWallHomePage(userId, RoomInstance.instance.roomId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ }, mActivity)
    }

    override fun performDismiss() {
        super.performDismiss()
        if (current?.get() === this) current = null
    }

    companion object {
        private var current: WeakReference<GiftWallSheet>? = null

        @JvmStatic
        fun openGiftWall(userId: Long?, activity: Activity, from: String) {
            closeGiftWallSheet()
            val sheet = GiftWallSheet(activity, userId, from)
            current = WeakReference(sheet)
            sheet.showOption()
        }

        /** Closes the open gift wall and the sheets above it (its rule page). */
        @JvmStatic
        fun closeGiftWallSheet() {
            val sheet = current?.get() ?: return
            current = null
            sheet.ruleSheet?.dismiss()
            sheet.dismiss()
        }
    }
}
