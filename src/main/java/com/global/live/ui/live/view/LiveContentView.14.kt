package com.global.live.ui.live.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.ext.addClickScale
import com.global.base.ext.dp
import com.global.base.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.bean.UserLocation
import com.global.live.ui.live.funmanager.LiveRoomBannerManager
import com.global.live.ui.live.funmanager.LiveRoomPendantViewManager
import com.global.live.ui.live.mic.MicrophoneParentView
import com.global.live.ui.live.sheet.LiveBottomPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPickSongSheet
import com.global.live.widget.bottomSheet.BaseParentSheet

class LiveContentView : BaseLiveContentView{

    private var birthday_anim_view: LiveAnimView? = null

    private var fl_birthday_like: FrameLayout? = null

    private var lottie_birthday_like: BirthdayLikeDwonView? = null

    private var rid: Long? = null

    private var pkRoomView: PkRoomView? = null

    /**
     * Runs once. While godViews already holds views this returns, so later calls never rebuild
     * them, whatever max_mic_cnt they pass.
     */
    fun initGod(max_mic_cnt:Int ? = null){
        microphone?.godViews?.let {
            if (it.isNotEmpty()){
                return
            }
        }
        microphone?.initGod(max_mic_cnt)
    }

    fun restRoomType(){
        try {
            // Each lookup casts context to Activity. Any exception here is swallowed, and the
            // sheets after the failing step are not dismissed.
            val pickSongSheet = BaseParentSheet.getSheetView(context as Activity, R.id.id_pick_song_sheet) as LiveBottomPickSongSheet?
            pickSongSheet?.dismiss()
            val pkSongSheet = BaseParentSheet.getSheetView(context as Activity, R.id.id_pk_pick_song_sheet) as LiveBottomPkPickSongSheet?
            pkSongSheet?.dismiss()
            val specialSongSheet = BaseParentSheet.getSheetView(context as Activity, R.id.id_song_special_sheet) as LiveBottomSpecialPickSongSheet?
            specialSongSheet?.dismiss()
        }catch (e:Exception){

        }
    }

    @SuppressLint("CheckResult")
    fun checkMissionEnter(){
        songApi.singerMissionCenterEntrance()
                .mainThread()
                .progressSubscribe({ model ->
                    if (model?.has_dot == true) {
                        iv_gift_red.visibility = View.VISIBLE
                    } else {
                        iv_gift_red.visibility = View.GONE
                    }
                    // The mission entry shows only when isNNNEmpty is true for the link. A null
                    // model or a null link hides it.
                    val showMission = model?.link?.isNNNEmpty() == true
                    if (showMission) {
                        fl_song_mission.visibility = View.VISIBLE
                        fl_song_mission.addClickScale()
                    } else {
                        fl_song_mission.visibility = View.GONE
                    }
                    // The click listener is set even when the entry is hidden.
                    fl_song_mission.setOnClickListener {
                        HiyaBase.openActivityByUrl(context, model?.link)
                        fl_content_guide.removeAllViews()
                    }
                    // Posted because the bullet view's height is only known after layout. 450 is
                    // in pixels, not dp.
                    live_bullet_view?.post {
                        // Short bullet area with the mission entry shown leaves no room for the primary banner
                        if (live_bullet_view.height < 450 && fl_song_mission.visibility == View.VISIBLE) {
                            liveRoomBannerManager?.setPrimaryVisibility(View.GONE)
                        } else {
                            liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
                        }
                    }
                })
    }

    fun showBanner(type:Int?){
        liveRoomBannerManager?.show()
        when(type){
            RoomInstance.TYPE_PARTY->anchorBannerTopTo(R.id.space_party_banner1_space)
            RoomInstance.TYPE_SING,
            RoomInstance.TYPE_BIRTHDAY,RoomInstance.TYPE_DATING->anchorBannerBelow(R.id.content_top)
            else->anchorBannerBelow(R.id.liveAnnouncementView)
        }
    }

    fun hideBirthday(isHideAnim:Boolean = true){
        try {
            if (fl_birthday_like != null) {
                lottie_birthday_like?.stop()
                fl_birthday_like?.visibility = View.GONE
                // Passing false hides only the like overlay and leaves birthday_anim_view as it
                // is.
                if (isHideAnim) {
                    birthday_anim_view?.visibility = View.GONE
                }
                // Pending guide and animation runnables are removed so none of them fires and
                // shows birthday views again after this hide.
                removeCallbacks(showBirthdayLikeGuideRun)
                removeCallbacks(hideBirthdayLikeGuideRun)
                removeCallbacks(birthdayLikeAnimRun)
                removeCallbacks(addBirthdayLikeRun)
                fl_content_guide?.findViewWithTag<GuideGiftView?>("birthdayLikeGuide1")?.hide()
                val view = fl_content_guide?.findViewWithTag<View?>("birthdayLikeGuide2")
                if (view != null) {
                    fl_content_guide?.removeView(view)
                }
            }
        } catch (e: Exception) {

        }
    }

