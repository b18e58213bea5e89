/*
 * Typed accessors that reach child views of the chat gift item from any View by id. Each getter
 * passes its id and expected class to KaceViewUtils.findViewById on every read, with no caching
 * here, so a caller that uses one view repeatedly may keep it in a local.
 */
package kotlinx.android.synthetic.main.item_chat_gift.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.app.R
import com.global.live.widget.WebImageView
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument must match the widget the layout declares for this id, here ConstraintLayout.
 */
@Suppress("NOTHING_TO_INLINE") inline val View.gift_view: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.gift_view, ConstraintLayout::class.java)

/**
 * Typed only as View, so widget-specific methods need a cast.
 */
@Suppress("NOTHING_TO_INLINE") inline val View.view_bg: View get() = KaceViewUtils.findViewById(this, R.id.view_bg, View::class.java)

/**
 * Returns the project's WebImageView rather than a plain ImageView.
 */
@Suppress("NOTHING_TO_INLINE") inline val View.wiv_gift: WebImageView get() = KaceViewUtils.findViewById(this, R.id.wiv_gift, WebImageView::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.iv_gift_video: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_gift_video, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.iv_gift_world: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_gift_world, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.iv_gift_relation: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_gift_relation, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.ll_price: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_price, LinearLayout::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.tv_name: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.iv_gold: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_gold, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE") inline val View.tv_price: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)

/**
 * Like every accessor here, the declared type is non-null, so callers have no null to check.
 */
@Suppress("NOTHING_TO_INLINE") inline val View.iv_nocost: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_nocost, ImageView::class.java)
