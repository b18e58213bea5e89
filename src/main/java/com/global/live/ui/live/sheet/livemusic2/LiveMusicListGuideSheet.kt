/*
 * A non-cancelable centered dialog that walks the user through three music-feature guide pages. A
 * ViewPager2 with swiping disabled shows the pages, so movement happens only through the previous
 * and next buttons. onPageSelected keeps the indicator lines, the description text and the button
 * states in sync with currentIndex. On the last page the next button turns into Confirm and closes
 * the dialog.
 */
package com.global.live.ui.live.sheet.livemusic2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.SheetLiveMusicListGuideBinding
import com.global.live.ui.live.sheet.livemusic2.adapter.LiveMusicGuideVP2Adapter
import com.global.live.ui.live.sheet.livemusic2.bean.LiveMusicGuideData
import com.global.live.ui.live.sheet.livemusic2.views.LiveMusicGuideLineView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * 直播间音乐2.0 使用引导窗口
 */
class LiveMusicListGuideSheet(activity: Activity) : BaseCenterSheet(activity),
    View.OnClickListener {

    private lateinit var mBinding: SheetLiveMusicListGuideBinding
    private val guideList = ArrayList<LiveMusicGuideData>()
    /**
     * Mirrors the ViewPager2 position and is updated only from onPageSelected; the button handlers
     * read it.
     */
    private var currentIndex = 0

    init {
        setCancelable(false)
        // initView uses mBinding, so getView must already have run by the time this init block
        // executes.
        initView()
    }

    override fun getView(): View {
        // Inflated with attachToRoot false and returned as the root view; this call is the only
        // place mBinding is assigned.
        mBinding = SheetLiveMusicListGuideBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        return mBinding.root
    }

    private fun initView() {
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvPrePage.setOnClickListener(this)
        mBinding.tvNextPage.setOnClickListener(this)

        //设置布局数据
        guideList.add(
            LiveMusicGuideData(
                R.drawable.icon_live_room_music_guide1,
                guideDescResString = context.getString(R.string.Text_music_feature_upgrade1)
            )
        )
        guideList.add(
            LiveMusicGuideData(
                R.drawable.icon_live_room_music_guide2,
                guideDescResString = context.getString(R.string.Text_music_feature_upgrade2)
            )
        )
        // Unlike the first two pages, this one stores a resource id rather than a resolved string;
        // onPageSelected handles both forms.
        guideList.add(
            LiveMusicGuideData(
                R.drawable.icon_live_room_music_guide3,
                guideDescResID = R.string.Text_music_feature_upgrade3
            )
        )

        // Adds one indicator line per guide page, in page order, so a child's index matches its
        // page position.
        for (i in guideList.indices) {
            mBinding.llGuideLine.addView(getGuideLineView(i))
        }

        mBinding.viewpager2.isUserInputEnabled = false      //禁止横向滑动

        mBinding.viewpager2.adapter = LiveMusicGuideVP2Adapter(guideList)
        mBinding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                changeGuideLineState()
                // If a page set both fields, the string would win because it is applied second.
                guideList[position].guideDescResID?.also {
                    mBinding.tvGuideDesc.text = context.getString(it)
                }
                guideList[position].guideDescResString?.also {
                    mBinding.tvGuideDesc.text = it
                }
                if (position == 0) {
                    mBinding.tvPrePage.visibility = View.GONE
                } else {
                    mBinding.tvPrePage.visibility = View.VISIBLE
                }
                // With three pages, position 2 shows Confirm and positions 0 and 1 show next page.
                if (position == guideList.size - 1) {
                    mBinding.tvNextPage.text = context.getString(R.string.Confirm)
                } else {
                    mBinding.tvNextPage.text = context.getString(R.string.next_page)
                }
            }
        })
    }

    /**
     * Each line is 14x4 dp, and every line after the first gets an 8 dp start margin; only index 0
     * starts selected, to match the first page.
     */
    private fun getGuideLineView(index: Int): View {
        val lineView = LiveMusicGuideLineView(context)
        val params = LinearLayout.LayoutParams(UIUtils.dpToPx(14.0f), UIUtils.dpToPx(4.0f))
        if (index > 0) {
            params.marginStart = UIUtils.dpToPx(8.0f)
        }
        lineView.layoutParams = params
        lineView.setSelect(index == 0)
        return lineView
    }

    /**
     * Highlights only the child whose index equals currentIndex and skips any child that is not a
     * guide line view.
     */
    private fun changeGuideLineState() {
        val childCount = mBinding.llGuideLine.childCount
        for (index in 0 until childCount) {
            val childAt = mBinding.llGuideLine.getChildAt(index)
            if (childAt is LiveMusicGuideLineView) {
                childAt.setSelect(index == currentIndex)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.ivClose) {
            dismiss()
            return
        } else if (v == mBinding.tvPrePage) {
            // Clamped at 0, although the button is hidden on the first page anyway.
            mBinding.viewpager2.currentItem = maxOf(0, currentIndex - 1)
            return
        } else if (v == mBinding.tvNextPage) {
            // On the last page this button acts as Confirm and dismisses the dialog instead of
            // moving forward.
            if (currentIndex == (guideList.size - 1)) {
                dismiss()
            } else {
                mBinding.viewpager2.currentItem =
                    minOf(guideList.size - 1, currentIndex + 1)
            }
            return
        }
    }
}
