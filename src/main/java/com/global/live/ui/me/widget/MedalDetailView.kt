/*
 * Fills a medal detail panel from a PrivilegeDetailJson and toggles which parts show depending on
 * whether the viewer owns the medal. The init block inflates the layout, scales the message text
 * and wires the link that opens the medal list. setData copies the fields into views and layers an
 * animated WebP over the static large icon when one exists. setIsSelf and setData only touch
 * views, so they can be called in either order after construction.
 */
package com.global.live.ui.me.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.global.live.R
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.me.MedalListActivity
import com.global.base.utils.ColorUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.BaseParentSheet

import java.lang.ref.WeakReference

class MedalDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var baseParentSheet: BaseParentSheet? = null

    /**
     * Called after the medal list is opened, so the host can close whatever holds this view.
     */
    var dismissClick: (() -> Unit)? = null

    /**
     * The latest item passed to setData; the async WebP callback compares against it to detect
     * stale loads.
     */
    var mItem: PrivilegeDetailJson? = null

    // Declared before init so the delegate exists when init reads it
    private val medalIconMsgTextSize: Float by lazy {
        // Scales a 14-unit size against a 375-wide design, e.g. a 1080 px screen gives 1080 * 14 /
        // 375 = 40.32 px, applied as raw pixels in init.
        UIUtils.getScreenWidth() * 14f / 375
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_room_medal_detail, this)
        findViewById<LinearLayout>(R.id.ll_view_my_medal).setOnClickListener {
            MedalListActivity.open(context, "other_profile")
            dismissClick?.invoke()
        }
        val tvMsg = findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg)
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, medalIconMsgTextSize)
        val tvView = findViewById<FakeBoldTextView>(R.id.tv_view_my_medal)
        // Assigning flags replaces every existing paint flag, so anti-aliasing has to be switched
        // back on afterwards.
        tvView.paint.flags = Paint.UNDERLINE_TEXT_FLAG //添加下划线
        tvView.paint.isAntiAlias = true //添加抗锯齿
    }

    /**
     * The owner sees score progress and its dividers; anyone else instead sees the alternate
     * divider and the link to their own medals.
     */
    fun setIsSelf(isSelf: Boolean) {
        if (isSelf) {
            findViewById<FakeBoldTextView>(R.id.tv_profile_level_progress).visibility = VISIBLE
            findViewById<View>(R.id.view_medal_detail1).visibility = VISIBLE
            findViewById<ProgressBar>(R.id.progressBar_profile_level).visibility = VISIBLE
            findViewById<View>(R.id.view_medal_detail2).visibility = VISIBLE
            findViewById<View>(R.id.view_medal_detail3).visibility = GONE
            findViewById<LinearLayout>(R.id.ll_view_my_medal).visibility = GONE
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_profile_level_progress).visibility = GONE
            findViewById<View>(R.id.view_medal_detail1).visibility = GONE
            findViewById<ProgressBar>(R.id.progressBar_profile_level).visibility = GONE
            findViewById<View>(R.id.view_medal_detail2).visibility = GONE
            findViewById<View>(R.id.view_medal_detail3).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.ll_view_my_medal).visibility = VISIBLE
        }
    }

    fun setData(data: PrivilegeDetailJson?) {
        mItem = data

        // In right-to-left layouts the name is prefixed with U+202A, a left-to-right embedding
        // mark, so the name is laid out left to right.
        findViewById<FakeBoldTextView>(R.id.tv_meadl_name).text =
            (if (RtlUtils.isRtl()) "\u202A" else "") + (data?.name ?: "")

        findViewById<FakeBoldTextView>(R.id.tv_medal_content).text = data?.content ?: ""

        findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg).text = data?.msg ?: ""

        findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg).setTextColor(
            ColorUtils.parseColor(
                data?.msg_color, ContextCompat.getColor(context, R.color.CT_1)
            )
        )

        // A missing rate leaves the bar at 0.
        findViewById<ProgressBar>(R.id.progressBar_profile_level).progress =
            data?.rate ?: 0

        findViewById<FakeBoldTextView>(R.id.tv_profile_level_progress).text =
            "${data?.cur_score}/${data?.max_score}"

        //是否有webp
        findViewById<WebImageView>(R.id.win_large_icon).setImageURI(data?.large_icon)
        // Made visible again on every call, because an earlier WebP load may have set it to
        // INVISIBLE.
        findViewById<WebImageView>(R.id.win_large_icon).visibility = View.VISIBLE
        // Held weakly so the pending Glide request does not keep the view alive.
        val winLargeIconWeak = WeakReference(findViewById<WebImageView>(R.id.win_large_icon))
        if (data?.light_url?.isNotEmpty() == true) {
            findViewById<ImageView>(R.id.iv_large_icon_webp).visibility = View.VISIBLE
            GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_large_icon_webp), data.light_url,
                object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide handle the failure itself; the static icon
                        // stays visible underneath.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The static icon is hidden only if the view still exists and the loaded
                        // URL matches the current item. This keeps a late load for an earlier item
                        // from hiding the icon of a newer one.
                        if (winLargeIconWeak.get() != null && TextUtils.equals(
                                data.light_url, mItem?.light_url
                            )
                        ) {
                            findViewById<WebImageView>(R.id.win_large_icon).visibility =
                                View.INVISIBLE
                        }
                        // Returning false lets Glide put the drawable into the WebP view as usual.
                        return false
                    }
                })
        } else {
            // With no animated URL the overlay is removed, leaving only the static icon.
            findViewById<ImageView>(R.id.iv_large_icon_webp).visibility = View.GONE
        }
    }

}
