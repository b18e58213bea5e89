/*
 * Opens confirm dialogs from the ScreenFixture settings screen and ends them by button or back
 * press. The web-hardware confirm must flip a HiyaBase setting and then close. The log-out dialog
 * must close by its negative button and again by back, with the token from signIn still in
 * AccountManager afterwards.
 */
package com.global.live.widget

import android.app.Dialog
import android.content.DialogInterface
import com.global.base.HiyaBase
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings screen's confirm dialogs (GLAlertDialog): buttons run their listeners and close.
 */
@RunWith(RobolectricTestRunner::class)
class GLAlertDialogTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("dialogs-sheets-test")
    }

    @Test
    fun confirmDialogRunsItsListenerAndCloses() {
        val settings = settings()
        // The setting is read first so that the expected value is its inverse whichever way it
        // started: true before the confirm means false after it.
        val before = HiyaBase.webViewUseHardWare()
        tap(settings.findViewById(R.id.menu_web_hardware))
        val dialog = latestDialog()
        assertTrue("the confirm dialog shows", dialog.isShowing)
        assertFalse("the cancel listener was not given, so no cancel button", dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.isShown == true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("confirm ran its listener", !before, HiyaBase.webViewUseHardWare())
        assertFalse("confirm closed the dialog", dialog.isShowing)
    }

    @Test
    fun logoutDialogCancelsByButtonAndByBack() {
        val settings = settings()
        tap(settings.findViewById(R.id.tv_log_out))
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse("No closes the dialog", dialog.isShowing)
        // The token passed to signIn in this file is read back here, so a log-out that ran by
        // mistake would fail this check.
        assertEquals("still signed in", "dialogs-sheets-test", AccountManager.getInstance().token)

        tap(settings.findViewById(R.id.tv_log_out))
        val again: Dialog = latestDialog()
        assertTrue(again.isShowing)
        // A Dialog's onBackPressed cancels it only when it is cancelable; isFinishing staying
        // false shows the back press went to the dialog, not the activity.
        again.onBackPressed()
        idle()
        assertFalse("back closes the cancelable dialog", again.isShowing)
        assertFalse(settings.isFinishing)
    }
}
