/*
 * Shows the outcome of a PK in a centered sheet: a result animation chosen by pkRoomResJson.res, a
 * vertical rank list from pkRoomResJson.rank, or an empty-state view when that list is null or
 * empty. The init block reads the view binding, so getView must already have inflated it by then.
 * Showing the sheet also logs a "show"/"pk_result" event. The close button is the only view with a
 * click handler.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.downloadData.UseLoadResource
import com.global.live.ui.live.net.json.PkRoomResJson
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.SVGAUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetVideoPkResultBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.PkRoomReslutAdapter
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * pk结束 显示结果
 */

class VideoPkResultSheet(activity: Activity, private val pkRoomResJson: PkRoomResJson?) : BaseCenterSheet(activity), View.OnClickListener {
    /**
     * The init block reads this, so it must already be set by getView. Because it has no
     * initializer, this class's own initialization does not reset it.
     */
    private lateinit var mBinding: SheetVideoPkResultBinding

    init {
        (mBinding.ivPkRoomResultBg1.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The top margin scales with screen width, at 43.8% of it. On a 1080 px wide screen
            // that is 473 px, since 473.04 is truncated by toInt.
            topMargin = (UIUtils.getScreenWidth() * 0.438f).toInt()
        }
        loadResultAnim()
        val pkRoomReslutAdapter = PkRoomReslutAdapter(context)
        pkRoomReslutAdapter.setData(pkRoomResJson?.rank)
        mBinding.rankRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rankRecyclerView.adapter = pkRoomReslutAdapter
        // The empty-state view is shown when the adapter's data is null or empty, and hidden
        // otherwise.
        mBinding.llEmpty.visibility = if (pkRoomReslutAdapter.data.isNullOrEmpty().not()) View.GONE else View.VISIBLE
        mBinding.ivSheetClose.setOnClickListener(this)


        val hashMap = HashMap<String, Any?>()
        hashMap["mid"] = HiyaBase.mid
        // host_id is added only when fangzhuId() returns non-null. Otherwise the key is absent
        // from the event.
        RoomInstance.getInstance().fangzhuId()?.let {
            hashMap["host_id"] = it
        }
        // The logged status is res shifted up by one, so res 2 logs 3. A null result logs 1, the
        // same value as res 0.
        hashMap["status"] = (pkRoomResJson?.res ?: 0) + 1
        mActivity.liveEvent("show", "pk_result", hashMap)
    }

    override fun getView(): View {
        mBinding = SheetVideoPkResultBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * 按 pk 结果加载对应的结果动画，本地没有时先下载
     */
    private fun loadResultAnim() {
        // Each known res value picks one resource id. Any other value, including null, returns
        // early and leaves the result image unloaded.
        var id: Long = 0;
        when (pkRoomResJson?.res) {
            0 -> id = 10025
            1 -> id = 10027
            2 -> id = 10028
            else -> return
        }
        // A locally available file path is loaded straight away. Otherwise the resource is
        // downloaded and loaded once the download completes. A null path or a download error
        // leaves the image empty.
        UseLoadResource.getFilePath(id)?.let {
            GlideLoader.loadWebP(mBinding.ivPkRoomResult, it)
        } ?: run {
            UseLoadResource.loadResource1(id, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String?) {
                    path?.let {
                        GlideLoader.loadWebP(mBinding.ivPkRoomResult, it)
                    }
                }

                override fun onError() {
                }
            })
        }
    }


    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                mBinding.ivSheetClose -> {
                    dismiss()
                }
            }
        }
    }
}
