package com.global.live.ui.post.event

/** Asks the post lists to reload. */
class PostRefreshEvent
