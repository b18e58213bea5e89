/*
 * Opens the Me tab's set-password sheet through its tool row and checks that both its close button
 * and a touch outside its content remove it without finishing the main screen. The tool data is
 * set on the adapter directly, the tool list is found and laid out by hand, and each open repeats
 * the same tap path. BaseParentSheet.getSheetView reports whether a sheet is still attached to the
 * main screen after settle() runs the closing.
 */
package com.global.live.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.account.MeTabToolJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.me.sheet.MeSetPasswordSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Me tab's set-password sheet (BaseCenterSheet), shown by its tool entry.
 */
@RunWith(RobolectricTestRunner::class)
class CenterSheetTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("dialogs-sheets-test")
    }

    @Test
    fun setPasswordToolShowsTheCenterSheetThatClosesOnItsButtonAndOutside() {
        val main = main()
        val me = meTab(main)
        // The profile answer's tool area, as setUserInfo hands it to the adapter.
        me.meTabToolAdapter!!.data = arrayListOf(MeTabToolJson(id = 1, text = "Password", is_need_set_password = true))
        // idle lets the adapter's change notification run before the list is searched.
        idle()
        fun open(): MeSetPasswordSheet {
            // Walks the fragment's view tree a level at a time: each sequence element holds the
            // children of the previous level, takeIf ends the walk at the first empty level, and
            // the first RecyclerView whose adapter is this exact adapter instance is the tool
            // list.
            val tools = generateSequence(listOf<View>(me.requireView())) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<RecyclerView>().first { it.adapter === me.meTabToolAdapter }
            // An unspecified height lets the list measure to its full content, so its row is
            // created whatever the screen height.
            tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            tools.layout(0, 0, tools.measuredWidth, tools.measuredHeight)
            val row = tools.getChildAt(0)
            assertNotNull("the tool row is laid out", row)
            // The tap on the first row is expected to attach MeSetPasswordSheet to the main
            // window.
            tap(row)
            val sheet = BaseParentSheet.getSheetView<View>(main)
            assertTrue("the set-password sheet is attached: $sheet", sheet is MeSetPasswordSheet && sheet.isShown)
            return sheet as MeSetPasswordSheet
        }

        tap(open().findViewById(R.id.iv_close))
        settle(main)
        assertNull("close removed the sheet", BaseParentSheet.getSheetView<View>(main))

        val outside = open()
        // A down event at (1,1) lands in the window's corner, outside the centred content, so the
        // sheet treats it as a tap outside.
        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        outside.dispatchTouchEvent(down)
        settle(main)
        assertNull("a tap outside removed the sheet", BaseParentSheet.getSheetView<View>(main))
        assertFalse(main.isFinishing)
    }
}
