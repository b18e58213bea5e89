/*
 * Converts JSON objects to and from RoomPartyGalaBottomDialogJson with Moshi. fromJson reads the
 * four known keys through shared delegate adapters, clears one bit of mask0 per key read, and
 * skips unknown keys. The final mask picks between the plain constructor and a cached reflective
 * default-argument constructor. toJson writes the four keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomPartyGalaBottomDialogJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomPartyGalaBottomDialogJson>() {
    /**
     * The position of each name is the index selectName returns, and it matches both the branch
     * and the mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gala_id",
        "gala_name",
        "action_type",
        "is_finished")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "gala_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "gala_name")

    /**
     * Boolean::class.javaObjectType is the boxed type, so JSON null maps to null for is_finished.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_finished")

    /**
     * Filled on the first decode that misses a key. Volatile publishes it across threads, and a
     * duplicate lookup from a race does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<RoomPartyGalaBottomDialogJson>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RoomPartyGalaBottomDialogJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomPartyGalaBottomDialogJson {
        var gala_id: Long? = null
        var gala_name: String? = null
        var action_type: String? = null
        var is_finished: Boolean? = null
        // All bits set at first. Reading a key clears its bit even when the value is null, so only
        // truly absent keys keep theirs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gala_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    gala_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    action_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    is_finished = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are all cleared, so every key was seen. Example: only
        // gala_id and is_finished gives -1 & ~0x1 & ~0x8 = 0xfffffff6, which goes to the else
        // branch with gala_name and action_type defaulted. Because all four defaults in the data
        // class are null, both paths yield the same field values.
        if (mask0 == 0xfffffff0.toInt()) {
            return RoomPartyGalaBottomDialogJson(
                    gala_id,
                    gala_name,
                    action_type,
                    is_finished
            )
        } else {
            // The default-argument constructor takes the four values, the int mask whose set bits
            // select defaults, and a marker. The trailing null in newInstance fills that marker.
            val localConstructor: Constructor<RoomPartyGalaBottomDialogJson> = this.constructorRef
                    ?: RoomPartyGalaBottomDialogJson::class.java.getDeclaredConstructor(
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    gala_id,
                    gala_name,
                    action_type,
                    is_finished,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomPartyGalaBottomDialogJson?) {
        // Passing null throws instead of writing JSON null. Wrap the adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gala_id")
        nullableLongAdapter.toJson(writer, value.gala_id)
        writer.name("gala_name")
        nullableStringAdapter.toJson(writer, value.gala_name)
        writer.name("action_type")
        nullableStringAdapter.toJson(writer, value.action_type)
        writer.name("is_finished")
        nullableBooleanAdapter.toJson(writer, value.is_finished)
        writer.endObject()
    }
}
