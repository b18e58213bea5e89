/*
 * Exposes the views of a second user details layout as typed properties on Activity and androidx
 * Fragment. For each view, a private inline getter on AndroidExtensionsBase hands a
 * com.global.live.app.R id and the view's class to findViewByIdCached. The public Activity and
 * Fragment getters cast the receiver to AndroidExtensionsBase and read that getter. Several names
 * repeat those in activity_user_details but with other types, so the package a caller imports
 * fixes both the R class and the returned type. No result is stored here, and a receiver lacking
 * AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_user_details2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * appbar has the same AppBarLayout type as in activity_user_details, but here the id comes from
 * com.global.live.app.R rather than com.global.live.R.
 */
private inline val AndroidExtensionsBase.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.appbar, com.google.android.material.appbar.AppBarLayout::class.java)

/**
 * The cast makes AndroidExtensionsBase the static receiver type, so the private appbar getter is
 * chosen and this getter does not call itself.
 */
public val Activity.appbar: com.google.android.material.appbar.AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

public val Fragment.appbar: com.google.android.material.appbar.AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

/**
 * classicsHeader is typed only as android.view.View and the token is View::class.java. Callers
 * needing a more specific API must cast the result themselves.
 */
private inline val AndroidExtensionsBase.classicsHeader: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.classicsHeader, android.view.View::class.java)

public val Activity.classicsHeader: android.view.View
    get() = (this as AndroidExtensionsBase).classicsHeader

public val Fragment.classicsHeader: android.view.View
    get() = (this as AndroidExtensionsBase).classicsHeader

/**
 * fl_bottom_post is a FilletLinearLayout with its own id, distinct from the ll_bottom and
 * ll_bottom_me views.
 */
private inline val AndroidExtensionsBase.fl_bottom_post: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_bottom_post, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fl_bottom_post: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_bottom_post

public val Fragment.fl_bottom_post: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_bottom_post

/**
 * fl_chat has the same name and type as in activity_user_details. Importing both packages into one
 * file still makes fl_chat ambiguous unless one import is renamed.
 */
private inline val AndroidExtensionsBase.fl_chat: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_chat, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fl_chat: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_chat

public val Fragment.fl_chat: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_chat

/**
 * fl_cover_cp is a FrameLayout. wiv_cover_cp and wiv_cover_ext_cp are separate ids with their own
 * types.
 */
private inline val AndroidExtensionsBase.fl_cover_cp: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_cover_cp, android.widget.FrameLayout::class.java)

public val Activity.fl_cover_cp: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_cover_cp

public val Fragment.fl_cover_cp: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_cover_cp

/**
 * fl_cp_1 is a FrameLayout, while iv_cp_1 is an ImageView looked up by a different id.
 */
private inline val AndroidExtensionsBase.fl_cp_1: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_cp_1, android.widget.FrameLayout::class.java)

public val Activity.fl_cp_1: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_cp_1

public val Fragment.fl_cp_1: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_cp_1

/**
 * fl_cp_container is declared as a FrameLayout, but fl_cp_container2 below is only a View. The two
 * are not interchangeable in calling code.
 */
private inline val AndroidExtensionsBase.fl_cp_container: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_cp_container, android.widget.FrameLayout::class.java)

public val Activity.fl_cp_container: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_cp_container

public val Fragment.fl_cp_container: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_cp_container

/**
 * Because the type is android.view.View, only View methods such as visibility are available on
 * fl_cp_container2 without a cast.
 */
private inline val AndroidExtensionsBase.fl_cp_container2: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_cp_container2, android.view.View::class.java)

public val Activity.fl_cp_container2: android.view.View
    get() = (this as AndroidExtensionsBase).fl_cp_container2

public val Fragment.fl_cp_container2: android.view.View
    get() = (this as AndroidExtensionsBase).fl_cp_container2

/**
 * fl_follow keeps the FilletLinearLayout type it has in activity_user_details, but its id comes
 * from com.global.live.app.R.
 */
private inline val AndroidExtensionsBase.fl_follow: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_follow, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fl_follow: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_follow

public val Fragment.fl_follow: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fl_follow

/**
 * fl_indicator is a FrameLayout and indicator is a MagicIndicator; they are looked up by separate
 * ids.
 */
