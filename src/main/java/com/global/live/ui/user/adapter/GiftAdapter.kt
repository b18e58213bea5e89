/*
 * Feeds a profile gift grid in which each item is either a gift tile or, when its id is -1, a
 * send-gift entry. Tiles size themselves from the screen width. Clicking a tile opens a gift
 * information sheet for memberJson. The send entry loads the gift list for that member and opens
 * the gift sheet. Callers set memberJson, isDress, from and isUserDetails before clicks, because
 * both holders read them at click time and isUserDetails decides whether click stats are reported.
 */
package com.global.live.ui.user.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.live.json.account.MemberJson
import com.global.base.json.live.GiftJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.api.live.RoomLiveApi
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.user.sheet.GiftInformationSheet
import com.global.live.utils.NumberUtils
import com.global.live.utils.UserDetailsStat
import com.global.live.widget.Loading
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.base.BaseFilletViewModel
import com.kanyun.kace.KaceViewUtils

class GiftAdapter(context: Context?, //礼物接受大类
                  val isReceived: Boolean) : HeaderAdapter<GiftJson?>(context) {
    var memberJson: MemberJson? = null
    var isUserDetails = false
    var isDress //是否是装扮礼物
            : Boolean? = null
    /**
     * This value is passed both to the gift list request and to the gift sheet, and it defaults to
     * the profile send button source.
     */
    var from: String = "profile_page_send_btn"
    val roomLiveApi: RoomLiveApi by lazy { RoomLiveApi() }
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GiftJson?> {
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_gift_send, parent, false)
            SendHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_gift_wall, parent, false)
            GiftHolder(itemView)
        }
    }

    /**
     * An id of -1 marks the send entry, which maps to type 1 and is built as SendHolder; every
     * other id, including a null item, gives type 0.
     */
    override fun getViewType(position: Int): Int {
        return if (data[position]?.id == -1L) {
            1
        } else 0
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<GiftJson?>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    inner class GiftHolder(itemView: View) : BaseViewHolder<GiftJson?>(itemView), View.OnClickListener {
        var mItem: GiftJson? = null

        init {
            if (!isReceived) {
                val flGift = KaceViewUtils.findViewById(itemView, R.id.fl_gift, FilletLayout::class.java)
                val lp = flGift.layoutParams
                // Four tiles share the screen width minus 115dp. For example, on a 1080px screen
                // where 115dp is 345px, each tile is (1080 - 345) / 4 = 183px after integer
                // division. Received lists keep the width set in the layout.
                lp.width = (UIUtils.getScreenWidth() - UIUtils.dpToPx(115f)) / 4
            }
            val tvCount = KaceViewUtils.findViewById(itemView, R.id.tv_gift_count, FilletTextView::class.java)
            // Only the top-right and bottom-left corners of the count badge are rounded.
            tvCount.filletViewModel?.setDrawRadius(BaseFilletViewModel.BORDER_TOP_RIGHT or BaseFilletViewModel.BORDER_BOTTOM_LEFT)
        }

        override fun bind(item: GiftJson?, position: Int) {
            if (item == null) {
                return
            }
            mItem = item
            KaceViewUtils.findViewById(itemView, R.id.iv_gift_icon, ImageView::class.java).glideLoad(item.thumb_url)
            // A missing count is shown as the formatted value of 0.
            KaceViewUtils.findViewById(itemView, R.id.tv_gift_count, FilletTextView::class.java).text = "x" + NumberUtils.getOneStepStr(item.cnt ?: 0)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (FastClickUtils.isFastClick()) {
                if (mItem == null) {
                    return
                }
                // A null memberJson gives id 0, so the sheet opens only for a member with a
                // positive id, and memberJson!! is reached only when memberJson is non-null.
                if ((memberJson?.id ?: 0L) > 0L) {
                    // The cast throws unless the adapter was built with an Activity context.
                    GiftInformationSheet(mContext as Activity, mItem!!, memberJson!!).showOption()
                    if (isUserDetails) {
                        UserDetailsStat.stat("gift_click", memberJson, isDress, mContext)
                    }
                }
            }
        }
    }

    /**
     * 赠送礼物入口的布局
     */
    inner class SendHolder(itemView: View) : BaseViewHolder<GiftJson?>(itemView), View.OnClickListener {
        var mItem: GiftJson? = null

        init {
            itemView.setOnClickListener(this)
            KaceViewUtils.findViewById(itemView, R.id.tv_user_privilege_send, FilletLabelTextView::class.java).setText(com.global.resource.R.string.Send)
            KaceViewUtils.findViewById(itemView, R.id.iv_privilege_send, ImageView::class.java).setImageResource(com.global.resource.R.drawable.ic_privilege_send_gift)
        }

        override fun bind(item: GiftJson?, position: Int) {
            if (item == null) {
                return
            }
            mItem = item
        }

        override fun onClick(v: View) {
            if (FastClickUtils.isFastClick()) {
                // The loading indicator is dismissed on both the success path and the error path,
                // so every request ends it.
                Loading.showLoading(mContext)
                //礼物列表
                roomLiveApi.giftList(memberJson?.id, 0, from).mainThread().subscribe({
                    Loading.dismiss(mContext)
                    LiveGiftSheet(mContext, from, null, null,
                            null, it.gift_id_banner_map, null, null).show(it, 0)
                }) {
                    Loading.dismiss(mContext)
                    ToastUtil.showLENGTH_SHORT(it)
                }

                //送出礼物
                if (isUserDetails) {
                    // This stat is reported as soon as the request is sent, without waiting for
                    // its result, so it counts taps rather than opened sheets.
                    UserDetailsStat.stat("gift_send", memberJson, isDress, mContext)
                }
            }
        }

    }

}
