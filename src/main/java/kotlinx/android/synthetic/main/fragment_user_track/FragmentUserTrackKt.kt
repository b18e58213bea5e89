/*
 * Gives Activity and Fragment receivers typed access to twenty-one views, each resolved by id from
 * com.global.live.app.R. For every id, a private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with that id and the expected class. Two public getters, one for Activity and
 * one for Fragment, cast the receiver to AndroidExtensionsBase and delegate to it. Since the
 * private getter is inline, its body is copied into each public getter. The casts throw
 * ClassCastException when the host does not implement AndroidExtensionsBase, so these properties
 * suit only hosts that do.
 */
package kotlinx.android.synthetic.main.fragment_user_track

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The id is taken from com.global.live.app.R, so this package fits code whose layout ids live in
 * that R class rather than in com.global.live.R.
 */
private inline val AndroidExtensionsBase.cl_guild: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.cl_guild, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Activity getter: nothing checks the cast earlier, so a non-AndroidExtensionsBase activity fails
 * only when this property is first read.
 */
public val Activity.cl_guild: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_guild

/**
 * Fragment getter: the Fragment itself, not its host activity, is cast, so the fragment class must
 * implement AndroidExtensionsBase.
 */
public val Fragment.cl_guild: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_guild

/**
 * UserSpecialCpView is a project view class; passing its Class lets findViewByIdCached return it
 * already typed, with no cast at the call site.
 */
private inline val AndroidExtensionsBase.cl_user_special_cp: com.global.live.ui.user.view.UserSpecialCpView
    get() = findViewByIdCached(this, com.global.live.app.R.id.cl_user_special_cp, com.global.live.ui.user.view.UserSpecialCpView::class.java)

public val Activity.cl_user_special_cp: com.global.live.ui.user.view.UserSpecialCpView
    get() = (this as AndroidExtensionsBase).cl_user_special_cp

public val Fragment.cl_user_special_cp: com.global.live.ui.user.view.UserSpecialCpView
    get() = (this as AndroidExtensionsBase).cl_user_special_cp

/**
 * iv_guild_people and iv_guild_pic are typed AppCompatImageView, while iv_user_special below is a
 * plain ImageView, so only the first two expose AppCompatImageView methods directly.
 */
private inline val AndroidExtensionsBase.iv_guild_people: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_guild_people, androidx.appcompat.widget.AppCompatImageView::class.java)

public val Activity.iv_guild_people: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_guild_people

public val Fragment.iv_guild_people: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_guild_people

private inline val AndroidExtensionsBase.iv_guild_pic: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_guild_pic, androidx.appcompat.widget.AppCompatImageView::class.java)

public val Activity.iv_guild_pic: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_guild_pic

public val Fragment.iv_guild_pic: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_guild_pic

/**
 * Typed as android.widget.ImageView, so only ImageView methods are available without a cast.
 */
private inline val AndroidExtensionsBase.iv_user_special: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_user_special, android.widget.ImageView::class.java)

public val Activity.iv_user_special: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_special

public val Fragment.iv_user_special: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_user_special

/**
 * ll_family, ll_guild_rank, ll_special, ll_special_title and ll_supporter_title all return
 * LinearLayout and differ only in the id passed to findViewByIdCached.
 */
private inline val AndroidExtensionsBase.ll_family: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_family, android.widget.LinearLayout::class.java)

public val Activity.ll_family: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_family

public val Fragment.ll_family: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_family

private inline val AndroidExtensionsBase.ll_guild_rank: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_guild_rank, android.widget.LinearLayout::class.java)

public val Activity.ll_guild_rank: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_guild_rank

public val Fragment.ll_guild_rank: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_guild_rank

private inline val AndroidExtensionsBase.ll_special: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_special, android.widget.LinearLayout::class.java)

public val Activity.ll_special: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_special

public val Fragment.ll_special: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_special

private inline val AndroidExtensionsBase.ll_special_title: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_special_title, android.widget.LinearLayout::class.java)

public val Activity.ll_special_title: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_special_title

public val Fragment.ll_special_title: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_special_title

/**
 * If the layout changes this element to another class, both the declared type and the class
 * argument here, and the two public getters, need the same change.
 */
private inline val AndroidExtensionsBase.ll_supporter_title: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.ll_supporter_title, android.widget.LinearLayout::class.java)

public val Activity.ll_supporter_title: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_supporter_title

public val Fragment.ll_supporter_title: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_supporter_title

/**
 * The class argument names the same RecFamilyEntLayout from com.global.live.ui.family.width as the
 * declared type, so the result arrives typed.
 */
