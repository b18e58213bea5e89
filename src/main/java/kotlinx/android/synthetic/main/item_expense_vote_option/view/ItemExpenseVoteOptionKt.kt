/*
 * Gives any View the same eight expense-vote option children as the Activity and Fragment file,
 * each resolved through KaceViewUtils.findViewById with its id and expected class. Code holding an
 * inflated item view can reach them without an AndroidExtensionsBase receiver. This file stores
 * nothing, so each read calls findViewById again, and a binding path that touches a view
 * repeatedly can read it once into a local.
 */
@file:JvmName("ItemExpenseVoteOptionKt")

package kotlinx.android.synthetic.main.item_expense_vote_option.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.KaceViewUtils

public val View.tv_rank: GradientVerticalTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_rank, GradientVerticalTextView::class.java)

public val View.iv_avatar: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, AppCompatImageView::class.java)

public val View.iv_crown: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_crown, AppCompatImageView::class.java)

public val View.tv_name: GradientVerticalTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_name, GradientVerticalTextView::class.java)

public val View.ll_gift: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_gift, LinearLayout::class.java)

public val View.iv_gift: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_gift, AppCompatImageView::class.java)

public val View.tv_score: GradientVerticalTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_score, GradientVerticalTextView::class.java)

/**
 * Uses the same id and the same FakeBoldTextView type as the Activity and Fragment getters, so
 * both access paths return the same widget class.
 */
public val View.btn_vote: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.btn_vote, FakeBoldTextView::class.java)
