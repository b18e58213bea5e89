/*
 * Builds the row of profile badges shown beside a user's name: gender with age, country flag,
 * new-user mark, official mark, room role, noble badge, wealth and charm levels, and a strip of
 * privilege medals. The layout is inflated once at construction. Each setter then finds its child
 * by ID and either shows it with new content or hides it with GONE. Callers fill the badges
 * through the setters in any order and then call updateView, which shows a padding view only when
 * every badge it checks is hidden. The noble badge and medal images take an 18dp height and get
 * their width by dividing it by the item's hw_ratio.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.live.json.user.AristocracyJson
import com.global.base.utils.DateUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.VipUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.user.view.UserMedalView
import com.global.live.widget.fillet.FilletWebImageView
import com.global.live.widget.user.GendeLinearLayout
import org.json.JSONObject

/**
 *     desc   : 性别，年龄，头衔标签
 */
class UserGenderAndVipLayout3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style) {
    /**
     * 18dp converted to pixels on first use; it is the fixed badge height that the noble badge and
     * medal widths are derived from.
     */
    val dp18F by lazy { UIUtils.dpToPxF(18F) }

    init {
        // Attaches the layout's children to this FrameLayout, so every findViewById call below
        // relies on the IDs defined in that layout.
        View.inflate(context, R.layout.layout_user_gender_and_vip3, this)
    }

    fun setNewUser(is_new_user: Boolean?) {
        // Only an explicit true shows the marker; null and false both hide it.
        if(is_new_user == true){
            findViewById<StretchedImageView>(R.id.iv_new_user).visibility = View.VISIBLE
        } else {
            findViewById<StretchedImageView>(R.id.iv_new_user).visibility = View.GONE
        }
    }

    fun setIvFangzhuImg(group_role: Int?, joined: Boolean?){
        // Role 1 gets the ic_live_host icon and role 2 the ic_live_manager icon. Any other role,
        // including null, falls back to membership: joined == true shows ic_live_ordinary, and
        // anything else hides the view.
        if (group_role != null && group_role == 1) {
            findViewById<StretchedImageView>(R.id.iv_fangzhu).visibility = View.VISIBLE
            findViewById<StretchedImageView>(R.id.iv_fangzhu).setImageResource(com.global.resource.R.drawable.ic_live_host)
        } else if (group_role != null && group_role == 2) {
            findViewById<StretchedImageView>(R.id.iv_fangzhu).visibility = View.VISIBLE
            findViewById<StretchedImageView>(R.id.iv_fangzhu).setImageResource(com.global.resource.R.drawable.ic_live_manager)
        } else {
            if(joined == true){
                findViewById<StretchedImageView>(R.id.iv_fangzhu).visibility = View.VISIBLE
                findViewById<StretchedImageView>(R.id.iv_fangzhu).setImageResource(com.global.resource.R.drawable.ic_live_ordinary)
            } else {
                findViewById<StretchedImageView>(R.id.iv_fangzhu).visibility = View.GONE
            }
        }
    }

    fun setOfficial(isOfficial: Boolean) {
        if(isOfficial){ findViewById<StretchedImageView>(R.id.iv_user_official).visibility = View.VISIBLE } else { findViewById<StretchedImageView>(R.id.iv_user_official).visibility = View.GONE }
    }