private inline val AndroidExtensionsBase.recFamilyEntLayout: com.global.live.ui.family.width.RecFamilyEntLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.recFamilyEntLayout, com.global.live.ui.family.width.RecFamilyEntLayout::class.java)

public val Activity.recFamilyEntLayout: com.global.live.ui.family.width.RecFamilyEntLayout
    get() = (this as AndroidExtensionsBase).recFamilyEntLayout

public val Fragment.recFamilyEntLayout: com.global.live.ui.family.width.RecFamilyEntLayout
    get() = (this as AndroidExtensionsBase).recFamilyEntLayout

/**
 * rv_special_friend_list is a plain androidx RecyclerView, whereas rvSupporterList below uses the
 * project's CustomRecylerScrollView type.
 */
private inline val AndroidExtensionsBase.rv_special_friend_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, com.global.live.app.R.id.rv_special_friend_list, androidx.recyclerview.widget.RecyclerView::class.java)

public val Activity.rv_special_friend_list: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).rv_special_friend_list

public val Fragment.rv_special_friend_list: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).rv_special_friend_list

/**
 * Renaming or moving CustomRecylerScrollView requires updating the declared type and class
 * argument here as well as both public getters.
 */
private inline val AndroidExtensionsBase.rvSupporterList: com.global.live.widget.CustomRecylerScrollView
    get() = findViewByIdCached(this, com.global.live.app.R.id.rvSupporterList, com.global.live.widget.CustomRecylerScrollView::class.java)

public val Activity.rvSupporterList: com.global.live.widget.CustomRecylerScrollView
    get() = (this as AndroidExtensionsBase).rvSupporterList

public val Fragment.rvSupporterList: com.global.live.widget.CustomRecylerScrollView
    get() = (this as AndroidExtensionsBase).rvSupporterList

/**
 * tv_guild_des is typed ProtoTextView, a different class from the AppCompatTextView used by the
 * three tv_guild properties that follow.
 */
private inline val AndroidExtensionsBase.tv_guild_des: com.global.live.widget.ProtoTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_guild_des, com.global.live.widget.ProtoTextView::class.java)

public val Activity.tv_guild_des: com.global.live.widget.ProtoTextView
    get() = (this as AndroidExtensionsBase).tv_guild_des

public val Fragment.tv_guild_des: com.global.live.widget.ProtoTextView
    get() = (this as AndroidExtensionsBase).tv_guild_des

/**
 * Each of these three text properties resolves its own id from com.global.live.app.R, with
 * AppCompatTextView as the class argument.
 */
private inline val AndroidExtensionsBase.tv_guild_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_guild_name, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_guild_name: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_guild_name

public val Fragment.tv_guild_name: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_guild_name

private inline val AndroidExtensionsBase.tv_guild_people_count: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_guild_people_count, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_guild_people_count: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_guild_people_count

public val Fragment.tv_guild_people_count: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_guild_people_count

private inline val AndroidExtensionsBase.tv_guild_rank: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_guild_rank, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_guild_rank: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_guild_rank

public val Fragment.tv_guild_rank: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_guild_rank

/**
 * FakeBoldTextView also types several properties in the item_live_red_golds view package, but
 * those are View extensions whose ids come from com.global.live.R rather than
 * com.global.live.app.R.
 */
private inline val AndroidExtensionsBase.tv_special_empty: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_special_empty, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_special_empty: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_special_empty

public val Fragment.tv_special_empty: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_special_empty

/**
 * v_guide_line, v_guild_bg and view_special_bottom are typed as plain View, so the lookup
 * guarantees only a View and callers get no subclass methods.
 */
private inline val AndroidExtensionsBase.v_guide_line: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.v_guide_line, android.view.View::class.java)

public val Activity.v_guide_line: android.view.View
    get() = (this as AndroidExtensionsBase).v_guide_line

public val Fragment.v_guide_line: android.view.View
    get() = (this as AndroidExtensionsBase).v_guide_line

private inline val AndroidExtensionsBase.v_guild_bg: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.v_guild_bg, android.view.View::class.java)

public val Activity.v_guild_bg: android.view.View
    get() = (this as AndroidExtensionsBase).v_guild_bg

public val Fragment.v_guild_bg: android.view.View
    get() = (this as AndroidExtensionsBase).v_guild_bg

private inline val AndroidExtensionsBase.view_special_bottom: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.view_special_bottom, android.view.View::class.java)

public val Activity.view_special_bottom: android.view.View
    get() = (this as AndroidExtensionsBase).view_special_bottom

/**
 * Like the other getters, each read repeats the cast and calls findViewByIdCached again; the
 * getter itself keeps no reference to the found view.
 */
public val Fragment.view_special_bottom: android.view.View
    get() = (this as AndroidExtensionsBase).view_special_bottom
