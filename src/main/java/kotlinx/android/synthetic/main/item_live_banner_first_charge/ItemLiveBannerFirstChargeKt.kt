/*
 * Gives an Activity or Fragment a view_first_refill property that returns a WebImageView. Both
 * public getters reuse one private inline accessor built on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_live_banner_first_charge

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.WebImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`view_first_refill`: WebImageView
    get() = findViewByIdCached( this, R.id.view_first_refill, WebImageView::class.java)

val Activity.`view_first_refill`: WebImageView
    get() {
        // The cast requires the Activity to implement AndroidExtensionsBase; any other Activity
        // throws ClassCastException here.
        return (this as AndroidExtensionsBase).view_first_refill
    }

val Fragment.`view_first_refill`: WebImageView
    get() {
        return (this as AndroidExtensionsBase).view_first_refill
    }
