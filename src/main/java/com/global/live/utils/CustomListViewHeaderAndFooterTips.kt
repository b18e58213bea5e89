/*
 * Overwrites static labels shared by the refresh library, so the change reaches every header and
 * footer that reads them.
 */
package com.global.live.utils

import com.global.live.app.R
import com.global.live.common.AppController
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/** Puts the app's own texts into the list refresh header and footer. */
object CustomListViewHeaderAndFooterTips {

    @JvmStatic
    fun customListViewHeaderAndFooterTips() {
        // Without the application instance the library's own labels stay in place.
        val context = AppController.instance ?: return
        ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(R.string.No_more_data)
        ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(R.string.Loading_failed)
        ClassicsHeader.REFRESH_HEADER_FAILED = context.getString(R.string.Loading_failed)
    }
}
