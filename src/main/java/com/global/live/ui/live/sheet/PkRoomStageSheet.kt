/*
 * Builds the season card once, in the constructor, from one PKStageGiftJson: the header texts come
 * from season and level_info, then each reward item becomes a row that is built in code and
 * appended to a LinearLayout. Nothing on the card is updated after it is shown.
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
import com.global.live.ui.live.net.json.PKStageGiftJson
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The cross-room PK season card: the season, the room's current stage (icon, name, score) and
 * the stage rewards of /live/pk/rank_reward_info.
 */
class PkRoomStageSheet(
    activity: Activity,
    val data: PKStageGiftJson,
    val fromPkEntry: Boolean = false
) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_pk_room_stage

    init {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_season_title).text = data.season?.title ?: data.season?.title_info
        // listOfNotNull drops a missing end, so with only start_time the text is that time with no
        // dash, and with both null it is empty.
        findViewById<TextView>(R.id.tv_season_time).text =
            listOfNotNull(data.season?.start_time, data.season?.end_time).joinToString(" - ")
        // The level_info icon wins, and cur_rank_icon is used only when that icon is null.
        findViewById<ImageView>(R.id.iv_level_icon).glideLoad(data.level_info?.level_icon ?: data.cur_rank_icon)
        findViewById<TextView>(R.id.tv_level).text = data.level_info?.pk_level
        // A null pk_score leaves the text null, so the view shows nothing.
        findViewById<TextView>(R.id.tv_score).text = data.level_info?.pk_score?.toString()
        val list = findViewById<LinearLayout>(R.id.ll_reward_list)
        (data.list.orEmpty() + data.score_list.orEmpty()).forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            // Each reward icon is a fixed 36dp square at the start of its row.
            row.addView(ImageView(context).apply { glideLoad(item.icon) },
                LinearLayout.LayoutParams(UIUtils.dpToPx(36f), UIUtils.dpToPx(36f)))
            row.addView(TextView(context).apply {
                setTextColor(Color.WHITE)
                // Title and content sit on separate lines, and a null part is left out along with
                // its line break.
                text = listOfNotNull(item.title, item.content).joinToString("\n")
                setPaddingRelative(UIUtils.dpToPx(8f), 0, 0, 0)
            })
            list.addView(row)
        }
    }
}
