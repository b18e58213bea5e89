/*
 * Exposes the tv_chat_title and tv_chat_unread views as typed properties on Activity and Fragment.
 * Each public getter casts its receiver to AndroidExtensionsBase. It then passes that receiver,
 * the id from com.global.live.room.R and the expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_chat_title_indacator_title

import android.app.Activity

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.ProtoTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_chat_title: ProtoTextView
    get() = findViewByIdCached(this, R.id.tv_chat_title, ProtoTextView::class.java)
val Activity.tv_chat_title: ProtoTextView
    get() {
        // The cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, so only such hosts may read these properties.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_chat_title, ProtoTextView::class.java)
    }
val Fragment.tv_chat_title: ProtoTextView
    get() {
        // The Fragment follows the same cast rule as the Activity getter, and the Fragment itself
        // is passed as both receiver and first argument.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_chat_title, ProtoTextView::class.java)
    }
private val AndroidExtensionsBase.tv_chat_unread: FilletTextView
    get() = findViewByIdCached(this, R.id.tv_chat_unread, FilletTextView::class.java)
val Activity.tv_chat_unread: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_chat_unread, FilletTextView::class.java)
    }
val Fragment.tv_chat_unread: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_chat_unread, FilletTextView::class.java)
    }
