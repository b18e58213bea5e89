/*
 * Shows a non-cancelable centered invitation to join a room, and opens that room when the user
 * taps go or when a per-second countdown reaches zero. Invitations arrive as JSON strings through
 * receiveEvent and are shown only when MainActivity is on top. Otherwise, unless the user is
 * already in the invited room, the raw string is cached for showCacheSheet to replay. Attaching
 * starts the countdown, and detaching cancels it and logs a close event.
 */
package com.global.live.ui.chat.chatunion

import android.app.Activity
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.ChatUnionInviteJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.replaceSpan
import com.global.live.analytics.liveEvent
import com.global.live.app.databinding.SheetChatUnionInviteRoomSheetBinding
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * ChatUnion邀请进房
 */
class ChatUnionInviteRoomSheet(activity: Activity,val data: ChatUnionInviteJson) : BaseCenterSheet(activity) {
    /**
     * Filled in initView and shared by the show, go and close events, so all three carry the same
     * fields.
     */
    val eventMap = HashMap<String,Any?>()
    init {
        setCancelable(false)
        // initView reads mBinding, so it depends on getView having assigned the binding before
        // this block runs.
        initView()
    }
    private lateinit var mBinding: SheetChatUnionInviteRoomSheetBinding

    override fun getView(): View {
        val mView =
            SheetChatUnionInviteRoomSheetBinding.inflate(LayoutInflater.from(context), this, false)
                .also {
                    mBinding = it
                }.root
        return mView
    }

    private var timeDownRunnable: Runnable? = null

    /**
     * Created once so that onDetachedFromWindow removes the same Runnable that updateTimeDown
     * posted.
     */
    private fun getTimeDownRunnable(): Runnable {
        if (timeDownRunnable == null) {
            timeDownRunnable = Runnable {
                updateTimeDown()
            }
        }
        return timeDownRunnable!!
    }

    /**
     * Each call schedules the next tick and then shows the value it started with. With countdown 3
     * the label reads (3S), (2S), (1S), (0S) a second apart, and at 0 the room opens automatically
     * and the sheet is dismissed. A null countdown jumps at once.
     */
    private fun updateTimeDown() {
        val countdown = data.countdown ?: 0
        if (countdown > 0) {
            postDelayed(getTimeDownRunnable(), 1000)
            data.countdown = countdown - 1
        } else {
            jump("popup_substitutecall_newuser_go")
        }
        mBinding.tvGo.text = """${resources.getString(R.string.md5_ae890d202ccf35a0d2c0dbc8d596ffa2)}(${countdown}S)"""
    }

    /**
     * from tells the room opener whether the jump came from the countdown or a tap. A non-empty
     * scheme takes precedence over room_id, and the sheet is dismissed even when neither is
     * present.
     */
    private fun jump(from: String) {
        if (data.v_v_scheme.isNullOrEmpty()) {
            data.room_id?.let {
                OpenRoomUtils.openRoom(context, it, from)
            }
        } else {
            HiyaBase.openActivityByUrl(context, data.v_v_scheme)
        }
        dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateTimeDown()
    }

    override fun onDetachedFromWindow() {
        timeDownRunnable?.let { removeCallbacks(it) }
        // Logged on every detach, whether the sheet closed via the close button, the go button or
        // the countdown.
        liveEvent("close", "popup_substitutecall_newuser", eventMap)
        super.onDetachedFromWindow()
    }

    private fun initView() {
        mBinding.tvBubbleMsg.text = data.bubble_msg ?: ""
        val message = SpannableStringBuilder(data.chat_msg ?: "")
        message.replaceSpan(data.name ?: "") {
            ColorSpan(ColorUtils.parseColor("#4DBEFF"))
        }
        mBinding.tvMessage.text = message

        mBinding.ivHeader.glideLoad(data.avatar, null, arrayOf<Transformation<Bitmap>>(CircleCrop()))
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvGo.setOnClickListener {
            liveEvent("go", "popup_substitutecall_newuser", eventMap)
            jump("popup_substitutecall_newuser_click")
        }

        eventMap["host_id"] = data.mid
        eventMap["union_id"] = data.union_id
        eventMap["level"] = data.level
        eventMap["team_id"] = data.team_id
        eventMap["room_id"] = data.room_id
        eventMap["matched_mid"] = data.to_mid
        eventMap["type"] = data.type
        eventMap["corpus_id"] = data.corpus_id
        liveEvent("show", "popup_substitutecall_newuser", eventMap)
    }

    companion object {
        /**
         * Calls unionReceptionMatchAnchor with MainActivity's current tab ID only when
         * MainActivity is on top. The request is bound to that activity's lifecycle, and its
         * result is ignored.
         */
        fun requestUnionReceptionMatchAnchor() {
            val topActivity = ActivityStackManager.getCurrentActivity()
            if (topActivity is MainActivity) {
                topActivity.liveApi
                    .unionReceptionMatchAnchor(topActivity.getCurrentTabID())
                    .mainThread()
                    .compose(topActivity.bindUntilEvent())
                    .progressSubscribe(
                        {},
                        false,
                        {}
                    )
            }
        }

        /**
         * Holds at most one pending invitation, and a newer one overwrites it.
         */
        private var cacheEventData:String? = null

        fun receiveEvent(data: String) {
            showSheet(data)
        }

        private fun showSheet(data: String) {
            MoshiUtils.parseAsync(data, ChatUnionInviteJson::class.java) { bean ->
                val topActivity = ActivityStackManager.getCurrentActivity()
                if (topActivity is MainActivity) {
                    ChatUnionInviteRoomSheet(topActivity,bean).showOption()
                }else if (RoomInstance.getInstance().roomId != bean.room_id){
                    // An invitation for the room the user is already in is dropped rather than
                    // cached.
                    cacheEventData = data
                }
            }
        }

        fun showCacheSheet() {
            cacheEventData?.let {
                showSheet(it)
                cacheEventData = null
            }
        }
    }
}
