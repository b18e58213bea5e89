/*
 * Exposes the title and iv_sale_savings views of the view_indicator_title layout as properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the id and the expected widget class. The private AndroidExtensionsBase
 * variants make the same call on their own receiver.
 */
package kotlinx.android.synthetic.main.view_indicator_title

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.title: FakeBoldTextView
    inline get() = findViewByIdCached(this, R.id.title, FakeBoldTextView::class.java)

public val Activity.title: FakeBoldTextView
    inline get() {
        // The cast throws ClassCastException for an Activity that is not an AndroidExtensionsBase,
        // so only such hosts can use these properties.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, FakeBoldTextView::class.java)
    }

public val Fragment.title: FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, FakeBoldTextView::class.java)
    }

private val AndroidExtensionsBase.iv_sale_savings: AppCompatImageView
    inline get() = findViewByIdCached(this, R.id.iv_sale_savings, AppCompatImageView::class.java)

public val Activity.iv_sale_savings: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_sale_savings, AppCompatImageView::class.java)
    }

public val Fragment.iv_sale_savings: AppCompatImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_sale_savings, AppCompatImageView::class.java)
    }
