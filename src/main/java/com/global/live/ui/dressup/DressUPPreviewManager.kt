/*
 * Reads id, type and from out of the page's JSON and asks the server for that item's preview. The
 * response is moved to the main thread and bound to the activity, and it opens the store's preview
 * sheet.
 */
package com.global.live.ui.dressup

import android.app.Activity
import android.content.Context
import com.global.base.ext.mainThread
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.api.live.LiveApi
import com.global.live.ui.store.preview.StoreProductPreviewSheet
import com.global.live.utils.RxLifecycleUtil
import org.json.JSONObject

/**
 * Shows the preview of the dress-up item a web page names ({"id", "type", "from"}), with the
 * store's preview sheet.
 */
object DressUPPreviewManager {

    @JvmStatic
    fun dressUPPreview(context: Context, data: String?) {
        // An Activity is needed both to bind the request and to host the sheet. Any other context,
        // or null or empty data, does nothing.
        if (data.isNullOrEmpty() || context !is Activity) return
        try {
            val json = JSONObject(data)
            val id = json.optLong("id")
            // type and from go out as null when the keys are absent, not as 0 or "". A missing id
            // becomes 0 through optLong.
            val type: Int? = if (json.has("type")) json.optInt("type") else null
            val from: String? = if (json.has("from")) json.optString("from") else null
            mainThread(LiveApi().getStoreProductPreview(id, type, from))
                .compose<StoreProductPreviewJson>(RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({ preview -> StoreProductPreviewSheet.show(context, preview) }, {})
        } catch (e: Exception) {
            // Malformed JSON is only logged, and no request is sent.
            e.printStackTrace()
        }
    }
}
