/*
 * Reads and writes StoreProductBubblePreviewJson as a JSON object with a single dmk_bubble key,
 * and hands the nested value to a DmkBubbleJson adapter obtained from the Moshi instance. fromJson
 * records in a bitmask whether the key appeared and then picks a constructor. An absent key
 * therefore leaves the class default in place, while an explicit JSON null is passed through as
 * null. toJson names the key for every value it writes.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.DmkBubbleJson

class StoreProductBubblePreviewJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreProductBubblePreviewJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dmk_bubble")

    private val nullableDmkBubbleJsonAdapter: JsonAdapter<DmkBubbleJson?> =
        moshi.adapter(DmkBubbleJson::class.java, emptySet(), "dmk_bubble")

    @Volatile
    private var constructorRef: Constructor<StoreProductBubblePreviewJson>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("StoreProductBubblePreviewJson").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreProductBubblePreviewJson {
        var dmk_bubble: DmkBubbleJson? = null
        // A set bit 0 means dmk_bubble was not read; starting at -1 marks every parameter as
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dmk_bubble = nullableDmkBubbleJsonAdapter.fromJson(reader)
                    // Clears bit 0, giving 0xfffffffe, even when the value was JSON null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == 0xfffffffe.toInt()) {
            StoreProductBubblePreviewJson(
                dmk_bubble = dmk_bubble
            )
        } else {
            val localConstructor: Constructor<StoreProductBubblePreviewJson> =
                this.constructorRef ?:
                StoreProductBubblePreviewJson::class.java.getDeclaredConstructor(
                    DmkBubbleJson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                dmk_bubble,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreProductBubblePreviewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dmk_bubble")
        nullableDmkBubbleJsonAdapter.toJson(writer, value_.dmk_bubble)
        writer.endObject()
    }
}
