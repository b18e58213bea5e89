/*
 * Exposes views of the live video room layout as properties of an Activity or Fragment, each
 * resolved from a fixed id in com.global.live.room.R through findViewByIdCached of
 * AndroidExtensionsBase. Each view gets three properties with one name: a private one on
 * AndroidExtensionsBase, and public ones on Activity and Fragment that cast the receiver before
 * the same lookup. None of them has a backing field, so every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.activity_live_video_room

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.ui.live.view.LiveVideoContentView
import com.global.live.ui.live.view.TimeWaterMarkingView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver itself is passed as the first argument, so the lookup is scoped to this
 * AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.iv_video_pk_background: android.widget.ImageView
	get() = findViewByIdCached(this, R.id.iv_video_pk_background);
/**
 * The as cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase,
 * and the same holds for every Activity and Fragment property in this file.
 */
public val Activity.iv_video_pk_background: android.widget.ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_video_pk_background);
public val Fragment.iv_video_pk_background: android.widget.ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_video_pk_background);

private val AndroidExtensionsBase.live_video_render_container: android.widget.FrameLayout
	get() = findViewByIdCached(this, R.id.live_video_render_container);
public val Activity.live_video_render_container: android.widget.FrameLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.live_video_render_container);
public val Fragment.live_video_render_container: android.widget.FrameLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.live_video_render_container);

private val AndroidExtensionsBase.view_time: TimeWaterMarkingView
	get() = findViewByIdCached(this, R.id.view_time);
public val Activity.view_time: TimeWaterMarkingView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_time);
public val Fragment.view_time: TimeWaterMarkingView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_time);

private val AndroidExtensionsBase.live_video_content: LiveVideoContentView
	get() = findViewByIdCached(this, R.id.live_video_content);
public val Activity.live_video_content: LiveVideoContentView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.live_video_content);
public val Fragment.live_video_content: LiveVideoContentView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.live_video_content);
