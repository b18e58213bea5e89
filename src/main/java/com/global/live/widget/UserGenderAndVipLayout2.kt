/*
 * Shows a user's badge row: gender and age, flag, official mark, room role, wealth, charm and
 * outfit levels, nameplate, active value, campaign tags and several medal groups, all inside the
 * flow layout fl_user_gender_and_vip inflated from layout_user_gender_and_vip2. Fixed badges are
 * shown or hidden in place, while medals are inserted at runtime just after hidden anchor children
 * (the view_*_index views) found through getViewInsertIndex. Each medal group tracks its own
 * runtime views in a list: aristocracy and xunzhang medals are removed and rebuilt on every bind,
 * while VIP and RA medals are reused by position and hidden when unused. After the setters run, a
 * caller can invoke updateView, which compares visibilities and the child count against the
 * baseline taken at inflation to decide whether the whole layout is shown.
 */
package com.global.live.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.get

import cn.galbelor.tieba.ServerConstants

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.live.json.account.MemberJson
import com.global.base.json.live.CollectionLevelJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.base.json.live.GiftNameplateItem
import com.global.base.json.live.LiveInfluenceTitleJson
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.base.json.live.UserInfoTagConfig
import com.global.base.utils.DateUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.VipUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.ui.user.view.UserMedalView
import com.global.live.widget.fillet.FilletWebImageView
import com.global.live.widget.user.GendeLinearLayout
import com.global.live.widget.user.UserActiveValueLinearLayout

import kotlinx.android.synthetic.main.layout_user_gender_and_vip2.view.*

import org.json.JSONObject

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
open class UserGenderAndVipLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attrs, style) {

    /**
     * Number of children the flow layout has right after inflation. updateView and updateView2
     * treat any higher child count as a sign that runtime views were added.
     */
    var count = 0
    /**
     * Views added by bindXunzhangMedals, kept so the next bind can remove exactly these children
     * and no fixed ones.
     */
    var medalViews = ArrayList<ImageView>()
    /**
     * VIP medal views are never removed: later binds reuse them by position and hide the surplus,
     * so once created they stay children of the flow layout.
     */
    var vipMedalViews = ArrayList<ImageView>()
    /**
     * RA medal views follow the same reuse-and-hide rule as vipMedalViews.
     */
    var raMedalViews = ArrayList<ImageView>()
    /**
     * Holds both aristocracy and mystery medal views, since setAristocracy removes and rebuilds
     * the two groups together.
     */
    var winAristocracysViews = ArrayList<View>()
    /**
     * Horizontal margin on each side of a runtime medal; dp1 below is the top and bottom margin.
     */
    var dp2 = UIUtils.dpToPx(2f)
    var dp1 = UIUtils.dpToPx(1f)
    /**
     * Height of every runtime medal in this class; each width is this height divided by the
     * medal's hw_ratio.
     */
    val dp18F by lazy {
        UIUtils.dpToPxF(18f)
    }

    init {
        // Inflation must come first, because the lookup below and every synthetic view property
        // read children of this layout.
        View.inflate(context, R.layout.layout_user_gender_and_vip2, this)
        val fl_user_gender_and_vip = findViewById<FlowLayout>(R.id.fl_user_gender_and_vip)
        // Taken before any setter can add a medal, so it counts only the views declared in the
        // layout file.
        count = fl_user_gender_and_vip.childCount
    }

    /**
     * The user id is forwarded so that bindCampaignTags can drop the current user's own type-4
     * tag.
     */
    fun setCampaignTag(medalList: ArrayList<LiveMedalJson>?, userid: Long? = null, userInfoTagConfig: UserInfoTagConfig? = null) {
        val tags = UserInfoTagManager.getCampaignTags(medalList, userInfoTagConfig)
        // Omitting userid here, as the group-chat variant does, turns off the self check for
        // type-4 tags.
        bindCampaignTags(tags, userid)
    }

    fun setGroupChatCampaignTag(medalList: ArrayList<LiveMedalJson>?) {
        val tags = UserInfoTagManager.getGroupChatCampaignTags(medalList)
        bindCampaignTags(tags)
    }

