/*
 * Queues live-room push messages and plays them one at a time as banner animations over the room.
 * onTurnTablePush filters each PushMsgJson and adds it at the head of msgList. A repeat
 * single-recipient gift is merged into a count that is already on screen or already queued
 * instead. checkQueue takes the tail entry whenever isEnd is true and dispatches it by which
 * payload is set. Each anim* method fills its own container, sets isEnd to false, fades or slides
 * the container in and posts a matching exit Runnable, whose animator listener hides the container
 * and sets isEnd back to true so the next checkQueue call can start the following entry.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.glideLoad
import com.global.base.ext.getMaxLenString
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.setGradientText
import com.global.base.json.live.BlindOpenBigGiftJson
import com.global.base.json.live.GeneralPushJson
import com.global.base.json.live.GiftBadgeJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.LuckGiftJson
import com.global.base.json.live.NewLucklyJson
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RedPacketJson
import com.global.base.json.live.RocketPushJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.SVGAUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.common.HiyaConstants
import com.global.live.room.R
import com.global.live.room.utils.GiftUtils
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RearFirstLinearlayout
import com.global.live.widget.StretchedImageView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.fillet.FilletImageView
import com.global.live.widget.fillet.FilletLabelLayout
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.RatioConstraintLayout
import com.global.live.widget.pag.MyPAGFrameLayout
import com.global.live.widget.pag.MyPAGView
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.user.UserGradeTextLayout

import java.util.LinkedList

import org.json.JSONObject
import org.libpag.PAGFile

/**
 * Entry points are onTurnTablePush to enqueue and checkQueue to display; release stops the gift
 * and red-packet timers. Views are looked up with findViewById on every use, except the nickname
 * and badge rows built in code, which are kept in fields after their first creation.
 */
class LiveTurntablePushView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AsynFrameLayout(context, attrs) {

    /**
     * Push queue. onTurnTablePush inserts with addFirst and checkQueue reads and removes with
     * peekLast and pollLast, so entries leave in arrival order unless onTurnTablePush regroups
     * them. A queued gift entry can have its addCnt raised while it waits here.
     */
    private val msgList = LinkedList<PushMsgJson>()

    /**
     * Entry slide of the plain banner (ll_content) from startPos to 0; its end listener schedules
     * the exit slide.
     */
    private var animOne: ObjectAnimator? = null
    /**
     * Slide-in of the lucky-gift card, rebuilt on each animLucklyGift call.
     */
    var animTranslationX: ObjectAnimator? = null
    /**
     * Exit slide of the plain banner from 0 to endPos; its end listener reopens the queue.
     */
    private var animThree: ObjectAnimator? = null
    /**
     * Badge row and nickname of the plain banner, created on the first animEnter call and reused
     * by later calls.
     */
    var userGenderAndVipLayout: UserGenderAndVipLayout? = null
    var tv_nick: UserGradeTextLayout? = null
    /**
     * Off-screen start of the plain banner, one screen width away. For a 1080 px wide screen the
     * banner enters from 1080 and leaves to -1080; initView swaps both signs for right-to-left
     * layouts, so it enters from -1080 and leaves to 1080.
     */
    private var startPos: Float = UIUtils.getScreenWidth().toFloat()
    private var endPos: Float = -startPos
    /**
     * Queue gate: true when nothing is showing. Each anim* method sets it to false, and the exit
     * listeners and release set it back to true. checkQueue starts nothing while it is false.
     */
    var isEnd = true

    override fun getLayoutResId(): Int = R.layout.view_turntable_push

    /**
     * Runs once the layout view is available; only the plain banner's slide direction depends on
     * the language here.
     */
    override fun initView(view: View) {
        // Flipping both ends keeps the banner entering from the trailing screen edge and leaving
        // through the leading one in right-to-left languages.
        if (Language2Util.isRtl()) {
            startPos = -startPos
            endPos = -endPos
        }
    }

    /**
     * Shows at most one queued push per call and does nothing while a push is still on screen. The
     * tail entry is read first and removed only after its handler has been started. A queued entry
     * therefore waits until isEnd is true and a later call is made.
     */
    fun checkQueue() {
        // Every public entry point repeats this guard, so no view lookup runs before the layout
        // that holds ll_content is present.
        if (findViewById<View?>(R.id.ll_content) == null) return

        val json = msgList.peekLast()
        if (json != null && isEnd) {
            // Hides the containers of the gift, plain, red-packet, crazy and rocket kinds before
            // the next one starts. The universal, badge, blind-gift, lucky-gift and general
            // containers are hidden only by their own exit listeners.
            findViewById<View>(R.id.fl_gift).visibility = View.INVISIBLE
            findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
            findViewById<View>(R.id.fl_red_packet).visibility = View.INVISIBLE
            findViewById<View>(R.id.fl_crazy).visibility = View.GONE
            findViewById<View>(R.id.rcl_rocket_push).visibility = View.GONE
            // The first non-null payload wins, checked in a fixed order: gift, red packet, rocket,
            // new-luck, gift badge, lucky gift, blind-box gift, general push. An entry that
            // carries none of these is shown as the plain slide-in banner.
            when {
                json.giftMsgJson != null -> {
                    // A null type is passed on as 0.
                    animGiftNotify(json.giftMsgJson!!, json.type ?: 0)
                    msgList.pollLast()
                }
                json.redPacketJson != null -> {
                    animWorldRed(json.redPacketJson!!)
                    msgList.pollLast()
                }
                json.rocketPushJson != null -> {
                    animRocket(json.rocketPushJson!!)
                    msgList.pollLast()
                }
                json.newLuckJson != null -> {
                    animUniversal(json.newLuckJson!!)
                    msgList.pollLast()
                }

                json.giftBadgeJson != null -> {
                    animGiftBadge(json.giftBadgeJson!!)
                    msgList.pollLast()
                }

                json.luckGiftJson != null -> {
                    animLucklyGift(json.luckGiftJson!!)
                    msgList.pollLast()
                }

                json.blindOpenBigGiftJson != null -> {
                    animBlindOpenBigGift(json.blindOpenBigGiftJson!!)
                    msgList.pollLast()
                }

                json.generalPushJson != null -> {
                    animFinalGeneral(json.generalPushJson!!)
                    msgList.pollLast()
                }

                else -> {
                    // Entries without any payload object are the plain win notices; animEnter
                    // picks their look from json.type.
                    animEnter(json, json.type)
                    msgList.pollLast()
                }
            }
        }
    }

    /**
     * Read lazily so that resources are only touched when the first count needs a wider badge;
     * dp40 and dp10 are then reused for the count width rules.
     */
    val dp40 by lazy {
        resources.getDimensionPixelOffset(R.dimen.dp_40)
    }
    val dp10 by lazy {
        resources.getDimensionPixelOffset(R.dimen.dp_10)
    }

