/*
 * Shows a list of recommended families, each row with a cover, name, "current/max" member count,
 * optional level icon, optional strip of overlapping avatars, a text line and a join button. The
 * adapter inflates item_rec_family rows and hands each data item to an inner Holder, whose bind
 * fills the views and then calls setJoinStatus to style the button from join_status. Tapping the
 * button calls join, which sends a request through the shared FamilyApi and updates the item's
 * join_status from the response. The lazy dimensions, the FamilyApi instance and from are shared
 * by all holders.
 */
package com.global.live.ui.family.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.global.live.R
import com.global.live.api.family.FamilyApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.event.CreateFamilyEvent
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.ext.setTextColorRes
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletWebImageView
import org.greenrobot.eventbus.EventBus

/**
 * from is passed as the second argument of every join request; as a var it can be changed after
 * construction and later requests pick up the new value.
 */
class RecFamilyAdapter(context: Context, var from: String? = null) : HeaderAdapter<FamilyBaseInfoJson>(context) {
    /**
     * Avatar stroke width in pixels, computed on first use.
     */
    private val dpf1 by lazy {
        UIUtils.dpToPxF(1.0f)
    }
    /**
     * Horizontal step between avatars: avatar i starts i * 12dp from the left, so the third one (i
     * = 2) starts at 24dp.
     */
    private val dp12 by lazy {
        UIUtils.dpToPx(12.0f)
    }
    /**
     * Width and height of each avatar.
     */
    private val dp26 by lazy {
        UIUtils.dpToPx(26.0f)
    }
    /**
     * One API object serves every holder of this adapter.
     */
    private val familyApi by lazy {
        FamilyApi()
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<FamilyBaseInfoJson>?, position: Int) {
        // The position is used as given to index mDataList.
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FamilyBaseInfoJson> {
        val from = LayoutInflater.from(mContext).inflate(R.layout.item_rec_family, parent, false)
        return Holder(from)
    }

    /**
     * Returns a new hierarchy on each call, so every avatar view gets its own: circular rounding,
     * a 300 ms fade and a center-cropped placeholder.
     */
    private fun createAvatarHierarchy(): GenericDraweeHierarchy {
        return GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE.run {
            GenericDraweeHierarchyBuilder(mContext.resources)
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams().setRoundAsCircle(true))
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImage(R.drawable.ic_post_item_place_ava)
                    .build()
        }
    }

