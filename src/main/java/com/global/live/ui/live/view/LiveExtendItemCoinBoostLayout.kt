/*
 * Shows a coin boost card countdown as one item in the extension row. setData stores a
 * PkCoinBoostJson and restarts a main-thread countdown that writes the seconds left into tv_time
 * each second and then invokes callback, which the parent uses to remove this item. A click asks
 * the API for a remind message using the stored privilege_id, then shows either the returned toast
 * or a PkGoldCoinBoostSheet. Detaching cancels the countdown.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.json.live.PkCoinBoostJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.api.live.RoomLiveApi
import com.global.live.room.R
import com.global.live.ui.live.sheet.PkGoldCoinBoostSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @desc 金币加速卡
 */
class LiveExtendItemCoinBoostLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    itemData: LiveExtendFunctionLayout.ExtendBean? = null,
    val callback: (() -> Unit)
) : LiveExtendItemLayout(
    context,
    attrs,
    itemData,
    R.layout.view_live_extend_funciton_item_coin_boost
) {
    /**
     * Read by the click handler; until setData receives a PkCoinBoostJson, privilege_id is sent as
     * null.
     */
    private var mData: PkCoinBoostJson? = null

    /**
     * The running countdown is cancelled before a new one starts, so only one coroutine updates
     * the text.
     */
    private var mJob: Job? = null

    private val mRoomLiveApi: RoomLiveApi by lazy { RoomLiveApi() }

    /**
     * Looked up during construction, so the layout given to the superclass must contain tv_time.
     */
    private val mTimeText: TextView = findViewById(R.id.tv_time)

    init {
        setOnClickListener {
            mRoomLiveApi.livePkCoinsGingerRemindMsg(
                mData?.privilege_id,
                1,
                HiyaBase.getRoomId?.invoke()
            )
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({
                    // A null response is ignored.
                    it ?: return@subscribe
                    if (!it.toast.isNullOrEmpty()) {
                        ToastUtil.showLENGTH_SHORT(it.toast)
                    } else {
                        // The context must be an Activity, or this cast throws.
                        PkGoldCoinBoostSheet(context as Activity).apply {
                            showOption()
                            setData(it, 1)
                        }
                    }
                }, { ToastUtil.showLENGTH_SHORT(it) })
        }
    }

    override fun setData(data: Any?) {
        // Data of any other type is ignored, leaving the previous data and countdown as they were.
        if (data is PkCoinBoostJson) {
            mData = data
            setCountDown(data?.count_down)
        }
    }

    private fun setCountDown(time: Int?) {
        // A null count_down keeps the current countdown running.
        if (time == null) {
            return
        }
        mJob?.cancel()
        mJob = CoroutineScope(Dispatchers.Main)
            .launch {
                // 每秒刷新剩余时间，结束后通知外部
                var countDown = time
                // With time 3, it shows 3s, 2s and 1s for a second each, then calls callback. With
                // time 0 or less, it calls callback at once without touching the text.
                while (countDown > 0) {
                    mTimeText.text = "${countDown}s"
                    delay(1000)
                    countDown--
                }
                callback.invoke()
            }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops callback from firing after the view leaves the window; the
        // countdown does not restart if the view is attached again.
        mJob?.cancel()
        super.onDetachedFromWindow()
    }
}
