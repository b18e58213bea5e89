/*
 * Exposes views of the avatar-voice preview layout as properties on Activity and Fragment
 * receivers. Each one is found by resource id through findViewByIdCached, called on the receiver
 * after it is cast to AndroidExtensionsBase. Every public getter casts its receiver first, then
 * passes that same object both as the call target and as the first argument, so the lookup is tied
 * to that one owner. The getters keep no state of their own; any reuse between reads belongs to
 * the AndroidExtensionsBase object. Six ids are covered, each with one private and two public
 * properties.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_avatar_voice

import android.widget.FrameLayout
import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Cached Android Extensions properties for view_store_product_preview_avatar_voice
 */
private val AndroidExtensionsBase.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

/**
 * Declared on Activity, so every activity can use it at compile time; only the cast below decides
 * at runtime whether the read works.
 */
public val android.app.Activity.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() {
        // The compiler does not check this cast: an activity that does not implement
        // AndroidExtensionsBase throws ClassCastException here on every read.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)
    }

/**
 * Same lookup as the Activity version, but the fragment object itself, not its host activity, is
 * cast and used as the owner.
 */
public val androidx.fragment.app.Fragment.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)
    }


/**
 * Private, so only code in this file can reach it; it calls findViewByIdCached with the receiver
 * itself as the owner.
 */
private val AndroidExtensionsBase.iv_avatar: com.global.live.ui.live.view.LiveAvatarView
    get() = findViewByIdCached(this, R.id.iv_avatar, com.global.live.ui.live.view.LiveAvatarView::class.java)

public val android.app.Activity.iv_avatar: com.global.live.ui.live.view.LiveAvatarView
    get() {
        val base = this as AndroidExtensionsBase
        // The expected class is passed along with the id, so the view comes back already typed as
        // LiveAvatarView.
        return base.findViewByIdCached(base, R.id.iv_avatar, com.global.live.ui.live.view.LiveAvatarView::class.java)
    }

public val androidx.fragment.app.Fragment.iv_avatar: com.global.live.ui.live.view.LiveAvatarView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_avatar, com.global.live.ui.live.view.LiveAvatarView::class.java)
    }


private val AndroidExtensionsBase.fl_preview_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_preview_container, FrameLayout::class.java)

public val android.app.Activity.fl_preview_container: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_preview_container, FrameLayout::class.java)
    }

public val androidx.fragment.app.Fragment.fl_preview_container: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_preview_container, FrameLayout::class.java)
    }


/**
 * iv_flag_top and iv_flag_bottom share the RtlImageView type but map to different ids, so each
 * getter returns its own view.
 */
private val AndroidExtensionsBase.iv_flag_top: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, R.id.iv_flag_top, com.global.live.widget.RtlImageView::class.java)

public val android.app.Activity.iv_flag_top: com.global.live.widget.RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_flag_top, com.global.live.widget.RtlImageView::class.java)
    }

public val androidx.fragment.app.Fragment.iv_flag_top: com.global.live.widget.RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_flag_top, com.global.live.widget.RtlImageView::class.java)
    }


private val AndroidExtensionsBase.iv_flag_bottom: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, R.id.iv_flag_bottom, com.global.live.widget.RtlImageView::class.java)

public val android.app.Activity.iv_flag_bottom: com.global.live.widget.RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_flag_bottom, com.global.live.widget.RtlImageView::class.java)
    }

public val androidx.fragment.app.Fragment.iv_flag_bottom: com.global.live.widget.RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_flag_bottom, com.global.live.widget.RtlImageView::class.java)
    }


private val AndroidExtensionsBase.tv_custom_text: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_custom_text, com.global.live.widget.FakeBoldTextView::class.java)

public val android.app.Activity.tv_custom_text: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_custom_text, com.global.live.widget.FakeBoldTextView::class.java)
    }

/**
 * Fragment reads need the same AndroidExtensionsBase cast; a fragment that does not implement it
 * fails with ClassCastException instead of returning null.
 */
public val androidx.fragment.app.Fragment.tv_custom_text: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_custom_text, com.global.live.widget.FakeBoldTextView::class.java)
    }
