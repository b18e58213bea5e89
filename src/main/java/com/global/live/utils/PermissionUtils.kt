/*
 * Checks and requests runtime permissions for the microphone, storage and location.
 * hasRecordPermission tests microphone access by opening and starting a real recorder instead of
 * querying the permission table. isReadAndWrite compares the storage permissions with
 * PackageManager, and showLocation hands a fine-location request to PermissionProxy. The methods
 * share no state and can be called in any order.
 */
package com.global.live.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import androidx.core.content.ContextCompat
import com.global.live.R
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

object PermissionUtils {

    /**
     * Returns true only if a 16 kHz mono 16-bit PCM recorder can be built and actually reaches the
     * recording state; every recorder that was created is released on both outcomes.
     */
    fun hasRecordPermission(): Boolean {
        val mAudioSource = MediaRecorder.AudioSource.MIC
        val mSampleRateInHz = 16000
        val mChannelCount = AudioFormat.CHANNEL_IN_MONO
        val mAudioFormat = AudioFormat.ENCODING_PCM_16BIT
        val mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelCount, mAudioFormat)

        // A constructor that rejects the parameters yields null, which falls through to false
        // below.
        val mAudioRecord = try {
            AudioRecord(mAudioSource, mSampleRateInHz, mChannelCount, mAudioFormat, mBufferSizeInBytes)
        } catch (e: IllegalArgumentException) {
            null
        }

        return if (mAudioRecord != null) {
            // A failed start is only logged; the state check below then reports it as false.
            try {
                mAudioRecord.startRecording()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            // stop() is called only when recording really began, and release() follows it on both
            // branches.
            if (mAudioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.stop()
                mAudioRecord.release()
                true
            } else {
                mAudioRecord.release()
                false
            }
        } else {
            false
        }
    }

    /**
     * context must not be null, because the !! throws a NullPointerException. Both locals hold
     * "not granted", so the result is true only when neither check fails, or always on API levels
     * below 23.
     */
    fun isReadAndWrite(context:Context?):Boolean{
        val writePermission = ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        val readPermission  = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        val permissionGranted =  (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else (!writePermission && !readPermission))
        return permissionGranted
    }

    /**
     * Requests fine location only on API 23+ and only when it is not yet granted. The listener
     * callbacks are empty, so the outcome of the request is not acted on here.
     */
    fun showLocation(activity : Activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionProxy.with(activity, object : PermissionProxyListener {
                override fun onGranted() {

                }

                override fun onDenied(permissions: List<String>, cancel: Boolean) {

                }

                override fun onSettingBack() {
                }
            }).title(activity.getString(R.string.permission_read_phone_state)).permissions(Manifest.permission.ACCESS_FINE_LOCATION).needGoSetting(false).start()
        }
    }
}
