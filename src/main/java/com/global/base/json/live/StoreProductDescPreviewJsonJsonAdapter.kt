/*
 * Maps StoreProductDescPreviewJson to and from a JSON object with the keys main_background,
 * sub_background, title and content, all read and written through one nullable String adapter.
 * fromJson clears one bit of mask0 for each key it meets. The final mask decides whether the plain
 * constructor can be used or the reflective defaults constructor must fill in missing keys. The
 * cached constructor reference is the only state kept between calls.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductDescPreviewJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreProductDescPreviewJson>() {
    /**
     * This order fixes the indexes in fromJson's when: 0 is main_background, 1 sub_background, 2
     * title and 3 content; reordering needs matching changes there and in the bit masks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("main_background", "sub_background", "title", "content")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "main_background")

    @Volatile
    private var constructorRef: Constructor<StoreProductDescPreviewJson>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("StoreProductDescPreviewJson").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreProductDescPreviewJson {
        var main_background: String? = null
        var sub_background: String? = null
        var title: String? = null
        var content: String? = null
        // Bits 0 to 3 stand for the four fields in options order; a set bit means that key was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    main_background = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sub_background = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == 0xfffffff0.toInt()) {
            StoreProductDescPreviewJson(
                main_background = main_background,
                sub_background = sub_background,
                title = title,
                content = content
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<StoreProductDescPreviewJson> =
                this.constructorRef ?:
                StoreProductDescPreviewJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter order of the constructor lookup: four strings, then
            // the mask, then null for the marker parameter.
            localConstructor.newInstance(
                main_background,
                sub_background,
                title,
                content,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four names in a fixed order; null values are kept or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StoreProductDescPreviewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_background")
        nullableStringAdapter.toJson(writer, value_.main_background)
        writer.name("sub_background")
        nullableStringAdapter.toJson(writer, value_.sub_background)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
