/*
 * Renders room decoration previews in a header-aware list, choosing one of five row layouts from
 * firstTab and the row position. getViewType picks the type, onCreateAdapterViewHolder inflates
 * the matching binding, and each holder's bind loads images from RoomDecorationPreviewInfo. Where
 * a field is missing, bind clears the image view so a reused row does not show the previous item's
 * picture. Background rows hold a LiveBgView, which is resumed when the row is attached and paused
 * when it is detached or recycled. firstTab is read on every getViewType call, so rows already
 * laid out keep their earlier type until they are rebound.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomDecorationPreviewInfo
import com.global.base.utils.ColorUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemRoomDecorationBorderDoubleBinding
import com.global.live.room.databinding.ItemRoomDecorationBorderSingleBinding
import com.global.live.room.databinding.ItemRoomDecorationCoverSkinCompactPreviewBinding
import com.global.live.room.databinding.ItemRoomDecorationCoverSkinPreviewBinding
import com.global.live.room.databinding.ItemRoomDecorationPreviewBgBinding
import com.global.live.ui.live.view.LiveBgView
import com.global.resource.R

class RoomDecorationPreviewAdapter(context: Context) :
    HeaderAdapter<RoomDecorationPreviewInfo>(context) {

    /**
     * View type ids returned by getViewType and switched on in onCreateAdapterViewHolder.
     */
    companion object {
        const val BACKGROUND = 0
        const val BORDER_SINGLE = 1
        const val BORDER_DOUBLE = 2
        const val COVER_SKIN = 3
        const val COVER_SKIN_COMPACT = 4
    }

    /**
     * Selects the layout family: 1 gives background rows, 3 gives cover-skin rows, and any other
     * value gives border rows.
     */
    var firstTab = 1

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RoomDecorationPreviewInfo> {
        // Any type not matched by the named branches, including BORDER_DOUBLE, falls through to
        // the double-border holder.
        when (viewType) {
            BACKGROUND -> {
                return BackgroundHolder(
                    ItemRoomDecorationPreviewBgBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                )
            }

            BORDER_SINGLE -> {
                return BorderSingleHolder(
                    ItemRoomDecorationBorderSingleBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                )
            }

            COVER_SKIN -> {
                return CoverSkinHolder(
                    ItemRoomDecorationCoverSkinPreviewBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                )
            }

            COVER_SKIN_COMPACT -> {
                return CoverSkinCompactHolder(
                    ItemRoomDecorationCoverSkinCompactPreviewBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                )
            }

            else -> {
                return BorderDoubleHolder(
                    ItemRoomDecorationBorderDoubleBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<RoomDecorationPreviewInfo>?,
        position: Int
    ) {
        // The item is taken from mDataList at the given position. Every holder accepts a null item
        // and either clears its images or passes the nulls on.
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int {
        // Example: firstTab = 3 gives COVER_SKIN at position 0 and COVER_SKIN_COMPACT at positions
        // 1, 2 and onward. firstTab = 2 gives BORDER_SINGLE and then BORDER_DOUBLE. With firstTab
        // = 1, every position is BACKGROUND.
        when (firstTab) {
            1 -> {
                return BACKGROUND
            }

            3 -> {
                return if (position == 0) {
                    COVER_SKIN
                } else {
                    COVER_SKIN_COMPACT
                }
            }

            else -> {
                return if (position == 0) {
                    BORDER_SINGLE
                } else {
                    BORDER_DOUBLE
                }
            }
        }
    }

    /**
     * Pauses the background preview when its row leaves the window; onViewAttachedToWindow below
     * is the matching resume.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        if (holder is BackgroundHolder) {
            holder.onPause()
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        if (holder is BackgroundHolder) {
            holder.onResume()
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * A recycled holder is paused as well, in case it is recycled without a detach first. It is
     * resumed again only on its next attach.
     */
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        if (holder is BackgroundHolder) {
            holder.onPause()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Passes bgCoverJson to the LiveBgView, with isLocal defaulting to false when the item is
     * null, and loads bgCover into a separate image view.
     */
    inner class BackgroundHolder(private val mBinding: ItemRoomDecorationPreviewBgBinding) :
        BaseViewHolder<RoomDecorationPreviewInfo>(mBinding.root) {
        override fun bind(item: RoomDecorationPreviewInfo?, position: Int) {
            mBinding.ivPreview.setBg(item?.bgCoverJson, isLocal = item?.isLocal ?: false)
            mBinding.ivPreviewCover.glideLoad(item?.bgCover)
        }

        /**
         * Forwards the adapter's attach and detach calls to the LiveBgView.
         */
        fun onResume() {
            mBinding.ivPreview.onResume()
        }

        fun onPause() {
            mBinding.ivPreview.onPause()
        }
    }

    inner class BorderDoubleHolder(private val mBinding: ItemRoomDecorationBorderDoubleBinding) :
        BaseViewHolder<RoomDecorationPreviewInfo>(mBinding.root) {
        /**
         * These fixed backgrounds are set once per holder, not on every bind: a translucent 20dp
         * pill behind the people count, a dark card with 8dp corners, and the head drawable loaded
         * with two 8dp values.
         */
        init {
            mBinding.ivRoomPeopleNum.setBackground(GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#99000000"))
                cornerRadius = 20.getDp()
            })

            mBinding.clRoot.setBackground(GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#211F3B"))
                cornerRadius = 8.getDp()
            })

            mBinding.ivHead.glideLoad(R.drawable.ic_room_broder_head, 8.getDp(), 8.getDp())
        }

        override fun bind(item: RoomDecorationPreviewInfo?, position: Int) {
            // Setting resource 0 clears the image, so a recycled row does not keep the previous
            // item's border. The extBorder branch below follows the same rule.
            if (item?.border == null) {
                mBinding.ivRoomBorder.setImageResource(0)
            } else {
                mBinding.ivRoomBorder.glideLoad(item.border)
            }
            if (item?.extBorder == null) {
                mBinding.ivRoomBorderExt.setImageResource(0)
            } else {
                mBinding.ivRoomBorderExt.glideLoad(item.extBorder)
            }
        }
    }

    /**
     * Same bind logic as the double-border holder, but the only fixed setup is the rounded card
     * background.
     */
    inner class BorderSingleHolder(private val mBinding: ItemRoomDecorationBorderSingleBinding) :
        BaseViewHolder<RoomDecorationPreviewInfo>(mBinding.root) {
        init {
            mBinding.clRoot.setBackground(GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#211F3B"))
                cornerRadius = 8.getDp()
            })
        }

        override fun bind(item: RoomDecorationPreviewInfo?, position: Int) {
            if (item?.border == null) {
                mBinding.ivBorder.setImageResource(0)
            } else {
                mBinding.ivBorder.glideLoad(item.border)
            }
            if (item?.extBorder == null) {
                mBinding.ivBorderExt.setImageResource(0)
            } else {
                mBinding.ivBorderExt.glideLoad(item.extBorder)
            }
        }
    }

    /**
     * Shows the cover skin at full size. A null or empty coverSkin clears the image; otherwise the
     * image loads through Glide's RoundedCorners with an 8dp radius, truncated to whole pixels by
     * toInt().
     */
    inner class CoverSkinHolder(private val mBinding: ItemRoomDecorationCoverSkinPreviewBinding) :
        BaseViewHolder<RoomDecorationPreviewInfo>(mBinding.root) {
        init {
            mBinding.clRoot.setBackground(GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#211F3B"))
                cornerRadius = 8.getDp()
            })
        }

        override fun bind(item: RoomDecorationPreviewInfo?, position: Int) {
            if (item?.coverSkin.isNullOrEmpty()) {
                mBinding.ivBg.setImageResource(0)
            } else {
                mBinding.ivBg.glideLoad(item?.coverSkin, null, transformations = arrayOf(RoundedCorners(8.getDp().toInt())))
            }
        }
    }

    /**
     * The compact variant uses 5dp radii instead of 8dp, and it rounds only the top corners of the
     * skin image, through leftTop and rightTop.
     */
    inner class CoverSkinCompactHolder(private val mBinding: ItemRoomDecorationCoverSkinCompactPreviewBinding) :
        BaseViewHolder<RoomDecorationPreviewInfo>(mBinding.root) {
        init {
            mBinding.clRoot.setBackground(GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#211F3B"))
                cornerRadius = 5.getDp()
            })

            mBinding.ivHead.glideLoad(R.drawable.ic_room_broder_head, 5.getDp(), 5.getDp())
        }

        override fun bind(item: RoomDecorationPreviewInfo?, position: Int) {
            if (item?.coverSkin.isNullOrEmpty()) {
                mBinding.ivBg.setImageResource(0)
            } else {
                mBinding.ivBg.glideLoad(
                    item?.coverSkin,
                    leftTop = 5.getDp(),
                    rightTop = 5.getDp()
                )
            }
        }
    }

}
