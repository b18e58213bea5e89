/*
 * Extension properties on any View that find the avatar-voice preview layout's child views by
 * resource id through KaceViewUtils.findViewById. Each read makes a new call and these getters
 * keep nothing, so code that reads a view many times may want to hold it in a local variable.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_avatar_voice.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils

/**
 * Direct access properties for view_store_product_preview_avatar_voice
 */

public val View.iv_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

public val View.iv_avatar: LiveAvatarView
    get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, com.global.live.ui.live.view.LiveAvatarView::class.java)

public val View.fl_preview_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_preview_container, android.widget.FrameLayout::class.java)

/**
 * Both flag getters return RtlImageView but use separate ids, so top and bottom are never the same
 * lookup.
 */
public val View.iv_flag_top: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_flag_top, com.global.live.widget.RtlImageView::class.java)

public val View.iv_flag_bottom: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_flag_bottom, com.global.live.widget.RtlImageView::class.java)

public val View.tv_custom_text: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_custom_text, com.global.live.widget.FakeBoldTextView::class.java)
