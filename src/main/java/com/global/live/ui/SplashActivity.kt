/*
 * Serves as the cold-start entry screen. It logs where the launch came from, records a first-day
 * activation, and then forwards to MainActivity, either right away or after a splash ad ends. The
 * launch source is read from the intent extras "url", "message_id" and "content" and from the
 * intent's data URI. openMain later reads these again to pick which MainActivity entry point to
 * call. onSplashEnd is the callback from SplashView that resumes that path. The activity always
 * finishes itself after forwarding, and it also finishes without forwarding when the user is not
 * logged in.
 */
package com.global.live.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.global.base.HiyaBase
import com.global.base.utils.DateUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.TBUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.BaseApi
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.common.AppController
import com.global.live.common.LiveConfigHelper
import com.global.live.gpbanner.GPBannerManager
import com.global.live.ui.live.view.SplashView
import com.global.live.utils.CustomListViewHeaderAndFooterTips
import com.global.live.utils.DayActiveEventUtils
import com.global.live.utils.InflaterUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.ui.live.utils.SplashUtils
import com.global.live.utils.adjust.AdjustEventUtils
import com.solvevio.common.base.BaseApplication

import java.util.HashMap

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.activity_splash.splashView

import org.json.JSONObject

class SplashActivity : AppCompatActivity(), AndroidExtensions by AndroidExtensionsImpl(), SplashView.OnSplashEnd {


    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView, so it takes effect before the
        // superclass and the layout inflation run.
        InflaterUtils.inflaterInit()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        CustomListViewHeaderAndFooterTips.customListViewHeaderAndFooterTips()
        // The !! throws if AppController has no instance yet.
        LiveConfigHelper.startConfig(AppController.instance!!)
        val props = HashMap<String, Any?>().apply {
            put("use_mod", "cold")
            put("push", if (TBUtils.isNotificationEnabled(this@SplashActivity)) 1 else 0)
        }
        intent.data?.let {
            GPBannerManager.reportEvent(it)
        }
        when {
            intent.getStringExtra("url").isNullOrEmpty().not() -> {
                val message_id = intent.getStringExtra("message_id")
                if (!message_id.isNullOrEmpty()) {
                    props["from"] = "push"
                } else {
                    props["from"] = "h5"
                }
            }

            !intent.getStringExtra("content").isNullOrEmpty() -> props["from"] = "push"
            else -> intent.data?.let {
                if ("hiya" == it.scheme) {
                    val from = SchemeURIWrapper.getString(it, "from")
                    props["from"] = if (!from.isNullOrEmpty()) from else "h5"
                    parseLandingCode(it.toString())
                } else {
                    props["from"] = "icon"
                }
            } ?: run {
                props["from"] = "icon"
            }
        }

        // If device_mark is null, both keys are still put with null values.
        props["product_type"] = LiveConfig.getLiveConfig().device_mark?.level
        props["star_score"] = LiveConfig.getLiveConfig().device_mark?.score
        liveEvent(this, "background", "appuse", props)

        reportActivate()

        Jump()

        DayActiveEventUtils.dayActiveEvent(this)
        AdjustEventUtils.initTime()

