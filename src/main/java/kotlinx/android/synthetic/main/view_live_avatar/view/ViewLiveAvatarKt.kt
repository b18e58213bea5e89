/*
 * Exposes the live avatar's WebImageView by id from com.global.live.R, looked up under the
 * receiver View.
 */
package kotlinx.android.synthetic.main.view_live_avatar.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.avatar: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.avatar, com.global.live.widget.WebImageView::class.java)
