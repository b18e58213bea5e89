/*
 * Renders one big-widget banner with an icon, text, a background image, an optional progress bar
 * and a red-dot badge, all set by bind from a LiveRoomBigWidgetJson. bind stores the data so that
 * the click listener installed at construction can open its jump_url later. Until bind runs,
 * clicks do nothing. The progress bar is driven by the content field, which bindProgress parses as
 * JSON into NewAnchorWidgetJson.
 */
package com.global.live.ui.home.bigwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.LiveRoomBigWidgetJson
import com.global.base.json.live.NewAnchorWidgetJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.app.databinding.ItemLiveBannerBigWidgetNewAnchorBinding
import com.global.live.ui.webview.SchemeUtils

class NewAnchorBigWidgetBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IBigWidgetBannerItemView {

    /**
     * Last bound data. The click listener reads it at click time, so it always follows the latest
     * bind.
     */
    private var mData: LiveRoomBigWidgetJson? = null
    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child.
     */
    private val mBinding = ItemLiveBannerBigWidgetNewAnchorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setOnClickListener {
            // A null or empty jump_url makes the click a no-op.
            mData?.jump_url?.let { url ->
                if (url.isNotEmpty()) {
                    SchemeUtils.openActivityByUrl(context, url)
                }
            }
        }
    }

    override fun bind(data: LiveRoomBigWidgetJson) {
        mData = data

        mBinding.ivIcon.glideLoad(data.icon)
        mBinding.tvText.text = data.text
        mBinding.ivTextBg.glideLoad(data.sub_icon)

        // Missing or empty content hides the bar explicitly, so a bar shown by an earlier bind
        // does not stay visible.
        if (!data.content.isNullOrEmpty()) {
            bindProgress(data.content!!)
        } else {
            mBinding.progressBar.visibility = View.GONE
        }

        // -1 shows a plain dot, 0 hides the badge, anything else shows the value as text
        when {
            data.red_dot == -1 -> {
                mBinding.vRedDotText.visibility = View.GONE
                mBinding.vRedDot.visibility = View.VISIBLE
            }

            data.red_dot == 0 -> {
                mBinding.vRedDotText.visibility = View.GONE
                mBinding.vRedDot.visibility = View.GONE
            }

            else -> {
                mBinding.vRedDotText.visibility = View.VISIBLE
                mBinding.vRedDot.visibility = View.GONE
                mBinding.vRedDotText.text = data.red_dot.toString()
            }
        }
    }

    private fun bindProgress(contentJson: String) {
        val data = MoshiUtils.parseObject(
            contentJson, NewAnchorWidgetJson::class.java
        )

        // If the content cannot be parsed, or the counts are absent, both counts fall back to 0.
        val curDCount = data?.cur_d_counts ?: 0L
        val nextLDCount = data?.next_l_d_counts ?: 0L
        // A zero or negative target hides the bar, which also keeps the division below from using
        // it as a divisor.
        if (nextLDCount <= 0) {
            mBinding.progressBar.visibility = View.GONE
        } else {
            mBinding.progressBar.visibility = View.VISIBLE

            // Float division comes before scaling, so the fraction is kept. For example, 3 of 4
            // gives 0.75 * 100 = 75, and 2 of 3 gives 66.66, which toInt truncates to 66.
            mBinding.progressBar.progress = (curDCount.toFloat() / nextLDCount * 100).toInt()
        }
    }
}
