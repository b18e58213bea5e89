/*
 * Glide listener for a WebActivity image load. A failed load shows a short centered toast built
 * from the exception. A successful load reveals the avatar preview view and fills it with the
 * current account's user info. Both callbacks return false, so Glide still applies its own default
 * handling to the target.
 */
package com.global.live.ui.webview

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase

class AvatarPreviewRequestListener(private val activity: WebActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        ToastUtil.showLENGTH_SHORT_CENTER(e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The activity is cast so the cached view lookup can be used. The same view is looked up
        // twice: once to show it and once to set its avatar.
        val base = activity as AndroidExtensionsBase
        base.findViewByIdCached(base, R.id.avatar_view_preview, LiveAvatarView::class.java).visibility = View.VISIBLE
        base.findViewByIdCached(base, R.id.avatar_view_preview, LiveAvatarView::class.java)
            .setAvatar(AccountManager.getInstance().userInfo)
        return false
    }
}
