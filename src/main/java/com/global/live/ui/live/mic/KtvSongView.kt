package com.global.live.ui.live.mic

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.global.base.json.live.KtvScoreJson
import com.global.base.json.live.PkSongInfoJson
import com.global.base.json.song.SongSearchItemJson

/**
 * The KTV stage under the host seat: how many songs are picked, the song PK's red and blue
 * scores while a PK runs, and the pops for a new score or a vote.
 */
class KtvSongView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The song on stage; its choose_count is the number of picked songs shown. */
    var song: SongSearchItemJson? = null
        set(value) {
            field = value
            updateChooseCount()
        }

    var pkSongInfo: PkSongInfoJson? = null

    private val tvChooseCount = label(Color.WHITE)
    private val pkRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
    private val tvRedScore = label(Color.parseColor("#FF5C7C"))
    private val tvBlueScore = label(Color.parseColor("#4DA6FF"))
    private val pkProgress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val tvPop = label(Color.parseColor("#FFDD73")).apply { visibility = View.INVISIBLE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(tvChooseCount)
        pkRow.addView(tvRedScore)
        pkRow.addView(pkProgress, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        pkRow.addView(tvBlueScore)
        pkRow.visibility = View.GONE
        addView(pkRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvPop)
    }

    private fun label(color: Int) = TextView(context).apply {
        setTextColor(color)
        textSize = 12f
        gravity = Gravity.CENTER
        setPadding(12, 4, 12, 4)
    }

    fun updateChooseCount() {
        val count = song?.choose_count ?: 0
        tvChooseCount.text = count.toString()
        tvChooseCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun startPkProgress() {
        pkRow.visibility = View.VISIBLE
        setCurrentUserScore()
    }

    fun stopPkProgress() {
        pkRow.visibility = View.GONE
    }

    /** Shows both teams' scores of the current pair and the red share of their sum. */
    fun setCurrentUserScore() {
        val red = pkSongInfo?.red_team_info?.current_user_score ?: 0L
        val blue = pkSongInfo?.blue_team_info?.current_user_score ?: 0L
        tvRedScore.text = red.toString()
        tvBlueScore.text = blue.toString()
        pkProgress.max = 100
        pkProgress.progress = if (red + blue > 0) (red * 100 / (red + blue)).toInt() else 50
    }

    /** A singer's score arrived. */
    fun showScoreLottie(score: KtvScoreJson) {
        pop("♪")
    }

    /** The current user got a vote in the song PK. */
    fun ktvPkAnimView() {
        pop("+1")
    }

    private fun pop(text: String) {
        tvPop.text = text
        tvPop.visibility = View.VISIBLE
        tvPop.alpha = 1f
        tvPop.translationY = 0f
        tvPop.animate().translationY(-tvPop.height.toFloat()).alpha(0f).setDuration(1000)
            .withEndAction { tvPop.visibility = View.INVISIBLE }.start()
    }
}
