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
 * The settings screen's loading layer, and sheets shown into a caller's own container.
 */
@RunWith(RobolectricTestRunner::class)
class DialogsAndSheetsTest {

    @Before
    fun signIn() {
        TestApp.signIn("dialogs-sheets-test")
        // Frames run only as the clock is moved on; settle() draws the sheets' animations to their end.
        ShadowChoreographer.setPaused(true)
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
    fun netOptimizationShowsTheLoadingLayer() {
        val settings = settings()
        tap(settings.findViewById(R.id.menu_net_optimization))
        val content = settings.findViewById<ViewGroup>(android.R.id.content)
        val layer = content.findViewWithTag<View>("com.global.live.widget.Loading")
        assertTrue("the loading layer covers the screen", layer?.isShown == true)
        Loading.dismiss(settings)
        assertNull(content.findViewWithTag<View>("com.global.live.widget.Loading"))
    }

    /** Sheets shown into a caller's own container (as the room shows its sheets) all close together. */
    @Test
    fun dismissAllSheetsClosesEverySheetOfACallersContainer() {
        val settings = settings()
        val container = android.widget.FrameLayout(settings)
        settings.findViewById<ViewGroup>(android.R.id.content).addView(container)
        val first = MeSetPasswordSheet(settings).apply { showOption(container) }
        val second = MeSetPasswordSheet(settings).apply { showOption(container) }
        assertEquals(listOf(first, second), BaseParentSheet.getSheetViews<View>(settings))
        BaseParentSheet.dismissAllSheets(settings, false)
        assertEquals("no sheet is left", 0, container.childCount)
    }
}