    fun romovePK(){
        // The reference is dropped as well as the views, so addPK must run again before a PK view
        // exists.
        pkRoomView = null
        flPkRoomView.removeAllViews()
    }

    fun addPK(){
        pkRoomView = PkRoomView(context).apply {
            setCloseCallback {
                showPkFoldView(it)
            }
        }
        flPkRoomView.addView(pkRoomView)
    }

    fun translatePkLayout(isShowGiftSheet:Boolean){
        // The margin changes only in a party room while PK is running. Otherwise the current
        // margin stays.
        if (RoomInstance.instance.isPartyRoom && RoomInstance.instance.isPkRooming){
            if (isShowGiftSheet){
                view_pk_room_top?.setMargin(bottom = 130.dp.toInt())
            }else{
                view_pk_room_top?.setMargin(bottom = 0.dp.toInt())
            }
        }
    }

    override fun initMicLocation() {
        super.initMicLocation()
        (microphone as? MicrophoneParentView)?.let { updateCrossRoomPkMicTopMargin(it) }
        // Posted so the screen position is read after layout. The 13dp offset is added to both
        // axes. For example, the view at (100, 200) at density 2 (26px) is stored as (126, 226).
        post {
            liveAnnouncementView.getMoreView()?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                RoomViewInstance.instance.setMoreLocation(UserLocation(location[0] + UIUtils.dpToPx(13f), location[1] + UIUtils.dpToPx(13f)))
            }
        }
    }

    fun hideBanner() {
        liveRoomBannerManager?.hide()
    }

    private fun syncBannerRoomType(type: Int?) {
        // The container is made visible first, so every branch except TYPE_RUSH starts from a
        // visible container.
        liveRoomBannerManager?.setContainerVisibility(View.VISIBLE)
        when (type) {
            RoomInstance.TYPE_RUSH -> {
                liveRoomBannerManager?.setPrimaryVisibility(View.GONE)
                liveRoomBannerManager?.setContainerVisibility(View.GONE)
            }
            RoomInstance.TYPE_2P -> hideBanner()
            RoomInstance.TYPE_SING,
            RoomInstance.TYPE_BIRTHDAY,
            RoomInstance.TYPE_DATING -> {
                hideBanner()
                // This is called after hideBanner, so it sets the final state of the primary
                // banner for these room types.
                liveRoomBannerManager?.setPrimaryVisibility(View.VISIBLE)
                anchorBannerAbove(R.id.ll_bottom)
            }
            else -> showBanner(type)
        }
    }

    private fun anchorBannerTopTo(anchorId: Int) {
        // Anything other than ConstraintLayout params leaves the banner unchanged. The other
        // vertical anchors are cleared so only the new constraint applies.
        val params = fl_banner1.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToTop = anchorId
        fl_banner1.layoutParams = params
    }

    private fun anchorBannerBelow(anchorId: Int) {
        val params = fl_banner1.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = anchorId
        fl_banner1.layoutParams = params
    }

    private fun anchorBannerAbove(anchorId: Int) {
        val params = fl_banner1.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = anchorId
        fl_banner1.layoutParams = params
    }


    override fun initOthers() {
        // A missing room id becomes 0.
        roomId = roomDetailJson?.room_info?.room_id?:0
        initEmoji()
        initMicLocation()
        val bannerManager = LiveRoomBannerManager(
                owner = this,
                views = createBannerViews(),
        )
        // This must be assigned before syncBannerRoomType, which reads liveRoomBannerManager.
        // Loading starts only after the room type has set visibility and anchors.
        liveRoomBannerManager = bannerManager
        syncBannerRoomType(roomJson?.type)
        bannerManager.load()
        liveRoomPendantViewManager = LiveRoomPendantViewManager(
                owner = this,
                pendantWeightContainer = fl_pendant_weight_container,
                firstRefillPendantContainer = cl_first_refill_pendant
        ).also { manager ->
            manager.load()
        }
        setVoiceOff()
        initWheel()
        initExtendLuckyBags(rid)
        initWorldFootballExtInfo()
        // Broadcasts start after 5 seconds and the wealth level guide check after 8 seconds, both
        // timed from initOthers.
        postDelayed(broadCastRunnable, 5000)
        postDelayed(mCheckNewWealthLevelGuideRunnable,8000)
        tryShowVisitorGuide()
    }

}