    //尊贵
    fun setAristocracy(aristocracy: AristocracyJson?) {
        // The badge is shown only when its icon URL is non-empty; a null object, a null icon or an
        // empty icon hides the view.
        if (aristocracy != null && aristocracy.badge_icon?.length ?: 0 > 0) {
            findViewById<ImageView>(R.id.win_aristocracy).visibility = View.VISIBLE
            val per =  aristocracy.hw_ratio ?: 0f
            // A missing, zero or negative ratio is treated as 1, which gives a square badge. With
            // a ratio of 0.5 the width becomes dp18F / 0.5, twice the 18dp height.
            val aristocraPer = if (per <= 0) 1f else per
            findViewById<ImageView>(R.id.win_aristocracy).glideLoadWebp(aristocracy.badge_icon)
            findViewById<ImageView>(R.id.win_aristocracy).layoutParams.width = (dp18F / aristocraPer).toInt()
            // Tapping opens the aristocracy page URL from the live config and passes "from" =
            // "noble_tag" in the extra info.
            findViewById<ImageView>(R.id.win_aristocracy).setOnClickListener {
                val extraJson = JSONObject()
                extraJson.put("from", "noble_tag")
                HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.aristocracy_url, otherInfoJson = extraJson)
            }
            // This call is needed because the width was changed on the existing LayoutParams
            // object rather than through setLayoutParams.
            findViewById<ImageView>(R.id.win_aristocracy).requestLayout()
        } else {
            findViewById<ImageView>(R.id.win_aristocracy).visibility = View.GONE
        }
    }

    fun setCountry(flag: FlagJson? = null) {
        // Any non-null flag shows the view, even one whose url is null.
        if(flag != null){
            findViewById<FilletWebImageView>(R.id.iv_country).visibility = View.VISIBLE
            findViewById<FilletWebImageView>(R.id.iv_country).apply {
                // Loads the flag image and passes its URL to reportLog, tagged with this class and
                // method name.
                setImageURI(flag.url)
                reportLog("UserGenderAndVipLayout3","setCountry", flag.url)
            }
        }else{
            findViewById<FilletWebImageView>(R.id.iv_country).visibility = View.GONE
        }
    }

    fun setGender(member: MemberJson? = null) {
        // Both gender and birth must be present; if either is missing, the whole gender/age view
        // is hidden.
        if (member?.gender != null && member.birth != null) {
            findViewById<GendeLinearLayout>(R.id.gendeLinearLayout).visibility = View.VISIBLE
            findViewById<GendeLinearLayout>(R.id.gendeLinearLayout).apply {
                // birth is multiplied by 1000 before the age lookup, so it is read as seconds and
                // converted to milliseconds. gender_fixed is passed only for other users; for the
                // current user's own id it is replaced by 0.
                setGender(
                    member.gender ?: 0,
                    DateUtils.getAgeFromBirthTime(member.birth?.times(1000L) ?: 0L),
                    if (!HiyaBase.isSelf(member.id)) member.gender_fixed ?: 0 else 0
                )
            }
        } else {
            findViewById<GendeLinearLayout>(R.id.gendeLinearLayout).visibility = View.GONE
        }
    }

    fun setWealthLevel(wealth_level: LiveMedalJson? = null) {
        // No visibility is set here, so the visibility the medal view has after setData is what
        // updateView later reads.
        findViewById<UserMedalView>(R.id.user_wealth_level).setData(wealth_level)
        findViewById<UserMedalView>(R.id.user_wealth_level).setOnClickListener(onLevelClickListener)
    }

    fun setCharmLevel(charm_level: LiveMedalJson? = null) {
        findViewById<UserMedalView>(R.id.user_charm_level).setData(charm_level)
        findViewById<UserMedalView>(R.id.user_charm_level).setOnClickListener(onCharmClickListener)
    }

    /**
     * Used for the wealth level view. It reads level_url from the current live config each time
     * the view is tapped.
     */
    val onLevelClickListener = OnClickListener {
        HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.level_url)
    }

    /**
     * Same pattern as the wealth listener, but for the charm level view and using charm_url.
     */
    val onCharmClickListener = OnClickListener {
        HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.charm_url)
    }


    fun setXunzhangContainer(live_privilege: LivePrivilegeJson?) {
        val medals = VipUtils.getMedals(live_privilege)
        if (medals.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_xunzhang_container).visibility = View.VISIBLE
            // Old medal views are removed first, so a repeated call replaces the strip instead of
            // adding to it.
            findViewById<LinearLayout>(R.id.ll_xunzhang_container).removeAllViews()
            medals.forEachIndexed { i, it ->
                val imageView = ImageView(context)
                val per = it.hw_ratio ?: 0f
                // A missing or non-positive ratio defaults to 0.45, so the medal is 18dp tall and
                // 18 / 0.45 = 40dp wide.
                val finalPer = if (per <= 0) 0.45f
                        else per
                val layoutParams = LinearLayout.LayoutParams((dp18F / finalPer).toInt(), dp18F.toInt())
                // Every medal after the first gets a 5dp start margin; the first one sits flush
                // against the start.
                if (i > 0) {
                    layoutParams.marginStart = UIUtils.dpToPx(5f)
                }
                // CENTER_INSIDE fits the icon inside the computed box without cropping it,
                // shrinking it only when it is too large.
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.glideLoad(it.icon_v2)
                findViewById<LinearLayout>(R.id.ll_xunzhang_container).addView(imageView, layoutParams)
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_xunzhang_container).visibility = View.GONE
        }
    }


    fun updateView() {
        // The padding view appears only when all eight views checked here are GONE; INVISIBLE
        // counts as present. Call this after the setters, because it reads the visibility they
        // leave behind.
        if (findViewById<StretchedImageView>(R.id.iv_fangzhu).visibility == View.GONE
            && findViewById<StretchedImageView>(R.id.iv_new_user).visibility == View.GONE
            && findViewById<StretchedImageView>(R.id.iv_user_official).visibility == View.GONE
            && findViewById<FilletWebImageView>(R.id.iv_country).visibility == View.GONE
            && findViewById<GendeLinearLayout>(R.id.gendeLinearLayout).visibility == View.GONE
            && findViewById<UserMedalView>(R.id.user_wealth_level).visibility == View.GONE
            && findViewById<UserMedalView>(R.id.user_charm_level).visibility == View.GONE
            && findViewById<LinearLayout>(R.id.ll_xunzhang_container).visibility == View.GONE
        ) {
            findViewById<View>(R.id.view_padding).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_padding).visibility = View.GONE
        }
    }


}
