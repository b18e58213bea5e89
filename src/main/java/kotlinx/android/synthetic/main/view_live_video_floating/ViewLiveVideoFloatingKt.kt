/*
 * Gives Activity and Fragment receivers typed access to the children of a floating video layout.
 * Each view has three declarations: a public Activity property and a public Fragment property that
 * cast their receiver to AndroidExtensionsBase, and a private inline property on
 * AndroidExtensionsBase that calls findViewByIdCached with the id and expected class. The public
 * getters work only when the Activity or Fragment implements AndroidExtensionsBase. Otherwise the
 * cast throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.view_live_video_floating

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * After the cast, the static receiver type is AndroidExtensionsBase. So this name resolves to the
 * private extension below rather than calling itself recursively.
 */
public val Activity.video_floating_render_container: FrameLayout get() = (this as AndroidExtensionsBase).video_floating_render_container

/**
 * Because it is private and inline, this getter is copied into both public getters and cannot be
 * seen outside the file. It holds the id-and-class pair that both of them share.
 */
private inline val AndroidExtensionsBase.video_floating_render_container: FrameLayout get() = findViewByIdCached(this, R.id.video_floating_render_container, FrameLayout::class.java)

public val Fragment.video_floating_render_container: FrameLayout get() = (this as AndroidExtensionsBase).video_floating_render_container


public val Activity.video_floating_wait_cover: ImageView get() = (this as AndroidExtensionsBase).video_floating_wait_cover

private inline val AndroidExtensionsBase.video_floating_wait_cover: ImageView get() = findViewByIdCached(this, R.id.video_floating_wait_cover, ImageView::class.java)

public val Fragment.video_floating_wait_cover: ImageView get() = (this as AndroidExtensionsBase).video_floating_wait_cover


public val Activity.video_floating_border: View get() = (this as AndroidExtensionsBase).video_floating_border

/**
 * This is typed as a plain View, so callers get only the base View members for this border.
 */
private inline val AndroidExtensionsBase.video_floating_border: View get() = findViewByIdCached(this, R.id.video_floating_border, View::class.java)

public val Fragment.video_floating_border: View get() = (this as AndroidExtensionsBase).video_floating_border


public val Activity.tv_wait_msg: FilletTextView get() = (this as AndroidExtensionsBase).tv_wait_msg

private inline val AndroidExtensionsBase.tv_wait_msg: FilletTextView get() = findViewByIdCached(this, R.id.tv_wait_msg, FilletTextView::class.java)

public val Fragment.tv_wait_msg: FilletTextView get() = (this as AndroidExtensionsBase).tv_wait_msg


public val Activity.tv_network_tip: FilletTextView get() = (this as AndroidExtensionsBase).tv_network_tip

private inline val AndroidExtensionsBase.tv_network_tip: FilletTextView get() = findViewByIdCached(this, R.id.tv_network_tip, FilletTextView::class.java)

public val Fragment.tv_network_tip: FilletTextView get() = (this as AndroidExtensionsBase).tv_network_tip


public val Activity.video_network_status: FilletTextView get() = (this as AndroidExtensionsBase).video_network_status

private inline val AndroidExtensionsBase.video_network_status: FilletTextView get() = findViewByIdCached(this, R.id.video_network_status, FilletTextView::class.java)

public val Fragment.video_network_status: FilletTextView get() = (this as AndroidExtensionsBase).video_network_status


public val Activity.video_floating_close: ImageView get() = (this as AndroidExtensionsBase).video_floating_close

private inline val AndroidExtensionsBase.video_floating_close: ImageView get() = findViewByIdCached(this, R.id.video_floating_close, ImageView::class.java)

public val Fragment.video_floating_close: ImageView get() = (this as AndroidExtensionsBase).video_floating_close
