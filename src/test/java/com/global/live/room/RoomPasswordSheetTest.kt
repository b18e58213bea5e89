/*
 * Builds the locked room's PasswordJoinSheet directly, with a callback that records the password
 * and asks LiveApi.liveJoin2 to join room 7. The join's result or error is passed back to the
 * sheet. The test types into the hidden input and checks the digit boxes, then confirms the join
 * is asked for only at the fourth digit. Finally it waits for the offline join to fail and closes
 * the sheet.
 */
package com.global.live.room

import android.widget.EditText
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.sheet.PasswordJoinSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The locked room's password sheet, which OpenRoomUtils.joinRoom shows when join_v2 answers -2004
 * (a server answer this machine can't give): built as that line builds it, its fourth digit sends
 * the join with the password.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPasswordSheetTest : ScreenFixture() {

    @Test
    fun fourthDigitSendsTheJoinAndAFailedJoinUnlocksTheInputKeepingThePassword() {
        TestApp.signIn("room-sheets-m2")
        val main = main()
        val asked = ArrayList<String>()
        var failed = false
        // lateinit, because the callback passed to the constructor refers to the very sheet being
        // built.
        lateinit var sheet: PasswordJoinSheet
        sheet = PasswordJoinSheet(main, "test", 7L, onPasswordComplete = { password ->
            asked.add(password)
            LiveApi().liveJoin2(7L, "test", password, null).mainThread()
                .subscribe({ json -> sheet.onJoinResult(json) }) { e -> sheet.onJoinError(e); failed = true }
        })
        sheet.showOption()
        idle()
        assertTrue(BaseParentSheet.getSheetViews<android.view.View>(main).contains(sheet))
        val input = sheet.findViewById<EditText>(R.id.et_data)
        // Each typed digit fills its own box from left to right, and unfilled boxes stay empty.
        input.setText("12")
        assertEquals("1", sheet.findViewById<TextView>(R.id.et_1).text.toString())
        assertEquals("2", sheet.findViewById<TextView>(R.id.et_2).text.toString())
        assertEquals("", sheet.findViewById<TextView>(R.id.et_3).text.toString())
        assertTrue("three digits send nothing", asked.isEmpty())
        input.setText("1234")
        // The fourth digit calls the callback once, with all four digits.
        assertEquals(listOf("1234"), asked)
        assertEquals("4", sheet.findViewById<TextView>(R.id.et_4).text.toString())
        // The input stops being focusable as soon as the join is asked for.
        assertFalse("typing is locked while the join is asked", input.isFocusable)

        waitFor("the join to fail") { failed }
        assertTrue("a failed join unlocks the input", input.isFocusable)
        assertEquals("and keeps the password", "1234", input.text.toString())
        assertTrue(sheet.isShown)

        tap(sheet.findViewById(R.id.iv_sheet_close))
        settle(main)
        assertNull("the close icon closes the sheet", sheet.parent)
    }
}
