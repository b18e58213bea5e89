/*
 * Gives an Activity or Fragment typed access to a refresh layout, its header, a room header, a tab
 * indicator, a rooms container, a room list and an empty view. Each view has a private
 * AndroidExtensionsBase getter that calls findViewByIdCached with an id from com.global.base.R and
 * the expected class. It also has public Activity and Fragment getters that cast the receiver to
 * AndroidExtensionsBase and delegate to that private getter. Every lookup therefore goes through
 * the receiver's findViewByIdCached, and these getters keep no state of their own.
 */
package kotlinx.android.synthetic.main.fragment_friends_tab

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.global.base.R
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.widget.EmptyView
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Being private and inline, this getter is expanded into the two public getters below. It is the
 * one place that ties ll_refreshLayout to its id and class, so a change of id or widget type is
 * made here once.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
private inline val AndroidExtensionsBase.ll_refreshLayout: SmartRefreshLayout
  get() = findViewByIdCached(this, R.id.ll_refreshLayout, SmartRefreshLayout::class.java)

/**
 * The receiver must implement AndroidExtensionsBase. Otherwise the cast throws ClassCastException
 * the first time the property is read.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.ll_refreshLayout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).ll_refreshLayout

/**
 * The Fragment itself is cast, not its host Activity, so the Fragment class must implement
 * AndroidExtensionsBase even when the Activity does.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.ll_refreshLayout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).ll_refreshLayout

/**
 * The class given to findViewByIdCached must match the declared ClassicsHeader type. Swapping the
 * header widget means changing both here.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
private inline val AndroidExtensionsBase.ch_header_refresh: ClassicsHeader
  get() = findViewByIdCached(this, R.id.ch_header_refresh, ClassicsHeader::class.java)

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.ch_header_refresh: ClassicsHeader
  get() = (this as AndroidExtensionsBase).ch_header_refresh

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.ch_header_refresh: ClassicsHeader
  get() = (this as AndroidExtensionsBase).ch_header_refresh

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * Follows the same private-getter pattern; the id and the FrameLayout class here are the only
 * inputs to the cached lookup.
 */
private inline val AndroidExtensionsBase.fl_my_room_header: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_my_room_header, FrameLayout::class.java)

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.fl_my_room_header: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_my_room_header

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.fl_my_room_header: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_my_room_header

/**
 * mi_select_tab resolves to a MagicIndicator. Activity and Fragment callers reach it through the
 * same cast and cached lookup as every other view in this file.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
private inline val AndroidExtensionsBase.mi_select_tab: MagicIndicator
  get() = findViewByIdCached(this, R.id.mi_select_tab, MagicIndicator::class.java)

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.mi_select_tab: MagicIndicator
  get() = (this as AndroidExtensionsBase).mi_select_tab

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.mi_select_tab: MagicIndicator
  get() = (this as AndroidExtensionsBase).mi_select_tab

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * fl_rooms_container is resolved as a FrameLayout on its own, separately from rv_rooms; the two
 * lookups do not depend on each other.
 */
private inline val AndroidExtensionsBase.fl_rooms_container: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_rooms_container, FrameLayout::class.java)

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.fl_rooms_container: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_rooms_container

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.fl_rooms_container: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_rooms_container

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * rv_rooms resolves to a BaseLoadLayout. Callers receive that layout type from this getter, so
 * code expecting another list widget must go through it.
 */
private inline val AndroidExtensionsBase.rv_rooms: BaseLoadLayout
  get() = findViewByIdCached(this, R.id.rv_rooms, BaseLoadLayout::class.java)

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.rv_rooms: BaseLoadLayout
  get() = (this as AndroidExtensionsBase).rv_rooms

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.rv_rooms: BaseLoadLayout
  get() = (this as AndroidExtensionsBase).rv_rooms

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * fl_empty_view resolves to an EmptyView, not a FrameLayout. The class passed here is what decides
 * the type returned.
 */
private inline val AndroidExtensionsBase.fl_empty_view: EmptyView
  get() = findViewByIdCached(this, R.id.fl_empty_view, EmptyView::class.java)

@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Activity.fl_empty_view: EmptyView
  get() = (this as AndroidExtensionsBase).fl_empty_view

/**
 * Like every public getter in this file, this one adds nothing beyond the cast. What happens when
 * the id is missing from the current view tree is decided by findViewByIdCached.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "EXTENSION_SHADOWED_BY_MEMBER",
    "UNCHECKED_CAST",
    "UNUSED_PARAMETER",
    "RedundantVisibilityModifier"
)
/**
 * FragmentFriendsTab
 */
public val Fragment.fl_empty_view: EmptyView
  get() = (this as AndroidExtensionsBase).fl_empty_view
