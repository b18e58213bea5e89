/*
 * Measures and clears the app's disk caches: the directories in cachePaths plus the Fresco and
 * Glide caches. getTotalCacheSize and clearAllCache return Observables that do nothing until
 * subscribed. When subscribed, they work on the IO scheduler and deliver their single value on the
 * main thread. clearExitCache starts its own background deletion of exitCachePaths. All paths
 * delete through the recursive deleteDir, and the byte total reaches the caller as text from
 * getFormatSize.
 */
package com.global.live.utils.cache

import android.app.Activity
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.global.live.common.AppController
import com.global.base.utils.FileUtil
import com.global.live.utils.LiveLogUtils
import com.global.live.utils.RxUtils
import com.solvevio.common.PathManager
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.Callable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object CacheUtils {

    /**
     * Built once, on first access. The log path is included only if it is non-empty at that
     * moment, and later changes are not picked up.
     */
    val cachePaths: List<String> by lazy {
        val list  = ArrayList<String>()
        if(LiveLogUtils.logPath.isNotEmpty()){
            list.add(LiveLogUtils.logPath)
        }
        list.add(PathManager.getInstance().picUrlDir())
        list.add(PathManager.getInstance().soundEffectDir())
        list
    }

    /**
     * Only the picture directory is cleared on exit.
     */
    val exitCachePaths: List<String> by lazy {
        val list = ArrayList<String>()
        list.add(PathManager.getInstance().picUrlDir())
        list
    }

    /**
     * Emits exactly one formatted size string and then completes.
     */
    fun getTotalCacheSize(activity: Activity): Observable<String> {
        val observable = Observable.unsafeCreate<String> { subscriber ->
            var cacheSize: Long = 0
            for (sdCachePath in cachePaths) {
                if (!TextUtils.isEmpty(sdCachePath)) {
                    val cacheFile = File(sdCachePath)
                    val fileSize = FileUtil.getFileSize(cacheFile)
                    cacheSize += fileSize
                }
            }
            // add fresco cache
            Fresco.getImagePipelineFactory()!!.mainFileCache.trimToMinimum()
            val freescoCache = Fresco.getImagePipelineFactory()?.mainFileCache?.size ?: 0L
            if (freescoCache > 0) {
                cacheSize += freescoCache
            }

            // add glide cache
            val glideDir = Glide.getPhotoCacheDir(activity)
            val glideParentDir = glideDir?.parentFile
            cacheSize += FileUtil.getFileSize(glideParentDir)

            subscriber.onNext(getFormatSize(cacheSize.toDouble()))
            subscriber.onCompleted()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return observable
    }


    /**
     * Emits true whenever no exception is thrown; the per-directory results of deleteDir are
     * ignored.
     */
    fun clearAllCache(): Observable<Boolean> {
        val observable = Observable.unsafeCreate<Boolean> { subscriber ->
            for (sdCachePath in cachePaths) {
                if (!TextUtils.isEmpty(sdCachePath)) {
                    val cacheFile = File(sdCachePath)
                    deleteDir(cacheFile)
                }
            }
            // clear fresco and glide caches
            val imagePipeline = Fresco.getImagePipeline()
            imagePipeline.clearMemoryCaches()
            imagePipeline.clearDiskCaches()
            imagePipeline.clearCaches()
            // AppController.instance must be non-null here. Glide requires clearDiskCache to run
            // off the main thread, which the IO scheduler below provides.
            Glide.get(AppController.instance!!).clearDiskCache()
            subscriber.onNext(true)
            subscriber.onCompleted()

        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
         return observable
    }

    /**
     * Deletes depth-first, but a directory itself is never removed, only what it contains, so each
     * cache root stays in place. The walk stops at the first child that cannot be deleted and
     * leaves the rest. A null argument returns false; a plain file returns the result of its
     * delete().
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            return true
        } else {
            return dir?.delete() ?: false
        }
    }

    /**
     * Fire and forget: the deletion runs on the IO scheduler, exceptions are swallowed, and the
     * caller gets no result.
     */
    fun clearExitCache(){
            RxUtils
                    .createObservable(Callable {
                        try {
                            for (sdCachePath in exitCachePaths) {
                                if (!TextUtils.isEmpty(sdCachePath)) {
                                    val cacheFile = File(sdCachePath)
                                    deleteDir(cacheFile)
                                }
                            }
                        }catch (e : Exception){
                            // cleanup on exit is best effort
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe()
    }


    /**
     * Divides by 1024 at each step and rounds half-up to two decimals. Anything under 1024 bytes
     * is "0KB". Example: 1536 gives "1.50KB" and 5242880 gives "5.00MB".
     */
    fun getFormatSize(size: Double): String {
        var kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0KB"
        }

        var megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building from toString() rounds the printed decimal form of the double rather than
            // its exact binary value.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
    }
}
