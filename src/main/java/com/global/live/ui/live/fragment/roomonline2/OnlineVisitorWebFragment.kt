/*
 * Shows a web page inside the fragment. The URL comes from the arguments, and a web view obtained
 * from HiyaBase is added to the layout's container. Before loading, the URL passes through an
 * optional header rewrite and then gets an other_info query parameter. If the URL is empty or no
 * web view is available, the container stays blank. onDestroyView blanks the page, detaches the
 * view and drops both references.
 */
package com.global.live.ui.live.fragment.roomonline2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.live.base.BaseFragment
import com.global.live.room.databinding.FragmentOnlineVisitorWebBinding
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.widget.BaseMlWebView
import org.json.JSONObject

class OnlineVisitorWebFragment : BaseFragment() {

    private var _binding: FragmentOnlineVisitorWebBinding? = null
    private val binding get() = requireNotNull(_binding)

    private var webView: BaseMlWebView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineVisitorWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = arguments?.getString("url") ?: ""
        if (url.isEmpty()) return

        webView = HiyaBase.getWebView(requireContext())
        if (webView == null) {
            return
        }
        // -1 is MATCH_PARENT, so the page fills the container in both directions.
        binding.flWeb.addView(webView, FrameLayout.LayoutParams(-1, -1))

        // 游客访客页面添加header
        val headerUrl = HiyaBase.getHeaderUrl
        // When HiyaBase provides no rewrite function, the URL is used unchanged.
        val url1 = headerUrl?.invoke(url, view.context) ?: url

        // Serialized as {"showNav":false,"from":"main_room"} and attached as the other_info
        // parameter.
        val otherInfo = JSONObject().also {
            it.put("showNav", false)
            it.put("from", "main_room")
        }
        webView?.loadUrl(
            SchemeURIWrapper.addQueryParameterDecodeValue(
                url1,
                "other_info",
                otherInfo.toString()
            )
        )
    }

    override fun onDestroyView() {
        // Loads an empty page before the view is detached, so the previous page does not stay
        // loaded in a view that is about to be dropped.
        webView?.loadUrl("about:blank")
        _binding?.flWeb?.removeAllViews()
        webView = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(url: String): OnlineVisitorWebFragment {
            return OnlineVisitorWebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }

}
