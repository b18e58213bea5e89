/*
 * Two equal-width tabs, home and away, each showing a team logo and name from setData. A tap on
 * either calls select, which stores its role and repaints both backgrounds so that only the picked
 * tab is highlighted. The home side is picked at construction.
 */
package com.global.live.ui.live.width.world

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.WorldMatBrief
import com.global.live.ui.live.ext.dp

/**
 * The team tabs of the room input's world panel: the user picks the team a world message is sent
 * for; [role] is the picked side (1 home, 2 away), which the message carries.
 */
class LiveInputWorldTabView(context: Context) : LinearLayout(context) {

    var role: Int = ROLE_HOME
        private set

    private val homeTab = TeamTab(ROLE_HOME)
    private val awayTab = TeamTab(ROLE_AWAY)

    /**
     * inner so each tab can call the outer select; tabRole fixes which side a tap on it picks.
     */
    private inner class TeamTab(val tabRole: Int) : LinearLayout(context) {
        val logo = ImageView(context)
        val name = TextView(context)

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            val padding = 6.dp.toInt()
            setPadding(padding, padding, padding, padding)
            addView(logo, LayoutParams(24.dp.toInt(), 24.dp.toInt()))
            name.setTextColor(Color.WHITE)
            name.textSize = 13f
            name.maxLines = 1
            addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = padding })
            setOnClickListener { select(tabRole) }
        }
    }

    init {
        orientation = HORIZONTAL
        // Width 0 with weight 1 splits the row evenly between the two tabs.
        addView(homeTab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(awayTab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        select(ROLE_HOME)
    }

    private fun select(newRole: Int) {
        role = newRole
        for (tab in arrayOf(homeTab, awayTab)) {
            // Each call gives every tab a fresh drawable: the highlight colour for the chosen
            // role, translucent white for the other.
            tab.background = GradientDrawable().apply {
                cornerRadius = 8.dp
                setColor(Color.parseColor(if (tab.tabRole == newRole) "#FF3E7EE2" else "#33FFFFFF"))
            }
        }
    }

    fun setData(mat: WorldMatBrief?) {
        homeTab.logo.glideLoad(mat?.home_team?.logo)
        // A missing match or team leaves an empty name rather than the previous one.
        homeTab.name.text = mat?.home_team?.name ?: ""
        awayTab.logo.glideLoad(mat?.away_team?.logo)
        awayTab.name.text = mat?.away_team?.name ?: ""
    }

    companion object {
        const val ROLE_HOME = 1
        const val ROLE_AWAY = 2
    }
}
