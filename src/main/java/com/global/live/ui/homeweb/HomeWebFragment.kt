/*
 * Hosts a home tab as a web page. newInstance stores the tab's url in the arguments. onViewCreated
 * builds the full address from that url, appends an other_info query parameter with page details,
 * and loads it in the binding's webview. It also registers a getCurrentMainTabPageIndex handler
 * that answers with the hosting MainActivity's current tab ID. The page is told webWillAppear or
 * webWillDisAppear as the fragment is shown or hidden, and onDestroyView stops and blanks the
 * webview before the view is torn down.
 */
package com.global.live.ui.homeweb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.json.live.TabInfo
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.app.databinding.FragmentHomeWebBinding
import com.global.live.base.BaseFragment
import com.global.live.ui.MainActivity
import com.global.live.ui.live.utils.LiveConfig
import org.json.JSONObject

class HomeWebFragment : BaseFragment() {

    companion object {
        const val KEY_URL = "key_url"
        fun newInstance(tabInfo: TabInfo?): HomeWebFragment {
            val fragment = HomeWebFragment()
            val args = Bundle()
            // A null tabInfo stores a null URL under KEY_URL.
            args.putString(KEY_URL, tabInfo?.url)
            fragment.arguments = args
            return fragment
        }
    }

    var mBinding: FragmentHomeWebBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentHomeWebBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getString with a default returns "" for a missing or null mapping. So whenever
        // arguments exist, url is non-null and loading runs; only absent arguments skip it.
        val url: String? = if (null != arguments) {
            arguments?.getString(KEY_URL, "")
        } else {
            null
        }

        if (url != null) {
            val loadUrl: StringBuilder = StringBuilder(ServerHelper.getHeaderUrl(url, view.context))
            // Extra page info for the H5 side, passed as the other_info query parameter
            var h5Params = JSONObject().apply {
                // The bottom tab height is sent in dp and truncated to an integer.
                put("home_tab_height", UIUtils.pxToDp(UIPxUtils.mainBottomTabHeight).toInt())
                put("from", "home_tab")
                put("bg_clear", true)
            }
            loadUrl.apply {
                // Chooses & or ? depending on whether the header URL already carries a query
                // string. The JSON object is inserted as its toString text.
                if (loadUrl.contains("?")) {
                    this.append("&other_info=${h5Params}")
                } else {
                    this.append("?other_info=${h5Params}")
                }
            }

            mBinding?.homeActivityWebview?.loadUrl(loadUrl.toString())
        }

        mBinding?.homeActivityWebview?.registerHandler("getCurrentMainTabPageIndex") { _, func ->
            if (activity is MainActivity) {
                val currentIndex = (activity as MainActivity).getCurrentTabID()
                val jsCallbackData = JSONObject().apply {
                    put("index", currentIndex)
                }
                func.onCallBack(jsCallbackData.toString())
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The show event is logged each time the tab becomes visible. Hiding only notifies the
        // page.
        if (!hidden) {
            liveEvent("show", "homepage_event_tab", hashMapOf("union_id" to LiveConfig.liveConfig.union_id))
        }
        if (hidden) {
            mBinding?.homeActivityWebview?.callHandler("webWillDisAppear", null, null)
        } else {
            mBinding?.homeActivityWebview?.callHandler("webWillAppear", null, null)
        }
    }

    override fun onDestroyView() {
        release()
        super.onDestroyView()
    }

    /**
     * Stops any load and navigates to about:blank before destroyPay. It runs before
     * super.onDestroyView, so the binding's webview is still reachable.
     */
    private fun release() {
        mBinding?.homeActivityWebview?.stopLoading()
        mBinding?.homeActivityWebview?.loadUrl("about:blank")
        mBinding?.homeActivityWebview?.destroyPay()
    }

}
