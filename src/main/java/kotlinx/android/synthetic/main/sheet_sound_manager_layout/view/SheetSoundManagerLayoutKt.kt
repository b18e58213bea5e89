/*
 * Gives any View typed getters for the children of the sound manager sheet. Each getter passes the
 * receiver, an id from the room module's R class and the expected widget class to
 * KaceViewUtils.findViewById, then casts the result to that class. The functions keep no state of
 * their own, so they can be called in any order, but each should be called on a view whose
 * hierarchy contains the requested id.
 */
package kotlinx.android.synthetic.main.sheet_sound_manager_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.live.room.R
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.RatioImageView
import com.kanyun.kace.KaceViewUtils

/**
 * The result is cast to a non-null type, so the call throws instead of returning if the lookup
 * yields null or a view of another class.
 */
fun View.getDim_view(): View = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java) as View

/**
 * In this sheet, layout_sheet_dialog is expected to be a FilletLinearLayout, while the store
 * preview sheet uses the same id name for a ConstraintLayout in a separate package.
 */
fun View.getLayout_sheet_dialog(): FilletLinearLayout =
		KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FilletLinearLayout::class.java) as
				FilletLinearLayout

fun View.getLl_open_the_microphone(): LinearLayout =
		KaceViewUtils.findViewById(this, R.id.ll_open_the_microphone, LinearLayout::class.java) as LinearLayout

fun View.getIv_open_microphone(): ImageView =
		KaceViewUtils.findViewById(this, R.id.iv_open_microphone, ImageView::class.java) as ImageView

fun View.getTv_microphone(): TextView =
		KaceViewUtils.findViewById(this, R.id.tv_microphone, TextView::class.java) as TextView

fun View.getLl_sound_enable(): LinearLayout =
		KaceViewUtils.findViewById(this, R.id.ll_sound_enable, LinearLayout::class.java) as LinearLayout

fun View.getIv_sound_enable(): ImageView =
		KaceViewUtils.findViewById(this, R.id.iv_sound_enable, ImageView::class.java) as ImageView

fun View.getTv_sound(): TextView = KaceViewUtils.findViewById(this, R.id.tv_sound, TextView::class.java) as TextView

fun View.getLl_noise_reduction(): LinearLayout =
		KaceViewUtils.findViewById(this, R.id.ll_noise_reduction, LinearLayout::class.java) as LinearLayout

fun View.getIv_noise_reduction_switch(): ImageView =
		KaceViewUtils.findViewById(this, R.id.iv_noise_reduction_switch, ImageView::class.java) as ImageView

fun View.getTv_noise_reduction(): TextView =
		KaceViewUtils.findViewById(this, R.id.tv_noise_reduction, TextView::class.java) as TextView

fun View.getLl_mutation(): LinearLayout =
		KaceViewUtils.findViewById(this, R.id.ll_mutation, LinearLayout::class.java) as LinearLayout

fun View.getIv_mutation(): ImageView =
		KaceViewUtils.findViewById(this, R.id.iv_mutation, ImageView::class.java) as ImageView

/**
 * RatioImageView comes from the shared fillet widget package, so the cast fails if the inflated
 * iv_select is a plain ImageView.
 */
fun View.getIv_select(): RatioImageView =
		KaceViewUtils.findViewById(this, R.id.iv_select, RatioImageView::class.java) as RatioImageView
