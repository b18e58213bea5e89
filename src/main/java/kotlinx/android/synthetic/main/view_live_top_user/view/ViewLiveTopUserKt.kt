/*
 * Exposes the child views of a live-room top-bar layout as typed extension properties on any View,
 * so code holding the inflated root can write root.tv_title instead of calling findViewById
 * itself. Every getter passes its receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById and returns that result directly. Nothing here stores the lookup, so
 * each property read makes a fresh call. The receiver must be the layout root or an ancestor of
 * the wanted child, since the search starts from that View.
 */
package kotlinx.android.synthetic.main.view_live_top_user.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.MarqueeTextView
import com.global.live.widget.fillet.FilletCropImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.pag.MyPAGFrameLayout
import com.global.live.widget.user.LevelLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The return type is a non-null FrameLayout, so the compiler asks callers for no null check. The
 * class argument tells KaceViewUtils which type to hand back, so it must match what the layout
 * inflates under this id.
 */
public val View.ll_top_title: FrameLayout get() = KaceViewUtils.findViewById(this, R.id.ll_top_title, FrameLayout::class.java)

public val View.fl_live_user_top: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.fl_live_user_top, LinearLayout::class.java)

public val View.iv_profile: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_profile, ImageView::class.java)

public val View.fl_lock: FrameLayout get() = KaceViewUtils.findViewById(this, R.id.fl_lock, FrameLayout::class.java)

public val View.level_view: LevelLayout get() = KaceViewUtils.findViewById(this, R.id.level_view, LevelLayout::class.java)

public val View.ll_user_title: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_user_title, LinearLayout::class.java)

public val View.ll_room_name: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_room_name, LinearLayout::class.java)

/**
 * This is declared as MyPAGFrameLayout, not ImageView, despite the iv_ prefix. Callers must use it
 * as that type, and the layout must inflate that class under this id.
 */
public val View.iv_publisher: MyPAGFrameLayout get() = KaceViewUtils.findViewById(this, R.id.iv_publisher, MyPAGFrameLayout::class.java)

public val View.tv_title: MarqueeTextView get() = KaceViewUtils.findViewById(this, R.id.tv_title, MarqueeTextView::class.java)

public val View.ll_room_id: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_room_id, LinearLayout::class.java)

public val View.iv_live_user_id: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_live_user_id, ImageView::class.java)

public val View.tv_room_id: FakeBoldTextView get() = KaceViewUtils.findViewById(this, R.id.tv_room_id, FakeBoldTextView::class.java)

public val View.tv_broadcast_time: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_broadcast_time, TextView::class.java)

public val View.ll_game_room_game: FrameLayout get() = KaceViewUtils.findViewById(this, R.id.ll_game_room_game, FrameLayout::class.java)

/**
 * The game-related children are typed as the project's fillet widget classes. Callers therefore
 * get those subclass APIs without casting.
 */
public val View.iv_game_room_game: FilletCropImageView get() = KaceViewUtils.findViewById(this, R.id.iv_game_room_game, FilletCropImageView::class.java)

public val View.tv_game_room_new_red: FilletTextView get() = KaceViewUtils.findViewById(this, R.id.tv_game_room_new_red, FilletTextView::class.java)

public val View.iv_live_add_group: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_live_add_group, ImageView::class.java)

public val View.iv_voice_off: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_voice_off, ImageView::class.java)

public val View.iv_live_share: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_live_share, ImageView::class.java)

public val View.iv_coin_shop: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_coin_shop, ImageView::class.java)

public val View.iv_live_shop: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_live_shop, ImageView::class.java)

public val View.iv_live_settings: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_live_settings, ImageView::class.java)

public val View.iv_rush_invite: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_rush_invite, ImageView::class.java)

/**
 * Every getter follows the same pattern. Adding a view means adding one more line with its id and
 * its declared layout type.
 */
public val View.iv_live_close: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_live_close, ImageView::class.java)
