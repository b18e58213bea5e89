package com.global.live.ui.webview

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.live.ui.live.view.LiveGuizuView

/** Answers the page's "showAristocracyEffect" call once the aristocracy banner has played. */
class WebActivityOnAnimEndListener(private val function: CallBackFunction) : LiveGuizuView.OnAnimEndListener {
    override fun onAnimEnd() {
        function.onCallBack("")
    }
}
