/*
 * A selectable kind chip: init inflates the layout into this view, picks the background's
 * state-list fill by TabData.dark_mode_ab, then calls the setViewStyle hook. setData stores a
 * KindJson, shows its name and an optional rounded cover, and applies the selection. Selection
 * drives two things: fllCountries.isSelected switches the state-list fill, while
 * setSelectViewStyle recolors the title. Subclasses can override both open methods.
 */
package com.global.base.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.databinding.LayoutSelectKindBinding
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.setTextColorRes
import com.global.live.ui.live.net.json.KindJson
import com.global.live.utils.UIUtils
import com.global.live.utils.TabData
import com.global.resource.R

open class SelectKindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Assigned only in init, which runs during construction, so it is ready before any public
     * method is called.
     */
    protected val binding: LayoutSelectKindBinding;
    /**
     * Holds the item from the last setData call; null until then.
     */
    var kindJson: KindJson? = null

    //切换对应item 的选择状态
    fun setKindSelect(isSelect: Boolean) {
        // The selected state picks the matching color from the state list set in init, so the
        // background changes without further code.
        binding.fllCountries.isSelected = isSelect
        setSelectViewStyle(isSelect)
    }

    fun setData(kindJson: KindJson, isSelect: Boolean) {
        this.kindJson = kindJson
        binding.tvCountriesTitle.text = kindJson.name ?: ""
        // sub type 4 uses a smaller cover
        if (kindJson.sub_type == 4) {
            // Reassigning the changed params makes the view request a new layout at 20 by 15 dp.
            binding.wivCountriesCover.layoutParams =
                binding.wivCountriesCover.layoutParams.apply {
                    width = UIUtils.dpToPx(20f)
                    height = UIUtils.dpToPx(15f)
                }
        }

        // TextUtils.isEmpty treats both null and an empty url as missing, so the cover is hidden.
        if (TextUtils.isEmpty(kindJson.url)) {
            binding.wivCountriesCover.isVisible = false
        } else {
            binding.wivCountriesCover.isVisible = true
            binding.wivCountriesCover.glideLoad(
                kindJson.url, null, transformations = arrayOf(
                    RoundedCorners(2.dp.toInt())
                )
            )
        }
        // Runs last so the selection's title color replaces the default color set in init.
        setKindSelect(isSelect)
    }


    /**
     * A selected title always uses CB. Unselected titles use CT_SD2 when dark_mode_ab is 1,
     * otherwise CT_12.
     */
    open fun setSelectViewStyle(isSelect: Boolean) {
        if (isSelect) {
            binding.tvCountriesTitle.setTextColorRes(R.color.CB)
        } else {
            if (TabData.dark_mode_ab == 1) {
                binding.tvCountriesTitle.setTextColorRes(R.color.CT_SD2)
            } else {
                binding.tvCountriesTitle.setTextColorRes(R.color.CT_12)
            }
        }
    }


    /**
     * Called at the end of init, so an override runs before the subclass's own property
     * initializers, but binding is already set.
     */
    open fun setViewStyle() {}

    init {

        binding = LayoutSelectKindBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        // When the value is 1, the light_pro selector is used and the title keeps the layout's
        // color. Otherwise the default selector is used and the title gets CT_3.
        if (TabData.dark_mode_ab == 1) {
            binding.fllCountries.filletViewModel.setFillColor(
                ContextCompat.getColorStateList(context, R.color.selector_select_kind_light_pro))
        } else {
            binding.fllCountries.filletViewModel.setFillColor(
                ContextCompat.getColorStateList(context, R.color.selector_select_kind))
            binding.tvCountriesTitle.setTextColor(resources.getColor(R.color.CT_3))
        }
        setViewStyle()
    }

}
