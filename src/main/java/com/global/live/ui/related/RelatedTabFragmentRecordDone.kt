/*
 * Upload listener for a recorded voice. After a successful upload it sends a voice review for the
 * first card in the fragment's adapter, using the uploaded url and the recorded duration. The
 * result goes to the send and error callbacks on the main thread, and those callbacks dismiss the
 * loading dialog. A failed upload or an empty card list dismisses the loading dialog here instead.
 */
package com.global.live.ui.related

import com.global.live.R
import com.global.live.ui.chat.utils.SoundUploader
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.widget.record.VoiceRecordLayout
import com.global.live.widget.Loading

internal class RelatedTabFragmentRecordDone(val fragment: RelatedTabFragment, val data: String) :
    SoundUploader.UploadListener {

    override fun onUploadFinish(success: Boolean, url: String, extra: String) {
        if (success) {
            // A missing adapter or data list counts as size 0, so the request is skipped.
            val size = fragment.adapter?.data?.size ?: 0
            if (size <= 0) {
                Loading.dismiss(fragment.context)
                return
            }
            // voice_id falls back to 0 when absent, and the duration is read from
            // record_status_layout, so the fragment's view must still exist or requireView throws.
            fragment.postApi
                .voiceReview(
                    fragment.adapter?.data?.get(0)?.voice_id ?: 0L,
                    fragment.requireView().findViewById<VoiceRecordLayout>(R.id.record_status_layout).duration,
                    url
                )
                .mainThread()
                .subscribe(
                    RelatedTabFragmentRecordDoneSend(this),
                    RelatedTabFragmentRecordDoneError(this)
                )
        } else {
            Loading.dismiss(fragment.context)
        }
    }

}
