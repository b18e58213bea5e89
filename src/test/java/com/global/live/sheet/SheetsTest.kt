package com.global.live.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.me.sheet.VipLevelGuideSheet1
import com.global.live.ui.me.sheet.VipLevelGuideSheet2
import com.global.live.ui.me.sheet.VipLevelGuideSheet3
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.sheet.ChooseAtFriendSheet
import com.global.live.ui.sheet.ChooseTopicSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sheets of this part shown over their callers: the post editor's mention and topic pickers, and
 * the Me tab's VIP card guide, step by step. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class SheetsTest : ScreenFixture(500) {
    @Before
    fun signIn() {
        TestApp.signIn("sheets-test")
        // The download library's service runs in its own process on a device: none is bound here.
    }

    private fun <T : View> sheet(activity: Activity, type: Class<T>): T? {
        fun find(v: View): T? = if (type.isInstance(v) && v.isShown) type.cast(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun postEditorShowsTheMentionAndTopicPickers() {
        val main = show(MainActivity::class.java)
        PostCreateActivity.open(main)
        val next = generateSequence { shadowOf(main).nextStartedActivity }.last { it.component?.className == PostCreateActivity::class.java.name }
        val editor = show(PostCreateActivity::class.java, next)

        tap(editor.findViewById(R.id.iv_at))
        val mention = sheet(editor, ChooseAtFriendSheet::class.java)
        assertTrue("the mention picker shows", mention?.isShowing() == true)
        tap(mention!!.findViewById(R.id.tv_done))
        assertTrue("done closes it", mention.isDismiss)

        tap(editor.findViewById(R.id.ll_add_topic))
        assertTrue("the topic picker shows", sheet(editor, ChooseTopicSheet::class.java)?.isShowing() == true)
    }

    /** The guide's steps follow one another over the Me tab's VIP card; the last one's button ends it. */
    @Test
    fun vipCardGuideGoesThroughItsThreeSteps() {
        val main = show(MainActivity::class.java)
        val me = meTab(main)
        // What the tab shows once its VIP card data has come.
        VipLevelGuideSheet1(main, me.requireView().findViewById(R.id.fl_svip)).showInOption()
        idle()
        var step: BaseParentSheet = sheet(main, VipLevelGuideSheet1::class.java)!!
        for (next in listOf(VipLevelGuideSheet2::class.java, VipLevelGuideSheet3::class.java)) {
            tap(step.findViewById(R.id.tv_button))
            assertTrue(step.isDismiss)
            step = sheet(main, next)?.takeIf { !(it as BaseParentSheet).isDismiss } as BaseParentSheet?
                ?: throw AssertionError("${next.simpleName} follows")
        }
        tap(step.findViewById(R.id.tv_button))
        assertTrue("the guide is over", step.isDismiss)
        assertNotNull(me.view)
    }
}
