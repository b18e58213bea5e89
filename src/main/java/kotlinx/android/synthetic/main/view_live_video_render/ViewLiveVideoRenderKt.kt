/*
 * Exposes the five views of the video render layout as properties on an Activity or a Fragment: a
 * FrameLayout container, a cover ImageView and three FilletTextView labels. Every public getter
 * casts its receiver to AndroidExtensionsBase and hands that base to findViewByIdCached, together
 * with the resource id and the class the result must have. The host class therefore has to
 * implement AndroidExtensionsBase. Activity and Fragment getters for the same id share one lookup
 * path and differ only in the receiver they cast.
 */
package kotlinx.android.synthetic.main.view_live_video_render

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.video_render_container: FrameLayout
    get() = findViewByIdCached(this, R.id.video_render_container, FrameLayout::class.java)

public val Activity.video_render_container: FrameLayout
    get() {
        // The Activity itself is cast, not one of its views, so the lookup is tied to the host
        // object; a host that is not an AndroidExtensionsBase fails here with ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.video_render_container, FrameLayout::class.java)
    }

public val Fragment.video_render_container: FrameLayout
    get() {
        // For a Fragment the same cast applies, so the Fragment subclass itself, not its Activity,
        // must implement AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.video_render_container, FrameLayout::class.java)
    }

private val AndroidExtensionsBase.view_wait_cover: ImageView
    get() = findViewByIdCached(this, R.id.view_wait_cover, ImageView::class.java)

public val Activity.view_wait_cover: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_wait_cover, ImageView::class.java)
    }

public val Fragment.view_wait_cover: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_wait_cover, ImageView::class.java)
    }

private val AndroidExtensionsBase.tv_wait_msg: FilletTextView
    get() = findViewByIdCached(this, R.id.tv_wait_msg, FilletTextView::class.java)

public val Activity.tv_wait_msg: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_wait_msg, FilletTextView::class.java)
    }

public val Fragment.tv_wait_msg: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_wait_msg, FilletTextView::class.java)
    }

private val AndroidExtensionsBase.tv_network_tip: FilletTextView
    get() = findViewByIdCached(this, R.id.tv_network_tip, FilletTextView::class.java)

public val Activity.tv_network_tip: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_network_tip, FilletTextView::class.java)
    }

public val Fragment.tv_network_tip: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_network_tip, FilletTextView::class.java)
    }

private val AndroidExtensionsBase.video_network_status: FilletTextView
    get() = findViewByIdCached(this, R.id.video_network_status, FilletTextView::class.java)

/**
 * This label has the same class as tv_wait_msg and tv_network_tip, so only the resource id tells
 * the three labels apart.
 */
public val Activity.video_network_status: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.video_network_status, FilletTextView::class.java)
    }

public val Fragment.video_network_status: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.video_network_status, FilletTextView::class.java)
    }
