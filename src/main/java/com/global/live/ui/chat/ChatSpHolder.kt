/*
 * Renders a chat message that carries a relationship invitation, which is parsed from the
 * message's JSON content into a cover image, a title, experience days, an expiry countdown and
 * buttons that depend on the invitation's status. The receiver of a pending (status 0) invitation
 * gets Accept and Refuse actions; each one calls handleRelation, writes the new status back into
 * the Chat content, saves it through ChatHandler and notifies ChatActivity. The parsed invitation
 * is kept in mRelationSpMsgJson, which the image click handler and the network callbacks read.
 * Because holders are recycled, bind resets every view that any branch changes before it applies
 * the current message.
 */
package com.global.live.ui.chat

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.chat.Chat
import com.global.base.json.live.RelationSpMsgJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.replaceSpan
import com.global.live.accont.AccountManager
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.message.ChatType
import com.global.live.push.hanlder.ChatHandler
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.user.ChatAvatarView
import com.solvevio.json.JSON
import java.util.Locale

class ChatSpHolder : ChatViewHolder {
    val avatar_view: ChatAvatarView = getView().findViewById(R.id.avatar_view)
    val wiv_sp: ImageView = getView().findViewById(R.id.wiv_sp)
    val tv_txt: TextView = getView().findViewById(R.id.tv_txt)
    val tv_btn_1: TextView = getView().findViewById(R.id.tv_btn_1)
    val view_line: View = getView().findViewById(R.id.view_line)
    val tv_btn_2: TextView = getView().findViewById(R.id.tv_btn_2)
    val ll_accept: LinearLayout = getView().findViewById(R.id.ll_accept)
    val tv_experience_days: TextView = getView().findViewById(R.id.tv_experience_days)
    val ll_income: LinearLayout = getView().findViewById(R.id.ll_income)
    val tv_accept_tickets: TextView = getView().findViewById(R.id.tv_accept_tickets)
    val tv_expire_tip: TextView = getView().findViewById(R.id.tv_expire_tip)
    /**
     * Holds the invitation of the most recent bind, or null when parsing failed; the image click
     * reads jump_url from it, and the request callbacks compare against it to tell whether the row
     * still shows the same invitation.
     */
    private var mRelationSpMsgJson: RelationSpMsgJson? = null
    /**
     * Holds the layout type given to the two-argument constructor; the single-view constructor
     * leaves it at 0, so bind then skips both avatar branches.
     */
    var mLayout: Int = 0
    constructor(view: View) : super(view) {
        setMAvatarView(this.avatar_view)
        this.wiv_sp.setOnClickListener {
            HiyaBase.openActivityByUrl(
                this.getView().context, this.mRelationSpMsgJson?.jump_url
            )
        }
    }

    constructor(parent: ViewGroup, layout: Int) : super(parent, layout) {
        setMAvatarView(this.avatar_view)
        this.wiv_sp.setOnClickListener {
            HiyaBase.openActivityByUrl(
                this.getView().context, this.mRelationSpMsgJson?.jump_url
            )
        }
        mLayout = layout
    }

    override fun bind(item: Chat?, position: Int) {
        // TYPE_SP passes the chat member's special_identity to the avatar, and TYPE_SELF_SP passes
        // the signed-in user's.
        if (mLayout == ChatType.TYPE_SP) {
            this.avatar_view.setAvatar(item, adapter?.chatMember?.special_identity)
        } else if (mLayout == ChatType.TYPE_SELF_SP) {
            this.avatar_view.setAvatar(item, AccountManager.getInstance().getUserInfo()?.special_identity)
        }
        // If the content does not parse to an invitation, the row is blanked and the click
        // listeners are removed, so a recycled holder shows nothing and acts on nothing from a
        // previous message.
        val mRelationSpMsgJson: RelationSpMsgJson=JSON.parseObject(item?.content,RelationSpMsgJson::class.java)
            ?:run {
                this.mRelationSpMsgJson = null
                Glide.with(wiv_sp).clear(wiv_sp)
                tv_txt.text = null
                tv_btn_1.text = null
                tv_experience_days.visibility = View.GONE
                tv_expire_tip.visibility = View.GONE
                bindIncome(false, 0)
                view_line.visibility = View.GONE
                tv_btn_2.visibility = View.GONE
                ll_accept.setOnClickListener(null)
                tv_btn_2.setOnClickListener(null)
                return
            }
        // The field is set before the image loads, so a tap on the image uses this message's
        // jump_url.
        this.mRelationSpMsgJson = mRelationSpMsgJson
        wiv_sp.glideLoad(
            mRelationSpMsgJson.img?.url,
            transformations = arrayOf(RoundedCorners(UIUtils.dpToPx(6f)))
        )
        tv_txt.text = mRelationSpMsgJson.title
        bindExperienceDays(mRelationSpMsgJson.experience_days)
        bindExpireTip(mRelationSpMsgJson)
        bindIncome(false, 0)
        // These are reset to their default state here because only the branch for a pending
        // invitation received from someone else turns them on again.
        tv_btn_1.typeface = Typeface.DEFAULT
        view_line.visibility = View.GONE
        tv_btn_2.visibility = View.GONE
        ll_accept.setOnClickListener(null)
        tv_btn_2.setOnClickListener(null)

        when (mRelationSpMsgJson.status) {
            0 -> {
                // For a pending invitation, the sender sees only a grey "To be accepted" label;
                // every other viewer gets bold Accept, a divider, Refuse and, when accept_tickets
                // is above 0, the income row.
                if (item != null && item.from == AccountManager.getInstance().id) {
                    tv_btn_1.text = getView().resources.getString(com.global.resource.R.string.To_be_accepted)
                    tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CT_4))
                } else {
                    tv_btn_1.typeface = Typeface.DEFAULT_BOLD
                    view_line.visibility = View.VISIBLE
                    tv_btn_2.visibility = View.VISIBLE

                    tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CM))
                    tv_btn_1.text = getView().resources.getString(com.global.resource.R.string.Accept)
                    tv_btn_2.text = getView().resources.getString(com.global.resource.R.string.Refuse)