        // Both callbacks are empty, so the result and any error are ignored.
        BaseApi().configReport(filesDir.absolutePath).subscribe({

        }) {

        }

    }

    private fun parseLandingCode(uri: String) {
        val code = Uri.parse(uri).getQueryParameter("code")
        // An empty or missing code leaves the existing LANDING_CODE untouched.
        if (!code.isNullOrEmpty()) HiyaBase.LANDING_CODE = code
    }

    /**
     * Finishes without opening anything for logged-out users. Otherwise it either forwards at once
     * or shows the splash and waits for onSplashEnd, which then calls openMain.
     */
    fun Jump() {
        if (!AccountManager.getInstance().isLogin(this)) {
            finish()
            return
        }
        if (!SplashUtils.needShow() || SplashUtils.getSplashJson() == null) {
            openMain()
            return
        }
        try {
            splashView.showSplash(SplashUtils.getSplashJson()!!)

            // The listener is attached after showSplash, and any exception thrown in this block
            // falls back to forwarding at once.
            splashView.onSplashEnd = this
        } catch (e: Exception) {
            openMain()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent reads in openMain see the newest
        // launch data.
        setIntent(intent)
    }

    /**
     * A scheme handed back by the splash takes precedence. Otherwise the target comes from the
     * "url" extra or the data string, then a "hiya" URI with a host, then push "content", and
     * finally a plain open.
     */
    private fun openMain(scheme: String? = null) {
        if (!scheme.isNullOrEmpty()) {
            MainActivity.open(this, scheme)
            finish()
            return
        }
        val url = intent.getStringExtra("url").let {
            if (!it.isNullOrEmpty()) return@let it
            return@let intent.dataString
        }
        if (!url.isNullOrEmpty()) {
            val message_id = intent.getStringExtra("message_id")
            val actionId = intent.getStringExtra("action_id")
            val types = intent.getIntExtra("types", 0)
            // Only launches that carry a message_id count toward the daily push-click event.
            if (!intent.getStringExtra("message_id").isNullOrEmpty()) clickPush(actionId)

            MainActivity.open(this, url, message_id, actionId, types)
        } else {
            val data = intent.data
            if (data != null && "hiya" == data.scheme && !data.host.isNullOrEmpty()) {
                MainActivity.openUrlExt(this, data.path)
            } else {
                val content = intent.getStringExtra("content")
                if (!content.isNullOrEmpty()) {
                    try {
                        // Malformed JSON skips only the click report; the push is still opened
                        // below.
                        val actionId = JSONObject(content).optString("action_id")
                        clickPush(actionId)
                    } catch (e: Exception) {
                    }
                    MainActivity.openPush(this, content)
                } else {
                    MainActivity.open(this)
                }
            }
        }
        // Reached on every path except the scheme path, which already called finish and returned.
        finish()
    }

    // Records the first launch time and reports activation once when the app is opened again the next day (GMT+8).
    private fun reportActivate() {
        val isReport = AppInstances.getCommonPreference().getBoolean("key_is_report_activate", false)
        if (!isReport) {
            AppInstances.getCommonPreference()
                .getLong("key_activate_time", 0).let {
                    // Worked case: the first launch stores the time and returns. A launch on the
                    // next day (GMT+8) sends the event and sets the flag. A launch two or more
                    // days later sets the flag without sending. A same-day launch changes nothing
                    // and is checked again next time.
                    if (it == 0L) {
                        AppInstances.getCommonPreference().edit()
                            .putLong("key_activate_time", System.currentTimeMillis()).apply()
                        return
                    }
                    if (DateUtils.isYesterdayByGMT8(it)) {
                        AdjustEventUtils.sendActivate()
                        AppInstances.getCommonPreference().edit()
                            .putBoolean("key_is_report_activate", true).apply()
                    } else if (DateUtils.isMoreDayByGMT8(it)) {
                        AppInstances.getCommonPreference().edit()
                            .putBoolean("key_is_report_activate", true).apply()
                    }
                }
        }
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageWork(newBase))
    }

    private fun languageWork(context: Context): Context {
        var newContext = context
        // The version gate here is API 26, stricter than the API 24 that updateResources requires,
        // so older devices keep the base context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            newContext = updateResources(newContext)
        }
        return newContext
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    fun updateResources(context: Context): Context {
        val resources = context.resources
        // With no saved locale, the incoming context is returned as is.
        val locale = Language2Util.getLocale(BaseApplication.getAppContext()) ?: return context
        val configuration = resources.configuration
        // This changes the Configuration object taken from the context's resources, then builds a
        // new context from it. That new context is the one the activity attaches to.
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs even when the splash was never shown, for example when forwarding happened at
        // once.
        splashView.destroy()
    }

    override fun onSplashEnd(scheme: String?) {
        openMain(scheme)
    }


    /**
     * Sends "push_first" at most once per day, as judged by DateUtils.areSameDay. With no stored
     * time the default 0 is compared against now, so the first click is reported and its time is
     * saved.
     */
    fun clickPush(action_id: String?) {
        val date = AppInstances.getCommonPreference().getLong("key_click_push_first", 0)
        val isSame = DateUtils.areSameDay(date, System.currentTimeMillis())
        if (!isSame) {
            val property = HashMap<String, Any?>().apply {
                put("action_id", action_id)
            }
            liveEvent(this, "click", "push_first", property)
            AppInstances.getCommonPreference()
                .edit().putLong("key_click_push_first", System.currentTimeMillis()).apply()
        }
    }

}
