/*
 * Shows lucky-gift pendant items in a looping banner, choosing one of three layouts from each
 * item's viewType: activation, warm-up or review. All three holders share a base that loads the
 * background image and opens the item's url when tapped. The warm-up holder draws the prize pool
 * as one digit image per digit and runs a once-a-second countdown until it reaches zero. The
 * review holder cycles through the first three avatars with a fade-in, pause and fade-out loop
 * driven by two reused animators. Each holder stops its posted callbacks and animators when its
 * view leaves the window.
 */
package com.global.live.ui.live.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.json.live.LuckyTreasureHuntPendantJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.UIPxUtils
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.room.R
import com.global.live.room.utils.LiveUtils
import com.global.live.ui.live.view.LuckyGiftActivationLayout
import com.global.live.utils.NumberUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.youth.banner.adapter.BannerAdapter
import org.json.JSONObject

class LuckyGiftBannerAdapter(list: ArrayList<LuckyTreasureHuntPendantJson>) :
    BannerAdapter<LuckyTreasureHuntPendantJson, BaseViewHolder<LuckyTreasureHuntPendantJson>>(list) {
    override fun getItemViewType(position: Int): Int {
        // The banner loops, so the adapter position must be mapped back to an index in the data
        // list before the item is read.
        val realPosition = getRealPosition(position)
        // A null viewType becomes 0, which falls through to the review layout in onCreateHolder.
        return getData(realPosition).viewType ?: 0
    }

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<LuckyTreasureHuntPendantJson> {
        // Maps 1 to activation and 2 to warm-up; every other value, including 0, gets the review
        // layout. The non-null assertion on parent throws if the banner ever passes null.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent?.context!!).inflate(
                    R.layout.item_live_banner_lucky_activation,
                    parent, false
                )
                return ActivationHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent?.context!!)
                    .inflate(R.layout.item_live_banner_lucky_warmup, parent, false)
                return WarmupHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent?.context!!)
                    .inflate(R.layout.item_live_banner_lucky_review, parent, false)
                return ReviewHolder(view)
            }

        }
    }

    override fun onBindView(
        holder: BaseViewHolder<LuckyTreasureHuntPendantJson>?,
        data: LuckyTreasureHuntPendantJson?,
        position: Int,
        size: Int
    ) {
        // Binding is left to each holder subclass.
        holder?.bind(data, position)
    }


    /**
     * Base holder for all three layouts. mItem holds the item from the latest bind so that the
     * click handler and the subclass timers read current data.
     */
    open class Holder(view: View) : BaseViewHolder<LuckyTreasureHuntPendantJson>(view) {
        var mItem: LuckyTreasureHuntPendantJson? = null
        var ivLuckyGiftBg: ImageView = view.findViewById(R.id.iv_lucky_gift_bg)
        init {
            itemView.setOnClickListener {
                // The event is sent and the page opened only when FastClickUtils.isFastClick()
                // returns true.
                if (FastClickUtils.isFastClick()) {
                    val param = HashMap<String, Any?>()
                    // The analytics event records which layout was tapped. A null item sends a
                    // null type and a null url.
                    param["type"] = mItem?.viewType
                    itemView.context.liveEvent("click", "room_pendant", param)
                    val extras = JSONObject()
                    // Tags the opened page as reached from the pendant.
                    extras.put("from", "pendant")
                    HiyaBase.openActivityByUrl(itemView.context, mItem?.url, null, null, extras, false)
                }
            }
        }
        override fun bind(item: LuckyTreasureHuntPendantJson?, position: Int) {
            this.mItem = item
            ivLuckyGiftBg.glideLoad(item?.back_ground)
        }

    }

    class WarmupHolder(view: View) : Holder(view) {
        init {
            // The gradient colours are set once per holder because they never depend on the bound
            // item.
            val tvPrizePool: GradientVerticalTextView =
                itemView.findViewById(R.id.tv_item_prize_pool)
            tvPrizePool.setColors(
                intArrayOf(
                    ColorUtils.parseColor("#FF0000"),
                    ColorUtils.parseColor("#6A0000")
                )
            )
        }

        override fun bind(item: LuckyTreasureHuntPendantJson?, position: Int) {
            super.bind(item, position)
            // A missing pool shows as the single digit 0.
            val totalPool = item?.total_pool ?: 0L
            val str: String = totalPool.toString()
            val tvPrizePool: GradientVerticalTextView =
                itemView.findViewById(R.id.tv_item_prize_pool)
            // Uses the localized text from msg_map and falls back to the title. An empty string is
            // shown when neither yields text.
            tvPrizePool.text = Language2Util.getStrByLanguage(item?.msg_map, item?.title) ?: ""
            // If the digit count still matches the number of image views, each image is updated in
            // place and no views are rebuilt. For example, going from 1234 to 5678 keeps the four
            // existing views.
            if (str.length == itemView.findViewById<FrameLayout>(R.id.ll_item_total_pool).childCount) {
                // Same digit count: reuse the existing digit images
                var j = 0
                for (i in str.indices) {
                    val digit = str.get(i)
                    val childAt =
                        itemView.findViewById<FrameLayout>(R.id.ll_item_total_pool).getChildAt(j)
                    (childAt as ImageView).setImageResource(
                        LiveUtils.getLuckyGiftReviewImg(
                            NumberUtils.parseInt(digit.toString())
                        )
                    )
                    j++
                }
            } else {
                // When the count changes, the views are rebuilt on a posted runnable. That
                // runnable clears again first, so if several binds queue runnables before they
                // run, only the last set of digits remains.
                itemView.findViewById<FrameLayout>(R.id.ll_item_total_pool).removeAllViews()
                itemView.findViewById<FrameLayout>(R.id.ll_item_total_pool).post {
                    itemView.findViewById<FrameLayout>(R.id.ll_item_total_pool).removeAllViews()
                    var w = 0
                    for (index in str.indices) {
                        val digit = str.get(index)
                        val imageView = ImageView(itemView.context)
                        imageView.setImageResource(
                            LiveUtils.getLuckyGiftReviewImg(
                                NumberUtils.parseInt(
                                    digit.toString()
                                )
                            )
                        )
                        // Each digit is 10dp by 15dp, and each starts 8dp further along than the
                        // one before, so the digits overlap slightly. For 1234 the start margins
                        // are 0, 8, 16 and 24dp.
                        val layoutParams = FrameLayout.LayoutParams(
                            UIPxUtils.getDp10(), UIPxUtils.getDp15()
                        )
                        layoutParams.marginStart = w
                        w += UIPxUtils.getDp8()
                        imageView.layoutParams = layoutParams
                        itemView.findViewById<FrameLayout>(R.id.ll_item_total_pool)
                            .addView(imageView)
                    }
                }
            }
            // Starts or refreshes the countdown for the newly bound item.
            update()
        }

        val updateRun = Runnable { update() }
        fun update() {
            // Removes any pending tick first, so repeated binds never leave more than one tick
            // loop running.
            itemView.removeCallbacks(updateRun)
            val activity_date = mItem?.activity_date

            // A non-empty activity_date is shown as fixed text, and no timer is started.
            if (activity_date?.isNotEmpty() == true) {
                val tv_item_count_down =
                    itemView.findViewById<FakeBoldTextView>(R.id.tv_item_count_down)
                tv_item_count_down.text = activity_date
            } else {
                val count_down = mItem?.count_down ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                val updateTime = mItem?.updateTime ?: 0L
                // Remaining seconds equal count_down minus the whole seconds since updateTime. For
                // example, count_down 120 with updateTime 30 seconds ago gives 90. A zero
                // updateTime makes the elapsed time huge, so the label blanks.
                val left = count_down - (currentTimeMillis - updateTime) / 1000
                if (left > 0) {
                    itemView.findViewById<FakeBoldTextView>(R.id.tv_item_count_down).text =
                        NumberUtils.getCountdownString3(left)
                    // Re-runs itself every second while time remains. The chain stops once left is
                    // zero or less.
                    itemView.postDelayed(updateRun, 1000)
                } else {
                    //结束了
                    itemView.findViewById<FakeBoldTextView>(R.id.tv_item_count_down).text =
                        ""
                }
            }

        }

        override fun onViewDetachedFromWindow() {
            // Stops the tick loop while the view is off screen.
            itemView.removeCallbacks(updateRun)
            super.onViewDetachedFromWindow()
        }
    }

    class ActivationHolder(view: View) : Holder(view) {

        override fun bind(item: LuckyTreasureHuntPendantJson?, position: Int) {
            super.bind(item, position)
        }

    }

    /**
     * Rotates avatars on the review layout. An attach listener restarts the loop when a recycled
     * view comes back on screen.
     */
    class ReviewHolder(view: View) : Holder(view) {
        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts only if there are enough avatars and neither fade is already
                    // running, so the loop is never started twice.
                    if (hasAvatars() && objectAnimator1?.isStarted != true && objectAnimator2?.isStarted != true) {
                        play1()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Detaching uses the same cleanup as the holder callback and cancels both
                    // fades.
                    this@ReviewHolder.onViewDetachedFromWindow()
                }
            })
        }

        private fun hasAvatars(): Boolean {
            val avatar = mItem?.avatar
            // Rotation needs at least three avatars. Fewer than three, or a null or empty list,
            // disables it.
            return !(avatar.isNullOrEmpty() || avatar.size < 3)
        }

        var index = 0
        override fun bind(item: LuckyTreasureHuntPendantJson?, position: Int) {
            super.bind(item, position)
            // Every new item restarts the rotation at the first avatar.
            index = 0
            setData()
            if (hasAvatars()) play1()
        }

        fun setData() {
            val avatar = mItem?.avatar
            // Fewer than three avatars stops the rotation and hides the layout's previous content.
            if (avatar.isNullOrEmpty() || avatar.size < 3) {
                itemView.removeCallbacks(updateRun)
                objectAnimator1?.cancel()
                objectAnimator2?.cancel()
                itemView.findViewById<LuckyGiftActivationLayout>(R.id.luckyGiftActivationLayout1).alpha =
                    0f
                return
            }
            // Passes a one-based rank with the avatar at index, then sets alpha to 0 so that play1
            // can fade it in.
            itemView.findViewById<LuckyGiftActivationLayout>(R.id.luckyGiftActivationLayout1)
                .setData(index + 1, avatar[index])
            itemView.findViewById<LuckyGiftActivationLayout>(R.id.luckyGiftActivationLayout1).alpha =
                0f

        }

        var objectAnimator1: ObjectAnimator? = null
        fun play1() {
            // The animator is created once and reused, so the listener is attached only once.
            if (objectAnimator1 == null) {
                objectAnimator1 = ObjectAnimator.ofFloat(
                    itemView.findViewById<LuckyGiftActivationLayout>(R.id.luckyGiftActivationLayout1),
                    "alpha",
                    0f,
                    1f
                )
                objectAnimator1?.duration = 320
                objectAnimator1?.addListener(object : Animator.AnimatorListener {
                    var canceled = false
                    override fun onAnimationStart(animation: Animator) {
                        canceled = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Cancelling an animator also calls onAnimationEnd. The flag stops a
                        // cancelled fade from scheduling the next step.
                        if (canceled) return
                        // Holds the fully shown avatar for 360ms, then posts updateRun, which
                        // starts the fade-out in play2.
                        itemView.postDelayed(updateRun, 360)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        canceled = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            objectAnimator1?.start()
        }

        var objectAnimator2: ObjectAnimator? = null
        /**
         * Fades the current avatar out. When the fade ends, the listener moves to the next avatar,
         * loads it with setData and fades it in with play1, which closes the loop.
         */
        fun play2() {
            index = (index + 1) % 3
            if (objectAnimator2 == null) {
                objectAnimator2 = ObjectAnimator.ofFloat(
                    itemView.findViewById<LuckyGiftActivationLayout>(R.id.luckyGiftActivationLayout1),
                    "alpha",
                    1f,
                    0f
                )
                objectAnimator2?.duration = 320
                objectAnimator2?.addListener(object : Animator.AnimatorListener {
                    var canceled = false
                    override fun onAnimationStart(animation: Animator) {
                        canceled = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // As in play1, a cancelled fade-out must not advance the rotation.
                        if (canceled) return
                        index = (index + 1) % 3
                        setData()
                        play1()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        canceled = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            objectAnimator2?.start()
        }

        /**
         * Unlike WarmupHolder's updateRun, this runnable fades the avatar out instead of
         * refreshing a countdown.
         */
        val updateRun = Runnable { play2() }
        override fun onViewDetachedFromWindow() {
            // Removes the pending hold and cancels both fades, so no callback touches the view
            // after it leaves the window.
            itemView.removeCallbacks(updateRun)
            objectAnimator1?.cancel()
            objectAnimator2?.cancel()
            super.onViewDetachedFromWindow()
        }
    }
}
