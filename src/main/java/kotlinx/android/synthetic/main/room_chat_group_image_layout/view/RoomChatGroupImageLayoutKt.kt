/*
 * Gives any View typed properties for four child views, each found by its id through
 * KaceViewUtils.findViewById, which is called again on every read. The search runs from the
 * receiver View, so call these on a View that contains these ids.
 */
@file:JvmName("RoomChatGroupImageLayoutKt")

package kotlinx.android.synthetic.main.room_chat_group_image_layout.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.KaceViewUtils

val View.tv_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, FakeBoldTextView::class.java)

val View.card_image: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_image, CardView::class.java)

val View.iv_image: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_image, AppCompatImageView::class.java)

val View.iv_avatar: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, AppCompatImageView::class.java)
