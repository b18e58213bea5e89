/*
 * Shows a store car's entry effect as a looping preview. setData takes a copy of the preview
 * member or the signed-in user and gives it a fresh privilege that holds only the product's vfx.
 * It then hands that user to the entry view and loads the background. The entry view is destroyed
 * whenever this view leaves the window.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.LivePrivilegeJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.accont.AccountManager
import com.global.live.app.databinding.ViewStoreProductPreviewCarBinding

class StoreProductPreviewCarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    FrameLayout(context, attrs, style) {

    private val mBinding: ViewStoreProductPreviewCarBinding
            = ViewStoreProductPreviewCarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: StoreProductPreviewJson?) {
        val vfx = data?.car?.vfx ?: return
        // A null id counts the same as 0, so the effect is treated as absent and nothing plays.
        if ((vfx.id ?: 0L) == 0L) return
        // Falls back to the signed-in user; with neither a member nor a user, nothing is shown. A
        // copy takes the preview's privilege, so the account's own stays as it is.
        val userItem = (data.member ?: AccountManager.getInstance().userInfo ?: return).copy()

        // A new privilege replaces whatever the copy carried, so the copy holds only this vfx and
        // none of the user's own effects.
        userItem.live_privilege = LivePrivilegeJson()
        userItem.live_privilege?.vfx = vfx
        // Looping is switched on before onEnter so the preview keeps replaying instead of playing
        // once.
        mBinding.liveEnterView.setLoopPlay(true)
        mBinding.liveEnterView.onEnter(userItem)
        mBinding.liveEnterView.checkQueue()
        mBinding.ivBg.glideLoad(data.ext_content?.main_background)
    }

    override fun onDetachedFromWindow() {
        mBinding.liveEnterView.destroy()
        super.onDetachedFromWindow()
    }

    companion object {
        const val TYPE_CAR = 1
    }
}
