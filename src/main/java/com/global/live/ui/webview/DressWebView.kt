/*
 * A WebView that hosts a 3D avatar page and trades dress data with it over a JS bridge. Callers
 * set state through setMember, setDressData, updateIds or updateDressData. When the view is
 * INVISIBLE, or no member is set yet, these calls load the configured page. The page then pulls
 * the stored fields through the "getDressIds" handler, which also fires onLoadSuccess and reports
 * success. While the page is showing, changes are pushed with setDressStatus instead of reloading.
 * Load time is measured from load(), and only the first outcome, success or failure, is reported.
 */
package com.global.live.ui.webview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.global.live.json.account.MemberJson
import com.global.base.json.dress.MemberDressJson
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.json.JSON
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONArray
import org.json.JSONObject

class DressWebView(context: Context, attrs: AttributeSet? = null) : MlWebView(context, attrs) {
    /**
     * Read by both the getDressIds reply and setDressStatus; each setter replaces the list as a
     * whole rather than merging into it.
     */
    private var dressIds: ArrayList<Long> = arrayListOf()
    private var genderState: Int? = 0
    private var type: Int? = 0
    var micChangeStatus = 0
    var startTime = 0L
    var isPreLoad = false
    /**
     * Once true, reportSuccess and reportFailed both return early, so only the first outcome after
     * creation is sent.
     */
    var isReport = false
    /**
     * A value of 0 tells setMember that no member has been loaded yet, so it does a full load
     * instead of an update.
     */
    private var mid: Long? = 0
    private var page: Int? = 0