    /**
     * Reuses the XunzhangImageView children of campaign_tags_container by position and adds new
     * ones only when the list is longer. For example, with 2 children and 3 tags, slots 0 and 1
     * are reused and slot 2 is created with a 5dp start margin.
     */
    private fun bindCampaignTags(campaignTags: List<LiveMedalJson?>?, userid: Long? = null) {
        var isVisible = false
        val campaignTagsContainerSize = campaign_tags_container.childCount
        if (campaignTags.isNullOrEmpty()) {
            campaign_tags_container.visibility = View.GONE
            return
        }
        if (campaign_tags_container.visibility != View.GONE) {
            // The container stays hidden while rebinding and is shown again only if at least one
            // tag was bound, so a list made only of the user's own type-4 tags leaves it hidden.
            campaign_tags_container.visibility = View.GONE
        }
        for (i in 0 until campaignTagsContainerSize) {
            // Every old slot is hidden first, and the loop shows only the slots it fills, so
            // leftovers from a longer earlier list stay hidden.
            campaign_tags_container.get(i).visibility = View.GONE
        }

        campaignTags.forEachIndexed { index, campaignTag ->
            val type = campaignTag?.type
            // the current user's own type-4 tag is not shown
            if (userid != null && type != null && type == 4 && HiyaBase.isSelf(userid)) {
                // A skipped tag leaves its slot hidden, and later tags keep their own index, so
                // this is a gap in reuse, not a shift.
                return@forEachIndexed
            }
            var hwRatio = campaignTag?.hw_ratio?: 0f
            if (hwRatio <= 0) {
                // A missing or non-positive ratio falls back to 0.45, giving a width of 18dp /
                // 0.45 = 40dp.
                hwRatio = 0.45f
            }
            val view = if (index >=  campaignTagsContainerSize){
                val xunzhangImageView = XunzhangImageView(context)
                // Sized from UIPxUtils.dp18F, not this class's dp18F, with height 18dp and width
                // 18dp / hwRatio.
                val layoutParams = LinearLayout.LayoutParams((UIPxUtils.dp18F / hwRatio).toInt(), UIPxUtils.dp18F.toInt())
                // Only newly created slots after the first get a start margin; reused slots keep
                // whatever margin they were created with.
                if (index > 0) {
                    layoutParams.marginStart = UIUtils.dpToPx(5f)
                }
                campaign_tags_container.addView(xunzhangImageView, layoutParams)
                xunzhangImageView
            } else {
                val xunzhangImageView = campaign_tags_container.get(index) as XunzhangImageView
                xunzhangImageView.visibility = View.VISIBLE
                // The width is recomputed only when the ratio differs from the one stored on the
                // view at the end of the previous bind.
                if (xunzhangImageView.hw_ratio != hwRatio) {
                    xunzhangImageView.layoutParams?.width = (UIPxUtils.dp18F / hwRatio).toInt()
                    xunzhangImageView.requestLayout()
                }
                xunzhangImageView
            }
            // Stored so the next bind can tell whether this slot's width must change.
            view.hw_ratio = hwRatio
            view.loadImg(campaignTag?.icon_v2)
            isVisible = true
        }
        if (isVisible) {
            campaign_tags_container.visibility = View.VISIBLE
        }
    }

    /**
     * Role 1 shows the host icon and role 2 the manager icon; any other role shows the ordinary
     * icon only when joined is true, else the icon is hidden.
     */
    fun setIvFangzhuImg(group_role: Int?, joined: Boolean?) {
        if (group_role != null && group_role == 1) {
            iv_fangzhu.visibility = View.VISIBLE
            iv_fangzhu.setImageResource(com.global.resource.R.drawable.ic_live_host)
        } else if (group_role != null && group_role == 2) {
            iv_fangzhu.visibility = View.VISIBLE
            iv_fangzhu.setImageResource(com.global.resource.R.drawable.ic_live_manager)
        } else {
            if (joined == true) {
                iv_fangzhu.visibility = View.VISIBLE
                iv_fangzhu.setImageResource(com.global.resource.R.drawable.ic_live_ordinary)
            } else {
                iv_fangzhu.visibility = View.GONE
            }
        }
    }

