/*
 * Gives Activity and Fragment receivers typed access to six views of the group-gift chat row. Each
 * view has one private inline getter on AndroidExtensionsBase that calls findViewByIdCached with
 * the view's R.id and class. Public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and delegate to that getter. The receiver must implement
 * AndroidExtensionsBase, or the cast throws ClassCastException when the property is read.
 */
package kotlinx.android.synthetic.main.room_chat_group_gift_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private and inline, so its body is copied into the two public getters below, and
 * code outside this file sees only the Activity and Fragment forms.
 */
private inline val AndroidExtensionsBase.`tv_name`: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)
    }

/**
 * The `as` cast from Activity compiles without a check, so an Activity that does not implement
 * AndroidExtensionsBase fails only at the moment this property is read.
 */
public val Activity.`tv_name`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).`tv_name`
    }

/**
 * The Fragment form mirrors the Activity form, and both resolve R.id.tv_name through the same
 * private getter.
 */
public val Fragment.`tv_name`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).`tv_name`
    }

private inline val AndroidExtensionsBase.`ll_content`: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)
    }

public val Activity.`ll_content`: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).`ll_content`
    }

public val Fragment.`ll_content`: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).`ll_content`
    }

private inline val AndroidExtensionsBase.`tv_content`: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)
    }

public val Activity.`tv_content`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).`tv_content`
    }

public val Fragment.`tv_content`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).`tv_content`
    }

private inline val AndroidExtensionsBase.`iv_gift`: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_gift, AppCompatImageView::class.java)
    }

public val Activity.`iv_gift`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_gift`
    }

public val Fragment.`iv_gift`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_gift`
    }

/**
 * tv_count is typed TextView, unlike tv_name and tv_content, so callers get no FakeBoldTextView
 * members through it.
 */
private inline val AndroidExtensionsBase.`tv_count`: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_count, TextView::class.java)
    }

public val Activity.`tv_count`: TextView
    get() {
        return (this as AndroidExtensionsBase).`tv_count`
    }

public val Fragment.`tv_count`: TextView
    get() {
        return (this as AndroidExtensionsBase).`tv_count`
    }

private inline val AndroidExtensionsBase.`iv_avatar`: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)
    }

public val Activity.`iv_avatar`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_avatar`
    }

public val Fragment.`iv_avatar`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_avatar`
    }
