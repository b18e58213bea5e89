/*
 * Shows a one-time centered guide popup whose arrow points at an anchor view and whose button
 * opens the shop. While it is built, the sheet places the arrow under the anchor and logs a "show"
 * event. Clicking the button dismisses the sheet, opens the shop and logs a "click" event. The
 * companion decides whether the guide counts as already shown, using an in-memory cache over a
 * preference flag, and showSheet sets that flag when it displays the popup.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.room.databinding.SheetLiveRoomGameShopGuideLayoutBinding
import com.global.live.ui.live.LiveRoomShopGuideManager
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveRoomGameShopGuideSheet(
    activity: Activity,
    val anchorView: View,
) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetLiveRoomGameShopGuideLayoutBinding

    /**
     * initView reads mBinding, so getView must already have assigned it before this init block
     * runs, or the lateinit access throws.
     */
    init {
        setCancelable(true)
        initView()
    }

    override fun getView(): View {
        mBinding =
            SheetLiveRoomGameShopGuideLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    private fun initView() {
        mBinding.tvContent.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#9226FE"))
            cornerRadius = 10.dp
        }
        mBinding.tvContent.setOnClickListener {
            dismiss()
            // Dismiss comes first so the popup is gone before the shop screen opens.
            HiyaBase.openShopActivity(context, "silver_guide_popup", 1)
            liveEvent("click", "silver_mall_entry",
                HashMap<String, Any?>().apply {
                    put("mid", HiyaBase.getMid())
                    gameFrom?.let {
                        put("from", it)
                    }
                })
        }
        // Screen coordinates are used directly as margins, so this placement lines up only if the
        // sheet's layout starts at the screen's top-left.
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        // Place the arrow right below the anchor view
        (mBinding.flArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Arrow top sits at the anchor's bottom edge, for example anchor y 300 with height 80
            // gives topMargin 380.
            topMargin = anchorLoc[1] + anchorView.height
            if (Language2Util.isRtl()) {
                // In RTL the start margin is measured from the right screen edge, so width 1080,
                // anchor x 40 and anchor width 60 give 1080 - 40 - 60 = 980.
                marginStart = UIUtils.getScreenWidth() - anchorLoc[0] - anchorView.width
            } else {
                marginStart = anchorLoc[0]
            }
            mBinding.flArrow.layoutParams = this
        }
        liveEvent("show", "silver_mall_entry",
            HashMap<String, Any?>().apply {
                put("mid", HiyaBase.getMid())
                gameFrom?.let {
                    put("from", it)
                }
            })
    }

    /**
     * Read fresh on each access, so when the room detail or its game_tag is null the "from" key is
     * left out of the event.
     */
    private val gameFrom: String?
        get() = RoomInstance.getInstance().roomDetailJson?.room_info?.game_tag

    companion object {
        /**
         * null means not yet resolved. After the first checkGuideShown call the value is fixed
         * unless showSheet sets it to true.
         */
        private var isGuideShown: Boolean? = null

        fun checkGuideShown(): Boolean {
            if (isGuideShown == null) {
                // Having already entered the shop counts as seen, and the preference is not read
                // at all.
                if (LiveRoomShopGuideManager.getShopEnteredState()) {
                    isGuideShown = true
                    return true
                }
                isGuideShown =
                    AppInstances.getCommonPreference().getInt("key_game_icon_shop_guide", 0) == 1
            }

            return isGuideShown == true
        }

        fun showSheet(activity: Activity, anchorView: View) {
            LiveRoomGameShopGuideSheet(activity, anchorView).showOption()
            isGuideShown = true
            // Persisting 1 makes later resolutions, including after a restart, return true.
            AppInstances.getCommonPreference().edit().apply {
                putInt("key_game_icon_shop_guide", 1)
                apply()
            }
        }
    }
}
