package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.LanguageJson
import com.global.base.utils.DateUtils
import com.global.base.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.base.utils.RxLifecycleUtil
import com.global.base.utils.UIPxUtils
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.event.RushActionEvent
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet
import com.global.live.ui.live.sheet.rush.RushGuideRecommendSheet1
import com.global.live.ui.live.width.world.LiveWorldPKView
import com.global.live.ui.sheet.AnchorBubbleGuideSheet
import com.global.live.widget.BaseWebGameSheet
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.pag.MyPAGView
import com.kanyun.kace.KaceViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView

class LiveContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveContentView(context, attrs, defStyle) {

    private var timer: MyTimer? = null

    private var pk_cure_task: LinearLayout? = null
    private var pk_cure_time: TextView? = null
    private var cureTime: ClickTimer? = null

    private lateinit var ll_extend_function: LiveExtendFunctionLayout

    private var pkType:Int=0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRushAction(event: RushActionEvent) {
        // Type 1 cancels any pending guide query. Type 2 reloads, may show guides, then queries
        // again.
        if (event.getType() == 1) {
            noCostRushUrl()
            removeDelayGetGuideAnimationInfoRunnable()
        } else if (event.getType() == 2) {
            reloadRushUrl()

            // The == true check treats a null result as false.
            if (RushGuideRecommendSheet1.isCloseGameSheetShowGuide() == true) {
                RushGuideRecommendSheet1(
                    context as Activity,
                    ivBottomActivity,
                    2
                ).showOption();
            }


            var bannerDataJson = RoomViewInstance.instance.bannerDataJson
            if (bannerDataJson?.is_right_pack_popup() == true) {
                showRightsPop()
            }

            AnchorBubbleGuideSheet.tryShowPlayGuideOnRoomRushSheetClosed(
                context as Activity,
                ivBottomActivity,
                RoomViewInstance.instance.bannerDataJson?.play_guide
            );

            getGuideAnimationInfo(); //actively query

        }
    }



