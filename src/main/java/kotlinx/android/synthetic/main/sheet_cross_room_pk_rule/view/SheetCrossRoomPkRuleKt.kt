/*
 * Exposes views of a sheet layout as extension properties on any View. Each property looks up its
 * R.id and expected class through KaceViewUtils.findViewById on the receiver, so it must be read
 * from a view that contains that id.
 */
package kotlinx.android.synthetic.main.sheet_cross_room_pk_rule.view

import android.view.View
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.RoundClipFrameLayout
import com.kanyun.kace.KaceViewUtils

inline val View.dim_view: View
  get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * Typed RoundClipFrameLayout here, while the same id name is typed ConstraintLayout in the expense
 * vote package.
 */
inline val View.layout_sheet_dialog: RoundClipFrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, RoundClipFrameLayout::class.java)

inline val View.iv_back: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, RtlImageView::class.java)

inline val View.tv_title: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java)

inline val View.tv_rule: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_rule, TextView::class.java)
