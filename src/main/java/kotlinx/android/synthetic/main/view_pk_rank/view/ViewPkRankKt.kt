/*
 * Adds extension properties on View that fetch the children of the PK rank layout by resource id.
 * Each one passes the receiver, an R.id constant and a Class to KaceViewUtils.findViewById, and
 * the result has the type that Class names. Every property in this file is a getter with no
 * backing field, so each read runs a new lookup from the receiver view. Nothing here holds state
 * or needs a call order.
 */
package kotlinx.android.synthetic.main.view_pk_rank.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The declared property type and the Class argument must name the same widget. If the layout
 * changes the type under this id, change both together.
 */
val View.pk_info: LinearLayout get() {
        return KaceViewUtils.findViewById(this, R.id.pk_info, LinearLayout::class.java)
}

val View.rank_banner: CardView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_banner, CardView::class.java)
}

val View.pk_rank_bg: ImageView get() {
        return KaceViewUtils.findViewById(this, R.id.pk_rank_bg, ImageView::class.java)
}

val View.pk_season: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.pk_season, FakeBoldTextView::class.java)
}

val View.banner_title: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.banner_title, FakeBoldTextView::class.java)
}

val View.banner_time: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.banner_time, FakeBoldTextView::class.java)
}

/**
 * rank_level resolves to the project's FilletConstraintLayout, not a plain ConstraintLayout. Code
 * reading it gets that subclass's API.
 */
val View.rank_level: FilletConstraintLayout get() {
        return KaceViewUtils.findViewById(this, R.id.rank_level, FilletConstraintLayout::class.java)
}

val View.rank_icon: WebImageView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_icon, WebImageView::class.java)
}

val View.rank_name: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_name, FakeBoldTextView::class.java)
}

val View.rank_ex: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_ex, FakeBoldTextView::class.java)
}

/**
 * rank_total_ex and rank_cur_ex are FilletTextView, while the neighbouring rank_ex is a
 * FakeBoldTextView. Treat each one by its own declared type.
 */
val View.rank_total_ex: FilletTextView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_total_ex, FilletTextView::class.java)
}

val View.rank_cur_ex: FilletTextView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_cur_ex, FilletTextView::class.java)
}

val View.rank_ranking: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.rank_ranking, FakeBoldTextView::class.java)
}

/**
 * The link rows rank_ranking_link and win_streak_link are LinearLayout containers, separate from
 * the FakeBoldTextView values rank_ranking and win_streak.
 */
val View.rank_ranking_link: LinearLayout get() {
        return KaceViewUtils.findViewById(this, R.id.rank_ranking_link, LinearLayout::class.java)
}

val View.win_streak: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.win_streak, FakeBoldTextView::class.java)
}

val View.win_streak_link: LinearLayout get() {
        return KaceViewUtils.findViewById(this, R.id.win_streak_link, LinearLayout::class.java)
}

val View.win_rate: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.win_rate, FakeBoldTextView::class.java)
}

val View.tv_match: FilletLabelTextView get() {
        return KaceViewUtils.findViewById(this, R.id.tv_match, FilletLabelTextView::class.java)
}

/**
 * The property name matches the id R.id.ll_accepte_invite as spelled. Renaming the property leaves
 * the id lookup unchanged.
 */
val View.ll_accepte_invite: LinearLayout get() {
        return KaceViewUtils.findViewById(this, R.id.ll_accepte_invite, LinearLayout::class.java)
}

val View.im_accept_invite: ImageView get() {
        return KaceViewUtils.findViewById(this, R.id.im_accept_invite, ImageView::class.java)
}

/**
 * lock_view is fetched as a plain TextView, so only TextView members are available through it.
 */
val View.lock_view: TextView get() {
        return KaceViewUtils.findViewById(this, R.id.lock_view, TextView::class.java)
}
