/*
 * Writes debug log text into category folders under the PathManager log root and can read it back
 * or delete it. Live-room, chat and group entries each go to a new file named by timestamp,
 * written on the RxJava io scheduler, and each relative name is put at the front of an in-memory
 * list. Matrix entries are appended to two fixed files, one at a time, on a single writer thread.
 * The paths stay unset until isSwitchDebug is set to true, which runs init. Readers return
 * Observables that read on the subscribing thread and deliver on the Android main thread.
 */
package com.global.base.utils

import com.global.live.utils.cache.CacheUtils
import com.solvevio.common.PathManager
import com.xl.basic.coreutils.log.XLLog
import java.io.File
import java.nio.charset.Charset
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object LiveLogUtils {

    /**
     * Every assignment re-runs init, but only true sets the paths and creates the folders; setting
     * false keeps whatever paths were set before.
     */
    var isSwitchDebug = false
        set(value) {
            field = value
            init()
        }
    /**
     * One thread means Matrix appends run one after another in the order they were submitted, so
     * lines from concurrent callers never mix inside a file.
     */
    private val matrixLogExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "matrix-log-writer")
        }

    //直播间日志
    var logPath = ""

    //聊天日志
    var chatLogPath = ""

    //群聊日志
    var groupLogPath = ""
    var matrixLogPath = ""
    var startTimePath = ""

    /**
     * Only addLongLinkError checks this flag.
     */
    var isLiveLogSave = false

    /**
     * Holds "roomId/name" paths relative to logPath, newest first because log uses addFirst; this
     * is the form getLog expects, and each write locks on the list because io threads can run at
     * the same time.
     */
    var list: LinkedList<String> = LinkedList<String>()
    /**
     * Holds "uid/name" paths relative to chatLogPath, newest first, for getChatLog.
     */
    var chatList: LinkedList<String> = LinkedList<String>()
    /**
     * Holds bare file names relative to groupLogPath, newest first, for getGroupLog.
     */
    var groupList: LinkedList<String> = LinkedList<String>()
    /**
     * Entries are added in the order they arrive by addLongLinkError, and delete empties the list.
     */
    var longLinkList: LinkedList<String> = LinkedList()
    var startTimeList: ArrayList<String> = ArrayList()
    var startTimeLists: ArrayList<ArrayList<String>> = ArrayList()


    val UTF_8: Charset = Charset.forName("UTF-8")

    var groupLogType = 1

    /**
     * Each path is the log root plus a subfolder ending in "/", so file names can be joined on
     * directly; mkdirs runs only for folders that do not exist yet.
     */
    fun init() {
        if (isSwitchDebug) {
            logPath = PathManager.getInstance().logPath + "liveroom/"
            chatLogPath = PathManager.getInstance().logPath + "chatLog/"
            groupLogPath = PathManager.getInstance().logPath + "groupLog/"
            matrixLogPath = PathManager.getInstance().logPath + "matrix/"
            startTimePath = PathManager.getInstance().logPath + "startTime/"

            val file = File(logPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val chatFile = File(chatLogPath)
            if (!chatFile.exists()) {
                chatFile.mkdirs()
            }
            val groupLogFile = File(groupLogPath)
            if (!groupLogFile.exists()) {
                groupLogFile.mkdirs()
            }
            val matrixFile = File(matrixLogPath)
            if (!matrixFile.exists()) {
                matrixFile.mkdirs()
            }

            val startTimeFile = File(startTimePath)
            if (!startTimeFile.exists()) {
                startTimeFile.mkdirs()
            }
        }
    }


    /**
     * @param logStr 日志
     * @param roomId 房间Id
     * @param type 日志类型
     */
    @JvmStatic
    fun log(logStr: String, roomId: Long?, type: Int) {
        // A null room id drops the message without writing anything.
        if (roomId == null) {
            return
        }

        Observable.unsafeCreate(Observable.OnSubscribe<Boolean?> {
            val dir = logPath + roomId + "/"
            // With millis 1000, type 2 and room 42, the file is logPath + "42/1000-2.txt" and list
            // gains "42/1000-2.txt".
            val name: String = System.currentTimeMillis().toString() + "-" + type + ".txt"
            val file: File = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            synchronized(list) { list.addFirst(roomId.toString() + "/" + name) }
            FileUtil.saveToFile(logStr, File(dir + name), "utf-8")

            it.onNext(true)
            it.onCompleted()
        }).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, {})

    }

    /**
     * @param logStr 日志
     * @param uid 用户id
     * @param type 类型
     * @param msgType 消息类型
     */
    @JvmStatic
    fun chatlog(logStr: String, uid: Long?, type: Int, msgType: Int) {

        // A null uid drops the message without writing anything.
        if (uid == null) {
            return
        }

        Observable.unsafeCreate(Observable.OnSubscribe<Boolean?> {
            val dir = chatLogPath + uid + "/"
            // The name carries both codes; for example, millis 1000, type 3 and msgType 7 give
            // "1000-3-7.txt".
            val name: String =
                System.currentTimeMillis().toString() + "-" + type + "-" + msgType + ".txt"
            val file: File = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            synchronized(chatList) { chatList.addFirst(uid.toString() + "/" + name) }
            FileUtil.saveToFile(logStr, File(dir + name), "utf-8")

            it.onNext(true)
            it.onCompleted()
        }).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, {})

    }

    /**
     * @param logStr 日志
     * @param type 日志类型
     */
    @JvmStatic
    fun groupLog(logStr: String, type: Int) {

        Observable.unsafeCreate(Observable.OnSubscribe<Boolean?> {
            // Group logs have no per-id subfolder, so every file sits directly in groupLogPath.
            val dir = groupLogPath
            val name: String = System.currentTimeMillis().toString() + "-" + type + ".txt"
            val file: File = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            synchronized(groupList) { groupList.addFirst(name) }
            FileUtil.saveToFile(logStr, File(dir + name), "utf-8")

            it.onNext(true)
            it.onCompleted()
        }).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, {})

    }

    // Matrix 数据写入独立文件
    @JvmStatic
    fun matrixLog(logStr: String) {
        appendMatrixLog("matrix_log.txt", logStr)
    }

    @JvmStatic
    fun matrixFpsLog(logStr: String) {
        appendMatrixLog("matrix_log_fps.txt", logStr)
    }

    // 统一走 Matrix 线程池写入
    private fun appendMatrixLog(fileName: String, logStr: String) {
        val executor = matrixLogExecutor
        executor.execute {
            try {
                // The path is built when the task runs, so it uses the current matrixLogPath.
                val file = File(matrixLogPath, fileName)
                // Recreates the folder if it was deleted after init.
                file.parentFile?.takeIf { !it.exists() }?.mkdirs()
                // Each call adds exactly one newline-terminated line in UTF-8.
                file.appendText("$logStr\n", UTF_8)
            } catch (e: Throwable) {
                XLLog.e("LiveLogUtils", "追加 Matrix 日志失败: ${e.message}")
            }
        }
    }

    fun getLog(fileName: String): Observable<String?> {
        return Observable.unsafeCreate(Observable.OnSubscribe<String?> {
            // fileName must be the relative form stored in list, such as "42/1000-2.txt"; the file
            // is read on the subscribing thread because no subscribeOn is set.
            it.onNext(FileUtil.loadStrFromFile(File("$logPath$fileName"), UTF_8.name()))
            it.onCompleted()
        }).observeOn(AndroidSchedulers.mainThread())
    }

    fun getChatLog(fileName: String): Observable<String?> {
        return Observable.unsafeCreate(Observable.OnSubscribe<String?> {
            it.onNext(FileUtil.loadStrFromFile(File("$chatLogPath$fileName"), UTF_8.name()))
            it.onCompleted()
        }).observeOn(AndroidSchedulers.mainThread())
    }


    fun getGroupLog(fileName: String): Observable<String?> {
        return Observable.unsafeCreate(Observable.OnSubscribe<String?> {
            it.onNext(FileUtil.loadStrFromFile(File("$groupLogPath$fileName"), UTF_8.name()))
            it.onCompleted()
        }).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Empties the three file lists and longLinkList, then deletes the live-room and chat folders;
     * group and Matrix files stay on disk.
     */
    fun delete() {
        Observable.unsafeCreate(Observable.OnSubscribe<Boolean?> {

            synchronized(list) { list.clear() }
            synchronized(chatList) { chatList.clear() }
            synchronized(groupList) { groupList.clear() }
            val f = File(logPath)
            CacheUtils.deleteDir(f)

            val lf = File(chatLogPath)
            CacheUtils.deleteDir(lf)

            longLinkList.clear()

            // Completes without emitting a value.
            it.onCompleted()
        }).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, {})

    }

    fun addLongLinkError(data: String?, status: Int?, channel_id: String?) {
        // Entries from "me-live-gchat" are skipped; an added entry looks like
        // "<data>\ntime:12:03:05:120    status:500".
        if (channel_id != "me-live-gchat" && isLiveLogSave) {
            longLinkList.add("$data\ntime:" + DateUtils.getDateTime(System.currentTimeMillis(),"HH:mm:ss:SSS") + "    status:" + status)
        }
    }

    @JvmStatic
    fun addStartTimeLog(any: Any, time: Long) {
    }

    fun stopStartTimeLog() {
    }

    fun saveStartTimeLog() {
    }
}
