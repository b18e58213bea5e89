/*
 * Exposes four views of the online-audience layout as typed properties on Activity and Fragment:
 * an indicator container, a MagicIndicator, a divider and a ViewPager2. Each public getter casts
 * its receiver to AndroidExtensionsBase. It then delegates to a private inline getter, which
 * passes the receiver, the R.id constant and the expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_online_audience

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.global.live.room.R
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.AndroidExtensionsBase
import android.view.View

/**
 * Both the Activity getter and the Fragment getter below share this private getter, so the id and
 * the expected type for each view are written only once.
 */
private inline val AndroidExtensionsBase.fl_indicator_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_indicator_container, FrameLayout::class.java)

/**
 * The cast throws ClassCastException for any Activity that does not implement
 * AndroidExtensionsBase. The same precondition holds for every public getter in this file,
 * including the Fragment ones.
 */
public val Activity.fl_indicator_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_indicator_container

public val Fragment.fl_indicator_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_indicator_container

private inline val AndroidExtensionsBase.indicator: MagicIndicator
    get() = findViewByIdCached(this, R.id.indicator, MagicIndicator::class.java)

public val Activity.indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

private inline val AndroidExtensionsBase.v_indicator_divider: View
    get() = findViewByIdCached(this, R.id.v_indicator_divider, View::class.java)

public val Activity.v_indicator_divider: View
    get() = (this as AndroidExtensionsBase).v_indicator_divider

public val Fragment.v_indicator_divider: View
    get() = (this as AndroidExtensionsBase).v_indicator_divider

private inline val AndroidExtensionsBase.viewpager2: ViewPager2
    get() = findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java)

public val Activity.viewpager2: ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager2

public val Fragment.viewpager2: ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager2
