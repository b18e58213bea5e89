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
 * The Me tab's set-password sheet (BaseCenterSheet), shown by its tool entry.
 */
@RunWith(RobolectricTestRunner::class)
class CenterSheetTest {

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
    fun setPasswordToolShowsTheCenterSheetThatClosesOnItsButtonAndOutside() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "me" }.select()
        idle()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeTabFragment>().single()
        // The profile answer's tool area, as setUserInfo hands it to the adapter.
        me.meTabToolAdapter!!.data = arrayListOf(MeTabToolJson(id = 1, text = "Password", is_need_set_password = true))
        idle()
        fun open(): MeSetPasswordSheet {
            val tools = generateSequence(listOf<View>(me.requireView())) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<RecyclerView>().first { it.adapter === me.meTabToolAdapter }
            tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            tools.layout(0, 0, tools.measuredWidth, tools.measuredHeight)
            val row = tools.getChildAt(0)
            assertNotNull("the tool row is laid out", row)
            tap(row)
            val sheet = BaseParentSheet.getSheetView<View>(main)
            assertTrue("the set-password sheet is attached: $sheet", sheet is MeSetPasswordSheet && sheet.isShown)
            return sheet as MeSetPasswordSheet
        }

        tap(open().findViewById(R.id.iv_close))
        settle(main)
        assertNull("close removed the sheet", BaseParentSheet.getSheetView<View>(main))

        val outside = open()
        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        outside.dispatchTouchEvent(down)
        settle(main)
        assertNull("a tap outside removed the sheet", BaseParentSheet.getSheetView<View>(main))
        assertFalse(main.isFinishing)
    }
}
