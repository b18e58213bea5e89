/*
 * Finds the avatar and card content children of a view_item_chat_mrt_card item from any View root
 * with KaceViewUtils.findViewById, for code that holds the inflated view.
 */
package kotlinx.android.synthetic.main.view_item_chat_mrt_card.view

import android.view.View

import com.global.live.app.R
import com.global.live.ui.live.view.livebullet.MrtCardContentView
import com.global.live.widget.user.ChatAvatarView
import com.kanyun.kace.KaceViewUtils

public val View.avatar_view: ChatAvatarView
    inline get() = KaceViewUtils.findViewById(this, R.id.avatar_view, ChatAvatarView::class.java)

public val View.ll_mrt_card_content_view: MrtCardContentView
    inline get() = KaceViewUtils.findViewById(this, R.id.ll_mrt_card_content_view, MrtCardContentView::class.java)