private inline val AndroidExtensionsBase.fl_indicator: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_indicator, android.widget.FrameLayout::class.java)

public val Activity.fl_indicator: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_indicator

public val Fragment.fl_indicator: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_indicator

/**
 * fl_information is a FilletConstraintLayout, the only view in this file with that type.
 */
private inline val AndroidExtensionsBase.fl_information: com.global.live.widget.fillet.FilletConstraintLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_information, com.global.live.widget.fillet.FilletConstraintLayout::class.java)

public val Activity.fl_information: com.global.live.widget.fillet.FilletConstraintLayout
    get() = (this as AndroidExtensionsBase).fl_information

public val Fragment.fl_information: com.global.live.widget.fillet.FilletConstraintLayout
    get() = (this as AndroidExtensionsBase).fl_information

/**
 * fl_title is a FrameLayout, so widening or narrowing its layout type means editing both the
 * declared type and the token.
 */
private inline val AndroidExtensionsBase.fl_title: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_title, android.widget.FrameLayout::class.java)

public val Activity.fl_title: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_title

public val Fragment.fl_title: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_title

/**
 * fll_online is a FilletLinearLayout, separate from tv_online_desc and tv_online_red, which have
 * their own ids and types.
 */
private inline val AndroidExtensionsBase.fll_online: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fll_online, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fll_online: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_online

public val Fragment.fll_online: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_online

/**
 * fll_user_status and fll_user_status2 share the FilletLinearLayout type and differ only by id.
 * Mixing them up swaps which view each property returns.
 */
private inline val AndroidExtensionsBase.fll_user_status: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fll_user_status, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fll_user_status: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_user_status

public val Fragment.fll_user_status: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_user_status

private inline val AndroidExtensionsBase.fll_user_status2: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fll_user_status2, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.fll_user_status2: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_user_status2

public val Fragment.fll_user_status2: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).fll_user_status2

/**
 * flt_header_bg is a FilletLabelTextView here as in activity_user_details. Only the R class
 * supplying the id differs.
 */
private inline val AndroidExtensionsBase.flt_header_bg: com.global.live.widget.fillet.FilletLabelTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.flt_header_bg, com.global.live.widget.fillet.FilletLabelTextView::class.java)

public val Activity.flt_header_bg: com.global.live.widget.fillet.FilletLabelTextView
    get() = (this as AndroidExtensionsBase).flt_header_bg

public val Fragment.flt_header_bg: com.global.live.widget.fillet.FilletLabelTextView
    get() = (this as AndroidExtensionsBase).flt_header_bg

/**
 * ic_arrow_left is an RtlImageView, like ic_nav_edit and ic_nav_edit2 below.
 */
private inline val AndroidExtensionsBase.ic_arrow_left: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.ic_arrow_left, com.global.live.widget.RtlImageView::class.java)

public val Activity.ic_arrow_left: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_arrow_left

public val Fragment.ic_arrow_left: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_arrow_left

/**
 * ic_nav_edit and ic_nav_edit2 have one type between them and are told apart only by their ids.
 */
private inline val AndroidExtensionsBase.ic_nav_edit: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.ic_nav_edit, com.global.live.widget.RtlImageView::class.java)

public val Activity.ic_nav_edit: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit

public val Fragment.ic_nav_edit: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit

private inline val AndroidExtensionsBase.ic_nav_edit2: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.ic_nav_edit2, com.global.live.widget.RtlImageView::class.java)

public val Activity.ic_nav_edit2: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit2

public val Fragment.ic_nav_edit2: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).ic_nav_edit2

/**
 * indicator is a MagicIndicator from com.global.live.widget.indicator.
 */
private inline val AndroidExtensionsBase.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.app.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val Activity.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * The Fragment getter casts exactly as the Activity one does. An androidx Fragment without
 * AndroidExtensionsBase fails here.
 */
public val Fragment.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * iv_cp_1 and iv_cp_2 are both plain ImageView and are looked up by separate ids.
 */
private inline val AndroidExtensionsBase.iv_cp_1: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_cp_1, android.widget.ImageView::class.java)

public val Activity.iv_cp_1: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_cp_1

public val Fragment.iv_cp_1: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_cp_1

private inline val AndroidExtensionsBase.iv_cp_2: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_cp_2, android.widget.ImageView::class.java)

