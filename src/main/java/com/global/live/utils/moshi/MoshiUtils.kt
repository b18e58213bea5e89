/*
 * Converts between JSON strings and objects through one shared Moshi instance. parseObject catches
 * any failure, reports it to Crashlytics and returns null. parseAsync runs parseObject on a single
 * background thread and posts non-null results to the main looper. parseArray splits the input
 * with org.json and sends each element back through Moshi, throwing instead of reporting.
 */
package com.global.live.utils.moshi

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object MoshiUtils {

    /**
     * Factories are asked in the order added, so the array-list adapter is tried before the
     * reflection factory.
     */
    private val moshi: Moshi =
        Moshi.Builder().add(MoshiArrayListJsonAdapter.FACTORY).add(KotlinJsonAdapterFactory()).build()

    /**
     * Malformed JSON, missing fields or adapter errors all become null here; the report prefixes
     * the message with the class name.
     */
    fun <T> parseObject(data: String,clazz: Class<T>) : T? = try {
        moshi.adapter(clazz).fromJson(data)
    }catch (e: Exception){
        //把这个异常上报
        FirebaseCrashlytics.getInstance().recordException(MoshiParseException(clazz.simpleName + " -- " + e.message))
        null
    }

    /**
     * One thread, so parses run one at a time in submission order and their callbacks are posted
     * in that same order.
     */
    private val parseExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Parses off the main thread with parseObject, then hands a non-null result to callback on
     * the main thread; a null or unparsable input never calls it.
     */
    fun <T> parseAsync(data: String?, clazz: Class<T>, callback: (T) -> Unit) {
        if (data == null) return
        parseExecutor.execute {
            // A null result ends the task silently, so callers get no failure signal.
            val result = parseObject(data, clazz) ?: return@execute
            mainHandler.post { callback(result) }
        }
    }

    fun toJSONString(json: Any?) = if (json == null) null else moshi.adapter(Any::class.java).toJson(json)

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, JSONException::class)
    fun <T> parseArray(
        data: String,
        clazz: Class<T>
    ): List<T> {
        val typeList: MutableList<T> = ArrayList()
        val ja = JSONArray(data)
        val len = ja.length()
        for (i in 0 until len) {
            val item = ja[i]
            // Objects and arrays keep their raw JSON; primitives are re-encoded, so a string item
            // becomes a quoted JSON string before Moshi reads it.
            val text = if (item is JSONObject || item is JSONArray) item.toString() else toJSONString(item)
            typeList.add(moshi.adapter(clazz).fromJson(text ?: "") as T)
        }
        return typeList
    }
}
