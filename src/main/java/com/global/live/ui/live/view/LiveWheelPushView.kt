/*
 * Shows room-wide push announcements one at a time as animated banners inside a frame layout.
 * onWheelPush filters each incoming message, merges repeat gifts into one shown or queued entry,
 * and queues it in either msgList or the rate-limited msgFrequencyLimitList. checkQueue then picks
 * a queue and takes the tail entry. It hands the entry to the anim method for the first non-null
 * payload it carries. Every anim method sets the shared isEnd gate to false, and its delayed exit
 * animation or callback sets it back to true. While isEnd is false, checkQueue starts nothing new,
 * so banners never overlap.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.setGradientText
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.BlindOpenBigGiftJson
import com.global.base.json.live.GeneralPushJson
import com.global.base.json.live.GiftBadgeJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.LivePush1061Json
import com.global.base.json.live.LuckGiftJson
import com.global.base.json.live.NewLucklyJson
import com.global.base.json.live.PushBannerStyle1055Bean
import com.global.base.json.live.PushBannerStyle1062Bean
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RedPacketJson
import com.global.base.json.live.RocketPushJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.SVGAUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEventBanner
import com.global.live.common.HiyaConstants
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.pushview.PushBanner1055View
import com.global.live.ui.live.pushview.PushBanner1061View
import com.global.live.ui.live.pushview.PushBanner1062View
import com.global.live.ui.live.pushview.PushBlindOpenGiftView
import com.global.live.ui.live.pushview.PushChipGoldView
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RearFirstLinearlayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.StretchedImageView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.fillet.FilletImageView
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.RatioConstraintLayout
import com.global.live.widget.fillet.RatioImageView
import com.global.live.widget.pag.MyPAGFrameLayout
import com.global.live.widget.pag.MyPAGView
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.user.UserGradeTextLayout

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList

import org.json.JSONObject
import org.libpag.PAGFile

/**
 * @Description 全体消息
 */
class LiveWheelPushView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AsynFrameLayout(context, attrs) {

    /**
     * Main queue. onWheelPush adds entries at the head with addFirst, and checkQueue reads and
     * removes them from the tail with peekLast and pollLast. Gift entries can also be changed in
     * place while queued, when a matching gift arrives and its count is merged in.
     */
    private val msgList: LinkedList<PushMsgJson> = LinkedList()
    /**
     * Rate-limited queue, kept in ascending priority order by addFrequencyLimitMsg. checkQueue
     * serves it from the tail, so the highest priority leaves first.
     * removeExpiredFrequencyLimitMsg trims its tail.
     */
    private val msgFrequencyLimitList: LinkedList<PushMsgJson> = LinkedList()
    /**
     * Wall-clock millis when the rate-limited queue was last chosen. It starts at 0, so the first
     * interval check passes at once.
     */
    private var lastFrequencyLimitPushTime: Long = 0

    var animGiftScaleX: ObjectAnimator? = null
    var animGiftScaleY: ObjectAnimator? = null
    var animOutAlpha: ObjectAnimator? = null
    var animAlpha: ObjectAnimator? = null
    var animTranslationX: ObjectAnimator? = null
    var animOutTranslationX: ObjectAnimator? = null
    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null
    /**
     * Slide-in animator for the ll_content banner, built fresh in animEnter. Its end listener
     * posts runnable, which starts animThree.
     */
    private var animOne: ObjectAnimator? = null
    /**
     * Slide-out animator for ll_content. Its end listener reopens the gate and hides the banner.
     */
    private var animThree: ObjectAnimator? = null
    /**
     * Horizontal offset where the ll_content banner starts its slide-in. It begins as the screen
     * width in pixels, and initView negates it for RTL layouts.
     */
    private var startPos = UIUtils.getScreenWidth().toFloat()
    /**
     * Slide-out target, always the mirror of startPos. With a 1080 px screen, an LTR banner moves
     * from 1080 to 0 and then on to -1080.
     */
    private var endPos = -startPos
    /**
     * Single-slot gate shared by every banner kind. false means a banner is being shown, and
     * checkQueue refuses to start another until some end callback, or release, sets it back to
     * true.
     */
    var isEnd = true
    /**
     * Caches the 1055, 1061 and 1062 banner views under those numbers. Weak references let the
     * views be collected; when a reference has been cleared, the next call builds a new view.
     */
    val pushBannerViewMap = HashMap<Int, WeakReference<View>> ()

    /**
     * Gift currently on screen that later gifts may be merged into. animGiftNotify sets it only
     * for single-recipient, non-box gifts, and animGiftOutRunnable and release clear it.
     */
    var showGiftMsgJson: GiftMsgJson? = null
    /**
     * Millis when showGiftMsgJson was set. updateGiftNotify uses it to shorten the remaining
     * display time.
     */
    var showGiftMsgTime: Long? = null

    /**
     * Badge row and nickname for the animEnter banner. They are created on first use, added to
     * llUserGenderAndVipLayout, and reused after that.
     */
    var userGenderAndVipLayout: UserGenderAndVipLayout? = null
    var userGenderAndVipLayout_gift: UserGenderAndVipLayout? = null
    var tv_nick: UserGradeTextLayout? = null
    var tv_nick_gift_top: UserGradeTextLayout? = null

    /**
     * Red-packet header views, built once on the first animWorldRed call and reused after that.
     */
    var userGenderAndVipLayout_red: UserGenderAndVipLayout? = null
    var tv_nick_red_top: TextView? = null

    /**
     * Rocket header views, built once on the first animRocket call and reused after that.
     */
    var userGenderAndVipLayout_rocket: UserGenderAndVipLayout? = null
    var tv_nick_rocket_top: TextView? = null

    override fun getLayoutResId(): Int {
        return R.layout.view_wheel_push
    }

    /**
     * Runs after the layout is inflated. It only fixes the slide direction for the ll_content
     * banner.
     */
    override fun initView(view: View) {

        // Negating both offsets makes RTL banners enter from the left and leave to the right.
        if (Language2Util.isRtl()) {
            startPos = -startPos
            endPos = -endPos
        }
    }

    /**
     * Shows the next queued push if no banner is on screen. The rate-limited queue is chosen only
     * when no banner is on screen, its interval has elapsed and isNNNEmpty holds for it; otherwise
     * msgList is served. Choosing it trims expired entries and, if any remain, restarts the
     * interval; if none remain, msgList is served.
     */
    fun checkQueue() {
        // Does nothing while ll_content is missing from the hierarchy. Every anim method below
        // also relies on the layout views being present.
        findViewById<View>(R.id.ll_content)?.let { _ ->
            val currentList = if (isEnd && isExceedFrequencyLimitMsgTime() && msgFrequencyLimitList.isNNNEmpty()) {
                // The trim may empty the rate-limited queue. In that case the line below falls
                // back to msgList without touching lastFrequencyLimitPushTime.
                removeExpiredFrequencyLimitMsg()
                // also restarts the interval only when the rate-limited queue is actually used, so
                // a later call serves msgList until the interval passes again.
                if (msgFrequencyLimitList.isEmpty()) msgList else msgFrequencyLimitList.also { lastFrequencyLimitPushTime = System.currentTimeMillis() }
            } else {
                msgList
            }

            // Peek first and poll after dispatch. An empty queue, or a gate that is still closed,
            // leaves the queue untouched.
            val pushData = currentList.peekLast()
            if (pushData != null && isEnd) {
                // Resets the shared containers before any branch runs, so leftovers from the
                // previous banner do not show under the new one.
                findViewById<View>(R.id.fl_gift).visibility = View.INVISIBLE
                findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
                findViewById<View>(R.id.fl_red_packet).visibility = View.INVISIBLE
                findViewById<View>(R.id.fl_crazy).visibility = View.GONE
                findViewById<View>(R.id.rcl_rocket_push).visibility = View.GONE
                // Name of the chosen branch. It is only written to the crash log breadcrumb below.
                var viewType = ""
                // Payloads are tested in a fixed order and the first non-null one wins. A message
                // carrying several payloads is shown once, as that kind.
                if (pushData.giftMsgJson != null) {
                    viewType = "giftMsgJson"
                    // A null type is passed as 0 to animGiftNotify.
                    animGiftNotify(pushData.giftMsgJson!!, pushData.type ?: 0)
                    currentList.pollLast()
                } else if (pushData.redPacketJson != null) {
                    viewType = "redPacketJson"
                    animWorldRed(pushData.redPacketJson!!)
                    currentList.pollLast()
                } else if (pushData.rocketPushJson != null) {
                    viewType = "rocketPushJson"
                    animRocket(pushData.rocketPushJson!!)
                    currentList.pollLast()
                } else if (pushData.newLuckJson != null) {
                    viewType = "newLuckJson"
                    animUniversal(pushData.newLuckJson!!)
                    currentList.pollLast()
                } else if (pushData.giftBadgeJson != null) {
                    viewType = "giftBadgeJson"
                    animGiftBadge(pushData.giftBadgeJson!!)
                    currentList.pollLast()
                } else if (pushData.luckGiftJson != null) {
                    viewType = "luckGiftJson"
                    animLucklyGift(pushData.luckGiftJson!!)
                    currentList.pollLast()
                } else if (pushData.blindOpenBigGiftJson != null) {
                    viewType = "blindOpenBigGiftJson"
                    animBlindOpenBigGift(pushData.blindOpenBigGiftJson!!)
                    currentList.pollLast()
                } else if (pushData.generalPushJson != null) {
                    viewType = "generalPushJson"
                    animFinalGeneral(pushData.generalPushJson!!)
                    currentList.pollLast()
                } else if (pushData.pushBannerStyle1055Bean != null) {
                    viewType = "pushBannerStyle1055Bean"
                    animPush1055(pushData.pushBannerStyle1055Bean)
                    currentList.pollLast()
                } else if (pushData.pushBanner1061Json != null) {
                    // This branch removes the entry before starting the animation; the other
                    // branches remove it right after.
                    currentList.pollLast()
                    viewType = "pushBanner1061Json"
                    animPush1061(pushData.pushBanner1061Json)
                } else if (pushData.pushBannerStyle1062Bean != null) {
                    // The label adds the 1062 bean's local_origin_push_action, so log entries tell
                    // its variants apart.
                    viewType = "pushBannerStyle1062Bean:origin_push_action" + pushData.pushBannerStyle1062Bean?.local_origin_push_action
                    animPush1062(pushData.pushBannerStyle1062Bean)
                    currentList.pollLast()
                } else {
                    // Messages with none of the payloads fall through to the ll_content slide-in
                    // banner. Their type picks the style and click action there.
                    viewType = "default:" + pushData.type
                    animEnter(pushData, pushData.type)
                    currentList.pollLast()
                }
                // Leaves a breadcrumb with the branch chosen for each shown banner.
                CrashLogProxy.log("LiveWheelPushView", "checkQueue", JSONObject().apply {
                    put("viewType", viewType)
                }.toString())
            }
        }
    }

