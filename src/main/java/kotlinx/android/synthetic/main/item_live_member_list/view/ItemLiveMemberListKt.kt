/*
 * Exposes child views of an inflated member-list item as read-only extension properties on View.
 * Each getter is inline and passes one R.id constant and the expected class to
 * KaceViewUtils.findViewById, so callers can write itemView.tv_nick instead of a manual lookup.
 * Nothing here stores the result, so every read of a property repeats the call.
 */
package kotlinx.android.synthetic.main.item_live_member_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.user.AvatarExtView
import com.kanyun.kace.KaceViewUtils

public val View.avatar_view: AvatarExtView
        inline get() = KaceViewUtils.findViewById(this, R.id.avatar_view, AvatarExtView::class.java)

/**
 * The type here is UserGenderAndVipLayout, while the online-item file maps the same
 * R.id.userGenderAndVipLayout to UserGenderAndVipLayout2. The class argument alone decides the
 * returned type, so it must match the widget in the layout being searched.
 */
public val View.userGenderAndVipLayout: UserGenderAndVipLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout::class.java)

public val View.tv_nick: FakeBoldTextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_nick, FakeBoldTextView::class.java)

public val View.tv_active: FakeBoldTextView
        inline get() = KaceViewUtils.findViewById(this, R.id.tv_active, FakeBoldTextView::class.java)

public val View.iv_dentity: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_dentity, ImageView::class.java)

public val View.iv_manager_member: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_manager_member, ImageView::class.java)

public val View.view_margin_end: View
        inline get() = KaceViewUtils.findViewById(this, R.id.view_margin_end, View::class.java)

public val View.ll_manager_member: LinearLayout
        inline get() = KaceViewUtils.findViewById(this, R.id.ll_manager_member, LinearLayout::class.java)

public val View.iv_kick_out: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_kick_out, ImageView::class.java)

public val View.iv_set_manager: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_set_manager, ImageView::class.java)

public val View.iv_set_ordinary: ImageView
        inline get() = KaceViewUtils.findViewById(this, R.id.iv_set_ordinary, ImageView::class.java)
