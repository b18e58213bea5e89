/*
 * Shows a non-cancellable sheet that lists up to three benefit items and up to six reward items
 * for an admin, then sizes itself to fit them. setData is the entry point: it rebuilds both lists
 * from AdminShowJson, re-anchors the reward block depending on whether any benefits exist, and
 * wires llBottom to open jumpUrl. After layout, updateSheetHeight grows layoutSheetDialog when the
 * rewards don't fit between the benefits and llBottom. updateClosePosition then places ivClose
 * 15dp below the sheet. Both steps read measured positions, so they run in posted callbacks rather
 * than inline.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.AdminShowJson
import com.global.base.json.live.GalaRewardItemJson
import com.global.base.utils.ColorUtils
import com.global.live.room.databinding.ItemGalaEndRewardBenefitBinding
import com.global.live.room.databinding.ItemGalaEndRewardBinding
import com.global.live.room.databinding.SheetRoomPartyGalaEndAdminBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import androidx.constraintlayout.widget.ConstraintSet
import java.text.DecimalFormat

/**
 * getView hands the inflated content to BaseCenterSheet, and setData fills it in.
 */
class RoomPartyGalaEndGiftAdminSheet(
    activity: Activity,
) : BaseCenterSheet(activity) {

    /**
     * Assigned only inside getView, and every other member reads it, so getView must have run
     * before the init block or any other method touches it.
     */
    private lateinit var mBinding: SheetRoomPartyGalaEndAdminBinding

    init {
        setCancelable(false)
        // Cancelling is switched off just above, so this and the llBottom click are the only
        // dismiss paths wired in this class.
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getView(): View {
        return SheetRoomPartyGalaEndAdminBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            false
        ).also {
            // The binding is kept so later methods can reach the inflated views; only root is
            // returned, since attachToRoot is false.
            mBinding = it
        }.root
    }

    /**
     * setData can be called again, because both lists are cleared before refilling and the
     * llBottom listener is replaced. A null adminShowInfo yields empty lists, which hides the
     * second reward row and anchors the rewards under the title.
     */
    fun setData(adminShowInfo: AdminShowJson?, jumpUrl: String?) {
        // 渲染管家权益奖励数据
        renderAdminRewards(adminShowInfo)
        // 管家贡献榜点击
        mBinding.llBottom.setOnClickListener {
            // jumpUrl is passed on as given, null included, and the sheet closes right after the
            // open request.
            HiyaBase.openActivityByUrl(this.context, jumpUrl)
            dismiss()
        }
    }

    // 渲染管家权益奖励数据
    private fun renderAdminRewards(adminShowInfo: AdminShowJson?) {
        // 获取并处理权益列表数据（最多3条）
        val benefitList = (adminShowInfo?.high_quality_data ?: emptyList()).take(3)

        // 获取并处理奖励列表数据（最多6条）
        val rewardList = (adminShowInfo?.admin_reward_list ?: emptyList()).take(6)

        // 渲染权益列表
        renderBenefitList(benefitList)

        // 渲染奖励列表
        renderRewardList(rewardList)

        // 根据权益数据动态调整奖励容器位置
        updateRewardContainerConstraint(benefitList.isNotEmpty())

        // 根据实际内容动态调整 sheet 高度
        updateSheetHeight()
    }

    /**
     * 渲染权益列表（图标+数量+描述）
     */
    private fun renderBenefitList(benefitList: List<GalaRewardItemJson>) {
        // 清空权益容器，准备重新填充数据
        mBinding.llBenefit.removeAllViews()

        // 遍历权益项，逐个添加到容器中
        benefitList.forEachIndexed { index, item ->
            val binding = ItemGalaEndRewardBenefitBinding.inflate(
                LayoutInflater.from(this.context),
                mBinding.llBenefit,
                false
            )

            // 加载权益图标
            binding.ivIcon.glideLoad(item.icon)

            // 格式化并设置权益数量（添加千分位分隔）
            binding.tvNum.text = formatBenefitNumber(item.num)
            // The tvNum text comes from formatBenefitNumber, which groups digits with
            // DecimalFormat "#,###": 1234567 becomes 1,234,567, with the separator following the
            // default locale, and a null count shows 0.
            binding.tvNum.setFakeBoldText(3)
            binding.tvNum.setColors(
                intArrayOf(
                    ColorUtils.parseColor("#680094"),
                    ColorUtils.parseColor("#CA51FF")
                )
            )

            // 设置权益描述（处理空值）
            binding.tvDes.text = item.description ?: ""

            // 从第二个开始添加左边距，用于项目间间隔（6dp）
            if (index > 0) {
                // The cast holds because inflating with llBenefit as the parent gives the root
                // LinearLayout.LayoutParams, even though the root is not attached yet.
                val layoutParams = binding.root.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = getDp(6).toInt()
                binding.root.layoutParams = layoutParams
            }

            mBinding.llBenefit.addView(binding.root)
        }
    }

    // 渲染奖励列表
    private fun renderRewardList(rewardList: List<GalaRewardItemJson>) {
        // 清空奖励容器，准备重新填充数据
        mBinding.llRewards1.removeAllViews()
        // Both rows are cleared even when the new list is shorter, so items from an earlier
        // setData call don't remain.
        mBinding.llRewards2.removeAllViews()

        // 拆分奖励数据到两行
        val (row1Items, row2Items) = splitRewardRows(rewardList)

        // 添加第一行奖励项
        renderRewardRow(mBinding.llRewards1, row1Items)

        // 添加第二行奖励项
        renderRewardRow(mBinding.llRewards2, row2Items)

        // 如果第二行为空，隐藏第二行容器
        mBinding.llRewards2.visibility = if (row2Items.isEmpty()) View.GONE else View.VISIBLE
    }

    // 渲染指定行的奖励项
    private fun renderRewardRow(container: LinearLayout, rewardList: List<GalaRewardItemJson>) {
        rewardList.forEachIndexed { index, item ->
            val binding = ItemGalaEndRewardBinding.inflate(
                LayoutInflater.from(this.context),
                container,
                false
            )

            // 加载奖励图标
            binding.ivRewardIcon.glideLoad(item.icon)

            // 设置奖励数量和前缀（is_gold 金币不加前缀 x 和单位 d）
            binding.tvRewardCount.text = if (item.is_gold == true) {
                // Gold rewards show the bare number, such as 500, while any other reward with num
                // 7 shows x7d.
                item.num.toString()
            } else {
                "x${item.num}d"
            }

            // 从第二个开始添加左边距，用于项目间间隔（8dp）
            if (index > 0) {
                val layoutParams = binding.root.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = getDp(8).toInt()
                binding.root.layoutParams = layoutParams
            }

            container.addView(binding.root)
        }
    }

    // 拆分奖励数据到多行
    private fun splitRewardRows(rewardList: List<GalaRewardItemJson>): Pair<List<GalaRewardItemJson>, List<GalaRewardItemJson>> {
        // Four items are split 2+2 instead of 3+1. Cases: 0 items gives two empty rows, 1 to 3 all
        // go in row one, 5 gives 3+2, and 6 gives 3+3. minOf caps row two at three items even
        // though the caller already takes at most six.
        return when {
            rewardList.isEmpty() -> Pair(emptyList(), emptyList())
            rewardList.size <= 3 -> Pair(rewardList, emptyList())
            rewardList.size == 4 -> Pair(
                rewardList.subList(0, 2),  // 第一行2个
                rewardList.subList(2, 4)   // 第二行2个
            )

            else -> Pair(
                rewardList.subList(0, 3),                              // 第一行3个
                rewardList.subList(3, minOf(6, rewardList.size))       // 第二行最多3个
            )
        }
    }

    // 更新奖励容器的约束
    private fun updateRewardContainerConstraint(hasBenefit: Boolean) {
        // 1. 创建约束集对象
        val constraintSet = ConstraintSet()

        // 2. 克隆当前容器的约束
        constraintSet.clone(mBinding.layoutSheetDialog)

        // 3. 清除 llRewardsContainer 的 top 约束
        constraintSet.clear(mBinding.llRewardsContainer.id, ConstraintSet.TOP)

        // 4. 重新设置 top 约束
        if (hasBenefit) {
            // 如果有权益，奖励容器在权益列表下边
            constraintSet.connect(
                mBinding.llRewardsContainer.id, ConstraintSet.TOP,
                mBinding.llBenefit.id, ConstraintSet.BOTTOM
            )
        } else {
            // 如果无权益，奖励容器在标题下边
            constraintSet.connect(
                mBinding.llRewardsContainer.id, ConstraintSet.TOP,
                mBinding.tvTitle.id, ConstraintSet.BOTTOM
            )
        }

        // 5. 设置奖励容器的 bottom 约束
        constraintSet.connect(
            mBinding.llRewardsContainer.id, ConstraintSet.BOTTOM,
            mBinding.llBottom.id, ConstraintSet.TOP
        )

        // 6. 应用垂直居中
        constraintSet.setVerticalBias(mBinding.llRewardsContainer.id, .5f)

        // 7. 应用约束变更
        constraintSet.applyTo(mBinding.layoutSheetDialog)
    }

    // region 动态更新 Sheet 高度相关方法
    // 更新弹窗整体高度和关闭按钮位置
    private fun updateSheetHeight() {
        // 延迟到下一帧执行，确保所有布局测量完成
        val root = mBinding.layoutSheetDialog
        // This runs after the pending layout pass, so bottom, top and height hold measured pixels.
        // Example at density 3: a 200px reward block needs 200+24=224px. If llBottom.top minus the
        // benefit bottom is 180px, 44px are added and a 1200px sheet becomes 1244px. That is then
        // raised to the 433dp floor of 1299px. The result is never less than the current root
        // height.
        root.post {
            // 需要在视图绘制完后再获取其宽高和位置数据
            val minSheetHeight = getDp(433).toInt()

            // 获取权益列表底部Y坐标（如果无权益则取标题底部）
            val benefitBottom =
                if (mBinding.llBenefit.childCount != 0) mBinding.llBenefit.bottom else mBinding.tvTitle.bottom

            // 获取底部排行榜列表顶部Y坐标
            val bottomTop = mBinding.llBottom.top

            // 计算权益列表到底部排行榜的总可用高度（像素）
            val availableHeight = bottomTop - benefitBottom

            // 获取奖励容器的实际高度（px）
            val rewardHeight = mBinding.llRewardsContainer.height

            // 动态间距 = 奖励容器高度 + 8dp
            val dynamicSpacing = rewardHeight + getDp(8).toInt()

            // 还需额外占用高度 = 间距 - 可用高度，解决权益奖励排行榜间距不够的问题。确保结果不小于0
            val additionalNeeded = (dynamicSpacing - availableHeight).coerceAtLeast(0)

            // 计算适应当前内容所需的 Sheet 高度
            val currentHeight = root.height
            val targetHeight = currentHeight + additionalNeeded
            val finalHeight = targetHeight.coerceAtLeast(minSheetHeight)

            // 修改使用当前布局参数
            val layoutParams = root.layoutParams
            // Assigning layoutParams requests a new layout, so it is done only when the height
            // actually differs.
            val sheetHeightChanged = layoutParams.height != finalHeight
            if (sheetHeightChanged) {
                layoutParams.height = finalHeight
                root.layoutParams = layoutParams
            }
            // Sheet高度改变后，需要重新计算和设置 Ivclose 位置
            updateClosePosition()
        }
    }

    // 更新关闭按钮位置
    private fun updateClosePosition() {
        // 将关闭按钮移到 Sheet 底部下方15dp的位置（在View的Post回调中执行）
        mBinding.root.post { // 每次都重置关闭按钮位置
            // This second post runs after the layout caused by the height change, so
            // layoutSheetDialog.top and height reflect the new size. If ivClose's params are not
            // FrameLayout.LayoutParams, the callback exits and the button stays where it is.
            val ivCloseLayoutParams = mBinding.ivClose.layoutParams
            val ivCloseLayoutParamsError =
                ivCloseLayoutParams as? FrameLayout.LayoutParams ?: return@post

            // Sheet 在父布局中的顶部位置
            val rootY = mBinding.layoutSheetDialog.top
            // 最新sheet的实际高度
            val sheetHeight = mBinding.layoutSheetDialog.height

            // 15dp距离
            val margin = getDp(15).toInt()

            // 底部位置
            val marginBottom = rootY + sheetHeight + margin
            // Example: a sheet top of 300px, a height of 1299px and 15dp = 45px at density 3 give
            // a topMargin of 1644px. When that value is already set, nothing is reassigned, which
            // avoids another layout pass.
            if (ivCloseLayoutParamsError.topMargin == marginBottom) return@post

            ivCloseLayoutParamsError.topMargin = marginBottom
            mBinding.ivClose.layoutParams = ivCloseLayoutParamsError
        }
    }
    // endregion

    /**
     * 格式化权益数字显示（添加千分位分隔）
     * 将数字转换为带逗号分隔的格式，便于阅读
     * 
     * @param num 权益数量，可能为null
     * @return 格式化后的字符串，如 "1,000,000"
     */
    private fun formatBenefitNumber(num: Int?): String {
        // 定义千分位分隔的格式模式
        val pattern = "#,###"
        
        // 创建格式化器
        val formatter = DecimalFormat(pattern)
        
        // 将数字进行格式化，null值转为0
        return formatter.format(num ?: 0)
    }
}
