/*
 * Downloads and installs two beauty resources: a panel JSON config and a model pack. Each is
 * handled by a Part, which downloads a zip from a URL in the live config, unzips it into a
 * directory named by the URL's md5, optionally installs it, and stores that directory in common
 * preferences. Readiness is recomputed each time from the stored path, a marker file and an
 * install check. Each Part reports back on the main thread through onPartFinished, which sends
 * failure at once but sends onReady only once both parts pass the readiness check. Byte progress
 * is weighted 1:99 and pushed to registered listeners.
 */
package com.global.live.ui.live.beauty

import com.global.live.download.FileDownloadManager
import com.global.live.ui.live.utils.UiHandler
import com.global.live.background.AppInstances
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.common.base.BaseApplication
import com.solvevio.util.MD5Utils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.tencent.xmagic.XmagicApi
import com.xl.basic.coreutils.log.XLLog
import java.io.File
import java.util.zip.ZipInputStream
import rx.Observable
import rx.schedulers.Schedulers

/**
 * 美颜资源(美颜面板 json 配置 + 模型包)的下载与安装管理.
 *
 * 两个部件独立下载、分别就绪,两者都就绪后才通知 onReady.
 */
object TEBeautyPanelResource {

    /**
     * Every callback defaults to a no-op, so implementers override only what they need.
     */
    interface Listener {
        fun onFailed() {}
        fun onProgress(percent: Int) {}
        /** 所有必需资源均已就绪(面板 + 模型) */
        fun onReady() {}
    }

    private const val TAG = "TEBeautyPanelResource"

    /** android 模型包内必须存在的文件,用它判定 android_bundle 无误 */
    private const val ANDROID_MODEL_FILE = "device_config.json"

    /** 模型已安装标志的文件名前缀 */
    private const val MODEL_MARK_PREFIX = ".te_models_"

    /** 模型目录内需存在的 bundle */
    private val MODEL_BUNDLES = listOf("LightCore.bundle", "Light3DPlugin.bundle")

    /**
     * Each broadcast iterates over a toList snapshot, so a callback can remove itself, as
     * doOnReady's listener does, without disturbing the loop.
     */
    private val listeners = mutableListOf<Listener>()

    /** 面板:json 配置 */
    private val panelPart = Part(
        rootName = "te_beauty_panel",
        prefKey = "key_te_beauty_panel_dir",
        markFile = "beauty.json",
        url = { LiveConfig.getLiveConfig().beauty_resources?.json },
    )

    /** 模型:下载后装进 SDK 资源目录 */
    private val modelPart = Part(
        rootName = "te_beauty_model",
        prefKey = "key_te_beauty_model_dir",
        markFile = MODEL_BUNDLES.first(),
        url = { LiveConfig.getLiveConfig().beauty_resources?.android_bundle },
        install = ::installModels,
        isInstalled = { dir ->
            modelMark(dir).isFile && File(getSdkResPath(), "light_assets/$ANDROID_MODEL_FILE").isFile
        },
    )

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Re-reads preferences and disk on every call through readyDir, so a deleted marker file or
     * install mark makes this false again.
     */
    fun isReady(): Boolean =
        panelPart.readyDir() != null && modelPart.readyDir() != null

    /**
     * 指定面板 json 的路径.
     */
    fun jsonPath(fileName: String): String =
        File(panelPart.readyDir(), "$fileName.json").absolutePath

    /** 就绪后执行 [action];未就绪则等待就绪后执行,并开始下载 */
    fun doOnReady(action: () -> Unit) {
        if (isReady()) {
            action()
            return
        }
        // This one-shot listener removes itself on either outcome, so after a failure the action
        // is dropped and a later doOnReady must register again.
        addListener(object : Listener {
            override fun onFailed() {
                removeListener(this)
            }

            override fun onReady() {
                removeListener(this)
                action()
            }
        })
        // Runs even if a part is already downloading, because Part.download ignores the repeated
        // call.
        download()
    }

    /** 拉取并安装面板与模型资源 */
    fun download() {
        // The two parts run independently, and onPartFinished waits until both are ready.
        panelPart.download()
        modelPart.download()
    }

    /** 总进度(0~100):面板占 1,模型占 99 */
    fun progress(): Int {
        // Example: panel done (1f) and model half downloaded (0.5f) gives 1 + 49.5 = 50.5.
        val p = panelPart.progress() * 1f + modelPart.progress() * 99f
        //满进度但资源尚未全部就绪时停在 99
        if (p >= 100f && !isReady()) return 99
        // Truncates, so 50.5 reports 50.
        return p.toInt()
    }

    private fun notifyProgress() {
        val percent = progress()
        listeners.toList().forEach { it.onProgress(percent) }
    }

