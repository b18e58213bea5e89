/*
 * Hosts the co-host management sheet, a two-page ViewPager2 holding the application list and the
 * invite list, tied to a tab indicator. The page views report their counts back through callbacks,
 * which rewrite the tab titles. They also report seat usage, which both pages feed into one
 * used/total label. The settings button, on the sheet or inside the application page, replaces
 * this sheet with VideoLinkMicSettingsSheet using the application page's current allow and scope
 * values. Page changes are forwarded to the indicator and logged, and invitation results from
 * outside are passed straight to the invite page.
 */
package com.global.live.ui.live.sheet.linkmic

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.json.live.VideoLinkEventJson
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetVideoLinkMicBinding
import com.global.live.room.databinding.ViewIndicatorLineBinding
import com.global.live.ui.indicator.RoomDetailIndicatorTitleView
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.resource.R

class VideoLinkMicSheet(activity: Activity) : BaseBottomSheet(activity) {

    private lateinit var binding: SheetVideoLinkMicBinding
    /**
     * Both page views are built once with the sheet and handed to the pager adapter, so their
     * counts and state last for the sheet's lifetime.
     */
    private val applicationView = VideoLinkMicApplicationView(context)
    private val inviteView = VideoLinkMicInviteView(context)
    /**
     * Holds the text each tab shows, including any count suffix, so title views rebuilt by the
     * navigator keep the latest counts.
     */
    private val titles = arrayOf(
        context.getString(R.string.md5_7b408dacd9f866c8b2ca28d9ad9ee310),
        context.getString(R.string.md5_a35e6edee07984c2c9351fd2c2051bb5),
    )

    init {
        id = com.global.live.room.R.id.id_video_link_mic_sheet
        // Reads the lateinit binding, so getView must already have assigned it when this block
        // runs.
        binding.ivSettings.setOnClickListener {
            showSettings()
        }
        applicationView.onSettingsClick = {
            showSettings()
        }
        // Each title is rebuilt from the resource string, so a count of 3 gives the base title
        // plus "(3)" instead of adding to an older suffix.
        applicationView.onApplyCountChanged = {
            updateTitle(0, context.getString(R.string.md5_7b408dacd9f866c8b2ca28d9ad9ee310) + "($it)")
        }
        inviteView.onMemberCountChanged = {
            updateTitle(1, context.getString(R.string.md5_a35e6edee07984c2c9351fd2c2051bb5) + "($it)")
        }
        // Both pages share one seat label, so whichever page reports last decides what it shows.
        applicationView.onSeatsChanged = ::updateSeats
        inviteView.onSeatsChanged = ::updateSeats
        initTabs()
    }

    override fun getView(): View {
        binding = SheetVideoLinkMicBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    /**
     * Closes the invite page's search input before the sheet leaves the window.
     */
    override fun onDetachedFromWindow() {
        inviteView.finishSearchInput()
        super.onDetachedFromWindow()
    }

    fun onInvitationResult(event: VideoLinkEventJson) {
        inviteView.onInvitationResult(event)
    }

    private fun initTabs() {
        binding.viewPager.adapter = VideoLinkMicPagerAdapter(applicationView, inviteView)
        // With only two pages, a limit of 1 keeps both pages attached while switching tabs.
        binding.viewPager.offscreenPageLimit = 1
        binding.indicator.navigator = CommonNavigator(context).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    RoomDetailIndicatorTitleView(context).apply {
                        text = titles[index]
                        // Each title view is created with the pager's current page in mind, so a
                        // rebuilt navigator marks the right tab as selected.
                        if (binding.viewPager.currentItem == index) {
                            onSelected(index, getCount())
                        } else {
                            onDeselected(index, getCount())
                        }
                        // Tapping a title moves the pager, and the indicator then follows through
                        // the page-change callback below.
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }

                override fun getIndicator(context: Context): IPagerIndicator =
                    ViewIndicatorLineBinding.inflate(LayoutInflater.from(context)).root.apply {
                        setMode(2)
                        setColorRes(R.color.CM)
                        setLineWidth(getDp(16))
                        setLineHeight(getDp(3))
                        setRoundRadius(getDp(3))
                        setYOffset(getDp(6))
                    }
            }
        }
        // The indicator is not bound to the pager directly, so every scroll event is forwarded by
        // hand.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                binding.indicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels,
                )
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
                // Moving to the application page closes the invite search input.
                if (position == 0) {
                    inviteView.finishSearchInput()
                }
                liveEvent(
                    context,
                    "show",
                    "live_cohost_application",
                    hashMapOf<String, Any>().apply {
                        put("mid", HiyaBase.mid ?: 0L)
                        RoomInstance.instance.putVideoSessionId(this)
                        put("from", "host_toolbar")
                        // Each page selection logs a show event, with page 0 as apply and page 1
                        // as invite.
                        put("action_name", if (position == 0) "apply" else "invite")
                    },
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    private fun updateTitle(index: Int, title: String) {
        // The array is updated first so that a later getTitleView uses the new text. The visible
        // title view changes only if the navigator and the title view have the expected types.
        titles[index] = title
        ((binding.indicator.navigator as? CommonNavigator)
            ?.getPagerTitleView(index) as? RoomDetailIndicatorTitleView)
            ?.text = title
    }

    private fun updateSeats(used: Int, total: Int) {
        binding.tvMemberCount.text = used.toString()
        // Shown as two labels; for example, used 2 and total 6 display as 2 and /6.
        binding.tvMemberLimit.text = "/$total"
    }

    private fun showSettings() {
        // Does nothing while the application page has not yet set allowApply, that is, while it is
        // null.
        val allowApply = applicationView.allowApply ?: return
        VideoLinkMicSettingsSheet(mActivity, allowApply, applicationView.applyScope).showOption()
        // This sheet closes right after the settings sheet is asked to show, so the two are not
        // kept open together.
        dismiss()
    }

    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean = false
}
