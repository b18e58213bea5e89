/*
 * Converts between a String and gzip bytes in memory, with UTF-8 used on compression. Both
 * directions return null on the failures they catch instead of throwing.
 */
package com.global.live.ui.live.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * gzip工具类.
 */
object Gzip {

    /**
     * 使用gzip进行压缩.
     */
    fun compressV2(data: String): ByteArray? {
        return try {
            val bos = ByteArrayOutputStream()
            val gzip = GZIPOutputStream(bos)
            gzip.write(data.toByteArray(charset("UTF-8")))
            // Closing the gzip stream finishes the deflate data and writes the gzip trailer, so
            // bos holds the complete stream only after this.
            gzip.close()
            val compressData = bos.toByteArray()
            bos.flush()
            bos.close()
            compressData
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 使用gzip进行解压缩.
     */
    fun uncompressV2(compressedData: ByteArray?): String? {
        // Null or empty input returns null without attempting to decompress.
        if (compressedData == null || compressedData.isEmpty()) {
            return null
        }
        return try {
            val os = ByteArrayOutputStream()
            val bis = ByteArrayInputStream(compressedData)
            val gis = GZIPInputStream(bis)
            val buf = ByteArray(1024)
            var count = gis.read(buf, 0, buf.size)
            // read returns -1 at the end of the stream, which ends the loop; each pass copies up
            // to 1024 decompressed bytes.
            while (count > 0) {
                os.write(buf, 0, count)
                count = gis.read(buf, 0, buf.size)
            }
            gis.close()
            bis.close()
            os.close()
            os.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
