/*
 * Exposes two views of the avatar layout as typed properties on Activity and Fragment. Each public
 * getter casts its receiver to AndroidExtensionsBase and delegates to a private inline property.
 * That property calls findViewByIdCached with the resource id and the expected class.
 */
package kotlinx.android.synthetic.main.view_avatar_ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.base.R
import com.global.live.widget.user.AvatarFrameView
import com.global.live.ui.live.view.AvatarView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being inline, this body is copied into both the Activity and Fragment getters below, so one
 * lookup definition serves both.
 */
private inline val AndroidExtensionsBase.wiv_ext_cover: AvatarView
        get() = findViewByIdCached(this, R.id.wiv_ext_cover, AvatarView::class.java)
val Activity.wiv_ext_cover: AvatarView
        get() = (this as AndroidExtensionsBase).wiv_ext_cover

val Fragment.wiv_ext_cover: AvatarView
        get() = (this as AndroidExtensionsBase).wiv_ext_cover

private inline val AndroidExtensionsBase.avatar_frame_view: AvatarFrameView
        get() = findViewByIdCached(this, R.id.avatar_frame_view, AvatarFrameView::class.java)
val Activity.avatar_frame_view: AvatarFrameView
        get() = (this as AndroidExtensionsBase).avatar_frame_view

val Fragment.avatar_frame_view: AvatarFrameView
        get() = (this as AndroidExtensionsBase).avatar_frame_view
