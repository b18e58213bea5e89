/*
 * Drives one EmptyView on the application context through a button empty state, a plain empty
 * state, error, loading and hidden, in that order. After each call it reads the state number and
 * which parts are visible. This shows that each show call resets the parts left visible by the
 * call before it.
 */
package com.global.live.widget

import android.view.View
import com.global.live.TestApp
import com.global.live.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The states of the list screens' EmptyView: each show hides what the one before left. */
@RunWith(RobolectricTestRunner::class)
class EmptyViewTest {

    private fun tap(view: View) {
        TestApp.pastFastClick()
        view.performClick()
    }

    @Test
    fun buttonShowsOnlyWithItsTextAndEachStateHidesTheOthers() {
        val empty = EmptyView(RuntimeEnvironment.getApplication())
        var taps = 0
        // The callback only counts, so one click on ll_action must take taps from 0 to 1.
        empty.onBtnClick = { taps++ }
        // Giving a button text gives state 2 and makes ll_action visible, which the following
        // asserts check.
        empty.showBtnEmpty("nothing yet", btnText = "Go")
        val action = empty.findViewById<View>(R.id.ll_action)
        assertEquals(2, empty.state)
        assertTrue(action.visibility == View.VISIBLE)
        tap(action)
        assertEquals("the button calls back", 1, taps)

        // A later showEmpty with no button text hides ll_action again, so the button does not
        // carry over from the button state.
        empty.showEmpty("still nothing")
        assertEquals("a plain empty state has no button", View.GONE, action.visibility)

        // Error is state 3, shown in ll_error with ll_empty hidden; loading then gives state 1 and
        // hides ll_error, and hideEmpty returns the state to 0.
        empty.showError()
        assertEquals(3, empty.state)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.ll_empty).visibility)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.ll_error).visibility)

        empty.showLoading()
        assertEquals(1, empty.state)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.ll_error).visibility)
        empty.hideEmpty()
        assertFalse(empty.isShown)
        assertEquals(0, empty.state)
    }
}
