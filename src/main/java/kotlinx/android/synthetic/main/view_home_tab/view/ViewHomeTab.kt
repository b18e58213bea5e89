/*
 * Repeats the home tab lookups for a plain View receiver, searching that view's subtree through
 * KaceViewUtils.findViewById on every read instead of going through an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.view_home_tab.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.KaceViewUtils

public val View.iv_indicator: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_indicator, AppCompatImageView::class.java)

public val View.tv_tab_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tab_name, FakeBoldTextView::class.java)
