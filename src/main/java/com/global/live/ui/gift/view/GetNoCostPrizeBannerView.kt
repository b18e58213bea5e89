/*
 * Shows a banner with ticket and coin counts from a TreasureGiftNoCostResJson, and counts each one
 * up from its earlier value when the data reports an increase. setData runs everything: it cancels
 * pending work from a prior call and stores the click URL. It then starts up to two ValueAnimators
 * for the text and plays the matching PAG views, and posts runnables that hide and stop those
 * views after 2000 ms. cancelAnimator stops the counters and drops the pending runnables.
 */
package com.global.live.ui.gift.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.TreasureGiftNoCostResJson
import com.global.live.room.databinding.ViewGetNocostPrizeBannerBinding
import com.global.resource.R
import org.libpag.PAGFile

/**
 * 领取免费礼物banner
 */
class GetNoCostPrizeBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewGetNocostPrizeBannerBinding

    private var mTicketAnimator: ValueAnimator? = null
    private var mCoinAnimator: ValueAnimator? = null
    private var mUrl: String? = null

    private val mTicketRunnable = Runnable {
        with(mBinding) {
            pagTicket.isVisible = false
            pagTicket.stop()
        }
    }

    private val mCoinRunnable = Runnable {
        with(mBinding) {
            pagCoin.isVisible = false
            pagCoin.stop()
        }
    }


    init {
        mBinding = ViewGetNocostPrizeBannerBinding.inflate(LayoutInflater.from(context), this, true)
        val pagFile1 = PAGFile.Load(context.assets, "anim/ticket_add.pag")
        val pagFile2 = PAGFile.Load(context.assets, "anim/ticket_add.pag")
        with(mBinding) {
            pagTicket.composition = pagFile1
            // A repeat count of 0 makes these PAG views loop, so the delayed runnables posted by
            // setData are what stop them.
            pagTicket.repeatCount = 0
            pagCoin.composition = pagFile2
            pagCoin.repeatCount = 0
            ivBg.glideLoad(
                R.drawable.ic_free_prize_bg,
                8.dp, 8.dp,
                8.dp, 8.dp
            )
            // Clicks open the URL from the latest setData; with no data yet or a null url, nothing
            // happens.
            ivBg.setOnClickListener {
                mUrl?.let { url ->
                    HiyaBase.openActivityByUrl(context, url)
                }
            }
        }
    }


    fun setData(data: TreasureGiftNoCostResJson) {
        // Clearing earlier runnables and animators first keeps a prior call from hiding the new
        // PAG views early or overwriting the new counts.
        removeCallbacks(mTicketRunnable)
        removeCallbacks(mCoinRunnable)
        mTicketAnimator?.cancel()
        mCoinAnimator?.cancel()
        mUrl = data.url
        // Missing values count as 0. Example: tickets 10 with add_tickets 3 counts the text from 7
        // to 10; add_tickets 0 writes 10 at once.
        val addTicket = data.add_tickets ?: 0
        val tickets = data.tickets ?: 0
        if (addTicket > 0) {
            val start = tickets - addTicket
            animateTicketChange(start, tickets)
        } else {
            mBinding.tvTicket.text = tickets.toString()
        }
        val addCoin = data.add_quotas ?: 0
        val quotas = data.quotas ?: 0
        if (addCoin > 0) {
            val start = quotas - addCoin
            animateCoinChange(start, quotas)
        } else {
            mBinding.tvCoin.text = quotas.toString()
        }
        if (addTicket > 0) {
            mBinding.pagTicket.isVisible = true
            mBinding.pagTicket.play()
        }
        if (addCoin > 0) {
            mBinding.pagCoin.isVisible = true
            mBinding.pagCoin.play()
        }
        // Both runnables are posted on every call, even when neither PAG view started, so visible
        // PAG views hide 2000 ms after the latest call.
        postDelayed(mTicketRunnable, 2000)
        postDelayed(mCoinRunnable, 2000)
    }

    private fun animateTicketChange(start: Int, end: Int) {
        mTicketAnimator = ValueAnimator.ofInt(start, end).apply {
            duration = 2000
            addUpdateListener { animator ->
                mBinding.tvTicket.text = (animator.animatedValue as Int).toString()
            }
            start()
        }
    }

    private fun animateCoinChange(start: Int, end: Int) {
        mCoinAnimator = ValueAnimator.ofInt(start, end).apply {
            duration = 2000
            addUpdateListener { animator ->
                mBinding.tvCoin.text = (animator.animatedValue as Int).toString()
            }
            start()
        }
    }


    /**
     * Leaves the counts wherever they stopped and does not change the visibility of the PAG views.
     */
    fun cancelAnimator() {
        mTicketAnimator?.cancel()
        mCoinAnimator?.cancel()
        removeCallbacks(mTicketRunnable)
        removeCallbacks(mCoinRunnable)
    }

}
