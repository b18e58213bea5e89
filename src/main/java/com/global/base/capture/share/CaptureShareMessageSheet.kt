/*
 * Shows a bottom sheet of recent chat groups and users, and sends a rendered screenshot to
 * whichever one is tapped. loadList pages the recent chat list into the adapter, using the
 * server's offset as the cursor. The adapter's click callbacks route into
 * uploadScreenshotThenShare, which runs these steps in order: ask the server for an image url,
 * render a bitmap from the payload preview and that url, save it to the screenshot file, then pass
 * it to the HiyaBase send hook. isSharing and the loading dialog allow one share at a time;
 * success, onShareFailed and detaching from the window each clear them.
 */
package com.global.base.capture.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.global.live.media.LocalMedia
import com.global.base.HiyaBase
import com.global.base.databinding.SheetCaptureShareMessageBinding
import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.home.api.BaseLiveApi
import com.global.live.json.account.MemberJson
import com.global.live.json.group.ShareMemberAndGroup
import com.global.live.ui.live.net.json.ChatGroupJson
import com.global.base.utils.CaptureUtils
import com.global.base.utils.ColorUtils
import com.global.base.utils.FileUtil
import com.global.live.utils.ToastUtil
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import com.solvevio.common.PathManager
import java.io.File

class CaptureShareMessageSheet(
    activity: Activity,
    private val payload: CaptureSharePayload
) : BaseBottomSheet(activity) {

    private lateinit var binding: SheetCaptureShareMessageBinding
    /**
     * Set before a share chain starts and cleared only by its success, by onShareFailed or by
     * detaching; while it is true, further taps are ignored.
     */
    private var isSharing = false
    /**
     * Paging cursor taken from the last response; a refresh sends null in its place to restart
     * from the first page.
     */
    private var offset: Long? = null
    private val api = BaseLiveApi()
    private val adapter by lazy { CaptureShareMessageAdapter(context) }

    init {
        // initView reads binding, which is lateinit and assigned only in getView, so getView must
        // already have run when this block executes.
        initView()
    }

    override fun getView(): View {
        binding = SheetCaptureShareMessageBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    override fun onDetachedFromWindow() {
        // Closing the sheet mid-share resets the guard and hides the dialog, because the bound Rx
        // chains may never reach their own cleanup.
        isSharing = false
        Loading.dismiss(context)
        super.onDetachedFromWindow()
    }

    private fun initView() {
        binding.layoutSheetDialog.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#FFFFFF"))
            // Rounded top corners only
            cornerRadii = floatArrayOf(
                12.dp,
                12.dp,
                12.dp,
                12.dp,
                0f,
                0f,
                0f,
                0f
            )
        }

        binding.refreshLayout.setAdapter(adapter)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                loadList(true)
            }

            override fun onLoadMore() {
                loadList(false)
            }
        })
        binding.emptyView.setOnRefreshClick { loadList(true) }

        adapter.onUserShareClick = {
            shareToUser(it)
        }
        adapter.onGroupShareClick = {
            shareToGroup(it)
        }

        loadList(true)
    }

    private fun loadList(isRefresh: Boolean) {
        // The full loading state appears only when nothing is listed yet, so a load-more does not
        // cover the rows already shown.
        if (adapter.data.isEmpty()) {
            binding.emptyView.showLoading()
        }
        api.recentlyChatList(if (isRefresh) null else offset)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json ->
                offset = json.offset
                if (isRefresh) {
                    // The first page lists groups before users
                    val dataList = ArrayList<ShareMemberAndGroup>()
                    json.group_list?.forEach {
                        dataList.add(ShareMemberAndGroup(null, it))
                    }
                    json.list?.forEach {
                        dataList.add(ShareMemberAndGroup(it, null))
                    }
                    adapter.data = dataList
                    showEmpty()
                } else {
                    // Load-more appends users only, so any group_list in later pages is dropped;
                    // groups come solely from a refresh, which also replaces the whole list.
                    val dataList = ArrayList<ShareMemberAndGroup>()
                    json.list?.forEach {
                        dataList.add(ShareMemberAndGroup(it, null))
                    }
                    adapter.addData(dataList)
                }

                // A null or false value for more counts as the last page.
                if (json.more != true) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }, {
                showError()
            })
    }

    private fun showEmpty() {
        binding.refreshLayout.finishRefresh()
        if (adapter.data.isNotEmpty()) {
            binding.emptyView.hideEmpty()
        } else {
            binding.emptyView.showEmpty()
        }
    }

    private fun showError() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmoreWithError()
        // After a failed load, rows that are already shown stay visible; the error view appears
        // only when the list is empty.
        if (adapter.data.isNotEmpty()) {
            binding.emptyView.hideEmpty()
        } else {
            binding.emptyView.showError()
        }
    }

    private fun shareToUser(memberJson: MemberJson) {
        uploadScreenshotThenShare(
            ACTION_PRIVATE_MESSAGE,
            memberJson.id,
            null
        )
    }

    private fun shareToGroup(chatGroup: ChatGroupJson) {
        uploadScreenshotThenShare(
            ACTION_GROUP_MESSAGE,
            null,
            chatGroup.group_id
        )
    }

    private fun uploadScreenshotThenShare(
        action: Int,
        toMid: Long?,
        groupId: Long?
    ) {
        // Guards against a second tap starting a parallel upload while the first is still running.
        if (isSharing) {
            return
        }
        isSharing = true
        Loading.showLoading(context)
        requestRenderedScreenshot(action = action) { bitmap ->
            val screenshotFile = PathManager.getInstance().getScreenshotFile("message_screenshot")
            FileUtil.deleteFilesExcept(
                PathManager.getInstance().screenshotParentFile,
                screenshotFile
            )
            CaptureUtils.saveToFile(bitmap, screenshotFile.absolutePath)
                .compose(bindUntilEvent())
                .subscribe({
                    sendRenderedScreenshot(
                        file = screenshotFile,
                        bitmap = bitmap,
                        toMid = toMid,
                        groupId = groupId
                    )
                }, {
                    onShareFailed(it)
                })
        }
    }

    private fun requestRenderedScreenshot(
        action: Int,
        onSuccess: (Bitmap) -> Unit
    ) {
        api.screenShotShareSaveImage(action, payload.analyticsScene)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json ->
                var imageUrl: String? = null
                // A null response ends the share as a failure with the generic message; otherwise,
                // its image_url is passed to the renderer.
                json?.let {
                    imageUrl = it.image_url
                } ?: kotlin.run {
                    onShareFailed(null)
                    return@subscribe
                }
                CaptureShareRenderView.createBitmap(
                    context,
                    payload.previewBitmap,
                    imageUrl
                ).compose(bindUntilEvent())
                    .subscribe({
                        onSuccess(it)
                    }, {
                        onShareFailed(it)
                    })
            }, {
                onShareFailed(it)
            })
    }

    private fun sendRenderedScreenshot(
        file: File,
        bitmap: Bitmap,
        toMid: Long?,
        groupId: Long?
    ) {
        val media = LocalMedia()
        media.path = file.absolutePath
        media.size = file.length()
        media.type = 2
        media.mimeType = "image/jpeg"
        media.width = bitmap.width
        media.height = bitmap.height
        media.createTime = System.currentTimeMillis()

        // The send hook is a nullable global; if none is set, the share fails at this point, after
        // the file has already been written.
        val sendMessage = HiyaBase.sendCaptureShareImageMessage
        if (sendMessage == null) {
            onShareFailed(null)
            return
        }
        sendMessage.invoke(context, toMid, groupId, media, {
            // The success path clears the guard and dialog itself, because onShareFailed is not
            // called here.
            isSharing = false
            Loading.dismiss(context)
            ToastUtil.showLENGTH_SHORT(R.string.Sent_successfully)
        }, {
            onShareFailed(null)
        })
    }

    private fun onShareFailed(throwable: Throwable?) {
        isSharing = false
        Loading.dismiss(context)
        // A throwable is shown through its own toast; a null throwable falls back to the generic
        // Failed string.
        throwable?.apply {
            ToastUtil.showLENGTH_SHORT(this)
        } ?: run {
            ToastUtil.showLENGTH_SHORT(R.string.Failed)
        }
    }

    companion object {
        /**
         * Sent as the action to screenShotShareSaveImage, to tell a private share from a group
         * share.
         */
        private const val ACTION_PRIVATE_MESSAGE = 1
        private const val ACTION_GROUP_MESSAGE = 2
    }
}
