/*
 * Gives any View typed access to the tv_chat_title and tv_chat_unread views. Each getter calls
 * KaceViewUtils.findViewById with the receiver, an id from com.global.live.room.R and the expected
 * class.
 */
package kotlinx.android.synthetic.main.view_chat_title_indacator_title.view

import android.view.View

import com.global.live.room.R
import com.global.live.widget.ProtoTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.tv_chat_title: ProtoTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_chat_title, ProtoTextView::class.java)
val View.tv_chat_unread: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_chat_unread, FilletTextView::class.java)
