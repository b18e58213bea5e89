/*
 * Builds a center sheet listing one selectable chip per country from countryTab, and keeps
 * selectedCountries in step with the chips' states. The first chip is exclusive: choosing it
 * clears the list and every other chip, choosing any other chip removes it, and removing the last
 * other chip selects it again. selectedCountries is changed in place, so by default those edits
 * land on the same ArrayList held by TabData.select_country_hot_tab. Subclasses can supply their
 * own chip view and restyle the sheet, and both hooks run during construction.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.home.SelectKindView
import com.global.live.ui.live.net.json.KindJson
import com.global.live.ui.live.net.json.TabJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.utils.TabData
import com.global.live.widget.FlowLayout
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

open class SelectCountryHotSheet(
    activity: Activity, var topOffset: Int,
    countryTab: TabJson? = TabData.country_tab,
    val selectedCountries: ArrayList<KindJson>? =TabData.select_country_hot_tab,
    val from:String="party"
) : BaseCenterSheet(activity) {

    val dp8 by lazy { UIUtils.dpToPx(8f) }
    var rootContainer: View? = null

    init {

        rootContainer = findViewById(R.id.layout_sheet_dialog)
        // topOffset sets the height of dim_view2 before any chips are added.
        findViewById<View>(R.id.dim_view2).layoutParams.height = topOffset
        countryTab?.list?.forEachIndexed { i, kindJson ->
            val selectKindView = getSelectKindView()
            val selectKindView_LayoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            selectKindView_LayoutParams.topMargin = dp8
            selectKindView_LayoutParams.bottomMargin = dp8
            selectKindView_LayoutParams.marginStart = dp8
            selectKindView.layoutParams = selectKindView_LayoutParams

            selectKindView.setData(
                kindJson,
                selectedCountries?.contains(kindJson) ?: false
            )
            selectKindView.setOnClickListener {
                // The click only acts when FastClickUtils.isFastClick() returns true.
                if (FastClickUtils.isFastClick()) {
                    // Tapping the first chip always resets the list to that chip alone and logs
                    // again, even if it was already the only selection.
                    if (i == 0) {
                        selectedCountries?.clear()
                        selectedCountries?.add(kindJson)
                        unSelectAll()
                        selectKindView.setData(kindJson, true)
                        liveEvent(context,"click","country", hashMapOf("mid" to HiyaBase.mid,"type" to kindJson.kind_id,"from" to from))
                    } else {
                        // Example: with chips [first, A, B] and selection [first], tapping A gives
                        // [A]. Tapping A again empties the list, so selectFirst restores [first].
                        if (selectedCountries?.contains(kindJson) == true) {
                            selectedCountries.remove(kindJson)
                            selectKindView.setData(kindJson, false)
                            if (selectedCountries.isNullOrEmpty()) {
                                selectFirst()
                            }
                        } else {
                            selectedCountries?.add(kindJson)
                            unSelectFirst()
                            selectKindView.setData(kindJson, true)
                            liveEvent(context,"click","country", hashMapOf("mid" to HiyaBase.mid,"type" to kindJson.kind_id,"from" to from))
                        }
                    }
                }
            }
            findViewById<FlowLayout>(R.id.flow_countries).addView(selectKindView)
        }
        if(TabData.dark_mode_ab==1){
            findViewById<LinearLayout>(R.id.layout_sheet_dialog).setBackgroundResource(com.global.resource.R.drawable.bg_select_country)
        }
        setViewStyle()
    }


    fun unSelectAll() {
        // Every child is cast to SelectKindView, so the FlowLayout must hold nothing else. Only
        // the chip states change here, not selectedCountries.
        val count = findViewById<FlowLayout>(R.id.flow_countries).childCount
        repeat(count) {
            (findViewById<FlowLayout>(R.id.flow_countries).getChildAt(it) as SelectKindView).setKindSelect(
                false
            )
        }
    }

    fun unSelectFirst() {
        if (findViewById<FlowLayout>(R.id.flow_countries).childCount > 0) {
            (findViewById<FlowLayout>(R.id.flow_countries).getChildAt(0) as SelectKindView).let { firstView ->
                firstView.setKindSelect(false)
                // Removes only the last matching entry. The -1 fallback covers both a null list
                // and no match.
                var i  = (selectedCountries?.indexOfLast {
                    firstView.kindJson == it
                })?:-1
                if(i!=-1)
                    selectedCountries?.removeAt(i)
            }
        }
    }


    /**
     * The click handler calls this only after the list has become empty, which keeps the first
     * chip's entry from being added twice.
     */
    fun selectFirst() {
        if (findViewById<FlowLayout>(R.id.flow_countries).childCount > 0) {
            (findViewById<FlowLayout>(R.id.flow_countries).getChildAt(0) as SelectKindView).let {
                it.setKindSelect(true)
                if(it.kindJson!=null)
                it.kindJson?.let { it1 -> selectedCountries?.add(it1) }
            }
        }
    }

    /**
     * Called from init for each country, so an override runs before any subclass properties are
     * initialized.
     */
    open fun getSelectKindView(): SelectKindView {
        return SelectKindView(context)
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_select_home_kind
    }

    /**
     * Empty hook that runs last in init, after the chips and the dark-mode background are in
     * place.
     */
    open fun setViewStyle(){

    }
}
