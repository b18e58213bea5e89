// Pending: the first version asserted the Open button was disabled after the tap, but the offline request had already failed and re-enabled it (race); this fixed version did not get a run before the 16:25 stop.
package com.global.live.room

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.sheet.InfluenceLuckyBagSheet
import com.global.live.ui.webview.SchemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The month red packet's lucky bag, opened by its hiya:// link from the main screen; servers don't answer. */
@RunWith(RobolectricTestRunner::class)
class RoomSheetsA2Test : ScreenFixture() {

    private inline fun <reified T : View> up(activity: Activity): T {
        val sheet = find(activity.window.decorView, T::class.java)
        assertNotNull("${T::class.java.simpleName} is up", sheet)
        assertTrue(sheet!!.isShown)
        return sheet
    }

    @Test
    fun monthRedPacketLinkShowsTheLuckyBagWhoseFailedOpeningCanBeTriedAgain() {
        TestApp.signIn("room-sheets-a")
        val main = main()
        SchemeUtils.openActivityByUrl(main, "hiya://openMonthImpactRedPacket?room_id=7&user_id=5&name=five&reward_coins=200&task_id=3&time_id=4")
        idle()
        val bag = up<InfluenceLuckyBagSheet>(main)
        assertEquals("five", bag.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(bag.findViewById<TextView>(R.id.tv_price).text.startsWith("200 "))
        val get = bag.findViewById<View>(R.id.tv_get)
        tap(get)
        waitFor("the opening to fail") { get.isEnabled }
        assertEquals(View.VISIBLE, get.visibility)
        assertEquals("no result without the reply", View.GONE, bag.findViewById<View>(R.id.tv_lucky_bag_result).visibility)
    }
}
