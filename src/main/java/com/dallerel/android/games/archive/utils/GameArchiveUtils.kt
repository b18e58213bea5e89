/*
 * Keeps each game archive's on-disk state: an install directory under the app's files dir, a
 * download directory under the OBB dir, per-archive upgrade info as JSON files, an install flag
 * file, and asset prefix rules from ArchiveManifest.json. Upgrade info is saved and loaded through
 * ArchiveUpgradeInfo's JSON form. invalidArchiveUpgradeInfoExpire chains a load, a change and a
 * save. isVersionCompatible works only on the integer version scheme described in its doc.
 */
package com.dallerel.android.games.archive.utils

import android.text.TextUtils

import com.dallerel.android.games.archive.assets.IOpenableAssets
import com.dallerel.android.games.archive.downloader.ArchiveUpgradeInfo

import java.io.File
import java.io.InputStream

import org.json.JSONException
import org.json.JSONObject

object GameArchiveUtils {

    /**
     * By the scheme in isVersionCompatible, 50000 / 10000 gives major version 5.
     */
    val defaultVersion: Int = 50000
    private var ARCHIVES_DIR_NAME: String = "hiyagames"
    private var ARCHIVES_UPGRADE_DIR = "upgrade"
    /**
     * 获取目标目录
     */
    @JvmStatic
    fun getInstallArchiveDir(archiveName: String): File {
        // The result is filesDir/hiyagames/<archiveName>. Upgrade info reuses this method with the
        // name "upgrade", so its JSON files live inside the same tree.
        return File(
            ContextInternal.getApplicationContext().filesDir,
            ARCHIVES_DIR_NAME + File.separator + archiveName
        )
    }

    /**
     * 获取 downloading 文件保存目录
     */
    @JvmStatic
    fun getArchiveDownloadDir(): File {
        return File(
            ContextInternal.getApplicationContext().obbDir,
            ARCHIVES_DIR_NAME + File.separator
        )
    }

    /**
     * 保存 Upgrade 信息
     */
    @JvmStatic
    fun saveArchiveUpgradeInfo(upgradeInfo: ArchiveUpgradeInfo?) {
        // A null info or an empty archive name writes nothing and reports nothing.
        upgradeInfo ?: return
        val archiveName = upgradeInfo.archiveName
        if (TextUtils.isEmpty(archiveName)) { return }
        val cachedFile = File(getInstallArchiveDir(ARCHIVES_UPGRADE_DIR), "$archiveName.json")
        // The upgrade folder may not exist yet, so it is created first. The mkdirs result is not
        // checked.
        cachedFile.parentFile.mkdirs()
        // Any exception from serialising or writing is swallowed, so callers cannot tell whether
        // the file was saved.
        try {
            val jsonObject = upgradeInfo.toJson()
            InternalUtils.IO.writeTextToFile(cachedFile.absolutePath, jsonObject.toString(), false)
        } catch (ignore: Exception) { }
    }

