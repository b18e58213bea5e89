/*
 * Renders a rounded card for a member, with a title, an avatar, a name, two coin amounts, an
 * optional gradient label and an action button, and records analytics for both showing and
 * clicking the card. The init block builds the fixed drawables and the click listener once.
 * setData then stores the data and the source ("chat" or "room") in fields that the listener reads
 * later. Before drawing, setData fills any member, coin amount or current amount that is missing
 * or zero from the raw JSON payload. A click either opens a URL or chat and also notifies the
 * server through RoomApi.
 */
package com.global.live.ui.live.view.livebullet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.LightMemberJson
import com.global.base.json.live.MrtCardJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.ViewItemMrtCardContentViewBinding
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.NumberUtils
import com.global.resource.R
import com.solvevio.json.JSON
import org.json.JSONObject

/**
 * Card showing a merchant member with coin amounts and an optional action.
 */
class MrtCardContentView constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {
    /**
     * Inflated with attachToRoot set to true, so the layout becomes this card's child; getMBinding
     * hands the same instance to callers.
     */
    private val mBinding: ViewItemMrtCardContentViewBinding
    /**
     * Kept so that setData can recolour the background behind ivMrtBgIcon from bg_color without
     * building a new drawable.
     */
    private var mBGDrawable: GradientDrawable? = null

