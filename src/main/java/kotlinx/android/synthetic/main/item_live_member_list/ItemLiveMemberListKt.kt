/*
 * Exposes eleven child views of the item_live_member_list layout as typed properties on Activity
 * and Fragment. Each view gets the same three parts. The first is a private inline accessor on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver, an R.id from the room
 * module and the expected class. The other two are an Activity getter and a Fragment getter that
 * cast the receiver and read that accessor.
 */
package kotlinx.android.synthetic.main.item_live_member_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.user.AvatarExtView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because the accessor is private and inline, its body is copied into the two public getters below
 * instead of being called. It cannot be reached from outside this file.
 */
private inline val AndroidExtensionsBase.`avatar_view`: AvatarExtView
    get() = findViewByIdCached( this, R.id.avatar_view, AvatarExtView::class.java)

/**
 * The cast assumes the Activity implements AndroidExtensionsBase. If it does not, the first read
 * throws ClassCastException before any lookup happens.
 */
val Activity.`avatar_view`: AvatarExtView
    get() {
        return (this as AndroidExtensionsBase).avatar_view
    }

/**
 * The cast is on the Fragment itself, not its host Activity, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
val Fragment.`avatar_view`: AvatarExtView
    get() {
        return (this as AndroidExtensionsBase).avatar_view
    }

/**
 * This id is camel case while its neighbours use underscores. The R.id field follows the layout id
 * as written, so renaming it in the layout breaks this line at compile time.
 */
private inline val AndroidExtensionsBase.`userGenderAndVipLayout`: UserGenderAndVipLayout
    get() = findViewByIdCached( this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout::class.java)

val Activity.`userGenderAndVipLayout`: UserGenderAndVipLayout
    get() {
        return (this as AndroidExtensionsBase).userGenderAndVipLayout
    }

val Fragment.`userGenderAndVipLayout`: UserGenderAndVipLayout
    get() {
        return (this as AndroidExtensionsBase).userGenderAndVipLayout
    }

private inline val AndroidExtensionsBase.`tv_nick`: FakeBoldTextView
    get() = findViewByIdCached( this, R.id.tv_nick, FakeBoldTextView::class.java)

val Activity.`tv_nick`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_nick
    }

val Fragment.`tv_nick`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_nick
    }

/**
 * The declared type and the class passed to the lookup must change together if this widget's class
 * changes in the layout.
 */
private inline val AndroidExtensionsBase.`tv_active`: FakeBoldTextView
    get() = findViewByIdCached( this, R.id.tv_active, FakeBoldTextView::class.java)

val Activity.`tv_active`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_active
    }

val Fragment.`tv_active`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_active
    }

/**
 * R.id.iv_dentity resolves only while the layout keeps this exact id, so the property name matches
 * it as written.
 */
private inline val AndroidExtensionsBase.`iv_dentity`: ImageView
    get() = findViewByIdCached( this, R.id.iv_dentity, ImageView::class.java)

val Activity.`iv_dentity`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_dentity
    }

val Fragment.`iv_dentity`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_dentity
    }

private inline val AndroidExtensionsBase.`iv_manager_member`: ImageView
    get() = findViewByIdCached( this, R.id.iv_manager_member, ImageView::class.java)

val Activity.`iv_manager_member`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_manager_member
    }

val Fragment.`iv_manager_member`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_manager_member
    }

/**
 * Typed as plain View, so callers get only the base View API from view_margin_end.
 */
private inline val AndroidExtensionsBase.`view_margin_end`: View
    get() = findViewByIdCached( this, R.id.view_margin_end, View::class.java)

val Activity.`view_margin_end`: View
    get() {
        return (this as AndroidExtensionsBase).view_margin_end
    }

val Fragment.`view_margin_end`: View
    get() {
        return (this as AndroidExtensionsBase).view_margin_end
    }

/**
 * ll_manager_member is a LinearLayout, while iv_manager_member, iv_kick_out, iv_set_manager and
 * iv_set_ordinary are ImageViews. Each is looked up by its own id, and nothing here ties them to
 * one another.
 */
private inline val AndroidExtensionsBase.`ll_manager_member`: LinearLayout
    get() = findViewByIdCached( this, R.id.ll_manager_member, LinearLayout::class.java)

val Activity.`ll_manager_member`: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_manager_member
    }

val Fragment.`ll_manager_member`: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_manager_member
    }

private inline val AndroidExtensionsBase.`iv_kick_out`: ImageView
    get() = findViewByIdCached( this, R.id.iv_kick_out, ImageView::class.java)

val Activity.`iv_kick_out`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_kick_out
    }

val Fragment.`iv_kick_out`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_kick_out
    }

private inline val AndroidExtensionsBase.`iv_set_manager`: ImageView
    get() = findViewByIdCached( this, R.id.iv_set_manager, ImageView::class.java)

val Activity.`iv_set_manager`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_set_manager
    }

val Fragment.`iv_set_manager`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_set_manager
    }

/**
 * To add a view, repeat this pattern: a private inline lookup, then Activity and Fragment getters
 * that cast and delegate.
 */
private inline val AndroidExtensionsBase.`iv_set_ordinary`: ImageView
    get() = findViewByIdCached( this, R.id.iv_set_ordinary, ImageView::class.java)

val Activity.`iv_set_ordinary`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_set_ordinary
    }

val Fragment.`iv_set_ordinary`: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_set_ordinary
    }
