/*
 * Renders a prize notice banner from a synced message: localized text with highlighted keywords,
 * three images, and a button styled from the data. setData skips binding when the new data equals
 * the current data. A null is stored without touching the views, so the last banner stays on
 * screen. A click passes the current data and its jump_url to two separate callbacks.
 */
package com.global.live.ui.live.groupchat.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.GroupRoomMsgSyncBannerJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.room.databinding.ViewPrizeNoticeBannerBinding

class PrizeNoticeBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewPrizeNoticeBannerBinding =
        ViewPrizeNoticeBannerBinding.inflate(LayoutInflater.from(context), this, true)

    var onBannerClickListener: ((GroupRoomMsgSyncBannerJson?) -> Unit)? = null
    var onJumpUrlClickListener: ((String?) -> Unit)? = null

    private var bannerData: GroupRoomMsgSyncBannerJson? = null

    init {
        // Both callbacks run on each click, and either may be null.
        binding.clBanner.setOnClickListener {
            onBannerClickListener?.invoke(bannerData)
            onJumpUrlClickListener?.invoke(bannerData?.jump_url)
        }
    }

    fun setData(data: GroupRoomMsgSyncBannerJson?) {
        // Uses ==, so data that is equal, not only the same instance, skips rebinding.
        if (bannerData == data) return
        bannerData = data
        bindData(data)
    }

    private fun bindData(data: GroupRoomMsgSyncBannerJson?) {
        if (data == null) return
        // Missing text for the language becomes an empty string, which buildHighlightedText
        // returns unchanged.
        val content = Language2Util.getStrByLanguage(data.msg_map) ?: ""
        val highlightWords = getHighlightWords(data.highlight_msg_map)
        binding.tvContent.text = buildHighlightedText(content, highlightWords)
        binding.ivBg.glideLoad(data.bg_url)
        binding.ivIcon.glideLoad(data.icon)
        binding.ivBtnBg.glideLoad(data.button_bg_url)
        binding.tvBtn.text = Language2Util.getStrByLanguage(data.button_text_map)
        binding.tvBtn.setTextColor(
            ColorUtils.parseColor(data.button_text_c ?: "#E85A24")
        )
    }

    private fun getHighlightWords(highlightMsgMap: Map<String, List<String>>?): List<String>? {
        if (highlightMsgMap.isNullOrEmpty()) return null
        val code = Language2Util.getLanguage()
        // Looks up the current language code and falls back to the "en" entries. It returns null
        // if neither exists, so nothing is highlighted.
        return highlightMsgMap[code] ?: highlightMsgMap["en"]
    }

    private fun buildHighlightedText(content: String, highlightWords: List<String>?): CharSequence {
        if (content.isEmpty()) return content
        if (highlightWords.isNullOrEmpty()) return content
        val highlightColor = ColorUtils.parseColor("#FFFC41")
        val spannable = SpannableString(content)
        for (word in highlightWords) {
            if (word.isEmpty()) continue
            // 高亮所有出现位置（忽略大小写）
            var start = content.indexOf(word, ignoreCase = true)
            while (start >= 0) {
                val end = start + word.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = content.indexOf(word, start + word.length, ignoreCase = true)
            }
        }
        return spannable
    }
}
