/*
 * Maps eighteen views of the live shop screen to typed properties on Activity and Fragment,
 * resolving every id through com.global.live.app.R rather than the room module's R class. For each
 * view, a private inline accessor on AndroidExtensionsBase hands the receiver, the id and the view
 * class to findViewByIdCached. Two public properties then cast their Activity or Fragment receiver
 * to AndroidExtensionsBase before reading that accessor. Several names here (indicator, iv_close,
 * titleView, viewpager) are also declared in other layout packages against other R classes, so the
 * package a caller imports decides which id is actually looked up.
 */
package kotlinx.android.synthetic.main.activity_live_shop

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument LiveAvatarView is what findViewByIdCached is asked for, and the declared
 * property type repeats it; both must be edited together if the layout changes this view's class.
 */
private inline val AndroidExtensionsBase.avatar_view: com.global.live.ui.live.view.LiveAvatarView
    get() = findViewByIdCached(this, com.global.live.app.R.id.avatar_view, com.global.live.ui.live.view.LiveAvatarView::class.java)

/**
 * Each read of this getter repeats the lookup, because it has no backing field and the inline
 * accessor is expanded here.
 */
public val Activity.avatar_view: com.global.live.ui.live.view.LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

public val Fragment.avatar_view: com.global.live.ui.live.view.LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

/**
 * fl_avatar, fl_preview, fl_show_propsView, fl_show_store and rootView all come back as plain
 * FrameLayout, so callers get only FrameLayout members and must cast further for anything more
 * specific.
 */
private inline val AndroidExtensionsBase.fl_avatar: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_avatar, android.widget.FrameLayout::class.java)

public val Activity.fl_avatar: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_avatar

public val Fragment.fl_avatar: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_avatar

private inline val AndroidExtensionsBase.fl_preview: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_preview, android.widget.FrameLayout::class.java)

public val Activity.fl_preview: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_preview

public val Fragment.fl_preview: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_preview

/**
 * fl_show_propsView and propsView further down use different ids, so reading one never yields the
 * other, even though their names overlap.
 */
private inline val AndroidExtensionsBase.fl_show_propsView: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_show_propsView, android.widget.FrameLayout::class.java)

public val Activity.fl_show_propsView: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_show_propsView

public val Fragment.fl_show_propsView: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_show_propsView

private inline val AndroidExtensionsBase.fl_show_store: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_show_store, android.widget.FrameLayout::class.java)

public val Activity.fl_show_store: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_show_store

public val Fragment.fl_show_store: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_show_store

/**
 * The property returns an org.libpag.PAGView, not an ImageView or ProgressBar, so callers work
 * with the libpag view API through it.
 */
private inline val AndroidExtensionsBase.imageProgress: org.libpag.PAGView
    get() = findViewByIdCached(this, com.global.live.app.R.id.imageProgress, org.libpag.PAGView::class.java)

public val Activity.imageProgress: org.libpag.PAGView
    get() = (this as AndroidExtensionsBase).imageProgress

public val Fragment.imageProgress: org.libpag.PAGView
    get() = (this as AndroidExtensionsBase).imageProgress

/**
 * indicator, viewpager and titleView here read com.global.live.app.R ids. The activity_medal and
 * activity_log_details files declare properties with the same names against com.global.live.R and
 * com.global.live.room.R, so only the import chooses among them.
 */
private inline val AndroidExtensionsBase.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.app.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val Activity.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * iv_close is also declared in activity_ludo_rank with com.global.base.R.id.iv_close. Importing
 * both packages into one file leaves an unqualified iv_close ambiguous to the compiler.
 */
private inline val AndroidExtensionsBase.iv_close: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_close, android.widget.ImageView::class.java)

public val Activity.iv_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_close

private inline val AndroidExtensionsBase.live_enter_view: com.global.live.ui.live.view.LiveEnterView
    get() = findViewByIdCached(this, com.global.live.app.R.id.live_enter_view, com.global.live.ui.live.view.LiveEnterView::class.java)

public val Activity.live_enter_view: com.global.live.ui.live.view.LiveEnterView
    get() = (this as AndroidExtensionsBase).live_enter_view

public val Fragment.live_enter_view: com.global.live.ui.live.view.LiveEnterView
    get() = (this as AndroidExtensionsBase).live_enter_view

private inline val AndroidExtensionsBase.propsView: com.global.live.ui.live.view.PropsView
    get() = findViewByIdCached(this, com.global.live.app.R.id.propsView, com.global.live.ui.live.view.PropsView::class.java)

public val Activity.propsView: com.global.live.ui.live.view.PropsView
    get() = (this as AndroidExtensionsBase).propsView

public val Fragment.propsView: com.global.live.ui.live.view.PropsView
    get() = (this as AndroidExtensionsBase).propsView

/**
 * rootView is an ordinary id in this layout and is found by that id like every other entry here.
 * It is not worked out from the window or from the fragment's own view.
 */
private inline val AndroidExtensionsBase.rootView: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.rootView, android.widget.FrameLayout::class.java)

public val Activity.rootView: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).rootView

/**
 * The Fragment variant casts the fragment itself, not its view, to AndroidExtensionsBase, so the
 * fragment class must implement that interface.
 */
public val Fragment.rootView: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).rootView

private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.app.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

/**
 * The three tv_store_show_* properties share the FakeBoldTextView type under distinct ids.
 * Pointing one at the wrong id therefore still compiles and passes the class argument, and it
 * silently returns a different text view.
 */
private inline val AndroidExtensionsBase.tv_store_show_description: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_store_show_description, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_store_show_description: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_store_show_description

public val Fragment.tv_store_show_description: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_store_show_description

private inline val AndroidExtensionsBase.tv_store_show_msg: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_store_show_msg, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_store_show_msg: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_store_show_msg

public val Fragment.tv_store_show_msg: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_store_show_msg

private inline val AndroidExtensionsBase.tv_store_show_title: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_store_show_title, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_store_show_title: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_store_show_title

public val Fragment.tv_store_show_title: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_store_show_title

/**
 * viewpager is typed as androidx.viewpager.widget.ViewPager, so code wiring it to indicator must
 * use that ViewPager API.
 */
private inline val AndroidExtensionsBase.viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewByIdCached(this, com.global.live.app.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

public val Activity.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

/**
 * wiv_avatar_ext and wiv_store_show_icon are both WebImageView, so, as with the text views above,
 * only the id tells them apart.
 */
private inline val AndroidExtensionsBase.wiv_avatar_ext: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_avatar_ext, com.global.live.widget.WebImageView::class.java)

public val Activity.wiv_avatar_ext: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_avatar_ext

public val Fragment.wiv_avatar_ext: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_avatar_ext

private inline val AndroidExtensionsBase.wiv_store_show_icon: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_store_show_icon, com.global.live.widget.WebImageView::class.java)

public val Activity.wiv_store_show_icon: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_store_show_icon

public val Fragment.wiv_store_show_icon: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_store_show_icon
