/*
 * Shows a list of status and achievement cards, each bound from a MeTabVipInfoJson and opened on
 * tap. Items whose type is 6 are drawn as couple cards by CPViewHolder, and all others are drawn
 * by ItemViewHolder. Both holders keep the item from their latest bind, so the click listener set
 * once in init acts on whatever a recycled view now shows. Every tap first calls
 * onItemClickListener and then navigates. For type 1 and type 2 cards, navigation waits on an
 * AccountApi password check that can raise a dialog with a countdown.
 */
package com.global.live.ui.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.account.MeTabVipInfoJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.base.utils.setMargin
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.app.databinding.ItemStatusAchievementViewBinding
import com.global.live.app.databinding.ItemStatusCpViewBinding
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.auth.LoginUtils
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.OpenActivity2Utils
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import rx.Observable
import java.util.concurrent.TimeUnit

class StatusAchievementAdapter(context: Context) : HeaderAdapter<MeTabVipInfoJson>(context) {

    /**
     * TYPE_CP uses the same value as the raw item type it stands for, so getViewType can map type
     * 6 straight to it.
     */
    val TYPE_NORMAL = 0
    val TYPE_CP = 6

    /**
     * Called by both holders with the bound position and item before they navigate, so it runs
     * even when the navigation that follows is async or ends in a dialog.
     */
    var onItemClickListener: ((position: Int?, data: MeTabVipInfoJson?) -> Unit)? = null

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<MeTabVipInfoJson>,
        position: Int
    ) {
        holder.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MeTabVipInfoJson> {

        // Any viewType other than TYPE_CP, including TYPE_NORMAL, falls through to the achievement
        // layout.
        if (viewType == TYPE_CP) {
            val binding =
                ItemStatusCpViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return CPViewHolder(binding)
        } else {
            val binding =
                ItemStatusAchievementViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return ItemViewHolder(binding)
        }
    }

    override fun getViewType(position: Int): Int {
        val itemData = mDataList[position]
        val type = itemData.type
        // Only a type of exactly 6 picks the couple layout. A null type or any other value, such
        // as 1 or 2, goes to ItemViewHolder, which treats 1 and 2 specially on click.
        return if (type != null && type == 6) {
            TYPE_CP
        } else {
            TYPE_NORMAL
        }
    }

    inner class CPViewHolder(val mBinding: ItemStatusCpViewBinding) :
        BaseViewHolder<MeTabVipInfoJson>(mBinding.root) {

        /**
         * Set on each bind so that the init click listener reads the current item, not the one the
         * holder was first created for.
         */
        var mItem: MeTabVipInfoJson? = null
        private var mPosition: Int? = null

        init {
            mBinding.root.setOnClickListener {
                onItemClickListener?.invoke(mPosition, mItem)
                HiyaBase.openActivityByUrl(mContext,mItem?.link_url)
            }
        }

        override fun bind(item: MeTabVipInfoJson, position: Int) {
            mItem = item
            mPosition = position


            mBinding.ivBg.glideLoad(item.background_url)
            mBinding.tvName.text = item.title ?: ""
            mBinding.tvName.setTextColor(ColorUtils.parseColor(item.text_color))
            // A cp_status of 0 shows only the empty icon. Any other value shows both avatars and
            // the relation icon, and only status 1 shows the remaining time.
            if (item.cp_status == 0) {
                mBinding.ivEmptyIcon.visibility = View.VISIBLE
                mBinding.groupRelation.visibility = View.GONE
                mBinding.tvExperienceDay.visibility = View.GONE
                mBinding.ivEmptyIcon.glideLoad(item.icon)
            } else {
                mBinding.ivEmptyIcon.visibility = View.GONE
                mBinding.groupRelation.visibility = View.VISIBLE
                mBinding.ivMeFrame.glideLoad(item.cp_avatar_frame)
                // The left avatar is the signed-in user's low-resolution avatar and the right one
                // is cp_target_avatar. Both are circle-cropped and framed with the same
                // cp_avatar_frame.
                mBinding.ivMeIcon.glideLoad(
                    HiyaBase.getUser()?.avatar_urls?.lowResolution,
                    null,
                    arrayOf(CircleCrop())
                )
                mBinding.ivOtherFrame.glideLoad(item.cp_avatar_frame)
                mBinding.ivOtherIcon.glideLoad(
                    item.cp_target_avatar,
                    null,
                    arrayOf(CircleCrop())
                )
                mBinding.ivRelationIcon.glideLoad(item.icon)
                // The label is hidden here because a recycled view may still show it from an
                // earlier status-1 item.
                if (item.cp_status != 1) {
                    mBinding.tvExperienceDay.visibility = View.GONE
                } else {
                    setExperienceDate(item)
                }
            }
        }

        private fun setExperienceDate(item: MeTabVipInfoJson) {
            // cp_expire_at is compared as seconds against the current time in seconds. A missing
            // expiry becomes 0, so timeDif is negative and the label is hidden.
            val timeDif =
                ((item.cp_expire_at ?: 0L) - System.currentTimeMillis() / 1000)
            when {
                // Integer division rounds down. For example, 200000 s gives 200000 / 86400 = 2
                // days, 7200 s gives 2 hours, and 1800 s falls to the next branch.
                timeDif >= 3600 * 24 -> {
                    mBinding.tvExperienceDay.visibility = View.VISIBLE
                    mBinding.tvExperienceDay.text =
                        mBinding.tvExperienceDay.context.getString(
                            R.string.days_time_relation,
                            (timeDif / (3600 * 24)).toString()
                        )
                }
                timeDif >= 3600 -> {
                    mBinding.tvExperienceDay.visibility = View.VISIBLE
                    mBinding.tvExperienceDay.text =
                        mBinding.tvExperienceDay.context.getString(
                            R.string.hours_time_relation,
                            (timeDif / 3600).toString()
                        )
                }
                // Under one hour, the hours string is shown with "0" rather than a count of
                // minutes.
                timeDif > 0 -> {
                    mBinding.tvExperienceDay.visibility = View.VISIBLE
                    mBinding.tvExperienceDay.text =
                        mBinding.tvExperienceDay.context.getString(
                            R.string.hours_time_relation,
                            "0"
                        )
                }
                else -> {
                    mBinding.tvExperienceDay.visibility = View.GONE
                }
            }
        }
    }

    inner class ItemViewHolder(val mBinding: ItemStatusAchievementViewBinding) :
        BaseViewHolder<MeTabVipInfoJson>(mBinding.root) {

        init {
            mBinding.root.setOnClickListener {
                // The event always carries type 2, whatever the tapped item's own type is.
                val map = HashMap<String, Any?>()
                map["type"] = 2
                onItemClickListener?.invoke(mPosition, mData)
                liveEvent("click","me_status_achievement",map)
                //红点移除
                mBinding.tvRedDot.visibility = View.GONE
                val item: MeTabVipInfoJson? = mData
                if (item?.type == 1) {
                    // A type 1 card first asks the server, with the "vip" key, whether the
                    // password must be upgraded. The reply is handled on the main thread and tied
                    // to the lifecycle of mContext, and errors are ignored by the empty handler.
                    mAccountApi.isNeedSetPassword("vip").mainThread()
                        .compose(RxLifecycleUtil.bindUntilEvent(mContext))
                        .subscribe({
                            // Nothing happens when the response or its flag is missing
                            it?.is_need_upgrade_password()?.let { needUpgrade ->
                                if (needUpgrade) {
                                    showUpgradePasswordDialog("vip", mData?.link_url)
                                } else {
                                    jumpToVip(mData?.link_url)
                                }
                            }
                        }, {})
                } else if (item?.type == 2) {
                    // A type 2 card runs the same check with its own key. Without an upgrade it
                    // opens openGuizu from "profile", so the dialog gets no URL.
                    mAccountApi.isNeedSetPassword("aristorcay").mainThread()
                        .compose(RxLifecycleUtil.bindUntilEvent(mContext))
                        .subscribe({
                            it?.is_need_upgrade_password()?.let { needUpgrade ->
                                if (needUpgrade) {
                                    showUpgradePasswordDialog("aristocracy")
                                } else {
                                    OpenActivity2Utils.openGuizu(
                                        mContext,
                                        null,
                                        "profile"
                                    )
                                }
                            }
                        }, {})
                } else {
                    HiyaBase.openActivityByUrl(mContext, item?.link_url)
                }
            }
        }


        /**
         * Stays null until the first bind, so a tap before binding passes null to the listener.
         */
        private var mPosition: Int? = null
        /**
         * Created on the first type 1 or type 2 tap, once per holder.
         */
        private val mAccountApi: AccountApi by lazy {
            AccountApi()
        }
        private var mData: MeTabVipInfoJson? = null

        /**
         * The item may be null. The card then binds empty, and a tap takes the final branch with a
         * null link.
         */
        override fun bind(item: MeTabVipInfoJson?, position: Int) {
            mPosition = position
            // The first item gets a 10dp leading margin and the last a 10dp end margin, so a
            // single item gets both. These are reset on every bind because holders are recycled.
            itemView.setMargin(
                if (position == 0) getDp(10).toInt() else 0,
                end = if (position == mDataList.size - 1) getDp(10).toInt() else 0
            )
            mData = item
            mBinding.ivBg.glideLoad(item?.background_url)
            mBinding.ivTag.glideLoad(item?.icon)
            mBinding.tvName.text = item?.title
            if (item?.red_dot == true) {
                mBinding.tvRedDot.visibility = View.VISIBLE
            } else {
                mBinding.tvRedDot.visibility = View.GONE
            }
        }

        /**
         * The interval emits 0 through 10 (take 11), so the confirm label counts down from "(10s)"
         * to "(0s)", for example showing "(7s)" when it is 3. When the stream completes after
         * about 10 seconds, the dialog is dismissed and verification opens, the same as pressing
         * confirm.
         */
        private fun showUpgradePasswordDialog(jumpTo: String, url: String? = null) {
            val time = 10
            val context = mContext
            val builder = GLAlertDialog.Builder(context)
                .setMessage(context.getString(R.string.password_check_03))
                .setCancelable(false)
            val subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({
                    builder.setConfirmText(
                        context.getString(R.string.password_button_05) + "(" +
                                (time - it).toString() + "s)"
                    )
                }, {}, {
                    builder.dismiss()
                    LoginUtils.openVerify(
                        context,
                        0,
                        "homepage_title_area",
                        0
                    )
                })
            // Cancel skips the upgrade and goes on to the original target: the VIP link when
            // jumpTo is "vip", and openGuizu otherwise.
            builder.setCancel(context.getString(R.string.password_button_04),
                View.OnClickListener {
                    if (jumpTo == "vip") {
                        jumpToVip(url)
                    } else {
                        OpenActivity2Utils.openGuizu(
                            context,
                            null,
                            "profile"
                        )
                    }
                })
            builder.setConfirm(
                context.getString(R.string.password_button_05),
                View.OnClickListener {
                    LoginUtils.openVerify(
                        context,
                        0,
                        "homepage_title_area",
                        0
                    )
                })
            // Unsubscribing on dismiss stops the countdown, so a dialog closed by cancel or
            // confirm does not later run the completion step and open verification a second time.
            builder.setDismissListener {
                subscription?.unsubscribe()
            }
            builder.show()
        }

        private fun jumpToVip(url: String?) {
            // Adds an other_info query parameter holding {"from":"profile"} to the link before
            // opening it through SchemeUtils.
            SchemeUtils.openActivityByUrl(mContext, SchemeURIWrapper.addQueryParameterDecodeValue(url, "other_info", "{\"from\":\"profile\"}"))
        }
    }
}
