/*
 * Shows room decoration items as selectable cards with a picture, lock state, tag icons, a price
 * line and a time line. holderType sets each card's size in the holder's init block, so it must be
 * set before the list creates holders; holders that already exist keep their size. Clicking a
 * card, or its price, clears whichever item is checked, checks this one, passes it to
 * clickCallback and refreshes both rows. Items with non-empty customText take their own bind path
 * and return early, skipping the in-use, lock, tag and countdown logic.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomOutfitInfoJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.base.utils.setSize
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.replaceSpan
import com.global.base.utils.span.setSpan
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.ItemRoomDecorationViewBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import java.util.Locale

/**
 * clickCallback receives the item that has just been marked checked. It gets null if the holder
 * has never bound an item.
 */
class RoomDecorationAdapter(context: Context, val clickCallback: (data: RoomOutfitInfoJson?) -> Unit) : HeaderAdapter<RoomOutfitInfoJson>(context) {

    var tab = 1
    /**
     * The value 1 gives a 196dp card with a 68x120dp picture. The value 3 gives a 136dp card with
     * a 96x30dp picture. Any other value gives a 146dp card with a 72x72dp picture.
     */
    var holderType = 1
    var roomSampleImg: String? = null

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomOutfitInfoJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<RoomOutfitInfoJson> {
        return ItemHolder(ItemRoomDecorationViewBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    inner class ItemHolder(private val mBinding: ItemRoomDecorationViewBinding) : BaseViewHolder<RoomOutfitInfoJson>(mBinding.root) {
        /**
         * bind updates these two fields, and the click handlers read them, so a recycled holder
         * always acts on the item it currently shows.
         */
        private var mPos = 0
        private var mData: RoomOutfitInfoJson? = null
        /**
         * The checked and unchecked backgrounds are built once per holder. bind only swaps between
         * them. The checked one adds a 2dp stroke around the same white 8dp-rounded shape.
         */
        private val mInUseDrawable: GradientDrawable
        private val mUnUseDrawable: GradientDrawable

        init {
            mInUseDrawable = GradientDrawable()
            mInUseDrawable.setColor(ColorUtils.parseColor("#FFFFFF"))
            mInUseDrawable.cornerRadius = getDp(8)
            mInUseDrawable.setStroke(getDp(2).toInt(), ColorUtils.parseColor("#9226FE"))
            mUnUseDrawable = GradientDrawable()
            mUnUseDrawable.cornerRadius = getDp(8)
            mUnUseDrawable.setColor(ColorUtils.parseColor("#FFFFFF"))
            // Item and picture sizes depend on the adapter's holder type
            when (holderType) {
                1 -> {
                    mBinding.clRoot.setSize(height = getDp(196).toInt())
                    mBinding.ivPic.setSize(getDp(68).toInt(), getDp(120).toInt())
                    mBinding.ivCheck.setMargin(bottom = getDp(184).toInt())
                }
                3 -> {
                    mBinding.clRoot.setSize(height = getDp(136).toInt())
                    mBinding.ivPic.setSize(getDp(96).toInt(), getDp(30).toInt())
                    mBinding.ivPic.setMargin(right = getDp(30).toInt())
                    mBinding.ivCheck.setMargin(bottom = getDp(124).toInt())
                }
                else -> {
                    mBinding.clRoot.setSize(height = getDp(146).toInt())
                    mBinding.ivPic.setSize(getDp(72).toInt(), getDp(72).toInt())
                    mBinding.ivCheck.setMargin(bottom = getDp(136).toInt())
                }
            }
            mBinding.tvUse.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#B2000000"))
                cornerRadius = getDp(10)
            }
            mBinding.ivPic.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#F8F8F8"))
                cornerRadius = getDp(4)
            }
            // For a custom item, tapping the price opens an explanation dialog instead of
            // selecting the item. Tapping the card body always selects it.
            mBinding.tvCoins.setOnClickListener { v: View? ->
                if (!TextUtils.isEmpty(mData?.customText)) {
                    getCustomConfirmDialog()
                } else {
                    itemClickEvent()
                }
            }
            mBinding.clRoot.setOnClickListener { v: View? -> itemClickEvent() }
        }

        override fun bind(item: RoomOutfitInfoJson?, position: Int) {
            // A null item leaves every view exactly as the previous bind left it.
            if (null != item) {
                mData = item
                mPos = position
                if (item.isChecked) {
                    mBinding.ivCheck.visibility = View.VISIBLE
                    mBinding.clRoot.background = mInUseDrawable
                } else {
                    mBinding.ivCheck.visibility = View.GONE
                    mBinding.clRoot.background = mUnUseDrawable
                }
                // Custom items hide the in-use label and tags and always show both text lines. The
                // return statements below keep the normal path from overwriting them.
                if (!TextUtils.isEmpty(item.customText)) {
                    mBinding.tvUse.visibility = View.GONE
                    mBinding.llTag.removeAllViews()
                    mBinding.tvCoins.visibility = View.VISIBLE
                    mBinding.tvTime.visibility = View.VISIBLE
                    // Without an image, the picture is cleared and the lock view is reused to show
                    // the custom icon. That is why the normal path resets the lock drawable before
                    // using it.
                    if (!TextUtils.isEmpty(item.image_url)) {
                        mBinding.ivPic.glideLoad(item.image_url, null, arrayOf<Transformation<Bitmap>>(RoundedCorners(getDp(4).toInt())))
                        mBinding.ivLock.visibility = View.GONE
                    } else {
                        mBinding.ivPic.setImageResource(0)
                        mBinding.ivLock.setImageResource(R.drawable.ic_room_dec_custom)
                        mBinding.ivLock.visibility = View.VISIBLE
                    }
                    // The trailing "#" is a placeholder. replaceSpan swaps it for a 16dp icon, so
                    // the icon follows the label text.
                    mBinding.tvCoins.text = (mContext.getString(R.string.room_decor_item_tag_custom) + "#").replaceSpan(
                        target = "#"
                    ){
                        GlideImageSpan(mBinding.tvCoins,R.drawable.ic_custom_text).setDrawableSize(getDp(16).toInt(), getDp(16).toInt())
                    }
                    // When the current room enables custom background covers, the custom text is
                    // shown plain. Otherwise it gets the coin icon prefix from setCoinText.
                    if (RoomInstance.getInstance().roomJson?.enable_custom_bg_cover == true) {
                        mBinding.tvTime.text = item.customText
                        return
                    }
                    setCoinText(mBinding.tvTime, item.customText)
                    return
                }
                mBinding.ivPic.glideLoad(item.image_url, null, arrayOf<Transformation<Bitmap>>(RoundedCorners(getDp(4).toInt())))
                mBinding.ivLock.setImageResource(R.drawable.ic_room_decoration_lock)
                if (item.in_use == true){
                    mBinding.tvUse.visibility = View.VISIBLE
                    mBinding.ivLock.visibility = View.GONE
                } else {
                    mBinding.tvUse.visibility = View.GONE
                    // An item that is not in use shows the lock unless unlock is exactly true. A
                    // null unlock counts as locked.
                    if (item.unlock == true) {
                        mBinding.ivLock.visibility = View.GONE
                    }else{
                        mBinding.ivLock.visibility = View.VISIBLE
                    }
                }

                // Both branches clear the row first, so a recycled holder never keeps the previous
                // item's tag icons.
                if (item.tag.isNullOrEmpty()) {
                    mBinding.llTag.removeAllViews()
                } else {
                    mBinding.llTag.removeAllViews()
                    item.tag?.forEachIndexed { index, s ->
                        val iv = ImageView(mContext)
                        // Each tag icon is 14dp tall with its width taken from the image. Every
                        // icon after the first gets a 4dp start margin.
                        iv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getDp(14).toInt()).apply {
                            if (index != 0)marginStart = getDp(4).toInt()
                        }
                        iv.glideLoad(s)
                        mBinding.llTag.addView(iv)
                    }
                }
                if (item.outfit_type_msg.isNullOrEmpty()) {
                    mBinding.tvCoins.visibility = View.GONE
                } else {
                    mBinding.tvCoins.visibility = View.VISIBLE
                    // Only outfit_type 1 gets the coin icon prefix. Other types, including null,
                    // show outfit_type_msg as plain text.
                    if (item.outfit_type != null && item.outfit_type == 1) {
                        setCoinText(mBinding.tvCoins, item.outfit_type_msg)
                    } else {
                        mBinding.tvCoins.text = item.outfit_type_msg
                    }
                }

                // A positive countdown takes precedence over time_msg. For example, 90061 seconds
                // shows as "01D 01:01:01".
                if ((item.countdown ?: 0) > 0) {
                    mBinding.tvTime.visibility = View.VISIBLE
                    mBinding.tvTime.text = getFormatCountDown(item.countdown ?: 0)
                } else if (!TextUtils.isEmpty(item.time_msg)) {
                    mBinding.tvTime.visibility = View.VISIBLE
                    mBinding.tvTime.text = item.time_msg
                } else {
                    mBinding.tvTime.visibility = View.GONE
                }
            }
        }

