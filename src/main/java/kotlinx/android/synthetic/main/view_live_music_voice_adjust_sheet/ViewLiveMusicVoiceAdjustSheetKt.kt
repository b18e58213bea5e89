/*
 * Gives Activity and Fragment owners direct access to the views of the voice adjust sheet layout.
 * For each view there is a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and class. Two public getters then cast the Activity or Fragment
 * to AndroidExtensionsBase and reuse that getter, so the lookup is written once per id and inlined
 * into both.
 */
package kotlinx.android.synthetic.main.view_live_music_voice_adjust_sheet

import android.app.Activity

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.AmplifyVerticalTouchSeekBarLayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.VerticalSeekBar
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private and inline, so it only exists to be expanded inside the Activity and
 * Fragment getters below. Its receiver is passed on as the owner of the cached lookup.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: FilletLinearLayout
	get() = findViewByIdCached(this, R.id.layout_sheet_dialog, FilletLinearLayout::class.java)

/**
 * The cast requires the Activity to implement AndroidExtensionsBase. If it does not, the code
 * still compiles and throws ClassCastException on first access.
 */
public val Activity.layout_sheet_dialog: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).layout_sheet_dialog

/**
 * The same precondition applies to the Fragment: it must implement AndroidExtensionsBase, or the
 * first read throws.
 */
public val Fragment.layout_sheet_dialog: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).layout_sheet_dialog

private inline val AndroidExtensionsBase.seekBarParent: AmplifyVerticalTouchSeekBarLayout
	get() = findViewByIdCached(this, R.id.seekBarParent, AmplifyVerticalTouchSeekBarLayout::class.java)

public val Activity.seekBarParent: AmplifyVerticalTouchSeekBarLayout
	get() = (this as AndroidExtensionsBase).seekBarParent

public val Fragment.seekBarParent: AmplifyVerticalTouchSeekBarLayout
	get() = (this as AndroidExtensionsBase).seekBarParent

private inline val AndroidExtensionsBase.seekBar: VerticalSeekBar
	get() = findViewByIdCached(this, R.id.seekBar, VerticalSeekBar::class.java)

/**
 * This resolves to VerticalSeekBar, while the playing page's view-package seekBar is
 * AppCompatSeekBar. The imported package decides which type callers get.
 */
public val Activity.seekBar: VerticalSeekBar
	get() = (this as AndroidExtensionsBase).seekBar

public val Fragment.seekBar: VerticalSeekBar
	get() = (this as AndroidExtensionsBase).seekBar

private inline val AndroidExtensionsBase.iv_voice: RtlImageView
	get() = findViewByIdCached(this, R.id.iv_voice, RtlImageView::class.java)

public val Activity.iv_voice: RtlImageView
	get() = (this as AndroidExtensionsBase).iv_voice

public val Fragment.iv_voice: RtlImageView
	get() = (this as AndroidExtensionsBase).iv_voice

private inline val AndroidExtensionsBase.iv_voice_anchorView: RtlImageView
	get() = findViewByIdCached(this, R.id.iv_voice_anchorView, RtlImageView::class.java)

public val Activity.iv_voice_anchorView: RtlImageView
	get() = (this as AndroidExtensionsBase).iv_voice_anchorView

public val Fragment.iv_voice_anchorView: RtlImageView
	get() = (this as AndroidExtensionsBase).iv_voice_anchorView
