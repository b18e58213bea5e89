/*
 * Binds stranger XSession records to item_session rows through HeaderAdapter. It also handles the
 * row actions: tapping opens the chat, and a long press offers deletion. SessionHolder sets its
 * click listeners once in init but reads the current mItem, so recycled rows act on whatever
 * session they last bound. Deletion goes from the long-press dialog to a confirmation dialog and
 * then to onDeleteSession. A successful delete posts SessionUpdateEvent, which the hosting
 * activity handles by reloading the list.
 */
package com.global.live.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.global.base.utils.DateUtils
import com.global.base.utils.OfficialUtils
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.push.MsgSyncManager
import com.global.live.push.data.XSession
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.AnimDialog
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.fillet.FilletTextView
import com.global.live.ui.live.view.LiveAvatarView

import org.greenrobot.eventbus.EventBus

class StrangerSessionAdapter(context: Context) : HeaderAdapter<XSession>(context) {

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<XSession>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<XSession> {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_session, parent, false)
        return SessionHolder(view)
    }

    override fun getViewType(position: Int): Int {
        return super.getViewType(position)
    }

    /**
     * The loading overlay covers only deleteSession, and only a successful delete triggers the
     * reload. cleanSession is started right after it, and its result is ignored.
     */
    private fun onDeleteSession(context: Context, session: XSession) {
        Loading.showLoading(context)
        MsgSyncManager.deleteSession(session, object : MsgSyncManager.OnResultListener {
            override fun onResult(success: Boolean) {
                Loading.hideLoading(context)
                if (success) {
                    resetData()
                }
            }
        })
        MsgSyncManager.cleanSession(
            session,
            object : MsgSyncManager.OnResultListener {
                override fun onResult(success: Boolean) {
                }
            }
        )
    }

    /**
     * The list is not changed here. It relies on a SessionUpdateEvent subscriber to reload the
     * data.
     */
    fun resetData() {
        EventBus.getDefault().post(SessionUpdateEvent())
    }

    inner class SessionHolder(view: View) : BaseViewHolder<XSession>(view) {
        /**
         * Holds the last bound session so the listeners created in init act on the current row.
         */
        var mItem: XSession? = null
        val avatarView: LiveAvatarView = view.findViewById(R.id.wiv_avatar)
        val tv_nick: TextView = view.findViewById(R.id.tv_nick)
        val iv_official: ImageView = view.findViewById(R.id.iv_official)
        val iv_img: ImageView = view.findViewById(R.id.iv_img)
        val tv_content: TextView = view.findViewById(R.id.tv_content)
        val tv_count: FilletTextView = view.findViewById(R.id.tv_count)
        val tv_time: TextView = view.findViewById(R.id.tv_time)
        val tv_tip: TextView = view.findViewById(R.id.tv_tip)
        val iv_match: View = view.findViewById(R.id.iv_match)

        override fun bind(item: XSession?, position: Int) {
            mItem = item
            avatarView.setAvatar(item?.x_other?.avatar_urls, item?.x_other?.uid)
            tv_nick.text = item?.x_other?.name
            val official = OfficialUtils.isOfficial(item?.x_other?.uid)
            if (official) {
                iv_official.visibility = View.VISIBLE
            } else {
                iv_official.visibility = View.GONE

            }
            if (item?.isShowMatch == true) {
                iv_match.visibility = View.VISIBLE
            } else {
                iv_match.visibility = View.GONE
            }
            tv_content.text = ChatContentUtils.getChatContent(mContext, item)
            // A count of 0 hides the badge. Above 99 it is capped, so 150 shows "99+" and 5 shows
            // "5".
            if (item?.unread == 0) {
                tv_count.visibility = View.GONE
            } else {
                tv_count.visibility = View.VISIBLE
                tv_count.text = if (item?.unread ?: 0 > 99) "99+" else item?.unread.toString()
            }
            // time is multiplied by 1000 before formatting, so a value of 60 becomes 60000.
            tv_time.text = DateUtils.getTimeFormat((item?.time ?: 0) * 1000)
        }

        init {
            view.setOnClickListener {
                if (mItem != null) {
                    // The badge is hidden and unread is zeroed on the bound object right away, so
                    // the row looks read before any reload.
                    tv_count.visibility = View.GONE
                    ChatProxy.open(
                        mContext, (mItem)!!, "strange"
                    )
                    mItem?.unread = 0
                }
            }
            view.setOnLongClickListener {
                val dialog = AnimDialog(mContext)
                dialog.setContentView(R.layout.dialog_session_action)
                dialog.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                    mItem?.let {
                        showDeleteDialog(it)
                        dialog.dismiss()
                    }
                }
                dialog.show()
                // Returning true consumes the long press, so a click is not also delivered.
                true
            }
        }
    }

    /**
     * The session is deleted only after the user confirms. Cancel does nothing.
     */
    private fun showDeleteDialog(mItem: XSession) {
        GLAlertDialog.Builder(mContext)
            .setMessage(StringProtoUtil.getString("md5_1b6bdf3ede906a72b889f84b55acc484"))
            .setCancel(com.global.resource.R.string.cancel, null)
            .setConfirm(com.global.resource.R.string.Delete) {
                onDeleteSession(mContext, mItem)
            }.show()
    }
}