    /**
     * Shows a 1061 banner through a cached PushBanner1061View. The view's own end callback removes
     * it from fl_banner_container and reopens the gate. A null bean or a missing layout returns
     * before the gate is closed.
     */
    private fun animPush1061(pushBanner1061Json: LivePush1061Json?) {
        pushBanner1061Json ?: return
        findViewById<View>(R.id.ll_content) ?: return
        // Looks up the cached view. It is rebuilt below when it was never made or the GC has
        // cleared it.
        var weakRef = pushBannerViewMap[1061]
        if (weakRef?.get() == null) {
            val view = PushBanner1061View(context)
            weakRef = WeakReference(view)
            pushBannerViewMap[1061] = weakRef
            // The callback is registered only when the view is created, and later calls reuse the
            // view with the same callback.
            view.setOnAnimEndCallback {
                weakRef.get()?.let {
                    findViewById<FrameLayout>(R.id.fl_banner_container).removeView(it)
                }
                isEnd = true
            }
        }
        // The reference was just filled or checked, but it is read again because a weak reference
        // can be cleared at any moment.
        val view = weakRef.get() ?: return
        // The gate closes only once a view is certain to exist, so the early returns above never
        // leave isEnd stuck at false.
        isEnd = false
        // A view still attached elsewhere must be detached first, because addView throws for a
        // child that already has a parent.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        this.findViewById<FrameLayout>(R.id.fl_banner_container).addView(view)
        if (view is PushBanner1061View) {
            view.setData(pushBanner1061Json)
        }
    }

    /**
     * Same cache, attach and end-callback flow as animPush1061, for the 1055 banner. The animation
     * starts through the view's own animPush1055.
     */
    private fun animPush1055(pushBannerStyle1055Bean: PushBannerStyle1055Bean?) {
        pushBannerStyle1055Bean ?: return
        findViewById<View>(R.id.ll_content) ?: return
        var weakRef = pushBannerViewMap[1055]
        if (weakRef?.get() == null) {
            val view = PushBanner1055View(context)
            weakRef = WeakReference(view)
            pushBannerViewMap[1055] = weakRef
            view.setOnAnimEndCallback {
                weakRef.get()?.let {
                    findViewById<FrameLayout>(R.id.fl_banner_container).removeView(it)
                }
                isEnd = true
            }
        }
        val view = weakRef.get() ?: return
        isEnd = false
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        this.findViewById<FrameLayout>(R.id.fl_banner_container).addView(view)
        if (view is PushBanner1055View) {
            view.animPush1055(pushBannerStyle1055Bean)
        }
    }

    /**
     * Same cache, attach and end-callback flow as animPush1061, for the 1062 banner. The animation
     * starts through the view's own animPush.
     */
    private fun animPush1062(bean: PushBannerStyle1062Bean?) {
        bean ?: return
        findViewById<View>(R.id.ll_content) ?: return
        var weakRef = pushBannerViewMap[1062]
        if (weakRef?.get() == null) {
            val view = PushBanner1062View(context)
            weakRef = WeakReference(view)
            pushBannerViewMap[1062] = weakRef
            view.setOnAnimEndCallback {
                weakRef.get()?.let {
                    findViewById<FrameLayout>(R.id.fl_banner_container).removeView(it)
                }
                isEnd = true
            }
        }
        val view = weakRef.get() ?: return
        isEnd = false
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        this.findViewById<FrameLayout>(R.id.fl_banner_container).addView(view)
        if (view is PushBanner1062View) {
            view.animPush(bean)
        }
    }

