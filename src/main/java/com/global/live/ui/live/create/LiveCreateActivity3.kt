/*
 * Hosts the create-room screen, a two-page ViewPager2 with a live-video page and a party page,
 * switched by two tabs whose highlight follows the selected page. On start it fetches creation
 * info once and hands each part of the response to the matching fragment, picking the saved info
 * when a room id exists and the default otherwise. It closes itself when an OpenRoomEvent arrives.
 * initView relies on mBinding already being inflated by getActivityContentView, and it assigns
 * both fragments before the request callback reads them.
 */
package com.global.live.ui.live.create

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.compat.statusbar.StatusBarCompat
import com.global.base.ext.mainThread
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.base.adapter.BaseFragmentPagerAdapter2
import com.global.live.room.databinding.ActivityCreateLive3Binding
import com.global.live.ui.live.event.OpenRoomEvent
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveCreateActivity3 : BaseParent2Activity() {

    private lateinit var mBinding: ActivityCreateLive3Binding
    private val roomApi by lazy { RoomApi() }
    private lateinit var videoFragment: LiveCreateVideoFragment
    private lateinit var partyFragment: LiveCreatePartyFragment

    companion object {
        /**
         * These page indices must match the order of the fragments list built in initView.
         */
        const val PAGE_LIVE = 0
        const val PAGE_PARTY = 1

        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, LiveCreateActivity3::class.java))
        }
    }

    override fun getActivityContentView(): View {
        mBinding = ActivityCreateLive3Binding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun isFitsSystemWindows(): Boolean = false

    /**
     * Keeps the keyboard up while the top sheet is a LiveCreateAnnouncementSheet, whose title
     * field opens it; with any other sheet or none, hiding is allowed.
     */
    override fun needHideSoft(): Boolean = BaseParentSheet.getSheetView<View>(this) !is LiveCreateAnnouncementSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isFullScreen()) setFullScreenFlag(window)
        super.onCreate(savedInstanceState)
        // 透明状态栏
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarCompat.setLightStatusBar(window, false)
    }

    override fun initView() {
        videoFragment = LiveCreateVideoFragment.newInstance()
        partyFragment = LiveCreatePartyFragment.newInstance()
        val fragments: ArrayList<Fragment> = arrayListOf(videoFragment, partyFragment)
        mBinding.viewPager.adapter = BaseFragmentPagerAdapter2(this, fragments)
        mBinding.tabLive.setOnClickListener { mBinding.viewPager.currentItem = PAGE_LIVE }
        mBinding.tabParty.setOnClickListener { mBinding.viewPager.currentItem = PAGE_PARTY }
        // Swipes and tab clicks both end up here, so tab styling stays in step with the pager.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        mBinding.viewPager.setCurrentItem(PAGE_LIVE, false)
        // Styles the first page's tabs right away instead of waiting on the callback.
        selectTab(PAGE_LIVE)

        // Failures hit the empty error handler and are dropped, so the fragments then get no
        // create info.
        roomApi.liveCreateInfo()
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json ->
                json.video?.let { video ->
                    videoFragment.setCreateInfo(
                        if ((video.video_room_id ?: 0L) > 0) video.info else video.default,
                        video
                    )
                }
                // Chosen as for video above: a room_id of 12 sends voice.info, while null or 0
                // falls back to voice.default; the raw room_id and bg_cover are passed along too.
                json.voice?.let { voice ->
                    partyFragment.setCreateInfo(
                        if ((voice.room_id ?: 0L) > 0) voice.info else voice.default,
                        voice.room_id,
                        voice.bg_cover
                    )
                }
            }, {})
    }

    private fun selectTab(position: Int) {
        setTab(mBinding.labelLive, mBinding.indicatorLive, position == PAGE_LIVE)
        setTab(mBinding.labelParty, mBinding.indicatorParty, position == PAGE_PARTY)
    }

    /**
     * Selected tabs get white text and a visible indicator; the others get semi-transparent white
     * text and an INVISIBLE indicator, which still takes up its layout space.
     */
    private fun setTab(label: TextView, indicator: View, selected: Boolean) {
        label.setTextColor(
            if (selected) Color.WHITE else Color.parseColor("#80FFFFFF")
        )
        indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Finishes this screen once a room has been opened; the event is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenRoom(event: OpenRoomEvent) {
        finish()
    }

}
