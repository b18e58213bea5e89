package com.global.live.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.utils.FastClickUtils
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.auth.InviteCodeActivity2
import com.global.live.ui.auth.InviteCodeActivity3
import com.global.live.ui.me.MeTabFragment
import com.global.live.widget.CommonTitleView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Me tab's invite-friends row: the invite code screen and its history. */
@RunWith(RobolectricTestRunner::class)
class MeScreensInviteTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun <T : Activity> show(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        assertFalse("${type.simpleName} stays open", activity.isFinishing)
        assertTrue(activity.window.decorView.isShown)
        return activity
    }

    private fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val next = started.lastOrNull { it.component?.className == type.name }
        assertNotNull("${type.simpleName} is started: $started", next)
        return show(type, next!!)
    }

    private fun tap(view: View) {
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, -10_000L)
        assertTrue(view.performClick())
        idle()
    }

    @Test
    fun inviteFriendsOpensTheInviteCodeAndItsHistory() {
        TestApp.signIn("me-invite-test")
        // The download library's service runs in its own process on a device: none is bound here.
        val main = show(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "me" }.select()
        idle()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeTabFragment>().single()
        tap(me.requireView().findViewById(R.id.menu_user_invite_friends))
        val invite = startNext(main, InviteCodeActivity2::class.java)
        // The title is moved below the status bar through its LinearLayout parent.
        assertTrue(invite.findViewById<CommonTitleView>(R.id.titleView).layoutParams is LinearLayout.LayoutParams)
        assertTrue(invite.findViewById<TextView>(R.id.tv_invitation_Code_Usage_Rules).text.isNotEmpty())

        tap(invite.findViewById(R.id.tv_history_record))
        val history = startNext(invite, InviteCodeActivity3::class.java)
        assertTrue(history.findViewById<View>(R.id.recycler_view).isShown)
    }
}
