package com.global.live.ui.live.view.rushbanner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.json.live.LiveBannerJson
import com.global.live.room.R
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.widget.WebImageView

/**
 * The rush room's banner slot: the room's activity banners and, while the room keeps game
 * scores, a game score entry, shown one at a time in turn. A tap opens the banner's link, or the
 * game scores for the game score entry.
 */
class RushBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val items = ArrayList<LiveBannerJson>()
    private var index = 0

    private val ivBanner = WebImageView(context)
    private val tvGameScore = TextView(context).apply {
        setText(R.string.live_rush_banner_game_score)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0xFF9226FE.toInt())
        gravity = Gravity.CENTER
    }

    private val nextRunnable = object : Runnable {
        override fun run() {
            if (items.size > 1) {
                index = (index + 1) % items.size
                show()
            }
            postDelayed(this, SWITCH_MS)
        }
    }

    init {
        addView(ivBanner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tvGameScore, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            val item = items.getOrNull(index) ?: return@setOnClickListener
            if (item.subID == TYPE_BANNER_GAME_SCORE) {
                (context as? LiveRoomActivity)?.getGameScore("banner")
            } else {
                HiyaBase.openActivityByUrl(context, item.link)
            }
        }
        show()
    }

    fun isAddGameScoreItem(): Boolean = items.any { it.subID == TYPE_BANNER_GAME_SCORE }

    /** The game score entry goes first. */
    fun addGameScoreData(item: LiveBannerJson) {
        items.add(0, item)
        index = 0
        show()
    }

    fun removeGameScoreData() {
        items.removeAll { it.subID == TYPE_BANNER_GAME_SCORE }
        index = 0
        show()
    }

    /** The activity banners follow the game score entry, in the server's order. */
    fun addActivityData(dataList: ArrayList<LiveBannerJson>?) {
        items.removeAll { it.subID != TYPE_BANNER_GAME_SCORE }
        dataList?.let { items.addAll(it) }
        if (index >= items.size) index = 0
        show()
    }

    private fun show() {
        val item = items.getOrNull(index)
        visibility = if (item == null) View.GONE else View.VISIBLE
        if (item == null) return
        val isGameScore = item.subID == TYPE_BANNER_GAME_SCORE
        tvGameScore.visibility = if (isGameScore) View.VISIBLE else View.GONE
        ivBanner.visibility = if (isGameScore) View.GONE else View.VISIBLE
        if (!isGameScore) ivBanner.setImageURI(item.cover_v2 ?: item.cover)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(nextRunnable)
        postDelayed(nextRunnable, SWITCH_MS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(nextRunnable)
    }

    companion object {
        /** subID of the game score entry; activity banners have other values. */
        const val TYPE_BANNER_GAME_SCORE = 1
        private const val SWITCH_MS = 3000L
    }
}
