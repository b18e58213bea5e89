/*
 * Receives Fresco's encoded image bytes for one uri and copies the finished result into a cache
 * file named from the hash of the uri string, so the same uri writes the same file. Subclasses get
 * progress as a percent, then onSuccess or onFail. The finished flag stops progress reports once
 * either has run.
 */
package com.global.live.widget.bigImage

import android.net.Uri
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.solvevio.common.base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Takes the encoded bytes of an image that Fresco fetches (fetchEncodedImage) and writes them to a
 * file in the cache folder, one file a uri; tells the progress on the way, then the file or the
 * failure.
 */
abstract class ImageDownloadSubscriber(private val uri: Uri?) :
    BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

    /**
     * Volatile because the progress and result callbacks may arrive on different threads.
     */
    @Volatile
    private var finished = false

    abstract fun onProgress(progress: Int)

    abstract fun onSuccess(image: File)

    abstract fun onFail(t: Throwable)

    override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
        if (!finished) {
            // Fresco reports progress from 0 to 1, so 0.37 becomes 37.
            onProgress((dataSource.progress * 100).toInt())
        }
    }

    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
        // Intermediate results are skipped, and only the finished result is written.
        if (!dataSource.isFinished) return
        val ref = dataSource.result
        if (ref == null) {
            finished = true
            onFail(IOException("no image data for $uri"))
            return
        }
        try {
            val file = File(BaseApplication.getAppContext().cacheDir, "image_download_" + uri.toString().hashCode())
            PooledByteBufferInputStream(ref.get()).use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            finished = true
            onSuccess(file)
        } catch (e: IOException) {
            finished = true
            onFail(e)
        } finally {
            // The pooled buffer is released whether the copy worked or not; the file outlives it.
            CloseableReference.closeSafely(ref)
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
        finished = true
        onFail(dataSource.failureCause ?: IOException("image download failed: $uri"))
    }
}
