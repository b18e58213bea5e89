/*
 * Gives an Activity or Fragment typed access to the views of an expense vote sheet layout, with
 * one property name per view id. Each public getter casts its receiver to AndroidExtensionsBase.
 * It then passes that receiver to findViewByIdCached twice, once as the call target and once as
 * the owner argument, along with the R.id and the expected view class. Each name is declared three
 * times: a private base form, an Activity form and a Fragment form. All three carry the same id
 * and class, so renaming an id or changing a view type means editing all three together.
 */
package kotlinx.android.synthetic.main.sheet_expense_vote

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form on the base type, taking the same id and class as the Activity and Fragment getters
 * that follow it.
 */
private inline val AndroidExtensionsBase.dim_view: View
  get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

inline val Activity.dim_view: View
  get() {
    // The as cast throws ClassCastException at the first read if the Activity does not implement
    // AndroidExtensionsBase; the compiler does not check this.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
  }

inline val Fragment.dim_view: View
  get() {
    // A Fragment gets the same runtime cast, so reading this property from a fragment that is not
    // an AndroidExtensionsBase fails with ClassCastException.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
  }

/**
 * The sheet container is a ConstraintLayout in this layout, while the same id name is a
 * RoundClipFrameLayout in the cross-room PK rule view file. The separate packages keep the two
 * properties apart.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

inline val Activity.layout_sheet_dialog: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
  }

inline val Fragment.layout_sheet_dialog: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
  }

/**
 * v_bg is requested as a plain View, so callers get only View members unless they cast it
 * themselves.
 */
private inline val AndroidExtensionsBase.v_bg: View
  get() = findViewByIdCached(this, R.id.v_bg, View::class.java)

inline val Activity.v_bg: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.v_bg, View::class.java)
  }

inline val Fragment.v_bg: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.v_bg, View::class.java)
  }

/**
 * The class argument passed here must stay in step with the view type the layout declares for
 * R.id.cv_title.
 */
private inline val AndroidExtensionsBase.cv_title: CardView
  get() = findViewByIdCached(this, R.id.cv_title, CardView::class.java)

inline val Activity.cv_title: CardView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.cv_title, CardView::class.java)
  }

inline val Fragment.cv_title: CardView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.cv_title, CardView::class.java)
  }

/**
 * tv_title has the same id name and FakeBoldTextView type as in the cross-room PK rule file, but
 * it is declared on Activity and Fragment here rather than on View.
 */
private inline val AndroidExtensionsBase.tv_title: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)

inline val Activity.tv_title: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_title, FakeBoldTextView::class.java)
  }

inline val Fragment.tv_title: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_title, FakeBoldTextView::class.java)
  }

private inline val AndroidExtensionsBase.iv_rule: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_rule, AppCompatImageView::class.java)

inline val Activity.iv_rule: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_rule, AppCompatImageView::class.java)
  }

inline val Fragment.iv_rule: AppCompatImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_rule, AppCompatImageView::class.java)
  }

/**
 * rv_options is returned as a RecyclerView, so code using it reaches its adapter and layout
 * manager through this getter on each access.
 */
private inline val AndroidExtensionsBase.rv_options: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_options, RecyclerView::class.java)

inline val Activity.rv_options: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_options, RecyclerView::class.java)
  }

inline val Fragment.rv_options: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_options, RecyclerView::class.java)
  }

/**
 * Requested as FrameLayout; if the layout changes the view type for R.id.ll_vote_info, this class
 * argument and both public getters must change with it.
 */
private inline val AndroidExtensionsBase.ll_vote_info: FrameLayout
  get() = findViewByIdCached(this, R.id.ll_vote_info, FrameLayout::class.java)

inline val Activity.ll_vote_info: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_vote_info, FrameLayout::class.java)
  }

inline val Fragment.ll_vote_info: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_vote_info, FrameLayout::class.java)
  }

private inline val AndroidExtensionsBase.tv_my_votes: TextView
  get() = findViewByIdCached(this, R.id.tv_my_votes, TextView::class.java)

inline val Activity.tv_my_votes: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_my_votes, TextView::class.java)
  }

inline val Fragment.tv_my_votes: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_my_votes, TextView::class.java)
  }

/**
 * tv_end_time and tv_my_votes are both plain TextView; only the title and the two buttons use
 * FakeBoldTextView.
 */
private inline val AndroidExtensionsBase.tv_end_time: TextView
  get() = findViewByIdCached(this, R.id.tv_end_time, TextView::class.java)

inline val Activity.tv_end_time: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_end_time, TextView::class.java)
  }

inline val Fragment.tv_end_time: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_end_time, TextView::class.java)
  }

/**
 * Both buttons in this sheet, btn_end_vote and btn_close, are typed FakeBoldTextView rather than a
 * button class.
 */
private inline val AndroidExtensionsBase.btn_end_vote: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.btn_end_vote, FakeBoldTextView::class.java)

inline val Activity.btn_end_vote: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.btn_end_vote, FakeBoldTextView::class.java)
  }

inline val Fragment.btn_end_vote: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.btn_end_vote, FakeBoldTextView::class.java)
  }

private inline val AndroidExtensionsBase.btn_close: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.btn_close, FakeBoldTextView::class.java)

inline val Activity.btn_close: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.btn_close, FakeBoldTextView::class.java)
  }

/**
 * This is the last Fragment getter; it uses the same cast and lookup as every other public
 * property in this file.
 */
inline val Fragment.btn_close: FakeBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.btn_close, FakeBoldTextView::class.java)
  }
