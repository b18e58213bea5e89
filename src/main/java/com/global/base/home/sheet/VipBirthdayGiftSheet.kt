/*
 * Shows a centered VIP birthday card and fills its greeting, avatar, name, MID, scan image and two
 * gift slots from a VipBirthdayGiftJson. It then runs a chain of PAG animations. When the
 * show-gift animation passes 90% progress, the shake animation starts. Tapping the click area
 * plays the break animation, which hides the earlier layers and then hands off to the star
 * animation, while a delayed runnable fades in the gift panel. The share button swaps to a share
 * view, where the card is captured as a bitmap and saved before it is toasted, posted or shared.
 * Detaching removes the listeners and pending runnables and stops all four PAG views.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.glideLoad
import com.global.base.ext.progressSubscribe
import com.global.base.home.VipBirthdayGiftView
import com.global.base.json.live.VipBirthdayGiftJson
import com.global.base.json.live.VipGiftDetailJson
import com.global.base.json.live.VipMemberJson
import com.global.base.utils.CaptureUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelConstraintLayout
import com.global.live.widget.pag.MyPAGView
import com.global.live.ui.live.view.AvatarView

import org.libpag.PAGView

import rx.android.schedulers.AndroidSchedulers

/**
 * Every field read from data is null-safe, so a null payload still builds the sheet with empty or
 * null texts and two empty gift slots; endCallback runs only when a close button dismisses the
 * sheet.
 */
