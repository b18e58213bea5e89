/*
 * Gives Activity and Fragment receivers typed access to seven views: an EmptyView, two plain View
 * ids, an ImageView, a LinearLayout, a VoiceRecordLayout and a RecyclerView. Each id gets a
 * private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the id from
 * com.global.live.R and the target class. Public Activity and Fragment getters cast the receiver
 * and delegate to that getter. Because of the casts, these properties work only on hosts that
 * implement AndroidExtensionsBase; any other host gets ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_related_tab

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.emptyView1: com.global.live.widget.EmptyView
    get() = findViewByIdCached(this, com.global.live.R.id.emptyView1, com.global.live.widget.EmptyView::class.java)

public val Activity.emptyView1: com.global.live.widget.EmptyView
    get() = (this as AndroidExtensionsBase).emptyView1

public val Fragment.emptyView1: com.global.live.widget.EmptyView
    get() = (this as AndroidExtensionsBase).emptyView1

/**
 * Typed as plain android.view.View, so callers get only base View methods and must cast further
 * themselves if they need a subclass API.
 */
private inline val AndroidExtensionsBase.ic_related_bottom_dislike: android.view.View
    get() = findViewByIdCached(this, com.global.live.R.id.ic_related_bottom_dislike, android.view.View::class.java)

public val Activity.ic_related_bottom_dislike: android.view.View
    get() = (this as AndroidExtensionsBase).ic_related_bottom_dislike

public val Fragment.ic_related_bottom_dislike: android.view.View
    get() = (this as AndroidExtensionsBase).ic_related_bottom_dislike

private inline val AndroidExtensionsBase.ic_related_bottom_like: android.view.View
    get() = findViewByIdCached(this, com.global.live.R.id.ic_related_bottom_like, android.view.View::class.java)

public val Activity.ic_related_bottom_like: android.view.View
    get() = (this as AndroidExtensionsBase).ic_related_bottom_like

public val Fragment.ic_related_bottom_like: android.view.View
    get() = (this as AndroidExtensionsBase).ic_related_bottom_like

private inline val AndroidExtensionsBase.iv_related_voice: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_related_voice, android.widget.ImageView::class.java)

public val Activity.iv_related_voice: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_related_voice

public val Fragment.iv_related_voice: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_related_voice

private inline val AndroidExtensionsBase.ll_related_voice: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_related_voice, android.widget.LinearLayout::class.java)

public val Activity.ll_related_voice: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_related_voice

public val Fragment.ll_related_voice: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_related_voice

/**
 * Passing VoiceRecordLayout::class.java keeps the returned object typed as the project widget
 * declared for this id, so callers need no cast.
 */
private inline val AndroidExtensionsBase.record_status_layout: com.global.live.ui.live.widget.record.VoiceRecordLayout
    get() = findViewByIdCached(this, com.global.live.R.id.record_status_layout, com.global.live.ui.live.widget.record.VoiceRecordLayout::class.java)

public val Activity.record_status_layout: com.global.live.ui.live.widget.record.VoiceRecordLayout
    get() = (this as AndroidExtensionsBase).record_status_layout

public val Fragment.record_status_layout: com.global.live.ui.live.widget.record.VoiceRecordLayout
    get() = (this as AndroidExtensionsBase).record_status_layout

/**
 * recyclerView repeats the name, id source and type used in the fragment_medal package, so
 * importing both packages in one file makes the name ambiguous.
 */
private inline val AndroidExtensionsBase.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, com.global.live.R.id.recyclerView, androidx.recyclerview.widget.RecyclerView::class.java)

public val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView
