/*
 * Converts ChannelJson to and from JSON with Moshi. fromJson reads keys by index, skips unknown
 * ones, and tracks in a bit mask whether channel_id appeared. That choice decides between a direct
 * constructor call and a cached reflective one that applies Kotlin defaults. toJson always writes
 * all three keys.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ChannelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelJson>() {
    /**
     * selectName returns the position in this list: 0 for channel_id, 1 for title, 2 for rtmp_url,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "title",
            "rtmp_url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "channel_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ChannelJson>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ChannelJson").append(')') }

    override fun fromJson(reader: JsonReader): ChannelJson {
        var channelId: Long = 0
        var title: String? = null
        var rtmpUrl: String? = null
        reader.beginObject()
        // bit 0 is cleared once channel_id has been read; a set bit means "use the default"
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        // A JSON null for channel_id is rejected rather than treated as absent,
                        // because the property is a non-null Long.
                        throw Util.unexpectedNull("channel_id", "channel_id", reader)
                    }
                    channelId = _fromJson
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> {
                    rtmpUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when channel_id was read. If it was missing, mask0 stays
        // -1 and the else branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return ChannelJson(
                    channel_id = channelId,
                    title = title,
                    rtmp_url = rtmpUrl
            )
        } else {
            // This synthetic constructor takes the three values plus the mask and a marker. It is
            // looked up once and then cached in the volatile field.
            val localConstructor: Constructor<ChannelJson> = this.constructorRef ?:
            ChannelJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 = -1, bit 0 is set, so the passed channelId is ignored and ChannelJson's
            // declared default is used instead.
            return localConstructor.newInstance(
                    channelId,
                    title,
                    rtmpUrl,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_id")
        longAdapter.toJson(writer, value_.channel_id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("rtmp_url")
        nullableStringAdapter.toJson(writer, value_.rtmp_url)
        writer.endObject()
    }
}
