/*
 * Draws a spinning wheel of coloured slices, one per player still in the turntable game, with each
 * player's avatar set inside the circle. setData or setResultData stores the game info and calls
 * update, which picks the remaining players and the slice index to knock out next, then rebuilds
 * the slice paths and avatar views. update needs the size captured in onSizeChanged, and
 * onSizeChanged re-runs the rebuild once a size is known. turntable then spins the view so the
 * chosen slice ends at the top and reports the eliminated count through animationEnd, while
 * rotationTurntable jumps straight to that resting angle.
 */
package com.global.live.ui.live.game.turntable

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
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.RatioLayout
import com.global.live.ui.live.view.LiveAvatarView

import kotlin.math.cos
import kotlin.math.sin

class TurntableFrameLayout @JvmOverloads constructor(
    activity: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : RatioLayout(activity, attr, defStyleAttr) {


    /**
     * Shared by every slice in onDraw; only its colour changes between slices.
     */
    private var paint = Paint()

    /**
     * One closed pie-slice path per remaining player, or a single full disc when nobody has
     * joined.
     */
    var arcList = ArrayList<Path>()
    var turntableInfoJson: TurntableInfoJson? = null

    /**
     * Slice colours, picked by slice index modulo 12 and repeating past twelve players.
     */
    private val colorLine = intArrayOf(
        ColorUtils.parseColor("#8B57E7"),//紫色
        ColorUtils.parseColor("#D372FF"),//亮紫色
        ColorUtils.parseColor("#F9768E"),//粉色
        ColorUtils.parseColor("#FCA673"),//桔黄色
        ColorUtils.parseColor("#FAD669"),//浅黄色
        ColorUtils.parseColor("#6BCFAA"),//绿色
        ColorUtils.parseColor("#588DEE"),//蓝色
        ColorUtils.parseColor("#FCA673"),//桔色
        ColorUtils.parseColor("#6C6DF8"),//紫色
        ColorUtils.parseColor("#F576C6"),//浅桃红色
        ColorUtils.parseColor("#FAD669"),//浅黄色
        ColorUtils.parseColor("#6BCFAA")//绿色
    )
    var eliminatedIndex = 0 // 出局人数
    /**
     * Position in selectsUsers of the player the next spin lands on.
     */
    var removeIndex = 0
    var isPlay = false
    /**
     * Null until the first onSizeChanged; update does nothing while it is null.
     */
    private var rect: RectF? = null
    var dp1 = 1
    var animationEnd: ((Int) -> Unit)? = null
    /**
     * Players still on the wheel, kept in join_users order; this order sets slice and avatar
     * positions.
     */
    val selectsUsers by lazy { ArrayList<MemberJson>() }
    /**
     * The interpolator and duration stay fixed, while turntable replaces the end angle before each
     * start.
     */
    lateinit var objectAnimator: ObjectAnimator

    init {
        // A ViewGroup skips onDraw unless this is cleared, and the slices are painted there.
        setWillNotDraw(false)
        dp1 = UIUtils.dpToPx(1f)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        objectAnimator =
            ObjectAnimator.ofFloat(this, "rotation", *floatArrayOf(0f, 360f)).apply {
                repeatCount = 0
                duration = TurntableGameUtils.animatorTime
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Passes the count of already-eliminated players, not the index of the
                        // slice that was hit.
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
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds with the stored data and current elimination count once the new size is in
        // rect, posted so it runs after the current layout pass.
        turntableInfoJson?.let { json ->
            post {
                setData(json, eliminatedIndex)
            }
        }
    }

    fun setData(turntableInfoJson: TurntableInfoJson, eliminatedIndex: Int = 0) {
        this.turntableInfoJson = turntableInfoJson
        update(eliminatedIndex)
    }

    fun setResultData(turntableInfoJson: TurntableInfoJson) {
        this.turntableInfoJson = turntableInfoJson
        // With the count set to every loser, update's loser loop starts past the end, so only the
        // winner stays on the wheel.
        update(turntableInfoJson.result?.lose_user?.size ?: 0)
    }

    /**
     * Slices and avatars are recreated from scratch on each call, and the view's rotation goes
     * back to 0.
     */
    fun update(eliminatedIndex: Int) {
        this.eliminatedIndex = eliminatedIndex
        this.rect ?: return
        // Icon size and ring radius scale with width: at 265 px wide the icon is 36 px and the
        // ring radius is 86.125 px.
        val iconHeight = (rect!!.width() * 36 / 265).toInt()
        val arcRadius = rect!!.width() * 0.325f//半径
        val w = width + 2 * arcRadius

        rotation = 0f
        removeAllViews()
        selectsUsers.clear()
        arcList.clear()
        if (turntableInfoJson?.join_users.isNullOrEmpty()) {
            arcList.add(Path().apply {
                addArc(rect!!, 0f, 360f)
                lineTo(rect!!.centerX(), rect!!.centerY())
            })
        } else {
            // Before any result exists, every joined player stays on the wheel.
            if (turntableInfoJson?.result?.lose_user.isNullOrEmpty()) {
                removeIndex = 0
                selectsUsers.addAll(turntableInfoJson?.join_users!!)
            } else {
                // Keeps the winner and the losers at positions from eliminatedIndex on, so earlier
                // losers drop off the wheel. removeIndex is where lose_user[eliminatedIndex] lands
                // in selectsUsers.
                turntableInfoJson?.join_users!!.forEach { user ->
                    if (user.id == turntableInfoJson?.result?.win_user?.id) {
                        selectsUsers.add(user)
                    } else {
                        for (index in this.eliminatedIndex until turntableInfoJson?.result?.lose_user!!.size) {
                            if (user.id == turntableInfoJson?.result?.lose_user!![index].id) {
                                selectsUsers.add(user)
                                if (index == this.eliminatedIndex) {
                                    removeIndex = selectsUsers.size - 1
                                }
                                break
                            }
                        }
                    }
                }
            }
            val deta = 360f / selectsUsers.size
            // left is -arcRadius, so left + w/2 is always width/2, the wheel centre: 132.5 for a
            // 265 px width.
            val left = (rect!!.width() - w) / 2
            for (index in 0 until selectsUsers.size) {
                arcList.add(Path().apply {
                    // Slice 0 starts at -90°, the top in canvas angles, and each slice sweeps deta
                    // clockwise.
                    addArc(rect!!, index * deta - 90, deta)
                    lineTo(rect!!.centerX(), rect!!.centerY())
                })
                // Angle of the slice midpoint. With 4 players and index 1 it is 135°, so dx ≈ 60.9
                // and dy ≈ -60.9 at radius 86.125.
                val rotation = index * deta + deta / 2
                val rotationDouble = rotation.toDouble()
                val sin = sin(Math.toRadians(rotationDouble))
                val dx = arcRadius * sin
                val cos = cos(Math.toRadians(rotationDouble))
                val dy = arcRadius * cos
                val itemView = FilletLayout(context).apply {
                    filletViewModel.radiusWidth = UIUtils.dpToPxF(1f)
                    filletViewModel.radiusMatch = 1
                    setPadding(dp1, dp1, dp1, dp1)//设置边距
                    filletViewModel.strokeColor = ContextCompat.getColor(context, R.color.live_white_50)
                    layoutParams = FrameLayout.LayoutParams(
                        iconHeight, iconHeight
                    ).apply {
                        gravity = Gravity.START
                        // Sets the icon centre arcRadius from the wheel centre, offset by -dx
                        // horizontally and -dy vertically. At angle 0 that puts it straight above
                        // the centre.
                        topMargin = (left + w / 2 - dy - iconHeight / 2f).toInt()
                        marginStart = (left + w / 2 - dx - iconHeight / 2f).toInt()
                    }
                    // Counter-rotates the icon by its slice angle.
                    setRotation(-rotation)
                }
                itemView.addView(LiveAvatarView(context).apply {
                    setAvatar(selectsUsers[index])
                }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                addView(itemView)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (rect != null) {
            for (index in arcList.indices) {
                // The slices are drawn here, before super.onDraw, so child avatars are drawn over
                // them later in dispatch.
                paint.color = colorLine[index % colorLine.size]
                canvas.drawPath(arcList[index], paint)
            }
        }
        super.onDraw(canvas)
    }

    fun turntable(removeIndex: Int = this.removeIndex) {
        isPlay = true
        val deta = 360f / selectsUsers.size
        // End angle is four full turns plus the slice midpoint. With 4 players and removeIndex 1
        // that is 1440 + 135 = 1575°.
        val rotation = (removeIndex + 0.5f) * deta //中间
        objectAnimator.setFloatValues(0f, 360f * 4 + rotation)
        objectAnimator.start()
    }

    fun rotationTurntable(removeIndex: Int = this.removeIndex) {
        val deta = 360f / selectsUsers.size
        val rotation = (removeIndex + 0.5f) * deta //中间
        setRotation(rotation)
    }

    override fun onDetachedFromWindow() {
        // Cancelling a running ObjectAnimator also calls onAnimationEnd, so animationEnd can fire
        // here.
        objectAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun selectSize() = selectsUsers.size

    /**
     * Reads selectsUsers at removeIndex, so it needs update to have run with a non-empty
     * selectsUsers.
     */
    fun gerRomoveMember(): MemberJson {
        return selectsUsers[removeIndex]
    }

    /**
     * Matches the given id, by default HiyaBase.mid, against players still on the wheel. A null id
     * always gives false.
     */
    fun iGame(mid: Long? = HiyaBase.mid): Boolean {
        selectsUsers.forEach {
            if (mid != null) {
                if (it.id == mid) {
                    return true
                }
            }
        }
        return false

    }
}
