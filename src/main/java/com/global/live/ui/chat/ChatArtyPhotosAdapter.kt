/*
 * Shows a member's photos as fixed-size square images in a RecyclerView. Each holder wraps one
 * image view made in code and loads that photo's low-resolution address.
 */
package com.global.live.ui.chat

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.push.URLStruct
import com.global.live.base.adapter.BaseAdapter
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView

/** A member's photos in a row, as the chat's member card shows them. */
class ChatArtyPhotosAdapter(context: Context, val recyclerView: RecyclerView) : BaseAdapter<URLStruct>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Each cell is a 64dp square with a 4dp gap after it.
        val size = UIUtils.dpToPx(64f)
        val image = WebImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = UIUtils.dpToPx(4f) }
        return PhotoHolder(image)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as PhotoHolder).bind(mDataList[position], position)
    }

    class PhotoHolder(val image: WebImageView) : BaseViewHolder<URLStruct>(image) {
        override fun bind(item: URLStruct?, position: Int) {
            // Loads the low-resolution address; a null item passes null to the image view.
            image.setImageURIStatic(item?.lowResolution, null, null)
        }
    }
}
