/*
 * Shows one row per tool entry of the user's "me" tab: icon, name, a one-time red dot, a savings
 * corner mark and a number or "new" tag, all chosen from the entry's badge field. Tapping a row
 * leads one of three ways: a set-password sheet, an upgrade-password dialog, or opening the
 * entry's url. Rows share the common preference store; each entry's red dot stays hidden once its
 * key holds 1, and that key is written when the url opens. The upgrade dialog runs an 11-tick
 * countdown and opens verification itself when the countdown ends.
 */
package com.global.live.ui.me.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.edit
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.account.MeTabToolJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.auth.LoginUtils
import com.global.live.ui.me.sheet.MeSetPasswordSheet
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.fillet.FilletCropTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils
import org.json.JSONObject
import rx.Observable
import rx.functions.Action0
import rx.functions.Action1
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Rows come from mDataList in HeaderAdapter and all use the single item_me_tab_tool layout.
 */
class MeTabToolAdapter(context: Context) : HeaderAdapter<MeTabToolJson>(context) {

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MeTabToolJson?> {
        return MeTabToolHolder(parent, R.layout.item_me_tab_tool)
    }

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<MeTabToolJson?>?,
        position: Int
    ) {
        holder?.bind(mDataList[position], position)
    }

    inner class MeTabToolHolder(parent: ViewGroup, layoutId: Int) :
        BaseViewHolder<MeTabToolJson?>(parent, layoutId) {
        /**
         * Holds the item last bound, so the click listener set once in init acts on whatever entry
         * this recycled holder shows now.
         */
        private var meTabToolJson: MeTabToolJson? = null

        override fun bind(item: MeTabToolJson?, position: Int) {
            meTabToolJson = item
            KaceViewUtils.findViewById(itemView, R.id.iv_tool_icon, ImageView::class.java).glideLoad(meTabToolJson?.icon)
            KaceViewUtils.findViewById(itemView, R.id.tv_tool_name, TextView::class.java).text = meTabToolJson?.text
            // The key joins a fixed prefix with id and badge_id, for example id 4 and badge_id 7
            // give "key_me_tab_tool_adapter47". A stored 0 (the default) means this badge has not
            // been opened yet.
            val meTabToolJsonId = AppInstances.getCommonPreference().getInt(
                "key_me_tab_tool_adapter" + meTabToolJson?.id.toString() + meTabToolJson?.badge_id, 0
            )
            // Both branches set visibility, so a recycled holder never keeps a dot from an earlier
            // item.
            if (meTabToolJson?.badge == "active" && meTabToolJsonId == 0) {
                KaceViewUtils.findViewById(itemView, R.id.ftv_red_point, FilletTextView::class.java).visibility = View.VISIBLE

                // Entry id 4 also logs a "Remind" event each time its dot is bound visible, not
                // once per badge.
                if (meTabToolJson?.id == 4) {
                    val params: HashMap<String, Any> = HashMap()
                    params.put("show_type", 3002)
                    liveEvent("Remind", "SVIP_store_task", params)
                }
            } else {
                KaceViewUtils.findViewById(itemView, R.id.ftv_red_point, FilletTextView::class.java).visibility = View.INVISIBLE
            }
            // GONE rather than INVISIBLE frees the corner mark's space when the badge is not
            // "half".
            if (meTabToolJson?.badge == "half") {
                KaceViewUtils.findViewById(itemView, R.id.iv_savings_subscript, AppCompatImageView::class.java).visibility = View.VISIBLE
            } else {
                KaceViewUtils.findViewById(itemView, R.id.iv_savings_subscript, AppCompatImageView::class.java).visibility = View.GONE
            }

            when (meTabToolJson?.badge) {
                "num" -> {
                    KaceViewUtils.findViewById(itemView, R.id.tv_task_num, FilletCropTextView::class.java).visibility = View.VISIBLE
                    // The elvis binds tighter than the comparison, so a null count becomes 0
                    // before checking: 150 gives "99+", 5 gives "5", null gives "0".
                    val num = if (item?.num ?: 0 > 99) {
                        "99+"
                    } else {
                        item?.num ?: 0
                    }.toString()
                    KaceViewUtils.findViewById(itemView, R.id.tv_task_num, FilletCropTextView::class.java).text = num
                }
                "new" -> {
                    KaceViewUtils.findViewById(itemView, R.id.tv_task_num, FilletCropTextView::class.java).visibility = View.VISIBLE
                    KaceViewUtils.findViewById(itemView, R.id.tv_task_num, FilletCropTextView::class.java).text =
                        mContext.getString(com.global.resource.R.string.hiya_new_outfit)
                }
                else -> {
                    KaceViewUtils.findViewById(itemView, R.id.tv_task_num, FilletCropTextView::class.java).visibility = View.GONE
                }
            }
        }

        /**
         * ftvRedPoint is the tapped row view. Its red dot is looked up inside it, so a null view
         * still opens the url and writes the preference but leaves the dot as it is.
         */
        private fun jumpToUrlActivity(meTabToolJson: MeTabToolJson?, ftvRedPoint: View?) {
            // The task-center entry has id 38 in debug builds and 43 otherwise. Only that entry
            // passes extra params (fullscreen, its task_tab, and the source name); other ids pass
            // null.
            val params = if (HiyaBase.debug) {
                when (meTabToolJson?.id) {
                    38 -> {
                        val params = JSONObject()
                        params.put("fullscreen", 1)
                        params.put("tab", meTabToolJson?.task_tab)
                        params.put("from", "task_center_entry")
                        params
                    }
                    else -> null
                }
            } else {
                when (meTabToolJson?.id) {
                    43 -> {
                        val params = JSONObject()
                        params.put("fullscreen", 1)
                        params.put("tab", meTabToolJson?.task_tab)
                        params.put("from", "task_center_entry")
                        params
                    }
                    else -> null
                }
            }
            // The url opens before the dot is hidden and the flag saved.
            SchemeUtils.openActivityByUrl(mContext, meTabToolJson?.url, otherInfoJson = params)
            ftvRedPoint?.let {
                KaceViewUtils.findViewById(it, R.id.ftv_red_point, FilletTextView::class.java)?.visibility = View.INVISIBLE
            }
            // Writing 1 under the same key read in bind keeps the dot hidden on every later bind
            // for this id and badge_id pair. A new badge_id gives a new key and so shows the dot
            // again.
            AppInstances.getCommonPreference().edit {
                putInt(
                    "key_me_tab_tool_adapter" + meTabToolJson?.id.toString() + meTabToolJson?.badge_id, 1
                )
            }
        }

        init {
            itemView.setOnClickListener {
                // Taps are acted on only when FastClickUtils.isFastClick() returns true.
                if (FastClickUtils.isFastClick()) {
                    if (HiyaBase.debug) {
                        if (meTabToolJson?.id == 37) {
                            liveEvent("click", "me_family")
                        }
                    } else {
                        if (meTabToolJson?.id == 41) {
                            liveEvent("click", "me_family")
                        }
                    }
                    when {
                        // The checks run in order: needing a new password wins over needing an
                        // upgrade, and only entries needing neither open their url. The sheet
                        // casts mContext, so the adapter must be built with an Activity.
                        meTabToolJson?.is_need_set_password == true -> {
                            MeSetPasswordSheet(mContext as Activity).showOption()
                        }
                        meTabToolJson?.is_need_upgrade_password == true -> {
                            showUpgradePasswordDialog(meTabToolJson, it)
                        }
                        else -> {
                            jumpToUrlActivity(meTabToolJson, it)
                        }
                    }

                }
            }
        }

        private fun showUpgradePasswordDialog(meTabToolJson: MeTabToolJson?, view: View?) {
            // The cancel callback may run long after this call, so the row view is held weakly. If
            // it has been collected, the url still opens but no dot is hidden.
            val weakView = WeakReference(view)
            // This counter is separate from the interval's own values. It is shown first and then
            // lowered, so the ticks at 0 through 10 seconds read 10s down to 0s.
            var second = 10
            val builder = GLAlertDialog.Builder(mContext)
                .setMessage(mContext.getString(com.global.resource.R.string.password_check_03))
                .setCancelable(false)
            // Counts the confirm button down, then opens verification automatically
            val subscription =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(11)
                    .mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent<Long>(mContext))
                    .subscribe(
                        Action1 {
                            builder.setConfirmText(mContext.getString(com.global.resource.R.string.password_button_05) + "(" + second + "s)")
                            second--
                        }, Action1 { }, Action0 {
                            // Runs once all 11 ticks have been emitted, about ten seconds after
                            // showing. It closes the dialog and opens verification with the same
                            // arguments as the confirm button.
                            builder.dismiss()
                            LoginUtils.openVerify(mContext, 0, "homepage_title_area", 0)
                        }
                    )
            // Cancel leads to the entry's normal url path, as a plain tap on a row with no
            // password need would.
            builder.setCancel(mContext.getString((com.global.resource.R.string.password_button_04))) {
                jumpToUrlActivity(meTabToolJson, weakView.get())
            }
            builder.setConfirm(mContext.getString(com.global.resource.R.string.password_button_05)) {
                LoginUtils.openVerify(mContext, 0, "homepage_title_area", 0)
            }
            // Closing the dialog by either button ends the countdown, so the automatic
            // verification in the completion callback does not also fire.
            builder.setDismissListener {
                subscription?.unsubscribe()
            }
            builder.show()
        }
    }
}
