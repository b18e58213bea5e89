/*
 * Shows a VIP privilege pendant in a live room, with a countdown that updates every second and a
 * toggle between expanded and collapsed layouts. setData picks one of three panels by type,
 * restores the saved collapsed state through LiveRoomPendantManager and starts the countdown.
 * checkVipTime and the shared VipPendantRun then tick each second, pushing text through
 * updateVipType until VipCurTime runs out and timeoutCallback fires. Tapping the arrow or the
 * collapsed area fades one layout out and stores the new state under the "vip" key, while
 * updateExpandView swaps the layouts and their PAG animations.
 */
package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.VipPendantJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.TimeUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.view.pendant.IPendantWeightInterface
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.pag.MyPAGView
import org.json.JSONObject
import org.libpag.PAGFile

/**
 * 房间内特权入口展示区域，ani计时管理
 */
class RoomVipEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, IPendantWeightInterface {
    /**
     * Kept in fields so onDetachedFromWindow can cancel a fade that is still running.
     */
    var viewShowAnim: ObjectAnimator? = null
    var viewHideAnim: ObjectAnimator? = null
    private var mData: VipPendantJson? = null
    /**
     * Remaining countdown value; checkVipTime shows it and then decrements it, and the ticking
     * stops once it is no longer above zero.
     */
    var VipCurTime: Long = 0
    /**
     * Last formatted countdown text; updateExpandView copies it into the collapsed label when the
     * pendant collapses.
     */
    private var mTime: String? = null
    /**
     * Expanded panel and its PAG view for the current type; both stay null until setData sees type
     * 1, 2 or 3, and onClick does nothing while the panel is null.
     */
    private var mExpandView: View? = null
    private var mExpandPagView: MyPAGView? = null
    var timeoutCallback: (() -> Unit)? = null

    /**
     * Renamed on the JVM because the var's generated setter would otherwise have the same
     * signature.
     */
    @JvmName("setTimeoutCallbackListener")
    fun setTimeoutCallback(callback: () -> Unit) {
        timeoutCallback = callback
    }

    init {
        inflate(context, R.layout.layout_room_vip_enter, this);
        // 展开状态的收起按钮
        findViewById<ImageView>(R.id.iv_expand_layout_close_arrow).setOnClickListener(this)
        // 关闭状态的点击区域
        findViewById<FrameLayout>(R.id.fl_close_layout).setOnClickListener(this)
        // Taps on the pendant outside the child views that have their own listeners open the
        // data's URL, tagged with from=room_pendant.
        setOnClickListener {
            val params = JSONObject()
            params.put("from", "room_pendant")
            HiyaBase.openActivityByUrl(context, mData?.url, null, null, params, false)
        }
    }

    fun setData(data: VipPendantJson) {
        mData = data
        // A missing countdown counts as 0, in which case timeoutCallback fires after one second.
        mTime = TimeUtils.getTimeMS(data.countdown ?: 0)
        VipCurTime = data.countdown ?: 0
        when (data.type) {
            1 -> {
                findViewById<FrameLayout>(R.id.fl_recover).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.tv_recover_time).text = mTime
                findViewById<FakeBoldTextView>(R.id.tv_recover_topic).text =
                    resources.getString(
                        com.global.resource.R.string.md5_99106fa5a7f8fd1299c28ea460a28bdd,
                        data.privilege_cnt?.toString()
                    )
                mExpandView = findViewById<FrameLayout>(R.id.fl_recover)
                mExpandPagView = findViewById<MyPAGView>(R.id.pag_view_recover)
            }

            2 -> {
                findViewById<FrameLayout>(R.id.fl_speed_up).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.tv_speed_up_time).text = mTime
                mExpandView = findViewById<FrameLayout>(R.id.fl_speed_up)
                mExpandPagView = findViewById<MyPAGView>(R.id.pag_view_speed)
            }

