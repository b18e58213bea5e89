/*
 * Exposes five views of the pro video list layout as typed properties on Activity and Fragment: a
 * BaseLoadLayout, two LinearLayouts and two TextViews. Each public getter casts its receiver to
 * AndroidExtensionsBase. It then forwards to a private inline getter that calls findViewByIdCached
 * with the receiver, an R.id constant and the expected class. Unlike the room layouts above, these
 * ids come from com.global.live.app.R.
 */
package kotlinx.android.synthetic.main.fragment_pro_video_list

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.base.refresh.BaseLoadLayout
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.refreshLayout: BaseLoadLayout
    get() = findViewByIdCached(this, R.id.refreshLayout, BaseLoadLayout::class.java)

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase. Every
 * Fragment getter in this file has the same precondition.
 */
public val Activity.refreshLayout: BaseLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: BaseLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.ll_btn: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_btn, LinearLayout::class.java)

public val Activity.ll_btn: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_btn

public val Fragment.ll_btn: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_btn

private inline val AndroidExtensionsBase.ll_coin_refill: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_coin_refill, LinearLayout::class.java)

public val Activity.ll_coin_refill: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_coin_refill

public val Fragment.ll_coin_refill: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_coin_refill

private inline val AndroidExtensionsBase.tv_coin_refill: TextView
    get() = findViewByIdCached(this, R.id.tv_coin_refill, TextView::class.java)

public val Activity.tv_coin_refill: TextView
    get() = (this as AndroidExtensionsBase).tv_coin_refill

public val Fragment.tv_coin_refill: TextView
    get() = (this as AndroidExtensionsBase).tv_coin_refill

private inline val AndroidExtensionsBase.tv_nocost_times: TextView
    get() = findViewByIdCached(this, R.id.tv_nocost_times, TextView::class.java)

public val Activity.tv_nocost_times: TextView
    get() = (this as AndroidExtensionsBase).tv_nocost_times

public val Fragment.tv_nocost_times: TextView
    get() = (this as AndroidExtensionsBase).tv_nocost_times