public val Activity.iv_cp_2: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_cp_2

public val Fragment.iv_cp_2: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_cp_2

/**
 * iv_lottie_liveroom is declared here as MyPAGView, not the LottieAnimationView that
 * activity_user_details declares under the same name. Switching imports changes the returned type.
 */
private inline val AndroidExtensionsBase.iv_lottie_liveroom: com.global.live.widget.pag.MyPAGView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_lottie_liveroom, com.global.live.widget.pag.MyPAGView::class.java)

public val Activity.iv_lottie_liveroom: com.global.live.widget.pag.MyPAGView
    get() = (this as AndroidExtensionsBase).iv_lottie_liveroom

public val Fragment.iv_lottie_liveroom: com.global.live.widget.pag.MyPAGView
    get() = (this as AndroidExtensionsBase).iv_lottie_liveroom

/**
 * iv_post_create is an ImageView in both user details packages, with the id drawn from
 * com.global.live.app.R here.
 */
private inline val AndroidExtensionsBase.iv_post_create: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_post_create, android.widget.ImageView::class.java)

public val Activity.iv_post_create: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_post_create

public val Fragment.iv_post_create: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_post_create

/**
 * iv_user_add_status and iv_user_add_status2 are both ImageView, resolved by their own ids.
 */
private inline val AndroidExtensionsBase.iv_user_add_status: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_user_add_status, android.widget.ImageView::class.java)

public val Activity.iv_user_add_status: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_add_status

public val Fragment.iv_user_add_status: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_add_status

private inline val AndroidExtensionsBase.iv_user_add_status2: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_user_add_status2, android.widget.ImageView::class.java)

public val Activity.iv_user_add_status2: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_add_status2

public val Fragment.iv_user_add_status2: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_add_status2

/**
 * iv_user_country is a FilletWebImageView, matching its type in activity_user_details.
 */
private inline val AndroidExtensionsBase.iv_user_country: com.global.live.widget.fillet.FilletWebImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_user_country, com.global.live.widget.fillet.FilletWebImageView::class.java)

public val Activity.iv_user_country: com.global.live.widget.fillet.FilletWebImageView
    get() = (this as AndroidExtensionsBase).iv_user_country

public val Fragment.iv_user_country: com.global.live.widget.fillet.FilletWebImageView
    get() = (this as AndroidExtensionsBase).iv_user_country

/**
 * iv_user_status is a plain ImageView, while wiv_user_status2 at the end of the file is a
 * WebImageView.
 */
private inline val AndroidExtensionsBase.iv_user_status: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_user_status, android.widget.ImageView::class.java)

public val Activity.iv_user_status: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_status

public val Fragment.iv_user_status: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_status

/**
 * iv_vip_bg and iv_vip_header use androidx AppCompatImageView rather than
 * android.widget.ImageView, so both the declared type and the token name the AppCompat class.
 */
private inline val AndroidExtensionsBase.iv_vip_bg: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_vip_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

public val Activity.iv_vip_bg: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_vip_bg

public val Fragment.iv_vip_bg: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_vip_bg

private inline val AndroidExtensionsBase.iv_vip_header: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_vip_header, androidx.appcompat.widget.AppCompatImageView::class.java)

public val Activity.iv_vip_header: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_vip_header

public val Fragment.iv_vip_header: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_vip_header

/**
 * ll_bottom is a FilletLabelLinearLayout here but a FrameLayout in activity_user_details, so the
 * import a caller chooses determines which API ll_bottom has.
 */
private inline val AndroidExtensionsBase.ll_bottom: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_bottom, com.global.live.widget.fillet.FilletLabelLinearLayout::class.java)

public val Activity.ll_bottom: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

/**
 * ll_bottom_me shares FilletLabelLinearLayout with ll_bottom and is looked up by its own id.
 */
private inline val AndroidExtensionsBase.ll_bottom_me: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_bottom_me, com.global.live.widget.fillet.FilletLabelLinearLayout::class.java)

public val Activity.ll_bottom_me: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom_me

public val Fragment.ll_bottom_me: com.global.live.widget.fillet.FilletLabelLinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom_me

/**
 * ll_header is a ConstraintLayout here and a FrameLayout in activity_user_details.
 */
private inline val AndroidExtensionsBase.ll_header: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_header, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val Activity.ll_header: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).ll_header

