/*
 * Draws a spinning wheel with one filled pie slice per member in play and that member's avatar
 * near the rim, then spins the whole view to land on a chosen member. setData or setResultData
 * stores the circle info and calls update. update picks the members still in play, records
 * removeIndex, rebuilds the slice paths and avatar children, and invalidates so onDraw fills the
 * slices. update needs the size captured in onSizeChanged, which replays setData once a size
 * exists. wheel then animates the view's rotation and reports eliminatedIndex through animationEnd
 * when it stops.
 */
package com.global.live.ui.live.game.wheel

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.live.json.account.MemberJson
import com.global.base.json.live.CircleInfoJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.RatioLayout
import com.global.live.ui.live.view.LiveAvatarView
import com.global.resource.R

import kotlin.math.cos
import kotlin.math.sin

class WheelFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RatioLayout(context, attrs, defStyleAttr) {
    var circleInfoJson: CircleInfoJson? = null
    var animationEnd: ((eliminatedIndex: Int) -> Unit)? = null
    var isPlay = false
    private var paint = Paint()

    var arcList = arrayListOf<Path>()
    /**
     * Position in the result's lose_user list whose member this round removes; members at lower
     * positions count as already gone and are left off the wheel.
     */
    var eliminatedIndex = 0
    private var rect: RectF? = null
    /**
     * Twelve slice fill colours; onDraw cycles through them by slice index, so slice 12 reuses the
     * first colour.
     */
    private val colorLine = intArrayOf(
        ColorUtils.parseColor("#8B57E7"),
        ColorUtils.parseColor("#D372FF"),
        ColorUtils.parseColor("#F9768E"),
        ColorUtils.parseColor("#FCA673"),
        ColorUtils.parseColor("#FAD669"),
        ColorUtils.parseColor("#6BCFAA"),
        ColorUtils.parseColor("#588DEE"),
        ColorUtils.parseColor("#FCA673"),
        ColorUtils.parseColor("#6C6DF8"),
        ColorUtils.parseColor("#F576C6"),
        ColorUtils.parseColor("#FAD669"),
        ColorUtils.parseColor("#6BCFAA")
    )
    var dp1 = 1
    /**
     * Index in selectsUsers of the member matching lose_user[eliminatedIndex]; wheel,
     * rotationWheel and gerRomoveMember default to it.
     */
    var removeIndex = 0
    val selectsUsers = arrayListOf<MemberJson>()

    var objectAnimator: ObjectAnimator

    init {
        // ViewGroups skip onDraw by default, and the slices are painted there, so drawing has to
        // be enabled.
        setWillNotDraw(false)
        dp1 = UIUtils.dpToPx(1f)
        paint.apply {
            isAntiAlias = true
            style = android.graphics.Paint.Style.FILL
        }
        // Animates this view's own rotation, so the slices and avatar children turn together;
        // wheel replaces the 0 to 360 range before each start.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            repeatCount = 0
            duration = WheelGameUtils.animatorTime
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 执行游戏结束客户端操作
                    animationEnd?.invoke(eliminatedIndex)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The full view bounds serve as the oval for every arc, so the wheel fills the view.
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        super.onSizeChanged(w, h, oldw, oldh)
        circleInfoJson?.let {
            // update returns early while rect is null, so data set before the first layout is
            // applied again here; posting runs it after the current size change has been handled.
            post {
                setData(it, eliminatedIndex)
            }
        }
    }

    fun setData(
        circleInfoJson: CircleInfoJson, eliminatedIndex: Int = 0
    ) {
        this.circleInfoJson = circleInfoJson
        update(eliminatedIndex)
    }


    fun setResultData(circleInfoJson: CircleInfoJson) {
        this.circleInfoJson = circleInfoJson
        // Passing the full lose_user count as the start index leaves no loser in range, so only
        // the winner is placed on the wheel.
        val eliminatedIndex = circleInfoJson.result?.lose_user?.size ?: 0
        update(eliminatedIndex)
    }


