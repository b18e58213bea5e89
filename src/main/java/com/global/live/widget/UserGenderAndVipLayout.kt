/*
 * Adds two views of its own to UserGenderAndVipLayout2's tags row: a NEW tag and an aristocracy
 * badge. Each is put into the row's FlowLayout the first time setNewUser or setAristocracy runs,
 * and after that it is only shown or hidden. The NEW tag goes in at the front, and the badge goes
 * right after it when it is already in the row. maxLine and minLineHeight keep their value and
 * pass it on to the row.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.ext.glideLoadWebp
import com.global.base.json.live.UserInfoTagConfig
import com.global.base.utils.DateUtils
import com.global.live.json.user.AristocracyJson
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.fillet.FilletTextView
import kotlinx.android.synthetic.main.layout_user_gender_and_vip2.view.gendeLinearLayout
import org.json.JSONObject

/**
 * The user's tags row (UserGenderAndVipLayout2), with the row limits as properties and a "NEW"
 * tag for new users.
 */
open class UserGenderAndVipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    UserGenderAndVipLayout2(context, attrs, style) {
    /**
     * Built once per layout and inserted by setNewUser; the 4dp side padding is 12px at density 3,
     * with no vertical padding.
     */
    private val newUserTag = FilletTextView(context).apply {
        text = "NEW"
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        filletViewModel.radiusMatch = 1
        filletViewModel.fillColor = Color.parseColor("#FF22C55E")
        visibility = View.GONE
    }

    /**
     * The JVM setter is renamed so it does not clash with the setMaxLine function it forwards to;
     * Java callers use changeMaxLine.
     */
    @set:JvmName("changeMaxLine")
    var maxLine = 0
        set(value) {
            field = value
            setMaxLine(value)
        }

    /**
     * Renamed for the same reason; Java callers use changeMinLineHeight.
     */
    @set:JvmName("changeMinLineHeight")
    var minLineHeight = 0
        set(value) {
            field = value
            setMinLineHeight(value)
        }

    /** The aristocracy badge of setAristocracy(AristocracyJson?), after the NEW tag. */
    private val aristocracyBadge = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        visibility = View.GONE
    }

    /**
     * The user's aristocracy badge (badge_icon, hw_ratio: height over width, 1 when missing) at
     * 18dp high; a tap opens the aristocracy page. A missing badge hides it.
     */
    fun setAristocracy(aristocracy: AristocracyJson?) {
        // Without the row, nothing is added or shown and the badge stays out of the layout.
        val row = findViewById<FlowLayout>(com.global.base.R.id.fl_user_gender_and_vip) ?: return
        val height = (18 * resources.displayMetrics.density).toInt()
        if (aristocracyBadge.parent == null) {
            // Starts square at 18dp; the size is set again below once the ratio is known.
            row.addView(aristocracyBadge, if (newUserTag.parent == row) 1 else 0, MarginLayoutParams(height, height))
        }
        val icon = aristocracy?.badge_icon
        if (icon.isNullOrEmpty()) {
            aristocracyBadge.visibility = View.GONE
            return
        }
        // A missing, zero or negative ratio counts as 1. For hw_ratio 0.5 at density 2, the height
        // is 36px and the width 72px.
        val ratio = aristocracy.hw_ratio?.takeIf { it > 0f } ?: 1f
        aristocracyBadge.layoutParams = aristocracyBadge.layoutParams.apply {
            this.width = (height / ratio).toInt()
            this.height = height
        }
        aristocracyBadge.visibility = View.VISIBLE
        aristocracyBadge.glideLoadWebp(icon)
        aristocracyBadge.setOnClickListener {
            HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.aristocracy_url,
                otherInfoJson = JSONObject().put("from", "noble_tag"))
        }
    }

    /** Gender and age from a birth time in seconds; no birth time hides them. */
    fun setGender(gender: Int, birth: Long?) {
        if (birth == null) {
            gendeLinearLayout.visibility = View.GONE
            return
        }
        gendeLinearLayout.visibility = View.VISIBLE
        // The birth time is in seconds, so it is turned into milliseconds first: 1,000,000,000 s
        // becomes 1,000,000,000,000 ms.
        gendeLinearLayout.setGender(gender, DateUtils.getAgeFromBirthTime(birth * 1000L))
    }

    fun setCampaignTag(medalList: ArrayList<LiveMedalJson>?, userInfoTagConfig: UserInfoTagConfig?) {
        // Passes null as the middle argument of the row's three-argument setCampaignTag.
        setCampaignTag(medalList, null, userInfoTagConfig)
    }

    fun setNewUser(isNewUser: Boolean?) {
        // The tag is added at index 0 only once, and later calls change only its visibility; null
        // counts as not new.
        if (newUserTag.parent == null) {
            findViewById<FlowLayout>(com.global.base.R.id.fl_user_gender_and_vip)?.addView(newUserTag, 0)
        }
        newUserTag.visibility = if (isNewUser == true) View.VISIBLE else View.GONE
    }
}
