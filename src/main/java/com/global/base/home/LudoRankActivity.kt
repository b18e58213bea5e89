/*
 * Shows a four-seat waiting screen for a ranked Ludo match queue and animates the move into a
 * match. Members come first from the intent's "data" list and later from LudoRankEvent posts, and
 * setFourWaitMember puts the local user in seat 0. onCreate starts three view-posted loops: a
 * one-second wait counter, a two-second heartbeat request and, after 500 ms, a pulsing light. A
 * state-2 event stores the room target and runs matchStart, which chains the VS, board-flip and
 * fade-in animations; the room opens only when the match board's flip ends. Quitting goes through
 * a confirm dialog and rankQuite, and the activity finishes only if that request succeeds.
 */
package com.global.base.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.mainThread
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.game.GameRankMember
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.push.event.LudoRankEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.game.event.CloseActivityEvent
import com.global.live.utils.NumberUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.WebImageView
import com.global.live.ui.live.view.AvatarView
import kotlinx.android.synthetic.main.activity_ludo_rank.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * waitMember starts as the constructor value, initView replaces it with the intent's list, and
 * setFourWaitMember can replace it again with event data.
 */
class LudoRankActivity(var waitMember: ArrayList<GameRankMember>? = null) :BaseParentActivity(), View.OnClickListener {




    /**
     * The four seat views in seat order; setAMember indexes it 0 to 3, so setFourWaitMember must
     * build it before any seat is filled.
     */
    var players:ArrayList<View>?=null
    companion object {
        /**
         * The list is stored under the key "data", the same key initView reads back.
         */
        fun open(context: Context,data: ArrayList<GameRankMember>) {
            val intent = Intent(context, LudoRankActivity::class.java)
            intent.putParcelableArrayListExtra("data", data)
            context.startActivity(intent)
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_ludo_rank
    }



    /**
     * Built once by initAnimator and reused by startLightAnimation; animatorSet is ended in
     * matchStart and cancelled in onDestroy.
     */
    var alphaAni: ObjectAnimator? = null
    var scaleAniX: ObjectAnimator? = null
    var scaleAniY: ObjectAnimator? = null
    var animatorSet: AnimatorSet? = null
    /**
     * The heartbeat's result and error are both ignored, and the repost happens right away rather
     * than after the response, so a request goes out every two seconds until onDestroy removes
     * waitHeartBeat.
     */
    fun doHeartBeat() {
        baseLiveApi.rankHearbeat().compose(bindUntilEvent()).mainThread().subscribe({

        }
        , {

        }
        )
        ll_content.postDelayed(waitHeartBeat, 2000)
    }
    private val baseLiveApi: BaseLiveApi by lazy {
        BaseLiveApi()
    }
    override fun initView() {
         setBackPressedCallback {
             showQuitRankDialog()
         }
        // If the intent has no list, waitMember is null and setFourWaitMember builds the seat list
        // but fills no seat.
        waitMember = intent.getParcelableArrayListExtra("data")
        setFourWaitMember()
        setOnclickListener()
        // FOCUS_CROP with focus point (0.5, 0) keeps the top centre of the background visible when
        // the image is cropped.
        wiv_bg.setImageResource(com.global.resource.R.drawable.ic_ludo_rank_bg)
        (wiv_bg.hierarchy as GenericDraweeHierarchy).setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
        (wiv_bg.hierarchy as GenericDraweeHierarchy).setActualImageFocusPoint(PointF(0.5f, 0f))
        // Analytics types used here: 1 on entry, 2 on a confirmed quit, 3 on match start, 4 when
        // the wait limit is hit, 5 on leaving from that prompt, 6 on choosing to keep waiting.
        val map = HashMap<String, Any>()
        map["type"] = 1
        liveEvent("trigger", "qualifying_match", map)

    }

    /**
     * Worked example for the loop: with [A, Self, B], i=0 puts A in seat 1, i=1 puts Self in seat
     * 0, i=2 puts B in seat 2, and i=3 is past the list so seat 3 gets a placeholder. If no entry
     * is the user, entries 0 to 2 fill seats 1 to 3, a fourth is dropped, and seat 0 keeps its
     * previous content.
     */
    fun setFourWaitMember(data: java.util.ArrayList<GameRankMember>?=null) {
        var player1 = findViewById<View>(R.id.player1)
        var player2 = findViewById<View>(R.id.player2)
        var player3 = findViewById<View>(R.id.player3)
        var player4 = findViewById<View>(R.id.player4)
        players = arrayListOf(player1,player2,player3,player4)
        // A null argument keeps the previously stored list, so calling with no data just redraws
        // the current members.
        data?.let {
            this.waitMember = data
        }
         waitMember?.let {
             // 自己固定在第一个位置，其他成员依次排在后面
             var index = 1
             for (i in 0..3) {
                 if (i < it.size && HiyaBase.isSelf(it.get(i).id)) {
                     setAMember(0, it.get(i))
                 } else if (index <= 3) {
                     setAMember(index, if (it.size > i) it.get(i) else null)
                     index++
                 }
             }
         }

    }


    /**
     * Fills seat i from a member or, for null, shows an empty placeholder seat; both branches set
     * visibility explicitly because seat views are reused when members change.
     */
    private fun setAMember(i: Int, type: GameRankMember?) {
        players?.let {

            if (type != null) {
                players!!.get(i)!!.findViewById<AvatarView>(R.id.avatar_view).visibility =View.VISIBLE
                players!!.get(i)!!.findViewById<FrameLayout>(R.id.ll_level).visibility =View.VISIBLE
                players!!.get(i)!!.findViewById<TextView>(R.id.tv_name).visibility=View.VISIBLE
                players!!.get(i)!!.findViewById<WebImageView>(R.id.iv_header).visibility =View.VISIBLE

                players!!.get(i)!!.findViewById<AvatarView>(R.id.avatar_view).setAvatar(type!!.avatar)
                players!!.get(i)!!.findViewById<TextView>(R.id.tv_name).text = type!!.name
                players!!.get(i)!!.findViewById<FakeBoldTextView>(R.id.tv_level).text = type!!.tier
                val wiv_level = players!!.get(i)!!.findViewById<WebImageView>(R.id.wiv_level)
                wiv_level.setImageURI(type!!.icon)
                wiv_level.reportLog("LudoRankActivity","setAMember",type!!.icon)
                players!!.get(i)!!.findViewById<WebImageView>(R.id.iv_header)
                    .setImageURI(type!!.avatar_frame)
                // Only divisions 1 to 3 have a grade image; any other value leaves whatever image
                // the seat showed before.
                when (type!!.division) {
                    1 -> players!!.get(i)!!.findViewById<ImageView>(R.id.iv_grade_level).setImageResource(
                        com.global.resource.R.drawable.ludo_grade_one
                    )
                    2 -> players!!.get(i)!!.findViewById<ImageView>(R.id.iv_grade_level).setImageResource(
                        com.global.resource.R.drawable.ludo_grade_two
                    )
                    3 -> players!!.get(i)!!.findViewById<ImageView>(R.id.iv_grade_level).setImageResource(
                        com.global.resource.R.drawable.ludo_grade_three
                    )
                }
            } else {
                players!!.get(i)!!.findViewById<WebImageView>(R.id.iv_header).visibility =View.GONE
                players!!.get(i)!!.findViewById<AvatarView>(R.id.avatar_view).visibility =View.GONE

                // The placeholder name is the Player string plus the one-based seat number, so
                // seat index 2 shows that string followed by 3.
                players!!.get(i)!!.findViewById<TextView>(R.id.tv_name).text =resources.getString(com.global.resource.R.string.Player) + (i + 1)
                players!!.get(i)!!.findViewById<FrameLayout>(R.id.ll_level).visibility =View.GONE
            }
        }

    }


    private fun setOnclickListener() {
        iv_close.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
    }

    /**
     * Counts elapsed seconds from 0; matchStart reports its value as the wait duration.
     */
    val timer = ClickTimer(0)

    /**
     * Measured in timer ticks, which are one second apart, so the default prompt appears after
     * about 180 seconds.
     */
    var maxWaitTime = 180

    // 排队计时，超过最长等待时间后弹窗，确认继续排队，取消则退出排队
    inner class ClickTimer(var time: Int) :
        Runnable {
        /**
         * Below the limit it shows the time and reposts itself each second; at the limit it stops
         * reposting and shows a dialog that cannot be dismissed by tapping outside. time++ runs in
         * both branches, so after the prompt at 180 the counter resumes from 181.
         */
        override fun run() {
            if (time < maxWaitTime) {
                tv_wait_time.setText(NumberUtils.getCountdownString3(time))
                tv_wait_time.postDelayed(this, 1000)
            } else {
                val map = HashMap<String, Any>()
                map["type"] = 4
                liveEvent("trigger", "qualifying_match", map)
                GLAlertDialog.Builder(this@LudoRankActivity)
                    .setMessage(com.global.resource.R.string.Ludo_wait_long)
                    .setConfirm(com.global.resource.R.string.ok) {
                        // Raising the limit to Integer.MAX_VALUE means the prompt is never shown
                        // again for this activity.
                        maxWaitTime=Integer.MAX_VALUE
                        tv_wait_time.postDelayed(this, 1000)
                        // The same map is reused and its type is overwritten before each report.
                        map["type"] = 6
                        liveEvent("trigger", "qualifying_match", map)
                    }
                    .setCancel(com.global.resource.R.string.cancel)  {
                        quitRank()
                        map["type"] = 5
                        liveEvent("trigger", "qualifying_match", map)
                    }
                    .setCancelable(false)
                    .show()
            }
            time++
        }
    }

    /**
     * All three animators repeat forever and run together through play().with(), so the pulse
     * lasts until matchStart ends the set or onDestroy cancels it.
     */
    private fun startLightAnimation() {

        if (alphaAni == null) {
            initAnimator()
        }
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
        }
        animatorSet!!.play(scaleAniX).with(scaleAniY).with(alphaAni)
        animatorSet!!.start()

    }

