/*
 * Displays one ImageJson, taken from the fragment arguments, in a BigImageView. If raw_url starts
 * with "http" the image is loaded from the network with an optional thumbnail; otherwise it is
 * read from a local file. A RoundProgressBar follows the download through a ProgressIndicator, and
 * a DragZoomLayout gets the image's thumb rect and aspect ratio. A tap goes through the activity's
 * back dispatcher. A long press on a network image opens a bottom sheet whose one option calls
 * saveImg, which scans the downloaded file and broadcasts its URI to the media scanner.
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
import androidx.activity.OnBackPressedDispatcherOwner
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.global.base.json.img.ImageJson
import com.global.base.utils.FileUtil
import com.global.live.utils.ToastUtil
import com.global.live.app.R
import com.global.live.ui.mediabrowse.dragzoom.DragZoomLayout
import com.global.live.widget.RoundProgressBar
import com.global.live.widget.bigImage.BigImageView
import com.global.live.widget.bigImage.ProgressIndicator
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import org.json.JSONObject
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference

/**
 * Shows a single image with zoom, drag-to-dismiss and a long-press option to save it.
 */
class ImageBrowseFragment : BasePreviewFragment(), View.OnLongClickListener {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media_img, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // The image is read under INTENT_IMG, as written by newInstance. With no arguments
        // imageJson stays null, so the loading and thumb-rect steps below are skipped, but the
        // views and the drag layout are still set up.
        imageJson = arguments?.getParcelable(INTENT_IMG)
        requireView().findViewById<BigImageView>(R.id.big_image)
            .setOptimizeDisplay(true)
        requireView().findViewById<BigImageView>(R.id.big_image).setInitScaleType(3)
        val imageView = requireView().findViewById<BigImageView>(R.id.big_image).imageView
        imageView.setZoomEnabled(true)
        // With CENTER_INSIDE as the minimum scale, the user cannot zoom out past the size at which
        // the whole image fits the view.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        // The bar starts visible at 0 so that something shows before the loader reports progress.
        requireView().findViewById<RoundProgressBar>(R.id.progressView).visibility =
            View.VISIBLE
        requireView().findViewById<RoundProgressBar>(R.id.progressView).setProgress(0)
        requireView().findViewById<BigImageView>(R.id.big_image)
            .setOnClickListener(View.OnClickListener {
                // If rect is set, the view animates out. If imageJson is null, or its rect is
                // null, the inner let yields null and the run branch finishes the activity.
                imageJson?.let {
                    it.rect?.let {
                        transformOut()
                        return@OnClickListener
                    }
                } ?: run {
                    activity?.finish()
                }
            })
        // The GIF view gets the same long-press handler, so animated images also offer the save
        // sheet.
        requireView().findViewById<BigImageView>(R.id.big_image).gifImageView
            .setOnLongClickListener(this)
        // The weak reference means the indicator does not keep the bar alive after the view is
        // gone. The isAdded checks skip updates once the fragment is detached.
        val progressRef = WeakReference<RoundProgressBar?>(
            requireView().findViewById<RoundProgressBar>(R.id.progressView)
        )
        requireView().findViewById<BigImageView>(R.id.big_image)
            .setProgressIndicator(object : ProgressIndicator {
                // Returning null adds no indicator view inside BigImageView; progress appears only
                // in the layout's own bar.
                override fun getView(parent: BigImageView?): View? = null

                override fun onStart() {
                    if (isAdded) {
                        progressRef.get()?.visibility = View.VISIBLE
                    }
                }

                override fun onProgress(progress: Int) {
                    if (isAdded) {
                        progressRef.get()?.setProgress(progress)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        progressRef.get()?.visibility = View.GONE
                    }
                }
            })
        // Replaces the listener set above: a tap goes back through the activity's dispatcher
        requireView().findViewById<BigImageView>(R.id.big_image).setOnClickListener {
            if (isAdded) {
                (activity as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        requireView().findViewById<BigImageView>(R.id.big_image)
            .setOnLongClickListener(this)
        if (!TextUtils.isEmpty(imageJson?.raw_url)) {
            // The match can be anywhere in the string, so "a.bmp?x=1" matches too. The toast is
            // only a notice and loading still goes ahead.
            val isBmp = imageJson?.raw_url?.contains(".bmp") ?: false
            if (isBmp) {
                ToastUtil.showLENGTH_SHORT(
                    com.global.resource.R.string.viewing_this_type_of_image_is_not_supported
                )
            }
            // This prefix covers https as well. A null raw_url gives false and takes the
            // local-file branch.
            if (imageJson?.raw_url?.startsWith("http") ?: false) {
                // Uri.EMPTY is passed when there is no thumbnail, so only the full image is
                // requested.
                val thumb =
                    if (!TextUtils.isEmpty(imageJson?.thumb_url))
                        Uri.parse(imageJson?.thumb_url)
                    else Uri.EMPTY
                requireView().findViewById<BigImageView>(R.id.big_image)
                    .showImage(thumb, Uri.parse(imageJson?.raw_url))
            } else {
                // Local file: show it directly without download progress
                val file = File(imageJson?.raw_url)
                // The loader callbacks are called directly with the file, and the bar is then
                // hidden by hand because no progress callbacks arrive on this path.
                requireView().findViewById<BigImageView>(R.id.big_image)
                    .onCacheMiss(file)
                requireView().findViewById<BigImageView>(R.id.big_image)
                    .onFinish()
                requireView().findViewById<RoundProgressBar>(R.id.progressView).visibility =
                    View.GONE
            }
        }
        initDragZoomLayout(
            requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout),
            requireView().findViewById<FrameLayout>(R.id.root)
        )
        imageJson?.let {
            requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout)
                .setThumbRect(it.rect)
            // The ratio is set only when both sizes are positive, which avoids dividing by zero;
            // for example, w=1080 and h=1920 give 0.5625.
            if (it.w > 0 && it.h > 0) {
                requireView().findViewById<DragZoomLayout>(R.id.dragZoomLayout)
                    .setWidthAndHeightRatio(
                        it.w.toFloat() / it.h
                    )
            }
        }
    }

