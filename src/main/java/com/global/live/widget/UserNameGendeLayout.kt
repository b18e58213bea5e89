package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.utils.DateUtils
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.live.widget.user.GendeLinearLayout
import com.global.live.widget.user.UserGradeTextLayout

/**
 * One row about a user: the name (in the user's nick colours), the gender and age tag, the room
 * role badge, and the campaign tags.
 */
open class UserNameGendeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val name = UserGradeTextLayout(context).apply { maxLines = 1 }
    private val gender = GendeLinearLayout(context)
    private val role = ImageView(context)
    private val tags = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val gap = (4 * density).toInt()
        addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(gender, LayoutParams(LayoutParams.WRAP_CONTENT, (14 * density).toInt()).apply { marginStart = gap })
        addView(role, LayoutParams((16 * density).toInt(), (16 * density).toInt()).apply { marginStart = gap })
        addView(tags, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = gap })
        gender.visibility = View.GONE
        role.visibility = View.GONE
    }

    /** The user's name in textColor (a colour resource, or the nick colours) and gender tag. */
    fun setData(user: MemberJson?, textColor: Int) {
        name.setNick(user?.name, user?.live_privilege?.profile, textColor)
        val g = user?.gender
        val birth = user?.birth
        if (g != null && birth != null) {
            gender.visibility = View.VISIBLE
            gender.setGender(g, DateUtils.getAgeFromBirthTime(birth * 1000L))
        } else {
            gender.visibility = View.GONE
        }
    }

    /** Role 1 shows the host badge, 2 the manager badge, else a member badge when joined. */
    fun setIvFangzhuImg(groupRole: Int?, joined: Boolean?) {
        val res = when {
            groupRole == 1 -> com.global.resource.R.drawable.ic_live_host
            groupRole == 2 -> com.global.resource.R.drawable.ic_live_manager
            joined == true -> com.global.resource.R.drawable.ic_live_ordinary
            else -> 0
        }
        role.visibility = if (res == 0) View.GONE else View.VISIBLE
        if (res != 0) role.setImageResource(res)
    }

    /** One picture per campaign tag, as high as the name and as wide as the tag's ratio. */
    fun setCampaignTag(medalList: List<LiveMedalJson>?) {
        tags.removeAllViews()
        val height = (16 * density).toInt()
        medalList.orEmpty().forEach { medal ->
            val icon = WebImageView(context)
            icon.setImageURI(medal.icon_v2 ?: medal.icon)
            val ratio = medal.hw_ratio?.takeIf { it > 0f } ?: 1f
            tags.addView(icon, LayoutParams((height / ratio).toInt(), height).apply { marginStart = (2 * density).toInt() })
        }
        tags.visibility = if (tags.childCount > 0) View.VISIBLE else View.GONE
    }
}
