/*
 * Shows the first step of the rush-room entrance guide as a non-cancelable bubble pointing at an
 * anchor, and its companion keeps the guide's saved progress. The constructor places the arrow
 * from the anchor's screen position, raises RushGuideSheet2.isShowGuide and logs an enter event
 * with the step label and room id. tvNext closes the sheet and runs onNextCallback. Every
 * companion state property reads and writes one JSON object, cached in dataJSON and stored as a
 * string under key_rush_room_guide in the common preferences; release drops the cache so the next
 * read reloads it.
 */
package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.room.databinding.SheetGuideRushStep1Binding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import org.json.JSONObject

class RushGuideSheet1 : BaseCenterSheet {
    /**
     * Assigned only by getView, yet the constructor reads it, so getView must have run by then.
     */
    private lateinit var mBinding: SheetGuideRushStep1Binding

    var onNextCallback: (() -> Unit)? = null

    constructor(activity: Activity, anchorView: View) : super(activity) {
        // Not cancelable, so tvNext is the shown way to close it and continue.
        setCancelable(false)
        RushGuideSheet2.isShowGuide = true
        //获取锚点view的位置
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        // The arrow top is the anchor's screen y minus 10 dp; the start margin follows the RTL/LTR
        // formula, e.g. LTR with anchor x 200 and 3 px per dp gives 230.
        if (mBinding.ivArrow.layoutParams is ViewGroup.MarginLayoutParams) {
            (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                location[1] - UIUtils.dpToPx(10f)
            if (Language2Util.isRtl()) {
                (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    UIUtils.getScreenWidth() - location[0] - UIUtils.dpToPx(8f) - UIUtils.dpToPx(18f)
            } else {
                (mBinding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    location[0] + UIUtils.dpToPx(10f)
            }
        }
        initView()
        val map: HashMap<String, Any?> = HashMap()
        map["step"] = context.getString(R.string.md5_5037b6e98983847c143ffcfcc35bf40d)
        map["room id"] = RoomInstance.getInstance().roomId
        liveEvent("enter", "egkl_entrance_guide", map)
    }

    override fun getView(): View {
        mBinding = SheetGuideRushStep1Binding.inflate(LayoutInflater.from(context),
            this,
            false)
        return mBinding.root
    }

    private fun initView() {
        mBinding.tvNext.setOnClickListener {
            dismiss()
            onNextCallback?.invoke()
        }
    }

    companion object {
        var userClickGameEntranceState: Int
            get() {
                // Each getter falls back to 0 when nothing is stored or the key is missing.
                val dataJSON = savaDataJSON
                if (dataJSON != null) return dataJSON.optInt(KEY_USER_CLICK_GAME_ENTRANCE, 0)
                return 0
            }
            set(value) {
                var dataJSON = savaDataJSON
                if (dataJSON == null) dataJSON = JSONObject()
                // optInt defaults to 0, so setting 0 on an absent key, or any value equal to the
                // stored one, skips the preference write.
                if (dataJSON.optInt(KEY_USER_CLICK_GAME_ENTRANCE) == value) {
                    return
                }
                dataJSON.put(KEY_USER_CLICK_GAME_ENTRANCE, value)
                updateSPData(dataJSON)
            }

        const val KEY_USER_CLICK_GAME_ENTRANCE = "user_click_game_entrance"
        var guideShowState: Int
            get() {
                val dataJSON = savaDataJSON
                if (dataJSON != null) return dataJSON.optInt(KEY_SHOW_GUIDE, 0)
                return 0
            }
            set(value) {
                var dataJSON = savaDataJSON
                if (dataJSON == null) dataJSON = JSONObject()
                if (dataJSON.optInt(KEY_SHOW_GUIDE) == value) {
                    return
                }
                dataJSON.put(KEY_SHOW_GUIDE, value)
                updateSPData(dataJSON)
            }
        var rushRecommendState: Int
            get() {
                val dataJSON = savaDataJSON
                if (dataJSON != null) return dataJSON.optInt(KEY_SHOW_GREEDY_RECOMMEND_SHEET, 0)
                return 0
            }
            set(value) {
                var dataJSON = savaDataJSON
                if (dataJSON == null) dataJSON = JSONObject()
                // Unlike the guide, entrance and first-enter setters, this one writes even when
                // the value is unchanged; the same holds for rushRecommendGuide3State.
                dataJSON.put(KEY_SHOW_GREEDY_RECOMMEND_SHEET, value)
                updateSPData(dataJSON)
            }
        var rushRecommendGuide3State: Int
            get() {
                val dataJSON = savaDataJSON
                if (dataJSON != null) return dataJSON.optInt(KEY_SHOW_GREEDY_RECOMMEND_GUIDE3_SHEET, 0)
                return 0
            }
            set(value) {
                var dataJSON = savaDataJSON
                if (dataJSON == null) dataJSON = JSONObject()
                dataJSON.put(KEY_SHOW_GREEDY_RECOMMEND_GUIDE3_SHEET, value)
                updateSPData(dataJSON)
            }
        const val KEY_SHOW_GREEDY_RECOMMEND_SHEET = "show_rush_recommend_sheet"
        const val KEY_SHOW_GREEDY_RECOMMEND_GUIDE3_SHEET =
            "show_rush_recommend_guide3_sheet"
        const val KEY_SHOW_GUIDE = "show_guide"
        /**
         * In-memory copy of the stored JSON; the setters change this same object in place before
         * updateSPData saves it.
         */
        var dataJSON: JSONObject? = null
        var finishGuide: Boolean = false
        var firstEnterWelcomeRushRoomState: Int
            get() {
                val dataJSON = savaDataJSON
                if (dataJSON != null) return dataJSON.optInt(KEY_FIRST_ENTER_GREEDY_ROOM, 0)
                return 0
            }
            set(value) {
                var dataJSON = savaDataJSON
                if (dataJSON == null) dataJSON = JSONObject()
                if (dataJSON.optInt(KEY_FIRST_ENTER_GREEDY_ROOM) == value) {
                    return
                }
                dataJSON.put(KEY_FIRST_ENTER_GREEDY_ROOM, value)
                updateSPData(dataJSON)
            }
        const val KEY_FIRST_ENTER_GREEDY_ROOM = "first_enter_room"
        var roomType: Int? = null
        /**
         * Loads lazily: only when the cache is null does it read key_rush_room_guide and parse it.
         * If nothing is stored it returns null and reads preferences again on the next access; a
         * stored string that is not valid JSON makes JSONObject throw here.
         */
        val savaDataJSON: JSONObject?
            get() {
                if (dataJSON == null) {
                    AppInstances.getCommonPreference()
                        .getString("key_rush_room_guide", null)?.let {
                            dataJSON = JSONObject(it)
                        }
                }
                return dataJSON
            }

        private fun updateSPData(json: JSONObject) {
            dataJSON = json
            // apply writes in the background, so the cache is set first and later reads see the
            // new value at once.
            AppInstances.getCommonPreference().edit().putString("key_rush_room_guide",
                json.toString()).apply()
        }

        // Only guide users who have neither seen the guide nor clicked the entrance and whose first-enter state is 2
        fun checkShowGuide(): Boolean {
            // With no saved data firstEnterWelcomeRushRoomState reads 0, so this stays false until
            // that state has been set to 2.
            return guideShowState == 0 && userClickGameEntranceState == 0 &&
                    firstEnterWelcomeRushRoomState == 2
        }

        fun release() {
            // Clearing the cache makes the next read reload from preferences; the stored values
            // themselves are kept.
            dataJSON = null
            finishGuide = false
            roomType = null
            RushGuideManager.release()
        }
    }
}