    /**
     * If either part fails, onFailed fires even while the other part is still running. On success,
     * onReady fires only when both readyDir checks pass, so the first part to finish does nothing.
     */
    private fun onPartFinished(success: Boolean) {
        if (!success) {
            listeners.toList().forEach { it.onFailed() }
        } else if (isReady()) {
            listeners.toList().forEach { it.onReady() }
        }
        //部分就绪时等待另一部分
    }

    /**
     * xmagic 美颜资源根目录(应用私有目录下的 "xmagic",其下有 light_assets 等).
     */
    private fun getSdkResPath(): String =
        File(BaseApplication.__getApplication().filesDir, "xmagic").absolutePath

    /**
     * 把 [dir] 下的模型装进 SDK 资源目录并写入"已装"标志.
     */
    private fun installModels(dir: File): Boolean {
        // Holds the TEBeautyLicense monitor, so this is serialized with any other block
        // synchronized on that object and the resource copy always precedes model installation.
        synchronized(TEBeautyLicense) {
            //先准备 SDK 资源拷贝,再安装模型
            TEBeautyLicense.prepareResCopy(BaseApplication.__getApplication())
            return doInstallModels(dir)
        }
    }

    /**
     * Returns false before touching the SDK directory if either bundle directory is missing or
     * LightCore.bundle lacks device_config.json.
     */
    private fun doInstallModels(dir: File): Boolean {
        val bundles = MODEL_BUNDLES.map { File(dir, it) }
        bundles.firstOrNull { !it.isDirectory }?.let {
            XLLog.e(TAG, "model missing: ${it.name}")
            return false
        }
        if (!File(bundles.first(), ANDROID_MODEL_FILE).isFile) {
            XLLog.e(TAG, "not android model, missing $ANDROID_MODEL_FILE")
            return false
        }
        //先清掉旧的模型标志
        modelMark(dir).parentFile?.listFiles()?.forEach {
            // Deletes the marks of other md5 directories, so afterwards only the directory being
            // installed can satisfy isInstalled, which matches the mark by dir.name.
            if (it.name.startsWith(MODEL_MARK_PREFIX)) it.delete()
        }
        // A result of 0 counts as success; any other code aborts before the mark is written, so
        // the model's readyDir stays null.
        bundles.forEach { bundle ->
            val code = XmagicApi.addAiModeFiles(bundle.absolutePath, getSdkResPath())
            if (code != 0) {
                XLLog.e(TAG, "install ${bundle.name} failed: $code")
                return false
            }
        }
        return try {
            val mark = modelMark(dir)
            mark.parentFile?.mkdirs()
            // createNewFile returns false when the file already exists, so isFile accepts a mark
            // left from an earlier install.
            mark.createNewFile() || mark.isFile
        } catch (e: Exception) {
            XLLog.e(TAG, "write model mark failed: ${e.message}")
            false
        }
    }

    /**
     * Example: for a dir named abc123 the mark is xmagic/light_assets/.te_models_abc123, which
     * ties the install state to one md5 directory.
     */
    private fun modelMark(dir: File): File =
        File(getSdkResPath(), "light_assets/$MODEL_MARK_PREFIX${dir.name}")

