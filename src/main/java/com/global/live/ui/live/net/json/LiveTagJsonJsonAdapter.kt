/*
 * Converts LiveTagJson to and from a JSON object with the keys id, name, color, txt_color, icon
 * and select, using Moshi adapters for the int, string and boolean values. fromJson reads the
 * object, then builds the result through the plain constructor, or, when id was missing, through a
 * defaults constructor found by reflection and cached in constructorRef. select is set after
 * construction, so the object's own value stays when the key is absent. toJson writes all six keys
 * and rejects a null value.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveTagJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveTagJson>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to other threads reading this
     * field.
     */
    @Volatile
    private var constructorRef: Constructor<LiveTagJson>? = null

    /**
     * selectName returns an index into this list, and the when branches in fromJson match on those
     * indexes, so the order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color",
            "txt_color", "icon", "select")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "select")

    override fun toString(): String = "GeneratedJsonAdapter(LiveTagJson)"

    override fun fromJson(reader: JsonReader): LiveTagJson {
        var id: Int = 0
        var name: String? = null
        var color: String? = null
        var txt_color: String? = null
        var icon: String? = null
        var select: Boolean? = null
        // Bit 0 is cleared once "id" has been read; otherwise the constructor default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id is an error; it does not fall back to 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> color = nullableStringAdapter.fromJson(reader)
                3 -> txt_color = nullableStringAdapter.fromJson(reader)
                4 -> icon = nullableStringAdapter.fromJson(reader)
                5 -> select = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("select",
                    "select", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: LiveTagJson
        // The value -2 means only bit 0 was cleared, so id was present and the direct constructor
        // call is enough.
        if (mask0 == 0xfffffffe.toInt()) {
            result = LiveTagJson(
                id = id,
                    name = name,
                    color = color,
                    txt_color = txt_color,
                    icon = icon
            )
        } else {
            // Looked up once and then reused; the last two parameter types are the mask int and
            // the defaults marker, which receive mask0 and null.
            val localConstructor: Constructor<LiveTagJson> = this.constructorRef
                ?: LiveTagJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            result = localConstructor.newInstance(id, name, color, txt_color, icon, mask0, null)
        }
        return result.apply {
            // A missing or unread select leaves whatever value the constructed object already
            // holds.
            this.select = select ?: this.select
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveTagJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("txt_color")
        nullableStringAdapter.toJson(writer, value_.txt_color)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("select")
        booleanAdapter.toJson(writer, value_.select)
        writer.endObject()
    }
}
