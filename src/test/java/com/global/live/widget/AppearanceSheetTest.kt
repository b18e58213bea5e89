package com.global.live.widget

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.ui.MainActivity
import com.global.live.ui.me.SetingsActivity
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's dialog and sheet bases, each shown by its caller: the settings screen's confirm
 * dialogs (GLAlertDialog), its appearance sheet (SelectBottomSheet on BaseBottomSheet) and its
 * loading layer, and the Me tab's set-password sheet (BaseCenterSheet).
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceSheetTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("dialogs-sheets-test")
        // Frames run only as the clock is moved on; settle() draws the sheets' animations to their end.
        ShadowChoreographer.setPaused(true)
    }

    /** Runs the sheets' view animations to their end: the clock moves on and the screen is drawn. */
    override fun settle(activity: Activity) {
        super.settle(activity)
        val decor = activity.window.decorView
        // A view animation moves only by the drawing time its frames hand it: what the drawing above left
        // running is taken to its end on its own clock, as the next frames would, and its end runs.
        fun tree(v: View): Sequence<View> = sequenceOf(v) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { tree(g.getChildAt(it)) } } ?: emptySequence())
        tree(decor).mapNotNull { it.animation }.filter { !it.hasEnded() }.toList().forEach { a ->
            val now = SystemClock.uptimeMillis()
            a.getTransformation(now, Transformation())
            a.getTransformation(maxOf(now, a.startTime) + a.computeDurationHint() + 1, Transformation())
        }
        idle()
    }

    override fun settings(): SetingsActivity {
        val settings = Robolectric.buildActivity(SetingsActivity::class.java, Intent(app, SetingsActivity::class.java)).setup().get()
        // The window's first frame attaches its views (a sheet registers its back handling on attach), as before any tap.
        TestApp.idle(100)
        idle()
        return settings
    }

    @Test
    fun appearanceSheetShowsClosesOnBackAndOutsideAndPicks() {
        val settings = settings()
        AppInstances.getCommonPreference().edit().putInt("key_home_dark", 0).apply()
        settings.curDark = 0
        fun open(): SelectBottomSheet {
            tap(settings.findViewById(R.id.menu_appearance))
            val sheet = BaseParentSheet.getSheetView<View>(settings)
            assertTrue("the option sheet is attached: $sheet", sheet is SelectBottomSheet && sheet.isShown)
            return sheet as SelectBottomSheet
        }

        val sheet = open()
        val options = sheet.findViewById<LinearLayout>(R.id.ll_options)
        assertEquals(listOf(settings.getString(com.global.resource.R.string.Dark), settings.getString(com.global.resource.R.string.Light)),
            (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })
        settings.onBackPressedDispatcher.onBackPressed()
        settle(settings)
        assertNull("back closed the sheet", BaseParentSheet.getSheetView<View>(settings))
        assertFalse(settings.isFinishing)

        tap(open().mDimView!!)
        settle(settings)
        assertNull("a tap on the dim outside the options closed the sheet", BaseParentSheet.getSheetView<View>(settings))

        val pick = open()
        tap(pick.findViewById<LinearLayout>(R.id.ll_options).getChildAt(1))
        assertEquals("Light is stored", 1, AppInstances.getCommonPreference().getInt("key_home_dark", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

}
