/*
 * Exposes the views of the other-user image chat row as typed extension properties on any View.
 * Each read passes the R.id and the expected class to KaceViewUtils.findViewById. Nothing is
 * stored in this file, so every read repeats the lookup. The receiver must be a view whose
 * inflated hierarchy holds these ids, or the lookup cannot resolve them.
 */
package kotlinx.android.synthetic.main.room_chat_group_other_image_layout.view

import android.view.View
import com.global.live.room.R
import com.kanyun.kace.KaceViewUtils

val View.iv_avatar: androidx.appcompat.widget.AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, androidx.appcompat.widget.AppCompatImageView::class.java)

val View.ll_name: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_name, android.widget.LinearLayout::class.java)

val View.tv_name: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, com.global.live.widget.FakeBoldTextView::class.java)

val View.userGenderAndVipLayout: com.global.live.widget.UserGenderAndVipLayout2
    get() = KaceViewUtils.findViewById(this, R.id.userGenderAndVipLayout, com.global.live.widget.UserGenderAndVipLayout2::class.java)

val View.card_image: androidx.cardview.widget.CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_image, androidx.cardview.widget.CardView::class.java)

val View.iv_image: androidx.appcompat.widget.AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_image, androidx.appcompat.widget.AppCompatImageView::class.java)
