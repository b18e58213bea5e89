/*
 * A bottom sheet showing review tags for user uid in a three-column grid. Everything is built in
 * init: the grid, a ReviewsAdapter whose Boolean callback drives the selected state of tv_i_know,
 * and texts that differ between viewing your own profile and someone else's. Tapping tv_i_know
 * dismisses the sheet for your own profile and shows a toast if a review already exists. Otherwise
 * review() sends adapter.select through UserApi. On success it posts RefreshMemberEvent, shows a
 * toast and dismisses.
 */
package com.global.live.ui.user.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.user.ReviewTagJson
import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.user.adapter.ReviewsAdapter
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletTextView
import org.greenrobot.eventbus.EventBus

/**
 * is_reviewed is fixed when the sheet is built, so a review submitted from this sheet does not
 * change it.
 */
class ReviewsSheet(activity: Activity, val data: List<ReviewTagJson>, val uid: Long, private val is_reviewed: Boolean) : BaseBottomSheet(activity),
    View.OnClickListener {
    /**
     * Created lazily, only when review() first needs to send a request.
     */
    private val userApi: UserApi by lazy { UserApi() }
    lateinit var adapter: ReviewsAdapter

    override fun getLayoutResId(): Int = R.layout.sheet_reviews

    /**
     * Kotlin runs the BaseBottomSheet constructor before this block, so these findViewById calls
     * depend on the views existing once it returns.
     */
    init {
        val layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            overScrollMode = View.OVER_SCROLL_NEVER
            // Blocks focus from reaching the grid items.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        adapter = ReviewsAdapter(context, this.uid, is_reviewed) { selected ->
            findViewById<FilletTextView>(R.id.tv_i_know).isSelected = selected
        }
        if (AccountManager.getInstance().isSelf(this.uid)) {
            findViewById<FilletTextView>(R.id.tv_i_know).setText(com.global.resource.R.string.I_know)
            findViewById<FilletTextView>(R.id.tv_i_know).isSelected = true
            findViewById<TextView>(R.id.tv_reviews_title).setText(com.global.resource.R.string.Impressions_I_received)
        } else {
            findViewById<FilletTextView>(R.id.tv_i_know).setText(StringProtoUtil.getString("md5_6e7ffd954b3f187c14ff9abbfe608339"))
            findViewById<TextView>(R.id.tv_reviews_title).setText(com.global.resource.R.string.Leave_your_impression)
        }
        findViewById<FilletTextView>(R.id.tv_i_know).setOnClickListener(this)
        adapter.setData(data)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onClick(v: View?) {
        // Compares by identity with the view that findViewById returns, so only taps on that exact
        // button are handled.
        if (v === findViewById<FilletTextView>(R.id.tv_i_know)) {
            if (AccountManager.getInstance().isSelf(this.uid)) { // 本人
                dismiss()
                return
            }
            if (is_reviewed) {
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.You_have_taged_him_her)
                return
            }
            review()
        }
    }

    fun review() {
        // If the selection is empty, nothing happens: no request, no toast, and the sheet stays
        // open.
        val select = adapter.select
        if (select.length() > 0) {
            userApi.review(uid, select)
                .mainThread()
                .compose(this.bindUntilEvent())
                .progressSubscribe({
                    // Tells EventBus subscribers that this uid's member data should be refreshed.
                    // This is posted before the toast and the dismiss.
                    EventBus.getDefault().post(RefreshMemberEvent(uid))
                    ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Success)
                    dismiss()
                }, mActivity)
        }
    }
}
