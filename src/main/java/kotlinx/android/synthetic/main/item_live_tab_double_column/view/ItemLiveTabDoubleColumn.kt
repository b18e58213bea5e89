/*
 * Extension properties that fetch the child views of a live-tab list item from any View by
 * resource id in the `com.global.base.R` class. Each getter hands the receiver, the id and the
 * expected Java class to `KaceViewUtils.findViewById`, so every read repeats that call instead of
 * keeping the view in a field. Callers should read these on the item's root view (or an ancestor)
 * whose hierarchy contains the ids.
 */
package kotlinx.android.synthetic.main.item_live_tab_double_column.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletCropConstraintLayout
import com.global.live.widget.fillet.FilletCropLayout
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

import org.libpag.PAGImageView

/**
 * This property has no visibility modifier, which in Kotlin means public, so it is as visible as
 * the explicitly public ones below.
 */
val View.cl_live_item: com.global.live.widget.fillet.FilletCropConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_live_item, FilletCropConstraintLayout::class.java)

public val View.fl_live_cover: com.global.live.widget.fillet.FilletCropLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_live_cover, FilletCropLayout::class.java)

public val View.iv_live_cover: androidx.appcompat.widget.AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_live_cover, AppCompatImageView::class.java)

public val View.ll_live_heat: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_live_heat, FilletLabelLinearLayout::class.java)

public val View.tv_live_heat: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_live_heat, FakeBoldTextView::class.java)

/**
 * The two `RtlImageView` lookups, here and for `iv_live_vs`, pass the same class but different
 * ids, so each returns its own view.
 */
public val View.iv_live_red_packet: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_live_red_packet, RtlImageView::class.java)

public val View.tv_live_tag: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_live_tag, FilletTextView::class.java)

public val View.iv_live_vs: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_live_vs, RtlImageView::class.java)

/**
 * The class token is `PAGImageView` from the libpag library, so the id must belong to a view of
 * that type in the layout.
 */
public val View.pag_live_vs: org.libpag.PAGImageView
    get() = KaceViewUtils.findViewById(this, R.id.pag_live_vs, PAGImageView::class.java)

public val View.tv_live_title: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_live_title, FakeBoldTextView::class.java)
