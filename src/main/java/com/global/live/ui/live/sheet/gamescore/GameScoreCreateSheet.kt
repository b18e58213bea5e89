package com.global.live.ui.live.sheet.gamescore

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GameScore
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import org.json.JSONArray
import org.json.JSONObject

/**
 * Starts a game-score round (owner and managers, while no round runs): the room's game types
 * (GameScore.game_types) to tick, sent to createGameScore as the round's game_types, in the form
 * a running round returns them (GetGameScoreRoundInfo.game_types, each with its text).
 */
class GameScoreCreateSheet(activity: Activity, gameScore: GameScore) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }

    override fun getLayoutResId(): Int = R.layout.sheet_game_score_create

    init {
        val types = findViewById<LinearLayout>(R.id.ll_game_types)
        gameScore.game_types?.forEach { type ->
            val text = type?.text ?: return@forEach
            types.addView(CheckBox(context).apply { this.text = text; tag = text })
        }
        findViewById<TextView>(R.id.tv_create).setOnClickListener {
            val chosen = JSONArray()
            for (i in 0 until types.childCount) {
                val box = types.getChildAt(i) as CheckBox
                if (box.isChecked) chosen.put(JSONObject().put("text", box.tag))
            }
            if (chosen.length() == 0) return@setOnClickListener
            val json = JSONObject().put("room_id", RoomInstance.getInstance().roomId).put("game_types", chosen)
            roomApi.createGameScore(json)
                .mainThread()
                .progressSubscribe { dismiss() }
        }
    }
}
