/*
 * Posts a wealth-level-upgrade bullet message into the view's bullet stream, linked to the
 * configured wealth level page, then sets the preference flag to false.
 */
package com.global.live.ui.live.view

import androidx.core.content.edit
import com.global.base.json.live.MsgJson
import com.global.live.background.AppInstances
import com.global.live.ui.live.utils.LiveConfig
import com.global.resource.R

internal class WealthLevelUpgradeRunnable(private val liveContentView: LiveContentView) :
    Runnable {
    override fun run() {
        val msg = MsgJson()
        msg.type = 1051
        msg.msg = liveContentView.resources.getString(R.string.wealth_level_upgrade_bullet)
        msg.dmk_type = 5
        // This is null when the web URL config is absent, which leaves the message without a link.
        msg.url = LiveConfig.liveConfig.web_url_config?.wealth_level_url
        liveContentView.liveBulletView.addMsg(msg)
        val commonPreference = AppInstances.getCommonPreference()
        commonPreference.edit {
            putBoolean("key_wealth_level_upgrade", false)
        }
    }
}
