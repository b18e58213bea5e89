/*
 * Exposes the views of the create-live-video layout as typed properties on both Fragment and
 * Activity. For each view, a private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with the receiver, the R.id and the widget class. Two public properties then
 * cast their Fragment or Activity receiver to AndroidExtensionsBase and delegate to that getter.
 * Every read goes through that cast, so these properties work only on hosts that implement
 * AndroidExtensionsBase, and any other host throws ClassCastException on its first read.
 */
package kotlinx.android.synthetic.main.fragment_create_live_video

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private, so only the public Fragment and Activity properties below can reach it.
 * Inline get copies the findViewByIdCached call into each of them rather than adding an extra
 * getter call.
 */
private val AndroidExtensionsBase.video_preview_container: FrameLayout
    /**
     * The host object itself is the first argument, so whatever state findViewByIdCached keeps is
     * tied to that host. The class argument fixes the type the result comes back as.
     */
    inline get() = findViewByIdCached(this, R.id.video_preview_container, FrameLayout::class.java)

/**
 * The compiler does not check this cast, so a Fragment that does not implement
 * AndroidExtensionsBase compiles here and then fails when the property is read.
 */
public val Fragment.video_preview_container: FrameLayout
    get() = (this as AndroidExtensionsBase).video_preview_container

/**
 * This works the same way as the Fragment version, and each caller passes its own object on to
 * findViewByIdCached.
 */
public val Activity.video_preview_container: FrameLayout
    get() = (this as AndroidExtensionsBase).video_preview_container

private val AndroidExtensionsBase.iv_video_back: RtlImageView
    inline get() = findViewByIdCached(this, R.id.iv_video_back, RtlImageView::class.java)

public val Fragment.iv_video_back: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_video_back

public val Activity.iv_video_back: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_video_back

private val AndroidExtensionsBase.video_info_card: LinearLayout
    inline get() = findViewByIdCached(this, R.id.video_info_card, LinearLayout::class.java)

public val Fragment.video_info_card: LinearLayout
    get() = (this as AndroidExtensionsBase).video_info_card

public val Activity.video_info_card: LinearLayout
    get() = (this as AndroidExtensionsBase).video_info_card

private val AndroidExtensionsBase.cover_preview: FrameLayout
    inline get() = findViewByIdCached(this, R.id.cover_preview, FrameLayout::class.java)

public val Fragment.cover_preview: FrameLayout
    get() = (this as AndroidExtensionsBase).cover_preview

public val Activity.cover_preview: FrameLayout
    get() = (this as AndroidExtensionsBase).cover_preview

private val AndroidExtensionsBase.iv_video_cover: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_video_cover, ImageView::class.java)

public val Fragment.iv_video_cover: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_cover

public val Activity.iv_video_cover: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_cover

/**
 * R.id.tv_cover_shadow is also looked up by the party layout's View extension. The two sit in
 * different packages, so their names do not clash when both are imported.
 */
private val AndroidExtensionsBase.tv_cover_shadow: TextView
    inline get() = findViewByIdCached(this, R.id.tv_cover_shadow, TextView::class.java)

public val Fragment.tv_cover_shadow: TextView
    get() = (this as AndroidExtensionsBase).tv_cover_shadow

public val Activity.tv_cover_shadow: TextView
    get() = (this as AndroidExtensionsBase).tv_cover_shadow

/**
 * The title field is typed as EditText, so callers can read and change the entered text without a
 * cast.
 */
private val AndroidExtensionsBase.et_video_title: EditText
    inline get() = findViewByIdCached(this, R.id.et_video_title, EditText::class.java)

public val Fragment.et_video_title: EditText
    get() = (this as AndroidExtensionsBase).et_video_title

public val Activity.et_video_title: EditText
    get() = (this as AndroidExtensionsBase).et_video_title

private val AndroidExtensionsBase.iv_video_edit: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_video_edit, ImageView::class.java)

