package com.global.live.widget

import android.view.View
import android.view.ViewGroup
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.me.sheet.MeSetPasswordSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The settings screen's loading layer, and sheets shown into a caller's own container.
 */
@RunWith(RobolectricTestRunner::class)
class DialogsAndSheetsTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("dialogs-sheets-test")
        // Frames run only as the clock is moved on; settle() draws the sheets' animations to their end.
        ShadowChoreographer.setPaused(true)
    }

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