    private fun initAnimator() {
        // Over one second the light fades out while growing to 1.6 times its size, and repeats,
        // giving an outward pulse.
        alphaAni = ObjectAnimator.ofFloat(iv_wait_light, "alpha", 1.0f, 0.0f)
        if (alphaAni != null) {
            alphaAni!!.duration = 1000
            alphaAni!!.repeatCount = ObjectAnimator.INFINITE
        }
        scaleAniX = ObjectAnimator.ofFloat(iv_wait_light, "scaleX", 1.0f, 1.6f)
        if (scaleAniX != null) {
            scaleAniX!!.duration = 1000
            scaleAniX!!.repeatCount = ObjectAnimator.INFINITE
        }
        scaleAniY = ObjectAnimator.ofFloat(iv_wait_light, "scaleY", 1.0f, 1.6f)

        if (scaleAniY != null) {
            scaleAniY!!.duration = 1000
            scaleAniY!!.repeatCount = ObjectAnimator.INFINITE
        }
    }

    /**
     * initVsAnimation must run before startMatchAnimation, which plays the fields it creates.
     * Removing the timer callback stops the wait counter at the value reported as dur.
     */
    fun matchStart() {
        changeView()
        animatorSet?.end()
        initVsAnimation()
        startMatchAnimation()

        val map = HashMap<String, Any>()
        map["type"] = 3
        map["dur"] = timer.time
        liveEvent("trigger", "qualifying_match", map)
        tv_wait_time.removeCallbacks(timer)
    }

