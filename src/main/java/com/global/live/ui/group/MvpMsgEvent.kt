package com.global.live.ui.group

/** Posted for an MVP message; the screens hand it to HiyaBase.mvpMsg. */
class MvpMsgEvent
