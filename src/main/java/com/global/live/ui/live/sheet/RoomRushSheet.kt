package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.api.live.LiveApi
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.ui.webview.MlWebView
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import org.json.JSONObject

/**
 * The room's fun games: the game list (functionList) as tabs over the selected game's page.
 * [type] is the tab to open first, [gameName] the game to launch; [indexInfo] goes to that first
 * page. A page's openBarGame selects another tab (selectTargetPosition).
 */
class RoomRushSheet(
    activity: Activity,
    private val type: Int,
    private val indexInfo: String?,
    val from: String,
    private val gameName: String?,
    private val isFullScreen: Boolean
) : BaseBottomSheet(activity) {

    /** How the game was opened, for the click report. */
    var clickType = ""

    private val liveApi by lazy { LiveApi() }
    private val webView: MlWebView = findViewById(R.id.webview)
    private val tabs: LinearLayout = findViewById(R.id.ll_tabs)
    private var games: List<LiveToolFunctionJson> = emptyList()
    private var current = -1

    override fun getLayoutResId(): Int = R.layout.sheet_room_rush

    init {
        id = R.id.id_room_rush_sheet
        mSheetDialog?.layoutParams?.height =
            if (isFullScreen) UIUtils.getScreenHeight() else (UIUtils.getScreenHeight() * 0.75f).toInt()
        webView.closeSheetCallback = { dismiss() }
        liveApi.functionList(from.ifEmpty { "webview" }, if (isFullScreen) 1 else 0, launch_target = gameName)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ result ->
                games = result?.play_list.orEmpty()
                if (games.isEmpty()) {
                    dismiss()
                    return@progressSubscribe
                }
                games.forEachIndexed { index, game ->
                    tabs.addView(TextView(context).apply {
                        text = game.name
                        gravity = Gravity.CENTER
                        textSize = 14f
                        setPadding(24, 0, 24, 0)
                        setTextColor(context.getColorStateList(R.color.start_tab_text))
                        setOnClickListener { select(index, null) }
                    }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
                }
                select(if (type in games.indices) type else 0, indexInfo)
            }, mActivity)
    }

    /** Selects the tab the page names: its "index", or the game whose "name" it gives. */
    fun selectTargetPosition(json: JSONObject) {
        val name = json.optString("name")
        val byName = games.indexOfFirst { it.name == name }
        select(if (name.isNotEmpty() && byName >= 0) byName else json.optInt("index", current), json.optString("index_info").ifEmpty { null })
    }

    private fun select(position: Int, info: String?) {
        if (position !in games.indices) return
        current = position
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
        val url = games[position].url ?: return
        webView.loadUrl(if (info.isNullOrEmpty()) url else appendQuery(url, "index_info", info))
    }

    private fun appendQuery(url: String, key: String, value: String): String =
        url + (if (url.contains("?")) "&" else "?") + key + "=" + android.net.Uri.encode(value)

    override fun performDismiss() {
        super.performDismiss()
        webView.destroy()
    }
}