    var vsAlphaAni: ObjectAnimator? = null
    var vsScaleAnX: ObjectAnimator? = null
    var vsScaleAnY: ObjectAnimator? = null
    var vsScaleAnX1: ObjectAnimator? = null
    var vsScaleAnY1: ObjectAnimator? = null
    /**
     * The VS badge fades in from 0.3 while shrinking from 2x to 0.8x in 150 ms, then settles to 1x
     * in a further 150 ms.
     */
    private fun initVsAnimation() {
        vsAlphaAni = ObjectAnimator.ofFloat(iv_ludo_vs, "alpha", 0.3f, 1f)
        if (vsAlphaAni != null) {
            vsAlphaAni!!.duration = 150
        }
        vsScaleAnX = ObjectAnimator.ofFloat(iv_ludo_vs, "scaleX", 2f, 0.8f)
        if (vsScaleAnX != null) {
            vsScaleAnX!!.duration = 150
        }
        vsScaleAnY = ObjectAnimator.ofFloat(iv_ludo_vs, "scaleY", 2f, 0.8f)
        if (vsScaleAnY != null) {
            vsScaleAnY!!.duration = 150
        }
        vsScaleAnX1 = ObjectAnimator.ofFloat(iv_ludo_vs, "scaleX", 0.8f, 1f)
        if (vsScaleAnX1 != null) {
            vsScaleAnX1!!.duration = 150
        }
        vsScaleAnY1 = ObjectAnimator.ofFloat(iv_ludo_vs, "scaleY", 0.8f, 1f)
        if (vsScaleAnY1 != null) {
            vsScaleAnY1!!.duration = 150
        }
    }

    /**
     * Each board shrinks to 0.6 over 200 ms while rotating 180 degrees over 400 ms; both
     * scale-back animators are tied to the first scale step, so they start at 200 ms and overlap
     * the rest of the rotation.
     */
    private fun initBoardAnimation(view: View) {
        val rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f)
        rotationAnim.duration = 400

