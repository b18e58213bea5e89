package com.global.live.accont

import android.content.DialogInterface
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.auth.LoginActivity
import com.global.live.ui.me.LogoutCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler

/**
 * Sign-out from the settings screen: its Log out row and the confirm dialog ask the server; with no
 * server the request fails and the member stays signed in. The server's yes (LogoutCallback.onSuccess,
 * the answer the screen hands the request) signs the member out here and opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : ScreenFixture() {

    @Test
    fun logOutAsksTheServerAndSignsOutOnItsAnswer() {
        TestApp.signIn("sign-out-test")
        val settings = settings()
        tap(settings.findViewById(R.id.tv_log_out))
        val dialog = latestDialog()
        assertTrue("the confirm dialog shows", dialog.isShowing)
        ShadowToast.reset()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the logout request to fail") { ShadowToast.getLatestToast() != null }
        assertTrue("offline: the failure is shown", ShadowToast.showedToast(app.getString(R.string.Connection_failed)))
        assertTrue("offline: still signed in", AccountManager.getInstance().isLogin)
        assertFalse(settings.isFinishing)
        while (shadowOf(settings).nextStartedActivity != null) { /* none wanted */ }

        LogoutCallback(settings).onSuccess("")
        idle()
        assertFalse(AccountManager.getInstance().isLogin)
        assertNull(AccountManager.getInstance().userInfo)
        val next = shadowOf(settings).nextStartedActivity
        assertNotNull("the sign-in screen opens", next)
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aSaveStillWritingAtLogOutLeavesNoSessionForTheNextStart() {
        TestApp.signIn("sign-out-save-test")
        val account = AccountManager.getInstance().account
        val running = AccountImpl::class.java.getDeclaredField("_isCacheAccountRunning").apply { isAccessible = true }
        // The account outlives each test's main thread: a save an earlier test left running never ends.
        running.setBoolean(account, false)
        val io = TestScheduler()
        RxJavaHooks.setOnIOScheduler { io }
        try {
            account.saveToPreference()
            idle()
            AccountManager.getInstance().logout()
            io.triggerActions() // the save's write ends after the logout
            idle()
        } finally {
            RxJavaHooks.reset()
        }
        assertNull("the next start is signed out", AccountImpl().token)
    }
}
