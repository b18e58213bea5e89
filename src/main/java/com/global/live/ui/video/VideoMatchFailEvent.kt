package com.global.live.ui.video

/** Posted when a video match failed; the screens hand it to HiyaBase.videoMatchFailEvent. */
class VideoMatchFailEvent
