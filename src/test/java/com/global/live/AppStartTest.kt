/*
 * Runs a launcher start under Robolectric with native graphics. It checks the manifest's
 * Application class, points the server settings at the host from app.server and stores a signed-in
 * account. It then resolves the launcher activity, lets the splash run until it starts the next
 * screen, and builds that screen as MainActivity. The main looper is idled after each setup so
 * that queued work runs before the checks. Last, the decor view is measured and laid out at the
 * display size and drawn into a PNG.
 */
package com.global.live

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import cn.galbelor.tieba.ServerConstants
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.MainActivity
import com.global.live.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way the launcher does: the Application from the manifest, the launcher
 * activity, then the screen it opens. Writes a PNG of that screen to the path in the system
 * property app.screen (default target/app-start.png) and prints it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherLeadsFromTheSplashToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("Application from the manifest: ${app.javaClass.name}", app is HiyaAppController)

        // The servers are a setting: this machine unless app.server names another host.
        val host = System.getProperty("app.server", "127.0.0.1")
        ServerConstants.default_server = host
        ServerConstants.successServer = host
        ServerConstants.webSocketServer = host
        ServerHelper.h5Root = "http://$host/"

        // Fixture: a logged-in user, stored through the account's own setters.
        val account = AccountManager.getInstance()
        // A token and a stored MemberJson with id 1 stand for a signed-in user; a signed-out
        // launch reaches LoginActivity rather than MainActivity.
        account.setToken("app-start-test")
        account.saveToPreference(MemberJson(1L), "AppStartTest")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Flag 0 asks for the launcher entry of this package; null means the manifest has none,
        // which the next assert reports.
        val launcher = app.packageManager.resolveActivity(launch, 0)
        assertNotNull("a launcher activity in the manifest", launcher)
        launch.setClassName(app.packageName, launcher!!.activityInfo.name)
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns and removes the intent the splash passed to startActivity,
        // or null if it started none.
        val next = shadowOf(splash.get()).nextStartedActivity
        assertNotNull("the splash opens the next screen", next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.get().isFinishing)
        assertTrue(main.get().window.decorView.isShown)
        // The ?. and == true turn a missing tabLayout into a failed assert rather than a null
        // exception.
        assertTrue(main.get().findViewById<View>(R.id.tabLayout)?.isShown == true)

        val decor = main.get().window.decorView
        val metrics = main.get().resources.displayMetrics
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("app.screen", "target/app-start.png")).absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
