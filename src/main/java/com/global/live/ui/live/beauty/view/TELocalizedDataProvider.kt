package com.global.live.ui.live.beauty.view

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.effect.beautykit.model.TEPanelDataModel
import com.tencent.effect.beautykit.model.TEUIProperty
import com.tencent.effect.beautykit.provider.TEPanelDataProvider
import java.io.File

/**
 * The beauty panels' data: each panel's downloaded JSON file (a list of items) read in panel order,
 * and the effect params in use, as the sheet sets them from the saved ones.
 */
class TELocalizedDataProvider(private val context: Context) : TEPanelDataProvider {
    override var panelDataList: List<TEPanelDataModel>? = null

    private var usedParams: List<TEUIProperty.TESDKParam>? = null

    override val usedProperties: List<TEUIProperty.TESDKParam>?
        get() = usedParams

    override fun getPanelData(context: Context): List<TEUIProperty>? =
        panelDataList?.flatMap { read(it.jsonFilePath) }

    override fun setUsedParams(params: List<TEUIProperty.TESDKParam>) {
        usedParams = params
    }

    /** A missing or malformed file gives no items. */
    private fun read(path: String): List<TEUIProperty> = runCatching {
        Gson().fromJson<List<TEUIProperty>>(File(path).readText(), object : TypeToken<List<TEUIProperty>>() {}.type)
    }.getOrNull().orEmpty()
}
