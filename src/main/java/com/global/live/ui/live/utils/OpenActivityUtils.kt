/*
 * Opens the aristocracy page through OpenWalletUtils, choosing the web URL from the live config
 * according to the member's jump level.
 */
package com.global.live.ui.live.utils

import android.content.Context
import com.global.live.json.account.MemberJson
import com.global.live.ui.me.OpenWalletUtils

object OpenActivityUtils {

    /**
     * The from argument is passed unchanged to every branch and defaults to null.
     */
    fun openGuizu(context: Context, memberJson: MemberJson?, from: String? = null) {
        // A jump_level of 1 to 4 selects the matching aristocracy_url_level_N. A null member, null
        // aristocracy, null level or any other number falls through to the generic
        // aristocracy_url. If web_url_config is null, every branch passes a null URL to openGuizu.
        when (memberJson?.aristocracy?.jump_level) {
            1 -> {
                OpenWalletUtils.openGuizu(
                    context,
                    LiveConfig.getLiveConfig().web_url_config?.aristocracy_url_level_1,
                    from
                )
            }

            2 -> {
                OpenWalletUtils.openGuizu(
                    context,
                    LiveConfig.getLiveConfig().web_url_config?.aristocracy_url_level_2,
                    from
                )
            }

            3 -> {
                OpenWalletUtils.openGuizu(
                    context,
                    LiveConfig.getLiveConfig().web_url_config?.aristocracy_url_level_3,
                    from
                )
            }

            4 -> {
                OpenWalletUtils.openGuizu(
                    context,
                    LiveConfig.getLiveConfig().web_url_config?.aristocracy_url_level_4,
                    from
                )
            }

            else -> {
                OpenWalletUtils.openGuizu(
                    context, LiveConfig.getLiveConfig().web_url_config?.aristocracy_url, from
                )
            }
        }
    }

}
