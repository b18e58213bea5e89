/*
 * Provides the same two ids as the Activity and Fragment variant, but on any View through
 * KaceViewUtils.findViewById, and inline with nothing cached here.
 */
package kotlinx.android.synthetic.main.item_create_live_tool.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.global.live.room.R
import com.kanyun.kace.KaceViewUtils

public inline val View.iv_pic: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_pic, ImageView::class.java)

public inline val View.tv_tool_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_tool_name, TextView::class.java)
