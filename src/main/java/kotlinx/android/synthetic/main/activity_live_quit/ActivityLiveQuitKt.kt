/*
 * Exposes the views of the live-quit layout as typed properties on Activity and Fragment hosts.
 * These are two guidelines, a back icon and title, the profile avatar and name, a panel with six
 * stat views, and a follow button with icon and label. Every view follows one pattern: two public
 * getters cast the host to AndroidExtensionsBase and delegate to a private extension of the same
 * name. That extension asks findViewByIdCached for the room module's ID, typed as the given class.
 */
package kotlinx.android.synthetic.main.activity_live_quit

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Inside this getter the cast changes the receiver's static type, so the name resolves to the
 * private AndroidExtensionsBase extension. Without the cast it would resolve back to this public
 * property itself.
 */
val Activity.guideline_title_top
    get() = (this as AndroidExtensionsBase).guideline_title_top
/**
 * The Fragment form does the same lookup. A Fragment that does not implement AndroidExtensionsBase
 * fails the cast with ClassCastException on the first read.
 */
val Fragment.guideline_title_top
    get() = (this as AndroidExtensionsBase).guideline_title_top
/**
 * The public getters declare no type and take Guideline from this property, so changing the class
 * here changes what callers see.
 */
private val AndroidExtensionsBase.guideline_title_top: Guideline
	get() = findViewByIdCached(this, com.global.live.room.R.id.guideline_title_top, androidx.constraintlayout.widget.Guideline::class.java)

val Activity.guideline_profile_top
    get() = (this as AndroidExtensionsBase).guideline_profile_top
val Fragment.guideline_profile_top
    get() = (this as AndroidExtensionsBase).guideline_profile_top
private val AndroidExtensionsBase.guideline_profile_top: Guideline
	get() = findViewByIdCached(this, com.global.live.room.R.id.guideline_profile_top, androidx.constraintlayout.widget.Guideline::class.java)

val Activity.iv_back
    get() = (this as AndroidExtensionsBase).iv_back
val Fragment.iv_back
    get() = (this as AndroidExtensionsBase).iv_back
/**
 * The Class argument names the same type as the declared property, here ImageView, and every entry
 * in this layout keeps the two equal.
 */
private val AndroidExtensionsBase.iv_back: ImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_back, android.widget.ImageView::class.java)

val Activity.tv_title
    get() = (this as AndroidExtensionsBase).tv_title
val Fragment.tv_title
    get() = (this as AndroidExtensionsBase).tv_title
private val AndroidExtensionsBase.tv_title: TextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_title, android.widget.TextView::class.java)

val Activity.iv_avatar
    get() = (this as AndroidExtensionsBase).iv_avatar
val Fragment.iv_avatar
    get() = (this as AndroidExtensionsBase).iv_avatar
private val AndroidExtensionsBase.iv_avatar: ImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_avatar, android.widget.ImageView::class.java)

val Activity.tv_profile_name
    get() = (this as AndroidExtensionsBase).tv_profile_name
val Fragment.tv_profile_name
    get() = (this as AndroidExtensionsBase).tv_profile_name
private val AndroidExtensionsBase.tv_profile_name: TextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_profile_name, android.widget.TextView::class.java)

/**
 * The stat properties below are looked up by their own IDs rather than through this LinearLayout,
 * so reading them does not depend on this property.
 */
val Activity.stats_panel
    get() = (this as AndroidExtensionsBase).stats_panel
val Fragment.stats_panel
    get() = (this as AndroidExtensionsBase).stats_panel
private val AndroidExtensionsBase.stats_panel: LinearLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.stats_panel, android.widget.LinearLayout::class.java)

val Activity.stat_duration
    get() = (this as AndroidExtensionsBase).stat_duration
val Fragment.stat_duration
    get() = (this as AndroidExtensionsBase).stat_duration
/**
 * Each stat entry is typed as plain View, so callers must cast it or search inside it to set text
 * or images. The six stat entries differ only in their ID.
 */
private val AndroidExtensionsBase.stat_duration: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.stat_duration, android.view.View::class.java)

val Activity.stat_viewers
    get() = (this as AndroidExtensionsBase).stat_viewers
val Fragment.stat_viewers
    get() = (this as AndroidExtensionsBase).stat_viewers
private val AndroidExtensionsBase.stat_viewers: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.stat_viewers, android.view.View::class.java)

val Activity.stat_followers
    get() = (this as AndroidExtensionsBase).stat_followers
val Fragment.stat_followers
    get() = (this as AndroidExtensionsBase).stat_followers
private val AndroidExtensionsBase.stat_followers: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.stat_followers, android.view.View::class.java)

val Activity.stat_commenters
    get() = (this as AndroidExtensionsBase).stat_commenters
val Fragment.stat_commenters
    get() = (this as AndroidExtensionsBase).stat_commenters
private val AndroidExtensionsBase.stat_commenters: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.stat_commenters, android.view.View::class.java)

val Activity.stat_gifters
    get() = (this as AndroidExtensionsBase).stat_gifters
val Fragment.stat_gifters
    get() = (this as AndroidExtensionsBase).stat_gifters
private val AndroidExtensionsBase.stat_gifters: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.stat_gifters, android.view.View::class.java)

val Activity.stat_diamond
    get() = (this as AndroidExtensionsBase).stat_diamond
val Fragment.stat_diamond
    get() = (this as AndroidExtensionsBase).stat_diamond
private val AndroidExtensionsBase.stat_diamond: View
	get() = findViewByIdCached(this, com.global.live.room.R.id.stat_diamond, android.view.View::class.java)

/**
 * The follow control is a FrameLayout container. Its icon and label are separate properties with
 * their own IDs.
 */
val Activity.follow_button
    get() = (this as AndroidExtensionsBase).follow_button
val Fragment.follow_button
    get() = (this as AndroidExtensionsBase).follow_button
private val AndroidExtensionsBase.follow_button: FrameLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.follow_button, android.widget.FrameLayout::class.java)

val Activity.iv_follow_icon
    get() = (this as AndroidExtensionsBase).iv_follow_icon
val Fragment.iv_follow_icon
    get() = (this as AndroidExtensionsBase).iv_follow_icon
private val AndroidExtensionsBase.iv_follow_icon: ImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_follow_icon, android.widget.ImageView::class.java)

/**
 * Adding a view to this layout means adding both public getters and a matching private extension
 * in the same pattern as this last entry.
 */
val Activity.tv_follow
    get() = (this as AndroidExtensionsBase).tv_follow
val Fragment.tv_follow
    get() = (this as AndroidExtensionsBase).tv_follow
private val AndroidExtensionsBase.tv_follow: TextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_follow, android.widget.TextView::class.java)
