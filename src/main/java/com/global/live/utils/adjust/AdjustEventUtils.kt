package com.global.live.utils.adjust

import com.global.live.background.AppInstances
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.solvevio.common.base.BaseApplication

/**
 * The app's attribution events. Follow and activation go to AdjustEventTracker; the day-0 usage
 * marks (10 and 20 minutes within a day of the first start) and the purchase click are counted
 * here but, like AdjustEventTracker's events without a token, not sent anywhere.
 */
object AdjustEventUtils {
    private const val KEY_FIRST_TIME = "adjust_first_open_time"
    private const val KEY_DAY0_10MIN = "adjust_day0_10min"
    private const val KEY_DAY0_20MIN = "adjust_day0_20min"
    private const val DAY_MS = 24 * 60 * 60 * 1000L
    private const val MIN_MS = 60 * 1000L

    /** Purchase buttons clicked in this run. */
    var purchaseClicks = 0
        private set

    /** Keeps the time of the first start; later starts leave it. */
    @JvmStatic
    fun initTime() {
        val sp = AppInstances.getCommonPreference()
        if (sp.getLong(KEY_FIRST_TIME, 0L) == 0L) {
            sp.edit().putLong(KEY_FIRST_TIME, System.currentTimeMillis()).apply()
        }
    }

    @JvmStatic
    fun day0Time10min() = markDay0(KEY_DAY0_10MIN, 10)

    @JvmStatic
    fun day0Time20min() = markDay0(KEY_DAY0_20MIN, 20)

    /** Marks [key] once, when [minutes] have passed since the first start and a day has not. */
    private fun markDay0(key: String, minutes: Int): Boolean {
        val sp = AppInstances.getCommonPreference()
        val first = sp.getLong(KEY_FIRST_TIME, 0L)
        if (first == 0L || sp.getBoolean(key, false)) return false
        val used = System.currentTimeMillis() - first
        if (used < minutes * MIN_MS || used >= DAY_MS) return false
        sp.edit().putBoolean(key, true).apply()
        return true
    }

    @JvmStatic
    fun sendFollow() = AdjustEventTracker.sendFollow()

    @JvmStatic
    fun sendActivate() = AdjustEventTracker.sendActivate()

    /** Sends the Adjust event with this token (a page asks for it); a blank token sends nothing. */
    @JvmStatic
    fun sendEvent(token: String?) {
        if (token.isNullOrEmpty()) return
        Adjust.trackEvent(AdjustEvent(token))
    }

    /** Logs the named event to Firebase analytics. */
    @JvmStatic
    fun sendFirebaseEvent(name: String?) {
        if (name.isNullOrEmpty()) return
        FirebaseAnalytics.getInstance(BaseApplication.getAppContext()).logEvent(name, null)
    }

    /** The app carries no Branch SDK, so a page's Branch event is dropped. */
    @JvmStatic
    fun sendBranchEvent(name: String?) {
    }

    @JvmStatic
    fun ClickPurchaseButton() {
        purchaseClicks++
    }
}
