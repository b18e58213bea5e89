/*
 * Gives any View properties for the live video room layout, each calling
 * KaceViewUtils.findViewById with the receiver and a fixed room R id on every read. Unlike the
 * Activity and Fragment versions, these need no AndroidExtensionsBase cast, so they work on any
 * inflated View.
 */
package kotlinx.android.synthetic.main.activity_live_video_room.view

import android.view.View
import com.global.live.room.R
import com.global.live.ui.live.view.LiveVideoContentView
import com.global.live.ui.live.view.TimeWaterMarkingView
import com.kanyun.kace.KaceViewUtils

public val View.iv_video_pk_background: android.widget.ImageView
	get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, R.id.iv_video_pk_background)

public val View.live_video_render_container: android.widget.FrameLayout
	get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, R.id.live_video_render_container)

public val View.view_time: TimeWaterMarkingView
	get() = KaceViewUtils.findViewById<TimeWaterMarkingView>(this, R.id.view_time)

public val View.live_video_content: LiveVideoContentView
	get() = KaceViewUtils.findViewById<LiveVideoContentView>(this, R.id.live_video_content)
