/*
 * Adds one inflated row per option and reports a tap through the onSelect callback when built with
 * one, or else through the base class's listener. Rows carry each option's tag and extra, and
 * items keeps the options so a tapped row's tag maps back to its OptionItem.
 */
package com.global.live.widget.bottomSheet.bottom

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.global.resource.R

/**
 * The plain list of options (dialog_bottom_select) with a cancel row.
 */
open class SelectBottomSheet(activity: Activity, listener: OnSheetItemClickListener?) :
    BaseSelectBottomSheet(activity, listener) {
    private var onSelect: ((BaseSelectBottomSheet, OptionItem?) -> Unit)? = null
    private val items = ArrayList<OptionItem>()

    /** The callback gets the sheet and the picked option. */
    constructor(activity: Activity, onSelect: (BaseSelectBottomSheet, OptionItem?) -> Unit) : this(activity, null as OnSheetItemClickListener?) {
        // Set after init has run, so onSelect is still null while init wires the views.
        this.onSelect = onSelect
    }

    init {
        // Cancel and a tap on the dim area close the sheet without calling either callback.
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        mDimView?.setOnClickListener { dismiss() }
    }

    override fun getLayoutResId(): Int? = R.layout.dialog_bottom_select

    open fun addItems(options: List<OptionItem>) {
        val container = findViewById<LinearLayout>(R.id.ll_options) ?: return
        options.forEach { item ->
            items.add(item)
            val row = LayoutInflater.from(context).inflate(R.layout.layout_option_view, container, false) as TextView
            row.text = item.title
            if (item.color != 0) row.setTextColor(item.color)
            row.isSelected = item.isSelected
            row.tag = item.tag
            row.setTag(R.id.sheet_extra, item.extra)
            row.setOnClickListener(this)
            container.addView(row)
        }
    }

    override fun onClick(v: android.view.View) {
        val select = onSelect
        if (select != null) {
            dismiss()
            // The first option with the row's tag is passed, so of several options with the same
            // tag only the first is reported; no match passes null.
            select(this, items.firstOrNull { it.tag == v.tag })
        } else {
            super.onClick(v)
        }
    }
}
