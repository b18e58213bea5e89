/*
 * Maps NickcolorJson to and from a JSON object with the keys "style", "colors" and "locs", each
 * handled by a nullable Moshi adapter for an Int, a string list or a Float list. fromJson reads
 * keys in any order, skips unknown names and clears one mask bit per key seen. When all three keys
 * were seen, it calls the constructor directly; otherwise a cached, reflected default-argument
 * constructor applies the declared defaults to the rest. toJson always writes all three keys,
 * nulls included, and rejects a null object.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NickcolorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<NickcolorJson>() {
    /**
     * Positions here are the numbers matched in fromJson: style is 0, colors is 1 and locs is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "colors", "locs")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "style")

    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "colors")

    /**
     * Float::class.javaObjectType makes the list elements boxed Floats, as a generic list
     * requires.
     */
    private val nullableListOfFloatAdapter: JsonAdapter<MutableList<Float>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    Float::class.javaObjectType), emptySet(), "locs")

    @Volatile
    private var constructorRef: Constructor<NickcolorJson>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NickcolorJson").append(')') }

    override fun fromJson(reader: JsonReader): NickcolorJson {
        var style: Int? = null
        var colors: MutableList<String>? = null
        var locs: MutableList<Float>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    style = nullableIntAdapter.fromJson(reader)
                    // Bits 0, 1 and 2 stand for style, colors and locs; clearing a bit marks that
                    // property as supplied, even if its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    colors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    locs = nullableListOfFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits clear; input {"style":1} leaves 0xfffffffe, so the
        // reflective path gives colors and locs their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return NickcolorJson(
                    style = style,
                    colors = colors,
                    locs = locs
            )
        } else {
            // The parameter types mirror the synthetic constructor: the three properties, the int
            // mask, then the marker, which is passed as null below.
            val localConstructor: Constructor<NickcolorJson> = this.constructorRef ?:
                    NickcolorJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(style,
                    colors,
                    locs,
        mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NickcolorJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        nullableIntAdapter.toJson(writer, value_.style)
        writer.name("colors")
        nullableListOfStringAdapter.toJson(writer, value_.colors)
        writer.name("locs")
        nullableListOfFloatAdapter.toJson(writer, value_.locs)
        writer.endObject()
    }
}
