/*
 * Exposes the bubble preview layout's background image and PropsView as Activity and Fragment
 * properties, found through findViewByIdCached after the receiver is cast to
 * AndroidExtensionsBase. Activity.iv_bg and Fragment.iv_bg are also declared in the avatar-voice
 * package with the same R.id.iv_bg. The caller's import decides which declaration is used, though
 * both look up the same id.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_bubble

import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Cached Android Extensions properties for view_store_product_preview_bubble
 */
private val AndroidExtensionsBase.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

public val android.app.Activity.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)
    }

public val androidx.fragment.app.Fragment.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)
    }


private val AndroidExtensionsBase.props_view: com.global.live.ui.live.view.PropsView
    get() = findViewByIdCached(this, R.id.props_view, com.global.live.ui.live.view.PropsView::class.java)

/**
 * Throws ClassCastException if the activity does not implement AndroidExtensionsBase; otherwise
 * the view comes back typed as PropsView.
 */
public val android.app.Activity.props_view: com.global.live.ui.live.view.PropsView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.props_view, com.global.live.ui.live.view.PropsView::class.java)
    }

public val androidx.fragment.app.Fragment.props_view: com.global.live.ui.live.view.PropsView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.props_view, com.global.live.ui.live.view.PropsView::class.java)
    }