            3 -> {
                findViewById<FrameLayout>(R.id.fl_comeBack).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.tv_comeBack_time).text = mTime
                mExpandView = findViewById<FrameLayout>(R.id.fl_comeBack)
                mExpandPagView = findViewById<MyPAGView>(R.id.pag_view_comeback)
            }
        }
        // A stored state of 1 means the pendant was left collapsed, so the collapsed layout is
        // shown and styled before the first tick.
        val pendantExpandState = LiveRoomPendantManager.getPendantExpandState(pendantExpandKey)
        if (pendantExpandState == 1) {
            findViewById<FrameLayout>(R.id.fl_close_layout).visibility = View.VISIBLE
            updateExpandView()
        }
        checkVipTime()
    }

    /**
     * A single, lazily created instance, so postDelayed and removeCallbacks refer to the same
     * Runnable; while time remains it reschedules through checkVipTime, otherwise it invokes
     * timeoutCallback once and posts nothing more.
     */
    val VipPendantRun by lazy {
        Runnable {
            if (VipCurTime > 0) {
                checkVipTime()
            } else {
                timeoutCallback?.invoke()
            }
        }
    }

    fun checkVipTime() {
        // 每秒刷新倒计时
        postDelayed(VipPendantRun, 1000)
        // The value is formatted before it is decremented: countdown 3 shows 3, 2 and 1 on
        // successive ticks, and the tick one second after 1 finds 0 and fires timeoutCallback.
        val vipCurrentTime = TimeUtils.getTimeMS(VipCurTime)
        VipCurTime--
        updateVipType(mData?.type ?: 0, vipCurrentTime)
    }

    /**
     * Saves the text for later collapses, then writes it into the expanded panel when the
     * collapsed layout is GONE, or into the collapsed label otherwise.
     */
    fun updateVipType(vipType: Int, time: String) {
        mTime = time
        if (findViewById<FrameLayout>(R.id.fl_close_layout).visibility == View.GONE) {
            when (vipType) {
                1 -> {
                    findViewById<FrameLayout>(R.id.fl_recover).visibility = View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_recover_time).text = time
                }

                2 -> {
                    findViewById<FrameLayout>(R.id.fl_speed_up).visibility = View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_speed_up_time).text = time
                }

                3 -> {
                    findViewById<FrameLayout>(R.id.fl_comeBack).visibility = View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_comeBack_time).text = time
                }
            }
        } else if (vipType != 2) {
            // 收起状态下只刷新计时，加速类型显示固定文案
            findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).text = time
        }
    }

    /**
     * The arrow collapses the pendant by fading the expanded panel out and storing state 1;
     * tapping the collapsed layout fades that layout out instead and stores 0.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.iv_expand_layout_close_arrow)) {
            mExpandView?.let {
                val closeView = findViewById<FrameLayout>(R.id.fl_close_layout)
                bannerExpandAnim(closeView, it)
                LiveRoomPendantManager.setPendantExpandState(pendantExpandKey, 1)
            }
        } else if (v == findViewById<FrameLayout>(R.id.fl_close_layout)) {
            mExpandView?.let {
                val closeView = findViewById<FrameLayout>(R.id.fl_close_layout)
                bannerExpandAnim(it, closeView)
                LiveRoomPendantManager.setPendantExpandState(pendantExpandKey, 0)
            }
        }
    }

    /**
     * Only the fade-out of hideView runs here, from alpha 1 to 0 over 320 ms;
     * BannerExpandEndListener is attached with both views and this pendant.
     */
    private fun bannerExpandAnim(
        showView: View, hideView: View
    ) {
        viewHideAnim = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f)
        viewHideAnim?.setDuration(320L)
        viewHideAnim?.addListener(BannerExpandEndListener(showView, hideView, this))
        viewHideAnim?.start()
    }

    private val pendantExpandKey get() = "vip"
    /**
     * Uses the same "vip" key as the stored expand state, and falls back to PendantWeightData(0,
     * "") when the manager's map has no entry.
     */
    override val weightData: PendantWeightData
        get() = LiveRoomPendantManager.weightMap["vip"] ?: PendantWeightData(0, "")

    /**
     * 更新展开视图
     */
    internal fun updateExpandView() {
        // Collapsed branch: it hides the label, restyles and shows it for the type, loads that
        // type's collapsed PAG from assets and pauses the expanded PAG; for any other type the
        // label stays hidden and no PAG is loaded.
        if (findViewById<FrameLayout>(R.id.fl_close_layout).visibility == View.VISIBLE) {
            findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).visibility = View.GONE
            var bodyPag: String? = null
            when (mData?.type) {
                1 -> {
                    // Type 1 shows the saved countdown in a 52x20 dp label, white, size 10,
                    // centred.
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).visibility =
                        View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setBackgroundResource(
                        com.global.resource.R.drawable.ic_recover_bg
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).layoutParams.width =
                        UIUtils.dpToPx(52f)
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).layoutParams.height =
                        UIUtils.dpToPx(20f)
                    mTime?.let {
                        findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).text = mTime
                    }
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setTextSize(
                        10f
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setTextColor(
                        ColorUtils.parseColor("#FFFFFF")
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).gravity =
                        Gravity.CENTER
                    bodyPag = "anim/vip_recover.pag"
                }

                2 -> {
                    // Type 2 shows a fixed string in place of the time, in a smaller 40x15 dp
                    // label aligned top-centre, which is why updateVipType skips type 2 while
                    // collapsed.
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).visibility =
                        View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).layoutParams.width =
                        UIUtils.dpToPx(40f)
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).layoutParams.height =
                        UIUtils.dpToPx(15f)
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).gravity =
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).text =
                        context.getString(com.global.resource.R.string.md5_c4e57bead56cb464428f2fe3a78826cd)
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setBackgroundResource(
                        com.global.resource.R.drawable.ic_speed_up_bg
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setTextSize(
                        8f
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setTextColor(
                        ColorUtils.parseColor("#E64755")
                    )
                    bodyPag = "anim/vip_speed_up_close.pag"
                }

                3 -> {
                    // Type 3 matches type 1 except for its background, its 17 dp height and its
                    // PAG asset.
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).visibility =
                        View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).layoutParams.width =
                        UIUtils.dpToPx(52f)
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).layoutParams.height =
                        UIUtils.dpToPx(17f)
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setBackgroundResource(
                        com.global.resource.R.drawable.ic_come_back_bg
                    )
                    mTime?.let {
                        findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).text = mTime
                    }
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setTextSize(
                        10f
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).setTextColor(
                        ColorUtils.parseColor("#FFFFFF")
                    )
                    findViewById<FakeBoldTextView>(R.id.tv_close_recover_time).gravity =
                        Gravity.CENTER
                    bodyPag = "anim/vip_come_back_close.pag"
                }
            }
            bodyPag?.let {
                findViewById<MyPAGView>(R.id.pag_close_content).setComposition(
                    PAGFile.Load(context.assets, it)
                )
                findViewById<MyPAGView>(R.id.pag_close_content).setRepeatCount(0)
                findViewById<MyPAGView>(R.id.pag_close_content).play()
            }
            mExpandPagView?.let {
                it.pause()
            }

            mExpandView?.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_expand_layout_close_arrow).visibility = View.GONE
        } else {
            // Expanded branch: it shows the panel and arrow, pauses the collapsed PAG and resumes
            // the type's expanded PAG; fl_close_layout's own visibility is not changed here.
            mExpandView?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_expand_layout_close_arrow).visibility = View.VISIBLE
            findViewById<MyPAGView>(R.id.pag_close_content).pause()
            mExpandPagView?.let {
                it.play()
            }
        }
        // Logged on every call, whichever branch ran.
        CrashLogProxy.log("Pag_RoomVipEnterView", "updateExpandView")
    }

    /**
     * Cancelling the animators and the pending tick stops callbacks into a detached view; the
     * countdown does not resume on reattach unless checkVipTime or setData is called again.
     */
    override fun onDetachedFromWindow() {
        viewShowAnim?.cancel()
        viewShowAnim = null
        viewHideAnim?.cancel()
        viewHideAnim = null
        removeCallbacks(VipPendantRun)
        super.onDetachedFromWindow()
    }
}
