/*
 * Wraps the native xlog logger: creating the object loads its native libraries, and init then
 * opens a file appender over an internal cache directory and an external log directory, starts a
 * sweep of old files and writes a device header. Output depends on two flags, isLoadSoSuccess and
 * isInitialized, so d and e write nothing until init finishes without throwing; unInit flushes and
 * closes the appender.
 */
package com.xl.basic.coreutils.log

import android.content.Context
import android.os.Build

import com.getkeepsafe.relinker.ReLinker
import com.solvevio.common.base.BaseApplication
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

import java.io.File

object XSaveLog {

    /**
     * Neither flag is ever cleared, so init and unInit each take effect at most once per process,
     * and d and e still pass initSuccess after unInit.
     */
    private var isInitialized: Boolean = false
    private var isUnInitialized: Boolean = false
    private var rootPath: String? = null
    private val cacheDay = 7
    /**
     * Ignores its Context argument and returns the log subfolder of the root path, creating that
     * folder first when it does not exist.
     */
    private val logPath: (Context?) -> String = { context ->
        val logPath = "${getLogRootPath()}/log"
        when {
            File(logPath).exists() -> null
            else -> File(logPath)
        }?.run { mkdirs() }
        logPath
    }
    private const val TAG = "XSaveLog"
    private const val NULL = "null"
    private var formatter: MsgFormatter = MsgFormatter { msg -> msg ?: NULL }
    /**
     * Set only when both native libraries load; while false, init, d, e and unInit all return
     * without doing anything.
     */
    private var isLoadSoSuccess = false

    // Loads the native xlog libraries before any logging is attempted
    init {
        try {
            val app = BaseApplication.__getApplication()
            ReLinker.loadLibrary(app, "c++_shared")
            ReLinker.loadLibrary(app, "marsxlog")
            isLoadSoSuccess = true
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun getLogRootPath(): String {
        if (rootPath.isNullOrEmpty()) {
            val logPath = "${BaseApplication.getAppContext().getExternalFilesDir(null)?.absolutePath}/xlog"
            when {
                File(logPath).exists() -> null
                else -> File(logPath)
            }?.run { mkdirs() }
            rootPath = logPath
        }
        return rootPath ?: ""
    }

    fun appenderFlush() {
        Log.appenderFlush()
    }

    /**
     * init marsXLog
     */
    @JvmStatic
    fun init(context: Context, debug: Boolean) {
        try {
            if (isInitialized || !isLoadSoSuccess) return
            // Replaces any formatter set earlier, so a custom formatter must be set after init to
            // take effect.
            setFormatter(HiyaLogFormatter())
            val sdCardPath = logPath(context)
            val cachePath = "${context.filesDir.absolutePath}/xlog"
            File(cachePath).run { mkdirs() }
            // With cacheDay 7 the cutoff is 24*60*60*1000*7 = 604,800,000 ms; the sweep covers the
            // whole root, not just the log subfolder.
            checkExpireFiles(getLogRootPath(), 24 * 60 * 60 * 1000L * cacheDay)
            val xLog = Xlog()
            Log.setLogImp(xLog)
            Log.setConsoleLogOpen(debug)
            // cachePath is passed as the cache directory and sdCardPath as the log directory, with
            // log as the file name prefix.
            Log.appenderOpen(0, 0, cachePath, sdCardPath, "log", 0)
            // Caps each log file at 10*1024*1024 = 10,485,760 bytes.
            xLog.setMaxFileSize(0L, 10 * 1024 * 1024L)
            // The alive time is in seconds here: 7*24*60*60 = 604,800.
            xLog.setMaxAliveTime(0L, cacheDay.toLong() * 24 * 60 * 60)
            // Calls Log.d directly because d would drop the header while isInitialized is still
            // false.
            Log.d(TAG, formatter.format(genLogHeader(context)))
            // Set last, so an exception anywhere above leaves init unmarked and a later call can
            // retry.
            isInitialized = true
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Walks the directory recursively on a new thread and deletes each file last modified before
     * now minus timeoutMillis, leaving directories; its d calls are dropped if they run before
     * isInitialized is set.
     */
    private fun checkExpireFiles(logPath: String, timeoutMillis: Long) {
        val dir = File(logPath)
        if (dir.exists() && dir.isDirectory) {
            Thread {
                try {
                    val nowTime = System.currentTimeMillis()
                    dir.walkTopDown()
                        .filter { it.isFile && it.lastModified() < nowTime-timeoutMillis }
                        .forEach {
                            d(TAG, "deleteExpireFiles:${it.absolutePath}")
                            it.delete()
                        }
                } catch (e: Exception) {
                    d(TAG, e.stackTraceToString())
                }
            }.start()
        }
    }

    /**
     * Deletes zip files, matched case-insensitively, directly inside the root only; a missing root
     * gives a null list and no deletions.
     */
    fun deleteZipLogFile() {
        val dir = File(getLogRootPath())
        dir.listFiles { file ->
            when {
                file.isFile -> file.extension.equals("zip", true)
                else -> false
            }
        }?.forEach {
            d(TAG, "deleteZipFile:${it.absolutePath}")
            it.delete()
        }
    }

    @JvmStatic
    fun unInit() {
        if (isUnInitialized || !initSuccess()) return
        Log.appenderFlushSync(true)
        Log.appenderClose()
        isUnInitialized = true
    }

    @JvmStatic
    fun setFormatter(formatter: MsgFormatter) {
        XSaveLog.formatter = formatter
    }

    @JvmStatic
    fun getLogDir(): String {
        return logPath(null)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (!initSuccess()) return
        Log.d(tag, formatter.format(msg))
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (!initSuccess()) return
        Log.e(tag, formatter.format(msg))
    }

    private fun initSuccess(): Boolean {
        return isLoadSoSuccess && isInitialized
    }

    fun interface MsgFormatter {
        /**
         * format
         * @param [msg] message
         */
        fun format(msg: String?): String
    }

    /**
     * Builds lines of locale, device, OS build and app version fields, then wraps them in dashed
     * separators, one inserted at the front and one appended.
     */
    private fun genLogHeader(context: Context): String {
        val sb = StringBuilder()
        sb.append("Locale : ").append(context.resources.configuration.locale).append("\n")
        sb.append("Board  : ").append(Build.BOARD).append("\n")
        sb.append("Brand  : ").append(Build.BRAND).append("\n")
        sb.append("Device : ").append(Build.DEVICE).append("\n")
        sb.append("Model  : ").append(Build.MODEL).append("\n")
        sb.append("Product: ").append(Build.PRODUCT).append("\n")
        sb.append("TAGS   : ").append(Build.TAGS).append("\n")
        sb.append("\n")
        sb.append("Build Release: ").append(Build.VERSION.RELEASE).append(", Inc: ").append(Build.VERSION.INCREMENTAL).append("\n")
        sb.append("Display Build: ").append(Build.DISPLAY).append("\n")
        sb.append("Finger Print : ").append(Build.FINGERPRINT).append("\n")
        sb.append("Build Id     : ").append(Build.ID).append("\n")
        sb.append("Time         : ").append(Build.TIME).append("\n")
        sb.append("Type         : ").append(Build.TYPE).append("\n")
        sb.append("User         : ").append(Build.USER).append("\n")
        sb.append("\n")
        sb.append("App Version Name: ").append(BaseApplication.getVersionName()).append("\n")
        sb.append("App Version Code: ").append(BaseApplication.getVersionCode())
        sb.insert(0, "\n--------------------------------------------------------------------\n")
        sb.append("\n--------------------------------------------------------------------\n")
        return sb.toString()
    }
}
