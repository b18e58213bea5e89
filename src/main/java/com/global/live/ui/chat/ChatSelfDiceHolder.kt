/*
 * Renders a dice-duel chat message in which the current user's die sits with avatar_view and the
 * other participant's with avatar_view1. bind parses the roll from the message JSON and uses
 * myStart to decide which of from/to belongs to the current user. setMePoint and setOtherPoint
 * then show either the final faces or a rolling animation. Only setMePoint schedules runnable,
 * which after 1950 ms reveals both faces and writes extra=1 back into the message so later binds
 * skip the animation. The ll_again button asks LiveApi for another roll.
 */
package com.global.live.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.global.base.ext.mainThread
import com.global.live.ui.live.ext.toJSONString
import com.global.base.json.chat.Chat
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.push.hanlder.ChatHandler
import com.global.live.room.utils.LiveConstants
import com.global.live.widget.GlideImageView
import com.global.live.widget.user.ChatAvatarView
import org.json.JSONObject

class ChatSelfDiceHolder(parent: ViewGroup, @LayoutRes layout: Int) : ChatViewHolder(parent, layout) {
    var ll_again = view.findViewById<LinearLayout>(R.id.ll_again)
    var touzi_view_result = view.findViewById<ImageView>(R.id.touzi_view_result)
    var touzi_view = view.findViewById<GlideImageView>(R.id.touzi_view)
    var avatar_view = view.findViewById<ChatAvatarView>(R.id.avatar_view)
    var touzi_view_result1 = view.findViewById<ImageView>(R.id.touzi_view_result1)
    var touzi_view1 = view.findViewById<GlideImageView>(R.id.touzi_view1)
    var avatar_view1 = view.findViewById<ChatAvatarView>(R.id.avatar_view1)

    /**
     * Filled by bind from the message JSON. optInt and optLong give 0 for a missing key, so a
     * missing point fails every 1..6 check and no face is drawn.
     */
    var fromPoint = -1;
    var tPoint = -1;
    var extra = 0
    var fromMid = -1L;
    var toMid = -1L;

    /**
     * Lazy, so the API object is only built when the replay button is first clicked.
     */
    val liveApi: LiveApi by lazy {
        LiveApi()
    }

    // 0 when the current user started the dice roll, 1 otherwise
    var myStart = 0
    /**
     * Message currently bound. runnable reads and rewrites its content, so bind must set it before
     * the reveal can run.
     */
    var mItem: Chat? = null

    init {
        // Logs an analytics event, then requests a new roll, passing toMid before fromMid. Success
        // is ignored and only a failure shows a toast.
        ll_again?.setOnClickListener({
            val map = HashMap<String, Any>()
            map["action_name"] = "click_play_dice_agian"

            map["from_mid"] = fromMid
            map["to_mid"] = toMid
            liveEvent(itemView.context, "click", "dice_action", map)
            liveApi.joinDice(mItem?.id, toMid, fromMid, 2)
                    .mainThread()
                    .subscribe({

                    }, {
                        ToastUtil.showLENGTH_SHORT(it)
                    })
        })
        setMAvatarView(avatar_view)
    }

    override fun bind(item: Chat?, position: Int) {
        // Cancels a reveal still pending from an earlier bind, so a recycled holder does not paint
        // old results over the new message.
        touzi_view.removeCallbacks(runnable)
        mItem = item
        // avatar_view always shows the logged-in user, while avatar_view1 is filled from the
        // message itself.
        avatar_view.setAvatar(AccountManager.getInstance().userInfo.avatar_urls, AccountManager.getInstance().userInfo?.special_identity)
        avatar_view.setAvatarCover(true, adapter?.weatherglassJson)
        avatar_view1.setAvatar(mItem, AccountManager.getInstance().userInfo?.special_identity)
        avatar_view1.setAvatarCover(false, adapter?.weatherglassJson)
        // Hidden by default. Only a revealed roll that the current user started makes it visible.
        ll_again.visibility = View.INVISIBLE
        val jsonObject = item!!.content.getChatContent()
        if (jsonObject is JSONObject) {
            fromPoint = jsonObject.optInt("from_points")
            fromMid = jsonObject.optLong("from_mid")
            toMid = jsonObject.optLong("to_mid")
            tPoint = jsonObject.optInt("to_points")
            extra = jsonObject.optInt("extra")

            // Click targets follow myStart, so avatar_view opens the current user's id and
            // avatar_view1 the opponent's, whichever side started the roll.
            if (AccountManager.getInstance().isSelf(fromMid)) {
                myStart = 0
                addClickEvent(avatar_view, MemberAction(session!!.session_type, fromMid, 0, item.name))
                addClickEvent(avatar_view1, MemberAction(session!!.session_type, toMid, 0, item.name))
            } else {
                myStart = 1
                addClickEvent(avatar_view, MemberAction(session!!.session_type, toMid, 0, item.name))
                addClickEvent(avatar_view1, MemberAction(session!!.session_type, fromMid, 0, item.name))
            }
            setMePoint()

            setOtherPoint()
        }
    }