public val Fragment.ll_header: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).ll_header

/**
 * ll_header_content keeps its FilletLinearLayout type across both user details packages.
 */
private inline val AndroidExtensionsBase.ll_header_content: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_header_content, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.ll_header_content: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).ll_header_content

public val Fragment.ll_header_content: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).ll_header_content

/**
 * ll_medal_container and ll_medal_title are both LinearLayout. rcl_super_medal and tv_medal_cnt
 * are separate ids with other types.
 */
private inline val AndroidExtensionsBase.ll_medal_container: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_medal_container, android.widget.LinearLayout::class.java)

public val Activity.ll_medal_container: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_medal_container

public val Fragment.ll_medal_container: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_medal_container

private inline val AndroidExtensionsBase.ll_medal_title: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_medal_title, android.widget.LinearLayout::class.java)

public val Activity.ll_medal_title: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_medal_title

public val Fragment.ll_medal_title: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_medal_title

/**
 * ll_user_id is a LinearLayout, distinct from tv_user_id, which is a FakeBoldTextView.
 */
private inline val AndroidExtensionsBase.ll_user_id: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_user_id, android.widget.LinearLayout::class.java)

public val Activity.ll_user_id: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_user_id

public val Fragment.ll_user_id: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_user_id

/**
 * rcl_super_medal is an androidx RecyclerView, so the usual RecyclerView setup such as an adapter
 * is applied by callers through this property.
 */
private inline val AndroidExtensionsBase.rcl_super_medal: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, com.global.live.app.R.id.rcl_super_medal, androidx.recyclerview.widget.RecyclerView::class.java)

public val Activity.rcl_super_medal: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).rcl_super_medal

public val Fragment.rcl_super_medal: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).rcl_super_medal

/**
 * smartRefresh is the library SmartRefreshLayout, the same type it has in activity_user_details.
 */
private inline val AndroidExtensionsBase.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.smartRefresh, com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java)

/**
 * Each read of this property repeats the cast and the findViewByIdCached call, because the getter
 * holds no state.
 */
public val Activity.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefresh

public val Fragment.smartRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefresh

/**
 * specialIdView is a SpecialIdView from com.global.live.widget.user.
 */
private inline val AndroidExtensionsBase.specialIdView: com.global.live.widget.user.SpecialIdView
    get() = findViewByIdCached(this, com.global.live.app.R.id.specialIdView, com.global.live.widget.user.SpecialIdView::class.java)

public val Activity.specialIdView: com.global.live.widget.user.SpecialIdView
    get() = (this as AndroidExtensionsBase).specialIdView

public val Fragment.specialIdView: com.global.live.widget.user.SpecialIdView
    get() = (this as AndroidExtensionsBase).specialIdView

/**
 * tv_complete_material is a FakeBoldTextView, while tv_complete_material_red below is a
 * FilletTextView. Their types differ despite the shared stem.
 */
private inline val AndroidExtensionsBase.tv_complete_material: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_complete_material, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_complete_material: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_complete_material

public val Fragment.tv_complete_material: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_complete_material

private inline val AndroidExtensionsBase.tv_complete_material_red: com.global.live.widget.fillet.FilletTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_complete_material_red, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.tv_complete_material_red: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_complete_material_red

public val Fragment.tv_complete_material_red: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_complete_material_red

/**
 * tv_cp_name and tv_cp_score are plain TextView.
 */
private inline val AndroidExtensionsBase.tv_cp_name: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_cp_name, android.widget.TextView::class.java)

public val Activity.tv_cp_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_cp_name

public val Fragment.tv_cp_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_cp_name

private inline val AndroidExtensionsBase.tv_cp_score: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_cp_score, android.widget.TextView::class.java)

public val Activity.tv_cp_score: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_cp_score

public val Fragment.tv_cp_score: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_cp_score

/**
 * tv_information_pro uses androidx AppCompatTextView, the only AppCompat text view in this file.
 */
private inline val AndroidExtensionsBase.tv_information_pro: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_information_pro, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_information_pro: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_information_pro

public val Fragment.tv_information_pro: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_information_pro

/**
 * tv_medal_cnt is a FakeBoldTextView with its own id.
 */
