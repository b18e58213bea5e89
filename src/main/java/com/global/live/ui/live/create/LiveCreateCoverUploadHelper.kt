/*
 * Drives picking, cropping and uploading a live cover image for a fragment. selectCover requests
 * storage and camera permissions and opens a single-image picker. The host must forward its
 * onActivityResult: picker results go to selectImage, which remembers the chosen media and
 * launches a crop, and crop results go to upload. upload reuses the remembered media with the
 * cropped path, shows a loading dialog and, on success, passes the first image id and the URI to
 * onUploaded, so upload does nothing unless selectImage has run first.
 */
package com.global.live.ui.live.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.example.upload.listener.UploadFinishCallback
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.upload.Uploader
import com.global.base.utils.ActivityUtils
import com.global.live.utils.ToastUtil
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.Loading
import com.global.resource.R
import com.solvevio.image.crop.Crop
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import java.io.File

class LiveCreateCoverUploadHelper(
    private val fragment: Fragment,
    private val onUploaded: (Long, String) -> Unit
) {

    /**
     * Set by selectImage and changed by upload; upload is a no-op while this is null.
     */
    private var media: LocalMedia? = null

    /**
     * 0x94 (148) differs from 69, the request code read as a crop result, so only one when branch
     * can match.
     */
    private val requestCodeSelectCover = 0x94

    fun selectCover() {
        PermissionProxy.with(fragment, object : PermissionProxyListener {
            override fun onGranted() {
                MatisseHelper.openForSingleStaticImageSelect(
                    fragment,
                    requestCodeSelectCover,
                    MatisseActivity::class.java
                )
            }

            override fun onDenied(permissions: List<String>, cancel: Boolean) {
                ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
            }

            override fun onSettingBack() {}
        }).title(fragment.getString(com.global.resource.R.string.second_application_popup_title))
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .needGoSetting(true)
            .start()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checked before RESULT_OK, so result code 96 shows the change-picture toast whatever the
        // request code, then stops.
        if (resultCode == 96) {
            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Change_picture)
            return
        }
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            requestCodeSelectCover -> selectImage(data)
            69 -> {
                data?.let { intent ->
                    Crop.getOutput(intent)?.let { upload(it) }
                }
            }
        }
    }

    private fun selectImage(data: Intent?) {
        if (data == null) return
        val mFragment = fragment
        // Takes the first picked item whose type is not 1; if none matches or the result is null,
        // nothing is remembered or cropped.
        MatisseHelper.obtainLocalResult(data)?.filterIsInstance<LocalMedia>()?.firstOrNull { it.type != 1 }?.let { mMedia ->
            this.media = mMedia
            val fileUri = Uri.fromFile(File(mMedia.path))
            try {
                val toFile = File(mMedia.path)
                // The crop output goes to the temp directory under the source file's name, leaving
                // the original file untouched.
                val toUri = Uri.fromFile(File(AppInstances.getPathManager().tmpFilePath, toFile.name))
                Crop.crop(
                    mFragment,
                    fileUri,
                    toUri,
                    mFragment.resources.displayMetrics.widthPixels,
                    mFragment.getString(com.global.resource.R.string.crop_image),
                    300f,
                    300f
                )
                // Returning here leaves the upload to the crop result that arrives later through
                // onActivityResult.
                return
            } catch (e: Exception) {
                // Cropping could not be started: upload the original image instead.
                upload(fileUri)
            }
        }
    }

    private fun upload(uri: Uri) {
        this.media?.apply {
            // Replaces the media's path with the given URI's path, so the uploader sends the
            // cropped file instead of the original.
            path = uri.path
            fragment.activity?.let { activity ->
                Loading.showLoading(activity)
                Uploader("live_cover").upload(arrayListOf(this), "live_cover", null, object :
                    UploadFinishCallback {
                    override fun onUploadFinished(
                        videoIds: List<Long?>?,
                        imgIds: List<Long?>?,
                        medias: ArrayList<LocalMedia?>?
                    ) {
                        // The callback may arrive after the activity is destroyed, so dismissing
                        // and reporting are skipped then; onUploaded is not called when the id
                        // list is null, empty or starts with null.
                        if (!ActivityUtils.isDestroy(activity)) {
                            Loading.dismiss(activity)
                            imgIds?.firstOrNull()?.let { resourceId ->
                                onUploaded(resourceId, uri.toString())
                            }
                        }
                    }

                    override fun onUploadFailed(e: Throwable) {
                        if (!ActivityUtils.isDestroy(activity)) {
                            Loading.dismiss(activity)
                            ToastUtil.showLENGTH_SHORT(e)
                        }
                    }
                })
            }
        }
    }
}
