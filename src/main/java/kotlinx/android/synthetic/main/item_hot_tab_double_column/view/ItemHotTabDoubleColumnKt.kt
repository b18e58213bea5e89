/*
 * Gives typed access to the views of one layout through extension properties on View, each
 * resolving an id from com.global.base.R through KaceViewUtils.findViewById with the receiver as
 * the view to search from. The returned types range from framework and AndroidX layouts to the
 * project's own widgets and libpag's PAGImageView, and each property passes a class literal equal
 * to its declared type. No property holds state, so they can be read in any order, and every read
 * repeats the lookup.
 */
package kotlinx.android.synthetic.main.item_hot_tab_double_column.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.R
import com.global.base.home.NestedSmallAvatarLayout
import com.global.base.home.hometabv3.RoomTypeV3View
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.kanyun.kace.KaceViewUtils

import org.libpag.PAGImageView

public val View.cl_item_double: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_item_double, FrameLayout::class.java)

public val View.cl_room_bg: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_room_bg, ConstraintLayout::class.java)

public val View.iv_bg_cover: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bg_cover, RtlImageView::class.java)

public val View.iv_card_skin_double: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_card_skin_double, AppCompatImageView::class.java)

public val View.nll_room_friends_double: NestedSmallAvatarLayout
    get() = KaceViewUtils.findViewById(this, R.id.nll_room_friends_double, NestedSmallAvatarLayout::class.java)

public val View.tv_room_tips_double: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_tips_double, FakeBoldTextView::class.java)

/**
 * A line such as itemView.tv_room_name_double.text = name becomes a call to
 * KaceViewUtils.findViewById(itemView, R.id.tv_room_name_double, FakeBoldTextView::class.java),
 * and the text is then set on the view that call returns.
 */
public val View.tv_room_name_double: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_name_double, FakeBoldTextView::class.java)

public val View.card_cover_double: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_cover_double, FrameLayout::class.java)

public val View.wiv_room_cover: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_room_cover, AppCompatImageView::class.java)

public val View.wiv_avatar_broder: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_avatar_broder, AppCompatImageView::class.java)

public val View.ll_room_member_count: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_room_member_count, LinearLayout::class.java)

/**
 * pag_view is typed RtlImageView, so callers get that widget type here; only pag_vs_double below
 * returns a PAGImageView.
 */
public val View.pag_view: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.pag_view, RtlImageView::class.java)

/**
 * The _mic and _room count views share a type but each getter passes its own id, so they resolve
 * to separate views and setting one leaves the other unchanged.
 */
public val View.tv_room_member_count_double_mic: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_member_count_double_mic, FakeBoldTextView::class.java)

public val View.tv_line_double: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_line_double, FakeBoldTextView::class.java)

public val View.tv_room_member_count_double_room: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_member_count_double_room, FakeBoldTextView::class.java)

public val View.iv_lucky_bag_double: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lucky_bag_double, AppCompatImageView::class.java)

public val View.iv_rocket_double: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_rocket_double, AppCompatImageView::class.java)

public val View.ll_room_tag_double: FlowLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_room_tag_double, FlowLayout::class.java)

public val View.tv_party_gala_double: FilletLabelTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_party_gala_double, FilletLabelTextView::class.java)

public val View.layout_room_type_double: RoomTypeV3View
    get() = KaceViewUtils.findViewById(this, R.id.layout_room_type_double, RoomTypeV3View::class.java)

public val View.tv_ofw_label_double: FilletLabelTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ofw_label_double, FilletLabelTextView::class.java)

public val View.iv_vs_double: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_vs_double, RtlImageView::class.java)

/**
 * Returns libpag's PAGImageView, so playing or stopping this animation is done through that
 * library's API on the returned view.
 */
public val View.pag_vs_double: PAGImageView
    get() = KaceViewUtils.findViewById(this, R.id.pag_vs_double, PAGImageView::class.java)

/**
 * As with every property here, nothing is cached by this declaration, so a caller that uses the
 * view across several statements can hold it in a local val to look it up once.
 */
public val View.iv_party_gala_double: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_party_gala_double, AppCompatImageView::class.java)
