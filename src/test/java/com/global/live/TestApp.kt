package com.global.live

import android.content.ComponentName
import cn.galbelor.tieba.ServerConstants
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.json.account.MemberJson
import com.global.live.push.database.XMessageDB
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tests' shared fixture: servers on this machine (or the host in app.server) and a signed-in member 1. */
object TestApp {
    fun signIn(token: String) {
        val host = System.getProperty("app.server", "127.0.0.1")
        ServerConstants.default_server = host
        ServerConstants.successServer = host
        ServerConstants.webSocketServer = host
        ServerHelper.h5Root = "http://$host/"
        AccountManager.getInstance().setToken(token)
        AccountManager.getInstance().saveToPreference(MemberJson(1L), token)
        freshMessageDb()
        // Robolectric binds the downloader's service with a null binder, which FileDownloader can't take.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(
            ComponentName(app, "com.liulishuo.filedownloader.services.FileDownloadService\$SeparateProcessService"))
    }

    /** XMessageDB keeps its open database in a static, which outlives each test's app: start on a new one. */
    fun freshMessageDb() {
        XMessageDB::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
