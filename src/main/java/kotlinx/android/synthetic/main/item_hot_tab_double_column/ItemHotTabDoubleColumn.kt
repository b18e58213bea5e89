/*
 * Exposes 24 views, each found by its R.id, as typed nullable extension properties on Activity and
 * Fragment. Every view gets three declarations: a private getter on AndroidExtensionsBase, and
 * public Activity and Fragment getters that cast their receiver and hand off to it. The private
 * getter passes the receiver, the id and the expected class to findViewByIdCached. Extension
 * properties cannot have backing fields, so this file stores nothing itself. Each read runs the
 * lookup again through findViewByIdCached, and no order of reads is required.
 */
package kotlinx.android.synthetic.main.item_hot_tab_double_column

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.base.R
import com.global.base.home.NestedSmallAvatarLayout
import com.global.base.home.hometabv3.RoomTypeV3View
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.kanyun.kace.AndroidExtensionsBase
import org.libpag.PAGImageView

// Activities and fragments using these accessors are expected to implement AndroidExtensionsBase,
// which caches the looked-up views.
private val AndroidExtensionsBase.`cl_item_double`:
        FrameLayout?
    get() = findViewByIdCached(this, R.id.cl_item_double, FrameLayout::class.java)
/**
 * The unchecked `as` cast comes first. A receiver that does not implement AndroidExtensionsBase
 * throws ClassCastException on the first read, before any lookup runs. The nullable result type
 * makes every caller handle null, for example with `cl_item_double?.visibility = View.GONE`.
 */
val Activity.`cl_item_double`:
        FrameLayout?
    get() = (this as AndroidExtensionsBase).`cl_item_double`
/**
 * The Activity and Fragment getters share one name, so Kotlin picks one by the static type of the
 * receiver. Code written inside a Fragment resolves to this getter, not the Activity one, even
 * though the Fragment can reach its Activity.
 */
val Fragment.`cl_item_double`:
        FrameLayout?
    get() = (this as AndroidExtensionsBase).`cl_item_double`
/**
 * The Class argument and the declared type must name the same view class, here ConstraintLayout.
 * If the layout's element type changes, the argument and both public getters below must change
 * with it, or callers see a mismatched type.
 */
private val AndroidExtensionsBase.`cl_room_bg`:
        ConstraintLayout?
    get() = findViewByIdCached(this, R.id.cl_room_bg, ConstraintLayout::class.java)
val Activity.`cl_room_bg`:
        ConstraintLayout?
    get() = (this as AndroidExtensionsBase).`cl_room_bg`
val Fragment.`cl_room_bg`:
        ConstraintLayout?
    get() = (this as AndroidExtensionsBase).`cl_room_bg`
/**
 * Typed as RtlImageView rather than a plain ImageView, so callers reach that widget's own members
 * without casting. The same id-and-class pattern as every other block applies.
 */
private val AndroidExtensionsBase.`iv_bg_cover`:
        RtlImageView?
    get() = findViewByIdCached(this, R.id.iv_bg_cover, RtlImageView::class.java)
val Activity.`iv_bg_cover`:
        RtlImageView?
    get() = (this as AndroidExtensionsBase).`iv_bg_cover`
val Fragment.`iv_bg_cover`:
        RtlImageView?
    get() = (this as AndroidExtensionsBase).`iv_bg_cover`
private val AndroidExtensionsBase.`iv_card_skin_double`:
        AppCompatImageView?
    get() = findViewByIdCached(this, R.id.iv_card_skin_double, AppCompatImageView::class.java)
val Activity.`iv_card_skin_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_card_skin_double`
val Fragment.`iv_card_skin_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_card_skin_double`
/**
 * The lookup is typed as NestedSmallAvatarLayout. Callers get that layout's API directly, and the
 * Fragment and Activity getters both return the same declared type.
 */
private val AndroidExtensionsBase.`nll_room_friends_double`:
        NestedSmallAvatarLayout?
    get() = findViewByIdCached(this, R.id.nll_room_friends_double, NestedSmallAvatarLayout::class.java)
val Activity.`nll_room_friends_double`:
        NestedSmallAvatarLayout?
    get() = (this as AndroidExtensionsBase).`nll_room_friends_double`
val Fragment.`nll_room_friends_double`:
        NestedSmallAvatarLayout?
    get() = (this as AndroidExtensionsBase).`nll_room_friends_double`
private val AndroidExtensionsBase.`tv_room_tips_double`:
        FakeBoldTextView?
    get() = findViewByIdCached(this, R.id.tv_room_tips_double, FakeBoldTextView::class.java)
