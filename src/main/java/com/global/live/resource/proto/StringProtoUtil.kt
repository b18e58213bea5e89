/*
 * Unpacks a protobuf string table bundled in the app's assets into a folder named by the md5 text
 * also shipped in assets, then parses one language's file into a shared map that getString reads.
 * loadStringData runs on an IO coroutine and goes in this order: read the md5, unpack into a .tmp
 * folder and rename it if the folder is missing, load the language, then delete the other entries
 * under the root. loadCurrentLanguageProto is synchronized and does nothing when the language is
 * already loaded. protoMd5, cLanguage and hiyaStringMap are volatile and shared between the
 * background load and getString callers.
 */
package com.global.live.resource.proto

import com.solvevio.common.PathManager
import com.solvevio.common.base.BaseApplication
import com.solvevio.util.FileUtils
import com.xl.basic.coreutils.log.XLLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StringProtoUtil {
    const val TAG = "StringProtoUtil"
    /**
     * Resolved on first use and logged once.
     */
    private val rootPath : String by lazy {
        val path = PathManager.getInstance().protoStringDir
        XLLog.d(TAG, "rootPath:$path")
        path
    }
    val PROTO_ZIP = "hiyaproto/hiyaStringProto.zip"
    val PROTO_MD5 = "hiyaproto/hiyaStringProto_md5.txt"
    /**
     * Trimmed md5 text naming the current folder; when it is null, loadStringData does nothing.
     */
    @Volatile
    var protoMd5: String? = null
    /**
     * Set only after a successful parse, so a failed load is retried on the next call with the
     * same language.
     */
    @Volatile
    var cLanguage: String? = null
    @Volatile
    var hiyaStringMap: HiyaStringMap? = null


    /**
     * resource
     * 加载language对应的字符串文件
     */
    fun loadStringData(language: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                protoMd5 = readStringProtoMd5()
                protoMd5?.let { md5Name ->
                    val rootFile = File(rootPath, md5Name)
                    // The folder is named after the md5 in assets, so a new bundle unpacks into a
                    // new folder. An existing folder is used as it is; it only appears once the
                    // unpack into a temporary folder has completed.
                    if (!rootFile.exists()) {
                        val tempFile = File(rootPath, "$md5Name.tmp")
                        // Clears a .tmp folder left by an earlier unpack that threw, since
                        // deleteOtherProtoFile keeps names starting with the md5.
                        tempFile.deleteRecursively()
                        unzipStringProto(tempFile)
                        // A failed rename throws IllegalStateException, which the catch below
                        // prints, and no language is loaded on this run.
                        check(tempFile.renameTo(rootFile)) { "rename ${tempFile.name} failed" }
                        val unzipResult = Unit
                        XLLog.d(TAG, "unzipResult $md5Name is $unzipResult......")
                    } else {
                        XLLog.d(TAG, "loadStringData $md5Name is exists......")
                    }
                    // Runs only after the folder exists, either unpacked just now or found on
                    // disk.
                    loadCurrentLanguageProto(language)
                    deleteOtherProtoFile(md5Name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * resource
     * 加载当前language对应的字符串文件
     */
    @Synchronized
    fun loadCurrentLanguageProto(languageTemp: String?) {
        try {
            // A null language falls back to "en".
            val newLanguage = languageTemp ?: "en"
            XLLog.d(TAG, "loadCurrentLanguageProto cLanguage:$cLanguage, newLanguage:$newLanguage")
            if (cLanguage != newLanguage) {
                // Lets this method be called directly before loadStringData has set protoMd5.
                if (protoMd5.isNullOrEmpty()) {
                    protoMd5 = readStringProtoMd5()
                }
                // Example: "zh" resolves to rootPath/<md5>/zh-Hant.pr.
                var languageFile = File(rootPath, "${protoMd5}/${getLanguageProtoName(newLanguage)}.pr")
                if (!languageFile.exists()) {
                    XLLog.d(TAG, "loadCurrentLanguageProto ${languageFile.name} not exists......")
                    // Falls back to English when the requested language has no file.
                    languageFile = File(rootPath, "${protoMd5}/en.pr")
                }
                if (!languageFile.exists()) {
                    XLLog.d(TAG, "loadCurrentLanguageProto ${languageFile.name} not exists......")
                    return
                }
                FileInputStream(languageFile).use { fis ->
                    hiyaStringMap = HiyaStringMap.parseFrom(fis)
                }
                cLanguage = newLanguage
                XLLog.d(TAG, "loadCurrentLanguageProto success.....")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps "zh" to "zh-Hant" and "in" to "id"; any other code, such as "ar", is used unchanged.
     */
    private fun getLanguageProtoName(language: String): String =
        when (language) {
            "zh" -> "zh-Hant"
            "in" -> "id"
            else -> language
        }

    /**
     * Returns "" both before any map is loaded and for a key missing from the map.
     */
    fun getString(stringKey: String): String {
        if (hiyaStringMap == null) return ""
        return hiyaStringMap?.getEntriesOrDefault(stringKey, "") ?: ""
    }

    /**
     * 删除旧的存在旧的proto文件
     */
    private fun deleteOtherProtoFile(protoMd5: String) {
        val folder = File(rootPath)
        if (!folder.exists()) return
        // listFiles gives null when rootPath is not a directory, and then nothing is deleted.
        folder.listFiles()?.forEach { file ->
            if (!file.name.startsWith(protoMd5)) {
                FileUtils.deleteQuietly(file)
                XLLog.d(TAG, "deleteOtherProtoFile ${file.name}")
            }
        }
    }

    /**
     * assets/hiyaproto/hiyaStringProto_md5.txt
     */
    private fun readStringProtoMd5(): String? =
        try {
            // trim drops a trailing newline so the text matches the folder name.
            val text =
                BaseApplication.__getApplication().assets.open(PROTO_MD5)
                    .bufferedReader(Charsets.UTF_8).use { it.readText() }.trim()
            text
        } catch (e: Exception) {
            XLLog.e(TAG, "readStringProtoMd5 failed:${e.message}")
            null
        }


    /**
     * assets/hiyaproto/hiyaStringProto.zip
     * 解压语言包
     * @param targetDir 目标目录
     */
    private fun unzipStringProto(targetDir: File) {
        // 确保目标目录存在
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        val am = BaseApplication.__getApplication().assets
        // The trailing separator stops a sibling path such as "<dir>x" from passing the prefix
        // check.
        val basePath = targetDir.canonicalPath + File.separator
        // 读取 assets 里的 zip 输入流
        am.open(PROTO_ZIP).use { input ->
            ZipInputStream(input).use { zipInputStream ->
                var entry: ZipEntry? = zipInputStream.nextEntry
                while (entry != null) {
                    val file = File(targetDir, entry.name)
                    // 防御 Zip Slip：确保解压路径在目标目录内
                    val canonicalPath = file.canonicalPath
                    // Throwing aborts the whole unpack, and the partial .tmp folder stays until
                    // the next load clears it.
                    if (!canonicalPath.startsWith(basePath)) {
                        throw SecurityException("zip entry out of target dir: ${entry.name}")
                    }

                    if (entry.isDirectory) {
                        // 目录
                        file.mkdirs()
                    } else {
                        // 文件
                        file.parentFile?.mkdirs()
                        // Entries may come without their own directory entry, hence mkdirs on the
                        // parent above.
                        FileOutputStream(file).use { output ->
                            zipInputStream.copyTo(output)
                        }
                    }
                    // Moves the stream past the current entry before reading the next one.
                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                }
            }
        }
    }

}
