/*
 * Drives a banner carousel built on the youth banner library's BannerAdapter and picks one of
 * three holders for each item: a rounded cover image, a web page, or an animated cover under a
 * frame image. An optional IMlBannerAdapterProxy is asked first when holders are created, view
 * types are chosen, items are bound and view ratios are reset; the built-in behaviour runs only
 * where the proxy returns null or false. The from value decides which analytics run. Show and
 * click events are sent for room and union banners, and load-failure events for room banners only.
 * Flags stored on each LiveBannerJson stop the show and failure events from repeating for the same
 * item.
 */
package com.global.live.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.galbelor.tieba.ServerConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.getDp
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.LiveBannerJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.LoadFailedResource
import com.global.live.analytics.liveEvent
import com.global.live.analytics.liveEventBanner
import com.global.live.ui.live.adapter.IMlBannerAdapterProxy
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.WebImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerExposureReporter

/**
 *<pre>
 *
 *
 *  describe: banner控件handle
 *
 *</pre>
 */
class MlBannerAdapter(
    bannerList: List<LiveBannerJson>,
    /** 定义哪里用到了banner **/
    val from: String? = null
) : BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>(bannerList), IMlBannerAdapterProxy,
    BannerExposureReporter {

    /**
     * Holders copy this reference when they are created, so it must be set through
     * setProxyInstanceProxy before the carousel builds its holders; holders created earlier keep
     * null.
     */
    var iMlBannerAdapterProxy: IMlBannerAdapterProxy? = null

    //是否上报加载失败事件
    private val isReportLoadFailEvent: Boolean
        get() =from=="room_banner"
    /**
     * Failure reports only run when isReportLoadFailEvent is true, which needs from to be
     * room_banner, so in practice this always yields live_room_banners.
     */
    private val loadFailEventFrom: String?
        get() = if(from=="room_banner") "live_room_banners" else from

    //是否上报Banner显示、点击事件
    private val isReportBannerEvent: Boolean
        get() = from=="room_banner"||from=="union_banner"

    /**
     * Maps the caller's tag to the value sent as from on show and click events: room_banner
     * becomes room and union_banner becomes agy. Any other tag is passed through unchanged,
     * although isReportBannerEvent stops those tags from being sent.
     */
    private val bannerEventFrom: String?
        get() = when (from) {
            "room_banner" -> "room"
            "union_banner" -> "agy"
            else -> from
        }

    /**
     * Checks the range so an index outside 0 until itemCount reports nothing instead of calling
     * getData with it.
     */
    override fun reportShow(position: Int) {
        if (position >= 0 && position < itemCount) {
            bannerShowEvent(getData(position))
        }
    }

    //*****************************Analytics***********************************
    //banner显示事件上报
    private fun bannerShowEvent(data: LiveBannerJson?) {
        // isReportShowEvent lives on the data object, so an item that appears again as the
        // carousel loops, or is rebound after recycling, is reported once in total rather than
        // once per appearance.
        if(isReportBannerEvent&&data!=null&&!data.isReportShowEvent){
            liveEventBanner("show", hashMapOf<String, Any?>().apply {
                put("target_id",data.id)
                put("from",bannerEventFrom)
            })
            data.isReportShowEvent=true
        }

    }

    //banner点击事件上报
    private fun bannerClickEvent(data: LiveBannerJson?) {
        // Unlike the show event, this has no per-item flag, so every tap is reported.
        if (isReportBannerEvent) {
            liveEventBanner("click",
                hashMapOf<String, Any?>().apply {
                    put("target_id",data?.id)
                    put("from",bannerEventFrom)
                })
        }

    }

    //设置代理实例
    override fun setProxyInstanceProxy(proxy: IMlBannerAdapterProxy) {
        // Stores the proxy that later calls to onCreateHolder, getItemViewType, onBindView and the
        // holders' ratio reset will consult first.
        iMlBannerAdapterProxy = proxy
    }

    /** The library's own version puts its banner-listener click over each holder's own, so a tap on a banner did nothing. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = onCreateHolder(parent, viewType)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // A non-null holder from the proxy replaces all three built-in holder types, and those
        // holders are then bound only through bindProxy.
        iMlBannerAdapterProxy?.onCreateHolderProxy(parent, viewType)?.let { holder ->
            return holder
        }
        // The view types match getItemViewType. 2 inflates the frame-and-cover layout, 1 inflates
        // the web layout, and any other value, including the library default, inflates the plain
        // image layout.
        return when (viewType) {
            2 -> MlBannerWebHomeGiftHolder(
                LayoutInflater.from(parent?.context!!).inflate(
                    com.global.live.app.R.layout.item_live_banner_web_home_gift,
                    parent,
                    false
                ), iMlBannerAdapterProxy)
            1 -> {
                MlBannerWebHolder(
                    LayoutInflater.from(parent?.context!!).inflate(
                        com.global.live.app.R.layout.item_live_banner_web,
                        parent,
                        false
                    ), iMlBannerAdapterProxy
                )
            }
            else -> {
                MlBannerHolder(
                    LayoutInflater.from(parent?.context!!).inflate(
                        R.layout.item_live_banner,
                        parent,
                        false
                    ), iMlBannerAdapterProxy)
            }
        }
    }

    /**
     * getRealPosition turns the carousel's looping position into an index into the data list
     * before the item is looked up.
     */
    override fun getItemViewType(position: Int): Int {
        iMlBannerAdapterProxy?.getItemViewTypeProxy(
            getData(
                getRealPosition(
                    position
                )
            )
        )?.let { itemViewType ->
            return itemViewType
        }
        // frame is tested before webview, so an item with both set, for example frame "a.png" and
        // webview "b.html", gets type 2. The elvis binds tighter than the comparison, so a null
        // frame counts as length 0.
        if (getData(getRealPosition(position)).frame?.length ?: 0 > 0) return 2
        if (getData(getRealPosition(position)).webview?.length ?: 0 > 0) return 1
        // Falls back to the library's own view type when neither string is set, and onCreateHolder
        // maps that value to the plain image holder.
        return super.getItemViewType(position)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: LiveBannerJson?,
        position: Int,
        size: Int,
    ) {
        (holder as? MlBannerHolder)?.bind(data)
        (holder as? MlBannerWebHolder)?.bind(data)
        (holder as? MlBannerWebHomeGiftHolder)?.bind(data)
        // The proxy's bind runs after the built-in binds, so proxy changes are applied on top of
        // them.
        iMlBannerAdapterProxy?.bindProxy(data)
    }

    /**
     * Sends a resource click tagged with the raw from value rather than the mapped
     * bannerEventFrom.
     */
    fun uploadResourcePoint(view: View, data: LiveBannerJson?) {
        liveEvent(view.context, "click", "resource", hashMapOf<String, Any?>().apply {
            put("from", from)
            put("target_id", data?.id)
        })
    }


    /**
     * Holds a plain image banner. A tap opens data.link and reports a click, and the cover is
     * drawn with a cached rounded hierarchy and placeholder.
     */
    inner class MlBannerHolder(
        view: View,
        val iMlBannerAdapterProxy: IMlBannerAdapterProxy?
    ) :
        RecyclerView.ViewHolder(view) {

        val wiv_banner = view.findViewById<WebImageView>(com.global.live.app.R.id.wiv_banner)

        /**
         * Replaced on every bind; the click listener set up in init reads it at tap time, so the
         * tap always follows the current item.
         */
        var data: LiveBannerJson? = null
        var hierarchy: GenericDraweeHierarchy? = null

        init {
            // The navigation source is always the string banner, whatever from is.
            view.setOnClickListener {
                SchemeUtils.openActivityByUrl(view.context, data?.link,"banner")
                bannerClickEvent(data)
            }
        }

        fun bind(data: LiveBannerJson?) {
            this.data = data
            wiv_banner?.setImageURIEvent(data?.cover) { e ->
                if (isReportLoadFailEvent) {
                    // The flag is read and set on the holder's current data, so each item reports
                    // at most one image-load failure; kind 0 marks an image failure.
                    if (this.data?.isReportFailEvent == false) {
                        LoadFailedResource.loadFailedResourceEvent(
                            hashMapOf<String, Any?>().apply {
                                put("from", loadFailEventFrom)
                                put("url", data?.cover)
                                put("jump_to", data?.link)
                                put("error", e?.message)
                                put("kind", 0)
                            })
                        this.data?.isReportFailEvent = true
                    }
                }
            }
            // The hierarchy is built on the first bind and reused on later binds of the same
            // holder.
            getWVHierarchy()?.let { wiv_banner.hierarchy = it }
            // A true result from the proxy means it has adjusted the view itself, so the default
            // margin logic is skipped.
            if (iMlBannerAdapterProxy != null && iMlBannerAdapterProxy.resetViewRatio(
                    itemView,
                    data
                )
            ) return
            resetViewRatio(itemView, data)
        }

        private fun getWVHierarchy(): GenericDraweeHierarchy? {
            // Corners are rounded to 8dp and the image is stretched with FIT_XY. The placeholder
            // is a light gray flat gradient with a white logo by default, and HiyaBase.isGame
            // switches both the logo and the gradient colours.
            if (hierarchy == null) {
                val builder = GenericDraweeHierarchyBuilder(itemView.resources)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setRoundingParams(RoundingParams.fromCornersRadius(getDp(8)))
                var drawableID = com.global.resource.R.drawable.icon_placeholder_banner_logo_white
                var gradientColors = intArrayOf(
                    ColorUtils.parseColor("#F5F5F5"),
                    ColorUtils.parseColor("#F5F5F5")
                )

                if (HiyaBase.isGame) {
                    drawableID = com.global.resource.R.drawable.icon_placeholder_banner_logo_game

                    gradientColors = intArrayOf(
                        ColorUtils.parseColor("#D2DAE9"),
                        ColorUtils.parseColor("#B7B2D0")
                    )

                }
                val layerDrawable = createLayerDrawable(
                    itemView.context,
                    drawableID,
                    gradientColors,
                    UIUtils.dpToPx(8f).toFloat()
                )
                // On API levels below 23, createLayerDrawable returns null and the hierarchy is
                // built with no placeholder image.
                if (layerDrawable != null) {
                    builder.setPlaceholderImage(layerDrawable, ScalingUtils.ScaleType.FIT_XY)
                }
                hierarchy = builder.build()
            }
            return hierarchy
        }

        /**
         * Returns a two-layer drawable: index 0 is the rounded gradient filling the bounds and
         * index 1 is the logo.
         */
        private fun createLayerDrawable(
            context: Context,
            drawableID: Int,
            gradientColors: IntArray,
            cornerRadius: Float,
        ): Drawable? {

            // 检查 API 版本以决定是否支持 setLayerGravity（API 23+）
            val supportsLayerGravity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            // 低版本不生成占位图
            if (!supportsLayerGravity) return null

            // 获取正方形的资源图片
            val logo = ContextCompat.getDrawable(context, drawableID)

            // 创建渐变背景
            val background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                gradientColors
            ).apply {
                setCornerRadius(cornerRadius)
            }

            // 创建 LayerDrawable，将圆角渐变背景和图片叠加
            return LayerDrawable(arrayOf(background, logo!!)).apply {
                if (supportsLayerGravity) {
                    // Index 1 is the logo layer. Centering it keeps the logo at its own size
                    // instead of letting it stretch to the banner's bounds.
                    setLayerGravity(1, android.view.Gravity.CENTER)  // 设置图片居中
                }
            }

        }

    }

    /**
     * Shows a banner as a web page. A tap on the item view only reports the click and does not
     * open data.link.
     */
    inner class MlBannerWebHolder(view: View, val iMlBannerAdapterProxy: IMlBannerAdapterProxy?) :
        RecyclerView.ViewHolder(view) {

        val webView = view.findViewById<MlWebView>(com.global.live.app.R.id.webView)
        var data: LiveBannerJson? = null

        /**
         * Holds the last URL sent to loadUrl. Bind compares against it to avoid reloading, and the
         * failure report sends it.
         */
        var url: String? = null

        init {
            view.setOnClickListener {
                bannerClickEvent(data)
            }
            //是否加载失败
            if(isReportLoadFailEvent&&webView!=null){
                // Registered once per holder, and only when the holder is created while
                // room-banner reporting is on; kind 1 marks a web failure. The once-per-item flag
                // is read from the holder's current data.
                webView.setloadOver({}) {
                        code,des,_->
                    if(isReportLoadFailEvent){
                        if (this@MlBannerWebHolder.data?.isReportFailEvent == false) {
                            LoadFailedResource.loadFailedResourceEvent(
                                hashMapOf<String, Any?>().apply {
                                    put("from", loadFailEventFrom)
                                    put("url", this@MlBannerWebHolder.url)
                                    put("error", "errorCode:${code} des:${des}")
                                    put("kind", 1)
                                })
                            this@MlBannerWebHolder.data?.isReportFailEvent = true
                        }
                    }
                }
            }

        }

        fun bind(data: LiveBannerJson?) {
            this.data = data
            data?.let {
                // The page reloads only when the new webview string differs from the one already
                // loaded. An item with an empty or null webview leaves the previous page and url
                // in place.
                if (it.webview?.isNotEmpty() == true&&url!=it.webview) {
                    url=it.webview
                    webView.loadUrl(it.webview ?: "")
                }
            }
            if (iMlBannerAdapterProxy != null && iMlBannerAdapterProxy.resetViewRatio(
                    itemView,
                    data
                )
            ) return
            resetViewRatio(itemView, data)
        }

    }

    /**
     * Shows a cover image with animations playing, topped by a frame image. A tap opens data.link
     * and reports a click, like the plain holder.
     */
    inner class MlBannerWebHomeGiftHolder(
        view: View,
        val iMlBannerAdapterProxy: IMlBannerAdapterProxy?
    ) :
        RecyclerView.ViewHolder(view) {

        val wivFrame: WebImageView = view.findViewById<WebImageView>(com.global.live.app.R.id.wiv_frame)
        val wivCover: WebImageView = view.findViewById<WebImageView>(com.global.live.app.R.id.wiv_cover)

        var data: LiveBannerJson? = null
        init {
            view.setOnClickListener {
                SchemeUtils.openActivityByUrl(view.context, data?.link,"banner")
                bannerClickEvent(data)
            }
        }

        fun bind(data: LiveBannerJson?) {
            this.data = data
            // The cover is loaded through a Fresco controller with animation autoplay, and its
            // string first goes through ServerConstants.getSuccessUrl. It has no failure callback,
            // so only the frame can report a load failure.
            wivCover.controller = Fresco.newDraweeControllerBuilder()
                .setUri(
                    Uri.parse(ServerConstants.getSuccessUrl(
                        data?.cover
                    ))
                )
                .setAutoPlayAnimations(true).build()
            // Only the frame load reports failures, once per item, with kind 0 and the frame
            // string as url.
            wivFrame.setImageURIEvent(data?.frame) { e ->
                if (isReportLoadFailEvent) {
                    if (this.data?.isReportFailEvent == false) {
                        LoadFailedResource.loadFailedResourceEvent(
                            hashMapOf<String, Any?>().apply {
                                put("from", loadFailEventFrom)
                                put("url", data?.frame)
                                put("jump_to", data?.link)
                                put("error", e?.message)
                                put("kind", 0)
                            })
                        this.data?.isReportFailEvent = true
                    }
                }
            }
            // Passes this class name, the bind step and the frame string to CrashLogProxy.LogWebIV
            // on every bind.
            CrashLogProxy.LogWebIV("MlBannerAdapter","bind",data?.frame)
            if (iMlBannerAdapterProxy != null && iMlBannerAdapterProxy.resetViewRatio(
                    itemView,
                    data
                )
            ) return
            resetViewRatio(itemView, data)

        }

    }


    companion object {
        /**
         * Shared by all three holders for items that ask for a ratio reset. Only margins are
         * changed, and only when the item view's layout params are MarginLayoutParams.
         */
        fun resetViewRatio(view: View, data: LiveBannerJson?) {
            if (data != null && data.resetRatio) {
                // A null ratio counts as 1. For example, ratio null or 1 gives 22dp margins on
                // both sides, while ratio 2 removes both margins.
                var ratio = data.ratio ?: 1
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    if (ratio == 2) {
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = 0
                    } else {
                        layoutParams.marginStart = UIUtils.dpToPx(22f)
                        layoutParams.marginEnd = UIUtils.dpToPx(22f)
                    }
                }
            }
        }
    }
}
