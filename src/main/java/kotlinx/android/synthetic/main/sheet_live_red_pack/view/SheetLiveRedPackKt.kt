/*
 * Maps the red-pack sheet layout to extension properties on View, so code holding the inflated
 * sheet can reach each child by name. Every getter passes the receiver, a resource id and the
 * expected class to KaceViewUtils.findViewById, and its declared type equals that class. No field
 * holds a result, so each read repeats the lookup, and a caller touching one view many times may
 * keep it in a local. Each getter refers to R.id directly, so removing an id from the layout stops
 * this file from compiling.
 */
package kotlinx.android.synthetic.main.sheet_live_red_pack.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ProtoTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletCropConstraintLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The random-PK sheet accessors declare a dim_view property with the same name in another package.
 * The import a caller picks decides which getter runs, though both resolve R.id.dim_view as a
 * plain View.
 */
public val View.dim_view: View
	get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * The requested class here is FilletCropConstraintLayout, so the layout must declare that class
 * for cl_base.
 */
public val View.cl_base: FilletCropConstraintLayout
	get() = KaceViewUtils.findViewById(this, R.id.cl_base, FilletCropConstraintLayout::class.java)

public val View.iv_setting: AppCompatImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_setting, AppCompatImageView::class.java)

public val View.iv_rule: AppCompatImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_rule, AppCompatImageView::class.java)

public val View.iv_record: AppCompatImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_record, AppCompatImageView::class.java)

public val View.ll_title: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_title, LinearLayout::class.java)

/**
 * tv_normal and tv_world both come back as ProtoTextView, so code can treat the pair the same way
 * without casting.
 */
public val View.tv_normal: ProtoTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_normal, ProtoTextView::class.java)

public val View.tv_world: ProtoTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_world, ProtoTextView::class.java)

public val View.tv_tip: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_tip, TextView::class.java)

public val View.fl_coins_bg: FilletTextView
	get() = KaceViewUtils.findViewById(this, R.id.fl_coins_bg, FilletTextView::class.java)

public val View.ll_coins: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_coins, LinearLayout::class.java)

public val View.tv_coins: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_coins, FakeBoldTextView::class.java)

public val View.tv_coins_tip: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_coins_tip, FakeBoldTextView::class.java)

public val View.iv_coins_gold: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_coins_gold, ImageView::class.java)

/**
 * et_coins returns the EditText itself, so callers read and change its text directly through this
 * property.
 */
public val View.et_coins: EditText
	get() = KaceViewUtils.findViewById(this, R.id.et_coins, EditText::class.java)

public val View.view_coins_bottom: View
	get() = KaceViewUtils.findViewById(this, R.id.view_coins_bottom, View::class.java)

public val View.fll_people_bg: FilletTextView
	get() = KaceViewUtils.findViewById(this, R.id.fll_people_bg, FilletTextView::class.java)

public val View.ll_quantity: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_quantity, LinearLayout::class.java)

public val View.tv_quantity: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_quantity, FakeBoldTextView::class.java)

public val View.tv_quantity_tip: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_quantity_tip, FakeBoldTextView::class.java)

public val View.iv_red_packet_people: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_red_packet_people, ImageView::class.java)

/**
 * et_people mirrors et_coins: both are EditText, and each has a matching bottom View declared
 * right after it.
 */
public val View.et_people: EditText
	get() = KaceViewUtils.findViewById(this, R.id.et_people, EditText::class.java)

public val View.view_people_bottom: View
	get() = KaceViewUtils.findViewById(this, R.id.view_people_bottom, View::class.java)

/**
 * cl_lucky_bag_config uses the same container class as cl_base and cl_lucky_bag_skin, so the three
 * can be handled the same way by type.
 */
public val View.cl_lucky_bag_config: FilletCropConstraintLayout
	get() = KaceViewUtils.findViewById(this, R.id.cl_lucky_bag_config, FilletCropConstraintLayout::class.java)

public val View.tv_condition: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_condition, AppCompatTextView::class.java)

public val View.tv_increase_followers: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_increase_followers, AppCompatTextView::class.java)

/**
 * The three condition items are separate ids with separate properties. Adding a fourth item to the
 * layout needs a new property here.
 */
public val View.tv_condition_item_1: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_condition_item_1, AppCompatTextView::class.java)

public val View.tv_condition_item_2: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_condition_item_2, AppCompatTextView::class.java)

public val View.tv_condition_item_3: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_condition_item_3, AppCompatTextView::class.java)

public val View.tv_countdown: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_countdown, AppCompatTextView::class.java)

public val View.tv_more_people: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_more_people, AppCompatTextView::class.java)

/**
 * The countdown items, like the condition items, each get their own getter rather than sharing one
 * indexed lookup.
 */
public val View.tv_countdown_item_1: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_countdown_item_1, AppCompatTextView::class.java)

public val View.tv_countdown_item_2: AppCompatTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_countdown_item_2, AppCompatTextView::class.java)

public val View.tv_send: FakeBoldTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_send, FakeBoldTextView::class.java)

public val View.ll_balance: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_balance, LinearLayout::class.java)

public val View.tv_balance: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_balance, TextView::class.java)

/**
 * tv_ari keeps its id's name as it stands, like every property in this file.
 */
public val View.tv_ari: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_ari, TextView::class.java)

public val View.tv_detail: ProtoTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_detail, ProtoTextView::class.java)

public val View.cl_lucky_bag_skin: FilletCropConstraintLayout
	get() = KaceViewUtils.findViewById(this, R.id.cl_lucky_bag_skin, FilletCropConstraintLayout::class.java)

/**
 * iv_back is typed RtlImageView, not the plain ImageView used for iv_head. Changing its class in
 * the layout means changing the type here as well.
 */
public val View.iv_back: RtlImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_back, RtlImageView::class.java)

/**
 * This getter only finds the RecyclerView; it sets neither an adapter nor a layout manager.
 */
public val View.rv_cover_list: RecyclerView
	get() = KaceViewUtils.findViewById(this, R.id.rv_cover_list, RecyclerView::class.java)

/**
 * Like every getter here, iv_head finds its view only when the receiver's hierarchy contains
 * R.id.iv_head, so the receiver must be the inflated sheet or a view above it.
 */
public val View.iv_head: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_head, ImageView::class.java)
