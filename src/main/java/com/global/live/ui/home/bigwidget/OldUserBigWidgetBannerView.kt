/*
 * Renders one big-widget banner from a LiveRoomBigWidgetJson. It shows an icon, text, a background
 * image, optional light and lock icons taken from the content JSON, and a red-dot badge. bind
 * stores the data, and the click listener set at construction reads it to log a click event and
 * open jump_url. The content string is parsed into OldUserWidgetJson on every bind. If content is
 * null or the parse result is null, both optional icons are hidden.
 */
package com.global.live.ui.home.bigwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.LiveRoomBigWidgetJson
import com.global.base.json.live.OldUserWidgetJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.app.databinding.ItemLiveBannerBigWidgetOldUserBinding
import com.global.live.ui.webview.SchemeUtils

class OldUserBigWidgetBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IBigWidgetBannerItemView {

    /**
     * Last bound data. The click listener reads it, so clicks before the first bind do nothing.
     */
    private var mData: LiveRoomBigWidgetJson? = null
    private val mBinding = ItemLiveBannerBigWidgetOldUserBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setOnClickListener {
            // Only a non-empty jump_url logs the click and navigates.
            mData?.jump_url?.let { jumpUrl ->
                if (jumpUrl.isNotEmpty()) {
                    // The event carries the bound type and the log_content task_id, and either may
                    // be null in the map.
                    liveEvent(
                        "click", "return_gift_entry",
                        hashMapOf("type" to mData?.type, "task_id" to mData?.log_content?.task_id)
                    )

                    SchemeUtils.openActivityByUrl(context, jumpUrl)
                }
            }
        }
    }

    override fun bind(data: LiveRoomBigWidgetJson) {
        mData = data

        mBinding.ivIcon.glideLoad(data.icon)
        mBinding.tvText.text = data.text
        mBinding.ivTextBg.glideLoad(data.sub_icon)

        // Only a null content skips parsing. An empty string is still passed to the parser.
        val json = if (null != data.content) {
            MoshiUtils.parseObject(
                data.content!!, OldUserWidgetJson::class.java
            )
        } else null

        // isNullOrEmpty on the safe-call result covers both a null json and a missing or empty
        // icon, so each of those cases hides the view.
        if (!json?.sunlight_icon.isNullOrEmpty()) {
            mBinding.ivLight.visibility = View.VISIBLE
            mBinding.ivLight.glideLoad(json?.sunlight_icon)
        } else {
            mBinding.ivLight.visibility = View.GONE
        }

        // Same rule for the lock icon. Both icons get their visibility set on every bind, so icons
        // from earlier data do not linger.
        if (!json?.lk_icon.isNullOrEmpty()) {
            mBinding.ivLock.visibility = View.VISIBLE
            mBinding.ivLock.glideLoad(json?.lk_icon)
        } else {
            mBinding.ivLock.visibility = View.GONE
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

}
