/*
 * Holds the seat views of a live room (a host seat, a boss seat, numbered regular seats in
 * godViews and special seats in newViews) and routes room updates and per-user events to the right
 * seat. setMicData takes a RoomMic snapshot, calls initGod while godViews is empty, then matches
 * each seat to incoming data by pos and clears seats with no match. User events go from a user id
 * to a seat index through getMicIndex, then to a view through getMicrophonePos. After seat data
 * changes, updateMicLis and refreshScoreboardMaxBackground run so that list hooks and score
 * highlights follow the new data.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.EmojiMsgJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomMic
import com.global.base.json.live.VipEffectInfoJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.ui.live.RoomInstance
import rx.android.schedulers.AndroidSchedulers

abstract class BaseMicrophoneParentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun getHost(): AppBaseMicrophoneView?
    @get:JvmName("hostOf") val host: AppBaseMicrophoneView? get() = getHost()

    abstract fun getBoss(): AppBaseMicrophoneView?
    @get:JvmName("bossOf") val boss: AppBaseMicrophoneView? get() = getBoss()

    abstract fun getHostAvatar(): View?

    abstract fun getBossAvatar(): View?

    var godViews: ArrayList<AppBaseMicrophoneView> = arrayListOf()

    var newViews: ArrayList<AppBaseMicrophoneView> = arrayListOf()
    @JvmName("godViewsOf") fun getGodViews() = godViews
    @JvmName("newViewsOf") fun getNewViews() = newViews

    /**
     * Seat positions are 1-based, so pos 1 maps to godViews[0]; getMicrophonePos checks the range
     * before calling this.
     */
    private fun getGod(index: Int): AppBaseMicrophoneView {
        return godViews[index - 1]
    }

    /**
     * Returns null for a null uid and for an unseated user. A boss match gives index 2000, which
     * getMicrophonePos can resolve only to a special seat whose pos is 2000.
     */
    open fun getMicrophone(uid: Long?): AppBaseMicrophoneView? {
        return uid?.let { mid ->
            val micIndex = getMicIndex(mid)
            if (micIndex <= 0) {
                return null
            }
            getMicrophonePos(micIndex)
        }
    }

    open fun initGod(mic_cnt: Int?) {
    }

    /**
     * Returns true only when a regular seat's setData reports a change. Host and special seat
     * updates never affect the result.
     */
    open fun setMicData(micRoomInfo: RoomMic?): Boolean {
        if (godViews.isEmpty()) {
            // Elvis binds tighter than the comparison, so a null or non-positive max_mic_cnt falls
            // back to 8. For example, null gives 8, 0 gives 8 and 12 gives 12.
            initGod(micRoomInfo?.max_mic_cnt.let {
                if (it ?: 8 > 0) {
                    it ?: 8
                } else 8
            })
        }
        val uiMicJson = micRoomInfo?.anchor_mic
        var isMicStateChange = false
        if (uiMicJson != null) {
            host?.setData(uiMicJson)
        } else {
            host?.data?.member = null
            host?.data?.mic_relation = null
            host?.data?.on_call = -1
            host?.updateData()
        }
        // Each regular seat keeps its own pos and scans mic_list for an entry with that pos. A
        // seat missing from the list, or every seat when the list is empty, is cleared to an empty
        // state with close_status -1.
        godViews.forEach {
            var isFind = false
            val list = micRoomInfo?.mic_list
            if (!list.isNullOrEmpty()) {
                for (model in list) {
                    if (model.pos == it.data?.pos) {
                        val microphoneChange = it.setData(model)
                        if (microphoneChange) {
                            isMicStateChange = true
                        }
                        isFind = true
                        break
                    }
                }
                if (!isFind) {
                    it.data?.member = null
                    it.data?.mic_relation = null
                    it.data?.close_status = -1
                    it.data?.on_call = -1
                    it.updateData()
                }
            } else {
                it.data?.member = null
                it.data?.mic_relation = null
                it.data?.close_status = -1
                it.data?.on_call = -1
                it.updateData()
            }
        }
        // Special seats are matched the same way against special_mic_list, but their setData
        // result is discarded.
        newViews.forEach { view ->
            var isFind = false
            val list = micRoomInfo?.special_mic_list
            if (!list.isNullOrEmpty()) {
                for (model in list) {
                    if (model.pos == view.data?.pos) {
                        view.setData(model)
                        isFind = true
                        break
                    }
                }
                if (!isFind) {
                    view.data?.member = null
                    view.data?.mic_relation = null
                    view.data?.close_status = -1
                    view.data?.on_call = -1
                    view.updateData()
                }
            } else {
                view.data?.member = null
                view.data?.mic_relation = null
                view.data?.close_status = -1
                view.data?.on_call = -1
                view.updateData()
            }
        }
        updateMicLis()
        // 给计分成绩最大的用户设置背景
        refreshScoreboardMaxBackground()
        return isMicStateChange
    }

    open fun updateMicLis() {
    }

    /**
     * The seat lookups and animations run on the main thread worker. The current user's own seat
     * does not animate while its close_status is 1. Other users animate whatever their
     * close_status is.
     */
    open fun onVolumeChanged(uids: MutableList<Long>?) {
        uids?.let {
            AndroidSchedulers.mainThread().createWorker().schedule {
                it.forEach { uid ->
                    val microphone = getMicrophone(uid)
                    if (HiyaBase.isSelf(uid) && microphone != null) {
                        microphone.micJson?.let { json ->
                            if (json.close_status == 1) {
                                // This skips only the current uid, and the loop goes on with the
                                // rest.
                                return@forEach
                            }
                        }
                    }
                    microphone?.startAnim()
                }
            }
        }
    }

    fun updateMic(micJson: MicJson) {
        val microphonePos = getMicrophonePos(micJson.pos)
        microphonePos?.setData(micJson)
        updateMicLis()
        refreshScoreboardMaxBackground()
    }

    /**
     * Pos 1000 is the host and 1..godViews.size are regular seats. Any other value, including 0
     * and 2000, is searched among special seats by micJson pos, giving the first match or null.
     */
    fun getMicrophonePos(pos: Int): AppBaseMicrophoneView? {
        if (pos == 1000) {
            return host
        } else if (pos in (1..godViews.size)) {
            return getGod(pos)
        } else {
            newViews.forEach {
                it.micJson?.let { json ->
                    if (pos == json.pos) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Defaults to the current user's mid, or 0 when there is none. Checks host, boss, regular
     * seats and then special seats, so the first seat found wins. The result is 1000 for host,
     * 2000 for boss, the seat's pos otherwise, and -1 when the user is not seated.
     */
    fun getMicIndex(mid: Long = HiyaBase.getMid() ?: 0): Int {
        if (mid == host?.micJson?.member?.id) {
            return 1000
        }
        if (mid == boss?.micJson?.member?.id) {
            return 2000
        }
        godViews.forEach {
            it.micJson?.let { json ->
                if (mid == json.member?.id) {
                    return it.micJson?.pos ?: 0
                }
            }
        }
        newViews.forEach {
            it.micJson?.let { json ->
                if (mid == json.member?.id) {
                    return it.micJson?.pos ?: 0
                }
            }
        }
        return -1
    }

    /**
     * The boss seat is left out, so stopAvatarExt, startAvatarExt and the scoreboard refresh never
     * touch it.
     */
    fun getMics(): ArrayList<AppBaseMicrophoneView> {
        val mics: ArrayList<AppBaseMicrophoneView> = arrayListOf()
        host?.let { mics.add(it) }
        mics.addAll(godViews)
        mics.addAll(newViews)
        return mics
    }

    /**
     * Only close_status is copied from the incoming MicJson, and its other fields are ignored.
     */
    fun voiceChange(micJson: MicJson) {
        val microphonePos = getMicrophonePos(micJson.pos)
        microphonePos?.micJson?.close_status = micJson.close_status
        microphonePos?.updateData()
    }

    open fun onResume() {
    }

    open fun onGetPrivilegeGift(member: MemberJson, data: VipEffectInfoJson?) {
    }

    /**
     * Parsed synchronously. A null parse result or a message without a member does nothing.
     */
    fun onTouzi(data: String) {
        val json = MoshiUtils.parseObject(data, MsgJson::class.java)
        if (json != null) {
            var microphone: AppBaseMicrophoneView? = null
            json.member?.let { member ->
                microphone = getMicrophone(member.id)
            }
            microphone?.showTouzi(json)
        }
    }

    /**
     * Parsed through parseAsync and applied in the callback. A null url is passed on as an empty
     * string.
     */
    open fun onEmoji(data: String) {
        MoshiUtils.parseAsync(data, EmojiMsgJson::class.java) { emojiMsgJson: EmojiMsgJson ->
            var microphone: AppBaseMicrophoneView? = null
            emojiMsgJson.member?.let { member ->
                microphone = getMicrophone(member.id)
            }
            microphone?.addEmoji(emojiMsgJson.url.orEmpty())
        }
    }

    open fun onEmoji(emojiMsgJson: EmojiMsgJson) {
        var microphone: AppBaseMicrophoneView? = null
        emojiMsgJson.member?.let { member ->
            microphone = getMicrophone(member.id)
        }
        microphone?.addEmoji(emojiMsgJson.url.orEmpty())
    }

    open fun startLuckAni(lucky_recv_mids: ArrayList<Long>?) {
        lucky_recv_mids?.let {
            for (uid in it) {
                val microphone: AppBaseMicrophoneView? = getMicrophone(uid)
                microphone?.startLuckyGetAni()
            }
        }
    }

    fun stopAvatarExt() {
        getMics().forEach { it.stopAvatarExt() }
    }

    fun startAvatarExt() {
        getMics().forEach { it.startAvatarExt() }
    }

    /**
     * When scoreboard_status is not 1, every scoreboard seat's highlight is cleared. Otherwise the
     * maximum is taken over seats whose on_call is not -1, with null scores counted as 0, and
     * every seat at that maximum is highlighted. For example, scores 5, 9, 9 highlight two seats,
     * and all zeros highlight none.
     */
    fun refreshScoreboardMaxBackground() {
        if (RoomInstance.getInstance().roomJson?.scoreboard_status != 1) {
            getMics().forEach {
                if (it is ScoreboardStyleMicView) {
                    it.refreshScoreboardMaxStyle(false)
                }
            }
            return
        }
        val allUserList = getMics().mapNotNull {
            it.micJson
        }
        val validUserList = allUserList.filter {
            it.on_call != -1
        }
        val maxScore = validUserList.map {
            it.scoreboard ?: 0L
        }.maxOrNull() ?: 0L
        val hasMax = maxScore > 0L
        getMics().forEach {
            if (it is ScoreboardStyleMicView) {
                val micJson = it.micJson
                val isMax = if (hasMax) {
                    // Cleared seats are never highlighted, even if an old scoreboard value equals
                    // the maximum.
                    if (micJson?.on_call == -1) {
                        false
                    } else {
                        (micJson?.scoreboard ?: 0L) == maxScore
                    }
                } else {
                    false
                }
                it.refreshScoreboardMaxStyle(isMax)
            }
        }
    }
}
