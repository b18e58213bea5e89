package com.global.live.ui.user.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.global.base.json.account.ProfileGiftJson
import com.global.live.api.push.URLStruct
import com.global.live.json.post.SimpleTopicJson
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.live.net.json.ImpressionJson

/**
 * State of the edit-profile screen (EditInfoLayout): the values it shows, as Compose state so a
 * change redraws them, and the click handlers that the hosting screen sets (a null handler makes
 * the tap do nothing).
 */
class EditInfoViewModel : ViewModel() {
    /** Profile completeness, 0 to 100. */
    val percent: MutableState<Float> = mutableStateOf(0f)
    val showReward: MutableState<Boolean> = mutableStateOf(false)
    /** The rewards placed along the completeness bar at their rate. */
    val rewardList: SnapshotStateList<ProfileGiftJson> = mutableStateListOf()
    val guideMes: MutableState<String> = mutableStateOf("")

    val avaUrl: MutableState<URLStruct?> = mutableStateOf(null)
    val name: MutableState<String?> = mutableStateOf(null)
    /** 1 girl, 2 boy, else unset. */
    val gender: MutableState<Int> = mutableStateOf(0)
    /** Birthday in seconds. */
    val birth: MutableState<Long> = mutableStateOf(0L)
    val homeTown: MutableState<String?> = mutableStateOf(null)
    val homeTownChange: MutableState<Boolean?> = mutableStateOf(null)
    val residence: MutableState<String?> = mutableStateOf(null)
    val residenceChange: MutableState<Boolean?> = mutableStateOf(null)
    val bio: MutableState<String> = mutableStateOf("")
    val tags: MutableState<List<ImpressionJson>?> = mutableStateOf(null)
    /** Url of the recorded voice card; empty when none. */
    val voice: MutableState<String?> = mutableStateOf(null)
    val voiceInfo: MutableState<VoiceFeedJson?> = mutableStateOf(null)
    var topic: SimpleTopicJson? = null

    var closeClick: (() -> Unit)? = null
    var giftItemClick: ((ProfileGiftJson, MutableState<Int?>) -> Unit)? = null
    var avatarClick: (() -> Unit)? = null
    var avatarHelpClick: (() -> Unit)? = null
    var usernameClick: (() -> Unit)? = null
    var genderClick: (() -> Unit)? = null
    var birthClick: (() -> Unit)? = null
    var homeTownClick: (() -> Unit)? = null
    var residenceClick: (() -> Unit)? = null
    var bioClick: (() -> Unit)? = null
    var tageClick: (() -> Unit)? = null
    var voiceClick: (() -> Unit)? = null
    var dynamicDevClick: (() -> Unit)? = null
}
