/*
 * Converts ProfileJson to and from a JSON object through Moshi, handing each field to a nullable
 * adapter for its type. Reading matches keys against a fixed option list, keeps each value in a
 * local, and clears one mask bit per key seen. The mask then chooses between the plain constructor
 * and a reflective constructor that applies defaults for absent keys. Writing emits every field
 * under the same key names, in option order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileJson>() {
    /**
     * selectName returns the index of the matched key in this list, so 0 is id and 7 is
     * expire_status, and that same index picks the mask bit cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nck_colors",
            "card_url", "left_url", "right_url", "et", "expire_status")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One string adapter serves name, card_url, left_url and right_url; the last argument only
     * names the field for messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableNickcolorJsonAdapter: JsonAdapter<NickcolorJson?> =
            moshi.adapter(NickcolorJson::class.java, emptySet(), "nck_colors")

    /**
     * Shared by et and expire_status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "et")

    /**
     * Caches the defaults-aware constructor after its first lookup; volatile so a value stored by
     * one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileJson>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ProfileJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProfileJson {
        var id: Long? = null
        var name: String? = null
        var nck_colors: NickcolorJson? = null
        var card_url: String? = null
        var left_url: String? = null
        var right_url: String? = null
        var et: Int? = null
        var expire_status: Int? = null
        // All bits start set. Bit i is cleared when the key at options index i is read, even if
        // its value is JSON null, so an explicit null overrides the default while a missing key
        // keeps it.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    nck_colors = nullableNickcolorJsonAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    card_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    left_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    right_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    et = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    expire_status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The plain constructor is used only when all eight low bits are cleared, meaning every
        // key appeared. Example: with only id and name present, the mask ends as 0xfffffffc, so
        // this branch is skipped.
        if (mask == 0xffffff00.toInt()) {
            return ProfileJson(
                    id = id,
                    name = name,
                    nck_colors = nck_colors,
                    card_url = card_url,
                    left_url = left_url,
                    right_url = right_url,
                    et = et,
                    expire_status = expire_status
            )
        } else {
            // Read once into a local so the null check and the call use the same reference.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The extra int parameter receives the mask and the marker parameter gets null;
                // bits still set tell the constructor which parameters take their declared
                // defaults.
                localConstructorRef = ProfileJson::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, NickcolorJson::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                id,
                name,
                nck_colors,
                card_url,
                left_url,
                right_url,
                et,
                expire_status,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys go to the writer in options order, nulls included; the writer's null
        // setting decides whether null values appear.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nck_colors")
        nullableNickcolorJsonAdapter.toJson(writer, value_.nck_colors)
        writer.name("card_url")
        nullableStringAdapter.toJson(writer, value_.card_url)
        writer.name("left_url")
        nullableStringAdapter.toJson(writer, value_.left_url)
        writer.name("right_url")
        nullableStringAdapter.toJson(writer, value_.right_url)
        writer.name("et")
        nullableIntAdapter.toJson(writer, value_.et)
        writer.name("expire_status")
        nullableIntAdapter.toJson(writer, value_.expire_status)
        writer.endObject()
    }
}
