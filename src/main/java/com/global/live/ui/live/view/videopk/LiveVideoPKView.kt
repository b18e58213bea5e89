/*
 * Draws a two-sided video PK panel with the host's and the opponent's video containers, a score
 * bar, three contributor seats per side, follow buttons, a winner icon, buff overlays and prop
 * animations. setPkData is the main entry point. It sets the panel's visibility from the status,
 * then the title, names and winner icon. When pk_info_list has at least two entries, it feeds
 * entry 0 to the left (host) widgets and entry 1 to the right (opponent) widgets. The seat row's
 * expanded state is saved in the common preferences and reapplied at construction, and
 * userInfoPkId ties the shown names to one PK. Assets are looked up by numeric id through
 * DownloaderAssets, from a cached file path or after a download.
 */
package com.global.live.ui.live.view.videopk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.PkRoomInfoItem
import com.global.live.ui.live.net.json.PkRoomMemberJson
import com.global.base.json.live.VideoPkInfo
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.SVGAUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.databinding.ViewLiveVideoPkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.PkContributionSheet
import com.global.live.ui.live.view.PkBombAnimView
import com.global.live.ui.live.view.PkBossSeatView2
import com.global.live.ui.live.view.PkFlyTargetProvider
import com.global.resource.R

/**
 * Also serves PkFlyTargetProvider, so callers can find a contributor's seat view or either side's
 * video container.
 */
class LiveVideoPKView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PkFlyTargetProvider {

    /**
     * Inflated and attached to this view first, because the property initializers below, such as
     * expandedBossSeatHeight, read views from the binding.
     */
    private val binding = ViewLiveVideoPkBinding.inflate(LayoutInflater.from(context), this, true)

    private val roomApi by lazy {
        RoomApi()
    }
    /**
     * Smallest share of the bar width either side keeps in setScore, so a side with a very low
     * score still shows part of its bar.
     */
    private val minPercent by lazy {
        55f / UIUtils.getPhysicsScreenSize()
    }
    /**
     * Read once at construction; a later layout-direction change does not flip views already set
     * up.
     */
    private val isRtl = Language2Util.isRtl()
    /**
     * Each list holds three seats, and index i shows rank entry i for that side.
     */
    private val hostSeats = mutableListOf<PkBossSeatView2>()
    private val pkSeats = mutableListOf<PkBossSeatView2>()
    /**
     * Height from the inflated layout, saved before any collapse so applyBossSeatExpansion can
     * restore it.
     */
    private val expandedBossSeatHeight = binding.flBossSeatLayout.layoutParams.height
    /**
     * PK whose names are shown. It stays null until the first setPkData, and until then no toggle
     * analytics event is sent.
     */
    private var userInfoPkId: Long? = null
    /**
     * Defaults to expanded when the preference has never been written.
     */
    private var bossSeatsExpanded = AppInstances.getCommonPreference()
        .getBoolean(KEY_BOSS_SEATS_EXPANDED, true)

