/*
 * Maps JSON objects with the keys text, jump_url, d_url, s_url, role, anchor_create_time and type
 * to and from LivingWageBubbleJson for Moshi, using one nullable String adapter and one nullable
 * Int adapter. fromJson records which keys it saw in a bitmask. When all seven appeared it builds
 * the object directly; otherwise it uses the reflected Kotlin default-arguments constructor,
 * cached in constructorRef, so missing keys get the class's defaults, which are all null. toJson
 * emits the seven keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LivingWageBubbleJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LivingWageBubbleJson>() {
    /**
     * The when cases in fromJson and the bit numbers in mask1 both rely on the positions in this
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "jump_url", "d_url",
            "s_url", "role", "anchor_create_time", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "role")

    @Volatile
    private var constructorRef: Constructor<LivingWageBubbleJson>? = null

    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("LivingWageBubbleJson").append(')').toString()

    override fun fromJson(reader: JsonReader): LivingWageBubbleJson {
        // Bit i stays set until the key at options index i is read; a null value clears it too.
        var mask1 = -1
        var text: String? = null
        var jump_url: String? = null
        var d_url: String? = null
        var s_url: String? = null
        var role: Int? = null
        var anchor_create_time: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1).inv()
                }
                1 -> {
                    jump_url = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (2).inv()
                }
                2 -> {
                    d_url = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (4).inv()
                }
                3 -> {
                    s_url = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (8).inv()
                }
                4 -> {
                    role = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(4)).inv()
                }
                5 -> {
                    anchor_create_time = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(5)).inv()
                }
                6 -> {
                    type = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1.shl(6)).inv()
                }
            }
        }
        reader.endObject()
        // -128 is all bits set except the low seven, so every key was present. Example: a body
        // with only text and type gives -1 & ~1 & ~64 = -66, which takes the reflective path with
        // bits 1 to 5 set, so jump_url through anchor_create_time fall back to null.
        if (mask1 == -128) {
            return LivingWageBubbleJson(text, jump_url, d_url, s_url, role, anchor_create_time, type)
        } else {
            var localConstructor = constructorRef
            val constructor: Constructor<LivingWageBubbleJson>
            if (localConstructor == null) {
                // Looked up once and kept; the argument types are the seven properties in
                // declaration order, followed by the int mask and DefaultConstructorMarker.
                constructor = LivingWageBubbleJson::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(text, jump_url, d_url, s_url, role, anchor_create_time,
                    type, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LivingWageBubbleJson?) {
        // There is no null case here; wrap the adapter with nullSafe() to write a null bubble.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("jump_url")
        this.nullableStringAdapter.toJson(writer, value_.jump_url)
        writer.name("d_url")
        this.nullableStringAdapter.toJson(writer, value_.d_url)
        writer.name("s_url")
        this.nullableStringAdapter.toJson(writer, value_.s_url)
        writer.name("role")
        this.nullableIntAdapter.toJson(writer, value_.role)
        writer.name("anchor_create_time")
        this.nullableStringAdapter.toJson(writer, value_.anchor_create_time)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
