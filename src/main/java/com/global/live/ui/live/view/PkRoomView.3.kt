package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.download.DownloaderAssets
import com.global.base.ext.glideLoad
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.base.utils.SVGAUtil
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.utils.NumberUtils
import com.global.live.widget.AsynFrameLayout
import com.global.live.ui.live.mic.PkCountdownView2
import com.global.resource.R
import android.content.Context

class PkRoomView : AsynFrameLayout, View.OnClickListener, PkFlyTargetProvider {
    companion object {}

    constructor(context: Context) : super(context)


    internal lateinit var mBinding: LayoutPkRoomBinding
    private var pkRoomInfoJson: PkRoomInfoJson? = null
    private var animScaleX: ObjectAnimator? = null
    private var animScaleY: ObjectAnimator? = null
    private var bossSeatViewLeft1: PkBossSeatView2? = null
    private var bossSeatViewLeft2: PkBossSeatView2? = null
    private var bossSeatViewLeft3: PkBossSeatView2? = null
    private var bossSeatViewRight1: PkBossSeatView2? = null
    private var bossSeatViewRight2: PkBossSeatView2? = null
    private var bossSeatViewRight3: PkBossSeatView2? = null
    private var pk_countdown: PkCountdownView2? = null

    /**
     * Binds the PK room data. Returns null when the view is not ready yet,
     * the new visibility when it changed, or -1 otherwise.
     */
    fun setData(data: PkRoomInfoJson?): Int? {
        // Nothing is stored while the view is not ready, so a later call must pass the data again.
        if (!isViewReady()) return null
        // Visibility before this call, compared at the end to decide the return value.
        val visibility = visibility
        pkRoomInfoJson = data
        this.mBinding.ivBattleRoyale.glideLoad(pkRoomInfoJson?.title_img)
        // Type 4 alone shows the top line and the royale background.
        this.mBinding.ivTopLine.setVisibility(if (data?.type == 4) 0 else 8)
        this.mBinding.ivPkRoyaleBg.setVisibility(if (data?.type == 4) 0 else 8)
        val pkTime = data?.count_down ?: 0L
        val pkSetCount = data?.pk_info_list?.size ?: 0
        // PK shows only with a positive countdown, at least two team entries and no match in
        // progress. A null data gives a count of zero, so it always takes the hide branch.
        val isShowPk = pkTime > 0 && pkSetCount > 1 && (data == null || data.is_in_match != true)

        if (isShowPk) {
            // The !! cannot fail here because isShowPk already required at least two entries in
            // pk_info_list.
            val pkInfo1 = data?.pk_info_list!![0] // 左队信息
            val pkInfo2 = data.pk_info_list!![1] // 右队信息

            pkInfo1.color = 0
            // Progress bar animations load only when the view turns visible. Repeated updates
            // while it is already shown do not reload them.
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
                GlideLoader.loadWebP(this.mBinding.wivProgressBarCenter, R.drawable.ic_progress_bar_center)
                GlideLoader.loadWebP(
                        mBinding.wivProgressBarStimulateLeft,
                        R.drawable.ic_progress_bar_stimulate_blue
                )
                GlideLoader.loadWebP(
                        mBinding.wivProgressBarStimulateRight,
                        R.drawable.ic_progress_bar_stimulate_red
                )
            }
            // The six seat views are created and added only once, and bossSeatViewLeft3 marks
            // whether that has happened. The left container gets them in order 3, 2, 1 and the
            // right in 1, 2, 3, so the two sides mirror each other.
            if (null == bossSeatViewLeft3) {
                bossSeatViewLeft3 = getBossSeatView()
                bossSeatViewLeft2 = getBossSeatView()
                bossSeatViewLeft1 = getBossSeatView()
                this.mBinding.llBossSeatViewLeft?.addView(bossSeatViewLeft3)
                this.mBinding.llBossSeatViewLeft?.addView(bossSeatViewLeft2)
                this.mBinding.llBossSeatViewLeft?.addView(bossSeatViewLeft1)
                bossSeatViewRight1 = getBossSeatView()
                bossSeatViewRight2 = getBossSeatView()
                bossSeatViewRight3 = getBossSeatView()
                this.mBinding.llBossSeatViewRight?.addView(bossSeatViewRight1)
                this.mBinding.llBossSeatViewRight?.addView(bossSeatViewRight2)
                this.mBinding.llBossSeatViewRight?.addView(bossSeatViewRight3)
            }
            if (0 != pkInfo1.color) { // 已经反转
                setReverse(!Language2Util.isRtl())
                GlideLoader.loadImg(this.mBinding.ivPkRoomLeftBg, R.drawable.ic_pk_mic_red_bg2)
                GlideLoader.loadImg(this.mBinding.ivPkRoomRightBg, R.drawable.ic_pk_mic_blue_bg2)
                GlideLoader.loadImg(this.mBinding.ivProgressBarLeft, R.drawable.ic_progress_bar_red)
                GlideLoader.loadImg(this.mBinding.ivProgressBarRight, R.drawable.ic_progress_bar_blue)
                this.mBinding.ivBarLeftArrow1?.setImageResource(R.drawable.ic_progress_bar_red_arrow)
                this.mBinding.ivBarLeftArrow2?.setImageResource(R.drawable.ic_progress_bar_red_arrow2)
                this.mBinding.ivBarRightArrow1?.setImageResource(R.drawable.ic_progress_bar_blue_arrow)
                this.mBinding.ivBarRightArrow2?.setImageResource(R.drawable.ic_progress_bar_blue_arrow2)

                bossSeatViewLeft1?.setImageResource(R.drawable.ic_boss_seat_right1, true)
                bossSeatViewLeft2?.setImageResource(R.drawable.ic_boss_seat_right2, true)
                bossSeatViewLeft3?.setImageResource(R.drawable.ic_boss_seat_right3, true)
                bossSeatViewRight1?.setImageResource(R.drawable.ic_boss_seat_left1, false)
                bossSeatViewRight2?.setImageResource(R.drawable.ic_boss_seat_left2, false)
                bossSeatViewRight3?.setImageResource(R.drawable.ic_boss_seat_left3, false)

                if ((pkInfo1.medical_buff_count_down ?: 0L) > 0) {
                    // The view's context must be an Activity, or this cast throws.
                    val context = this.context as Activity
                    // When the asset has no local path yet, it is downloaded and loaded on
                    // completion. A failed download leaves the buff image as it was.
                    if (DownloaderAssets.getFilePath(context, 10020L) == null) {
                        DownloaderAssets.download(
                                context,
                                10020L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffLeft, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffLeft,
                                DownloaderAssets.getFilePath(context, 10020L)
                        )
                    }
                } else {
                    // No buff countdown clears any buff image left from an earlier update.
                    mBinding.ivPkBuffLeft.setImageDrawable(null)
                }

                if ((pkInfo2.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    if (DownloaderAssets.getFilePath(context, 10021L) == null) {
                        DownloaderAssets.download(
                                context,
                                10021L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffRight, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffRight,
                                DownloaderAssets.getFilePath(context, 10021L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffRight.setImageDrawable(null)
                }
            } else {
                // Seat sides follow layout direction, so RTL locales swap them.
                setReverse(Language2Util.isRtl())
                GlideLoader.loadImg(this.mBinding.ivPkRoomLeftBg, R.drawable.ic_pk_mic_blue_bg2)
                GlideLoader.loadImg(this.mBinding.ivPkRoomRightBg, R.drawable.ic_pk_mic_red_bg2)
                GlideLoader.loadImg(this.mBinding.ivProgressBarLeft, R.drawable.ic_progress_bar_blue)
                GlideLoader.loadImg(this.mBinding.ivProgressBarRight, R.drawable.ic_progress_bar_red)

                this.mBinding.ivBarLeftArrow1?.setImageResource(R.drawable.ic_progress_bar_blue_arrow)
                this.mBinding.ivBarLeftArrow2?.setImageResource(R.drawable.ic_progress_bar_blue_arrow2)
                this.mBinding.ivBarRightArrow1?.setImageResource(R.drawable.ic_progress_bar_red_arrow)
                this.mBinding.ivBarRightArrow2?.setImageResource(R.drawable.ic_progress_bar_red_arrow2)

                bossSeatViewLeft1?.setImageResource(R.drawable.ic_boss_seat_left1, false)
                bossSeatViewLeft2?.setImageResource(R.drawable.ic_boss_seat_left2, false)
                bossSeatViewLeft3?.setImageResource(R.drawable.ic_boss_seat_left3, false)
                bossSeatViewRight1?.setImageResource(R.drawable.ic_boss_seat_right1, true)
                bossSeatViewRight2?.setImageResource(R.drawable.ic_boss_seat_right2, true)
                bossSeatViewRight3?.setImageResource(R.drawable.ic_boss_seat_right3, true)

                if ((pkInfo1.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    if (DownloaderAssets.getFilePath(context, 10020L) == null) {
                        DownloaderAssets.download(
                                context,
                                10020L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffLeft, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffLeft,
                                DownloaderAssets.getFilePath(context, 10020L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffLeft.setImageDrawable(null)
                }


                if ((pkInfo2.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    if (DownloaderAssets.getFilePath(context, 10021L) == null) {
                        DownloaderAssets.download(
                                context,
                                10021L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffRight, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffRight,
                                DownloaderAssets.getFilePath(context, 10021L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffRight?.setImageDrawable(null)
                }
            }

            val type = data?.type
            val background = data?.background
            // A custom background applies only to type 2 with a non-empty URL. Otherwise the side
            // backgrounds are shown and the custom image is released.
            if (type == 2 && !background.isNullOrEmpty()) {
                mBinding.wivPkRoomBg?.visibility = VISIBLE
                mBinding.ivPkRoomLeftBg?.visibility = INVISIBLE
                mBinding.ivPkRoomRightBg?.visibility = INVISIBLE
                mBinding.wivPkRoomBg?.setImageURI(data?.background)
            } else {
                mBinding.wivPkRoomBg?.visibility = View.GONE
                mBinding.ivPkRoomLeftBg?.visibility = VISIBLE
                mBinding.ivPkRoomRightBg?.visibility = VISIBLE
                mBinding.wivPkRoomBg?.setImageDrawable(null)
            }

            mBinding.avatarPkLeft?.setAvatar(pkInfo1.room_owner?.avatar)
            mBinding.avatarPkRight?.setAvatar(pkInfo2.room_owner?.avatar)

            // A missing countdown is passed as 0.
            pk_countdown?.setData(data?.count_down ?: 0L)
            animGainBuff(pkInfo1, pkInfo2)

            // 左1位分数、头像
            if (pkInfo1.rank?.size ?: 0 > 0) {
                // Seats fill from rank by index. A team with fewer than three ranked entries gets
                // null on the remaining seats, which clears them.
                bossSeatViewLeft1?.setData(pkInfo1.rank?.get(0))
            } else {
                bossSeatViewLeft1?.setData(null)
            }

            // 左2位分数、头像
            if (pkInfo1.rank?.size ?: 0 > 1) {
                bossSeatViewLeft2?.setData(pkInfo1.rank?.get(1))
            } else {
                bossSeatViewLeft2?.setData(null)
            }

            // 左3位分数、头像
            if (pkInfo1.rank?.size ?: 0 > 2) {
                bossSeatViewLeft3?.setData(pkInfo1.rank?.get(2))
            } else {
                bossSeatViewLeft3?.setData(null)
            }

            // 右1位分数、头像
            if (pkInfo2.rank?.size ?: 0 > 0) {
                bossSeatViewRight1?.setData(pkInfo2.rank?.get(0))
            } else {
                bossSeatViewRight1?.setData(null)
            }

            // 右2位分数、头像
            if (pkInfo2.rank?.size ?: 0 > 1) {
                bossSeatViewRight2?.setData(pkInfo2.rank?.get(1))
            } else {
                bossSeatViewRight2?.setData(null)
            }

            // 右3位分数、头像
            if (pkInfo2.rank?.size ?: 0 > 2) {
                bossSeatViewRight3?.setData(pkInfo2.rank?.get(2))
            } else {
                bossSeatViewRight3?.setData(null)
            }

            // Equal scores, including both zero, give an even split here, which also keeps the
            // division below from ever running as 0/0.
            if (pkInfo1.score == pkInfo2.score) {
                (mBinding.flPkProgressBarLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.5f
                (mBinding.flPkProgressBarRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.5f
                mBinding.wivProgressBarStimulateLeft.visibility = GONE
                mBinding.wivProgressBarStimulateRight.visibility = GONE
            } else {
                // share of the left score, then mapped into [minPercent, 1 - minPercent]
                val scorePercent = (pkInfo1.score ?: 0L).toFloat() / ((pkInfo1.score ?: 0L) + (pkInfo2.score ?: 0L))

                // Keeps each bar at least getMinPercent() wide. With getMinPercent() at 0.1 and
                // scores 30 vs 10, scorePercent is 0.75, so left = 0.1 + 0.8 * 0.75 = 0.7 and
                // right = 0.3.
                val leftPercent = getMinPercent() + ((1 - getMinPercent() * 2) * scorePercent)
                val rightPercent = 1 - leftPercent

                (mBinding.flPkProgressBarLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = leftPercent
                (mBinding.flPkProgressBarRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = rightPercent

                // The stimulate animation plays only on the side that leads.
                if (scorePercent < 0.5f) {
                    mBinding.wivProgressBarStimulateLeft.visibility = GONE
                    mBinding.wivProgressBarStimulateRight.visibility = VISIBLE
                } else if (scorePercent > 0.5f) {
                    mBinding.wivProgressBarStimulateLeft.visibility = VISIBLE
                    mBinding.wivProgressBarStimulateRight.visibility = GONE
                } else {
                    mBinding.wivProgressBarStimulateLeft.visibility = GONE
                    mBinding.wivProgressBarStimulateRight.visibility = GONE
                }
            }

            // Setting matchConstraintPercentWidth on the existing params does not relayout by
            // itself, so both bars must be asked to relayout.
            mBinding.flPkProgressBarLeft.requestLayout()
            mBinding.flPkProgressBarRight.requestLayout()

            val pkRoomLevel = pkInfo1.pk_level
//            可显示PK段位
            if (null != pkRoomLevel && data.type == 1) {
                pk_countdown?.setPkRoomDownVisibility(View.VISIBLE)
                GlideLoader.loadImg(mBinding.wivRankIcon, pkRoomLevel.level_icon)
                // Ranks 1 to 999 show as numbers. Zero, negative, null or larger ranks all show
                // "999+".
                if ((pkRoomLevel.pk_rank ?: 0L) in 1L..999L) {
                    mBinding.tvPkRank?.text = pkRoomLevel.pk_rank?.toString() ?: "999+"
                } else {
                    mBinding.tvPkRank?.text = "999+"
                }

                // A null or non-positive score shows "0" rather than a formatted value.
                if (pkRoomLevel.pk_score ?: 0L > 0) {
                    mBinding.tvPkPoints?.text = NumberUtils.getTwoStepStr(pkRoomLevel.pk_score ?: 0L)
                } else {
                    mBinding.tvPkPoints?.text = "0"
                }

                // A missing diff_score is shown as 0.
                mBinding.tvPointsForThisVictory?.text = context.getString(R.string.points_for_this_victory, (pkRoomLevel.diff_score?:0).toString())


                // showPkRoomBg runs only while isPkRoomShowLevel is false.
                if (!RoomViewInstance.getInstance().isPkRoomShowLevel) { // 可显示
                    showPkRoomBg()
                }

                val pkGiftList = data.pk_gift_list
                // At most the first two gifts are shown. With an empty or null list both price
                // frames stay INVISIBLE, keeping their layout space.
                if (!pkGiftList.isNullOrEmpty()) {
                    mBinding.flPkGiftPrice1?.visibility = VISIBLE
                    var pkRoomGiftBean = pkGiftList[0]
                    mBinding.tvPkGiftPrice1?.text = pkRoomGiftBean.cost.toString()
                    GlideLoader.loadImg(mBinding.pkGiftIcon1, pkRoomGiftBean.thumb_url)
                    if (pkGiftList.size > 1) {
                        mBinding.flPkGiftPrice2?.visibility = VISIBLE
                        pkRoomGiftBean = pkGiftList[1]
                        mBinding.tvPkGiftPrice2?.text = pkRoomGiftBean.cost.toString()
                        GlideLoader.loadImg(mBinding.pkGiftIcon2, pkRoomGiftBean.thumb_url)
                    }
                } else {
                    mBinding.flPkGiftPrice1?.visibility = INVISIBLE
                    mBinding.flPkGiftPrice2?.visibility = INVISIBLE
                }
            } else {
//                不可显示PK段位
                hidePkRoomBg()
                pk_countdown?.setPkRoomDownVisibility(View.GONE)
                // Without a displayable level, isPkRoomShowLevel is reset to whether the room is
                // TYPE_SING. The hide branch does the same.
                RoomViewInstance.getInstance().isPkRoomShowLevel =
                    RoomInstance.getInstance().type == RoomInstance.TYPE_SING

            }

            // The progress frame always comes from the left team's entry.
            mBinding.wivPkProgressBar?.setImageURI(pkInfo1.pk_frame_url)
        } else {
            // Resets position and alpha so the next time the view is shown it starts from its
            // default placement.
            releaseAnim()
            setX(0f)
            setAlpha(1f)
            // The stimulate animations are released only on the change to GONE, not on every
            // hidden update.
            if (this.visibility != View.GONE){
                setVisibility(View.GONE)
                GlideLoader.loadWebP(mBinding.wivProgressBarCenter, R.drawable.ic_progress_bar_center)

                GlideLoader.loadWebP(mBinding.wivProgressBarStimulateLeft, null)

                GlideLoader.loadWebP(mBinding.wivProgressBarStimulateRight, null)
            }

            hideSendGiftGuide()

            animScaleX?.cancel()
            animScaleY?.cancel()
            mBinding.ivSendGift?.setVisibility(View.GONE)
            mBinding.tvSendGift?.setText(R.string.Send_Gift)
            if (mBinding.ivPkRoomBg?.visibility == View.VISIBLE) {
                hidePkRoomBg()
            }
            RoomViewInstance.getInstance().isPkRoomShowLevel =
                RoomInstance.getInstance().type == RoomInstance.TYPE_SING
            // Releases all PK images so nothing stale shows when the PK view returns.
            mBinding.ivPkBuffLeft?.setImageDrawable(null)
            mBinding.ivPkBuffRight?.setImageDrawable(null)
            mBinding.wivPkRoomBg?.setImageDrawable(null)
            mBinding.ivPkRoomLeftBg?.setImageDrawable(null)
            mBinding.ivPkRoomRightBg?.setImageDrawable(null)
        }

        // Runs for both shown and hidden states.
        updateBoosted()

        // Runs after both branches, so type 4 always ends with the side backgrounds GONE. Every
        // other type ends with them VISIBLE, overriding whatever the branches above set.
        mBinding.ivPkRoomLeftBg.visibility = if (data?.type == 4) View.GONE else View.VISIBLE
        mBinding.ivPkRoomRightBg.visibility = if (data?.type == 4) View.GONE else View.VISIBLE
        // Returns the new visibility only if this call changed it.
        if (visibility != this.visibility) {
            return this.visibility
        }
        return -1
    }
}
