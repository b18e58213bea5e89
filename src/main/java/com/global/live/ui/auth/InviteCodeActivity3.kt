/*
 * Lists the user's invite codes with their creation time and status, and lets each row copy share
 * text for its code. onCreate requests invite_list. When the response arrives, it attaches a new
 * vertical InviteCodeAdapter to the recycler view and hands it the response list. initView only
 * sets the title margin and the background colors. Each Holder keeps the item last bound to it in
 * mItem. Its copy button, wired once in init, sends copy_code for that item's code and copies the
 * same multi-line text as InviteCodeActivity2.
 */
package com.global.live.ui.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.ext.thanZero
import com.global.base.json.live.InviteCodeItemJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.TBUtils
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.CommonTitleView
import com.global.live.widget.fillet.FilletLabelLinearLayout

class InviteCodeActivity3 : BaseActivity() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, InviteCodeActivity3::class.java))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_invite_code3
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        // Here the light status bar is cleared after super.onCreate, whereas InviteCodeActivity2
        // does this in initView.
        StatusBarCompat.setLightStatusBar(window, false)

        // The request runs on every onCreate, so a recreated activity fetches the list again. The
        // adapter and layout manager are set only when the response arrives, so the list stays
        // empty until then.
        accountApi.invite_list()
                .mainThread()
                .progressSubscribe({
                    val linearLayoutManager = LinearLayoutManager(this)
                    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    InviteCodeAdapter(this).apply {
                        findViewById<RecyclerView>(R.id.recycler_view).adapter = this
                        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
                        // it?.list is null when the response or its list is missing. Handling of
                        // that null is left to HeaderAdapter.setData.
                        setData(it?.list)
                    }
                }, this)

    }

    /**
     * It is initialized at construction, so it exists before onCreate uses it even though it is
     * declared below. The list request and every row's copy request share it.
     */
    val accountApi: AccountApi = AccountApi()
    override fun initView() {
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        val titleViewLayoutParams = findViewById<CommonTitleView>(R.id.titleView).layoutParams as LinearLayout.LayoutParams
        titleViewLayoutParams.topMargin = statusBarHeight
        findViewById<FilletLabelLinearLayout>(R.id.fll_root).filletViewModel.setColors(
                intArrayOf(
                        ColorUtils.parseColor("#9999FF"),
                        ColorUtils.parseColor("#9999FF"),
                        ColorUtils.parseColor("#A64DFF"),
                ))

    }

    /**
     * An inner class, so rows can reach the activity's accountApi, getString and resources.
     */
    inner class InviteCodeAdapter(context: Context) : HeaderAdapter<InviteCodeItemJson>(context) {

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<InviteCodeItemJson>?, position: Int) {
            // This reads mDataList directly, so position must be an index into the data list
            // itself.
            holder?.bind(mDataList[position], position)
        }

        override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<InviteCodeItemJson> {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_invite_code, parent, false)
            return Holder(view)
        }

        inner class Holder(val view: View) : BaseViewHolder<InviteCodeItemJson>(view) {
            val tv_time: TextView = itemView.findViewById(R.id.tv_time)
            val tv_status: TextView = itemView.findViewById(R.id.tv_status)
            val tv_action: TextView = itemView.findViewById(R.id.tv_action)

            /**
             * Set in bind. The click listener reads it at click time, so a recycled row copies the
             * code of the item it currently shows, and a row that has not been bound yet sends
             * null.
             */
            var mItem:InviteCodeItemJson? = null
            init {
                tv_action.setOnClickListener {
                    // The text is assembled the same way as in InviteCodeActivity2.onClick.
                    // union_id is added when thanZero() holds, then code and android_url if they
                    // are non-empty, each ending in a newline, then ios_url.
                    accountApi.copy_code(mItem?.code)
                            .mainThread()
                            .progressSubscribe({
                                var str = ""
                                if (it?.union_id.thanZero()) {
                                    str += "${StringProtoUtil.getString("md5_75ec3e55a77288b4a132f7528619817b")} ${it?.union_id}\n"
                                }
                                if (!it?.code.isNullOrEmpty()) {
                                    str += "${getString(com.global.resource.R.string.Invitation_Code)} ${it?.code}\n"
                                }
                                if (!it?.android_url.isNullOrEmpty()) {
                                    str += "${resources.getString(com.global.resource.R.string.Android_download)} ${it?.android_url}\n"
                                }
                                if (!it?.ios_url.isNullOrEmpty()) {
                                    str += "${StringProtoUtil.getString("md5_29279b4d7c943b874edb084fce4d7ecb")} ${it?.ios_url}"
                                }
                                TBUtils.copyTxt(str)
                            }, mContext)
                }
            }

            override fun bind(item: InviteCodeItemJson?, position: Int) {
                mItem = item
                // ct is shown as received, with no formatting.
                tv_time.text = item?.ct
                // Status codes 0 to 3 map to Unused, Used, Deleted and Expired. Any other value,
                // including a null item, leaves tv_status with whatever text it already had, such
                // as the text from a previously bound row.
                when (item?.status) {
                    0 -> {
                        tv_status.text = resources.getString(com.global.resource.R.string.Unused)
                    }

                    1 -> {
                        tv_status.text = resources.getString(com.global.resource.R.string.Used)
                    }


                    2 -> {
                        tv_status.text = resources.getString(com.global.resource.R.string.Deleted)
                    }

                    3 -> {
                        tv_status.text = resources.getString(com.global.resource.R.string.Expired)
                    }
                }
            }

        }
    }

}
