// Stand-in for Tencent's beauty kit's panel data source type (beauty kit UI, not served): what the panel sheet reads from a provider.
package com.tencent.effect.beautykit.provider

import android.content.Context
import com.tencent.effect.beautykit.model.TEPanelDataModel
import com.tencent.effect.beautykit.model.TEUIProperty

interface TEPanelDataProvider {
    var panelDataList: List<TEPanelDataModel>?

    val usedProperties: List<TEUIProperty.TESDKParam>?

    fun getPanelData(context: Context): List<TEUIProperty>?

    fun setUsedParams(params: List<TEUIProperty.TESDKParam>)
}