        val ScaleAnX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f)
        ScaleAnX.duration = 200

        val ScaleAnY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f)
        ScaleAnY.duration = 200

        val ScaleAnX1 = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1f)
        ScaleAnX1.duration = 200

        val ScaleAnY1 = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1f)
        ScaleAnY1.duration = 200

        val set = AnimatorSet()
        set.play(ScaleAnX).with(ScaleAnY).with(rotationAnim).before(ScaleAnX1).before(ScaleAnY1)
        set.start()
        // Only the match board's flip triggers the follow-up: on its end it sends receiveConfirm
        // with the code shown, ignoring the result, and opens the room.
        if (view == iv_ludo_match_bg) {
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    baseLiveApi.receiveConfirm(21012).compose(bindUntilEvent()).mainThread().subscribe({

                    }
                    , {

                    }
                    )
                    // videoRoomScheme and roomId are stored from the state-2 event before
                    // matchStart runs; a non-empty scheme takes priority, otherwise roomId is
                    // opened with the "rank_match_new" source.
                    if (!videoRoomScheme.isNullOrEmpty()){
                        HiyaBase.openActivityByUrl(this@LudoRankActivity, videoRoomScheme)
                    }else{
                        HiyaBase.openRoomUtilsOpenRoom(this@LudoRankActivity, roomId, "rank_match_new")
                    }
                }

            })
        }
    }

    /**
     * After the 300 ms VS animation, the board flip is posted 100 ms later through startWheel.
     */
    private fun startMatchAnimation() {
        iv_ludo_vs.visibility =View.VISIBLE
        val set = AnimatorSet()
        set.play(vsAlphaAni).with(vsScaleAnX).with(vsScaleAnY).before(vsScaleAnX1).before(vsScaleAnY1)
        set.start()
        set.removeAllListeners()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                iv_ludo_vs.postDelayed(startWheel, 100)
            }
        })
    }


    /**
     * Kept as a field so onDestroy can remove the same Runnable instance.
     */
    val startLight = Runnable { startLightAnimation() }
    /**
     * Both boards flip at once, and 150 ms in, partway through the 400 ms flip, the match board is
     * made visible and faded in over 100 ms.
     */
    private fun startWheelAnimation() {

        val source = iv_wait_bg
        initBoardAnimation(source)
        val target = iv_ludo_match_bg
        initBoardAnimation(target)
        iv_wait_bg.postDelayed(startFourAlpha, 150)
    }

    val startWheel = Runnable { startWheelAnimation() }
    val startFourAlpha = Runnable { startFourAlphaAnimation() }

    private fun startFourAlphaAnimation() {
        iv_ludo_match_bg.visibility =View.VISIBLE
        val animator = ObjectAnimator.ofFloat(iv_ludo_match_bg, "alpha", 0f, 1f)
        if (animator != null) {
            animator.duration = 100
        }
        animator.start()
    }

    private fun changeView() {
        tv_wait_declear.visibility =View.GONE
        tv_wait_time.visibility =View.GONE
        ll_cancle.visibility =View.GONE
    }





    /**
     * Acts only when FastClickUtils.isFastClick() returns true; the close icon and cancel text
     * open the same quit dialog as the back press.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            if (v == iv_close || v == tv_cancel) {
                GLAlertDialog.Builder(this)
                    .setMessage(StringProtoUtil.getString("md5_89a0cfcedfe15a606ac3795b2b024be7"))
                    .setConfirm(com.global.resource.R.string.Confirm) {
                        quitRank()
                        val map = HashMap<String, Any>()
                        map["type"] = 2
                        liveEvent("trigger", "qualifying_match", map)
                    }
                    .setCancel(com.global.resource.R.string.cancel) {

                    }
                    .show()
            }
        }
    }

    /**
     * The timer is posted with no delay, so the wait counter shows 0 right away, and the heartbeat
     * also fires at once before repeating.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_wait_time.post(timer)
        iv_wait_light.postDelayed(startLight, 500)
        ll_content.post(waitHeartBeat)
    }

    /**
     * The held event is cleared before it is handled so it is processed only once.
     */
    override fun onResume() {
        super.onResume()
        pendingRankEvent?.let {
            pendingRankEvent = null
            ludoRankEvent(it)
        }
    }

    /**
     * Stops the repeating counter, heartbeat and pending light start so they do not post against a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        tv_wait_time.removeCallbacks(timer)
        ll_content.removeCallbacks(waitHeartBeat)
        iv_wait_light.removeCallbacks(startLight)
        animatorSet?.cancel()
    }

    /**
     * Stays 0 until a state-2 event supplies the room.
     */
    var roomId: Long = 0
    private var videoRoomScheme:String?=null
    private var pendingRankEvent: LudoRankEvent? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ludoRankEvent(ludoRankEvent: LudoRankEvent?) {
        // Events that arrive while the activity is not resumed are held and handled on resume;
        // a held match-success event is kept over later member updates.
        if (ludoRankEvent != null && !isResume) {
            // Only one event is held, so among several member updates only the newest one is
            // replayed.
            if (pendingRankEvent?.state != 2) {
                pendingRankEvent = ludoRankEvent
            }
            return
        }
        // States other than 1 and 2 are ignored.
        if (ludoRankEvent != null && isResume) {
            if (ludoRankEvent.state == 1) {//1-更新等待成员 2-匹配成功
                setFourWaitMember(ludoRankEvent.members)
            }
            else if(ludoRankEvent.state == 2){
                 // Stored before matchStart because the board-flip end listener reads these fields
                 // to open the room.
                 roomId = ludoRankEvent.room_id
                videoRoomScheme = ludoRankEvent.v_v_scheme
                setFourWaitMember(ludoRankEvent.members)
                matchStart()
            }
        }
    }




    /**
     * Any CloseActivityEvent, even null, finishes the screen without calling rankQuite.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivityEvent(closeActivityEvent: CloseActivityEvent?) {
        finish();
    }

    private val waitHeartBeat = Runnable { doHeartBeat() }
    /**
     * Back-press handler set in initView; it shows the same dialog and reports the same event as
     * the close button.
     */
    private fun showQuitRankDialog(){
        GLAlertDialog.Builder(this)
            .setMessage(StringProtoUtil.getString("md5_89a0cfcedfe15a606ac3795b2b024be7"))
            .setConfirm(com.global.resource.R.string.Confirm) {
                quitRank()
                val map = HashMap<String, Any>()
                map["type"] = 2
                liveEvent("trigger", "qualifying_match", map)
            }
            .setCancel(com.global.resource.R.string.cancel) {

            }
            .show()

    }
    /**
     * The activity finishes only after the server accepts the quit; on error a toast shows the
     * message and the waiting screen and its loops keep running.
     */
    private fun quitRank() {
        baseLiveApi.rankQuite().compose(bindUntilEvent()).mainThread()
            .subscribe({
                finish()
            }, {
                ToastUtil.showLENGTH_SHORT(it.message)
            })
    }
}
