/*
 * Lists muted group members. Tapping a row opens the member's profile, and its unmute button sends
 * a per-member unmute through GroupApi. When role is 1, the adapter adds one extra row with a
 * switch that mutes or unmutes all members; getItemCount and getViewType place that row at
 * position data.size, and onBindAdapterViewHolder binds it with a null item. The all flag drives
 * the switch's checked state and changes only after a request succeeds, while a failed request
 * flips the switch back. Requests are bound to mContext's lifecycle and show a progress dialog.
 */
package com.global.live.ui.group.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.group.GroupMemberInfoJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.group.GroupApi
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.widget.AppSwitch
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.ui.live.view.AvatarView
import com.kanyun.kace.KaceViewUtils
import java.util.HashMap

class GroupMuteAdapter(context: Context, var group_id: Long, val role: Int) :
    HeaderAdapter<GroupMemberInfoJson>(context) {

    /**
     * Mute-all state. When it is null or false the switch shows unchecked and the next press sends
     * a mute request; only true sends an unmute request.
     */
    var all: Boolean? = null
    /**
     * Created on first use and shared by every holder of this adapter.
     */
    val groupApi by lazy { GroupApi() }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GroupMemberInfoJson> {
        return if (viewType == 1) {
            MuteAllMembersHolder(parent, R.layout.item_group_mute_all_members)
        } else {
            Holder(parent, R.layout.item_group_mute)
        }
    }

    // Role 1 gets an extra trailing row for muting all members
    override fun getViewType(position: Int): Int {
        // Example: with three members, positions 0 to 2 are members and position 3 is the mute-all
        // row.
        return if (role == 1 && position == data.size) {
            1
        } else {
            0
        }

    }

    override fun getItemCount(): Int {
        // Must match getViewType, because the extra slot exists only for role 1.
        return super.getItemCount() + if (role == 1) 1 else 0
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<GroupMemberInfoJson>?, position: Int) {
        // The trailing mute-all row has no member item, so it is bound with null.
        if (position < mDataList.size) {
            holder?.bind(mDataList[position], position)
        } else {
            holder?.bind(null, position)
        }
    }

    inner class MuteAllMembersHolder(parent: ViewGroup, layoutRes: Int) :
        BaseViewHolder<GroupMemberInfoJson>(parent, layoutRes) {
        init {
            KaceViewUtils.findViewById(itemView, R.id.switch_mute_all_members, AppSwitch::class.java)
                .setOnCheckedChangeListener { buttonView, _ ->
                    if (!buttonView.isPressed) {
                        return@setOnCheckedChangeListener
                    }
                    if (all == true) {
                        unmute()
                    } else {
                        mute()
                    }
                }
        }

        override fun bind(item: GroupMemberInfoJson?, position: Int) {
            // mute_all_members_view is visible only while the muted-member list is empty.
            if (data.size == 0) {
                KaceViewUtils.findViewById(itemView, R.id.mute_all_members_view, View::class.java).visibility =
                    View.VISIBLE
            } else {
                KaceViewUtils.findViewById(itemView, R.id.mute_all_members_view, View::class.java).visibility =
                    View.GONE
            }
            KaceViewUtils.findViewById(itemView, R.id.switch_mute_all_members, AppSwitch::class.java)
                .isChecked = all == true
        }

        private fun mute() {
            val map = HashMap<String, Any>()
            map["type"] = "mute"
            liveEvent(mContext, "click", "group_chat_mute_all", map)
            // Passes no member id and 1. The per-member unmute in Holder passes the member id and
            // omits the third argument.
            val observable = (groupApi.mute(group_id, null, 1)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(mContext)))
            // The switch has already moved under the finger, so success only records the new
            // state, and failure unchecks the switch again.
            observable.progressSubscribe(onNext = {
                all = true
            }, context = mContext, showDialog = true, onError = {
                KaceViewUtils.findViewById(itemView, R.id.switch_mute_all_members, AppSwitch::class.java)
                    .isChecked = false
            })
        }


        private fun unmute() {
            val map = HashMap<String, Any>()
            map["type"] = "unmute"
            liveEvent(mContext, "click", "group_chat_mute_all", map)
            val observable = (groupApi.unmute(group_id, null, 1)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(mContext)))
            // Mirror of mute: success clears the flag, and failure re-checks the switch.
            observable.progressSubscribe(onNext = {
                all = false
            }, context = mContext, showDialog = true, onError = {
                KaceViewUtils.findViewById(itemView, R.id.switch_mute_all_members, AppSwitch::class.java)
                    .isChecked = true
            })
        }
    }

    inner class Holder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder<GroupMemberInfoJson>(parent, layoutRes),
        View.OnClickListener {
        private var mItem: GroupMemberInfoJson? = null

        init {
            itemView.setOnClickListener(this)
            KaceViewUtils.findViewById(itemView, R.id.tv_unmute, FilletTextView::class.java).setOnClickListener(this)
        }

        override fun bind(item: GroupMemberInfoJson?, position: Int) {
            mItem = item
            // Only position 0 shows the tv_muted_member label, so it appears once at the top of
            // the list.
            if (position == 0) {
                KaceViewUtils.findViewById(itemView, R.id.tv_muted_member, FakeBoldTextView::class.java).visibility =
                    View.VISIBLE
            } else {
                KaceViewUtils.findViewById(itemView, R.id.tv_muted_member, FakeBoldTextView::class.java).visibility =
                    View.GONE
            }
            KaceViewUtils.findViewById(itemView, R.id.iv_avatar, AvatarView::class.java).setAvatar(item?.avatar_urls)
            KaceViewUtils.findViewById(itemView, R.id.tv_name, FakeBoldTextView::class.java).text = item?.name ?: ""
        }

        override fun onClick(v: View?) {
            // Stops when no member is bound or when FastClickUtils.isFastClick() returns false.
            if (mItem == null || !FastClickUtils.isFastClick()) {
                return
            }
            if (v == itemView) {
                UserDetails2Activity.open(
                    mContext,
                    mItem!!.id,
                    -1
                )
            } else if (v == KaceViewUtils.findViewById(itemView, R.id.tv_unmute, FilletTextView::class.java)) {
                unmute()
            }
        }

        private fun unmute() {
            val map = HashMap<String, Any>()
            map["type"] = "unmute"
            map["from"] = "set"
            liveEvent(mContext, "click", "group_chat_mute", map)
            // mItem was checked non-null in onClick, its only caller.
            val observable = (groupApi.unmute(group_id, mItem!!.id)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(mContext)))
            // On success, shows a toast and removes the member's row through the adapter's remove.
            observable.progressSubscribe(onNext = {
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Unmute_successfully)
                remove(mItem)
            }, context = mContext, showDialog = true)
        }
    }

}