    init {
        radius = UIUtils.dpToPx(12f).toFloat()
        cardElevation = UIUtils.dpToPx(2f).toFloat()
        setCardBackgroundColor(Color.Transparent.toArgb())
        // The card background is transparent and compat padding reserves space inside the view
        // bounds for the 2dp shadow.
        useCompatPadding = true
        preventCornerOverlap = true
        mBinding = ViewItemMrtCardContentViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Button background uses GradientDrawable's default top-to-bottom orientation across three
        // colours, with a 1dp half-transparent white stroke.
        val receiveSketch = GradientDrawable()
        receiveSketch.shape = GradientDrawable.RECTANGLE
        receiveSketch.cornerRadius = UIUtils.dpToPx(16f).toFloat()
        receiveSketch.colors = intArrayOf(
            ColorUtils.parseColor("#FFD79A"),
            ColorUtils.parseColor("#FFF3CE"),
            ColorUtils.parseColor("#FFCC7F")
        )
        receiveSketch.setStroke(UIUtils.dpToPx(1f), ColorUtils.parseColor("#80FFFFFF"))
        mBinding.tvMrtReceive.setBackground(receiveSketch)
        val topIconSketch = GradientDrawable()
        topIconSketch.shape = GradientDrawable.RECTANGLE
        topIconSketch.cornerRadius = UIUtils.dpToPx(12f).toFloat()
        mBinding.ivMrtBgIcon.setBackground(topIconSketch)
        mBGDrawable = topIconSketch
        // The listener reads mData and mFrom only when a click happens, so it sees whatever the
        // latest setData call stored. Declaring those fields below this block is therefore not a
        // problem.
        setOnClickListener(OnClickListener {
            // When the card belongs to the current user, only center_url is opened; no chat, no
            // reunion request.
            if (HiyaBase.isSelf(mData?.mrt_member?.user_id)) {
                HiyaBase.openActivityByUrl(context, mData?.action?.center_url)
            } else {
                if (mData?.action != null) {
                    val action = mData?.action!!
                    // When isNNNEmpty holds for people_process_url, that URL opens first.
                    // first_reunion_url, if present, follows.
                    if (action.people_process_url.isNNNEmpty()) {
                        action.people_process_url?.let { processUrl ->
                            HiyaBase.openActivityByUrl(context, processUrl)
                            action.first_reunion_url?.let { url ->
                                postDelayed({
                                    ActivityStackManager.getCurrentActivity()?.let { activity ->
                                        HiyaBase.openActivityByUrl(activity, url)
                                    }
                                }, 100)
                            }
                        }

                    } else if (mFrom != "chat") {
                        HiyaBase.openChat(context, mData?.mrt_member?.user_id)
                    }
                }
                // Sent on every click by someone other than the owner, even when action is null.
                // The subscription is bound to the context's lifecycle.
                roomApi.mrtSendReunionPage()
                    .mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent<Any>(context))
                    .progressSubscribe({}, false)
            }
            // level is added only when type is non-null. type is 2 for "chat" and 1 for "room",
            // and any other source leaves the key out.
            val map = HashMap<String, Any?>()
            mData?.type?.let {
                map["level"] = it
            }

            when (mFrom) {
                "chat" -> map["type"] = 2

                "room" -> map["type"] = 1
            }
            liveEvent(
                "click",
                "substitute_biz_card",
                map
            )
        })
    }

    /**
     * Created on the first click that reaches mrtSendReunionPage.
     */
    private val roomApi: RoomApi by lazy {
        RoomApi()
    }
    private var mData: MrtCardJson? = null
    private var mFrom: String? = null
    /**
     * Built once on the first label shown and reused afterwards, so its RTL or LTR corner shape is
     * fixed by the layout direction at that first build.
     */
    private var mLabelDrawable: GradientDrawable? = null
    fun getMBinding(): ViewItemMrtCardContentViewBinding {
        return mBinding
    }

    /**
     * data is changed in place when fields are filled from originDataString. With a null data,
     * nothing is drawn, but the show event is still logged.
     */
    fun setData(originDataString: String, data: MrtCardJson? = null, from: String) {
        mFrom = from
        mData = data
        data?.let {
            // Stays null when data already holds every field, so a payload that is never needed is
            // never parsed. If it is needed and malformed, JSONObject throws.
            var element: JSONObject? = null
            // Parses the raw payload only once, when a field has to be filled from it
            fun initJson() {
                if (element == null) {
                    element = JSONObject(originDataString)
                }
            }

            // The member is parsed from the nested value under the mrt_member key only when the
            // typed object lacks it.
            if (data.mrt_member == null) {
                initJson()
                data.mrt_member = JSON.parseObject(
                    element?.optString(mrt_member),
                    LightMemberJson::class.java
                )
            }
            // Zero counts as missing. For example, a cn_value of 0.0 with 12.5 under the payload
            // key becomes 12.5, and an absent key leaves 0.0.
            if (data.cn_value == null || data.cn_value == 0.0) {
                initJson()
                data.cn_value = element?.optDouble(cn_value, 0.0)
            }
            if (data.cur_value == null || data.cur_value == 0.0) {
                initJson()
                data.cur_value = element?.optDouble(cur_value, 0.0)
            }

            mBinding.tvMrtTopTitle.setText(data.tag.toString())
            mBinding.ivMrtTopTitleIcon.glideLoad(data.picture)
            mBinding.ivMrtUserIcon.glideLoad(data.mrt_member?.avatar_urls?.lowResolution, null, CircleCrop())
            mBinding.tvMrtUserName.setText(data.mrt_member?.name ?: "")
            mBinding.ivMrtBgIcon.glideLoad(data.bg_picture)
            // If bg_color cannot be parsed, ColorUtils falls back to the light blue default given
            // here.
            mBGDrawable?.setColor(
                ColorUtils.parseColor(
                    data.bg_color,
                    ColorUtils.parseColor("#E0F0FF")
                )
            )
            // A single text colour is applied to the title, the name and both amounts, falling
            // back to live_white.
            val textColor = ColorUtils.parseColor(
                data.text_color,
                resources.getColor(R.color.live_white)
            )
            mBinding.tvMrtTopTitle.setTextColor(textColor)
            mBinding.tvMrtUserName.setTextColor(textColor)
            mBinding.tvMrtCoinCurrent.setTextColor(textColor)
            mBinding.tvMrtCoinCoin.setTextColor(textColor)
            mBinding.tvMrtReceive.setText(data.action?.text ?: "")
            mBinding.tvMrtCoinCurrent.setText(NumberUtils.getTwoStepStr(data.cur_value ?: 0.0))
            mBinding.tvMrtCoinCoin.setText(NumberUtils.getTwoStepStr(data.cn_value ?: 0.0))
            if (data.action?.desc.isNNNEmpty()) {
                mBinding.tvMrtLabel.setVisibility(View.VISIBLE)
                mBinding.tvMrtLabel.setText(data.action?.desc ?: "")
                if (mLabelDrawable == null) {
                    val labelSketch = GradientDrawable()
                    // The radii array holds x/y pairs for the top-left, top-right, bottom-right
                    // and bottom-left corners. RTL zeroes indices 4 and 5 (bottom-right) and LTR
                    // zeroes indices 6 and 7 (bottom-left), so the square corner sits on the start
                    // side.
                    val conners = UIUtils.dpToPx(8f).toFloat()
                    if (Language2Util.isRtl()) {
                        labelSketch.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT)
                        labelSketch.setCornerRadii(floatArrayOf(conners, conners, conners, conners, 0f, 0f, conners, conners))
                    } else {
                        labelSketch.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                        labelSketch.setCornerRadii(floatArrayOf(conners, conners, conners, conners, conners, conners, 0f, 0f))
                    }

                    labelSketch.setShape(GradientDrawable.RECTANGLE)

                    labelSketch.setColors(
                        intArrayOf(
                            ColorUtils.parseColor("#FF7733"), ColorUtils.parseColor("#FF1A66")
                        )
                    )
                    mLabelDrawable = labelSketch
                    mBinding.tvMrtLabel.setBackground(mLabelDrawable)
                }
            } else {
                mBinding.tvMrtLabel.setVisibility(View.GONE)
            }
            // INVISIBLE rather than GONE keeps the button area in the layout, so the card's size
            // does not change between sources.
            if (from == "chat") {
                mBinding.flMrtReceiveLayout.setVisibility(View.INVISIBLE)
            } else {
                if (data.action?.text.isNNNEmpty()) {
                    mBinding.flMrtReceiveLayout.setVisibility(View.VISIBLE)
                    mBinding.tvMrtReceive.setText(data.action?.text ?: "")
                } else {
                    mBinding.flMrtReceiveLayout.setVisibility(View.INVISIBLE)
                }
            }
        }
        // Logged on every setData call, including repeated binds of the same data. The map follows
        // the same rules as the click event.
        val map = HashMap<String, Any?>()
        mData?.type?.let {
            map["level"] = it
        }
        when (mFrom) {
            "chat" -> {
                map["type"] = 2
            }
            "room" -> {
                map["type"] = 1
            }
        }
        liveEvent(
            "show",
            "substitute_biz_card",
            map
        )
    }

    companion object {
        /**
         * JSON key names are decoded once when the class loads and are used only for the fallback
         * lookups in setData.
         */
        val mrt_member = String(Base64.decode("bWVyY2hhbnRfbWVtYmVy", Base64.DEFAULT))
        val cn_value = String(Base64.decode("Y29pbl9hbW91bnQ=", Base64.DEFAULT))
        val cur_value = String(Base64.decode("Y3VycmVudF9hbW91bnQ=", Base64.DEFAULT))
    }

    /**
     * Convenience constructor for code-only creation, which passes no attributes.
     */
    constructor(context: Context) : this(context, null)
}
