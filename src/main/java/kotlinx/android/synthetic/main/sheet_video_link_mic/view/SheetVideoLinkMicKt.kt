/*
 * Exposes the views of the video link-mic sheet as extension properties on any View, each passing
 * its receiver, an R.id and the expected class to KaceViewUtils.findViewById. Callers can write
 * root.view_pager instead of a manual lookup. Because the getters are inline and have no backing
 * field, every read runs the lookup again at the call site.
 */
package kotlinx.android.synthetic.main.sheet_video_link_mic.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.global.live.room.R
import com.global.live.widget.ProtoTextView
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.KaceViewUtils

public inline val View.layout_sheet_dialog: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

public inline val View.indicator: MagicIndicator
        get() = KaceViewUtils.findViewById(this, R.id.indicator, MagicIndicator::class.java)

public inline val View.iv_settings: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_settings, ImageView::class.java)

/**
 * Typed as ProtoTextView rather than TextView, so the requested class must match the widget the
 * layout declares for tv_members.
 */
public inline val View.tv_members: ProtoTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_members, ProtoTextView::class.java)

public inline val View.tv_member_count: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_member_count, TextView::class.java)

public inline val View.tv_member_limit: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_member_limit, TextView::class.java)

public inline val View.view_pager: ViewPager2
        get() = KaceViewUtils.findViewById(this, R.id.view_pager, ViewPager2::class.java)
