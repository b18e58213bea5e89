/*
 * Renders an influence title card from one LiveInfluenceTitleJson: the view inflates its binding
 * into itself, and setData fills the title, the three plate images and two slots that each show
 * either a WebP animation or a static cover. The title is cut to 10 characters and drawn with a
 * gradient when text colours are given, plain otherwise. The class remembers the last WebP URL
 * loaded for the left medal and for the right plate, so repeated setData calls with the same URL
 * skip reloading, and alpha chooses which of each WebP view and its cover is visible.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.databinding.LayoutLiveInfluenceTitleViewBinding
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.setGradientText
import com.global.base.json.live.LiveInfluenceTitleJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.resource.R

class InfluenceTitleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    lateinit var mBinding: LayoutLiveInfluenceTitleViewBinding

    init {
        mBinding = LayoutLiveInfluenceTitleViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * These initializers run after the init block, so both cached URLs start as null on every new
     * view; if the init block ever called setData, the values it cached would be reset here.
     */
    private var mIVWebpInfluenceLeftUrl: String? = null
    private var mIVWebpInfluenceRight: String? = null

    private fun getMaxTitleString(title: String): String {
        return if (title.isNotEmpty()) {
            // Example: a 12-character title keeps its first 10 characters plus "...", giving 13
            // characters, while a title of exactly 10 characters is returned unchanged.
            if (title.length <= 10) {
                title
            } else {
                val newTitle = title.substring(0, 10)
                "$newTitle..."
            }
        } else {
            ""
        }
    }

    /**
     * 对外设置标题数据
     */
    fun setData(data: LiveInfluenceTitleJson?) {
        //数据为空不展示
        if (data == null) {
            return
        }
        var title = data.title
        // A title that fails isNNNEmpty is treated as absent and replaced by the default string
        // below.
        if (!title.isNNNEmpty()) {
            title = null
        }

        //展示默认内容
        if (title == null) {
            title = resources.getString(R.string.room_decor_item_tag_custom)
        }
        title = getMaxTitleString(title ?: "")

        val textColor = data.text_color
        //文本颜色数组不为空，设置渐变色
        if (!textColor.isNullOrEmpty()) {
            mBinding.tvInfluenceTitle.setGradientText(
                title, textColor
                    .map {
                        // 0xFFFFFAD8 is a Long literal in Kotlin, so toInt() is needed to pass it
                        // as the signed ARGB Int second argument.
                        ColorUtils.parseColor(it, 0xFFFFFAD8.toInt())
                    }.toIntArray(), 1
            )
        } else {
            //文本颜色数组为空，清除渐变
            mBinding.tvInfluenceTitle.paint.shader = null
            mBinding.tvInfluenceTitle.text = title
        }

        mBinding.ivInfluenceLeft.glideLoad(data.plate_left)
        mBinding.ivInfluenceCenter.glideLoad(data.plate_middle)
        mBinding.ivInfluenceRight.glideLoad(data.plate_right)

        if (data.medal_ani_webp.isNNNEmpty()) {
            val oldWebpUrl = mIVWebpInfluenceLeftUrl
            val newWebpUrl = data.medal_ani_webp
            // Comparing with the cached URL keeps an animation that is already playing from being
            // reloaded when setData repeats the same data.
            if (newWebpUrl != oldWebpUrl) {
                mBinding.ivWebpInfluenceLeft.alpha = 1f
                GlideLoader.loadWebP(
                    mBinding.ivWebpInfluenceLeft,
                    data.medal_ani_webp
                )
                mIVWebpInfluenceLeftUrl = data.medal_ani_webp
            }
            mBinding.ivInfluenceCoverLeft.alpha = 0f
        } else {
            mBinding.ivWebpInfluenceLeft.alpha = 0f
            // Clearing the cache means that if the same URL comes back later, the hidden WebP view
            // is made visible and loaded again.
            mIVWebpInfluenceLeftUrl = null
            mBinding.ivInfluenceCoverLeft.alpha = 1f
            mBinding.ivInfluenceCoverLeft.glideLoad(data.medal_icon)
        }

        if (data.plate_right_ani_webp.isNNNEmpty()) {
            val oldWebpUrl = mIVWebpInfluenceRight
            val newWebpUrl = data.plate_right_ani_webp
            if (newWebpUrl != oldWebpUrl) {
                mBinding.ivWebpInfluenceRight.alpha = 1f
                GlideLoader.loadWebP(
                    mBinding.ivWebpInfluenceRight,
                    data.plate_right_ani_webp
                )
                mIVWebpInfluenceRight = data.plate_right_ani_webp
            }
            mBinding.ivInfluenceCoverRight.alpha = 0f
        } else {
            mBinding.ivWebpInfluenceRight.alpha = 0f
            mIVWebpInfluenceRight = null
            mBinding.ivInfluenceCoverRight.alpha = 1f
            mBinding.ivInfluenceCoverRight.glideLoad(data.plate_right_icon)
        }
    }


}
