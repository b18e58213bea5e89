package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet

/**
 * The room entry effects shown outside the room (profile, web and store preview screens): the
 * same view as [RoomEnterView].
 */
class LiveEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoomEnterView(context, attrs)
