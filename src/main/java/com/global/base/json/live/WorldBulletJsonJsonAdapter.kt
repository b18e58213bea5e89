/*
 * Reads and writes WorldBulletJson as a JSON object whose only known key is list, and it hands the
 * array to a Moshi adapter for ArrayList of MsgJson. fromJson records in a one-bit mask whether
 * list was seen. It then uses either the plain constructor or a defaults constructor that is found
 * by reflection once and cached.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorldBulletJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorldBulletJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Types.newParameterizedType builds ArrayList<MsgJson>, so Moshi resolves an adapter that
     * knows the element type.
     */
    private val nullableArrayListOfMsgJsonAdapter: JsonAdapter<ArrayList<MsgJson>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MsgJson::class.java),
        emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<WorldBulletJson>? = null

    /**
     * Capacity 37 is the result length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WorldBulletJson").append(')')
    }

    override fun fromJson(reader: JsonReader): WorldBulletJson {
        var list: ArrayList<MsgJson>? = null
        // -1 means no key has been seen; bit 0 stands for the single list parameter.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = nullableArrayListOfMsgJsonAdapter.fromJson(reader)
                    // With one parameter, assigning this value is the same as clearing bit 0 of
                    // -1.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When list was present, the plain constructor runs. When it was missing, mask stays -1
        // and the defaults constructor fills list with null.
        return if (mask == 0xfffffffe.toInt()) {
            WorldBulletJson(
                list = list
            )
        } else {
            // The constructor is looked up once and kept in constructorRef; its arguments are the
            // list, the mask and a null marker.
            @Suppress("DEPRECATION_ERROR") val localConstructor =
            constructorRef ?:
            WorldBulletJson::class.java.getDeclaredConstructor(ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(list, mask, null)
        }
    }

    /**
     * Throws on a null value, so the adapter must be wrapped with nullSafe to allow one; otherwise
     * the list is written under the key list.
     */
    override fun toJson(writer: JsonWriter, value_: WorldBulletJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableArrayListOfMsgJsonAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
