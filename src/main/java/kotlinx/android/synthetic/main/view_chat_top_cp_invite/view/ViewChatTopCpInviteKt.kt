/*
 * Gives any View typed properties for the same six ids of com.global.live.app.R. None of the
 * getters has a backing field, so each access calls KaceViewUtils.findViewById again, passing the
 * receiver, the id and the expected class.
 */
package kotlinx.android.synthetic.main.view_chat_top_cp_invite.view

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

val View.root_container: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.root_container, ConstraintLayout::class.java)
val View.iv_avatar: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, ImageView::class.java)
val View.iv_income: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_income, ImageView::class.java)
val View.tv_invite_content: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_invite_content, FakeBoldTextView::class.java)
val View.tv_countdown: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_countdown, FakeBoldTextView::class.java)
val View.iv_arrow: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_arrow, RtlImageView::class.java)
