/*
 * Converts between JSON objects and LiveWalletOpenJson for Moshi, reading and writing eight
 * optional keys: title, button1, button2, lk, rc_tab, rc_quick, rc_from and from. fromJson walks
 * the object once, matches each key by its index in options, stores the value and clears that
 * key's bit in a mask. If every key arrived it calls the constructor directly; otherwise it calls
 * Kotlin's default-arguments constructor through reflection, so absent keys take their declared
 * defaults. toJson writes all eight keys in the same order through the shared nullable adapters.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LiveWalletOpenJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveWalletOpenJson>() {
    /**
     * selectName returns positions in this list, so the when branches and mask bits in fromJson
     * must be renumbered if a key is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "button1", "button2", "lk",
            "rc_tab", "rc_quick", "rc_from", "from")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "rc_tab")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "rc_quick")

    @Volatile
    private var constructorRef: Constructor<LiveWalletOpenJson>? = null

    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("LiveWalletOpenJson").append(')').toString()

    override fun fromJson(reader: JsonReader): LiveWalletOpenJson {
        // Starts with every bit set; reading the key at options index i clears bit i, so a bit
        // still set afterwards marks a key the JSON lacked.
        var mask1 = -1
        var title: String? = null
        var button1: String? = null
        var button2: String? = null
        var lk: String? = null
        var rcTab: Int? = null
        var rcQuick: Boolean? = null
        var rcFrom: Int? = null
        var from: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null
                    // instead of taking its default.
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1).inv()
                }
                1 -> {
                    button1 = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (2).inv()
                }
                2 -> {
                    button2 = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (4).inv()
                }
                3 -> {
                    lk = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (8).inv()
                }
                4 -> {
                    rcTab = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(4)).inv()
                }
                5 -> {
                    rcQuick = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(5)).inv()
                }
                6 -> {
                    rcFrom = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(6)).inv()
                }
                7 -> {
                    from = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(7)).inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning all eight keys were present.
        // Example: JSON with only title and lk gives -1 & ~1 & ~8 = -10, so the reflective path
        // runs with bits 1, 2 and 4 to 7 set and those six fields take their defaults.
        if (mask1 == -256) {
            return LiveWalletOpenJson(title, button1, button2, lk, rcTab, rcQuick, rcFrom, from)
        } else {
            var localConstructor = constructorRef
            val constructor: Constructor<LiveWalletOpenJson>
            if (localConstructor == null) {
                // The argument types are the eight fields in declaration order, then the int mask
                // and the marker type of Kotlin's synthetic defaults constructor; they must match
                // the data class exactly.
                constructor = LiveWalletOpenJson::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(title, button1, button2, lk, rcTab, rcQuick, rcFrom, from, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveWalletOpenJson?) {
        // Null input is refused; callers that need null support wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("button1")
        this.nullableStringAdapter.toJson(writer, value_.button1)
        writer.name("button2")
        this.nullableStringAdapter.toJson(writer, value_.button2)
        writer.name("lk")
        this.nullableStringAdapter.toJson(writer, value_.lk)
        writer.name("rc_tab")
        this.nullableIntAdapter.toJson(writer, value_.rc_tab)
        writer.name("rc_quick")
        this.nullableBooleanAdapter.toJson(writer, value_.rc_quick)
        writer.name("rc_from")
        this.nullableIntAdapter.toJson(writer, value_.rc_from)
        writer.name("from")
        this.nullableStringAdapter.toJson(writer, value_.from)
        writer.endObject()
    }
}
