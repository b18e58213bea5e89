/*
 * Shows a centered marketing sheet that sends the user into a room, either when they tap it or
 * automatically three seconds after it is built. setData must be called with the popup data to
 * fill in the room id and text and to log the show event; until then the room id falls back to 0.
 * Removing the pending runnable on detach stops the automatic jump once the sheet leaves the
 * window.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.databinding.SheetRushJumpBinding
import com.global.live.ui.live.ext.dp
import com.global.base.json.account.UserPopupStJson
import com.global.base.utils.setMargin
import com.global.base.utils.setSize
import com.global.live.analytics.liveEvent
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class GameWelcomeRoomSheet(
    val activity: Activity
) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetRushJumpBinding

    private var mRoomId: Long? = null

    // Opens the room automatically once the delay has passed
    private val mRunnable = Runnable {
        HiyaBase.openRoomUtilsOpenRoom(activity, mRoomId ?: 0, "gamewelcome_deeplink")
        dismiss()
    }

    init {
        mBinding.tvText.setMargin(null, null, 151.dp.toInt())
        mBinding.tvText.setSize(193.dp.toInt())
        mBinding.flRoot.setOnClickListener { jumpToRoom() }
        mBinding.ivClose.setOnClickListener { dismiss() }
        postDelayed(mRunnable, 3000L)
    }

    override fun getView(): View {
        // Inflated with attachToParent false and returned as the root, which also initializes
        // mBinding for init and setData.
        mBinding = SheetRushJumpBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    fun setData(data: UserPopupStJson) {
        mRoomId = data.room_id
        mBinding.tvText.text = data.content

        val params = hashMapOf<String, Any?>().apply {
            put("room_id", mRoomId)
        }
        liveEvent("show", "gamewelcome_deeplink", params)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(mRunnable)
        super.onDetachedFromWindow()
    }

    override fun getSheetProductType() = SheetProductType.Marketing

    /**
     * Same navigation as the timed runnable, but logs a click event first.
     */
    private fun jumpToRoom() {
        val params = hashMapOf<String, Any?>().apply {
            put("room_id", mRoomId)
        }
        liveEvent("click", "gamewelcome_deeplink", params)
        HiyaBase.openRoomUtilsOpenRoom(activity, mRoomId ?: 0, "gamewelcome_deeplink")
        dismiss()
    }
}
