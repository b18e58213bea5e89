/*
 * Binds medal entries (MedalInfoJson) to rows inflated from item_medal through the inner Holder.
 * Each Holder sets a status-dependent icon and colours, then the message text and the name.
 * Tapping a row passes the item it currently shows to the showDetail callback given to the
 * constructor. All holders share one lazily computed text size for the icon message, so that size
 * stays fixed for the adapter while the colours and text change on every bind.
 */
package com.global.live.ui.me.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.ext.setTextColorRes
import com.global.live.ui.live.net.json.MedalInfoJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView

class MedalAdapter(context: Context, var showDetail: (MedalInfoJson) -> Unit) : HeaderAdapter<MedalInfoJson>(
    context
) {
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MedalInfoJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<MedalInfoJson> {
        return Holder(
            LayoutInflater.from(mContext).inflate(R.layout.item_medal, parent, false)
        )
    }

    // Text size in px, scaled from a 375-wide design to the screen width
    val medalIconMsgTextSize by lazy {
        // Computed once, on first access from the first Holder created, and reused by every
        // holder; for example, a 1080 px wide screen gives 1080 * 9 / 375 = 25.92 px.
        UIUtils.getScreenWidth() * 9f / 375
    }

    inner class Holder(val view: View) : BaseViewHolder<MedalInfoJson>(view) {

        /**
         * Updated on each bind, so the click listener, which is created only once per holder,
         * reports the item the recycled view currently shows.
         */
        var mItem: MedalInfoJson? = null

        init {
            view.setOnClickListener {
                // The callback fires only when isFastClick() returns true and an item has been
                // bound. Both operands of and() are evaluated, and the null check is what makes
                // the !! below hold.
                if (FastClickUtils.isFastClick().and(mItem != null)) {
                    showDetail.invoke(mItem!!)
                }
            }
            // Applied once per holder in px units, so later binds never change the size.
            itemView.findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                medalIconMsgTextSize
            )
        }

        override fun bind(item: MedalInfoJson?, position: Int) {
            mItem = item
            // Only status 1 counts as active. Any other value, and a null item, falls through to
            // the else branch and shows inactive_icon.
            when (item?.status) {
                1 -> {
                    itemView.findViewById<WebImageView>(R.id.iv_medal_icon).setImageURI(item.icon)
                    // msg_color is parsed with the CT_1 colour passed as the fallback argument.
                    itemView.findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg)
                        .setTextColor(
                            ColorUtils.parseColor(
                                item.msg_color,
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.CT_1
                                )
                            )
                        )
                    itemView.findViewById<AutoResizeTextView>(R.id.tv_medal_name).setTextColorRes(R.color.CC_22)
                }
                else -> {
                    itemView.findViewById<WebImageView>(R.id.iv_medal_icon).setImageURI(item?.inactive_icon)
                    itemView.findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg).setTextColorRes(R.color.CT_1)
                    itemView.findViewById<AutoResizeTextView>(R.id.tv_medal_name).setTextColorRes(R.color.CT_4)
                }
            }
            // A null item or msg writes an empty string, so a recycled view does not keep the
            // previous row's message.
            itemView.findViewById<FakeBoldTextView>(R.id.tv_medal_icon_msg).text = item?.msg ?: ""
            // In RTL layouts the name is prefixed with a left-to-right embedding mark
            itemView.findViewById<AutoResizeTextView>(R.id.tv_medal_name).text = (if (RtlUtils.isRtl()) "\u202A" else "") + (item?.name ?: "")
        }
    }
}
