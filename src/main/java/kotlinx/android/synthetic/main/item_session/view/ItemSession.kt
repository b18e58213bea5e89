/*
 * Gives any View typed accessors for the child views of the item_session layout. Each accessor is
 * a property whose inline getter calls KaceViewUtils.findViewById with a fixed R.id and the view
 * class it expects. No state is kept at this level, so every read of a property makes a fresh
 * lookup call against the receiver View.
 */
package kotlinx.android.synthetic.main.item_session.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FeaturedTagView
import com.global.live.widget.ProtoTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils

/**
 * Because the getter is inline, its body is copied into each call site. The class argument fixes
 * the type that is returned, so if a widget's type changes in the layout, it must also be changed
 * here.
 */
val View.iv_top_bg:AppCompatImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_top_bg, AppCompatImageView::class.java)

/**
 * Returns the LiveAvatarView subclass rather than a plain ImageView, so callers can use its own
 * members without a cast.
 */
val View.wiv_avatar:LiveAvatarView
	inline get()=KaceViewUtils.findViewById(this, R.id.wiv_avatar, LiveAvatarView::class.java)

val View.iv_identify:ImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_identify, ImageView::class.java)

val View.tv_red_point:FilletTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_red_point, FilletTextView::class.java)

/**
 * Although the id has the prefix ll_, it is typed as ConstraintLayout. The lookup returns the
 * declared type, whatever the prefix suggests.
 */
val View.ll_nick:ConstraintLayout
	inline get()=KaceViewUtils.findViewById(this, R.id.ll_nick, ConstraintLayout::class.java)

val View.tv_nick:FakeBoldTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_nick, FakeBoldTextView::class.java)

val View.iv_official:ImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_official, ImageView::class.java)

val View.iv_match:ImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_match, ImageView::class.java)

val View.iv_feeling:WebImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_feeling, WebImageView::class.java)

val View.tv_intimacy_level:FakeBoldTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_intimacy_level, FakeBoldTextView::class.java)

val View.feature_tag_View:FeaturedTagView
	inline get()=KaceViewUtils.findViewById(this, R.id.feature_tag_View, FeaturedTagView::class.java)

val View.tv_time:TextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

val View.ll_content:LinearLayout
	inline get()=KaceViewUtils.findViewById(this, R.id.ll_content, LinearLayout::class.java)

val View.iv_img:ImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

val View.tv_tip:TextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_tip, TextView::class.java)

val View.tv_content:TextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

val View.tv_count:FilletTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_count, FilletTextView::class.java)

val View.tv_fish:ProtoTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_fish, ProtoTextView::class.java)
