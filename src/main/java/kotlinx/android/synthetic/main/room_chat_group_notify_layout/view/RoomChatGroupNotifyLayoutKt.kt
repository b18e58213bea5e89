/*
 * Reads the same three ids as the Activity and Fragment accessors, but from any View, through
 * KaceViewUtils.findViewById on each read. It shares that file's JvmName, yet the different
 * package keeps the two JVM classes apart.
 */
@file:JvmName("RoomChatGroupNotifyLayoutKt")

package kotlinx.android.synthetic.main.room_chat_group_notify_layout.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

val View.ll_content: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_content, ConstraintLayout::class.java)

val View.iv_icon: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon, RtlImageView::class.java)

val View.tv_content: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, FakeBoldTextView::class.java)