    /**
     * Red-packet banner. It fades fl_red_packet in over 350 ms, fills the sender, coin count and
     * badges, and loads the background. After 3000 ms animRedOutRunnable fades it out over 200 ms
     * and reopens the gate.
     */
    private fun animWorldRed(redPacketJson: RedPacketJson) {
        findViewById<View>(R.id.ll_content) ?: return
        // The header views are created once. The RearFirstLinearlayout receives the badge row
        // first and the nickname second.
        if (userGenderAndVipLayout_red == null) {
            userGenderAndVipLayout_red = UserGenderAndVipLayout(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_red).addView(userGenderAndVipLayout_red, params)
            tv_nick_red_top = TextView(context)
            tv_nick_red_top?.typeface = Typeface.DEFAULT_BOLD
            tv_nick_red_top?.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.dp16f)
            tv_nick_red_top?.maxLines = 1
            tv_nick_red_top?.setTextColor(UIPxUtils.CC_12)
            val params1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params1.marginEnd = UIPxUtils.dp4
            findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_red).addView(tv_nick_red_top, params1)
            userGenderAndVipLayout_red?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            tv_nick_red_top?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }
        isEnd = false
        // Made visible at alpha 0 so the fade-in below starts from transparent.
        findViewById<FrameLayout>(R.id.fl_red_packet).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_red_packet).alpha = 0f

        findViewById<LiveAvatarView>(R.id.avatar_view_red).setAvatar(redPacketJson.sender_member)
        tv_nick_red_top?.text = redPacketJson.sender_member?.name
        findViewById<TextView>(R.id.tv_count_red).text = "${redPacketJson.coins}"

        userGenderAndVipLayout_red?.setAristocracy(redPacketJson.sender_member?.live_privilege)
        userGenderAndVipLayout_red?.setVipXunzhangContainer(redPacketJson.sender_member?.live_privilege)
        userGenderAndVipLayout_red?.setWealthLevel(redPacketJson.sender_member?.wealth_level)
        userGenderAndVipLayout_red?.updateView()

        // Stored in the shared animAlpha field so release can cancel it.
        animAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_red_packet), "alpha", 0f, 1f)
        animAlpha?.duration = 350
        animAlpha?.start()

        // Uses the cached asset path when there is one; otherwise it downloads the asset and loads
        // it on completion. A failed download leaves red_bg as it was.
        if (DownloaderAssets.getFilePath(context as Activity, 10023L) == null) {
            DownloaderAssets.download(context as Activity, 10023L, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String) {
                    GlideLoader.loadWebP(findViewById<RtlImageView>(R.id.red_bg), path)
                }

                override fun onError() {

                }
            })
        } else {
            GlideLoader.loadWebP(findViewById<RtlImageView>(R.id.red_bg), DownloaderAssets.getFilePath(context as Activity, 10023L))
        }
        // The fade-out is scheduled from the start of the fade-in, so the banner stays about 3.2 s
        // whatever the download does.
        postDelayed(animRedOutRunnable, 3000)
        // The scheme wins when present. Without one, a packet from the current room does nothing,
        // and any other room is opened with type 3 and the packet's rid in extInfo.
        findViewById<FrameLayout>(R.id.fl_red_packet).setOnClickListener {
            if (!redPacketJson.v_v_scheme.isNullOrEmpty()) {
                HiyaBase.openActivityByUrl(context, redPacketJson.v_v_scheme)
                return@setOnClickListener
            }
            if (redPacketJson.room_id == RoomInstance.getInstance().roomId) {
                return@setOnClickListener
            }
            val extInfo = JSONObject()
            extInfo.put("type", 3)
            extInfo.put("rid", redPacketJson.rid)
            OpenRoomUtils.openRoom(context, redPacketJson.room_id, "lucky_bag", extInfo)
        }
    }

    /**
     * Gift banner. It fades fl_gift in over 350 ms, pulses the gift image from 1000 ms to 4000 ms,
     * and fades out at 4500 ms through animGiftOutRunnable. The type argument is not read in the
     * body.
     */
    private fun animGiftNotify(giftMsgJson: GiftMsgJson, type: Int = 0) {
        findViewById<View>(R.id.ll_content) ?: return

        // The header views are created once and then reused by every later gift banner.
        if (userGenderAndVipLayout_gift == null) {
            userGenderAndVipLayout_gift = UserGenderAndVipLayout(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_gift).addView(userGenderAndVipLayout_gift, params)
            tv_nick_gift_top = UserGradeTextLayout(context)
            tv_nick_gift_top?.setFakeBoldText(2)
            tv_nick_gift_top?.setTextSzie(UIPxUtils.dp14f)
            tv_nick_gift_top?.maxLines = 1
            val params1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params1.marginEnd = UIPxUtils.dp4
            findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_gift).addView(tv_nick_gift_top, params1)
            userGenderAndVipLayout_gift?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            tv_nick_gift_top?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }
        
        // Closes the gate and hides the ll_content banner so only the gift card shows.
        isEnd = false
        findViewById<FrameLayout>(R.id.fl_gift).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_gift).alpha = 0f
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE

        findViewById<LiveAvatarView>(R.id.avatar_view_gift).setAvatar(giftMsgJson.member)

        tv_nick_gift_top?.setNick(giftMsgJson.member?.name, giftMsgJson.member?.live_privilege?.profile, com.global.resource.R.color.CC_12)
        // A whole-room gift shows the all-in-room string. Otherwise recipients are joined with ",
        // ", and a null name becomes an empty segment.
        if (giftMsgJson.is_all) {
            findViewById<TextView>(R.id.tv_nick_gift_bottom).text = resources.getString(com.global.resource.R.string.All_in_the_room)
        } else if (!giftMsgJson.to_members.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_nick_gift_bottom).text = giftMsgJson.to_members?.joinToString(", ") { it.name ?: "" }
            // Only a single-recipient, non-merged, non-box gift becomes the merge target that
            // onWheelPush checks later arrivals against.
            if (giftMsgJson.to_members?.size == 1 && !giftMsgJson.isMoreMember && giftMsgJson.show_type != 1) {
                showGiftMsgJson = giftMsgJson
                showGiftMsgTime = System.currentTimeMillis()
            }
        }
        findViewById<ImageView>(R.id.iv_gift).glideLoad(giftMsgJson.thumbUrl)

        // Example: a whole-room gift with cnt 2 and to_members_num 6 shows x12. A targeted gift
        // with cnt 5 and addCnt 3 shows x8.
        val totalCnt = if (giftMsgJson.is_all) {
            giftMsgJson.cnt * giftMsgJson.to_members_num
        } else {
            giftMsgJson.cnt + giftMsgJson.addCnt
        }

        findViewById<TextView>(R.id.tv_count_gift).text = "x$totalCnt"
        // The count text is widened to 60 dp above 999 total. It is widened to 50 dp when cnt
        // alone is above 99, and its minWidth is otherwise left unchanged.
        if (totalCnt > 999) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + dp10 * 2
        } else if (giftMsgJson.cnt > 99) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + dp10
        }
        userGenderAndVipLayout_gift?.setAristocracy(giftMsgJson.member?.live_privilege)
        userGenderAndVipLayout_gift?.setVipXunzhangContainer(giftMsgJson.member?.live_privilege)
        userGenderAndVipLayout_gift?.setWealthLevel(giftMsgJson.member?.wealth_level)
        userGenderAndVipLayout_gift?.updateView()
        animAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_gift), "alpha", 0f, 1f)
        animAlpha?.duration = 350
        animAlpha?.start()
        // Pops the count at the same time as the fade-in.
        updateTvCountGiftAnimator.start()

        // The card icon starts hidden. Only the kind 2 box branch below shows it.
        findViewById<ImageView>(R.id.iv_card_gift).visibility = View.INVISIBLE
        // show_type 1 marks a box gift. Kind 0 gets the yellow label, kind 2 swaps the label for
        // the card icon, and any other kind gets the blue label.
        if (giftMsgJson.show_type == 1) {
            findViewById<TextView>(R.id.tv_gift_box).visibility = View.VISIBLE
            when (giftMsgJson.kind) {
                0 -> findViewById<TextView>(R.id.tv_gift_box).setBackgroundResource(com.global.resource.R.drawable.bg_gift_box_yellow)
                2 -> {
                    findViewById<TextView>(R.id.tv_gift_box).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_card_gift).visibility = View.VISIBLE
                }

                else -> findViewById<TextView>(R.id.tv_gift_box).setBackgroundResource(com.global.resource.R.drawable.bg_gift_box_blue)
            }
        } else {
            findViewById<TextView>(R.id.tv_gift_box).visibility = View.INVISIBLE
        }
        // The naming icon shows when either the message or its gift sets naming_gift to true. A
        // null counts as false.
        if (giftMsgJson.naming_gift != true && giftMsgJson.gift?.naming_gift != true) {
            findViewById<ImageView>(R.id.iv_gift_name).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_gift_name).visibility = View.VISIBLE
        }
        // The background animation loops without end. It plays until the card is hidden by the
        // fade-out.
        findViewById<SafeLottieAnimationView>(R.id.lottie_bg).repeatCount = ValueAnimator.INFINITE
        // A gift_float URL in the message takes precedence. Otherwise kinds 0 and 2 get one
        // bundled animation and every other kind gets the other.
        if (giftMsgJson.gift_float.isNNNEmpty()) {
            DownloaderAssets.loadUrlAndStartLottie(context, findViewById<SafeLottieAnimationView>(R.id.lottie_bg), giftMsgJson.gift_float!!)
        } else {
            if (giftMsgJson.kind == 0 || giftMsgJson.kind == 2) {
                DownloaderAssets.loadAndStartLottie(context, findViewById<SafeLottieAnimationView>(R.id.lottie_bg), 10012L)
            } else {
                DownloaderAssets.loadAndStartLottie(context, findViewById<SafeLottieAnimationView>(R.id.lottie_bg), 10013L)
            }
        }
        // Plays the light sweep once from the app assets.
        findViewById<MyPAGFrameLayout>(R.id.lottie_gift).getView().composition = PAGFile.Load(context.getAssets(), "assets/anim/live/world_light.pag")
        findViewById<MyPAGFrameLayout>(R.id.lottie_gift).getView().setRepeatCount(0)
        findViewById<MyPAGFrameLayout>(R.id.lottie_gift).getView().play()
        CrashLogProxy.log("Pag_LiveWheelPushView", "animGiftNotify")

        // Both runnables are posted on this view, so release can remove them with removeCallbacks.
        postDelayed(animGiftOutRunnable, 4500)
        postDelayed(animGiftStartRunnable, 1000)

        // The scheme wins when present. A gift from the current room does nothing. Otherwise the
        // gift is stored on RoomViewInstance and a confirmation dialog asks before opening the
        // other room.
        findViewById<FrameLayout>(R.id.fl_gift).setOnClickListener {
            giftMsgJson.v_v_scheme?.let {
                if (it.isNotEmpty()) {
                    HiyaBase.openActivityByUrl(context, giftMsgJson.v_v_scheme)
                    return@setOnClickListener
                }
            }
            // 已经在自己的房间，不再跳转了
            if (giftMsgJson.room_id == RoomInstance.getInstance().roomId) {
                return@setOnClickListener
            }
            // Set before the dialog, even when the user then cancels.
            RoomViewInstance.getInstance().giftMsgJson = giftMsgJson
            GLAlertDialog.Builder(context)
                .setMessage(resources.getString(com.global.resource.R.string.Hiya_popup_exit_room))
                .setCancel(
                    com.global.resource.R.string.cancel,
                    View.OnClickListener { })
                .setConfirm(
                    com.global.resource.R.string.Confirm,
                    View.OnClickListener {
                        // The source tag passed to openRoom depends on whether the gift is a box
                        // gift.
                        if (giftMsgJson.show_type == 1) {
                            OpenRoomUtils.openRoom(
                                context,
                                giftMsgJson.room_id ?: 0,
                                "gift_box_notice"
                            )
                        } else {
                            OpenRoomUtils.openRoom(
                                context,
                                giftMsgJson.room_id ?: 0,
                                "gift_notice"
                            )
                        }
                    })
                .show()
        }
    }

    /**
     * Refreshes the gift card on screen after onWheelPush merged a repeat gift into
     * showGiftMsgJson. It updates the count, pushes back the fade-out, and replays the count pop.
     */
    fun updateGiftNotify(giftMsgJson: GiftMsgJson) {
        findViewById<View>(R.id.ll_content) ?: return
        findViewById<TextView>(R.id.tv_count_gift).text = "x${giftMsgJson.cnt + giftMsgJson.addCnt}"
        // Cancels the pending fade-out so it can be posted again with a new delay.
        removeCallbacks(animGiftOutRunnable)
        // A missing showGiftMsgTime counts as 0. That makes the interval huge, so the branch below
        // takes 1000.
        val interval = System.currentTimeMillis() - (showGiftMsgTime ?: 0)
        // Example: a merge 400 ms after display reposts the fade-out 4100 ms from now. A merge
        // 3000 ms after display, or with a negative interval, reposts it 3500 ms from now.
        var delayTime = 4500 - if (interval > 1000 || interval < 0) 1000 else interval
        postDelayed(animGiftOutRunnable, delayTime)
        // Cancelling first restarts the pop from scale 1.6, even when a previous pop is still
        // running.
        updateTvCountGiftAnimator.cancel()
        updateTvCountGiftAnimator.start()
        // Here both thresholds use the merged total. Example: cnt 90 with addCnt 20 makes 110 and
        // widens the text to 50 dp.
        if (giftMsgJson.cnt + giftMsgJson.addCnt > 999) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + dp10 * 2
        } else if (giftMsgJson.cnt + giftMsgJson.addCnt > 99) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + dp10
        }
    }

    /**
     * Pixel sizes computed once, on first use, and used for the count minWidth steps.
     */
    val dp40: Int by lazy {
        UIUtils.dpToPx(40f)
    }
    val dp10: Int by lazy {
        UIUtils.dpToPx(10f)
    }

    /**
     * Count pop: 1.6 to 0.8 to 1 on both axes over 340 ms. It is built lazily, so tv_count_gift is
     * resolved on first start and that same target is reused after that.
     */
    val updateTvCountGiftAnimator: ObjectAnimator by lazy {
        val propertyValuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.6f, 0.8f, 1f)
        val propertyValuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.6f, 0.8f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<TextView>(R.id.tv_count_gift),
            propertyValuesHolderScaleX,
            propertyValuesHolderScaleY
        )
        animator.duration = 340
        animator
    }

    /**
     * ll_content banner for wheel, box, lucky-wheel and world pushes. The type picks the icon,
     * text, gradient and click action. It slides in over 400 ms, waits 2200 ms, then slides out
     * over 400 ms, and the gate reopens about 3 s after the start.
     */
    private fun animEnter(msgJson: PushMsgJson, type: Int? = 0) {
        findViewById<View>(R.id.ll_content) ?: return

        // The badge row and nickname are added once, with a 2 dp start margin on the row and the
        // nickname capped at 120 dp.
        if (userGenderAndVipLayout == null) {
            userGenderAndVipLayout = UserGenderAndVipLayout(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.marginStart = UIPxUtils.dp2
            findViewById<LinearLayout>(R.id.llUserGenderAndVipLayout).addView(userGenderAndVipLayout, params)
            tv_nick = UserGradeTextLayout(context)
            tv_nick?.setFakeBoldText(2)
            tv_nick?.setTextSzie(UIPxUtils.dp14f)
            tv_nick?.includeFontPadding = false
            tv_nick?.maxLines = 1
            tv_nick?.maxWidth = UIPxUtils.dp120
            findViewById<LinearLayout>(R.id.llUserGenderAndVipLayout).addView(tv_nick, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        
        isEnd = false
        findViewById<FrameLayout>(R.id.fl_gift).visibility = View.INVISIBLE
        // Placed at the start offset before it becomes visible, so the banner never flashes at its
        // final spot.
        findViewById<FilletLabelLinearLayout>(R.id.ll_content).translationX = startPos
        findViewById<FilletLabelLinearLayout>(R.id.ll_content).visibility = View.VISIBLE
        // These three views are made visible again because the world-push branch hides them and
        // the layout is shared.
        findViewById<TextView>(R.id.tv_cnt).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_gold).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_text_end).visibility = View.VISIBLE

        // Clears any background resource left by a world push. The branches other than world push
        // draw their gradient through filletViewModel instead.
        findViewById<FilletLabelLinearLayout>(R.id.ll_content).setBackgroundColor(0)

        findViewById<LiveAvatarView>(R.id.avatar_view).setAvatar(msgJson.member)
        tv_nick?.setNick(msgJson.member?.name, msgJson.member?.live_privilege?.profile, com.global.resource.R.color.CB)
        userGenderAndVipLayout?.setAristocracy(msgJson.member?.live_privilege)
        userGenderAndVipLayout?.setVipXunzhangContainer(msgJson.member?.live_privilege)
        userGenderAndVipLayout?.setWealthLevel(msgJson.member?.wealth_level)
        userGenderAndVipLayout?.updateView()
        // Default wording for the wheel and box styles. The lucky-wheel and world-push branches
        // overwrite it.
        findViewById<TextView>(R.id.tv_win).text = "Win "
        findViewById<TextView>(R.id.tv_cnt).text = "${msgJson.win_cnt}"
        // The box and lucky-wheel styles open msgJson.url with extInfo from = 2 on click.
        if (type == LiveAction.ACTION_BOX) {
            findViewById<FilletLabelLinearLayout>(R.id.ll_content).setOnClickListener {
                val extInfo = JSONObject()
                extInfo.put("from", 2)
                HiyaBase.openActivityByUrl(context, msgJson.url, null, null, extInfo)

            }
            findViewById<TextView>(R.id.tv_text_end).text = StringProtoUtil.getString("md5_772e674363434323b53bf977219efa77")
            findViewById<ImageView>(R.id.iv_push).setImageResource(com.global.resource.R.drawable.ic_push_box)

            findViewById<FilletLabelLinearLayout>(R.id.ll_content).filletViewModel.setColors(
                intArrayOf(Color.parseColor("#A547FF"), Color.parseColor("#FF64C9"))
            )
        } else if (type == LiveAction.ACTION_LUCKY_WHEEL) {
            // Lucky wheel builds its labels from per-language maps instead of win_cnt.
            findViewById<FilletLabelLinearLayout>(R.id.ll_content).setOnClickListener {
                val extInfo = JSONObject()
                extInfo.put("from", 2)
                HiyaBase.openActivityByUrl(context, msgJson.url, null, null, extInfo)
            }
            findViewById<TextView>(R.id.tv_win).text =
                Language2Util.getStrByLanguage(msgJson.win_content_str_map) + " "
            findViewById<TextView>(R.id.tv_cnt).text =
                Language2Util.getStrByLanguage(msgJson.win_cnt_str_map)
            findViewById<TextView>(R.id.tv_text_end).text = resources.getString(com.global.resource.R.string.in_Lucky_Wheel)
            findViewById<ImageView>(R.id.iv_push).setImageResource(com.global.resource.R.drawable.ic_lucky_turn)

            findViewById<FilletLabelLinearLayout>(R.id.ll_content).filletViewModel.setColors(
                intArrayOf(Color.parseColor("#1BA0FE"), Color.parseColor("#73E3FF"))
            )
        } else if (type == LiveAction.ACTION_WORLD_PUSH) {
            // A world push hides the count, coin and trailing text, and shows only the description
            // and its own icon.
            findViewById<TextView>(R.id.tv_cnt).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_gold).visibility = View.GONE
            findViewById<TextView>(R.id.tv_text_end).visibility = View.GONE

            findViewById<FilletLabelLinearLayout>(R.id.ll_content).setOnClickListener {
                HiyaBase.openActivityByUrl(context, msgJson.scheme)
            }
            findViewById<TextView>(R.id.tv_win).text = Language2Util.getStrByLanguage(msgJson.desc_map, msgJson.desc)
            findViewById<ImageView>(R.id.iv_push).glideLoad(msgJson.icon)

            // Transparent fillet colors let the drawable background set below show through.
            findViewById<FilletLabelLinearLayout>(R.id.ll_content).filletViewModel.setColors(
                intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
            )
            findViewById<FilletLabelLinearLayout>(R.id.ll_content).setBackgroundResource(
                com.global.resource.R.drawable.bg_gradient_world_push
            )

        } else {
            // Default style: from here the click uses v_v_scheme when present, and otherwise opens
            // the message's room, with 0 when room_id is null.
            findViewById<TextView>(R.id.tv_text_end).text = resources.getString(com.global.resource.R.string.in_Funny_game_new)
            findViewById<ImageView>(R.id.iv_push).setImageResource(com.global.resource.R.drawable.ic_wheel_small)

            findViewById<FilletLabelLinearLayout>(R.id.ll_content).filletViewModel.setColors(
                intArrayOf(Color.parseColor("#E121FF"), Color.parseColor("#21D4FD"))
            )

            findViewById<FilletLabelLinearLayout>(R.id.ll_content).setOnClickListener {
                if (!msgJson.v_v_scheme.isNullOrEmpty()) {
                    HiyaBase.openActivityByUrl(context, msgJson.v_v_scheme)
                    return@setOnClickListener
                }
                OpenRoomUtils.openRoom(context, msgJson.room_id ?: 0, "zhuanpan_notice")
            }
        }
        // New animators are built for every banner, so each one uses the current startPos and
        // endPos.
        animOne = ObjectAnimator.ofFloat(findViewById<FilletLabelLinearLayout>(R.id.ll_content), "translationX", startPos, 0f)
        animOne?.duration = 400
        animThree = ObjectAnimator.ofFloat(findViewById<FilletLabelLinearLayout>(R.id.ll_content), "translationX", 0f, endPos)
        animThree?.duration = 400
        animOne?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The banner holds for 2200 ms after the slide-in before runnable starts the
            // slide-out.
            override fun onAnimationEnd(animation: Animator) {
                postDelayed(runnable, 2200)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animThree?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Reopens the gate only after the slide-out, then hides the banner until the next
            // animEnter.
            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.ll_content)?.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animOne?.start()
    }

    /**
     * Rocket banner. It sets up the header and badges, loads the background asset, and picks the
     * level asset. The fade-in is left to startRoket, so rcl_rocket_push stays at alpha 0 until
     * the level asset's path is known.
     */
    private fun animRocket(rocketPushJson: RocketPushJson) {
        findViewById<View>(R.id.ll_content) ?: return
        // The header views are created once and reused by every later rocket banner.
        if (userGenderAndVipLayout_rocket == null) {
            userGenderAndVipLayout_rocket = UserGenderAndVipLayout(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_rocket).addView(userGenderAndVipLayout_rocket, params)

            tv_nick_rocket_top = TextView(context)
            tv_nick_rocket_top?.typeface = Typeface.DEFAULT_BOLD
            tv_nick_rocket_top?.ellipsize = TextUtils.TruncateAt.END // 在结尾截断
            tv_nick_rocket_top?.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.dp14f)
            tv_nick_rocket_top?.maxLines = 1
            tv_nick_rocket_top?.setTextColor(Color.WHITE)
            val params1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params1.marginEnd = UIPxUtils.dp4
            findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_rocket).addView(tv_nick_rocket_top, params1)

            userGenderAndVipLayout_rocket?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            tv_nick_rocket_top?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }
        
        isEnd = false
        findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).visibility = View.VISIBLE
        // It stays transparent until startRoket runs the fade-in.
        findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).alpha = 0f

        tv_nick_rocket_top?.text = rocketPushJson.member?.name ?: ""

        findViewById<AvatarView>(R.id.rocket_avatar).setAvatar(rocketPushJson.member)

        userGenderAndVipLayout_rocket?.setAristocracy(rocketPushJson.member?.live_privilege)
        userGenderAndVipLayout_rocket?.setVipXunzhangContainer(rocketPushJson.member?.live_privilege)
        userGenderAndVipLayout_rocket?.setCharmLevel(rocketPushJson.member?.charm_level)
        userGenderAndVipLayout_rocket?.setWealthLevel(rocketPushJson.member?.wealth_level)
        userGenderAndVipLayout_rocket?.updateView()

        // Same cached-or-download pattern as the red packet. A failed background download leaves
        // iv_rocket_push_bg unchanged.
        if (DownloaderAssets.getFilePath(context as Activity, 10024L) == null) {
            DownloaderAssets.download(context as Activity, 10024L, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String) {
                    GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_rocket_push_bg), path)
                }

                override fun onError() {

                }
            })
        } else {
            GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_rocket_push_bg), DownloaderAssets.getFilePath(context as Activity, 10024L))
        }

        // The level picks the icon and the background asset. A failed download or an unknown level
        // posts the fade-out so isEnd is restored.
        when (rocketPushJson.level) {
            // Levels 1 to 3 differ only in their drawable and asset id. Each calls startRoket with
            // a cached path, or after the download completes.
            1 -> {
                findViewById<StretchedImageView>(R.id.iv_rocket_lv).setImageResource(com.global.resource.R.drawable.ic_rocket_push_lv1)
                val rocketLv1BgUrl: String? = DownloaderAssets.getFilePath(context as Activity, 10025L)
                if (rocketLv1BgUrl == null) {
                    DownloaderAssets.download(context as Activity, 10025L, object : SVGAUtil.OnDownloadComplete {
                        override fun onComplete(path: String) {
                            startRoket(path)
                        }

                        override fun onError() {
                            post(animRocketOutRunnable)
                        }
                    })
                } else {
                    startRoket(rocketLv1BgUrl)
                }
            }

            2 -> {
                findViewById<StretchedImageView>(R.id.iv_rocket_lv).setImageResource(com.global.resource.R.drawable.ic_rocket_push_lv2)
                val rocketLv1BgUrl: String? = DownloaderAssets.getFilePath(context as Activity, 10026L)
                if (rocketLv1BgUrl == null) {
                    DownloaderAssets.download(context as Activity, 10026L, object : SVGAUtil.OnDownloadComplete {
                        override fun onComplete(path: String) {
                            startRoket(path)
                        }

                        override fun onError() {
                            post(animRocketOutRunnable)
                        }
                    })
                } else {
                    startRoket(rocketLv1BgUrl)
                }
            }

            3 -> {
                findViewById<StretchedImageView>(R.id.iv_rocket_lv).setImageResource(com.global.resource.R.drawable.ic_rocket_push_lv3)
                val rocketLv1BgUrl: String? = DownloaderAssets.getFilePath(context as Activity, 10027L)
                if (rocketLv1BgUrl == null) {
                    DownloaderAssets.download(context as Activity, 10027L, object : SVGAUtil.OnDownloadComplete {
                        override fun onComplete(path: String) {
                            startRoket(path)
                        }

                        override fun onError() {
                            post(animRocketOutRunnable)
                        }
                    })
                } else {
                    startRoket(rocketLv1BgUrl)
                }
            }

            else -> post(animRocketOutRunnable)
        }

        findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).setOnClickListener {
            if (!rocketPushJson.v_v_scheme.isNullOrEmpty()) {
                HiyaBase.openActivityByUrl(context, rocketPushJson.v_v_scheme)
                return@setOnClickListener
            }
            if (rocketPushJson.room_id == RoomInstance.getInstance().roomId) {
                return@setOnClickListener
            }
            OpenRoomUtils.openRoom(context, rocketPushJson.room_id ?: 0, "rocket_notice")
        }
    }

    /**
     * Finishes a rocket banner once its level asset path is known. It loads the icon, fades in
     * over 350 ms and posts the fade-out at 4500 ms. It returns early when ll_content is missing,
     * and then leaves the gate closed.
     */
    fun startRoket(path: String?) {
        findViewById<View>(R.id.ll_content) ?: return
        GlideLoader.loadWebP(findViewById<RatioImageView>(R.id.iv_rocket_lv_icon), path)

        animAlpha = ObjectAnimator.ofFloat(findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push), "alpha", 0f, 1f)
        animAlpha?.duration = 350
        animAlpha?.start()

        // This delay counts from when the asset is ready, not from when animRocket was called.
        postDelayed(animRocketOutRunnable, 4500)
    }

    /**
     * Lucky-gift banner in ll_universal. It fades in over 400 ms, animUniversalRunnable starts a
     * 400 ms fade-out at 2000 ms, and the gate reopens when the fade-out ends.
     */
    private fun animUniversal(newLucklyJson: NewLucklyJson){
        findViewById<View>(R.id.ll_content) ?: return
        isEnd = false
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.ll_universal).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.ll_universal).alpha = 0f
        findViewById<TextView>(R.id.universal_name).text = newLucklyJson.member?.name?:""
        findViewById<AvatarView>(R.id.universal_avatar).setAvatar(newLucklyJson.member)
        findViewById<ImageView>(R.id.universal_gift).glideLoad(newLucklyJson.gift_icon)
        findViewById<TextView>(R.id.universal_gift_count).text = newLucklyJson.gift_num
        findViewById<ImageView>(R.id.universal_activity).glideLoad(newLucklyJson.game_icon)
        // Resets the auto-fit size before new text is set, so a shrink from a longer earlier
        // message does not carry over.
        findViewById<AutoResizeTextView>(R.id.universal_get).resetTextSize()
        // The per-language message is used when Language2Util returns one; otherwise the plain msg
        // is used.
        findViewById<AutoResizeTextView>(R.id.universal_get).text = Language2Util.getStrByLanguage(newLucklyJson.msg_map) ?: newLucklyJson.msg
        findViewById<FilletImageView>(R.id.wiv_bg).glideLoad(newLucklyJson.bg_icon)
        findViewById<FrameLayout>(R.id.ll_universal).setOnClickListener {
            val extInfo = JSONObject()
            extInfo.put("from", 2)
            HiyaBase.openActivityByUrl(context, newLucklyJson.jump_url, null, null, extInfo)
        }

        animAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.ll_universal), "alpha", 0f, 1f)
        animAlpha?.duration = 400
        animAlpha?.start()
        postDelayed(animUniversalRunnable,2000)

    }


    /**
     * Badge banner. It fades csl_gift_badge in over 400 ms and loads its background animation from
     * pag_url. GiftBadgeRunnable starts a 400 ms fade-out at 3600 ms.
     */
    private fun animGiftBadge(data: GiftBadgeJson) {
        findViewById<View>(R.id.ll_content) ?: return
        isEnd = false
        findViewById<FilletLabelLinearLayout>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.csl_gift_badge).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.csl_gift_badge).setOnClickListener {
            HiyaBase.openActivityByUrl(context, data.jump_scheme)
        }
        findViewById<ConstraintLayout>(R.id.csl_gift_badge).alpha = 0f
        // Mirrors the background horizontally in RTL. The scale is only ever set to -1 and not
        // reset here.
        if (Language2Util.isRtl()) {
            findViewById<MyPAGFrameLayout>(R.id.pag_bg).scaleX = -1f
        }
        // 入场
        animAlpha = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.csl_gift_badge), "alpha", 0f, 1f)
        animAlpha?.duration = 400
        animAlpha?.start()
        // Status 1 shows the two-avatar header with both frames. Any other status shows the single
        // header and starts its looping pulse.
        when (data.status) {
            1 -> {
                findViewById<FrameLayout>(R.id.fl_header2).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_header1).visibility = View.GONE
                findViewById<ImageView>(R.id.wiv_header2_self).glideLoad(data.left_frame)
                findViewById<AvatarView>(R.id.av_header2_self).setAvatar(data.left_avatar)
                findViewById<ImageView>(R.id.wiv_header2_other).glideLoad(data.right_frame)
                findViewById<AvatarView>(R.id.av_header2_other).setAvatar(data.right_avatar)
            }
            else -> {
                findViewById<FrameLayout>(R.id.fl_header1).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_header2).visibility = View.GONE
                findViewById<ImageView>(R.id.wiv_header1).glideLoad(data.left_frame)
                findViewById<AvatarView>(R.id.av_header1).setAvatar(data.left_avatar)
                initOneFrameBreathAni()
            }
        }
        findViewById<FakeBoldTextView>(R.id.tv_title_gift_badge).text = data.title
        findViewById<TextView>(R.id.tv_mes_gift_badge).text = data.msg
        // Uses the first medal image. An empty or null suit_medal leaves the load with a null URL.
        findViewById<ImageView>(R.id.wiv_medal).glideLoad(data.suit_medal?.firstOrNull()?.img)

        // 获取背景动画
        UseLoadResource.loadResourceFromUrl(data.pag_url, null, object : SVGAUtil.OnDownloadComplete {
            // Plays once and uses scale mode 3. A failed load leaves pag_bg as it was.
            override fun onComplete(path: String) {
                findViewById<MyPAGFrameLayout>(R.id.pag_bg).getView().setComposition(PAGFile.Load(path))
                findViewById<MyPAGFrameLayout>(R.id.pag_bg).getView().setScaleMode(3)
                findViewById<MyPAGFrameLayout>(R.id.pag_bg).getView().setRepeatCount(0)
                findViewById<MyPAGFrameLayout>(R.id.pag_bg).getView().play()
                CrashLogProxy.log("Pag_LiveWheelPushView", "animGiftBadge")
            }

            override fun onError() {
            }
        })
        // 徽章心跳
        initBreathAni()
        // 徽章消失
        postDelayed(GiftBadgeRunnable, 3600)
    }

    /**
     * Medal heartbeat: scale 1 to 0.7 to 1 over 1000 ms. A repeatCount of 4 gives 5 passes, about
     * 5 s in total.
     */
    fun initBreathAni() {
        findViewById<View>(R.id.ll_content) ?: return
        animScaleX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.wiv_medal), "scaleX", 1f, 0.7f, 1f)
        animScaleX?.duration = 1000
        animScaleX?.repeatCount = 4
        animScaleX?.start()
        animScaleY = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.wiv_medal), "scaleY", 1f, 0.7f, 1f)
        animScaleY?.duration = 1000
        animScaleY?.repeatCount = 4
        animScaleY?.start()
    }

    /**
     * Single-avatar frame pulse: up to 1.15 in 200 ms, back to 1 in 800 ms, then waitRunnable
     * restarts it 600 ms later. That is a 1600 ms cycle, and each cycle rebuilds both
     * ScaleAnimation objects.
     */
    fun initOneFrameBreathAni() {
        findViewById<View>(R.id.ll_content) ?: return
        scaleAni = ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAni?.duration = 200
        scaleAni?.fillAfter = true
        scaleAni?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // scaleAni2 is assigned right after this start call, so it is set well before this 200
            // ms animation ends.
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(R.id.wiv_header1).startAnimation(scaleAni2)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // fillAfter keeps the 1.15 scale until the shrink begins, so the frame does not snap back.
        findViewById<ImageView>(R.id.wiv_header1).startAnimation(scaleAni)
        scaleAni2 = ScaleAnimation(1.15f, 1f, 1.15f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAni2?.duration = 800
        scaleAni2?.fillAfter = true
        scaleAni2?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                // Posted on wiv_header1, so it is queued on that view rather than on this one.
                findViewById<ImageView>(R.id.wiv_header1).postDelayed(waitRunnable, 600)
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Current grow and shrink animations of the single-avatar pulse, replaced on every cycle.
     */
    var scaleAni: ScaleAnimation? = null
    var scaleAni2: ScaleAnimation? = null

    /**
     * Delegates the content to PushBlindOpenGiftView. This method fades it in over 400 ms and
     * posts BlindOpenBigGiftRunnable at 2000 ms for a 400 ms fade-out.
     */
    private fun animBlindOpenBigGift(blindOpenBigGiftJson: BlindOpenBigGiftJson) {
        isEnd = false
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<PushBlindOpenGiftView>(R.id.cl_blind_open_gift).visibility = View.VISIBLE
        findViewById<PushBlindOpenGiftView>(R.id.cl_blind_open_gift).animBlindOpenBigGift(blindOpenBigGiftJson)
        animAlpha = ObjectAnimator.ofFloat(findViewById<PushBlindOpenGiftView>(R.id.cl_blind_open_gift), "alpha", 0f, 1f)
        animAlpha?.duration = 400
        animAlpha?.start()
        postDelayed(BlindOpenBigGiftRunnable, 2000)
    }

    /**
     * Chip-gold banner. It slides in from one screen edge over 400 ms. animLuckRunnable then
     * slides it out the other edge at 2000 ms and reopens the gate.
     */
    private fun animLucklyGift(luckGiftJson: LuckGiftJson) {
        findViewById<View>(R.id.ll_content) ?: return
        isEnd = false
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<PushChipGoldView>(R.id.fl_chip_gold).animLucklyGift(luckGiftJson)
        findViewById<PushChipGoldView>(R.id.fl_chip_gold).visibility = View.VISIBLE
        // Example with a 1080 px screen: LTR enters from +1080 and leaves to -1080, RTL enters
        // from -1080 and leaves to +1080.
        if (HiyaBase.isRtl_2()){
            animTranslationX = ObjectAnimator.ofFloat(findViewById<PushChipGoldView>(R.id.fl_chip_gold), "translationX", -UIUtils.getScreenWidth().toFloat(), 0f)
        }else{
            animTranslationX = ObjectAnimator.ofFloat(findViewById<PushChipGoldView>(R.id.fl_chip_gold), "translationX", UIUtils.getScreenWidth().toFloat(), 0f)
        }
        animTranslationX?.duration = 400
        animTranslationX?.start()
        postDelayed(animLuckRunnable, 2000)
    }

    /**
     * General push banner. It sets up its background, avatars, texts and gift area, fades in over
     * 200 ms, and fades out after show_time ms. show_time defaults to 600 ms.
     */
    private fun animFinalGeneral(generalPushJson: GeneralPushJson) {
        isEnd = false
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_final_wheel_view).visibility = View.VISIBLE
        // A click opens jump_scheme and, when activity_id is set, logs a click event. The show
        // event below is logged once per display.
        findViewById<ConstraintLayout>(R.id.cl_final_wheel_view).setOnClickListener{
            HiyaBase.openActivityByUrl(context, generalPushJson?.jump_scheme)
            generalPushJson?.activity_id?.let {
                liveEventBanner("click", hashMapOf<String, Any>("from" to "float", "activity_id" to it))
            }
        }
        generalPushJson?.activity_id?.let {
            liveEventBanner("show", hashMapOf<String, Any>("from" to "float", "activity_id" to it))
        }
        //背景
        loadPagView(findViewById<MyPAGView>(R.id.pag_general_bg), generalPushJson.ribbon_bg)
        //头像
        when (generalPushJson.avatar_list?.size) {
            // Exactly one or two avatars pick a header layout. Any other size, null included,
            // leaves both containers as the previous banner left them.
            1 -> {
                findViewById<FrameLayout>(R.id.fl_one_header_container).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_two_header_container).visibility = View.GONE
                findViewById<AvatarView>(R.id.av_one).setAvatar(generalPushJson.avatar_list!![0])
                // Each avatar gets its frame animation only when its avatar_bg_list entry passes
                // isNNNEmpty. Otherwise the animation view is hidden.
                if (generalPushJson.avatar_bg_list?.get(0).isNNNEmpty()) {
                    loadPagView(findViewById<MyPAGView>(R.id.pag_one_ani), generalPushJson.avatar_bg_list?.get(0))
                    findViewById<MyPAGView>(R.id.pag_one_ani).visibility = View.VISIBLE
                } else {
                    findViewById<MyPAGView>(R.id.pag_one_ani).visibility = View.GONE
                }
            }
            2 -> {
                findViewById<FrameLayout>(R.id.fl_one_header_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_two_header_container).visibility = View.VISIBLE
                findViewById<AvatarView>(R.id.av_left).setAvatar(generalPushJson.avatar_list!![0])
                findViewById<AvatarView>(R.id.av_right).setAvatar(generalPushJson.avatar_list!![1])
                if (generalPushJson.avatar_bg_list?.get(0).isNNNEmpty()) {
                    loadPagView(findViewById<MyPAGView>(R.id.pag_left), generalPushJson.avatar_bg_list?.get(0))
                    findViewById<MyPAGView>(R.id.pag_left).visibility = View.VISIBLE
                } else {
                    findViewById<MyPAGView>(R.id.pag_left).visibility = View.GONE
                }
                if (generalPushJson.avatar_bg_list?.get(1).isNNNEmpty()) {
                    loadPagView(findViewById<MyPAGView>(R.id.pag_right), generalPushJson.avatar_bg_list?.get(1))
                    findViewById<MyPAGView>(R.id.pag_right).visibility = View.VISIBLE
                } else {
                    findViewById<MyPAGView>(R.id.pag_right).visibility = View.GONE
                }
            }
        }
        //文字
        if ((generalPushJson.gradual_color?.size ?: 0) > 1) {
            // Two or more colors give a gradient title, and fewer give plain text. A trailing
            // space is appended either way.
            findViewById<FakeBoldTextView>(R.id.tv_send_name).setGradientText(
                generalPushJson.topic_mes + " ",
                generalPushJson.gradual_color!!.map { color ->
                    ColorUtils.parseColor(color)
                }.toIntArray()
            )
        } else {
            // Without gradient colors, a null topic_mes reads "null " here through string
            // concatenation.
            findViewById<FakeBoldTextView>(R.id.tv_send_name).text = generalPushJson.topic_mes + " "
        }
        // Applied after the text is set and overrides the view's typeface with bold italic on
        // every banner.
        findViewById<FakeBoldTextView>(R.id.tv_send_name).setTypeface(null, Typeface.BOLD_ITALIC) //可以指定字体粗体斜体
        // A null or empty center_mes hides the id line.
        if((generalPushJson?.center_mes?.length?:0)<1){
            findViewById<FakeBoldTextView>(R.id.tv_send_id).visibility = View.GONE
        }else{
            findViewById<FakeBoldTextView>(R.id.tv_send_id).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_send_id).text = generalPushJson.center_mes
        }
        // The detail line needs at least two characters; a single character hides it, the same as
        // null or empty.
        if ((generalPushJson.detail_mes?.length?:0) > 1) {
            val spannableStringBuilder = SpannableString(generalPushJson.detail_mes)
            kotlin.run {
                // Each bold_list entry is stripped of U+202A and U+202B and then searched for in
                // detail_mes. Only its first occurrence is bolded, and a term not found is
                // skipped.
                generalPushJson.bold_list?.forEach {
                    if(it==null) return@forEach
                    val key = it.replace("\u202A","").replace("\u202B","")
                    // indexOf returns -1 when the term is absent, and that fails the check below.
                    // Example: detail "Win 500 coins" with term "500" bolds indices 4 to 7.
                    var keyMatchIndex = generalPushJson.detail_mes?.indexOf(key)?:0
                   if(keyMatchIndex>=0) { //字符串没在内容中，不做加粗
                       val boldSpan = StyleSpan(Typeface.BOLD)
                       spannableStringBuilder.setSpan(boldSpan, keyMatchIndex, keyMatchIndex + key.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                   }
                }
            }
            findViewById<FakeBoldTextView>(R.id.tv_send_detail_mes).text = spannableStringBuilder
            findViewById<FakeBoldTextView>(R.id.tv_send_detail_mes).visibility = View.VISIBLE
        }else{
            findViewById<FakeBoldTextView>(R.id.tv_send_detail_mes).visibility = View.GONE
        }
        //礼物
        if (generalPushJson.gift_bg.isNNNEmpty()) {
            // Each gift-area element shows only when its field passes isNNNEmpty. The missing ones
            // go INVISIBLE rather than GONE, so the layout keeps its spacing.
            loadPagView(findViewById<MyPAGView>(R.id.pag_gift_bg), generalPushJson.gift_bg)
            findViewById<MyPAGView>(R.id.pag_gift_bg).visibility = View.VISIBLE
        } else {
            findViewById<MyPAGView>(R.id.pag_gift_bg).visibility = View.INVISIBLE
        }
        if (generalPushJson.gift_icon.isNNNEmpty()) {
            findViewById<ImageView>(R.id.iv_get_gift).glideLoad(generalPushJson.gift_icon)
            findViewById<ImageView>(R.id.iv_get_gift).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_get_gift).visibility = View.INVISIBLE
        }
        if (generalPushJson.gift_top_mes.isNNNEmpty()) {
            findViewById<FakeBoldTextView>(R.id.tv_nick_name).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_name).text = generalPushJson.gift_top_mes
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_nick_name).visibility = View.GONE
        }
        if (generalPushJson.gift_left_icon.isNNNEmpty()) {
            findViewById<ImageView>(R.id.iv_gift_add).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_gift_add).glideLoad(generalPushJson.gift_left_icon)
        } else {
            findViewById<ImageView>(R.id.iv_gift_add).visibility = View.INVISIBLE
        }
        if (generalPushJson.gift_right_mes.isNNNEmpty()) {
            findViewById<FakeBoldTextView>(R.id.tv_gift_count).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_gift_count).text = generalPushJson.gift_right_mes
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_gift_count).visibility = View.INVISIBLE
        }
        // 入场
        animAlphaFinal = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_final_wheel_view), "alpha", 0f, 1f)
        // Stored in its own fields, apart from animAlpha, so this banner's animators stay separate
        // from the shared ones.
        animAlphaFinal?.duration = 200
        animAlphaFinal?.start()
        // A null show_time falls back to 600 ms.
        postDelayed(animFinalGeneralRunnable,generalPushJson.show_time?:600)
    }

    /**
     * Loads a PAG file from a URL and plays it once. A failed load leaves the view unchanged.
     */
    fun loadPagView(view: MyPAGView, path: String?) {
        // In RTL every PAG view is mirrored by a 180-degree Y rotation, except the gift
        // background.
        if (HiyaBase.isRtl_2() && view.id!=R.id.pag_gift_bg){
            view.rotationY = 180f
        }
        UseLoadResource.loadResourceFromUrl(path, "pag", object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String) {
                view.setComposition(PAGFile.Load(path))
                view.setRepeatCount(0)
                view.play()
            }

            override fun onError() {
            }
        })
    }

    /**
     * Gift image pulse started 1000 ms after the gift card appears. It runs 3000 ms through seven
     * keyframes on both axes, so it ends at 4000 ms, before the 4500 ms fade-out.
     */
    private val animGiftStartRunnable = Runnable {
        animGiftScaleX = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_gift_image), "scaleX", 1f, 0.8f, 1f, 0.8f, 1.1f, 0.8f, 1f)
        animGiftScaleX?.duration = 3000
        animGiftScaleX?.start()
        animGiftScaleY = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_gift_image), "scaleY", 1f, 0.8f, 1f, 0.8f, 1.1f, 0.8f, 1f)
        animGiftScaleY?.duration = 3000
        animGiftScaleY?.start()
    }

    /**
     * Gift card fade-out over 200 ms. It also ends merging into this gift, so a later repeat is
     * queued as a new banner.
     */
    private val animGiftOutRunnable = Runnable {
        showGiftMsgJson = null
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_gift), "alpha", 1f, 0f)
        animOutAlpha?.duration = 200
        animOutAlpha?.start()
        // The listener is added after start(). That works because the end event comes on a later
        // frame.
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FrameLayout>(R.id.fl_gift).visibility = View.INVISIBLE
                isEnd = true
            }
        })
    }

    /**
     * Red-packet fade-out over 200 ms. When it ends, the container is hidden and the gate reopens.
     */
    private val animRedOutRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_red_packet), "alpha", 1f, 0f)
        animOutAlpha?.duration = 200
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FrameLayout>(R.id.fl_red_packet).visibility = View.INVISIBLE
                isEnd = true
            }
        })
    }

    /**
     * Rocket fade-out over 200 ms. animRocket also posts it directly on a failed level download or
     * an unknown level, so the gate still reopens.
     */
    private val animRocketOutRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push), "alpha", 1f, 0f)
        animOutAlpha?.duration = 200
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).visibility = View.GONE
                isEnd = true
            }
        })
    }

    /**
     * Lucky-gift fade-out over 400 ms, posted 2000 ms after animUniversal.
     */
    private val animUniversalRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.ll_universal), "alpha", 1f, 0f)
        animOutAlpha?.duration = 400
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FrameLayout>(R.id.ll_universal).visibility = View.GONE
                isEnd = true
            }
        })
    }

    private val CrazyPartyRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<FilletLayout>(R.id.fl_crazy), "alpha", 1f, 0f)
        animOutAlpha?.duration = 400
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FilletLayout>(R.id.fl_crazy).visibility = View.GONE
                isEnd = true
            }
        })
    }

    /**
     * Badge fade-out over 400 ms, posted 3600 ms after animGiftBadge. Ending it does not stop the
     * frame pulse loop.
     */
    private val GiftBadgeRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.csl_gift_badge), "alpha", 1f, 0f)
        animOutAlpha?.duration = 400
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<ConstraintLayout>(R.id.csl_gift_badge).visibility = View.GONE
                isEnd = true
            }
        })
    }

    /**
     * Restarts the single-avatar pulse after its 600 ms pause, keeping the loop going.
     */
    val waitRunnable = Runnable {
        initOneFrameBreathAni()
    }

    /**
     * Blind-open fade-out over 400 ms, posted 2000 ms after animBlindOpenBigGift.
     */
    private val BlindOpenBigGiftRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(findViewById<PushBlindOpenGiftView>(R.id.cl_blind_open_gift), "alpha", 1f, 0f)
        animOutAlpha?.duration = 400
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<PushBlindOpenGiftView>(R.id.cl_blind_open_gift).visibility = View.GONE
                isEnd = true
            }
        })
    }

    /**
     * Chip-gold exit: slides to the edge opposite its entry over 400 ms, then hides the view and
     * reopens the gate.
     */
    private val animLuckRunnable = Runnable {

        if (HiyaBase.isRtl_2()){
            animOutTranslationX = ObjectAnimator.ofFloat(findViewById<PushChipGoldView>(R.id.fl_chip_gold), "translationX", 0f, UIUtils.getScreenWidth().toFloat())
        }else{
            animOutTranslationX = ObjectAnimator.ofFloat(findViewById<PushChipGoldView>(R.id.fl_chip_gold), "translationX", 0f, -UIUtils.getScreenWidth().toFloat())
        }
        animOutTranslationX?.duration = 400
        animOutTranslationX?.start()
        animOutTranslationX?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<PushChipGoldView>(R.id.fl_chip_gold).visibility = View.GONE
                isEnd = true
            }
        })
    }

    /**
     * Starts the slide-out built by the latest animEnter. Posted 2200 ms after the slide-in ends.
     */
    private val runnable = Runnable {
        animThree?.start()
    }

    /**
     * General push fade-out over 200 ms. It uses its own animator field, so the shared
     * animOutAlpha is left alone.
     */
    private val animFinalGeneralRunnable = Runnable {
        animOutAlphaFinal = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_final_wheel_view), "alpha", 1f, 0f)
        animOutAlphaFinal?.duration = 200
        animOutAlphaFinal?.start()
        animOutAlphaFinal?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<ConstraintLayout>(R.id.cl_final_wheel_view).visibility = View.GONE
                isEnd = true
            }
        })
    }

    /**
     * Fade-in and fade-out animators of the general push banner, kept apart from animAlpha and
     * animOutAlpha.
     */
    var animAlphaFinal: ObjectAnimator? = null
    var animOutAlphaFinal: ObjectAnimator? = null

    /**
     * Entry point for new pushes. It drops unwanted messages, merges repeat gifts, and queues the
     * rest. It only queues; nothing here starts a banner, which happens in checkQueue.
     */
    fun onWheelPush(msgJson: PushMsgJson) {
        // No pushes are queued at all while the current room has isRushRoom set.
        if(RoomInstance.getInstance().isRushRoom) return
        // Also drops everything while effects are globally stopped or the layout is not found.
        if (findViewById<View>(R.id.ll_content) == null || HiyaConstants.IS_STOP_EFFECT) {
            return
        }
        // 判断 msgJson 是数字的大转盘 还是礼物
        if (msgJson.giftMsgJson == null && msgJson.win_cnt == 0){
            // Non-gift messages with a zero win count are dropped. This covers every non-gift
            // payload kind, not only wheel wins.
            return
        }
        // Non-gift messages go to the rate-limited queue or to the head of msgList. A rocket from
        // the current room is dropped.
        if (msgJson.giftMsgJson == null) {
            if (msgJson.rocketPushJson != null && msgJson.rocketPushJson?.room_id == RoomInstance.getInstance().roomId) {
                return
            }
            // Rate-limited non-gift messages bypass msgList entirely.
            if (checkIsFrequencyLimitMsg(msgJson)){ // 判断是否超出频率限制
                addFrequencyLimitMsg(msgJson)
            }else{
                msgList.addFirst(msgJson)
            }
        } else if (msgJson.giftMsgJson?.room_id != RoomInstance.getInstance().roomId) {
            // Only plain gifts from other rooms can merge: not whole-room, not box, and not to
            // several members. Gifts whose room_id equals the current room match neither branch
            // and are dropped.
            if (msgJson.giftMsgJson?.is_all != true
                && msgJson.giftMsgJson?.show_type != 1
                && msgJson.giftMsgJson?.isMoreMember != true
            ) {
                // 其他房间送礼，直接覆盖
                showGiftMsgJson?.let {
                    // Example: a card shows cnt 5 and the same sender sends 3 more of the same
                    // gift to the same person. addCnt becomes 3, the card reads x8, and nothing is
                    // queued.
                    if (isSameSendGift(it, msgJson.giftMsgJson!!)) {
                        it.addCnt = it.addCnt + (msgJson.giftMsgJson?.cnt ?: 0)
                        updateGiftNotify(it)
                        return
                    }
                }
                // Next looks for a queued match. The first matching non-whole-room entry takes the
                // count and the new message is discarded.
                for (pushMsg in msgList) {
                    pushMsg.giftMsgJson?.let {
                        // Leaves the let block only, so the loop moves on to the next queued
                        // entry.
                        if (it.is_all) {
                            return@let
                        }
                        if (isSameSendGift(msgJson.giftMsgJson!!, pushMsg.giftMsgJson!!)) {
                            pushMsg.giftMsgJson?.let {
                                it.addCnt = it.addCnt + (msgJson.giftMsgJson?.cnt ?: 0)
                            }
                            return
                        }
                    }
                }
            }
            // Gifts that reach this point and are rate-limited skip msgList and its reordering.
            if (checkIsFrequencyLimitMsg(msgJson)){ // 判断是否超出频率限制
                addFrequencyLimitMsg(msgJson)
                return
            }
            // Added at the head like other messages, before the queue is reordered below.
            msgList.addFirst(msgJson)
            // Stable partition of msgList: every gift entry first, then every non-gift entry, each
            // group keeping its relative order.
            val tempMsgList = LinkedList<PushMsgJson>()
            // 礼物飘屏置于数字飘屏前
            for (pushMsg in msgList) {
                if (pushMsg.giftMsgJson != null) {
                    tempMsgList.add(pushMsg)
                }
            }
            for (pushMsg in msgList) {
                if (pushMsg.giftMsgJson == null) {
                    tempMsgList.add(pushMsg)
                }
            }
            // Rebuilt in place, so the msgList reference stays the same.
            msgList.clear()
            msgList.addAll(tempMsgList)
        }
    }

    /**
     * A message is rate-limited only when it asks for it and neither the current room nor the
     * current user is named as exempt. A null freq_limit counts as not limited.
     */
    private fun checkIsFrequencyLimitMsg(pushData: PushMsgJson): Boolean{
        return pushData.freq_limit == true
                && pushData.no_limit_room_id != RoomInstance.getInstance().roomId
                && pushData.no_limit_mid != HiyaBase.getMid()
    }

    /**
     * Walks from the tail and removes entries older than the TTL, which is 180 s when the config
     * leaves it null. It stops at the first entry still in time, so older entries nearer the head
     * stay until that one goes.
     */
    private fun removeExpiredFrequencyLimitMsg(){
        // Starting the iterator at size places it after the last element, so previous() walks
        // toward the head.
        val iterator = msgFrequencyLimitList.listIterator(msgFrequencyLimitList.size)
        while (iterator.hasPrevious()) {
            val pushMsg = iterator.previous()
            // Example with the default TTL: an entry received 200000 ms ago is removed, and one
            // received 100000 ms ago stops the walk.
            if((System.currentTimeMillis() - pushMsg.receiveTime) <= (LiveConfig.getLiveConfig().flp_freq_limit_ttl ?: 180) * 1000){
                break
            }else{
                iterator.remove()
            }
        }
    }

    /**
     * True once strictly more than the interval has passed since the rate-limited queue was last
     * used. The interval is 15 s when the config leaves it null, that is 15000 ms.
     */
    private fun isExceedFrequencyLimitMsgTime(): Boolean{
        return (System.currentTimeMillis() - lastFrequencyLimitPushTime) > (LiveConfig.getLiveConfig().flp_freq_limit_interval ?: 15) * 1000
    }

    /**
     * Stamps the receive time used for TTL expiry and inserts by priority. A null priority counts
     * as 0.
     */
    private fun addFrequencyLimitMsg(pushData: PushMsgJson){
        pushData.receiveTime = System.currentTimeMillis()
        val priority = pushData.priority ?: 0
        val iterator = msgFrequencyLimitList.listIterator()
        // 按优先级升序插入，队尾优先出队
        while (iterator.hasNext()) {
            val pushMsg = iterator.next()
            // Inserts before the first entry whose priority is at least as high. Example: [1,3,3]
            // plus a new 3 becomes [1,new,3,3], so among equal priorities the oldest stays at the
            // tail and is served first.
            if(priority <= (pushMsg.priority ?: 0)){
                // Steps back over the element just read, so add places the new message in front of
                // it.
                iterator.previous()
                iterator.add(pushData)
                return
            }
        }
        // No entry had an equal or higher priority, so the new message becomes the tail and is
        // served next.
        msgFrequencyLimitList.add(pushData)
    }

    /**
     * Two gifts match when they share the gift id, the sender id and exactly one recipient with
     * the same id, and neither is a box gift. Two null ids compare as equal.
     */
    fun isSameSendGift(
        giftMsgJson1: GiftMsgJson,
        giftMsgJson2: GiftMsgJson
    ): Boolean {
        if (giftMsgJson1.gift_id == giftMsgJson2.gift_id
            && giftMsgJson1.member?.id == giftMsgJson2.member?.id
            && giftMsgJson1.to_members?.size == 1 && giftMsgJson2.to_members?.size == 1
            && giftMsgJson1.to_members?.get(0)?.id == giftMsgJson2.to_members?.get(0)?.id
            && giftMsgJson1.show_type != 1 && giftMsgJson2.show_type != 1
        ) {
            return true
        }
        return false
    }

    /**
     * Reopens the gate, ends merging, and stops the gift card's pending runnables and animators
     * together with the red-packet fade-out. Runnables and animators of the other banner kinds are
     * not touched here.
     */
    fun release() {
        isEnd = true
        showGiftMsgJson = null
        removeCallbacks(animGiftOutRunnable)
        removeCallbacks(animGiftStartRunnable)
        removeCallbacks(animRedOutRunnable)
        updateTvCountGiftAnimator.cancel()
        animAlpha?.cancel()
        animOutAlpha?.cancel()
        animGiftScaleX?.cancel()
        animGiftScaleY?.cancel()
    }
}