public val Fragment.iv_video_edit: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_edit

public val Activity.iv_video_edit: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_edit

/**
 * Only the container gets a property here. Individual tags have to be reached through this
 * LinearLayout's children.
 */
private val AndroidExtensionsBase.tag_container: LinearLayout
    inline get() = findViewByIdCached(this, R.id.tag_container, LinearLayout::class.java)

public val Fragment.tag_container: LinearLayout
    get() = (this as AndroidExtensionsBase).tag_container

public val Activity.tag_container: LinearLayout
    get() = (this as AndroidExtensionsBase).tag_container

private val AndroidExtensionsBase.row_video_announcement: LinearLayout
    inline get() = findViewByIdCached(this, R.id.row_video_announcement, LinearLayout::class.java)

public val Fragment.row_video_announcement: LinearLayout
    get() = (this as AndroidExtensionsBase).row_video_announcement

public val Activity.row_video_announcement: LinearLayout
    get() = (this as AndroidExtensionsBase).row_video_announcement

private val AndroidExtensionsBase.tv_video_announcement: TextView
    inline get() = findViewByIdCached(this, R.id.tv_video_announcement, TextView::class.java)

public val Fragment.tv_video_announcement: TextView
    get() = (this as AndroidExtensionsBase).tv_video_announcement

public val Activity.tv_video_announcement: TextView
    get() = (this as AndroidExtensionsBase).tv_video_announcement

private val AndroidExtensionsBase.iv_video_cover_tip: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_video_cover_tip, ImageView::class.java)

public val Fragment.iv_video_cover_tip: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_cover_tip

public val Activity.iv_video_cover_tip: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_cover_tip

/**
 * The cover tip's icon and text have separate ids and separate properties, so each one is updated
 * on its own.
 */
private val AndroidExtensionsBase.tv_video_cover_tip: TextView
    inline get() = findViewByIdCached(this, R.id.tv_video_cover_tip, TextView::class.java)

public val Fragment.tv_video_cover_tip: TextView
    get() = (this as AndroidExtensionsBase).tv_video_cover_tip

public val Activity.tv_video_cover_tip: TextView
    get() = (this as AndroidExtensionsBase).tv_video_cover_tip

private val AndroidExtensionsBase.live_actions: LinearLayout
    inline get() = findViewByIdCached(this, R.id.live_actions, LinearLayout::class.java)

public val Fragment.live_actions: LinearLayout
    get() = (this as AndroidExtensionsBase).live_actions

public val Activity.live_actions: LinearLayout
    get() = (this as AndroidExtensionsBase).live_actions

private val AndroidExtensionsBase.top_tools: LinearLayout
    inline get() = findViewByIdCached(this, R.id.top_tools, LinearLayout::class.java)

public val Fragment.top_tools: LinearLayout
    get() = (this as AndroidExtensionsBase).top_tools

public val Activity.top_tools: LinearLayout
    get() = (this as AndroidExtensionsBase).top_tools

private val AndroidExtensionsBase.bottom_tools: LinearLayout
    inline get() = findViewByIdCached(this, R.id.bottom_tools, LinearLayout::class.java)

public val Fragment.bottom_tools: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_tools

public val Activity.bottom_tools: LinearLayout
    get() = (this as AndroidExtensionsBase).bottom_tools

/**
 * btn_go_live is typed as TextView, so only TextView members are available on it without a cast.
 */
private val AndroidExtensionsBase.btn_go_live: TextView
    inline get() = findViewByIdCached(this, R.id.btn_go_live, TextView::class.java)

public val Fragment.btn_go_live: TextView
    get() = (this as AndroidExtensionsBase).btn_go_live

/**
 * Like every property here, this one looks nothing up until it is first read. Reading it before
 * the Activity's content view is set searches a hierarchy that does not yet hold the view.
 */
public val Activity.btn_go_live: TextView
    get() = (this as AndroidExtensionsBase).btn_go_live