    /**
     * Like the tap listener, this does nothing when the host activity is not an
     * OnBackPressedDispatcherOwner.
     */
    fun onClick(v: View?) {
        (activity as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * This does nothing until BigImageView has a file. The scan result is delivered on the main
     * thread so the toasts can be shown.
     */
    fun saveImg() {
        if (requireView().findViewById<BigImageView>(R.id.big_image).imageFile != null) {
            val hostActivity: Activity? = activity
            val observable: Observable<Uri>? = FileUtil.scanFile(
                hostActivity,
                requireView().findViewById<BigImageView>(R.id.big_image).imageFile
            )
            observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                Subscriber<Uri?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Failed)
                }

                override fun onNext(uri: Uri?) {
                    if (uri != null) {
                        // The broadcast asks the media scanner to index the URI so that the saved
                        // image shows up in gallery apps.
                        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                        intent.data = uri
                        activity?.sendBroadcast(intent)
                        ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Success)
                    } else {
                        ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Failed)
                    }
                }
            })
        }
    }

    /**
     * Returns true only when the sheet is shown. Local images, or network images whose file is not
     * there yet, return false. Any exception thrown here, including from the Activity cast of the
     * context, also ends in false.
     */
    override fun onLongClick(v: View?): Boolean {
        try {
            imageJson?.let {
                if (it.raw_url?.startsWith("http") ?:false) {
                    val imageFile: File? =
                        requireView().findViewById<BigImageView>(R.id.big_image)?.imageFile
                    if (imageFile != null) {
                        val options: MutableList<BaseSelectBottomSheet.OptionItem> = ArrayList()
                        options.add(
                            BaseSelectBottomSheet.OptionItem(
                                getString(com.global.resource.R.string.Save_into_the_album),
                                com.global.resource.R.string.Save_into_the_album
                            )
                        )
                        val sheet = SelectBottomSheet(
                            (getContext() as Activity), object :
                                BaseSelectBottomSheet.OnSheetItemClickListener {
                                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                                    // Each option's tag is its string resource id, so this
                                    // compares against the same id that was used when building the
                                    // option.
                                    if (tag == com.global.resource.R.string.Save_into_the_album) {
                                        saveImg()
                                    }
                                }
                            })
                        sheet.addItems(options)
                        sheet.showOption()
                        return true
                    }
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    override fun onPageChange() {

    }

    companion object {
        /**
         * This key is shared by newInstance, which writes the bundle, and onViewCreated, which
         * reads it.
         */
        const val INTENT_IMG: String = "imageJson"
        fun newInstance(imageJson: ImageJson?): ImageBrowseFragment {
            val fragment = ImageBrowseFragment()
            val args = Bundle()
            args.putParcelable(INTENT_IMG, imageJson)
            fragment.arguments = args
            return fragment
        }
    }
}
