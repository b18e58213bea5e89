/*
 * Converts TinyFtoMsgItem to and from a JSON object with the keys "id" and "msg", passing each
 * value to a nullable adapter fetched from Moshi when the adapter is built. fromJson reads the
 * keys, keeps each known value and records in a bit mask which fields were present. It then calls
 * the plain constructor or the reflective Kotlin defaults constructor, which is cached in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TinyFtoMsgItemJsonAdapter(moshi: Moshi) : JsonAdapter<TinyFtoMsgItem>() {
    /**
     * selectName returns a key's position in this list, so "id" is 0 and "msg" is 1; any other key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "msg")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "msg")

    @Volatile
    private var constructorRef: Constructor<TinyFtoMsgItem>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TinyFtoMsgItem").append(')') }

    override fun fromJson(reader: JsonReader): TinyFtoMsgItem {
        var result: TinyFtoMsgItem? = null
        reader.beginObject()

        var id: Long? = null
        var msg: String? = null
        // Every bit starts set, and a set bit means that field was absent and takes its declared
        // default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader lined up on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)

                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }

        reader.endObject()
        // This value has only the two low bits cleared, meaning both keys were read; for {"id":5}
        // the mask stays 0xFFFFFFFE and the else branch runs.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            result = TinyFtoMsgItem(
                id = id,
                msg = msg,
            )
        } else {
            val localConstructor: Constructor<TinyFtoMsgItem> = this.constructorRef ?:
            TinyFtoMsgItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The synthetic defaults constructor takes the mask and a null marker; each set bit
            // makes it ignore the passed argument and use the default, so msg becomes null.
            result = localConstructor.newInstance(
                id,
                msg,
                mask0,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TinyFtoMsgItem?) {
        // Null items must be handled by a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)

        writer.endObject()
    }
}
