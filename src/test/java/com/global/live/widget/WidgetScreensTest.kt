package com.global.live.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.me.MedalListActivity
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.indicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The widgets the screens build on, each in a screen that uses it: the medal screen's EmptyView
 * (loading, then the error of its failed request, whose retry loads again) and its MagicIndicator
 * tabs.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetScreensTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("widget-screens-test")
        // Frames run only as the clock is moved on, so the avatars' endless turns can't hold idle() forever.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun medalScreenShowsTheErrorOfItsFailedRequestAndRetries() {
        val host = host()
        MedalListActivity.open(host, "other_profile")
        val intent = shadowOf(host).nextStartedActivity
        val medals = Robolectric.buildActivity(MedalListActivity::class.java, intent).setup().get()
        val empty = medals.getEmptyView()!!
        waitFor("the medal request to fail", stepMillis = 200) { empty.state == 3 }
        assertEquals("error state", 3, empty.state)
        val retry = empty.findViewById<FilletTextView>(R.id.tv_refresh)
        assertTrue("the error and its retry button show", retry.isShown && empty.findViewById<View>(R.id.tv_error).isShown)
        // radiusMatch="1" of the layout: the corners are half the height (a pill).
        retry.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        retry.layout(0, 0, retry.measuredWidth, retry.measuredHeight)
        assertEquals(retry.measuredHeight / 2f, retry.filletViewModel.radii[0], 0.01f)

        TestApp.pastFastClick()
        retry.performClick()
        assertEquals("retry asks again, loading", 1, empty.state)
        assertFalse(retry.isShown)
        waitFor("the retried request to fail", stepMillis = 200) { empty.state == 3 }

        val pager = medals.findViewById<ViewPager>(R.id.viewpager)
        val navigator = medals.findViewById<MagicIndicator>(R.id.indicator).navigator
        (navigator.getPagerTitleView(1) as View).performClick()
        idle()
        assertEquals("the second tab's title opens its page", 1, pager.currentItem)
    }
}
