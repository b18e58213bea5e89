/*
 * Exposes the three views of the PK title layout, an icon image and two bold text views, as
 * properties on an Activity or a Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase and asks that base to find the view by its resource id and the class the
 * result must have. The host class therefore has to implement that interface before any property
 * is read. The Activity and Fragment forms of a property run the same lookup and differ only in
 * receiver type.
 */
package kotlinx.android.synthetic.main.view_live_video_pk_title

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_pk_icon: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_pk_icon, AppCompatImageView::class.java)

public val Activity.iv_pk_icon: AppCompatImageView
    get() {
        // The cast is unchecked at compile time, so an Activity that does not implement
        // AndroidExtensionsBase fails here with ClassCastException on first access.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_pk_icon, AppCompatImageView::class.java)
    }

public val Fragment.iv_pk_icon: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_pk_icon, AppCompatImageView::class.java)
    }

private val AndroidExtensionsBase.tv_punishing: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_punishing, FakeBoldTextView::class.java)

public val Activity.tv_punishing: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_punishing, FakeBoldTextView::class.java)
    }

public val Fragment.tv_punishing: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_punishing, FakeBoldTextView::class.java)
    }

private val AndroidExtensionsBase.tv_pk_time: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_pk_time, FakeBoldTextView::class.java)

public val Activity.tv_pk_time: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pk_time, FakeBoldTextView::class.java)
    }

public val Fragment.tv_pk_time: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pk_time, FakeBoldTextView::class.java)
    }