    /** 把 [zipFile] 解压到 [destDir] */
    private fun extract(zipFile: File, destDir: File) {
        destDir.mkdirs()
        // The trailing separator stops a sibling path from passing the prefix test; for destDir
        // /r/x_tmp, /r/x_tmp2/f does not start with /r/x_tmp/.
        val destCanonical = destDir.canonicalPath + File.separator
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                //跳过 macOS 打包产生的 __MACOSX 元数据目录
                if (!entry.name.startsWith("__MACOSX")) {
                    val out = File(destDir, entry.name)
                    //zip 路径逃逸校验:拒绝 ../ 等将条目解到 destDir 之外的文件(防路径遍历)
                    if (!out.canonicalPath.startsWith(destCanonical)) {
                        throw SecurityException("zip entry out of target dir: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }

    /** 单个资源部件:下载 zip -> 解压到 md5 目录 -> 可选安装 -> 记录就绪目录 */
    private class Part(
        private val rootName: String,
        private val prefKey: String,
        private val markFile: String,
        private val url: () -> String?,
        private val install: (File) -> Boolean = { true },
        private val isInstalled: (File) -> Boolean = { true },
    ) {
        /** 当前 md5 资源目录的下载进度(0f~1f) */
        private var downloadProgress = 0f

        // Non-null while a download or install is in flight; only finish clears it, on the main
        // thread.
        private var downloadingUrl: String? = null

        private val rootDir: File
            get() = File(BaseApplication.__getApplication().filesDir, rootName)

        // Example: not downloading and readyDir present gives 1f; a download at 300 of 600 bytes
        // gives 0.5f.
        fun progress(): Float = when {
            //未在下载:已就绪为 1,否则为 0
            downloadingUrl == null -> if (readyDir() != null) 1f else 0f
            //下载/安装中:按字节进度
            else -> downloadProgress
        }

        /** 已就绪的资源目录.按记录的目录、标志文件及安装状态判定 */
        fun readyDir(): File? {
            val path = AppInstances.getCommonPreference().getString(prefKey, null)
            if (path.isNullOrEmpty()) return null
            // A recorded path counts only if markFile is still there and isInstalled accepts it;
            // for the panel, isInstalled is always true.
            return File(path).takeIf { File(it, markFile).exists() && isInstalled(it) }
        }

        /** 下载中重复调用直接忽略 */
        fun download() {
            // A missing or empty URL reports failure at once, even while another download of this
            // part is in flight.
            val fileUrl = url().orEmpty()
            if (fileUrl.isEmpty()) {
                onPartFinished(false)
                return
            }
            if (downloadingUrl != null) return
            downloadingUrl = fileUrl

            // Because the directory is keyed by the URL's md5, a changed URL in the config gets a
            // fresh directory and download, while the same URL reuses an already extracted one.
            val targetDir = File(rootDir, MD5Utils.getMd5Key(fileUrl))
            //已解压过则跳过下载,直接校验/安装
            if (File(targetDir, markFile).exists()) {
                downloadProgress = 1f
                // Passing a null zip tells prepare to skip unzip and deleteOthers and only check
                // or install.
                prepare(targetDir, null)
                return
            }
            downloadProgress = 0f
            rootDir.mkdirs()
            val zipFile = File(rootDir, "${targetDir.name}.zip")
            FileDownloadManager.downloadFile(fileUrl, zipFile.absolutePath, object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // A pause is treated like an error: the part finishes as failed and download
                    // must be called again.
                    finish(null)
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // An unknown total leaves the progress unchanged rather than dividing by zero.
                    if (totalBytes <= 0) return
                    downloadProgress = soFarBytes.toFloat() / totalBytes
                    notifyProgress()
                }

                override fun completed(task: BaseDownloadTask) {
                    downloadProgress = 1f
                    notifyProgress()
                    prepare(targetDir, zipFile)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    XLLog.e(TAG, "$rootName download failed: ${e.message}")
                    finish(null)
                }

                override fun warn(task: BaseDownloadTask) {}
            })
        }

        /** 后台:解压(需要时) -> 安装(需要时);主线程回报结果 */
        private fun prepare(targetDir: File, zipFile: File?) {
            Observable.fromCallable {
                // isInstalled short-circuits install; the panel's defaults make both of these
                // checks true.
                val ok = (zipFile == null || unzip(zipFile, targetDir)) &&
                    (isInstalled(targetDir) || install(targetDir))
                //新资源就绪后才清掉旧目录
                if (ok && zipFile != null) deleteOthers(targetDir)
                ok
            }.subscribeOn(Schedulers.io())
                .subscribe(
                    { ok -> finish(targetDir.takeIf { ok }) },
                    { finish(null) },
                )
        }

        private fun finish(readyDir: File?) {
            // Posting to main keeps downloadingUrl and the listeners on one thread. The preference
            // is written before onPartFinished, so isReady sees the new directory.
            UiHandler.runOnMain {
                downloadingUrl = null
                if (readyDir != null) {
                    AppInstances.getCommonPreference().edit()
                        .putString(prefKey, readyDir.absolutePath).apply()
                }
                onPartFinished(readyDir != null)
            }
        }

        /**
         * 解压到临时目录,按 [markFile] 所在处定位资源目录,成功后再替换 [targetDir].
         */
        private fun unzip(zipFile: File, targetDir: File): Boolean {
            // Extracting into a separate _tmp directory keeps a failed extraction from damaging an
            // existing targetDir.
            val tmpDir = File(rootDir, "${targetDir.name}_tmp")
            return try {
                tmpDir.deleteRecursively()
                extract(zipFile, tmpDir)
                // Takes the first directory, top-down, that holds markFile, so zips with a wrapper
                // folder still work; tmp/pkg/beauty.json locates tmp/pkg.
                val located = tmpDir.walkTopDown().firstOrNull { File(it, markFile).exists() }
                    ?: return false
                targetDir.deleteRecursively()
                // Returns the renameTo result. The finally block then deletes the tmp directory
                // and the zip either way, so a failed unzip means the next attempt downloads
                // again.
                located.renameTo(targetDir)
            } catch (e: Exception) {
                XLLog.e(TAG, "$rootName unzip failed: ${e.message}")
                false
            } finally {
                tmpDir.deleteRecursively()
                zipFile.delete()
            }
        }

        /** 新资源安装成功后清掉其它旧资源目录 */
        private fun deleteOthers(keepDir: File) {
            // Removes everything in rootDir except keepDir, including leftover zips and _tmp
            // directories.
            rootDir.listFiles()?.forEach {
                if (it != keepDir) it.deleteRecursively()
            }
        }
    }
}
