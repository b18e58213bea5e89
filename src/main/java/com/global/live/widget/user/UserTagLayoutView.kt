/*
 * Rebuilds a flow of rounded chips from a member's named tags on every setTags call. Colours are
 * taken from the shared text and background tables by tag position. The view hides itself when no
 * tag has a name.
 */
package com.global.live.widget.user

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.global.live.json.account.MemberJson
import com.global.live.utils.OpenPerfectUserUtils
import com.global.live.widget.FlowLayout

/** A profile's tags as chips, coloured in turn like the profile editor's; hidden without tags. */
class UserTagLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FlowLayout(context, attrs, defStyleAttr) {

    fun setTags(member: MemberJson?) {
        // Old chips are removed first, so repeated calls replace the tags rather than add to them.
        removeAllViews()
        // A null member, null tags or only blank names give an empty list, and the view is GONE.
        val tags = member?.tags?.filter { !it.name.isNullOrEmpty() }.orEmpty()
        visibility = if (tags.isEmpty()) GONE else VISIBLE
        val density = resources.displayMetrics.density
        tags.forEachIndexed { index, tag ->
            val colors = OpenPerfectUserUtils.tagTextBgColcor.size
            val chip = TextView(context).apply {
                text = tag.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(OpenPerfectUserUtils.tagTextTColcor[index % colors])
                background = GradientDrawable().apply {
                    // Chips get a 12dp corner radius and 10dp by 4dp padding, all scaled by the
                    // screen density.
                    cornerRadius = 12 * density
                    setColor(OpenPerfectUserUtils.tagTextBgColcor[index % colors])
                }
                setPadding((10 * density).toInt(), (4 * density).toInt(), (10 * density).toInt(), (4 * density).toInt())
            }
            // An end and a bottom margin of 8dp space the chips along a row and between rows;
            // marginEnd mirrors in RTL.
            addView(chip, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = (8 * density).toInt()
                bottomMargin = (8 * density).toInt()
            })
        }
    }
}
