/*
 * Exposes the views of the random-PK sheet layout as extension properties on any View. Each getter
 * hands the receiver, an R.id constant and the expected class to KaceViewUtils.findViewById. The
 * property type matches that class. Nothing is stored here, so every read calls the lookup again.
 */
package kotlinx.android.synthetic.main.sheet_live_random_pk.view

import android.view.View

import com.global.live.room.R
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.kanyun.kace.KaceViewUtils

public val View.dim_view: View
	get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * The class argument fixes the returned type, so it must match what the layout declares for this
 * id.
 */
public val View.layout_sheet_dialog: RoundClipLinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, RoundClipLinearLayout::class.java)

public val View.iv_random_pk: SafeLottieAnimationView
	get() = KaceViewUtils.findViewById(this, R.id.iv_random_pk, SafeLottieAnimationView::class.java)

public val View.tv_invite_time: FilletTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_invite_time, FilletTextView::class.java)

public val View.invite_button: FilletLabelTextView
	get() = KaceViewUtils.findViewById(this, R.id.invite_button, FilletLabelTextView::class.java)
