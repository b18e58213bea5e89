package com.global.live.widget.imagesdrag

import android.content.Context
import android.util.AttributeSet
import com.global.live.api.push.URLStruct
import com.global.live.media.LocalMedia

/** A user's profile pictures: remote ones from the profile, local ones picked since; an add tile. */
class PublishPostPicturesRecView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BasePicturesRecView(context, attrs, defStyleAttr) {

    interface OnPicturesListener {
        fun onUpdate(data: MutableList<LocalMedia>?)
        fun onnItemClick(item: LocalMedia?, position: Int)
    }

    private var listener: OnPicturesListener? = null

    override val hasAddTile: Boolean get() = true
    override val hasDeleteMark: Boolean get() = false

    fun setOnPicturesListener(listener: OnPicturesListener?) {
        this.listener = listener
    }

    fun getData(): MutableList<LocalMedia> = pictures

    /** The profile's pictures: each one's url as the path and its id as imgId. */
    fun setDataURLStruct(list: List<URLStruct>?) {
        setPictures(list.orEmpty().map { struct ->
            LocalMedia().apply {
                path = struct.getOrigin()
                imgId = struct.id
            }
        })
    }

    /** Whether this entry is the add tile. */
    fun isDefault(item: LocalMedia?): Boolean = item?.is_default == true

    override fun onUpdate() {
        listener?.onUpdate(pictures)
    }

    override fun onPictureClick(item: LocalMedia?, position: Int) {
        listener?.onnItemClick(item, position)
    }
}
