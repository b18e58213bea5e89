/*
 * Gives any View typed access to the same four online-audience children. Each getter calls
 * KaceViewUtils.findViewById with the receiver, an R.id constant and the expected class, with no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.fragment_online_audience.view

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.global.live.room.R
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.KaceViewUtils

public val View.fl_indicator_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_indicator_container, FrameLayout::class.java)

public val View.indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.indicator, MagicIndicator::class.java)

public val View.v_indicator_divider: View
    get() = KaceViewUtils.findViewById(this, R.id.v_indicator_divider, View::class.java)

public val View.viewpager2: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.viewpager2, ViewPager2::class.java)
