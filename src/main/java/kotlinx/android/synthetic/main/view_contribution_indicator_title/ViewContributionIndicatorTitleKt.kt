/*
 * Exposes the title and tv_new views as typed properties on Activity and Fragment, using ids from
 * com.global.live.room.R. title resolves to FakeBoldTextView and tv_new to AppCompatTextView. Each
 * public getter casts its receiver to AndroidExtensionsBase and hands it, the id and the class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_contribution_indicator_title

import android.app.Activity

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.title: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.title, FakeBoldTextView::class.java)
val Activity.title: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, FakeBoldTextView::class.java)
    }
val Fragment.title: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, FakeBoldTextView::class.java)
    }
private val AndroidExtensionsBase.tv_new: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_new, AppCompatTextView::class.java)
val Activity.tv_new: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        // As with title, this cast fails with ClassCastException when the Activity does not
        // implement AndroidExtensionsBase.
        return base.findViewByIdCached(base, R.id.tv_new, AppCompatTextView::class.java)
    }
val Fragment.tv_new: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_new, AppCompatTextView::class.java)
    }