    private var delayGetGuideAnimationInfoRunnable: Runnable? = null
    /**
     * Any pending query is cancelled first, so repeated calls restart the wait and only one query
     * runs. The runnable is built once and reused, so removeCallbacks always matches what was
     * posted.
     */
    private fun getGuideAnimationInfo() {
        removeDelayGetGuideAnimationInfoRunnable()
        if (delayGetGuideAnimationInfoRunnable == null) {
            delayGetGuideAnimationInfoRunnable = Runnable {
                mainThread(roomApi.getGuideAnimationInfo(RoomInstance.instance.roomId, 1))
                    .compose(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe {
                    }
            }
        }
        // postDelayed takes milliseconds, so this waits 3 ms, not 3 seconds.
        postDelayed(delayGetGuideAnimationInfoRunnable, 3)
    }

    private fun removeDelayGetGuideAnimationInfoRunnable() {
        delayGetGuideAnimationInfoRunnable?.let {
            removeCallbacks(it)
        }
    }

    private var delayNoCostRushWebRunnable: Runnable? = null

    private var gameSheet: BaseWebGameSheet? = null

    /**
     * Every posted runnable is removed so none fires after destroy. The timers are cleared only
     * after their callbacks are removed.
     */
    override fun destroy() {
        super.destroy()
        removeCallbacks(broadCastRunnable)
        removeCallbacks(delayedMsgRun)
        removeCallbacks(timer)
        removeCallbacks(cureTime)
        removeCallbacks(showBirthdayLikeGuideRun)
        removeCallbacks(hideBirthdayLikeGuideRun)
        removeCallbacks(birthdayLikeAnimRun)
        removeCallbacks(addBirthdayLikeRun)
        removeCallbacks(checkIsNewDayRun)
        removeCallbacks(mPkInviteViewRemoveRunnable)
        removeCallbacks(mCheckNewWealthLevelGuideRunnable);
        hideVisitorGuide()
        removeCallbacks(showVisitorGuideRunnable)
        removeCallbacks(mWealthLevelUpgradeRunnable)
        removeCallbacks(mSignUpRunnable);
        removeCallbacks(mShowNewUserJoinUnionRunnable)
        removeCallbacks(mInviteUserAddGuildGuideRunnable)
        LiveWorldPKView.clearData();
        removeDelayGetGuideAnimationInfoRunnable();
        delayNoCostRushWebRunnable?.let { removeCallbacks(it) }
        gameSheet?.dismiss();
        timer = null
        cureTime = null

    }

    fun setMyTimer(sheet: LiveBottomRandomPKSheet?) {
        // The timer reference is replaced, not stopped. A delay of 0 runs it on the next pass of
        // the message queue.
        this.timer = MyTimer(sheet)
        postDelayed(this.timer, 0)
    }

      fun checkIsNewDay() {

          val spId = "key_day_same_day"
          val lastTime = AppInstances.getCommonPreference().getLong(spId, 0)
          val spaceDays = DateUtils.differentDays(lastTime, System.currentTimeMillis())
          // A stored value of 0 means no entrance was ever opened. Otherwise the call is skipped
          // while differentDays reports no positive gap since the stored time.
          if (lastTime != 0L && spaceDays <= 0)
             return
        mainThread(songApi.singerMissionCenterEntrance())
            .progressSubscribe {
                it?.run {
                    // The time is written only after a link is opened. When isNNNEmpty is not
                    // true, nothing is stored and the next call asks again.
                    if (this.link?.isNNNEmpty() == true){
                        HiyaBase.openActivityByUrl(context, link)
                        AppInstances.getCommonPreference().edit().putLong(spId, System.currentTimeMillis()).apply()
                        isOpenMission=true
                    }

                }
            }
    }

    /**
     * Party rooms show only the extend-function item with 60 and return. Other rooms show the info
     * sheet only when a localized string exists, then show the floating task and start a 60
     * ClickTimer.
     */
    fun setCureStart(medical_desc: LanguageJson? = null, location: Int) {
        //顶部显示小闹钟
        if (RoomInstance.instance.isPartyRoom) {

            ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE,60)
            return
        } else {
            var sheet: PkCureTaskInfoSheet? = null
            Language2Util.getStrByLanguage(medical_desc)?.let {
                sheet = PkCureTaskInfoSheet(
                    context as Activity,
                    location,
                    it
                )
            }
            sheet?.showOption()
        }
        addPkCureTask()
        pk_cure_task?.setVisibility(View.VISIBLE)
        cureTime = ClickTimer(60)
        postDelayed(cureTime, 0)

    }

    /**
     * The floating view is built only once. Later calls reuse the existing view and its text
     * field.
     */
    fun addPkCureTask() {
        if (pk_cure_task == null) {
            pk_cure_task = LinearLayout(context)
            pk_cure_task?.setGravity(Gravity.CENTER)
            pk_cure_task?.orientation = LinearLayout.HORIZONTAL
            val layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.TOP or Gravity.START
            layoutParams.topMargin = UIPxUtils.dp113
            layoutParams.marginStart = UIPxUtils.dp10
            pk_cure_task?.setLayoutParams(layoutParams)

            val iv_pk_cure = ImageView(context)
            GlideLoader.loadImg(iv_pk_cure, com.global.resource.R.drawable.ic_pk_small_cure)
            pk_cure_task?.addView(
                iv_pk_cure,
                LinearLayout.LayoutParams(UIPxUtils.dp40, UIPxUtils.dp40)
            )

            pk_cure_time = TextView(context)
            pk_cure_time?.setTextColor(Color.WHITE)
            val layoutParams2 = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            layoutParams2.marginStart = UIPxUtils.dp6
            pk_cure_task?.addView(pk_cure_time, layoutParams2)
            // Clicks go to this view's own OnClickListener.
            pk_cure_task?.setOnClickListener(this)
            fl_drag.addView(pk_cure_task)
        }


    }

