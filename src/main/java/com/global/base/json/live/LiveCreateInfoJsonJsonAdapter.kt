/*
 * Converts LiveCreateInfoJson to and from JSON with Moshi for the names err_msg, voice and video.
 * fromJson collects the three values into locals and clears one mask bit for each name it sees.
 * When all three names appeared it calls the primary constructor; otherwise it invokes the
 * reflected default-argument constructor cached in constructorRef. toJson writes the three names
 * in a fixed order and rejects a null value.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class LiveCreateInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCreateInfoJson>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options = JsonReader.Options.of("err_msg", "voice", "video")


    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "err_msg"
    )

    private val nullableLiveCreateRoomInfoGroupJsonAdapter =
        moshi.adapter<LiveCreateRoomInfoGroupJson?>(LiveCreateRoomInfoGroupJson::class.java,
            emptySet(), "voice")
    private val nullableLiveCreateVideoInfoJsonAdapter = moshi.adapter<LiveCreateVideoInfoJson?>(
        LiveCreateVideoInfoJson::class.java,
        emptySet(),
        "video"
    )

    @Volatile
    private var constructorRef:Constructor<LiveCreateInfoJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveCreateInfoJson"})"

    /**
     * Once an object is read, this always returns a non-null instance, even though the declared
     * return type is nullable.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LiveCreateInfoJson? {
        //声明参数变量，用于对象构建；
        var errMsgRef: String? = null
        var voiceRef: LiveCreateRoomInfoGroupJson? = null
        var videoRef: LiveCreateVideoInfoJson? = null
        //默认位掩码，全部位为 1 表示各字段都使用默认值
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised name returns -1 and is skipped together with its value; a repeated
            // name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    errMsgRef = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    voiceRef = nullableLiveCreateRoomInfoGroupJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    videoRef = nullableLiveCreateVideoInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, so all three names were present. Example: a body
        // with only err_msg leaves mask0 at 0xfffffffe and goes through the reflective
        // constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return LiveCreateInfoJson(
                errMsgRef, voiceRef, videoRef
            )
        }

        //缓存--获取构造函数的 constructor 对象
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: LiveCreateInfoJson::class.java.getDeclaredConstructor(
            String::class.java, LiveCreateRoomInfoGroupJson::class.java, LiveCreateVideoInfoJson::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask tells the synthetic constructor which parameters get their default value; the
        // final null fills the marker parameter.
        return constructor.newInstance(errMsgRef, voiceRef, videoRef, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LiveCreateInfoJson?) {
        if (value == null) {
            //Wrap in .nullSafe() to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even when their values are null.
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value.err_msg)
        writer.name("voice")
        nullableLiveCreateRoomInfoGroupJsonAdapter.toJson(writer, value.voice)
        writer.name("video")
        nullableLiveCreateVideoInfoJsonAdapter.toJson(writer, value.video)
        writer.endObject()
    }
}
