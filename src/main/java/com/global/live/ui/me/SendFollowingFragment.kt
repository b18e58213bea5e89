/*
 * Shows a paged list of members in a FollowersAdapter. Each page is loaded through
 * userApi.attentionSendAtts on the fragment_following layout. A refresh replaces the adapter data
 * and later pages are appended to it. onFollow chooses add or cancel from the item's atted value,
 * stores the server's isFollow answer back on that item and redraws the list. UpdateMemberEvent
 * handling only records the matching member and its data index. onResume merges that record into
 * the list row and clears it, so the merge happens at most once per event.
 */
package com.global.live.ui.me

import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.UserMemberDataJson
import com.global.live.json.account.MemberJson
import com.global.live.app.R
import com.global.live.ui.me.adapter.FollowersAdapter
import com.global.live.ui.user.event.UpdateMemberEvent
import com.global.live.utils.MemberUtils
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.NotifyUtils
import com.global.live.utils.adjust.AdjustEventUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.Observable

class SendFollowingFragment constructor() : BaseUserListFragment() {
    /**
     * Edited member held until onResume; null when no edit is pending.
     */
    var updateMember: MemberJson? = null
    /**
     * Index into the adapter data, not the adapter position, because header views are excluded.
     */
    private var updateMemberPosition = 0
    override fun initView() {
        super.initView()
        // Attaches the adapter to the refresh layout only if refreshLayout exists.
        refreshLayout?.setAdapter(adapter as RecyclerView.Adapter<*>)
    }

    override fun setAdapter() {
        setAdapter(FollowersAdapter(context, { item -> onFollow(item) }, false))
        (adapter as FollowersAdapter).setOnItemClick(onItemClick)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_following
    }

    fun onFollow(item: MemberJson) {
        // A null or 0 atted follows and any other value unfollows; for example, atted 0 sends
        // attentionAdd.
        val observable =
            if (item.atted != null) {
                if (item.atted == 0) {
                    userApi.attentionAdd(item.id)
                } else {
                    userApi.attentionCancel(item.id)
                }
            } else {
                userApi.attentionAdd(item.id)
            }
        observable
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ jsonObject: JSONObject? ->
                val isFllow = jsonObject?.optInt("isFollow", 0)
                // The item object is changed in place, so the adapter shows the new state after
                // the redraw; a null response body sets atted to null.
                item.atted = isFllow
                adapter.notifyDataSetChanged()

                // A positive isFollow reports the follow and asks for notification permission when
                // showNotifyMsg returns false; 0 or null does neither.
                if ((isFllow ?: 0) > 0) {
                    AdjustEventUtils.sendFollow()
                    if (!NotifyUtils.showNotifyMsg(
                            item.id,
                            item.avatar_urls,
                            item.name
                        )
                    ) {
                        NotificationDialogUtils.openNotificationPermissionDialog(
                            activity
                        )
                    }
                }
            }, context)
    }

    override fun onSuccess(
        datajson: UserMemberDataJson?,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // A null datajson passes null to setData or addData rather than an empty list.
            adapter.setData(if (datajson != null) datajson.list else null)
        } else {
            adapter.addData(if (datajson != null) datajson.list else null)
        }
    }

    override fun getObservable(isRefresh: Boolean): Observable<out UserMemberDataJson?>? {
        // A null offset on refresh requests the first page; paging loads continue from the current
        // offset.
        return userApi.attentionSendAtts(if (isRefresh) null else offset)
    }

    // Remembers the edited member; it is applied to the list in onResume.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(event: UpdateMemberEvent?) {
        if (event == null) {
            return
        }
        // Converts the adapter position to a data index; for example, two headers and position 5
        // give index 3.
        val position: Int = event.position - adapter.getHeadViewCount()
        if (position < 0 || position >= adapter.getData().size) {
            return
        }
        val item: MemberJson? = adapter.getData().get(position)
        // The id must match the row at that index, so an event for a moved or removed member is
        // dropped.
        if (item == null || event.memberJson.id != item.id) {
            return
        }
        updateMember = event.memberJson
        updateMemberPosition = position
    }

    override fun onResume() {
        super.onResume()
        // Applies the pending edit once and then clears it, even when the bound check in
        // updateMember skips the merge.
        if (updateMember != null) {
            updateMember()
            updateMember = null
        }
    }

    private fun updateMember() {
        // The list can change while the fragment is hidden, so the stored index is checked again.
        if (updateMemberPosition < adapter.getData().size) {
            val old: MemberJson = adapter.getData().get(updateMemberPosition) ?: return
            if (updateMember != null) {
                // Copies the edited fields into the existing row object, then redraws only that
                // row at its adapter position.
                MemberUtils.updateMember(old, updateMember!!)
                adapter.notifyItemChanged(updateMemberPosition + adapter.getHeadViewCount())
            }
        }
    }

    override fun showEmpty() {
        if (refreshLayout != null) {
            // Ends any running refresh before choosing between the empty view and the list.
            refreshLayout!!.finishRefresh()
        }
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            if (emptyView != null) {
                emptyView!!.showEmpty(
                    getString(R.string.empty),
                    R.drawable.ic_empty_no_data_notifications
                )
            }
        } else {
            if (emptyView != null) {
                emptyView!!.hideEmpty()
            }
        }
    }

    companion object {
        fun newInstance(): SendFollowingFragment {
            return SendFollowingFragment()
        }
    }
}
