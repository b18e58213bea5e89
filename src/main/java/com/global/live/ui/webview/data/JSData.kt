package com.global.live.ui.webview.data

/** Marks the data a web page or game hands to the app through the JS bridge (parsed with JSON.parseObject). */
interface JSData
