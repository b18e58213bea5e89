/*
 * Resolves tv_quick as a FakeBoldTextView from any View, with a fresh KaceViewUtils lookup on each
 * access.
 */
package kotlinx.android.synthetic.main.item_live_input_world_quick.view

import android.view.View
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.KaceViewUtils

val View.`tv_quick`: FakeBoldTextView
    get() = KaceViewUtils.findViewById( this, R.id.tv_quick, FakeBoldTextView::class.java)
