/*
 * Exposes the eight views of the expense-vote option item as properties on Activity and Fragment,
 * so a screen that inflates this layout directly can reach them by name. Each public getter casts
 * its receiver to AndroidExtensionsBase. It then calls findViewByIdCached on that base, passing
 * the same base as the lookup target along with the resource id and expected class. A receiver
 * that does not implement AndroidExtensionsBase fails the cast with ClassCastException on first
 * access. The JvmName is shared with the view-package file, and both compile because their
 * packages differ.
 */
@file:JvmName("ItemExpenseVoteOptionKt")

package kotlinx.android.synthetic.main.item_expense_vote_option

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Does the same lookup keyed directly on an AndroidExtensionsBase receiver, so no cast is needed;
 * being private, only this file can reach it.
 */
private val AndroidExtensionsBase.`tv_rank`: GradientVerticalTextView
  get() = findViewByIdCached(this, R.id.tv_rank, GradientVerticalTextView::class.java)

public val Activity.`tv_rank`: GradientVerticalTextView
  get() {
    // The compiler does not check this cast, so an Activity that lacks AndroidExtensionsBase
    // throws ClassCastException here, before any view lookup runs.
    val base = this as AndroidExtensionsBase
    // The base is passed both as the call receiver and as the first argument, so the lookup runs
    // against this same Activity.
    return base.findViewByIdCached(base, R.id.tv_rank, GradientVerticalTextView::class.java)
  }

public val Fragment.`tv_rank`: GradientVerticalTextView
  get() {
    // Uses the same cast, so the Fragment itself, not its host Activity, must implement
    // AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_rank, GradientVerticalTextView::class.java)
  }

private val AndroidExtensionsBase.`iv_avatar`: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)

public val Activity.`iv_avatar`: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_avatar, AppCompatImageView::class.java)
  }

public val Fragment.`iv_avatar`: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_avatar, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.`iv_crown`: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_crown, AppCompatImageView::class.java)

public val Activity.`iv_crown`: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_crown, AppCompatImageView::class.java)
  }

public val Fragment.`iv_crown`: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_crown, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.`tv_name`: GradientVerticalTextView
  get() = findViewByIdCached(this, R.id.tv_name, GradientVerticalTextView::class.java)

public val Activity.`tv_name`: GradientVerticalTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_name, GradientVerticalTextView::class.java)
  }

public val Fragment.`tv_name`: GradientVerticalTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_name, GradientVerticalTextView::class.java)
  }

private val AndroidExtensionsBase.`ll_gift`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_gift, LinearLayout::class.java)

/**
 * Is typed as a plain LinearLayout rather than one of the custom text views, so callers get only
 * LinearLayout members without a further cast.
 */
public val Activity.`ll_gift`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_gift, LinearLayout::class.java)
  }

public val Fragment.`ll_gift`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_gift, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.`iv_gift`: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_gift, AppCompatImageView::class.java)

public val Activity.`iv_gift`: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_gift, AppCompatImageView::class.java)
  }

public val Fragment.`iv_gift`: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_gift, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.`tv_score`: GradientVerticalTextView
  get() = findViewByIdCached(this, R.id.tv_score, GradientVerticalTextView::class.java)

public val Activity.`tv_score`: GradientVerticalTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_score, GradientVerticalTextView::class.java)
  }

public val Fragment.`tv_score`: GradientVerticalTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_score, GradientVerticalTextView::class.java)
  }

/**
 * Although the id reads like a button, it resolves to a FakeBoldTextView, so callers handle it as
 * a text view.
 */
private val AndroidExtensionsBase.`btn_vote`: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.btn_vote, FakeBoldTextView::class.java)

public val Activity.`btn_vote`: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.btn_vote, FakeBoldTextView::class.java)
  }

/**
 * Is the last of the eight ids. A new view in this layout needs its private, Activity and Fragment
 * getters added in this same three-part pattern.
 */
public val Fragment.`btn_vote`: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.btn_vote, FakeBoldTextView::class.java)
  }
