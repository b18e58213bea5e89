package com.global.live.accont

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.global.base.utils.FastClickUtils
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.auth.LoginActivity
import com.global.live.ui.me.LogoutCallback
import com.global.live.ui.me.SetingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Sign-out from the settings screen: its Log out row and the confirm dialog ask the server; with no
 * server the request fails and the member stays signed in. The server's yes (LogoutCallback.onSuccess,
 * the answer the screen hands the request) signs the member out here and opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun logOutAsksTheServerAndSignsOutOnItsAnswer() {
        TestApp.signIn("sign-out-test")
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SetingsActivity::class.java, Intent(app, SetingsActivity::class.java)).setup().get()
        idle()
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, -10_000L)
        assertTrue(settings.findViewById<View>(R.id.tv_log_out).performClick())
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("the confirm dialog shows", dialog.isShowing)
        ShadowToast.reset()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        for (i in 0 until 100) {
            idle()
            if (ShadowToast.getLatestToast() != null) break
            Thread.sleep(100)
        }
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
}
