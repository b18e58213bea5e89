/*
 * Gives Activity and Fragment receivers typed accessors for four views of the VIP honor history
 * screen. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached on it, passing that same object as the first argument along with the id and
 * the class. The Activity or Fragment must therefore implement AndroidExtensionsBase, because the
 * cast uses as and any other receiver throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.fragment_vip_honor_history

import android.app.Activity
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.global.live.app.R
import com.global.live.widget.EmptyView
import com.kanyun.kace.AndroidExtensionsBase

public inline val Activity.fl_vip_honor_history_container: FrameLayout
    get() {
        // The cast is not checked at compile time, so an Activity without AndroidExtensionsBase
        // fails here with ClassCastException instead of yielding null.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_vip_honor_history_container, FrameLayout::class.java)
    }

public inline val Fragment.fl_vip_honor_history_container: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_vip_honor_history_container, FrameLayout::class.java)
    }

/**
 * This private counterpart serves receivers already typed as AndroidExtensionsBase, so it needs no
 * cast, and it uses the same id and class as the public getters above.
 */
private inline val AndroidExtensionsBase.fl_vip_honor_history_container: FrameLayout
    get() = this.findViewByIdCached(this, R.id.fl_vip_honor_history_container, FrameLayout::class.java)

public inline val Activity.rv_vip_honor_list: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_vip_honor_list, RecyclerView::class.java)
    }

public inline val Fragment.rv_vip_honor_list: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_vip_honor_list, RecyclerView::class.java)
    }

private inline val AndroidExtensionsBase.rv_vip_honor_list: RecyclerView
    get() = this.findViewByIdCached(this, R.id.rv_vip_honor_list, RecyclerView::class.java)

public inline val Activity.scroll_view_container: NestedScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scroll_view_container, NestedScrollView::class.java)
    }

public inline val Fragment.scroll_view_container: NestedScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scroll_view_container, NestedScrollView::class.java)
    }

private inline val AndroidExtensionsBase.scroll_view_container: NestedScrollView
    get() = this.findViewByIdCached(this, R.id.scroll_view_container, NestedScrollView::class.java)

/**
 * The same property name and id are also declared for View receivers in the view subpackage, and
 * the import at a call site decides which getter it binds to.
 */
public inline val Activity.emptyView: EmptyView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.emptyView, EmptyView::class.java)
    }

public inline val Fragment.emptyView: EmptyView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.emptyView, EmptyView::class.java)
    }

private inline val AndroidExtensionsBase.emptyView: EmptyView
    get() = this.findViewByIdCached(this, R.id.emptyView, EmptyView::class.java)
