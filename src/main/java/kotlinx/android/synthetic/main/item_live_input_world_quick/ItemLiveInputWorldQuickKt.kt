/*
 * Lets an Activity or Fragment read tv_quick, a FakeBoldTextView whose id comes from the room
 * module's R. Both getters go through one private inline accessor on AndroidExtensionsBase, so the
 * host must implement that interface.
 */
package kotlinx.android.synthetic.main.item_live_input_world_quick

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`tv_quick`: FakeBoldTextView
    get() = findViewByIdCached( this, R.id.tv_quick, FakeBoldTextView::class.java)

val Activity.`tv_quick`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_quick
    }

val Fragment.`tv_quick`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_quick
    }
