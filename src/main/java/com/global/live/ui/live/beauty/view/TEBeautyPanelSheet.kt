/*
 * Shows a bottom sheet that hosts the effect SDK's panel view for beauty, filter or sticker
 * settings, and keeps the chosen parameters across sessions. On attach it first makes sure the
 * panel resource files are downloaded, then asks the caller-supplied obtainKit for a kit, and only
 * then builds the panel view. The panel list written into the shared TEUIConfig singleton is set
 * before the view and data provider are created. The parameters in use are saved to the common
 * preference when the sheet is dismissed, and applied to the panel the next time it is built. The
 * companion offers helpers that read the same panel files without any view.
 */
package com.global.live.ui.live.beauty.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.edit
import com.bumptech.glide.Glide
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.live.background.AppInstances
import com.global.live.room.databinding.SheetTeBeautyPanelBinding
import com.global.live.ui.live.beauty.TEBeautyPanelResource
import com.global.live.ui.live.beauty.TEFileDownloader
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.effect.beautykit.TEBeautyKit
import com.tencent.effect.beautykit.config.TEUIConfig
import com.tencent.effect.beautykit.manager.TEDownloadManager
import com.tencent.effect.beautykit.model.TEPanelDataModel
import com.tencent.effect.beautykit.model.TEUIProperty
import com.tencent.effect.beautykit.view.panelview.TEPanelView
import com.tencent.effect.beautykit.view.panelview.TEPanelViewCallback
import rx.Observable
import rx.schedulers.Schedulers

class TEBeautyPanelSheet(
    activity: Activity,
    private val obtainKit: (onReady: (TEBeautyKit) -> Unit, onFailed: () -> Unit) -> Unit,
    private val panelType: PanelType = PanelType.ALL,
    private val onEffectStateChange: ((TEBeautyKit.EffectState) -> Unit)? = null
) : BaseBottomSheet(activity), TEPanelViewCallback {

    /**
     * A null panelFiles means no filter, so every entry of PANELS is shown.
     */
    enum class PanelType(val panelFiles: Set<String>?) {
        ALL(null),
        BEAUTY(setOf("beauty_template", "beauty", "beauty_image", "beauty_shape", "beauty_makeup", "makeup")),
        FILTER(setOf("lut")),
        STICKER(setOf("motion_2d", "motion_3d"))
    }

    companion object {

        private const val PANEL_BACKGROUND_COLOR = -0x41000000

        /**
         * List order sets the order of panel data given to the SDK; several file names share the
         * BEAUTY or MOTION category.
         */
        private val PANELS = listOf(
            "beauty_template" to TEUIProperty.UICategory.BEAUTY_TEMPLATE,
            "beauty" to TEUIProperty.UICategory.BEAUTY,
            "beauty_shape" to TEUIProperty.UICategory.BEAUTY,
            "beauty_makeup" to TEUIProperty.UICategory.BEAUTY,
            "lut" to TEUIProperty.UICategory.LUT,
            "makeup" to TEUIProperty.UICategory.MAKEUP,
            "beauty_image" to TEUIProperty.UICategory.BEAUTY,
            "motion_2d" to TEUIProperty.UICategory.MOTION,
            "motion_3d" to TEUIProperty.UICategory.MOTION
        )

        /**
         * Loads the default beauty params of all panels without a TEPanelView.
         * Returns an empty list if TEBeautyPanelResource is not ready.
         */
        fun loadDefaultParams(context: Context): List<TEUIProperty.TESDKParam> {
            if (!TEBeautyPanelResource.isReady()) return emptyList()
            val dataProvider = TELocalizedDataProvider(context)
            dataProvider.panelDataList = PANELS.map { (name, type) ->
                TEPanelDataModel(TEBeautyPanelResource.jsonPath(name), type)
            }
            // getPanelData is called for its side effect of filling usedProperties, which is read
            // next.
            dataProvider.getPanelData(context)
            return dataProvider.usedProperties ?: emptyList()
        }

        /**
         * Pre-downloads the panels' remote icons into Glide's cache.
         * Does nothing if TEBeautyPanelResource is not ready.
         */
        fun preloadIcons(context: Context) {
            if (!TEBeautyPanelResource.isReady()) return
            val appContext = context.applicationContext
            // Parsing runs on the io scheduler and errors are dropped by the empty error handler;
            // the LinkedHashSet keeps each URL once, in first-seen order.
            Observable.fromCallable {
                val dataProvider = TELocalizedDataProvider(appContext)
                dataProvider.panelDataList = PANELS.map { (name, type) ->
                    TEPanelDataModel(TEBeautyPanelResource.jsonPath(name), type)
                }
                val urls = LinkedHashSet<String>()
                collectIcons(dataProvider.getPanelData(appContext), urls)
                urls
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { urls -> urls.forEach { url ->
                        Glide.with(appContext).downloadOnly().load(url).submit()
                    }},
                    {}
                )
        }

        /**
         * Walks the property tree depth-first; a null list ends that branch, and only icons
         * starting with "http" are collected, so local paths are skipped.
         */
        private fun collectIcons(properties: List<TEUIProperty>?, out: MutableSet<String>) {
            properties?.forEach { p ->
                p.icon?.takeIf { it.startsWith("http") }?.let { out.add(it) }
                collectIcons(p.propertyList, out)
            }
        }

        fun show(
            activity: Activity,
            obtainKit: (onReady: (TEBeautyKit) -> Unit, onFailed: () -> Unit) -> Unit,
            panelType: PanelType = PanelType.ALL,
            onDismiss: (() -> Unit)? = null,
            onEffectStateChange: ((TEBeautyKit.EffectState) -> Unit)? = null
        ) {
            TEBeautyPanelSheet(activity, obtainKit, panelType, onEffectStateChange).apply {
                setOnDismissCallback(onDismiss)
            }.showOption()
        }
    }

    private lateinit var binding: SheetTeBeautyPanelBinding
    /**
     * Set only in addPanelView; once non-null, later kit callbacks are ignored and a save happens
     * on dismiss.
     */
    private var beautyKit: TEBeautyKit? = null
    /**
     * Keeps initView to a single run even if the sheet is attached to a window again.
     */
    private var didInitView = false
    private var panelDataProvider: TELocalizedDataProvider? = null

    override fun getView(): View {
        binding = SheetTeBeautyPanelBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    /**
     * Setup runs here rather than in getView so the inflated binding exists and isAttachedToWindow
     * holds for the kit callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    private fun initView() {
        if (didInitView) return
        didInitView = true
        // Retry picks whichever step is still missing: the kit if resources are ready, otherwise
        // the download.
        binding.tvLoadingFailed.setOnClickListener {
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            if (TEBeautyPanelResource.isReady()) requestKit() else loadResource()
        }
        if (TEBeautyPanelResource.isReady()) {
            requestKit()
        } else {
            // The listener is registered before download starts, so progress and failure of this
            // download reach the sheet.
            TEBeautyPanelResource.addListener(resourceListener)
            loadResource()
        }
    }

    private val resourceListener = object : TEBeautyPanelResource.Listener {
        override fun onReady() {
            // Removed on success only; after onFailed it stays registered, so a retry through
            // loadResource still reports back.
            TEBeautyPanelResource.removeListener(this)
            requestKit()
        }

        override fun onFailed() = showLoadingFailed()

        override fun onProgress(percent: Int) {
            binding.pbLoading.progress = percent
        }
    }

    private fun showLoadingFailed() {
        binding.pbLoading.visibility = View.GONE
        binding.tvLoadingFailed.visibility = View.VISIBLE
    }

    private fun requestKit() {
        binding.flLoading.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.VISIBLE
        // Resources are done at this point, so the bar stays full while waiting for the kit.
        binding.pbLoading.progress = 100
        binding.tvLoadingFailed.visibility = View.GONE
        obtainKit(::onKitReady, ::onKitFailed)
    }

    private fun onKitReady(kit: TEBeautyKit) {
        // Drops late or repeated callbacks, such as a kit arriving after dismiss or a second
        // onReady once the panel exists.
        if (!isAttachedToWindow || beautyKit != null) return
        binding.flLoading.visibility = View.GONE
        addPanelView(kit)
    }

    private fun onKitFailed() {
        if (!isAttachedToWindow || beautyKit != null) return
        showLoadingFailed()
    }

    private fun loadResource() {
        binding.flLoading.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.VISIBLE
        binding.tvLoadingFailed.visibility = View.GONE
        TEBeautyPanelResource.download()
        // Seeds the bar with the current progress, so a download already under way does not show
        // zero.
        binding.pbLoading.progress = TEBeautyPanelResource.progress()
    }

    /**
     * TEUIConfig settings and initPanelDataList must come before the TEPanelView is built, because
     * the provider below reads the same shared panelDataList.
     */
    private fun addPanelView(beautyKit: TEBeautyKit) {
        this.beautyKit = beautyKit

        TEUIConfig.getInstance().isLayoutRtl = Language2Util.isRtl()
        TEUIConfig.getInstance().panelBackgroundColor = PANEL_BACKGROUND_COLOR

        initPanelDataList()

        TEDownloadManager.getInstance().setDownloader(TEFileDownloader)
        val panelView = TEPanelView(context).also {
            it.setTEPanelViewCallback(this)
            it.setupWithTEBeautyKit(beautyKit)
        }

        // Saved params go both to the view and, when they parse, to the provider as used params;
        // bad JSON is ignored, leaving the provider without them.
        val lastParamsJson = AppInstances.getCommonPreference().getString("key_te_beauty_params", "") ?: ""
        if (lastParamsJson.isNotEmpty()) {
            panelView.setLastParamList(lastParamsJson)
        }

        panelDataProvider = TELocalizedDataProvider(context).also { provider ->
            provider.panelDataList = TEUIConfig.getInstance().panelDataList
            if (lastParamsJson.isNotEmpty()) {
                runCatching {
                    Gson().fromJson<List<TEUIProperty.TESDKParam>>(
                        lastParamsJson,
                        object : TypeToken<List<TEUIProperty.TESDKParam>>() {}.type
                    )
                }.getOrNull()?.let { provider.setUsedParams(it) }
            }
            panelView.showViewWithProvider(provider, this)
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        binding.layoutSheetDialog.addView(panelView, FrameLayout.LayoutParams(-1, -2))
    }

    /**
     * Detaching the listener first stops resource callbacks from touching a dismissed sheet;
     * nothing is saved if no kit was obtained.
     */
    override fun performDismiss() {
        TEBeautyPanelResource.removeListener(resourceListener)
        beautyKit?.let { saveCurrentBeautyParams(it) }
        super.performDismiss()
    }

    /**
     * The kit's export is stored, except that for BEAUTY and ALL sheets the template entry comes
     * from the provider. Example: export [A, BEAUTY_TEMPLATE old] and provider template new gives
     * [A, BEAUTY_TEMPLATE new]; with no provider template the entry is simply dropped. If parsing
     * fails, an empty list is written and replaces the earlier saved value.
     */
    private fun saveCurrentBeautyParams(beautyKit: TEBeautyKit) {
        val allParams = runCatching {
            Gson().fromJson<List<TEUIProperty.TESDKParam>>(
                beautyKit.exportInUseSDKParam() ?: "[]",
                object : TypeToken<List<TEUIProperty.TESDKParam>>() {}.type
            )
        }.getOrNull() ?: emptyList()

        val merged = allParams.toMutableList()
        if (panelType == PanelType.BEAUTY || panelType == PanelType.ALL) {
            val usedParams = panelDataProvider?.usedProperties?.firstOrNull { it.effectName == "BEAUTY_TEMPLATE" }
            merged.removeAll { it.effectName == "BEAUTY_TEMPLATE" }
            usedParams?.let { merged.add(it) }
        }

        AppInstances.getCommonPreference().edit {
            putString("key_te_beauty_params", Gson().toJson(merged))
        }
    }

    /**
     * Rebuilds the shared list each time; a FILTER sheet gets only the "lut" panel, an ALL sheet
     * all nine entries.
     */
    private fun initPanelDataList() {
        val data = TEUIConfig.getInstance().panelDataList
        data.clear()
        val files = panelType.panelFiles
        PANELS
            .filter { files == null || it.first in files }
            .forEach { (name, type) ->
                data.add(TEPanelDataModel(TEBeautyPanelResource.jsonPath(name), type))
            }
    }

    /**
     * The remaining panel callbacks need no handling here.
     */
    override fun onClickCustomSeg(uiProperty: TEUIProperty?) = Unit
    override fun onCameraClick() = Unit
    override fun onTitleClick(uiProperty: TEUIProperty?) = Unit
    override fun onUpdateEffected(sdkParams: List<TEUIProperty.TESDKParam>?) = Unit
    /**
     * Null states are not passed on, since the caller's callback takes a non-null state.
     */
    override fun onEffectStateChange(effectState: TEBeautyKit.EffectState?) {
        if (effectState != null) {
            onEffectStateChange?.invoke(effectState)
        }
    }
}
