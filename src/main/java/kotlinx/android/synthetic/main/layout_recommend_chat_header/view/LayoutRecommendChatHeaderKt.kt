/*
 * Exposes six views of the recommend-chat-header layout as extension properties on any View, each
 * getter passing the receiver, a com.global.live.app.R id and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored here, so every read repeats the lookup; a caller
 * that uses a view often can keep it in a local.
 */
package kotlinx.android.synthetic.main.layout_recommend_chat_header.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.ll_top: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_top, android.widget.LinearLayout::class.java)

public val android.view.View.rvRecommend: androidx.recyclerview.widget.RecyclerView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.rvRecommend, androidx.recyclerview.widget.RecyclerView::class.java)

/**
 * chatTopSessionLayout1 to chatTopSessionLayout4 share one type and differ only by id, so swapping
 * two ids in the layout would not show up as a type error.
 */
public val android.view.View.chatTopSessionLayout1: com.global.live.ui.chat.view.ChatTopSessionLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.chatTopSessionLayout1, com.global.live.ui.chat.view.ChatTopSessionLayout::class.java)

public val android.view.View.chatTopSessionLayout2: com.global.live.ui.chat.view.ChatTopSessionLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.chatTopSessionLayout2, com.global.live.ui.chat.view.ChatTopSessionLayout::class.java)

public val android.view.View.chatTopSessionLayout3: com.global.live.ui.chat.view.ChatTopSessionLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.chatTopSessionLayout3, com.global.live.ui.chat.view.ChatTopSessionLayout::class.java)

public val android.view.View.chatTopSessionLayout4: com.global.live.ui.chat.view.ChatTopSessionLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.chatTopSessionLayout4, com.global.live.ui.chat.view.ChatTopSessionLayout::class.java)
