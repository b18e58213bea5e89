/*
 * Binds a chat message whose content is a JSON info card about another member. The card shows both
 * users' avatars, shared and other impression tags, a photo strip and a question button. It then
 * shows either a match-degree bar when mRealType is 0 or a playable voice clip when it equals
 * ChatAdapter.TYPE_VOICE_CARD. The constructors widen the bar's container once so its label fits;
 * bind parses the content on every call and rewires click handlers, and getQuestionList fetches
 * questions and opens a picker sheet. Parsing errors inside bind hide the item instead of
 * propagating.
 */
package com.global.live.ui.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.json.account.MemberJson
import com.global.base.json.chat.Chat
import com.global.live.push.event.ChatHideInputEvent
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.chat.sheet.PickAQuestionSheet
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.user.UserDetails2Activity
import com.global.base.utils.DrawTextUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import com.solvevio.json.JSON

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ChatDataCardHolder : ChatViewHolder {
    val flt_match_degree: View = view.findViewById(R.id.fl_match_degree)
    val avatar1: AvatarView = view.findViewById(R.id.avatar1)
    val avatar2: AvatarView = view.findViewById(R.id.avatar2)
    val tv_matching_degree: TextView = view.findViewById(R.id.tv_matching_degree)
    val tv_matching_degree_title: TextView = view.findViewById(R.id.tv_matching_degree_title)
    val ll_matching_degree: View = view.findViewById(R.id.ll_matching_degree)
    val rvPhotoList: RecyclerView = view.findViewById(R.id.rv_photo_list)

    val tv_same_imp: TextView = view.findViewById(R.id.tv_same_imp)
    val tv_imp: TextView = view.findViewById(R.id.tv_imp)
    val tv_tag: TextView = view.findViewById(R.id.tv_tag)
    val fcl_match_degree_root: View = view.findViewById(R.id.fcl_match_degree_root)
    var artyPhotosAdapter: ChatArtyPhotosAdapter? = null
    val ll_imp: View = view.findViewById(R.id.ll_imp)

    val ll_user_voice: View = view.findViewById(R.id.ll_user_voice)
    val ic_voice_user_icon: ImageView = view.findViewById(R.id.ic_voice_user_icon)
    val iv_lottie_voice: WebImageView = view.findViewById(R.id.iv_lottie_voice)
    val tv_voice_dur: TextView = view.findViewById<TextView>(R.id.tv_voice_dur)
    val ll_qa: View = view.findViewById(R.id.ll_qa)
    /**
     * Tracks whether this holder started a clip that has not yet finished, failed or been stopped;
     * the voice card's click handler toggles on it.
     */
    var isPlay: Boolean = false
    /**
     * Selects the card layout: 0 shows the match-degree bar, ChatAdapter.TYPE_VOICE_CARD shows the
     * voice clip, and any other value leaves both sections' visibility as it was.
     */
    var mRealType: Int = 0

    /**
     * Wraps an already inflated item view; mRealType still holds its initial 0 here, so the bar
     * container is always resized.
     */
    constructor(view: View) : super(view) {
      if (mRealType == 0) {
        // Size the match-degree bar so the title and a "70%" label fit at the minimum shown degree
        val params: ViewGroup.LayoutParams = fcl_match_degree_root.getLayoutParams()
        val pdx: Float = UIUtils.dpToPxF(24f) + DrawTextUtils.getTextWidth(tv_matching_degree_title.paint, this.itemView.context.getString(R.string.Matching_degree)) + DrawTextUtils.getTextWidth(tv_matching_degree.paint, "70%")
        // Root width is pdx / 0.69, so 69% of it equals pdx, and since bind never sets the bar
        // below 70% the bar is a little wider than the text; e.g. pdx of 138 px gives a 200 px
        // root and a 140 px bar at 70%.
        params.width = (pdx / 0.69f).toInt()
      }
    }

    /**
     * Inflates resId inside parent; mRealType defaults to 0, the match-degree card.
     */
    constructor(parent: ViewGroup, resId: Int, mRealType: Int = 0) : super(parent, resId) {
        if (this.mRealType == 0) {
            val params: ViewGroup.LayoutParams = fcl_match_degree_root.getLayoutParams()
          val pdx: Float = UIUtils.dpToPxF(24f) + DrawTextUtils.getTextWidth(tv_matching_degree_title.paint, this.itemView.context.getString(R.string.Matching_degree)) + DrawTextUtils.getTextWidth(tv_matching_degree.paint, "70%")
            params.width =  (pdx / 0.69f).toInt()
        }

        this.mRealType = mRealType
    }

    override fun bind(data: Chat?, position: Int) {
        // fm is 1 for the match-degree card and 2 for anything else; it is sent as the "from"
        // value of the show event and passed on to the question flow.
        val fm = if (mRealType == 0) 1 else 2
        val map = HashMap<String, Any>()
        map["from"] = fm
        liveEvent(itemView.context, "show", "info_card", map)
        // data must be non-null: it is dereferenced before the try block, so a null would not
        // reach the catch below.
        val obj = getChatContent(data!!.content)

        try {
            itemView.visibility = View.VISIBLE
            if (obj is JSONObject) {
                // The left avatar shows the member from the card; avatar2 always shows the
                // signed-in account.
                val memberInfo = JSON.parseObject(obj.optString("member"), MemberJson::class.java)
                avatar1.setAvatar(memberInfo)
                avatar2.setAvatar(AccountManager.getInstance().userInfo)
                avatar1.setOnClickListener {
                    UserDetails2Activity.open(
                        itemView.context,
                        memberInfo.id,
                        14
                    )
                }
                avatar2.setOnClickListener {
                    UserDetails2Activity.open(
                        itemView.context,
                        AccountManager.getInstance().userInfo.id,
                        14
                    )
                }

                // Joins the array with commas and no spaces, e.g. ["music","travel"] becomes
                // "music,travel"; a missing or empty array leaves the string empty and hides the
                // view.
                val array0 = obj.optJSONArray("same_impressions")
                var impressionsString0 = ""
                if ((array0?.length() ?: 0) > 0) {
                    for (i in 0 until (array0?.length() ?: 0)) {
                        val string = array0?.get(i)
                        impressionsString0 =
                            "${impressionsString0}${if (i == (array0?.length() ?: 0) - 1) "$string" else "$string,"}"
                    }
                }
                if (impressionsString0.isNotEmpty()) {
                    tv_same_imp.visibility = View.VISIBLE
                    tv_same_imp.text = impressionsString0
                } else {
                    tv_same_imp.visibility = View.GONE
                }

                // Same joining as above, but an empty result hides the whole ll_imp row, tag label
                // included.
                val array = obj.optJSONArray("impressions")
                var impressionsString = ""
                if ((array?.length() ?: 0) > 0) {
                    for (i in 0 until (array?.length() ?: 0)) {
                        val string = array?.get(i)
                        impressionsString =
                            "$impressionsString${if (i == (array?.length() ?: 0) - 1) "$string" else "$string,"}"
                    }
                }
                if (impressionsString.isNotEmpty()) {
                    ll_imp.visibility = View.VISIBLE
                    tv_imp.text = impressionsString
                    tv_tag.text = itemView.resources.getString(R.string.Tag) + ":"
                } else {
                    ll_imp.visibility = View.GONE
                }
                val linearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                // A new adapter and layout manager are created on every bind, so photos from a
                // recycled item are replaced rather than reused.
                artyPhotosAdapter = ChatArtyPhotosAdapter(view.context, rvPhotoList)
                rvPhotoList.layoutManager = linearLayoutManager
                rvPhotoList.adapter = artyPhotosAdapter
                rvPhotoList.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                rvPhotoList.isNestedScrollingEnabled = false
                artyPhotosAdapter?.setData(memberInfo?.arty_photos)

                ll_qa.visibility = View.VISIBLE
                // The question button is shown for both card types and reports fm as its source.
                ll_qa.setOnClickListener {
                    getQuestionList(fm)
                }

                if (mRealType == 0) {
                    fcl_match_degree_root.visibility = View.VISIBLE
                    ll_user_voice.visibility = View.GONE
                    // Degrees below 70 are raised to 70, e.g. 45 shows as "70%", while 88 stays
                    // "88%" and the bar takes 0.88 of its parent's width.
                    var matchDegree = obj.optInt("match_degree")
                    if (matchDegree < 70) {
                        matchDegree = 70
                    }
                    val layoutParams = flt_match_degree.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.matchConstraintPercentWidth = matchDegree / 100f
                    // Changing matchConstraintPercentWidth on the existing params does not
                    // re-measure the view by itself, hence the explicit layout request.
                    flt_match_degree.requestLayout()
                    tv_matching_degree.text = "$matchDegree%"
                } else if (mRealType == ChatAdapter.TYPE_VOICE_CARD) {
                    // Voice card
                    fcl_match_degree_root.visibility = View.GONE
                    ll_user_voice.visibility = View.VISIBLE
                    // A missing voice object makes the next line throw, which the catch turns into
                    // a hidden item.
                    val voiceObj = obj.optJSONObject("voice")
                    val url = voiceObj.optString("url")
                    val duration = voiceObj.optInt("duration")
                    iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
                    ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_play_big)
                    tv_voice_dur.text = "${duration}s"
                    // Each tap toggles: while isPlay is set it stops playback and restores the
                    // idle image; otherwise it registers fresh callbacks and starts the clip at
                    // url.
                    ll_user_voice.setOnClickListener {
                        iv_lottie_voice.setWebImage(R.drawable.ic_voice_user_anim)
                        if (isPlay) {
                            iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
                            isPlay = false
                            voiceProxy?.onStop()
                        } else {
                            val audioPart = AudioPart(url, 0)
                            // Callbacks are set before play so that completion or an error resets
                            // the icon, the label and isPlay to the idle state showing the full
                            // duration.
                            voiceProxy!!.setOnVoicePlayListener(object : ChatVoiceProxy.OnVoicePlayListener {
                                override fun onBufferingStart() {

                                }

                                override fun onBufferingEnd() {
                                }

                                override fun onPlayFinished(part: AudioPart) {
                                    iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
                                    tv_voice_dur.text = "${duration}s"
                                    isPlay = false
                                    ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_play_big)
                                }

                                override fun onPlayerError() {
                                    iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
                                    isPlay = false
                                    tv_voice_dur.text = "${duration}s"
                                    ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_play_big)
                                }
                            })
                            voiceProxy!!.play(audioPart)
                            ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_pause_big)
                            iv_lottie_voice.setWebImage(R.drawable.ic_voice_user_anim)
                            isPlay = true
                            // Progress updates overwrite the duration label with the reported
                            // position followed by "s" until playback ends.
                            voiceProxy!!.setOnVoicecheduleListener(object : ChatVoiceProxy.OnVoicecheduleListener {
                                override fun currentDuration(position: Long, duration: Long) {
                                    tv_voice_dur.text = "${position}s"
                                }
                            })
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A card that fails to bind is hidden so no data from a recycled item stays shown.
            avatar1.setOnClickListener(null)
            // Only avatar1's and ll_user_voice's handlers are cleared here; avatar2 and ll_qa keep
            // the handlers set earlier.
            ll_user_voice.setOnClickListener(null)
            itemView.visibility = View.INVISIBLE
        }
    }

    /**
     * Logs a game_qa click with the given source and a fixed position of 1, then requests the
     * question list with a null argument.
     */
    fun getQuestionList(from : Int) {
        val map = HashMap<String, Any>()
        map["from"] = from
        map["position"] = 1
        liveEvent(itemView.context, "click", "game_qa", map)
        val observable = LiveApi().getQuestionList(null)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(this.itemView.context))
        observable.progressSubscribe({
            // On success the sheet opens with the fetched data; itemView's context must be an
            // Activity or this cast throws, and ChatHideInputEvent is then posted on the default
            // EventBus.
            PickAQuestionSheet(itemView.context as Activity, it, from).showOption()
            EventBus.getDefault().post(ChatHideInputEvent())
        }, itemView.context, true)
    }
}
