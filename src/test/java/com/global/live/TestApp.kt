package com.global.live

import cn.galbelor.tieba.ServerConstants
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.json.account.MemberJson

/** The tests' shared fixture: servers on this machine (or the host in app.server) and a signed-in member 1. */
object TestApp {
    fun signIn(token: String) {
        val host = System.getProperty("app.server", "127.0.0.1")
        ServerConstants.default_server = host
        ServerConstants.successServer = host
        ServerConstants.webSocketServer = host
        ServerHelper.h5Root = "http://$host/"
        AccountManager.getInstance().setToken(token)
        AccountManager.getInstance().saveToPreference(MemberJson(1L), token)
    }
}
