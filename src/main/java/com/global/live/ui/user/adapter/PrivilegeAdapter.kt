/*
 * Shows a member's privileges as fixed-width cards, using one of two card layouts. getViewType
 * picks the layout for each item, and onCreateAdapterViewHolder builds a Holder or a SendHolder to
 * match. Holder shows the cover and how many days are left, and on click asks for storage
 * permissions before passing the item to the host activity. SendHolder shows a Buy or Send button,
 * depending on whether memberJson is the logged-in account, and opens the shop page. Set
 * memberJson, isUserDetails and isDress before binding, because both holders read them in bind and
 * onClick.
 */
package com.global.live.ui.user.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.live.json.account.MemberJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.user.PrivilegeActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.utils.UserDetailsStat
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLabelTextView
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

class PrivilegeAdapter(context: Context) : HeaderAdapter<PrivilegeJson>(context) {
    /**
     * 用来标记 是自己还是他人，从而判断按钮展示，是赠送还是购买
     */
    var memberJson: MemberJson? = null
    /**
     * 用来标记是否是用户资料页面，是：profile 不是：car_more
     */
    var isUserDetails = false
    /**
     * Passed unchanged to UserDetailsStat.stat together with memberJson; it stays null unless the
     * host sets it.
     */
    var isDress: Boolean? = null

    /**
     * View type 1 comes from getViewType and gives the send/buy button layout; every other type
     * gives the plain privilege card.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PrivilegeJson> {
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_privilege_send, parent, false)
            SendHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_privilege, parent, false)
            Holder(itemView)
        }
    }

    /**
     * Four cards fit across the screen after 64dp of total margin; for example, a 1080px screen at
     * density 3 gives (1080 - 192) / 4 = 222px per card.
     */
    val width: Int by lazy {
        (UIUtils.getScreenWidth() - UIUtils.dpToPx(64f)) / 4
    }

    /**
     * Only an item whose sendType is exactly 1 gets the send/buy layout; a null item or a null
     * sendType falls back to 0.
     */
    override fun getViewType(position: Int): Int {
        val item = data[position]
        return if (item != null && item.sendType != null && item.sendType == 1) {
            1
        } else {
            0
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<PrivilegeJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    inner class Holder(itemView: View) : BaseViewHolder<PrivilegeJson>(itemView), View.OnClickListener {
        var mItem: PrivilegeJson? = null
        override fun bind(item: PrivilegeJson?, position: Int) {
            // A null item leaves the views and mItem as they were after the last bind.
            if (item == null) return
            mItem = item
            itemView.findViewById<ImageView>(R.id.wiv_cover).glideLoad(item.equip_url)
            val vfx = item.vfx
            // et is compared in seconds against the current time, so it is read as an
            // epoch-seconds expiry; a missing vfx or et gives 0, which shows the card as Expired.
            val et = vfx?.et?.toLong() ?: 0L
            val time = et - System.currentTimeMillis() / 1000
            if (time <= 0) {
                itemView.findViewById<ImageView>(R.id.iv_user_car_time).visibility = View.GONE
                itemView.findViewById<FakeBoldTextView>(R.id.tv_time).setText(com.global.resource.R.string.Expired)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_user_car_time).visibility = View.VISIBLE
                // Days are rounded up by adding one to the whole days left; for example, 90000s
                // left gives 1 + 1 = 2, and 3600s left gives 0 + 1 = 1.
                val days: String = (time / (24 * 60 * 60) + 1).toString()
                val s = itemView.resources.getString(
                        com.global.resource.R.string.days,
                        days
                )
                itemView.findViewById<FakeBoldTextView>(R.id.tv_time).text = s
            }
        }

        override fun onClick(v: View) {
            // A missing or zero privilege_id makes the click do nothing, with no permission prompt
            // and no stat.
            val privilegeId = mItem?.privilege_id ?: 0L
            if (privilegeId != 0L) {
                // mContext must be an Activity for this cast. When the permissions are granted,
                // only a UserDetails2Activity or a PrivilegeActivity receives the item, and any
                // other host does nothing.
                PermissionProxy.with(mContext as Activity, object : PermissionProxyListener {
                    override fun onGranted() {
                        if (mContext is UserDetails2Activity) {
                            (mContext as UserDetails2Activity?)!!.clickPrivilege(mItem)
                        } else if (mContext is PrivilegeActivity) {
                            (mContext as PrivilegeActivity?)!!.clickPrivilege(mItem)
                        }
                    }

                    override fun onSettingBack() {
                    }

                    override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                        // The denial toast text is looked up through StringProtoUtil by its key.
                        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                    }
                }).title(mContext.getString(com.global.resource.R.string.second_application_popup_title))
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .needGoSetting(true)
                        .start()
                // The click stat is sent as soon as the permission request starts, so it is sent
                // whether the user grants or denies.
                if (isUserDetails) {
                    UserDetailsStat.stat("car_click", memberJson, isDress, mContext)
                }
            }
        }

        /**
         * Every card gets the shared width, so the row layout holds no matter what the item layout
         * asks for.
         */
        init {
            itemView.layoutParams.width = width
            itemView.setOnClickListener(this)
        }
    }

    inner class SendHolder(itemView: View) : BaseViewHolder<PrivilegeJson>(itemView), View.OnClickListener {
        var mItem: PrivilegeJson? = null
        override fun bind(item: PrivilegeJson?, position: Int) {
            if (item == null) return
            mItem = item
            // isSelf is given memberJson's id, or null when memberJson is unset, and it picks the
            // Buy label and icon for the user's own profile or Send for another member.
            if (AccountManager.getInstance().isSelf(memberJson?.id)) {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_user_privilege_send).setText(com.global.resource.R.string.Buy)
                itemView.findViewById<ImageView>(R.id.iv_privilege_send).setImageResource(com.global.resource.R.drawable.ic_privilege_buy_gift)
            } else {
                itemView.findViewById<FilletLabelTextView>(R.id.tv_user_privilege_send).setText(com.global.resource.R.string.Send)
                itemView.findViewById<ImageView>(R.id.iv_privilege_send).setImageResource(com.global.resource.R.drawable.ic_privilege_send_gift)
            }
        }

        override fun onClick(v: View) {
            // The shop is opened and the stat sent only when FastClickUtils.isFastClick() returns
            // true.
            if (FastClickUtils.isFastClick()) {
                if (AccountManager.getInstance().isSelf(memberJson?.id)) {
                    // On the user's own profile the shop opens with only the source tag, "profile"
                    // on the user details page or "car_more" elsewhere.
                    LiveShopWebActivity.open(
                        mContext,
                        LiveShopWebActivity.buildOtherInfo(if (isUserDetails) "profile" else "car_more")
                    )
                } else {
                    // For another member the shop opens with the same source tag plus the extra
                    // positional arguments below.
                    LiveShopWebActivity.open(
                        mContext,
                        LiveShopWebActivity.buildOtherInfo(
                            if (isUserDetails) "profile" else "car_more",
                            0,
                            null,
                            null,
                            if (AccountManager.getInstance().isSelf(memberJson?.id)) 1 else 2
                        )
                    )
                }
                // car_buy is sent only from the user details page, the same as car_click in
                // Holder.
                if (isUserDetails) {
                    UserDetailsStat.stat("car_buy", memberJson, isDress, mContext)
                }
            }
        }

        init {
            itemView.layoutParams.width = width
            itemView.setOnClickListener(this)
        }
    }
}
