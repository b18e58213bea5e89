/*
 * Converts MrtQuickReplayToChatH5, which holds a nullable list of reply items and a from string,
 * to and from JSON with Moshi. fromJson reads the object once, passes the list to a parameterized
 * ArrayList adapter and the from value to a string adapter, and records in a mask which of the two
 * keys appeared. Objects with both keys go through the primary constructor. Other objects go
 * through the cached reflective default-argument constructor, so absent keys fall back to their
 * null defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MrtQuickReplayToChatH5JsonAdapter(
    moshi: Moshi
) : JsonAdapter<MrtQuickReplayToChatH5>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "from")

    /**
     * The parameterized type keeps the element type, so each list element is read with the adapter
     * Moshi supplies for MrtQuickReplayToChatItemH5.
     */
    private val nullableArrayListOfMrtQuickReplayToChatItemH5Adapter:
            JsonAdapter<ArrayList<MrtQuickReplayToChatItemH5>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
                MrtQuickReplayToChatItemH5::class.java), emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "from")

    @Volatile
    private var constructorRef: Constructor<MrtQuickReplayToChatH5>? = null

    /**
     * 44 is 21 for the prefix, 22 for MrtQuickReplayToChatH5 and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MrtQuickReplayToChatH5").append(')') }

    override fun fromJson(reader: JsonReader): MrtQuickReplayToChatH5 {
        var list: ArrayList<MrtQuickReplayToChatItemH5>? = null
        var from: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = nullableArrayListOfMrtQuickReplayToChatItemH5Adapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so both keys were present. For {"list":[]}
        // only bit 0 is cleared, the mask is 0xFFFFFFFE, and the else branch lets from default to
        // null.
        if (mask == 0xFFFFFFFC.toInt()) {
            return MrtQuickReplayToChatH5(
                list = list,
                from = from
            )
        } else {
            // The parameters are list, from, the int mask and the marker type; ArrayList stands
            // for the erased list parameter.
            val localConstructor: Constructor<MrtQuickReplayToChatH5> = this.constructorRef ?:
                MrtQuickReplayToChatH5::class.java.getDeclaredConstructor(
                ArrayList::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                list,
                from,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MrtQuickReplayToChatH5?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableArrayListOfMrtQuickReplayToChatItemH5Adapter.toJson(writer, value_.list)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.endObject()
    }
}