    /**
     * Draws the current user's die. With extra == 1 the roll was already revealed, so the face
     * shows at once. Otherwise the generic rolling image plays and runnable is posted to reveal
     * the result after 1950 ms.
     */
    fun setMePoint() {
        val points = if (myStart == 0) {
            fromPoint
        } else {
            tPoint
        }

        // Maps a point to its face image, e.g. 4 uses chatNumberList[3]. Values outside 1..6 leave
        // whatever image was there before.
        if (points in 1..6) {
            touzi_view_result.setImageResource(LiveConstants.chatNumberList[points - 1])
        }

        if (extra == 1) {
            if (points in 1..6) {
                touzi_view_result.visibility = View.VISIBLE
                touzi_view.visibility = View.INVISIBLE
                GlideLoader.loadWebP(touzi_view, LiveConstants.chatNumberList[points - 1])
            }
            // Replay is offered only to the user who started the roll.
            if (myStart == 0) {
                ll_again.visibility = View.VISIBLE
            }
        } else {
            touzi_view_result.visibility = View.INVISIBLE
            touzi_view.visibility = View.VISIBLE
            GlideLoader.loadWebP(touzi_view, com.global.resource.R.drawable.ic_touzi)
            touzi_view.postDelayed(runnable, 1950)
        }
    }

    /**
     * Same as setMePoint for the opponent's die, but it posts nothing, because the single runnable
     * from setMePoint reveals both dice.
     */
    fun setOtherPoint() {
        val points = if (myStart == 0) {
            tPoint
        } else {
            fromPoint
        }

        if (points in 1..6) {
            touzi_view_result1.setImageResource(LiveConstants.chatNumberList[points - 1])
        }

        if (extra == 1) {
            if (points in 1..6) {
                touzi_view_result1.visibility = View.VISIBLE
                touzi_view1.visibility = View.INVISIBLE
                GlideLoader.loadWebP(touzi_view1, LiveConstants.chatNumberList[points - 1])
            }
        } else {
            touzi_view_result1.visibility = View.INVISIBLE
            touzi_view1.visibility = View.VISIBLE
            GlideLoader.loadWebP(touzi_view1, com.global.resource.R.drawable.ic_touzi)
        }
    }


    // Shows the final dice faces after the rolling animation and marks the message as played
    var runnable = Runnable {
        // With myStart 0 the current user is the from side, so fromPoint goes to touzi_view and
        // tPoint to touzi_view1. The else branch swaps the two.
        if (myStart == 0) {
            if (fromPoint in 1..6) {
                touzi_view_result.visibility = View.VISIBLE
                touzi_view.visibility = View.INVISIBLE
                GlideLoader.loadWebP(touzi_view, LiveConstants.chatNumberList[fromPoint - 1])
                extra = 1

                // Writing extra=1 into the content and passing it to ChatHandler.updateChatData
                // keeps later binds of this message from replaying the animation. This write only
                // happens when fromPoint is in 1..6.
                var itemData = mItem!!.content.getChatContent()
                if (itemData is JSONObject) {
                    itemData.put("extra", 1)
                    mItem!!.content = itemData.toJSONString
                    ChatHandler.updateChatData(session, mItem!!.id, mItem!!.content)
                }

                ll_again.visibility = View.VISIBLE
            }
            if (tPoint in 1..6) {
                touzi_view_result1.visibility = View.VISIBLE
                touzi_view1.visibility = View.INVISIBLE
                GlideLoader.loadWebP(touzi_view1, LiveConstants.chatNumberList[tPoint - 1])

                extra = 1
            }
        } else {
            // Here the current user was challenged, so fromPoint belongs to the opponent's die on
            // touzi_view1 and the replay button stays hidden.
            if (fromPoint in 1..6) {
                touzi_view_result1.visibility = View.VISIBLE
                touzi_view1.visibility = View.INVISIBLE
                GlideLoader.loadWebP(touzi_view1, LiveConstants.chatNumberList[fromPoint - 1])
                extra = 1

                var itemData = mItem!!.content.getChatContent()
                if (itemData is JSONObject) {
                    itemData.put("extra", 1)
                    mItem!!.content = itemData.toJSONString
                    ChatHandler.updateChatData(session, mItem!!.id, mItem!!.content)
                }
            }
            if (tPoint in 1..6) {
                touzi_view_result.visibility = View.VISIBLE
                touzi_view.visibility = View.INVISIBLE
                GlideLoader.loadWebP(touzi_view, LiveConstants.chatNumberList[tPoint - 1])
                extra = 1
            }
        }
    }

}
