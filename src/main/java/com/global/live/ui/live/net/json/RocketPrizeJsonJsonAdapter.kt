/*
 * Reads and writes RocketPrizeJson objects with Moshi for three string keys, all through one
 * shared nullable String adapter. fromJson records which keys are present in a bit mask. It uses
 * the plain constructor only when all three keys appeared. Otherwise it calls the cached Kotlin
 * defaults constructor, so missing keys keep their declared defaults.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RocketPrizeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RocketPrizeJson>() {
    @Volatile
    private var constructorRef: Constructor<RocketPrizeJson>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(RocketPrizeJson)"

     override fun fromJson(reader: JsonReader): RocketPrizeJson {

        var icon: String? = null
        var name: String? = null
        var tag: String? = null
        // Bits 0–2 track icon, name and tag. A key that is read clears its bit, even when its
        // value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                -1 -> {
                    // An unrecognised key has both its name and its full value skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means bits 0–2 are all cleared. For example, {"icon":"a"} leaves mask0 =
        // 0xfffffffe, so name and tag take their defaults (null) through the reflective branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return RocketPrizeJson(icon = icon, name = name, tag = tag)
        } else {
            // The constructor is looked up once and kept in constructorRef. Its parameters are
            // three Strings, the int mask and the marker, matching the newInstance arguments
            // below.
            val localConstructor: Constructor<RocketPrizeJson> = this.constructorRef
                ?: RocketPrizeJson::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                icon,
                name,
                tag,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RocketPrizeJson?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All three keys are written in options order, including those whose values are null.
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
