package kotlinx.android.synthetic.main.sheet_pk_contribution

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = findViewByIdCached(this, com.global.live.room.R.id.viewpager, androidx.viewpager2.widget.ViewPager2::class.java)

public val Activity.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager2.widget.ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager
