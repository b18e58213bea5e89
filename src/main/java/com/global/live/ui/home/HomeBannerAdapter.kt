/*
 * Adapts LiveBannerJson items to a banner carousel, showing each one either as a rounded image or,
 * when the item has a webview URL, as a web page in an MlWebView created on first use. View type 1
 * selects the web holder and any other type selects the image holder. The from value set at
 * construction decides whether show and click events are sent and which source they report. Show
 * events are sent once per item through the item's isReportShowEvent flag, driven by reportShow
 * from the exposure reporter. Image or page load failures are reported once per item through
 * isReportFailEvent, and only when from is non-empty.
 */
package com.global.live.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.LiveBannerJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.LoadFailedResource
import com.global.live.analytics.liveEventBanner
import com.global.live.app.R
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.WebImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerExposureReporter

class HomeBannerAdapter : BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>, BannerExposureReporter {
    // 是否开启自定义上报
    private fun isReportBannerEvent(): Boolean {
        // Only these two sources get custom show and click events; any other from value, null
        // included, reports nothing.
        return from == "recommend_room_banners" || from == "family"
    }

    private fun getBannerEventFrom(): String? {
        // Maps the source tag sent with events: recommend_room_banners becomes feed, and every
        // other value, family included, passes through unchanged, so null stays null.
        return when(from) {
            "recommend_room_banners" -> "feed"
            "family" -> from
            else -> from
        }

    }

    private fun bannerShowEvent(data: LiveBannerJson?) {
        // The once-only flag is stored on the data item itself, so a banner already reported is
        // skipped when the carousel loops back or a holder rebinds, as long as the same object is
        // kept.
        if (isReportBannerEvent() && data != null && !data.isReportShowEvent) {
            val map = hashMapOf<String, Any?>(
                "target_id" to data.id,
                "from" to getBannerEventFrom(),
            )

            liveEventBanner("show", map)

            data.isReportShowEvent = true
        }
    }
    override fun reportShow(position: Int) {
        // Positions outside 0 until itemCount are dropped; with 3 items, position 3 or -1 does
        // nothing. getData is called with the position exactly as given.
        if (position in 0 until itemCount) {
            bannerShowEvent(getData(position))
        }
    }

    private fun bannerClickEvent(data: LiveBannerJson?) {
        // Click events have no once-only flag, so each tap sends one. When data is null the event
        // carries a null target_id.
        if (isReportBannerEvent()) {
            val map = hashMapOf<String, Any?>(
                "target_id" to data?.id,
                "from" to getBannerEventFrom(),
            )

            liveEventBanner("click", map)
        }
    }

    var from : String? = null

    constructor(
        bannerList: List<LiveBannerJson>,
        from: String? = null
    ) : super(bannerList) {
        this.from = from
    }

    /** The library's own version puts its banner-listener click over the page's, so a tap on a banner did nothing. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = onCreateHolder(parent, viewType)

    /**
     * parent must be non-null, because its context is taken with !! and a null parent throws.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view: View =
                LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_web_lazy, parent, false)
            MlBannerWebHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent?.context!!).inflate(com.global.base.R.layout.item_live_banner, parent, false)
            MlBannerHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition maps the carousel's adapter position to the index in the banner list
        // before webview is read, so the type follows the item actually shown.
        val webview = getData(getRealPosition(position)).webview
        if (!webview.isNullOrEmpty()) {
            return 1
        }
        // Items without a webview URL fall back to the base type, which onCreateHolder builds as
        // an image banner because it is not 1.
        return super.getItemViewType(position)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: LiveBannerJson?,
        position: Int,
        size: Int
    ) {
        // Two separate type checks; a holder of neither class is left unbound.
        if(holder is MlBannerHolder){
            holder.bind(data)
        }
        if(holder is MlBannerWebHolder){
            holder.bind(data)
        }
    }

    inner class MlBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val wiv_banner : WebImageView = view.findViewById(R.id.wiv_banner)
        var data : LiveBannerJson? = null

        init {
            // The listener reads the holder's data at tap time, so it follows whatever bind set
            // last; null data gives a null link.
            view.setOnClickListener {
                SchemeUtils.openActivityByUrl(view.context, data?.link, "banner")
                bannerClickEvent(data)
            }
        }

        var hierarchy: GenericDraweeHierarchy? = null

        /**
         * 获取banner图的圆角及占位背景，首次获取时创建
         */
        private val wVHierarchy: GenericDraweeHierarchy?
            get() {
                // Built once per holder, cached in hierarchy and reused on every later bind.
                if (hierarchy == null) {
                    val builder: GenericDraweeHierarchyBuilder = GenericDraweeHierarchyBuilder(itemView.resources)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setRoundingParams(RoundingParams.fromCornersRadius(8.dp))
                    // The placeholder logo and background depend on HiyaBase.isGame(). The game
                    // case gets a two-colour gradient, and the other case sets both gradient stops
                    // to one colour, giving a flat fill.
                    var id = if(HiyaBase.isGame()){
                        com.global.resource.R.drawable.icon_placeholder_banner_logo_game
                    } else {
                        com.global.resource.R.drawable.icon_placeholder_banner_logo_black
                    }
                    var colors = if(HiyaBase.isGame()){
                        intArrayOf(ColorUtils.parseColor("#D2DAE9"), ColorUtils.parseColor("#B7B2D0"))
                    } else {
                        intArrayOf(ColorUtils.parseColor("#32323F"), ColorUtils.parseColor("#32323F"))
                    }
                    // When createLayerDrawable returns null, no placeholder is set and the
                    // hierarchy keeps only its scaling and rounding.
                    createLayerDrawable(itemView.context, id, colors, UIUtils.dpToPx(8f).toFloat())?.let { builder.setPlaceholderImage(it, ScalingUtils.ScaleType.FIT_XY) }
                    hierarchy = builder.build()
                }
                return hierarchy
            }

        private fun createLayerDrawable(
            context: Context,
            drawableID: Int,
            gradientColors: IntArray,
            cornerRadius: Float
        ): Drawable? {
            // Below Android M no drawable is built and null is returned. On M and later the
            // gradient is layer 0 under the logo at layer 1, which is centred, and the logo
            // drawable must exist because of the !!.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val layerDrawable =
                    ContextCompat.getDrawable(context, drawableID)
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                gradientDrawable.cornerRadius = cornerRadius
                val layerDrawable2 =
                    LayerDrawable(arrayOf(gradientDrawable, layerDrawable!!))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    layerDrawable2.setLayerGravity(1, Gravity.CENTER)
                }
                return layerDrawable2
            }
            return null
        }

        fun bind(data: LiveBannerJson?){
            this.data = data
            val url = data?.cover
            val wvHierarchy = wVHierarchy
            if(wvHierarchy!=null) wiv_banner.hierarchy = wvHierarchy
            // The callback's error argument supplies the reported message. A report is sent at
            // most once per item and only when from is non-empty; kind 0 here and kind 1 in the
            // web holder tell the two banner forms apart.
            wiv_banner.setImageURIEvent(url){
                if(!from.isNullOrEmpty() && this.data.let { it?.isReportFailEvent == false }){
                    val map = hashMapOf<String, Any?>(
                        "from" to from,
                        "url" to data?.cover,
                        "jump_to" to data?.link,
                        "error" to it?.message,
                        "kind" to 0
                    )
                    LoadFailedResource.loadFailedResourceEvent(map)
                    this.data?.isReportFailEvent = true
                }
            }
        }
    }

    inner class MlBannerWebHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var mData : LiveBannerJson? = null
        var webView : MlWebView? = null
        var url : String? = null

        /**
         * Creates the web view on first use and adds it to the container at full size. The failure
         * callback is installed only if from was non-empty at that moment.
         */
        private fun initWebView() {
            if(webView==null){
                webView = MlWebView(itemView.context)
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                itemView.findViewById<ViewGroup>(R.id.cv_webview_container).addView(webView, params)
                if(!from.isNullOrEmpty()){
                    webView?.setloadOver({
                    }) { i: Int?, s: String?, s1: String? ->
                        if(!from.isNullOrEmpty() && mData.let { it?.isReportFailEvent == false }){
                            val map = hashMapOf<String, Any?>(
                                "from" to from,
                                "url" to url,
                                "kind" to 1,
                                "error" to "errorCode:"+i+" des:"+s,
                            )
                            LoadFailedResource.loadFailedResourceEvent(map)
                            mData?.isReportFailEvent = true
                        }
                    }
                }
            }


        }

        fun bind(data: LiveBannerJson?){
            mData = data
            // Reloads only when the webview URL differs from the last one loaded, so rebinding the
            // same URL keeps the current page. A null or empty URL leaves the page as it was,
            // while mData is still updated.
            if(data!=null && !data.webview.isNullOrEmpty() && url != data.webview){
                url = data.webview
                // View.post defers creation and loading until after bind returns, running them on
                // the item view's UI thread queue.
                itemView.post {
                    if(webView==null){
                        initWebView()
                    }
                    webView?.loadUrl(data.webview ?: "")
                }
            }
        }
    }
}
