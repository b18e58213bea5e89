/*
 * Fetches the live-room start configuration and installs it into the global LiveConfig. If the
 * request fails, it falls back to a copy cached in default SharedPreferences. On success, the map
 * step first caches the config JSON and sets flags. The subscriber then replaces the config, posts
 * UpdateLiveConfigEvent and refreshes gift data.
 */
package com.global.live.ui.live.net

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import com.global.live.common.LottiePreloadManager
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.api.LiveService
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.net.json.LiveStartConfigJson
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.json.JSON
import com.solvevio.network.HttpEngine2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.functions.Action1
import rx.functions.Func1

object LiveConfigHelper {
    /**
     * Created lazily on first access; startConfig does not use it and builds its own LiveService
     * through HttpEngine2.
     */
    val liveApi: LiveApi by lazy { LiveApi() }
    @JvmStatic
    fun startConfig(context: Context) {
        val params = JSONObject();
        params.put("sdk_type", 1);
        HttpEngine2.createAPI(LiveService::class.java).roomStartConfig(params)
                .map(Func1 { json: LiveStartConfigJson? ->
                    if (json?.config != null) {
                        // The cache written here is the only source the error handler can fall
                        // back to.
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putString(CACHE_NAME_LIVE, JSON.toJSONString(json.config))
                                .apply()
                        LiveConfig.flags = json.config?.flags
                        LiveConfig.default_flag = json.config?.default_flag
                    }
                    json;
                })
                .subscribe(Action1 { json: LiveStartConfigJson? ->
                    if (json?.config != null) {
                        // A close_mic_policy already set locally overrides the server's value, so
                        // it is copied onto the new config before the swap.
                        if (LiveConfig.liveConfig.close_mic_policy != null) {
                            json.config?.close_mic_policy = LiveConfig.liveConfig.close_mic_policy
                        }
                        LiveConfig.liveConfig = json.config!!
                        EventBus.getDefault().post(UpdateLiveConfigEvent())
                        LottiePreloadManager.updateMainTabPost(context)
                    }
                    // Gifts and the fmrc property list are replaced together only when the gift
                    // list is non-empty; a missing or empty list keeps the old values.
                    if (json?.get_gifts_list?.gifts != null && !json.get_gifts_list?.gifts?.isEmpty()!!) {
                        LiveConfig.giftConfig = json.get_gifts_list?.gifts
                        LiveConfig.get_fmrc_property_list = json.get_fmrc_property_list
                    }
                }, Action1<Throwable> {
                    // On any request error, the cached config is reloaded. A missing string or a
                    // null parse result leaves LiveConfig as it was, and flags and gifts are never
                    // restored from here.
                    val config = PreferenceManager.getDefaultSharedPreferences(context).getString(CACHE_NAME_LIVE, null)
                    if (!TextUtils.isEmpty(config)) {
                        val liveConfigJson: LiveConfigJson? = JSON.parseObject(config, LiveConfigJson::class.java)
                        if (liveConfigJson != null) {
                            LiveConfig.liveConfig = liveConfigJson
                            EventBus.getDefault().post(UpdateLiveConfigEvent())
                        }
                    }

                })
    }


    /**
     * Preference key for the cached config; other code can read it, but only this object can
     * reassign it.
     */
    var CACHE_NAME_LIVE = "zuiyou_live_config"
        private set


    var HAS_CLEAR_CONFIG = "has_clear_config"
        private set

}
