/*
 * Exposes the views of one sheet layout as typed properties on Activity and Fragment, each tied to
 * a resource id from com.global.live.room.R.id. For each view, a private getter on
 * AndroidExtensionsBase does the lookup by passing itself, the id and the expected view class to
 * findViewByIdCached. The public Activity and Fragment getters only cast their receiver to
 * AndroidExtensionsBase and delegate to that private getter. The receiver must therefore implement
 * AndroidExtensionsBase, or the cast throws ClassCastException on first access. No state is held
 * here, and every access calls the lookup again.
 */
package kotlinx.android.synthetic.main.sheet_live_pk_all

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument sets the return type, so it must match the view declared in the layout for
 * this id. The other private getters in this file follow the same pattern.
 */
private inline val AndroidExtensionsBase.dim_view: android.view.View
    get() = findViewByIdCached(this, com.global.live.room.R.id.dim_view, android.view.View::class.java)

public val Activity.dim_view: android.view.View
    get() = (this as AndroidExtensionsBase).dim_view

public val Fragment.dim_view: android.view.View
    get() = (this as AndroidExtensionsBase).dim_view

/**
 * Typed as ConstraintLayout here, while the sheet_live_random_pk package declares a property with
 * the same name and id as RoundClipLinearLayout. The imported package therefore decides which type
 * a caller gets.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val Activity.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

private inline val AndroidExtensionsBase.ll_vip_enter: com.global.live.widget.fillet.FilletLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_vip_enter, com.global.live.widget.fillet.FilletLayout::class.java)

public val Activity.ll_vip_enter: com.global.live.widget.fillet.FilletLayout
    get() = (this as AndroidExtensionsBase).ll_vip_enter

public val Fragment.ll_vip_enter: com.global.live.widget.fillet.FilletLayout
    get() = (this as AndroidExtensionsBase).ll_vip_enter

private inline val AndroidExtensionsBase.ll_learn_more: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_learn_more, android.widget.LinearLayout::class.java)

public val Activity.ll_learn_more: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_learn_more

public val Fragment.ll_learn_more: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_learn_more

private inline val AndroidExtensionsBase.ll_pk: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.ll_pk, com.global.live.widget.fillet.RoundClipLinearLayout::class.java)

public val Activity.ll_pk: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = (this as AndroidExtensionsBase).ll_pk

public val Fragment.ll_pk: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = (this as AndroidExtensionsBase).ll_pk

private inline val AndroidExtensionsBase.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.room.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val Activity.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

private inline val AndroidExtensionsBase.viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewByIdCached(this, com.global.live.room.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

public val Activity.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager
