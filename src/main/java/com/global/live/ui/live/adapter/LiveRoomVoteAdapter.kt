package com.global.live.ui.live.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.VoteCandidateInfoJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.replaceSpan
import com.global.base.utils.span.setSpan
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.ItemExpenseVoteOptionBinding
import com.global.resource.R

/**
 * 直播间 Vote 候选人列表 Adapter。
 *
 * @param onVoteClick    点击候选人 Vote 按钮的回调，参数为被点击的候选人。
 */
class LiveRoomVoteAdapter(
    context: Context,
    private val onVoteClick: ((VoteCandidateInfoJson) -> Unit)? = null,
) : HeaderAdapter<VoteCandidateInfoJson>(context) {

    /**
     * Starts with no gift icon, zero price, no voted mids and not ended, so rows bound before the
     * first update show a clickable vote button with the zero-price fallback text.
     */
    var displayConfig: VoteDisplayConfig = VoteDisplayConfig(null, 0L, emptyList(), false)

    /** 整体更新显示配置并刷新列表。 */
    fun updateDisplayConfig(config: VoteDisplayConfig) {
        // Holders read this field during bind, so it must be assigned before the refresh; a full
        // notifyDataSetChanged is used because any config field can change every row.
        displayConfig = config
        notifyDataSetChanged()
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VoteCandidateInfoJson>?, position: Int) {
        // A null holder is skipped; the item is read straight from mDataList at the position
        // passed in.
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VoteCandidateInfoJson> {
        val binding = ItemExpenseVoteOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoteViewHolder(binding)
    }

    /** 判断本候选人（[item.mid]）是否出现在〔我已投过的 mid 列表〕里 */
    private fun isVoted(item: VoteCandidateInfoJson, myVotedMids: List<Int>): Boolean {
        // A candidate without a mid never counts as voted, and mids above Int.MAX_VALUE are
        // treated as not voted rather than converted. Example: mid 42 with myVotedMids [7, 42]
        // gives true, while an empty list returns false before any lookup.
        val m = item.mid ?: return false
        return myVotedMids.isNotEmpty() && m <= Int.MAX_VALUE && myVotedMids.contains(m.toInt())
    }

    inner class VoteViewHolder(private val binding: ItemExpenseVoteOptionBinding) :
        BaseViewHolder<VoteCandidateInfoJson>(binding.root) {

        /**
         * Styling is applied once per holder, not per bind: rank, name and score text share one
         * two-colour gradient, and the vote button gets its own bold setting.
         */
        init {
            binding.tvRank.setFakeBoldText(4)
            binding.tvRank.setColors(
                intArrayOf(
                    ColorUtils.parseColor("#4A0AA6"),
                    ColorUtils.parseColor("#9B25DE"),
                )
            )
            binding.tvName.setFakeBoldText(1)
            binding.tvName.setColors(
                intArrayOf(
                    ColorUtils.parseColor("#4A0AA6"),
                    ColorUtils.parseColor("#9B25DE"),
                )
            )
            binding.tvScore.setFakeBoldText(1)
            binding.tvScore.setColors(
                intArrayOf(
                    ColorUtils.parseColor("#4A0AA6"),
                    ColorUtils.parseColor("#9B25DE"),
                )
            )
            binding.btnVote.setFakeBoldText(2)
        }

        override fun bind(item: VoteCandidateInfoJson?, position: Int) {
            // A null item returns early and leaves the row showing whatever its previous binding
            // set.
            item ?: return
            // The config is read from the adapter on every bind, so recycled rows always reflect
            // the latest updateDisplayConfig.
            val cfg = this@LiveRoomVoteAdapter.displayConfig
            val isEnded = cfg.isEnded

            bindRank(item, position, isEnded)
            binding.tvName.text = item.nickname ?: ""
            binding.ivAvatar.glideLoad(
                item.avatar,
                R.drawable.icon_placeholder_white_round,
                CircleCrop(),
            )
            binding.ivGift.glideLoad(cfg.giftIcon, R.drawable.icon_placeholder_white_round)
            val votes = item.vote_cnt ?: 0
            // rank 为 String，解析成 Int 用于展示判断
            val rankInt = item.rank?.trim()?.toIntOrNull()

            // The crown shows only after the vote ends, for rank 1 with at least one vote.
            // Example: rank " 1 " trims to 1 and shows the crown with 5 votes but not with 0.
            binding.ivCrown.visibility = if (isEnded && rankInt == 1 && votes > 0) View.VISIBLE else View.GONE

            // 三种状态分支：
            // 1) 已结束 → 礼物图标 × 票数，禁用点击；
            // 2) 未被我 Vote → 显示价格的 Vote 按钮，可点击；
            // 3) 已被我 Vote → 「Voted」标签，禁用点击。
            // 返回值表示是否可以量取按钮宽度写入缓存。
            val shouldStabilizeVoteBtn = when {
                // Ended state: the separate gift row is hidden and the vote count moves into the
                // button itself, which gets no background and no click handler.
                isEnded -> {
                    binding.llGift.visibility = View.GONE
                    binding.btnVote.visibility = View.VISIBLE
                    binding.btnVote.setOnClickListener(null)
                    binding.btnVote.setBackgroundResource(0)
                    binding.btnVote.setTextColor(ColorUtils.parseColor("#9226FE"))

                    // The text is a leading space carrying an 18dp gift-icon span, followed by the
                    // count, e.g. " × 12".
                    binding.btnVote.text = " "
                        .setSpan(
                            GlideImageSpan(binding.btnVote, cfg.giftIcon ?: "")
                                .setAlign(GlideImageSpan.Align.CENTER)
                                .setDrawableSize(18.dp.toInt(), 18.dp.toInt())
                        )
                        .addSpan(" × $votes")

                    // False, so this layout never becomes the cached width.
                    false
                }
                // A null voted list is treated as empty, so the candidate counts as not voted and
                // gets the clickable priced button.
                !isVoted(item, cfg.myVotedMids ?: emptyList()) -> {
                    binding.llGift.visibility = View.VISIBLE
                    binding.tvScore.text = " × $votes"
                    binding.btnVote.visibility = View.VISIBLE
                    binding.btnVote.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            ColorUtils.parseColor("#9D3BF9"),
                            ColorUtils.parseColor("#CF7EFE"),
                        ),
                    ).apply { cornerRadius = 16.dp }
                    binding.btnVote.setTextColor(Color.WHITE)
                    // A price of zero or less falls back to a localized string looked up by key
                    // instead of a coin price.
                    val live = cfg.giftPoints
                    binding.btnVote.text = if (live <= 0L) {
                        StringProtoUtil.getString("md5_ae86af6f5096b9ddf58a630b2958639c")
                    } else {
                        // 先写入带占位符的文案，再把 "*" 换成金币图标、"#" 换成价格
                        binding.btnVote.text = binding.root.context.getString(R.string.vote_action_coins, "*#")

                        // Negative values after the Long-to-Int conversion are clamped to 0.
                        // Example: giftPoints 50 renders as a 10dp coin icon followed by "50".
                        val salePriceInt = live.toInt().coerceAtLeast(0)
                        binding.btnVote.text!!
                            .replaceSpan("*") {
                                GlideImageSpan(binding.btnVote, R.drawable.ic_gift_cost_coin)
                                    .setAlign(GlideImageSpan.Align.CENTER)
                                    .setDrawableSize(10.dp.toInt(), 10.dp.toInt())
                            }
                            .replaceSpan("#") { salePriceInt.toString() }
                    }
                    // The listener captures the item bound now, so a recycled holder always
                    // reports its current candidate.
                    binding.btnVote.setOnClickListener { this@LiveRoomVoteAdapter.onVoteClick?.invoke(item) }
                    // True, so only the priced, clickable button is ever measured into the shared
                    // cache.
                    true
                }
                else -> {
                    // Already-voted state: the count stays in the gift row, and the button shows
                    // the voted label on a flat rounded background and ignores clicks.
                    binding.llGift.visibility = View.VISIBLE
                    binding.tvScore.text = " × $votes"
                    binding.btnVote.visibility = View.VISIBLE
                    binding.btnVote.text = binding.root.context.getString(R.string.vote_voted)
                    binding.btnVote.background = GradientDrawable().apply {
                        setColor(ColorUtils.parseColor("#F3DAFF"))
                        cornerRadius = 16.dp
                    }
                    binding.btnVote.setTextColor(ColorUtils.parseColor("#C054FF"))
                    binding.btnVote.setOnClickListener(null)
                    false
                }
            }

            // Runs after every branch, so each bind either reapplies the shared width or resets
            // the button to wrap-content.
            stabilizeVoteButtonWidth(shouldStabilizeVoteBtn)
        }

        /**
         * 已缓存宽度时直接复用；否则先回退成 wrap-content，允许时在下一帧量出按钮实际宽度，
         * 写入全局缓存并锁定到 LayoutParams。
         */
        private fun stabilizeVoteButtonWidth(canCaptureMeasuredWidth: Boolean) {
            // Once any holder has cached a width, every state, including ended and voted, is
            // forced to that width so buttons line up across rows.
            if (globalVoteBtnWidthCache > 0) {
                setVoteBtnWidth(globalVoteBtnWidthCache)
                return
            }
            // Clears a fixed width left by a previous binding so the measurement reflects the
            // current text.
            setVoteBtnWrapContent()
            if (!canCaptureMeasuredWidth) return
            // Posted so the width is read after layout. A width of 0 leaves the cache empty, and a
            // later bind in the priced state tries again.
            binding.btnVote.post {
                val measured = binding.btnVote.width
                if (measured > 0) {
                    globalVoteBtnWidthCache = measured
                    setVoteBtnWidth(measured)
                }
            }
        }

        private fun setVoteBtnWidth(width: Int) {
            val lp = binding.btnVote.layoutParams
            // Layout params are reassigned only when the width actually changes, which avoids
            // requesting a layout on every bind.
            if (lp.width != width) {
                lp.width = width
                binding.btnVote.layoutParams = lp
            }
        }

        private fun setVoteBtnWrapContent() {
            val lp = binding.btnVote.layoutParams
            if (lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.btnVote.layoutParams = lp
            }
        }

        /**
         * Example: after the end, rank "2" with 3 votes shows the second medal with no text. With
         * 0 votes, or before the end, the same row shows the text "2". A null or blank rank shows
         * "-".
         */
        private fun bindRank(item: VoteCandidateInfoJson, position: Int, isEnded: Boolean) {
            // 排名展示：rank 为空时显示 "-"；结束后前三名且有票时改为奖牌背景。
            val rankInt = item.rank?.trim()?.toIntOrNull()
            val rank = item.rank?.trim()?.ifEmpty { "-" } ?: "-"
            val votes = item.vote_cnt ?: 0
            if (isEnded && rankInt in 1..3 && votes > 0) {
                binding.tvRank.text = ""
                binding.tvRank.setBackgroundResource(
                    when (rankInt) {
                        1 -> R.drawable.ic_vote_rank_1
                        2 -> R.drawable.ic_vote_rank_2
                        else -> R.drawable.ic_vote_rank_3
                    }
                )
            } else {
                // Clears any medal background left on a recycled row.
                binding.tvRank.setBackgroundResource(0)
                binding.tvRank.text = rank
            }
        }
    }


    /**
     * Lives in the companion object, so the width is shared by all holders and adapter instances
     * in the process; nothing in this class resets it.
     */
    companion object {
        /**
         * 所有 VoteViewHolder 共享的 Vote 按钮宽度缓存，量过一次后直接复用，
         * 避免列表刷新时按钮宽度跳变。
         */
        private var globalVoteBtnWidthCache = 0
    }
}
