/*
 * Shows a center sheet of selectable country chips in a FlowLayout, one SelectKindView per entry
 * of TabData.country_tab, and keeps the shared TabData.select_country list in step with which
 * chips look selected. The first chip is an exclusive choice: picking it clears the rest, picking
 * any other chip drops it, and emptying the selection re-selects it. Subclasses can change the
 * chip view and the styling through the open hooks.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.home.SelectKindView
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.utils.TabData
import com.global.live.widget.FlowLayout
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

open class SelectCountryV2Sheet(activity: Activity, var topOffset: Int) :
    BaseCenterSheet(activity) {

    var rootContainer: View? = null

    var from: String? = null

    val dp8: Int by lazy {
        UIUtils.dpToPx(8f)
    }

    init {
        initView()
        // Sizes the dim_view2 strip from the caller-supplied topOffset, in pixels. Nothing else in
        // this class reads topOffset.
        findViewById<View>(R.id.dim_view2).layoutParams.height = topOffset
        // If country_tab or its list is null, no chips are built. A chip starts selected when its
        // json is already in select_country.
        TabData.country_tab?.list?.forEachIndexed { index, json ->

            getSelectKindView().apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp8
                    bottomMargin = dp8
                    marginStart = dp8
                }
                setData(json, TabData.select_country?.contains(json) == true)
                setOnClickListener {
                    if (!FastClickUtils.isFastClick()) return@setOnClickListener

                    // The first entry is exclusive: selecting it clears every other selection
                    if (index == 0) {
                        // Clicking the first chip while it is already selected still leaves it as
                        // the only selection, so it cannot be toggled off.
                        TabData.select_country?.run {
                            clear()
                            add(json)
                        }
                        // unSelectAll also clears the first chip's look, so setData must come
                        // after it to mark this chip selected again.
                        unSelectAll()
                        setData(json, true)
                        context.liveEvent(
                            "click", "country",
                            hashMapOf<String, Any?>().apply {
                                put("mid", HiyaBase.mid)
                                put("type", json.kind_id)
                                from?.let {
                                    put("from", it)
                                }
                            })
                        return@setOnClickListener
                    }

                    // This is the deselect path, and it sends no analytics event. Example: with
                    // only B selected, clicking B empties the list, and selectFirst puts the first
                    // chip back, giving [first].
                    if (TabData.select_country?.contains(json) == true) {
                        TabData.select_country?.remove(json)
                        setData(json, false)
                        if (TabData.select_country?.isEmpty() == true) {
                            selectFirst()
                        }
                        return@setOnClickListener
                    }

                    // Example: with the selection [first], clicking B adds B, then unSelectFirst
                    // removes the first chip's json, leaving [B].
                    TabData.select_country?.add(json)
                    unSelectFirst()
                    setData(json, true)

                    context.liveEvent(
                        "click", "country",
                        hashMapOf<String, Any?>().apply {
                            put("mid", HiyaBase.mid)
                            put("type", json.kind_id)
                            from?.let {
                                put("from", it)
                            }
                        })
                }
                // Chips are appended in list order, so child 0 of flow_countries is the index-0
                // entry that unSelectFirst and selectFirst work on.
                this@SelectCountryV2Sheet.findViewById<FlowLayout>(R.id.flow_countries).addView(this)
            }
        }
        // Only the value 1 switches to the light background drawable. Any other value keeps the
        // layout's own background.
        if (TabData.dark_mode_ab == 1) {
            findViewById<LinearLayout>(R.id.layout_sheet_dialog)
                .setBackgroundResource(R.drawable.bg_select_country_light)
        }
        // This runs last, so subclass styling sees every chip already added and the background
        // already chosen.
        setViewStyle()
    }

    private fun initView() {
        rootContainer = findViewById<LinearLayout>(R.id.layout_sheet_dialog)
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_select_home_kind
    }

    open fun setViewStyle() {

    }

    /**
     * Every chip is created here, so a subclass can return its own SelectKindView subtype.
     */
    open fun getSelectKindView(): SelectKindView {
        return SelectKindView(context)
    }

    /**
     * This changes only the chips' look and leaves select_country for the caller to update. Every
     * child of flow_countries is cast to SelectKindView.
     */
    fun unSelectAll() {
        for (i in 0 until findViewById<FlowLayout>(R.id.flow_countries).childCount) {
            (findViewById<FlowLayout>(R.id.flow_countries).getChildAt(i) as SelectKindView).setKindSelect(
                false
            )
        }
    }

    /**
     * Clears the first chip's look and removes one matching json from select_country. If several
     * entries match, the one at the highest index is removed, because the loop keeps overwriting
     * remove.
     */
    fun unSelectFirst() {
        if (findViewById<FlowLayout>(R.id.flow_countries).childCount > 0) {
            val view =
                findViewById<FlowLayout>(R.id.flow_countries).getChildAt(0) as SelectKindView
            view.setKindSelect(false)
            var remove = -1
            TabData.select_country?.forEachIndexed { index, json ->
                if (view.kindJson == json) {
                    remove = index
                }
            }
            if (remove != -1) {
                TabData.select_country?.removeAt(remove)
            }
        }
    }

    /**
     * Adds the first chip's json without checking for a duplicate. In this class it is reached
     * only when select_country has just become empty.
     */
    fun selectFirst() {
        if (findViewById<FlowLayout>(R.id.flow_countries).childCount > 0) {
            val view =
                findViewById<FlowLayout>(R.id.flow_countries).getChildAt(0) as SelectKindView
            view.setKindSelect(true)
            if (view.kindJson != null) {
                TabData.select_country?.add(view.kindJson!!)
            }
        }
    }
}