    /**
     * This shows the PK icon again, hides the waiting animation, dismisses the sheet and stops the
     * timer.
     */
    fun cancelRankPk() {
        KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java)?.visibility = View.GONE;
        KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java)?.visibility = View.VISIBLE
        timer?.sheet?.dismiss()
        removeCallbacks(timer)
        timer = null
    }

    fun startRandomPk(randomPkType:Int) {
        val sheet = LiveBottomRandomPKSheet(
            context as Activity, randomPkType
        ) {
            // This is the sheet's callback. It resets the same views and stops the timer without
            // dismissing the sheet here.
            KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java).visibility = View.GONE;
            KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java).visibility = View.VISIBLE
            removeCallbacks(timer);
            timer = null;
        };
        sheet.showOption();

        KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java)?.visibility = View.VISIBLE;
        KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java)?.visibility = View.GONE
        this.pkType=randomPkType;
        setMyTimer(sheet);
    }

    fun startRandomPkNoSheet(randomPkType:Int) {
        KaceViewUtils.findViewById(this, R.id.tv_pk_wait_time, SafeLottieAnimationView::class.java)?.visibility = View.VISIBLE;
        KaceViewUtils.findViewById(this, R.id.iv_pk, ImageView::class.java)?.visibility = View.GONE
        this.pkType=randomPkType;
        setMyTimer(null)
    }

    private var birthdayLikeCount = 0

    private var addBirthdayLikeCount = 0

    /**
     * While the container stays visible, each call adds a fresh PAG view and schedules
     * birthdayLikeAnimRun 160 ms later. Once the container is hidden, birthdayLikeCount is reset
     * to 0 and nothing is rescheduled.
     */
    fun showBirthdayLikeAnim() {
        if (fl_birthday_like == null) {
            return
        }
        if (fl_birthday_like != null && fl_birthday_like?.visibility == View.VISIBLE) {
            val lottie = MyPAGView(context)

            lottie.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // The range is inclusive, so one of cake_1 to cake_6 is picked.
            val random = (1..6).random()

            val pagFile = PAGFile.Load(
                getContext().getAssets(),
                "anim/live/birthday/cake_${random}.pag"
            );
            lottie.setComposition(pagFile);
            fl_birthday_like_count?.addView(lottie)
            lottie.addListener(object :PAGView.PAGViewListener{
                override fun onAnimationStart(view: PAGView){
                }
                override fun onAnimationEnd(view: PAGView){
                    // Each view removes itself when it ends. An exception from the removal is
                    // swallowed, so the end callback never throws.
                    try {
                        fl_birthday_like_count?.removeView(lottie)
                    } catch (ignore: Exception) {
                    }
                }
                override fun onAnimationCancel(view: PAGView){
                }
                override fun onAnimationRepeat(view: PAGView){
                }
                override fun onAnimationUpdate(view: PAGView){
                }
            });
            lottie.play()
            CrashLogProxy.log("Pag_LiveContentView","showBirthdayLikeAnim")
            postDelayed(birthdayLikeAnimRun, 160)
            return
        }
        birthdayLikeCount = 0
    }



    /**
     * This is a local optimistic update: the pending count is added to the shown likes, with
     * missing info treated as 0, before the request is sent. For example, 10 likes with 3 pending
     * shows 13 and sends 3.
     */
    fun addBirthdayLike() {

        var likes = roomDetailJson?.getTemplate_room_info()?.getBirthday_like_info()?.getLikes() ?: 0L

        roomDetailJson?.getTemplate_room_info()?.getBirthday_like_info()?.setLikes(likes + addBirthdayLikeCount)

        mainThread(roomApi.birthdayRoomLike(roomId, addBirthdayLikeCount))
            .progressSubscribe() {

            }
        // The counter is reset right after the request is made, whatever the request's outcome.
        addBirthdayLikeCount = 0
    }

}
