/*
 * Shows one GIF full screen inside a drag-to-dismiss zoom layout, reading the ImageJson that
 * newInstance stores in the fragment arguments. onViewCreated sets the layout's thumbnail rect,
 * aspect ratio and notch padding, and shows the thumbnail. It then starts a Fresco encoded-image
 * fetch whose GifBrowserFragmentDownloadSubscriber stores the downloaded file in imageFile and
 * loads it into the GIF view. A long press offers saving only once that file is set, and saveImg
 * has it scanned into the media store. Tapping the GIF plays the transform-out animation, and the
 * activity finishes when the layout reports state 2.
 */
package com.global.live.ui.mediabrowse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.compat.statusbar.StatusBarCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.img.ImageJson
import com.global.base.utils.FileUtil
import com.global.live.utils.ToastUtil
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.ui.mediabrowse.dragzoom.DragZoomLayout
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.solvevio.notch.NotchCompat
import java.io.File
import java.util.Locale
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class GifBrowserFragment : BasePreviewFragment() {
    /**
     * Null until the download subscriber's onSuccess sets it on the main thread; while it is null
     * the long-press menu does not open and saveImg does nothing.
     */
    var imageFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media_gif, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // imageJson is held by BasePreviewFragment; when the argument is missing, everything
            // in this block is skipped and only the long-press listener below is registered.
            imageJson = it.getParcelable(INTENT_IMG)
            imageJson?.let { imgJson ->
                if (imgJson.rect != null) {
                    requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout).setThumbRect(imgJson.rect)
                }
                requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout).setDragEnable(true)

                // 设置宽高比,防止变形

                if (imgJson.h > 0) {
                    // Width over height, for example w=400 and h=200 gives 2.0; the h > 0 check
                    // keeps the float division from yielding Infinity or NaN.
                    requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout).setWidthAndHeightRatio(imgJson.w.toFloat() / imgJson.h)
                }

                // state 2: the transform-out animation has finished
                requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout).setOnTransformListener { state: Int ->
                    if (state == 2) {
                        activity?.finish()
                    }
                }
                val window = requireActivity().window

                // Notch screens: pad the top by the status bar height
                if (NotchCompat.getInstance().hasNotchInScreen(window)) {
                    requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout).setPadding(0, StatusBarCompat.getStatusBarRect(window)
                            .height(), 0, 0)
                }

                // 显示缩略图
                if (!imgJson.thumb_url.isNullOrEmpty()) {
                    requireView().findViewById<SimpleDraweeView>(R.id.ivThumb).setImageURI(imgJson.thumb_url)
                    CrashLogProxy.LogWebIV("GifBrowserFragment", "onViewCreated", imgJson.thumb_url)
                    // A zero color with ImageView's default SRC_ATOP mode leaves the thumbnail
                    // untinted.
                    requireView().findViewById<SimpleDraweeView>(R.id.ivThumb).setColorFilter(0)
                    requireView().findViewById<SimpleDraweeView>(R.id.ivThumb).visibility = View.VISIBLE
                }

                // 预加载原图
                val imageUrl = Uri.parse(imgJson.raw_url)
                // fromUri returns null for a null or empty string, and then no download starts and
                // the thumbnail stays as the only image.
                val imageRequest = ImageRequest.fromUri(imgJson.raw_url)
                val imagePipeline = Fresco.getImagePipeline()
                if (imageRequest != null) {
                    // Results arrive on the background pool executor, so the subscriber reposts
                    // every view change to the main thread.
                    imagePipeline.fetchEncodedImage(imageRequest, true).subscribe(GifBrowserFragmentDownloadSubscriber(imageUrl, this), AppInstances.getPoolExecutor().forBackgroundTasks())
                }

                requireView().findViewById<ImageView>(R.id.ivGif).setOnClickListener {
                    // Ignores taps that arrive after the fragment has been detached from its
                    // activity.
                    if (isAdded) {
                        transformOut()
                    }
                }
                initDragZoomLayout(
                        requireView().findViewById(R.id.dragZoomLayout),
                        requireView().findViewById<FrameLayout>(R.id.rootView)
                )
            }
        }
        // Registered outside the arguments block, so the condition below re-reads imageJson
        // instead of relying on it being set.
        requireView().findViewById<ImageView>(R.id.ivGif).setOnLongClickListener {

            // Only http(s) raw URLs whose file has finished downloading get the menu; returning
            // false otherwise leaves the long press unconsumed.
            if (imageJson != null && !imageJson!!.raw_url.isNullOrEmpty() && imageJson!!.raw_url!!.startsWith("http") && imageFile != null) {
                val optionItems: MutableList<BaseSelectBottomSheet.OptionItem> = ArrayList()
                // The string resource id doubles as the option tag that onSheetItemClicked matches
                // against.
                optionItems.add(BaseSelectBottomSheet.OptionItem(getString(com.global.resource.R.string.Save_into_the_album), com.global.resource.R.string.Save_into_the_album))
                SelectBottomSheet(context as Activity, object : BaseSelectBottomSheet.OnSheetItemClickListener {
                    override fun onSheetItemClicked(tag: Int, extra: org.json.JSONObject?) {
                        if (tag == com.global.resource.R.string.Save_into_the_album) {
                            saveImg()
                        }
                    }
                }).let {
                    it.addItems(optionItems)
                    it.showOption()
                }
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    override fun onPageChange() {
    }

    /**
     * FileUtil.scanFile emits a Uri for the file, observed on the main thread. A non-null Uri is
     * broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE so media apps pick it up, while a null Uri or
     * an error shows the Failed toast. Nothing happens if imageFile or the returned observable is
     * null.
     */
    fun saveImg() {
        imageFile?.let { file ->
            FileUtil.scanFile(activity, file)?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Subscriber<Uri?>() {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {
                            ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Failed)
                        }

                        override fun onNext(uri: Uri?) {
                            if (uri != null) {
                                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                intent.data = uri
                                activity?.sendBroadcast(intent)
                            } else {
                                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Failed)
                            }
                        }
                    })
        }
    }

    private fun showErrorMessage(throwable: Throwable) {
        val messageBuilder = StringBuilder(getString(com.global.resource.R.string.download_error))
        var message: String? = throwable.message
        if (!TextUtils.isEmpty(message)) {
            // Lowercasing lets the lowercase keys below match text such as "Code=" as well.
            message = message!!.lowercase(Locale.ROOT)
            var key = "code"
            val code = findMatchValue(message, key)
            if (!TextUtils.isEmpty(code)) {
                messageBuilder.append(key).append("=").append(code)
            }
            key = "message"
            val msg = findMatchValue(message, key)
            if (!TextUtils.isEmpty(msg)) {
                messageBuilder.append(key).append("=").append(msg)
            }
        }
        ToastUtil.showLENGTH_SHORT(throwable)
    }

    /**
     * Returns the text between the first "key=" and the next comma. For "error code=404,
     * message=x," with key "code": codeIndex=6, start=6+4+1=11, end=14, result "404". It returns
     * null when the key is absent or no comma follows, so a value at the very end of the string is
     * not found. The key is matched anywhere, so "errorcode=" also matches "code".
     */
    private fun findMatchValue(content: String, key: String): String? {
        val codeIndex = content.indexOf("$key=")
        if (codeIndex == -1) {
            return null
        }
        val start = codeIndex + key.length + 1
        val end = content.indexOf(",", start)
        if (end == -1) {
            return null
        }
        return content.substring(start, end)
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onViewCreated.
         */
        const val INTENT_IMG = "imageJson"

        /**
         * A null imageJson is stored as is, and the fragment then shows only its layout with no
         * image or download.
         */
        fun newInstance(imageJson: ImageJson?): GifBrowserFragment {
            val fragment = GifBrowserFragment()
            val bundle = Bundle()
            bundle.putParcelable(INTENT_IMG, imageJson)
            fragment.arguments = bundle
            return fragment
        }
    }
}
