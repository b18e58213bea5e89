/*
 * A FrameLayout that shows a microphone seat's label, a relation badge and a high-value-user tag,
 * inflating its layout asynchronously. Until the inflate callback runs, each public setter only
 * caches its argument in a pending field. The callback then binds the views and replays the cached
 * values in a fixed order: text size, seat data, plain nickname, then name colour. The two setData
 * overloads clear each other's pending value, so the later call wins. Seat data flows through
 * applyMicJsonDataWithColor into applyMicRelation and setHighValueUserTag.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.MicJson
import com.global.live.room.databinding.LayoutMicrophoneNickContainerBinding
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.utils.LiveConfig
import com.global.resource.R

open class MicrophoneNickContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutMicrophoneNickContainerBinding? = null
    private var isInflated = false
    private var isDetached = false
    private var pendingTextSize: Float? = null
    private var pendingMicJson: MicJson? = null
    /**
     * Read only together with pendingMicJson, so a stale value left here after pendingMicJson is
     * cleared has no effect.
     */
    private var pendingMicJsonColor: Int = R.color.CB
    private var pendingNickNameData: Pair<String, Int>? = null
    /**
     * Holds the last seat data that was applied; applyNickNameData resets it to null.
     */
    private var micJson: MicJson? = null
    private var pendingNameColor: Int? = null

    init {
        AsyncLayoutInflater(context).inflate(
            com.global.live.room.R.layout.layout_microphone_nick_container, this
        ) { rootView, _, parent ->
            // If the parent is not this container, the inflated layout is dropped, isInflated
            // stays false, and later setters keep only caching.
            if (parent != this@MicrophoneNickContainer) return@inflate

            parent?.addView(rootView)
            binding = LayoutMicrophoneNickContainerBinding.bind(rootView)
            isInflated = true
            pendingTextSize?.let { binding?.tvMicNick?.setTextSzie(it) }
            pendingTextSize = null
            // inflate完成后处理 pending 的 MicJson 数据
            pendingMicJson?.let {
                // Seat data is replayed before the nickname and colour; setData clears the other
                // pending field, so at most one of the two is non-null here.
                applyMicJsonDataWithColor(it, pendingMicJsonColor)
            }
            pendingMicJson = null

            pendingNickNameData?.let { (nickName, color) ->
                applyNickNameData(nickName, color)
            }
            pendingNickNameData = null
            // The name colour is replayed last, so a colour cached through setNameColor is applied
            // after the colour passed to setData.
            pendingNameColor?.let { color ->
                binding?.tvMicNick?.setNick(null, null, color)
            }
            pendingNameColor = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetached = false
    }

    override fun onDetachedFromWindow() {
        isDetached = true
        super.onDetachedFromWindow()
    }

    fun setTextSize(textSize: Float) {
        if (!isInflated) {
            // Only the latest size is kept; earlier calls made before inflation are overwritten.
            pendingTextSize = textSize
        } else {
            binding?.tvMicNick?.setTextSzie(textSize)
        }
    }

    fun setData(micJson: MicJson, color: Int = R.color.CB) {
        if (!isInflated) {
            // 缓存起来，等待 inflate完成后再赋值
            pendingMicJson = micJson
            pendingMicJsonColor = color
            // Drops any cached plain nickname so that it cannot overwrite this seat data when the
            // cache is replayed.
            pendingNickNameData = null
            return
        }
        applyMicJsonDataWithColor(micJson, color)
    }

    private fun applyMicRelation(micJson: MicJson) {
        val binding = this.binding ?: return
        // The badge frame is shown only when a member sits on the seat and the relation level is
        // above 0; in every other case it is hidden.
        if (micJson.member != null && micJson.mic_relation != null && (micJson.mic_relation?.relation_level ?: 0) > 0) {
            @DrawableRes var nRes = 0
            binding.flMicShowRelation.visibility = VISIBLE
            binding.tvMicShowCpRelation.visibility = INVISIBLE
            binding.tvMicShowRelation.visibility = INVISIBLE
            // Relation type 10 is treated as CP and uses the CP text view and CP icons; every
            // other type uses the friend text view and friend icons.
            val isCp = micJson.mic_relation?.relation_type == 10
            if (isCp) {
                binding.tvMicShowCpRelation.visibility = VISIBLE
                binding.tvMicShowCpRelation.text =
                    (micJson.mic_relation?.relation_level ?: 0).toString()
            } else {
                binding.tvMicShowRelation.visibility = VISIBLE
                binding.tvMicShowRelation.text = (micJson.mic_relation?.relation_level ?: 0).toString()
            }
            // 按关系等级选择 CP / 好友图标
            nRes =
                when (micJson.mic_relation?.relation_level) {
                    1, 2 -> if (isCp) R.drawable.ic_live_mic_cp1 else R.drawable.ic_live_mic_friend1
                    3 -> if (isCp) R.drawable.ic_live_mic_cp1 else R.drawable.ic_live_mic_friend2
                    4 -> if (isCp) R.drawable.ic_live_mic_cp2 else R.drawable.ic_live_mic_friend2
                    5, 6 -> if (isCp) R.drawable.ic_live_mic_cp2 else R.drawable.ic_live_mic_friend3
                    else -> {
                        if (isCp) {
                            R.drawable.ic_live_mic_cp3
                        } else {
                            R.drawable.ic_live_mic_friend3
                        }
                    }
                }
            binding.ivMicShowRelation.setImageResource(nRes)
        } else {
            binding.flMicShowRelation.visibility = GONE
        }
    }

    // 重载方法：带颜色参数
    fun setData(nickName: String, color: Int = R.color.CB) {
        if (!isInflated) {
            pendingNickNameData = Pair(nickName, color)
            pendingMicJson = null
        } else {
            applyNickNameData(nickName, color)
        }
    }

    private fun applyNickNameData(nickName: String, color: Int) {
        val binding = this.binding ?: return
        micJson = null
        binding.tvMicNick.setNick(nickName, null, color)
        binding.flMicShowRelation.visibility = GONE
    }

    private fun applyMicJsonDataWithColor(micJson: MicJson, color: Int) {
        this.micJson = micJson
        var nick: String? = null
        // The room type comes from the current room instance and is passed on as null when there
        // is no room or no detail.
        if (micJson.isHost(RoomInit.getRoomInstance()?.getRoomDetailJson()?.room_info?.type)) {
            nick = context.getString(R.string.Host)
        } else {
            // On a non-host seat, the fallback label is the empty text when present, otherwise the
            // seat position number.
            if (micJson.empty == null) {
                nick = micJson.pos.toString()
            } else {
                nick = micJson.empty
            }
        }
        val member = micJson.member
        val level =
            member?.aristocracy?.level ?: 0
        // A missing member counts as level 0. Below level 5 no privilege profile is passed; from
        // level 5 up, live_privilege.profile goes along with the name.
        if (level < 5) {
            // The member's name takes precedence, and the host or seat label is used only for an
            // empty seat.
            binding?.tvMicNick?.setNick(micJson.member?.name ?: nick, null, color)
        } else {
            binding?.tvMicNick?.setNick(
                micJson.member?.name ?: nick,
                micJson.member?.live_privilege?.profile,
                color
            )
        }
        applyMicRelation(micJson)
        setHighValueUserTag(micJson.member)
    }

    private fun setHighValueUserTag(member: MemberJson?) {
        val binding = this.binding ?: return

        if (member == null) {
            if (binding.ivHighValueUserTag.visibility == VISIBLE) {
                binding.ivHighValueUserTag.visibility = GONE
            }
            return
        }

        // Hiding the tag first means each call decides visibility again from scratch.
        binding.ivHighValueUserTag.visibility = GONE
        // For the current user the tag stays hidden.
        if (member.id == HiyaBase.getMid()) {
            return
        }

        // A member without privileges or medals also has the tag hidden.
        val livePrivilege = member.live_privilege ?: return
        val spMedalList = livePrivilege.sp_medal_list ?: return

        // The tag appears only when the live config has is_wnp_anchor set to true and a medal type
        // lies in 1..3. If several medals match, each one loads into the same view, so the last
        // matching icon_v2 is the one requested last.
        for (spMedal in spMedalList) {
            if (LiveConfig.getLiveConfig().is_wnp_anchor == true &&
                (spMedal.type ?: 0) in 1..3
            ) {
                if (binding.ivHighValueUserTag.visibility == GONE) {
                    binding.ivHighValueUserTag.visibility = VISIBLE
                }
                binding.ivHighValueUserTag.glideLoad(spMedal.icon_v2)
            }
        }
    }

    fun setNameColor(color: Int) {
        // Only the latest colour is cached, and it is replayed after any cached seat or nickname
        // data.
        if (!isInflated) {
            pendingNameColor = color
            return
        }
        binding?.tvMicNick?.setNick(null,null,color)
    }
}