private inline val AndroidExtensionsBase.tv_medal_cnt: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_medal_cnt, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_medal_cnt: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_medal_cnt

public val Fragment.tv_medal_cnt: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_medal_cnt

/**
 * tv_online_desc is a FakeBoldTextView and tv_online_red is a FilletTextView; each is looked up by
 * its own id.
 */
private inline val AndroidExtensionsBase.tv_online_desc: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_online_desc, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_online_desc: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_online_desc

public val Fragment.tv_online_desc: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_online_desc

private inline val AndroidExtensionsBase.tv_online_red: com.global.live.widget.fillet.FilletTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_online_red, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.tv_online_red: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_online_red

public val Fragment.tv_online_red: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_online_red

/**
 * tv_user_country is a FakeBoldTextView, matching its type in activity_user_details.
 */
private inline val AndroidExtensionsBase.tv_user_country: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_user_country, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_user_country: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_country

public val Fragment.tv_user_country: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_country

private inline val AndroidExtensionsBase.tv_user_id: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_user_id, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_user_id: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_id

public val Fragment.tv_user_id: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_id

/**
 * tv_user_status and tv_user_status2 are both FakeBoldTextView and differ only by id.
 */
private inline val AndroidExtensionsBase.tv_user_status: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_user_status, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_user_status: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_status

public val Fragment.tv_user_status: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_status

private inline val AndroidExtensionsBase.tv_user_status2: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_user_status2, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_user_status2: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_status2

public val Fragment.tv_user_status2: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_user_status2

/**
 * tv_username2 is a FakeBoldTextView, as in activity_user_details, with no tv_username declared in
 * this file.
 */
private inline val AndroidExtensionsBase.tv_username2: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_username2, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_username2: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_username2

public val Fragment.tv_username2: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_username2

/**
 * tv_you_haven_won_a_medal_yet is a FakeBoldTextView. The property name is the id name, so
 * renaming one requires renaming both.
 */
private inline val AndroidExtensionsBase.tv_you_haven_won_a_medal_yet: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_you_haven_won_a_medal_yet, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_you_haven_won_a_medal_yet: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_you_haven_won_a_medal_yet

public val Fragment.tv_you_haven_won_a_medal_yet: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_you_haven_won_a_medal_yet

/**
 * userDetailsTopMainLayout and userDetailsTopVisitorLayout are typed by their own classes in
 * com.global.live.ui.user.view.
 */
private inline val AndroidExtensionsBase.userDetailsTopMainLayout: com.global.live.ui.user.view.UserDetailsTopMainLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.userDetailsTopMainLayout, com.global.live.ui.user.view.UserDetailsTopMainLayout::class.java)

public val Activity.userDetailsTopMainLayout: com.global.live.ui.user.view.UserDetailsTopMainLayout
    get() = (this as AndroidExtensionsBase).userDetailsTopMainLayout

public val Fragment.userDetailsTopMainLayout: com.global.live.ui.user.view.UserDetailsTopMainLayout
    get() = (this as AndroidExtensionsBase).userDetailsTopMainLayout

private inline val AndroidExtensionsBase.userDetailsTopVisitorLayout: com.global.live.ui.user.view.UserDetailsTopVisitorLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.userDetailsTopVisitorLayout, com.global.live.ui.user.view.UserDetailsTopVisitorLayout::class.java)

public val Activity.userDetailsTopVisitorLayout: com.global.live.ui.user.view.UserDetailsTopVisitorLayout
    get() = (this as AndroidExtensionsBase).userDetailsTopVisitorLayout

public val Fragment.userDetailsTopVisitorLayout: com.global.live.ui.user.view.UserDetailsTopVisitorLayout
    get() = (this as AndroidExtensionsBase).userDetailsTopVisitorLayout

/**
 * userGenderAndVipLayout is declared as UserGenderAndVipLayout2 here, while activity_user_details
 * uses UserGenderAndVipLayout under the same name.
 */
private inline val AndroidExtensionsBase.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout2
    get() = findViewByIdCached(this, com.global.live.app.R.id.userGenderAndVipLayout, com.global.live.widget.UserGenderAndVipLayout2::class.java)

public val Activity.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

public val Fragment.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout2
    get() = (this as AndroidExtensionsBase).userGenderAndVipLayout

/**
 * userNameGendeLayout is a UserNameGendeLayout in both user details packages.
 */
