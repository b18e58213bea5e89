/*
 * Shows a store preview of either an avatar frame or a voice-print effect over a background image,
 * with the viewer's avatar drawn inside it. setData loads the background and the avatar, clears
 * the preview container, and then adds either an ImageView for the frame icon or a PAGPlayerView
 * for a downloaded animation. Sizing waits for a posted pass that runs once the background has
 * been measured. That pass scales the avatar and the container from the 375×478 design and records
 * frameSize. A country-flag or custom-text overlay is drawn only after that, and updateCustomFlag
 * or updateCustomText redraw just that overlay from the held avatar data.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.setGradientText
import com.global.base.json.live.LiveAvatarJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.SVGAUtil
import com.global.live.accont.AccountManager
import com.global.live.app.databinding.ViewStoreProductPreviewAvatarVoiceBinding
import com.global.live.widget.pag.PAGPlayerView
import com.global.resource.R

class StoreProductPreviewAvatarVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewStoreProductPreviewAvatarVoiceBinding =
        ViewStoreProductPreviewAvatarVoiceBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * The update methods write cur_flag and cur_text into this object and then rebind the overlay
     * from it; it is replaced on every non-null setData.
     */
    private var avatarJson: LiveAvatarJson? = null
    /**
     * Holds the voice view currently in the container, and the download callback compares against
     * it by identity. Clearing it in setData and onDetachedFromWindow makes a late result for an
     * older view do nothing.
     */
    private var mPagVoice: PAGPlayerView? = null
    /**
     * Edge of the preview container in px, written only by layoutOnBg. While it is 0 (before the
     * first measured layout), bindCustomContent keeps every overlay hidden.
     */
    private var frameSize = 0

    /**
     * A null argument is ignored and leaves the previous preview on screen. A type other than
     * TYPE_AVATAR or TYPE_VOICE leaves the container empty, but still shows the background and the
     * avatar.
     */
    fun setData(data: StoreProductPreviewJson?) {
        if (data == null) return
        avatarJson = data.avatar_frame?.avatar
        bindCommon(data)
        layoutOnBg()

        // The container is emptied and the old voice reference dropped before rebuilding, so views
        // never stack across calls and a pending PAG load for the old view is discarded.
        mBinding.flPreviewContainer.removeAllViews()
        mPagVoice = null

        when (data.type) {
            TYPE_AVATAR -> bindAvatarFrame(data)
            TYPE_VOICE -> bindVoice(data)
        }
    }

    /**
     * If no avatar data is held, the flag is not stored anywhere, and bindCustomContent hides the
     * overlays.
     */
    fun updateCustomFlag(flagUrl: String?) {
        avatarJson?.cur_flag = flagUrl
        bindCustomContent()
    }

    fun updateCustomText(text: String?) {
        avatarJson?.cur_text = text
        bindCustomContent()
    }

    private fun bindCommon(data: StoreProductPreviewJson) {
        mBinding.ivBg.glideLoad(data.ext_content?.main_background)
        mBinding.ivAvatar.setAvatar(data.member ?: AccountManager.getInstance().userInfo)
    }

    private fun layoutOnBg() {
        // Posting defers the work until after layout, when the background has a real size. If the
        // size is zero the pass gives up without retrying, and frameSize keeps its previous value.
        mBinding.ivBg.post {
            val bgW = mBinding.ivBg.width
            val bgH = mBinding.ivBg.height
            if (bgW <= 0 || bgH <= 0) return@post

            // Sizes scale with the background width, top margins with its height.
            val avatarSize = bgW * AVATAR_SIZE / BG_W
            (mBinding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = avatarSize
                height = avatarSize
                marginStart = 0
                marginEnd = 0
                topMargin = bgH * AVATAR_TOP / BG_H
            }.also { mBinding.ivAvatar.layoutParams = it }

            // For the same 750×956 background: 750*180/375 = 360 px per side with a top margin of
            // 956*72/478 = 144 px. This local shadows the field, which is updated just below.
            val frameSize = bgW * PREVIEW_SIZE / BG_W
            (mBinding.flPreviewContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = frameSize
                height = frameSize
                marginStart = 0
                marginEnd = 0
                topMargin = bgH * PREVIEW_TOP / BG_H
            }.also { mBinding.flPreviewContainer.layoutParams = it }
            this.frameSize = frameSize
            // 尺寸确定后绑定自定义内容（国家旗帜 / 自定义文字）。
            bindCustomContent()
        }
    }

    /**
     * The overlay is not touched here, because the posted layout pass calls bindCustomContent once
     * frameSize is known. Without a usable icon the ImageView stays blank.
     */
    private fun bindAvatarFrame(data: StoreProductPreviewJson) {
        val iv = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        mBinding.flPreviewContainer.addView(iv)
        data.avatar_frame?.avatar?.icon?.takeIf { it.isNNNEmpty() }?.let { icon ->
            GlideLoader.loadWebP(iv, icon)
        }
    }

    /**
     * Both avatar data and a measured frame are required. custom_type then chooses the flag, the
     * text, or no overlay.
     */
    private fun bindCustomContent() {
        val avatar = avatarJson
        if (avatar == null || frameSize <= 0) {
            hideCustomContent()
            return
        }

        when (avatar.custom_type) {
            StoreProductPreviewCustomView.CUSTOM_COUNTRY -> bindCountryFlag(avatar)
            StoreProductPreviewCustomView.CUSTOM_TEXT -> bindCustomText(avatar)
            else -> hideCustomContent()
        }
    }

    /**
     * 国家旗帜位置由 country_pos 决定：
     *  - 0 仅底部旗帜显示；
     *  - 1 仅顶部旗帜显示；
     *  - 2 顶部与底部旗帜都显示。
     * 尺寸 / 外边距按 FRAME_BASE 比例换算。
     */
    private fun bindCountryFlag(avatar: LiveAvatarJson) {
        mBinding.tvCustomText.visibility = View.GONE

        val flagUrl = avatar.cur_flag
        // A null country_pos is treated as bottom-only. Any value other than 0, 1 or 2 hides both
        // flags.
        val pos = avatar.country_pos ?: COUNTRY_POS_BOTTOM
        val showTop = pos == COUNTRY_POS_TOP || pos == COUNTRY_POS_BOTH
        val showBottom = pos == COUNTRY_POS_BOTTOM || pos == COUNTRY_POS_BOTH

        if (showTop) {
            // With frameSize 360 the top flag is 360*20/180 = 40 px, with a corner radius of 8 and
            // a top margin of 40. coerceAtLeast(1) keeps the RoundedCorners radius positive for
            // very small frames.
            val sizePx = frameSize * FLAG_TOP / FRAME_BASE
            val radius = (sizePx * 0.2f).toInt().coerceAtLeast(1)
            mBinding.ivFlagTop.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = sizePx
                    height = sizePx
                    topMargin = frameSize * FLAG_TOP_MARGIN / FRAME_BASE
                }.also { layoutParams = it }
                visibility = View.VISIBLE
                glideLoad(
                    flagUrl,
                    R.drawable.ic_custom_counrty_top,
                    transformations = arrayOf<Transformation<Bitmap>>(RoundedCorners(radius)),
                )
            }
        } else {
            mBinding.ivFlagTop.visibility = View.GONE
        }

        if (showBottom) {
            // With frameSize 360 the bottom flag is 60 px, with a radius of 12 and a bottom margin
            // of 36. It uses the same flagUrl as the top flag but its own placeholder.
            val sizePx = frameSize * FLAG_BOTTOM / FRAME_BASE
            val radius = (sizePx * 0.2f).toInt().coerceAtLeast(1)
            mBinding.ivFlagBottom.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = sizePx
                    height = sizePx
                    bottomMargin = frameSize * FLAG_BOTTOM_MARGIN / FRAME_BASE
                }.also { layoutParams = it }
                visibility = View.VISIBLE
                glideLoad(
                    flagUrl,
                    R.drawable.ic_custom_counrty_bottom,
                    transformations = arrayOf<Transformation<Bitmap>>(RoundedCorners(radius)),
                )
            }
        } else {
            mBinding.ivFlagBottom.visibility = View.GONE
        }
    }

    private fun bindCustomText(avatar: LiveAvatarJson) {
        mBinding.ivFlagTop.visibility = View.GONE
        mBinding.ivFlagBottom.visibility = View.GONE

        // A null cur_text, or one rejected by isNNNEmpty, falls back to the generic custom-tag
        // string resource.
        val text = avatar.cur_text?.takeIf { it.isNNNEmpty() }
            ?: resources.getString(R.string.room_decor_item_tag_custom)

        mBinding.tvCustomText.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // With frameSize 360 the box is 220×48 px with a bottom margin of 48. The text
                // size is 36 px, computed by float division, so odd frame sizes keep their
                // fraction.
                width = frameSize * TEXT_W / FRAME_BASE
                height = frameSize * TEXT_H / FRAME_BASE
                bottomMargin = frameSize * TEXT_BOTTOM_MARGIN / FRAME_BASE
            }.also { layoutParams = it }
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                frameSize * TEXT_SIZE / FRAME_BASE.toFloat()
            )
            visibility = View.VISIBLE
        }

        val colors = avatar.text_color
        if (!colors.isNullOrEmpty()) {
            // Each color string is parsed with white as its fallback, and the whole list becomes
            // the gradient color array.
            val colorInts = colors.map { ColorUtils.parseColor(it, Color.WHITE) }.toIntArray()
            mBinding.tvCustomText.setGradientText(
                text, colorInts,
                1
            )
        } else {
            // The shader must be cleared because a gradient from an earlier bind stays on the
            // paint and would otherwise still color the plain text.
            mBinding.tvCustomText.paint.shader = null
            mBinding.tvCustomText.text = text
        }
    }

    private fun hideCustomContent() {
        mBinding.ivFlagTop.visibility = View.GONE
        mBinding.ivFlagBottom.visibility = View.GONE
        mBinding.tvCustomText.visibility = View.GONE
    }

    private fun bindVoice(data: StoreProductPreviewJson) {
        hideCustomContent()
        val av = PAGPlayerView(context)
        av.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mPagVoice = av
        mBinding.flPreviewContainer.addView(av)
        // 头像置于特效之上，保证头像始终可见。
        mBinding.ivAvatar.bringToFront()

        // The animation is fetched only for a usable android_ani URL. Its local path is played
        // only if this view is still the current one, and a download error leaves the view empty.
        data.voice_print?.voice_print?.android_ani?.takeIf { it.isNNNEmpty() }?.let { ani ->
            UseLoadResource.loadResourceFromUrl(ani, "pag",
                object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(pagPath: String?) {
                        if (pagPath != null && mPagVoice === av) {
                            av.loadComposition(pagPath, 2, -1)
                        }
                    }

                    override fun onError() {}
                })
        }
    }

    /**
     * Stopping the animation here releases playback when the view leaves the window. Nulling the
     * reference also turns any pending download callback into a no-op.
     */
    override fun onDetachedFromWindow() {
        mPagVoice?.stopAnimation()
        mPagVoice = null
        super.onDetachedFromWindow()
    }

    companion object {
        /** 背景设计稿尺寸。 */
        private const val BG_W = 375
        private const val BG_H = 478

        /** 头像边长与顶部边距（设计稿尺寸）。 */
        private const val AVATAR_SIZE = 120
        private const val AVATAR_TOP = 97

        /** 预览容器边长（设计稿尺寸）。 */
        private const val PREVIEW_SIZE = 180

        /** 预览容器顶部边距。 */
        private const val PREVIEW_TOP = 72

        /**
         * 国家旗帜/自定义文字尺寸按 180×180 预览框比例换算。
         */
        private const val FRAME_BASE = 180
        private const val FLAG_TOP = 20           // 顶部旗帜边长
        private const val FLAG_TOP_MARGIN = 20    // 距顶部
        private const val FLAG_BOTTOM = 30        // 底部旗帜边长
        private const val FLAG_BOTTOM_MARGIN = 18 // 距底部
        private const val TEXT_W = 110            // 自定义文字框宽
        private const val TEXT_H = 24             // 自定义文字框高
        private const val TEXT_SIZE = 18          // 字号
        private const val TEXT_BOTTOM_MARGIN = 24 // 距底部

        /**
         * These are the public values that setData compares against data.type to choose the frame
         * or the voice preview.
         */
        const val TYPE_AVATAR = 2
        const val TYPE_VOICE = 3

        /**
         * country_pos 取值：国家旗帜显示位置（见 [bindCountryFlag]）。
         */
        private const val COUNTRY_POS_BOTTOM = 0L
        private const val COUNTRY_POS_TOP = 1L
        private const val COUNTRY_POS_BOTH = 2L
    }
}