    inner class Holder(val view: View) : BaseViewHolder<FamilyBaseInfoJson>(view), View.OnClickListener {
        /**
         * Set on every bind; onClick and the join callback read it to know which item the row
         * currently shows.
         */
        var mItem: FamilyBaseInfoJson? = null
        override fun bind(item: FamilyBaseInfoJson?, position: Int) {
            mItem = item
            view.findViewById<WebImageView>(R.id.wiv_cover).setImageURI(mItem?.cover?.lowResolution)
            // Rows are recycled, so avatars from the previous bind are removed first; without this
            // they would pile up on every rebind.
            view.findViewById<FrameLayout>(R.id.fl_join_user).removeAllViews()
            // Missing counts show as 0, e.g. cur_cnt 5 with max_cnt null gives "5/0".
            view.findViewById<FakeBoldTextView>(R.id.tv_family_join_num).text = (item?.cur_cnt
                    ?: 0).toString() + "/" + (item?.max_cnt ?: 0)
            view.findViewById<FakeBoldTextView>(R.id.tv_family_title).text = item?.name

            // The level icon is hidden when its URL is null or empty.
            if (mItem?.level_info?.icon.isNullOrEmpty()) {
                view.findViewById<WebImageView>(R.id.wiv_family_icon).visibility = View.GONE
            } else {
                view.findViewById<WebImageView>(R.id.wiv_family_icon).visibility = View.VISIBLE
                view.findViewById<WebImageView>(R.id.wiv_family_icon).setImageURI(mItem?.level_info?.icon)
            }
            val showKind = item?.show_kind
            val showAvatars = item?.show_avatars
            // Avatars appear only when show_kind is 1 and the list has entries; any other case
            // hides the strip.
            if (showKind == 1 && (showAvatars != null && showAvatars.isNotEmpty())) {
                view.findViewById<FrameLayout>(R.id.fl_join_user).visibility = View.VISIBLE
                // Overlapping avatars, each shifted dp12 further right and inserted below the previous one
                showAvatars.forEachIndexed { i, it ->
                    val webImage = FilletWebImageView(mContext).apply {
                        filletViewModel.setRadiusMatch(1)
                        filletViewModel.radiusWidth = dpf1
                        filletViewModel.strokeColor = Color.WHITE
                        hierarchy = createAvatarHierarchy()
                    }
                    val layoutParams = FrameLayout.LayoutParams(dp26, dp26)
                    layoutParams.marginStart = i * dp12
                    layoutParams.gravity = Gravity.NO_GRAVITY
                    webImage.setImageURI(it.lowResolution)
                    webImage.layoutParams = layoutParams
                    view.findViewById<FrameLayout>(R.id.fl_join_user).addView(webImage, 0)
                }
            } else {
                view.findViewById<FrameLayout>(R.id.fl_join_user).visibility = View.GONE
            }
            view.findViewById<FakeBoldTextView>(R.id.tv_show_content).text = item?.show_content ?: ""
            // Must come after mItem is assigned, because setJoinStatus reads mItem rather than the
            // item parameter.
            setJoinStatus()
        }

        init {
            // The holder itself listens to both the join button and the whole row; onClick tells
            // them apart by the view it receives.
            view.findViewById<FilletLinearLayout>(R.id.fll_join).setOnClickListener(this)
            view.setOnClickListener(this)
        }

        fun setJoinStatus() {
            // 1 shows the "In Review" style (CL_3 fill, CB text, no icon); 2 hides the button; any
            // other value, including null, shows "Join" with its icon.
            when (mItem?.join_status) {
                1 -> {
                    view.findViewById<FilletLinearLayout>(R.id.fll_join).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_join).visibility = View.GONE
                    view.findViewById<FilletLinearLayout>(R.id.fll_join).filletViewModel.fillColor = ContextCompat.getColor(mContext, R.color.CL_3)
                    view.findViewById<FakeBoldTextView>(R.id.tv_join).setTextColorRes(R.color.CB)
                    view.findViewById<FakeBoldTextView>(R.id.tv_join).setText(R.string.In_Review)
                }
                2 -> {
                    view.findViewById<FilletLinearLayout>(R.id.fll_join).visibility = View.GONE
                }
                else -> {
                    view.findViewById<FilletLinearLayout>(R.id.fll_join).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_join).visibility = View.VISIBLE
                    view.findViewById<FilletLinearLayout>(R.id.fll_join).filletViewModel.fillColor = ContextCompat.getColor(mContext, R.color.CG2)
                    view.findViewById<FakeBoldTextView>(R.id.tv_join).setTextColorRes(R.color.CM)
                    view.findViewById<FakeBoldTextView>(R.id.tv_join).setText(R.string.Join)
                }
            }
        }

        override fun onClick(v: View?) {
            // No item bound yet, so there is nothing to open or join.
            if (mItem == null) {
                return
            }
            // Continues only when FastClickUtils.isFastClick() returns true.
            if (!FastClickUtils.isFastClick()) {
                return
            }
            if (v == view.findViewById<FilletLinearLayout>(R.id.fll_join)) {
                // While a request is under review (status 1), the button opens the details page
                // instead of sending another join.
                if (mItem?.join_status != 1) {
                    join()
                } else {
                    FamilyDetailsActivity.open(mContext, mItem?.family_id, "recommend")
                }
            } else {
                FamilyDetailsActivity.open(mContext, mItem?.family_id, "recommend")
            }
        }

        fun join() {
            // Captured at send time so the response updates the item that was tapped, even if this
            // holder has since been rebound to another item.
            val item = mItem
            // Results come through mainThread(), the subscription is bound to the lifecycle of
            // mContext via RxLifecycleUtil, and progressSubscribe also receives mContext.
            familyApi.join(item?.family_id, from, "family_recommend")
                    .mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent(mContext))
                    .progressSubscribe({
                        // Response status 0 marks the item as pending (1); status 1 marks it
                        // joined (2), shows a toast, opens the details page and posts
                        // CreateFamilyEvent; any other status or a null response leaves
                        // join_status unchanged.
                        if (it?.status == 0) {
                            item?.join_status = 1
                        } else if (it?.status == 1) {
                            item?.join_status = 2
                            ToastUtil.showLENGTH_SHORT_CENTER(R.string.Join_successfully)
                            FamilyDetailsActivity.open(mContext, item?.family_id, "recommend")
                            EventBus.getDefault().post(CreateFamilyEvent())
                        }
                        // Re-applies the button state only while this holder still shows the
                        // joined item.
                        if (mItem === item) {
                            setJoinStatus()
                        }
                    }, mContext)
        }
    }

}
