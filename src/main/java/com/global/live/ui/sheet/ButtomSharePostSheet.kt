package com.global.live.ui.sheet

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.json.post.BottomShareJson
import com.global.live.api.room.RoomApi
import com.global.live.app.R
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import org.json.JSONObject

/**
 * The bottom share sheet (a web page's "shareUnion"): Share asks the server for the share link of
 * what [share] holds (RoomApi.commonShare with the union's union_id and mid) and hands the link to
 * the other apps; [onShared] hears when the chooser opened. Cancel closes it.
 */
class ButtomSharePostSheet(
    activity: Activity,
    private val share: BottomShareJson,
    private val onShared: (() -> Unit)?,
) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_bottom_share_post

    init {
        findViewById<TextView>(R.id.tv_share).setOnClickListener { requestShare() }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    private fun requestShare() {
        val body = JSONObject()
        share.share_union?.let { body.put("union_id", it.union_id).put("mid", it.mid) }
        RoomApi().commonShare(body)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .subscribe({ result ->
                val url = result?.external_url
                if (url.isNullOrEmpty()) return@subscribe
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                mActivity.startActivity(Intent.createChooser(intent, context.getString(R.string.Share)))
                onShared?.invoke()
                dismiss()
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }
}
