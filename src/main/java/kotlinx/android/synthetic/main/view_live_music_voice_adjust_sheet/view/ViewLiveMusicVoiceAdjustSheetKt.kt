/*
 * Gives any View the same five sheet views that the Activity and Fragment getters expose, for code
 * that holds the inflated sheet root instead of an owner. Each getter calls
 * KaceViewUtils.findViewById on the receiver, with no cast and no cache held here.
 */
package kotlinx.android.synthetic.main.view_live_music_voice_adjust_sheet.view

import android.view.View

import com.global.live.room.R
import com.global.live.widget.AmplifyVerticalTouchSeekBarLayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.VerticalSeekBar
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.KaceViewUtils

public val View.layout_sheet_dialog: FilletLinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FilletLinearLayout::class.java)

public val View.seekBarParent: AmplifyVerticalTouchSeekBarLayout
	get() = KaceViewUtils.findViewById(this, R.id.seekBarParent, AmplifyVerticalTouchSeekBarLayout::class.java)

public val View.seekBar: VerticalSeekBar
	get() = KaceViewUtils.findViewById(this, R.id.seekBar, VerticalSeekBar::class.java)

/**
 * The playing page's iv_voice also reads R.id.iv_voice, so the view returned depends on the
 * receiver's hierarchy, not on which package is imported.
 */
public val View.iv_voice: RtlImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_voice, RtlImageView::class.java)

public val View.iv_voice_anchorView: RtlImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_voice_anchorView, RtlImageView::class.java)