                    bindIncome(true, mRelationSpMsgJson.accept_tickets)

                    // The listener captures the local invitation and item rather than the field,
                    // so the request and the status update act on the message that was bound when
                    // the listener was set.
                    ll_accept.setOnClickListener {
                        LiveApi().handleRelation(
                            mRelationSpMsgJson.apply_id,
                            1,
                            item?.id,
                            session?.session_id,
                            mRelationSpMsgJson.type
                        )
                            .mainThread()
                            .subscribe({

                                // Status 1 is serialised back into item.content and saved, so the
                                // next bind of this message shows "Accepted" even if this holder
                                // now shows another row.
                                mRelationSpMsgJson.status = 1
                                item?.content = JSON.toJSONString(mRelationSpMsgJson)
                                ChatHandler.saveChatData(this.session, item)
                                // The views change only if the holder still shows the same
                                // invitation: apply_id is compared when the current invitation has
                                // one, otherwise the two objects are compared by identity. A
                                // holder rebound while the request was running keeps its new
                                // content.
                                if (this.mRelationSpMsgJson?.apply_id?.let { it == mRelationSpMsgJson.apply_id } ?: (this.mRelationSpMsgJson === mRelationSpMsgJson)) {
                                tv_btn_1.typeface = Typeface.DEFAULT
                                view_line.visibility = View.GONE
                                tv_btn_2.visibility = View.GONE

                                bindIncome(false, 0)
                                tv_expire_tip.visibility = View.GONE
                                tv_btn_1.text =
                                    getView().resources.getString(com.global.resource.R.string.Accepted)
                                tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CT_4))
                                ll_accept.setOnClickListener(null)
                                }
                                // The response content and the code 1008 go to ChatActivity.say,
                                // followed by requestPendingRelationInvite, and only when the
                                // view's context is a ChatActivity.
                                if (getView().context is ChatActivity) {
                                    (getView().context as ChatActivity).say(
                                        it?.content ?: ""
                                        , 1008)
                                    (getView().context as ChatActivity).requestPendingRelationInvite()
                                }
                            }, {
                                // On failure the error is shown as a short toast and nothing else
                                // changes, so the buttons stay active for another attempt.
                                ToastUtil.showLENGTH_SHORT(it)
                            })
                    }

                    tv_btn_2.setOnClickListener {
                        // Refusing first shows a confirmation dialog that names the sender and
                        // cannot be dismissed by cancel-outside, and handleRelation is called with
                        // action 2 only after Confirm.
                        GLAlertDialog.Builder(this.getView().context)
                            .setMessage(
                                getView().resources.getString(
                                    com.global.resource.R.string.Do_you_refuse,
                                    item?.name
                                )
                            )
                            .setCancel(com.global.resource.R.string.cancel, null)
                            .setCancelable(false)
                            .setConfirm(com.global.resource.R.string.Refuse) {
                                LiveApi().handleRelation(
                                    mRelationSpMsgJson.apply_id,
                                    2,
                                    item?.id,
                                    session?.session_id,
                                    mRelationSpMsgJson.type
                                )
                                    .mainThread()
                                    .subscribe({

                                        // This mirrors the accept path with status 2: the content
                                        // is saved first, then the row is updated under the same
                                        // check that it still shows the same invitation.
                                        mRelationSpMsgJson.status = 2
                                        item?.content = JSON.toJSONString(mRelationSpMsgJson)
                                        ChatHandler.saveChatData(this.session, item)
                                        if (this.mRelationSpMsgJson?.apply_id?.let { it == mRelationSpMsgJson.apply_id } ?: (this.mRelationSpMsgJson === mRelationSpMsgJson)) {
                                        view_line.visibility = View.GONE
                                        tv_btn_2.visibility = View.GONE

                                        bindIncome(false, 0)
                                        tv_expire_tip.visibility = View.GONE
                                        tv_btn_1.typeface = Typeface.DEFAULT
                                        tv_btn_1.text =
                                            getView().resources.getString(com.global.resource.R.string.Refused)
                                        tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CT_4))
                                        ll_accept.setOnClickListener(null)
                                        }
                                        if (getView().context is ChatActivity) {
                                            (getView().context as ChatActivity).say(it?.content ?: "", 1008)
                                            (getView().context as ChatActivity).requestPendingRelationInvite()
                                        }
                                    }, {
                                        ToastUtil.showLENGTH_SHORT(it)
                                    })
                            }
                            .show()
                    }
                }
            }
            // Statuses 1, 2 and 3 only relabel the first button in grey; their listeners were
            // already cleared above.
            1 -> {
                tv_btn_1.text = getView().resources.getString(com.global.resource.R.string.Accepted)
                tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CT_4))
            }
            2 -> {
                tv_btn_1.text = getView().resources.getString(com.global.resource.R.string.Refused)
                tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CT_4))
            }
            3 -> {
                tv_btn_1.text = getView().resources.getString(com.global.resource.R.string.Expired)
                tv_btn_1.setTextColor(getView().resources.getColor(com.global.resource.R.color.CT_4))
            }
        }
        // The avatar click and long-click handlers are built from session.session_type, so bind
        // requires session to be set.
        addClickEvent(
            this.avatar_view,
            MemberAction(this.session!!.session_type, item?.from ?: 0, 0, item?.name)
        )
        addLongClickEvent(
            this.avatar_view,
            MemberLongAction(this.session!!.session_type,item?.from, item?.avatar_urls,item?.name)
        )
    }

    /**
     * The day count appears only when it is positive; a value of zero or less hides the label.
     */
    private fun bindExperienceDays(days: Int) {
        if (days > 0) {
            tv_experience_days.visibility = View.VISIBLE
            tv_experience_days.text = getView().resources.getString(com.global.resource.R.string.days, days.toString())
        } else {
            tv_experience_days.visibility = View.GONE
        }
    }

    /**
     * The income row appears only when the caller asks for it and the ticket count is positive, so
     * bindIncome(false, 0) always hides it.
     */
    private fun bindIncome(boolean: Boolean, accept_tickets: Int) {
        if (boolean && accept_tickets > 0) {
            ll_income.visibility = View.VISIBLE
            tv_accept_tickets.text = accept_tickets.toString()
        } else {
            ll_income.visibility = View.GONE
        }
    }

    /**
     * The tip is hidden for accepted or refused invitations and when expire_at is zero or
     * negative. Otherwise it shows either an expired message or the remaining time, computed once
     * per bind.
     */
    private fun bindExpireTip(mRelationSpMsgJson: RelationSpMsgJson) {
        if(mRelationSpMsgJson.status == 1 || mRelationSpMsgJson.status == 2){
            this.tv_expire_tip.visibility=View.GONE
        }else if (mRelationSpMsgJson.expire_at <= 0) {
            this.tv_expire_tip.visibility = View.GONE
        } else {
            this.tv_expire_tip.visibility = View.VISIBLE

            // expire_at is in seconds
            val time: Long =
                mRelationSpMsgJson.expire_at - System.currentTimeMillis() / 1000

            if (time <= 0) {
                this.tv_expire_tip.text=
                    getView().resources.getString(com.global.resource.R.string.refuse_apply_relationship4)
            } else {
                // For example, 3725 seconds left gives hour 1, minute 2 and second 5, which is
                // formatted as "01:02:05" with the US locale so the digits are always ASCII.
                val hour: Long = time / 3600
                val minute: Long = time % 3600 / 60
                val second: Long = time % 60
                val h: String=String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
                // The formatted countdown is placed in a localised template, and replaceSpan
                // colours just the time portion with colour CM.
                this.tv_expire_tip.text = SpannableStringBuilder(
                    String.format(
                        StringProtoUtil.getString("md5_107b6849fb365041945c0699d0beee7b"),
                        h
                    )
                ).replaceSpan(h) {
                    ColorSpan(
                        getView().context,
                        com.global.resource.R.color.CM
                    )
                }
            }
        }
    }
}
