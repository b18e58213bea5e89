/*
 * Writes live-room and chat log text to separate files on RxJava IO threads, one file per call,
 * grouped in a folder per room id or user id. Each written file's relative name is pushed to the
 * front of an in-memory list, and `getLog`/`getChatLog` take such a name to read the file back.
 * The base directories are built in `init` only when `ServerHelper.isSwitchDebug` is set.
 * Long-link errors are kept only in memory. All three lists are shared across threads and are
 * changed only inside `synchronized(LiveLogUtils)`.
 */
package com.global.live.utils

import com.global.base.utils.FileUtil
import com.global.base.utils.DateUtils
import com.global.live.api.ServerHelper
import com.global.live.message.fans.model.FansDatabaseHelper
import com.global.live.utils.cache.CacheUtils
import com.solvevio.common.PathManager

import java.io.File
import java.util.LinkedList

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object LiveLogUtils {

    var logPath: String = ""
    var chatLogPath: String = ""
    /**
     * Entries look like "roomId/file.txt", newest first because of `addFirst`. They are relative
     * to `logPath`, which is the form `getLog` expects.
     */
    var list = LinkedList<String>()
    /**
     * Entries look like "uid/file.txt", relative to `chatLogPath`, newest first, for `getChatLog`.
     */
    var chatList = LinkedList<String>()
    /**
     * Appended at the end, so the oldest error comes first.
     */
    var longLinkList = LinkedList<String>()

    init {
        if (ServerHelper.isSwitchDebug) {
            logPath = PathManager.getInstance().getLogPath() + "liveroom/"
            chatLogPath = PathManager.getInstance().getLogPath() + "chatLog/"

            val file = File(logPath)
            if (!file.exists()) {
                file.mkdirs()
            }

            val chatFile = File(chatLogPath)
            if (!chatFile.exists()) {
                chatFile.mkdirs()
            }
        }
    }

    @JvmStatic
    fun log(logStr: String, roomId: Long?, type: Int) {
        // A null room id writes nothing and records nothing.
        if (roomId == null) {
            return
        }
        rx.Observable.unsafeCreate<Boolean> { subscriber ->
            val path = logPath + roomId + "/"
            // With millis 1234 and type 3 the name is "1234-3.txt". Calls in the same millisecond
            // with the same type produce the same name.
            val name = System.currentTimeMillis().toString() + "-" + type + ".txt"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The name is recorded before the file is saved, so a reader may briefly see an entry
            // whose file is still being written.
            synchronized(LiveLogUtils) { list.addFirst(roomId.toString() + "/" + name) }
            FileUtil.saveToFile(logStr, File(path + name), "utf-8")
            subscriber.onNext(true)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({}) {}
    }

    @JvmStatic
    fun chatlog(logStr: String, uid: Long?, type: Int, msgType: Int) {
        if (uid == null) {
            return
        }
        rx.Observable.unsafeCreate<Boolean> { subscriber ->
            val chatPath = chatLogPath + uid + "/"
            // Adds `msgType` as well, so millis 1234, type 3 and msgType 7 give "1234-3-7.txt".
            val chatName = System.currentTimeMillis()
                .toString() + "-" + type + "-" + msgType + ".txt"
            val chatFile = File(chatPath)
            if (!chatFile.exists()) {
                chatFile.mkdirs()
            }
            synchronized(LiveLogUtils) { chatList.addFirst(uid.toString() + "/" + chatName) }
            FileUtil.saveToFile(logStr, File(chatPath + chatName), "utf-8")
            subscriber.onNext(true)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({}) {}
    }


    /**
     * The read runs on whichever thread subscribes, and the text is delivered on the Android main
     * thread.
     */
    fun getLog(fileName: String): rx.Observable<String> {
        return rx.Observable.unsafeCreate<String> {
            val path = logPath + fileName
            it.onNext(FileUtil.loadStrFromFile(File(path), FansDatabaseHelper.UTF_8.name()))
            it.onCompleted()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getChatLog(fileName: String): rx.Observable<String> {
        return rx.Observable.unsafeCreate<String> {
            val path = chatLogPath + fileName
            it.onNext(FileUtil.loadStrFromFile(File(path), FansDatabaseHelper.UTF_8.name()))
            it.onCompleted()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Clears the name lists before removing the directories on an IO thread, so no entry is left
     * pointing at a deleted file.
     */
    fun delete() {
        rx.Observable.unsafeCreate<Boolean> {
            synchronized(LiveLogUtils) {
                list.clear()
                chatList.clear()
            }
            val file = File(logPath)
            CacheUtils.deleteDir(file)
            val chatFile = File(chatLogPath)
            CacheUtils.deleteDir(chatFile)
            synchronized(LiveLogUtils) { longLinkList.clear() }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({}) {}
    }

    fun addLongLinkError(data: String?, status: Int?, channel_id: String?) {
        // Errors from the "me-live-gchat" channel are never recorded. Others are kept only while
        // `isLiveLogSave` is on.
        if (channel_id != "me-live-gchat") {
            if (ServerHelper.isLiveLogSave) {
                synchronized(LiveLogUtils) {
                    // Each entry is the data, a newline, then "time:HH:mm:ss:SSS
                    // status:<status>". A null data or status is written out as text.
                    longLinkList.add(
                        data + "\n" +
                                "time:" + DateUtils.getDateTime(
                            System.currentTimeMillis(),
                            "HH:mm:ss:SSS"
                        ) + "    status:" + status
                    )
                }
            }
        }
    }
}
