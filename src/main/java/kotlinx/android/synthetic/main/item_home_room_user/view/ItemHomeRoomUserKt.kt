/*
 * Exposes the views of one layout as typed extension properties on View, so item code can write
 * view.tv_title instead of a manual lookup. Every property is a getter with no backing field that
 * hands its receiver, a resource id from com.global.base.R and a class literal to
 * KaceViewUtils.findViewById, so each read repeats that call. The properties share no state and
 * can be read in any order.
 */
package kotlinx.android.synthetic.main.item_home_room_user.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.ani.ThreePillarsView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is passed as the view to search from, so these are read on the item view or one
 * containing the id; in this file the class literal always matches the declared property type.
 */
public val View.fll_home_date: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fll_home_date, FilletLinearLayout::class.java)

public val View.fl_cover: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_cover, FrameLayout::class.java)

public val View.wiv_cover: ImgCardView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_cover, ImgCardView::class.java)

public val View.fl_lock: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_lock, FrameLayout::class.java)

public val View.wiv_cover_ext: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_cover_ext, ImageView::class.java)

public val View.wiv_region: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_region, AppCompatImageView::class.java)

public val View.tv_title: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java)

public val View.fl_new_welcome: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_new_welcome, FrameLayout::class.java)

public val View.tv_mode: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mode, FilletTextView::class.java)

public val View.ll_user: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_user, LinearLayout::class.java)

public val View.ll_user_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_user_container, LinearLayout::class.java)

public val View.tv_in_room: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_in_room, FakeBoldTextView::class.java)

public val View.iv_voice: ThreePillarsView
    get() = KaceViewUtils.findViewById(this, R.id.iv_voice, ThreePillarsView::class.java)

/**
 * Because this is a getter, each read calls the lookup again, so a bind that touches tv_count
 * several times does one lookup per read unless the result is kept in a local val.
 */
public val View.tv_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)
