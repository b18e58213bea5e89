/*
 * Shows a bottom sheet where a room host picks a PK mode and, for the faction mode, a duration,
 * and then starts it. The init block builds the mode buttons and the duration grid, then sets up
 * the start button. This sheet is the single click listener, so mode, duration and start taps all
 * go through onClick. curPkType and curTime hold the choices that the start tap reads. The room's
 * scoreboard_status picks the default mode, sets the start button's label, and blocks a faction
 * start while a scoreboard is running.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.SheetPkCreateBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R

class PkCreateSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {

    private lateinit var mBinding: SheetPkCreateBinding

    private val roomApi: RoomApi by lazy {
        RoomApi()
    }

    companion object {
        const val PK_TYPE_FACTION = 0
        const val PK_TYPE_COMPETITION = 1
    }

    private val durationViews = mutableListOf<TextView>()

    /**
     * Held in seconds: the button label divides by 60. It stays at 60 only when the config gives
     * no duration list.
     */
    var curTime = 60 // 默认60秒
    var curPkType = PK_TYPE_FACTION // 0: 阵营, 1: 比赛

    /**
     * mBinding is lateinit, so getView must already have assigned it before this block runs, or
     * the first access throws.
     */
    init {
        // 初始化 pk 类型按钮
        setupPkTypeButtons()

        // This runs after the PK type is chosen. The section's visibility is already set by
        // selectPkType, so building the list later does not change it.
        setupDurationList()

        // 初始化开始按钮状态
        updateStartButtonState()

        mBinding.tvStart.setOnClickListener(this)

        liveEvent(context!!, "live_show", "pk_board", hashMapOf("room_id" to RoomInstance.instance.roomId))

        // add bottom padding and root height
        var navHeight = navHeight
        // The padding uses the raw nav height. The height below uses a floor of 34dp: with a nav
        // height of 0, the padding is 0 and the height is 34dp + 479dp.
        mBinding.layoutSheetDialog.setPaddingRelative(0, 0, 0, navHeight)
        if (navHeight < UIUtils.dpToPx(34f)) navHeight = UIUtils.dpToPx(34f)
        mBinding.layoutSheetDialog.layoutParams.height = navHeight + UIUtils.dpToPx(479f)
    }

    override fun getView(): View {
        mBinding = SheetPkCreateBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * 设置 pk 类型按钮
     */
    private fun setupPkTypeButtons() {
        // 设置这两个的点击监听
        mBinding.tvPkTypeFaction.setOnClickListener(this)
        mBinding.tvPkTypeCompetition.setOnClickListener(this)

        // 获取当前默认pktype
        // 判断本次是否是竞赛模式结束，如果是，默认进入竞赛模式，否则进入阵营模式
        val roomJson = RoomInstance.instance.roomJson
        curPkType = if (roomJson?.scoreboard_status == 1) {
            PK_TYPE_COMPETITION
        } else {
            PK_TYPE_FACTION
        }
        selectPkType(curPkType)
    }

    /**
     * 更新时长相关查看的可见性
     */
    private fun updateDurationSectionVisibility() {
        // 阵营模式显示时长选择，竞赛模式隐藏
        mBinding.llPkDuration.visibility = if (curPkType == PK_TYPE_FACTION) View.VISIBLE else View.GONE
    }

    /**
     * 判断是否是竞赛模式结束状态
     */
    private fun isCompetitionEndMode(): Boolean {
        val roomJson = RoomInstance.instance.roomJson
        // Both conditions must hold. With faction selected, the button reads Start even while a
        // scoreboard is on.
        return curPkType == PK_TYPE_COMPETITION && roomJson?.scoreboard_status == 1
    }

    /**
     * 更新开始按钮状态
     */
    private fun updateStartButtonState() {
        // Always true in both branches, so only the text and gradient change between Start and
        // End.
        mBinding.tvStart.isSelected = true
        if (isCompetitionEndMode()) {
            // 竞赛模式结束状态，显示End
            mBinding.tvStart.text = resources.getString(R.string.End)
            mBinding.tvStart.filletViewModel.setColors(intArrayOf(ColorUtils.parseColor("#AC7782"), ColorUtils.parseColor("#95597B"), ColorUtils.parseColor("#786FA8")))
        } else {
            mBinding.tvStart.text = resources.getString(R.string.Start)
            mBinding.tvStart.filletViewModel.setColors(intArrayOf(ColorUtils.parseColor("#FE2553"), ColorUtils.parseColor("#EE0086"), ColorUtils.parseColor("#3E18FF")))
        }
    }

    private fun setupDurationList() {
        val durationList = LiveConfig.liveConfig.pk_config?.duration_list
        // A null or empty list leaves llDurationList as inflated, durationViews empty and curTime
        // at 60.
        if (durationList == null || durationList.isEmpty()) return
        // 默认选中列表中的第一项
        curTime = durationList[0]
        // 清空原有内容
        mBinding.llDurationList.removeAllViews()
        // Cleared alongside the views so onClick's contains check matches only the buttons built
        // here.
        durationViews.clear()

        // 按每行3个分组
        durationList.chunked(3).forEach { rowDurations ->
            // 创建一行
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = UIUtils.dpToPx(16f)
                }
            }

            // 添加TextView到行中
            rowDurations.forEach { duration ->
                row.addView(createDurationTextView(duration, duration == curTime))
            }

            // 如果这一行不足3个，添加空的View占位
            repeat(3 - rowDurations.size) {
                // Filler cells have the same weight and margins as real buttons. For five
                // durations, the second row gets one filler, so its two buttons keep the first
                // row's width.
                row.addView(View(context), LinearLayout.LayoutParams(0, 0, 1f).apply {
                    marginStart = UIUtils.dpToPx(8f)
                    marginEnd = UIUtils.dpToPx(8f)
                })
            }

            mBinding.llDurationList.addView(row)
        }
    }

    /**
     * 创建时长按钮
     */
    private fun createDurationTextView(durationSeconds: Int, isSelected: Boolean): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0, // width 设置0，通过 weight 分配
                UIUtils.dpToPx(45f),
                1f // weight
            ).apply {
                marginStart = UIUtils.dpToPx(8f)
                marginEnd = UIUtils.dpToPx(8f)
            }
            setBackgroundResource(R.drawable.selector_pk_type)
            gravity = Gravity.CENTER
            // Integer division: 90 seconds shows as 1 plus the min string, and 30 seconds shows as
            // 0.
            text = "${durationSeconds / 60}${resources.getString(R.string.min)}"
            setTextColor(ContextCompat.getColor(context, R.color.CB))
            textSize = 16f
            this.isSelected = isSelected
            // onClick reads the seconds back from this tag when the button is tapped.
            tag = durationSeconds
            setOnClickListener(this@PkCreateSheet)
        }.also {
            durationViews.add(it)
        }
    }

    override fun onClick(v: View?) {
        when {
            // The mode buttons are matched first. Duration buttons are found by membership in
            // durationViews, since they are created at runtime.
            v == mBinding.tvPkTypeFaction -> selectPkType(PK_TYPE_FACTION)

            v == mBinding.tvPkTypeCompetition -> selectPkType(PK_TYPE_COMPETITION)

            // 判断 v 是否在 durationViews 列表中
            durationViews.contains(v) -> {
                // Deselecting all first keeps a single duration selected. If the tag is not an
                // Int, curTime keeps its previous value.
                clearSelect()
                v?.isSelected = true
                curTime = v?.tag as? Int ?: curTime
            }

            v == mBinding.tvStart -> {
                // A competition start is refused while a PK is running. It also does nothing if
                // the context is not a LiveRoomActivity. The sheet closes only when
                // updateScoreboardStatus invokes its callback.
                if (curPkType == PK_TYPE_COMPETITION) {
                    // 调用竞赛模式
                    if (RoomInstance.instance.isPk()) {
                        ToastUtil.showLENGTH_LONG_CENTER(R.string.The_room_is_using_pk)
                        return
                    }

                    (context as? LiveRoomActivity)?.getLiveContentView()?.updateScoreboardStatus {
                        dismiss()
                    }
                } else {
                    // 拦截器，判断当前房间是否被占用
                    val roomJson = RoomInstance.instance.roomJson
                    // A faction PK cannot start while the scoreboard is active. This mirrors the
                    // isPk check on the competition side.
                    if (roomJson?.scoreboard_status == 1) {
                        ToastUtil.showLENGTH_LONG_CENTER(R.string.The_room_is_using_the_scoreboard)
                        return
                    }

                    // Sends the selected duration in seconds. dismiss is passed as the first
                    // callback of progressSubscribe, together with mActivity.
                    roomApi.pkStartPk(RoomInstance.instance.roomId, curTime.toLong())
                        .mainThread()
                        .progressSubscribe({ dismiss() }, mActivity)
                }
            }

        }
    }

    /**
     * This is the single place that switches mode. It is called on setup and on each mode tap, and
     * it refreshes the duration visibility and the start button so they always match curPkType.
     */
    private fun selectPkType(pkType: Int) {
        curPkType = pkType
        mBinding.tvPkTypeFaction.isSelected = pkType == PK_TYPE_FACTION
        mBinding.tvPkTypeCompetition.isSelected = pkType == PK_TYPE_COMPETITION

        // 更新时长相关视图可见性
        updateDurationSectionVisibility()
        // 更新开始按钮文本
        updateStartButtonState()
    }

    private fun clearSelect() {
        durationViews.forEach { it.isSelected = false }
    }

    /**
     * Returns false; the init block sets the navigation-height padding on layoutSheetDialog
     * itself.
     */
    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }
}
