/*
 * Gives any View typed shortcuts to the views of a pending relation invite chat card. Each getter
 * looks up an id from com.global.live.app.R through KaceViewUtils.findViewById and passes the
 * widget class it expects. The getters are inline and keep no state, so every read runs the lookup
 * again; code that reads a view often can hold the result in a local. The ids cover the card frame
 * and background, the relation icon and texts, the sender row, the countdown, the reject and
 * accept buttons, and the income badge.
 */
package kotlinx.android.synthetic.main.item_chat_pending_relation_invite.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ProtoTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument alone sets the returned type, here ConstraintLayout. Every getter below
 * follows the same pattern and differs only in its id and widget class.
 */
public inline val View.cl_card: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_card, ConstraintLayout::class.java)

public inline val View.iv_card_background: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_card_background, RtlImageView::class.java)

public inline val View.iv_relation_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_relation_icon, ImageView::class.java)

public inline val View.tv_experience_days: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_experience_days, FilletTextView::class.java)

public inline val View.tv_rule: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_rule, FilletTextView::class.java)

public inline val View.tv_content: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_content, FakeBoldTextView::class.java)

public inline val View.layout_sender: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_sender, LinearLayout::class.java)

public inline val View.iv_avatar: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, ImageView::class.java)

public inline val View.tv_from_name: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_from_name, FakeBoldTextView::class.java)

public inline val View.tv_countdown: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_countdown, TextView::class.java)

/**
 * btn_reject and btn_accept share the FilletTextView type, so only the id separates them; swapping
 * the ids would still compile but would bind each button to the other one.
 */
public inline val View.btn_reject: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.btn_reject, FilletTextView::class.java)

public inline val View.btn_accept: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.btn_accept, FilletTextView::class.java)

/**
 * tv_income and iv_diamond below are looked up by their own ids against the same receiver, not
 * through this badge's result.
 */
public inline val View.layout_income_badge: FilletLinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_income_badge, FilletLinearLayout::class.java)

public inline val View.tv_income: ProtoTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_income, ProtoTextView::class.java)

public inline val View.iv_diamond: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_diamond, RtlImageView::class.java)

public inline val View.tv_accept_tickets: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_accept_tickets, FakeBoldTextView::class.java)
