/*
 * Converts WidgetBubbleJson to and from a JSON object using Moshi. Delegate adapters for Boolean,
 * String and Long are resolved once from the Moshi instance at construction and handle each
 * property. fromJson records which keys appeared in a bit mask. It then calls the plain
 * constructor or Kotlin's defaults constructor, which it looks up by reflection once and caches in
 * constructorRef. toJson writes all four properties in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetBubbleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetBubbleJson>() {
    /**
     * The key order fixes the indices selectName returns (0 show_bubble, 1 bubble_text, 2
     * bubble_icon, 3 expire_time), and these match the mask bits cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_bubble", "bubble_text",
        "bubble_icon", "expire_time")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean adapter, so a JSON null can be read and
     * written as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "show_bubble")

    /**
     * The same String adapter serves both bubble_text and bubble_icon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bubble_text")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expire_time")

    /**
     * Lazily filled cache of the defaults constructor. It is volatile so a value stored by one
     * thread is seen by others; concurrent first calls may each look it up, and the last store is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetBubbleJson>? = null

    /**
     * Capacity 38 is the exact result length: 21 characters for the prefix, 16 for the class name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WidgetBubbleJson").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetBubbleJson {
        var show_bubble: Boolean? = null
        var bubble_text: String? = null
        var bubble_icon: String? = null
        var expire_time: Long? = null
        // All bits start set. Bit i stands for constructor parameter i and is cleared when that
        // key is read, so the bits still set mark parameters left to their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null here and still clears the bit, so an explicit null
                    // counts as present; a repeated key overwrites the earlier value.
                    show_bubble = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bubble_text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    bubble_icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    expire_time = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // With all four keys read, only the low four bits are cleared, which gives 0xfffffff0, and
        // the ordinary constructor runs. If only show_bubble and expire_time were read, the mask
        // is 0xfffffff6 and the else branch runs.
        return if (mask == 0xfffffff0.toInt()) {
            WidgetBubbleJson(
                show_bubble = show_bubble,
                bubble_text = bubble_text,
                bubble_icon = bubble_icon,
                expire_time = expire_time
            )
        } else {
            // Kotlin's defaults constructor takes the four values, the Int mask and a marker
            // parameter. Parameters whose bit is still set get their declared defaults, so in the
            // example bubble_text and bubble_icon become null.
            @Suppress("DEPRECATION_ERROR") val localConstructor =
            constructorRef ?:
            WidgetBubbleJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(show_bubble, bubble_text, bubble_icon, expire_time,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetBubbleJson?) {
        // Throws instead of writing null; the adapter must be wrapped with nullSafe to accept a
        // null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included; whether a null property appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("show_bubble")
        nullableBooleanAdapter.toJson(writer, value_.show_bubble)
        writer.name("bubble_text")
        nullableStringAdapter.toJson(writer, value_.bubble_text)
        writer.name("bubble_icon")
        nullableStringAdapter.toJson(writer, value_.bubble_icon)
        writer.name("expire_time")
        nullableLongAdapter.toJson(writer, value_.expire_time)
        writer.endObject()
    }
}
