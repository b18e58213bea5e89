/*
 * Reads and writes VoiceFeedCardOptionJson as a JSON object keyed option_id, option_text and
 * isSelect, handing each value to a nullable adapter taken from the Moshi instance. fromJson
 * records which keys appeared in a bitmask: with all three present it calls the plain constructor,
 * otherwise it looks up the default-argument constructor, caches it in constructorRef and passes
 * the mask so absent properties keep their declared defaults. toJson writes all three keys each
 * time, nulls included.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoiceFeedCardOptionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VoiceFeedCardOptionJson>() {

    override fun toString(): String = "GeneratedJsonAdapter(${"VoiceFeedCardOptionJson"})"

    /**
     * Order matters: selectName returns an index into this list, which the when branches in
     * fromJson map to fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("option_id", "option_text", "isSelect")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "option_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "option_text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelect")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VoiceFeedCardOptionJson>? = null

    override fun fromJson(reader: JsonReader): VoiceFeedCardOptionJson {

        var option_id: Int? = null
        var option_text: String? = null
        var isSelect: Boolean? = null
        // bit cleared for every field present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the JSON do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    option_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    option_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isSelect = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0, 1 and 2 are all cleared; e.g. JSON holding only option_text
        // leaves 0xfffffffd, so the reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return VoiceFeedCardOptionJson(
                    option_id,
                    option_text,
                    isSelect
            )
        } else {
            // missing fields fall back to the defaults of the synthetic constructor
            val localConstructor: Constructor<VoiceFeedCardOptionJson>? = constructorRef
            // Parameter types must match the properties in order, then the int mask and the marker
            // type, or getDeclaredConstructor throws NoSuchMethodException.
            val constructor =
                    localConstructor ?: VoiceFeedCardOptionJson::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Bits still set in the mask make the constructor use the default for that argument;
            // the trailing null fills the marker slot.
            return constructor.newInstance(
                    option_id,
                    option_text,
                    isSelect,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VoiceFeedCardOptionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option_id")
        nullableIntAdapter.toJson(writer, value_.option_id)
        writer.name("option_text")
        nullableStringAdapter.toJson(writer, value_.option_text)
        writer.name("isSelect")
        nullableBooleanAdapter.toJson(writer, value_.isSelect)
        writer.endObject()
    }
}