private inline val AndroidExtensionsBase.userNameGendeLayout: com.global.live.widget.UserNameGendeLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.userNameGendeLayout, com.global.live.widget.UserNameGendeLayout::class.java)

public val Activity.userNameGendeLayout: com.global.live.widget.UserNameGendeLayout
    get() = (this as AndroidExtensionsBase).userNameGendeLayout

public val Fragment.userNameGendeLayout: com.global.live.widget.UserNameGendeLayout
    get() = (this as AndroidExtensionsBase).userNameGendeLayout

/**
 * view_appbar_top is a RatioConstraintLayout here, in place of the LinearLayout declared in
 * activity_user_details.
 */
private inline val AndroidExtensionsBase.view_appbar_top: com.global.live.widget.fillet.RatioConstraintLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.view_appbar_top, com.global.live.widget.fillet.RatioConstraintLayout::class.java)

public val Activity.view_appbar_top: com.global.live.widget.fillet.RatioConstraintLayout
    get() = (this as AndroidExtensionsBase).view_appbar_top

public val Fragment.view_appbar_top: com.global.live.widget.fillet.RatioConstraintLayout
    get() = (this as AndroidExtensionsBase).view_appbar_top

/**
 * view_dress is typed only as android.view.View, so any richer API needs an explicit cast by the
 * caller.
 */
private inline val AndroidExtensionsBase.view_dress: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.view_dress, android.view.View::class.java)

public val Activity.view_dress: android.view.View
    get() = (this as AndroidExtensionsBase).view_dress

public val Fragment.view_dress: android.view.View
    get() = (this as AndroidExtensionsBase).view_dress

/**
 * viewpager is the classic androidx ViewPager, the same as in activity_user_details.
 */
private inline val AndroidExtensionsBase.viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewByIdCached(this, com.global.live.app.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

public val Activity.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

/**
 * win_header_bg is a WebImageView, like wiv_user_status2 below.
 */
private inline val AndroidExtensionsBase.win_header_bg: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.win_header_bg, com.global.live.widget.WebImageView::class.java)

public val Activity.win_header_bg: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).win_header_bg

public val Fragment.win_header_bg: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).win_header_bg

/**
 * wiv_cover is an AvatarExtView. activity_user_details has wiv_cover1 and wiv_cover2 instead.
 */
private inline val AndroidExtensionsBase.wiv_cover: com.global.live.widget.user.AvatarExtView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_cover, com.global.live.widget.user.AvatarExtView::class.java)

public val Activity.wiv_cover: com.global.live.widget.user.AvatarExtView
    get() = (this as AndroidExtensionsBase).wiv_cover

public val Fragment.wiv_cover: com.global.live.widget.user.AvatarExtView
    get() = (this as AndroidExtensionsBase).wiv_cover

/**
 * wiv_cover_cp is typed as AvatarView from com.global.live.ui.live.view, a different class from
 * the AvatarExtView used for wiv_cover.
 */
private inline val AndroidExtensionsBase.wiv_cover_cp: com.global.live.ui.live.view.AvatarView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_cover_cp, com.global.live.ui.live.view.AvatarView::class.java)

public val Activity.wiv_cover_cp: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).wiv_cover_cp

public val Fragment.wiv_cover_cp: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).wiv_cover_cp

/**
 * wiv_cover_ext_cp is an AppCompatImageView, so only ImageView-level API is available on it.
 */
private inline val AndroidExtensionsBase.wiv_cover_ext_cp: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_cover_ext_cp, androidx.appcompat.widget.AppCompatImageView::class.java)

public val Activity.wiv_cover_ext_cp: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).wiv_cover_ext_cp

public val Fragment.wiv_cover_ext_cp: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).wiv_cover_ext_cp

/**
 * wiv_user_status2 is a WebImageView; this file declares no wiv_user_status.
 */
private inline val AndroidExtensionsBase.wiv_user_status2: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_user_status2, com.global.live.widget.WebImageView::class.java)

public val Activity.wiv_user_status2: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_user_status2

/**
 * The last Fragment getter completes the three-accessor pattern used for every view in this file.
 * A new view needs all three getters to be reachable from both Activity and Fragment.
 */
public val Fragment.wiv_user_status2: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_user_status2
