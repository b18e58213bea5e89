package com.global.live.auth

import android.content.Intent
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.SplashActivity
import com.global.live.ui.auth.AccountSecurityActivity
import com.global.live.ui.auth.LoginActivity
import com.global.live.ui.auth.LoginInitInfoActivity
import com.global.live.ui.me.LogoutCallback
import com.global.live.ui.me.SetingsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in and account screens: the launch of a signed-out app, the settings' logout and account
 * security rows. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest : ScreenFixture(500) {
    @Before
    fun noDownloadService() {
        // The download library's service runs in its own process on a device: none is bound here.
    }

    @Test
    fun signedOutLaunchOpensTheSignInScreen() {
        TestApp.signIn("auth-test")
        AccountManager.getInstance().logout()
        assertFalse(AccountManager.getInstance().isLogin)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        assertTrue("the splash closes", splash.isFinishing)
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        assertTrue("no main screen: $started", started.none { it.component?.className == MainActivity::class.java.name })
        val login = show(LoginActivity::class.java, started.last { it.component?.className == LoginActivity::class.java.name })
        assertFalse(AccountManager.getInstance().isLogin)
        assertNotNull(login)
    }

    /** Settings' account security row; its logout whose request fails keeps the member signed in there. */
    @Test
    fun settingsOpenAccountSecurityAndAFailedLogoutKeepsTheSession() {
        TestApp.signIn("auth-test")
        val settings = show(SetingsActivity::class.java)
        tap(settings.findViewById(R.id.menu_account_security))
        startLatest(settings, AccountSecurityActivity::class.java)

        // What the logout dialog's Yes runs.
        AccountManager.getInstance().logout(settings, LogoutCallback(settings))
        assertNotNull("the request shows its progress", loading(settings))
        waitFor("the logout request to fail") { loading(settings) == null }
        assertTrue("still signed in", AccountManager.getInstance().isLogin)
        assertFalse(settings.isFinishing)
        assertNull("no sign-in screen", generateSequence { shadowOf(settings).nextStartedActivity }
            .firstOrNull { it.component?.className == LoginActivity::class.java.name })
    }

    /** Nothing in the app opens the first-sign-in profile screen; it comes up through its own open. */
    @Test
    fun firstSignInInfoScreenComesUp() {
        TestApp.signIn("auth-test")
        val main = show(MainActivity::class.java)
        LoginInitInfoActivity.open(main, null, "Ann")
        startLatest(main, LoginInitInfoActivity::class.java)
    }
}
