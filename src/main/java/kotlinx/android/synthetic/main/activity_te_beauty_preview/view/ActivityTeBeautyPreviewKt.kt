/*
 * Provides the same three views as typed extensions on any View. They are resolved through
 * KaceViewUtils.findViewById with ids from com.global.live.room.R, with no AndroidExtensionsBase
 * cast. Any view whose hierarchy holds these ids can be the receiver.
 */
package kotlinx.android.synthetic.main.activity_te_beauty_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.global.live.room.R
import com.kanyun.kace.KaceViewUtils
import com.tencent.rtmp.ui.TXCloudVideoView

public inline val View.video_view: TXCloudVideoView
  get() = KaceViewUtils.findViewById(this, R.id.video_view, TXCloudVideoView::class.java)

public inline val View.iv_back: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)

public inline val View.tv_beauty: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_beauty, TextView::class.java)
