/*
 * Exposes views of the PK contribution sheet by id from com.global.live.room.R. viewpager can be
 * reached from an Activity, a Fragment or any View. The wealth-rank and charm image and text views
 * exist only as View extensions resolved by KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.sheet_pk_contribution

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.KaceViewUtils

private inline val AndroidExtensionsBase.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = findViewByIdCached(this, com.global.live.room.R.id.viewpager, androidx.viewpager2.widget.ViewPager2::class.java)

/**
 * Needs the activity to implement AndroidExtensionsBase, or the cast throws ClassCastException;
 * the Fragment form below has the same rule.
 */
public val Activity.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager

public val android.view.View.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.viewpager, androidx.viewpager2.widget.ViewPager2::class.java)

/**
 * This and the next three properties have no Activity or Fragment form, so callers must first hold
 * a view that contains them.
 */
public val android.view.View.iv_pk_wealth_rank: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_pk_wealth_rank, android.widget.ImageView::class.java)

public val android.view.View.iv_pk_charm: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_pk_charm, android.widget.ImageView::class.java)

public val android.view.View.tv_pk_wealth_rank: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_pk_wealth_rank, android.widget.TextView::class.java)

public val android.view.View.tv_pk_charm: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_pk_charm, android.widget.TextView::class.java)
