/*
 * Resolves the five views of the other-user text chat row from any View, passing each R.id and
 * expected class to KaceViewUtils.findViewById on every read, with no caching in this file. It
 * mirrors the Activity and Fragment accessors in the parent package, so the import at a call site
 * decides which receiver kind is used.
 */
package kotlinx.android.synthetic.main.room_chat_group_other_text_layout.view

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

val View.tv_content: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, com.global.live.widget.FakeBoldTextView::class.java)