val Activity.`tv_room_tips_double`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_tips_double`
val Fragment.`tv_room_tips_double`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_tips_double`
/**
 * tv_room_name_double and tv_room_tips_double above are separate ids of the same type,
 * FakeBoldTextView. Swapping one id for the other still compiles and fails silently, so check the
 * R.id when editing.
 */
private val AndroidExtensionsBase.`tv_room_name_double`:
        FakeBoldTextView?
    get() = findViewByIdCached(this, R.id.tv_room_name_double, FakeBoldTextView::class.java)
val Activity.`tv_room_name_double`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_name_double`
val Fragment.`tv_room_name_double`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_name_double`
private val AndroidExtensionsBase.`card_cover_double`:
        FrameLayout?
    get() = findViewByIdCached(this, R.id.card_cover_double, FrameLayout::class.java)
val Activity.`card_cover_double`:
        FrameLayout?
    get() = (this as AndroidExtensionsBase).`card_cover_double`
val Fragment.`card_cover_double`:
        FrameLayout?
    get() = (this as AndroidExtensionsBase).`card_cover_double`
/**
 * The name keeps its wiv prefix, but the declared and looked-up type is AppCompatImageView.
 * Callers see only the members of that type.
 */
private val AndroidExtensionsBase.`wiv_room_cover`:
        AppCompatImageView?
    get() = findViewByIdCached(this, R.id.wiv_room_cover, AppCompatImageView::class.java)
val Activity.`wiv_room_cover`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`wiv_room_cover`
val Fragment.`wiv_room_cover`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`wiv_room_cover`
/**
 * The id is spelled wiv_avatar_broder and must match the resource name exactly. Renaming the
 * property alone leaves the R.id reference unchanged.
 */
private val AndroidExtensionsBase.`wiv_avatar_broder`:
        AppCompatImageView?
    get() = findViewByIdCached(this, R.id.wiv_avatar_broder, AppCompatImageView::class.java)
val Activity.`wiv_avatar_broder`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`wiv_avatar_broder`
val Fragment.`wiv_avatar_broder`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`wiv_avatar_broder`
/**
 * Typed as LinearLayout. Callers that add or remove children here work on the container, while the
 * text views at 130 and 148 have their own separate accessors.
 */
private val AndroidExtensionsBase.`ll_room_member_count`:
        LinearLayout?
    get() = findViewByIdCached(this, R.id.ll_room_member_count, LinearLayout::class.java)
val Activity.`ll_room_member_count`:
        LinearLayout?
    get() = (this as AndroidExtensionsBase).`ll_room_member_count`
val Fragment.`ll_room_member_count`:
        LinearLayout?
    get() = (this as AndroidExtensionsBase).`ll_room_member_count`
/**
 * Declared and looked up as RtlImageView. A caller that needs another view type for this id must
 * change the Class argument and all three declared types together.
 */
private val AndroidExtensionsBase.`pag_view`:
        RtlImageView?
    get() = findViewByIdCached(this, R.id.pag_view, RtlImageView::class.java)
val Activity.`pag_view`:
        RtlImageView?
    get() = (this as AndroidExtensionsBase).`pag_view`
val Fragment.`pag_view`:
        RtlImageView?
    get() = (this as AndroidExtensionsBase).`pag_view`
/**
 * A separate id from tv_room_member_count_double_room at 148. Each accessor reads only its own id,
 * so setting text on one leaves the other unchanged.
 */
private val AndroidExtensionsBase.`tv_room_member_count_double_mic`:
        FakeBoldTextView?
    get() = findViewByIdCached(this, R.id.tv_room_member_count_double_mic, FakeBoldTextView::class.java)
val Activity.`tv_room_member_count_double_mic`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_member_count_double_mic`
val Fragment.`tv_room_member_count_double_mic`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_member_count_double_mic`
private val AndroidExtensionsBase.`tv_line_double`:
        FakeBoldTextView?
    get() = findViewByIdCached(this, R.id.tv_line_double, FakeBoldTextView::class.java)
val Activity.`tv_line_double`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_line_double`
val Fragment.`tv_line_double`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_line_double`
/**
 * The third FakeBoldTextView in this group, next to 130 and 139. All three share a type, so only
 * the R.id tells them apart at compile time.
 */
private val AndroidExtensionsBase.`tv_room_member_count_double_room`:
        FakeBoldTextView?
    get() = findViewByIdCached(this, R.id.tv_room_member_count_double_room, FakeBoldTextView::class.java)