    init {
        // Mirrors the bar and buff images in RTL. The two spark views use the opposite setting, so
        // they are rotated 180 in LTR.
        binding.ivProgressBarLeft.rotationY = if (isRtl) 180f else 0f
        binding.ivProgressBarRight.rotationY = if (isRtl) 180f else 0f
        binding.ivPkBuffLeft.rotationY = if (isRtl) 180f else 0f
        binding.ivPkBuffRight.rotationY = if (isRtl) 180f else 0f
        binding.wivProgressBarStimulateLeft.rotationY = if (isRtl) 0f else 180f
        binding.wivProgressBarStimulateRight.rotationY = if (isRtl) 0f else 180f
        bindMedicalBuffWidth(binding.flPkBuffLeft, binding.ivPkBuffLeft)
        bindMedicalBuffWidth(binding.flPkBuffRight, binding.ivPkBuffRight)
        initBossSeats()
        binding.flBossSeatLayout.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#080059"),
                Color.parseColor("#180B31"),
                Color.parseColor("#58002C")
            )
        )
        // Flips the state, saves it, applies it, then logs the new state against the current PK id
        // if there is one.
        binding.flExtendLayout.setOnClickListener {
            bossSeatsExpanded = !bossSeatsExpanded
            AppInstances.getCommonPreference()
                .edit()
                .putBoolean(KEY_BOSS_SEATS_EXPANDED, bossSeatsExpanded)
                .apply()

            applyBossSeatExpansion()
            userInfoPkId?.let { pkId ->
                liveEvent(
                    "click",
                    "pkbar_toggle",
                    hashMapOf<String, Any>(
                        "status" to if (bossSeatsExpanded) "open" else "close",
                        "pk_id" to pkId
                    )
                )
            }
        }
        // Applies the saved state at once, so a collapsed preference takes effect before the first
        // data arrives.
        applyBossSeatExpansion()
    }

    val hostVideoContainer: FrameLayout
        get() = binding.hostVideoContainer

    val pkVideoContainer: FrameLayout
        get() = binding.pkVideoContainer

    /**
     * Returns null whenever the left seat row is not visible, whether collapsed or hidden with the
     * progress group. Otherwise it returns the first seat whose contributor has this mid,
     * searching host seats before opponent seats.
     */
    override fun getVipMicView(mid: Long): View? {
        if (binding.llBossSeatViewLeft.visibility != View.VISIBLE) return null
        return (hostSeats + pkSeats).firstOrNull {
            it.pkContributorInfo?.mid == mid
        }
    }

    override val vipMicLeft: View get() = binding.hostVideoContainer

    override val vipMicRight: View get() = binding.pkVideoContainer

    /**
     * Collapsed height is 16dp. The seats show only when the row is expanded and the PK progress
     * group is visible, so collapsing hides them without hiding the bar.
     */
    private fun applyBossSeatExpansion() {
        val collapsedHeight = 16.dp.toInt()
        binding.flBossSeatLayout.layoutParams = binding.flBossSeatLayout.layoutParams.apply {
            height = if (bossSeatsExpanded) expandedBossSeatHeight else collapsedHeight
        }
        binding.ivExtendArrow.rotation = if (bossSeatsExpanded) 0f else 180f
        updateBossSeatVisibility(
            if (bossSeatsExpanded && binding.groupPkProgress.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        )
    }

    private fun updateBossSeatVisibility(visibility: Int) {
        binding.llBossSeatViewLeft.visibility = visibility
        binding.llBossSeatViewRight.visibility = visibility
    }

    /**
     * Keeps the buff image 6/5 the width of its container, for example 100 px becomes 120. The
     * inequality check matters because updateLayoutParams starts another layout pass, and
     * repeating it with the same width would not settle.
     */
    private fun bindMedicalBuffWidth(container: FrameLayout, imageView: ImageView) {
        container.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val width = (right - left) * 6 / 5
            if (width > 0 && imageView.layoutParams.width != width) {
                imageView.updateLayoutParams { this.width = width }
            }
        }
    }

    /**
     * Builds three seats per side from paired left and right drawables, then adds both rows and
     * one shared click listener.
     */
    private fun initBossSeats() {
        //批量处理 L1 L2 L3 左右资源
        val leftRes =
            intArrayOf(R.drawable.ic_boss_seat_left1, R.drawable.ic_boss_seat_left2, R.drawable.ic_boss_seat_left3)
        val rightRes = intArrayOf(
            R.drawable.ic_boss_seat_right1,
            R.drawable.ic_boss_seat_right2,
            R.drawable.ic_boss_seat_right3
        )

        for (i in 0 until 3) {
            // The second argument is true only for the opponent's seats.
            hostSeats.add(createBossSeat(leftRes[i], false))
            pkSeats.add(createBossSeat(rightRes[i], true))
        }
        //左侧 UI 反转
        hostSeats.asReversed().forEach { binding.llBossSeatViewLeft.addView(it) }
        //右侧正序添加
        pkSeats.forEach { binding.llBossSeatViewRight.addView(it) }

        // Does nothing without a video session id. The sheet opens only when
        // FastClickUtils.isFastClick() returns true and the context is an Activity.
        val seatClickListener = OnClickListener {
            val session = RoomInstance.instance.videoSessionID ?: return@OnClickListener
            if (FastClickUtils.isFastClick()) {
                (context as? Activity)?.let {
                    PkContributionSheet(it, null, session).showOption()
                }
            }
        }
        binding.llBossSeatViewLeft.setOnClickListener(seatClickListener)
        binding.llBossSeatViewRight.setOnClickListener(seatClickListener)
    }

    private fun createBossSeat(resId: Int, isRed: Boolean): PkBossSeatView2 {
        return PkBossSeatView2(context).apply {
            // Fixed 37x47 dp seat; setData(null) starts each seat with no contributor.
            layoutParams = ViewGroup.MarginLayoutParams(37.dp.toInt(), 47.dp.toInt())
            setImageResource(resId, isRed)
            setData(null)
        }
    }

    /**
     * Seats beyond the rank list's size get null and are cleared, and a null list clears all
     * three.
     */
    private fun setBossSeats(seats: List<PkBossSeatView2>, rank: List<PkRoomMemberJson>?) {
        seats.forEachIndexed { index, pkBossSeatView ->
            pkBossSeatView.setData(rank?.getOrNull(index))
        }
    }

    /**
     * With fewer than two entries, the score, seats and buffs keep their previous values, while
     * the visibility, title, names and winner icon are still updated.
     */
    fun setPkData(info: VideoPkInfo) {
        // Status 3 hides the progress group and, with it, the seats, and it is also the only
        // status for which setWinnerIcon shows an icon.
        val visible = if (info.status == 3) View.GONE else View.VISIBLE
        // Visibility changes only when it differs. The seats follow it only while expanded and
        // otherwise stay GONE.
        if (binding.groupPkProgress.visibility != visible) {
            binding.groupPkProgress.visibility = visible
            updateBossSeatVisibility(if (bossSeatsExpanded) visible else View.GONE)
        }
        binding.viewPkTitle.updatePkInfo(info)
        setPkUserInfo(info)
        setWinnerIcon(info)
        val list = info.pk_info_list ?: return
        if (list.size < 2) return
        val hostInfo = list[0]
        val pkInfo = list[1]
        setScore(hostInfo.score, pkInfo.score)
        setBossSeats(hostSeats, hostInfo.rank)
        setBossSeats(pkSeats, pkInfo.rank)
        setMedicalBuff(binding.ivPkBuffLeft, hostInfo, 10021L)
        setMedicalBuff(binding.ivPkBuffRight, pkInfo, 10020L)
    }

    /**
     * A new pk_id clears both names. A blank name is then filled from the room owner's name (host)
     * or target_member (opponent), and a filled name is kept until the pk_id changes.
     */
    private fun setPkUserInfo(data: VideoPkInfo) {
        val indexChanged = userInfoPkId != data.pk_id
        if (indexChanged) {
            userInfoPkId = data.pk_id
            binding.tvHostName.text = null
            binding.tvPkName.text = null
        }
        if (binding.tvHostName.text.isNullOrBlank()) {
            RoomInstance.instance.roomJson?.member?.name?.takeIf { it.isNotBlank() }?.let {
                binding.tvHostName.text = it
            }
        }
        if (!binding.tvPkName.text.isNullOrBlank()) return
        data.target_member?.name?.takeIf { it.isNotBlank() }?.let {
            binding.tvPkName.text = it
        }
    }

    fun updateFollowButtons(host: MemberJson?, opponent: MemberJson?) {
        bindFollowButton(binding.ivHostAtted, host)
        bindFollowButton(binding.ivPkAtted, opponent)
    }

    /**
     * Hidden for the current user, a null member, or atted other than 0. Otherwise the click
     * listener is replaced on every call so it uses the latest member.
     */
    private fun bindFollowButton(button: View, member: MemberJson?) {
        if (HiyaBase.isSelf(member?.id) || member == null || member.atted != 0) {
            if (button.visibility != View.GONE) button.visibility = View.GONE
            return
        }
        // Visibility is only set when it changes. The click listener is set again on every update
        // so it always holds the current member.
        if (button.visibility != View.VISIBLE) button.visibility = View.VISIBLE
        button.setOnClickListener {
            // The button is disabled while the request runs, so repeated taps send one request.
            if (!button.isEnabled) return@setOnClickListener
            button.isEnabled = false
            roomApi.attentionAdd(
                member.id,
                "video_room",
                RoomInstance.instance.roomId,
                RoomInstance.instance.getVideoRoomIds()
            ).mainThread().progressSubscribe({
                // On success the button hides; the trailing callback only re-enables it so the
                // user can tap again.
                button.visibility = View.GONE
                button.isEnabled = true
            }, context) {
                button.isEnabled = true
            }
        }
    }

    /**
     * Any status other than 3 hides both icons. For status 3, win_mid is matched first against the
     * room owner id (left icon), then against target_mid (right icon), and any other value shows
     * nothing.
     */
    private fun setWinnerIcon(info: VideoPkInfo) {
        if (info.status != 3) {
            if (binding.ivHostWin.visibility != View.GONE) binding.ivHostWin.visibility = View.GONE
            if (binding.ivPkWin.visibility != View.GONE) binding.ivPkWin.visibility = View.GONE
            return
        }
        val view = when (info.win_mid) {
            RoomInstance.instance.fangzhuId() -> binding.ivHostWin
            info.target_mid -> binding.ivPkWin
            else -> null
        }
        // An icon that is already visible is not reloaded on later updates.
        if (view?.visibility == View.VISIBLE) return
        if (view != null) {
            view.visibility = View.VISIBLE
            view.glideLoad(info.win_icon)
        }
    }

    fun setScore(hostScore: Long?, pkScore: Long?) {
        // Null and negative scores count as 0.
        val actualLeft = (hostScore ?: 0L).coerceAtLeast(0L) //防止分数为负数
        val actualRight = (pkScore ?: 0L).coerceAtLeast(0L)

        binding.tvProgressBarLeft.setData(actualLeft)
        binding.tvProgressBarRight.setData(actualRight)

        // 核心：动态视觉计算
        val leftPercent = if (actualLeft == actualRight) {
            0.5f // 平局保持对称
        } else {
            // 占比计算公式：最小比例 + (总有效空间 * 实际分数/总分)
            minPercent + (1 - minPercent * 2) * (actualLeft / (actualLeft + actualRight).toFloat())
        }

        (binding.flPkProgressBarLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
            leftPercent
        (binding.flPkProgressBarRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
            (1 - leftPercent)

        // The layout params were changed in place, so a layout has to be requested for the new
        // percentages to take effect.
        binding.flPkProgressBarLeft.requestLayout()
        binding.flPkProgressBarRight.requestLayout()

        // 交火特效：只有处于领先状态的一方显示火花
        binding.wivProgressBarStimulateLeft.isVisible = actualLeft > actualRight
        binding.wivProgressBarStimulateRight.isVisible = actualRight > actualLeft
    }

    /**
     * A null or non-positive countdown clears the buff image. A cached asset loads at once;
     * otherwise it is downloaded and loaded only if the view is still attached.
     */
    private fun setMedicalBuff(
        imageView: ImageView,
        pkRoomInfoItem: PkRoomInfoItem,
        resource: Long,
    ) {
        val duration = pkRoomInfoItem.medical_buff_count_down ?: 0L
        if (duration <= 0L) {
            imageView.setImageDrawable(null)
            return
        }
        // Without an Activity context the image is left unchanged.
        val activity = context as? Activity ?: return
        DownloaderAssets.getFilePath(activity, resource)?.let {
            GlideLoader.loadWebPFitXY(imageView, it)
            return
        }
        DownloaderAssets.download(activity, resource, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                if (isAttachedToWindow) {
                    GlideLoader.loadWebPFitXY(imageView, path)
                }
            }

            override fun onError() = Unit
        })
    }

    /**
     * Plays the bomb prop asset on the bomb layer; isMe picks its facing.
     */
    fun showBomb(isMe: Boolean) {
        playPropAnim(binding.flBomb, 10029L, isMe)
    }

    /**
     * Same as showBomb, but with the drinks asset and layer.
     */
    fun showDrinks(isMe: Boolean) {
        playPropAnim(binding.flDrinks, 10030L, isMe)
    }

    /**
     * Skipped when detached or when the container already holds more than five children, which
     * caps how many animations stack up.
     */
    private fun playPropAnim(container: FrameLayout, resource: Long, isMe: Boolean) {
        val activity = context as? Activity ?: return
        if (!isAttachedToWindow) return
        if (container.childCount > 5) {
            return
        }
        DownloaderAssets.getFilePath(activity, resource)?.let { path ->
            addPropAnim(container, path, isMe)
            return
        }
        DownloaderAssets.download(activity, resource, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                if (path == null) return
                addPropAnim(container, path, isMe)
            }

            override fun onError() = Unit
        })
    }

    /**
     * Checks again because a download can finish after detach, and nothing is added while room
     * effects are turned off.
     */
    private fun addPropAnim(container: FrameLayout, path: String, isMe: Boolean) {
        if (!isAttachedToWindow || RoomInstance.instance.isEffectClose()) return
        try {
            val animView = PkBombAnimView(context).also {
                it.play(path)
                //己方与 RTL 状态不同时正向播放，否则水平翻转
                it.rotationY = if (isMe != isRtl) 0f else 180f
            }
            container.addView(animView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The looping bar images are loaded on each attach, so a view that is detached and attached
     * again shows them again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GlideLoader.loadWebP(binding.wivProgressBarCenter, R.drawable.ic_progress_video_bar_center)
        GlideLoader.loadWebP(binding.wivProgressBarStimulateLeft, R.drawable.ic_progress_bar_stimulate_red)
        GlideLoader.loadWebP(binding.wivProgressBarStimulateRight, R.drawable.ic_progress_bar_stimulate_blue)
    }

    /**
     * Releases running prop animations on detach; the views stay in their containers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePropAnim(binding.flBomb)
        releasePropAnim(binding.flDrinks)
    }

    private fun releasePropAnim(container: FrameLayout) {
        // Walks from the last child to the first.
        for (index in container.childCount - 1 downTo 0) {
            (container.getChildAt(index) as? PkBombAnimView)?.release()
        }
    }

    companion object {
        /**
         * Preference key shared by the initial read and the toggle's write.
         */
        private const val KEY_BOSS_SEATS_EXPANDED = "video_pk_boss_seats_expanded"
    }
}
