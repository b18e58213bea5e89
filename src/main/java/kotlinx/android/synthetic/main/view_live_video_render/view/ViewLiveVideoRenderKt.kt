/*
 * Reads the five video render views from any View: each getter passes the receiver, the resource
 * id and the expected class to KaceViewUtils.findViewById, so no AndroidExtensionsBase host is
 * needed and the search starts at the given view.
 */
package kotlinx.android.synthetic.main.view_live_video_render.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.live.room.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

public val View.video_render_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.video_render_container, FrameLayout::class.java)

public val View.view_wait_cover: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_wait_cover, ImageView::class.java)

public val View.tv_wait_msg: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_wait_msg, FilletTextView::class.java)

public val View.tv_network_tip: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_network_tip, FilletTextView::class.java)

/**
 * This getter shares its result class with tv_wait_msg and tv_network_tip, so only the id passed
 * here selects which label is returned.
 */
public val View.video_network_status: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.video_network_status, FilletTextView::class.java)
