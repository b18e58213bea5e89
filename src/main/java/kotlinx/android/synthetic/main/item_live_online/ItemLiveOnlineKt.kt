/*
 * Gives Activity and Fragment typed access to the online-user item's views by id, as inline
 * extension properties. Each id gets three getters. A private one on AndroidExtensionsBase calls
 * findViewByIdCached directly. Public ones on Activity and Fragment first cast the receiver to
 * AndroidExtensionsBase, then make the same call with the receiver passed as owner. The host must
 * therefore implement AndroidExtensionsBase, and the class literal fixes the returned type.
 */
package kotlinx.android.synthetic.main.item_live_online

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.RtlImageView
import com.global.live.widget.StretchedImageView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.UserNameGendeLayout
import com.global.live.widget.fillet.FilletLabelLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.user.AvatarExtView
import com.global.live.widget.user.GendeLinearLayout
import com.global.live.widget.user.UserGradeTextLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already is an AndroidExtensionsBase, so findViewByIdCached is called on it with no
 * cast. The same object is passed as the lookup owner and is also the object whose method runs.
 */
private val AndroidExtensionsBase.fll_online_bg: FilletLabelLayout
        inline get() = findViewByIdCached(this, R.id.fll_online_bg, FilletLabelLayout::class.java)

/**
 * This is a plain Kotlin as cast. If the Activity does not implement AndroidExtensionsBase,
 * reading this property throws ClassCastException before any lookup happens.
 */
public val Activity.fll_online_bg: FilletLabelLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fll_online_bg, FilletLabelLayout::class.java)

/**
 * The same cast rule applies as in the Activity form. The Fragment object itself, not its view, is
 * what gets passed as owner.
 */
public val Fragment.fll_online_bg: FilletLabelLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fll_online_bg, FilletLabelLayout::class.java)

private val AndroidExtensionsBase.win_online_aristocracy_bg: RtlImageView
        inline get() = findViewByIdCached(this, R.id.win_online_aristocracy_bg, RtlImageView::class.java)

/**
 * Because the getter is inline, its body is copied into every caller.
 * R.id.win_online_aristocracy_bg and RtlImageView::class.java therefore end up in the caller's
 * code rather than in a call into this file.
 */
public val Activity.win_online_aristocracy_bg: RtlImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.win_online_aristocracy_bg, RtlImageView::class.java)

public val Fragment.win_online_aristocracy_bg: RtlImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.win_online_aristocracy_bg, RtlImageView::class.java)

private val AndroidExtensionsBase.ll_online_root: LinearLayout
        inline get() = findViewByIdCached(this, R.id.ll_online_root, LinearLayout::class.java)

public val Activity.ll_online_root: LinearLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_online_root, LinearLayout::class.java)

public val Fragment.ll_online_root: LinearLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_online_root, LinearLayout::class.java)

/**
 * R.id.avatar_view is also looked up from View in the member-list item file. There the receiver is
 * a View and here it is an Activity or Fragment, so the two extension properties of the same name
 * resolve by receiver type.
 */
private val AndroidExtensionsBase.avatar_view: AvatarExtView
        inline get() = findViewByIdCached(this, R.id.avatar_view, AvatarExtView::class.java)

public val Activity.avatar_view: AvatarExtView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.avatar_view, AvatarExtView::class.java)

public val Fragment.avatar_view: AvatarExtView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.avatar_view, AvatarExtView::class.java)

private val AndroidExtensionsBase.ll_user_name_root: LinearLayout
        inline get() = findViewByIdCached(this, R.id.ll_user_name_root, LinearLayout::class.java)

public val Activity.ll_user_name_root: LinearLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_user_name_root, LinearLayout::class.java)

public val Fragment.ll_user_name_root: LinearLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_user_name_root, LinearLayout::class.java)

private val AndroidExtensionsBase.userNameGendeLayout: UserNameGendeLayout
        inline get() = findViewByIdCached(this, R.id.userNameGendeLayout, UserNameGendeLayout::class.java)

public val Activity.userNameGendeLayout: UserNameGendeLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.userNameGendeLayout, UserNameGendeLayout::class.java)

public val Fragment.userNameGendeLayout: UserNameGendeLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.userNameGendeLayout, UserNameGendeLayout::class.java)

/**
 * The iv_user_official and iv_fangzhu getters both return StretchedImageView and differ only in
 * the id. Swapping the ids would still compile and would hand back the other image.
 */
