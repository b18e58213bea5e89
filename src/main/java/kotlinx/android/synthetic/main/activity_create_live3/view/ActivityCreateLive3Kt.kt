/*
 * Offers the same eight com.global.live.room.R ids as properties on any View. Each getter calls
 * KaceViewUtils.findViewById with the receiver, the id and the expected class. Nothing is stored,
 * so every read runs the lookup again, and reads inside a loop or a bind callback repeat it each
 * time.
 */
package kotlinx.android.synthetic.main.activity_create_live3.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.kanyun.kace.KaceViewUtils

public val View.viewPager: ViewPager2
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.viewPager, ViewPager2::class.java)

public val View.create_tabs: LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.create_tabs, LinearLayout::class.java)

public val View.tab_live: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tab_live, FrameLayout::class.java)

public val View.label_live: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.label_live, TextView::class.java)

/**
 * This uses the same id as the Activity and Fragment indicator_live, but the receiver view is what
 * gets passed to the lookup. The result therefore depends on which view it is called on.
 */
public val View.indicator_live: View
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.indicator_live, View::class.java)

public val View.tab_party: FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tab_party, FrameLayout::class.java)

public val View.label_party: TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.label_party, TextView::class.java)

public val View.indicator_party: View
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.indicator_party, View::class.java)
