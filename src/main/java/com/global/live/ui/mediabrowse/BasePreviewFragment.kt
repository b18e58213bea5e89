package com.global.live.ui.mediabrowse

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.global.base.json.img.ImageJson
import com.global.live.ui.mediabrowse.dragzoom.DragZoomLayout

/**
 * One page of the media browser. The picture sits in a DragZoomLayout over a root whose background
 * fades while it is dragged; with a thumbnail place (imageJson.rect) it grows from it on the first
 * show, and transformOut shrinks it back before the browser closes.
 */
abstract class BasePreviewFragment : Fragment() {
    var imageJson: ImageJson? = null
    private var dragZoomLayout: DragZoomLayout? = null

    /** Called when the browser turns to another page. */
    abstract fun onPageChange()

    fun initDragZoomLayout(layout: DragZoomLayout, root: FrameLayout) {
        dragZoomLayout = layout
        layout.backgroundView = root
        layout.setDragEnable(true)
        layout.setOnTransformListener { state -> if (state == DragZoomLayout.STATE_OUT_END) activity?.finish() }
        if (imageJson?.rect != null) layout.post { layout.transformIn() }
    }

    fun transformOut() {
        dragZoomLayout?.transformOut() ?: activity?.finish()
    }
}
