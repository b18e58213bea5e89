/*
 * Opens a web-based shop screen from a live room. Callers use open, which fetches the shop URL
 * from the server on the first use and caches it in the companion's shopUrl, so later calls skip
 * the request. doOpen passes the extra JSON as a string extra, and initView appends it to the
 * header-adjusted URL as an other_info query parameter. The page loads into the web view, and the
 * activity finishes when the sheet's close callback fires. buildOtherInfo builds that JSON.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.android.compat.statusbar.setSystemBarMode
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.ActivityUtils
import com.global.live.api.ServerHelper
import com.global.live.api.room.RoomApi
import com.global.live.app.databinding.ActivityLiveShopWebBinding
import com.global.live.base.BaseActivity
import com.global.live.ui.live.LiveRoomShopGuideManager
import org.json.JSONObject

class LiveShopWebActivity : BaseActivity() {

    private lateinit var binding: ActivityLiveShopWebBinding


    override fun getViewBinding(): ViewBinding {
        binding = ActivityLiveShopWebBinding.inflate(layoutInflater)
        return binding
    }


    override fun initView() {
        setSystemBarMode(this, false, false)
        try {
            // The fallback to an empty string covers starts that bypass open, when shopUrl may
            // still be null.
            var url = ServerHelper.getHeaderUrl(shopUrl ?: "", this)
            val otherInfo = intent.getStringExtra(OTHER_JSON)
            val jsonObject = if (!otherInfo.isNullOrEmpty()) JSONObject(otherInfo) else null
            if (jsonObject != null) {
                // A URL that already has a query string gets "&other_info=…"; one without gets
                // "?other_info=…".
                if (url.contains("?")) {
                    url += "&other_info=$jsonObject"
                } else {
                    url += "?other_info=$jsonObject"
                }
            }
            binding.webView.loadUrl(url)
            binding.webView.setCloseSheetCallback {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try block, whether or not loading threw.
        LiveRoomShopGuideManager.enterShopEnteredState()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.stopLoading()
        // Loading a blank page after stopLoading leaves the web view on an empty page rather than
        // the shop.
        binding.webView.loadUrl("about:blank")
    }


    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    companion object {

        const val OTHER_JSON = "other_json"

        /**
         * Shared by all instances for the life of the process, and set only when requestShopUrl
         * gets a non-null url.
         */
        var shopUrl: String? = null

        fun open(context: Context, otherJSON: JSONObject) {
            requestShopUrl(context, otherJSON)
        }

        private fun doOpen(context: Context, otherJSON: JSONObject) {
            // This check matters because doOpen can run later, from an asynchronous response,
            // after the context is gone.
            if (ActivityUtils.isDestroy(context)) return
            val intent = Intent(context, LiveShopWebActivity::class.java)
            intent.putExtra(OTHER_JSON, otherJSON.toString())
            context.startActivity(intent)
        }

        const val TAB_V2 = "tab_v2"
        const val SEC_TAB_V2 = "sec_tab_v2"
        const val TRD_TAB_V2 = "trd_tab_v2"
        const val BTN_TYPE = "tab0_sec012_btn_type"

        /**
         * tab_v2 is always written, defaulting to 0, while the other keys appear only when
         * non-null. For example, from="room" and secTabV2=2 give
         * {"from":"room","tab_v2":0,"sec_tab_v2":2}.
         */
        fun buildOtherInfo(
            from: String? = null,
            tabV2: Int = 0,
            secTabV2: Int? = null,
            trdTabV2: Int? = null,
            btnType: Int? = null
        ): JSONObject {
            return JSONObject().apply {
                from?.let {
                    put("from", it)
                }
                put(TAB_V2, tabV2)
                secTabV2?.let {
                    put(SEC_TAB_V2, secTabV2)
                }
                trdTabV2?.let {
                    put(TRD_TAB_V2, trdTabV2)
                }
                btnType?.let {
                    put(BTN_TYPE, btnType)
                }
            }
        }

        private fun requestShopUrl(context: Context, otherJSON: JSONObject) {
            if (shopUrl.isNullOrEmpty()) {
                RoomApi().getStoreEquipInfo().mainThread().progressSubscribe({
                    // If the response has no url, nothing opens and the cache stays empty, so the
                    // next open requests again.
                    it.url?.let {
                        shopUrl = it
                        doOpen(context, otherJSON)
                    }
                })
            } else doOpen(context, otherJSON)
        }
    }

}
