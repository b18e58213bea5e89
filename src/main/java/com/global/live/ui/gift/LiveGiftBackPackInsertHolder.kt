/*
 * List view holder for a backpack entry that links out to a page. It shows the gift's name and
 * icon and a red dot. bind stores the entry's BackPackJson, and the click listener set up in init
 * reads it when tapped. Red-dot state is shared through LiveGiftSheet.redDotSet, keyed by the
 * entry's type as a string. Tapping records that type so later binds keep the dot hidden, posts a
 * ClickGiftEvent and opens the gift's jump_url.
 */
package com.global.live.ui.gift

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.live.ui.live.net.json.BackPackJson
import com.global.base.json.live.GiftJson
import com.global.base.utils.ColorUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.event.ClickGiftEvent
import com.global.live.room.R
import org.greenrobot.eventbus.EventBus

class LiveGiftBackPackInsertHolder(itemView: View) : BaseViewHolder<GiftJson>(itemView) {

    val iv_icon = itemView.findViewById<ImageView>(R.id.iv_icon)
    val v_red_dot = itemView.findViewById<View>(R.id.v_red_dot)
    val tv_name = itemView.findViewById<TextView>(R.id.tv_name)

    init {
        // Gives the red dot a filled #FE4C6A background with 8dp corners.
        v_red_dot.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#FE4C6A"))
            cornerRadius = getDp(8)
        }

        itemView.setOnClickListener {
            if (v_red_dot.isVisible) {
                // A null type is recorded as "", which matches the "" key that bind checks for
                // entries with no type.
                LiveGiftSheet.updateRedDotSet(mBackPackJson?.type?.toString()?:"")
                v_red_dot.isVisible = false
            }
            // The event is posted with a null payload before the jump URL is opened.
            EventBus.getDefault().post(ClickGiftEvent(null))
            HiyaBase.openActivityByUrl(itemView.context, mBackPackJson?.gift?.jump_url)
        }
    }

    /**
     * This is set on every bind and read by the click listener created in init, so a click always
     * uses the entry bound most recently.
     */
    var mBackPackJson: BackPackJson? = null
    override fun bind(item: GiftJson?, position: Int) {
        mBackPackJson = item?.backPackJson
        item?.backPackJson?.gift?.apply {
            // The dot shows only when remind_red_point is true and the entry's type is not in
            // LiveGiftSheet.redDotSet yet.
            if (remind_red_point == true) {
                if (LiveGiftSheet.redDotSet?.contains(item.backPackJson?.type?.toString()?:"") == true) {
                    v_red_dot.isVisible = false
                } else {
                    v_red_dot.isVisible = true
                }
            } else {
                v_red_dot.isVisible = false
            }
            tv_name.text = name ?: ""
            iv_icon.glideLoad(url)
        }
    }
}