    fun setOfficial(isOfficial: Boolean) {
        if (isOfficial) iv_user_official.visibility = View.VISIBLE else iv_user_official.visibility = View.GONE
    }

    fun setCountry(flag: FlagJson? = null) {
        // A null flag hides the flag view.
        if (flag == null) {
            iv_country.visibility = View.GONE
            return
        }
        iv_country.visibility = View.VISIBLE
        iv_country.setImageURI(flag.url)
        // The flag URL is passed to reportLog together with this class and method name.
        iv_country.reportLog("UserGenderAndVipLayout2", "setCountry", flag.url)
    }

    fun setGender(member: MemberJson? = null) {
        // Both gender and birth are needed; if either is missing the whole gender block is hidden.
        if (member?.gender == null || member.birth == null) {
            gendeLinearLayout.visibility = GONE
            return
        }
        gendeLinearLayout.visibility = VISIBLE
        // Birth is scaled by 1000 before the age is computed. The third argument is forced to 0
        // when the member is the current user, otherwise it is gender_fixed or 0.
        gendeLinearLayout.setGender(member.gender ?: 0, DateUtils.getAgeFromBirthTime(member.birth!! * 1000L), if (HiyaBase.isSelf(member.id)) 0 else member.gender_fixed ?: 0)
    }

    fun setWealthLevel(wealth_level: LiveMedalJson? = null) {
        user_wealth_level.setData(wealth_level)
        // The click listener is set again on every call, so a caller that set its own listener on
        // this view loses it here.
        user_wealth_level.setOnClickListener(onLevelClickListener)
    }

    fun getWealthLevelView(): UserMedalView {
        return user_wealth_level
    }

    fun setCharmLevel(charm_level: LiveMedalJson? = null) {
        user_charm_level.setData(charm_level)
        user_charm_level.setOnClickListener(onCharmClickListener)
    }

    fun getCharmLevelView(): UserMedalView {
        return user_charm_level
    }

    /**
     * The JvmName keeps the Java getter of this property from clashing with the
     * getWealthLevelView() method, which has the same JVM signature.
     */
    val wealthLevelView: View?
        @JvmName("wealthLevelViewOf") get() = getWealthLevelView()

    /**
     * Same clash avoidance as wealthLevelView, for the charm level view.
     */
    val charmLevelView: View?
        @JvmName("charmLevelViewOf") get() = getCharmLevelView()

    fun setOutfitLevel(collectionLevel: CollectionLevelJson?) {
        user_outfit_level?.setData(collectionLevel)
    }