val Activity.`tv_room_member_count_double_room`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_member_count_double_room`
val Fragment.`tv_room_member_count_double_room`:
        FakeBoldTextView?
    get() = (this as AndroidExtensionsBase).`tv_room_member_count_double_room`
private val AndroidExtensionsBase.`iv_lucky_bag_double`:
        AppCompatImageView?
    get() = findViewByIdCached(this, R.id.iv_lucky_bag_double, AppCompatImageView::class.java)
val Activity.`iv_lucky_bag_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_lucky_bag_double`
val Fragment.`iv_lucky_bag_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_lucky_bag_double`
private val AndroidExtensionsBase.`iv_rocket_double`:
        AppCompatImageView?
    get() = findViewByIdCached(this, R.id.iv_rocket_double, AppCompatImageView::class.java)
val Activity.`iv_rocket_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_rocket_double`
val Fragment.`iv_rocket_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_rocket_double`
/**
 * Returns FlowLayout, the widget imported from com.global.live.widget. Callers can add child views
 * to it through the returned reference, provided they handle null first.
 */
private val AndroidExtensionsBase.`ll_room_tag_double`:
        FlowLayout?
    get() = findViewByIdCached(this, R.id.ll_room_tag_double, FlowLayout::class.java)
val Activity.`ll_room_tag_double`:
        FlowLayout?
    get() = (this as AndroidExtensionsBase).`ll_room_tag_double`
val Fragment.`ll_room_tag_double`:
        FlowLayout?
    get() = (this as AndroidExtensionsBase).`ll_room_tag_double`
/**
 * Typed as FilletLabelTextView, as is tv_ofw_label_double at 202. Both share a class but resolve
 * to different ids.
 */
private val AndroidExtensionsBase.`tv_party_gala_double`:
        FilletLabelTextView?
    get() = findViewByIdCached(this, R.id.tv_party_gala_double, FilletLabelTextView::class.java)
val Activity.`tv_party_gala_double`:
        FilletLabelTextView?
    get() = (this as AndroidExtensionsBase).`tv_party_gala_double`
val Fragment.`tv_party_gala_double`:
        FilletLabelTextView?
    get() = (this as AndroidExtensionsBase).`tv_party_gala_double`
/**
 * The Class argument is the custom RoomTypeV3View from com.global.base.home.hometabv3. Changing
 * that view's class in the layout means changing it here in all three declarations.
 */
private val AndroidExtensionsBase.`layout_room_type_double`:
        RoomTypeV3View?
    get() = findViewByIdCached(this, R.id.layout_room_type_double, RoomTypeV3View::class.java)
val Activity.`layout_room_type_double`:
        RoomTypeV3View?
    get() = (this as AndroidExtensionsBase).`layout_room_type_double`
val Fragment.`layout_room_type_double`:
        RoomTypeV3View?
    get() = (this as AndroidExtensionsBase).`layout_room_type_double`
private val AndroidExtensionsBase.`tv_ofw_label_double`:
        FilletLabelTextView?
    get() = findViewByIdCached(this, R.id.tv_ofw_label_double, FilletLabelTextView::class.java)
val Activity.`tv_ofw_label_double`:
        FilletLabelTextView?
    get() = (this as AndroidExtensionsBase).`tv_ofw_label_double`
val Fragment.`tv_ofw_label_double`:
        FilletLabelTextView?
    get() = (this as AndroidExtensionsBase).`tv_ofw_label_double`
private val AndroidExtensionsBase.`iv_vs_double`:
        RtlImageView?
    get() = findViewByIdCached(this, R.id.iv_vs_double, RtlImageView::class.java)
val Activity.`iv_vs_double`:
        RtlImageView?
    get() = (this as AndroidExtensionsBase).`iv_vs_double`
val Fragment.`iv_vs_double`:
        RtlImageView?
    get() = (this as AndroidExtensionsBase).`iv_vs_double`
/**
 * The only accessor typed PAGImageView from org.libpag. Callers get that library's playback API on
 * the returned view once they have checked for null.
 */
private val AndroidExtensionsBase.`pag_vs_double`:
        PAGImageView?
    get() = findViewByIdCached(this, R.id.pag_vs_double, PAGImageView::class.java)
val Activity.`pag_vs_double`:
        PAGImageView?
    get() = (this as AndroidExtensionsBase).`pag_vs_double`
val Fragment.`pag_vs_double`:
        PAGImageView?
    get() = (this as AndroidExtensionsBase).`pag_vs_double`
/**
 * The last block follows the same three-declaration pattern. A new view is added by copying a
 * block and setting its R.id, its class argument and the three declared types to match.
 */
private val AndroidExtensionsBase.`iv_party_gala_double`:
        AppCompatImageView?
    get() = findViewByIdCached(this, R.id.iv_party_gala_double, AppCompatImageView::class.java)
val Activity.`iv_party_gala_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_party_gala_double`
val Fragment.`iv_party_gala_double`:
        AppCompatImageView?
    get() = (this as AndroidExtensionsBase).`iv_party_gala_double`
