/*
 * Exposes views of the gift piece reminder sheet as read-only extension properties on any View,
 * each resolving its id under that view through KaceViewUtils.findViewById with the expected
 * class. The receiver must be a view whose hierarchy holds these ids. The getters keep no state of
 * their own, so each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.sheet_live_gift_piece_remind_layout.view

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ProtoTextView
import com.kanyun.kace.KaceViewUtils

public val View.dim_view: View
  get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

public val View.layout_sheet_dialog: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

public val View.iv_anim_background: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_anim_background, ImageView::class.java)

public val View.iv_gift_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_gift_icon, ImageView::class.java)

/**
 * The class passed to the lookup must match the declared type, so changing one means changing the
 * other.
 */
public val View.tv_times: ProtoTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_times, ProtoTextView::class.java)

public val View.iv_anim_foreground: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_anim_foreground, ImageView::class.java)

/**
 * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
 * one property shows or hides those views together.
 */
public val View.group_gift: Group
  get() = KaceViewUtils.findViewById(this, R.id.group_gift, Group::class.java)

public val View.tv_content: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_content, FakeBoldTextView::class.java)

public val View.ic_close: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.ic_close, ImageView::class.java)
