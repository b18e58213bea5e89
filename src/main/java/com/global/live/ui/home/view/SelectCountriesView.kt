/*
 * Shows one country or kind entry as a FrameLayout that inflates its layout once when created.
 * setData then fills in the name, shows or hides the cover image, and applies a selected or
 * unselected look. Each branch sets both visibility and text color, so calling setData again on
 * the same view fully replaces its earlier state.
 */
package com.global.live.ui.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.R
import com.global.live.ui.live.ext.setTextColorRes
import com.global.live.ui.live.net.json.KindJson
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLinearLayout

class SelectCountriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_select_countries, this)
    }

    fun setData(kindJson: KindJson, isSelect: Boolean) {
        // A null name shows as empty text.
        findViewById<FakeBoldTextView>(R.id.tv_countries_title)?.text = kindJson.name ?: ""
        // isEmpty is true for both a null and an empty url; the cover is then GONE and takes no
        // space.
        if (TextUtils.isEmpty(kindJson.url)) {
            findViewById<WebImageView>(R.id.wiv_countries_cover)?.visibility = GONE

        } else {
            findViewById<WebImageView>(R.id.wiv_countries_cover)?.visibility = VISIBLE
            findViewById<WebImageView>(R.id.wiv_countries_cover)?.setImageURI(kindJson.url)
        }
        findViewById<FilletLinearLayout>(R.id.fll_countries).run {
            // The selected state goes on the container, while the title color below is set
            // explicitly for each case.
            isSelected = isSelect
            if (isSelect) {
                this@SelectCountriesView.findViewById<FakeBoldTextView>(R.id.tv_countries_title).setTextColorRes(R.color.CM)
            } else {
                this@SelectCountriesView.findViewById<FakeBoldTextView>(R.id.tv_countries_title).setTextColorRes(R.color.live_black)
            }
        }

    }
}