    fun setInfluenceTitleCard(influenceTitleJson: LiveInfluenceTitleJson?) {
        // The card sits in the slot right after view_influence_title_index, and that slot is
        // checked to see whether a card was added earlier.
        val viewInsertIndex = getViewInsertIndex(view_influence_title_index)
        val parent = fl_user_gender_and_vip
        val childAt = parent.getChildAt(viewInsertIndex)
        if (influenceTitleJson == null || influenceTitleJson.plate_middle.isNullOrEmpty()) {
            // Only a card already in the slot is hidden; if the slot holds some other view,
            // nothing is touched.
            if (childAt is InfluenceTitleCardView) {
                childAt.visibility = View.GONE
            }
            return
        }
        if (childAt is InfluenceTitleCardView) {
            childAt.visibility = View.VISIBLE
            childAt.setData(influenceTitleJson)
        } else {
            // A new card gets wrap-content width and the 18dp row height, and is inserted, not
            // appended, so it stays next to its anchor.
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp18F.toInt()
            )
            val view = InfluenceTitleCardView(context)
            parent.addView(view, viewInsertIndex, layoutParams)
            view.setData(influenceTitleJson)
        }
    }

    /** The room user sheet's and enter banner's form: isSayenabled asks for the high-value tag of member mid. */
    fun setXunzhangContainer(live_privilege: LivePrivilegeJson?, isSayenabled: Boolean, mid: Long?) {
        // ignoreMedals is always true through this form.
        setXunzhangContainer(live_privilege, true, isSayenabled, mid)
    }

    fun setNamingPlate(mid: Long?, nameplate: GiftNameplateItem?, onNameplateClick: () -> Unit) {
        // Wraps the lambda in an OnClickListener so both forms share one body.
        setNamingPlate(mid, nameplate, OnClickListener { onNameplateClick() })
    }

    fun setNamingPlate(
        mid: Long? = null,
        nameplate: GiftNameplateItem? = null,
        clickListener: OnClickListener? = null
    ) {
        if (nameplate == null) {
            view_naming.visibility = View.GONE
            return
        }
        view_naming.visibility = View.VISIBLE
        view_naming.setData(nameplate, 9f)
        // A supplied listener takes precedence, and it gets the nameplate view. With no listener,
        // the click opens the gift wall for mid through HiyaBase.openGiftWallIllustrated, if that
        // is set.
        view_naming.setOnClickListener {
            if (clickListener != null) {
                clickListener.onClick(view_naming)
            } else {
                HiyaBase.openGiftWallIllustrated?.invoke(it.context, mid)
            }
        }
    }

    fun setAristocracy(live_privilege: LivePrivilegeJson?) {
        // Every view from the previous call is removed first, so repeated calls never stack
        // duplicate medals.
        for (view in winAristocracysViews) {
            fl_user_gender_and_vip.removeView(view)
        }
        winAristocracysViews.clear()

        val viewInsertIndex = getViewInsertIndex(view_win_aristocracy_index)
        // Aristocracy medals go in at insertIndex + i, directly after view_win_aristocracy_index.
        live_privilege?.ari_medal_list?.forEachIndexed { index, liveMedalJson ->
            val webImageView = WebImageView(context)
            var hwRatio = liveMedalJson?.hw_ratio?: 0f
            if (hwRatio <= 0) {
                hwRatio = 0.45f
            }
            val layoutParams = LinearLayout.LayoutParams((dp18F / hwRatio).toInt(), dp18F.toInt())
            layoutParams.marginStart = dp2
            layoutParams.marginEnd = dp2
            layoutParams.topMargin = dp1
            layoutParams.bottomMargin = dp1
            // CENTER_INSIDE keeps the whole icon inside the computed box, and auto-play starts
            // animated icons once they load.
            webImageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(ServerConstants.getSuccessUrl(liveMedalJson?.icon_v2)))
                    .setAutoPlayAnimations(true)
                    .build()
            webImageView.controller = controller
            // Opens the aristocracy page from LiveConfig, with from=noble_tag in the extra info.
            webImageView.setOnClickListener {
                val extraInfo = JSONObject()
                extraInfo.put("from", "noble_tag")
                HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.aristocracy_url, null, null, extraInfo)
            }
            fl_user_gender_and_vip.addView(webImageView, index + viewInsertIndex, layoutParams)
            winAristocracysViews.add(webImageView)
        }
        // Mystery medals use the same insert index, so they land before the aristocracy medals
        // just added. With index 5 and two of each, the aristocracy medals go to 5 and 6, and are
        // pushed to 7 and 8 when the mystery medals take 5 and 6.
        live_privilege?.mystery_medal_list?.forEachIndexed { index, liveMedalJson ->
            val webImageView = WebImageView(context)
            var hwRatio = liveMedalJson?.hw_ratio?: 0f
            if (hwRatio <= 0) {
                hwRatio = 0.45f
            }
            val layoutParams = LinearLayout.LayoutParams((dp18F / hwRatio).toInt(), dp18F.toInt())
            layoutParams.marginStart = dp2
            layoutParams.marginEnd = dp2
            layoutParams.topMargin = dp1
            layoutParams.bottomMargin = dp1
            webImageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(ServerConstants.getSuccessUrl(liveMedalJson?.icon_v2)))
                    .setAutoPlayAnimations(true)
                    .build()
            webImageView.controller = controller
            // Opens the mystery homepage instead, with from=tag in the extra info.
            webImageView.setOnClickListener {
                val extraInfo = JSONObject()
                extraInfo.put("from", "tag")
                HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.mystery_homepage_url, null, null, extraInfo)
            }
            fl_user_gender_and_vip.addView(webImageView, index + viewInsertIndex, layoutParams)
            winAristocracysViews.add(webImageView)
        }
    }

    fun setUserActiveValue(value: Double) {
        // The line is shown only for a positive value, but the value is passed on even when the
        // line is hidden.
        if (value > 0) {
            user_active_value_line?.visibility = View.VISIBLE
        } else {
            user_active_value_line?.visibility = View.GONE
        }
        user_active_value_line?.setUserActiveValue(value)
    }

    fun setVipXunzhangContainer(live_privilege: LivePrivilegeJson?) {
        // Every known VIP view is hidden up front, and the loop shows only those it fills again.
        // For example, 3 views and a 2-medal list leave the third hidden but still a child.
        for (view in vipMedalViews) {
            view.visibility = View.GONE
        }
        // Taken before the loop, so views created during this call are not mistaken for reusable
        // ones.
        val childCount = vipMedalViews.size
        val viewInsertIndex = getViewInsertIndex(view_vips_index)
        live_privilege?.vip_medal_list?.forEachIndexed { i, liveMedalJson ->
            if (i >= childCount) {
                val view = ImageView(context)
                var hwRatio = liveMedalJson?.hw_ratio?: 0f
                if (hwRatio <= 0) {
                    hwRatio = 0.45f
                }
                val layoutParams = LinearLayout.LayoutParams((dp18F / hwRatio).toInt(), dp18F.toInt())
                layoutParams.marginStart = dp2
                layoutParams.marginEnd = dp2
                layoutParams.topMargin = dp1
                layoutParams.bottomMargin = dp1
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                glideLoad(view, liveMedalJson?.icon_v2)
                view.setOnClickListener(onVipClickListener)
                // Only new views are inserted at i + insert index; reused views keep the position
                // they got when they were created.
                fl_user_gender_and_vip.addView(view, i + viewInsertIndex, layoutParams)
                vipMedalViews.add(view)
            } else {
                val imageView = vipMedalViews[i]
                glideLoad(imageView, liveMedalJson?.icon_v2)
                var hwRatio = liveMedalJson?.hw_ratio?: 0f
                if (hwRatio <= 0) {
                    hwRatio = 0.45f
                }
                // A reused view's width is recomputed every time from the new medal's ratio, with
                // the same 0.45 fallback.
                imageView.layoutParams.width = (dp18F / hwRatio).toInt()
                imageView.requestLayout()
                imageView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Opens vip_homepage_url from vip_config, with other_info set to a JSON object whose from
     * value is vip_tag.
     */
    val onVipClickListener = OnClickListener {
        val web_url_config = LiveConfig.liveConfig.vip_config
        var url = web_url_config?.vip_homepage_url
        url = SchemeURIWrapper.addQueryParameterDecodeValue(url, "other_info", "{\"from\":\"vip_tag\"}")
        HiyaBase.openActivityByUrl(context, url)
    }

    fun setRaXunzhangContainer(live_privilege: LivePrivilegeJson?) {
        for (view in raMedalViews) {
            // Views are hidden before the app_set check, so an early return still leaves no stale
            // RA medals visible.
            view.visibility = View.GONE
        }
        // medals limited to one app flavour are not shown in the other
        val appSet = live_privilege?.app_set ?: 0
        // app_set 2 is skipped when HiyaBase.isPro() is true, and 1 when it is false; 0, including
        // a null privilege, or any other value goes on to bind.
        if ((appSet == 2 && HiyaBase.isPro()) || (appSet == 1 && !HiyaBase.isPro())) {
            return
        }

        val childCount = raMedalViews.size
        val viewInsertIndex = getViewInsertIndex(view_ra_medal_index)
        // Same reuse-by-position rule as setVipXunzhangContainer, anchored after
        // view_ra_medal_index.
        live_privilege?.ra_medal_list?.forEachIndexed { i, liveMedalJson ->
            if (i >= childCount) {
                val view = ImageView(context)
                var hwRatio = liveMedalJson?.hw_ratio?: 0f
                if (hwRatio <= 0) {
                    hwRatio = 0.45f
                }
                val layoutParams = LinearLayout.LayoutParams((dp18F / hwRatio).toInt(), dp18F.toInt())
                layoutParams.marginStart = dp2
                layoutParams.marginEnd = dp2
                layoutParams.topMargin = dp1
                layoutParams.bottomMargin = dp1
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                glideLoad(view, liveMedalJson?.icon_v2)
                view.setOnClickListener(onRaClickListener)
                fl_user_gender_and_vip.addView(view, i + viewInsertIndex, layoutParams)
                raMedalViews.add(view)
            } else {
                val imageView = raMedalViews[i]
                glideLoad(imageView, liveMedalJson?.icon_v2)
                var hwRatio = liveMedalJson?.hw_ratio?: 0f
                if (hwRatio <= 0) {
                    hwRatio = 0.45f
                }
                imageView.layoutParams.width = (dp18F / hwRatio).toInt()
                imageView.requestLayout()
                imageView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Opens ra_introduce_url from the web URL config; the charm and level listeners below work the
     * same way with their own URLs.
     */
    val onRaClickListener = OnClickListener {
        val url = LiveConfig.liveConfig.web_url_config?.ra_introduce_url
        HiyaBase.openActivityByUrl(context, url)
    }

    val onCharmClickListener = OnClickListener {
        val url = LiveConfig.liveConfig.web_url_config?.charm_url
        HiyaBase.openActivityByUrl(context, url)
    }

    val onLevelClickListener = OnClickListener {
        val url = LiveConfig.liveConfig.web_url_config?.level_url
        HiyaBase.openActivityByUrl(context, url)
    }

    /**
     * Returns the slot just after the anchor. An anchor at index 3 gives 4, and a missing anchor
     * (index -1) is raised to 0, giving 1.
     */
    private fun getViewInsertIndex(anchorView: View): Int {
        return (fl_user_gender_and_vip.indexOfChild(anchorView)).coerceAtLeast(0) + 1
    }

    fun setXunzhangContainer(
        live_privilege: LivePrivilegeJson?,
        ignoreMedals: Boolean = true,
        needHighValueUserMedal: Boolean = false,
        memberId: Long? = null
    ) {
        // VipUtils.getMedals picks the medal list from the four arguments, and bindXunzhangMedals
        // puts it on screen.
        bindXunzhangMedals(
            VipUtils.getMedals(
                live_privilege,
                ignoreMedals,
                needHighValueUserMedal,
                memberId
            )
        )
    }

    //群聊tag勋章展示
    fun setGroupChatXunzhangContainer(live_privilege: LivePrivilegeJson?) {
        bindXunzhangMedals(VipUtils.getGroupChatMedals(live_privilege))
    }

    //群聊tag
    fun setGroupChatTags(live_privilege: LivePrivilegeJson?) {
        // Tags and medals must be bound before updateView, which reads the container's visibility
        // and the flow layout's child count.
        setGroupChatCampaignTag(live_privilege?.campaign_tags)
        setGroupChatXunzhangContainer(live_privilege)
        updateView()
    }

    private fun bindXunzhangMedals(vipMedals: List<LiveMedalJson?>?) {
        // An empty or null list removes the earlier views from the flow layout and returns early.
        if (vipMedals.isNullOrEmpty()) {
            if (medalViews.isNotEmpty()) {
                for (view in medalViews) {
                    fl_user_gender_and_vip.removeView(view)
                }
            }
            return
        }
        // Earlier views are removed before the new list is inserted at the same anchor, so medals
        // are not doubled.
        if (medalViews.isNotEmpty()) {
            for (view in medalViews) {
                fl_user_gender_and_vip.removeView(view)
            }
            medalViews.clear()
        }
        val viewInsertIndex = getViewInsertIndex(view_xunzhang_index)
        vipMedals.forEachIndexed { index, medalJson ->
            val view = ImageView(context)
            var hwRatio = medalJson?.hw_ratio?: 0f
            if (hwRatio <= 0) {
                hwRatio = 0.45f
            }
            val layoutParams = LinearLayout.LayoutParams((dp18F / hwRatio).toInt(), dp18F.toInt())
            layoutParams.marginStart = dp2
            layoutParams.marginEnd = dp2
            layoutParams.topMargin = dp1
            layoutParams.bottomMargin = dp1
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // When an English entry is present, the icon is picked per language through
            // getMedalByLanguage, and nothing loads if that returns null; otherwise icon_v2 is
            // used.
            if (medalJson?.icon_v2_map?.en != null) {
                val medal =  Language2Util.getMedalByLanguage(medalJson?.icon_v2_map)
                medal?.let {
                    glideLoad(view, medal.url)
                }
            } else {
                glideLoad(view, medalJson?.icon_v2)
            }
            fl_user_gender_and_vip.addView(view, index + viewInsertIndex, layoutParams)
            medalViews.add(view)
        }
    }

    fun showFeaturedTag(marginStart: Int = getDpInt(5), onClick: () -> Unit = {}) {
        // Any child with id tv_tag_featured is removed first.
        removeViewById(R.id.tv_tag_featured)
        var index = -1
        val parent = fl_user_gender_and_vip
        // Finds the campaign tag container's position; the featured tag is inserted there, just
        // before it.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.id == R.id.campaign_tags_container) {
                index = i
                break
            }
        }
        val view = FeaturedTagView(context)
        // The new view must already carry margin layout params, or this cast throws.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMarginStart(marginStart)
        view.layoutParams = layoutParams
        view.setOnClickListener {
            onClick.invoke()
        }
        // If the container is not found, index stays -1 and ViewGroup.addView appends the tag at
        // the end.
        fl_user_gender_and_vip.addView(view, index)
        // Adding the tag forces this whole layout visible even if updateView hid it earlier.
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
    }

    private fun removeViewById(viewId: Int) {
        val view = fl_user_gender_and_vip.children.firstOrNull {
            it.id == viewId
        } ?: return
        fl_user_gender_and_vip.removeView(view)
    }

    fun updateView() {
        // The layout is hidden only when every fixed badge is gone and the child count equals the
        // inflation baseline. Hidden reused VIP or RA views still count as children and so keep it
        // visible.
        visibility = if (iv_fangzhu.visibility == View.GONE
            && iv_user_official.visibility == View.GONE
            && iv_country.visibility == View.GONE
            && gendeLinearLayout.visibility == View.GONE
            && user_wealth_level.visibility == View.GONE
            && user_charm_level.visibility == View.GONE
            && fl_user_gender_and_vip.childCount == count
            && view_naming.visibility == View.GONE
            && (campaign_tags_container == null || campaign_tags_container.visibility == View.GONE)
            && user_outfit_level.visibility == View.GONE
        ) View.GONE else View.VISIBLE
    }

    /**
     * Does not change this layout's visibility. It shows view_padding when the fixed badges
     * checked here are all gone and no runtime child was added, and hides it otherwise.
     */
    fun updateView2(){
        if (iv_fangzhu.visibility == View.GONE && iv_user_official.visibility == View.GONE
            &&    iv_country.visibility == View.GONE
            &&    gendeLinearLayout.visibility == View.GONE
        &&    user_wealth_level.visibility == View.GONE
        &&    user_charm_level.visibility == View.GONE
        &&    fl_user_gender_and_vip.childCount==count){
            view_padding.visibility = View.VISIBLE
        }else{
            view_padding.visibility = View.GONE
        }
    }

    /**
     * Defaults to 1 in right-to-left languages and -1 otherwise, and passes the value straight to
     * the flow layout.
     */
    fun setGravityHorizontal(mGravityHorizontal: Int = if (Language2Util.isRtl()) 1 else -1) {
        fl_user_gender_and_vip.mGravityHorizontal = mGravityHorizontal
    }

    /**
     * This method and the ones below forward their values to fl_user_gender_and_vip without
     * checking them.
     */
    fun setMinLineHeight(minLineHeight: Int) {
        fl_user_gender_and_vip.setMinLineHeight(minLineHeight)
    }

    fun setMaxLine(maxLine: Int) {
        fl_user_gender_and_vip.maxLine = maxLine
    }

    fun setMaxWidth(maxWidthPx: Int) {
        fl_user_gender_and_vip.mMaxWidth = maxWidthPx
    }

    fun setHideOtherViews(hideOtherViews: Boolean) {
        fl_user_gender_and_vip.hideOtherViews = hideOtherViews
    }
}