    /**
     * Shows a red-packet banner with the sender's avatar, name, badges and coin amount. It fades
     * in over 350 ms and fades out after 3000 ms through animRedOutRunnable.
     */
    private fun animWorldRed(redPacketJson: RedPacketJson) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        // The badge row and the bold nickname text are created once, on the first red packet, and
        // added to rfl_userGenderAndVipLayout_red; later calls only update their content.
        if (userGenderAndVipLayout_red == null) {
            userGenderAndVipLayout_red = UserGenderAndVipLayout(context).also {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_red)
                    .addView(it, layoutParams)
            }
            tv_nick_red_top = TextView(context).also {
                it.typeface = Typeface.DEFAULT_BOLD
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.dp16f)
                it.maxLines = 1
                it.setTextColor(UIPxUtils.CC_12)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = UIPxUtils.dp4
                findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_red)
                    .addView(it, layoutParams)
            }

            // Locale direction lets the two rows follow the app language instead of inheriting the
            // direction of their parent.
            userGenderAndVipLayout_red!!.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            tv_nick_red_top!!.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }

        // Closes the queue gate until animRedOutRunnable's listener reopens it.
        isEnd = false

        findViewById<View>(R.id.fl_red_packet).visibility = View.VISIBLE
        // Alpha starts at 0 so that the view becomes visible but stays transparent until animAlpha
        // fades it in.
        findViewById<View>(R.id.fl_red_packet).alpha = 0f

        findViewById<LiveAvatarView>(R.id.avatar_view_red).let {
            val member = redPacketJson.sender_member
            it.setAvatar(member)
            tv_nick_red_top?.text = member?.name
            // coins is shown as its plain toString value, without grouping or a prefix.
            findViewById<TextView>(R.id.tv_count_red).text = redPacketJson.coins.toString()
            // The badge row receives privilege and wealth data first, and updateView applies them;
            // a null member passes nulls through to these setters.
            userGenderAndVipLayout_red?.setAristocracy(member?.live_privilege)
            userGenderAndVipLayout_red?.setVipXunzhangContainer(member?.live_privilege)
            userGenderAndVipLayout_red?.setWealthLevel(member?.wealth_level)
            userGenderAndVipLayout_red?.updateView()
        }

        animAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_red_packet),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 350
        }
        animAlpha?.start()
        // The context must be an Activity here, or the cast throws a ClassCastException before the
        // background is loaded.
        val ctx = context as Activity
        // A background asset that is not yet on disk is downloaded first and drawn when the
        // download completes. A failed download is ignored, so the banner still shows and leaves
        // on schedule without that image.
        if (DownloaderAssets.getFilePath(ctx, 10023L) == null) {
            val ctx2 = context as Activity
            DownloaderAssets.download(
                ctx2, 10023L,
                object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String) {
                        val imageView = findViewById<ImageView>(R.id.red_bg)
                        GlideLoader.loadWebP(imageView, path)
                    }

                    override fun onError() {}
                }
            )
        } else {
            val imageView = findViewById<ImageView>(R.id.red_bg)
            val ctx2 = context as Activity
            GlideLoader.loadWebP(imageView, DownloaderAssets.getFilePath(ctx2, 10023L))
        }

        // The exit fade starts 3000 ms after the entry, and its listener sets isEnd back to true.
        postDelayed(animRedOutRunnable, 3000)
        // The listener is replaced on each red packet, so a tap always acts on the packet
        // currently shown.
        findViewById<View>(R.id.fl_red_packet).setOnClickListener {
            val room_id = redPacketJson.room_id
            val currentRoomId = RoomInstance.instance.roomId
            // A tap opens the sender's room only when the user is in no room or in another room;
            // in the same room it does nothing. The JSON extra carries type 3 and the packet's rid
            // to the room that opens.
            if (currentRoomId == null || room_id != currentRoomId) {
                val json = JSONObject()
                json.put("type", 3)
                json.put("rid", redPacketJson.rid)
                OpenRoomUtils.openRoom(
                    context,
                    redPacketJson.room_id,
                    "lucky_bag",
                    json
                )
            }
        }
    }

    /**
     * Rows for the gift, red-packet and rocket banners. Each is null until the first push of its
     * kind builds it, and the same instance is reused afterwards.
     */
    var userGenderAndVipLayout_gift: UserGenderAndVipLayout? = null
    var tv_nick_gift_top: UserGradeTextLayout? = null
    var userGenderAndVipLayout_red: UserGenderAndVipLayout? = null
    var userGenderAndVipLayout_rocket: UserGenderAndVipLayout? = null
    var tv_nick_red_top: TextView? = null
    var tv_nick_rocket_top: TextView? = null

    /**
     * Shows a gift banner: sender, recipient, gift thumbnail, count, box or card labels and a
     * background animation. It fades in over 350 ms, pulses the gift image from 1000 ms and fades
     * out at 4500 ms. The type argument is not read in this method.
     */
    private fun animGiftNotify(giftMsgJson: GiftMsgJson, type: Int = 0) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        // The badge row and the graded nickname are created once and added to
        // rfl_userGenderAndVipLayout_gift; the nickname is bold level 2, 14 dp and a single line.
        if (userGenderAndVipLayout_gift == null) {
            userGenderAndVipLayout_gift = UserGenderAndVipLayout(context).also {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_gift)
                    .addView(it, layoutParams)
            }
            tv_nick_gift_top = UserGradeTextLayout(context).also {
                it.setFakeBoldText(2)
                tv_nick_gift_top = it
                it.setTextSzie(UIPxUtils.dp14f)
                it.setMaxLines(1)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = UIPxUtils.dp4
                findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_gift)
                    .addView(it, layoutParams)
            }
            userGenderAndVipLayout_gift!!.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            tv_nick_gift_top!!.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }

        isEnd = false

        findViewById<View>(R.id.fl_gift).visibility = View.VISIBLE
        findViewById<View>(R.id.fl_gift).alpha = 0f
        // The plain banner shares this space, so it is hidden while the gift banner is up.
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<LiveAvatarView>(R.id.avatar_view_gift).let {
            it.setAvatar(giftMsgJson.member)
            tv_nick_gift_top?.setNick(
                giftMsgJson.member?.name,
                giftMsgJson.member?.live_privilege?.profile,
                R.color.CC_12
            )
            // The bottom line reads "all in the room" for is_all gifts, or the single recipient's
            // name when to_members holds exactly one entry. With several recipients the text left
            // by an earlier push stays.
            if (giftMsgJson.is_all) {
                findViewById<TextView>(R.id.tv_nick_gift_bottom).text =
                    resources.getString(R.string.All_in_the_room)
            } else if (giftMsgJson.to_members != null
                && giftMsgJson.to_members?.size == 1
            ) {
                findViewById<TextView>(R.id.tv_nick_gift_bottom).text =
                    giftMsgJson.to_members?.get(0)?.name
                // Only a plain single-recipient gift is remembered as the one on screen.
                // onTurnTablePush then merges later identical gifts into it, and updateGiftNotify
                // measures the new exit time from showGiftMsgTime.
                if (!(giftMsgJson.isMoreMember || giftMsgJson.show_type == 1)) {
                    showGiftMsgJson = giftMsgJson
                    showGiftMsgTime = System.currentTimeMillis()
                }
            }
        }
        glideLoad(findViewById<ImageView>(R.id.iv_gift), giftMsgJson.thumbUrl)
        // For is_all gifts the count is cnt times to_members_num, for example 3 gifts to 8 members
        // shows "x24". Otherwise it is cnt plus the addCnt merged while the entry was queued, for
        // example 2 + 5 shows "x7".
        var count = 0
        count = if (giftMsgJson.is_all) {
            giftMsgJson.cnt * giftMsgJson.to_members_num
        } else {
            giftMsgJson.cnt + giftMsgJson.addCnt
        }
        findViewById<TextView>(R.id.tv_count_gift).text = "x$count"
        // Widens the count label so that longer numbers fit: above 999 it is at least dp40 + 2 *
        // dp10. The second branch tests cnt rather than the combined count. minWidth is never
        // reduced here, so a wider value from an earlier gift stays.
        if (count > 999) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + 2 * dp10
        } else if (giftMsgJson.cnt > 99) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + dp10
        }

        userGenderAndVipLayout_gift?.setAristocracy(giftMsgJson.member?.live_privilege)
        userGenderAndVipLayout_gift?.setVipXunzhangContainer(giftMsgJson.member?.live_privilege)
        userGenderAndVipLayout_gift?.setWealthLevel(giftMsgJson.member?.wealth_level)
        userGenderAndVipLayout_gift?.updateView()

        animAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_gift),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 350
        }
        animAlpha?.start()
        // The lazily built scale animator pops the count label from 1.6 through 0.8 back to 1 over
        // 340 ms.
        updateTvCountGiftAnimator.start()

        // The card image is hidden first and is shown again only for show_type 1 with kind 2.
        findViewById<ImageView>(R.id.iv_card_gift).visibility = View.INVISIBLE
        // show_type 1 adds the gift-box label: kind 2 swaps the label for the card image, kind 0
        // uses the yellow background, and any other kind, null included, uses the blue background.
        if (giftMsgJson.show_type == 1) {
            findViewById<TextView>(R.id.tv_gift_box).visibility = View.VISIBLE
            if ((giftMsgJson.kind != null && giftMsgJson.kind == 2)) {
                findViewById<TextView>(R.id.tv_gift_box).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_card_gift).visibility = View.VISIBLE
            } else if ((giftMsgJson.kind != null && giftMsgJson.kind == 0)) {
                findViewById<TextView>(R.id.tv_gift_box)
                    .setBackgroundResource(R.drawable.bg_gift_box_yellow)
            } else {
                findViewById<TextView>(R.id.tv_gift_box)
                    .setBackgroundResource(R.drawable.bg_gift_box_blue)
            }
        } else {
            findViewById<TextView>(R.id.tv_gift_box).visibility = View.INVISIBLE
        }

        // The naming icon shows when either the message or its nested gift sets naming_gift to
        // true.
        if ((giftMsgJson.naming_gift != null && giftMsgJson.naming_gift == true)) {
            findViewById<ImageView>(R.id.iv_gift_name).visibility = View.VISIBLE
        } else {
            if ((giftMsgJson.gift != null && giftMsgJson.gift?.naming_gift == true)) {
                findViewById<ImageView>(R.id.iv_gift_name).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_gift_name).visibility = View.GONE
            }
        }

        // The background Lottie loops without end, and repeatCount is set before any load starts
        // it.
        findViewById<LottieAnimationView>(R.id.lottie_bg).repeatCount = LottieDrawable.INFINITE
        // A gift_float URL that passes isNNNEmpty takes priority. Without one, kinds 0 and 2 use
        // one downloaded asset and every other kind, null included, uses another.
        if (giftMsgJson.gift_float != null && isNNNEmpty(giftMsgJson.gift_float)) {
            DownloaderAssets.loadUrlAndStartLottie(
                context,
                findViewById<LottieAnimationView>(R.id.lottie_bg),
                giftMsgJson.gift_float!!
            )
        } else {
            if (giftMsgJson.kind == 0 || giftMsgJson.kind == 2) {
                DownloaderAssets.loadAndStartLottie(
                    context,
                    findViewById<LottieAnimationView>(R.id.lottie_bg),
                    10012L
                )
            } else {
                DownloaderAssets.loadAndStartLottie(
                    context,
                    findViewById<LottieAnimationView>(R.id.lottie_bg),
                    10013L
                )
            }
        }

        // The light effect is loaded from the app's bundled assets on every gift and played from
        // the start.
        findViewById<MyPAGFrameLayout>(R.id.lottie_gift).getView().setComposition(
            PAGFile.Load(context.assets, "assets/anim/live/world_light.pag")
        )
        findViewById<MyPAGFrameLayout>(R.id.lottie_gift).getView().setRepeatCount(0)
        findViewById<MyPAGFrameLayout>(R.id.lottie_gift).getView().play()
        // Exit at 4500 ms and the image pulse at 1000 ms; the pulse lasts 3000 ms, so it ends at
        // 4000 ms, before the fade-out begins.
        postDelayed(animGiftOutRunnable, 4500)
        postDelayed(animGiftStartRunnable, 1000)
        // A tap on a gift from the current room is ignored; otherwise a confirm dialog is shown
        // before leaving the room.
        findViewById<View>(R.id.fl_gift).setOnClickListener {
            if (giftMsgJson.room_id == RoomInstance.instance.roomId) {
                return@setOnClickListener
            }
            // The gift is stored before the dialog opens, so it is set even if the user cancels.
            RoomViewInstance.instance.giftMsgJson = giftMsgJson
            GLAlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.Hiya_popup_exit_room))
                .setCancel(R.string.cancel) {}
                .setConfirm(R.string.Confirm) {
                    // Box gifts open the room with the gift_box_notice source and other gifts with
                    // gift_notice; a missing room_id becomes 0.
                    if (giftMsgJson.show_type == 1) {
                        OpenRoomUtils.openRoom(
                            context,
                            giftMsgJson.room_id ?: 0,
                            "gift_box_notice"
                        )
                    } else {
                        OpenRoomUtils.openRoom(context, giftMsgJson.room_id ?: 0, "gift_notice")
                    }
                }
                .show()
        }
    }

    /**
     * Refreshes the banner already on screen after onTurnTablePush has merged a repeat gift into
     * it. It updates the count, replays the pop and moves the exit time.
     */
    fun updateGiftNotify(giftMsgJson: GiftMsgJson) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        // Shows cnt plus the merged addCnt; is_all gifts never reach here because they are not
        // stored in showGiftMsgJson.
        findViewById<TextView>(R.id.tv_count_gift).text =
            "x" + (giftMsgJson.cnt + giftMsgJson.addCnt)
        removeCallbacks(animGiftOutRunnable)
        // diff is the time since the banner appeared, capped at 1000 ms, and the exit is
        // rescheduled at 4500 - diff. An update 300 ms after the start keeps the exit at 4500 ms
        // from the start. An update at 2500 ms gets diff 1000, so the exit moves to 2500 + 3500 =
        // 6000 ms. A null showGiftMsgTime or a clock that went backwards also gives 1000.
        var diff = System.currentTimeMillis() - (showGiftMsgTime ?: 0)
        if (diff > 1000 || diff < 0) {
            diff = 1000
        }

        postDelayed(animGiftOutRunnable, 4500 - diff)
        // Cancelling first restarts the shared animator from 1.6 even if a previous pop is still
        // running.
        updateTvCountGiftAnimator.cancel()
        updateTvCountGiftAnimator.start()
        // Width rule as in animGiftNotify, but it tests cnt alone, without addCnt.
        if (giftMsgJson.cnt > 999) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + 2 * dp10
        } else if (giftMsgJson.cnt > 99) {
            findViewById<TextView>(R.id.tv_count_gift).minWidth = dp40 + dp10
        }
    }

    /**
     * Built lazily so that the findViewById call runs after the layout exists. One instance is
     * kept and restarted on every count change; release cancels it.
     */
    val updateTvCountGiftAnimator by lazy {
        val pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.6f, 0.8f, 1f)
        val pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.6f, 0.8f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<TextView>(R.id.tv_count_gift),
            pvhScaleX,
            pvhScaleY
        )
        animator.duration = 340
        animator
    }

    /**
     * Shows the plain sliding banner for win and world notices. It slides in for 400 ms, holds for
     * 2200 ms and slides out for 400 ms, so the queue reopens about 3000 ms after the start. The
     * type chooses the text, icon, colours and tap action.
     */
    private fun animEnter(msgJson: PushMsgJson, type: Int? = 0) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        // The badge row and nickname are created once inside llUserGenderAndVipLayout. The
        // nickname is capped at dp120 wide and one line.
        if (userGenderAndVipLayout == null) {
            userGenderAndVipLayout = UserGenderAndVipLayout(context).also {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = UIPxUtils.dp2
                findViewById<LinearLayout>(R.id.llUserGenderAndVipLayout)
                    .addView(it, layoutParams)
            }
            tv_nick = UserGradeTextLayout(context).also {
                it.setFakeBoldText(2)
                tv_nick = it
                it.setTextSzie(UIPxUtils.dp14f)
                it.setIncludeFontPadding(false)
                it.setMaxLines(1)
                it.setMaxWidth(UIPxUtils.dp120)
                findViewById<LinearLayout>(R.id.llUserGenderAndVipLayout)
                    .addView(
                        it, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
            }
        }

        // Closes the queue gate until animThree's end listener reopens it.
        isEnd = false

        findViewById<View>(R.id.fl_gift).visibility = View.INVISIBLE
        // The banner is placed off screen before it is made visible, so it never flashes at its
        // resting position.
        findViewById<View>(R.id.ll_content).translationX = startPos
        findViewById<View>(R.id.ll_content).visibility = View.VISIBLE
        // The world-push branch hides these three views, so each call makes them visible again
        // before choosing a branch.
        findViewById<View>(R.id.tv_cnt).visibility = View.VISIBLE
        findViewById<View>(R.id.iv_gold).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_text_end).visibility = View.VISIBLE
        // Clears any background drawable set by an earlier world-push entry on the same view.
        findViewById<View>(R.id.ll_content).setBackgroundColor(0)
        findViewById<LiveAvatarView>(R.id.avatar_view).setAvatar(msgJson.member)
        tv_nick?.setNick(
            msgJson.member?.name,
            msgJson.member?.live_privilege?.profile,
            R.color.CB
        )
        userGenderAndVipLayout?.setAristocracy(msgJson.member?.live_privilege)
        userGenderAndVipLayout?.setVipXunzhangContainer(msgJson.member?.live_privilege)
        userGenderAndVipLayout?.setWealthLevel(msgJson.member?.wealth_level)
        userGenderAndVipLayout?.updateView()
        // Default prefix and count; the lucky-wheel and world-push branches overwrite tv_win, and
        // the lucky wheel also overwrites tv_cnt.
        findViewById<TextView>(R.id.tv_win).text = "Win "
        findViewById<TextView>(R.id.tv_cnt).text = "${msgJson.win_cnt}"
        // A type that matches none of the three actions, null included, uses the room-game look,
        // and a tap opens the sender's room.
        when (type) {
            // Box wins open msgJson.url with a from value of 2 and use the box icon and a
            // purple-to-pink gradient.
            LiveAction.ACTION_BOX -> {
                findViewById<View>(R.id.ll_content).setOnClickListener {
                    HiyaBase.openActivityByUrl(
                        context, msgJson.url, null, null, JSONObject().apply {
                            put("from", 2)
                        }
                    )
                }
                findViewById<TextView>(R.id.tv_text_end)
                    .text = resources.getString(R.string.in_Guess_Treasure)
                findViewById<ImageView>(R.id.iv_push)
                    .setImageResource(R.drawable.ic_push_box)
                val colors = intArrayOf(
                    Color.parseColor("#A547FF"),
                    Color.parseColor("#FF64C9")
                )
                findViewById<FilletLabelLinearLayout>(R.id.ll_content)
                    .filletViewModel.setColors(colors)
            }

            // Lucky-wheel wins take both the prefix and the amount from language maps, so the text
            // follows the user's language instead of win_cnt.
            LiveAction.ACTION_LUCKY_WHEEL -> {
                findViewById<View>(R.id.ll_content).setOnClickListener {
                    HiyaBase.openActivityByUrl(
                        context, msgJson.url, null, null, JSONObject().apply {
                            put("from", 2)
                        }
                    )
                }
                findViewById<TextView>(R.id.tv_win).text =
                    Language2Util.getStrByLanguage(msgJson.win_content_str_map) + " "
                findViewById<TextView>(R.id.tv_cnt).text =
                    Language2Util.getStrByLanguage(msgJson.win_cnt_str_map)
                findViewById<TextView>(R.id.tv_text_end)
                    .text = resources.getString(R.string.in_Lucky_Wheel)
                findViewById<ImageView>(R.id.iv_push)
                    .setImageResource(R.drawable.ic_lucky_turn)
                val colors = intArrayOf(
                    Color.parseColor("#1BA0FE"),
                    Color.parseColor("#73E3FF")
                )
                findViewById<FilletLabelLinearLayout>(R.id.ll_content)
                    .filletViewModel.setColors(colors)

            }
            // World pushes show only the icon and a localized description, falling back to desc.
            // They open the scheme on tap and replace the gradient with a drawable background
            // after zeroing the gradient colours.
            LiveAction.ACTION_WORLD_PUSH -> {
                findViewById<TextView>(R.id.tv_cnt).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_gold).visibility = View.GONE
                findViewById<TextView>(R.id.tv_text_end).visibility = View.GONE
                findViewById<View>(R.id.ll_content).setOnClickListener {
                    HiyaBase.openActivityByUrl(context, msgJson.scheme)
                }
                findViewById<TextView>(R.id.tv_win).text =
                    Language2Util.getStrByLanguage(msgJson.desc_map,msgJson.desc)
                glideLoad(findViewById<ImageView>(R.id.iv_push), msgJson.icon)
                findViewById<FilletLabelLinearLayout>(R.id.ll_content)
                    .filletViewModel.setColors(intArrayOf(0, 0))
                findViewById<FilletLabelLinearLayout>(R.id.ll_content)
                    .setBackgroundResource(R.drawable.bg_gradient_world_push)
            }
            else -> {
                // Room-game wins open the sender's room with the zhuanpan_notice source; a missing
                // room_id becomes 0.
                findViewById<View>(R.id.ll_content).setOnClickListener {
                    OpenRoomUtils.openRoom(context, msgJson.room_id ?: 0, "zhuanpan_notice")
                }
                findViewById<TextView>(R.id.tv_text_end)
                    .text = resources.getString(R.string.in_Funny_game_new)
                findViewById<ImageView>(R.id.iv_push)
                    .setImageResource(R.drawable.ic_turntable_small)
                val colors = intArrayOf(
                    Color.parseColor("#E121FF"),
                    Color.parseColor("#21D4FD")
                )
                findViewById<FilletLabelLinearLayout>(R.id.ll_content)
                    .filletViewModel.setColors(colors)
            }
        }
        // Both animators are rebuilt on each call with the current startPos and endPos, so the
        // direction set in initView applies.
        animOne = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.ll_content),
            "translationX",
            startPos,
            0f
        )
        animOne?.duration = 400

        animThree = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.ll_content),
            "translationX",
            0f,
            endPos
        )
        animThree?.duration = 400
        // When the entry slide ends, the hold starts, and runnable starts animThree 2200 ms later.
        animOne?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                postDelayed(runnable, 2200)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        // Only a normal end of the exit slide reopens the queue and hides the banner; the cancel
        // callback does nothing.
        animThree?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {}
        })
        animOne?.start()
    }

    /**
     * Shows a rocket banner with the sender, badges and a level icon. The fade-in and exit
     * scheduling wait in startRoket until the level animation asset is on disk, and the background
     * image loads on its own.
     */
    private fun animRocket(rocketPushJson: RocketPushJson) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        if (userGenderAndVipLayout_rocket == null) {
            userGenderAndVipLayout_rocket = UserGenderAndVipLayout(context).also {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_rocket)
                    .addView(it, layoutParams)
            }
            // The rocket nickname is white, bold, 14 dp and ends with an ellipsis when it is too
            // long; like the badge row it is created only once.
            tv_nick_rocket_top = TextView(context).also {
                it.typeface = Typeface.DEFAULT_BOLD
                it.ellipsize = TextUtils.TruncateAt.END
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.dp14f)
                it.maxLines = 1
                it.setTextColor(Color.WHITE)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = UIPxUtils.dp4
                findViewById<RearFirstLinearlayout>(R.id.rfl_userGenderAndVipLayout_rocket)
                    .addView(it, layoutParams)
            }
            userGenderAndVipLayout_rocket!!.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            tv_nick_rocket_top!!.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }

        isEnd = false

        findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).visibility = View.VISIBLE
        findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).alpha = 0f
        // A missing member shows an empty name instead of "null".
        val name = rocketPushJson.member?.name ?: ""
        tv_nick_rocket_top?.setText(name)
        findViewById<AvatarView>(R.id.rocket_avatar).setAvatar(rocketPushJson.member)
        userGenderAndVipLayout_rocket?.setAristocracy(rocketPushJson.member?.live_privilege)
        userGenderAndVipLayout_rocket?.setVipXunzhangContainer(rocketPushJson.member?.live_privilege)
        // Only the rocket banner also passes the charm level to the badge row.
        userGenderAndVipLayout_rocket?.setCharmLevel(rocketPushJson.member?.charm_level)
        userGenderAndVipLayout_rocket?.setWealthLevel(rocketPushJson.member?.wealth_level)
        userGenderAndVipLayout_rocket?.updateView()

        // The context must be an Activity here, as in animWorldRed. The background image loads
        // independently of the level asset below.
        val ctx = context as Activity
        if (DownloaderAssets.getFilePath(ctx, 10024L) == null) {
            val ctx = context as Activity
            DownloaderAssets.download(
                ctx, 10024L,
                object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String) {
                        val imageView = findViewById<ImageView>(R.id.iv_rocket_push_bg)
                        GlideLoader.loadWebP(imageView, path)
                    }

                    override fun onError() {}
                }
            )
        } else {
            val imageView = findViewById<ImageView>(R.id.iv_rocket_push_bg)
            val ctx = context as Activity
            GlideLoader.loadWebP(imageView, DownloaderAssets.getFilePath(ctx, 10024L))
        }

        // Only levels 1 to 3 choose an icon and an animation asset. Each asset is fetched on first
        // use, and startRoket runs once the path is known. A failed download or another level
        // posts the exit runnable so the queue can move on.
        when (rocketPushJson.level) {
            1 -> {
                findViewById<StretchedImageView>(R.id.iv_rocket_lv)
                    .setImageResource(R.drawable.ic_rocket_push_lv1)
                val ctx = context as Activity
                var path = DownloaderAssets.getFilePath(ctx, 10025L)
                if (path == null) {
                    val ctx = context as Activity
                    DownloaderAssets.download(
                        ctx, 10025L,
                        object : SVGAUtil.OnDownloadComplete {
                            override fun onComplete(path: String) {
                                startRoket(path)
                            }

                            override fun onError() {
                                post(animRocketOutRunnable)
                            }
                        }
                    )
                } else {
                    startRoket(path)
                }
            }
            2 -> {
                findViewById<StretchedImageView>(R.id.iv_rocket_lv)
                    .setImageResource(R.drawable.ic_rocket_push_lv2)
                val ctx = context as Activity
                var path = DownloaderAssets.getFilePath(ctx, 10026L)
                if (path == null) {
                    val ctx = context as Activity
                    DownloaderAssets.download(
                        ctx, 10026L,
                        object : SVGAUtil.OnDownloadComplete {
                            override fun onComplete(path: String) {
                                startRoket(path)
                            }

                            override fun onError() {
                                post(animRocketOutRunnable)
                            }
                        }
                    )
                } else {
                    startRoket(path)
                }
            }
            3 -> {
                findViewById<StretchedImageView>(R.id.iv_rocket_lv)
                    .setImageResource(R.drawable.ic_rocket_push_lv3)
                val ctx = context as Activity
                var path = DownloaderAssets.getFilePath(ctx, 10027L)
                if (path == null) {
                    val ctx = context as Activity
                    DownloaderAssets.download(
                        ctx, 10027L,
                        object : SVGAUtil.OnDownloadComplete {
                            override fun onComplete(path: String) {
                                startRoket(path)
                            }

                            override fun onError() {
                                post(animRocketOutRunnable)
                            }
                        }
                    )
                } else {
                    startRoket(path)
                }
            }
            else -> post(animRocketOutRunnable)
        }
        // A tap opens the sender's room with the rocket_notice source unless it is already the
        // current room.
        findViewById<RatioConstraintLayout>(R.id.rcl_rocket_push).setOnClickListener {
            if (rocketPushJson.room_id == RoomInstance.instance.roomId) {
                return@setOnClickListener
            }
            OpenRoomUtils.openRoom(
                context,
                rocketPushJson.room_id ?: 0,
                "rocket_notice"
            )
        }
    }

    /**
     * Second half of animRocket: loads the level animation from path, fades the rocket banner in
     * over 350 ms and schedules its exit 4500 ms later. It can run from a download callback, which
     * is why it checks the layout again.
     */
    fun startRoket(path: String) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_rocket_lv_icon),path)
        animAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.rcl_rocket_push),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 350
        }
        animAlpha?.start()
        postDelayed(animRocketOutRunnable, 4500)
    }

    /**
     * Shows the universal reward banner: sender, gift, game icon, a localized message and a
     * background. It fades in over 400 ms and animUniversalRunnable fades it out 2000 ms after the
     * start.
     */
    private fun animUniversal(newLucklyJson: NewLucklyJson) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        isEnd = false

        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<View>(R.id.ll_universal).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_universal).alpha = 0f
        findViewById<TextView>(R.id.universal_name).text = newLucklyJson.member?.name ?: ""
        findViewById<AvatarView>(R.id.universal_avatar).setAvatar(newLucklyJson.member)
        glideLoad(findViewById<ImageView>(R.id.universal_gift), newLucklyJson.gift_icon)
        findViewById<TextView>(R.id.universal_gift_count).text = newLucklyJson.gift_num
        glideLoad(findViewById<ImageView>(R.id.universal_activity), newLucklyJson.game_icon)
        // The auto-resize text is reset before new text is set, so a shrunken size from a longer
        // earlier message does not carry over.
        findViewById<AutoResizeTextView>(R.id.universal_get).resetTextSize()
        // Falls back to the plain msg when no localized string is found in msg_map.
        findViewById<AutoResizeTextView>(R.id.universal_get).text =
            Language2Util.getStrByLanguage(newLucklyJson.msg_map)
                ?: newLucklyJson.msg
        glideLoad(findViewById<FilletImageView>(R.id.wiv_bg), newLucklyJson.bg_icon)
        // The tap opens jump_url with a from value of 2.
        findViewById<View>(R.id.ll_universal).setOnClickListener {
            HiyaBase.openActivityByUrl(context, newLucklyJson.jump_url, null, null, JSONObject().apply {
                put("from", 2)
            })
        }
        animAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.ll_universal),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 400
        }
        animAlpha?.start()
        postDelayed(animUniversalRunnable, 2000)
    }

    /**
     * Shows the gift-badge banner with one or two avatar frames, a title, message, medal and a PAG
     * background. It fades in over 400 ms and fades out after 3600 ms.
     */
    private fun animGiftBadge(data: GiftBadgeJson) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        isEnd = false
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<View>(R.id.csl_gift_badge).visibility = View.VISIBLE
        findViewById<View>(R.id.csl_gift_badge).alpha = 0f//先不显示
        // The PAG background is mirrored horizontally in right-to-left languages. Nothing here
        // resets scaleX to 1 afterwards.
        if (Language2Util.isRtl()) {
            findViewById<View>(R.id.pag_bg).scaleX = -1f
        }
        animAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.csl_gift_badge),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 400
        }
        animAlpha?.start()
        // Status 1 shows two avatars, left and right, each in its own frame. Any other status
        // shows one avatar and starts the repeating pulse of its frame.
        if (data.status == 1) {
            findViewById<View>(R.id.fl_header2).visibility = View.VISIBLE
            findViewById<View>(R.id.fl_header1).visibility = View.GONE
            glideLoad(findViewById<ImageView>(R.id.wiv_header2_self), data.left_frame)
            findViewById<AvatarView>(R.id.av_header2_self).setAvatar(data.left_avatar)
            glideLoad(findViewById<ImageView>(R.id.wiv_header2_other), data.right_frame)
            findViewById<AvatarView>(R.id.av_header2_other).setAvatar(data.right_avatar)
        } else {
            findViewById<View>(R.id.fl_header1).visibility = View.VISIBLE
            findViewById<View>(R.id.fl_header2).visibility = View.GONE
            glideLoad(findViewById<ImageView>(R.id.wiv_header1), data.left_frame)
            findViewById<AvatarView>(R.id.av_header1).setAvatar(data.left_avatar)
            initOneFrameBreathAni()
        }
        findViewById<FakeBoldTextView>(R.id.tv_title_gift_badge).text = data.title
        findViewById<TextView>(R.id.tv_mes_gift_badge).text = data.msg
        // The medal image comes from the first entry of suit_medal; a null list leaves the URL
        // null.
        glideLoad(findViewById<ImageView>(R.id.wiv_medal), data.suit_medal?.get(0)?.img)
        // The background PAG is downloaded or taken from cache, then drawn with scale mode 3 and
        // played; a failed download leaves the background empty.
        UseLoadResource.loadResourceFromUrl(data.pag_url,null,object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String) {
                findViewById<MyPAGFrameLayout>(R.id.pag_bg).getView().apply {
                    setComposition(PAGFile.Load(path))
                    setScaleMode(3)
                    setRepeatCount(0)
                    play()
                }
            }
            override fun onError() {}
        })
        // The medal breathing runs for 5000 ms, longer than the 3600 ms until the exit fade
        // starts.
        initBreathAni()
        postDelayed(GiftBadgeRunnable, 3600)
    }

    /**
     * Two halves of the single-frame pulse: scaleAni grows the frame and scaleAni2 shrinks it
     * back.
     */
    var scaleAni: ScaleAnimation?=null
    var scaleAni2: ScaleAnimation?=null

    /**
     * Pulses the medal to 70 percent and back, 1000 ms per cycle. A repeatCount of 4 plays the
     * cycle 5 times, 5000 ms in all. The X and Y animators start together and stay in step.
     */
    fun initBreathAni() {
        if (findViewById<View?>(R.id.ll_content) == null) return
        //徽章呼吸动画
        animScaleX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.wiv_medal), "scaleX", 1f, 0.7f, 1f).apply {
            duration = 1000
        }
        animScaleX?.repeatCount = 4
        animScaleX?.start()

        animScaleY = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.wiv_medal), "scaleY", 1f, 0.7f, 1f).apply {
            duration = 1000
        }
        animScaleY?.repeatCount = 4
        animScaleY?.start()
    }

    /**
     * One cycle of the frame pulse: it grows to 115 percent around its centre in 200 ms, shrinks
     * back in 800 ms, then waits 600 ms and calls itself again. That makes a 1600 ms cycle that
     * repeats for as long as the layout is present.
     */
    fun initOneFrameBreathAni(){
        if (findViewById<View?>(R.id.ll_content) == null) return
        scaleAni = ScaleAnimation(
            1f, 1.15f, 1f, 1.15f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAni?.duration = 200
        scaleAni?.fillAfter = true
        scaleAni?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(R.id.wiv_header1).startAnimation(scaleAni2)
            }
        })
        findViewById<ImageView>(R.id.wiv_header1).startAnimation(scaleAni)
        // scaleAni2 is assigned after scaleAni has started. This works because scaleAni's end
        // callback runs on a later frame, after this method has returned.
        scaleAni2 = ScaleAnimation(
            1.15f, 1f, 1.15f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAni2?.duration = 800
        scaleAni2?.fillAfter = true
        scaleAni2?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The restart is posted on wiv_header1, not on this view, so removeCallbacks calls
                // on this view do not cancel it.
                findViewById<ImageView>(R.id.wiv_header1).postDelayed(waitRunnable, 600)
            }
        })
    }

    /**
     * Stored in a field so that the same Runnable instance is posted for every cycle.
     */
    val waitRunnable = Runnable { initOneFrameBreathAni() }

    /**
     * Shows the blind-box big gift banner: sender, opened gift, recipient and a gradient gift
     * name. It fades in over 400 ms and fades out after 2000 ms. Unlike the other anim* methods it
     * does not check ll_content first.
     */
    private fun animBlindOpenBigGift(blindOpenBigGiftJson: BlindOpenBigGiftJson) {
        isEnd = false
        val colors = intArrayOf(
            ColorUtils.parseColor("#FFC701"), ColorUtils.parseColor("#FFFCED"),
            ColorUtils.parseColor("#FFC701")
        )
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<View>(R.id.cl_blind_open_gift).visibility = View.VISIBLE
        // A tap opens the gift sheet on the blind gift's id in the current room, using 0 for
        // missing ids. The exit listener clears this listener again.
        findViewById<ConstraintLayout>(R.id.cl_blind_open_gift).setOnClickListener {
            GiftUtils.openGiftSheet(
                blindOpenBigGiftJson.blind_gift?.id ?: 0,
                RoomInstance.instance.roomId ?: 0,
                context,
                "magic_floating"
            )
        }
        findViewById<FilletLabelLayout>(R.id.fll_blind_avatar_cover).filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#FFC120"), ColorUtils.parseColor("#FFE7C7"),
                ColorUtils.parseColor("#975A00")
            )
        )
        animAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.cl_blind_open_gift),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 400
        }
        animAlpha?.start()
        glideLoad(findViewById<ImageView>(R.id.iv_bg), blindOpenBigGiftJson.background)
        findViewById<AvatarView>(R.id.av_blind_header).setAvatar(blindOpenBigGiftJson.member)
        glideLoad(findViewById<ImageView>(R.id.iv_blind_gift), blindOpenBigGiftJson.gift?.thumb_url)
        glideLoad(findViewById<ImageView>(R.id.iv_blind_gift_cover), blindOpenBigGiftJson.frame)
        glideLoad(findViewById<ImageView>(R.id.iv_blind_gift_tag), blindOpenBigGiftJson.tag)
        // The sender name is shortened by getMaxLenString with a limit of 5. A null name makes the
        // text start with "null".
        val senderName = blindOpenBigGiftJson.member?.name?.let { getMaxLenString(it, 5) }
        findViewById<FakeBoldTextView>(R.id.tv_blind_send_person_name).text =
            senderName + resources.getString(R.string.Send) + " "
        val blindGiftName =
            Language2Util.getStrByLanguage(blindOpenBigGiftJson.blind_gift?.name_map)
        setGradientText(
            findViewById<FakeBoldTextView>(R.id.tv_blind_get_person_name),
            blindGiftName,
            colors
        )
        val giftName = Language2Util.getStrByLanguage(blindOpenBigGiftJson.gift?.name_map)
        val name = giftName?.let { getMaxLenString(it, 6) }
        // Builds "Open <gift> <for-text> <recipient>" from resources, with the gift name shortened
        // by getMaxLenString with a limit of 6.
        val str = resources.getString(R.string.Open).let {
            "$it $name ${resources.getString(R.string.Hiya_magic_gift_for)} ${blindOpenBigGiftJson.to_member?.name}"
        }
        val sp = SpannableString(str)

        val colorSpan = ForegroundColorSpan(ColorUtils.parseColor("#FFDC5C"))
        // Colours the first occurrence of the gift name in the sentence. toString turns a null
        // name into "null", which the sentence also contains, so the span still lands inside the
        // string.
        val colorIndex = str.indexOf(name.toString())
        sp.setSpan(
            colorSpan,
            colorIndex,
            colorIndex + name.toString().length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<TextView>(R.id.tv_blind_send_gift_mes).text = sp
        postDelayed(BlindOpenBigGiftRunnable, 2000)
    }

    /**
     * The single-recipient gift currently on screen, used as the merge target for identical gifts.
     * animGiftOutRunnable and release clear it.
     */
    var showGiftMsgJson: GiftMsgJson? = null

    /**
     * When showGiftMsgJson appeared; updateGiftNotify uses it to keep the exit about 4500 ms after
     * the first display.
     */
    var showGiftMsgTime: Long? = null

    /**
     * Shows the lucky-gift card with the sender, the multiplier and a level background. It slides
     * in from the trailing screen edge over 400 ms, and animLuckRunnable slides it out 2000 ms
     * after the start.
     */
    private fun animLucklyGift(luckGiftJson: LuckGiftJson) {
        if (findViewById<View?>(R.id.ll_content) == null) return
        isEnd = false
        // A tap opens the gift sheet on this gift in the room given by HiyaBase.getRoomId; a
        // missing id or room becomes 0.
        findViewById<ConstraintLayout>(R.id.fl_chip_gold).setOnClickListener {
            GiftUtils.openGiftSheet(
                luckGiftJson.gift_id ?: 0, HiyaBase.getRoomId?.invoke()
                    ?: 0, context, "lucky_mes"
            )
        }
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<View>(R.id.fl_chip_gold).visibility = View.VISIBLE
        findViewById<AvatarView>(R.id.av_header).setAvatar(luckGiftJson.member)
        // Levels 2 to 4 each set a level icon and pick a downloaded PAG background. Any other
        // level returns null, so neither the icon nor the PAG view is changed.
        val high_bg = when (luckGiftJson.lucky_level) {
            2 -> {
                val path = DownloaderAssets.getPath(context, 10074L)
                findViewById<ImageView>(R.id.iv_lucky_level).setImageResource(R.drawable.ic_lucky_turntable_2)
                 path
            }
            3 -> {
                val path = DownloaderAssets.getPath(context, 10075L)
                findViewById<ImageView>(R.id.iv_lucky_level).setImageResource(R.drawable.ic_lucky_turntable_3)
                path
            }
            4 -> {
                val path = DownloaderAssets.getPath(context, 10076L)
                findViewById<ImageView>(R.id.iv_lucky_level).setImageResource(R.drawable.ic_lucky_turntable_4)
                path
            }
            else -> {
                null
            }
        }
        // The PAG background is loaded and played only when the level chose a path.
        high_bg?.apply {
            findViewById<MyPAGView>(R.id.pag_high_bg).setComposition(PAGFile.Load(this))
            findViewById<MyPAGView>(R.id.pag_high_bg).apply {
                play()
            }
        }
        findViewById<FakeBoldTextView>(R.id.tv_times).text = "${luckGiftJson.rate}"
        var lastName = luckGiftJson.member?.name
        // Names longer than 4 characters are cut to their first 3 plus "..": "Alexander" becomes
        // "Ale..", while "Anna" stays as it is.
        if ((luckGiftJson.member?.name?.length ?: 0) > 4) {
            lastName = "${luckGiftJson.member?.name?.substring(0, 3)}.."
        }
        findViewById<TextView>(R.id.tv_lucky_win_mes).text = resources.getString(
            R.string.Hiya_get_lucky_gift_rewards, lastName
        )
        // The card starts one screen width beyond the edge, on the left in right-to-left languages
        // and on the right otherwise, and slides to 0.
        if (HiyaBase.isRtl()) {
            animTranslationX = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.fl_chip_gold),
                "translationX",
                -UIUtils.getScreenWidth().toFloat(),
                0f
            )
        } else {
            animTranslationX = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.fl_chip_gold),
                "translationX",
                UIUtils.getScreenWidth().toFloat(),
                0f
            )
        }
        animTranslationX?.duration = 400
        animTranslationX?.start()
        postDelayed(animLuckRunnable, 2000)
    }

    /**
     * Shows the configurable general push: ribbon background, one or two avatars with optional PAG
     * rings, topic, centre and detail texts and a gift block. It fades in over 200 ms, and
     * animFinalGeneralRunnable fades it out after show_time. There is no ll_content check here.
     */
    private fun animFinalGeneral(generalPushJson: GeneralPushJson) {
        isEnd = false
        findViewById<View>(R.id.ll_content).visibility = View.INVISIBLE
        findViewById<View>(R.id.cl_final_turntable_view).visibility = View.VISIBLE
        // The tap opens jump_scheme through HiyaBase.openActivityByUrl.
        findViewById<ConstraintLayout>(R.id.cl_final_turntable_view).setOnClickListener {
            HiyaBase.openActivityByUrl(context, generalPushJson.jump_scheme)
        }
        loadPagView(
            findViewById<MyPAGView>(R.id.pag_general_bg),
            generalPushJson.ribbon_bg
        )
        // Only lists of size 1 or 2 change the avatar containers. Any other size, null included,
        // leaves both containers as the previous push set them.
        when (generalPushJson.avatar_list?.size) {
            1 -> {
                findViewById<FrameLayout>(R.id.fl_one_header_container).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_two_header_container).visibility = View.GONE
                findViewById<AvatarView>(R.id.av_one).setAvatar(generalPushJson.avatar_list!![0])
                // Each avatar ring is loaded and shown only when its entry in avatar_bg_list
                // passes isNNNEmpty; otherwise that ring is hidden.
                if (isNNNEmpty(generalPushJson.avatar_bg_list?.get(0))) {
                    loadPagView(
                        findViewById<MyPAGView>(R.id.pag_one_ani),
                        generalPushJson.avatar_bg_list?.get(0)
                    )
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
                if (isNNNEmpty(generalPushJson.avatar_bg_list?.get(0))) {
                    loadPagView(
                        findViewById<MyPAGView>(R.id.pag_left),
                        generalPushJson.avatar_bg_list?.get(0)
                    )
                    findViewById<MyPAGView>(R.id.pag_left).visibility = View.VISIBLE
                } else {
                    findViewById<MyPAGView>(R.id.pag_left).visibility = View.GONE
                }
                if (isNNNEmpty(generalPushJson.avatar_bg_list?.get(1))) {
                    loadPagView(
                        findViewById<MyPAGView>(R.id.pag_right),
                        generalPushJson.avatar_bg_list?.get(1)
                    )
                    findViewById<MyPAGView>(R.id.pag_right).visibility = View.VISIBLE
                } else {
                    findViewById<MyPAGView>(R.id.pag_right).visibility = View.GONE
                }
            }
        }
        // Two or more colours draw topic_mes as a gradient. With fewer colours it is plain text,
        // and in both cases a trailing space is added.
        if ((generalPushJson.gradual_color?.size ?: 0) > 1) {
            setGradientText(
                findViewById<FakeBoldTextView>(R.id.tv_send_name),
                generalPushJson.topic_mes + " ",
                generalPushJson.gradual_color!!.map { ColorUtils.parseColor(it) }.toIntArray()
            )
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_send_name).text =
                generalPushJson.topic_mes + " "
        }
        // Forces bold italic on the topic whichever of the two branches set the text.
        findViewById<FakeBoldTextView>(R.id.tv_send_name).setTypeface(null, Typeface.BOLD_ITALIC)
        // An empty or null centre message hides tv_send_id entirely.
        if ((generalPushJson.center_mes?.length ?: 0) < 1) {
            findViewById<FakeBoldTextView>(R.id.tv_send_id).visibility = View.GONE
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_send_id).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_send_id).text = generalPushJson.center_mes
        }
        // A detail message of one character or less is hidden; longer ones are shown with every
        // bold_list entry made bold.
        if ((generalPushJson.detail_mes?.length ?: 0) > 1) {
            var ss = SpannableString(generalPushJson.detail_mes)
            generalPushJson.bold_list?.forEach {
                if (it != null) {
                    // strip bidi embedding marks before searching
                    val boldStr = it.replace("\u202a", "").replace("\u202b", "")
                    // Only the first occurrence of each bold entry is styled; an entry that is not
                    // found gives -1 and is skipped.
                    val boldIndex = generalPushJson.detail_mes?.indexOf(boldStr) ?: 0
                    if (boldIndex >= 0) {
                        ss.setSpan(
                            StyleSpan(Typeface.BOLD),
                            boldIndex,
                            boldStr.length + boldIndex,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
            findViewById<FakeBoldTextView>(R.id.tv_send_detail_mes).text = ss
            findViewById<FakeBoldTextView>(R.id.tv_send_detail_mes).visibility = View.VISIBLE
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_send_detail_mes).visibility = View.GONE
        }
        // Each optional gift element is shown only when its field passes isNNNEmpty. Hidden gift
        // parts use INVISIBLE so that they keep their space, while tv_nick_name uses GONE.
        if (isNNNEmpty(generalPushJson.gift_bg)) {
            loadPagView(findViewById<MyPAGView>(R.id.pag_gift_bg), generalPushJson.gift_bg)
            findViewById<MyPAGView>(R.id.pag_gift_bg).visibility = View.VISIBLE
        } else {
            findViewById<MyPAGView>(R.id.pag_gift_bg).visibility = View.INVISIBLE
        }
        if (isNNNEmpty(generalPushJson.gift_icon)) {
            glideLoad(findViewById<ImageView>(R.id.iv_get_gift), generalPushJson.gift_icon)
            findViewById<ImageView>(R.id.iv_get_gift).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_get_gift).visibility = View.INVISIBLE
        }
        if (isNNNEmpty(generalPushJson.gift_top_mes)) {
            findViewById<FakeBoldTextView>(R.id.tv_nick_name).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_name).text = generalPushJson.gift_top_mes
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_nick_name).visibility = View.GONE
        }
        if (isNNNEmpty(generalPushJson.gift_left_icon)) {
            findViewById<ImageView>(R.id.iv_gift_add).visibility = View.VISIBLE
            glideLoad(findViewById<ImageView>(R.id.iv_gift_add), generalPushJson.gift_left_icon)
        } else {
            findViewById<ImageView>(R.id.iv_gift_add).visibility = View.INVISIBLE
        }
        if (isNNNEmpty(generalPushJson.gift_right_mes)) {
            findViewById<FakeBoldTextView>(R.id.tv_gift_count).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_gift_count).text =
                generalPushJson.gift_right_mes
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_gift_count).visibility = View.INVISIBLE
        }
        animAlphaFinal = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.cl_final_turntable_view),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 200
        }
        animAlphaFinal?.start()
        // show_time is in milliseconds, and a missing value gives 600 ms before the fade-out.
        postDelayed(animFinalGeneralRunnable, generalPushJson.show_time ?: 600)
    }

    /**
     * Downloads a PAG file from path, or takes it from cache with the "pag" type, and sets it on
     * view when it is ready. A failed load leaves the view as it was. The method does not call
     * play itself.
     */
    fun loadPagView(view: MyPAGView, path: String?) {
        if (HiyaBase.isRtl()) {
            // In right-to-left languages every PAG view loaded here is mirrored by a 180-degree Y
            // rotation except pag_gift_bg.
            if (view.id != R.id.pag_gift_bg) {
                view.rotationY = 180f
            }
        }
        UseLoadResource.loadResourceFromUrl(path, "pag", object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String) {
                view.setComposition(PAGFile.Load(path))
            }

            override fun onError() {}
        })
    }


    /**
     * Filters an incoming push and queues it, or merges it into a gift count. It only changes the
     * queue and does not start any animation; checkQueue does that.
     */
    fun onTurnTablePush(msgJson: PushMsgJson) {
        // Pushes are ignored in a greedy room, before the layout exists and while effects are
        // switched off by HiyaConstants.IS_STOP_EFFECT.
        if (RoomInstance.instance.isGreedyRoom) {
            return
        }
        if (findViewById<View?>(R.id.ll_content) == null) return
        if (HiyaConstants.IS_STOP_EFFECT) {
            return
        }
        // Every entry without a gift payload needs a non-zero win_cnt, rocket and other payload
        // kinds included; otherwise it is dropped.
        if ((msgJson.giftMsgJson == null) && (msgJson.win_cnt == 0)) {
            return
        }

        if (msgJson.giftMsgJson != null) {
            // Gifts sent in the room the user is already in are not announced.
            if (msgJson.giftMsgJson?.room_id == RoomInstance.instance.roomId) {
                return
            }
            // is_all, box (show_type 1) and multi-member gifts are never merged and are always
            // queued as new entries.
            if ((msgJson.giftMsgJson?.is_all == true) || msgJson.giftMsgJson?.show_type == 1 || (msgJson.giftMsgJson?.isMoreMember == true)) {
                msgList.addFirst(msgJson)
            } else {
                // An identical gift to the one on screen adds its cnt to that banner's addCnt, and
                // updateGiftNotify refreshes the label and extends the exit time.
                if (showGiftMsgJson != null && isSameSendGift(showGiftMsgJson!!, msgJson.giftMsgJson!!)) {
                    showGiftMsgJson?.addCnt += msgJson.giftMsgJson?.cnt ?: 0
                    updateGiftNotify(showGiftMsgJson!!)
                    return
                } else {
                    var isadd = false
                    // Otherwise the first queued gift entry that is not is_all and matches
                    // isSameSendGift absorbs this cnt into its addCnt. When a match is found
                    // nothing new is queued and the method returns before regrouping.
                    for (json in msgList) {
                        if (json.giftMsgJson != null && json.giftMsgJson?.is_all != true) {
                            if (isSameSendGift(msgJson.giftMsgJson!!, json.giftMsgJson!!)) {
                                json.giftMsgJson?.addCnt += msgJson.giftMsgJson?.cnt ?: 0
                                isadd = true
                                break
                            }
                        }
                    }
                    if (!isadd) {
                        msgList.addFirst(msgJson)
                    } else {
                        return
                    }
                }
            }
            // gift messages are kept ahead of all other messages in the queue
            val temp = LinkedList<PushMsgJson>()
            // Both passes keep the relative order within each group, gifts first and then
            // everything else. Because checkQueue reads from the tail, non-gift entries already
            // waiting are shown before the queued gift entries.
            for (json in msgList) {
                if (json.giftMsgJson != null) {
                    temp.add(json)
                }
            }
            for (json in msgList) {
                if (json.giftMsgJson == null) {
                    temp.add(json)
                }
            }
            msgList.clear()
            msgList.addAll(temp)
        } else {
            // Rockets from the current room are dropped; every other non-gift push is queued at
            // the head.
            if (msgJson.rocketPushJson != null) {
                if (msgJson.rocketPushJson?.room_id == RoomInstance.instance.roomId) {
                    return
                }
            }
            msgList.addFirst(msgJson)
        }
    }

    /**
     * 判断是否为同一个人，并且一样的礼物
     */
    fun isSameSendGift(giftMsgJson1: GiftMsgJson, giftMsgJson2: GiftMsgJson): Boolean {
        // Both messages need the same gift_id, the same sender id and exactly one recipient each
        // with the same id, and neither may be a box (show_type 1). Two null sender ids count as
        // equal.
        return (giftMsgJson1.gift_id == giftMsgJson2.gift_id)
                && (giftMsgJson1.member?.id == giftMsgJson2.member?.id)
                && (giftMsgJson1.to_members != null && giftMsgJson1.to_members?.size == 1)
                && (giftMsgJson2.to_members != null && giftMsgJson2.to_members?.size == 1)
                && (giftMsgJson1.to_members!![0].id == giftMsgJson2.to_members!![0].id)
                && (giftMsgJson1.show_type != 1 && giftMsgJson2.show_type != 1)
    }

    /**
     * Shared by all fade-ins, so it holds only the most recent one, and release cancels just that
     * one.
     */
    var animAlpha: ObjectAnimator? = null

    /**
     * Fade-in of the general push, kept apart from animAlpha.
     */
    var animAlphaFinal: ObjectAnimator? = null

    /**
     * Shared by the exit fades of every container except the general push. Each exit Runnable
     * overwrites it, and release cancels only the latest.
     */
    var animOutAlpha: ObjectAnimator? = null
    var animOutAlphaFinal: ObjectAnimator? = null


    /**
     * Reopens the queue and drops the merge target. It removes only the pending gift and
     * red-packet callbacks. Cancelling the running animators also fires their cancel listeners,
     * which hide the matching containers.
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

    var animGiftScaleY: ObjectAnimator? = null
    var animGiftScaleX: ObjectAnimator? = null

    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    /**
     * Pulses the gift image for 3000 ms through seven scale steps, 1 → 0.8 → 1 → 0.8 → 1.1 → 0.8 →
     * 1, with X and Y kept in step.
     */
    private val animGiftStartRunnable = Runnable {
        animGiftScaleX = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_gift_image), "scaleX",
            1f, 0.8f, 1f, 0.8f, 1.1f, 0.8f, 1f
        )
        animGiftScaleX?.duration = 3000
        animGiftScaleX?.start()
        animGiftScaleY = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_gift_image), "scaleY",
            1f, 0.8f, 1f, 0.8f, 1.1f, 0.8f, 1f
        )
        animGiftScaleY?.duration = 3000
        animGiftScaleY?.start()
    }
    /**
     * Gift exit: clears showGiftMsgJson first, so identical gifts arriving during the fade are
     * queued instead of merged, then fades fl_gift out over 200 ms.
     */
    private val animGiftOutRunnable = Runnable {
        showGiftMsgJson = null
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_gift),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 200
        }
        animOutAlpha?.start()
        // The listener is added after start; this still works because the end and cancel callbacks
        // run on a later frame.
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Both a normal end and a cancel hide the gift banner and reopen the queue, so release
            // cannot leave the queue blocked on this fade.
            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_gift).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_gift).visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Red-packet exit: a 200 ms fade-out whose end or cancel hides the banner and reopens the
     * queue.
     */
    private val animRedOutRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_red_packet),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 200
        }
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_red_packet).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_red_packet).visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Rocket exit: a 200 ms fade-out that also runs when no level asset is available or its
     * download fails.
     */
    private val animRocketOutRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.rcl_rocket_push),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 200
        }
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.rcl_rocket_push).visibility = View.INVISIBLE
                // Scale is reset to 1 after hiding, so the next rocket banner starts at normal
                // size.
                findViewById<View>(R.id.rcl_rocket_push).scaleX = 1f
                findViewById<View>(R.id.rcl_rocket_push).scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.rcl_rocket_push).visibility = View.INVISIBLE
                findViewById<View>(R.id.rcl_rocket_push).scaleX = 1f
                findViewById<View>(R.id.rcl_rocket_push).scaleY = 1f
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Universal-banner exit: a 400 ms fade-out whose end or cancel hides ll_universal and reopens
     * the queue.
     */
    private val animUniversalRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.ll_universal),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 400
        }
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.ll_universal).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.ll_universal).visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    var animOutTranslationX: ObjectAnimator? = null

    /**
     * Fades out fl_crazy over 400 ms, then hides it and reopens the queue on end or cancel.
     */
    private val CrazyPartyRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_crazy),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 400
        }
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_crazy).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_crazy).visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Gift-badge exit: a 400 ms fade-out. Only a normal end hides csl_gift_badge and reopens the
     * queue; the cancel callback does nothing.
     */
    private val GiftBadgeRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.csl_gift_badge),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 400
        }
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.csl_gift_badge).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Blind-box exit: a 400 ms fade-out that also removes the click listener, so the hidden banner
     * no longer opens the gift sheet.
     */
    private val BlindOpenBigGiftRunnable = Runnable {
        animOutAlpha = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.cl_blind_open_gift),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 400
        }
        animOutAlpha?.start()
        animOutAlpha?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.cl_blind_open_gift).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_blind_open_gift).setOnClickListener(null)
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.cl_blind_open_gift).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_blind_open_gift).setOnClickListener(null)
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }
    /**
     * Lucky-gift exit: slides the card one screen width toward the leading edge over 400 ms, to
     * the right in right-to-left languages and to the left otherwise.
     */
    private val animLuckRunnable = Runnable {
        if (HiyaBase.isRtl()) {
            animOutTranslationX = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.fl_chip_gold),
                "translationX",
                0f, UIUtils.getScreenWidth().toFloat()
            )
        } else {
            animOutTranslationX = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.fl_chip_gold),
                "translationX",
                0f, -UIUtils.getScreenWidth().toFloat()
            )
        }
        animOutTranslationX?.duration = 400
        animOutTranslationX?.start()
        animOutTranslationX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_chip_gold).visibility = View.INVISIBLE
                // translationX goes back to 0 and the click listener is removed, so the hidden
                // card leaves no offset or tap action behind.
                findViewById<View>(R.id.fl_chip_gold).translationX = 0f
                findViewById<ConstraintLayout>(R.id.fl_chip_gold).setOnClickListener(null)
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.fl_chip_gold).visibility = View.INVISIBLE
                findViewById<View>(R.id.fl_chip_gold).translationX = 0f
                findViewById<ConstraintLayout>(R.id.fl_chip_gold).setOnClickListener(null)
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Posted 2200 ms after the plain banner finishes entering, and starts its exit slide.
     */
    private val runnable = Runnable {
        animThree?.start()
    }

    /**
     * General-push exit: a 200 ms fade-out through animOutAlphaFinal whose end or cancel hides the
     * view and reopens the queue.
     */
    private val animFinalGeneralRunnable = Runnable {
        animOutAlphaFinal = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.cl_final_turntable_view),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 200
        }
        animOutAlphaFinal?.start()
        animOutAlphaFinal?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.cl_final_turntable_view).visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                isEnd = true
                findViewById<View>(R.id.cl_final_turntable_view).visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

}