    init {
        // The page pulls the current state here. The reply maps type 6 to 1, so with type 6 the
        // JSON carries "type":1. Each reply also fires onLoadSuccess and reportSuccess.
        this.registerHandler("getDressIds") { _, function ->
            var dressIdArray = JSONArray()
            for (id in dressIds) {
                dressIdArray.put(id)
            }
            val json = JSONObject()
            json.put("dress_ids", dressIdArray)
            json.put("sex", genderState)
            json.put("type", if (type == 6) 1 else type)
            json.put("mid", mid)
            json.put("page", page)
            json.put("dress_3d_aspect_low", LiveConfig.liveConfig.dress_3d_config?.dress_3d_aspect_low)
            XLLog.e("dress_3d_aspect_low","get:$json")
            function.onCallBack(json.toString())
            onLoadSuccess()
            reportSuccess()
        }
        this.registerHandler("dressPlayFinished") { _, _ ->
            onDressPlayFinished()
        }

        // Removing the view from its parent triggers onDetachedFromWindow, which blanks and
        // destroys this WebView.
        this.registerHandler("dressLoadFinished") { _, _ ->
            (parent as? ViewGroup)?.removeView(this)
        }

        // "visiable" is read exactly as spelled. If the data does not parse, d is null, and the
        // listener receives null.
        this.registerHandler("staticAvatarState") { data, _ ->
            val d = JSON.parseObject(data)
            val v = d?.optBoolean("visiable")
            staticAvatarState?.invoke(v)
        }

        mWebViewClient?.setSetting(object : BridgeWebViewClient.SetOtherSetting {
            override fun setPageError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceResponse?
            ) {
            }

            // Hiding the view means the next setMember, updateIds or updateDressData call takes
            // its reload path instead of pushing to a dead page.
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                loadUrl("about:blank")
                this@DressWebView.visibility = INVISIBLE
                reportFailed()
            }

            override fun setPageFinished() {

            }
        })
    }

    var staticAvatarState: ((Boolean?) -> Unit)? = null

    fun reportSuccess() {
        if (isReport) return
        isReport = true
        val map = hashMapOf<String, Any?>()
        map["from_enum"] = page
        map["pre_load"] = isPreLoad
        // Counts milliseconds since load() set startTime. elapsedRealtime is not affected by
        // changes to the wall clock.
        map["time"] = SystemClock.elapsedRealtime() - startTime
        liveEvent("virturl_avatar", "webview_loaded_success", map)
    }

    fun reportFailed() {
        if (isReport) return
        isReport = true
        val map = hashMapOf<String, Any?>()
        map["from_enum"] = page
        map["pre_load"] = isPreLoad
        map["time"] = SystemClock.elapsedRealtime() - startTime
        liveEvent("virturl_avatar", "webview_loaded_failed", map)
    }

    var onLoadSuccess: () -> Unit = {}

    var onDressPlayFinished: () -> Unit = {}

    /**
     * Pushes status 100 only when the ids or gender differ. Sets are compared with containsAll
     * plus equal size, so [1,2] against [2,1] counts as unchanged, and so does [1,1,2] against
     * [1,2,2].
     */
    fun updateIds(ids: ArrayList<Long>, gender: Int? = genderState) {
        if (visibility == INVISIBLE) {
            this.visibility = VISIBLE
            dressIds = ids
            genderState = gender
            load()
        } else {
            if (!(dressIds.containsAll(ids)
                        && dressIds.size == ids.size && genderState == gender)
            ) {
                dressIds = ids
                genderState = gender
                setDressStatus(100)
            }
        }
    }

    fun setMember(memberJson: MemberJson?, p: Int = 0) {
        if (visibility == INVISIBLE) {
            this.visibility = VISIBLE
        }
        val ids = memberJson?.dress_info_3d?.dress_ids ?: arrayListOf()
        val gender = memberJson?.gender
        // Only the first member stores mid and page and loads the page. Later calls change just
        // the ids and gender, through updateIds.
        if (mid == 0L) {
            this.dressIds = ids
            this.genderState = gender
            this.mid = memberJson?.id
            this.page = p
            load()
        } else
            updateIds(ids, gender)
    }

    /**
     * Always reloads the page and fixes page to 1, whatever the view's current state.
     */
    fun setDressData(
        memberDressJson: MemberDressJson?,
        gender: Int = 0,
        type: Int = 0
    ) {
        if (visibility == INVISIBLE) {
            this.visibility = VISIBLE
        }
        val ids = memberDressJson?.dress_ids ?: arrayListOf()
        this.dressIds = ids
        this.genderState = gender
        this.type = type
        this.mid = memberDressJson?.mid ?: 0
        this.page = 1
        load()
    }

    /**
     * Unlike updateIds, this pushes even when nothing changed, sends the caller's type as the
     * status, and leaves page as it was.
     */
    fun updateDressData(
        memberDressJson: MemberDressJson?,
        gender: Int = 0,
        type: Int = 0
    ) {
        if (visibility == INVISIBLE) {
            this.visibility = VISIBLE
            val ids = memberDressJson?.dress_ids ?: arrayListOf()
            this.dressIds = ids
            this.genderState = gender
            this.type = type
            this.mid = memberDressJson?.mid ?: 0
            load()
        } else {
            val ids = memberDressJson?.dress_ids ?: arrayListOf()
            this.dressIds = ids
            this.genderState = gender
            this.type = type
            this.mid = memberDressJson?.mid ?: 0
            setDressStatus(type)
        }
    }

    /**
     * The argument, not the stored type field, becomes "type" in the pushed JSON. The other fields
     * are sent as currently stored.
     */
    fun setDressStatus(type: Int) {
        var json = JSONObject()
        json.put("type", type)
        val dressIdArray = JSONArray()
        for (id in dressIds) {
            dressIdArray.put(id)
        }
        json.put("dress_ids", dressIdArray)
        json.put("sex", genderState)
        json.put("mid", mid)
        json.put("page", page)
        json.put("dress_3d_aspect_low", LiveConfig.liveConfig.dress_3d_config?.dress_3d_aspect_low)
        callHandler("dressStatus", json.toString(), null)
        XLLog.e("dress_3d_aspect_low","set:$json")
    }

    fun singRoomMicSound(status: Int) {
        val json = JSONObject()
        json.put("status", status)
        callHandler("singRoomMicSound", json.toString(), null)
    }

    fun singRoomReceiveLike() {
        val json = JSONObject()
        callHandler("singRoomReceiveLike", json.toString(), null)
    }

    /**
     * Keeps the last status in micChangeStatus so callers can read it later.
     */
    fun singRoomMicChange(status: Int) {
        this.micChangeStatus = status
        val json = JSONObject()
        json.put("status", status)
        callHandler("singRoomMicChange", json.toString(), null)
    }

    fun singRoomSingChange(status: Int) {
        val json = JSONObject()
        json.put("status", status)
        callHandler("singRoomSingChange", json.toString(), null)
    }

    /**
     * An empty URL is used when the 3D config is absent. startTime is set after loadUrl is called,
     * so the measured time starts once loading has been started.
     */
    fun load() {
        if (isPreLoad) {
            loadUrl(LiveConfig.liveConfig.dress_3d_config?.dress_3d_web_url_preload ?: "")
        } else {
            loadUrl(LiveConfig.liveConfig.dress_3d_config?.dress_3d_web_url ?: "")
        }
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Once detached, the instance is destroyed and cannot be loaded again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadUrl("about:blank")
        removeAllViews()
        destroy()
    }
}
