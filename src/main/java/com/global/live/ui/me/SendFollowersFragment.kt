/*
 * Shows a paged list of members in a FollowersAdapter. Each page is fetched through
 * userApi.attentionSendFans, and the result either replaces or extends the adapter data, depending
 * on whether the load is a refresh. Tapping an item's follow control calls onFollow, which picks
 * add or cancel from the member's atted value, writes the server's isFollow result back into that
 * same item and redraws the list. Member edits arrive on the main thread as UpdateMemberEvent and
 * are only recorded in updateMember and updateMemberPosition. onResume then merges them into the
 * list item, so each edit is applied once, when the fragment returns to the front.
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
import rx.Observable

class SendFollowersFragment constructor() : BaseUserListFragment() {
    /**
     * Pending edited member waiting for onResume; null means there is nothing to apply.
     */
    var updateMember: MemberJson? = null
    /**
     * Data index of the pending member, with header views already subtracted.
     */
    private var updateMemberPosition = 0
    override fun initView() {
        super.initView()
        // Hands the adapter to the refresh layout; nothing is attached when refreshLayout is null.
        refreshLayout?.setAdapter(adapter as RecyclerView.Adapter<*>)
    }

    override fun setAdapter() {
        setAdapter(FollowersAdapter(context, { item -> onFollow(item) }, false))
        (adapter as FollowersAdapter).setOnItemClick(onItemClick)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_followers
    }

    fun onFollow(item: MemberJson) {
        // A null or 0 atted sends attentionAdd, and any other value sends attentionCancel; for
        // example, atted 1 unfollows.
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
            .progressSubscribe({ jsonObject ->
                val isFllow = jsonObject?.optInt("isFollow", 0)
                // A null response leaves atted null, which the next tap treats like 0, so it sends
                // attentionAdd again.
                item.atted = isFllow
                adapter.notifyDataSetChanged()

                // Only a positive isFollow counts as a new follow: it reports the event and, when
                // showNotifyMsg returns false, opens the notification permission dialog.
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
            // A refresh replaces the list and later pages are appended; a null datajson passes
            // null to the adapter.
            adapter.setData(if (datajson != null) datajson.list else null)
        } else {
            adapter.addData(if (datajson != null) datajson.list else null)
        }
    }

    override fun getObservable(isRefresh: Boolean): Observable<out UserMemberDataJson?>? {
        // A refresh passes a null offset so the first page loads; later loads pass the current
        // offset.
        return userApi.attentionSendFans(if (isRefresh) null else offset)
    }

    // Remembers the edited member; it is applied to the list in onResume.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePost(event: UpdateMemberEvent?) {
        if (event == null) {
            return
        }
        // The event position counts header views; for example, one header and position 3 give data
        // index 2.
        val position: Int = event.position - adapter.getHeadViewCount()
        if (position < 0 || position >= adapter.getData().size) {
            return
        }
        val item: MemberJson? = adapter.getData().get(position)
        // Ignores the event if that row holds a different member id, so a stale position cannot
        // overwrite the wrong row.
        if (item == null || event.memberJson.id != item.id) {
            return
        }
        updateMember = event.memberJson
        updateMemberPosition = position
    }

    override fun onResume() {
        super.onResume()
        // Cleared after the call so the same edit is not merged again on the next resume; it is
        // cleared even if the list shrank and nothing was merged.
        if (updateMember != null) {
            updateMember()
            updateMember = null
        }
    }

    private fun updateMember() {
        // Re-checks the bound because the data may have changed between the event and onResume.
        if (updateMemberPosition < adapter.getData().size) {
            val old: MemberJson = adapter.getData().get(updateMemberPosition) ?: return
            if (updateMember != null) {
                // Merges into the existing object in place, then adds the header count back to get
                // the adapter position.
                MemberUtils.updateMember(old, updateMember!!)
                adapter.notifyItemChanged(updateMemberPosition + adapter.getHeadViewCount())
            }
        }
    }

    override fun showEmpty() {
        if (refreshLayout != null) {
            // Stops the refresh indicator first, then shows the empty view only when the adapter
            // holds no data.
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
        fun newInstance(): SendFollowersFragment {
            return SendFollowersFragment()
        }
    }
}