private val AndroidExtensionsBase.iv_user_official: StretchedImageView
        inline get() = findViewByIdCached(this, R.id.iv_user_official, StretchedImageView::class.java)

public val Activity.iv_user_official: StretchedImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_user_official, StretchedImageView::class.java)

public val Fragment.iv_user_official: StretchedImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_user_official, StretchedImageView::class.java)

private val AndroidExtensionsBase.iv_fangzhu: StretchedImageView
        inline get() = findViewByIdCached(this, R.id.iv_fangzhu, StretchedImageView::class.java)

public val Activity.iv_fangzhu: StretchedImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_fangzhu, StretchedImageView::class.java)

public val Fragment.iv_fangzhu: StretchedImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_fangzhu, StretchedImageView::class.java)

private val AndroidExtensionsBase.gendeLinearLayout: GendeLinearLayout
        inline get() = findViewByIdCached(this, R.id.gendeLinearLayout, GendeLinearLayout::class.java)

public val Activity.gendeLinearLayout: GendeLinearLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gendeLinearLayout, GendeLinearLayout::class.java)

public val Fragment.gendeLinearLayout: GendeLinearLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gendeLinearLayout, GendeLinearLayout::class.java)

/**
 * Each property name matches its R.id name. If the id is renamed in the layout, the whole getter
 * triple must be edited to match, or the R.id reference here stops compiling.
 */
private val AndroidExtensionsBase.iv_gender: ImageView
        inline get() = findViewByIdCached(this, R.id.iv_gender, ImageView::class.java)

public val Activity.iv_gender: ImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_gender, ImageView::class.java)

public val Fragment.iv_gender: ImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_gender, ImageView::class.java)

private val AndroidExtensionsBase.tv_gender: TextView
        inline get() = findViewByIdCached(this, R.id.tv_gender, TextView::class.java)

public val Activity.tv_gender: TextView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_gender, TextView::class.java)

public val Fragment.tv_gender: TextView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_gender, TextView::class.java)

/**
 * The returned type comes from the class argument alone, so it must be kept equal to the widget
 * declared in the layout.
 */
private val AndroidExtensionsBase.tv_username: UserGradeTextLayout
        inline get() = findViewByIdCached(this, R.id.tv_username, UserGradeTextLayout::class.java)

public val Activity.tv_username: UserGradeTextLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_username, UserGradeTextLayout::class.java)

public val Fragment.tv_username: UserGradeTextLayout
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_username, UserGradeTextLayout::class.java)

/**
 * This layout maps R.id.userGenderAndVipLayout to UserGenderAndVipLayout2, unlike the member-list
 * item. Callers must import the getter from the package of the layout they inflated to get the
 * right type.
 */
private val AndroidExtensionsBase.userGenderAndVipLayout: UserGenderAndVipLayout2
        inline get() = findViewByIdCached(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

public val Activity.userGenderAndVipLayout: UserGenderAndVipLayout2
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

public val Fragment.userGenderAndVipLayout: UserGenderAndVipLayout2
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

private val AndroidExtensionsBase.iv_follow: ImageView
        inline get() = findViewByIdCached(this, R.id.iv_follow, ImageView::class.java)

/**
 * The getter takes no arguments and does no null handling of its own. Its declared type is
 * non-null, and whatever findViewByIdCached returns is passed straight out.
 */
public val Activity.iv_follow: ImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_follow, ImageView::class.java)

public val Fragment.iv_follow: ImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_follow, ImageView::class.java)

private val AndroidExtensionsBase.iv_invite_up: ImageView
        inline get() = findViewByIdCached(this, R.id.iv_invite_up, ImageView::class.java)

public val Activity.iv_invite_up: ImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_invite_up, ImageView::class.java)

public val Fragment.iv_invite_up: ImageView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_invite_up, ImageView::class.java)

/**
 * tv_invite is typed FilletTextView, one of the two fillet widgets this file returns. As with
 * every entry, the private AndroidExtensionsBase form and the two public forms must be edited
 * together so that id and type stay in sync.
 */
private val AndroidExtensionsBase.tv_invite: FilletTextView
        inline get() = findViewByIdCached(this, R.id.tv_invite, FilletTextView::class.java)

public val Activity.tv_invite: FilletTextView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_invite, FilletTextView::class.java)

/**
 * This is the last Fragment accessor. The cast here fails for any Fragment that does not implement
 * AndroidExtensionsBase, which is the same precondition every public getter in this file carries.
 */
public val Fragment.tv_invite: FilletTextView
        inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_invite, FilletTextView::class.java)
