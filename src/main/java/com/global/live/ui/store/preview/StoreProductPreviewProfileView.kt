/*
 * Previews a profile decoration over the store backgrounds. setData loads the main and sub
 * backgrounds and the avatar of the preview member or the signed-in user. It then loads the card
 * and either an animated webp layer or static left and right pieces.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.accont.AccountManager
import com.global.live.app.databinding.ViewStoreProductPreviewProfileBinding

class StoreProductPreviewProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    FrameLayout(context, attrs, style) {

    private val mBinding: ViewStoreProductPreviewProfileBinding
            = ViewStoreProductPreviewProfileBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: StoreProductPreviewJson?) {
        data ?: return

        mBinding.ivBg.glideLoad(data.ext_content?.main_background)
        mBinding.ivInfo.glideLoad(data.ext_content?.sub_background)
        mBinding.ivAvatar.setAvatar(data.member ?: AccountManager.getInstance().userInfo)
        // Without profile data, only the backgrounds and avatar are updated, and any card images
        // already shown stay as they are.
        data.profile ?: return
        mBinding.ivCard.glideLoad(data.profile?.card_url_v2)
        // On this branch the webp layer is shown and the side images are cleared so a reused view
        // shows no stale pieces. Otherwise the webp layer is hidden and the side pieces are
        // loaded.
        if (data.profile?.dynamic_url.isNNNEmpty()) {
            mBinding.ivDynamic.visibility = View.VISIBLE
            mBinding.ivDynamic.glideLoadWebp(data.profile?.dynamic_url)
            mBinding.ivLeft.setImageDrawable(null)
            mBinding.ivRight.setImageDrawable(null)
        } else {
            mBinding.ivDynamic.visibility = View.GONE
            mBinding.ivLeft.glideLoad(data.profile?.left_url_v2)
            mBinding.ivRight.glideLoad(data.profile?.right_url_v2)
        }
    }

    companion object {
        const val TYPE_PROFILE = 14
    }
}
