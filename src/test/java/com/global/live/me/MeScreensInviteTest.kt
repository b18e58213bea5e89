package com.global.live.me

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.auth.InviteCodeActivity2
import com.global.live.ui.auth.InviteCodeActivity3
import com.global.live.widget.CommonTitleView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's invite-friends row: the invite code screen and its history. */
@RunWith(RobolectricTestRunner::class)
class MeScreensInviteTest : ScreenFixture(500) {
    @Test
    fun inviteFriendsOpensTheInviteCodeAndItsHistory() {
        TestApp.signIn("me-invite-test")
        // The download library's service runs in its own process on a device: none is bound here.
        val main = show(MainActivity::class.java)
        val me = meTab(main)
        tap(me.requireView().findViewById(R.id.menu_user_invite_friends))
        val invite = startLatest(main, InviteCodeActivity2::class.java)
        // The title is moved below the status bar through its LinearLayout parent.
        assertTrue(invite.findViewById<CommonTitleView>(R.id.titleView).layoutParams is LinearLayout.LayoutParams)
        assertTrue(invite.findViewById<TextView>(R.id.tv_invitation_Code_Usage_Rules).text.isNotEmpty())

        tap(invite.findViewById(R.id.tv_history_record))
        val history = startLatest(invite, InviteCodeActivity3::class.java)
        assertTrue(history.findViewById<View>(R.id.recycler_view).isShown)
    }
}
