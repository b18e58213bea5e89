/*
 * Shows a splash ad and tells an OnSplashEnd listener when the splash should close. showSplash
 * shows either a static image or a LiveAnimView effect, starts a one-second countdown on the skip
 * label, and logs show events. The splash can end in four ways: the countdown runs out, the user
 * taps skip, the user taps a splash that has a scheme, or the animation finishes or fails. Each
 * path removes the pending runnable before the listener is called. destroy releases the animation
 * view and stops the countdown.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoadFile
import com.global.live.json.account.MemberJson
import com.global.live.api.push.URLArray
import com.global.live.api.push.URLStruct
import com.global.base.json.live.SplashJson
import com.global.live.analytics.liveEvent
import com.global.live.analytics.liveEventBanner
import com.global.live.app.R
import com.global.live.utils.RtlUtils
import com.solvevio.common.PathManager
import com.solvevio.util.MD5Utils
import com.kanyun.kace.KaceViewUtils
import com.global.resource.R as BaseResourceR

class SplashView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style), LiveAnimView.OnAnimListener {

    private var liveAnimView: LiveAnimView? = null
    /**
     * Counts the seconds left, and is shown on the skip label. showSplash resets it from the JSON
     * and uses 5 when the JSON gives 0.
     */
    var duration = 5
    var onSplashEnd: OnSplashEnd? = null

    /**
     * Runs once per second. It decrements duration first and then redraws the label, so a 5 shown
     * at start becomes 4 on the first tick. It stops rescheduling itself only when duration
     * reaches 0.
     */
    val runnable = object : Runnable {
        override fun run() {
            duration--
            if (RtlUtils.isRtl()) {
                // The Unicode right-to-left embedding mark keeps "Skip 3s" in the right order in
                // RTL layouts. The else branch uses the left-to-right mark instead.
                KaceViewUtils.findViewById(this@SplashView, R.id.tv_skip, TextView::class.java).text = "\u202B"+resources.getString(BaseResourceR.string.Skip) + " " + duration + "s"
            } else {
                KaceViewUtils.findViewById(this@SplashView, R.id.tv_skip, TextView::class.java).text =
                    "\u202A" + resources.getString(BaseResourceR.string.Skip) + " " + duration + "s"
            }
            if (duration == 0) {
                onSplashEnd?.onSplashEnd()
                removeCallbacks(this)
            } else {
                postDelayed(this, 1000)
            }
        }
    }

    init {
        inflate(context, R.layout.view_splash, this)
    }

    /**
     * Creates the animation view lazily and reuses it until destroy clears it. It is added at
     * child index 1, so it draws above the first child and below any later ones.
     */
    private fun ensureLiveAnimView(): LiveAnimView {
        liveAnimView?.let { return it }
        val animView = LiveAnimView(context)
        addView(animView, 1, FrameLayout.LayoutParams(-1, -1))
        liveAnimView = animView
        return animView
    }

    fun showSplash(splashJson: SplashJson) {
        visibility = VISIBLE
        duration = splashJson.duration
        if (duration == 0) {
            duration = 5
        }
        val type = splashJson.splash_type
        val staticUrlLong = splashJson.static_url_long
        // splash_type 0 with a non-empty static_url_long shows a static image. splash_type 1 plays
        // an effect. Any other type shows only the skip label and the countdown.
        if (type == 0 && staticUrlLong != null && staticUrlLong.isNotEmpty()) {
            KaceViewUtils.findViewById(this, R.id.iv_splash, ImageView::class.java).visibility = VISIBLE
            // The image is read from a local file, not from the URL. The file sits in the sound
            // effect directory and is named by the MD5 key of static_url_long.
            val name: String = MD5Utils.getMd5Key(splashJson.static_url_long)
            val staticUrl: String =
                PathManager.getInstance().soundEffectDir()
                    .toString() + name
            KaceViewUtils.findViewById(this, R.id.iv_splash, ImageView::class.java).glideLoadFile(staticUrl)
        } else if (splashJson.splash_type == 1) {
            val animView = ensureLiveAnimView()
            animView.visibility = VISIBLE
            // Builds a placeholder member whose only avatar URL is splashJson.avatar, so the
            // effect can draw it. A null avatar becomes an empty string.
            val member = MemberJson(0)
            member.avatar_urls = URLStruct()
            member.avatar_urls?.aspect_low = URLArray()
            member.avatar_urls?.aspect_low?.urls = ArrayList()
            member.avatar_urls?.aspect_low?.urls?.add(splashJson.avatar ?: "")
            animView.anim(
                splashJson.effect_type, splashJson.effect_url, splashJson.sound,
                1, splashJson.show_effect_avatar, splashJson.avatar_location,
                member, splashJson.svga_avatar_key, tag_tag = "SplashView"
            )
            animView.setOnAnimListener(this)
        }
        if (RtlUtils.isRtl()) {
            KaceViewUtils.findViewById(this, R.id.tv_skip, TextView::class.java).text = "\u202B"+resources.getString(BaseResourceR.string.Skip) + " " + duration + "s"
        } else {
            KaceViewUtils.findViewById(this, R.id.tv_skip, TextView::class.java).text = "\u202A"+resources.getString(BaseResourceR.string.Skip) + " " + duration + "s"
        }
        // The first tick runs one second after the label first shows duration.
        postDelayed(runnable, 1000)
        // Skip logs the event, stops the countdown and ends the splash with no scheme.
        KaceViewUtils.findViewById(this, R.id.tv_skip, TextView::class.java).setOnClickListener {
            var map = HashMap<String, Any?>()
            map["sp_id"] = splashJson.id
            context.liveEvent("skip_upload", "hiya_shanping", map)
            removeCallbacks(runnable)
            onSplashEnd?.onSplashEnd()
        }
        // A tap on the splash does nothing unless there is a non-empty scheme. With a scheme it
        // logs both click events and passes the scheme to the listener.
        setOnClickListener {
            val scheme = splashJson.scheme
            if (scheme != null && scheme.isNotEmpty()) {
                var map = HashMap<String, Any?>()
                map["sp_id"] = splashJson.id
                context.liveEvent("click_upload", "hiya_shanping", map)
                var map2 = HashMap<String, Any?>()
                map2["target_id"] = splashJson.id
                map2["activity_id"] = splashJson.activity_id
                map2["from"] = "open"
                liveEventBanner("click", map2)
                removeCallbacks(runnable)
                onSplashEnd?.onSplashEnd(splashJson.scheme)
            }
        }
        var map = HashMap<String, Any?>()
        map["sp_id"] = splashJson.id
        context.liveEvent("show_upload", "hiya_shanping", map)
        var map2 = HashMap<String, Any?>()
        map2["target_id"] = splashJson.id
        map2["activity_id"] = splashJson.activity_id
        map2["from"] = "open"
        liveEventBanner("show", map2)
    }

    /**
     * Clearing liveAnimView makes a later showSplash create a new animation view instead of using
     * the released one.
     */
    fun destroy() {
        liveAnimView?.let {
            it.release()
            removeView(it)
        }
        liveAnimView = null
        removeCallbacks(runnable)
    }

    override fun onAnimStart() {}

    /**
     * Ending the animation closes the splash early. Removing the runnable stops the countdown from
     * also calling the listener later.
     */
    override fun onAnimEnd() {
        removeCallbacks(runnable)
        onSplashEnd?.onSplashEnd()
    }

    override fun onError() {
        removeCallbacks(runnable)
        onSplashEnd?.onSplashEnd()
    }

    override fun onDownload() {}
    override fun onDownloadEnd() {}

    interface OnSplashEnd {
        /**
         * scheme is non-null only when the splash is tapped. All other endings use the default
         * null.
         */
        fun onSplashEnd(scheme: String? = null)
    }
}
