package com.global.live.ui.me.netlog

import com.solvevio.network.HttpEngine2
import fairy.easy.httpmodel.model.ModelLoader
import okhttp3.Request
import org.json.JSONObject

/**
 * How the network check fetches a url: a GET through the app's OkHttp client, answered as
 * {"url", "code", "time" (ms)}. It runs on the check's worker thread.
 */
class OkHttpUrlLoader : ModelLoader {
    override fun load(url: String): JSONObject {
        val start = System.currentTimeMillis()
        HttpEngine2.getHTTPClient().newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            return JSONObject()
                .put("url", url)
                .put("code", response.code)
                .put("time", System.currentTimeMillis() - start)
        }
    }
}