class VipBirthdayGiftSheet(
    activity: Activity, data: VipBirthdayGiftJson?,
    val endCallback: (() -> Unit)? = null,
) : BaseCenterSheet(activity), View.OnClickListener {
    /**
     * Replaced by a new instance on every showGift call.
     */
    var alphaAnimation: AlphaAnimation? = null
    /**
     * Set once and never cleared here, so the shake plays at most once per sheet instance.
     */
    private var shakeStarted = false

    /**
     * The visibility change is posted to the view's queue so it runs on the UI thread, and it is
     * skipped if the sheet has already been detached by then.
     */
    private val showGiftListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(p0: PAGView?) {}
        override fun onAnimationEnd(p0: PAGView?) {
            findViewById<MyPAGView>(R.id.pag_show_gift).post {
                if (!isAttachedToWindow) return@post
                findViewById<MyPAGView>(R.id.pag_show_gift).visibility = View.INVISIBLE
            }
        }
        override fun onAnimationCancel(p0: PAGView?) {}
        override fun onAnimationRepeat(p0: PAGView?) {}
        // This fires on every frame past 0.9 (for example 0.92, then 0.95), and
        // startShakeAnimation returns early after the first call.
        override fun onAnimationUpdate(p0: PAGView?) {
            val progress = p0?.progress ?: 0.0
            if (progress > 0.9) {
                startShakeAnimation()
            }
        }
    }

    /**
     * Starting the break hides the shake and show-gift layers and the click area, so the gift
     * cannot be tapped again while it opens.
     */
    private val breakGiftListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(p0: PAGView?) {
            post {
                if(!isAttachedToWindow) return@post
                findViewById<MyPAGView>(R.id.pag_shake).visibility = View.INVISIBLE
                findViewById<MyPAGView>(R.id.pag_show_gift).stop()
                findViewById<MyPAGView>(R.id.pag_show_gift).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_click_area).visibility = View.INVISIBLE
            }
        }

        // The star animation plays only when its composition has been loaded; otherwise the view
        // is just made visible.
        override fun onAnimationEnd(p0: PAGView?) {
            findViewById<MyPAGView>(R.id.pag_star).post {
                if(!isAttachedToWindow) return@post
                findViewById<MyPAGView>(R.id.pag_star).visibility = View.VISIBLE
                if (findViewById<MyPAGView>(R.id.pag_star).composition != null) {
                    findViewById<MyPAGView>(R.id.pag_star).play()
                }
            }
        }

        override fun onAnimationCancel(p0: PAGView?) {}

        override fun onAnimationRepeat(p0: PAGView?) {}
        override fun onAnimationUpdate(p0: PAGView?) {}
    }

    init {
        //点击屏幕必须要点击礼物结束
        setCancelable(false)
        findViewById<MyPAGView>(R.id.pag_show_gift).addListener(showGiftListener)
        findViewById<MyPAGView>(R.id.pag_break_gift).addListener(breakGiftListener)
        findViewById<FakeBoldTextView>(R.id.tv_topic).text =
            resources.getString(com.global.resource.R.string.Hiya_vip_birthday_dear, data?.member?.name)
        // A missing value becomes an empty string, so its span below has zero length.
        val day = data?.member?.day?.toString() ?: ""
        val birthdayTimes = data?.member?.birthday_times?.toString() ?: ""
        val str1 = resources.getString(com.global.resource.R.string.Hiya_vip_birthday_together, day, birthdayTimes)
        val style1 = SpannableString(str1)
        val colorSpan1 = ForegroundColorSpan(resources.getColor(com.global.resource.R.color.CC_71))
        // The spans colour the numbers inside the formatted sentence; if day occurs more than
        // once, the first occurrence is coloured.
        val indexOf1 = str1.indexOf(day)
        style1.setSpan(colorSpan1, indexOf1, indexOf1 + day.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val colorSpan2 = ForegroundColorSpan(resources.getColor(com.global.resource.R.color.CC_71))
        // The search for birthdayTimes starts after day, so with day "365" and birthdayTimes "3"
        // the 3 inside 365 is skipped; if nothing matches after day, the first match anywhere is
        // used instead.
        val indexOf2 = str1.indexOf(birthdayTimes, indexOf1 + day.length).let { if (it < 0) str1.indexOf(birthdayTimes) else it }
        style1.setSpan(colorSpan2, indexOf2, indexOf2 + birthdayTimes.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        findViewById<TextView>(R.id.tv_mes).text = style1

        findViewById<AvatarView>(R.id.av_header).setAvatar(data?.member?.avatar)
        findViewById<FakeBoldTextView>(R.id.tv_member_name).text = data?.member?.name
        findViewById<FakeBoldTextView>(R.id.tv_mid).text = "MID: ${data?.member?.mid}"
        findViewById<ImageView>(R.id.iv_scan).glideLoad(data?.download_url)
        // Only the first two gifts are shown, and a slot with no gift gets null.
        val size = data?.gifts?.size ?: 0
        if (size > 0) {
            findViewById<VipBirthdayGiftView>(R.id.gift_1).setData(data?.gifts?.get(0))
        } else {
            findViewById<VipBirthdayGiftView>(R.id.gift_1).setData(null)
        }
        if (size > 1) {
            findViewById<VipBirthdayGiftView>(R.id.gift_2).setData(data?.gifts?.get(1))
        } else {
            findViewById<VipBirthdayGiftView>(R.id.gift_2).setData(null)
        }
        setClick()
        // In RTL layouts the topic image is swapped for a mirrored drawable.
        if (HiyaBase.isRtl_2()) {
            findViewById<ImageView>(R.id.iv_topic).setImageResource(com.global.resource.R.drawable.ic_vip_birthday_share_topic_rtl)
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_vip_birthday_gift
    }
    /**
     * Posted with a delay from onClick and removed in onDetachedFromWindow, so the panel cannot be
     * shown after the sheet is gone.
     */
    val showRunnable = Runnable {
        showGift()
    }
    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }
    private fun setClick() {
        // Every clickable view goes through onClick, which tells them apart by comparing view
        // identity.
        findViewById<View>(R.id.view_click_area).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close_share).setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_share).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fl_share_new).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fl_save).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fl_share_friend).setOnClickListener(this)
    }

    /**
     * 显示礼物
     */
    fun showGift() {
        // Fades the gift panel from fully transparent to opaque over 400 ms.
        alphaAnimation = AlphaAnimation(0F, 1F)
        alphaAnimation!!.duration = 400
        findViewById<ConstraintLayout>(R.id.cl_open_show_gift).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_open_show_gift).startAnimation(alphaAnimation)
    }

    private fun startShakeAnimation() {
        // The attachment check is repeated inside the posted block because the sheet can detach
        // before the block runs.
        if (shakeStarted || !isAttachedToWindow) return
        shakeStarted = true
        findViewById<MyPAGView>(R.id.pag_shake).post {
            if(!isAttachedToWindow) return@post
            if (findViewById<MyPAGView>(R.id.pag_shake).composition != null) {
                findViewById<MyPAGView>(R.id.pag_shake).visibility = View.VISIBLE
                // Rewinds to the start so the shake always plays from its first frame.
                findViewById<MyPAGView>(R.id.pag_shake).setProgress(0.0)
                findViewById<MyPAGView>(R.id.pag_shake).play()
            }
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showRunnable)
        // showRunnable is posted on cl_open_show_gift, so it is removed from that view as well as
        // from the sheet.
        findViewById<ConstraintLayout>(R.id.cl_open_show_gift).removeCallbacks(showRunnable)
        findViewById<MyPAGView>(R.id.pag_show_gift).removeListener(showGiftListener)
        findViewById<MyPAGView>(R.id.pag_break_gift).removeListener(breakGiftListener)
        findViewById<MyPAGView>(R.id.pag_show_gift).stop()
        findViewById<MyPAGView>(R.id.pag_shake).stop()
        findViewById<MyPAGView>(R.id.pag_break_gift).stop()
        findViewById<MyPAGView>(R.id.pag_star).stop()
        super.onDetachedFromWindow()
    }

    /**
     * type 0 shows a saved toast, 1 opens post creation with the saved Uri, and 2 opens the system
     * share chooser. If the capture returns null, nothing happens and no feedback is shown.
     */
    fun saveToFile(type: Int) {
        // Only the fcl_share card is captured, not the whole sheet.
        val viewToCapture: View = findViewById<FilletLabelConstraintLayout>(R.id.fcl_share)
        val bitmap = CaptureUtils.captureView1(viewToCapture)
        bitmap?.let {
            CaptureUtils.saveToGallery(context, bitmap)
                ?.observeOn(AndroidSchedulers.mainThread())?.progressSubscribe({
                    if (type == 0) {
                        //保存到本地
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Saved_successfully)
                    } else if (type == 1) {
                        //发HIYA Post
                        HiyaBase.openPostCreateActivity?.invoke(context, it!!)
                    } else if (type == 2) {
                        //分享好友
                        share(it!!)
                    }
                }, false,
                    {
                        // On failure the loading indicator is dismissed and a centered failure
                        // toast is shown.
                        Loading.dismiss(context)
                        ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Failed)
                    })
        }
    }

    fun share(uri: Uri) {
        // Sends the saved image Uri through the system chooser, and any exception from building or
        // starting the intent is swallowed so the sheet stays open.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "image/*"
            context.startActivity(
                Intent.createChooser(intent, "")
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Handles clicks only while FastClickUtils.isFastClick() returns true; each branch returns, so
     * one click triggers at most one action.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()){
            // Both close buttons dismiss the sheet first and then run endCallback.
            if(v == findViewById<ImageView>(R.id.iv_close) || v == findViewById<ImageView>(R.id.iv_close_share)){
                dismiss()
                endCallback?.invoke()
                return
            }
            if(v == findViewById<FakeBoldTextView>(R.id.tv_share)){
                // Hides the animation layers and the gift panel before revealing the share view,
                // so only the share card stays on screen.
                findViewById<MyPAGView>(R.id.pag_break_gift).visibility = View.INVISIBLE
                findViewById<MyPAGView>(R.id.pag_star).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_open_show_gift).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.cl_share_view).visibility = View.VISIBLE
                return
            }
            if (v == findViewById<View>(R.id.view_click_area)){
                //开礼物
                findViewById<MyPAGView>(R.id.pag_break_gift).visibility = View.VISIBLE
                findViewById<MyPAGView>(R.id.pag_break_gift).play()
                // The gift panel fades in 1240 ms after the break animation starts, independent of
                // the break listener's end callback.
                findViewById<ConstraintLayout>(R.id.cl_open_show_gift).postDelayed(showRunnable, 1240)
                return
            }
            if(v == findViewById<LinearLayout>(R.id.fl_save)){
                //保存到本地
                saveToFile(0)
                return
            }
            if(v == findViewById<LinearLayout>(R.id.fl_share_new)){
                //发HIYA Post
                saveToFile(1)
                return
            }
            if (v == findViewById<LinearLayout>(R.id.fl_share_friend)){
                //分享好友
                saveToFile(2)
                return
            }
        }
    }

    /**
     * Builds a fixed member with two gifts and no download URL, and shows the sheet without an
     * endCallback.
     */
    companion object {
        /**
         * 预览：构造一份硬编码数据展示弹窗。
         */
        fun showPreview(activity: Activity, avatar: String? = null) {
            val data = VipBirthdayGiftJson(
                member = VipMemberJson(
                    mid = 12345678L,
                    name = "Preview User",
                    day = 365,
                    avatar = avatar,
                    birthday_times = 3,
                ),
                gifts = arrayListOf(
                    VipGiftDetailJson(name = "Rose", count = "x99"),
                    VipGiftDetailJson(name = "Crown", count = "x1"),
                ),
                download_url = null,
            )
            VipBirthdayGiftSheet(activity, data).showOption()
        }
    }
}
