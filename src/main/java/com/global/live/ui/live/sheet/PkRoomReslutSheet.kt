/*
 * Fills the match result layout once at construction from the PkRoomResJson it is given. The
 * result text comes from comparing score with t_score, and the level row prefers the level after
 * the PK. Each member in rank becomes a row built in code with place, avatar, name and score. The
 * ok button dismisses the sheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.ui.live.net.json.PkRoomMemberJson
import com.global.live.ui.live.net.json.PkRoomResJson
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The end of a cross-room PK: victory, defeat or draw from the room's score against the
 * opponent's, the room's PK level after the match and the contribution ranking.
 */
open class PkRoomReslutSheet(activity: Activity, val data: PkRoomResJson) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_pk_room_result

    init {
        // Missing scores count as 0, so two missing scores show a draw. For example, 120 against
        // 80 is a win and 80 against 80 a draw.
        val score = data.score ?: 0L
        val tScore = data.t_score ?: 0L
        findViewById<TextView>(R.id.tv_result).setText(
            when {
                score > tScore -> R.string.rs_pk_win
                score < tScore -> R.string.rs_pk_lose
                else -> R.string.rs_pk_draw
            }
        )
        findViewById<TextView>(R.id.tv_score).text = "$score : $tScore"
        // Falls back to before_pk_level when no level after the PK is sent.
        val level = data.after_pk_level ?: data.before_pk_level
        findViewById<ImageView>(R.id.iv_level_icon).glideLoad(level?.level_icon)
        // Joins pk_level and, for a streak above 0, the streak text with two spaces. Either part
        // may be absent, so a streak of 0 shows only the level.
        findViewById<TextView>(R.id.tv_level).text = listOfNotNull(
            level?.pk_level,
            data.win_streak?.takeIf { it > 0 }?.let { context.getString(R.string.rs_pk_win_streak, it) }
        ).joinToString("  ")
        val rankList = findViewById<LinearLayout>(R.id.ll_rank)
        // Rows are added in the order given, and a null rank adds none.
        data.rank?.forEach { rankList.addView(rankRow(it)) }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }

    private fun rankRow(member: PkRoomMemberJson): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 4 dp of padding above and below each row.
        setPadding(0, UIUtils.dpToPx(4f), 0, UIUtils.dpToPx(4f))
        addView(TextView(context).apply {
            setTextColor(Color.WHITE)
            text = (member.rank ?: 0).toString()
        }, LinearLayout.LayoutParams(UIUtils.dpToPx(24f), LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(ImageView(context).apply { glideLoad(member.avatar?.lowResolution) },
            LinearLayout.LayoutParams(UIUtils.dpToPx(32f), UIUtils.dpToPx(32f)))
        addView(TextView(context).apply {
            setTextColor(Color.WHITE)
            // A member is marked MVP either by its own mvp flag or when its mid equals mvp_mid.
            text = if (member.mvp == true || member.mid == data.mvp_mid) "${member.name.orEmpty()}  ${context.getString(R.string.MVP)}"
            else member.name.orEmpty()
            setPaddingRelative(UIUtils.dpToPx(8f), 0, 0, 0)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            setTextColor(Color.parseColor("#FFFFD91A"))
            text = (member.score ?: 0L).toString()
        })
    }
}
