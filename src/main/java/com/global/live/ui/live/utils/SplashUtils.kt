/*
 * Picks a splash entry to show from a list cached as JSON in common preferences. Entries qualify
 * only when their media files are already on disk and the current time falls inside their time
 * window. needShow filters the list, makes a random pick weighted by degree, stores the pick in
 * splashJson and returns true, so getSplashJson is only meaningful after a true result. Type-1
 * files that have expired are deleted along the way.
 */
package com.global.live.ui.live.utils

import android.util.Log
import com.global.live.background.AppInstances
import com.global.base.json.live.SplashJson
import com.solvevio.common.PathManager
import com.solvevio.json.JSON
import com.solvevio.util.MD5Utils
import java.io.File

object SplashUtils {

    private var splashJson: SplashJson? = null
    fun getSplashJson(): SplashJson? {
        return splashJson
    }

    fun setSplashJson(splashJson: SplashJson?) {
        SplashUtils.splashJson = splashJson
    }

    fun needShow(): Boolean {
        try {
            // The list is read under the key spash_data as stored; a missing or empty value means
            // there is no splash to show.
            val data = AppInstances.getCommonPreference().getString("spash_data", "")
            if (data == null || data.isEmpty())
                return false

            val splashList =
                JSON.parseArray(data, SplashJson::class.java) as ArrayList<SplashJson>
            val showSplash = ArrayList<SplashJson>()
            for (item in splashList) {
                // A type-0 entry needs only the static_url_long file, named by its MD5 inside
                // soundEffectDir. Unlike type 1, an expired type-0 file is kept on disk.
                if (item.splash_type == 0 && item.static_url_long?.isNotEmpty() == true) {
                    val timeName = MD5Utils.encode(item.static_url_long!!)
                    val timePath = PathManager.getInstance().soundEffectDir() + timeName
                    val timeFile = File(timePath)

                    if (timeFile.exists() && timeFile.canRead()) {
                        // The window is in seconds and excludes both ends; a missing st counts as
                        // 0 and a missing et also counts as 0, so an entry with no et never
                        // qualifies.
                        if (System.currentTimeMillis() / 1000 > (item.st ?: 0L)
                            && System.currentTimeMillis() / 1000 < (item.et ?: 0L)
                        ) {
                            showSplash.add(item)
                        }
                    }

                    continue
                }

                // A type-1 entry needs the effect_url file, plus the sound file when a sound is
                // set. If any required file is missing, the entry is skipped and nothing is
                // deleted.
                if (item.splash_type != null && item.splash_type == 1) {
                    val splashName = MD5Utils.encode(item.effect_url)
                    val filePath = PathManager.getInstance().soundEffectDir() + splashName
                    val splashFile = File(filePath)

                    if (item.sound?.isNotEmpty() == true) {
                        val soundName = MD5Utils.encode(item.sound)
                        val audioPath = PathManager.getInstance().soundEffectDir() + soundName
                        val soundFile = File(audioPath)
                        if (splashFile.exists() && splashFile.canRead() && soundFile.exists() && soundFile.canRead()) {
                            if (System.currentTimeMillis() / 1000 > (item.st ?: 0L)
                                && System.currentTimeMillis() / 1000 < (item.et ?: 0L)
                            ) {
                                showSplash.add(item)
                            } else {
                                // Both files are deleted only when both exist and the entry is
                                // outside its window.
                                splashFile.delete()
                                soundFile.delete()
                            }
                        }
                    } else {
                        if (splashFile.exists() && splashFile.canRead()) {
                            if (System.currentTimeMillis() / 1000 > (item.st ?: 0L)
                                && System.currentTimeMillis() / 1000 < (item.et ?: 0L)
                            ) {
                                showSplash.add(item)
                            } else {
                                splashFile.delete()
                            }
                        }
                    }
                }
            }

            if (showSplash.isEmpty()) return false

            // weighted pick: each item owns the range (limit, limit + degree]
            var upDegree = 0
            for (item in showSplash) {
                upDegree += item.degree
                // For example, degrees 3, 5 and 2 give limits 0, 3 and 8 with an upDegree of 10; a
                // draw of 6 falls in (3, 8] and selects the second entry.
                item.limit = upDegree - item.degree
            }

            // When the total degree is 0 or less, the range is empty and random() throws; the
            // catch below absorbs this and the method returns false.
            val num = (1..upDegree).random()
            Log.d("SplashUtils", num.toString())


            // An entry with zero degree owns an empty range and can never be chosen.
            for (item in showSplash) {
                if (num > item.limit && num <= (item.limit + item.degree)) {
                    splashJson = item
                    return true
                }
            }
        } catch (e: Exception) {

        }
        // Reached after any exception, such as a parse failure or an empty draw range, and
        // splashJson is left unchanged.
        return false
    }
}
