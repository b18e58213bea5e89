package com.global.live.widget

import android.view.ViewGroup
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.ui.me.SetingsActivity
import com.global.live.widget.bottomSheet.bottom.SelectPerssionReceiveBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The receive-permission option sheet, reached from the settings screen's "who can message me" row:
 * each option shows its description and marks the current one; a pick goes to the server first.
 * Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetSheetsTest : ScreenFixture() {

    private fun options(settings: SetingsActivity): Pair<SelectPerssionReceiveBottomSheet, List<TextView>> {
        tap(settings.findViewById(R.id.menu_permission_to_receive_messages))
        val sheet = find(settings.window.decorView, SelectPerssionReceiveBottomSheet::class.java)
        assertNotNull("the option sheet is up", sheet)
        assertTrue(sheet!!.isShown)
        val list = sheet.findViewById<ViewGroup>(com.global.resource.R.id.ll_options)
        return sheet to (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /** The block option shows only where the server allows it; a pick that fails keeps the setting as it was. */
    @Test
    fun receivePermissionRowOffersItsOptionsAndAFailedPickChangesNothing() {
        TestApp.signIn("widget-sheets-test")
        AccountManager.getInstance().getUserInfo().user_receive_permission = 0
        val settings = show(SetingsActivity::class.java)
        val (plain, two) = options(settings)
        assertEquals("hide and shut", 2, two.size)
        assertTrue("shut (0) is marked", two[1].isSelected && !two[0].isSelected)
        assertTrue("the description is shown", two[1].text.toString().contains(settings.getString(com.global.resource.R.string.Receive_messages_from_everyone)))
        tap(plain.findViewById(com.global.resource.R.id.tv_cancel))
        settle(settings)
        assertNull(plain.parent)

        AccountManager.getInstance().getUserInfo().allow_chat_block_mode = true
        val (sheet, three) = options(settings)
        assertEquals("block, hide and shut", 3, three.size)
        tap(three[0])
        settle(settings)
        assertNull("a pick closes the sheet", sheet.parent)
        waitFor("the request to fail") { loading(settings) == null }
        assertEquals("no answer: the setting stays", 0, AccountManager.getInstance().getUserInfo().user_receive_permission)
    }
}
