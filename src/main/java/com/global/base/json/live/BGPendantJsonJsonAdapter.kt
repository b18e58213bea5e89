/*
 * Reads and writes BGPendantJson objects as JSON through Moshi, using seven keys that map one to
 * one onto its constructor parameters. fromJson walks the object, matches each name against the
 * options list and hands values to the shared String and Int adapters, while a bit mask records
 * which keys appeared. When all seven were seen it calls the constructor directly; otherwise it
 * uses the Kotlin default-argument constructor, found by reflection and cached in constructorRef.
 * toJson writes the same seven keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class BGPendantJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BGPendantJson>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options = JsonReader.Options.of(
        "icon",
        "big_icon",
        "url",
        "r",
        "total_s",
        "increased_s",
        "p"
    )

    /**
     * One adapter serves all five String fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "icon"
    )

    /**
     * Shared by total_s and increased_s; boxed so that a JSON null stays null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "total_s"
    )

    /**
     * Filled on the first object that lacks a key; Volatile makes a stored constructor visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BGPendantJson>? = null

    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(").append("BGPendantJson")
            .append(')').toString()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BGPendantJson? {
        var icon: String? = null
        var big_icon: String? = null
        var url: String? = null
        var r: String? = null
        var total_s: Int? = null
        var increased_s: Int? = null
        var p: String? = null
        // Each bit is cleared once the matching field has been read
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    big_icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    r = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    total_s = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    increased_s = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    p = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits clear, meaning all seven keys were read; a
        // repeated key clears the same bit again and its last value wins.
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set
            return BGPendantJson(
                icon,
                big_icon,
                url,
                r,
                total_s,
                increased_s,
                p
            )
        } else {
            // Reflection instantiation
            val localConstructor: Constructor<BGPendantJson> =
                this.constructorRef ?: BGPendantJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask tell the synthetic constructor which parameters take their declared
            // defaults; for example, JSON with only icon and url leaves mask at 0xfffffffa, so the
            // other five use defaults.
            return localConstructor.newInstance(
                icon,
                big_icon,
                url,
                r,
                total_s,
                increased_s,
                p,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BGPendantJson?) {
        // Null is rejected here rather than written; callers who need JSON null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("big_icon")
        nullableStringAdapter.toJson(writer, value_.big_icon)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("r")
        nullableStringAdapter.toJson(writer, value_.r)
        writer.name("total_s")
        nullableIntAdapter.toJson(writer, value_.total_s)
        writer.name("increased_s")
        nullableIntAdapter.toJson(writer, value_.increased_s)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value_.p)
        writer.endObject()
    }
}
