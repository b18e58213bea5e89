/*
 * Renders a feed post as a single thumbnail sized from its first image's height-to-width ratio,
 * with an optional description line beneath it. bind classifies that ratio as long, wide or
 * near-square, picks a placeholder and a display ratio, then fixes either the width or the height
 * and derives the other side. When the post carries a jump_url, the image is laid out at almost
 * full screen width with its true ratio, and a tap opens that URL. Otherwise a tap opens a media
 * browser over all of the post's images.
 */
package com.global.live.ui.post.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.img.ImageJson
import com.global.live.json.post.FeedJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.WebImageView

class PostWideAndLongPicHolder(
    parent: ViewGroup,
    layout: Int
) : PostBaseHolder(parent, layout) {
    val win_thum: WebImageView = itemView.findViewById(R.id.win_thum)
    val tv_activity_desc: TextView = itemView.findViewById(R.id.tv_activity_desc)
    /**
     * Fixed width used for long and near-square images that have no jump_url, for example 576 px
     * on a 1080 px wide screen.
     */
    val width by lazy {
        UIUtils.getScreenWidth() * 8 / 15
    }
    /**
     * Fixed height used for wide images that have no jump_url, for example 518 px on a 1080 px
     * wide screen.
     */
    val height by lazy {
        UIUtils.getScreenWidth() * 180 / 375
    }

    init {
        win_thum.setOnClickListener {
            // The handler goes on only when isFastClick() returns true.
            if (!FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (mItem?.post?.jump_url.let { it != null && it.isNotEmpty() }) {
                liveEvent("click", if (isDetail) "user_detial_link" else "user_feed_link",
                    hashMapOf("link" to mItem?.post?.jump_url, "post_id" to mItem?.post?.fid))
                SchemeUtils.openActivityByUrl(itemView.context, mItem?.post?.jump_url)
                return@setOnClickListener
            }
            val list = arrayListOf<ImageJson>()
            val rect = Rect()
            win_thum.getGlobalVisibleRect(rect)
            // Every entry shares the one Rect of the thumbnail's on-screen bounds, whichever image
            // it describes.
            mItem?.post?.image_urls?.forEach { url ->
                list.add(ImageJson().apply {
                    type = 0
                    this.raw_url = url.getOrigin()
                    this.down_url = url.getOrigin()
                    this.thumb_url = url.lowResolution
                    this.rect = rect
                })
            }
            openMediaBrowseActivity(list)
        }
    }

    /**
     * Ratios above 1.1 count as long and ratios below 1/1.1 (about 0.909) count as wide; anything
     * between is treated as square.
     */
    val maxRatio = 1.1f

    override fun bind(item: FeedJson?, position: Int) {
        super.bind(item, position)
        // With no images the method returns here, so the image, its size and the description keep
        // whatever state they already had.
        val imageUrl = item?.post?.image_urls?.let { if (it.isNotEmpty()) it[0] else null }
            ?: return
        // Missing or non-positive dimensions fall back to a ratio of 1, which lands in the
        // near-square branch.
        val ratio = if (imageUrl.h > 0 && imageUrl.w > 0) {
            imageUrl.h.toFloat() / imageUrl.w
        } else {
            1.0f
        }
        var showRatio = 1.0f//图片高宽比
        if (ratio > maxRatio) {//长图
            showRatio = 1.33f
            win_thum.hierarchy.setPlaceholderImage(com.global.resource.R.drawable.ic_post_item_place1)
            if (item.post?.jump_url.let { it != null && it.isNotEmpty() }) {//运营图
                showRatio = ratio
            }
        } else if (ratio < 1 / maxRatio) {//宽图
            showRatio = 0.75f
            win_thum.hierarchy.setPlaceholderImage(com.global.resource.R.drawable.ic_post_item_place3)
            if (item.post?.jump_url.let { it != null && it.isNotEmpty() }) {//运营图
                showRatio = ratio
            }
        } else {//一般正常比例图
            win_thum.hierarchy.setPlaceholderImage(com.global.resource.R.drawable.ic_post_item_place2)
            showRatio = 1.0f
        }
        win_thum.setImageURI(imageUrl.lowResolution)
        CrashLogProxy.LogWebIV("PostWideAndLongPicHolder", "bind", imageUrl.lowResolution)

        val layoutParams = win_thum.layoutParams
        if (item.post?.jump_url.let { it != null && it.isNotEmpty() }) {//运营图
            layoutParams.width = UIUtils.getScreenWidth() - UIUtils.dpToPx(32f)
            // For example, on a 1080 px screen where 32 dp is 96 px, the width is 984 px, and a
            // ratio of 2 gives a height of 1968 px.
            layoutParams.height = (layoutParams.width * showRatio).toInt()
        } else {
            if (showRatio >= 1) {
                layoutParams.width = width
                layoutParams.height = (width * showRatio).toInt()
            } else {
                // For example, a wide image shown at 0.75 with a fixed height of 518 px gets a
                // width of 690 px.
                layoutParams.width = (height / showRatio).toInt()
                layoutParams.height = height
            }
        }
        win_thum.requestLayout()
        if (item.post?.jump_desc.let { it != null && it.isNotEmpty() }) {//运营图
            tv_activity_desc.visibility = View.VISIBLE
            tv_activity_desc.text = item.post?.jump_desc
        } else {
            tv_activity_desc.visibility = View.GONE
        }
    }
}
