package com.global.live.widget

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.json.account.MeTabToolJson
import com.global.base.utils.FastClickUtils
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.ui.MainActivity
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.me.SetingsActivity
import com.global.live.ui.me.sheet.MeSetPasswordSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The settings screen's confirm dialogs (GLAlertDialog): buttons run their listeners and close.
 */
@RunWith(RobolectricTestRunner::class)
class GLAlertDialogTest {

    @Before
    fun signIn() {
        TestApp.signIn("dialogs-sheets-test")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the sheets' view animations to their end: the clock moves on and the screen is drawn. */
    private fun settle(activity: Activity) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            decor.draw(Canvas(bitmap))
        }
        idle()
    }

    private fun tap(view: View) {
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, -10_000L)
        assertTrue(view.performClick())
        idle()
    }

    private fun settings(): SetingsActivity {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SetingsActivity::class.java, Intent(app, SetingsActivity::class.java)).setup().get()
        idle()
        return settings
    }

    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun confirmDialogRunsItsListenerAndCloses() {
        val settings = settings()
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
        assertEquals("still signed in", "dialogs-sheets-test", AccountManager.getInstance().token)

        tap(settings.findViewById(R.id.tv_log_out))
        val again: Dialog = latestDialog()
        assertTrue(again.isShowing)
        again.onBackPressed()
        idle()
        assertFalse("back closes the cancelable dialog", again.isShowing)
        assertFalse(settings.isFinishing)
    }
}