    fun update(eliminatedIndex: Int) {
        this.eliminatedIndex = eliminatedIndex
        rect ?: return
        //明确头像的大小 同时计算放置头像所需要的布局距离
        val avatarWidth = (rect!!.width() * 36 / 265).toInt()
        val r = rect!!.width() * 0.325f
        val rPlusD = r * 2 + width
        // Reset so the new layout starts from the unrotated position that the avatar angles
        // assume.
        rotation = 0f
        //清空所有头像view
        removeAllViews()
        selectsUsers.clear()
        arcList.clear()


        // With a result, only the winner and the members at lose_user positions from
        // eliminatedIndex on are kept, in join_users order; e.g. lose_user [A, B] with
        // eliminatedIndex 1 skips A, keeps B and points removeIndex at B. With no losers yet,
        // every joined member is kept and removeIndex is 0.
        if (circleInfoJson?.join_users.isNullOrEmpty().not()) {
            //被移除的成员
            if (circleInfoJson?.result?.lose_user.isNullOrEmpty().not()) {
                circleInfoJson?.join_users?.forEach {
                    if (circleInfoJson?.result?.win_user != null && it.id == circleInfoJson?.result?.win_user!!.id) {
                        selectsUsers.add(it)
                    } else {
                        for (i in eliminatedIndex until (circleInfoJson?.result?.lose_user!!.size)) {
                            if (it.id == circleInfoJson?.result?.lose_user!![i].id) {
                                selectsUsers.add(it)
                                if (i == eliminatedIndex) {
                                    removeIndex = selectsUsers.size - 1
                                }
                                break
                            }
                        }
                    }
                }
            } else {
                removeIndex = 0
                selectsUsers.addAll(circleInfoJson?.join_users!!)
            }
            //计算每个头像的预留位置
            val angle = 360f / selectsUsers.size
            // leftW works out to -r, so leftW + rPlusD / 2 is half the width, the wheel centre
            // (132.5 for 265 px).
            val leftW = (rect!!.width() - rPlusD) / 2
            for (i in selectsUsers.indices) {
                val mPath = Path()
                // Slice i starts at the top (-90 in Android's clockwise-from-3-o'clock arc angles)
                // and sweeps angle degrees; the line to the centre closes it into a wedge.
                mPath.addArc(rect!!, -90 + i * angle, angle)
                mPath.lineTo(rect!!.centerX(), rect!!.centerY())
                arcList.add(mPath)
                // Avatar i sits level degrees counter-clockwise from the top: c is its leftward
                // offset and y its upward offset from the centre. With 4 members and i 0, level is
                // 45 and both offsets are about 0.707r.
                val level = angle * i + (angle / 2)
                val c =
                    sin(Math.toRadians(level.toDouble())) * r
                val y =
                    cos(Math.toRadians(level.toDouble())) * r
                val lCircleView = FilletLayout(context).apply {
                    filletViewModel.radiusWidth = UIUtils.dpToPxF(1f)
                    filletViewModel.radiusMatch = 1
                    setPadding(dp1, dp1, dp1, dp1)
                    filletViewModel.strokeColor = ContextCompat.getColor(context, R.color.live_white_50)
                }
                val marginLayoutParams = FrameLayout.LayoutParams(avatarWidth, avatarWidth).apply {
                    gravity = Gravity.START
                    // The margins put the avatar's centre on the offset point; with 265 px and y
                    // about 60.9, topMargin is 132.5 - 60.9 - 18, truncated to 53.
                    topMargin = (leftW + (rPlusD / 2) - y - (avatarWidth / 2f)).toInt()
                    marginStart = (leftW + (rPlusD / 2) - c - (avatarWidth / 2f)).toInt()
                }
                lCircleView.layoutParams = marginLayoutParams
                // Counter-rotated by its angle, so once the wheel turns clockwise by level and
                // brings this avatar to the top, it stands upright.
                lCircleView.rotation = -level
                val avatarView = LiveAvatarView(context).apply {
                    setAvatar(selectsUsers[i])
                }
                lCircleView.addView(avatarView, FrameLayout.LayoutParams(-1, -1))
                addView(lCircleView)
            }

        } else {
            //没有参与者时画一个整圆
            val path = Path()
            path.addArc(rect!!, 0f, 360f)
            path.lineTo(rect!!.centerX(), rect!!.centerY())
            arcList.add(path)
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect?.let {
            for (index in arcList.indices) {
                paint.color = colorLine[index % colorLine.size]
                canvas?.drawPath(arcList[index], paint)
            }
        }
        super.onDraw(canvas)
    }


    fun wheel(progress: Int = removeIndex) {
        isPlay = true
        val angle = 360f / selectsUsers.size
        // Four full turns plus (progress + 0.5) * angle, which carries the avatar of member
        // progress to the top; e.g. 4 members and progress 1 give 1440 + 135 = 1575.
        objectAnimator.setFloatValues(0f, 1440f + (progress + 0.5f) * angle)
        objectAnimator.start()
    }

    fun rotationWheel(progress: Int = removeIndex) {
        val angle = 360f / selectsUsers.size
        // Jumps straight to the angle the spin would end on (the same position modulo 360) without
        // animating or calling animationEnd.
        rotation = (progress + 0.5f) * angle
    }

    override fun onDetachedFromWindow() {
        // On Android, cancelling a running animator also delivers onAnimationEnd, so animationEnd
        // can still fire here.
        objectAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun selectSize(): Int {
        return selectsUsers.size
    }

    fun gerRomoveMember(): MemberJson {
        // Requires removeIndex to lie within selectsUsers; update sets it only when the member at
        // eliminatedIndex is found or when there are no losers.
        return selectsUsers[removeIndex]
    }

    /**
     * True when any member currently on the wheel has the given id, which defaults to
     * HiyaBase.mid.
     */
    fun iGame(mid: Long? = HiyaBase.mid): Boolean {
        selectsUsers.forEach {
            if (it.id == mid) {
                return true
            }
        }
        return false
    }

}