    /**
     * 读取 Upgrade 信息
     */
    @JvmStatic
    fun loadArchiveUpgradeInfo(archiveName: String?): ArchiveUpgradeInfo? {
        if (TextUtils.isEmpty(archiveName)) { return null }
        // This is the same path that saveArchiveUpgradeInfo writes, for example "foo" maps to
        // filesDir/hiyagames/upgrade/foo.json.
        val cachedFile = File(getInstallArchiveDir(ARCHIVES_UPGRADE_DIR), "$archiveName.json")
        val jsonText = InternalUtils.IO.readFileAsText(cachedFile, "UTF-8")
        if (jsonText == null || jsonText.isEmpty()) { return null }
        // Only JSONException is caught here. Anything else thrown by parseFromJson reaches the
        // caller.
        return try {
            ArchiveUpgradeInfo.Builder.parseFromJson(JSONObject(jsonText))
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 读取 Archive 安装信息
     */
    fun loadArchiveInstallInfo(dir: File): JSONObject? {
        if (!dir.isDirectory) { return null }
        val manifestFile = File(dir, "ArchiveManifest.json")
        if (!manifestFile.canRead()) { return null }
        val json = InternalUtils.IO.readFileAsText(manifestFile, "UTF-8")
        // Unlike loadArchiveUpgradeInfo, any Throwable during parsing is turned into null.
        return if (TextUtils.isEmpty(json)) { null } else try { JSONObject(json!!) } catch (ignore: Throwable) {
            null
        }
    }

    /**
     * 将 Upgrade 信息标记为过期
     *
     * @param archiveName 参考 [ArchiveUpgradeInfo.getArchiveName]
     */
    @JvmStatic
    fun invalidArchiveUpgradeInfoExpire(archiveName: String) {
        if (TextUtils.isEmpty(archiveName)) { return }
        // If no info is stored yet, nothing is created.
        val upgradeInfo = loadArchiveUpgradeInfo(archiveName) ?: return
        upgradeInfo.clearExpireTime()
        saveArchiveUpgradeInfo(upgradeInfo)
    }

    /**
     * 判断两个版本号之间是否兼容
     *
     * 版本号规则：
     *      主版本号 * 10000 + 子版本号 * 100 + Maxfix版本号。
     *      主版本号相同且目标版本不低于当前版本时，才判为兼容
     *
     * @param requiredVersion 当前版本
     * @param archiveVersion 目标版本
     * @return 目标版本是否兼容当前版本
     */
    @JvmStatic
    fun isVersionCompatible(requiredVersion: Int, archiveVersion: Int): Boolean {
        // Integer division keeps only the major part. For example, 10203 and 10500 both give 1, so
        // the result is true. 20000 gives 2, so the result is false even though that version is
        // higher.
        val requiredMajor = requiredVersion / 10000
        val archiveMajor = archiveVersion / 10000
        return if (requiredMajor == archiveMajor) { requiredVersion <= archiveVersion } else { false }
    }

    /**
     * 设置游戏标识
     */
    @JvmStatic
    fun saveInstallArchiveFlag(gameDestDir: File, md5: String?) {
        val file = File(gameDestDir, "install_archive.txt")
        InternalUtils.IO.writeTextToFile(file.absolutePath, md5, false)
    }

    /**
     * 获取游戏安装标识
     */
    @JvmStatic
    fun getInstallArchiveFlag(gameDestDir: File): String? {
        val flag = File(gameDestDir, "install_archive.txt")
        return if (!flag.exists()) {
            null
        } else {
            // The result is whatever was written by saveInstallArchiveFlag. Presence of the file
            // alone does not guarantee a non-null result.
            InternalUtils.IO.readFileAsText(flag, "UTF-8")
        }
    }

    /**
     * 读取 Archive 的 assets 路径下的资源读取规则
     */
    @JvmStatic
    fun loadArchiveAssetsRules(assets: IOpenableAssets): List<String> {
        // 获取读取规则字符串
        var jsonText: String? = null
        var stream: InputStream? = null
        // The finally block closes the stream even if reading throws. An exception from open
        // itself still propagates.
        try {
            stream = assets.open("ArchiveManifest.json")
            if (stream != null) {
                jsonText = InternalUtils.IO.readStreamAsText(stream, "UTF-8", true)
            }
        } finally {
            InternalUtils.IO.closeSafely(stream)
        }
        // 从json解析读取规则
        return if (TextUtils.isEmpty(jsonText)) {
            listOf()
        } else {
            val prefixArr = mutableListOf<String>()
            // Malformed JSON throws here and is not caught, unlike in loadArchiveInstallInfo.
            val rootJson = JSONObject(jsonText!!)
            val rules = rootJson.optJSONObject("rules")
            if (rules != null) {
                val prefixes = rules.optJSONArray("prefix")
                if (prefixes != null) {
                    var i = 0
                    val length = prefixes.length()
                    while (i < length) {
                        val prefix = prefixes.optString(i)
                        // Empty prefix entries are skipped.
                        if (!TextUtils.isEmpty(prefix)) {
                            prefixArr.add(prefix)
                        }
                        ++i
                    }
                }
            }
            // The list is empty when "rules" or "prefix" is absent.
            prefixArr
        }
    }
}
