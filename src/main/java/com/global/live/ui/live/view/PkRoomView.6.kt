package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GiftJson
import com.global.base.json.live.LanguageJson
import com.global.base.json.live.SendGiftResult
import com.global.base.utils.Language2Util
import com.global.base.utils.RxLifecycleUtil
import com.global.base.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.adjust.AdjustEventTracker
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import com.solvevio.json.JSON
import org.json.JSONArray
import org.json.JSONObject

class PkRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsynFrameLayout(context, attrs, defStyleAttr), PkFlyTargetProvider,
    View.OnClickListener {

    private var animScaleX: ObjectAnimator? = null
    private var animScaleY: ObjectAnimator? = null
    private var bossSeatViewLeft1: PkBossSeatView2? = null
    private var bossSeatViewLeft2: PkBossSeatView2? = null
    private var bossSeatViewLeft3: PkBossSeatView2? = null
    private var bossSeatViewRight1: PkBossSeatView2? = null
    private var bossSeatViewRight2: PkBossSeatView2? = null
    private var bossSeatViewRight3: PkBossSeatView2? = null

    //boss座位宽度
    val dp37: Int by lazy { (37 * resources.displayMetrics.density + 0.5f).toInt() }

    //boss座位高度
    val dp47: Int by lazy { (47 * resources.displayMetrics.density + 0.5f).toInt() }
    lateinit var mBinding: LayoutPkRoomBinding
    private val mCloseAlphaAnimator: ObjectAnimator
    private val mCloseRunnable: Runnable
    private val mCloseTransAnimator: ObjectAnimator
    private val mShowAlphaAnimator: ObjectAnimator
    private val mShowRunnable: Runnable
    private val mShowTransAnimator: ObjectAnimator

    /** 赠送礼物
     */
    fun openGift(giftJson: GiftJson, mid: Long?, gift_desc: LanguageJson?) {
        // Does nothing until the view is ready, and no analytics event is logged either.
        if (!isViewReady) {
            return
        }

        val map = HashMap<String, Any>()
        map["gid"] = giftJson.getId()
        liveEvent(context, "click", "pk_panel_icon", map)

        val json = jsonObject
        val gid = giftJson.getId().toString()
        // Without a description the gift is sent at once; with one, it is sent directly only if
        // this gift id was already marked as shown.
        if (gift_desc == null) {
            sendGift(giftJson, mid)
        } else if (json.optInt(gid, -1) > 0) {
            sendGift(giftJson, mid)
        } else {
            // The flag is saved before the dialog shows, so each gift's description appears only
            // once, even if the gift is never sent.
            json.put(gid, 1)
            AppInstances.getCommonPreference().edit()
                .putString(SAVE_KEY, json.toString()).apply()

            GLAlertDialog.Builder(context)
                .setMessage(Language2Util.getStrByLanguage(gift_desc))
                .setCancelable(false)
                .setConfirm(R.string.Use_Now) { sendGift(giftJson, mid) }
                .show()
        }
    }

    fun sendGift(giftJson: GiftJson, mid: Long?) {
        if (!isViewReady) {
            return
        }

        val receiveMids = JSONArray()
        // There is exactly one receiver, and the quantity sent is 1.
        receiveMids.put(mid)
        roomApi.sendGift(
            receiveMids,
            RoomInstance.getInstance().roomId,
            giftJson.getId(),
            1,
            0,
            false,
            null,
            "pk",
            null,
            null,
            null,
            1
        )
            .mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe<SendGiftResult>({ result ->
                when (result.status) {
                    // Only status 1 is reported to the Adjust tracker; statuses 2 to 4 show a
                    // toast, and other statuses do nothing.
                    1 // 发送
                        -> {
                        AdjustEventTracker.sendGift()
                    }

                    2 -> {
                        ToastUtil.showLENGTH_SHORT(
                            StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5")
                        )
                    }

                    3 // 赠送礼物提示
                        -> {
                        ToastUtil.showLENGTH_LONG_CENTER(R.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                    }

                    4 -> {
                        ToastUtil.showLENGTH_SHORT(R.string.faild_send_backpack)
                    }
                }
            }, context)
    }

    /**
     * This is a map from gift id to 1 for gifts whose description was already shown. A missing or
     * empty preference gives a fresh empty object.
     */
    val jsonObject: JSONObject
        get() {
            var string = AppInstances.getCommonPreference().getString(SAVE_KEY, null)
            if (string == null || string.length <= 0) {
                return JSONObject()
            } else {
                return JSON.parseObject(string)!!
            }
        }

    override fun getVipMicView(mid: Long): View? {
        // Passing 0 searches both sides.
        return getVipMicView(mid, 0)
    }

    /**
     * When isMe is 1, only left seats are searched; when it is 2, only right seats; any other
     * value searches both, left first. The first seat whose contributor mid matches wins.
     */
    fun getVipMicView(mid: Long, isMe: Int): View? {
        if (!isViewReady) {
            return null
        }

        if (isMe != 2) {
            val left1 = bossSeatViewLeft1
            val left2 = bossSeatViewLeft2
            val left3 = bossSeatViewLeft3
            if (left1 != null &&
                left1.getPkContributorInfo()?.getMid() == mid
            ) {
                return left1
            } else if (left2 != null &&
                left2.getPkContributorInfo()?.getMid() == mid
            ) {
                return left2
            } else if (left3 != null &&
                left3.getPkContributorInfo()?.getMid() == mid
            ) {
                return left3
            }
        }

        if (isMe != 1) {
            val right1 = bossSeatViewRight1
            val right2 = bossSeatViewRight2
            val right3 = bossSeatViewRight3
            if (right1 != null &&
                right1.getPkContributorInfo()?.getMid() == mid
            ) {
                return right1
            } else if (right2 != null &&
                right2.getPkContributorInfo()?.getMid() == mid
            ) {
                return right2
            } else if (right3 != null &&
                right3.getPkContributorInfo()?.getMid() == mid
            ) {
                return right3
            }
        }

        return null
    }

    override fun getVipMicLeft(): View? {
        if (!isViewReady) {
            return null
        }

        return mBinding.avatarPkLeft
    }

    override fun getVipMicRight(): View? {
        if (!isViewReady) {
            return null
        }

        return mBinding.avatarPkRight
    }

    /**
     * Each read builds a new 37x47 dp seat view, so callers must keep the instance themselves.
     */
    val bossSeatView: PkBossSeatView2
        get() {
            val view = PkBossSeatView2(context)
            view.layoutParams = ViewGroup.MarginLayoutParams(dp37, dp47)
            return view
        }

    fun showLayoutAnim() {
        mShowTransAnimator.start()
        // mShowRunnable runs 200 ms after the translation starts.
        postDelayed(mShowRunnable, 200)
    }

    /**
     * Cancel the animators and drop pending runnables so none of them touch the view after it
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        animScaleX?.cancel()

        animScaleY?.cancel()
        mCloseTransAnimator.cancel()
        mCloseAlphaAnimator.cancel()
        removeCallbacks(mCloseRunnable)

        mShowTransAnimator.cancel()
        mShowAlphaAnimator.cancel()
        removeCallbacks(mShowRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private val SAVE_KEY: String = "key_pk_room_send_gift_show_desc"
    }
}
