package com.global.live.widget.imagesdrag

import android.content.Context
import android.util.AttributeSet
import com.global.live.media.LocalMedia

/** The pictures of a new post: a delete mark on each, no add tile (the screen has its own button). */
class PostCreateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BasePicturesRecView(context, attrs, defStyleAttr) {

    interface OnPicturesListener {
        fun onUpdate(data: List<LocalMedia?>?)
        fun onItemDelete(item: LocalMedia?, position: Int)
        fun onItemClick(item: LocalMedia?, position: Int)
    }

    private var listener: OnPicturesListener? = null

    val data: ArrayList<LocalMedia>
        get() = pictures

    override val hasAddTile: Boolean get() = false
    override val hasDeleteMark: Boolean get() = true

    fun setOnPicturesListener(listener: OnPicturesListener?) {
        this.listener = listener
    }

    fun setDataURLStruct(list: List<LocalMedia?>?) {
        setPictures(list?.filterNotNull() ?: emptyList())
    }

    /** Whether the grid already holds a picture of this path. */
    fun isDefault(item: LocalMedia?): Boolean = item != null && pictures.any { it.path == item.path }

    override fun onUpdate() {
        listener?.onUpdate(pictures)
    }

    override fun onPictureClick(item: LocalMedia?, position: Int) {
        listener?.onItemClick(item, position)
    }

    override fun onPictureDelete(item: LocalMedia?, position: Int) {
        listener?.onItemDelete(item, position)
    }
}
