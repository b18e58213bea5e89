/*
 * Reads and writes MarkInfoJson as a JSON object with "txt" and "color" keys. Each key read clears
 * its own bit in a mask. When both keys are present the data class constructor is called directly;
 * otherwise a cached reflective constructor receives the mask, so missing fields take their
 * declared empty-string defaults.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MarkInfoJson>() {
    /**
     * The order here fixes the indices selectName returns: 0 for txt and 1 for color.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("txt", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "txt")

    @Volatile
    private var constructorRef: Constructor<MarkInfoJson>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MarkInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MarkInfoJson? {
        var txt: String? = null
        var color: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than stored, because the field is
                    // non-null.
                    txt = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("txt", "txt", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("color", "color", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; with only txt read the mask is 0xfffffffd, and bit 1
        // still set tells the constructor to default color.
        return if (mask0 == 0xfffffffc.toInt()) {
            MarkInfoJson(
                    txt = txt as String,
                    color = color as String
            )
        } else {
            // The looked-up signature is the two strings, the Int mask and the marker; it is
            // resolved once and kept in constructorRef.
            val localConstructor: Constructor<MarkInfoJson> = this.constructorRef ?:
                    MarkInfoJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            localConstructor.newInstance(
                    txt,
                    color,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MarkInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("txt")
        stringAdapter.toJson(writer, value_.txt)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
