/*
 * Shows a centered sheet with a three-column grid of recommended games and logs a show event when
 * it is built. Picking a game sets the shared close-guide flag on RushGuideRecommendSheet1 to true
 * and then dismisses. Every dismiss checks that flag, and only when it is false does it open
 * RushGuideRecommendSheet1 anchored to the given view and log action 1. setData supplies the
 * games, passing play_list to the adapter.
 */
package com.global.live.ui.live.sheet.rush

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.global.base.ext.setGradientText
import com.global.base.json.live.LiveToolListJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetGuideRushRecommendGameBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import java.lang.ref.WeakReference

class RushRecommendGameSheet(activity: Activity,ivBottomActivity: View)
    : BaseCenterSheet(activity) {


    /**
     * Assigned in getView, but init reads it, so this relies on the base constructor calling
     * getView before this class's init runs.
     */
    private lateinit var mBinding:SheetGuideRushRecommendGameBinding

    private var mData: LiveToolListJson?=null
    /**
     * Held weakly so the sheet does not keep the anchor alive; if the anchor has been collected,
     * dismiss skips the guide but still logs the event.
     */
    private var mBottomAnchorView: WeakReference<View>?=null

    private var mAdapter: RushRecommendAdapter?=null
    init {
        mBottomAnchorView= WeakReference(ivBottomActivity)
        mBinding.ivRushClose.setOnClickListener {
            dismiss()
        }

        mAdapter= RushRecommendAdapter(mBinding.recyclerRushGameView.context)
        // The flag is set to true before dismiss runs, so the overridden dismiss sees true and
        // shows no guide after a game is picked.
        mAdapter?.onItemClickListener={
            RushGuideRecommendSheet1.setCloseGameSheetShowGuide(true)
            liveEvent(
                "show",
                "egkl_chooseguide",
                hashMapOf("action" to 2, "from" to it?.origin_name)
            )
            dismiss()
        }
        mBinding.recyclerRushGameView.apply {
            adapter = this@RushRecommendGameSheet.mAdapter
            layoutManager = GridLayoutManager(
                mBinding.recyclerRushGameView.context,
                3
            )
            val shape = GradientDrawable()
            shape.setColor(ColorUtils.parseColor("#E0F0FF"))
            shape.shape = GradientDrawable.RECTANGLE
            val radius = UIUtils.dpToPx(20f).toFloat()
            // Only the two bottom corners are rounded, each by 20dp converted to pixels.
            shape.cornerRadii = floatArrayOf(
                0f, 0f, // 左上角
                0f, 0f, // 右上角
                radius, radius, // 右下角
                radius, radius  // 左下角
            )
            background=shape

        }


        mBinding.tvRushTitle.setGradientText(
            context.getString(R.string.md5_3559298f92d23c1030f27e4c70bd5b20),
            intArrayOf(
                ColorUtils.parseColor("#FFD91A"),
                ColorUtils.parseColor("#FBFF80"),
                ColorUtils.parseColor("#FFFF1A"),
            )
        )

        liveEvent("show", "egkl_chooseguide")
    }


    override fun getView(): View {
        mBinding=
            SheetGuideRushRecommendGameBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
        return mBinding.root
    }



    override fun dismiss() {
        val closeGameSheetShowGuide = RushGuideRecommendSheet1.isCloseGameSheetShowGuide()
        // A null flag is treated like true: no guide is shown and no event is logged.
        if (closeGameSheetShowGuide!=null && !closeGameSheetShowGuide){
            mBottomAnchorView?.get()?.let {
                RushGuideRecommendSheet1(this.mActivity, it,
                    1
                ).showOption()
            }
            liveEvent(
                "show",
                "egkl_chooseguide",
                hashMapOf("action" to 1)
            )
        }
        super.dismiss()
    }


    /**
     * If data or its play_list is null, null is passed on to the adapter.
     */
    fun setData(data: LiveToolListJson?){
        mData=data
        mAdapter?.setData(mData?.play_list)
    }





}
