/*
 * Converts StoreProductCarPreviewJson to and from a JSON object whose only key is vfx, and passes
 * the nested value to a LiveVfxson adapter taken from Moshi. Parsing tracks key presence in a
 * bitmask. When vfx was seen, the object is built with the plain constructor; otherwise the Kotlin
 * defaults constructor is found by reflection and cached.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LiveVfxson

class StoreProductCarPreviewJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreProductCarPreviewJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vfx")

    private val nullableLiveVfxsonAdapter: JsonAdapter<LiveVfxson?> =
        moshi.adapter(LiveVfxson::class.java, emptySet(), "vfx")

    @Volatile
    private var constructorRef: Constructor<StoreProductCarPreviewJson>? = null

    /**
     * Capacity 48 is the exact length of the text: 21 characters of prefix, 26 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("StoreProductCarPreviewJson").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreProductCarPreviewJson {
        var vfx: LiveVfxson? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 is vfx and -1 is an unknown
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    vfx = nullableLiveVfxsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == 0xfffffffe.toInt()) {
            StoreProductCarPreviewJson(
                vfx = vfx
            )
        } else {
            val localConstructor: Constructor<StoreProductCarPreviewJson> =
                this.constructorRef ?:
                StoreProductCarPreviewJson::class.java.getDeclaredConstructor(
                    LiveVfxson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {} leaves mask0 at -1, so the set bit 0 tells the defaults constructor to
            // use vfx's default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                vfx,
                mask0,
                null
            )
        }
    }

    /**
     * Throws instead of writing null; whether a null vfx appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StoreProductCarPreviewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vfx")
        nullableLiveVfxsonAdapter.toJson(writer, value_.vfx)
        writer.endObject()
    }
}
