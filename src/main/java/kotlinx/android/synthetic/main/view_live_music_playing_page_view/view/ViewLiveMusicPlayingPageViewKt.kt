/*
 * Exposes each view of the music playing page layout as a read-only extension property on any
 * View, so code holding the inflated page root can write root.iv_play instead of a manual lookup.
 * Every getter passes the receiver, a layout id and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored here, so each property read repeats the search.
 */
package kotlinx.android.synthetic.main.view_live_music_playing_page_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView

import com.global.live.room.R
import com.global.live.widget.AmplifyTouchSeekBarLayout
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The search starts from the receiver, so the receiver must be the page root or an ancestor of
 * this id. Keep the result in a local when it is read many times, since each read searches again.
 */
public val View.recycler_view_playing: RecyclerView
	get() = KaceViewUtils.findViewById(this, R.id.recycler_view_playing, RecyclerView::class.java)

public val View.ll_empty: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_empty, LinearLayout::class.java)

public val View.ll_bottom: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

public val View.tv_current_time: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_current_time, FakeBoldTextView::class.java)

public val View.rl_seekbar_parent: AmplifyTouchSeekBarLayout
	get() = KaceViewUtils.findViewById(this, R.id.rl_seekbar_parent, AmplifyTouchSeekBarLayout::class.java)

/**
 * The voice adjust sheet view package has a property with the same name and the same id name, but
 * typed VerticalSeekBar. Importing both packages into one file makes View.seekBar ambiguous.
 */
public val View.seekBar: AppCompatSeekBar
	get() = KaceViewUtils.findViewById(this, R.id.seekBar, AppCompatSeekBar::class.java)

public val View.tv_total_time: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_total_time, FakeBoldTextView::class.java)

public val View.iv_play_mode: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_play_mode, ImageView::class.java)

public val View.iv_play: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_play, ImageView::class.java)

public val View.iv_pre: RtlImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_pre, RtlImageView::class.java)

public val View.iv_next: RtlImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_next, RtlImageView::class.java)

public val View.iv_voice: RtlImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_voice, RtlImageView::class.java)

public val View.tv_play_now: FilletTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_play_now, FilletTextView::class.java)
