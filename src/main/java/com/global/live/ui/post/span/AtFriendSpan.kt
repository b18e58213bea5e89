package com.global.live.ui.post.span

import android.text.style.ForegroundColorSpan

/** Marks an "@name " mention of member [friendId] in a post's text, drawn in [color]. */
class AtFriendSpan(val friendId: Long, color: Int) : ForegroundColorSpan(color)
