/*
 * Gives any View typed access to the same three ids by calling KaceViewUtils.findViewById with
 * that view as the root. No cast is needed here, and nothing in these getters keeps the result, so
 * each read repeats the call.
 */
package kotlinx.android.synthetic.main.layout_select_kind.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.KaceViewUtils

val View.fll_countries: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fll_countries, FilletLinearLayout::class.java)
val View.wiv_countries_cover: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_countries_cover, AppCompatImageView::class.java)
val View.tv_countries_title: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_countries_title, FakeBoldTextView::class.java)
