/*
 * Shows a game-score round's types, start and end times and countdown, and lets the viewer end the
 * round early. The constructor inflates the layout and fills the fixed labels. setData then fills
 * the values from round_info and wires the end-early button. Tapping that button logs a click
 * event and sends a stop request for the round; after the request, endSuccessCallback is invoked.
 * round_info.role decides whether the button or a hint is shown.
 */
package com.global.live.ui.live.sheet.gamescore

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GameScore
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ProtoTextView
import com.global.live.widget.fillet.FilletTextView

class GameScoreOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Invoked from the stop request's subscriber after end-early is tapped; while null, the owner
     * gets no notice that the round was stopped.
     */
    var endSuccessCallback: (() -> Unit)? = null

    /**
     * Lazy, so RoomApi is only created on the first end-early tap.
     */
    private val roomApi by lazy { RoomApi() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_score_operation_layout, this, true)

        // The format argument is left blank so only the label shows here; the value sits in its
        // own view that setData fills.
        findViewById<FakeBoldTextView>(R.id.tv_title_game).text = context.getString(com.global.resource.R.string.Hiyagame_gamescore_writer_periodgame, "")

        val startTimeTips = context.getString(com.global.resource.R.string.Hiyagame_gamescore_writer_starttime)
        findViewById<FakeBoldTextView>(R.id.tv_title_st_time).text = String.format(startTimeTips, "")

        val endTimeTips = context.getString(com.global.resource.R.string.Hiyagame_gamescore_writer_expirationtime)
        findViewById<FakeBoldTextView>(R.id.tv_title_ed_time).text = String.format(endTimeTips, "")

        val remainTimeTips = context.getString(com.global.resource.R.string.Hiyagame_gamescore_writer_remainingtime)
        findViewById<TextView>(R.id.tv_remainingtime).text = String.format(remainTimeTips, "")
    }

    fun setData(gameScore: GameScore) {
        // 类型
        val typeBuilder = StringBuilder()
        // A null round_info or game_types leaves the builder empty, so tv_games shows no text;
        // null entries and empty texts are skipped too.
        val gameTypes = gameScore.round_info?.game_types
        gameTypes?.forEach { typeInfo ->
            typeInfo?.text?.takeIf { it.isNotEmpty() }?.let { type ->
                // A comma goes before each shown type except the first. With types A, B, C this gives
                // "A,B,C".
                if (typeBuilder.isNotEmpty()) {
                    typeBuilder.append(",")
                }
                typeBuilder.append(type)
            }

        }
        findViewById<TextView>(R.id.tv_games).text = typeBuilder.toString()
        // Lets a long list of types scroll inside the fixed-size text view.
        findViewById<TextView>(R.id.tv_games).movementMethod = ScrollingMovementMethod.getInstance()

        //开始时间
        findViewById<TextView>(R.id.tv_start_time).text = gameScore.round_info?.st

        //结束时间
        findViewById<TextView>(R.id.tv_end_time).text = gameScore.round_info?.et

        // Each setData call replaces this listener, so a tap always stops the round of the latest
        // gameScore.
        findViewById<FilletTextView>(R.id.tv_end_early).setOnClickListener {
            liveEvent("click", "game_score_endearly",
                    hashMapOf("mid" to HiyaBase.mid,
                            "room_id" to RoomInstance.instance.roomId,
                            "role" to RoomInstance.instance.role))

            // A null round_id is passed through as it is; mainThread() comes before subscribing so
            // the callback can touch views.
            roomApi.stopGameScore(RoomInstance.instance.roomId, gameScore.round_info?.round_id)
                    .mainThread()
                    .progressSubscribe {
                        endSuccessCallback?.invoke()
                    }
        }

        //剩余时间
        gameScore.round_info?.countdown?.let { countdown ->
            findViewById<TimeCountDownView>(R.id.time_count_down).setData(countdown)
        }

        // Role 3 shows the "*"-prefixed hint and hides end-early; any other value, including a
        // null round_info, shows the button. Both branches set both views, so reusing this view
        // for another round leaves no stale state.
        if (gameScore.round_info?.role == 3) {
            findViewById<ProtoTextView>(R.id.tv_official_hint).text = "*" + context.getString(com.global.resource.R.string.Hiyagame_gamescore_tips_terminationfail)
            findViewById<ProtoTextView>(R.id.tv_official_hint).visibility = View.VISIBLE
            findViewById<FilletTextView>(R.id.tv_end_early).visibility = View.GONE
        } else {
            findViewById<ProtoTextView>(R.id.tv_official_hint).visibility = View.GONE
            findViewById<FilletTextView>(R.id.tv_end_early).visibility = View.VISIBLE
        }
    }
}