        private fun setCoinText(view: TextView, content: String?) {
            // The coin image span is attached to a single space and the content is appended after
            // it. A null content leaves only the icon.
            val leadingMarginSpan2 = GlideImageSpan(view,R.drawable.ic_game_coins).setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(getDp(12).toInt(), getDp(12).toInt())
            view.text = " ".setSpan(leadingMarginSpan2).addSpan(content ?: "")
        }

        /**
         * Splits a count of seconds into days, hours, minutes and seconds. For example, 3725 gives
         * 1 hour, 2 minutes and 5 seconds, so "01:02:05". Locale.US keeps the digits ASCII
         * whatever the device locale is.
         */
        private fun getFormatCountDown(time: Long): String {
            val day = time / (3600L * 24)
            val hour = time % (3600L * 24) / 3600L
            val min = time % 3600L / 60L
            val second = time % 60L
            return if (day > 0L) {
                String.format(Locale.US, "%02dD %02d:%02d:%02d", day, hour, min, second)
            } else {
                String.format(Locale.US, "%02d:%02d:%02d", hour, min, second)
            }
        }

        private fun getCustomConfirmDialog() {
            // The message joins three lines; the middle one is fetched from StringProtoUtil by
            // key. The cancel button is hidden, and the confirm handler is empty.
            GLAlertDialog.Builder(mContext)
                    .setMessage(mContext.getString(R.string.Special_instructions1) + "\n"
                            + (StringProtoUtil.getString("md5_80104181f2110d85edd75ce4607517ce") + "\n"
                            + mContext.getString(R.string.Special_instructions3)), mContext.getString(R.string.Special_instructions))
                    .setCancelVisibility(View.GONE)
                    .setConfirm(mContext.getString(R.string.Confirm))
                    { _: View? -> }
                    .show()
        }

        /**
         * A linear scan finds the first checked item, which keeps at most one item checked. If
         * this item was already checked, pos equals its own index, so it is unchecked, checked
         * again and the callback still fires.
         */
        private fun itemClickEvent() {
            var pos = -1
            for (i in mDataList.indices) {
                if (mDataList[i].isChecked) {
                    pos = i
                    break
                }
            }
            if (pos != -1) {
                mDataList[pos].isChecked = false
                notifyItemChanged(pos)
            }
            mData?.isChecked = true
            clickCallback.invoke(mData)
            // Refreshing both the old and the new position moves the check icon and border without
            // redrawing the whole list.
            notifyItemChanged(mPos)
        }
    }
}
