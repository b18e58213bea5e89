/*
 * Gives Activity and Fragment typed access to the avatar_view and ll_mrt_card_content_view
 * children of the view_item_chat_mrt_card layout. The public getters treat the host as an
 * AndroidExtensionsBase and delegate to its findViewByIdCached with the id and the expected class.
 * The lookup therefore runs from that base rather than from a View.
 */
package kotlinx.android.synthetic.main.view_item_chat_mrt_card

import android.app.Activity

import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.ui.live.view.livebullet.MrtCardContentView
import com.global.live.widget.user.ChatAvatarView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.avatar_view: ChatAvatarView
    inline get() = findViewByIdCached(this, R.id.avatar_view, ChatAvatarView::class.java)

public val Activity.avatar_view: ChatAvatarView
    inline get() {
        // The cast base is passed both as the receiver and as the first argument, the same call
        // the private AndroidExtensionsBase getter makes. A host that does not implement it fails
        // here with ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.avatar_view, ChatAvatarView::class.java)
    }

public val Fragment.avatar_view: ChatAvatarView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.avatar_view, ChatAvatarView::class.java)
    }

private val AndroidExtensionsBase.ll_mrt_card_content_view: MrtCardContentView
    inline get() = findViewByIdCached(this, R.id.ll_mrt_card_content_view, MrtCardContentView::class.java)

public val Activity.ll_mrt_card_content_view: MrtCardContentView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_mrt_card_content_view, MrtCardContentView::class.java)
    }

public val Fragment.ll_mrt_card_content_view: MrtCardContentView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_mrt_card_content_view, MrtCardContentView::class.java)
    }
